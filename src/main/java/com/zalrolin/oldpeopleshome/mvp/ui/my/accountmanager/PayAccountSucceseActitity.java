/*
 * Shows the result of a successful recharge using only intent extras. initViews reads money and
 * the isScore flag. When the flag is set, it shows the score-recharge block with a payment label
 * chosen by payType; otherwise it shows the card block. The back button is the only action and
 * closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * @描述 充值成功界面
 */
public class PayAccountSucceseActitity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView back_iv;
    RelativeLayout is_pay_Score;
    RelativeLayout is_pay_car;

    TextView pay_money_tv;
    TextView pay_count_money_tv;
    TextView pay_money_type_tv;

    TextView carmoney_tv;
    TextView pay_count_Score_tv;
    /**
     * Holds the money extra exactly as sent; one value fills both the score text and the yuan
     * text.
     */
    private String money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and its end marker comes after it, so the span
        // covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_account_succese_actitity);
        ButterKnife.inject(this);
        title_tv.setText("充值成功");

        money = getIntent().getStringExtra("money");
        // isScore defaults to false, so an intent without it shows the card block.
        if (getIntent().getBooleanExtra("isScore", false)) {
            is_pay_Score.setVisibility(View.VISIBLE);
            is_pay_car.setVisibility(View.GONE);
            // payType defaults to -1. Codes 1 to 4 each pick a payment label, and any other value
            // leaves pay_money_type_tv with its layout text.
            int pay_typr = getIntent().getIntExtra("payType", -1);
            switch (pay_typr) {
                case 1:
                    pay_money_type_tv.setText("一卡通");
                    break;
                case 2:
                    pay_money_type_tv.setText("支付宝");
                    break;
                case 3:
                    pay_money_type_tv.setText("微信");
                    break;
                case 4:
                    pay_money_type_tv.setText("银联");
                    break;
                default:
                    break;
            }
            // Example: a money value of 50 shows as 50积分 here and ¥50 on the next line.
            pay_money_tv.setText(money + "积分");
            pay_count_money_tv.setText("¥" + money);
        } else {
            is_pay_Score.setVisibility(View.GONE);
            is_pay_car.setVisibility(View.VISIBLE);
            // The card branch shows the same money both with a yuan sign and as a score count.
            carmoney_tv.setText("¥" + money);
            pay_count_Score_tv.setText(money + "积分");
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener; onClick(int) finishes when it gets the back_iv id.
        back_iv.setOnClickListener(this);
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

    /**
     * No presenter is used here, so the argument is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
