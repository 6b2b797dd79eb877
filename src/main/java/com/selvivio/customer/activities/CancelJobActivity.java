/*
 * Collects cancellation reasons for a booking and submits the cancel request. onCreate fetches the
 * reason list, and onReasonsResponse passes it to showReasons, which fills the RecyclerView with a
 * CancelOptionsAdapter. That adapter reports each tick and untick through onReasonSelected and
 * onReasonDeselected into selectedReasons. btSubmitClick joins the reasons and sends them, with
 * the typed review, as a status change to levelTwo. On success onCancelSuccess opens HomeActivity.
 */
package com.selvivio.customer.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivio.customer.R;
import com.selvivio.customer.adapters.CancelOptionsAdapter;
import com.selvivio.customer.pojoclasses.CancelReasonPOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.helpers.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CancelJobActivity extends com.selvivio.customer.BaseActivity implements CancelOptionsAdapter.ReasonListener {

    /**
     * Filled by the adapter callbacks in tick order. It is created in onCreate, so a tick can only
     * be recorded after onCreate has run.
     */
    List<String> selectedReasons;
    String selectedReasonsText = "";
    @BindView(R.id.etReview)
    EditText etReview;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tvQues)
    TextView tvQues;
    @BindView(R.id.tvTilte)
    TextView tvTitle;

    private void onSubmitResponse(Object data, Response response) {
        GeneralPOJO generalPOJO = (GeneralPOJO) data;
        onCancelSuccess(generalPOJO);
    }

    @OnClick
    public void btSubmitClick() {
        // The reasons are comma-joined, so ['late', 'price'] becomes 'late,price'; with nothing
        // ticked the result is empty.
        selectedReasonsText = TextUtils.join(",", selectedReasons);
        // Submission needs at least one ticked reason or some typed review. When both are empty
        // only a dialog is shown and no request is sent.
        if (selectedReasonsText.isEmpty() && etReview.getText().toString().isEmpty()) {
            AppUtils.noop(mContext, "SelectCancelReason");
            AppUtils.buildOkDialog(mContext, getString(R.string.select_a_reason), null);
        } else {
            // The provider and booking ids come from the PROVIDER_ID and BOOKING_ID intent extras,
            // and the request moves the booking to status levelTwo.
            new ServerRequest<>(mContext, Const.requestChangeBookingStatus(mContext, getIntent().getStringExtra("PROVIDER_ID"), getIntent().getStringExtra("BOOKING_ID"), Const.levelTwo, selectedReasonsText, etReview.getText().toString())).setOnSuccess(this::onSubmitResponse).showLoading().call();
        }
    }

    @Override
    public void onReasonSelected(String reason) {
        selectedReasons.add(reason);
    }

    public void showReasons(CancelReasonPOJO reasonPOJO) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(new CancelOptionsAdapter(mContext, reasonPOJO.data, this));
        scrollView.setVisibility(View.VISIBLE);
    }

    @OnClick
    public void ivBackClick() {
        onBackPressed();
    }

    public void onCancelSuccess(GeneralPOJO generalPOJO) {
        Bundle bundle = new Bundle();
        openActivity(HomeActivity.class, true, true);
    }

    @Override
    public void onReasonDeselected(String reason) {
        // Removes only the first matching entry and then stops, so one untick undoes one tick.
        for (int i = 0; i < selectedReasons.size(); i++) {
            if (selectedReasons.get(i).equals(reason)) {
                selectedReasons.remove(i);
                break;
            }
        }
    }

    private void onReasonsResponse(Object data, Response response) {
        CancelReasonPOJO reasonPOJO = (CancelReasonPOJO) data;
        showReasons(reasonPOJO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.inflateLayout(R.layout.activity_cancel_job);

        tvTitle.setText(getString(R.string.cancel_title));

        AppUtils.trimLeadingSpaces(etReview);

        new ServerRequest<>(mContext, Const.fetchCancelReasons(mContext)).showLoading(new ResponseRetryUi(root)).setOnSuccess(this::onReasonsResponse).call();

        // Created after the reasons request starts; it must exist before the adapter can report a
        // tick.
        selectedReasons = new ArrayList<>();

        ivBack.setImageResource(R.drawable.ic_close_black);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtils.noop(this, "CancelJobActivity");
    }

    @OnClick
    public void onPreClick() {
        onBackPressed();
    }
}
