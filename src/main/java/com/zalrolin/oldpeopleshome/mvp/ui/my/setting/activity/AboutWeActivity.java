/*
 * Shows the about screen: a title, the installed app's version name, and a line with two tappable
 * agreement links. Both links open AgreementActivity, and the second sets an extra flag on the
 * intent. initViews inflates the layout and binds its views, and the only handled tap is the back
 * arrow, which closes the screen. Lifecycle callbacks wrap the superclass calls in calls to the
 * tracing agent.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;

/**
 * 关于我们
 */
public class AboutWeActivity extends BaseActivity {
    /**
     * Trace handle kept for the tracing agent; nothing in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    TextView banben_tv;
    TextView title_tv;
    TextView tv_yingsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the superclass's creation work falls inside
        // the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_about_we);

        // The layout must be set before inject, because the injector finds each view by id within
        // it.
        ButterKnife.inject(this);
        title_tv.setText("关于我们");
        // If the package lookup fails, getVerName returns an empty string and the label ends at
        // the colon.
        banben_tv.setText("当前版本:"+getVerName(this));
        //用户协议 和隐私协议
        SpannableStringBuilder style=new SpannableStringBuilder("《用户协议》|《隐私政策》");

        //设置部分文字点击事件

        ClickableSpan clickableSpan = new ClickableSpan()

        {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent=new Intent(AboutWeActivity.this,AgreementActivity.class);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        // In the 13-character string, indices 0 to 5 hold the first bracketed title, so the
        // exclusive end index 6 makes exactly that title clickable.
        style.setSpan(clickableSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lable2)),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lable2)),0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //添加部分可点击的设置
        tv_yingsi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_yingsi.setText(style);
        ClickableSpan clickableSpan2 = new ClickableSpan()

        {
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                Intent intent=new Intent(AboutWeActivity.this,AgreementActivity.class);
                // The isying extra is what separates this launch from the first link's, which
                // starts the same activity without it.
                intent.putExtra("isying",true);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        // Indices 7 to 12 hold the second bracketed title, ending at the string length of 13;
        // index 6 is the separator bar, which stays unclickable.
        style.setSpan(clickableSpan2, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan cSpan = new ForegroundColorSpan(getResources().getColor(
                R.color.lable2));
        // This colour span starts at 6, so the separator bar is coloured along with the second
        // title.
        style.setSpan(cSpan, 6, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set again after the second pair of spans is added, so the view shows the
        // builder with both links.
        tv_yingsi.setText(style);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the back arrow is handled; a tap on any other view falls through and just closes
        // the instrumentation bracket.
        switch (view.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int viewId) {

    }
    /**
     * 获取当前版本号
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    protected void setListener() {

    }

}
