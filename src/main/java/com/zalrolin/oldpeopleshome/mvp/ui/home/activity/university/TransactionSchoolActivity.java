/*
 * Shows a paged list of universities in a two-column grid and opens a detail screen when an item
 * is tapped. initViews inflates and binds the views, builds the adapter over mLst and asks the
 * presenter for page 1 with 20 items. The refresh and load-more listeners change the shared page
 * counter before each request. Success, Faild and finishLoad then update mLst and page from each
 * reply. The lifecycle overrides wrap the base calls in NBS instrumentation begin and end hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.TransactionSchoolPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.TransactionSchoolServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.TransactionSchool;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransactionSchoolActivity extends BaseActivity<TransactionSchoolServiseContract.Presenter> implements TransactionSchoolServiseContract.View {
    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;

    TextView title_tv;

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the activity so the anonymous item listener can start an Intent, since `this` inside
     * it is the listener.
     */
    private Activity mContent = this;

    private List<TransactionSchool> mLst = new ArrayList<>();
    private BaseQuickAdapter<TransactionSchool, BaseViewHolder> adapter;
    /**
     * Stands for the page last requested. It goes up before a load-more request and back down when
     * that request fails, so the next load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // includes the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_transaction_school);
        ButterKnife.inject(this);
        title_tv.setText("大学列表");
        // mPresenter is read at the end of this method; setPresenter is where it gets assigned.
        new TransactionSchoolPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter is given mLst itself. Success changes that same list and then calls
        // notifyDataSetChanged, so the grid stays in step with it.
        adapter = new BaseQuickAdapter<TransactionSchool, BaseViewHolder>(R.layout.adapter_transaction_school, mLst) {

            @Override
            protected void convert(BaseViewHolder helper, TransactionSchool item) {
                ImageView imgView = helper.getView(R.id.bg_img_iv);
                helper.setText(R.id.title_tv, item.getCollege_name());
                // Builds the price label, for example a college_money of 5000 becomes "¥5000/年".
                helper.setText(R.id.price_tv, "¥" + item.getCollege_money() + "/年");
                helper.setText(R.id.address_tv, item.getCity());
                RequestOptions options = new RequestOptions();
                // Glide shows load_error while the image loads.
                options.placeholder(R.drawable.load_error);
                Glide.with(mContext).load(item.getCollege_img()).apply(options).into(imgView);
            }
        };
        recyclerView.setAdapter(adapter);
        mPresenter.getUniversityList("" + page, "20");
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, ShooolDetailsActivity.class);
                // position indexes mLst, the adapter's own data list, so the tapped cell and the
                // college_id passed on refer to the same item.
                intent.putExtra("college_id", mLst.get(position).getCollege_id());
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with page at 2, this requests page 3. If that request fails, Faild or
                // Success turns page back to 2.
                page++;
                mPresenter.getUniversityList("" + page, "20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear mLst before adding, so a refresh replaces the
                // list instead of appending to it.
                page = 1;
                mPresenter.getUniversityList("" + page, "20");
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // back button in the title bar
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(TransactionSchoolServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String str) {
        // The reply is an envelope whose data field holds the item array as a JSON string, and
        // errcode 200 marks success.
        ResultString resultString = JSON.parseObject(str, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (page == 1) {
                mLst.clear();
            }
            Gson gson = new Gson();
            String value = resultString.getData();
            Type type = new TypeToken<List<TransactionSchool>>() {
            }.getType();
            // Parses the data string into a list of TransactionSchool through the NBS wrapper
            // around gson.fromJson.
            List<TransactionSchool> lst = (List<TransactionSchool>) NBSGsonInstrumentation.fromJson(gson, value, type);
            mLst.addAll(lst);
            adapter.notifyDataSetChanged();
            // Only an empty overall list hides the grid and turns off load-more. An empty later
            // page leaves mLst non-empty, so load-more stays on.
            if (mLst.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            // A rejected page request is rolled back just like a failed one. Page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // Example: a failed request for page 3 sets page back to 2. With page at 1 it stays 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped because the caller does not say whether a refresh or a
        // load-more request ended.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation before the normal handling runs.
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
        // The state monitor is told about the start before super.onStart, while onStop reports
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
}
