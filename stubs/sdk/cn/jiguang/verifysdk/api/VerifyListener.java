// Stand-in for the JVerification (one-click SIM login) SDK: token / login result callback.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
