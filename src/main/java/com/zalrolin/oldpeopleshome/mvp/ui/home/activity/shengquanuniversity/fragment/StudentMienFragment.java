/*
 * Shows a paged list of StudentMienItem entries, fetched through the presenter's get_teacher call
 * with type "1". Tapping an entry opens an HTML detail screen. initView binds the views, creates
 * the presenter, wires refresh and load-more, and sends the first request. Load-more raises page
 * before it requests, and Faild undoes that on failure. Responses tagged 5003 reach Success, which
 * clears the list on page 1 and otherwise appends to it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.StudentMienListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.StudentMienItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class StudentMienFragment extends BaseFragment<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public StudentMienFragment() {
    }

    /**
     * Page to request. Load-more raises it before sending, refresh sets it to 1, and Faild lowers
     * it again.
     */
    private int page=1;
    private int limit=10;
    /**
     * Stores the two strings under the keys that onCreate reads back.
     */
    public static StudentMienFragment newInstance(String param1, String param2) {
        StudentMienFragment fragment = new StudentMienFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    /**
     * Shared with the adapter, so it must be changed in place rather than replaced.
     */
    List<StudentMienItem> list=new ArrayList<>();
    private boolean isEnd;
    /**
     * Filled by ButterKnife.inject in initView. These fields are left non-private so that the
     * injector class can assign them.
     */
    @InjectView(R.id.smart_RefreshLayout)
    SmartRefreshLayout  smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    StudentMienListAdapter adapter;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view=inflater.inflate(R.layout.fragment_student_mien, container, false);
        // Must run before any use of smartRefreshLayout or mRecyclerView below.
        ButterKnife.inject(this, view);
        // mPresenter has to be set through setPresenter before getData is called at the end of
        // initView.
        new ZalroLinUniversityPresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is raised before the request, so a failed load-more relies on Faild to
                // step it back.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page 1, Success clears the list before adding the new rows.
                page=1;
                getData();
            }
        });
        adapter=new StudentMienListAdapter(getContext(),list);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped entry's id, content, title and creation time, plus two true
                // flags and a fixed screen title.
                startActivity(new Intent(getContext(),BannerHtmlCodeActivity.class)
                        .putExtra("isStudent",true)
                        .putExtra("isShowServer",true)
                        .putExtra("college_student_id",list.get(position).getCollege_student_id())
                        .putExtra("content",list.get(position).getContent())
                        .putExtra("title","学员风采")
                        .putExtra("title2",list.get(position).getTitle())
                        .putExtra("created_time",list.get(position).getCreated_time())
                );
            }
        });
        // Stays visible until finishLoad hides it.
        showLoadding();
        getData();
        return view;
    }
    /**
     * Sends the current page, the fixed type "1", the page size and the stored token, with an
     * empty string when no token is stored.
     */
    private void getData(){
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/university_v2/student");
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("type","1");
        params.addBodyParameter("limit",limit+"");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
        mPresenter.get_teacher(params);
    }
    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if(resultString.getErrcode()==200){
            if(type==5003){
                if(page==1){
                    list.clear();
                }
                Gson gson=new Gson();
                String data=resultString.getData();
                Type type1=new TypeToken<List<StudentMienItem>>(){}.getType();
                List<StudentMienItem> list1= gson.fromJson(data,type1);
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                // Tests the total list size: 10 items on page 1 plus 4 on page 2 gives 14, so
                // isEnd stays false.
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
            }
        }else {
            ToastUtils.showMsg(resultString.getMsg());

        }
    }

    @Override
    public void Faild() {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
