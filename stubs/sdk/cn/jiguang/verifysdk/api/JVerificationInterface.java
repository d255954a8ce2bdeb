// Stand-in for the JVerification (one-click SIM login) SDK. There is no SIM card or carrier
// here: one-click login is never available, every request reports a failure code (on the main
// thread), and the app falls back to its own phone/password login.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** The stand-in's failure codes (the SDK's success codes are 2000, 6000, 7000). */
    public static final int CODE_PRELOGIN_FAILED = 7001;
    public static final int CODE_TOKEN_FAILED = 2001;
    public static final int CODE_LOGIN_FAILED = 6001;
    private static final String NO_SIM = "one-click login is not available: no carrier";

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        post(() -> listener.onResult(CODE_PRELOGIN_FAILED, NO_SIM));
    }

    public static void getToken(Context context, int timeout, final VerifyListener listener) {
        post(() -> listener.onResult(CODE_TOKEN_FAILED, NO_SIM, ""));
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        loginAuth(context, false, listener, null);
    }

    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        post(() -> listener.onResult(CODE_LOGIN_FAILED, NO_SIM, ""));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void dismissLoginAuthActivity() {
    }
}
