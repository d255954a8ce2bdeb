// Stand-in for the Easemob (hyphenate) chat SDK: connection state callbacks.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
