package velsabex;

import io.sentry.context.Context;

/**
 * Implementation of {@link ContextHolder} that holds instances of {@link Context} within a
 * {@link ThreadLocal}.
 *
 */
public class ThreadLocalContextHolder implements ContextHolder {

    private final ThreadLocal<Context> contextLocal = new ThreadLocal<Context>() {
        @Override
        protected Context initialValue() {
            return new Context();
        }
    };

    @Override
    public Context getContext() {
        // Each thread gets its own Context on its first call; it is never shared between threads,
        // and nothing here removes it.
        return contextLocal.get();
    }

}
