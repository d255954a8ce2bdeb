// Stand-in for KJFrameForAndroid: the shared instances.
package org.kymjs.kjframe;

import org.kymjs.kjframe.bitmap.KJBitmap;

public class Core {
    private static final KJBitmap KJ_BITMAP = new KJBitmap();

    public static KJBitmap getKJBitmap() {
        return KJ_BITMAP;
    }
}
