/*
 * Hosts one fragment, supplied by the subclass through page(), in the fl_content container of a
 * shared layout. It also reports the screen's resume and pause to MobclickAgent.
 */
package com.zalrolin.oldpeopleshome.mvp.main.homeActity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zalrolin.oldpeopleshome.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 老年版首页打开的单页: 旧主界面的一个页面作为独立页面打开
 */
public abstract class PageHostActivity extends AppCompatActivity {

    /** The page, made with param1 = 1: its top-left icon closes this screen. */
    protected abstract Fragment page();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fragment);
        // On recreation the FragmentManager restores the fragment that was already added, so
        // adding page() again would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page()).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so that MobclickAgent sees one session per visible stretch of this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
