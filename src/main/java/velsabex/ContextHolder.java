package velsabex;

import io.sentry.context.Context;

/**
 * Interface for classes that hold {@link Context} instances throughout the application.
 *
 */
public interface ContextHolder {

    /**
     * Implementations decide whether callers share one Context or get one per thread.
     */
    Context getContext();

}
