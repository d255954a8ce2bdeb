/*
 * Shows a list of orders for the order type given at creation, with pull-to-refresh and load-more
 * switched off at first. initView builds the recycler on the datas list. finishLoad shows the
 * recycler and enables load-more only when datas holds at least one item; otherwise it hides the
 * recycler.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.MyOrderSubscribeManagerContract;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.OrgOrderListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldHomeOrderItem;

import java.util.ArrayList;

public class MyOrderFragment extends BaseFragment<MyOrderSubscribeManagerContract.Presenter> implements MyOrderSubscribeManagerContract.View {

    /**
     * Order type read from the arguments in onCreate. It stays 0 when no arguments were set.
     */
    private int type;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView mRecyclerView;
    private ArrayList<OldHomeOrderItem> datas = new ArrayList<>();
    private OrgOrderListAdapter adapter;
    public MyOrderFragment() {
    }

    /**
     * Stores type in the argument bundle so onCreate can read it back after re-creation.
     */
    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view=  inflater.inflate(R.layout.fragment_my_order, container, false);
        mRecyclerView=view.findViewById(R.id.mRecyclerView);
        smartRefreshLayout=view.findViewById(R.id.smartRefreshLayout);
        // Both gestures start disabled. In this class, finishLoad is the only place that turns
        // load-more back on.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
        adapter=new OrgOrderListAdapter(datas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        return view;
    }
    @Override
    public void finishLoad() {
        // Visibility is decided from the whole datas list. An empty list hides the recycler rather
        // than showing an empty-state view.
        if(datas.size()>0){
            mRecyclerView.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableLoadmore(true);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setEnableLoadmore(false);
        }
    }
    @Override
    public void setPresenter(MyOrderSubscribeManagerContract.Presenter presenter) {
        mPresenter=presenter;
    }
    @Override
    public void Success(String result, int type) {
    }
    @Override
    public void Faild() {
    }
}
