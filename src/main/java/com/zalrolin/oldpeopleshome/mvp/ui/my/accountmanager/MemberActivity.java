/*
 * Shows the user's membership cards in a pull-to-refresh list that loads ten cards per page. When
 * the user has no cards, it shows an empty-state panel and HTML instructions in a web view
 * instead. initViews binds the views, sets up the adapter and requests page 1; refresh resets page
 * to 1 and load-more increments it before calling get_data again. The presenter answers through
 * Success: code 8000 carries a page of cards and 8004 carries the instructions. Tapping a card
 * opens MemberDetailsActivity with its id, and the bound buttons go back, open the shop or show
 * the card rules.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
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
import com.zalrolin.oldpeopleshome.mvp.presen.comment.MemberContract;
import com.zalrolin.oldpeopleshome.mvp.presen.comment.MemberPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MemberBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.MemberAdapter;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;

import java.util.List;

public class MemberActivity extends BaseActivity<MemberContract.Presenter> implements MemberContract.View {
    public NBSTraceUnit _nbs_trace;
    RecyclerView rv_member;
    SmartRefreshLayout smart_refresh;
    ConstraintLayout cl_no_have;
    ConstraintLayout cl_have;
    WebView webview;
    ImageView tv_guize;
    private MemberAdapter memberAdapter;
    /**
     * One-based page number shared by get_data and Success. Refresh sets it to 1, load-more adds
     * 1, and Success checks page == 1 to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // After the base setup, tints the status bar and switches to dark status text;
        // fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_56a4f1).statusBarDarkFont(true).fitsSystemWindows(true).init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setPresenter(MemberContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_member);
        ButterKnife.inject(this);
        // mPresenter, used by get_data below, is filled through setPresenter, so the presenter
        // must have called it before get_data runs.
        new MemberPresenter(this);
        // The adapter must exist before the first response reaches Success, which calls setNewData
        // or addData on it.
        init_adapter();
        get_data();
        smart_refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so after two load-mores the call sends page
                // "3" with size "10".
                page++;
                get_data();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                get_data();
            }
        });
    }

    @Override
    protected void setListener() {

    }

    private void get_data() {
        // Both arguments are sent as strings: the current page and a fixed page size of 10.
        mPresenter.mymembershipcard(page + "", "10");
    }

    @Override
    protected void onClick(int v) {

    }

    private void init_adapter() {
        // Configures rv_member as a vertical list through RefreshUtils before the adapter is
        // attached.
        RefreshUtils.initList(this, rv_member, LinearLayoutManager.VERTICAL, 0, R.color.color_f7f7f7);
        memberAdapter = new MemberAdapter();
        rv_member.setAdapter(memberAdapter);
        memberAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's own data, so positions match whatever setNewData
            // and addData put there; its id becomes the member_id extra.
            MemberBean memberBean = (MemberBean) adapter.getItem(position);
            startActivity(new Intent(this, MemberDetailsActivity.class).putExtra("member_id", memberBean.getId()));
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The ids match the four views wired in the view injector; goto_shop and have_goto_shop
        // both open the same shop screen.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.goto_shop:
            case R.id.have_goto_shop:
                startActivity(new Intent(this, ShoppingHomeNewActivity.class));
                break;
            case R.id.tv_guize:
                // Opens the agreement screen with the Membership_Card_Description flag set to
                // true.
                startActivity(new Intent(this, AgreementActivity.class).putExtra("Membership_Card_Description", true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void Success(String json, int i) {
        // The data string is parsed first and read by each case; the branch is chosen only by the
        // request code i, and codes other than 8000 and 8004 do nothing.
        ResultString result = JSON.parseObject(json, ResultString.class);
        switch (i) {
            case 8000:
                Gson gson = new Gson();
                List<MemberBean> memberBeanList = (List<MemberBean>) NBSGsonInstrumentation.fromJson(gson, result.getData(), new TypeToken<List<MemberBean>>() {
                }.getType());
                // An empty first page means the user has no cards, so this asks for the
                // instructions, shows the empty panel and hides the card panel and rules image. An
                // empty later page, for example page 3 after 20 cards, goes to the else branch and
                // appends nothing.
                if (memberBeanList.size() == 0 && page == 1) {
                    mPresenter.instructions();
                    cl_no_have.setVisibility(View.VISIBLE);
                    cl_have.setVisibility(View.GONE);
                    tv_guize.setVisibility(View.GONE);
                } else {
                    cl_no_have.setVisibility(View.GONE);
                    cl_have.setVisibility(View.VISIBLE);
                    tv_guize.setVisibility(View.VISIBLE);
                    // Page 1 replaces the list, as happens after the first load or a
                    // pull-to-refresh; later pages are appended.
                    if (page == 1)
                        memberAdapter.setNewData(memberBeanList);
                    else
                        memberAdapter.addData(memberBeanList);
                }
                // Runs for both empty and non-empty 8000 results, so smart_refresh is passed to
                // close_SmartRefreshLayout either way.
                close_SmartRefreshLayout(smart_refresh);
                break;
            case 8004:
                // The data string is wrapped by SystemManager.getHtmlData and loaded as UTF-8 HTML
                // with no base URL.
                String html = SystemManager.getHtmlData(result.getData());
                webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                break;
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Records the key press for tracing, then falls back to the default key handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    /**
     * Restart, resume, start and stop each wrap the superclass call in tracing hooks and add no
     * other behaviour.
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
