/*
 * Shows the user's collected goods as a paged, pull-to-refresh two-column grid. Tapping an item
 * opens its detail screen, and a child view adds the item to the shopping cart. initView binds the
 * views, creates the collect presenter with this fragment as its view, and wires the click,
 * refresh and load-more listeners. List loads go through initData, which requests the page held in
 * page. Success dispatches on the response type: 1103 merges a page into goodsItems, the list the
 * adapter displays, and 237 confirms the cart addition. Refresh paths reset page to 1 and
 * load-more increments it; a page of 1 makes Success replace the list rather than append to it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.no_seachData_tv)
    TextView no_seachData_tv;
    private String mParam1;
    private String mParam2;
    /**
     * Current page, counted from 1. It is set to 1 by onRefresh, refreshData and onActivityResult,
     * incremented by onLoadmore, and stepped back by initData when there is no network.
     */
    private int page = 1;
    ShoppingGoodsListNewAdapter adapter;
    /**
     * Backing list handed to the adapter. It is cleared on a page-1 result, appended to otherwise,
     * and indexed by position in both click listeners.
     */
    private List<GoodsItem> goodsItems = new ArrayList<>();


    /**
     * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2. Fragment arguments survive re-creation, unlike constructor fields.
     */
    public static GoodsFragment newInstance(String param1, String param2) {
        GoodsFragment fragment = new GoodsFragment();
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
        View mView = inflater.inflate(R.layout.fragment_collect_organization_layout, container, false);
        ButterKnife.inject(this, mView);
        // The presenter is built with this fragment as its view and is not kept here. mPresenter,
        // which initData and the cart listener call, is filled in through setPresenter.
        new CollectManagerPresenter(this);
        adapter = new ShoppingGoodsListNewAdapter(getContext(), goodsItems);
        // GridLayoutManager extends LinearLayoutManager, so this variable can hold it. The grid
        // has two columns and scrolls vertically.
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the goods id as a string under request code 1. onActivityResult matches
                // that code and reloads from page 1 once the detail screen returns.
                startActivityForResult(new Intent(getContext(), NewGoodsDetailActivity.class)
                        .putExtra("Goods_id", goodsItems.get(position).getGoods_id()+""), 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsItem item = goodsItems.get(position);
                mPresenter.addGoodsCar(getContext(), item.getMerchant_id(),
                        item.getGoods_id() + "", item.getChild_id() + "", "1",
                        SPUtils.get(getContext(), "user_id", "").toString());
            }
        });
        // Pull-down resets to page 1 so that Success replaces the grid. Pull-up asks for the next
        // page: after pages 1 and 2, it requests page 3.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        return mView;
    }

    /**
     * Full reload from page 1 with the loading indicator shown first, for callers outside the
     * fragment.
     */
    public void refreshData() {
        showLoadding();
        page = 1;
        initData();
    }

    /**
     * Requests one page of 10 with the stored access token. Offline, a toast is shown, the page
     * bump is undone and the refresh/load indicators are finished.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.myGoods(getContext(), SPUtils.get(getContext(), "access_token", "").toString(), page + "", "10");
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            // Example: load-more moves page from 2 to 3, and it drops back to 2 here so the next
            // attempt asks for page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            // Stops whichever indicator was spinning, since no request went out whose reply could
            // stop it.
            finishLoad();
        }
    }

    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }


    private boolean isEnd;

    @Override
    public void Success(String result, int type) {

        // The response envelope is parsed with fastjson. errcode 200 is the only success branch;
        // any other code shows the server's message.
        ResultString string = JSON.parseObject(result, ResultString.class);

        if (string.getErrcode() == 200) {

            switch (type) {
                // collected goods list
                case 1103:
                    try {
                        // The list is cleared before the array is parsed, so on page 1 the old
                        // items are dropped even if the parsing below throws.
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        // The data text is read as an org.json array, and each element is parsed
                        // again with fastjson into a GoodsItem. An empty array adds nothing.
                        JSONArray array = new JSONArray(string.getData());
                        for (int i = 0; i < array.length(); i++) {
                            GoodsItem item = JSON.parseObject(array.getString(i), GoodsItem.class);
                            goodsItems.add(item);
                        }
                        if (array.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                        // An empty grid is hidden and load-more is turned off, since there is
                        // nothing to page past. Any non-empty list turns load-more back on.
                        if (goodsItems.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // goods added to shopping cart
                case 237:
                    // The host activity's cart count is then refreshed. The cast requires this
                    // fragment to be hosted by ShoppingHomeNewActivity and throws
                    // ClassCastException otherwise.
                    ToastUtils.showMsg("添加购物车成功");
                    ((ShoppingHomeNewActivity) getActivity()).getCarNum();
                    break;
            }

        } else {
            ToastUtils.showMsg(string.getMsg());
            // 303: login expired, go back to login
            if (string.getErrcode() == 303) {
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                getActivity().finish();
            } else {
                ToastUtils.showMsg(string.getMsg());
            }

        }
    }

    @Override
    public void finishLoad() {
        // Ends both the load-more and the refresh animation, because callers do not track which
        // one started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the item click. Any result code reloads page 1, so the grid is
        // fetched fresh after the detail screen closes.
        switch (requestCode) {
            case 1:
                page = 1;
                initData();
                break;
        }
    }
}
