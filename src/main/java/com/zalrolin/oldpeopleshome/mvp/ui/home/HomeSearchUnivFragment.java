/*
 * Shows course search results in a pull-to-refresh list for a search text taken from the fragment
 * arguments. A pull or refreshData resets to page 1, and getData then posts the keyword, page,
 * type and page size, with the stored access token, through mPresenter. The View callbacks
 * Success, Faild and finishLoad handle the reply. Success parses CourseItems into the list the
 * adapter was built with, sets isEnd from the page length, and shows or hides the list. Tapping a
 * row opens the course detail for that item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.ZalroLinUniversityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class HomeSearchUnivFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ZalroLinUniversityListAdapter adapter;
    /**
     * One-based page number sent with each request; it is reset to 1 on refresh and raised by one
     * on each load-more.
     */
    private int page = 1;

    List<CourseItem> list = new ArrayList<>();
    /**
     * True once a reply held fewer than limit items; load-more then only shows a toast and sends
     * no request.
     */
    private boolean isEnd;
    private String mParam1;
    /**
     * Search keyword from the second argument; while it is null or empty, getData sends nothing.
     */
    private String serachContent;
    private int limit=10;


    public HomeSearchUnivFragment() {

    }

    /**
     * param2 becomes the search text and param1 is stored in mParam1.
     */
    public static HomeSearchUnivFragment newInstance(String param1, String param2) {
        HomeSearchUnivFragment fragment = new HomeSearchUnivFragment();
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
            serachContent = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_hos, container, false);
        ButterKnife.inject(this, view);
        // mPresenter is assigned only through setPresenter; getData and the callbacks rely on it
        // being set before the first request.
        new HomeSearchPresenter(this);
        adapter = new ZalroLinUniversityListAdapter(getContext(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped course from the fragment's list by position and passes its id
                // and name to the detail screen.
                startActivity(new Intent(getContext(), CourseDetailActivity.class).putExtra("course_id", list.get(position).getCourse_id())
                        .putExtra("name", list.get(position).getCourse_name()))
                ;
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // The page is raised before the request, so the reply for page 2 is appended
                    // rather than replacing the list.
                    page++;
                    getData(5);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        return view;
    }

    /**
     * Clears the list and refreshes the adapter at once so old results vanish, then asks for page
     * 1 again; Success also clears on page 1.
     */
    public void refreshData() {

        page = 1;
        list.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        getData(5);

    }

    /**
     * Every parameter is added only when there is search text, so an empty search sends no request
     * at all.
     */
    private void getData(int type) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/indexSearch");
        if (!TextUtils.isEmpty(serachContent)) {
            params.addBodyParameter("key_word",serachContent);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("type", type + "");
            // The page size sent is a literal 10, the same as the limit field used for the
            // end-of-data check.
            params.addBodyParameter("limit", 10 + "");
            params.addHeader("access-token",SPUtils.get(getContext(),"access_token","").toString());
            mPresenter.getSearchData(params, type);
        }
    }

    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int type) {
        // An errcode of 200 counts as success; any other code goes to the error branch.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only replies with type 5020 are parsed; other successful types change nothing.
            if (type == 5020) {

                // On page 1 the old rows are dropped so a fresh search replaces them; later pages
                // are appended.
                if (page == 1) {
                    list.clear();
                }
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type List<CourseItem> so Gson
                // can build typed items.
                Type courseListType = new TypeToken<List<CourseItem>>() {
                }.getType();
                List<CourseItem> departitem = (List<CourseItem>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), courseListType);
                list.addAll(departitem);
                adapter.notifyDataSetChanged();

                // a page shorter than the page size means there is nothing more to load
                if (departitem.size() >= limit) {
                    // Example: with limit 10, a page of 10 items keeps loading possible, while a
                    // page of 7 sets isEnd and the next pull only shows the toast.
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                // An empty list hides the recycler and turns off load-more; any rows show it and
                // turn load-more on.
                if(list.size()>0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        }else {
            // On an error reply the rows already loaded stay as they are; only visibility and
            // load-more follow the current list size.
            if(list.size()>0){
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            }else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
            ToastUtils.showMsg(resultString.getMsg());
            // Code 303 opens the login screen and finishes the host activity after the message
            // toast.
            if(resultString.getErrcode()==303){
                startActivity(new Intent(getContext(), OtherLoginActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void Faild(int type) {
        if(list.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(true);
        }else {
            mRecyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(false);
        }
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }
}
