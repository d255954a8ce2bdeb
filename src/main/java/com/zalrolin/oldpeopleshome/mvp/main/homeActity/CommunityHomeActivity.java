/*
 * Shows the community page on its own screen through PageHostActivity, built with param1 1 and an
 * empty second argument.
 */
package com.zalrolin.oldpeopleshome.mvp.main.homeActity;

import android.support.v4.app.Fragment;

import com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment;

/**
 * 老年版首页的社区信息: 社区页(CommunityFragment)作为独立页面打开, 左上角返回关闭本页(参数 1)
 */
public class CommunityHomeActivity extends PageHostActivity {
    @Override
    protected Fragment page() {
        return CommunityFragment.newInstance(1, "");
    }
}
