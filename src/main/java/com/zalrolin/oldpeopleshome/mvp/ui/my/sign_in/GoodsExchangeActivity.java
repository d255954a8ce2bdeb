/*
 * Shows a paged list of goods that can be exchanged, along with the user's ginkgo count, and
 * starts an exchange for a chosen item. initViews wires pull-to-refresh and load-more, the list
 * adapter and the item click handling, then calls initData. initData sends two presenter requests:
 * one for a goods page and one for the weekly sign data. Results come back through Success, keyed
 * by a type code, and finishLoad stops the refresh animations. The page, isEnd and list fields are
 * shared by the scroll callbacks and Success, and mPosition carries the tapped item into the
 * confirm dialog.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter.GoodsExchangeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.GoodListItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 奖品兑换
 */

public class GoodsExchangeActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView mRecyclerView;

    /**
     * Shows the ginkgo count from the weekly sign response, with a leading space.
     */
    TextView ginkgo_count_tv;
    GoodsExchangeListAdapter adapter;//列表
    /**
     * The page to request next. Paging starts at 1, and a request with page 1 makes Success
     * replace the list instead of appending to it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set when a goods page returns fewer than limit items; load-more then stops sending requests.
     */
    private boolean isEnd;//是否加载完
    /**
     * Holds every page loaded so far, and the adapter is built over it. Success clears it only on
     * page 1 and otherwise appends.
     */
    private List<GoodListItem> list = new ArrayList<>();
    private Dialog dialog_notice;
    /**
     * Index of the item whose exchange button was tapped; the confirm dialog reads it later.
     */
    private int mPosition;
    private WeekSign mWeekSign;
    private Dialog dialog;
    /**
     * Stays null until the first goods response is parsed, so tapping notice_tv does nothing
     * before then.
     */
    private SignConfig signConfig;
    private Dialog dialog_agreement;
    private AddressItem defaultAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_goods_exchange);
        // Injection must run before title_tv, smartRefreshLayout or mRecyclerView is touched
        // below.
        ButterKnife.inject(this);
        new SignInPresenter(this);
        title_tv.setText("奖励兑换");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No request is sent in this branch, so finishLoad will not run and the load-more
                // animation has to be stopped here.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request. For example, after page 1 the request
                // asks for page 2 and its items are appended.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes Success clear the list before adding the fresh
                // results.
                page = 1;
                initData();
            }
        });

        adapter = new GoodsExchangeListAdapter(this, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.exchange_tv) {
                    // An item with is_conver above zero goes to the confirm dialog. Any other
                    // value shows the "already exchanged this period" dialog.
                    if (list.get(position).getIs_conver() > 0) {
                        mPosition = position;
                        open_dialog_notice();
                        return;
                    }
                    showDialog();

                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // First load, with page still at 1.
        initData();
    }

    /**
     * The dialog is built on the first call. Later calls show the stored dialog again when it
     * exists and is hidden.
     */
    private void open_dialog_notice() {
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
            return;
        }

        dialog_notice = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_changetype_layout, null);
        TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        title_tv.setText("提示");
        dialog_content_tv.setTextSize(18);
        dialog_content_tv.setText("兑换本礼品后本期无法再兑换其他礼品，是否确认兑换?");
        dialog_commit_tv.setText("确定");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Num is checked when the user confirms. With stock, the item is passed as a
                // Serializable extra under "GoodListItem" with request code 400; without it, a
                // toast is shown. The dialog closes either way.
                if (list.get(mPosition).getNum() > 0)
                    startActivityForResult(new Intent(GoodsExchangeActivity.this, CommitExchangeGoodsActivity.class).putExtra("GoodListItem", (Serializable) list.get(mPosition)), 400);
                else
                    ToastUtils.showMsg("奖品数量不足");
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_notice.setContentView(view);
        dialog_notice.show();
    }

    /**
     * Both requests are sent on every call, including load-more, so the ginkgo count is refetched
     * with each page. The token is read from SPUtils under "access_token", defaulting to an empty
     * string.
     */
    private void initData() {
        //获取商品列表
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/sign/get_goods");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        // The page and limit values are sent as strings. The limit is also the threshold Success
        // compares against to set isEnd.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("limit", "" + limit);
        mPresenter.get_goods(params);

        //获取银杏
        RequestParams params1 = new RequestParams("https://api.example/public/index.php/api/sign/get_sign_week");
        params1.addHeader("access-token", SPUtils.get(GoodsExchangeActivity.this, "access_token", "").toString());
        mPresenter.get_sign_week(params1);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {

    }

    /**
     * Target of the listeners bound in GoodsExchangeActivity$$ViewInjector: back finishes the
     * activity and notice_tv opens the rules dialog.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int viewId = view.getId();
        switch (viewId) {
            case R.id.back:
                finish();
                break;
            case R.id.notice_tv:
                if (signConfig != null)
                    showAgreementDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The text is taken from signConfig only when the dialog is first built. Later calls reshow
     * the same dialog with that text.
     */
    private void showAgreementDialog() {
        if (dialog_agreement != null && !dialog_agreement.isShowing()) {
            dialog_agreement.show();
            return;
        }
        dialog_agreement = new Dialog(this, R.style.Custom_Progress);
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_notice, null);
        TextView dialog_content_tv = (TextView) dialog_view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText(signConfig.getDescribe());
        TextView dialog_cancle_tv = (TextView) dialog_view.findViewById(R.id.dialog_cancle_tv);
        dialog_cancle_tv.setTextColor(getResources().getColor(R.color.yellow));
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_agreement.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_agreement.setContentView(dialog_view);
        dialog_agreement.show();
    }

    /**
     * Fixed message saying the user has already exchanged a gift in this period, reusing the
     * stored dialog the same way as the other dialogs.
     */
    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            return;
        }
        dialog = new Dialog(this, R.style.Custom_Progress);
        View dialog_view = getLayoutInflater().inflate(R.layout.dialog_notice, null);
        TextView dialog_content_tv = (TextView) dialog_view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("您本期已兑换过礼品");
        dialog_content_tv.setGravity(Gravity.CENTER);
        dialog_content_tv.setTextSize(20);
        TextView dialog_cancle_tv = (TextView) dialog_view.findViewById(R.id.dialog_cancle_tv);
        dialog_cancle_tv.setTextColor(getResources().getColor(R.color.yellow));
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setContentView(dialog_view);
        dialog.show();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void movable_switch_Success(String result) {

    }

    /**
     * Parses the wrapper first and acts only when errcode is 200; any other code is dropped
     * without feedback. The type argument selects which response is being handled.
     */
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // goods list
                case 4001:
                    // Clearing only on page 1 lets load-more append while refresh replaces. For
                    // example, two loads of 10 items give 20 rows, and a refresh brings it back to
                    // 10.
                    if (page == 1)
                        list.clear();
                    try {
                        JSONObject jsonObject = new JSONObject(resultString.getData());
                        JSONArray jsonArray = jsonObject.getJSONArray("goods");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodListItem item = JSON.parseObject(jsonArray.getString(i), GoodListItem.class);
                            list.add(item);
                        }
                        // With limit 10, a page of 7 sets isEnd. A full page of 10 leaves it
                        // false, so one more request may return 0 items and set it then.
                        if (jsonArray.length() < limit) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and turns off load-more, so only
                        // pull-to-refresh remains.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }

                        // The config is parsed again from every goods response, so signConfig
                        // follows the latest page.
                        signConfig = JSON.parseObject(jsonObject.getString("config"), SignConfig.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // weekly sign-in info
                case 4000:
                    // The weekly sign data is kept in mWeekSign. A null parse result leaves the
                    // count text unchanged.
                    mWeekSign = JSON.parseObject(resultString.getData(), WeekSign.class);
                    if (mWeekSign != null)
                        ginkgo_count_tv.setText(" " + mWeekSign.getGinkgo());
                    break;

            }
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Stops both the refresh and load-more animations and hides the loading indicator, whichever
     * of them was active.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode. A result code of 400 reloads from page 1,
        // refreshing both the goods and the ginkgo count.
        if (resultCode == 400) {
            page = 1;
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS instrumentation before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides below place NBS begin and end hooks around the superclass calls
        // and add no behavior of their own.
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
        // Notifies the state monitor before the superclass stop, mirroring the order used in
        // onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
