/*
 * Shows a payment result for an at-home service order, built from Intent extras: the service kind
 * from type_id, the order price string, the amount actually paid, the amount taken from the card,
 * and the payment method from payType. From here the user can go back or open
 * AtHomeServiseOrderDetailActivity for the same order, which passes order_sn, type_id and payType
 * on. The user can also return to a home screen picked from a saved preference, using
 * FLAG_ACTIVITY_CLEAR_TOP. Both forward paths finish this screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

public class PayAtHomeServiseOrderSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView name_tv;
    TextView order_price_tv;
    TextView actual_money_tv;
    TextView pay_type_tv;
    TextView VIP_card_money_tv;
    /**
     * money is the order price as the caller sent it and is shown as-is after ¥. order_sn
     * identifies the order for the detail screen.
     */
    private String  money,order_sn;
    private int type_id;
    /**
     * Both default to -1 when their extra is absent.
     */
    private double finish_actual_money, VIP_card_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_at_home_servise_order_success);
        ButterKnife.inject(this);
        title_tv.setText("支付成功");
        // type_id defaults to -1. Codes 1–3 name general household, half-care and full-care
        // service; any other value leaves name_tv with its layout text.
        type_id = getIntent().getIntExtra("type_id", -1);
        money = getIntent().getStringExtra("money");
        order_sn = getIntent().getStringExtra("order_sn");
        switch (type_id) {
            case 1:
                name_tv.setText("一般家庭服务");
                break;
            case 2:
                name_tv.setText("半护理服务");
                break;
            case 3:
                name_tv.setText("全护理服务");
                break;
        }
        finish_actual_money = getIntent().getDoubleExtra("finish_actual_money", -1);
        VIP_card_money = getIntent().getDoubleExtra("VIP_card_money", -1);
        order_price_tv.setText("¥" + money);
        // The doubles are joined as text by Double.toString, so 12.5 shows as ¥12.5 and 30 as
        // ¥30.0, and a missing extra shows as ¥-1.0.
        actual_money_tv.setText("¥" + finish_actual_money);
        // The card amount is shown as a deduction with a leading minus, for example 20 becomes
        // -¥20.0.
        VIP_card_money_tv.setText("-¥" + VIP_card_money);
        // payType is read from the Intent here rather than stored. Codes 1–5 map to the all-in-one
        // card, Alipay, WeChat, UnionPay and points; any other value leaves pay_type_tv unchanged.
        switch (getIntent().getIntExtra("payType", -1)) {
            case 1:
                pay_type_tv.setText("一卡通");
                break;
            case 2:
                pay_type_tv.setText("支付宝");
                break;
            case 3:
                pay_type_tv.setText("微信");
                break;
            case 4:
                pay_type_tv.setText("银联");
                break;
            case 5:
                pay_type_tv.setText("积分");
                break;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.see_order_info_rl:
                startActivity(new Intent(this, AtHomeServiseOrderDetailActivity.class)
                        .putExtra("order_sn",order_sn).putExtra("type_id",type_id).putExtra("payType",getIntent().getIntExtra("payType",-1)));
                // Finishing here means going back from the detail screen skips this success page.
                finish();
                break;
            case R.id.back_home_tv:
                Intent intent = null;
                // The saved choice picks the home screen to return to: 0 (nothing saved) or 1 for
                // NewHomeActivity, 2 for MainTowActivity.
                int saveChoiseType = (int) SPUtils.get(this, "saveChoiseType", "saveChoiseType", 0);
                switch (saveChoiseType) {
                    case 0:
                    case 1:
                        intent = new Intent(this, NewHomeActivity.class);
                        break;
                    case 2:
                        intent = new Intent(this, MainTowActivity.class);
                        break;

                }
                // CLEAR_TOP closes the activities above an instance of the home screen that is
                // already in the task, instead of stacking a new copy on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Empty: this screen uses no presenter and no click handling by item position.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code with the class name, then lets the superclass handle the key and
        // returns its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides call the superclass between matching begin and end hooks.
        // onStart and onStop report to the state monitor first, and onStop has no end hook.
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
