/*
 * Shows an entry screen whose back bar closes it and whose three images each open
 * HealthManagementActivity on a given tab. Clicks arrive through onClick(View), which the
 * generated injector binds during ButterKnife.inject in initViews. Page visits are reported to
 * Umeng analytics in onResume and onPause. The other lifecycle overrides wrap their super calls
 * with tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class HealthManagerLoadingActivity2 extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_health_manager_loading2);
        ButterKnife.inject(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int vaildId) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The "type" extra picks the starting tab in HealthManagementActivity: img_iv1 gives 1
        // (manager), img_iv2 gives 2 (DNA), img_iv3 gives 3 (file); no button here opens chat (0).
        switch (v.getId()) {
            case R.id.title_back_ll:
                // finish() closes this screen and returns to whatever started it.
                finish();
                break;
            case R.id.img_iv1:
                startActivity(new Intent(HealthManagerLoadingActivity2.this,HealthManagementActivity.class).putExtra("type",1));
                break;

            case R.id.img_iv2:
                startActivity(new Intent(HealthManagerLoadingActivity2.this,HealthManagementActivity.class).putExtra("type",2));
                break;
            case R.id.img_iv3:
                startActivity(new Intent(HealthManagerLoadingActivity2.this,HealthManagementActivity.class).putExtra("type",3));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // onPageStart and onPageEnd use the same page name, so each resume is paired with the
        // pause that follows it.
        MobclickAgent.onPageStart("HealthManagerLoadingActivity2");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onPause() {
        // The page end is reported after super.onPause, mirroring onResume, where the start is
        // reported after super.onResume.
        super.onPause();
        MobclickAgent.onPageEnd("HealthManagerLoadingActivity2");
        MobclickAgent.onPause(this);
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
