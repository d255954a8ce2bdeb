/*
 * Shows a searchable, paged list of medical records for the user whose id comes from the launching
 * Intent. Only the signed-in owner gets the upload button, and any row can be deleted or opened in
 * a details screen. Every load goes through mPresenter.get_medical_record with the current search
 * text, the stored access token, the page number as a string, a page size of 20 and the user id.
 * Replies come back through Success with a type code, failures through Faild, and finishLoad stops
 * the refresh indicators. The fields page, search, loadingMore and mList are shared by these
 * callbacks, and page is reset to 1 before any request whose reply should replace the list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ElectronicCaseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ElectronicCasePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.UpCaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.ElectronicCaseBean;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ElectronicCaseTwoActivity extends BaseActivity<ElectronicCaseContract.Presenter> implements ElectronicCaseContract.View {
    /**
     * This activity used as the Context for SPUtils lookups and Intents, including from inside the
     * anonymous listeners.
     */
    private Activity mContent = this;
    public NBSTraceUnit _nbs_trace;

    RecyclerView recyclerView;
    ImageView finish_img;
    TextView up_date_tv;
    EditText Search_edt;
    SmartRefreshLayout smartRefreshLayout;

    private BaseQuickAdapter<ElectronicCaseBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * The adapter is built over this same list object, so clearing or appending to it and then
     * calling notifyDataSetChanged is how rows change.
     */
    private List<ElectronicCaseBean.ListBean> mList = new ArrayList<>();
    /**
     * One-based page number sent with each request. Success clears mList when it is 1 and appends
     * when it is higher.
     */
    private int page = 1;
    /**
     * Stays null until the first IME search, and the same value is then sent with every later
     * load, refresh or reload.
     */
    private String search;
    private String user_id;
    /**
     * True only between a load-more request and its reply, so Faild can tell whether page was
     * raised and must be stepped back.
     */
    private boolean loadingMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_electronic_case_two);
        ButterKnife.inject(this);
        // The launching Intent must supply user_id, since the ownership check below calls equals
        // on it.
        user_id = getIntent().getStringExtra("user_id");
        // The presenter object is not kept here. mPresenter is assigned in setPresenter, and every
        // request below relies on that having happened.
        new ElectronicCasePresenter(this);
        // 只有本人才能上传病例
        if (user_id.equals(SPUtils.get(mContent, "user_id", "").toString())) {
            up_date_tv.setVisibility(View.VISIBLE);
        } else {
            up_date_tv.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<ElectronicCaseBean.ListBean, BaseViewHolder>(R.layout.item_electronic_case, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final ElectronicCaseBean.ListBean item) {
                // created_time is multiplied by 1000L, so the product is a long in milliseconds.
                // For example, 1,600,000,000 seconds becomes 1,600,000,000,000 ms, which would
                // overflow an int. The row reads as the bracketed yyyy-MM-dd date followed by the
                // title.
                helper.setText(R.id.name_tv, "【" + TimeUtil.getDateTime(item.getCreated_time()*1000L, "yyyy-MM-dd") + "】" + item.getTitle());
                ImageView view = helper.getView(R.id.chick_img);
                LinearLayout itemLayout = helper.getView(R.id.ll_ll);
                // The check image is hidden on every bind. Its listener flips the item's chick
                // flag and redraws all rows so the new state is bound.
                view.setVisibility(View.GONE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        item.setChick(!item.isChick());
                        notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                helper.getView(R.id.delete_rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The reply arrives in Success as type 1040, which reloads page 1 rather
                        // than removing the row locally.
                        showLoadding();
                        mPresenter.del_medical_record(item.getMedical_record_id(), SPUtils.get(mContent, "access_token", "").toString());
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent = new Intent(mContent, ElectronicCaseDetailsActivity.class);
                        // The raw created_time value is passed on unconverted, together with
                        // number, images and title.
                        intent.putExtra("time", item.getCreated_time());
                        intent.putExtra("number",item.getNumber());
                        intent.putExtra("imgs", item.getImg());
                        intent.putExtra("name", item.getTitle());
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // First load: page 1, page size 20, search still null.
        mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
    }

    @Override
    protected void setListener() {
        // The activity itself listens for clicks on both views, and their ids are matched in
        // onClick(int).
        finish_img.setOnClickListener(this);
        up_date_tv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request goes out. An error reply in Success or a call
                // to Faild steps it back, so the next load-more asks for the same page again.
                page++;
                loadingMore = true;
                mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear mList before adding, so the refreshed page
                // replaces the old rows.
                page = 1;
                mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
            }
        });
        Search_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Other actions return false so
                // the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // This text becomes the filter for every later request, including load-more
                    // and refresh, until the next search.
                    search = Search_edt.getText().toString();
                    closeKeyWord();
                    page = 1;
                    showLoadding();
                    mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.finish_img:
                finish();
                break;
            case R.id.up_date_tv:
                    // Request code 0 is what onActivityResult checks for before reloading.
                    startActivityForResult(new Intent(mContent, UpCaseActivity.class),0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // Only result code 4 from the upload screen reloads the list, from page 1, so the reply
            // replaces the list.
            if (resultCode == 4) {
                page = 1;
                showLoadding();
                mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
            }
        }
    }

    /**
     * type tells which request answered: 1038 is the record list and 1040 is a delete. Any errcode
     * other than 200 shows the server message, and a page raised by load-more is stepped back.
     */
    @Override
    public void Success(String result, int type) {
        // loadingMore is cleared on every list reply, success or error, because the error branch
        // below steps page back itself.
        if (type == 1038) {
            loadingMore = false;
        }
        // The envelope is parsed with fastjson, and its data string is parsed again below with
        // Gson into the list bean.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // 病例列表
                case 1038:
                    // For example, after a refresh page is 1, so the old rows are dropped. A
                    // load-more reply for page 2 appends up to 20 more rows.
                    if (page == 1) {
                        mList.clear();
                    }
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type at runtime so Gson
                    // can build an ElectronicCaseBean.
                    Type beanType = new TypeToken<ElectronicCaseBean>() {
                    }.getType();
                    ElectronicCaseBean bean = (ElectronicCaseBean) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), beanType);
                    mList.addAll(bean.getList());
                    mAdapter.notifyDataSetChanged();
                    // An empty result hides the list and turns off load-more, so the user cannot
                    // page past nothing. Pull-to-refresh stays available.
                    if (mList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                // 删除病例
                case 1040:
                    ToastUtils.showMsg(resultString.getMsg());
                    // Reloads from page 1 with the current search so the deleted record drops out
                    // of the replaced list.
                    page = 1;
                    showLoadding();
                    mPresenter.get_medical_record(search, SPUtils.get(mContent, "access_token", "").toString(), page + "", "20",user_id);
                    break;
            }
        } else {
            // For example, a load-more that raised page to 3 and got an error takes it back to 2.
            // Errors on page 1 and delete errors leave page alone.
            if (type == 1038 && page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // Only a load-more in flight is undone. Refresh, search and reload failures leave page at
        // 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void finishLoad() {
        // Both are called because the same callback ends either a pull-to-refresh or a load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setPresenter(ElectronicCaseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only surround the super call with the monitoring
        // agent's hooks.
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
