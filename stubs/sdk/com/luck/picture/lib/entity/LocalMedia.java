// Stand-in for PictureSelector 2.x (com.luck.picture.lib.entity.LocalMedia): one picked file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Unlike the library, no isCompressed() here reads this flag back.
     */
    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
