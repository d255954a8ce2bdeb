/*
 * Contract that returns a group's name and view for a list position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import android.view.View;

public interface PowerGroupListener {
    String getGroupName(int position);
    View getGroupView(int position);
}
