/*
 * Shows one of four course lists, chosen by the integer passed to newInstance: collected, watched,
 * bought or downloaded courses. For the first three, getData builds a paged request carrying the
 * stored access token and hands it to the presenter. Responses come back through Success, which
 * appends parsed MyCourseItem entries to the shared list and advances page. The downloaded list is
 * built locally from the restored download tasks, with no network request. Pull-to-refresh resets
 * page to 1, and returning from the course detail screen reloads the list through onResume.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.MyBuyCourseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.http.RequestParams;

public class ClassListFragment extends BaseFragment<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    /**
     * Values for the type argument; getData dispatches on them to choose an endpoint or, for
     * DOWNLOADED_CLASS, the local download list.
     */
    public static final int COLLECTED_CLASS = 0;
    public static final int WATCHED_CLASS = 1;
    public static final int DOWNLOADED_CLASS = 2;
    public static final int BUY_CLASS = 3;

    /**
     * Stays on collected courses when the fragment has no arguments.
     */
    private int type = COLLECTED_CLASS;
    /**
     * Next page to request. It is reset to 1 on refresh and after returning from the detail
     * screen, and it is raised only in Success, so a failed load-more asks for the same page
     * again.
     */
    private int page=1;
    private DownloadTask task;
    /**
     * Kept as a field because both loops in get_downloaded_list walk the same restored tasks.
     */
    private List<DownloadTask> restore;
    private MyBuyCourseListAdapter adapter;

    /**
     * Stores the list kind under "type", which onCreate reads back.
     */
    public static ClassListFragment newInstance(int param1) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle args = new Bundle();
        args.putInt("type", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    /**
     * Page size sent with every network request.
     */
    private int limit=10;
    private SmartRefreshLayout  smartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<MyCourseItem> list=new ArrayList<>();
    /**
     * Set when the detail screen is opened, so that onResume knows to reload the list.
     */
    private boolean jumped=false;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_class_list, container, false);
        mRecyclerView=view.findViewById(R.id.recyclerView);
        smartRefreshLayout=view.findViewById(R.id.smart_RefreshLayout);
        return view;
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    protected void initDatas() {
        // The instance is not kept here, so mPresenter has to be assigned through setPresenter
        // before the getData call at the end of this method.
        new ZalroLinUniversityPresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // Page is not changed here, because the last successful Success already moved it
                // to the next page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page back at 1, Success clears the list, so a refresh replaces the rows
                // instead of adding to them.
                page=1;
               getData();
            }
        });
        adapter=new MyBuyCourseListAdapter(getContext(),list);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.root_view_ll:
                        jumped=true;
                        Intent intent=new Intent(getContext(), CourseDetailActivity.class);
                        // The course id is sent as a string. The watch time and lesson id come
                        // from the course's watch record, or are 0 when it has none.
                        intent.putExtra("course_id",""+list.get(position).getCourse_id());
                        if(list.get(position).getCourse_watch()!=null){
                            intent.putExtra("times",  list.get(position).getCourse_watch().getWatch_time());
                            intent.putExtra("course_hour_id", list.get(position).getCourse_watch().getCourse_hour_id());

                        }else {
                            intent.putExtra("times", 0);
                            intent.putExtra("course_hour_id", 0);
                        }
                        intent.putExtra("name",list.get(position).getCourse_name());
                        startActivityForResult(intent,400);
                        break;
                }
            }
        });
        // First load, for whichever list type was chosen.
        getData();
    }
    private void getData(){
        if(type==COLLECTED_CLASS){
            initData();
        }else  if(type==WATCHED_CLASS){

            get_course_watch();

        }else  if(type==BUY_CLASS){
            course_order_list();

        }else  if(type==DOWNLOADED_CLASS){
            get_downloaded_list();
        }
    }

    /**
     * The three network loaders differ only in endpoint. The token header falls back to an empty
     * string when none is stored.
     */
    private void initData(){//收藏的
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/university_v2/course_collect_list");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("limit",limit+"");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
        mPresenter.get_course_list(params);
    }
    private void get_course_watch(){//已经看的课程
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/university_v2/get_course_watch");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("limit",limit+"");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
        mPresenter.get_course_list(params);
    }
    private void course_order_list(){//购买的课程
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/university_v2/course_order_list");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("limit",limit+"");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
        mPresenter.get_course_list(params);
    }
    /**
     * No request is made here, so the loading indicator and both refresh animations are stopped at
     * once.
     */
    private void get_downloaded_list(){//已经下载的
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        restore = OkDownload.restore(DownloadManager.getInstance().getAll());
        if(restore!=null){
            for (int i = 0; i < restore.size(); i++) {
                 task = restore.get(i);
                Progress progress = task.progress;

                // Only tasks whose extra3 is "video" and whose extra2 is set add a course. extra2
                // is then read as a ClassHead.
                if(progress.extra3!=null){
                    if(TextUtils.equals("video",(String)progress.extra3)){
                        if(progress.extra2==null){
                            continue;
                        }
                        ClassHead viewInfo=(ClassHead)progress.extra2;
                        // Courses are de-duplicated by name through strings. The id is parsed with
                        // Integer.parseInt, so a non-numeric id throws NumberFormatException.
                        if(Collections.frequency(strings,viewInfo.getCourse_name())==0){
                            strings.add(viewInfo.getCourse_name());
                            MyCourseItem item=new MyCourseItem();
                            item.setCourse_name(viewInfo.getCourse_name());
                            item.setCourse_img(viewInfo.getCourse_img());
                            item.setCourse_id(Integer.parseInt(viewInfo.getCourse_id()));
                            list.add(item);
                        }
                    }
                }
            }
        }
        // count the downloaded tasks belonging to each course
        for (int j = 0; j < list.size(); j++) {
            // Every restored task is cast here, including the ones skipped above, so each must
            // carry a CourseDirectoryItem in extra1. For example, three tasks whose course id is 7
            // give the course with id 7 a count of 3.
            int count=0;
            for (int i = 0; i < restore.size(); i++) {
                DownloadTask dd = restore.get(i);
                CourseDirectoryItem info = (CourseDirectoryItem) dd.progress.extra1;
                if(list.get(j).getCourse_id()==info.getCourse_id()){
                  count+=1;
                }
            }
            list.get(j).setCount(count);
        }
        adapter.notifyDataSetChanged();
        // Load-more is turned on only when there is at least one row to show.
        if (list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(true);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }
/**
 * Names of courses already added. This list is never cleared, so a reload does not add the same
 * course again.
 */
private List<String> strings=new ArrayList<>();
    /**
     * Set in Success; when true, load-more shows a "no more data" toast instead of sending a
     * request.
     */
    private boolean isEnd;
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if(resultString.getErrcode()==200){
            if(type==5002){
                if(page==1){
                    list.clear();
                }
                Gson gson=new Gson();
                String data=resultString.getData();
                Type type1=new TypeToken<List<MyCourseItem>>(){}.getType();
                List<MyCourseItem> list1= gson.fromJson(data,type1);
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                // This tests the total list size, not the size of this page. For example, page 1
                // with 10 items followed by page 2 with 3 items gives 13, so isEnd stays false.
                if(list.size()>=10){
                    isEnd=false;
                }else {
                    isEnd=true;
                }
                if (list.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
                // The page is raised only after rows were appended, so the next load-more asks for
                // the following page.
                page++;
            }

        }else {
            ToastUtils.showMsg(resultString.getMsg());
            // Errcode 303 opens the login screen and finishes the host activity.
            if (resultString.getErrcode()==303) {
                startActivity(new Intent(getContext(),OtherLoginActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void Faild() {

    }
    @Override
    public void finishLoad() {
        // Stops the loading indicator and both pull animations, whether the request was a refresh
        // or a load-more.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 only after returning from the detail screen; jumped is then cleared
        // so an ordinary resume does not reload.
        if(jumped){
            page=1;
            getData();
        }
        jumped=false;
    }
}
