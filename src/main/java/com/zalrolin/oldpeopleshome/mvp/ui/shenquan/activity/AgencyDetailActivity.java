/*
 * Shows an agency's details: contact, phone, room count, price range and address come from an
 * OldHomeRoomDetail passed in the intent, and an HTML introduction is fetched through the
 * presenter. initViews inflates and injects the views, creates a RoomsDetailPresenter, reads the
 * detail, requests the introduction and fills the text fields. The reply comes back through
 * Success, which, for type 214 with errcode 200, takes hos_introduce from the data JSON and loads
 * it into the WebView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.utils.SystemManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AgencyDetailActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView oldhome_hos_contact_tv;
    TextView oldhome_hos_moblie_tv;
    TextView room_amount_tv;
    TextView oldhome_price_tv;
    TextView address_tv;
    WebView webView;

    /**
     * Must arrive as the "OldHomeRoomDetail" extra; initData and the text fields dereference it
     * without a null check.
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
        setContentView(R.layout.activity_agency_detail_layout);
        ButterKnife.inject(this);
        // The new instance isn't kept; mPresenter is assigned only in setPresenter, and initData
        // relies on it being set by then.
        new RoomsDetailPresenter(this);
        // Read before initData, which needs the hospice id.
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        title_tv.setText("机构简介");
        initData();
        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        oldhome_hos_contact_tv.setText(oldHomeRoomDetail.getHos_contact());
        oldhome_hos_moblie_tv.setText(oldHomeRoomDetail.getHos_moblie());
        // Concatenating with "" turns a numeric count into text, so setText shows it rather than
        // treating the number as a resource id.
        room_amount_tv.setText(oldHomeRoomDetail.getRoom_amount()+"");
        // Example: lower 2000 and upper 3500 display as "¥2000~3500".
        oldhome_price_tv.setText("¥"+oldHomeRoomDetail.getPrice_lower()+"~"+oldHomeRoomDetail.getPrice_upper());
        address_tv.setText(oldHomeRoomDetail.getAddress_info());
    }

    @Override
    protected void setListener() {

    }
    private void initData() {
        mPresenter.hospiceIntro(oldHomeRoomDetail.getHospice_id());
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only title_back_tv finishes the screen; any other id falls through to the exit call.
        switch (v.getId()){
            case R.id.title_back_tv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Any errcode other than 200 is ignored, leaving the WebView empty.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type == 214){
                try {
                    // The data field is itself a JSON string. getString throws if hos_introduce is
                    // absent; the catch only logs, so the page stays blank.
                    JSONObject object = new JSONObject(resultString.getData());
                    String intro = object.getString("hos_introduce");
                    if (!TextUtils.isEmpty(intro)) {
                        // An empty introduction skips loading. Otherwise the text is passed
                        // through updateWebViewContent and loaded as UTF-8 HTML with no base URL.
                        String content = SystemManager.updateWebViewContent(AgencyDetailActivity.this, intro, false, true);
                        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed request does nothing, leaving the introduction empty.
     */
    @Override
    public void Faild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded before super handles it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides wrap their super calls with NBS begin/end hooks to time each
        // phase.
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
