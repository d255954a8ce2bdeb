// Stand-in for OkGo (lzy): a callback whose body is the answer as text (UTF-8).
package com.lzy.okgo.callback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(String url, InputStream body) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = body.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
