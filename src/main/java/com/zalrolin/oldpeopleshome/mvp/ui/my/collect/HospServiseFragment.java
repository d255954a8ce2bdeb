/*
 * Shows the user's collected services as a paged list of 10 items per request. A pull-up appends
 * the next page, while a pull-down refresh, refreshData or a return from a detail page reloads
 * page 1. initView must run first: it binds the views, constructs the presenter with this view,
 * and wires the adapter and the listeners to the shared serviseItems list. initData sends each
 * request and Success parses the reply. page is the page being asked for and loadedPage the last
 * one answered, so a request that is not sent, fails, or gets a non-200 reply puts page back.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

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
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.NewTwoPensionServiseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 服务的收藏
 */
public class HospServiseFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View{
    /**
     * Assigned by the view injector in initView and nulled by its reset.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * 1-based page for the next request, sent as text together with a fixed page size of 10.
     */
    private int page = 1;
    /**
     * Page number of the last request whose list was received; page goes back to it when a
     * request is not sent or fails.
     */
    private int loadedPage = 1;
    private boolean isEnd;
    NewTwoPensionServiseListAdapter adapter;

    /**
     * Shared by the adapter and the click listener, so an adapter position indexes straight into
     * it; Success clears and refills this same instance, then notifies the adapter.
     */
    List<ServiseItem> serviseItems = new ArrayList<>();

    /**
     * Stores both strings as fragment arguments so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static HospServiseFragment newInstance(String param1, String param2) {
        HospServiseFragment fragment = new HospServiseFragment();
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
        View view = inflater.inflate(R.layout.fragment_collect_organization_layout, container,false);
        ButterKnife.inject(this,view);
        // Constructed only for its effect on this view; the instance is not kept here, and
        // mPresenter is assigned in setPresenter.
        new CollectManagerPresenter(this);
        adapter = new NewTwoPensionServiseListAdapter(getContext(),serviseItems);
        LinearLayoutManager llmanager = new LinearLayoutManager(getContext());
        llmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llmanager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page for the tapped item with request code 4, which
                // onActivityResult answers by reloading page 1.
                startActivityForResult(new Intent(getContext(), PensionServiseDetailNewActivity.class)
                        .putExtra("ServiseItem",serviseItems.get(position)),4);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                    // Advances page before asking; if the request is not sent or fails, page
                    // returns to loadedPage. Example: with page 3 shown, a pull-up asks for 4, and
                    // with no network page drops back to 3.
                    page ++;
                    initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1; Success clears the list when that page
                // arrives.
                page = 1;
                initData();
            }
        });
        return view;
    }

    /**
     * Public full reload: shows the loading indicator, then asks for page 1.
     */
    public void refreshData(){
        showLoadding();
        page = 1;
        initData();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // The token is read from shared preferences under access_token with an empty string as
            // default, and page and size are sent as strings.
            mPresenter.mySever(getContext(),
                    SPUtils.get(getContext(),"access_token","").toString()
                    ,page+"","10");
        } else {
            // No request goes out, so page rolls back to the last answered page and the next
            // pull-up does not skip one.
            page = loadedPage;
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Faild() {
        // Rolls page back so that a repeated pull-up asks for the same page again.
        page = loadedPage;
    }

    @Override
    public void Success(String msg, int type) {
        // The reply carries an errcode, a message and a data string; 200 is handled as success,
        // 303 sends the user to log in, and any other code only shows the message.
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only the service list reply (type 1102) is handled; other types are ignored.
            if (type == 1102) {
                //服务的收藏列表
                if (page == 1){
                    serviseItems.clear();
                }
                // Recorded only after a successful reply, so every rollback returns to this page.
                loadedPage = page;
                try {
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ServiseItem serviseItem = JSON.parseObject(jsonArray.getString(i), ServiseItem.class);
                        serviseItems.add(serviseItem);
                    }
                    if (jsonArray.length() >= 10){
                        isEnd = false;
                    }else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list hides the recycler view and turns off pull-up, so only a
                    // refresh can bring items back.
                    if (serviseItems.size() > 0 ){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Every non-200 reply rolls page back before the server message is shown.
            page = loadedPage;
            ToastUtils.showMsg(resultString.getMsg());
            if(resultString.getErrcode() == 303){
                // On 303 the login screen opens and the host activity closes.
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void finishLoad() {
        // Stops both the load-more and the refresh indicator, whichever one is running.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从详情页返回后刷新页面
        if (requestCode == 4){
            page = 1;
            initData();
        }
    }
}
