package app.di.factory;

import app.json.BrimevioMoshi;

/**
 * Builds a new s_2 on every get() call. It takes an OrderFormViewBinding, PostOfficeClient,
 * MessageHandler and StorageAwareHelper, the types the sibling factories build, plus the analytics
 * and BrimevioMoshi sources. Arguments are passed in field order.
 */
public final class AnalyticsGoalFactory implements od.a_2 {

    public final od.a_2<co.brimevio.plus.analytics.b_2> analyticsProvider;
    public final od.a_2<OrderFormViewBinding> orderFormProvider;
    public final od.a_2<PostOfficeClient> postOfficeClientProvider;
    public final od.a_2<MessageHandler> messageHandlerProvider;
    public final od.a_2<StorageAwareHelper> storageAwareProvider;
    public final od.a_2<BrimevioMoshi> moshiProvider;

    public AnalyticsGoalFactory(
            od.a_2<co.brimevio.plus.analytics.b_2> analyticsProvider,
            od.a_2<OrderFormViewBinding> orderFormProvider,
            od.a_2<PostOfficeClient> postOfficeClientProvider,
            od.a_2<MessageHandler> messageHandlerProvider,
            od.a_2<StorageAwareHelper> storageAwareProvider,
            od.a_2<BrimevioMoshi> moshiProvider
    ) {
        this.analyticsProvider = analyticsProvider;
        this.orderFormProvider = orderFormProvider;
        this.postOfficeClientProvider = postOfficeClientProvider;
        this.messageHandlerProvider = messageHandlerProvider;
        this.storageAwareProvider = storageAwareProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public Object get() {
        return new co.brimevio.plus.analytics.goal.s_2(
                analyticsProvider.get(),
                orderFormProvider.get(),
                postOfficeClientProvider.get(),
                messageHandlerProvider.get(),
                storageAwareProvider.get(),
                moshiProvider.get()
        );
    }

}
