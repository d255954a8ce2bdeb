/*
 * Lists the user's checkup reports page by page, lets the user tick some of them, and sends the
 * ticked ones back to the calling screen. initViews binds the views, reads preselected order ids
 * from the intent, builds the adapter and requests page 1. The refresh listeners request page 1
 * again or the next page. Success replaces or extends examinationBeans and ticks the preselected
 * entries. Ticks are stored on the beans themselves, so onClick reads them from examinationBeans
 * when the confirm view is tapped.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ExaminationBean;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ExaminationPresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 检查报告
 * Project:OldpeopleShome
 */

public class ExaminationActivity extends BaseActivity<ExaminationContract.Presenter> implements ExaminationContract.View {
    public NBSTraceUnit _nbs_trace;
    RecyclerView recyclerView;
    ImageView title_back_iv;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    TextView ok_tv;
    private Activity mContent = this;
    /**
     * Raw comma-separated order ids from the intent extra check_report. When it is null or empty,
     * nothing is preselected.
     */
    private String check_report;
    /**
     * Order ids to tick when data arrives; stays null when check_report has no text. For "12,15"
     * it holds {"12","15"}; for "12" it holds a one-element array.
     */
    String[] reportIds;
    /**
     * Result type of the first ticked report, set in onClick and returned to the caller.
     */
    private int result_type;
    private BaseQuickAdapter<ExaminationBean, BaseViewHolder> mAdapter;
    /**
     * Backing list shared with mAdapter. Every change must be followed by a notify call before the
     * list redraws.
     */
    private List<ExaminationBean> examinationBeans = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1. Success checks page == 1 to decide between
     * replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the two calls
        // bracket activity creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_examination);
        // Must come after setContentView, because views are looked up in the inflated layout. Must
        // come before any use of the view fields below.
        ButterKnife.inject(this);
        // The count starts at zero and is rewritten in Success with the number of loaded reports.
        title_tv.setText("体验报告(0)");
        // mPresenter is set only through setPresenter, so it has to be assigned by the time the
        // request at the end of this method runs.
        new ExaminationPresenter(this);
        check_report = getIntent().getStringExtra("check_report");
        if (!TextUtils.isEmpty(check_report)) {
            // With a comma the text is split; otherwise the single id is wrapped, so reportIds is
            // an array whenever check_report has text.
            if (check_report.indexOf(",") != -1) {
                reportIds = check_report.split(",");
            } else {
                String[] report = {check_report};
                reportIds = report;
            }
        }
        LinearLayoutManager managet = new LinearLayoutManager(this);
        managet.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(managet);
        mAdapter = new BaseQuickAdapter<ExaminationBean, BaseViewHolder>(R.layout.item_examination, examinationBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final ExaminationBean item) {
                ImageView chick_img = helper.getView(R.id.chick_img);
                // result_type 1 is shown as normal in green and 2 as abnormal in orange. Any other
                // value leaves type_tv untouched.
                if (item.getResult_type() == 1) {
                    helper.setTextColor(R.id.type_tv, mContent.getResources().getColor(R.color.green));
                    helper.setText(R.id.type_tv, "【正常】");
                } else if (item.getResult_type() == 2) {
                    helper.setTextColor(R.id.type_tv, mContent.getResources().getColor(R.color.orange));
                    helper.setText(R.id.type_tv, "【指标异常】");
                }
                helper.setText(R.id.item_title_tv, item.getReport_title());
                // result_time is in seconds and format expects milliseconds. The long literal
                // keeps the product in long, so 1500000000 becomes 1500000000000 without int
                // overflow.
                SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String times = sdr.format(new Long(item.getResult_time() * 1000L));
                helper.setText(R.id.time_tv, "报告时间: " + times);
                // The icon follows the bean's ticked flag, so a tick stays visible after its row
                // scrolls away and comes back.
                if (item.isChick()) {
                    chick_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.ic_normal));
                } else {
                    chick_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.ic_abnormal));
                }

                chick_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The listener flips the flag on the bean itself, then redraws the whole
                        // list, which rebinds this row's icon. item is final so the listener can
                        // capture it.
                        item.setChick(!item.isChick());
                        notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // First load: page 1, 20 per page, and the stored access token (an empty string when none
        // is stored).
        mPresenter.examReport("" + page, "20", SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        ok_tv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request, so the Success for it appends. After the
                // first load this asks for page 2.
                page++;
                mPresenter.examReport("" + page, "20", SPUtils.get(mContent, "access_token", "").toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes Success clear the old rows before adding the fresh
                // first page.
                page = 1;
                mPresenter.examReport("" + page, "20", SPUtils.get(mContent, "access_token", "").toString());

            }
        });
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        } else if (id == R.id.ok_tv) {
            // Collects the order id of every ticked bean, each followed by a comma. Ticking ids 12
            // and 15 gives "12,15,".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < examinationBeans.size(); i++) {
                if (examinationBeans.get(i).isChick()) {
                    buffer.append(examinationBeans.get(i).getOrder_id() + ",");
                }
            }
            // Only the first ticked bean in list order supplies physicalName and result_type, even
            // when several beans are ticked.
            String physicalName = "";
            for (int i = 0; i < examinationBeans.size(); i++) {
                if (examinationBeans.get(i).isChick()) {
                    physicalName = examinationBeans.get(i).getReport_title();
                    result_type = examinationBeans.get(i).getResult_type();
                    break;
                }
            }
            // An empty buffer means nothing is ticked. A message is shown and the screen stays
            // open.
            if (TextUtils.isEmpty(buffer.toString())) {
                ToastUtils.showMsg("请选择报告");
            } else {
                Intent intent = new Intent();
                intent.putExtra("physical", buffer.toString());
                intent.putExtra("physicalName", physicalName);
                intent.putExtra("result_type", result_type);
                // Result code 6 carries the extras physical, physicalName and result_type back to
                // the screen that started this one.
                setResult(6, intent);
                finish();
            }
        }
    }

    @Override
    public void setPresenter(ExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // fastjson parses the envelope. Its data field holds the list as a JSON string, which Gson
        // decodes below. errcode 200 means success; any other value shows msg.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Page 1 means the first load or a refresh, so previous rows are dropped before the
            // new ones are added.
            if (page == 1) {
                examinationBeans.clear();
            }
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type List<ExaminationBean>
            // available to Gson at runtime.
            Type type = new TypeToken<List<ExaminationBean>>() {
            }.getType();
            List<ExaminationBean> examinationBean = (List<ExaminationBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);
            // Every preselected id is compared with every bean on this page, and matches are
            // ticked before they join the shared list. Preselection therefore also applies to
            // beans from later pages.
            if (reportIds != null) {
                for (int i = 0; i < reportIds.length; i++) {
                    for (int j = 0; j < examinationBean.size(); j++) {
                        if (reportIds[i].equals(examinationBean.get(j).getOrder_id())) {
                            examinationBean.get(j).setChick(true);
                        }
                    }
                }
            }
            examinationBeans.addAll(examinationBean);
            mAdapter.notifyDataSetChanged();
            // Shows the total number loaded so far; two full pages of 20 give (40).
            title_tv.setText("体验报告(" + examinationBeans.size() + ")");
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped because this one callback ends either a refresh or a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation hooks and keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This lifecycle override and the ones below only wrap the super call with instrumentation
     * hooks. Behaviour otherwise stays that of BaseActivity.
     */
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
