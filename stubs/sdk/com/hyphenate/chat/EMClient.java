// Stand-in for the Easemob (hyphenate) chat SDK client. The real SDK is native code; this one
// logs in over HTTP against the chat server (POST https://a1.easemob.com/token with the user name
// and password as JSON; 200 with {"access_token", "user":{"username"}} is a success) and keeps
// the logged-in user, the connection listeners and the chat manager in this process.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    static final String TOKEN_URL = "https://a1.easemob.com/token";
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * This is true only after a login in this process; the real SDK remembers a login across app
     * restarts and reports it here.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Logs in on a background thread and answers through the callback from there. */
    public void login(final String user, final String password, final EMCallBack callback) {
        new Thread(() -> doLogin(user, password, callback), "EMClient-login").start();
    }

    private void doLogin(String user, String password, EMCallBack callback) {
        String logged = currentUser;
        if (logged != null) {
            callback.onError(EMError.USER_ALREADY_LOGIN, logged.equalsIgnoreCase(user)
                    ? "Same User is already login" : "Another User is already login");
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("grant_type", "password");
            request.put("username", user);
            request.put("password", password);
            HttpURLConnection conn = (HttpURLConnection) new URL(TOKEN_URL).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            String body = read(status < 400 ? conn.getInputStream() : conn.getErrorStream());
            conn.disconnect();
            // Any answer other than 200 becomes USER_AUTHENTICATION_FAILED, while the real SDK
            // gives other codes for cases such as an unknown user.
            if (status != 200) {
                callback.onError(EMError.USER_AUTHENTICATION_FAILED, "login failed: HTTP " + status + " " + body);
                return;
            }
            JSONObject answer = new JSONObject(body);
            answer.getString("access_token");
            JSONObject userJson = answer.optJSONObject("user");
            currentUser = userJson != null ? userJson.optString("username", user) : user;
        } catch (IOException e) {
            callback.onError(EMError.NETWORK_ERROR, "network error: " + e);
            return;
        } catch (JSONException e) {
            callback.onError(EMError.USER_AUTHENTICATION_FAILED, "bad login answer: " + e.getMessage());
            return;
        }
        for (EMConnectionListener l : connectionListeners) {
            l.onConnected();
        }
        callback.onSuccess();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = is.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        }
    }

    /** Logs out at once; the push token is not unbound (no push service here). */
    public int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        return 0;
    }
}
