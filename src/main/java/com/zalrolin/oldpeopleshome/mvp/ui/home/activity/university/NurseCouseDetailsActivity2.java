/*
 * Shows one nurse course: a video player, a collect toggle, a share button and three tabs whose
 * underline views change colour. initViews inflates and binds the layout, creates the presenter,
 * then asks it for the course info and the first page of course hours. Every reply comes back
 * through Success with a type code. The code picks the action: refresh the collect label, load the
 * first hour into the player, re-fetch after a change, or post an event. The collect request
 * depends on courseCollect, which only the course info reply sets.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCourseDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCourseDetailsServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseCourseDetails;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class NurseCouseDetailsActivity2 extends BaseActivity<NurseCourseDetailsServiseContract.Presenter> implements NurseCourseDetailsServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    JZVideoPlayerStandard videoplayer;
    TextView title_tv;
    TextView collect_tv;
    TextView share_tv;
    RadioGroup radio_group;
    View catalog_view;
    View introduce_view;
    View evaluate_view;

    private ClassHead classHead;

    /**
     * Holds the value sent with the next collect request: 1 while the course is not collected, 2
     * while it is. It stays 0 until the course info reply arrives, so a tap before then sends "0".
     */
    private int courseCollect;

    /**
     * Holds the course id from the intent and is used for every request; unlike course_id it is
     * never replaced.
     */
    private String course_id2;

    /**
     * Starts as the same intent extra, then the first course hour reply overwrites it with that
     * hour's id.
     */
    private String course_id;

    private Activity mContent = this;

    //判断页数，用来加载更多
    private int page2 = 1;

    /**
     * pay_ph is the first hour's video URL; times is the saved play position written for it, 0
     * here.
     */
    private String pay_ph;
    private long times = 0;

    /**
     * Page number sent with the comment request; page2 is the one sent for course hours.
     */
    private int page=1;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_nurse_couse_details2);
        ButterKnife.inject(this);
        // The presenter instance is not kept here; the calls just below rely on mPresenter being
        // set by then through setPresenter.
        new NurseCourseDetailsPresenter(this);
        course_id = getIntent().getStringExtra("course_id");
        course_id2 = getIntent().getStringExtra("course_id");
        title_tv.setText("课程详情");
        // Both requests go out together, and their replies come back to Success as types 1001 and
        // 1003 in whatever order they finish.
        showLoadding();
        mPresenter.getCourseInfo(course_id2, SPUtils.get(this, "access_token", "").toString());
        mPresenter.getCourseHour(course_id2, page2 + "", "20");
    }

    @Override
    protected void setListener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab has its own indicator view; the checked tab's view turns yellow and the
                // other two turn white, so exactly one is highlighted.
                switch (checkedId) {
                    case R.id.catalog_radBtn://目录
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        break;
                    case R.id.introduce_radBtn://简介
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        break;
                    case R.id.evaluate_radBtn://评价
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        break;
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.baseinfo_back://返回
                finish();
                break;
            case R.id.collect_tv://收藏
                // Sends the current collect value as a string, for example "2" after course info
                // reported the course as collected.
                mPresenter.courseCollect(course_id2, courseCollect+"", SPUtils.get(this, "access_token", "").toString());
                break;
            case R.id.share_tv://分享
                showSheareDialog();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(NurseCourseDetailsServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int Type) {
        Gson gson;
        List<NurseCourseDetails> nurseCourseDetails;
        // Every reply is first read as a ResultString; only errcode 200 reaches the type switch,
        // and any other code just shows the server's message.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (Type) {
                case 1001://判断是否收藏
                    gson = new Gson();
                    classHead = (ClassHead) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<ClassHead>() {
                    }.getType());
                    // is_collect 0 means not collected, so the button offers "收藏" and the next
                    // request sends 1; any other value offers "取消收藏" and sends 2.
                    if (classHead.getIs_collect()==0){
                        courseCollect=1;
                        collect_tv.setText("收藏");
                    }else {
                        courseCollect=2;
                        collect_tv.setText("取消收藏");
                    }
                    break;
                case 1003://课程目录
                    gson = new Gson();
                    nurseCourseDetails = (List<NurseCourseDetails>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<List<NurseCourseDetails>>() {
                    }.getType());
                    // a course without any hours has nothing to play
                    if (page2 == 1 && nurseCourseDetails != null && !nurseCourseDetails.isEmpty()) {//课程id
                        // Only the first page, when it holds at least one hour, loads that first
                        // hour into the player, using its description as the title text.
                        course_id = nurseCourseDetails.get(0).getCourse_hour_id();
                        pay_ph = nurseCourseDetails.get(0).getVideo_path();
                        videoplayer.setUp(pay_ph, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, nurseCourseDetails.get(0).getHour_description());
                        videoplayer.titleTextView.setVisibility(View.GONE);
                        // Marks the first hour as the selected one in the parsed list.
                        nurseCourseDetails.get(0).setClieket(true);

                        RequestOptions requestOptions = new RequestOptions()
                                .placeholder(R.drawable.load_error);
                        Glide.with(mContent)
                                .load(nurseCourseDetails.get(0).getImg_path())
                                .apply(requestOptions)
                                .into(videoplayer.thumbImageView);

                        // Writes a saved position of times (0) for this video URL, so the player
                        // starts from the beginning.
                        JZUtils.saveProgress(mContent, pay_ph, times);

                    }

                    break;
                case 1015:
                    // After showing the message, course info is fetched again so the collect label
                    // and courseCollect match the server's new state.
                    ToastUtils.showMsg(resultString.getMsg());
                    showLoadding();
                    mPresenter.getCourseInfo(course_id2, SPUtils.get(this, "access_token", "").toString());
                    break;
                case 1021:
                    //更新数据
                    mPresenter.getCourseHour(course_id2, page2 + "", "20");
                    mPresenter.getCourseComment(course_id2, page + "", "20");
                    break;
                case 1020:
                    // Posts an empty string under the tag "SHIPINGTUICHUSHUAXIN" so subscribers on
                    // that tag can refresh.
                    EventBus.getDefault().post("", "SHIPINGTUICHUSHUAXIN");
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    private void showSheareDialog() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the work done during creation falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key press; handling is left to the superclass.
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

    @Override
    public void onDestroy() {
        // All players are released before the activity is torn down so playback does not outlive
        // the screen.
        JZVideoPlayerStandard.releaseAllVideos();
        super.onDestroy();
    }

}
