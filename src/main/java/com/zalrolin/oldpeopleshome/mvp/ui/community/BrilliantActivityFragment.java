/*
 * Shows a paged list of activities for one type id taken from the fragment arguments, asking the
 * presenter for ten items a page and appending the parsed rows to mlist, which backs the adapter.
 * Pull-to-refresh sets page back to 1 and load-more advances it, while an error reply or failure
 * moves it back so the next load-more asks for the same page again. Tapping a row opens the
 * details screen for that activity, and page views are reported to analytics between resume and
 * pause.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BrilliantActivityFragment extends BaseFragment<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Carries the activity type id that is sent with every request.
     */
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private String title_name;
    private String activity_type_id;

    // Bound by BrilliantActivityFragment$$ViewInjector
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;


    public BrilliantActivityFragment() {
    }

    public static BrilliantActivityFragment newInstance(String param1, String id) {
        BrilliantActivityFragment fragment = new BrilliantActivityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments activity_type_id stays null and is passed to the request as it is.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            activity_type_id = getArguments().getString(ARG_PARAM2);

        }
    }

    private BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> mAdapter;
    /**
     * mlist is the list the adapter holds and the click handler indexes, so it is changed in place
     * with clear and addAll and is never replaced.
     */
    private List<ActivityTypeBean> mlist = new ArrayList<>();

    /**
     * One-based page number; Success checks it to decide between replacing and appending rows.
     */
    private int page = 1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_brilliant_activity, container, false);
        ButterKnife.inject(this, view);
        new ActivityTypePresenter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new BaseQuickAdapter<ActivityTypeBean, BaseViewHolder>(R.layout.item_activity_type_fragment, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
                PorterShapeImageView mask = (PorterShapeImageView) helper.getView(R.id.image_iv);

                int activity_status = item.getActivity_status();
                // Status codes 0, 1 and 2 set the label and background; any other value leaves
                // whatever a recycled row showed before.
                switch (activity_status) {
                    case 0:
                        helper.setText(R.id.status_tv, "未开始");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.no_start);
                        break;
                    case 1:
                        // For a running activity, a joined flag of 1 takes priority over the plain
                        // running label.
                        if (item.getIs_join()==1){
                            helper.setText(R.id.status_tv, "已报名");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_apply);
                        }else{
                            helper.setText(R.id.status_tv, "进行中");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_going);
                        }
                        break;
                    case 2:
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.table_ending);
                        break;
                }

                helper.setText(R.id.name_tv, item.getActivity_name());
                // Only an exact zero shows the free label; other amounts get two decimals, so 12.5
                // shows as ¥12.50.
                if (item.getActivity_money()==0.00){
                    helper.setText(R.id.price_tv, "免费");
                }else{
                    helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getActivity_money())));
                }

                // options is a default RequestOptions field, set at construction, so it already
                // exists here although it is declared further down.
                Glide.with(BrilliantActivityFragment.this.getContext())
                        .load(item.getActivity_img())
                        .apply(options)
                        .into(mask);
            }
        };
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActivityDetailsActivity.class);
                intent.putExtra("activity_id", mlist.get(position).getActivity_id());
                intent.putExtra("type", 2);
                // Sends the tapped row's activity id and a fixed type of 2; the result comes back
                // under request code 400.
                startActivityForResult(intent, 400);

            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request, and Success or Faild move it back if that
                // page cannot be loaded.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();

            }
        });

        // getData dereferences mPresenter, which only setPresenter assigns, so it must be set
        // before this first load of page 1.
        getData();
        return view;
    }


    RequestOptions options = new RequestOptions();

    private void getData() {
        // Page and page size go as strings, so page 3 is sent as "3" with size "10".
        mPresenter.get_activity(getContext(), activity_type_id, "" + page, "10");
    }

    /**
     * Lets callers outside the fragment reload from the first page, so the next successful reply
     * replaces the list.
     */
    public void refreshData(){
        page = 1;
        getData();
    }

    @Override
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Only errcode 200 is handled as data; any other code shows the server message instead.
        if (resultString.getErrcode() == 200) {
            // Page 1 replaces the list and later pages append to it, so a refresh drops rows from
            // earlier load-mores.
            if (page == 1) {
                mlist.clear();
            }
            Gson gson = new Gson();
            String data = resultString.getData();
            Type type = new TypeToken<List<ActivityTypeBean>>() {
            }.getType();
            List<ActivityTypeBean> list = gson.fromJson(data, type);
            mlist.addAll(list);
            mAdapter.notifyDataSetChanged();

            // Visibility follows the whole accumulated list, so an empty later page leaves the
            // list shown and load-more enabled.
            if (mlist.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            }else{
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            // Moving back lets the next load-more ask for the same page again; page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Ends both indicators whichever one started the request, since this callback does not say
        // which it was.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
        // Same page rollback as an error reply, but without a message.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResume() {
        // onPageStart here and onPageEnd in onPause use the same page name, so the two calls pair
        // up to time how long the page is visible.
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("精彩活动");

    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("精彩活动");
    }
}
