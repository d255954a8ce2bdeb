// Stand-in for the dreamtobe ThreadPool library: an IExecutor over a ThreadPoolExecutor whose
// threads are named "<prefix>-<n>", renamed "<prefix>-<threadName>" while a named task runs.
package cn.dreamtobe.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs tasks on the wrapped pool; a task given a thread name is wrapped so its pool thread takes
 * the name prefix-threadName while it runs and gets its old name back afterwards, and submit wraps
 * tasks in a FutureTask before executing them.
 */
public class ThreadExecutor implements IExecutor {
    private final String prefixName;
    final ThreadPoolExecutor pool;

    ThreadExecutor(String prefixName, ThreadPoolExecutor pool) {
        this.prefixName = prefixName;
        this.pool = pool;
    }

    @Override
    public boolean isShutdown() {
        return pool.isShutdown();
    }

    @Override
    public String getPrefixName() {
        return prefixName;
    }

    private Runnable named(final String threadName, final Runnable command) {
        if (threadName == null) {
            return command;
        }
        return () -> {
            Thread t = Thread.currentThread();
            String old = t.getName();
            t.setName(prefixName + "-" + threadName);
            try {
                command.run();
            } finally {
                t.setName(old);
            }
        };
    }

    @Override
    public void execute(String threadName, Runnable command) {
        pool.execute(named(threadName, command));
    }

    @Override
    public boolean remove(Runnable task) {
        return pool.remove(task);
    }

    @Override
    public <T> Future<T> submit(String threadName, Runnable task, T result) {
        FutureTask<T> f = new FutureTask<>(task, result);
        execute(threadName, f);
        return f;
    }

    @Override
    public Future<?> submit(String threadName, Runnable task) {
        return submit(threadName, task, null);
    }

    @Override
    public <T> Future<T> submit(String threadName, Callable<T> task) {
        FutureTask<T> f = new FutureTask<>(task);
        execute(threadName, f);
        return f;
    }

    /** An IExecutor seen as a plain Executor (the pool itself when it has one). */
    public static class Exposed {
        private final IExecutor executor;

        public Exposed(IExecutor executor) {
            this.executor = executor;
        }

        public Executor getExecutor() {
            if (executor instanceof ThreadExecutor) {
                return ((ThreadExecutor) executor).pool;
            }
            return command -> executor.execute(null, command);
        }
    }
}
