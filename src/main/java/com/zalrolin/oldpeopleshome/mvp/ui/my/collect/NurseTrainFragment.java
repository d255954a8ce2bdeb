/*
 * Shows the user's collected nurse training entries in a two-column grid with pull-to-refresh and
 * paged loading. initView binds the views, creates the presenter, builds the adapter and installs
 * the refresh listeners, but it does not request data itself. Loading starts from refreshData, a
 * pull gesture or a return from the details screen. Each of these goes through initData to the
 * presenter, and the reply comes back in Success. The shared page field decides whether that reply
 * replaces nurseBeanList or extends it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.RecommendCourse;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NurseTrainFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private String mParam1;
    private String mParam2;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter<RecommendCourse, BaseViewHolder> boutiqueAdapter;
    private BaseQuickAdapter<NurseBean, BaseViewHolder> adapter;
    private boolean isEnd;
    private int page=1;
    private List<NurseBean> nurseBeanList = new ArrayList<>();

    public NurseTrainFragment() {
        // Required empty public constructor
    }

    public static NurseTrainFragment newInstance(String param1, String param2) {
        NurseTrainFragment fragment = new NurseTrainFragment();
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
        // Must run before the lines below, which would otherwise find mRecyclerView and
        // smartRefreshLayout still null.
        ButterKnife.inject(this, view);
        // The instance is not kept here; mPresenter is only assigned through setPresenter, which
        // initData relies on.
        new CollectManagerPresenter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built over nurseBeanList itself, so Success only has to change that list
        // and call notifyDataSetChanged.
        adapter = new BaseQuickAdapter<NurseBean, BaseViewHolder>(R.layout.adapter_nurse, nurseBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, NurseBean item) {
                ImageView img_iv = helper.getView(R.id.img_iv);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.load_error);
                Glide.with(NurseTrainFragment.this.getContext()).load(item.getTrain_img()).apply(options).into(img_iv);
                helper.setText(R.id.title_tv,item.getTrain_name());
                // The location parts are joined with no separator, in province, city, county,
                // address order.
                helper.setText(R.id.address_tv,item.getProvince()+item.getCity()+item.getCounty()+item.getAddress());
            }
        };

        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), NurseDetailsActivity.class);
                // The position indexes nurseBeanList, the list the adapter shows; request code 4
                // is the one onActivityResult checks before reloading.
                intent.putExtra("Train_id",nurseBeanList.get(position).getTrain_id());
                startActivityForResult(intent,4);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and initData steps it back when there
                // is no network, e.g. 3 becomes 4 and then 3 again, so the next pull asks for the
                // same page.
                page++;
                initData();

            }
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear the list before adding the reply.
                page=1;
                initData();
            }
        });

        return view;
    }
    public void refreshData(){
        showLoadding();
        page=1;
        initData();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // Sends the stored access_token, or an empty string when none is saved, with the page
            // number and a page size of 10 as strings.
            mPresenter.train_collect_list(getContext(), SPUtils.get(getContext(), "access_token", "").toString(),page+"","10");

        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            // Page 1 is never decremented, so the counter stays at least 1.
            if (page > 1) {
                page--;
            }
            // No request was sent, so this is what stops the refresh or load-more animation
            // started by the gesture.
            finishLoad();
        }
    }
    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter =  presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Only errcode 200 counts as success; any other code shows the server message, and 303
        // also opens the phone login screen and finishes the host activity.
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1106:
                    // On page 1 the old entries are dropped so a refresh replaces them; later
                    // pages append, e.g. 10 shown plus a page of 10 gives 20.
                    if (page == 1) {
                        nurseBeanList.clear();
                    }
                    Gson gson = new Gson();
                    // The data field is read with Gson as a JSON array into a list of NurseBean.
                    List<NurseBean> recommend = gson.fromJson(resultString.getData(), new TypeToken<List<NurseBean>>() {
                    }.getType());
                    nurseBeanList.addAll(recommend);
                    adapter.notifyDataSetChanged();
                    // An empty list hides the grid and turns off load-more until a later reply
                    // brings entries.
                    if (nurseBeanList.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;

            }

        } else {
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
            // Any return from the details screen with request code 4 reloads from page 1, whatever
            // resultCode it carries.
            page =1;
            initData();
        }
    }
}
