/*
 * Shows the user's collected merchants as a paged list of 10 items per request. It supports
 * pull-to-refresh and pull-up paging, and it reloads page 1 after a return from a store detail
 * page. initView must run first: it binds the views, constructs the presenter with this view, and
 * wires the adapter and the listeners to the shared storeList. initData sends each request and
 * Success parses the reply. page is the page being asked for, and isEnd, set from the size of the
 * last reply, decides whether a pull-up asks again.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.GoodsStoreDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.SerachStoreListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MerchantFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View {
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
     * True once a reply held fewer than 10 items; onLoadmore then sends no request until a later
     * reply holds 10 or more.
     */
    private boolean isEnd;

    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    SerachStoreListAdapter serachStoreListAdapter;
    /**
     * Shared by the adapter and the click listener, so an adapter position indexes straight into
     * it; Success clears and refills this same instance.
     */
    List<MerchantItem> storeList = new ArrayList<>();

    /**
     * Stores both strings as fragment arguments so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static MerchantFragment newInstance(String param1, String param2) {
        MerchantFragment fragment = new MerchantFragment();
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
        // Constructed only for its effect on this view; the instance is not kept here.
        new CollectManagerPresenter(this);
        LinearLayoutManager llmanager = new LinearLayoutManager(getContext());
        llmanager.setOrientation(LinearLayoutManager.VERTICAL);
        serachStoreListAdapter = new SerachStoreListAdapter(getContext(),storeList);
        mRecyclerView.setLayoutManager(llmanager);
        mRecyclerView.setAdapter(serachStoreListAdapter);
        serachStoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped merchant's id as a string extra with request code 4, which
                // onActivityResult answers by reloading page 1.
                startActivityForResult(new Intent(getContext(), GoodsStoreDetailActivity.class)
                        .putExtra("Merchant_id",""+storeList.get(position).getMerchant_id()),4);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each branch that sends no request ends the load-more animation itself; the
                // branch that sends one does not.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else if (!NetworkHelper.isNetworkConnected(getContext())) {
                    ToastUtil.TextToast(getContext(), "请检查网络连接");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // page advances only when a request will be sent, so otherwise it stays on the
                    // last page asked for.
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1 without checking isEnd; initData handles a missing
                // connection.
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
            mPresenter.myMerchant(getContext(),
                    SPUtils.get(getContext(),"access_token","").toString()
                    ,page+"","10");
        } else {
            // Without a connection only a toast is shown, and page keeps the value it was given.
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void Success(String msg, int type) {
        // The reply carries an errcode, a message and a data string; 200 is handled as success,
        // and 303 sends the user to log in.
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only the merchant list reply (type 1104) is handled; other types are ignored.
            if (type == 1104) {
                //收藏的商家列表
                try {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1){
                        storeList.clear();
                    }
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MerchantItem merchantItem = JSON.parseObject(jsonArray.getString(i), MerchantItem.class);
                        storeList.add(merchantItem);
                    }
                    // Example: a reply of 10 items keeps paging open, so the next pull-up asks for
                    // page+1 even if that page comes back empty; a reply of 7 items sets isEnd,
                    // and the next pull-up only shows a toast.
                    if (jsonArray.length() >= 10){
                        isEnd = false;
                    }else {
                        isEnd = true;
                    }
                    serachStoreListAdapter.notifyDataSetChanged();
                    // An empty list hides the recycler view and turns off pull-up, while refresh
                    // stays available.
                    if (storeList.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                } catch (JSONException e) {
                    // A malformed data string is only printed; nothing is shown to the user.
                    e.printStackTrace();
                }
            }
        }else {
            ToastUtils.showMsg(resultString.getMsg());
            if(resultString.getErrcode() == 303){
                // On 303 the login screen opens and the host activity closes.
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                getActivity().finish();
            }else {
                // Any other error on page 1 empties the list, so a failed refresh shows nothing;
                // on later pages the items already loaded stay.
                if (page == 1){
                    storeList.clear();
                }
                serachStoreListAdapter.notifyDataSetChanged();
                if (storeList.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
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
