/*
 * Lets the user rate a course with a star bar and a written comment, then sends both to a
 * presenter. initViews loads the layout, binds the views, reads the course id from the launch
 * intent and creates the presenter. setListener turns each rating change into a label and a score
 * out of 10, and onClick checks the text before submitting. The presenter answers through Success,
 * which on code 200 posts a refresh event and closes the screen. The lifecycle overrides only wrap
 * the base calls with tracing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityCommentPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityCommentServiseContract;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.simple.eventbus.EventBus;

public class UniversityCommentActivity extends BaseActivity<UniversityCommentServiseContract.Presenter>
        implements UniversityCommentServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.issue_tv)
    TextView issue_tv;
    @InjectView(R.id.name_tv)
    TextView name_tv;
    @InjectView(R.id.grade_tv)
    TextView grade_tv;
    @InjectView(R.id.content_et)
    EditText content_et;
    @InjectView(R.id.rating_bar_tv)
    RatingBar rating_bar_tv;

    private String course_id;
    /**
     * Sent as is when the rating bar is never touched, so an untouched bar submits "10".
     */
    private String score = "10";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout has to be set before ButterKnife.inject, or the required lookups find no
        // views.
        setContentView(R.layout.activity_university_comment);
        ButterKnife.inject(this);
        title_tv.setText("评价");
        // May be null if the launching intent has no "course_id" extra; it is passed on unchecked.
        course_id = getIntent().getStringExtra("course_id");
        // The new presenter is not stored here; mPresenter is only assigned through setPresenter.
        new UniversityCommentPresenter(this);
    }

    @Override
    protected void setListener() {
        rating_bar_tv.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Uses the bar's current rating rather than the callback argument.
                float stars = ratingBar.getRating();

                // stars (0-5) are shown and sent as a score out of 10
                float grade = stars * 2;

                // Whole and half stars below 3 share the first label, exactly 3 gets the second,
                // and 3.5 to 5 the third. For example, 3.5 stars gives the third label and a grade
                // of 7.0.
                if (stars < 3) {
                    name_tv.setText("一般");
                } else if (stars == 3) {
                    name_tv.setText("良好");
                } else if (stars > 3 && stars <= 5) {
                    name_tv.setText("优秀");
                }


                grade_tv.setText(String.format("%.1f", grade) + "分");
                // Keeps the same one-decimal text as the display, e.g. 4 stars becomes "8.0",
                // which replaces the default "10".
                score = "" + String.format("%.1f", grade);


            }
        });
        issue_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.issue_tv:
                // Surrounding whitespace is removed, so a comment of only spaces counts as empty
                // and no request is made.
                String trim = content_et.getText().toString().trim();
                if (TextUtils.isEmpty(trim)){
                    ToastUtils.showMsg("请输入建议");
                    return;
                }
                // Falls back to an empty token when none is stored, and sends the latest score
                // string.
                mPresenter.getCourseComment(SPUtils.get(this, "access_token", "").toString(), course_id, score, trim);
                break;
            case R.id.title_back_iv:
                finish();
                break;

        }

    }

    @Override
    public void setPresenter(UniversityCommentServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // Code 200 counts as success: an empty event tagged "CLASS_REFRESH_EVALUATE" goes to
        // EventBus subscribers before the screen closes. Any other code shows the server's message
        // and keeps the screen open for another try.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            EventBus.getDefault().post("", "CLASS_REFRESH_EVALUATE");
            finish();
        }else {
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key handling itself stays with the base class; the tracing call only records the key
        // press.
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
