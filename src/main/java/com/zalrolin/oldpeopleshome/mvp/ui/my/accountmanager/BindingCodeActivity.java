/*
 * Lets the user bind a card by entering a card number and an ID number, with the stored mobile
 * number shown and sent along. initViews sets the layout, injects the views and creates an
 * AccountManagerPresenter; mPresenter is assigned in this class only through setPresenter, so it
 * must be set before a commit click reaches bindCard. A valid commit shows a loading indicator and
 * calls bindCard, and the presenter answers through Success, Faild and finishLoad. Success parses
 * the JSON reply and, based on errcode and request type, shows a success dialog, a failure dialog
 * or a toast, or opens OtherLoginActivity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * Function:绑卡
 */

public class BindingCodeActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View  {
    public NBSTraceUnit _nbs_trace;
    /**
     * Each dialog is built on first use and kept, so a later call can show the same instance again
     * instead of inflating its layout anew.
     */
    private Dialog dialog_show_binding_success,dialog_show_binding_fail;
    TextView title_tv;
    TextView phone_edt;
    EditText code_id_edt;
    EditText Identity_card_edt;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_binding_code);
        ButterKnife.inject(this);
        new AccountManagerPresenter(this);
        title_tv.setText("绑卡");
        // The value stored under key "mobile" defaults to "", so with nothing stored the field
        // shows empty text; toString() is applied to the object that SPUtils returns.
        phone_edt.setText(SPUtils.get(this, "mobile", "").toString());
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.commit_tv){
            // The checks run in order, so an empty card number is reported before the ID number
            // and each click shows at most one toast; neither value is trimmed, so a field of
            // spaces passes.
            if (TextUtils.isEmpty(code_id_edt.getText().toString())){
                ToastUtils.showMsg("请输入卡号");
            }else if (TextUtils.isEmpty(Identity_card_edt.getText().toString())){
                ToastUtils.showMsg("请输入身份证号");
            }else {
                showLoadding();
                // The mobile number is read again from SPUtils rather than from phone_edt, so the
                // request carries the stored value. The loading shown above is hidden in
                // finishLoad.
                mPresenter.bindCard(this,
                        code_id_edt.getText().toString(),
                        SPUtils.get(this,"mobile","").toString(),
                        Identity_card_edt.getText().toString());
            }
        }else if (id == R.id.title_left_button_area){
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The int overload from BaseActivity is empty here; all click handling happens in
     * onClick(View).
     */
    @Override
    protected void onClick(int id) {
    }

    /**
     * 绑定成功
     */
    private void ShowBindingSuccessDialog() {
        // Reuse path: an existing dialog that is not showing is simply shown again and keeps the
        // listeners it already has.
        if (dialog_show_binding_success != null && !dialog_show_binding_success.isShowing()) {
            dialog_show_binding_success.show();
            return;
        }
        dialog_show_binding_success = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_binding_success_layout,
                null);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_binding_success.dismiss();
                // Result code 400 is set before finish(), so a caller that started this screen for
                // a result receives 400 only through this button.
                BindingCodeActivity.this.setResult(400);
                BindingCodeActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_binding_success.setContentView(view);
        dialog_show_binding_success.show();
        // Outside touches do not cancel this dialog, and the key listener below blocks Back, so
        // the confirm button is the normal way to leave it.
        dialog_show_binding_success.setCanceledOnTouchOutside(false);

        dialog_show_binding_success.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The down and up events of a single Back press both have repeat count 0 and are
                // consumed; only repeated events of a held key reach the dialog's default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
    /**
     * 绑定失败
     */
    private void ShowBindingFailDialog() {
        if (dialog_show_binding_fail != null && !dialog_show_binding_fail.isShowing()) {
            dialog_show_binding_fail.show();
            return;
        }
        dialog_show_binding_fail = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_binding_fail_layout,
                null);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_binding_fail.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // No outside-touch or key setting is changed for this dialog, so it keeps the defaults of
        // its style, and dismissing it leaves the user on the form to try again.
        dialog_show_binding_fail.setContentView(view);
        dialog_show_binding_fail.show();
    }
    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String obj, int type) {
        // errcode 200 is success, and 303 opens OtherLoginActivity and closes this screen; any
        // other code is treated as failure. Type 6001 selects the binding dialogs: a 200 reply of
        // another type does nothing, while a failed reply of another type shows the server's msg
        // as a toast.
        ResultString resultString = JSON.parseObject(obj, ResultString.class);
        if (resultString.getErrcode() == 200){
            if (type == 6001){
                ShowBindingSuccessDialog();
            }
        }else  if (resultString.getErrcode() == 303) {
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
        }else {
            if (type == 6001){
                ShowBindingFailDialog();
            }else {
                ToastUtils.showMsg(resultString.getMsg());
            }
        }
    }

    @Override
    public void Faild() {
        // Only a toast is shown here; hiding the loading indicator is left to finishLoad.
        ToastUtils.showMsg("服务器错误");
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the NBS
        // measurement covers all of the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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

    /**
     * onStart and onStop report to the state monitor before calling super; the other lifecycle
     * overrides wrap super between begin and end hooks. Android requires each of these super
     * calls.
     */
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
