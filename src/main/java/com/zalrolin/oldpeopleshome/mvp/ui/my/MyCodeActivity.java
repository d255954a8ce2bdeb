/*
 * Shows the user's QR code: after setting its layout, it encodes the stored mobile value into a
 * bitmap and puts it in the image view. The back button, bound by the injector, finishes the
 * activity. The remaining lifecycle overrides place tracing hooks around their super calls, with
 * begin marks before and end marks after, so the measured span covers the framework work.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyCodeActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView code_iv;

    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_code);
        // Injection has to follow setContentView because the injector looks the views up inside
        // the layout that was just set.
        ButterKnife.inject(this);
        title_tv.setText("我的二维码");
        // The mobile value read from SPUtils is turned into text and encoded as a 400 by 400 pixel
        // image with no logo overlay, which is what the null last argument means.
        mBitmap = CodeUtils.createImage(SPUtils.get(this, "mobile", "").toString(), 400, 400, null);
        code_iv.setImageBitmap(mBitmap);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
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
