/*
 * Wires the notification feature's objects on top of a parent app.component.BrimevioComponent. The
 * constructor hands the parent to initialize, which builds every provider field in dependency
 * order, and each factory captures the providers assigned before it. The inject methods then fill
 * the fields of activities, services and tasks, and the create and get methods return either a
 * provider's value or a freshly built object. Parent values are read through small nested provider
 * classes, each of which calls the parent getter again on every get(). All provider fields stay
 * null until initialize has run.
 */
package app.di.component;

import android.content.Context;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.internal.BrimevioConfig;
import co.brimevio.plus.internal.task.TaskScheduler;
import co.brimevio.plus.messaging.PostOffice;
import co.brimevio.plus.notification.NotificationActionService;
import co.brimevio.plus.notification.NotificationAppInstaller;
import co.brimevio.plus.notification.tasks.NotificationBuildTask;
import co.brimevio.plus.notification.ui.PopupDialogActivity;
import co.brimevio.plus.notification.ui.WebViewActivity;
import co.brimevio.plus.utils.FileDownloader;
import co.brimevio.plus.utils.HttpUtils;
import co.brimevio.plus.utils.NetworkInfoHelper;
import co.brimevio.plus.utils.BrimevioStorage;

import app.notify.steps.AppInstallTracker;
import app.notify.steps.ExpirationTime;
import app.notify.steps.MessageStatusReporter;
import app.notify.steps.NotificationControllerFactory;
import app.notify.steps.NotificationErrorHandler;
import app.notify.steps.NotificationHistory;
import app.notify.steps.NotificationLocalStore;
import app.notify.steps.NotificationQueue;
import app.notify.steps.NotificationRegistrar;
import app.notify.steps.NotificationSettings;
import app.notify.steps.NotificationTapHandler;
import app.notify.steps.NotificationTaskHelper;
import app.notify.steps.NotificationTaskHelperFactory;
import app.notify.steps.ScheduledNotificationStore;
import app.notify.steps.SummaryItemViewBinding;

import app.util.AppInfoProvider;
import app.util.FileDownloaderFactory;

import app.notify.components.NotificationComponents;
import app.push.PushSender;
import app.push.PushSenderFactory;
import app.notify.resources.NotificationImageLoader;
import app.notify.resources.NotificationResourceLoader;

import app.json.BrimevioMoshi;

/**
 * Builds and injects notification objects from the parent app.component.BrimevioComponent. The parent
 * shares this class's simple name, so it is always written fully qualified.
 */
public final class BrimevioComponent implements ComponentFacade {

    /**
     * Provider fields are public and non-final, and initialize assigns them. Factories built there
     * keep the references they received at that moment, so reassigning a field later changes only
     * the methods of this class that read it.
     */
    public od.a_2<Context> contextProvider;
    public od.a_2<BrimevioStorage> storageProvider;
    public od.a_2<NotificationTaskHelper> taskProvider;
    public od.a_2<NotificationErrorHandler> notificationErrorHandlerProvider;
    public od.a_2<BrimevioConfig> configProvider;
    public od.a_2<FileDownloader> fileDownloaderProvider;
    public od.a_2<BrimevioMoshi> clientProvider;
    /**
     * Typed ExpirationTime but built by NotificationQueue. Unlike taskProvider, it is not passed
     * through qa.a_2.a, and the same holds for messageStatusProvider, which NotificationTapHandler
     * builds.
     */
    public od.a_2<ExpirationTime> expirationProvider;
    public od.a_2<MessageStatusReporter> messageStatusProvider;
    public od.a_2<PostOffice> postOfficeProvider;
    public od.a_2<AppInfoProvider> helperProvider;
    /**
     * Built by NotificationLocalStore, handed to NotificationRegistrar and the controller factory,
     * and also returned by createChannelCreator.
     */
    public od.a_2<ScheduledNotificationStore> queueProvider;
    /**
     * Typed AppInstallTracker and built by NotificationRegistrar; the controller factory,
     * createNotificationAppInstaller and injectNotificationActionService all read it.
     */
    public od.a_2<AppInstallTracker> notificationProvider;
    public od.a_2<co.brimevio.plus.notification.NotificationController> notificationController;
    /**
     * Built by NotificationHistory and returned by getNotificationSettings.
     */
    public od.a_2<NotificationSettings> registrationProvider;
    public od.a_2<PushSender> pushProvider;
    /**
     * Each nested provider holds this same parent reference and reads from it only when its get()
     * is called.
     */
    public final app.component.BrimevioComponent component;

    public BrimevioComponent(
            app.component.BrimevioComponent component) {
        this.component = component;
        // Until this returns every provider field is null, so no inject or create method may be
        // reached from inside initialize.
        initialize(component);
    }

    /**
     * Builds a new downloader from the parent's context and HttpUtils on every call. It does not
     * go through fileDownloaderProvider, which the factories in initialize receive instead.
     */
    public final FileDownloader createFileDownloader() {
        return new FileDownloader(
                qa.b_2.c(component.getContext()),
                qa.b_2.c(component.getHttpUtils()));
    }

