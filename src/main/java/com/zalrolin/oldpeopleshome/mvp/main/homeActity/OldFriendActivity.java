/*
 * Shows the old-friend-circle page on its own screen through PageHostActivity, built with param1 1
 * and an empty second argument.
 */
package com.zalrolin.oldpeopleshome.mvp.main.homeActity;

import android.support.v4.app.Fragment;

import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OldFriendCircleFragment;

/**
 * 老年版首页的老友来了: 老友圈页(OldFriendCircleFragment)作为独立页面打开, 左上角返回关闭本页(参数 1)
 */
public class OldFriendActivity extends PageHostActivity {
    @Override
    protected Fragment page() {
        return OldFriendCircleFragment.newInstance(1, "");
    }
}
