/*
 * Callback interface for a compression job that reports its start, the resulting File on success,
 * or a Throwable on failure.
 */
package com.zalrolin.oldpeopleshome.utils.compression;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
