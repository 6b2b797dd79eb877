/*
 * ValueProvider that builds a new SplitInstallInfoProvider on each get(). It casts the delegate's
 * value to Context, so any other type makes get() throw ClassCastException.
 */
package splitinstall;

import android.content.Context;

import playcore.ValueProvider;

public final class SplitInstallInfoProviderFactory implements ValueProvider {
    private final ValueProvider delegate;

    public SplitInstallInfoProviderFactory(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.delegate.get();
        return new SplitInstallInfoProvider(context);
    }
}
