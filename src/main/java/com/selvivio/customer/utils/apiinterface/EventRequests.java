package com.selvivio.customer.utils.apiinterface;

import com.selvivio.customer.pojoclasses.RatingQuesPOJO;
import com.selvivio.customer.pojoclasses.SaveRatePOJO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.helpers.AppUtils;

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
}
