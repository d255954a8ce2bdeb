// Stand-in for the audiotools library: finds a local copy of a voice file (the path itself when it
// is a local file, else the cached copy named after the url's last part), or null.
package com.audiotools.tools;

import com.audiotools.IMAudioManager;

import java.io.File;

public class VoiceFileUtils {
    public String exists(String path) {
        if (path == null) {
            return null;
        }
        if (new File(path).isFile()) {
            return path;
        }
        IMAudioManager m = IMAudioManager.instance();
        if (m.mContext == null) {
            return null;
        }
        File cached = new File(m.mContext.getCacheDir().getPath() + m.audioFileCache,
                path.substring(path.lastIndexOf('/') + 1));
        return cached.isFile() ? cached.getPath() : null;
    }
}
