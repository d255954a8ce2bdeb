package com.zalrolin.oldpeopleshome.mvp;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.zalrolin.oldpeopleshome.R;

/**
 * BaseActivity for the card and pay-password screens, which set no status bar themselves: the
 * bar is white with dark icons and the content starts below it.
 */
public abstract class BaseNewActivity<T> extends BaseActivity<T> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After initViews, so the layout the bar is fitted to is already set.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }
}
