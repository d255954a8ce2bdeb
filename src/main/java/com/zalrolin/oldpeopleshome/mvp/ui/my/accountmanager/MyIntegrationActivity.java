/*
 * Shows the user's score balance and a paged, filterable list of score records, and opens the
 * recharge and withdrawal screens. initViews binds the views, creates the presenter and sends the
 * first list request; replies come back through Success, where the 278 case refreshes the balance
 * and the 277 case fills or extends the list. pageIndex, isEnd and type are shared by the refresh
 * listener, the filter popup and Success, so every path that restarts the list sets pageIndex to 1
 * before calling initData. The balance is requested again on each onResume, and page 1 of the list
 * is reloaded after a request-code-4 screen returns.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.AccountManagerAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.IntegrationListItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @描述 我的积分
 */

public class MyIntegrationActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    LinearLayout bg_LinearLayout;
    /**
     * Filter rows for the popup; only one is checked at a time, starting with the first row.
     */
    private List<CompositeItem> list = new ArrayList<>();
    private TeamPopuwindow lifeTeamPopuwindow;
    RecyclerView mRecyclerView;
    TextView screen_result_tv;
    TextView score_tv;
    RelativeLayout mRelativeLayout;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number sent with each list request; a value of 1 makes Success replace the
     * list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Set by Success when a page has fewer than 10 rows; after that, load-more stops without
     * sending a request.
     */
    private boolean isEnd;
    /**
     * Filter code sent with every list request: the empty string for the first popup row,
     * otherwise the digit chosen in the popup's switch.
     */
    private String type = "";
    /**
     * Starts as the launching intent's Balance extra and is replaced by each 278 reply. It can
     * stay null, and it is forwarded as it stands to the recharge and withdrawal screens.
     */
    Balance mBalance;
    AccountManagerAdapter accountManagerAdapter;
    /**
     * The adapter is built on this list, and Success changes it in place before notifying the
     * adapter, so it must not be reassigned.
     */
    List<IntegrationListItem> integrationListItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // includes the base class's work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_integration);
        ButterKnife.inject(this);
        mRelativeLayout.setBackgroundColor(getResources().getColor(R.color.background));
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // initData below dereferences it.
        new AccountManagerPresenter(this);
        mBalance = (Balance) getIntent().getSerializableExtra("Balance");
        // The score is shown only when the Balance extra exists; otherwise score_tv keeps its
        // layout text until a 278 reply arrives.
        if (null != mBalance) {
            score_tv.setText(mBalance.getScore());
        }
        initData();
        // 100 / 4 is integer division, giving an alpha of 25 out of 255. mutate() gives this view
        // its own drawable state, so the change does not spread to other users of the same
        // background resource.
        bg_LinearLayout.getBackground().mutate().setAlpha(100 / 4);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 with the current filter, so Success clears the list
                // before adding rows.
                pageIndex = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Both early exits call finishLoadmore so the footer stops; only the last branch
                // advances the page and sends a request.
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else if (!NetworkHelper.isNetworkConnected(MyIntegrationActivity.this)) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtil.TextToast(MyIntegrationActivity.this, "请检查网络连接");
                } else {
                    pageIndex++;
                    initData();
                }
            }
        });
        accountManagerAdapter = new AccountManagerAdapter(integrationListItems, 2);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView的显示风格，这里设置的是listView的显示效果
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //为RecyclerView设置显示风格
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(accountManagerAdapter);
        accountManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes integrationListItems directly because the adapter shows that
                // same list. Type 2 is sent along with the row's score, status, payment type, time
                // and description.
                startActivity(new Intent(MyIntegrationActivity.this, BillDetailActivity.class)
                        .putExtra("type", 2)
                        .putExtra("money", integrationListItems.get(position).getScore())
                        .putExtra("status", integrationListItems.get(position).getStatus())
                        .putExtra("pay_type", integrationListItems.get(position).getPay_type())
                        .putExtra("time", integrationListItems.get(position).getCreated_time())
                        .putExtra("name", integrationListItems.get(position).getType_intro())
                );
            }
        });
        initLifeTeamPopuwindow();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, including the return from a child screen, so the displayed score
        // is fetched again each time.
        get_my_card();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void get_my_card() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The access token falls back to an empty string when none is saved.
            mPresenter.get_my_card(this, SPUtils.get(this, "access_token", "").toString(), "", false);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Left empty; clicks arrive through onClick(View), which the view injector wires up.
     */
    @Override
    protected void onClick(int id) {

    }

    private void initLifeTeamPopuwindow() {
        lifeTeamPopuwindow = new TeamPopuwindow(this);
        // The order of these rows sets the popup positions that the switch below maps to filter
        // codes, so reordering rows means updating that switch.
        list.add(new CompositeItem(true, "全部"));
        list.add(new CompositeItem(false, "充值"));
        list.add(new CompositeItem(false, "提现"));
        list.add(new CompositeItem(false, "充值一卡通"));
        list.add(new CompositeItem(false, "消费"));
        list.add(new CompositeItem(false, "其他赠送"));
        lifeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(this, list, 0));
        lifeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Checks only the tapped row, which keeps single selection.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheckd(true);
                    } else {
                        list.get(i).setCheckd(false);
                    }
                }
                // The page is reset before the new filter is sent, so the next Success replaces
                // the list instead of appending rows from another filter.
                pageIndex = 1;
                // Positions map to codes out of order. For example, position 2 sets type to 2 and
                // position 3 sets it to 1. A position outside 0 to 5 keeps the previous type.
                switch (position) {
                    case 0:
                        type = "";
                        break;
                    case 1:
                        type = "0";
                        break;
                    case 2:
                        type = "2";
                        break;
                    case 3:
                        type = "1";
                        break;
                    case 4:
                        type = "3";
                        break;
                    case 5:
                        type = "4";
                        break;
                    default:
                        break;
                }
                initData();

                // A new adapter is set so the popup redraws the updated check marks.
                lifeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(MyIntegrationActivity.this, list, 0));
                // The header shows the chosen row's name followed by the details suffix.
                screen_result_tv.setText(list.get(position).getName() + "-积分明细");
                lifeTeamPopuwindow.dismiss();
            }
        });
        lifeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    protected void setListener() {

    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page size is fixed at 10, the same threshold Success uses to set isEnd; the page
            // number is sent as a string.
            mPresenter.core_list(this, type, SPUtils.get(this, "access_token", "").toString(), "", pageIndex + "", "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            //充值积分
            case R.id.recharge_integration_tv:
                // Both child screens use request code 4, and onActivityResult answers it by
                // reloading page 1 whatever the resultCode.
                startActivityForResult(new Intent(this, PayAccountManagerActivity.class)
                        .putExtra("Balance", mBalance), 4);
                break;
            //提现
            case R.id.money_withdrawals_tv:
                startActivityForResult(new Intent(this, MoneyWithdrawalsActivity.class)
                        .putExtra("Balance", mBalance), 4);
                break;
            //点击筛选
            case R.id.screen_tv:
                // Shows the filter popup anchored under the result label.
                lifeTeamPopuwindow.showAsDropDown(screen_result_tv);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String json, int type) {
        // Only errcode 200 counts as success. The type parameter shadows the filter field of the
        // same name and picks which reply this is.
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 278:
                    // Replacing mBalance means a later recharge or withdrawal screen receives the
                    // new balance.
                    mBalance = JSON.parseObject(resultString.getData(), Balance.class);
                    score_tv.setText(mBalance.getScore());

                    break;

                case 277:
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        // Page 1 replaces the rows and later pages append. Example: with 25
                        // records, pages return 10, 10 and 5 rows, so the list holds 10, then 20,
                        // then 25.
                        if (pageIndex == 1) {
                            integrationListItems.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            IntegrationListItem integrationListItem = JSON.parseObject(jsonArray.getString(i), IntegrationListItem.class);
                            integrationListItems.add(integrationListItem);
                        }
                        // Fewer than 10 rows marks the last page, so in the example above the
                        // third page sets isEnd. If the last page is exactly full, isEnd stays
                        // false until a later load-more returns zero rows.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        // An empty result hides the RecyclerView and turns load-more off.
                        if (integrationListItems.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                        accountManagerAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }

        } else {
            // Errcode 303 opens the login screen and closes this one. The message is toasted for
            // every non-200 code, 303 included.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops both the load-more footer and the refresh header, whichever one is active.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from a code-4 screen reloads the first page with the current filter; the
        // balance itself is refreshed by onResume.
        if (requestCode == 4) {
            pageIndex = 1;
            initData();
        }
    }
}
