/*
 * Shows one membership card's details, fetched through the presenter, and starts an order for it.
 * initViews reads the card id and type from the launching intent and requests either the
 * hospice-institution detail or the house-card detail. Success parses every reply as a
 * ResultString and branches on the what code. A detail reply fills the views through setViewData.
 * A submit reply opens the payment screen with the order number and the loaded detail. card_type,
 * card_id and vipCarDetail are the state shared between these steps.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.content.Intent;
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
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.VIPCarDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.VIPCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 会员卡详情页
 */
public class VIPCarDetailActivity extends BaseActivity<VIPCarManagerContract.Presenter> implements VIPCarManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * Set in initViews and used for three things. A value of 1 selects the hospice request and the
     * institution labels; any other value selects the house ones. It is also sent on submit.
     */
    private int card_type;//会员卡类型
    private String card_id;//会员卡id
    TextView title_tv;
    TextView name_tv;
    WebView mWebView;
    TextView have_date_tv;
    TextView count_money_tv;
    TextView useType_tv;
    TextView useName_tv;
    TextView useType2_tv;
    TextView total_result_tv;
    /**
     * Stays null until a detail reply parses. It is then handed to the payment screen.
     */
    private VIPCarDetail vipCarDetail;
    VIPCarItem vipCarItem;

    /**
     * Tracing starts before super.onCreate and the create-end mark follows it, so the traced span
     * covers the base activity's setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vipcar_detail);
        // Injection must follow setContentView, because the required views are looked up in that
        // layout.
        ButterKnife.inject(this);
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter.
        new VIPCarPresenter(this);
        title_tv.setText("会员卡详情");
        // With a VIPCarItem extra, the id and type come from the item. Otherwise they come from
        // the separate card_id and card_type extras.
        vipCarItem = (VIPCarItem) getIntent().getSerializableExtra("VIPCarItem");
        if (vipCarItem != null) {
            card_type = vipCarItem.getType();
            card_id = vipCarItem.getCard_id();
            if (vipCarItem.getType() == 1) {
                hospiceCardDetail();//临终关怀机构会员卡详情
            } else {
                houseCardDetail();//孝亲家园类型会员卡详情
            }
        }else {
            card_id = getIntent().getStringExtra("card_id");
            // A missing extra yields -1. Only 9 maps to type 1. For example, 9 leads to the
            // hospice detail, while 5 or -1 become type 2 and lead to the house detail.
            int t =getIntent().getIntExtra("card_type",-1);
            if (t==9){
                card_type = 1;
            }else {
                card_type = 2;
            }
            if (card_type == 1) {
                hospiceCardDetail();//临终关怀机构会员卡详情
            } else {
                houseCardDetail();//孝亲家园类型会员卡详情
            }
        }
    }

    @Override
    protected void setListener() {

    }

    private void hospiceCardDetail() {
        // When offline, no request is sent; the user gets a toast and the views stay unfilled.
        if (NetworkHelper.isNetworkConnected(this)) {//网络可用
            mPresenter.hospiceCardDetail(card_id);//临终关怀机构会员卡详情
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void houseCardDetail() {
        if (NetworkHelper.isNetworkConnected(this)) {//网络可用
            mPresenter.houseCardDetail(card_id);//孝亲家园类型会员卡详情
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // An empty stored user_id counts as logged out, so the login screen opens instead
                // of submitting.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    Intent intentLogin = new Intent(VIPCarDetailActivity.this, PhoneLoginActivity.class);
                    startActivity(intentLogin);
                } else {
                    submitCard();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void submitCard() {
        if (NetworkHelper.isNetworkConnected(this)) {//网络可用
            // card_type goes out as text; for example, 1 becomes "1".
            mPresenter.submitCard(VIPCarDetailActivity.this, SPUtils.get(this, "access_token", "").toString(),//访问标识符 token
                    card_id,//关联的卡片id
                    card_type + "");//关联的卡片类型
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void setPresenter(VIPCarManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int what) {
        // errcode 200 means success, and what tells which request this reply answers.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (what) {
                // The reply's data is the order number. It is passed to the payment screen along
                // with the detail and card type held at that moment.
                case 0x120://提交后获得订单号
                    startActivity(new Intent(VIPCarDetailActivity.this, PayVipCarActivity.class)
                            .putExtra("orderNumber", resultString.getData())//订单号
                            .putExtra("VIPCarDetail", vipCarDetail)//数据内容
                            .putExtra("type", card_type));//卡的类型
                    break;
                // Both detail codes are handled the same way. The views are filled only when the
                // data parses to a non-null object.
                case 0x11e://获取卡片详细信息
                    vipCarDetail = JSON.parseObject(resultString.getData(), VIPCarDetail.class);
                    if (vipCarDetail != null) {
                        setViewData();
                    }
                    break;
                case 0x11f://获取卡片详细信息
                    vipCarDetail = JSON.parseObject(resultString.getData(), VIPCarDetail.class);
                    if (vipCarDetail != null) {
                        setViewData();
                    }
                    break;
            }
        } else {
            // Code 303 opens the re-login screen and closes this one, while 506 only closes it.
            // Neither branch returns early, so the server message is toasted for every non-200
            // code.
            if (resultString.getErrcode()==303) {
                Intent otherLoginAct =new Intent(this, OtherLoginActivity.class);
                startActivity(otherLoginAct);
                finish();
            }
            if (resultString.getErrcode()==506) {
                finish();
            }

            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    private void setViewData() {
        name_tv.setText(vipCarDetail.getCard_name());
        // The introduction HTML is prepared by SystemManager and then loaded as UTF-8 text/html
        // with a null base URL.
        String text = SystemManager.updateWebViewContent(this, vipCarDetail.getIntroduce(), false, true);
        mWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
        // Counts get a unit suffix; for example, 30 validity days shows as 30天.
        have_date_tv.setText(vipCarDetail.getValidity_days() + "天");
        count_money_tv.setText(vipCarDetail.getPrice());
        // The same four rows change meaning by card type. Type 1 shows the institution and usable
        // days; other types show the service type and the original price in yuan.
        if (card_type == 1) {//机构卡
            useType_tv.setText("适用机构:");
            useType2_tv.setText("可使用天数:");
            total_result_tv.setText(vipCarDetail.getTotal_days()+"天");
            useName_tv.setText(vipCarDetail.getHospice_id());
        } else {
            useType_tv.setText("适用服务类型:");
            useType2_tv.setText("原价:");
            total_result_tv.setText(vipCarDetail.getTotal_money()+"元");
            useName_tv.setText(vipCarDetail.getH_sever_id());
        }
    }

    /**
     * Empty, so a failed request leaves this screen unchanged.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * This and the lifecycle overrides below report to the instrumentation around the super call,
     * leaving the base behaviour as it is.
     */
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
