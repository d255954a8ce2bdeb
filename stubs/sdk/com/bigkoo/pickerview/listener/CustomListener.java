// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.CustomListener).
package com.bigkoo.pickerview.listener;

public interface CustomListener {
    void customLayout(android.view.View v);
}
