/*
 * After a payment, lets the user rate the merchant with a star bar and a written comment, then
 * sends both through the comment presenter. initViews starts the bar at 5 stars and shows 10
 * points with the top label, and a star listener keeps the score text and label in step with the
 * bar. Commit checks that there is a score and text, then evaluateMerchant sends them with the
 * saved user_id, or opens phone login when none is saved. Success closes the screen after a 251
 * reply with errcode 200, sends errcode 303 to another login screen, and shows the server message
 * for any error.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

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
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinCommentContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalrolinCommentPresenter;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.StarBar;

public class StoreCheckPaySuccseActivity extends BaseActivity<ZalroLinCommentContract.Presenter> implements ZalroLinCommentContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    StarBar mStarBar;
    TextView graed_tv;
    TextView grade_lable_tv;
    EditText comment_content_edt;
    /**
     * Holds the star mark doubled, so the initial 5.0 stars give 10.
     */
    private float s_grade;
    private String comment_content;
    String merchant_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.commit_tv:

                // Converts stars to points: for example, 3.5 stars give 7.0.
                s_grade = mStarBar.getStarMark()*2;
                comment_content = comment_content_edt.getText().toString();

                // Each early return calls onClickEventExit itself, so every enter call is still
                // matched by one exit.
                if (s_grade<=0)
                {
                    ToastUtils.showMsg("请打分");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(comment_content))
                {
                    ToastUtils.showMsg("留下你的建议吧");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                evaluateMerchant();
                break;
            case R.id.back_home_tv:
                Intent intent = null;
                // Reads the saved choice type with 0 as default. A 1 opens NewHomeActivity and a 2
                // opens MainTowActivity; 0 or any other value opens nothing, and the screen just
                // closes.
                int choseType = (int) SPUtils.get(StoreCheckPaySuccseActivity.this,"saveChoiseType","saveChoiseType",0);
                switch (choseType){
                    case 0:
                        break;
                    case 1:
                        intent = new Intent(this, NewHomeActivity.class);
                        break;
                    case 2:
                        intent = new Intent(this, MainTowActivity.class);
                        break;
                }
                if (intent != null) {
                    // With CLEAR_TOP, if the home activity is already in the task, the activities
                    // above it are removed instead of a new copy being stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);  //  跳到首页
                }
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_store_check_pay_succse);
        ButterKnife.inject(this);
        new ZalrolinCommentPresenter(this);

        merchant_id = getIntent().getStringExtra("Merchant_id");

        title_tv.setText("支付成功");
        // The score and label texts are set by hand to match this 5-star start.
        mStarBar.setStarMark(5.0f);
        graed_tv.setText("10分");
        grade_lable_tv.setText("优秀");
        mStarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The score text shows the doubled mark as a float, such as "7.0分".
                graed_tv.setText(  mark * 2+ "分");
                // A doubled mark of 8 or more gets the top label, 5 up to 8 the middle one, and
                // below 5 the lowest: 2.5 stars give 5 (middle), and 2 stars give 4 (lowest).
                if (mark * 2==10||mark * 2>=8)
                {
                    grade_lable_tv.setText("优秀");
                }
                else
                {
                    if (mark * 2>=5)
                    {
                        grade_lable_tv.setText("良好");
                    }
                    else
                    {
                        grade_lable_tv.setText("一般");
                    }

                }

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }


    /**
     * Offline, it only shows a toast, and nothing is sent. With a saved user_id, it sends the
     * grade as a float string such as "8.0" together with the comment; with no saved user_id, it
     * opens the login screen instead.
     */
    private void evaluateMerchant() {
        if (!NetworkHelper.isNetworkConnected(StoreCheckPaySuccseActivity.this)) {
            ToastUtil. TextToast(this, "请检查网络连接");
            return;
        }
        if (!TextUtils.isEmpty(SPUtils.get(StoreCheckPaySuccseActivity.this, "user_id", "").toString())) {
            mPresenter.evaluateMerchant(this,merchant_id,s_grade+"",comment_content, SPUtils.get(StoreCheckPaySuccseActivity.this, "user_id", "").toString());

        } else {
            startActivity(new Intent(StoreCheckPaySuccseActivity.this, PhoneLoginActivity.class));
        }
    }

    @Override
    public void setPresenter(ZalroLinCommentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int code) {
        // Errcode 200 marks success; only reply code 251, the merchant evaluation, closes the
        // screen with a confirmation toast.
        ResultString json = JSON.parseObject(result, ResultString.class);
        if (json.getErrcode()==200) {

            // 251: merchant evaluation request
            if (code == 251) {

                ToastUtils.showMsg("评论成功");
                finish();
            }
        }
        else
        {
            // For 303 it opens the other login screen and finishes, and the server's message is
            // still shown as a toast, as for every other error code.
            if (json.getErrcode()==303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg( json.getMsg());
        }
        }

    /**
     * Neither a failed request nor load completion changes this screen.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * These overrides only wrap the superclass call with NBS instrumentation calls.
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
