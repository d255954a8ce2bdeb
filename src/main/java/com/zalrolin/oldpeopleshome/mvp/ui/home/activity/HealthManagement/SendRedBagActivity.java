/*
 * Collects a red-packet amount and passes it on to the payment screen. onCreate binds the views,
 * then reads the conversation and the chat type from the intent to choose the amount label, then
 * attaches the listeners. While the user types, the amount is cut to two decimal places. Tapping
 * send checks that the text is non-empty and greater than zero, then starts PayRedMoneyActivity
 * with the raw text and the Inquiry under request code 4. When that screen answers with result
 * code 4, this one also returns 4 to its own caller and closes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Inquiry;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 发送/发出 红包
 */
public class SendRedBagActivity extends BaseActivity implements View.OnClickListener {
    public NBSTraceUnit _nbs_trace;

    private TextView amount_money_tv;
    private EditText amount_money_et;
    private String amount_money_string;
    private RelativeLayout send_rel;
    /**
     * Not reassigned anywhere in this class, so with type 2 the label is always the total-amount
     * one.
     */
    private int redBagType = 1; // 1:拼手气红包  (随机)   // 2:普通红包
    /**
     * Read from the "Inquiry" extra and forwarded unchanged to the payment screen; it is null if
     * the caller put no such extra.
     */
    private Inquiry mInquiry;
    private int type;                                  //type  1:发单人2:群组

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_red_bag);
        // initView has to come first, because initData writes to amount_money_tv and initListener
        // uses send_rel and amount_money_et.
        initView();
        initData();
        initListener();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        amount_money_tv = (TextView) findViewById(R.id.amount_money_tv);
        amount_money_et = (EditText) findViewById(R.id.amount_money_et);
        send_rel = (RelativeLayout) findViewById(R.id.send_rel);

    }

    private void initData() {
        mInquiry = (Inquiry) getIntent().getSerializableExtra("Inquiry");
        // A missing extra defaults to 1 (single recipient); a value other than 1 or 2 keeps the
        // label text from the layout.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            amount_money_tv.setText("金额");
        } else if (type == 2) {
            if (redBagType == 1) {
                amount_money_tv.setText("总金额");
            } else if (redBagType == 2) {
                amount_money_tv.setText("单个金额");
            }
        }
    }

    private void initListener() {
        send_rel.setOnClickListener(this);
        amount_money_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keep at most two digits after the decimal point
                String temp = s.toString();
                if (temp.contains(".")) {
                    int posDot = temp.indexOf(".");
                    // idx is the index just past the second decimal digit. For "12.345", posDot is
                    // 2 and idx is 5, which is below the length 6, so the text becomes "12.34".
                    // That setText fires this watcher again, and on "12.34" idx equals the length,
                    // so nothing more changes.
                    int idx = posDot + 3;
                    if (idx < temp.length()) {
                        String text = temp.substring(0, idx);
                        amount_money_et.setText(text);
                        // Replacing the text would otherwise leave the cursor away from the end,
                        // so it is put back after the last character.
                        amount_money_et.setSelection(text.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBagAmountMoney();
            }
        });
    }

    private void updateBagAmountMoney() {
        amount_money_string = amount_money_et.getText().toString().trim();
        // A blank field or a lone dot counts as zero, so both "" and "." become "0.00".
        if (amount_money_string.length() == 0 || amount_money_string.equals(".")) {
            amount_money_string = "0.00";

        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int view_Id = v.getId();
        switch (view_Id) {
            case R.id.close_page_tv:
                finish();
                break;
            case R.id.send_rel:
                String moneyStr = amount_money_et.getText().toString().trim();
                if (moneyStr.length() == 0) {
                    ToastUtils.showMsg("请输入红包金额");
                    // Each early return calls onClickEventExit itself to pair with the
                    // onClickEventEnter above, since the exit call at the end of the method is
                    // skipped.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A lone dot is taken as zero instead of being parsed, so it falls into the
                // greater-than-zero check below.
                double money = moneyStr.equals(".") ? 0 : Double.parseDouble(moneyStr);
                if (money <= 0) {
                    ToastUtils.showMsg("请输入大于0的红包金额");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                Intent intent = new Intent(this, PayRedMoneyActivity.class);
                // The trimmed text, not the parsed number, is forwarded, so the payment screen
                // receives exactly what was typed, e.g. "5.50".
                intent.putExtra("money", moneyStr);
                intent.putExtra("Inquiry", mInquiry);
                startActivityForResult(intent, 4);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a code-4 answer to the request started in onClick closes this screen. It then
        // reports code 4 upward with an empty intent, so its own caller sees the same outcome.
        if (requestCode == 4 && resultCode == 4) {
            Intent intent = new Intent();
            setResult(4, intent);
            finish();
        }
    }

    private void sendGroupRedBag() {
    }

    /**
     * The layout and views are set up directly in onCreate, so this hook stays empty.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void onClick(int id) {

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

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
