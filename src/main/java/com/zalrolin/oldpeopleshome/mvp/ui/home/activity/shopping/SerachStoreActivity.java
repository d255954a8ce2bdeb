/*
 * Searches merchants by name, category, distance and sort order, and shows the results in a paged,
 * pull-to-refresh list. initViews reads the location and the intent extras, builds the list and
 * three drop-down filter popups, then sends the first request. Every filter change, Enter in the
 * search box, refresh and load-more all funnel into initdata, which turns the shared fields page,
 * merchant_name, merchant_type_id, distanceType and rankType into request parameters for the
 * presenter. Success replaces the list on page 1 and appends otherwise, and finishLoad closes the
 * indicators. Each filter has a checkbox that opens its popup and is unchecked again when that
 * popup closes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.SerachStoreListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.PopuwindowStoreTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

//搜索商铺
public class SerachStoreActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {
    public NBSTraceUnit _nbs_trace;
    RecyclerView mRecyclerView;
    LinearLayout goods_type_ll;
    TextView goods_type_tv;
    CheckBox goods_type_ck;
    LinearLayout distance_ll;
    TextView distance_tv;
    CheckBox distance_ck;
    LinearLayout rank_ll;
    TextView rank_tv;
    CheckBox rank_ck;
    SmartRefreshLayout smartRefreshLayout;
    EditText serach_content_edt;
    SerachStoreListAdapter serachStoreListAdapter;
    /**
     * The same list is handed to the adapter and indexed by the item click handler; Success clears
     * it and appends to it in place.
     */
    List<MerchantItem> storeList = new ArrayList<>();
    private String city;
    /**
     * 1-based page number sent with each request; it is reset to 1 for any new search, filter or
     * refresh, and only load-more increments it.
     */
    private int page;
    private double latitude;//纬度
    private double longitude;//经度
    /**
     * Set by Success when a page comes back with fewer than 10 rows; load-more checks it before
     * asking for another page.
     */
    private boolean isEnd;
    ShoppingHomeData shoppingHomeData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before injection, because inject looks up the fields' views
        // inside it.
        setContentView(R.layout.activity_serach_store);
        ButterKnife.inject(this);
        // The presenter is created before initdata runs at the end of this method, and initdata
        // calls mPresenter.
        new ShoppingPresenter(this);
        latitude = BaseApplication.getInstance().getLatitude();
        longitude = BaseApplication.getInstance().getLontitude();
        // Both extras must be read before the popups are built: initCompositeTeamPopuwindow calls
        // getMerchantType on shoppingHomeData and labels the category row from
        // selectMerchantTypeItem.
        city = getIntent().getStringExtra("city");
        shoppingHomeData = (ShoppingHomeData) getIntent().getSerializableExtra("ShoppingHomeData");
        selectMerchantTypeItem = (MerchantTypeItem) getIntent().getSerializableExtra("MerchantTypeItem");
        // A preselected category makes the first search filtered; its id is kept as text, for
        // example 12 becomes "12", which is the form initdata sends.
        if (selectMerchantTypeItem != null) {
            merchant_type_id = selectMerchantTypeItem.getMerchant_type_id() + "";
        }
        serach_content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 如果是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String name = serach_content_edt.getText().toString();
                    if (!TextUtils.isEmpty(name)) {
                        // A new name restarts at page 1, so Success clears the old results instead
                        // of appending to them.
                        page = 1;
                        merchant_name = name;
                        initdata();
                    } else {
                        // An empty box only shows a prompt and leaves merchant_name unchanged, so
                        // the previous name filter stays in effect.
                        ToastUtil.TextToast(SerachStoreActivity.this, "请输入商铺名称");
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        initRecyclerView();
        initCompositeTeamPopuwindow();
        initDistanceTeamPopuwindow();
        initRankTeamPopuwindow();
        initdata();
    }

    private String compositeType;
    private String merchant_name;//商铺名称
    private String meter;
    private String merchant_type_id; //分类的id

    /**
     * Builds one merchant-list request from the current filter fields and passes it to the
     * presenter; empty optional values are left out rather than sent blank.
     */
    private void initdata() {
        RequestParams requestParams = new RequestParams("https://admin.example/public/index.php/api/Goods/getMerchantList");
        // Location is always sent, as text made from the doubles read in initViews.
        requestParams.addBodyParameter("longitude", longitude + "");
        requestParams.addBodyParameter("latitude", latitude + "");
        if (!TextUtils.isEmpty(merchant_name)) {
            requestParams.addBodyParameter("merchant_name", merchant_name);
        }
        if (!TextUtils.isEmpty(city)) {
            requestParams.addBodyParameter("city", city);
        }
        if (!TextUtils.isEmpty(merchant_type_id)) {
            requestParams.addBodyParameter("merchant_type_id", merchant_type_id);
        }
        // rankType is the position picked in rankList; position 0 (smart sort) matches no case, so
        // no sort flag is sent.
        switch (rankType) {
            case 1:
                //排序  距离优先
                requestParams.addBodyParameter("meter_first", "meter_first");
                break;
            case 2:
                //排序 好评优先
                requestParams.addBodyParameter("great_first", "great_first");
                break;
            case 3:
                //排序 销量优先
                requestParams.addBodyParameter("sale_first", "sale_first");
                break;
        }
        // distanceType is the position picked in distanceList; position 0 (whole city) sends no
        // meter, and position 2, for example, sends meter=5000.
        switch (distanceType) {
            case 1:
                //距离3000米
                requestParams.addBodyParameter("meter", "3000");
                break;
            case 2:
                //距离5000米
                requestParams.addBodyParameter("meter", "5000");
                break;
            case 3:
                //距离10000米
                requestParams.addBodyParameter("meter", "10000");
                break;
        }
        requestParams.addBodyParameter("page", page + "");
        // The page size of 10 is the same threshold Success uses to decide isEnd.
        requestParams.addBodyParameter("limit", "10");
        // When offline, only a toast is shown and no request is sent, so page keeps whatever value
        // the caller set.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getMerchantList(requestParams);
        } else {
            ToastUtil.TextToast(SerachStoreActivity.this, "请检查网络连接");
        }
    }

    /**
     * Wires pull-to-refresh and load-more to initdata, and shows storeList through the adapter.
     */
    private void initRecyclerView() {
        //刷新和加载
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            /**
             * 上拉加载更多
             */
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // With isEnd set, no request is sent and load-more is locked; finishLoad unlocks
                // it again when a later reply clears isEnd.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.setLoadmoreFinished(true);
                } else {
                    // page is advanced before the request, so Success sees a page above 1 and
                    // appends.
                    page++;
                    initdata();
                }
            }

            /**
             * 下拉刷新
             */

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh keeps every filter and only returns to the first page, which Success
                // replaces rather than appends.
                page = 1;
                initdata();
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SerachStoreActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        serachStoreListAdapter = new SerachStoreListAdapter(SerachStoreActivity.this, storeList);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(serachStoreListAdapter);
        serachStoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes storeList directly, the list the adapter shows; the merchant id
                // is passed as a string extra.
                startActivity(new Intent(SerachStoreActivity.this, GoodsStoreDetailActivity.class).putExtra("Merchant_id", storeList.get(position).getMerchant_id() + ""));
            }
        });
    }

    @Override
    protected void setListener() {
        // Each checkbox opens its own popup under its row when it becomes checked and closes the
        // other two, so at most one filter popup is open; unchecking does nothing here, because
        // each popup's dismiss listener does the unchecking.
        goods_type_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    compositeTeamPopuwindow.showAsDropDown(goods_type_ll);
                    distanceTeamPopuwindow.dismiss();
                    rankTeamPopuwindow.dismiss();
                }
            }
        });
        distance_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    distanceTeamPopuwindow.showAsDropDown(distance_ll);
                    compositeTeamPopuwindow.dismiss();
                    rankTeamPopuwindow.dismiss();
                }
            }
        });
        rank_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rankTeamPopuwindow.showAsDropDown(rank_ll);
                    compositeTeamPopuwindow.dismiss();
                    distanceTeamPopuwindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            //返回操作
            case R.id.mTitleBack:
                finish();
                break;
            //综合
            case R.id.goods_type_ll:
                goods_type_ck.setChecked(true);
                break;
            //距离
            case R.id.distance_ll:
                distance_ck.setChecked(true);
                break;
            //排序
            case R.id.rank_ll:
                rank_ck.setChecked(true);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private TeamPopuwindow compositeTeamPopuwindow;
    private List<MerchantTypeItem> merchantTypeItems = new ArrayList<>();
    MerchantTypeItem selectMerchantTypeItem;

    /**
     * Builds the category popup from a synthetic 全部 entry followed by the categories in
     * shoppingHomeData, so popup positions are shifted by one from that category list.
     */
    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(this);
        MerchantTypeItem merchantTypeItem = new MerchantTypeItem();
        // The 全部 entry starts checked only when no category came in the intent; when one did, the
        // label shows that category's name instead.
        if (selectMerchantTypeItem != null) {
            merchantTypeItem.setChecked(false);
            goods_type_tv.setText(selectMerchantTypeItem.getType_name());
        } else {
            merchantTypeItem.setChecked(true);
            goods_type_tv.setText("全部");
        }
        merchantTypeItem.setMerchant_type_id(0);
        merchantTypeItem.setType_name("全部");
        merchantTypeItems.add(merchantTypeItem);
        merchantTypeItems.addAll(shoppingHomeData.getMerchantType());
        compositeTeamPopuwindow.setAdapter(new PopuwindowStoreTypeListAdapter(this, merchantTypeItems, 0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int position) {
                // Exactly one entry stays checked, the picked position, and every other entry is
                // cleared.
                for (int i = 0; i < merchantTypeItems.size(); i++) {
                    if (i == position) {
                        merchantTypeItems.get(i).setChecked(true);
                    } else {
                        merchantTypeItems.get(i).setChecked(false);
                    }
                }
                // Position 0 is the synthetic all entry, and its empty id makes initdata send no
                // category; position 3, for example, sends the id of the third category from
                // shoppingHomeData.
                if (position == 0) {
                    merchant_type_id = "";
                } else {
                    merchant_type_id = merchantTypeItems.get(position).getMerchant_type_id() + "";
                }
                page = 1;
                initdata();
                // The adapter is rebuilt over the updated list so the popup shows the new check
                // state the next time it opens.
                compositeTeamPopuwindow.setAdapter(new PopuwindowStoreTypeListAdapter(SerachStoreActivity.this, merchantTypeItems, 0));
                goods_type_tv.setText(merchantTypeItems.get(position).getType_name());
                compositeTeamPopuwindow.dismiss();
            }
        });
        // Closing the popup by any route unchecks its checkbox, which lets the next row tap fire
        // the checked-change listener again.
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                goods_type_ck.setChecked(false);
                goods_type_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
    }

    private TeamPopuwindow distanceTeamPopuwindow;
    private List<CompositeItem> distanceList = new ArrayList<>();
    private int distanceType;//距离
    private TeamPopuwindow rankTeamPopuwindow;
    private List<CompositeItem> rankList = new ArrayList<>();
    private int rankType;//排序

    /**
     * Positions 0 to 3 here are the distanceType values that initdata maps to no limit, 3000, 5000
     * and 10000 metres, so the order of these entries must match that switch.
     */
    private void initDistanceTeamPopuwindow() {
        distanceTeamPopuwindow = new TeamPopuwindow(this);
        distanceList.add(new CompositeItem(true, "全城"));
        distanceList.add(new CompositeItem(false, "3公里"));
        distanceList.add(new CompositeItem(false, "5公里"));
        distanceList.add(new CompositeItem(false, "10公里"));
        distanceTeamPopuwindow.setAdapter(new PopuwindowListAdapter(this, distanceList, 0));
        distanceTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int position) {
                for (int i = 0; i < distanceList.size(); i++) {
                    if (i == position) {
                        distanceList.get(i).setCheckd(true);
                    } else {
                        distanceList.get(i).setCheckd(false);
                    }
                }
                // The position is stored directly as distanceType; page 1 makes the reply replace
                // the list rather than extend it.
                distanceType = position;
                page = 1;
                initdata();
                distanceTeamPopuwindow.setAdapter(new PopuwindowListAdapter(SerachStoreActivity.this, distanceList, 0));
                distance_tv.setText(distanceList.get(position).getName());
                distanceTeamPopuwindow.dismiss();
            }
        });
        distanceTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                distance_ck.setChecked(false);
                distance_tv.setTextColor(getResources().getColor(R.color.content_text));

            }
        });
    }

    /**
     * Positions 0 to 3 are the rankType values that initdata maps to no flag, meter_first,
     * great_first and sale_first, so these entries must stay in this order.
     */
    private void initRankTeamPopuwindow() {
        rankTeamPopuwindow = new TeamPopuwindow(this);
        rankList.add(new CompositeItem(true, "智能排序"));
        rankList.add(new CompositeItem(false, "距离优先"));
        rankList.add(new CompositeItem(false, "好评优先"));
        rankList.add(new CompositeItem(false, "销量优先"));
        rankTeamPopuwindow.setAdapter(new PopuwindowListAdapter(this, rankList, 0));
        rankTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View mView, int position) {
                for (int i = 0; i < rankList.size(); i++) {
                    if (i == position) {
                        rankList.get(i).setCheckd(true);
                    } else {
                        rankList.get(i).setCheckd(false);
                    }
                }
                // The position is stored directly as rankType, and page 1 makes the reply replace
                // the shown list.
                rankType = position;
                page = 1;
                initdata();
                rankTeamPopuwindow.setAdapter(new PopuwindowListAdapter(SerachStoreActivity.this, rankList, 0));
                rank_tv.setText(rankList.get(position).getName());
                rankTeamPopuwindow.dismiss();
            }
        });
        rankTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                rank_ck.setChecked(false);
                rank_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Only type 231, the merchant list, is handled below; any errcode other than 200 falls to
        // the else branch.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 231:
                    try {
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            storeList.clear();
                        }
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MerchantItem merchantItem = JSON.parseObject(jsonArray.getString(i), MerchantItem.class);
                            storeList.add(merchantItem);
                        }
                        // A full page of 10 means more may exist; 7 rows, for example, sets isEnd,
                        // so the next load-more shows the no-more message instead of requesting
                        // the next page.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        serachStoreListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else {
            // With a non-200 errcode, page 1 empties the list so earlier results are not left
            // showing, while a later page keeps the rows already shown.
            if (page == 1) {
                storeList.clear();
            }
            serachStoreListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishLoad() {
        // Stops both indicators and sets the load-more lock from isEnd, so a short last page locks
        // load-more and a full page unlocks it.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.setLoadmoreFinished(isEnd);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin hook runs before super and the end hook after it, so the recorded span covers
        // the base class's work; onResume and onStart follow the same pattern.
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
