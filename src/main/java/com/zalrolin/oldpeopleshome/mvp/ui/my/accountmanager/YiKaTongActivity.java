/*
 * Shows a static information page for the card. onCreate sets the layout, looks up the back arrow
 * and the title by id, sets the title text and makes the back arrow close the activity. The
 * remaining overrides only report key presses and lifecycle steps to the instrumentation agent
 * around the matching super calls, so the page holds no state beyond its two views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;

public class YiKaTongActivity extends AppCompatActivity {
    ImageView title_back_iv;
    TextView title_tv;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout has to be set before findViewById, or both lookups would return null and the
        // setText call below would fail.
        setContentView(R.layout.activity_yi_ka_tong);
        title_back_iv = (ImageView) this.findViewById(R.id.title_back_iv);
        title_tv = (TextView) this.findViewById(R.id.title_tv);
        title_tv.setText("盛泉一卡通");
        title_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The qualified this is needed because inside the listener this refers to the
                // anonymous listener, not the activity.
                YiKaTongActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The create-end mark is placed after all setup, so the traced span includes inflating the
        // layout and wiring the views.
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
        // Start is reported to the state monitor before super.onStart, and the start-end mark
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop is reported before super.onStop runs, and no end mark follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
