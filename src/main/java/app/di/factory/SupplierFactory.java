/*
 * Wraps whatever AppInfoProvider its source returns in a new AppInfoSupplier on each get() call.
 */
package app.di.factory;

import javax.inject.Provider;

import app.util.AppInfoProvider;

public final class SupplierFactory implements Provider {

    public final Provider<AppInfoProvider> sourceProvider;

    public SupplierFactory(Provider<AppInfoProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        return new AppInfoSupplier(sourceProvider.get());
    }

}
