/*
 * Shows one gene-test package, fetched by the exam_id intent extra, and lets the user go on to
 * book it. initViews binds views, attaches the presenter and calls initData, which requests the
 * detail when a network is available. Success with key 301 stores the parsed item and fills the
 * image, title, HTML description and price. Tapping commit opens the booking screen with that
 * item. Result code 506, whether from that screen or from the server, is passed back to this
 * screen's caller as it closes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 基因体检详情
 */

public class DNAPhysicalDetailActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    WebView mWebView;
    PorterShapeImageView bg_img_iv;
    TextView name_tv;
    TextView price_tv;
    /**
     * Null when the starting intent has no exam_id extra; it is passed to examinationDetail as is.
     */
    String exam_id;
    /**
     * Set only by a successful key 301 response; until then the commit tap does nothing.
     */
    private DNAPhysicalExaminationItem examinationItem;

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_dnaphysical_detail);
        ButterKnife.inject(this);
        new DNAPhysicalExaminationPresenter(this);
        title_tv.setText("基因体检");
        exam_id = getIntent().getStringExtra("exam_id");
        initData();
    }

    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // No loading indicator is shown here, and finishLoad is empty.
            mPresenter.examinationDetail(exam_id);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void onClick(int position) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.left_layout://返回
                finish();
                break;
            case R.id.commit_tv://预约体检
                // The item must be Serializable or Parcelable for this putExtra overload. The
                // booking screen's result is handled in onActivityResult regardless of request
                // code.
                if (examinationItem != null)
                    startActivityForResult(new Intent(this, SubscribeDNAPhysicalActivity.class).putExtra("DNAPhysicalExaminationItem", examinationItem), 506);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int key) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (key) {
                case 301://详情
                    // Stored before the views are filled so the commit tap can forward it to the
                    // booking screen.
                    examinationItem = JSON.parseObject(resultString.getData(), DNAPhysicalExaminationItem.class);

                    RequestOptions options = new RequestOptions();
                    // The load_error drawable is shown while the image loads.
                    options.placeholder(R.drawable.load_error);
                    Glide.with(this).load(examinationItem.getExam_img()).apply(options).into(bg_img_iv);
                    name_tv.setText(examinationItem.getExam_title());
                    // The raw exam content is passed through SystemManager.updateWebViewContent
                    // and loaded with a null base URL, so the WebView uses about:blank as its
                    // base.
                    String detailHtml = SystemManager.updateWebViewContent(this, examinationItem.getExam_content(), false, true);
                    mWebView.loadDataWithBaseURL(null, detailHtml, "text/html", "UTF-8", null);
                    price_tv.setText(examinationItem.getExam_price());
                    break;
            }
        } else if (resultString.getErrcode() == 506) {
            ToastUtils.showMsg(resultString.getMsg());
            setResult(506, new Intent());
            finish();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request whose result is 506 forwards 506 to this screen's caller and closes it;
        // other results leave the screen open.
        if (resultCode == 506) {
            setResult(506, new Intent());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the overrides below bracket each super call
        // with NBS hooks.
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
