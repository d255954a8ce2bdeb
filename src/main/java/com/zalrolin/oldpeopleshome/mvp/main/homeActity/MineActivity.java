package com.zalrolin.oldpeopleshome.mvp.main.homeActity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zalrolin.oldpeopleshome.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 老年版首页的我的: 个人中心页(MineFragment)作为独立页面打开, 左上角返回关闭本页(参数 1)
 */
public class MineActivity extends AppCompatActivity {
    private static final String PAGE = "com.zalrolin.oldpeopleshome.mvp.ui.my.MineFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_fragment);
        if (savedInstanceState == null) {
            // the page of the old main screen's tabs, with param1 = 1: its top-left icon closes this screen
            Bundle args = new Bundle();
            args.putInt("param1", 1);
            args.putString("param2", "");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, Fragment.instantiate(this, PAGE, args))
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
