// Stand-in for OkGo (lzy): an HTTP request (url, headers, parameters, tag), sent with
// HttpURLConnection on a background thread; the callback hears back on the main thread.
// Parameters go into the query of a GET; a POST sends them form-encoded, or as multipart when
// there are files.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This stub sends the request with HttpURLConnection, whereas OkGo builds and sends it through
 * OkHttp.
 */
public abstract class Request<T, R extends Request> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OkGo");
        t.setDaemon(true);
        return t;
    });

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract String method();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams more) {
        params.put(more);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private String query() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                sb.append(sb.length() == 0 ? "" : "&").append(enc(e.getKey())).append('=').append(enc(v));
            }
        }
        return sb.toString();
    }

    /** Opens the connection, sends headers (plus the extra ones) and the body, and returns it. */
    public HttpURLConnection connect(Map<String, String> extraHeaders) throws IOException {
        boolean get = "GET".equals(method());
        String target = url;
        if (get && !params.urlParamsMap.isEmpty()) {
            target += (url.contains("?") ? "&" : "?") + query();
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        conn.setRequestMethod(method());
        conn.setConnectTimeout(60000);
        conn.setReadTimeout(60000);
        for (Map.Entry<String, String> h : headers.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        for (Map.Entry<String, String> h : extraHeaders.entrySet()) {
            conn.setRequestProperty(h.getKey(), h.getValue());
        }
        if (!get) {
            conn.setDoOutput(true);
            if (params.fileParamsMap.isEmpty()) {
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                conn.getOutputStream().write(query().getBytes(StandardCharsets.UTF_8));
            } else {
                writeMultipart(conn);
            }
            conn.getOutputStream().close();
        }
        return conn;
    }

    private void writeMultipart(HttpURLConnection conn) throws IOException {
        String boundary = "----OkGoBoundary" + System.nanoTime();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String v : e.getValue()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"\r\n\r\n" + v + "\r\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File f : e.getValue()) {
                String type = URLConnection.guessContentTypeFromName(f.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                try (InputStream in = new FileInputStream(f)) {
                    byte[] b = new byte[8192];
                    for (int n; (n = in.read(b)) > 0; ) {
                        out.write(b, 0, n);
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** Sends the request; a 2xx answer goes to onSuccess, anything else or a failure to onError. */
    public void execute(final Callback<T> callback) {
        // This stub goes straight to onSuccess or onError and then onFinish; OkGo first calls the
        // callback's onStart on the main thread before sending.
        EXECUTOR.execute(() -> {
            Response<T> response;
            boolean ok;
            try {
                HttpURLConnection conn = connect(new LinkedHashMap<>());
                int code = conn.getResponseCode();
                ok = code >= 200 && code < 300;
                if (ok) {
                    try (InputStream in = conn.getInputStream()) {
                        response = new Response<>(code, callback.convertResponse(url, in), null);
                    }
                } else {
                    response = new Response<>(code, null, new IOException("HTTP " + code + " " + url));
                }
                conn.disconnect();
            } catch (Throwable e) {
                ok = false;
                response = new Response<>(-1, null, e);
            }
            final Response<T> r = response;
            final boolean success = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (success) {
                    callback.onSuccess(r);
                } else {
                    callback.onError(r);
                }
                callback.onFinish();
            });
        });
    }
}
