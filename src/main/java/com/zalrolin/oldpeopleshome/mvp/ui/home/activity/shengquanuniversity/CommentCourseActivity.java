/*
 * Lets the user write a comment on a course and submit it. initViews inflates the layout, binds
 * views, creates the presenter and reads the course id from the launching intent. The submit click
 * reads the text, rejects empty input, shows a loading indicator and posts the course id, text and
 * stored access token through the presenter. Replies come back through Success with a message
 * code, and finishLoad hides the indicator; a successful submission sets a result code for the
 * caller and closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.xutils.http.RequestParams;

public class CommentCourseActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    EditText content_edt;
    /**
     * Id of the course being commented on, taken from the "course_id" intent extra; getStringExtra
     * gives null if the launcher did not supply it.
     */
    String course_id;
    /**
     * Text captured at submit time; course_comment reads it from this field, so it must be set
     * before that call.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_comment_course);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.inject(this);
        // The new presenter is not stored here; mPresenter is assigned only in setPresenter, and
        // course_comment relies on that assignment having happened.
        new ZalroLinUniversityPresenter(this);
        course_id = getIntent().getStringExtra("course_id");
        title_tv.setText("评价");

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int i) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.return_arrow:
                finish();
                break;
            case R.id.commit_tv:
                content = content_edt.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so input made of spaces
                // alone is still submitted.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMsg("请输入评论内容");
                    // Closes the tracing bracket opened above before the early return, so each
                    // enter call is matched by one exit call.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                showLoadding();
                course_comment();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void course_comment() {
        // Builds a form-body request carrying the course id and comment text, with the access
        // token from shared preferences (empty string when none is stored) as a header, then hands
        // it to the presenter.
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/university_v2/course_comment");
        params.addBodyParameter("course_id", course_id);
        params.addBodyParameter("content", content);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.course_comment(params);
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String user, int msgCode) {
        ResultString resultString = JSON.parseObject(user, ResultString.class);
        // Only errcode 200 counts as success; any other code shows the server's message and leaves
        // the screen open for another try.
        if (resultString.getErrcode() == 200) {
            switch (msgCode) {

                // comment submitted
                case 5006:
                    // Result code 400 is what the launching activity receives when the comment
                    // goes through; other message codes are ignored.
                    setResult(400);
                    finish();
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void Faild() {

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
}
