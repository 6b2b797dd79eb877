/*
 * Each method subscribes to one Request event type. It builds a Retrofit call from a backend
 * action name and the event's params, and posts the reply as one Get event. Most methods go
 * through ServerRequest with a loading UI and cast its data to the expected POJO. The
 * provider-detail call is enqueued directly. The two address calls subclass ServerRequestNoLoading
 * and post from onCompletion.
 */
package com.selvivio.customer.utils.apiinterface;

import com.selvivio.customer.pojoclasses.AddAddressPOJO;
import com.selvivio.customer.pojoclasses.CloseRequestDetailPOJO;
import com.selvivio.customer.pojoclasses.GeneralPOJO;
import com.selvivio.customer.pojoclasses.ProDetailPOJO;
import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;
import com.selvivio.customer.pojoclasses.UserAddressPOJO;
import com.selvivio.customer.utils.Const;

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
        // The action is "happycallQuestionV3", and the reply is posted as GetRatingQuesData.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestRatingQues("happycallQuestionV3", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetRatingQuesData((RatingQuesPOJO) data)))
                .call();
    }

    @Subscribe
    public void requestRegisterRate(Events.RequestRegisterRate request) {
        // Both this reply and requestBasic's reply are posted as GetBasicData, so a subscriber
        // cannot tell them apart by event type.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestRegisterRate("saveReviewV3", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetBasicData((SaveRatePOJO) data)))
                .call();
    }
    /** ProDetailPOJO is not a BasePOJO, so this reply is taken without ServerRequest. */
    @Subscribe
    public void requestProReview(Events.RequestProReview request) {
        // No loading UI is shown. A reply with no body posts nothing, and a failure is only
        // logged.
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
        // Changes a booking's status through the generic POST call and posts
        // GetChangeBookStatusData.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestBasicPost("bookingStatus", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetChangeBookStatusData((GeneralPOJO) data)))
                .call();
    }

    @Subscribe
    public void requestCloseDetails(Events.RequestCloseDetails request) {
        // The action is "bookingDetailCloseV2", and the reply is posted as GetCloseReqDetailsData.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestCloseDetails("bookingDetailCloseV2", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetCloseReqDetailsData((CloseRequestDetailPOJO) data)))
                .call();
    }

    /** UserAddressPOJO and AddAddressPOJO are no BasePOJOs, so the address replies come through ServerRequestNoLoading. */
    @Subscribe
    public void requestAddressFragData(Events.RequstAddressFragData request) {
        // The instance is created and then not used further here; onCompletion posts the reply
        // body as GetAddressFragData.
        new ServerRequestNoLoading<UserAddressPOJO>(request.context, AppUtils.getApiService().requestUserAddresses("getAddresses", request.params)) {
            @Override
            public void onCompletion(Response<UserAddressPOJO> response) {
                EventBus.getDefault().post(new Events.GetAddressFragData(response.body()));
            }
        };
    }

    @Subscribe
    public void requestAddress(Events.RequestAddress request) {
        new ServerRequestNoLoading<AddAddressPOJO>(request.context, AppUtils.getApiService().requestAddress("saveAddress", request.params)) {
            @Override
            public void onCompletion(Response<AddAddressPOJO> response) {
                // If the backend answers with Const.ERROR_RESPONSE, its message is shown in a
                // dialog and nothing is posted.
                if (Const.ERROR_RESPONSE.equals(response.body().response)) AppUtils.showMessageDialog(request.context, response.body().mesg, null);
                else EventBus.getDefault().post(new Events.GetAddressResult(response.body()));
            }
        };
    }

    @Subscribe
    public void requestDeleteAddress(Events.RequestDeleteAddress request) {
        // Deletes an address through the generic POST call and posts GetDeleteAddressData.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestBasicPost("deleteAddress", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetDeleteAddressData((GeneralPOJO) data)))
                .call();
    }

    @Subscribe
    public void requestBasic(Events.RequestBasic request) {
        // The action is "reportProvider", sent through requestSaveRate, and the reply is posted as
        // GetBasicData.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestSaveRate("reportProvider", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetBasicData((SaveRatePOJO) data)))
                .call();
    }

    @Subscribe
    public void requestSaveBooking(Events.RequestSaveBooking request) {
        // Saves a booking through the generic POST call with "saveBookingV3" and posts
        // GetSavedBookingResult.
        new ServerRequest<>(request.context, AppUtils.getApiService().requestBasicPost("saveBookingV3", request.params))
                .showLoading()
                .setOnSuccess((data, response) -> EventBus.getDefault().post(new Events.GetSavedBookingResult((GeneralPOJO) data)))
                .call();
    }
}
