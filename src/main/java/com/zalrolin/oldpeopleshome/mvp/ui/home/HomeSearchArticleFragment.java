/*
 * Shows article search results for a keyword as a paged list with pull-to-refresh and load-more.
 * getData sends the keyword, the page number and a page size of 10 through the presenter, and the
 * replies reach Success or Faild under code 5027. Page 1 replaces the list, later pages append to
 * it, and isEnd records whether the last page was short. After each reply, the count line, the
 * list and load-more are shown or hidden together, depending on whether any articles are loaded.
 * Tapping an article opens its detail screen.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.SearchArticleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchArticleFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {
    
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by ButterKnife.inject in initView, so they are null until then.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    SearchArticleAdapter adapter;
    TextView tvTotalCount;
    /**
     * Passed to the adapter and read by the click handler. It is changed in place and then
     * notifyDataSetChanged is called, so click positions index straight into it.
     */
    List<ActivityDetailsBean> articleItems = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    /**
     * The 1-based page of the last request. It moves back by one when a later page fails, so the
     * next load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Becomes true once a page returns fewer than 10 items; load-more then only shows a message.
     */
    private boolean isEnd;
    /**
     * Search keyword from the second newInstance argument or from search(); while it is empty, no
     * request is sent.
     */
    String hos_name;
    
    public HomeSearchArticleFragment() {
        // Required empty public constructor
    }
    
    public static HomeSearchArticleFragment newInstance(String param1, String param2) {
        HomeSearchArticleFragment fragment = new HomeSearchArticleFragment();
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
            hos_name= getArguments().getString(ARG_PARAM2);
        }
        new HomeSearchPresenter(this);
    }
    
    
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_article, container, false);
        ButterKnife.inject(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new SearchArticleAdapter(articleItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityVioceItem item = new ActivityVioceItem();
                item.setActivity_name(articleItems.get(position).getActivity_name());
                item.setCreated_time(articleItems.get(position).getCreated_time());
                item.setActivity_introduce(articleItems.get(position).getActivity_introduce());
                // activity_id arrives as a string and must be numeric, otherwise parseInt throws
                // NumberFormatException.
                item.setActivity_id(Integer.parseInt(articleItems.get(position).getActivity_id()));
                startActivity(new Intent(getContext(), ZalroLinVioceDetailActivity.class)
                        .putExtra("ActivityVioceItem", item)
                        .putExtra("isHome", false));
                
            }
        });
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    // No request is sent in this case, so the indicator is stopped here directly.
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // Raised before the request so getData sends the next page; for example, with
                // pages 1 and 2 loaded, this asks for page 3.
                pageIndex++;
                getData(7);
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        return view;
    }
    
    public void refreshData() {
        // Page 1 makes Success clear the list before adding, so results for an older keyword are
        // replaced rather than extended.
        pageIndex = 1;
        getData(7);
    }
    
    private void getData(int type) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/indexSearch");
        if (!TextUtils.isEmpty(hos_name)) {
            params.addBodyParameter("key_word", hos_name);
            params.addBodyParameter("page", pageIndex+"");
            params.addBodyParameter("type", type+"");
            // A page size of 10 matches the threshold Success uses to set isEnd.
            params.addBodyParameter("limit", "10");
            if (mPresenter != null) {
                mPresenter.getSearchData(params, type);
            }
        } 
    }
    
    @Override
    protected void lzyLoadData() {
        
    }
    
    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }
    
    @Override
    public void Success(String info, int type) {
        ResultString resultString = JSON.parseObject(info, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 5027:
                    if (pageIndex == 1) {
                        articleItems.clear();
                    }
                    try {
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i = 0; i < array.length(); i++) {
                            ActivityDetailsBean activityItem = JSON.parseObject(array.getString(i), ActivityDetailsBean.class);
                            articleItems.add(activityItem);
                        }
                        // A short page means there is nothing more to load
                        if (array.length() >= 10) {
                            isEnd = false;
                        } else {
                            // For example, a page with 7 items sets isEnd, so the next load-more
                            // shows the no-more message instead of requesting another page.
                            isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                        // The count is the number of articles loaded so far, not a server total;
                        // after two full pages it reads 20.
                        tvTotalCount.setText("为您找到" + articleItems.size() + "个文章");
                        // An empty result hides the count and the list and turns load-more off; a
                        // non-empty one turns load-more back on.
                        if (articleItems.size()>0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvTotalCount.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            tvTotalCount.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    
                    break;
                
            }
        } else {
            // A reply with errcode other than 200 is handled like a failed request: on page 1 the
            // list is emptied, and on a later page pageIndex rolls back so the pages already
            // loaded stay.
            switch (type) {
                case 5027:
                    if (pageIndex == 1) {
                        articleItems.clear();
                    } else {
                        pageIndex--;
                    }
                    adapter.notifyDataSetChanged();
                    if (articleItems.size()>0) {
                        tvTotalCount.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        tvTotalCount.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    
                    break;
                
            }
        }
    }
    
    
    @Override
    public void Faild(int type) {
        // Same handling as a non-200 reply; for example, if page 3 fails, pageIndex returns to 2
        // and the next load-more requests page 3 again.
        switch (type) {
            case 5027:
                if (pageIndex == 1) {
                    articleItems.clear();
                } else {
                    pageIndex--;
                }
                adapter.notifyDataSetChanged();
                if (articleItems.size()>0) {
                    tvTotalCount.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    tvTotalCount.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
                
                break;
            
        }
    }
    
    
    @Override
    public void finishLoad() {
        // Hides the loading view and stops both indicators, whichever action started them.
        hiddenLoadding();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }
    
    
    /**
     * Replaces the keyword and restarts from page 1. With an empty keyword nothing is sent and the
     * current list stays as it is.
     */
    public void search(String key_world){
        hos_name = key_world;
       refreshData();
    }
}
