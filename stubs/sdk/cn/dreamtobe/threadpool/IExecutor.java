// Stand-in for the dreamtobe ThreadPool library: an executor whose tasks run on named threads.
package cn.dreamtobe.threadpool;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface IExecutor {
    boolean isShutdown();

    String getPrefixName();

    void execute(String threadName, Runnable command);

    boolean remove(Runnable task);

    <T> Future<T> submit(String threadName, Runnable task, T result);

    Future<?> submit(String threadName, Runnable task);

    <T> Future<T> submit(String threadName, Callable<T> task);
}
