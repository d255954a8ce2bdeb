/*
 * Runs one accepting thread that serves each connection on its own daemon thread, reading requests
 * in a loop until the client closes the connection or sends Connection: close. A CONNECT moves
 * that loop onto a server-side TLS socket that carries the tunnel's host. Each request becomes a
 * Req and is logged, and handlers run one at a time under the store's lock; a handler object is
 * made once per class name and then kept. The busy count and the lastDone time change around each
 * request, which lets quietFor tell a caller when traffic has settled. point sets the proxy and
 * trust-store properties when start runs.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The in-process stand-in for the app's servers: an HTTP server on 127.0.0.1 that is also the JVM's HTTP(S) proxy.
 * It answers CONNECT by ending TLS itself (certificate made by tools/android-prepare.sh for every host the code
 * names), and routes each request by path to a handler class found by name:
 * <ul>
 * <li>/public/index.php/&lt;module&gt;/&lt;Controller&gt;/&lt;action&gt;[/key/value...] (module api, doctor, admin)
 * -&gt; class standin.&lt;module&gt;.&lt;Controller&gt; (controller lower-cased, first letter upper: Hospice, User_v3),
 * method &lt;action&gt; (any case; a trailing _ allowed for Java keywords) taking a Req, else its method any(Req);
 * the result is wrapped in the envelope {code, errcode, message, msg, data}; a Fail gives the error envelope;</li>
 * <li>host api.aiqiangua.com /api/&lt;Controller&gt;/&lt;action&gt;/... -&gt; standin.watch.&lt;Controller&gt;;
 * host a1.easemob.com /[org/app/]&lt;Controller&gt;[/action] -&gt; standin.easemob.&lt;Controller&gt;; no envelope;</li>
 * <li>host aliv18.data.moji.com /whapi/json/&lt;Controller&gt;/&lt;action&gt; (weather) -&gt; standin.moji.&lt;Controller&gt;; no envelope;</li>
 * <li>an image path (.png .jpg .gif ...) on any host -&gt; a small generated placeholder PNG.</li>
 * </ul>
 * A handler with no action segment gets method index(Req). Returning a Reply writes it as it is.
 */
public final class StandIn {
    private static StandIn running;

    public final int port;
    public final Store store = new Store();
    /** "METHOD host/path {params}" of every request, in order. */
    public final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final SSLContext tls;
    private final ServerSocket server;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastDone = System.currentTimeMillis();
    private final Map<String, Object> handlers = new ConcurrentHashMap<>();

