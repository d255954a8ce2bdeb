// Stand-in for the JVerification (one-click SIM login) SDK: pre-login result callback.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
