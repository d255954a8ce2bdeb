/*
 * Shows the screen reached after a visit booking succeeds and lets the user leave it. Back simply
 * finishes. The home button reads saveChoiseType from preferences, with 1 as the default, and
 * opens NewHomeActivity for 1 or MainTowActivity for 2 with FLAG_ACTIVITY_CLEAR_TOP before
 * finishing. It implements the booking view contract, but its Success, Faild, finishLoad and
 * setPresenter bodies are empty, so presenter replies change nothing here. The remaining overrides
 * wrap the standard lifecycle calls with tracing hooks.
 */
package com.zalrolin.oldpeopleshome.ui.org;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityBookVisitSuccessBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.BookVisitContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.BookVisitPresenter;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

/**
 * 预约参观成功
 */
public class BookVisitSuccessActivity extends BaseActivity<BookVisitContract.Presenter> implements BookVisitContract.View{

    public NBSTraceUnit _nbs_trace;
    /**
     * Set in initViews; onClick relies on it having been bound there, since the listeners are
     * attached through its views.
     */
    private ActivityBookVisitSuccessBinding binding;

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FAFFF8)//设置状态栏颜色
                .statusBarDarkFont(true)  //设置状态栏暗色字体
                .fitsSystemWindows(true)//解决状态栏与布局顶部重叠的论题
                .init();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_visit_success);
        // setPresenter here is empty, so this presenter is never stored in mPresenter and no
        // request is sent from this screen.
        new BookVisitPresenter(this);
        binding.backIv.setOnClickListener(this);
        binding.ivGoBackHome.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_go_back_home:
                Intent intent = null;
                // The stored home choice is read with 1 as its default and cast to int; 1 opens
                // the new home screen and 2 the other main screen.
                int saveChoiseType = (int) SPUtils.get(this, "saveChoiseType", "saveChoiseType",1);
                if (saveChoiseType == 1) {
                    intent = new Intent(this, NewHomeActivity.class);
                } else if (saveChoiseType == 2) {
                    intent = new Intent(this, MainTowActivity.class);
                }
                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above the target when it is
                // already in the task, so the booking screens are not left behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Finishing here keeps this screen out of the back stack once the home screen
                // opens.
                finish();
                break;
        }
    }

    @Override
    public void Success(String result,int type) {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(BookVisitContract.Presenter presenter) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
}
