/*
 * Lets a card holder transfer card balance to another holder, identified by phone and card number,
 * and shows the fee as the amount is typed. initViews builds the screen, registers for EventBus
 * events and asks the presenter for the balance and the transfer configuration. Presenter replies
 * come back through Success, where a type code picks the branch. The 6010 branch stores the
 * configuration. The 6017 branch compares the fee with a cap: at or above it a large-amount
 * request is offered, below it payment_password is called. The password dialog then submits
 * through merchantCodePay, where statets_type picks the request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseNewActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.TransferConfigureItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.dialog.TargeTransferDialog;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConsumptionRecordTransferActivity extends BaseNewActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView right_tv;
    TextView tv_des;
    TextView transfer_rate_tv;

    EditText edit_transfer_amount;
    EditText edit_phone;
    EditText edit_card;
    EditText edit_content;

    TextView mBalance_tv;
    TextView car_No_id_tv;
    /**
     * Comes either from the "Balance" intent extra or from the 278 branch of Success. transfer_now
     * treats null as an insufficient balance, and the merchant confirm button reads the stored
     * password from it.
     */
    Balance mBalance;
    int bottomType = -1;
    private Dialog dialog_show_unbinding;
    /**
     * Set by the password dialog and passed to both transfer requests. It is cleared to "" before
     * a large-amount request.
     */
    private String payPassword;
    private Dialog dialog_show_setPayPassword;
    private Dialog dialog_show_code_img;
    private Dialog dialog_show_MerchantPay;
    private MerchantPayInfo mMerchantPayInfo;
    /**
     * Null until the 6010 branch parses the configuration. The amount watcher and transfer_now
     * both check for null before using it.
     */
    private TransferConfigureItem transferConfigureItem;
    /**
     * Fee text with two decimals, or "0" for a zero or negative amount, written only by
     * set_transfer_rate. The 6017 branch parses it to compare against the fee cap.
     */
    private String transferPrice;
    /**
     * Selects the request that merchantCodePay sends: 1 selects large_amount_transfer and 2
     * selects transfer_accounts. transfer_now sets 2 and the large-amount dialog button sets 1.
     */
    private int statets_type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, which is where the base activity calls initViews.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up the views by id in it.
        // The EventBus registration is undone in onDestroy.
        setContentView(R.layout.activity_consumption_record_transfer);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        new AccountManagerPresenter(this);
        // With the extra, the balance is shown at once. Without it, get_my_card fetches it, and
        // onResume also fetches it again whenever a token is stored.
        Balance balance = (Balance) getIntent().getSerializableExtra("Balance");
        mBalance = balance;
        if (balance != null) {
            mBalance_tv.setText(balance.getBalance());
            car_No_id_tv.setText("NO:" + mBalance.getVirtual());
        } else {
            get_my_card();
        }
        title_tv.setText("示例内部一卡通");

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("支付密码");
        init_view();

        // The reply arrives in the 6010 branch of Success, which fills transferConfigureItem and
        // the description text.
        get_transfer_configure();
    }


    /**
     * 设置输入监听
     */
    private void init_view() {
        edit_transfer_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An input such as ".5" is replaced with "0." and the cursor is put after it at
                // index 2. The setText call fires afterTextChanged again with "0.".
                if (s.toString().startsWith(".")) {
                    edit_transfer_amount.setText("0.");
                    edit_transfer_amount.setSelection(2);

                }
                // No fee is computed before the configuration arrives. A lone "." is skipped
                // because parseDouble would reject it, and "0." or empty text are treated as zero.
                if (transferConfigureItem != null && !TextUtils.equals(".", s.toString())) {
                    set_transfer_rate(Double.parseDouble(TextUtils.equals("0.", s.toString()) || TextUtils.isEmpty(s) ? "0" : s.toString()));
                }
            }
        });
    }

    private void get_transfer_configure() {
        mPresenter.transfer_configure();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Without a stored access token the balance is not requested. Otherwise it is refreshed on
        // every resume, for example after returning from the pay-password screen.
        if (TextUtils.isEmpty(SPUtils.get(ConsumptionRecordTransferActivity.this, "access_token", "").toString())) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        get_my_card();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void get_my_card() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // When offline only a toast is shown and no request is sent.
            mPresenter.get_my_card(this, SPUtils.get(this, "access_token", "").toString(), "", false);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The title_back_iv case must match the id bound in the view injector. That case closes the
        // screen.
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_tv:
                // isPay false opens the password manager for managing the pay password rather than
                // for paying.
                startActivity(new Intent(this, PayPassWordManagerActivity.class)
                        .putExtra("isPay", false));
                break;
            case R.id.transfer_now:
                // The checks run in order: phone entered, phone format, card entered, amount
                // entered, configuration loaded, minimum amount, then balance. The first failure
                // shows a toast and returns. Each early return calls onClickEventExit itself,
                // because the exit call at the end is skipped.
                if (TextUtils.isEmpty(edit_phone.getText())) {
                    ToastUtils.showMsg("请输入收款人手机号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!RegexUtils.isMobileExact(edit_phone.getText())) {
                    ToastUtils.showMsg("请输入正确手机号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(edit_card.getText())) {
                    ToastUtils.showMsg("请输入收款人卡号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(edit_transfer_amount.getText())) {
                    ToastUtils.showMsg("请输入转账金额");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (transferConfigureItem == null) {
                    ToastUtils.showMsg("数据有错，请稍后重试！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Example: with a minimum of 10, an amount of "5" is rejected and the toast names
                // 10 as the minimum.
                if (Double.parseDouble(edit_transfer_amount.getText().toString()) < transferConfigureItem.getMinimum_transfer_amount()) {
                    ToastUtils.showMsg("最低转账金额不能低于" + transferConfigureItem.getMinimum_transfer_amount() + "元");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Both the balance and the amount are compared as parsed doubles. A null mBalance
                // counts as an insufficient balance.
                if (mBalance == null || Double.parseDouble(mBalance.getBalance()) < Double.parseDouble(edit_transfer_amount.getText().toString())) {
                    ToastUtils.showMsg("卡内余额不足");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Marks this as an ordinary transfer before verification, so merchantCodePay later
                // calls transfer_accounts.
                statets_type = 2;
                mPresenter.transfer_verifier(edit_phone.getText().toString(), edit_card.getText().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Example: an amount of 100 at a rate of "0.5" gives 100 × 0.005 = 0.5, shown as
     * "0.50元(转账费率0.5%)". An amount of 1 at a rate of "0.1" gives 0.001, which formats to "0.00"
     * and is then raised to "0.01".
     */
    private void set_transfer_rate(Double transfer_price) {
        // A missing rate counts as "0", so the fee is "0.00", which is then shown as "0.01" for
        // any positive amount.
        String transfer_rate = transferConfigureItem.getTransfer_rate() == null ? "0" : transferConfigureItem.getTransfer_rate();
        // 手续费 = 转账金额 × 费率%，金额大于0时不足0.01按0.01计
        transferPrice = transfer_price <= 0 ? "0" : String.format("%.2f", transfer_price * (Double.parseDouble(transfer_rate) / (double) 100));
        if (TextUtils.equals("0.00",transferPrice))
            transferPrice="0.01";
        transfer_rate_tv.setText(transferPrice + "元(转账费率" + transfer_rate + "%)");
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void Success(String resultstr, int type) {
        // Any errcode other than 200 goes to the error handling in the outer else, where type 6005
        // and errcode 303 get special treatment.
        ResultString mResultString = com.alibaba.fastjson.JSON.parseObject(resultstr, ResultString.class);
        if (mResultString.getErrcode() == 200) {
            switch (type) {
                case 6008:
                    switch (bottomType) {
                        case 3:
                            showLoadding();
                            mPresenter.getQrContent(this);
                            break;
                        case 2:
                            startActivity(new Intent(this, RechargeCarActivity.class).putExtra("Balance", mBalance));
                            break;
                    }
                    break;
                case 278:
                    // The parsed Balance replaces mBalance, so later balance checks use the
                    // server's value.
                    mBalance = JSON.parseObject(mResultString.getData(), Balance.class);
                    mBalance_tv.setText(mBalance.getBalance());
                    car_No_id_tv.setText("NO:" + mBalance.getVirtual());


                    break;
                case 6010:
                    Gson gson = new Gson();
                    transferConfigureItem = (TransferConfigureItem) NBSGsonInstrumentation.fromJson(gson, mResultString.getData(), TransferConfigureItem.class);
                    // Sets the fee text for any amount already typed and sets transferPrice, which
                    // the later fee-cap check parses.
                    String typedAmount = edit_transfer_amount.getText().toString();
                    set_transfer_rate(TextUtils.equals(".", typedAmount) || TextUtils.equals("0.", typedAmount) || TextUtils.isEmpty(typedAmount) ? 0d : Double.parseDouble(typedAmount));
                    tv_des.setText(transferConfigureItem.getTransfer_description());
                    break;
                case 6011:
                    // The dialog's right button both closes the dialog and finishes this activity.
                    TargeTransferDialog.showDialog(this, "申请成功", "收到您的转账申请，工作人员会尽快联系您，为您完成转账工作", null, "好的", null, new TargeTransferDialog.OnRightListener() {
                        @Override
                        public void onClick(TargeTransferDialog newDialog) {
                            newDialog.dismiss();
                            finish();
                        }
                    }, Gravity.CENTER, false, true);
                    break;
                case 6012:
                    if (mResultString.getErrcode() == 200)
                        showPasswordDialog();
                    else {
                        ToastUtils.showMsg("没有支付密码，请先设置！");
                        startActivity(new Intent(this, PayPassWordManagerActivity.class).putExtra("isPay", false));
                    }
                    break;
                case 6013:
                    gson = new Gson();

                    ConsumeRecord consumeRecord = (ConsumeRecord) NBSGsonInstrumentation.fromJson(gson, mResultString.getData(), ConsumeRecord.class);
                    // The parsed record is handed to ConsumptionRecordPayActivity as the
                    // "consumeRecord" extra.
                    startActivity(new Intent(this, ConsumptionRecordPayActivity.class).putExtra("consumeRecord", consumeRecord));

                    break;
                case 6017:


                    // Example: with a cap of 50, a fee of "50.00" opens the large-amount dialog
                    // and a fee of "49.99" calls payment_password. The dialog button sets
                    // statets_type to 1, clears payPassword and submits directly, with no password
                    // entry.
                    if (Double.parseDouble(transferPrice) >= transferConfigureItem.getHandling_fee_cap()) {
                        TargeTransferDialog.showDialog(this, "大额转账提示", "手续费大于" + transferConfigureItem.getHandling_fee_cap() + "元的一卡通转账，请点击下方按钮申请大额转账，我们将为您定制转账订单。客服电话400-000-0000", null, "申请大额转账", null, new TargeTransferDialog.OnRightListener() {
                            @Override
                            public void onClick(TargeTransferDialog newDialog) {
                                newDialog.dismiss();
                                statets_type = 1;
                                payPassword = "";
                                merchantCodePay();
                            }
                        }, Gravity.CENTER, false, false);
                    } else
                        mPresenter.payment_password();
                    break;

            }
        } else {
            // The 407 case and the default case read order fields from mMerchantPayInfo, which
            // only sub sets. The 408 case reopens password entry and shows the server's message.
            if (type == 6005) {
                switch (mResultString.getErrcode()) {
                    case 407:
                        startActivity(new Intent(this, CodePayFailActivity.class).putExtra("title", "余额不足，支付失败!")
                                .putExtra("order_sn", mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id", mMerchantPayInfo.getMerchant_id()));
                        break;
                    case 408:
                        showPasswordDialog();
                        ToastUtils.showMsg(mResultString.getMsg());
                        break;

                    default:
                        startActivity(new Intent(this, CodePayFailActivity.class)
                                .putExtra("order_sn", mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id", mMerchantPayInfo.getMerchant_id()));
                        break;
                }
            } else if (type == 6008) {
                ToastUtils.showMsg(mResultString.getMsg());
            } else {
                ToastUtils.showMsg(mResultString.getMsg());
                // 303 sends the user to the login screen and closes this one.
                if (mResultString.getErrcode() == 303) {
                    startActivity(new Intent(this, OtherLoginActivity.class));
                    finish();
                }
            }
        }
    }


    @Override
    public void Faild() {

    }

    private void setPayPasswordDialog() {
        // A dialog that was already built and is hidden is shown again unchanged instead of being
        // built anew.
        if (dialog_show_setPayPassword != null && !dialog_show_setPayPassword.isShowing()) {
            dialog_show_setPayPassword.show();
            return;
        }
        dialog_show_setPayPassword = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View rootView = getLayoutInflater().inflate(
                R.layout.dialog_unbinding_layout, null);
        ((TextView) rootView.findViewById(R.id.dialog_content_tv)).setText("暂未设置支付密码\n是否去设置?");
        TextView dialog_cancle_tv = ((TextView) rootView
                .findViewById(R.id.dialog_cancle_tv));

        dialog_cancle_tv.setText("取消");

        TextView dialog_commit_tv = ((TextView) rootView
                .findViewById(R.id.dialog_commit_tv));
        dialog_commit_tv.setText("去设置");

        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_setPayPassword.dismiss();
                canclePay();
                NBSActionInstrumentation.onClickEventExit();
            }

        });

        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showLoadding();
                // Opens the password manager without the isPay extra, unlike the right_tv button.
                startActivity(new Intent(ConsumptionRecordTransferActivity.this, PayPassWordManagerActivity.class));
                canclePay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_setPayPassword.setCanceledOnTouchOutside(true);
        dialog_show_setPayPassword.setContentView(rootView);
        dialog_show_setPayPassword.show();
    }


    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    /**
     * Receives EventBus posts tagged "MerchantPayInfo". The value is stored even when null. Only
     * type 2 opens the confirmation dialog, other types show a toast, and an open code-image
     * dialog is closed either way.
     */
    @Subscriber(tag = "MerchantPayInfo")
    public void sub(MerchantPayInfo mMerchantPayInfo) {
        this.mMerchantPayInfo = mMerchantPayInfo;
        if (mMerchantPayInfo != null) {
            if (mMerchantPayInfo.getType() != 2) {
                ToastUtils.showMsg("二维码失效请刷新");
            } else
                ShowMerchantPayDialog();
            if (dialog_show_code_img != null && dialog_show_code_img.isShowing())
                dialog_show_code_img.dismiss();
        }
    }

    private void ShowMerchantPayDialog() {
        // The Dialog object is reused, but fresh content is inflated each time, so the amount in
        // the text is always the current one.
        if (dialog_show_MerchantPay == null)
            dialog_show_MerchantPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View rootView = getLayoutInflater().inflate(
                R.layout.dialog_unbinding_layout, null);
        ((TextView) rootView.findViewById(R.id.dialog_content_tv)).setText("确认向商家支付" + mMerchantPayInfo.getMoney() + "元?");
        TextView dialog_cancle_tv = ((TextView) rootView
                .findViewById(R.id.dialog_cancle_tv));
        TextView dialog_commit_tv = ((TextView) rootView
                .findViewById(R.id.dialog_commit_tv));
        dialog_cancle_tv.setText("取消");
        dialog_commit_tv.setText("确认支付");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_MerchantPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_MerchantPay.dismiss();

                // When is_need is non-zero a password is required: a stored password that is
                // neither empty nor "0" opens password entry, and otherwise the user is asked to
                // set one. When is_need is zero, payment is submitted with no password.
                if (mMerchantPayInfo.getIs_need() != 0) {
                    if (!TextUtils.isEmpty(mBalance.getPassword()) && !mBalance.getPassword().equals("0")) {
                        showPasswordDialog();
                    } else {
                        setPayPasswordDialog();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showLoadding();
                merchantCodePay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_MerchantPay.setCanceledOnTouchOutside(false);
        dialog_show_MerchantPay.setContentView(rootView);
        dialog_show_MerchantPay.show();
    }


    private void showPasswordDialog() {
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        // show() runs before the window is set up because AlertDialog installs its own content on
        // show. Calling setContentView afterwards lets the custom layout replace it.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        TextView transfer_to = view.findViewById(R.id.transfer_to);
        TextView to_price = view.findViewById(R.id.to_price);
        transfer_to.setVisibility(View.VISIBLE);
        to_price.setVisibility(View.VISIBLE);
        // The dialog shows the recipient phone and amount as they stand in the fields when it
        // opens.
        transfer_to.setText("转账给" + edit_phone.getText().toString());
        to_price.setText(edit_transfer_amount.getText().toString());
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Sets the dialog width to the full display width.
        p.width = (int) (display.getWidth() * 1.0);    //宽度设置为屏幕的1.0
        window.setAttributes(p);
        window.setContentView(view);
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PayPasswordView payView = (PayPasswordView) view.findViewById(R.id.payView);
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                // The password is stored before merchantCodePay runs, because that method reads
                // payPassword.
                payPassword = password;
                showLoadding();
                merchantCodePay();
                picDialog.dismiss();
            }

        });
    }

    /**
     * Reads the phone, card, amount and note fields at call time, so any edits made after
     * verification are what gets sent.
     */
    private void merchantCodePay() {
        if (statets_type == 1) {
            mPresenter.large_amount_transfer(edit_phone.getText().toString(), edit_card.getText().toString(), edit_transfer_amount.getText().toString(), payPassword, edit_content.getText().toString());
        } else {
            mPresenter.transfer_accounts(edit_phone.getText().toString(), edit_card.getText().toString(), edit_transfer_amount.getText().toString(), payPassword, edit_content.getText().toString());
        }
    }


    private void canclePay() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initViews, so sub stops receiving events after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to NBS before the default handling, so back presses are
        // recorded as well.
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
    public void onStart() {
        // Start and stop are reported to the NBS state monitor, which tracks whether the app is in
        // the foreground.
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
}
