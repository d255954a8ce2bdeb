/*
 * Lets the user withdraw points as money. initViews reads an optional Balance extra for the
 * available amount, limits the amount field to numbers with at most two decimals, and keeps the
 * submit button and payout text in step with the field. Submitting checks the amount against the
 * balance, then opens a bottom dialog to pick bank card, WeChat or Alipay. The pick is remembered
 * in wayType and opens the withdrawal-info screen with a pay_type code and the amount. When that
 * screen returns result code 0X4 for request 0X4, this screen finishes as well.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

//提现
public class MoneyWithdrawalsActivity extends BaseActivity {
    /**
     * These are the values of wayType for the three methods; the dialog's click handlers assign
     * the same numbers as literals, and 0 means no method has been chosen yet.
     */
    public static final int BANKCAR = 1;  //银行卡
    public static final int WECHAT = 2;   //微信
    public static final int ALIAPY = 3;   //支付宝

    public NBSTraceUnit _nbs_trace;
    ImageView back_iv;
    TextView title_tv;
    TextView commit_tv;
    EditText pay_Integration_edt;
    TextView can_use_Integration_tv;
    TextView pay_money_tv;
    private int wayType = 0;//默认选择为0
    private AlertDialog choose_way_dialog;

    Balance mBalance;
    /**
     * Available balance as text; it defaults to "0" when no Balance extra arrives, and in that
     * case any positive amount fails the balance check.
     */
    private String allMoney = "0";
    /**
     * Last submitted amount, kept so the method handlers can pass it on as the money extra.
     */
    private String money;

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:    //返回
                finish();
                break;
            case R.id.commit_tv:    //提交
                //提现金额
                money = pay_Integration_edt.getText().toString();

                // The amount is compared as a double. For example, typing 150 against a balance of
                // 100 passes this check but fails the next one with a toast, and neither failing
                // path opens the dialog.
                if (Double.parseDouble(money) <= 0) {
                    ToastUtils.showMsg("请输入提现金额");
                    return;
                }
                if (Double.parseDouble(money) > Double.parseDouble(allMoney)) {
                    ToastUtils.showMsg("积分不足");
                    return;
                }
                closeKeyWord();
                showChooseMoneyWuthdrawals();

                break;
        }

    }

    @Override
    protected void setListener() {
        // The activity itself listens to both views, and onClick(int) handles their ids.
        back_iv.setOnClickListener(this);
        commit_tv.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_money_withdrawals);
        ButterKnife.inject(this);

        title_tv.setText("提现");
        //获取值
        mBalance = (Balance) getIntent().getSerializableExtra("Balance");
        if (mBalance != null) {
            can_use_Integration_tv.setText("可用提现积分  " + mBalance.getScore() + "积分");
            allMoney = mBalance.getScore();
        } else {
            can_use_Integration_tv.setText("可用提现积分  0.00积分");
        }
        // Requests a numeric keyboard with a decimal point; the signed flag is not set.
        pay_Integration_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        //最多两位小数
        pay_Integration_edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A leading dot becomes 0., so typing . into an empty field yields 0. rather than
                // a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Builds the text as it would read after the edit: the part before the replaced
                // range, then the new characters, then the part after that range.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (result.contains(".")) {
                    int index = result.indexOf(".");
                    // Length counts from the dot to the end of the text the edit would produce, so
                    // a third decimal is dropped while digits before the dot still go through.
                    int mLength = result.substring(index).length();
                    // Example: typing 5 at the end of 1.23 gives 1.235, whose tail .235 has length
                    // 4, so the keystroke is replaced by nothing; returning null below keeps the
                    // edit as typed.
                    if (mLength > 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
        pay_Integration_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the zero spellings the filter allows are all treated as zero,
                // which disables submit and shows a payout of 0.
                if (!s.toString().equals("") && !s.toString().equals("0") && !s.toString().equals("0.") && !s.toString().equals("0.0") && !s.toString().equals("0.00")) {
                    //双精度
                    double sDouble = Double.parseDouble(s.toString());
                    if (sDouble > 0) {
                        commit_tv.setEnabled(true);
                        commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                        // The payout mirrors the typed amount one to one, so 12.5 shows ¥12.5.
                        pay_money_tv.setText("到账金额: ¥" + s);
                    } else {
                        commit_tv.setEnabled(false);
                        commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                    }
                } else {
                    pay_money_tv.setText("到账金额: ¥" + 0);
                    commit_tv.setEnabled(false);
                    commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                }
            }
        });

    }

    /**
     * 显示选择提现方式dialog
     */
    private void showChooseMoneyWuthdrawals() {
        choose_way_dialog = new AlertDialog.Builder(this).create();
        // show() comes before the window edits, so the custom view set on the window afterwards
        // replaces the dialog's default content.
        choose_way_dialog.show();

        Window window = choose_way_dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_choose_way, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.bottom_close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                choose_way_dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        choose_way_dialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0); //宽度设置为屏幕宽度
        window.setAttributes(p); //设置生效
        window.setContentView(view);
        ImageView bankCar_checked_iv, WeChat_checked_iv, Alipay_checked_rl;

        bankCar_checked_iv = view.findViewById(R.id.bankCar_checked_iv);
        WeChat_checked_iv = view.findViewById(R.id.WeChat_checked_iv);
        Alipay_checked_rl = view.findViewById(R.id.Alipay_rl_checked_iv);
        // All three check marks are hidden first, then the switch reveals the one for the method
        // picked last time, so reopening the dialog shows the previous choice; a wayType of 0
        // shows none.
        bankCar_checked_iv.setVisibility(View.GONE);
        WeChat_checked_iv.setVisibility(View.GONE);
        Alipay_checked_rl.setVisibility(View.GONE);
        //选中上次选择的提现方式
        switch (wayType) {
            case 0:
                //默认为空
                break;
            case BANKCAR:
                bankCar_checked_iv.setVisibility(View.VISIBLE);
                break;
            case WECHAT:
                WeChat_checked_iv.setVisibility(View.VISIBLE);
                break;
            case ALIAPY:
                Alipay_checked_rl.setVisibility(View.VISIBLE);
                break;
        }
        view.findViewById(R.id.bankCar_rl).setOnClickListener(new View.OnClickListener() {   //银行卡
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Each handler records wayType, closes the dialog and opens the info screen with
                // its own pay_type code: bank card sends 4, WeChat 3 and Alipay 2, so these codes
                // differ from wayType. Request code 0X4 is matched in onActivityResult.
                wayType = 1;
                choose_way_dialog.dismiss();
                startActivityForResult(new Intent(MoneyWithdrawalsActivity.this, WithdrawInfoActivity.class).putExtra("pay_type", "4").putExtra("money", money), 0X4);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.WeChat_rl).setOnClickListener(new View.OnClickListener() { //微信
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                wayType = 2;
                choose_way_dialog.dismiss();
                startActivityForResult(new Intent(MoneyWithdrawalsActivity.this, WithdrawInfoActivity.class).putExtra("pay_type", "3").putExtra("money", money), 0X4);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.Alipay_rl).setOnClickListener(new View.OnClickListener() { //支付宝
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                wayType = 3;
                choose_way_dialog.dismiss();
                startActivityForResult(new Intent(MoneyWithdrawalsActivity.this, WithdrawInfoActivity.class).putExtra("pay_type", "2").putExtra("money", money), 0X4);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The sheet's root gets a white background, set explicitly after the window was made
        // transparent.
        view.findViewById(R.id.rl_bg).setBackgroundColor(getResources().getColor(R.color.white));


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a back press from the info screen, leaves this
        // screen open for another try.
        if (requestCode == 0X4 && resultCode == 0X4) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base setup falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle hook brackets its super call with begin and end markers, or with start
        // and stop reports to the application state monitor.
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
