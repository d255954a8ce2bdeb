/*
 * Shows a paged list of services that match a keyword, and opens a detail screen for a tapped
 * item. A pull to refresh or a call to search sets page to 1, and load-more moves it forward. Each
 * path calls getData, which passes the keyword, page, type 6 and limit to the presenter. The
 * presenter answers through Success or Faild, which act only on result type 5026: page 1 replaces
 * the list, later pages are appended, and a failed later page moves page back. isEnd comes from
 * the size of each page and stops further load-more requests.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.NewPensionServiseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchServiseFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * One-based page number sent with each request. It is 0 until refreshData first sets it to 1;
     * load-more raises it and the failure paths lower it again.
     */
    private int page;
    /**
     * Keyword sent as key_word. While it is null or empty, getData sends nothing and only stops
     * the indicators.
     */
    private String sever_name;

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_total_count)
    TextView tvTotalCount;
    NewPensionServiseListAdapter adapter;
    /**
     * Handed to the adapter by reference. The callbacks clear or append to it in place and then
     * notify the adapter, so giving this field a new list would leave the adapter showing the old
     * one.
     */
    List<ServiseItem> serviseItems = new ArrayList<>();
    /**
     * Set after each successful page. It is true when fewer than limit items came back, and then
     * load-more shows a toast instead of sending a request.
     */
    private boolean isEnd;
    /**
     * Page size sent as limit, and also the threshold that decides isEnd.
     */
    private int limit=10;

    public HomeSearchServiseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeSearchServiseFragment.
     */
    public static HomeSearchServiseFragment newInstance(String param1, String param2) {
        // The second argument becomes the starting keyword, which onCreate reads into sever_name;
        // the first goes into mParam1.
        HomeSearchServiseFragment fragment = new HomeSearchServiseFragment();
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
            sever_name = getArguments().getString(ARG_PARAM2);
        }
        // The presenter is built with this view, but mPresenter is filled only through
        // setPresenter; until then getData sends nothing.
        new HomeSearchPresenter(this);
    }

    /**
     * Nothing loads lazily; the list stays empty until a refresh, a load-more or search calls
     * getData.
     */
    @Override
    protected void lzyLoadData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_hos, container, false);
        ButterKnife.inject(this, view);
        adapter = new NewPensionServiseListAdapter(getContext(), serviseItems);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped ServiseItem itself as an extra, with request code 1; the
                // position indexes straight into serviseItems.
                startActivityForResult(new Intent(getContext(), PensionServiseDetailNewActivity.class)
                        .putExtra("ServiseItem", serviseItems.get(position)), 1);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // page moves forward before the request is sent. A failed or rejected
                    // load-more moves it back.
                    page++;
                    getData(6);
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
        // Restarting at page 1 makes a successful answer replace the list rather than add to it.
        page = 1;
        getData(6);
    }

    /**
     * Adds key_word, page, type and limit as string body fields. For example, the second load-more
     * after a refresh sends page 3, type 6 and limit 10.
     */
    private void getData(int type) {

        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Goods/indexSearch");
        if (!TextUtils.isEmpty(sever_name)) {
            params.addBodyParameter("key_word", sever_name);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("type", type + "");
            params.addBodyParameter("limit", "" + limit);
            if (mPresenter != null) {
                mPresenter.getSearchData(params, type);
                // Returning here skips the finishLoad below, so the indicators stay active while a
                // request is under way.
                return;
            }
        }
        // The null check covers calls made before initView has bound the views, such as search on
        // a fragment whose view does not exist yet.
        if (smartRefreshLayout != null) {
            finishLoad();
        }

    }


    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Parses the reply with fastjson and branches on errcode. A 200 reply loads items from the
     * data string; any other reply gets the same recovery as Faild.
     */
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode()== 200) {
            switch (type) {
                // service search results
                case 5026:
                    if (page == 1)
                        serviseItems.clear();
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ServiseItem item = JSON.parseObject(jsonArray.getString(i), ServiseItem.class);
                            serviseItems.add(item);
                        }
                        // A full page means more may follow. With limit 10, a page of 10 keeps
                        // load-more open and a page of 7 sets isEnd. A last page of exactly 10
                        // leaves isEnd false, so one more load-more gets an empty page before it
                        // closes.
                        if (jsonArray.length() >= limit) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                        if (serviseItems.size() > 0) {
                            tvTotalCount.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                            // The count is the number of items loaded so far, not a server total:
                            // after pages of 10 and 4 it shows 14.
                            tvTotalCount.setText("为您找到" + serviseItems.size() + "个服务");
                        }else {
                            tvTotalCount.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        // A data string that is not a JSON array is only logged, and isEnd and the
                        // views stay as they were.
                        e.printStackTrace();
                    }
                    break;
            }
        }else {
            switch (type){
                case 5026:
                    // A rejected first page empties the list. A rejected later page undoes the
                    // load-more step, so page 3 goes back to 2 and the next load-more asks for 3
                    // again.
                    if (page == 1)
                        serviseItems.clear();
                    else
                        page--;
                    adapter.notifyDataSetChanged();
                    if (serviseItems.size() > 0) {
                        tvTotalCount.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    }else {
                        tvTotalCount.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
            }
        }
    }

    /**
     * Runs the same recovery for type 5026 as a non-200 reply, keeping the items already loaded
     * from earlier pages.
     */
    @Override
    public void Faild(int type) {
        switch (type){
            case 5026:
                if (page == 1)
                    serviseItems.clear();
                else
                    page--;
                adapter.notifyDataSetChanged();
                if (serviseItems.size() > 0) {
                    tvTotalCount.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                }else {
                    tvTotalCount.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
                break;
        }
    }

    @Override
    public void finishLoad() {
        // Stops both indicators whichever gesture started the load; the views must already be
        // bound.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    public void  search(String name){
        // Swapping the keyword and reloading from page 1 means the old results are cleared once
        // the first page answers, whether it succeeds or fails.
        sever_name=name;
        refreshData();
    }
}
