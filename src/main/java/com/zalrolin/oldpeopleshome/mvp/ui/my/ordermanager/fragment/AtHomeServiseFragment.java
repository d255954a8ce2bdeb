/*
 * Shows the user's at-home service orders as a paged list with pull-to-refresh and load-more,
 * opening a detail screen on tap. Requests go through the presenter with a page number and a size
 * of 10, and it answers through Success, Faild and finishLoad. page, isEnd and list are shared by
 * those callbacks and the refresh listeners: page 1 replaces the list, later pages append, and a
 * short page marks the end.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.MyOrderSubscribeManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.MyOrderSubscribePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyOrderAtHomeServiseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.AtHomeServiseOrderItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**上门服务订单*/
public class AtHomeServiseFragment extends BaseFragment<MyOrderSubscribeManagerContract.Presenter>
    implements MyOrderSubscribeManagerContract.View{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    // bound by AtHomeServiseFragment$$ViewInjector
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;
    private View view;
    private MyOrderAtHomeServiseListAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private List<AtHomeServiseOrderItem> list = new ArrayList<>();
    /**
     * 1-based page index; it is advanced before a load-more request and rolled back on failure so
     * it names the last page that loaded.
     */
    private int page = 1;
    /**
     * Set from the last page's size in Success; while true, load-more finishes without sending a
     * request.
     */
    private boolean isEnd;

    public static AtHomeServiseFragment newInstance(String param1, String param2) {
        AtHomeServiseFragment fragment = new AtHomeServiseFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public AtHomeServiseFragment() {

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
        view = inflater.inflate(R.layout.fragment_at_home_servise, container, false);
        // Views must be injected before initRecyclerView uses them, and the adapter must exist
        // before initData can lead to Success.
        ButterKnife.inject(this, view);
        // The constructed presenter is not kept here; mPresenter is assigned only in setPresenter,
        // which must have run before initData uses it.
        new MyOrderSubscribePresenter(this);
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initData();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())){
            // The token falls back to an empty string when none is stored; the page size "10" must
            // match the >= 10 end check in Success.
            mPresenter.houseOrder(getContext(), SPUtils.get(getContext(), "access_token", "").toString(),page+"","10");
        }else {
            // Undoes the increment from load-more so the same page is retried next time, e.g. page
            // 2 with no network goes back to 1.
            if (page > 1) {
                page--;
            }
            ToastUtil.TextToast(getContext(),"请检查网络连接");
        }

    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd){
                    mSmartRefreshLayout.finishLoadmore();
                }else {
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
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyOrderAtHomeServiseListAdapter(getContext(),list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(),AtHomeServiseOrderDetailActivity.class)
                .putExtra("order_sn",list.get(position).getOrder_sn())
                .putExtra("type_id",list.get(position).getHouse_sever_type()));
            }
        });
    }

    @Override
    public void setPresenter(MyOrderSubscribeManagerContract.Presenter presenter) {
    mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // 200 is success, 303 needs a new login, and any other code is an error; with 200 only
        // request type 265 is handled, others are ignored.
        if (resultString.getErrcode()==200){
            if (type== 265){
                try {
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    // Clearing only for page 1 makes a refresh replace the rows while later pages
                    // append to them.
                    if (page==1){
                        list.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AtHomeServiseOrderItem item = JSON.
                                parseObject(jsonArray.getString(i), AtHomeServiseOrderItem.class);
                        list.add(item);
                    }
                    if (list.size()<1){
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    }else {
                        no_seachData_ll.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    // A full page of 10 means more may follow; e.g. 7 rows sets isEnd, while a
                    // last page of exactly 10 takes one more request that returns 0 rows before
                    // isEnd is set.
                    if (jsonArray.length()>=10){
                        isEnd = false;
                    }else {
                        isEnd = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (resultString.getErrcode()==303){
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
            getActivity().finish();
        } else {
            // On an error code a first page empties the list, while a later page is rolled back so
            // load-more asks for it again.
            if (page==1){
                list.clear();
            } else {
                page--;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void Faild() {
        // Failure rolls back a load-more increment; page 1 is kept since there is nothing earlier
        // to return to.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped since the callback does not say whether a refresh or a
        // load-more was running.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
}
