/*
 * Screen for inviting a person into a circle by phone number. It reads circle_id and invite_code
 * from the launching intent. The number can be typed, or filled in from a scan or a contact
 * picker, both launched with request code 4. On commit the number is validated, and the presenter
 * is asked to send the invite with the stored access token. Success parses the JSON reply and, for
 * errcode 200 with type 323, returns result code 4 to the caller. The right title text opens a
 * reusable dialog that shows the invite code and can copy it to the clipboard.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ContactInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 添加亲友
 */

public class AddKinsfolkActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * These views are filled by ButterKnife.inject in initViews and cleared by the injector's
     * reset.
     */
    TextView title_tv;
    EditText phone_edt;
    TextView right_tv;
    /**
     * Built on the first tap of right_tv and reused by later taps while it is not showing.
     */
    private Dialog dialog_notice;

    /**
     * Both come from the intent extras and are null when the caller did not supply them;
     * invite_code is only displayed and copied, and circle_id is only sent with the invite.
     */
    String circle_id,invite_code;
    /**
     * Set from the edit box at commit time; inviteJoin sends this value, not the live text.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the call falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before injection, since injection finds every bound view by id in
        // it.
        setContentView(R.layout.activity_add_kinsfolk);
        ButterKnife.inject(this);
        circle_id = getIntent().getStringExtra("circle_id");
        invite_code = getIntent().getStringExtra("invite_code");
        // The new presenter is not kept here; mPresenter is filled only through setPresenter, and
        // inviteJoin depends on it.
        new FamilyCircleManagerPresenter(this);
        title_tv.setText("添加亲友");
        right_tv.setText("邀请码");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.purple));
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {
        // Every path out of this method must reach onClickEventExit, which is why the two early
        // returns below call it themselves.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.select_phone_ll:
                // The contact picker and the scanner share request code 4; onActivityResult tells
                // their replies apart only by result code, RESULT_OK carrying result_string and 4
                // carrying a ContactInfo.
                startActivityForResult(new Intent(this,SelectPhoneActivity.class),4);
                break;
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.RichScanCode_ll:
                startActivityForResult(new Intent(this,RichScanCodeActivity.class),4);
                break;
            case R.id.commit_tv:
                // The empty check runs first, so an empty box gets its own message before the
                // format check.
                phone = phone_edt.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showMsg("请输入手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // 判断手机号码是否正确
                if (!AccountValidatorUtil.isMobile(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    // Exit is called here because the return skips the call at the end of the
                    // method.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Reached only when the number is non-empty and passes
                // AccountValidatorUtil.isMobile.
                inviteJoin();
                break;
            case R.id.right_tv:

                openNoticeDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * If a dialog exists and is hidden, it is shown again as is. If none exists, or the existing
     * one is still showing, a new dialog is built and replaces the field.
     */
    private void openNoticeDialog() {
        // 邀请码弹窗，已创建则直接显示
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
            return;
        }
        dialog_notice = new Dialog(this, R.style.myDialogStyleNoAnimation);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_copy_injoincode_layout, null);
        TextView content_tv = (TextView) dialogView.findViewById(R.id.content_tv);
        TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
        // The code text is set once when the dialog is built, from invite_code as read in
        // initViews.
        content_tv.setText(invite_code);
        // 提示弹窗取消
        dialogView.findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This dismisses whichever dialog the field holds at click time.
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 复制邀请码并关闭弹窗
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The code goes onto the clipboard as plain text through the older setText call,
                // and a confirmation toast follows before the dialog closes.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(invite_code);
                Toast.makeText(AddKinsfolkActivity.this,"复制成功",Toast.LENGTH_LONG).show();
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_notice.setContentView(dialogView);
        dialog_notice.show();
    }

    @Override
    protected void onClick(int res) {
    }

    /**
     * Without a connection only a toast is shown and nothing is sent. Otherwise the invite carries
     * the phone saved at commit, the access_token read from SPUtils (with an empty default), and
     * circle_id.
     */
    public void inviteJoin(){
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.inviteJoin(phone,SPUtils.get(this, "access_token", "").toString(),circle_id);
        }else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Stores the presenter that inviteJoin calls.
     */
    @Override
    public void setPresenter(FamilyCircleManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void Success(String detail,int type) {

        // The reply is parsed into ResultString. With errcode 200 and type 323 the invite counts
        // as done. A 200 reply of any other type does nothing here, and any other errcode shows
        // the server's msg.
        ResultString resultString= JSON.parseObject(detail,ResultString.class);
        if (resultString.getErrcode()==200){
            if (type==323){
                ToastUtils.showMsg("邀请成功");
                // Result code 4 tells the launching screen the invite went through before this
                // screen closes.
                setResult(4);
                finish();
            }
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    /**
     * A failed request leaves the screen unchanged and shows no message here.
     */
    @Override
    public void Faild() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result_string of exactly 11 characters is copied into the box; for example, a
        // 12-character string is ignored silently.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            String result =   data.getStringExtra("result_string");
            if (result.length() == 11) {
                phone_edt.setText(result);
            }
        }

        // A contact's phone has its spaces stripped before display, so "123 4567 8901" becomes
        // "12345678901"; no length check is made on this path.
        if (requestCode == 4 && resultCode == 4) {
            ContactInfo mpt_set = (ContactInfo) data.getSerializableExtra("ContactInfo"); //获取传过来的数据
            if (mpt_set != null) {
                String phone = mpt_set.getPhone().replaceAll(" ", "");
                phone_edt.setText(phone);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation, and handling is left to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart, so the restart is measured around the
        // framework work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume is measured the same way, with begin and end around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop; no end call follows here.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