    /** Starts the stand-in once (per class loader) and points the JVM's proxy and trust settings at it. */
    public static synchronized StandIn start() {
        if (running == null) {
            try {
                running = new StandIn();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        running.point();
        return running;
    }

    public static Store store() {
        return start().store;
    }

    private StandIn() throws Exception {
        char[] pw = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource("tls.p12").openStream()) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS classes now, with Robolectric's Conscrypt (if already first among the security
        // providers) set aside: under it their first use fails (its EC parameters refuse the JDK's binary curves).
        java.security.Provider first = java.security.Security.getProviders()[0];
        boolean aside = first.getName().equals("Conscrypt");
        if (aside) java.security.Security.removeProvider(first.getName());
        try {
            tls.createSSLEngine().getSession();
        } finally {
            if (aside) java.security.Security.insertProviderAt(first, 1);
        }
        server = new ServerSocket(0, 100, InetAddress.getLoopbackAddress());
        port = server.getLocalPort();
        Thread t = new Thread(this::accept, "stand-in:" + port);
        t.setDaemon(true);
        t.start();
    }

    private static URL resource(String name) {
        URL u = StandIn.class.getResource("/standin-tls/" + name);
        if (u == null) throw new IllegalStateException("standin-tls/" + name + " missing: tools/android-prepare.sh makes it");
        return u;
    }

    /** Sets the JVM-wide settings through which every HTTP client of the app reaches this server. */
    private void point() {
        try {
            String p = String.valueOf(port);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", p);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", p);
            System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
            System.setProperty("javax.net.ssl.trustStore", Paths.get(resource("trust.p12").toURI()).toString());
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when no request is being served and none has ended within the last ms milliseconds. */
    public boolean quietFor(long ms) {
        return busy.get() == 0 && System.currentTimeMillis() - lastDone >= ms;
    }

    private void accept() {
        while (true) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s, null), "stand-in conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket sock, String tunnelHost) {
        try (Socket s = sock) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = line(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                busy.incrementAndGet();
                boolean counted = true;
                try {
                    String[] rl = line.split(" ");
                    Map<String, String> headers = new HashMap<>();
                    for (String h; !(h = line(in)).isEmpty(); ) {
                        int c = h.indexOf(':');
                        if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                    }
                    if (rl[0].equals("CONNECT")) {
                        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                        out.flush();
                        String host = rl[1].replaceAll(":\\d+$", "");
                        // Unlike a normal proxy, this does not open a tunnel to the named host: it
                        // ends TLS on the client's own socket with its own certificate and serves
                        // the decrypted requests itself, using host as their target.
                        SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                        ssl.setUseClientMode(false);
                        busy.decrementAndGet();
                        counted = false;
                        serve(ssl, host);
                        return;
                    }
                    byte[] body = body(in, headers);
                    String target = rl[1], host = tunnelHost;
                    if (target.matches("(?i)https?://.*")) {
                        String rest = target.replaceFirst("(?i)https?://", "");
                        int slash = rest.indexOf('/');
                        host = (slash < 0 ? rest : rest.substring(0, slash)).replaceAll(":\\d+$", "");
                        target = slash < 0 ? "/" : rest.substring(slash);
                    } else if (host == null) {
                        host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
                    }
                    Reply r = handle(rl[0], host, target, headers, body);
                    String head = "HTTP/1.1 " + r.status + " " + (r.status < 400 ? "OK" : "Error") + "\r\nContent-Type: " + r.type
                            + "\r\nContent-Length: " + r.body.length + "\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                    out.write(r.body);
                    out.flush();
                    if ("close".equalsIgnoreCase(headers.get("connection"))) return;
                } finally {
                    if (counted) busy.decrementAndGet();
                    lastDone = System.currentTimeMillis();
                }
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(line(in).replaceAll(";.*", "").trim(), 16)) > 0; line(in)) b.write(in.readNBytes(n));
            while (!line(in).isEmpty()) { /* trailers */ }
            return b.toByteArray();
        }
        String len = headers.get("content-length");
        return len == null ? new byte[0] : in.readNBytes(Integer.parseInt(len.trim()));
    }

    private Reply handle(String method, String host, String target, Map<String, String> headers, byte[] body) {
        boolean envelope = false;
        Req r = null;
        try {
            r = new Req(method, host, target, headers, body, store);
            log.add(r.toString());
            if (Boolean.getBoolean("standin.verbose")) System.err.println("stand-in: " + r);
            if (r.path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) return new Reply(200, "image/png", png(r.path));
            // A video or audio file the data names: bytes made from its path, so that each file differs.
            if (r.path.matches("(?i).*\\.(mp4|mp3)$")) return new Reply(200, "video/mp4", (r.path + "\n").repeat(64).getBytes(StandardCharsets.UTF_8));
            List<String> seg = new ArrayList<>();
            for (String p : r.path.split("/")) if (!p.isEmpty()) seg.add(p);
            int from;
            if (host.equalsIgnoreCase("a1.easemob.com")) {
                r.module = "easemob";
                from = seg.size() >= 3 ? 2 : 0;
            } else if (host.equalsIgnoreCase("aliv18.data.moji.com") && seg.size() >= 3 && seg.get(0).equals("whapi")) {
                r.module = "moji";
                from = 2;
            } else if (host.equalsIgnoreCase("api.aiqiangua.com") && !seg.isEmpty() && seg.get(0).equals("api")) {
                r.module = "watch";
                from = 1;
            } else if (seg.size() >= 3 && seg.get(0).equals("public") && seg.get(1).equals("index.php")) {
                r.module = seg.get(2).toLowerCase(Locale.ROOT);
                envelope = true;
                from = 3;
            } else {
                return Reply.text(404, "stand-in: nothing at " + host + r.path);
            }
            r.controller = seg.size() > from ? seg.get(from) : "";
            r.action = seg.size() > from + 1 ? seg.get(from + 1) : "";
            for (int k = from + 2; k < seg.size(); k++) r.rest.add(seg.get(k));
            for (int k = from + 2; envelope && k + 1 < seg.size(); k += 2) r.params.putIfAbsent(seg.get(k), seg.get(k + 1));
            Object out;
            synchronized (store) { // one handler at a time: they read and change the store's lists
                out = invoke(r);
            }
            if (out instanceof Reply) return (Reply) out;
            return envelope ? Reply.json(200, envelope(200, "成功", out)) : Reply.json(200, out);
        } catch (Fail f) {
            return envelope ? Reply.json(200, envelope(f.code, f.getMessage(), null))
                    : Reply.json(f.code >= 200 && f.code < 600 ? f.code : 400, Store.row("error", f.getMessage()));
        } catch (RuntimeException | Error e) {
            System.err.println("stand-in: " + r + " failed");
            e.printStackTrace();
            return envelope ? Reply.json(200, envelope(500, "服务器错误", null)) : Reply.text(500, String.valueOf(e));
        }
    }

    private static Map<String, Object> envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("errcode", code);
        m.put("message", message);
        m.put("msg", message);
        m.put("return_time", Store.now());
        if (code == 200) m.put("data", data);
        return m;
    }

    private Object invoke(Req r) {
        String c = r.controller.toLowerCase(Locale.ROOT);
        String name = "standin." + r.module + "." + (c.isEmpty() ? "" : Character.toUpperCase(c.charAt(0)) + c.substring(1));
        Object h = handlers.computeIfAbsent(name, n -> {
            try {
                return Class.forName(n, true, StandIn.class.getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                return this;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        Method any = null, hit = null;
        String want = r.action.isEmpty() ? "index" : r.action;
        if (h != this) {
            for (Method m : h.getClass().getMethods()) {
                if (m.getParameterCount() != 1 || m.getParameterTypes()[0] != Req.class) continue;
                if (m.getName().replaceAll("_+$", "").equalsIgnoreCase(want)) hit = m;
                if (m.getName().equals("any")) any = m;
            }
        }
        if (hit == null) hit = any;
        if (hit == null) {
            System.err.println("stand-in: no handler " + name + "." + want + " for " + r);
            throw new Fail(404, "stand-in: no handler for " + r.path);
        }
        try {
            return hit.invoke(h, r);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 48x32 PNG of one colour taken from the path, so that different images differ. */
    static byte[] png(String path) {
        int w = 48, h = 32, rgb = path.hashCode() & 0xffffff;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int n = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buf, n));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeBytes(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