    /**
     * Fills the activity's four fields: two straight from the parent, one from pushProvider, and
     * one from a new createFileDownloader result.
     */
    @Override
    public void injectPopupDialog(
            PopupDialogActivity instance) {

        instance.a = qa.b_2.c(
                component.getLogSink());
        // fetched only for its null check
        Context context = qa.b_2.c(
                component.getContext());
        instance.b = pushProvider.get();
        instance.c = qa.b_2.c(
                component.getPostOffice());
        instance.d = createFileDownloader();
    }

    /**
     * Each call builds a new co.brimevio.plus.notification.a_2 from three values: the controller
     * provider's value, a new downloader and taskProvider's helper.
     */
    @Override
    public co.brimevio.plus.notification.a_2 createNotificationManager() {
        return new co.brimevio.plus.notification.a_2(notificationController.get(),
                createFileDownloader(), taskProvider.get());
    }

    /**
     * The status reporter here is built from the parent's PostOffice and the error handler, not
     * taken from messageStatusProvider, whose factory is NotificationTapHandler.
     */
    @Override
    public void injectNotificationBuildTask(
            NotificationBuildTask instance) {

        instance.notificationController =
                notificationController.get();

        instance.notificationErrorHandler =
                notificationErrorHandlerProvider.get();

        instance.notificationStatusReporter =
                new MessageStatusReporter(
                        qa.b_2.c(
                        component.getPostOffice()),
                        notificationErrorHandlerProvider.get());

        // The moshi field is filled from getLogSink, the same source ClientProvider and
        // getBrimevioMoshi use.
        instance.moshi = qa.b_2.c(
                component.getLogSink());
    }

    @Override
    public NotificationSettings getNotificationSettings() {
        return registrationProvider.get();
    }

    /**
     * Reads only the parent and none of the provider fields that initialize sets.
     */
    @Override
    public void injectWebViewActivity(
            WebViewActivity instance) {

        instance.a = qa.b_2.c(
                component.getLogSink());
        instance.b = qa.b_2.c(
                component.getPostOffice());
    }

    /**
     * Order matters because Java passes each provider field's current value. Every factory must be
     * created after the providers it takes; moving the taskProvider assignment below the
     * NotificationQueue construction, for example, would hand that factory null. Providers used by
     * one factory only, such as the image and resource loaders, TaskSchedulerProvider and
     * LifecycleProvider, are built inline instead of stored.
     */
    public final void initialize(
            final app.component.BrimevioComponent component) {

        this.contextProvider = new ContextProvider(component);
        this.storageProvider = new BrimevioStorageProvider(component);
        // These are passed through qa.a_2.a: the task, error handler, queue, notification,
        // controller, registration and push providers. The context, storage, config, client,
        // downloader, expiration, post office, message status and helper providers are not.
        this.taskProvider =
                qa.a_2.a(new NotificationTaskHelperFactory(contextProvider,
                        storageProvider));
        this.configProvider = new BrimevioConfigProvider(component);
        this.clientProvider = new ClientProvider(component);
        this.notificationErrorHandlerProvider =
                qa.a_2.a(new SummaryItemViewBinding(configProvider, storageProvider,
                clientProvider));
        // This downloader provider goes to NotificationQueue and the controller factory; it is
        // separate from the downloaders createFileDownloader builds.
        this.fileDownloaderProvider =
                FileDownloaderFactory
                .create(contextProvider,
                        new HttpUtilsProvider(component));
        this.expirationProvider =
                new NotificationQueue(contextProvider,
                        taskProvider, notificationErrorHandlerProvider,
                        fileDownloaderProvider, configProvider, clientProvider);
        this.postOfficeProvider = new PostOfficeProvider(component);
        this.messageStatusProvider =
                new NotificationTapHandler(postOfficeProvider,
                        notificationErrorHandlerProvider);
        this.helperProvider = new ConfigHelperProvider(component);
        this.queueProvider =
                qa.a_2.a(new NotificationLocalStore(helperProvider,
                        storageProvider));
        this.notificationProvider =
                qa.a_2.a(new NotificationRegistrar(postOfficeProvider, taskProvider,
                storageProvider, queueProvider));
        // The controller factory takes fifteen providers in this order. The
        // NotificationImageLoader, TaskSchedulerProvider and LifecycleProvider arguments are
        // created only here.
        this.notificationController =
                qa.a_2.a(new NotificationControllerFactory(contextProvider,
                        expirationProvider, messageStatusProvider,
                notificationProvider,
                new NotificationImageLoader(contextProvider),
                new TaskSchedulerProvider(component),
                clientProvider, taskProvider, queueProvider,
                        notificationErrorHandlerProvider,
                new LifecycleProvider(component),
                        helperProvider, fileDownloaderProvider, configProvider,
                storageProvider));
        this.registrationProvider =
                qa.a_2.a(new NotificationHistory(contextProvider,
                        taskProvider, postOfficeProvider,
                        new NotificationResourceLoader(contextProvider),
                        clientProvider));
        this.pushProvider =
                qa.a_2.a(new PushSenderFactory(clientProvider, contextProvider));
    }

