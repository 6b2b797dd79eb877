/*
 * Holds a process-wide ExecutorFactory whose default builds fixed-size thread pools whose threads
 * exit after idling. The pools are wrapped so callers cannot reconfigure them. The factory field
 * is volatile, so a replaced factory is seen by every thread calling getFactory.
 */
package executors;

import com.google.firebase.messaging.threads.ThreadPriority;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    private static final ExecutorFactory DEFAULT_FACTORY = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = DEFAULT_FACTORY;

    public static ExecutorFactory getFactory() {
        return factory;
    }


    private static class DefaultExecutorFactory implements ExecutorFactory {
        @Override

        public ExecutorService newExecutor(ThreadFactory factory, ThreadPriority priority) {
            // A single-thread pool built through the same path as sized pools.
            return newThreadPool(1, factory, priority);
        }

        public ExecutorService newThreadPool(int size, ThreadFactory factory, ThreadPriority priority) {
            // Core and maximum are both size, with an unbounded queue, so at most size threads run
            // and extra tasks wait. allowCoreThreadTimeOut lets even core threads end after 60 s
            // idle; for example, an idle size-1 pool holds no thread after a minute.
            ThreadPoolExecutor executor =
                    new ThreadPoolExecutor(
                            size, size, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
            executor.allowCoreThreadTimeOut(true);
            // The wrapper hides ThreadPoolExecutor's setters, so pool size and timeout stay as
            // built.
            return Executors.unconfigurableExecutorService(executor);
        }
    }

}
