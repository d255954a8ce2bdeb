/*
 * Searches care homes by name and shows them in a paged list. Pressing Enter in the text field
 * stores the text in content and asks for page 1; pull-to-refresh asks for page 1 again, and
 * load-more asks for the next page unless isEnd is set. initData builds each request from content
 * and pageIndex, and Success merges each reply into oldHospiceItems, which the adapter shows
 * directly, so the list, pageIndex and isEnd must move together. Tapping an item opens the
 * organisation detail screen for it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class SearchOldHomeActivity extends BaseActivity<ZalroLinContract.Presenter> implements ZalroLinContract.View  {

    public NBSTraceUnit _nbs_trace;
    EditText content_edt;
    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;

    OldPepolesVerticalListAdapter verticalListAdapter;

    /**
     * Holds the one-based page number sent with each request; search and refresh reset it to 1,
     * which makes Success replace the list rather than append to it.
     */
    private int pageIndex = 1;
    /**
     * Backs the adapter and is changed in place with clear and add, never reassigned.
     */
    List<OldHospiceItem> oldHospiceItems = new ArrayList<>();

    /**
     * Holds the last text submitted with Enter; refresh and load-more reuse it, so they send
     * nothing until a search has been made.
     */
    private String content;
    /**
     * Set once a reply holds fewer than 10 items, after which load-more only shows a message.
     */
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_old_home);
        ButterKnife.inject(this);
        new ZalroLinPresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After pages 1 and 2 each return 10 items, the next load-more asks for page 3.
                if (!isEnd) {
                    pageIndex ++;
                    initData();
                } else {
                    // No request is sent here, so the load-more spinner has to be closed directly.
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                initData();
            }
        });

        content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is acted on, so one press searches once; Enter is consumed
                // even when the text is empty, while other keys go on to the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    content = content_edt.getText().toString();
                    // Empty text starts nothing, but content has already been overwritten with it,
                    // so refresh and load-more also stop sending until new text is entered.
                    if (!TextUtils.isEmpty(content)) {
                        closeKeyWord();
                        showLoadding();
                        pageIndex = 1;
                        initData();
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list object that Success fills, so notifyDataSetChanged is
        // enough to show new items.
        verticalListAdapter = new OldPepolesVerticalListAdapter(this, oldHospiceItems, true);
        mRecyclerView.setAdapter(verticalListAdapter);
        verticalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes oldHospiceItems directly, which works because the adapter
                // shows that same list.
                startActivity(new Intent(SearchOldHomeActivity.this, OrgDetailActivity.class)
                        .putExtra("OldHospiceItem", oldHospiceItems.get(position)));
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams("https://api.carehome.example/public/index.php/api/Hospice/getHospiceList");
        // content decides whether to send, and is also the hos_name that is sent.
        if (!TextUtils.isEmpty(content)) {
            params.addBodyParameter("hos_name", content);
            params.addBodyParameter("page", pageIndex + "");
            // A page size of 10 must match the threshold in Success that sets isEnd.
            params.addBodyParameter("limit", "10");

            mPresenter.getHospiceList(this, params, false);
        } else {
            // With no text, the loading indicator and any refresh or load-more spinner are closed
            // at once.
            finishLoad();
        }
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.cancel_search_rl:
                finish();
                closeKeyWord();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ZalroLinContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String resultStr, int requesType) {
        ResultString resultString = JSON.parseObject(resultStr, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // A reply for page 1 replaces the list, and any later page appends to it.
            if (pageIndex == 1) {
                oldHospiceItems.clear();
            }
            try {
                // data is read as a JSON array whose entries are each parsed into an
                // OldHospiceItem; if it is not a valid array, the exception is only printed and
                // the adapter is not notified.
                JSONArray jsonArray = new JSONArray(resultString.getData());
                for (int i=0; i<jsonArray.length();i++) {
                    String json = jsonArray.getString(i);
                    OldHospiceItem oldHospiceItem = JSON.parseObject(json, OldHospiceItem.class);
                    oldHospiceItems.add(oldHospiceItem);
                }
                // a full page means more data may follow; the page index is advanced on load-more
                if (jsonArray.length() >= 10) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                verticalListAdapter.notifyDataSetChanged();
                // The list is hidden and load-more disabled whenever no items are held.
                if (oldHospiceItems.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An error reply still clears the list on page 1, so a new search that fails shows no
            // earlier results; the server's msg is then shown.
            if (pageIndex == 1) {
                oldHospiceItems.clear();
            }
            verticalListAdapter.notifyDataSetChanged();
            if (oldHospiceItems.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        // Closes the loading dialog and both spinners; initData calls it when there is no text to
        // send, and it is also part of the view contract.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
