/*
 * Shows an agreement or introduction text in a WebView, with the title and the content request
 * picked from boolean Intent extras. initViews binds the views, creates the presenter and sends
 * one request. The presenter answers through Success, which parses the ResultString wrapper and,
 * only for errcode 200, builds HTML from the data and loads it into mWebView according to
 * typeCode. The lifecycle and key overrides wrap the base calls in NBS instrumentation hooks, and
 * back_tv closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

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
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementActivity extends BaseActivity<CommentContract.Presenter> implements CommentContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * Set by AgreementActivity$$ViewInjector.inject and cleared by its reset, so these views are
     * usable only between those two calls.
     */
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
        setContentView(R.layout.activity_agreement);
        // Must run after setContentView, because the injector looks up title_tv and mWebView in
        // the inflated layout and fails on a missing required view.
        ButterKnife.inject(this);
        // The branches below call mPresenter, so they rely on this construction reaching
        // setPresenter.
        new CommentPresenter(this);
        // Extras are checked in a fixed order and the first true flag wins; with none set, the
        // screen falls back to the user agreement and config type "15". For example, isGov_grade
        // plus isgrade requests type "25", while isGov_grade alone fetches the intro for the
        // gov_id extra with the stored access token.
        if(getIntent().getBooleanExtra("isGov_grade",false)){
            if(getIntent().getBooleanExtra("isgrade",false)){
                title_tv.setText("示例评分简介");
                initData("25");
            }else{
                title_tv.setText("政府评级简介");
                String id = getIntent().getStringExtra("gov_id");
                mPresenter.get_gov_intro(id,SPUtils.get(this,"access_token","").toString());
            }
        }else if(getIntent().getBooleanExtra("isCheck_in",false)){
            title_tv.setText("入住协议");
            initData("16");
        }else if(getIntent().getBooleanExtra("isying",false)){
            title_tv.setText("隐私政策");
            initData("31");
        }else if(getIntent().getBooleanExtra("Membership_Card_Description",false)){
            title_tv.setText("会员卡说明");
            //调用接口
            mPresenter.instructions();
        }else{
            title_tv.setText("用户协议");
            initData("15");
        }
    }

    @Override
    protected void setListener() {

    }
    /**
     * Requests config text of the given type only when a network is connected. Otherwise it just
     * shows a toast and the WebView stays empty.
     */
    private void initData(String type){//获取不同的协议类型,请求接口
        if(NetworkHelper.isNetworkConnected(this)) {
            mPresenter.get_config(type);
        }else{
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    @Override
    protected void onClick(int id) {

    }

    /**
     * Click target for back_tv as wired by the injector; the enter and exit calls bracket the
     * whole switch.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void setPresenter(CommentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
    @Override
    public void Success(String json, int typeCode) {
        ResultString rp = JSON.parseObject(json,ResultString.class);
        if(rp.getErrcode() == 200) {
            switch (typeCode) {
                case 295://会员卡说明
                    MemberCardIntro memberCardIntro = JSON.parseObject(rp.getData(),MemberCardIntro.class);
                    String html = SystemManager.getHtmlData(memberCardIntro.getValue());
                    mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    break;
                case 5019://系统配置
                    try {
                        JSONObject object = new JSONObject(rp.getData());
                        String intro = object.getString("intro");
                        String newContent = SystemManager.updateWebViewContent(AgreementActivity.this,intro, false, true);
                        mWebView.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                    break;

                case 8004://政府评级简介
                    String html2 = SystemManager.getHtmlData(rp.getData());
                    mWebView.loadDataWithBaseURL(null, html2, "text/html", "UTF-8", null);
                    break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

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

}
