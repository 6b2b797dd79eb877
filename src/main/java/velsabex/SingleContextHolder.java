package velsabex;

import io.sentry.context.Context;

/**
 * Implementation of {@link ContextHolder} that holds a single instance of {@link Context}.
 *
 */
public class SingleContextHolder implements ContextHolder {

    private final Context context;

    public SingleContextHolder() {
        this.context = new Context();
    }

    @Override
    public Context getContext() {
        // Every caller on every thread receives the same Context, created at construction.
        return context;
    }
}
