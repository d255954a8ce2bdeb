// Stand-in for KJFrameForAndroid: the image loader; here only its disk cache folder
// (<sdcard>/KJLibrary/cache), which cleanCache empties.
package org.kymjs.kjframe.bitmap;

import org.kymjs.kjframe.utils.FileUtils;

import java.io.File;

public class KJBitmap {
    public void cleanCache() {
        delete(new File(FileUtils.getSDCardPath(), "KJLibrary/cache"));
    }

    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                delete(f);
            }
            f.delete();
        }
    }
}
