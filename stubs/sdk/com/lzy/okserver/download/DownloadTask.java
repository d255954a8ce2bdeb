// Stand-in for OkServer (lzy): one download. It runs on OkDownload's thread pool, writes into
// OkDownload's folder, resumes a paused file with a Range request, keeps its Progress in the
// DownloadManager store, and tells its listeners on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Progress progress;
    private final Request<?, ?> request;
    private final Map<Object, DownloadListener> listeners = Collections.synchronizedMap(new LinkedHashMap<>());

    public DownloadTask(Progress progress, Request<?, ?> request) {
        this.progress = progress;
        this.request = request;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(java.io.Serializable extra) {
        progress.extra1 = extra;
        return this;
    }

    public DownloadTask extra2(java.io.Serializable extra) {
        progress.extra2 = extra;
        return this;
    }

    public DownloadTask extra3(java.io.Serializable extra) {
        progress.extra3 = extra;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            listeners.put(listener.tag, listener);
        }
        return this;
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    /**
     * In this stub start() saves the Progress itself, so it works without an earlier save();
     * OkServer's start() throws IllegalStateException unless save() was called first.
     */
    public void start() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING
                || progress.status == Progress.FINISH) {
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        save();
        OkDownload.getInstance().getThreadPool().getExecutor().execute(this);
    }

    public void pause() {
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            progress.status = Progress.PAUSE;
            OkDownload.getInstance().getThreadPool().getExecutor().remove(this);
            save();
            post(Progress.PAUSE, null);
        }
    }

    public void restart() {
        pause();
        deleteFile();
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.status = Progress.NONE;
        start();
    }

    public DownloadTask remove(boolean deleteFile) {
        pause();
        if (deleteFile) {
            deleteFile();
        }
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        final Progress p = progress;
        MAIN.post(() -> {
            for (DownloadListener l : listeners()) {
                l.onRemove(p);
            }
        });
        return this;
    }

    private void deleteFile() {
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
    }

    private DownloadListener[] listeners() {
        synchronized (listeners) {
            return listeners.values().toArray(new DownloadListener[0]);
        }
    }

    private void post(final int event, final File file) {
        MAIN.post(() -> {
            for (DownloadListener l : listeners()) {
                if (event == Progress.WAITING) {
                    l.onStart(progress);
                } else if (event == Progress.FINISH) {
                    l.onProgress(progress);
                    l.onFinish(file, progress);
                } else if (event == Progress.ERROR) {
                    l.onError(progress);
                } else {
                    l.onProgress(progress);
                }
            }
        });
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        post(Progress.WAITING, null);
        File folder = new File(progress.folder);
        folder.mkdirs();
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getAbsolutePath();
        long done = file.exists() ? file.length() : 0;
        try {
            Map<String, String> range = new LinkedHashMap<>();
            if (done > 0) {
                range.put("Range", "bytes=" + done + "-");
            }
            HttpURLConnection conn = request.connect(range);
            int code = conn.getResponseCode();
            if (code != 200 && code != 206) {
                throw new IOException("HTTP " + code + " " + request.getUrl());
            }
            boolean append = code == 206;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            progress.totalSize = length < 0 ? -1 : done + length;
            progress.currentSize = done;
            progress.status = Progress.LOADING;
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    if (progress.status != Progress.LOADING) {
                        return;
                    }
                    out.write(b, 0, n);
                    progress.currentSize += n;
                    windowBytes += n;
                    long now = System.currentTimeMillis();
                    if (progress.totalSize > 0) {
                        progress.fraction = progress.currentSize * 1f / progress.totalSize;
                    }
                    if (now - windowStart >= 300) {
                        progress.speed = windowBytes * 1000 / (now - windowStart);
                        windowStart = now;
                        windowBytes = 0;
                        post(Progress.LOADING, null);
                    }
                }
            } finally {
                conn.disconnect();
            }
            progress.totalSize = progress.currentSize;
            progress.fraction = 1f;
            progress.speed = 0;
            progress.status = Progress.FINISH;
            save();
            post(Progress.FINISH, file);
        } catch (IOException | RuntimeException e) {
            if (progress.status == Progress.PAUSE) {
                return;
            }
            progress.status = Progress.ERROR;
            progress.speed = 0;
            progress.exception = e;
            save();
            post(Progress.ERROR, null);
        }
    }
}