    /**
     * Reads the parent's lifecycle directly rather than through LifecycleProvider, which only the
     * controller factory receives.
     */
    @Override
    public BrimevioLifecycle getLifecycle() {
        return qa.b_2.c(component.getLifecycle());
    }

    /**
     * Reads the parent's PostOffice twice: once for the components and once for a new
     * MessageStatusReporter, built the same way as in injectNotificationBuildTask.
     */
    @Override
    public NotificationComponents createNotificationComponents() {
        return new NotificationComponents(qa.b_2.c(
                component.getPostOffice()), notificationController.get(),
                new MessageStatusReporter(qa.b_2.c(
                        component.getPostOffice()),
                        notificationErrorHandlerProvider.get()));
    }

    /**
     * Returns the same provider's value that createNotificationManager and
     * injectNotificationBuildTask use.
     */
    @Override
    public co.brimevio.plus.notification.NotificationController getNotificationScheduler() {
        return notificationController.get();
    }

    /**
     * Combines the AppInstallTracker from notificationProvider with four parent values.
     * getDeviceInfoProvider is the same source ConfigHelperProvider reads.
     */
    @Override
    public NotificationAppInstaller createNotificationAppInstaller() {
        return new NotificationAppInstaller(
                qa.b_2.c(component.getContext()),
                notificationProvider.get(),
                qa.b_2.c(component.getTaskScheduler()),
                qa.b_2.c(component.getDeviceInfoProvider()),
                qa.b_2.c(component.getStorage()));
    }

    @Override
    public BrimevioMoshi getBrimevioMoshi() {
        return qa.b_2.c(component.getLogSink());
    }

    @Override
    public ScheduledNotificationStore createChannelCreator() {
        return queueProvider.get();
    }

    /**
     * Both provider values set here come from fields that initialize wraps with qa.a_2.a.
     */
    @Override
    public void injectNotificationActionService(
            NotificationActionService instance) {

        instance.a = qa.b_2.c(
                component.getLogSink());
        instance.b = qa.b_2.c(component.getContext());
        // fetched only for their null checks
        PostOffice office = qa.b_2.c(component.getPostOffice());
        NetworkInfoHelper helper = qa.b_2.c(component.getNetworkInfoHelper());
        instance.c = pushProvider.get();

        instance.d = notificationProvider.get();
    }

    /**
     * The nested providers implement od.a_2 without a type argument, so get returns Object. Each
     * keeps the parent, calls its getter again on every get, passes the result through qa.b_2.c,
     * and stores nothing.
     */
    public static class TaskSchedulerProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public TaskSchedulerProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            TaskScheduler scheduler = qa.b_2.c(
                    component.getTaskScheduler());
            return scheduler;
        }
    }

    /**
     * Handed only to the controller factory; getLifecycle reads the parent itself.
     */
    public static class LifecycleProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public LifecycleProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            BrimevioLifecycle lifecycle = qa.b_2.c(
                    component.getLifecycle());
            return lifecycle;
        }
    }

    /**
     * Reads getDeviceInfoProvider and returns an AppInfoProvider; initialize stores it as
     * helperProvider.
     */
    public static class ConfigHelperProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public ConfigHelperProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            AppInfoProvider infoProvider = qa.b_2.c(
                    component.getDeviceInfoProvider());
            return infoProvider;
        }
    }

    /**
     * Shared through postOfficeProvider by NotificationTapHandler, NotificationRegistrar and
     * NotificationHistory.
     */
    public static class PostOfficeProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public PostOfficeProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            PostOffice office = qa.b_2.c(
                    component.getPostOffice());
            return office;
        }
    }

    /**
     * Feeds configProvider, which SummaryItemViewBinding, NotificationQueue and the controller
     * factory receive.
     */
    public static class BrimevioConfigProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public BrimevioConfigProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            BrimevioConfig config = qa.b_2.c(
                    component.getConfig());
            return config;
        }
    }

    /**
     * Returns the BrimevioMoshi from getLogSink; in BrimevioComponent it is held by the clientProvider
     * field.
     */
    public static class ClientProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public ClientProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            BrimevioMoshi moshi = qa.b_2.c(
                    component.getLogSink());
            return moshi;
        }
    }

    public static class ContextProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public ContextProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            Context context = qa.b_2.c(
                    component.getContext());
            return context;
        }
    }

    public static class BrimevioStorageProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public BrimevioStorageProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            BrimevioStorage storage = qa.b_2.c(
                    component.getStorage());
            return storage;
        }
    }

    /**
     * Created inline for FileDownloaderFactory.create only; createFileDownloader reads
     * getHttpUtils itself.
     */
    public static class HttpUtilsProvider implements od.a_2 {

        public final app.component.BrimevioComponent component;

        public HttpUtilsProvider(
                app.component.BrimevioComponent component) {
            this.component = component;
        }

        @Override
        public Object get() {
            HttpUtils httpUtils = qa.b_2.c(
                    component.getHttpUtils());
            return httpUtils;
        }
    }

}
