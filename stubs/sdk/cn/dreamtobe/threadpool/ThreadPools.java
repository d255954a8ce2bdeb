// Stand-in for the dreamtobe ThreadPool library: makes the pools.
package cn.dreamtobe.threadpool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {
    private static ThreadFactory factory(final String prefixName) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, prefixName + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    /** Up to maxSize threads, none kept when idle; further tasks wait. */
    public static IExecutor newNoCorePool(int maxSize, long keepAlive, TimeUnit unit, String prefixName) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(maxSize, maxSize, keepAlive, unit,
                new LinkedBlockingQueue<>(), factory(prefixName));
        pool.allowCoreThreadTimeOut(true);
        return new ThreadExecutor(prefixName, pool);
    }

    /** coreSize threads kept, more (up to maxSize) while tasks exceed them; beyond that tasks wait. */
    public static IExecutor newExceedWaitPool(int coreSize, int maxSize, long keepAlive, TimeUnit unit, String prefixName) {
        final ThreadPoolExecutor[] self = new ThreadPoolExecutor[1];
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>() {
            @Override
            public boolean offer(Runnable r) {
                // refused while the pool may still grow, so that a new thread takes the task
                return self[0].getPoolSize() >= self[0].getMaximumPoolSize() && super.offer(r);
            }
        };
        self[0] = new ThreadPoolExecutor(coreSize, maxSize, keepAlive, unit, queue, factory(prefixName),
                (r, executor) -> queue.add(r));
        return new ThreadExecutor(prefixName, self[0]);
    }
}
