package app.di.factory;

import android.content.Context;

import co.brimevio.plus.utils.BrimevioStorage;

import app.json.BrimevioMoshi;

/**
 * Builds a new StorageAwareHelper on every get() call. Arguments go in the order context,
 * BrimevioMoshi, AppInfoSupplier, storage. The BrimevioMoshi and AppInfoSupplier sources are held by
 * clientProvider and appConfig.
 */
public final class StorageAwareFactory implements od.a_2 {

    public final od.a_2<Context> contextProvider;
    public final od.a_2<BrimevioMoshi> clientProvider;
    public final od.a_2<AppInfoSupplier> appConfig;
    public final od.a_2<BrimevioStorage> storageProvider;

    public StorageAwareFactory(od.a_2<Context> contextProvider,
                               od.a_2<BrimevioMoshi> clientProvider,
                               od.a_2<AppInfoSupplier> appConfig,
                               od.a_2<BrimevioStorage> storageProvider
    ) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.appConfig = appConfig;
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        return new StorageAwareHelper(
                contextProvider.get(),
                clientProvider.get(),
                appConfig.get(),
                storageProvider.get()
        );
    }

}
