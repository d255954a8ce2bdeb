/*
 * Shows a payment summary for an examination order: list price, card discount, amount actually
 * paid, exam title and payment method, all read from the launching Intent's extras. initViews
 * binds the views first, so the fields exist before any text is written. onClick(View) handles the
 * three bound clicks. Back closes the screen, and the order row opens the record detail screen
 * with the order number. Back-home returns to one of two home activities chosen by a saved
 * preference, clearing the activities above it. The lifecycle overrides only wrap the superclass
 * calls in NBS trace calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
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
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

public class PayDNAPhysialExaminationSucceeActivity extends BaseActivity {

    TextView title_tv;
    ImageView back_iv;
    TextView actual_money_tv;
    TextView pay_type_tv;
    TextView name_tv;
    TextView order_price_tv;
    TextView VIP_card_money_tv;

    public NBSTraceUnit _nbs_trace;
    /**
     * Kept from initViews so the order-info click can pass it to the detail screen.
     */
    String order_num;
    DNAPhysicalExaminationItem item;
    double car_discounts_money;
    double discounts_money;
    String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_dnaphysial_examination_succee);
        ButterKnife.inject(this);
        title_tv.setText("支付提示");
        order_num = getIntent().getStringExtra("order_num");
        item = (DNAPhysicalExaminationItem) getIntent().getSerializableExtra("DNAPhysicalExaminationItem");
        // Both amounts fall back to -1 when the extra is absent. They are formatted by the
        // inherited doubleToString before display, and the card discount gets a leading minus
        // sign.
        car_discounts_money = getIntent().getDoubleExtra("car_discounts_money", -1);
        discounts_money = getIntent().getDoubleExtra("discounts_money", -1);
        money = getIntent().getStringExtra("money");
        // money arrives as a string and is shown exactly as passed, unlike the two double amounts
        // below.
        order_price_tv.setText("¥"+money);
        VIP_card_money_tv.setText("-¥"+doubleToString(car_discounts_money));
        actual_money_tv.setText("¥"+doubleToString(discounts_money));
        // item is read from the serializable extra above, so the Intent must carry it or this call
        // has no object to use.
        name_tv.setText(item.getExam_title());
        // Codes 1 to 5 each select one of five fixed method labels. A missing extra (-1) or any
        // other code leaves pay_type_tv with its layout text.
        int payType = getIntent().getIntExtra("payType",-1);
        switch (payType) {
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
    /**
     * Left empty: this screen's clicks arrive through onClick(View), which the generated injector
     * wires, not through setListener.
     */
    @Override
    protected void onClick(int vId) {

    }
    @Override
    protected void setListener() {

    }
    @Override
    public void setPresenter(Object presenter) {

    }
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.see_order_info_rl:
                // Passes the order number read in initViews. finish removes this screen, so going
                // back from the detail screen does not land here again.
                startActivity(new Intent(PayDNAPhysialExaminationSucceeActivity.this,PhysicalRecordDetailActivity.class).putExtra("order_num",order_num));
                finish();
                break;
            case R.id.back_home_tv:
                Intent intent=null;
                // 1 为mvvm框架   2为mvp框架
                int code = (int) SPUtils.get(this, "saveChoiseType", "saveChoiseType", 0);
                // A stored 0, the default when nothing was saved, is handled like 1 and opens
                // NewHomeActivity; 2 opens MainTowActivity.
                switch (code){
                    case 0:
                    case 1:
                        intent = new Intent(this,NewHomeActivity.class);
                        break;
                    case 2:
                        intent = new Intent(this, MainTowActivity.class);
                        break;
                }
                // 如果任务栈中已经有该Activity的实例，就会将该Activity之上的所有Activity弹出，将intent传递到该Activity
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            }
        // Reached after every branch, closing the enter call made at the top of the method.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * This and the lifecycle overrides below only report to NBS instrumentation around the
     * superclass call and add no behaviour.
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
