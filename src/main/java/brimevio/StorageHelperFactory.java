/*
 * Creates a new StorageHelper on each get() call, wrapping whatever BrimevioStorage the provider
 * returns at that moment; get() returns Object because Provider is used raw.
 */
package brimevio;

import co.brimevio.plus.utils.BrimevioStorage;

import javax.inject.Provider;

public final class StorageHelperFactory implements Provider {
    public final Provider<BrimevioStorage> storageProvider;

    public StorageHelperFactory(Provider<BrimevioStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public Object get() {
        BrimevioStorage brimevioStorage = storageProvider.get();
        return new StorageHelper(brimevioStorage);
    }
}
