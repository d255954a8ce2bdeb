package com.zalrolin.oldpeopleshome.net.okhttp;

/**
 * Reports total and progress so far; done marks the final report.
 */
public interface ProgressListener {
    /**
     * 回调进度
     * @param total 全部大小
     * @param progress 当前进度
     */
    void onProgress(long total, long progress, boolean done);
}
