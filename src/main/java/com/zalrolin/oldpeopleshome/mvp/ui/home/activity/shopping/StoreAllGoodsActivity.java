/*
 * Shows one merchant's goods in a two-column grid, with pull-to-refresh, paged load-more and a
 * search by goods name. initViews binds the views, reads the merchant id from the intent, sets up
 * the grid and requests page 1 through initData. Replies come back in Success: code 227 replaces
 * the list on page 1 or appends to it on later pages, and marks the end when fewer than 10 items
 * arrive. The title bar and the search bar swap visibility through onClick, and Enter in the
 * search box restarts from page 1 with the typed name as filter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class StoreAllGoodsActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView right_iv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Receives the clicks wired by the view injector: back_rl and serach_back_iv both close the
     * screen, right_iv swaps the title bar for the search bar, and cancle_tv swaps them back.
     */
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_iv:
                serach_content_rl.setVisibility(View.VISIBLE);
                title_rl.setVisibility(View.GONE);
                break;
            case R.id.serach_back_iv:
                finish();
                break;
            case R.id.cancle_tv:
                title_rl.setVisibility(View.VISIBLE);
                serach_content_rl.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    RelativeLayout serach_content_rl;
    RelativeLayout title_rl;
    EditText serach_content_edt;
    LinearLayout no_seachData_ll;
    /**
     * Read from the "Merchant_id" intent extra and passed unchanged to every goods-list request;
     * it stays null if the extra is absent.
     */
    String merchant_id;
    private ShoppingGoodsListAdapter adapter;
    /**
     * The same list object is handed to the adapter, so Success mutates it in place and then
     * notifies the adapter; the item click handler also indexes it by adapter position.
     */
    private List<GoodsItem> goodsItems = new ArrayList<GoodsItem>();
    /**
     * One-based number of the page being requested; load-more raises it before the request and
     * initData lowers it again when offline.
     */
    private int page = 1;
    /**
     * True when the last reply held fewer than 10 items; it stops load-more and is passed to
     * setLoadmoreFinished in finishLoad.
     */
    private boolean isEnd;
    private String goodsName;
    /**
     * Set to true only by the search key handler; Success uses it to decide whether an empty
     * result shows the no-data view.
     */
    private boolean isSerch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_store_all_goods);
        // Must follow setContentView so the layout's views exist; the fields used below are filled
        // here.
        ButterKnife.inject(this);
        // The presenter instance is not kept here; mPresenter is assigned in setPresenter.
        new ShoppingPresenter(this);

        merchant_id = getIntent().getStringExtra("Merchant_id");
        title_tv.setText("全部商品");
        right_iv.setImageResource(R.drawable.icon_serach);
        right_iv.setVisibility(View.VISIBLE);

        serach_content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-up of Enter, so one press starts one search; returning
                // true consumes that event, and other keys fall through to the EditText.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                {

                    String s_content = serach_content_edt.getText().toString();
                    // Resetting to page 1 makes Success clear the current list before adding the
                    // search results.
                    page = 1;
                    goodsName = s_content;
                    isSerch = true;
                    initData();
                    return true;
                }
                return false;
            }
        });

        // The adapter is created before the first request so that Success always has an adapter to
        // notify.
        initRecyclerView();
        initData();

    }

    /**
     * When offline, undoes the page increment made by onLoadmore: for example, page 3 becomes 4 on
     * load-more, then drops back to 3. finishLoad then stops the refresh and load-more indicators.
     */
    private void initData() {
        if (!NetworkHelper.isNetworkConnected(this)){
            ToastUtil. TextToast(this, "请检查网络连接");
            if (page > 1) {
                page--;
            }
            finishLoad();
            return;
        }
        mPresenter.getGoodsList(merchant_id, "", goodsName, "" + page, true);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    private void initRecyclerView() {


        // Load-more either stops at the end, with a toast, or fetches the next page. Refresh
        // restarts at page 1 and keeps goodsName, so an active search filter stays applied.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.setLoadmoreFinished(true);
                }
                else
                {
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page  = 1;
                initData();
            }
        });


        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new ShoppingGoodsListAdapter(this,goodsItems);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent goGoodsDetailIntent = new Intent(StoreAllGoodsActivity.this,NewGoodsDetailActivity.class);
                // The position indexes goodsItems directly, which works because the adapter was
                // built on that same list; the goods id is passed as a string extra.
                goGoodsDetailIntent.putExtra("Goods_id",""+goodsItems.get(position).getGoods_id());
                startActivity(goGoodsDetailIntent);
            }
        });
    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int code) {
        // The reply is an envelope whose errcode 200 marks success and whose data field carries
        // the payload as a JSON string.
        ResultString json = JSON.parseObject(result, ResultString.class);
        if (json.getErrcode() == 200)
        {

            // 227: goods list request
            if (code==227)
            {
                try {
                    // Only the first page replaces the list, which covers both refresh and a new
                    // search; later pages append.
                    if (page==1)
                    {
                        goodsItems.clear();
                    }
                    // The data string is read as a JSON array, and each element is parsed again by
                    // fastjson into a GoodsItem.
                    JSONArray dataArray =  new  JSONArray(json.getData());
                    for (int i = 0;i<dataArray.length();i++)
                    {
                        GoodsItem item = JSON.parseObject( dataArray.getString(i),GoodsItem.class);
                        goodsItems.add(item);
                    }
                    // A reply of 10 or more items keeps load-more open. A shorter one, such as 7
                    // items, marks the end.
                    if (dataArray.length()>=10)
                    {
                        isEnd = false;
                    }
                    else
                    {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();

                    // An empty list shows the no-data view only after a search; an empty list
                    // without a search hides it.
                    if (goodsItems.size()==0)
                    {
                        if (isSerch)
                        {
                            no_seachData_ll.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            no_seachData_ll.setVisibility(View.GONE);
                        }

                    }
                    else
                    {
                        no_seachData_ll.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
        else
        {
            // On an error code the list is cleared only when page 1 was requested, so pages
            // already shown stay put; the no-data view is shown in either case.
            if (1==page)
            {
                goodsItems.clear();
            }
            adapter.notifyDataSetChanged();
            no_seachData_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.setLoadmoreFinished(isEnd);
    }

    /**
     * These key and lifecycle overrides only wrap the superclass call with NBS instrumentation
     * calls.
     */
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
