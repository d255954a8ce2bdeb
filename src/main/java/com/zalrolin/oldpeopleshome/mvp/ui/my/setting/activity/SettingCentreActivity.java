/*
 * Settings hub for the signed-in user. initViews sets the layout, binds the views and titles the
 * screen, while onResume refreshes the head image and name from stored preferences each time the
 * screen returns. Taps reach onClick(View) through the injector and either finish, open one of six
 * screens, or show a log-out confirmation. Confirming log-out signs out of the chat client and
 * clears all stored preferences. It then calls CloseActivityClass.exitLogin, posts 100 on the
 * EventBus under the "LOGIN_OK" tag and finishes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.login.ForgetPasswordActivity;
import com.zalrolin.oldpeopleshome.utils.CloseActivityClass;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import org.simple.eventbus.EventBus;
import org.xutils.x;

public class SettingCentreActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Kept between taps so the confirmation dialog can be shown again without inflating it anew.
     */
    private Dialog dialog_login_out_telephone;
    private int saveChoiseType;
    private Dialog dialog_change_type;


    TextView title_tv;
    CircleImageView headImg_civ;
    TextView name_tv;

    @Override
    protected void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate, so the base class's creation work is inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // A non-empty stored user_id counts as signed in. The avatar URL is then loaded into the
        // head view with the app-wide xUtils options, and the stored username is shown.
        if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
            x.image().bind(headImg_civ, SPUtils.get(this, "avatar", "").toString(), BaseApplication.xOptions);
            name_tv.setText(SPUtils.get(this, "username", "").toString());
        } else {
            // With no user_id, the head image becomes a plain colour drawable from R.color.line.
            // name_tv keeps whatever text it already had.
            headImg_civ.setImageDrawable(getResources().getDrawable(R.color.line));
        }

        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, and inject before setViewData, because title_tv is
        // null until bound.
        setContentView(R.layout.activity_setting_centre);
        ButterKnife.inject(this);
        setViewData();
    }

    private void setViewData() {
        title_tv.setText("设置中心");

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Each case matches a row the injector wired. Any other id does nothing but the
        // instrumentation calls.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setting_personCenter_rl://个人中心
                startActivity(new Intent(this, PersonCentreActivity.class));
                break;
            case R.id.address_rl:      //  地址管理
                startActivity(new Intent(this, AddressManagerActivity.class));
                break;

            case R.id.payPassWordManager_rl://支付密码管理
                startActivity(new Intent(this, PayPassWordManagerActivity.class));

                break;

             case R.id.forget_password_rl://忘记密码
                 startActivity(new Intent(this, ForgetPasswordActivity.class));

                 break;
            case R.id.bandPhone_rl: //手机绑定
                startActivity(new Intent(this, BandPhoneActivity.class));
                break;
            case R.id.setting_rl: //设置
                startActivity(new Intent(this, SettingActivity.class));

                break;
            case R.id.out_login://退出登录
                openlogin_outDialog();

                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void openlogin_outDialog() {
        // Same reuse rule as the settings update dialog. A stored hidden dialog is shown again;
        // otherwise a new one is built and stored.
        if (dialog_login_out_telephone != null && !dialog_login_out_telephone.isShowing()) {
            dialog_login_out_telephone.show();
        } else {
            dialog_login_out_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_call_phone_layout, null);
            TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            // Reuses a generic two-button dialog layout, overriding its message and its confirm
            // label.
            dialog_content_tv.setText("是否退出登录?");

            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setText("确认");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_login_out_telephone.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    //退出环信登录
                    EMClient.getInstance().logout(true);
                    // Wipes every stored preference, including user_id, so the next onResume here
                    // or elsewhere sees no signed-in user.
                    SPUtils.clear(SettingCentreActivity.this);
                    CloseActivityClass.exitLogin(SettingCentreActivity.this);
                    // Posts the value 100 under the "LOGIN_OK" tag for any subscriber registered
                    // on that tag.
                    EventBus.getDefault().post(100,"LOGIN_OK");
                    Toast.makeText(SettingCentreActivity.this,"退出成功",Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed before finish so it does not outlive the activity's
                    // window.
                    dialog_login_out_telephone.dismiss();
                    finish();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_login_out_telephone.setContentView(view);
            dialog_login_out_telephone.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before normal key handling, and super's result is passed back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart, and the end marker
        // comes after.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told the activity stopped before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

}
