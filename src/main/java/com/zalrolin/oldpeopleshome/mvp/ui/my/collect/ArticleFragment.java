/*
 * Shows the user's collected articles as a paged list that reloads on pull-to-refresh, load-more,
 * tab selection, an event-bus message or a returning activity result. Each of these paths goes
 * through initData, which asks the presenter for the current page of ten items; the presenter
 * answers through Success and finishLoad. The shared page counter decides whether a response
 * replaces the list (page 1) or is appended to it. The EventBus registration in onCreate is paired
 * with the unregister in onDestroy.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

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
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.CollectArticleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CollectArticleBean;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ArticleFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View  {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * One-based page number shared by the refresh listeners and Success; 1 means the next response
     * replaces the list.
     */
    private int page = 1;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView mRecyclerView;
    CollectArticleAdapter collectArticleAdapter;
    private View mEmptyView;
    private String mParam1;
    private String mParam2;

    public ArticleFragment() {
    }

    /**
     * Arguments stored here are read back in onCreate; a fragment made with the bare constructor
     * has no arguments and leaves both params null.
     */
    public static ArticleFragment newInstance(String param1, String param2) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives events posted with tag FavoritesRefresh; the payload is ignored and the first page
     * is reloaded.
     */
    @Subscriber(tag = "FavoritesRefresh")
    public void FavoritesRefresh(String data) {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
         View view= inflater.inflate(R.layout.fragment_collect_article_layout, container, false);
        // Fills smartRefreshLayout and mRecyclerView, so it must come before every use of them
        // below.
        ButterKnife.inject(this, view);
        new CollectManagerPresenter(this);

        RefreshUtils.initList(getActivity(), mRecyclerView,LinearLayoutManager.VERTICAL);
        collectArticleAdapter = new CollectArticleAdapter();
         // Inflated against the RecyclerView's parent only for layout params; attachToRoot is
         // false so the adapter owns the empty view.
         mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
        collectArticleAdapter.setEmptyView(mEmptyView);


        collectArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // activity_id arrives as a string and is parsed to int, which throws
                // NumberFormatException for a non-numeric value; the detail screen is opened with
                // isHome set true.
                CollectArticleBean item= (CollectArticleBean) adapter.getItem(position);
                ActivityVioceItem activityVioceItem=new ActivityVioceItem();
                activityVioceItem.setActivity_name(item.getActivity().getActivity_name());
                activityVioceItem.setCreated_time(item.getActivity().getCreated_time());
                activityVioceItem.setActivity_introduce(item.getActivity().getActivity_introduce());
                activityVioceItem.setActivity_id(Integer.parseInt(item.getActivity().getActivity_id()));
                startActivity(new Intent(getActivity(), ZalroLinVioceDetailActivity.class).putExtra("ActivityVioceItem",activityVioceItem).putExtra("isHome",true));
            }
        });


        mRecyclerView.setAdapter(collectArticleAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Without a network the page is not advanced and the load-more spinner is stopped;
                // initData then only shows a toast, so page stays where it was.
                if (NetworkHelper.isNetworkConnected(getContext())) {
                    page++;
                } else {
                    smartRefreshLayout.finishLoadmore();
                }
                initData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success replace the list rather than append to it.
                page = 1;
                initData();

            }
        });
        // First load, for page 1; initData dereferences mPresenter, so it has to be set by this
        // point.
        initData();
        return  view;
    }


    public void refreshData() {
        page = 1;
        initData();
    }

    /**
     * Sends the page as a string with a fixed page size of 10; for page 3 the call is
     * myArticle(null, "3", "10").
     */
    private void initData() {


        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.myArticle( null,page+"","10");

        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");

        }
    }

    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int er) {


        // errcode 200 means success; any other code shows the server message, and 303 also sends
        // the user to phone login and closes the host activity.
        ResultString resultString = JSON.parseObject(result, ResultString.class);

        if (resultString.getErrcode() == 200) {

            // 1109 marks the article-list response; other request codes are not handled here.
            if (er == 1109) {
                Gson gson = new Gson();
                Type typegoodsList = new TypeToken<List<CollectArticleBean>>() {
                }.getType();
                // data is a JSON string decoded by Gson into List<CollectArticleBean>, routed
                // through the NBS instrumentation wrapper.
                List<CollectArticleBean> userListBeanList = (List<CollectArticleBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), typegoodsList);

                // page is read when the response arrives: on page 1 the adapter data is replaced,
                // while on page 2 ten more rows are appended after the first ten.
                if (page == 1) {
                    collectArticleAdapter.setNewData(userListBeanList);
                } else {
                    collectArticleAdapter.addData(userListBeanList);
                }


            }


        } else {
            ToastUtils.showMsg(resultString.getMsg());

            if (resultString.getErrcode()==303){
                startActivity(new Intent(getContext(),PhoneLoginActivity.class));
                getActivity().finish();
            }
        }

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped whichever one started the request, so this one callback
        // serves both refresh and load-more.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 reloads from the first page; other results are passed by.
        if (requestCode==4){
            page=1;
            initData();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus stops delivering FavoritesRefresh to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
