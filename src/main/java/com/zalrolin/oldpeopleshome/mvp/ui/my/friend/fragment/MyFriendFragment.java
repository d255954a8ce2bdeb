/*
 * Shows the friend list in a vertically scrolling RecyclerView inside a pull-to-refresh layout.
 * initView inflates the layout, binds the two views, seeds the list with five empty strings so the
 * adapter has rows to draw, and wires the refresh and load-more gestures to a shared page counter
 * before handing the list to MyFriendListLeftDeleteAdapter. Refresh sets page back to 1 and
 * load-more moves it forward unless isEnd is set, and both then call initData.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.friend.adapter.MyFriendListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFriendFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Page number for the next request: starts at 1, is reset to 1 on refresh and grows by one on
     * each load-more that is not stopped by isEnd.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isEnd; //判断是否是最后一页数据
    /**
     * Backing data of the adapter, created once per fragment instance and filled in initView.
     */
    private List<String> list = new ArrayList<>();
    MyFriendListLeftDeleteAdapter adapter;

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public MyFriendFragment() {
        // Required empty public constructor
    }
    /**
     * The two strings go into the arguments Bundle rather than into fields, so onCreate can read
     * them back, also after the system recreates the fragment through the empty constructor.
     */
    public static MyFriendFragment newInstance(String param1, String param2) {
        MyFriendFragment fragment = new MyFriendFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_friend, container, false);
        // Must run before the listener and adapter setup below, which use smartRefreshLayout and
        // mRecyclerView.
        ButterKnife.inject(this, view);
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // On the last page no request is made, but finishLoadmore is still needed to stop
                // the load-more animation the gesture started.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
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
        // The adapter gets the same list instance that was just seeded, so its five entries are
        // the rows shown.
        adapter = new MyFriendListLeftDeleteAdapter(getContext(),list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        return view;
    }

    private void initData() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
