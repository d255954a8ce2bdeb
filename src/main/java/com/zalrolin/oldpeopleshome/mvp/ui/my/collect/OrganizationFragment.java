/*
 * Shows the user's collected organizations as a vertical list with pull-to-refresh and paged
 * loading. initView binds the views, creates the presenter, sets up OldPepolesVerticalListAdapter
 * over oldHospiceItems and installs the refresh listeners. It then requests the first page at
 * once. initData sends the current page with a page size of 10 to the presenter, and Success
 * parses the reply into oldHospiceItems, replacing the list on page 1 and appending to it
 * otherwise.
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
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OrganizationFragment extends BaseFragment<CollectManagerContract.Presenter>implements CollectManagerContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    OldPepolesVerticalListAdapter verticalListAdapter;
    private String mParam1;
    private String mParam2;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set in Success: true when the last page held fewer than 10 entries.
     */
    private boolean isEnd;
    private int page=1;
    List<OldHospiceItem> oldHospiceItems  = new  ArrayList<>();

    public OrganizationFragment() {
        // Required empty public constructor
    }

    public static OrganizationFragment newInstance(String param1, String param2) {
        OrganizationFragment fragment = new OrganizationFragment();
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
    protected View initView(LayoutInflater inflater, ViewGroup container){
        View view = inflater.inflate(R.layout.fragment_collect_organization_layout,container,false);
        ButterKnife.inject(this, view);
        new CollectManagerPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given oldHospiceItems, the same list that Success fills and the click
        // handler indexes.
        verticalListAdapter = new OldPepolesVerticalListAdapter(getContext(),oldHospiceItems,false);

        verticalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole OldHospiceItem is passed as an extra, so that type must be
                // Serializable or Parcelable for putExtra to accept it; request code 4 triggers a
                // reload on return.
                startActivityForResult(new Intent(getContext(), OrgDetailActivity.class).putExtra("OldHospiceItem",oldHospiceItems.get(position)),4);
            }
        });
        mRecyclerView.setAdapter(verticalListAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request and stepped back by initData when offline, e.g. 2
                // goes to 3 and back to 2.
                page++;
                initData();

            }
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                initData();
            }
        });
        // The first page is requested as soon as the view is built, with page still 1.
        initData();

        return view;
    }
    /**
     * Reloads from page 1 behind the base fragment's loading indicator.
     */
    public void refreshData(){
        showLoadding();
        page=1;
        initData();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // The token falls back to an empty string when none is stored; page and size are sent
            // as strings.
            mPresenter.myHospice(getContext(), SPUtils.get(getContext(), "access_token", "").toString(),page+"","10");

        } else {
            // Page 1 is never decremented, so the counter stays at least 1.
            if (page > 1) {
                page--;
            }
            // Ends whichever refresh or load-more animation is running, since no request was sent.
            finishLoad();
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }
    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter =  presenter;
    }

    @Override
    public void Success(String result,int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Any errcode other than 200 shows the server message; 303 also opens phone login and
        // finishes the host activity.
        if (resultString.getErrcode() == 200){
            switch (type){
                case 1101:
                    // A first-page reply replaces the list; later pages append to it.
                    if (page==1){
                        oldHospiceItems.clear();
                    }
                    try {
                        // The data field is read as a JSON array, and each element is parsed on
                        // its own with fastjson into an OldHospiceItem.
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0 ;i < jsonArray.length();i++){
                            OldHospiceItem oldHospiceItem = JSON.parseObject(jsonArray.getString(i),OldHospiceItem.class);
                            oldHospiceItems.add(oldHospiceItem);
                        }
                        // A full page of 10 or more leaves more to fetch; e.g. 7 entries marks the
                        // end.
                        if (jsonArray.length()>=10){
                            isEnd=false;
                        }else{
                            isEnd =true;
                        }
                        verticalListAdapter.notifyDataSetChanged();
                        // An empty list hides the RecyclerView and disables load-more until a
                        // later reply has entries.
                        if (oldHospiceItems.size()>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        }else{
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }

                    } catch (JSONException e) {
                        // On a parse error the stack trace is printed and neither the adapter nor
                        // the visibility is updated; entries parsed before the failing element
                        // stay in the list.
                        e.printStackTrace();
                    }
                    break;

            }


        }else{
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303){
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                getActivity().finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode ==4){
            // Any result for request code 4 reloads from page 1, regardless of resultCode.
            page =1;
            initData();
        }
    }
}
