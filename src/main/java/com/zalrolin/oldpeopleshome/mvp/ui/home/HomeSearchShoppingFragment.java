/*
 * Shows goods that match a keyword in a two-column grid, opens a goods detail screen on tap, and
 * adds an item to the cart from a child view in its cell. Refresh and search set page to 1, and
 * load-more moves it forward. Each path calls getData with type 1, which passes the keyword, page
 * and a page size of 10 to the presenter. Success and Faild handle goods results tagged 5021: page
 * 1 replaces the list, later pages are appended, and a failed later page moves page back. A 237
 * reply confirms a cart addition.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchShoppingFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_total_count)
    TextView tvTotalCount;
    private String mParam1;
    private String mParam2;
    /**
     * Starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int page = 1;
    /**
     * True once a page came back with fewer than 10 items; load-more then shows a toast and sends
     * no request.
     */
    private boolean isEnd;
    private ShoppingGoodsListNewAdapter adapter;
    /**
     * Handed to the adapter by reference. The callbacks change it in place and then notify, and
     * click positions index straight into it.
     */
    private List<GoodsItem> goodsItems = new ArrayList<>();
    /**
     * Keyword sent as key_word; while it is null or empty, getData sends nothing.
     */
    String goods_name;

    public HomeSearchShoppingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeSearchShoppingFragment.
     */
    public static HomeSearchShoppingFragment newInstance(String param1, String param2) {
        // The second argument becomes the starting keyword, which onCreate reads into goods_name;
        // the first goes into mParam1.
        HomeSearchShoppingFragment fragment = new HomeSearchShoppingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void lzyLoadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            goods_name = getArguments().getString(ARG_PARAM2);
        }
        // mPresenter is filled only through setPresenter; until then getData sends nothing.
        new HomeSearchPresenter(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_hos, container, false);
        ButterKnife.inject(this, view);

        // Two columns, so each row holds two goods cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShoppingGoodsListNewAdapter(getContext(), goodsItems);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the goods id is passed, as a string under the key Goods_id, with request
                // code 1.
                startActivityForResult(new Intent(getContext(), NewGoodsDetailActivity.class)
                        .putExtra("Goods_id", goodsItems.get(position).getGoods_id() + ""), 1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the item's merchant id, goods id and child id, plus the user_id read from
                // SPUtils with an empty default. The reply comes back through Success as type 237.
                GoodsItem item = goodsItems.get(position);
                mPresenter.addGoodsCar(getContext(), item.getMerchant_id(), item.getGoods_id() + ""
                        , "" + item.getChild_id(), "1"
                        , SPUtils.get(getContext(), "user_id", "").toString());
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last page was short, load-more closes at once with a toast and page is
                // left as it is.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // page moves forward before the request is sent. A failed or non-200
                    // response moves it back.
                    page++;
                    getData(1);
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        return view;
    }

    public void refreshData() {
        // Restarting at page 1 makes a successful answer replace the list.
        page = 1;
        getData(1);
    }

    /**
     * When the keyword is empty or no presenter is set, nothing is sent and getData returns
     * without touching the indicators.
     */
    private void getData(int type) {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Goods/indexSearch");
        if (!TextUtils.isEmpty(goods_name)) {
            params.addBodyParameter("key_word", goods_name);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("type", type + "");
            // This page size must match the 10 that Success compares with to set isEnd.
            params.addBodyParameter("limit", "10");
            if (mPresenter != null) {
                mPresenter.getSearchData(params, type);
            }
        }

    }

    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Parses the reply with fastjson. A 200 reply is handled by result type, and any other
        // reply for type 5021 gets the same recovery as Faild.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // goods search results
                case 5021:
                    try {
                        // A first page replaces the list; later pages are added to it.
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodsItem item = JSON.parseObject(jsonArray.getString(i), GoodsItem.class);
                            goodsItems.add(item);
                        }
                        // With a page size of 10, a page of 10 keeps load-more open and a page of
                        // 6 sets isEnd. A last page of exactly 10 needs one more empty load-more
                        // before it closes.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                        if (goodsItems.size() > 0) {
                            tvTotalCount.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Shows the number of goods loaded so far: after pages of 10 and 6 it
                            // reads 16.
                            tvTotalCount.setText("为您找到" + goodsItems.size() + "个商品");
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            tvTotalCount.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }

                    } catch (JSONException e) {
                        // A data string that is not a JSON array is only logged, and isEnd and the
                        // views stay as they were.
                        e.printStackTrace();
                    }
                    break;
                // goods added to the shopping cart
                case 237:
                    ToastUtils.showMsg("添加购物车成功");
                    // Only the mall home has a cart count to refresh; the search screen that hosts this
                    // fragment is not one, and the cast would throw.
                    if (getActivity() instanceof ShoppingHomeNewActivity) {
                        ((ShoppingHomeNewActivity) getActivity()).getCarNum();
                    }
                    break;
            }
        } else {
            switch (type) {
                case 5021:
                    // A rejected first page empties the grid. A rejected later page undoes the
                    // load-more step, so page 4 goes back to 3 and is asked for again next time.
                    if (page == 1)
                        goodsItems.clear();
                    else
                        page--;
                    adapter.notifyDataSetChanged();
                    if (goodsItems.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tvTotalCount.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        tvTotalCount.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
            }
        }
    }

    @Override
    public void Faild(int type) {
        switch (type) {
            case 5021:
                if (page == 1)
                    goodsItems.clear();
                else
                    page--;
                adapter.notifyDataSetChanged();
                if (goodsItems.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                    tvTotalCount.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    tvTotalCount.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
                break;
        }
    }

    @Override
    public void finishLoad() {
        // Stops both indicators; the views must already be bound.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    public void search(String name) {
        // Swapping the keyword and reloading from page 1 means the old goods are cleared once the
        // first page answers.
        goods_name = name;
        refreshData();
    }
}
