package com.selvivio.customer.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.activities.HomeActivity;
import com.selvivio.customer.order.views.PreviewAnswers;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.databinding.FormBuilderBinding;
import app.helpers.AppUtils;
import app.ui.ImagePicker;

import retrofit2.Response;

/**
 * The new order of a sub-service: the form that the backend describes for it, step by step; its
 * answers are kept in orderAnswer, which the form's views fill.
 */
public class OrderActivity extends BaseActivity {

    public static OrderAnswerPOJO orderAnswer = new OrderAnswerPOJO();
    public static Activity instance;

    FormBuilderBinding binding;
    String serviceId;
    boolean reviewing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        orderAnswer = new OrderAnswerPOJO();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);
        // The image field's picker returns here; BaseActivity hands the result on as an event.
        imagePickerHandler = new ImagePicker(this);

        // PreRequestChartData saves the sub-service under this key before opening the form.
        serviceId = tinyDB.getString(Const.selectedSubServiceKey);
        orderAnswer.static_answers.subservice_id = serviceId;
        String channel = getIntent().getStringExtra(Const.recommendationServicesKey);
        if (channel != null) {
            orderAnswer.static_answers.channel = channel;
        }

        binding.imageView.setOnClickListener(view -> onBackPressed());
        binding.footerLayout.setOnClickListener(this::onNextClicked);
        binding.formBuilder.setCompletionListener(this::onFormCompleted);

        new ServerRequest<>(mContext, Const.requestServiceDetails(mContext, serviceId, Const.getBookingCityId(mContext)))
                .setOnSuccess(this::onFormLoaded).showLoading(new ResponseRetryUi(binding.contentLayout)).call();
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
        AppUtils.noop(this, "OrderActivity");
    }

    @Override
    public void onBackPressed() {
        if (reviewing) {
            showForm();
        } else if (!binding.formBuilder.previous()) {
            super.onBackPressed();
        }
    }

    private void onFormLoaded(OrderPOJO res, Response response) {
        binding.formBuilder.setDataAndRun(res.data.data);
    }

    private void onNextClicked(View view) {
        if (reviewing) {
            submit();
        } else {
            binding.formBuilder.next();
        }
    }

    /**
     * After the last step the answers are shown for review, each field's title over the options
     * chosen for it; the next tap submits them.
     */
    private void onFormCompleted() {
        reviewing = true;
        binding.innerLayout.removeAllViews();
        for (OrderAnswerPOJO.Answer answer : orderAnswer.answers) {
            addReviewTitle(AppUtils.stripHtml(answer.title));
            PreviewAnswers options = new PreviewAnswers(mContext, null);
            options.setData(answer.options);
            binding.innerLayout.addView(options);
        }
        addReviewText(R.string.order_description, orderAnswer.static_answers.description);
        addReviewText(R.string.order_locale, orderAnswer.static_answers.locale_input);
        binding.titleView.setText(R.string.order_review);
        binding.formBuilder.setVisibility(View.GONE);
        binding.innerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A typed answer kept in the static answers, under its title; none when it is empty.
     */
    private void addReviewText(int title, String answer) {
        if (!answer.isEmpty()) {
            addReviewTitle(getString(title));
            TextView text = new TextView(mContext);
            text.setText(answer);
            binding.innerLayout.addView(text);
        }
    }

    private void addReviewTitle(CharSequence text) {
        TextView title = new TextView(mContext);
        title.setText(text);
        title.setTextColor(getResources().getColor(R.color.text_dark));
        binding.innerLayout.addView(title);
    }

    private void showForm() {
        reviewing = false;
        binding.titleView.setText("");
        binding.innerLayout.setVisibility(View.GONE);
        binding.formBuilder.setVisibility(View.VISIBLE);
    }

    private void submit() {
        new ServerRequest<>(mContext, Const.requestSaveBooking(mContext, orderAnswer)).setOnSuccess(this::onOrderSaved).showLoading().call();
    }

    /**
     * The new order shows in the requests tab, which the home screen opens.
     */
    private void onOrderSaved(GeneralPOJO res, Response response) {
        Const.saveRedirectMyBooking(mContext, "1");
        openActivity(HomeActivity.class, true, true);
    }
}
