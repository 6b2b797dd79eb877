package app.di.factory;

import app.util.AppInfoProvider;

/**
 * Wraps the AppInfoProvider source in a new AppInfoSupplier on every get() call.
 */
public final class SupplierFactory implements od.a_2 {

    public final od.a_2<AppInfoProvider> sourceProvider;

    public SupplierFactory(od.a_2<AppInfoProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public Object get() {
        return new AppInfoSupplier(sourceProvider.get());
    }

}
