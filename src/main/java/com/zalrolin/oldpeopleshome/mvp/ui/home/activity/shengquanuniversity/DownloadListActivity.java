/*
 * Shows the downloads that belong to one course and plays a finished one from local storage.
 * getData restores every stored download task through OkDownload, keeps those whose progress
 * extra1 item has the intent's course id, and refreshes the adapter that shares that list. Tapping
 * a finished entry stores that item and its video path, then sends an hour-info request through
 * the presenter. Success opens the player with the local mp4 for type 5004 when the file still
 * exists. The list is rebuilt at start, after an adapter delete and on an "updateVideo" event.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.DownloadAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.PlayViodeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;

/**
 * ================================================
 * 下载管理列表
 * <p>
 * ================================================
 */
public class DownloadListActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements XExecutor.OnAllTaskEndListener, ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    RecyclerView mRecyclerView;

    private DownloadAdapter adapter1;
    private OkDownload okDownload;
    /**
     * Single list instance handed to the adapter; getData clears and refills it in place, so the
     * adapter sees changes after notifyDataSetChanged.
     */
    private List<DownloadTask> downLoadBeans1 = new ArrayList<>();
    private List<DownloadTask> restore;
    /**
     * Set from the intent, and -1 when the "course_id" extra is absent; getData keeps only tasks
     * whose item has this id.
     */
    private int course_id;
    /**
     * Set by an item tap before get_hour_info runs; Success reads its hour title and description
     * to build the file path, so it must be set before a response arrives.
     */
    private CourseDirectoryItem videosBean;
    private String video_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Event-bus handler for the "updateVideo" tag; the payload is ignored and the list is simply
     * rebuilt.
     */
    @Subscriber(tag = "updateVideo")
    public void updateVideo(final String updateVideo) {
        getData();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_download_list);
        ButterKnife.inject(this);
        // The created presenter is not kept here; mPresenter is assigned only in setPresenter.
        new ZalroLinUniversityPresenter(this);
        title_tv.setText(getIntent().getStringExtra("course_name"));
        course_id = getIntent().getIntExtra("course_id", -1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter must exist before getData runs, because getData calls notifyDataSetChanged
        // on it.
        adapter1 = new DownloadAdapter(this);
        adapter1.updateData(downLoadBeans1);
        mRecyclerView.setAdapter(adapter1);
        okDownload = OkDownload.getInstance();
        okDownload.getThreadPool().setCorePoolSize(1);
        getData();
        okDownload.addOnAllTaskEndListener(this);
    }

    /**
     * Posts the course id and the tapped video's path to the presenter's get_course_hour, with the
     * stored access token as a header.
     */
    private void get_hour_info() {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/university_v2/get_hour_info");
        params.addBodyParameter("course_id", course_id + "");
        params.addBodyParameter("video_path", video_path);
        // Reads the token from shared preferences, defaulting to an empty string.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_hour(params);
    }

    private void getData() {
        downLoadBeans1.clear();
        // Recreates a task for each record in the download database, not only this course's, so
        // the loop below filters them.
        restore = OkDownload.restore(DownloadManager.getInstance().getAll());
        for (int i = 0; i < restore.size(); i++) {
            // Assumes every stored download carries a CourseDirectoryItem in extra1; any other
            // type would fail the cast.
            CourseDirectoryItem bean = (CourseDirectoryItem) restore.get(i).progress.extra1;
            if (bean.getCourse_id() == course_id) {
                downLoadBeans1.add(restore.get(i));
            }
        }
        adapter1.notifyDataSetChanged();
        // Hides the list entirely when this course has no downloads.
        if (downLoadBeans1.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        adapter1.setItemClickerListener(new DownloadAdapter.onRecyclerItemClickerListener() {
            @Override
            public void onRecyclerDeleteItemClick() {
                getData();
            }

            @Override
            public void onRecyclerItemClick(int position) {
                // Position indexes downLoadBeans1, the same list the adapter shows; taps on
                // unfinished downloads are ignored.
                Progress progress = downLoadBeans1.get(position).progress;
                if (progress.status == Progress.FINISH) {
                    videosBean = (CourseDirectoryItem) progress.extra1;
                    video_path = videosBean.getVideo_path() + "";
                    get_hour_info();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.img_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addOnAllTaskEndListener in initViews, so the OkDownload instance holds no
        // reference to this destroyed activity.
        okDownload.removeOnAllTaskEndListener(this);
        if (adapter1 != null) {
            adapter1.unRegister();
        }
    }

    @Override
    protected void onClick(int id) {
    }

    /**
     * Required by XExecutor.OnAllTaskEndListener; nothing happens when all downloads end.
     */
    @Override
    public void onAllTaskEnd() {
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(final String result, int type) {
        ResultString parseObject = JSON.parseObject(result, ResultString.class);
        // Code 200 is handled by type, 300 shows the server's message, and any other code is
        // ignored.
        if (parseObject.getErrcode() == 200) {
            // The file name is the hour title followed directly by the description. For example,
            // title "L1" and description "Intro" give "/ZalroLinDownload/L1Intro.mp4" and the
            // player name "L1:Intro".
            if (type == 5004) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/ZalroLinDownload/" + videosBean.getHour_title() + videosBean.getHour_description() + ".mp4");
                // A download record can outlive its file, so a missing mp4 gets a prompt to remove
                // and re-download instead of launching the player.
                if (!file.exists()) {
                    ToastUtils.showMsg("该视频已被删除，请移除后重新下载该视频");
                } else {
                    startActivity(new Intent(DownloadListActivity.this, PlayViodeActivity.class).putExtra("url", Environment.getExternalStorageDirectory().getPath() + "/ZalroLinDownload/" + videosBean.getHour_title() + videosBean.getHour_description() + ".mp4").putExtra("name", videosBean.getHour_title() + ":" + videosBean.getHour_description()));
                }
            }
        } else if (parseObject.getErrcode() == 300) {
            ToastUtils.showMsg(parseObject.getMsg());
        }
    }

    /**
     * The failure and load-finished callbacks from the view contract do nothing here.
     */
    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
    }

    /**
     * Reports the key press to the instrumentation agent, then keeps the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the following lifecycle overrides bracket the superclass call with the agent's
     * begin and end markers, so the timing covers the base work.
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
        // Only the state monitor is notified on stop; no end marker follows super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
