/*
 * Builds a SessionFlowManager on demand from nine injected providers. The constructor only stores
 * the providers. Each get() call asks every provider for its current value and passes all nine to
 * the SessionFlowManager constructor in a fixed order. Because the class implements the raw
 * Provider type, get() returns Object and callers must cast the result.
 */
package brimevio;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.utils.BrimevioStorage;

import ui.click.ClickThrottle;

import javax.inject.Provider;

import app.util.AppInfoProvider;

public final class SessionFactory implements Provider {
    public final Provider<ClickThrottle> sessionConfigProvider;
    public final Provider<PostOffice> postOfficeProvider;
    public final Provider<BrimevioConfig> brimevioConfigProvider;
    public final Provider<BrimevioLifecycle> lifecycleProvider;
    public final Provider<TaskScheduler> taskSchedulerProvider;
    public final Provider<co.brimevio.plus.analytics.AppLifecycleListener> analyticsProvider;
    public final Provider<StorageHelper> storageHelperProvider;
    public final Provider<AppInfoProvider> deviceInfoProvider;
    public final Provider<BrimevioStorage> storageProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     * None of the arguments is checked here, so a null provider fails only later, inside get().
     */
    public SessionFactory(Provider<ClickThrottle> sessionConfigProvider,Provider<PostOffice> postOfficeProvider,Provider<BrimevioConfig> brimevioConfigProvider,Provider<BrimevioLifecycle> lifecycleProvider,Provider<TaskScheduler> taskSchedulerProvider,Provider<co.brimevio.plus.analytics.AppLifecycleListener> analyticsProvider,Provider<StorageHelper> storageHelperProvider,Provider<AppInfoProvider> deviceInfoProvider,Provider<BrimevioStorage> storageProvider) {

        this.sessionConfigProvider = sessionConfigProvider;
        this.postOfficeProvider = postOfficeProvider;
        this.brimevioConfigProvider = brimevioConfigProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.taskSchedulerProvider = taskSchedulerProvider;
        this.analyticsProvider = analyticsProvider;
        this.storageHelperProvider =storageHelperProvider;
        this.deviceInfoProvider=deviceInfoProvider;
        this.storageProvider=storageProvider;

    }

    /**
     * Each call builds a new SessionFlowManager and nothing is cached, so repeated calls give
     * distinct instances.
     */
    @Override
    public Object get() {
        // The providers are called one after another in declaration order. If one of them throws,
        // the build stops and none of the later providers is called.
        ClickThrottle sessionConfig = this.sessionConfigProvider.get();
        PostOffice postOffice = this.postOfficeProvider.get();
        BrimevioConfig brimevioConfig = this.brimevioConfigProvider.get();
        BrimevioLifecycle brimevioLifecycle = this.lifecycleProvider.get();
        TaskScheduler taskScheduler = this.taskSchedulerProvider.get();
        co.brimevio.plus.analytics.AppLifecycleListener executors = this.analyticsProvider.get();
        StorageHelper storage = this.storageHelperProvider.get();
        AppInfoProvider appInfoProvider = this.deviceInfoProvider.get();
        BrimevioStorage brimevioStorage =this.storageProvider.get();
        // Arguments are matched by type and position, not by local name: sessionConfig holds a
        // ClickThrottle and executors holds the AppLifecycleListener.
        return new co.brimevio.plus.analytics.session.SessionFlowManager(sessionConfig, postOffice, brimevioConfig,brimevioLifecycle,taskScheduler,executors,storage, appInfoProvider, brimevioStorage);
    }
}
