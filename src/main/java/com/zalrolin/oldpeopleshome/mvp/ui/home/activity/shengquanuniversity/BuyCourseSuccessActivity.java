/*
 * Shows a payment-success screen built entirely from the launching Intent. initViews binds the
 * layout, then reads the price, name and pay type extras and writes them into three text views,
 * mapping the numeric pay type to a fixed label. Two clicks are handled: return closes the screen,
 * and the look-number view opens MyClassListActivity. No presenter is used and no requests are
 * sent.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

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

/**
 * 功能：支付成功
 */

public class BuyCourseSuccessActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView pay_type_tv;
    TextView name_tv;
    TextView actual_money_tv;

    /**
     * Filled from the Intent extras in initViews and used only there.
     */
    private String price;
    private String name;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_buy_course_success);
        ButterKnife.inject(this);
        title_tv.setText("支付成功");

        price = getIntent().getStringExtra("price");
        // A missing payType extra defaults to 1, so it shows the case-1 label.
        payType = getIntent().getIntExtra("payType", 1);
        name = getIntent().getStringExtra("name");
        name_tv.setText(name);
        // String concatenation turns a missing price extra into "¥null".
        actual_money_tv.setText("¥" + price);
        // Cases 1 to 5 each set one fixed label. Any other value leaves pay_type_tv with whatever
        // text the layout gives it.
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
                pay_type_tv.setText("积分");
                break;
            case 5:
                pay_type_tv.setText("银行卡");
                break;
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.look_number_tv:
                // Passes a fixed "title" extra to the class list screen.
                startActivity(new Intent(this, MyClassListActivity.class).putExtra("title", "已购买课程"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * The raw BaseActivity type is used and no presenter is needed, so this does nothing.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Records the key press with the instrumentation and then defers to the default handling.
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
