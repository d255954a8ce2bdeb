/*
 * Shows the full list of a room's supporting facilities in a grid. initViews inflates the layout,
 * binds the views through ButterKnife, creates a RoomsDetailPresenter and fills the grid from the
 * OldHomeRoomDetail passed in the launching intent. The presenter callbacks are empty because
 * nothing is loaded here. The only interaction is the back button, which finishes the activity.
 * The lifecycle overrides place NBS tracing calls before and after each super call.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldHomeDetailAncillaryFacilityAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;

/**
 * 查看更多配套设施
 */

public class AllRoomSupportActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    GridView ancillary_facility_gv;
    /**
     * Read from the "OldHomeRoomDetail" extra in initViews; only its support info is used.
     */
    OldHomeRoomDetail oldHomeRoomDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_room_support);
        // Must come after setContentView, because injection looks up title_tv,
        // ancillary_facility_gv and back_img_btn in the inflated layout.
        ButterKnife.inject(this);
        // The new instance is not stored here; mPresenter is assigned only through setPresenter.
        new RoomsDetailPresenter(this);
        title_tv.setText("配套设施");
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        // Precondition: the launching intent must carry the OldHomeRoomDetail extra, since
        // getSupport_info is called on it directly.
        ancillary_facility_gv.setAdapter(new OldHomeDetailAncillaryFacilityAdapter(this,oldHomeRoomDetail.getSupport_info()));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void Success(String result, int type) {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only back_img_btn is handled; any other id just passes through the NBS enter and exit
        // pair.
        if (v.getId() == R.id.back_img_btn) {
            finish();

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
