/*
 * Shows one bill's details from extras on the launching Intent: initViews inflates the layout,
 * binds the views through ButterKnife, then fills text views from those extras. A type of 2
 * formats the amount as points in pay_car_tv, while any other type formats it as money in
 * pay_money_tv and can mark the entry as a returned order with a reason. On both paths the time
 * and a pay-method label are set afterwards. The back button finishes the activity, and the
 * lifecycle overrides only wrap the superclass calls with NBS instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

public class BillDetailActivity extends BaseActivity{

    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned by BillDetailActivity$$ViewInjector.inject and null until initViews has called
     * ButterKnife.inject.
     */
    TextView title_tv;
    TextView pay_type_tv;
    TextView time_tv;
    TextView name_tv;
    TextView pay_money_tv;
    TextView pay_car_tv;
    LinearLayout back_reason_rl;

    //返回理由
    TextView back_reason_tv;


    /**
     * Tracing brackets super.onCreate, so whatever the base class does during creation falls
     * inside the traced span.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_bill_detail);
        // Must follow setContentView, since the injector looks the ids up in the inflated layout
        // and throws if one is absent.
        ButterKnife.inject(this);

        title_tv.setText("账单详情");
        // Missing extras take defaults: type counts as 0, and status and types as -1, which lead
        // to the else branches below.
        if(getIntent().getIntExtra("type",0) == 2){//积分消费

            // Status 0 shows the points as spent and any other status as gained; for example,
            // money "20" with status 0 gives "-20积分".
            if(getIntent().getIntExtra("status",-1) == 0){
               pay_car_tv.setText("-"+getIntent().getStringExtra("money")+"积分");
            }else{
                pay_car_tv.setText("+"+getIntent().getStringExtra("money")+"积分");
            }
            name_tv.setText(getIntent().getStringExtra("name"));

        }else{
            if(getIntent().getIntExtra("types",-1) == 1){//代付
                // money is a string, and a leading minus marks a returned order. For "-30", status
                // 0 strips the minus and adds a plus to give "+30元"; any other status shows "-30元"
                // unchanged.
                if(getIntent().getStringExtra("money").startsWith("-")){//退单
                    //-标记的退单
                    if(getIntent().getIntExtra("status",-1) == 0){
                        pay_money_tv.setText("+"+getIntent().getStringExtra("money").replace("-","")+"元");
                    }else{
                        pay_money_tv.setText(getIntent().getStringExtra("money")+"元");
                    }

                }else{
                    // For an unsigned amount, status 0 shows a debit, so "50" becomes "-50元".
                    // Otherwise it shows as a credit "+50元", and a pay_type of 5 also writes
                    // "-50积分" to pay_car_tv.
                    if(getIntent().getIntExtra("status",-1) == 0){
                        pay_money_tv.setText("-"+getIntent().getStringExtra("money")+"元");
                    }else{
                        if(getIntent().getIntExtra("pay_type",0) == 5){//积分付款
                            pay_car_tv.setText("-"+getIntent().getStringExtra("money")+"积分");
                        }
                        pay_money_tv.setText("+"+getIntent().getStringExtra("money")+"元");
                    }

                }


            }else{
                // Uses the same sign rules as the types == 1 branch above, so a change to one
                // needs the matching change here to keep both kinds of bill consistent.
                if(getIntent().getStringExtra("money").startsWith("-")){//退单
                    //-标记的退单
                    if(getIntent().getIntExtra("status",-1) == 0){
                        pay_money_tv.setText("+"+getIntent().getStringExtra("money").replace("-","")+"元");
                    }else{
                        pay_money_tv.setText(getIntent().getStringExtra("money")+"元");
                    }

                }else{
                    if(getIntent().getIntExtra("status",-1) == 0){
                        pay_money_tv.setText("-"+getIntent().getStringExtra("money")+"元");
                    }else{
                        if(getIntent().getIntExtra("pay_type",0) == 5){//积分付款
                            pay_car_tv.setText("-"+getIntent().getStringExtra("money")+"积分");
                        }
                        pay_money_tv.setText("+"+getIntent().getStringExtra("money")+"元");
                    }

                }
            }

            // A trans_type of 2 prefixes the name and reveals the reason row; in every other case
            // the row keeps the visibility the layout gives it.
            if(getIntent().getIntExtra("trans_type",-1) == 2){//退单
                name_tv.setText("【退单】"+getIntent().getStringExtra("name"));
                back_reason_rl.setVisibility(View.VISIBLE);
                back_reason_tv.setText(getIntent().getStringExtra("back_reason"));
            }  else{
                name_tv.setText(getIntent().getStringExtra("name"));
            }

        }

        // The time and the pay method are set on both paths, after the type-specific fields.
        time_tv.setText(getIntent().getStringExtra("time"));
        // pay_type 2 and 3 show the wallet name only for points bills (type 2) and a third-party
        // label otherwise. Any value outside 1 to 12 leaves the label as the layout set it.
        switch (getIntent().getIntExtra("pay_type",0)){
            case 1://一卡通
                pay_type_tv.setText("一卡通");
                break;
            case 2://支付宝
                if(getIntent().getIntExtra("type",0) == 2) {
                    pay_type_tv.setText("支付宝");
                }else{
                    pay_type_tv.setText("第三方");
                }
                break;
            case 3://微信
                if(getIntent().getIntExtra("type",0) == 2) {
                    pay_type_tv.setText("微信");
                }else{
                    pay_type_tv.setText("第三方");
                }
                break;
            case 4://银行卡
                pay_type_tv.setText("银行卡");
                break;
            case 5://积分
                pay_type_tv.setText("积分");
                break;
            case 6://养老卡
                pay_type_tv.setText("养老卡");
                break;
            case 7://现金

                pay_type_tv.setText("现金");
                break;
            case 8://微信pc
                pay_type_tv.setText("微信pc");
                break;
            case 9://银行卡pc
                pay_type_tv.setText("银行卡pc");
                break;
            case 10://支付宝pc
                pay_type_tv.setText("支付宝pc");
                break;
              case 11://金融卡返现
                pay_type_tv.setText("金融卡返现");
                break;
            case 12://老卡转余额
                pay_type_tv.setText("老卡转余额");
                break;
        }

    }

    /**
     * Only the back button is handled here, and the ViewInjector routes its clicks to this method.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.title_back_iv:
               finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Left empty, because clicks arrive through onClick(View) instead.
     */
    @Override
    protected void onClick(int id) {

    }

    /**
     * The key is only reported to the instrumentation; the superclass still handles it.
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
