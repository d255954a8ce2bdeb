/*
 * Lists the signed-in user's joined activities 20 at a time, with pull-to-refresh and load-more,
 * and opens an activity's details when it is tapped. initViews binds the views, builds an adapter
 * that draws each row's status label, price and image, and requests page 1 with the stored access
 * token. setListener then wires the back icon, the refresh layout and item clicks. Replies arrive
 * in Success or Faild, followed by finishLoad. Success fills mList, which the adapter renders, and
 * sends the user to the login screen on errcode 303. The lifecycle overrides only add
 * instrumentation around the superclass calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.community.JoinContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.JoinPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.JoinBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JoinActivity extends BaseActivity<JoinContract.Presenter> implements JoinContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    ImageView title_back_iv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Shared by the image load of every row. initViews sets its placeholder before any row is
     * drawn, so each row shows load_error while its image loads.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Held so that anonymous listeners and the adapter can reach the activity, since this inside
     * them means the inner object.
     */
    private Activity mContent = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_join);
        ButterKnife.inject(this);
        options.placeholder(R.drawable.load_error);
        title_tv.setText("我的活动");
        new JoinPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps a reference to mList, so Success edits that list in place and then
        // notifies the adapter.
        mAdapter = new BaseQuickAdapter<JoinBean, BaseViewHolder>(R.layout.item_activity_type, mList) {
            @Override
            protected void convert(BaseViewHolder helper, JoinBean item) {
                ImageView image_iv = helper.getView(R.id.image_iv);
                // Activity status 0 shows 未开始, and status 1 shows 进行中 in the conduct style, for
                // order status 0, 1, 3 or 4. Order status 2 shows 退款中 under either. Activity
                // status 2 shows 已结束 in gray whatever the order status. Values outside these cases
                // set nothing on status_tv.
                switch (item.getActivity_status()) {
                    case 0:
                        switch (item.getOrder_status()) {
                            case 3:
                            case 4:
                                helper.setText(R.id.status_tv, "未开始");
                                // Rows that have not started use the same refunds background as
                                // rows being refunded.
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                                break;
                            case 1:
                                helper.setText(R.id.status_tv, "未开始");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                                break;
                            case 2:
                                helper.setText(R.id.status_tv, "退款中");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                                break;
                            case 0:
                                helper.setText(R.id.status_tv, "未开始");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                                break;
                        }
                        break;
                    case 1:
                        switch (item.getOrder_status()) {
                            case 3:
                            case 4:
                                helper.setText(R.id.status_tv, "进行中");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_conduct);
                                break;
                            case 1:
                                helper.setText(R.id.status_tv, "进行中");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_conduct);
                                break;
                            case 2:
                                helper.setText(R.id.status_tv, "退款中");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                                break;
                            case 0:
                                helper.setText(R.id.status_tv, "进行中");
                                helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_conduct);
                                break;
                        }
                        break;
                    case 2:
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                        break;
                }
                helper.setText(R.id.class_tv, "#" + item.getType_name() + "#");
                helper.setText(R.id.name_tv, item.getActivity_name());
                // Money is shown with two decimals, so 12.5 becomes ¥12.50. The decimal separator
                // follows the device's default locale.
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f", item.getActivity_money()));

                // Glide is tied to the activity through mContent, so image loads follow its
                // lifecycle. The shared options add the placeholder.
                Glide.with(mContent).load(item.getActivity_img()).apply(options).into(image_iv);
            }
        };
        recyclerView.setAdapter(mAdapter);

        // Page is 1 here, so the first reply fills an empty list. The token is read from SPUtils
        // on every request, with a fallback of "" when none is stored.
        showLoadding();
        mPresenter.get_my_activity(SPUtils.get(this, "access_token", "").toString(), page + "", "20");
    }

    @Override
    protected void setListener() {
        // mAdapter is created in initViews, so this method must run after initViews or the adapter
        // below is null.
        title_back_iv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page at 2, load-more asks for page 3, and Faild sets it back to 2
                // if that request fails. Load-more fires whenever the refresh layout allows it,
                // and Success enables it for any non-empty list.
                page++;
                mPresenter.get_my_activity(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear mList before adding the fresh first page.
                page = 1;
                mPresenter.get_my_activity(SPUtils.get(mContent, "access_token", "").toString(), page + "", "20");

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the activity id is passed, under the key activity_id.
                Intent mIntent = new Intent(mContent, ActivityDetailsActivity.class);
                mIntent.putExtra("activity_id", mList.get(position).getActivity_id());
                startActivity(mIntent);
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(JoinContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // errcode 200 means success. Other codes show the server message and leave page as it is.
        ResultString resultString = JSON.parseObject(result, ResultString.class);

        if (resultString.getErrcode() == 200) {
            if (page == 1) {
                mList.clear();
            }
            Gson gson = new Gson();
            // data holds a JSON array as a string, which is parsed again into JoinBean items.
            String resultStr = resultString.getData();
            Type type = new TypeToken<List<JoinBean>>() {
            }.getType();
            List<JoinBean> arr = (List<JoinBean>) NBSGsonInstrumentation.fromJson(gson, resultStr, type);

            mList.addAll(arr);
            mAdapter.notifyDataSetChanged();
            // An empty result hides the list and turns load-more off, leaving only
            // pull-to-refresh.
            if (mList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // 303: login expired, go back to login
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                // finish removes this screen, so leaving the login screen does not return here.
                finish();
            }
        }
    }

    @Override
    public void Faild() {
        // This undoes the load-more step so the next attempt asks for the same page. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Ends whichever animation is running, because this same call follows both refreshes and
        // load-mores.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded and then passed on unchanged, so the default key handling still
        // applies.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart is wrapped in begin and end calls so the agent measures super.onRestart.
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
        // The state monitor is told of the start before super.onStart, as it is told of the stop
        // before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * These are initialized when the activity is constructed, so they exist before initViews runs.
     * page starts at 1 and is sent as a string along with a page size of 20.
     */
    private BaseQuickAdapter<JoinBean, BaseViewHolder> mAdapter;
    private List<JoinBean> mList = new ArrayList<>();
    private int page = 1;

}
