/*
 * Creates threads from the executor default factory that all carry one fixed name, wrapping each
 * task in a WrappedRunnable first.
 */
package app.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import gms.Checks;

public class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        Checks.checkNotNull(name, "Name must not be null");
        threadName = name;
    }
    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapperRunnable = new WrappedRunnable(r, 0);
        Thread thread = defaultFactory.newThread(wrapperRunnable);
        // Replaces the numbered name from the default factory, so every thread made here shares
        // threadName.
        thread.setName(threadName);
        return thread;
    }
}
