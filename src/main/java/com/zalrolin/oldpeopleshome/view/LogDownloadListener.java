/*
 * Logs each download event with the URL the Progress carries. Progress events add the bytes so far
 * and the total, errors add the exception's stack trace, and a finish adds the saved file's path.
 */
package com.zalrolin.oldpeopleshome.view;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

/**
 * Writes the course downloads' progress to the log, beside the listeners that update the screen.
 */
public class LogDownloadListener extends DownloadListener {
    private static final String TAG = "LogDownloadListener";

    public LogDownloadListener() {
        // Passes TAG to the base class as this listener's tag.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.url);
    }

    @Override
    public void onProgress(Progress progress) {
        Log.d(TAG, "onProgress: " + progress.url + " " + progress.currentSize + "/" + progress.totalSize);
    }

    @Override
    public void onError(Progress progress) {
        Log.e(TAG, "onError: " + progress.url, progress.exception);
    }

    @Override
    public void onFinish(File file, Progress progress) {
        // A null file is logged as "null" instead of calling getAbsolutePath on it.
        Log.d(TAG, "onFinish: " + progress.url + " -> " + (file == null ? null : file.getAbsolutePath()));
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.url);
    }
}
