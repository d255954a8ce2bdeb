/*
 * Lists the courses that have stored download tasks, one row per course, together with how many
 * tasks belong to each. getData restores every task from OkGo's download records and builds rows
 * from video tasks whose extra2 is a ClassHead. It then counts tasks per course id from their
 * CourseDirectoryItem extras and refreshes the adapter. It runs once in initViews and again when
 * DownloadListActivity returns, because a row click opens that screen with the course name and id
 * under request code 400. No presenter is involved, and setPresenter does nothing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.MyDownloadCourseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyDownloadActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    private int page=1,limit=10;
    private boolean isEnd;
    /**
     * Row list shared with the adapter; getData clears it and rebuilds it in place.
     */
    private List<MyCourseItem> list = new ArrayList<>();
    MyDownloadCourseListAdapter adapter;
    /**
     * Reassigned for each restored task in the first loop of getData, so afterwards it holds the
     * last one.
     */
    private DownloadTask task;
    private List<DownloadTask> restore;
    /**
     * Course names that already have a row, used to keep one row per name.
     */
    private List<String> strings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_download);
        ButterKnife.inject(this);
        title_tv.setText("我的下载");
        adapter=new MyDownloadCourseListAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // Both collections are cleared first so each call rebuilds from scratch; without this,
        // rows would repeat after returning from DownloadListActivity.
        strings.clear();
        list.clear();
        // OkDownload.restore turns the stored records into DownloadTask objects. If it yields
        // null, the row list stays empty, so the counting loop below never reads restore.
        restore = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (restore!=null){
            for (int i = 0; i <restore.size() ; i++) {
                task=restore.get(i);
                Progress progress = task.progress;
                // extra3 marks the task kind; only tasks marked video can create a row, and the
                // cast below requires extra2 to be a ClassHead.
                if (progress.extra3!=null){
                    if (TextUtils.equals("video",(String)progress.extra3)){
                        // 章节信息大标题
                        if (progress.extra2!=null){
                            ClassHead classHead= (ClassHead) progress.extra2;
                            // Rows are unique by course name, not by id. Example: two video tasks
                            // from the same course share a name, so only the first one adds a row.
                            if (Collections.frequency(strings, classHead.getCourse_name())==0){
                                strings.add(classHead.getCourse_name());
                                MyCourseItem item=new MyCourseItem();
                                item.setCourse_name(classHead.getCourse_name());
                                item.setCourse_img(classHead.getCourse_img());
                                // ClassHead stores the course id as text and it is parsed here, so
                                // a non-numeric value throws NumberFormatException and stops the
                                // rebuild.
                                item.setCourse_id(Integer.parseInt(classHead.getCourse_id()));
                                list.add(item);
                            }



                        }

                    }
                }
            }
        }
        // count downloaded tasks per course
        for (int i = 0; i < list.size(); i++) {
            // count restarts at zero for each row, so a course with no matching
            // CourseDirectoryItem task shows 0.
            int count=0;
            for (int j = 0; j <restore.size() ; j++) {
                // Counts across every restored task whose extra1 is a CourseDirectoryItem, not only
                // the video ones. Example: three tasks with course id 12 give
                // that row a count of 3.
                Object extra1 = restore.get(j).progress.extra1;
                if (extra1 instanceof CourseDirectoryItem
                        && list.get(i).getCourse_id()==((CourseDirectoryItem) extra1).getCourse_id()){
                    count=count+1;
                }
            }
            list.get(i).setCount(count);
        }
        // A single notify covers the whole rebuild; the list is hidden when no video task produced
        // a row.
        adapter.notifyDataSetChanged();
        if (list.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
        }else {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // back closes the screen and the service icon opens CustomerServiceCentreActivity; any
        // other id falls through with no action.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this,CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        // Uses adapter, so it depends on initViews having created it first.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.root_view_ll:
                        // course_id is passed as an int here, unlike the string id
                        // MyClassListActivity sends to its detail screen.
                        startActivityForResult(new Intent(MyDownloadActivity.this,DownloadListActivity.class).
                                putExtra("course_name",list.get(position).getCourse_name()).
                                putExtra("course_id",list.get(position).getCourse_id()),400);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 400 comes from the row click; the rebuild runs whatever the result code, so
        // any change to the stored tasks made on that screen shows up.
        if (requestCode==400){
            getData();
        }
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
        // Unlike MyClassListActivity, resuming does not rebuild the list; getData runs only from
        // initViews and from a return with code 400.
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
