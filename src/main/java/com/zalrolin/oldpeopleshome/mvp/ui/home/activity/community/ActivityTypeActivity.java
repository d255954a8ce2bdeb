/*
 * Shows a paged list of activities for one category, with the category id and title taken from the
 * launching intent. initViews sets the layout, injects the views and builds the presenter, which
 * registers back through setPresenter. It then requests page 1 with a page size of 10, and the
 * presenter answers through Success, Faild and finishLoad. The field page is shared state:
 * pull-to-refresh resets it to 1, load-more raises it, and a failure steps it back. Success
 * replaces the list on page 1 and appends on later pages. Returning from a detail screen with
 * result code 400 reloads page 1.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityTypeBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 @说明:活动分类列表
 */
public class ActivityTypeActivity extends BaseActivity<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv;
    ImageView title_back_iv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * This activity, kept as a Context so the anonymous adapter and listeners can build intents
     * and start Glide loads.
     */
    private Activity mContent=this;
    /**
     * One RequestOptions instance is shared by every row's image load; its placeholder is set in
     * initViews.
     */
    RequestOptions options=new RequestOptions();
    private String activity_type_id;
    private String title_name;
    private BaseQuickAdapter<ActivityTypeBean,BaseViewHolder> mAdapter;
    private List<ActivityTypeBean> mlist=new ArrayList<>();
    /**
     * 1-based number of the last requested page, read by Success to decide between replacing and
     * appending.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_type);
        // Must follow setContentView, because the views are looked up in the layout that call just
        // set; before this the view fields are null.
        ButterKnife.inject(this);
        options.placeholder(R.drawable.load_error);
        // the presenter registers itself with this view via setPresenter
        new ActivityTypePresenter(this);
        title_name=getIntent().getStringExtra("title_name");
        activity_type_id=getIntent().getStringExtra("activity_type_id");
        title_tv.setText(title_name);
        right_tv.setText("已参加");
        right_tv.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter=new BaseQuickAdapter<ActivityTypeBean, BaseViewHolder>(R.layout.item_activity_type,mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
                ImageView image_iv = helper.getView(R.id.image_iv);

                // Only status codes 0, 1 and 2 set the label text and background; any other value
                // leaves status_tv as it was.
                switch (item.getActivity_status()){
                    case 0:
                        //未开始
                        helper.setText(R.id.status_tv, "未开始");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                        break;
                    case 1:
                        //进行中
                        if (item.getIs_join()==1) {
                            helper.setText(R.id.status_tv, "已报名");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_going);
                        }else{
                            helper.setText(R.id.status_tv, "进行中");
                            helper.setBackgroundRes(R.id.status_tv, R.drawable.tab_apply);
                        }
                        break;
                    case 2:
                        //结束
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                        break;

                }

                helper.setText(R.id.class_tv, item.getType_name());
                helper.setText(R.id.name_tv, item.getActivity_name());
                // Zero money shows the free label; otherwise the amount is shown to two decimals,
                // so 12.5 becomes "¥12.50".
                if (item.getActivity_money()==0){
                    helper.setText(R.id.price_tv, "免费");
                }else {
                    helper.setText(R.id.price_tv, "¥" + String.format("%.2f",item.getActivity_money()));
                }


                // Glide is bound to this activity, and the shared options show the placeholder
                // drawable while the image loads.
                Glide.with(mContent).load(item.getActivity_img()).apply(options).into(image_iv);

            }
        };
        recyclerView.setAdapter(mAdapter);
        // page is still 1 here, so the first request asks for page "1" with size "10".
        showLoadding();
        mPresenter.get_activity(this,activity_type_id,page+"","10");
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContent,ActivityDetailsActivity.class);
                // position indexes mlist directly, which works because mlist is the list the
                // adapter was built on. The incoming "type" extra is forwarded, defaulting to -1
                // when absent.
                intent.putExtra("activity_id",mlist.get(position).getActivity_id());
                intent.putExtra("type",getIntent().getIntExtra("type",-1));
                // Request code 400 opens the detail screen; onActivityResult reacts to the result
                // code the detail screen returns, not to this request code.
                startActivityForResult(intent,400);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request. If it fails, Faild steps it back, so a failed
                // load of page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                mPresenter.get_activity(ActivityTypeActivity.this,activity_type_id,page+"","10");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear the list before adding the new first page.
                page=1;
                mPresenter.get_activity(ActivityTypeActivity.this,activity_type_id,page+"","10");
            }
        });

    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_tv:
                // An empty stored user_id is treated as not logged in, so the login screen opens
                // instead of the joined-activities screen.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    Intent intent = new Intent(mContent, PhoneLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContent, JoinActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
        // Called from the presenter's constructor in initViews, so mPresenter is set before the
        // first get_activity call.
        mPresenter=presenter;

    }

    @Override
    public void Success(String result) {
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        // Errcode 200 marks success; any other code only shows the server message and leaves list
        // and page unchanged.
        if (resultString.getErrcode()==200){
            // mlist is the adapter's backing list, so clearing or extending it and then calling
            // notifyDataSetChanged refreshes the rows shown.
            if (page==1){
                mlist.clear();
            }
            Type type=new TypeToken<List<ActivityTypeBean>>(){}.getType();
            // The data field holds the list as a JSON string, parsed with Gson into
            // ActivityTypeBean objects through the TypeToken's generic type.
            List<ActivityTypeBean> list= (List<ActivityTypeBean>) NBSGsonInstrumentation.fromJson(new Gson(),resultString.getData(),type);
            mlist.addAll(list);
            mAdapter.notifyDataSetChanged();
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void Faild() {
        // The page never drops below 1, so a failed first load or refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both finish calls are made because this callback ends refresh and load-more requests
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with result code 400 resets paging and reloads the first page, so changes
        // made on the detail screen show in the list.
        if (resultCode==400){
            page=1;
            mPresenter.get_activity(this,activity_type_id,page+"","10");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events are recorded by the tracing library and then handled by the default
        // behaviour.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the tracing library's state monitor under this class
        // name, alongside the normal lifecycle calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
