/*
 * Shows a pull-to-refresh, paged list of examination records and opens a record's detail screen
 * when an item is tapped. onCreateView wires the views, adapter and refresh listener, then fetches
 * page 1 through initData. The presenter answers through Success, finishLoad and Faild. These
 * share page and isEnd with the refresh listener: refresh resets page to 1, load-more raises it,
 * and failures lower it again so the next attempt asks for the same page. Success replaces the
 * list on page 1 and appends on later pages.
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
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.PhysicalRecordDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.DNAPhysicalRecordListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ExamRecordItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DNAExaminationFragment extends BaseFragment<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public NBSTraceUnit _nbs_trace;

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;
    DNAPhysicalRecordListAdapter adapter;

    /**
     * Records shown so far, in load order. Success fills it and item clicks read it by adapter
     * position, so it must stay in step with what the adapter displays.
     */
    List<ExamRecordItem> list =new ArrayList<>();
    int recordCount;
    private String mParam1;
    private String mParam2;

    private String user_id;
    /**
     * Set by Success when the last page returned fewer than 10 items. While true, load-more ends
     * at once without a request.
     */
    private boolean isEnd;
    private View view;
    private int page=1;

    public DNAExaminationFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings in the argument bundle under fixed keys so they survive fragment
     * re-creation. onCreate reads them back into mParam1 and mParam2.
     */
    public static DNAExaminationFragment newInstance(String param1, String param2) {
        DNAExaminationFragment fragment = new DNAExaminationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace session begins before super.onCreate and is closed after the arguments are
        // read, so the trace spans the whole method.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Returns no view. The layout is built in this class's own onCreateView override instead,
        // which does not call super.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment", container);
        // Inflate the layout for this fragment
    view = inflater.inflate(R.layout.fragment_dnaexamination, container, false);
        // Views must be bound before the recycler and refresh layout are configured below, or
        // those fields are still null.
        ButterKnife.inject(this,view);
        // The presenter object is not kept here. mPresenter is assigned only through setPresenter
        // and must be set before initData runs a few lines below.
        new DNAPhysicalExaminationPresenter(this);
        adapter = new DNAPhysicalRecordListAdapter(getContext(),list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the previous page was short, the load-more spinner is stopped right away
                // and page is left unchanged.
                if (isEnd) {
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
        initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped record's order number to the detail screen under the key
                // order_num.
                startActivity(new Intent(getContext(), PhysicalRecordDetailActivity.class).putExtra("order_num",list.get(position).getOrder_num()));
            }
        });
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment");
        return view;
    }
    /**
     * Requests page `page` with a page size of "10". A missing token is sent as an empty string.
     * Without a network, only a toast is shown, no request is made and a page raised by load-more
     * is stepped back.
     */
    public void initData(){
        if(NetworkHelper.isNetworkConnected(getContext())){
            // The page size "10" must match the threshold of 10 that Success uses to set isEnd.
            // Changing one without the other changes when load-more stops.
            mPresenter.examRecord(SPUtils.get(getContext(),"access_token","").toString(),""+page,"10");
        }else{
            if (page > 1) {
                page--;
            }
            ToastUtil.TextToast(getContext(),"请检查网络连接");
        }
    }
    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every response is parsed into ResultString first. Errcode 200 is success, 303 sends the
        // user to log in again, and anything else is treated as an error.
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        if(resultString.getErrcode()==200){
            // Only type 304 responses update this list. Other types with errcode 200 are ignored.
            if (type == 304){
                try {
                    if(page==1){
                        list.clear();
                    }
                    // The data field must be JSON array text. Each element is parsed on its own
                    // into an ExamRecordItem and appended in order.
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ExamRecordItem examRecordItem = JSON.parseObject(jsonArray.getString(i), ExamRecordItem.class);
                        list.add(examRecordItem);
                    }
                    // A full page of 10 or more means more may follow. Example: 23 records give
                    // pages of 10, 10 and 3, so isEnd turns true only after page 3.
                    if(jsonArray.length()>=10){
                        isEnd = false;
                    }else{
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    if(list.size()>0){
                        no_seachData_ll.setVisibility(View.GONE);
                    }else{
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // If the array cannot be parsed, the list keeps what it had (already cleared
                    // on page 1) and isEnd stays as before. The view is still refreshed so the
                    // empty state matches the list.
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                    if(list.size()>0){
                        no_seachData_ll.setVisibility(View.GONE);
                    }else{
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(resultString.getErrcode()==303){
            // Opening the login screen and finishing the host activity leaves this screen
            // entirely. The list is not touched.
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
            getActivity().finish();
        }else{
            if (type == 304){
                // On other error codes, page 1 clears old records. Later pages keep what was
                // already loaded and the page is stepped back.
                if(page==1){
                    list.clear();
                }else{
                    page--;
                }
                if(list.size()>0){
                    no_seachData_ll.setVisibility(View.GONE);
                }else{
                    no_seachData_ll.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void finishLoad() {
        // Stops both indicators, since either a refresh or a load-more may be in progress.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
        // Steps back a page that load-more raised, so the next load-more asks for the same page
        // again. page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * The remaining lifecycle overrides only report the fragment's pause, resume, start and
     * visibility to the tracing session around the super calls.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.DNAExaminationFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
