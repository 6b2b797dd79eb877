/*
 * Supplies GoalEngine instances and keeps no state beyond its six providers. Whether two engines
 * share a collaborator therefore depends entirely on what those providers return.
 */
package app.di.factory;

import javax.inject.Provider;

import brimevio.core.BrimevioMoshi;

/**
 * Builds a new GoalEngine on every get() call. It takes an OrderFormViewBinding, PostOfficeClient,
 * MessageHandler and StorageAwareHelper, the types the sibling factories build, plus the analytics
 * and BrimevioMoshi sources. Arguments are passed in field order.
 */
public final class AnalyticsGoalFactory implements Provider {

    /**
     * Implements Provider without a type argument, so get returns Object and callers must cast to
     * GoalEngine.
     */
    public final Provider<co.brimevio.plus.analytics.AppLifecycleListener> analyticsProvider;
    public final Provider<OrderFormViewBinding> orderFormProvider;
    public final Provider<PostOfficeClient> postOfficeClientProvider;
    public final Provider<MessageHandler> messageHandlerProvider;
    public final Provider<StorageAwareHelper> storageAwareProvider;
    public final Provider<BrimevioMoshi> moshiProvider;

    public AnalyticsGoalFactory(
            Provider<co.brimevio.plus.analytics.AppLifecycleListener> analyticsProvider,
            Provider<OrderFormViewBinding> orderFormProvider,
            Provider<PostOfficeClient> postOfficeClientProvider,
            Provider<MessageHandler> messageHandlerProvider,
            Provider<StorageAwareHelper> storageAwareProvider,
            Provider<BrimevioMoshi> moshiProvider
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
        // Arguments are evaluated left to right, so if one provider throws, the providers after it
        // are not called and no engine is built.
        return new co.brimevio.plus.analytics.goal.GoalEngine(
                analyticsProvider.get(),
                orderFormProvider.get(),
                postOfficeClientProvider.get(),
                messageHandlerProvider.get(),
                storageAwareProvider.get(),
                moshiProvider.get()
        );
    }

}
