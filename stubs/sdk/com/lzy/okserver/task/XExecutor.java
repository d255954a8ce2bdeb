// Stand-in for OkServer (lzy): the download thread pool; tells its listeners (on the main
// thread) when the last running task has ended and none is queued.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }

    public XExecutor(int poolSize) {
        super(poolSize, poolSize, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "OkDownload");
            t.setDaemon(true);
            return t;
        });
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (getActiveCount() == 1 && getQueue().isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (OnAllTaskEndListener l : allTaskEndListeners) {
                    l.onAllTaskEnd();
                }
            });
        }
    }
}
