// Stand-in for OkGo (lzy): a callback that saves the answer to a file, under the given name (or
// the last part of the url) in the "download" folder of external storage.
package com.lzy.okgo.callback;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(String url, InputStream body) throws Exception {
        String name = destFileName;
        if (TextUtils.isEmpty(name)) {
            name = Uri.parse(url).getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "download_" + System.currentTimeMillis();
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "download");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] b = new byte[8192];
            for (int n; (n = body.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
        }
        return file;
    }
}
