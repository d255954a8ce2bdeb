/*
 * Shows the feature labels of a care home as a list. initViews takes an OldHomeRoomDetail from the
 * Intent and, if it is present, passes its getLabel_info() to a MoreFeatureListAdapter set on
 * feature_list. The only user action is the back button, which finishes the activity. The other
 * lifecycle overrides only add NBS timing calls around the superclass behaviour.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.MoreFeatureListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;

import java.util.ArrayList;
import java.util.List;

public class OldHomeMoreFeatureActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private so the view injector in the same package can assign them.
     */
    TextView title_tv;
    ListView feature_list;
    OldHomeRoomDetail oldHomeRoomDetail;
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_old_home_more_feature);
        // Must follow setContentView, so title_tv and feature_list exist before they are used.
        ButterKnife.inject(this);
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");

        title_tv.setText("特色");
        // Without the extra, the title still shows, but no adapter is set and the list stays
        // empty.
        if (oldHomeRoomDetail != null) {
            MoreFeatureListAdapter adapter = new MoreFeatureListAdapter(OldHomeMoreFeatureActivity.this, oldHomeRoomDetail.getLabel_info());
            feature_list.setAdapter(adapter);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }


    @Override
    public void onClick(View v) {
        // Only comeback_img is wired to this method, by the view injector.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.comeback_img:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
}
