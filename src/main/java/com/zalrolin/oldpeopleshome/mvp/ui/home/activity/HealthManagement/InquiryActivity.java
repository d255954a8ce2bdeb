/*
 * Shows the user's inquiry records as a paged list, where each row has the doctor, time, price,
 * question title and a status badge. initViews inflates the layout, binds views, registers for
 * event-bus messages and asks the presenter for page 1. Pull-to-refresh, load-more, the "FINALSE"
 * event and a return from the detail screen each call inquiryList with the stored access token, a
 * page number and a page size of 20. Success parses the reply and either replaces or extends
 * mList, which the adapter renders directly. The shared page field decides whether a reply
 * replaces or appends, so each request path sets page before it calls the presenter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Inquiry;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description：<问诊记录页面>
 */
public class InquiryActivity extends BaseActivity<InquiryContract.Presenter> implements InquiryContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * Holds the activity itself so that anonymous listeners and Glide can use it as a Context.
     */
    private Activity mContent = this;
    TextView title_tv;
    ImageView title_back_iv;

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Renders mList by reference, so any change to mList must be followed by notifyDataSetChanged.
     */
    private BaseQuickAdapter<Inquiry, BaseViewHolder> mAdapter;
    RequestOptions options = new RequestOptions();
    /**
     * 1-based page index. Load-more increments it, and every reload path resets it to 1.
     */
    private int page = 1;
    private List<Inquiry> mList = new ArrayList<>();

    /**
     * Reloads the first page whenever a "FINALSE" event arrives, and the message text is ignored.
     */
    @Subscriber(tag = "FINALSE")
    public void sub(String message) {
        page = 1;
        mPresenter.inquiryList(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");

    }

    /**
     * Clears the unread flag on the first row whose inquiry id matches the chat's id and redraws
     * the list. If no row matches, nothing changes.
     */
    @Subscriber(tag = "update_chitchatActivity")
    public void update(ChatListBean data2) {
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getInquiry_id().equals(data2.getInquiry_id())) {
                mList.get(i).setIs_read(0);
                mAdapter.notifyDataSetChanged();
                return;
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_inquiry);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout. Until this runs, the view fields are null.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        options.placeholder(R.drawable.load_error);
        title_tv.setText("问诊记录");
        // mPresenter is assigned only in setPresenter, so the request at the end of this method
        // relies on the presenter having been delivered there by this point.
        new InquiryPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<Inquiry, BaseViewHolder>(R.layout.item_inquiry, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, Inquiry item) {


                TextView new_tv = helper.getView(R.id.new_tv);
                TextView status_tv = helper.getView(R.id.status_tv);
                ImageView head_img = helper.getView(R.id.head_img);
                helper.setText(R.id.name_tv, item.getDoctor_name());
                // created_time is in seconds and the formatter takes milliseconds. The 1000L
                // literal makes the multiplication long, so for example 1,600,000,000 becomes
                // 1,600,000,000,000 without int overflow.
                helper.setText(R.id.times_tv, TimeUtil.getDateTime(item.getCreated_time() * 1000L, "yyyy-MM-dd HH:mm"));
                // The price goes through Double.valueOf and is shown with two decimals, so 12.5
                // appears as ¥12.50.
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getPrice())));
                helper.setText(R.id.context_tv, item.getQues_title());
                Glide.with(mContent).load(item.getDoctor_avatar()).apply(options).into(head_img);
                // Status codes are 0 unpaid, 1 awaiting consultation, 2 consulting, 3 ended and 4
                // cancelled. Only status 2 can show the new-message marker, and only while is_read
                // is nonzero.
                switch (item.getInquiry_status()) {
                    case 0: {//未支付
                        status_tv.setText("未支付");
                        new_tv.setVisibility(View.GONE);
                        status_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.pic_labie));

                    }
                    break;
                    case 1: {//待接诊
                        status_tv.setText("待接诊");
                        new_tv.setVisibility(View.GONE);
                        status_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.pic_labie_haved));
                    }
                    break;
                    case 2: {//咨询中
                        status_tv.setText("咨询中");
                        if (item.getIs_read() == 0) {
                            new_tv.setVisibility(View.GONE);
                        } else {
                            new_tv.setVisibility(View.VISIBLE);
                        }
                        status_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.pic_lable_haved));
                    }
                    break;
                    case 3: {//已结束
                        status_tv.setText("已结束");
                        new_tv.setVisibility(View.GONE);
                        status_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.pic_labie));
                    }
                    break;
                    case 4: {//已取消
                        status_tv.setText("已取消");
                        new_tv.setVisibility(View.GONE);
                        status_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.pic_labie));

                    }
                    break;
                }
                LinearLayout content_ll = helper.getView(R.id.content_ll);
                content_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Reads the row's current adapter position at click time, so the item
                        // opened is the one shown there now. Marking it read first hides its
                        // marker once the list redraws.
                        mList.get(helper.getAdapterPosition()).setIs_read(0);
                        // Request code 10 is matched in onActivityResult, which reloads page 1
                        // when the detail screen returns.
                        startActivityForResult((new Intent(InquiryActivity.this, InquiryDetailChatActivity.class).putExtra("Inquiry", (Serializable) mList.get(helper.getAdapterPosition()))), 10);

                        mAdapter.notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // Loads the first page because page starts at 1, so Success replaces the empty list.
        mPresenter.inquiryList(SPUtils.get(this, "access_token", "").toString(), page + "", "20");

    }


    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advances page before the request, so Success appends the reply instead of
                // clearing the list.
                page++;
                mPresenter.inquiryList(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes Success clear the list before it adds the fresh rows.
                page = 1;
                mPresenter.inquiryList(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");

            }
        });
        title_back_iv.setOnClickListener(this);
        // Whole-row taps act only on unpaid (status 0) inquiries. They open the payment screen
        // with the order number, the price both as a string and as its raw value, and the inquiry
        // id under "college_id".
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList.get(position).getInquiry_status() == 0) {
                    Intent intent = new Intent(mContent, InquiryPayActivity.class);
                    intent.putExtra("orderNumber", mList.get(position).getOrder_sn());
                    intent.putExtra("price_all", mList.get(position).getPrice() + "");
                    intent.putExtra("price", mList.get(position).getPrice());
                    intent.putExtra("college_id", mList.get(position).getInquiry_id());
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    protected void onClick(int id) {
        // Only the back icon is handled here, and it closes the screen.
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }

    }

    @Override
    public void setPresenter(InquiryContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data) {
        // The reply is an envelope holding errcode, msg and data, where data is itself a JSON
        // string of the inquiry list.
        ResultString model = com.alibaba.fastjson.JSON.parseObject(data, ResultString.class);

        // Code 200 is success. Page 1 replaces the rows and later pages append, so a refresh
        // followed by two load-mores of 20 can show up to 60 rows.
        if (model.getErrcode() == 200) {
            if (page == 1)
                mList.clear();
            Gson gson = new Gson();
            String data2 = model.getData();
            Type type = new TypeToken<List<Inquiry>>() {
            }.getType();
            // gson is always a Gson, so parsing runs through the instrumentation wrapper with the
            // List<Inquiry> type token.
            List<Inquiry> newMenuList = (List<Inquiry>) (gson instanceof Gson
                    ? NBSGsonInstrumentation.fromJson(gson, data2, type)
                    : gson.fromJson(data2, type));
            mList.addAll(newMenuList);
            mAdapter.notifyDataSetChanged();
            // An empty result hides the list and disables load-more, so no further pages are
            // requested until a refresh.
            if (mList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {

            // Any code other than 200 shows the server message first, then the 504 and 303 cases
            // add their own handling.
            ToastUtils.showMsg(model.getMsg());
            // On 504 the first page is emptied, while later pages keep their rows. The list and
            // load-more visibility then follow whether any rows remain.
            if (model.getErrcode() == 504) {
                if (page == 1)
                    mList.clear();
                if (mList.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            }
            // Code 303 sends the user to phone login and closes this screen.
            if (model.getErrcode() == 303) {
                startActivity(new Intent(this,
                        PhoneLoginActivity.class));
                finish();
            }

        }

    }

    @Override
    public void finishLoad() {
        // Ends both indicators, because one request path serves both refresh and load-more and the
        // caller's gesture is unknown.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();

    }

    @Override
    public void Faild() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 whenever the detail screen returns, whatever resultCode it reports, so
        // status and unread changes made there appear.
        if (requestCode == 10) {
            page = 1;
            mPresenter.inquiryList(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the superclass call with tracing hooks,
        // and all other behaviour comes from BaseActivity.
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
