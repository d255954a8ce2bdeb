/*
 * Shows one card transfer record, received through the intent under the key "consumeRecord". It
 * fetches the transfer details through the presenter, and Success redraws the screen according to
 * the record's status. The buttons open the pay screen, close the screen, or ask the presenter to
 * cancel the transfer. A cancel that succeeds posts a tagged EventBus message and finishes the
 * screen. EventBus registration in initViews is paired with unregistration in onDestroy, and the
 * lifecycle overrides wrap their super calls in NBS hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseNewActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;

import org.simple.eventbus.EventBus;

/**
 * 消费记录支付
 */

public class ConsumptionRecordPayDetailsActivity extends BaseNewActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;




    TextView tv_pay_title;
    TextView tv_pay_content;
    TextView tv_transfer_party;    //划出
    TextView tv_beneficiary;    //划进
    TextView tv_amount;                //金额
    TextView tv_handling_fee;        //手续费
    TextView tv_remark;                //备注
    TextView tv_succeed_time;        //成功时间
    ImageView img_pay;                //状态图片
    ConstraintLayout cl_time;
    RTextView pay_immediately;
    RTextView cancel_transfer;


    //bean
    private ConsumeRecord consumeRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the time taken by the base class's setup is
        // included in the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_consumption_record_pay_details);
        ButterKnife.inject(this);
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
        // mPresenter is assigned only in setPresenter, and get_details below uses it, so it must
        // be set by the time this constructor returns.
        new AccountManagerPresenter(this);
        // The extra must be present, because get_details and both action buttons call
        // getCard_transfer_id on this field.
        consumeRecord = (ConsumeRecord) getIntent().getSerializableExtra("consumeRecord");
        title_tv.setText("示例内部一卡通");
        init_view();
        get_details();

    }
    @Override
    public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * A request is sent only when the network is connected. Otherwise only a toast appears, and
     * the screen keeps its layout defaults until the activity is opened again.
     */
    private void get_details() {
        if (NetworkHelper.isNetworkConnected(ConsumptionRecordPayDetailsActivity.this)) {
            mPresenter.transfer_details(consumeRecord.getCard_transfer_id());

        } else {
            ToastUtil.TextToast(ConsumptionRecordPayDetailsActivity.this, "请检查网络连接");
        }

    }


    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pay_immediately:
                // The branch is picked by the button's current text. Status 0 sets the pay-now
                // label, which opens the pay screen with the same record, and status 1 sets a back
                // label, so a tap just finishes.
                if (TextUtils.equals(pay_immediately.getText(), "立即支付")) {
                    startActivity(new Intent(ConsumptionRecordPayDetailsActivity.this, ConsumptionRecordPayActivity.class).putExtra("consumeRecord", consumeRecord));
                } else {
                    finish();
                }

                break;
            case R.id.cancel_transfer:
                // The transfer id comes from the record in the intent. A successful reply arrives
                // in Success and takes the cancel branch, which closes the screen.
                mPresenter.cancelTransfer(consumeRecord.getCard_transfer_id());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String success, int code) {
        // A response is handled only when fastjson parses it with errcode 200. Any other errcode
        // is dropped with no message and no change to the views.
        ResultString resultString = JSON.parseObject(success, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (code) {
                // 转账详情
                case 6015:
                    Gson gson = new Gson();
                    String json = resultString.getData();
                    // gson is always a Gson, so the instrumented fromJson branch is the one taken.
                    // The result is a local that shadows the field, so the buttons keep using the
                    // record from the intent.
                    ConsumeRecord consumeRecord = (ConsumeRecord) (!(gson instanceof Gson)
                            ? gson.fromJson(json, ConsumeRecord.class)
                            : NBSGsonInstrumentation.fromJson((Gson) gson, json, ConsumeRecord.class));
                    if (consumeRecord.getStatus() == 1) {
                        tv_pay_content.setVisibility(View.GONE);
                        cl_time.setVisibility(View.VISIBLE);
                        cancel_transfer.setVisibility(View.GONE);
                        GlideUtils.loadGlideImage(ConsumptionRecordPayDetailsActivity.this, R.mipmap.tijiaocg, img_pay);
                        tv_pay_title.setText(consumeRecord.getType() == 2 ? "收到转账" : "转账成功");
                        pay_immediately.setText("返回");
                        // pay_time is multiplied by 1000 to turn seconds into milliseconds, so 90
                        // becomes 90000 ms, which is formatted in the device's default time zone.
                        tv_succeed_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(consumeRecord.getPay_time() * 1000L));
                    } else if (consumeRecord.getStatus() == 0) {
                        tv_pay_content.setVisibility(View.VISIBLE);
                        cl_time.setVisibility(View.GONE);
                        cancel_transfer.setVisibility(View.VISIBLE);
                        GlideUtils.loadGlideImage(ConsumptionRecordPayDetailsActivity.this, R.mipmap.tijiao_zhong, img_pay);
                        tv_pay_title.setText("手续费待支付");
                        pay_immediately.setText("立即支付");

                    } else if (consumeRecord.getStatus() == 2) {
                        pay_immediately.setVisibility(View.GONE);
                        cl_time.setVisibility(View.GONE);
                        cancel_transfer.setVisibility(View.GONE);
                        tv_pay_content.setVisibility(View.GONE);
                        tv_pay_title.setText("已取消支付");
                    }

                    // The party, amount, fee and remark fields are filled for every status,
                    // including values not matched above.
                    tv_transfer_party.setText(consumeRecord.getMobile());
                    tv_beneficiary.setText(consumeRecord.getPhone());
                    tv_amount.setText(consumeRecord.getAmount());
                    // The fee gets the currency suffix by string concatenation, so a charge of 2
                    // shows as "2元".
                    tv_handling_fee.setText(consumeRecord.getService_charge() + "元");
                    tv_remark.setText(consumeRecord.getRemarks());
                    break;
                // 取消转账
                case 6016:
                    ToastUtils.showMsg("取消成功");
                    //发送消息给消费记录页面
                    EventBus.getDefault().post("", "CancelTransferRefresh");
                    finish();
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void Faild() {

    }

    private void init_view() {
    }


    @Override
    public void finishLoad() {
        // Hides the loading indicator once the presenter reports that a request has ended.
        hiddenLoadding();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy still runs for every destroyed instance, which
        // balances the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded first, and default handling then decides whether the event is
        // consumed.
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
    public void onStart() {
        // The state monitor is told before super.onStart runs, and the end hook after it, so the
        // measured span covers the base class's start.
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
