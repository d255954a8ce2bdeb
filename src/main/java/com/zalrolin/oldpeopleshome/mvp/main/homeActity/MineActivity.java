/*
 * Shows the personal-centre page on its own screen through PageHostActivity, built with param1 1
 * and an empty second argument.
 */
package com.zalrolin.oldpeopleshome.mvp.main.homeActity;

import android.support.v4.app.Fragment;

import com.zalrolin.oldpeopleshome.mvp.ui.my.MineFragment;

/**
 * 老年版首页的我的: 个人中心页(MineFragment)作为独立页面打开, 左上角返回关闭本页(参数 1)
 */
public class MineActivity extends PageHostActivity {
    @Override
    protected Fragment page() {
        return MineFragment.newInstance(1, "");
    }
}
