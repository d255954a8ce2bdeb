// Stand-in for the JVerification (one-click SIM login) SDK: events of the carrier auth page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String message);
}
