/*
 * Converts a user's points into card balance. initViews reads the Balance passed in the "Balance"
 * intent extra, shows the balance and the score, and limits the amount field to a number with at
 * most two decimals. The next button is enabled only while the text is not one of the listed zero
 * values. On click, an amount above the score opens a tips dialog that leads to
 * PayAccountManagerActivity under request code 3. Otherwise a confirmation dialog sends the amount
 * through the presenter. Presenter replies come back through Success and are told apart by an
 * integer code, while errcode 303 sends the user to the login screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

public class RechargeCarActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    ImageView back_iv;
    EditText recharge_money_edt;
    TextView pay_nextTep_tv;
    TextView balance_tv;
    TextView canUse_score_tv;

    /**
     * Comes from the intent extra and is replaced when code 278 succeeds; its score is the limit
     * the typed amount is compared against, and it is forwarded to PayAccountManagerActivity.
     */
    Balance mBalance;
    /**
     * Both dialogs are built on first use and then kept in these fields so they can be shown
     * again.
     */
    private Dialog dialog_message, dialog_Tips_tip;
    /**
     * Amount text captured when next is clicked, then sent by score_to_balance and passed on as
     * the "money" extra after success.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark comes after it, so the
        // traced span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because the injector requires every
        // bound view to exist in it.
        setContentView(R.layout.activity_recharge_car);
        ButterKnife.inject(this);
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter.
        new AccountManagerPresenter(this);
        // The extra is read without a null check, so this screen must be started with a "Balance"
        // extra.
        mBalance = (Balance) getIntent().getSerializableExtra("Balance");
        balance_tv.setText(mBalance.getBalance());
        canUse_score_tv.setText("可用积分  " + mBalance.getScore());
        title_tv.setText("积分充值一卡通");
        // Brings up a numeric keyboard that also allows a decimal point.
        recharge_money_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        recharge_money_edt.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // A dot typed into an empty field becomes "0." instead, so the text never begins
                // with a bare dot.
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                // Caps input at two decimals. The check looks at the text the edit would produce,
                // so with "12.34" a third decimal is dropped, while digits typed before the dot or
                // over a selection still go through.
                // Deletions still go through, since their replacement text is already empty.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (result.contains(".")) {
                    int index = result.indexOf(".");
                    // The substring starts at the dot, so "12.34" gives ".34" with length 3, while
                    // "12.345" gives ".345" with length 4 and the edit is refused.
                    int mlength = result.substring(index).length();
                    if (mlength > 3) {
                        return "";
                    }
                }
                // Returning null keeps the typed text as it is.
                return null;
            }
        }});
        // 监听输入框金额
        recharge_money_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the zero spellings "0", "0.", "0.0" and "0.00" disable the button
                // and give it the inactive background; any other text, for example "0.5", enables
                // it.
                if (s.toString().equals("") || s.toString().equals("0") || s.toString().equals("0.") || s.toString().equals("0.0") || s.toString().equals("0.00")){
                    pay_nextTep_tv.setEnabled(false);
                    pay_nextTep_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                } else {
                    pay_nextTep_tv.setEnabled(true);
                    pay_nextTep_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                }
            }
        });
    }

    /**
     * The first call builds the dialog; a later call while it is hidden just shows the stored one
     * again.
     */
    private void showTipsDialog() {
        if (dialog_Tips_tip != null && !dialog_Tips_tip.isShowing()) {
            dialog_Tips_tip.show();
            return;
        }
        dialog_Tips_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_pay_car_layout, null);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        dialog_content_tv.setText("您的可用积分为: " + mBalance.getScore());
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_Tips_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_Tips_tip.dismiss();
                // Request code 3 is matched in onActivityResult, where result code 4 triggers a
                // refresh through get_my_card.
                startActivityForResult(new Intent(RechargeCarActivity.this, PayAccountManagerActivity.class)
                        .putExtra("Balance", mBalance), 3);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A touch outside the dialog does not close it, so the user has to choose cancel or
        // commit.
        dialog_Tips_tip.setCanceledOnTouchOutside(false);
        dialog_Tips_tip.setContentView(view);
        dialog_Tips_tip.show();
    }

    /**
     * Sends the captured amount and the stored access token, or an empty string if none is saved,
     * to the presenter, but only while a network is connected; otherwise it only shows a toast.
     */
    private void score_to_balance() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.score_to_balance(this, money, SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener for both views, and onClick(int) tells them apart by
        // id.
        pay_nextTep_tv.setOnClickListener(this);
        back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.pay_nextTep_tv:
                money = recharge_money_edt.getText().toString();
                // Both strings are parsed as doubles. With amount "150" and score "100" the tips
                // dialog opens; with "50" the confirmation dialog opens instead.
                if (Double.parseDouble(money) > Double.parseDouble(mBalance.getScore())) {
                    showTipsDialog();
                    return;
                }
                openCallPhoneDialog();
                break;
        }
    }

    private void openCallPhoneDialog() {
        if (dialog_message != null && !dialog_message.isShowing()) {
            dialog_message.show();
            return;
        }
        dialog_message = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancleTv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commitTv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        dialog_content_tv.setText("是否确认使用积分充值\n充值之后无法再取现");
        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_message.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_message.dismiss();
                // The dialog is dismissed first, and then the conversion request is sent.
                score_to_balance();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_message.setContentView(view);
        dialog_message.show();
    }


    /**
     * Asks the presenter for the card data with the stored token when a network is connected.
     */
    private void get_my_card() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.get_my_card(this, SPUtils.get(this, "access_token", "").toString(), "", false);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String jsonString, int code) {
        // Every reply is a ResultString envelope; any errcode other than 200 ends here with its
        // message shown as a toast, and 303 also opens the login screen and closes this one.
        ResultString resultString = JSON.parseObject(jsonString, ResultString.class);
        if (resultString.getErrcode() != 200) {
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
            return;
        }
        switch (code) {
            case 278:
                // The new Balance updates only the score label; balance_tv keeps the text it was
                // given in initViews.
                mBalance = JSON.parseObject(resultString.getData(), Balance.class);
                canUse_score_tv.setText("可用积分  " + mBalance.getScore());
                break;
            case 279:
                ToastUtils.showMsg(resultString.getMsg());
                // Opens the success screen with the amount that was sent, then closes this screen.
                startActivity(new Intent(RechargeCarActivity.this, PayAccountSucceseActitity.class).putExtra("money", money));
                finish();
                break;
        }
    }

    /**
     * Neither the failure callback nor the load-finished callback does anything on this screen.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 3 with result code 4 triggers a refresh; all other results are ignored.
        switch (requestCode) {
            case 3:
                if (resultCode == 4) {
                    get_my_card();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This hook and the lifecycle overrides below only report to the instrumentation agent
        // around the super call.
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
