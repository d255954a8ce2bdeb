/*
 * Shows one teacher's profile passed in through the launching Intent: head image, rank, name and
 * HTML description. initViews reads the headImg, duty, name and content extras, fills the bound
 * views and turns the duty code into a rank label. There is no presenter or network request; the
 * only actions are going back and opening the customer service centre.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CustomerServiceCentreActivity;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

/**
 * 花名册教师风采
 */
public class TeacherDemeanourActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    TextView title_tv;
    CircleImageView headImg_civ;
    TextView duty_tv;
    TextView name_tv;
    WebView content_tv;
    ImageView Customer_service_iv;
    private Activity mContent = this;
    /**
     * Filled once from the Intent extras in initViews; any of them is null if the launcher did not
     * supply it.
     */
    private String headImg, name, content;
    private int duty = 0;

    /**
     * Starts NBS tracing before super.onCreate and marks the end after it, so the trace covers the
     * base activity's creation work.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_teacher_demeanour);
        ButterKnife.inject(this);
        title_tv.setText("讲师风采");
        headImg = getIntent().getStringExtra("headImg");
        // A missing duty extra yields 0, which matches no case in the switch below.
        duty = getIntent().getIntExtra("duty", 0);
        name = getIntent().getStringExtra("name");
        content = getIntent().getStringExtra("content");
        RequestOptions options = new RequestOptions();
        // load_error is the placeholder shown in the round head image while the picture loads.
        options.placeholder(R.drawable.load_error);
        Glide.with(mContent).load(headImg).apply(options).into(headImg_civ);
        // Codes 1 to 5 map to ranks from 正高级讲师 down to 三级讲师; any other value, including the
        // default 0, leaves duty_tv with its layout text.
        switch (duty) {
            case 1:
                duty_tv.setText("正高级讲师");
                break;
            case 2:
                duty_tv.setText("高级讲师");
                break;
            case 3:
                duty_tv.setText("一级讲师");
                break;
            case 4:
                duty_tv.setText("二级讲师");
                break;
            case 5:
                duty_tv.setText("三级讲师");
                break;
        }
        name_tv.setText(name);
        // The description goes through Utils.getNewContent and is rendered as UTF-8 HTML with no
        // base URL.
        content_tv.loadDataWithBaseURL(null, Utils.getNewContent(content), "text/html", "UTF-8", null);
    }

    @Override
    protected void setListener() {
        // Both views register the activity as their listener, and their ids are matched in
        // onClick(int).
        title_back_iv.setOnClickListener(this);
        Customer_service_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(TeacherDemeanourActivity.this, CustomerServiceCentreActivity.class));
                break;
        }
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

    /**
     * This screen uses no presenter, so nothing is stored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
