/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens an order's
 * detail screen on tap. initView binds views, creates the presenter, sets up the recycler and
 * requests page 1, and onResume requests page 1 again on every resume. The presenter replies
 * through Success, finishLoad and Faild, which share page and isEnd with the refresh listener:
 * refresh resets page, load-more raises it, and failures lower it. A response with code 303 sends
 * the user to the login screen and closes the host activity.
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyOrderOldHomeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldHomeOrderItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OldOrganizationFragment extends BaseFragment<MyOrderSubscribeManagerContract.Presenter> implements MyOrderSubscribeManagerContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;
    private String mParam1;
    private String mParam2;

    /**
     * Orders shown so far. Success fills it and item clicks read it by adapter position.
     */
    private List<OldHomeOrderItem> list =new ArrayList<>();
    private int page=1;
    /**
     * True once a page returned fewer than 10 orders. Load-more then stops without asking.
     */
    private boolean isEnd;

    private MyOrderOldHomeListAdapter adapter;
    private View v;

    public OldOrganizationFragment() {
        // Required empty public constructor
    }

    public static OldOrganizationFragment newInstance(String param1, String param2) {
        OldOrganizationFragment fragment = new OldOrganizationFragment();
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
        v = inflater.inflate(R.layout.fragment_old_organization, container, false);
        ButterKnife.inject(this,v);
        // The presenter is not kept here. mPresenter comes only from setPresenter and is used by
        // initData right after.
        new MyOrderSubscribePresenter(this);
        initRecyclerView();
        initData();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so coming back from the detail screen shows current
        // orders.
        page=1;
        initData();
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After a short page, the spinner is stopped at once and no request is made.
                if(isEnd){
                    mSmartRefreshLayout.finishLoadmore();
                    return;
                }
                // page is raised before the request and lowered again if the request fails.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyOrderOldHomeListAdapter(getContext(),list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OldHomeOrderDetialActivity.class);
                // The tapped order's number is passed to the detail screen under the key order_sn.
                intent.putExtra("order_sn",list.get(position).getOrder_number());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        if(NetworkHelper.isNetworkConnected(getContext())){
            // The page size "10" matches the threshold Success uses for isEnd, so change both
            // together.
            mPresenter.roomOrder(getContext(),SPUtils.get(getContext(),"access_token","").toString(),page+"","10");
        }else{
            ToastUtil.TextToast(getContext(),"请检查网络连接");
        }
    }

    @Override
    public void setPresenter(MyOrderSubscribeManagerContract.Presenter presenter) {
        mPresenter=presenter;
    }
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if(resultString.getErrcode()==200){
            // Only type 267 responses change this list.
            if(type == 267){
               try {
                   // The array is parsed before page 1 clears the list. A data field that is not a
                   // JSON array therefore leaves the previous list on screen unchanged.
                   JSONArray jsonArray = new JSONArray(resultString.getData());
                   if(page==1){
                       list.clear();
                   }
                   for (int i = 0; i < jsonArray.length(); i++) {
                       OldHomeOrderItem item = JSON.parseObject(jsonArray.getString(i), OldHomeOrderItem.class);
                       list.add(item);
                   }
                   adapter.notifyDataSetChanged();
                   // Fewer than 10 items marks the last page. Example: 14 orders load as 10 then
                   // 4, so isEnd becomes true after page 2.
                   if(jsonArray.length()>=10){
                       isEnd = false;
                   }else{
                       isEnd = true;
                   }
                   // The empty-state layout reflects the whole list, not only this page.
                   if(list.size()<1){
                       no_seachData_ll.setVisibility(View.VISIBLE);
                   }else{
                       no_seachData_ll.setVisibility(View.GONE);
                   }
               } catch (JSONException e) {
                   e.printStackTrace();
               }
            }
        }else if(resultString.getErrcode()==303){
            // The server's message is shown before the login screen opens and the host activity
            // finishes.
            ToastUtils.showMsg(resultString.getMsg());
        startActivity(new Intent(getContext(), OtherLoginActivity.class));
               getActivity().finish();
        }else{
            if(type == 267){
                // On other error codes, page 1 empties the list, while a later page is stepped
                // back so the next load-more retries it.
                if(page==1){
                    list.clear();
                }else{
                    page--;
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void finishLoad() {
        // Stops both indicators, since either a refresh or a load-more may be running.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
    @Override
    public void Faild() {
        // Undoes the raise from load-more so the same page is asked for next time. page stays at
        // least 1.
        if(page>1){
            page--;
        }
    }
}
