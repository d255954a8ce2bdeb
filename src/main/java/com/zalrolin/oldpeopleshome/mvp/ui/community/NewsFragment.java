/*
 * Shows a paged, pull-to-refresh list of important-news banner items, fetched ten at a time
 * through the HomePageContract presenter, and opens a matching screen when one is tapped. initView
 * binds the views, creates the presenter, wires refresh and load-more and requests the first page.
 * initData sends a request only when the network is connected. Results come back through Success,
 * which handles only response type 249, while Faild and finishLoad undo the page advance and stop
 * the indicators. The page counter, isEnd and the list shared with the adapter carry state between
 * these calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.MoreImportantNewsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Use the {@link NewsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NewsFragment extends BaseFragment<HomePageContract.Presenter> implements HomePageContract.View {
    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;

    MoreImportantNewsListAdapter adapter;

    /**
     * Backing data for both the adapter and the click handler; replaced on a successful page-1
     * result and appended to on later pages.
     */
    List<IndexBannerItem> list = new ArrayList<IndexBannerItem>();
    /**
     * Page to request next, starting at 1; stepped back whenever a load-more cannot complete.
     */
    private int page = 1;
    private boolean isEnd;//是否无更多

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public NewsFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewsFragment.
     */
    public static NewsFragment newInstance(String param1, String param2) {
        NewsFragment fragment = new NewsFragment();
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

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.inject(this, view);
        // The presenter object is not kept here; initData uses mPresenter, which must already have
        // been set through setPresenter.
        new HomePagePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MoreImportantNewsListAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page came back short, the indicator is finished at once instead of
                // sending a request.
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    // The page is advanced first; initData, Success or Faild step it back if the
                    // load does not complete.
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int type = list.get(position).getBanner_type();//轮播图类型 :1:跳转web地址;2:跳转html编辑内容;3:跳转商品id

                //如果轮播图类型为3，图片与商品关联，点击相应进入该商品界面，goods_id传参为固定字段
                //如果轮播图类型为 1，图片关联地址，点击进入相应地址界面， 链接地址传参为固定 字段 
                //如果轮播图类型为 2，图片与编辑内容关联，点击相应内容进入该内容详情界面，编辑内容code传参为固定字段
                switch (type) {
                    case 1:
                        startActivity(new Intent(getContext(), BannerUrlActivity.class).putExtra("IndexBannerItem", list.get(position)).putExtra("isImportNews",true));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", list.get(position)).putExtra("type", 2).putExtra("isImportNews",true));
                        break;
                    case 3:
                        String goodsid = list.get(position).getGoods_id();
                        // goods_id may hold several comma-separated ids: "12,15" splits into two
                        // and opens the goods list screen, while "12" gives one id and opens that
                        // goods' detail directly with request code 1.
                        String[] ids = goodsid.split(",");
                        //多个商品进入商品列表，单个商品直接进入商品详情
                        if (ids.length > 1) {
                            startActivity(new Intent(getContext(), BannerMoreGoodsActivity.class).putExtra("IndexBannerItem", list.get(position)));
                        } else {
                            startActivityForResult(new Intent(getContext(), NewGoodsDetailActivity.class).putExtra("Goods_id", ids[0]), 1);
                        }
                        break;
                }
            }
        });

        initData();
        return view;
    }

    public void refreshData() {
        page = 1;
        initData();
    }

    private void initData() {
        // When offline, a toast is shown, no request is sent, the page is restored and the indicators are stopped.
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // Page number and size travel as strings; the size 10 is the threshold Success uses
            // for isEnd.
            mPresenter.importantNews(page + "", "10");
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            // Undo the load-more advance so the next attempt asks for the same page.
            if (page > 1) {
                page--;
            }
            // With no request sent there is no response, so the refresh or load-more indicator is
            // stopped here directly.
            finishLoad();
        }

    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // fastjson parses the envelope; its data field is a JSON array string that is decoded item
        // by item below.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only response type 249 is handled; other types with errcode 200 leave the list
            // untouched.
            if (type == 249) {//重要新闻
                JSONArray array;
                try {
                    array = new JSONArray(resultString.getData());
                    // The list is cleared only after the data string parsed as an array, so a
                    // page-1 response whose data is not an array keeps the old items.
                    if (page == 1) {
                        list.clear();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        IndexBannerItem indexBannerItem = JSON.parseObject(array.getString(i), IndexBannerItem.class);
                        list.add(indexBannerItem);
                    }
                    adapter.notifyDataSetChanged();
                    // Fewer than 10 items marks the end: e.g. 4 items on page 2 set isEnd, so the
                    // next load-more only shows a toast.
                    if (array.length() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    // An empty list hides the RecyclerView and disables load-more, leaving
                    // pull-to-refresh as the way to fetch again.
                    if (list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                } catch (JSONException e) {
                    // On a parse failure only the stack trace is printed; isEnd, visibility and
                    // the adapter are not updated.
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // An error on page 1 empties the list, while a failed later page is rolled back, e.g.
            // page 3 to 2, keeping what is already shown.
            if (page == 1) {
                list.clear();
            } else {
                page--;
            }
            // Visibility is recomputed because page 1 may just have emptied the list.
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void finishLoad() {
        // Both indicators are finished since this method cannot tell which gesture started the
        // request; initData also calls it when offline.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
        // A failed load-more returns to the previous page so it can be retried; page 1 stays 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page view
        // covers the time the fragment is resumed.
        MobclickAgent.onPageStart("养老要闻");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("养老要闻");
    }
}
