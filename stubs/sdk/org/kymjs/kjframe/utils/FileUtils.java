// Stand-in for KJFrameForAndroid: file helpers.
package org.kymjs.kjframe.utils;

import android.os.Environment;

public class FileUtils {
    public static String getSDCardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
