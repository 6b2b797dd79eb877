/*
 * Loads a sub-service's pricing details from the server and shows them before an order is started.
 * onCreate works out which sub-service to use (intent extra, then stored selection, then a pending
 * form deep link) and requests the chart. bindChartData fills the image, the info rows and the
 * price range, and only then makes the bottom layout tappable. A tap either opens OrderActivity
 * directly or, when openBooking is set, first shows a full-screen dialog that can return home with
 * a redirect flag or continue to the order.
 */
package com.selvivio.customer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.order.OrderActivity;
import com.selvivio.customer.pojoclasses.ChartDetailPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.databinding.ProfileBinding;
import app.helpers.AppUtils;
import app.helpers.BookingPrefs;
import app.helpers.ErrorHighlighter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class PreRequestChartData extends BaseActivity {

    ProfileBinding binding;
    String serviceId;

    ErrorHighlighter fadeHelper;
    /**
     * Null until the chart response arrives; proceedToOrder reads it, which is why its click
     * listener is only attached in bindChartData.
     */
    ChartDetailPOJO.Data chartData;
    DecimalFormat priceFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PreRequestChartData.this, R.layout.activity_pre_request_chart_data);
        priceFormat = new DecimalFormat("#,###,###,###,###");
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this::onBackClicked);
        binding.toolbar.titleText.setText("ثبت سفارش");
        fadeHelper = new ErrorHighlighter();

        serviceId = getIntent().getStringExtra(Const.intentSubServiceIdKey);
        // The intent extra wins; when it is absent, the sub-service last stored under
        // selectedSubServiceKey is used.
        if (serviceId == null) {
            serviceId = tinyDB.getString(Const.selectedSubServiceKey);
        }


        String formDeepLink = Const.getFormDeepLink(mContext);
        // A pending form deep link overrides both sources and is then reset to zeroCode, so it
        // applies to one launch only; zeroCode itself counts as no link.
        if (!formDeepLink.isEmpty() && !formDeepLink.equals(Const.zeroCode)) {
            serviceId = Const.getSubServiceParam(mContext);
            Const.setFormDeepLink(mContext, Const.zeroCode);
        }

        Context context = mContext;
        // The loading and retry UI are drawn inside constraintRoot, and on success onChartLoaded
        // binds the data.
        new ServerRequest<>(context, Const.fetchChartDetail(context, serviceId)).setOnSuccess(this::onChartLoaded).showLoading(new ResponseRetryUi(binding.constraintRoot)).call();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "PreRequestChartData");
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        proceedToOrder();
    }

    private void onChartLoaded(Object res, Response response) {
        ChartDetailPOJO pojo = (ChartDetailPOJO) res;
        bindChartData(pojo);
    }

    public void proceedToOrder() {

        // With openBooking set, the choice moves into a dialog with home, close and new-request
        // buttons; otherwise the event is logged and the order opens directly without finishing
        // this screen.
        if (chartData.openBooking) {
            Dialog dialog = new Dialog(mContext, R.style.FullScreenDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.item_dialog_event);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.findViewById(R.id.btn_go_home).setOnClickListener(view -> onDialogHomeClicked(dialog, view));
            dialog.findViewById(R.id.btn_close).setOnClickListener(view -> onDialogCloseClicked(dialog, view));
            dialog.findViewById(R.id.btn_new_req).setOnClickListener(view -> onDialogOrderClicked(dialog, view));
            dialog.show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("SUB_SERVICE", chartData.subName);
            AppUtils.trackEvent(mContext, "pricing_step_next", "biaxm", bundle, chartData.subName);
            openOrder();
        }
    }

    private void onDialogOrderClicked(Dialog dialog, View view) {
        dialog.dismiss();

        Bundle bundle = new Bundle();
        bundle.putString("SUB_SERVICE", chartData.subName);
        AppUtils.trackEvent(mContext, "pricing_step_next", "biaxm", bundle, chartData.subName);

        // Unlike the direct path, the dialog path finishes this screen after opening the order.
        openOrder();
        finish();
    }

    private void onDialogCloseClicked(Dialog dialog, View view) {
        dialog.dismiss();
        // Close and home behave the same way: a "1" redirect flag is saved before HomeActivity
        // opens.
        Const.saveRedirectMyBooking(this, "1");
        openActivity(HomeActivity.class, true, true);
    }

    private void onDialogHomeClicked(Dialog dialog, View view) {
        dialog.dismiss();
        Const.saveRedirectMyBooking(this, "1");
        openActivity(HomeActivity.class, true, true);
    }

    private void openOrder() {
        // Writes the resolved serviceId back under selectedSubServiceKey, so a deep-linked id
        // becomes the stored selection.
        new BookingPrefs(mContext).putString(Const.selectedSubServiceKey, serviceId);

        // Passed through unchanged, and null when the launching intent had no such extra.
        String recommendationServices = getIntent().getStringExtra(Const.recommendationServicesKey);

        startActivity(new Intent(PreRequestChartData.this, OrderActivity.class).putExtra(Const.recommendationServicesKey, recommendationServices));
    }

    public void bindChartData(ChartDetailPOJO pojo) {

        binding.bottomLayout.setVisibility(View.VISIBLE);
        fadeHelper.slideIn(getApplicationContext(), binding.bottomLayout);

        chartData = pojo.data;

        com.bumptech.glide.Glide.with(PreRequestChartData.this).load(Const.webrootUrl + chartData.subservice_image).into(binding.avatarImage);

        LayoutInflater inflater = getLayoutInflater();

        ArrayList<ChartDetailPOJO.Info> moreInfo = chartData.more_info;
        if (moreInfo != null) {
            // After the loop, arrow refers to the last inflated row's arrow; it stays null when
            // more_info is empty, so nothing is hidden.
            ImageView arrow = null;
            for (ChartDetailPOJO.Info m : moreInfo) {

                View view = inflater.inflate(R.layout.item_chart_info, null, false);

                ImageView img = view.findViewById(R.id.img);

                arrow = view.findViewById(R.id.arrow);

                com.bumptech.glide.Glide.with(PreRequestChartData.this).load(Const.webrootUrl + m.icon).into(img);

                TextView text = view.findViewById(R.id.text);
                text.setText(m.text);
                binding.topLayout.addView(view);


            }
            // the last row shows no arrow
            if (arrow != null) {
                arrow.setVisibility(View.INVISIBLE);
            }
        }

        binding.noteText.setText(chartData.subName);

        binding.footerText.setText(chartData.title);


        // price_text is HTML and is shown with its markup rendered.
        binding.dateText.setText(Html.fromHtml(chartData.price_text));

        // The basis label appears in parentheses only when it is non-empty, e.g. "x" becomes
        // "(x)".
        if (chartData.price_based_on == null || chartData.price_based_on.equals("")) {
            binding.phoneText.setVisibility(View.GONE);
        } else {
            binding.phoneText.setVisibility(View.VISIBLE);
            binding.phoneText.setText("(" + chartData.price_based_on + ")");
        }
        // Each price bound is hidden when the server sends "0"; any other string is shown exactly
        // as sent.
        if (chartData.minPrice.equals("0")) {
            binding.totalText.setVisibility(View.GONE);
        } else {
            binding.totalText.setText(chartData.minPrice);
        }

        if (chartData.avgPriceFrom.equals("0")) {
            binding.quantityText.setVisibility(View.GONE);
        } else {
            binding.quantityText.setText(chartData.avgPriceFrom);
        }

        if (chartData.avgPriceTo.equals("0")) {
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.subtitleText.setText(chartData.avgPriceTo);
        }

        if (chartData.maxPrice.equals("0")) {
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(chartData.maxPrice);
        }

        // The single average shows only when both average bounds are "0"; for example, from "0",
        // to "0" and avgPrice "500" show priceText, while any non-zero bound hides it in favour of
        // the range.
        if (chartData.avgPriceTo.equals("0") && chartData.avgPriceFrom.equals("0")) {

            if (chartData.avgPrice.isEmpty() || chartData.avgPrice.equals("0")) {
                binding.priceText.setVisibility(View.GONE);
            } else {
                binding.priceText.setText(chartData.avgPrice);
                binding.priceText.setVisibility(View.VISIBLE);
            }

        } else {
            binding.priceText.setVisibility(View.GONE);
        }


        // Set last, so taps can't reach proceedToOrder before chartData is assigned.
        binding.bottomLayout.setOnClickListener(this::onNextClicked);


    }
}
