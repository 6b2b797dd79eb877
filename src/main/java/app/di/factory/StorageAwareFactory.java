package app.di.factory;

import javax.inject.Provider;

import android.content.Context;

import co.brimevio.plus.utils.BrimevioStorage;

import brimevio.core.BrimevioMoshi;

/**
 * Builds a new StorageAwareHelper on every get() call. Arguments go in the order context,
 * BrimevioMoshi, AppInfoSupplier, storage. The BrimevioMoshi and AppInfoSupplier sources are held by
 * clientProvider and appConfig.
 */
public final class StorageAwareFactory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<BrimevioMoshi> clientProvider;
    public final Provider<AppInfoSupplier> appConfig;
    public final Provider<BrimevioStorage> storageProvider;

    public StorageAwareFactory(Provider<Context> contextProvider,
                               Provider<BrimevioMoshi> clientProvider,
                               Provider<AppInfoSupplier> appConfig,
                               Provider<BrimevioStorage> storageProvider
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
