/*
 * Shows the details of a finished payment read from the launching intent: amount paid, unit price
 * times person count, discount, name and payment method. initViews sets the layout, injects the
 * views, then fills them. setListener wires three views to this activity. onClick then either
 * finishes, opens the order detail screen for the passed id, or returns to one of two home screens
 * picked from a stored preference. The lifecycle overrides only wrap the base calls with tracing
 * hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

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

public class UniversityPaymentOKActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    //查看订单
    TextView look_number_tv;

    //返回首页
    TextView go_tv;

    //支付方式
    TextView pay_type_tv;

    //实付
    TextView actual_money_tv;
    //原单价
    TextView order_price_tv;

    TextView hos_name_tv;

    ImageView title_back_iv;
    TextView title_tv;

    TextView discount_money_tv;

    /**
     * Copied from the launching intent in initViews; college_id is later forwarded to the order
     * detail screen.
     */
    private String college_id;
    private int payType;
    private int personCount;
    private String onePrice;
    private String price;//实付
    private String name;
    private double countPrice;
    private String price_all;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate so the whole creation is measured, and the end
        // mark follows right after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_payment_ok);
        // Injection must follow setContentView, because the required lookups search the layout
        // that was just set.
        ButterKnife.inject(this);

        price_all = getIntent().getStringExtra("price_all");
        price = getIntent().getStringExtra("price");
        name = getIntent().getStringExtra("name");
         // -1 is used when the extra is missing; countPrice is the amount the discount line is
         // measured from.
         countPrice = getIntent().getDoubleExtra("countPrice",-1);
        college_id = getIntent().getStringExtra("college_id");
        payType = getIntent().getIntExtra("payType", 1);//默认一卡通
        personCount = getIntent().getIntExtra("personCount", 0);
        onePrice = getIntent().getStringExtra("onePrice");
        title_tv.setText("支付成功");

        actual_money_tv.setText("¥"+price);
        // Renders the unit price per year times the head count, e.g. onePrice "100" and
        // personCount 3 give "¥100/年  x3".
        order_price_tv.setText("¥"+onePrice+"/年  x"+personCount);
        // The discount is countPrice minus the paid price, rounded to two decimals: countPrice
        // 300.0 and price "250" show "-¥50.00". price must be a parseable number here.
        discount_money_tv.setText("-¥"+String.format("%.2f",(countPrice-Double.parseDouble(price))));

        hos_name_tv.setText(name);
        // Codes 1 to 5 each map to a fixed label; any other code leaves the label as the layout
        // set it.
        switch (payType){
            case 1://一卡通
                pay_type_tv.setText("一卡通");
                break;
            case 2://zhi
                pay_type_tv.setText("支付宝");
                break;
            case 3://weixin
                pay_type_tv.setText("微信");
                break;
            case 4://银联
                pay_type_tv.setText("银联");
                break;
            case 5://积分
                pay_type_tv.setText("积分");
                break;
            default:
                break;
        }

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void setListener() {
        // Registers this activity for the three clickable views; the fields must already have been
        // injected by initViews.
        look_number_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
        go_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id){
        Intent intent;
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.look_number_tv://查看订单
                // Opens the order detail for the id this screen was started with, then finishes so
                // the success screen is not left behind it.
                intent = new Intent(this, UniversityOrderDetailActivity.class);
                intent.putExtra("college_order_id", college_id);
                intent.putExtra("typess", 1);
                startActivity(intent);
                finish();
                break;
            case R.id.go_tv://返回首页
                // The stored home choice selects the home screen: 0 (nothing stored) or 1 opens
                // NewHomeActivity, 2 opens MainTowActivity.
                int  saveInt = (int) SPUtils.get(this, "saveChoiseType", "saveChoiseType",0);
                switch (saveInt){
                    case 0:
                    case 1:
                        intent  = new Intent(this, NewHomeActivity.class);
                        break;
                    case 2:
                        intent  = new Intent(this, MainTowActivity.class);
                        break;
                    default:
                        intent = null;
                        break;
                }
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing instance of the
                // home screen in the task, and finish drops this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides add tracing begin and end hooks around the base calls and change
     * no behaviour.
     */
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
