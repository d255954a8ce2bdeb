/*
 * Shows one category of shop goods as a two-column grid and pages through it with the shopping
 * presenter. Arguments from newInstance give the tab index and the goods type id. EventBus
 * messages from the host activity trigger a refresh or a load-more, but only in the tab whose
 * index matches the message position. Presenter replies arrive in Success, which clears the list
 * on page 1, appends the parsed items and sets isEnd when a batch is short. Tapping an item opens
 * the detail screen for that goods id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class TabFragment extends BaseFragment<ShoppingContract.Presenter> implements ShoppingContract.View {

    /**
     * Argument key for the tab index, which helloEventBus compares against each message's
     * position.
     */
    public static final String TITLE = "title";
    private int type;
    private int goodTypeId;
    /**
     * Success changes this list in place and then notifies the adapter, which was built with it in
     * initView.
     */
    private List<GoodsItem> goodsItems=new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so events are received
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            goodTypeId = getArguments().getInt("goodTypeId");
            type = getArguments().getInt(TITLE);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_shopping, container, false);
        ButterKnife.inject(this, view);
        new ShoppingPresenter(this);
        // refreshData uses mPresenter, and setPresenter is the only method here that assigns it.
        refreshData();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShoppingGoodsListAdapter(getContext(), goodsItems);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id goes out as a string by concatenation with an empty string, with request
                // code 1.
                startActivityForResult(new Intent(getContext(), NewGoodsDetailActivity.class).putExtra("Goods_id", "" + goodsItems.get(position).getGoods_id()), 1);
            }
        });
        return view;
    }

    private ShoppingGoodsListAdapter adapter;

    /**
     * Requests page 1 for this tab's goods type; the type id and page are sent as strings.
     * Offline, it shows a network toast and sends nothing.
     */
    public void refreshData() {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            page = 1;
            mPresenter.getGoodsList("", goodTypeId + "", "", page + "", false);
        } else {
            ToastUtil.TextToast(getActivity(), "请检查网络连接");
        }
    }


    RecyclerView mRecyclerView;
    //没有更多的判断
    private boolean isEnd;
    private int page = 1;

    /**
     * Loads the next page. When called from helloEventBus isEnd is already false, so page always
     * advances there.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            if (!isEnd) {
                page++;
            }
            mPresenter.getGoodsList("", goodTypeId + "", "", page + "", false);
        } else {
            ToastUtil.TextToast(getActivity(), "请检查网络连接");
        }

    }

    /**
     * For example, newInstance(2, 15) gives a tab that answers events with position 2 and requests
     * goods type "15".
     */
    public static TabFragment newInstance(int title, int id) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        args.putInt(TITLE, title);
        args.putInt("goodTypeId", id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Type 107 with isTrue resets page and reloads only in the tab whose index matches.
        // Type 110 asks the matching tab for the next page.
        if (message.getMsgType() == 107) {
            if (message.isTrue()) {
                if (message.getPosition() == type) {
                    page = 1;
                    refreshData();
                }
            }
        } else if (message.getMsgType() == 110) {
            if (message.getPosition() == type) {
                if (!isEnd)
                    initData();
                else
                    ((ShoppingHomeActivity) getActivity()).smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only replies tagged 227 are parsed; other tags with errcode 200 change nothing.
            if (type == 227) {
                try {
                    // Clearing only on page 1 makes a refresh replace the list while later pages
                    // append to it.
                    if (page == 1)
                        goodsItems.clear();
                    JSONArray array = new JSONArray(resultString.getData());
                    for (int i = 0; i < array.length(); i++) {
                        GoodsItem goodsItem = JSON.parseObject(array.getString(i), GoodsItem.class);
                        goodsItems.add(goodsItem);
                    }
                    // A batch of ten or more means another page may exist; a batch of 7 sets isEnd
                    // to true and stops further load-more requests.
                    if (array.length() >= 10)
                        isEnd = false;
                    else isEnd = true;
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // On any other errcode, page 1 empties the grid while later pages keep what is already
            // shown.
            if (page == 1)
                goodsItems.clear();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Stops the load-more indicator on the host, which is cast to ShoppingHomeActivity.
     */
    @Override
    public void finishLoad() {
        ((ShoppingHomeActivity) getActivity()).smartRefreshLayout.finishLoadmore();
    }
}
