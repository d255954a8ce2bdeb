/*
 * Builds the app's shared thread pools with the dreamtobe threadpool library, each named with an
 * "lm-<purpose>" prefix. They are exposed either as IExecutor or as plain java.util.concurrent
 * executors for OkHttp, Picasso and Retrofit. Every pool is created once in a static initializer
 * and shared by the whole process. The computation entry owns no threads. It is an adapter built
 * by from() over RxJava's computation scheduler.
 */
package com.zalrolin.oldpeopleshome.okhttpnet.config;

import cn.dreamtobe.threadpool.IExecutor;
import cn.dreamtobe.threadpool.ThreadExecutor;
import cn.dreamtobe.threadpool.ThreadPools;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class SQThreadPool {

    private static final String APP_PREFIX = "lm";

    private static final IExecutor COMMON = ThreadPools.newNoCorePool(10, 5L, TimeUnit.SECONDS,
            generatePrefixName("common"));
    private static final IExecutor IO = ThreadPools.newExceedWaitPool(2, 10, 2L, TimeUnit.SECONDS,
            generatePrefixName("io"));
    /**
     * This wraps RxJava's shared computation scheduler instead of owning threads, so its tasks run
     * on that scheduler's threads and lifecycle.
     */
    private static final IExecutor COMPUTATION = from(generatePrefixName("computation"), Schedulers.computation());
    private static final IExecutor NETWORK = ThreadPools.newNoCorePool(6, 5L, TimeUnit.SECONDS,
            generatePrefixName("network"));

    private static final IExecutor TRACE = ThreadPools.newNoCorePool(2, 5L, TimeUnit.SECONDS,
            generatePrefixName("trace"));

    public static IExecutor common() {
        return COMMON;
    }

    public static IExecutor io() {
        return IO;
    }

    public static IExecutor network() {
        return NETWORK;
    }

    public static IExecutor computation() {
        return COMPUTATION;
    }

    public static IExecutor trace() {
        return TRACE;
    }

    public static IExecutor from(final String prefixName, final Scheduler scheduler) {
        // This adapts a Scheduler to the IExecutor contract. Each submit wraps the task in a
        // FutureTask and passes it to execute.
        return new IExecutor() {
            @Override
            public boolean isShutdown() {
                // The scheduler's lifecycle belongs to RxJava, so this adapter always reports that
                // it is not shut down.
                return false;
            }

            @Override
            public String getPrefixName() {
                return prefixName;
            }

            @Override
            public void execute(String threadName, final Runnable command) {
                // Each call asks the scheduler for a fresh Worker and schedules the command on it
                // once. The threadName argument is ignored here.
                scheduler.createWorker().schedule(command);
            }

            @Override
            public boolean remove(Runnable task) {
                // Work handed to a Worker cannot be withdrawn through this adapter, so remove
                // always reports false.
                return false;
            }

            @Override
            public <T> Future<T> submit(String threadName, Runnable task, T result) {
                Objects.requireNonNull(task);
                // Wrapping the task in a FutureTask lets callers wait for it or cancel it. get()
                // returns the given result after the Runnable finishes.
                FutureTask<T> ftask = new FutureTask<T>(task, result);
                execute(threadName, ftask);
                return ftask;
            }

            @Override
            public Future<?> submit(String threadName, Runnable task) {
                Objects.requireNonNull(task);
                FutureTask<?> ftask = new FutureTask<Object>(task, null);
                execute(threadName, ftask);
                return ftask;
            }

            @Override
            public <T> Future<T> submit(String threadName, Callable<T> task) {
                Objects.requireNonNull(task);
                FutureTask<T> ftask = new FutureTask<T>(task);
                execute(threadName, ftask);
                return ftask;
            }
        };
    }

    private static String generatePrefixName(String subName) {
        // For example, "network" becomes "lm-network".
        return APP_PREFIX + "-" + subName;
    }

    /**
     * Adapts an IExecutor to a java.util.concurrent Executor through the library's
     * ThreadExecutor.Exposed wrapper. Each static getter builds a new wrapper over the same shared
     * pool.
     */
    public static class Expose {

        private ThreadExecutor.Exposed mExecutor;

        private Expose(IExecutor iExecutor) {
            mExecutor = new ThreadExecutor.Exposed(iExecutor);
        }

        static Executor getCommonExecutor() {
            return new Expose(common()).getExecutor();
        }

        static Executor getIOExecutor() {
            return new Expose(io()).getExecutor();
        }

        static Executor getNetworkExecutor() {
            return new Expose(network()).getExecutor();
        }

        static Executor getTraceExecutor() {
            return new Expose(trace()).getExecutor();
        }

        public static ExecutorService getOKHttpDispatcherExecutor() {
            // OkHttp's Dispatcher takes an ExecutorService, hence the cast. It throws
            // ClassCastException if the exposed executor does not implement ExecutorService.
            return (ExecutorService) getNetworkExecutor();
        }

        public static ExecutorService getPicassoExecutor() {
            return (ExecutorService) getIOExecutor();
        }

        public static Executor getRetrofitHttpExecutor() {
            return getNetworkExecutor();
        }

        /**
         * When this is used as Retrofit's callback executor, callbacks run on IO pool threads
         * instead of the Android main thread.
         */
        public static Executor getRetrofitCallbackExecutor() {
            return getIOExecutor();
        }

        public Executor getExecutor() {
            return mExecutor.getExecutor();
        }
    }
}
