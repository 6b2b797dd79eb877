package com.selvivio.customer.utils.apiinterface;

import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helpers.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the Request events that screens post into backend calls, and posts each reply as its Get
 * event on the main thread. The application registers it once.
 */
public class EventRequests {

    @Subscribe
    public void requestRatingQues(Events.RequestRatingQues request) {
        new ServerRequest<>(request.context, AppUtils.getApiService().requestRatingQues("happycallQuestionV3", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetRatingQuesData((RatingQuesPOJO) data)))
                .call();
    }

    @Subscribe
    public void requestRegisterRate(Events.RequestRegisterRate request) {
        new ServerRequest<>(request.context, AppUtils.getApiService().requestRegisterRate("saveReviewV3", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetBasicData((SaveRatePOJO) data)))
                .call();
    }
    /** ProDetailPOJO is not a BasePOJO, so this reply is taken without ServerRequest. */
    @Subscribe
    public void requestProReview(Events.RequestProReview request) {
        AppUtils.getApiService().requestReview("providerDetail", request.params).enqueue(new Callback<ProDetailPOJO>() {
            @Override
            public void onResponse(Call<ProDetailPOJO> call, Response<ProDetailPOJO> response) {
                if (response.body() != null) EventBus.getDefault().post(new Events.GetProReviewData(response.body()));
            }

            @Override
            public void onFailure(Call<ProDetailPOJO> call, Throwable t) {
                AppUtils.logError(t.toString());
            }
        });
    }

    @Subscribe
    public void requestChangeBookStatus(Events.RequestChangeBookStatus request) {
        new ServerRequest<>(request.context, AppUtils.getApiService().requestBasicPost("bookingStatus", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetChangeBookStatusData((GeneralPOJO) data)))
                .call();
    }

    @Subscribe
    public void requestCloseDetails(Events.RequestCloseDetails request) {
        new ServerRequest<>(request.context, AppUtils.getApiService().requestCloseDetails("bookingDetailCloseV2", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetCloseReqDetailsData((CloseRequestDetailPOJO) data)))
                .call();
    }
}
