/*
 * Shows a pull-to-refresh, paged list of activities of one type, with the type id taken from the
 * second fragment argument. initView binds the views, builds the adapter over mlist, wires refresh
 * and load-more, and fires the first request through getData. The presenter answers through
 * Success, Faild and finishLoad. Success fills mlist in place and notifies the adapter. The page
 * counter is the shared state: refresh, refreshData and a result of 400 from the details screen
 * reset it to 1, load-more raises it, and a failed request steps it back so the next load-more
 * asks for the same page again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityTypeBean;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PublicGoodFragment extends BaseFragment<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {

    /**
     * Bundle keys: the second carries the activity type id sent with every request, while the
     * first is only stored in mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView recyclerView;

    private String mParam1;
    /**
     * Stays null when no arguments were set, and is then passed to the presenter as null.
     */
    private String activity_type_id;//活动类型id

    private BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> mAdapter;
    /**
     * The adapter is built over this list, and Success clears and refills it in place, so it must
     * not be replaced by another list instance.
     */
    private List<ActivityTypeBean> mlist = new ArrayList<>();
    /**
     * 1-based page number sent with each request, and moved back after a failure so it matches the
     * last page that actually loaded.
     */
    private int page = 1;

    /**
     * Default Glide options applied to every row image.
     */
    RequestOptions options = new RequestOptions();

    public PublicGoodFragment() {
        // Required empty public constructor
    }

    /**
     * param2 becomes activity_type_id in onCreate, and param1 ends up only in mParam1.
     */
    public static PublicGoodFragment newInstance(String param1, String param2) {



        PublicGoodFragment fragment = new PublicGoodFragment();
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
            activity_type_id = getArguments().getString(ARG_PARAM2);

        }

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_public_good, container, false);
        ButterKnife.inject(this, view);
        // The instance is not kept here, and mPresenter is assigned in this class only by
        // setPresenter. It must be set before the getData call at the end of this method
        // dereferences it.
        new ActivityTypePresenter(this);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter=new BaseQuickAdapter<ActivityTypeBean, BaseViewHolder>(R.layout.item_activity_type_fragment,mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
                PorterShapeImageView imageView = helper.getView(R.id.image_iv);
                // Status 0 means not started, 1 means in progress and 2 means ended, and any other
                // value leaves the status label as it was.
                switch (item.getActivity_status()) {
                    case 0://未开始
                        helper.setText(R.id.status_tv, "未开始");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.no_start);
                        break;
                    case 1://进行中
                        // An in-progress activity the user has joined (is_join 1) shows the
                        // signed-up label and drawable instead of the in-progress ones.
                        if (item.getIs_join() == 1) {
                            helper.setText(R.id.status_tv, "已报名");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_apply);
                        } else {
                            helper.setText(R.id.status_tv, "进行中");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_going);
                        }

                        break;
                    case 2://已结束
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.table_ending);
                        break;
                }

                helper.setText(R.id.name_tv, item.getActivity_name());

                // Exact comparison with zero selects the free label. Otherwise the amount gets two
                // decimals, so 12.5 shows as ¥12.50.
                if(item.getActivity_money()==0){
                    helper.setText(R.id.price_tv, "免费");
                }else {
                    helper.setText(R.id.price_tv, "¥"+String.format("%.2f", item.getActivity_money()));
                }
                Glide.with(getContext()).load(item.getActivity_img()).apply(options).into(imageView);
            }
        };
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent detailsintent=new Intent(getContext(),ActivityDetailsActivity.class);
                // position indexes mlist directly because the adapter was built over this same
                // list.
                detailsintent.putExtra("activity_id",mlist.get(position).getActivity_id());
                detailsintent.putExtra("type",1);
                // The details screen is opened for a result, and onActivityResult reloads page 1
                // when it returns result code 400, whatever the request code.
                startActivityForResult(detailsintent,400);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request, and Success or Faild lower it again if
                // that page fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });
        // First load, with page still at 1.
        getData();
        return view;
    }

    private void getData() {
        // Page size is fixed at 10, and the page goes as text, so page 3 is sent as "3".
        mPresenter.get_activity(getContext(),activity_type_id,page+"","10");
    }
    /**
     * Public entry for an outside reload, which restarts from the first page and replaces the list
     * on success.
     */
    public void refreshData() {
        page = 1;
        getData();
    }

    @Override
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // The response is an envelope whose errcode 200 marks success, with the rows as a JSON
        // string in data.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Page 1 replaces the rows and later pages append. A refresh after three loaded pages
            // therefore drops those 30 rows before adding the new 10.
            if (page == 1) {
                 mlist.clear();
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<ActivityTypeBean>>(){}.getType(); //获得转换类型
             List<ActivityTypeBean> list = gson.fromJson(resultString.getData(), type);//转化
            mlist.addAll(list);
            mAdapter.notifyDataSetChanged();
            // An empty result hides the list and turns off load-more. Any rows turn it back on,
            // even when the last page came back short.
            if (mlist.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        }else {
            // On an error code the page steps back but never below 1. If page 3 fails it becomes
            // 2, and the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());

        }
    }

    @Override
    public void Faild() {
        // Same rollback for a request that produced no response, without a toast.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both indicators are ended whichever one was running, so this call serves refresh and
        // load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and 400 is the value the details screen is expected to
        // return after a change.
        if(resultCode==400){
            page = 1;
            getData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts page tracking under this screen's name, which onPause ends with the same name.
        MobclickAgent.onPageStart("孝爱公益");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same name as onResume so the analytics start and end calls pair up.
        MobclickAgent.onPageEnd("孝爱公益");
    }
}
