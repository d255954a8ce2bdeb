/*
 * Shows the membership card introduction. After binding its views, it asks the presenter for
 * config "14", and when a reply of type 295 succeeds it renders that reply's value as HTML in a
 * WebView. Without a connection only a toast appears, and nothing is requested or retried. Non-200
 * replies, other reply types and failures are ignored, so the WebView stays empty in those cases.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MemberCardIntro;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

/**
 * 会员卡介绍
 */
public class VIPCardPresentationActivity extends BaseActivity<CommentContract.Presenter> implements CommentContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vipcard_presentation);
        // Binding must follow setContentView and come before the title_tv use and the request
        // below.
        ButterKnife.inject(this);
        // Built before initData because the request goes through mPresenter, which this class
        // assigns only in setPresenter.
        new CommentPresenter(this);
            title_tv.setText("会员卡介绍");
        initData();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this) ) {
            mPresenter.get_config("14");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only back has a listener, so back is the only id handled here, and it closes the screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString= JSON.parseObject(result, ResultString.class);
        // Non-200 replies are dropped without any message to the user.
        if (resultString.getErrcode()==200){
            switch (type) {
                case 295:
                    // data is a JSON object parsed into MemberCardIntro; its value goes through
                    // SystemManager.updateWebViewContent before it is loaded.
                    MemberCardIntro memberCardIntro= JSON.parseObject(resultString.getData(), MemberCardIntro.class);
                    String data = SystemManager.updateWebViewContent(this,memberCardIntro.getValue(), false, true);// 将数据更新到html中
                    // With a null base URL, relative references in the content resolve against
                    // about:blank.
                    mWebView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);//显示
                    break;
            }
        }
    }

    /**
     * Failure has nothing to undo, because this screen keeps no paging or loading state.
     */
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then falls through to normal key handling.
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
        // Start and stop notify the application state monitor before calling the superclass.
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
    protected void setListener() {
    }
}
