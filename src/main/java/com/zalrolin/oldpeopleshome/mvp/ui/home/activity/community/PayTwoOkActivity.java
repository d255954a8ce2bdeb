/*
 * Shows the outcome of a registration payment, using amounts, a name and a payment type passed in
 * the launching Intent. initViews inflates the layout, binds the views and fills the order total,
 * discount, amount paid and payment method. The back and "look" views just close the screen, while
 * umber_tv reads a saved home choice and opens the matching home activity above a cleared stack.
 * On destroy it posts a tagged event so other registered subscribers learn this screen has closed.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.simple.eventbus.EventBus;

public class PayTwoOkActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    // Views are bound by PayTwoOkActivity$$ViewInjector
    ImageView title_back_iv;
    TextView title_tv;
    TextView hos_name_tv;
    TextView order_price_tv;
    TextView actual_money_tv;
    TextView actual_tv;
    TextView pay_type_tv;
    TextView look_number_tv;

    TextView umber_tv;

    private String name, college_id;
    /**
     * price_all is the order total and price the amount actually paid, and both default to 0 when
     * the extra is absent.
     */
    private double price, price_all;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // The event is posted before unregistering, with an empty string payload, so only the
        // "PayTwoOkActivity" tag carries meaning for subscribers.
        EventBus.getDefault().post("","PayTwoOkActivity");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_two_ok);
        // Must follow setContentView, because the injector finds views in the inflated layout, and
        // every field used below is null until this runs.
        ButterKnife.inject(this);
        title_tv.setText("报名提示");
        price_all = getIntent().getDoubleExtra("price_all", 0);
        price = getIntent().getDoubleExtra("price", 0);
        payType = getIntent().getIntExtra("payType", 0);
        name = getIntent().getStringExtra("name");
        college_id = getIntent().getStringExtra("college_id");
        // The discount is the total minus the paid amount, so a price_all of 100 and a price of 80
        // show "-¥20.00". String.format uses the default locale, so the decimal separator can
        // vary.
        actual_tv.setText("-¥" + String.format("%.2f", price_all - price));
        hos_name_tv.setText(name);
        order_price_tv.setText("¥" + String.format("%.2f", price_all));
        actual_money_tv.setText("¥" + String.format("%.2f", price));
        //1一卡通2支付宝3微信4银联5积分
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

    @Override
    protected void setListener() {
        look_number_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
        umber_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // Two of the three handled ids just finish, returning to whatever activity launched this
        // one.
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.look_number_tv:
                finish();
                break;
            
            case R.id.umber_tv:

                Intent it = null;
                // The saved value defaults to 0, which like 1 picks NewHomeActivity; 2 picks
                // MainTowActivity.
                int choiseType = (Integer) SPUtils.get(this, "saveChoiseType", "saveChoiseType", 0);
                switch (choiseType) {
                    case 0:
                    case 1:
                        it = new Intent(this, NewHomeActivity.class);
                        
                        break;

                    case 2:
                        it = new Intent(this, MainTowActivity.class);

                        break;
                }
                // CLEAR_TOP drops any activities above an existing instance of the target in the
                // task, and finishing here keeps this result screen out of the back stack too.
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
                finish();
                    

                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * This override and the lifecycle overrides below only add tracing calls around the superclass
     * behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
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
