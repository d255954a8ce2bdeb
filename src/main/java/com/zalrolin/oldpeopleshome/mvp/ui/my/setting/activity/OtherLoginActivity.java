/*
 * Ends the current session and sends the user back to phone login. On creation it logs out of
 * EMClient, posts 100 under the "LOGIN_OK" tag on EventBus, clears SPUtils storage and shows a
 * dialog. Dismissing the dialog repeats the logout, clear and post, calls
 * CloseActivityClass.exitLogin, starts PhoneLoginActivity and finishes this activity. The other
 * screens here start it when a reply's errcode is 303.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.CloseActivityClass;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.simple.eventbus.EventBus;

public class OtherLoginActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // The logout, post and clear run before the dialog is shown, so they happen even if the
        // user never dismisses it.
        EMClient.getInstance().logout(true);
        EventBus.getDefault().post(100,"LOGIN_OK");
        SPUtils.clear(this);
        showOutLoginDialog(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void showOutLoginDialog(Context context) {
        // The inflated custom layout replaces the dialog's own content through the window once the
        // dialog is shown.
        LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_outlogin_text,null);
        TextView tv1 = (TextView) view.findViewById(R.id.text_value);
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // show is skipped when the activity is already finishing.
        if (!isFinishing()){
            alertDialog.show();
        }
        alertDialog.getWindow().setContentView(view);
        // Clearing these flags lets views in the custom layout take focus and the soft keyboard.
        // The input mode keeps the keyboard hidden at first and resizes the window when it opens.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Only touches outside are blocked. The back key still cancels the dialog, and cancelling
        // also dismisses, so both routes reach onDismiss.
        alertDialog.setCanceledOnTouchOutside(false);

        View btn_commit = view.findViewById(R.id.commit_tv);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissing triggers the onDismiss listener below, which does the actual
                // navigation.
                alertDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Repeats the logout and clear from onCreate, then CloseActivityClass.exitLogin
                // and the LOGIN_OK post run before PhoneLoginActivity starts and this activity
                // finishes.
                EMClient.getInstance().logout(true);
                SPUtils.clear(OtherLoginActivity.this);
                CloseActivityClass.exitLogin(OtherLoginActivity.this);
                EventBus.getDefault().post(100,"LOGIN_OK");
                startActivity(new Intent(getApplicationContext(), PhoneLoginActivity.class));
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // This and the lifecycle overrides below wrap each super call in instrumentation begin and
        // end calls; keep the super call between them.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
