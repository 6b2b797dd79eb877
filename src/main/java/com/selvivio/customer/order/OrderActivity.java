package com.selvivio.customer.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selvivio.customer.BaseActivity;
import com.selvivio.customer.R;
import com.selvivio.customer.pojoclasses.OrderAnswerPOJO;
import com.selvivio.customer.pojoclasses.OrderPOJO;
import com.selvivio.customer.utils.Const;
import com.selvivio.customer.utils.apiinterface.ServerRequest;
import com.selvivio.customer.utils.apiinterface.ui.ResponseRetryUi;

import app.databinding.FormBuilderBinding;
import app.helpers.AppUtils;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        orderAnswer = new OrderAnswerPOJO();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order);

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
        if (!binding.formBuilder.previous()) {
            super.onBackPressed();
        }
    }

    private void onFormLoaded(OrderPOJO res, Response response) {
        binding.formBuilder.setDataAndRun(res.data.data);
    }

    private void onNextClicked(View view) {
        binding.formBuilder.next();
    }

    private void onFormCompleted() {
    }
}
