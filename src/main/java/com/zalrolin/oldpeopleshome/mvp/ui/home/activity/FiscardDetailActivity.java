/*
 * Shows one card's details. initViews inflates and binds the views, creates a CommentPresenter,
 * reads money_card_id from the launching intent, configures the WebView and asks the presenter for
 * that card's info. The reply arrives in Success as a JSON string. When its errcode is 200 and the
 * request code is 294, the data is parsed as FiscardDetail: its intro is rendered in the WebView,
 * and the name, price and validity years fill the text views. Any other reply leaves the screen
 * unchanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity;

import android.os.Bundle;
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
import com.zalrolin.oldpeopleshome.mvp.presen.comment.CommentContract;
import com.zalrolin.oldpeopleshome.mvp.presen.comment.CommentPresenter;
import com.zalrolin.oldpeopleshome.utils.SystemManager;

/**
 * @Description: 金融卡详情
 */
public class FiscardDetailActivity extends BaseActivity<CommentContract.Presenter> implements CommentContract.View {
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView name_tv;
    TextView price_tv;
    TextView can_use_time_tv;
    WebView mWebView;

    /**
     * Holds the last parsed detail and is assigned only in Success.
     */
    private FiscardDetail mFiscardDetail;
    /**
     * Null when the launching intent has no money_card_id extra; it is passed to the presenter
     * unchanged.
     */
    private String money_card_id;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fiscard_detail);
        ButterKnife.inject(this);
        // The presenter is not stored here. mPresenter is assigned only in setPresenter, so
        // initData relies on that call having happened by the time it runs.
        new CommentPresenter(this);
        title_tv.setText("金融卡详情");

        money_card_id = getIntent().getStringExtra("money_card_id");

        // JavaScript and file access are turned on for the intro HTML, and the built-in zoom
        // controls are turned off.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // The request is sent last, after the WebView settings are in place, so they already apply
        // when Success loads content.
        initData();
    }

    private void initData() {
        mPresenter.get_money_card_info(money_card_id,"1");
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.finish_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        // The only assignment of mPresenter in this class; initData dereferences it.
        mPresenter = presenter;
    }

    @Override
    public void Success(String t, int requestCode) {
        // Parses in two stages: first the envelope, then its data string as FiscardDetail. For
        // example, errcode 200 with request code 294 fills the views, while errcode 200 with any
        // other code, or any non-200 errcode, does nothing.
        ResultString resultString = JSON.parseObject(t, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (requestCode == 294) {
                mFiscardDetail = JSON.parseObject(resultString.getData(), FiscardDetail.class);
                // The intro passes through SystemManager.updateWebViewContent and is then loaded
                // as UTF-8 HTML with no base URL.
                String newContent = SystemManager.updateWebViewContent(this,mFiscardDetail.getIntro(), false, true);
                mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
                name_tv.setText("金融卡名称:"+mFiscardDetail.getName());
                price_tv.setText("价格:"+mFiscardDetail.getPrice());
                // The limit is followed by the year suffix, so a limit of 3 shows 使用期限:3年.
                can_use_time_tv.setText("使用期限:"+mFiscardDetail.getLimit()+"年");
            }
        }
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work is measured, and
        // the override pairs below follow the same begin/super/end order.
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
        // As in onStart, the state monitor is told before super; onStop has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
