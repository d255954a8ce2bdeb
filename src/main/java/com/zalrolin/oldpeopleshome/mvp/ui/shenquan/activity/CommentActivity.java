/*
 * Lets the user rate and comment on one of three kinds of order, then submits the review through
 * the ZalroLinCommentContract presenter. initViews reads the intent extras to choose the mode:
 * house service if isHouseSever is true, otherwise service if isServise is true, otherwise
 * hospice. It keeps the ids for that mode. Tapping commit_tv turns the star mark into a score out
 * of ten, checks the score and the text, then calls the review method for the same mode. Success
 * closes the screen with result code 3 on a recognised success type, and shows the server message
 * otherwise.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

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
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HouseSeverInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinCommentContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalrolinCommentPresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.StarBar;

public class CommentActivity extends BaseActivity<ZalroLinCommentContract.Presenter> implements ZalroLinCommentContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    /**
     * Its star mark is doubled wherever a score is shown or sent, giving a ten-point scale.
     */
    StarBar mstarBar;
    /**
     * Set on each commit as star mark times 2; for example, 4.5 stars gives 9.0, which is sent as
     * "9.0".
     */
    private float s_grade;
    private String comment_content;
    TextView graed_tv;
    TextView grade_lable_tv;//评价用语标签
    EditText comment_content_edt;
    /**
     * Only the ids for the mode chosen in initViews are filled; the others keep their defaults.
     */
    private String sever_id;
    private String order_sn;
    String hospice_id;
    private HouseSeverInfo houseSeverInfo;
    /**
     * This is -1 when the house-service intent lacks type_id, and it is sent to the server as a
     * string.
     */
    private int type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override

    protected void initViews() {
        setContentView(R.layout.activity_comment);
        ButterKnife.inject(this);
        new ZalrolinCommentPresenter(this);
        title_tv.setText("评价");
        // These defaults match five stars (5.0 × 2 = 10, labelled 优秀). The texts are set by hand,
        // and show "10分" where the listener would show "10.0分".
        mstarBar.setStarMark(5.0f);
        graed_tv.setText("10分");
        grade_lable_tv.setText("优秀");
        mstarBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // Example: 3.5 stars gives 7.0, shown as "7.0分" and labelled 良好. A score of 8 or
                // more is 优秀, 5 up to below 8 is 良好, and below 5 is 一般.
                float grade = mark * 2;
                graed_tv.setText(grade + "分");
                if (grade >= 8) {
                    grade_lable_tv.setText("优秀");
                } else if (grade >= 5) {
                    grade_lable_tv.setText("良好");
                } else {
                    grade_lable_tv.setText("一般");
                }

            }
        });

        // The flags are checked in this order, and onClick must use the same order, or the ids
        // read here will not be the ones the chosen review call sends.
        if (getIntent().getBooleanExtra("isHouseSever", false)) {
            houseSeverInfo = (HouseSeverInfo) getIntent().getSerializableExtra("HouseSeverInfo");
            order_sn = getIntent().getStringExtra("order_sn");
            type_id = getIntent().getIntExtra("type_id", -1);
        } else if (getIntent().getBooleanExtra("isServise", false)) {
            sever_id = getIntent().getStringExtra("sever_id");
            order_sn = getIntent().getStringExtra("order_sn");
        } else {
            hospice_id = getIntent().getStringExtra("hospice_id");
            order_sn = getIntent().getStringExtra("order_sn");
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(ZalroLinCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Assumes result parses to a non-null ResultString; errcode 200 means success.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Types 232, 235 and 264 all end the same way: a toast, result code 3 for the caller,
            // then finish. Any other type with errcode 200 is ignored.
            switch (type) {
                case 232:
                    ToastUtils.showMsg("评价成功");
                    setResult(3, new Intent());
                    finish();

                    break;
                case 235:
                    ToastUtils.showMsg("评价成功");
                    setResult(3, new Intent());
                    finish();
                    break;
                case 264:
                    ToastUtils.showMsg("评价成功");
                    setResult(3, new Intent());
                    finish();
                    break;

                default:
                    break;

            }
        } else {

            // Code 303 opens OtherLoginActivity and closes this screen. The server message is
            // still shown as a toast for every non-200 code, 303 included.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_img_btn:
                finish();
                break;
            case R.id.commit_tv:
                // Both values are read again on each tap, so they reflect the current star bar and
                // input.
                s_grade = mstarBar.getStarMark() * 2;
                comment_content = comment_content_edt.getText().toString();
                // A zero score blocks submission. The NBS exit call is made before each early
                // return, so every enter call is matched by an exit call.
                if (s_grade <= 0) {
                    ToastUtils.showMsg("请打分");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(comment_content)) {
                    ToastUtils.showMsg("留下你的建议吧");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Uses the same flag order as initViews.
                if (getIntent().getBooleanExtra("isHouseSever", false)) {
                    reviewHouseUser();
                }else if (getIntent().getBooleanExtra("isServise", false)) {
                    reviewSever();
                } else {
                    reviewHospice();
                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Each review method follows the same gate. With no network it shows a toast; with no stored
     * user_id it opens PhoneLoginActivity. Otherwise it calls the presenter with the saved ids,
     * the score as text and the stored user_id.
     */
    private void reviewSever() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!TextUtils
                    .isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                mPresenter.reviewSever(this, sever_id, s_grade + "", comment_content, order_sn,
                        SPUtils.get(this, "user_id", "").toString());
            } else {
                startActivity(new Intent(this, PhoneLoginActivity.class));
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void reviewHospice() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!TextUtils
                    .isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                // The argument order differs from reviewSever: order_sn comes before hospice_id
                // here.
                mPresenter.reviewHospice(this,order_sn, hospice_id, s_grade + "", comment_content,
                        SPUtils.get(this, "user_id", "").toString());
            } else {
                startActivity(new Intent(this, PhoneLoginActivity.class));
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void reviewHouseUser() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!TextUtils
                    .isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                // Requires houseSeverInfo from the HouseSeverInfo extra; house_user_id is turned
                // into a string and order_id is passed as returned.
                mPresenter.reviewHouseUser(this, houseSeverInfo.getHouse_user_id() + "", s_grade + "", comment_content,
                        SPUtils.get(this, "user_id", "").toString(),type_id+"",houseSeverInfo.getOrder_id());
            } else {
                startActivity(new Intent(this, PhoneLoginActivity.class));
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override places the NBS calls around super: begin before it and end after it,
     * so the measured span covers the framework's work.
     */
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
