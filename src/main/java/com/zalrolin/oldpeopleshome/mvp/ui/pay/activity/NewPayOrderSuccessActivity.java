/*
 * Shows the payment-success screen. It reads the order number and the kind of order from the
 * launching Intent, then fills a two-column grid with a goods list fetched through the presenter.
 * The presenter answers through Success, where the request code in what tells the goods-list reply
 * (227) from the add-to-cart reply (237). The order-info button picks a detail screen using the
 * same Intent flags that initViews checks, and it finishes this screen on every branch. The
 * lifecycle overrides wrap each superclass call with NBS trace calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewPayOrderSuccessBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * initViews keeps no reference to the ShoppingPresenter it builds. mPresenter is assigned only in
 * setPresenter, and initDatas and the item-child click handler call through it.
 */
public class NewPayOrderSuccessActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {
    public NBSTraceUnit _nbs_trace;


    /**
     * For shopping orders this may hold several order numbers joined by commas, and that decides
     * which screen the order-info button opens.
     */
    String order_sn;

    boolean isServiseOrder;
    private String serviseName;
    private double count_select_servise_money;

    private float counInsurance_money;

    private ActivityNewPayOrderSuccessBinding binding;
    private ShoppingGoodsListNewAdapter adapter;
    private List<GoodsItem> goodsItems = new ArrayList<>();

    /**
     * These are the goods-list query parameters. page is only ever set to 1, so each goods-list
     * reply replaces the list instead of appending to it.
     */
    private int goodTypeId = 0;
    private int page = 1;

    private OldHomeRoomDetail mOldHomeRoomDetail;

    int daysOffset;
    int payType;
    int personCount;
    RoomItem selectRoom;

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_pay_order_success);
        new ShoppingPresenter(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Extras missing from the Intent fall back to null, false, 0 or -1 by type.
        order_sn = getIntent().getStringExtra("order_sn");

        isServiseOrder = getIntent().getBooleanExtra("isServiseOrder", false);
        // Only one branch applies. A service order is checked first, then a shopping order, and
        // otherwise the title becomes the success text and either an OrderInfoDetail or the room
        // and payment extras are read.
        if (isServiseOrder) {
            serviseName = getIntent().getStringExtra("serviseName");

        } else if (getIntent().getBooleanExtra("isShoppingOrder", false)) {
            boolean isMerchantOrder = getIntent().getBooleanExtra("isMerchantOrder", false);

        } else {
            binding.titleTv.setText("支付成功");
            boolean isOrderInfoDetail = getIntent().getBooleanExtra("isOrderInfoDetail", false);
            if (isOrderInfoDetail) {
                OrderInfoDetail mOrderInfoDetail = (OrderInfoDetail) getIntent().getSerializableExtra("OrderInfoDetail");

            } else {
                boolean isHaveServer = getIntent().getBooleanExtra("isHaveServiseOrder", false);
                // -1 marks a missing extra for both money values, since the Intent has no other
                // way to signal absence for primitives.
                counInsurance_money = getIntent().getFloatExtra("counInsurance_money", -1);
                mOldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");


                count_select_servise_money = getIntent().getDoubleExtra("count_select_servise_money", -1);
                daysOffset = getIntent().getIntExtra("daysOffset",0);
                payType = getIntent().getIntExtra("payType",0);
                personCount = getIntent().getIntExtra("personCount",0);
                selectRoom = (RoomItem) getIntent().getSerializableExtra("selectRoom");

            }
        }
        // With nested scrolling off, the grid moves with its scrolling parent instead of flinging
        // on its own.
        binding.rvGoods.setNestedScrollingEnabled(false);
        binding.rvGoods.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ShoppingGoodsListNewAdapter(this, goodsItems);
        binding.rvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Goods_id is sent as a String, made by prefixing an empty string to the numeric
                // id.
                NewPayOrderSuccessActivity.this.startActivityForResult(new Intent(NewPayOrderSuccessActivity.this, NewGoodsDetailActivity.class).putExtra("Goods_id", "" + goodsItems.get(position).getGoods_id()), 1);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsItem mGoodsItem = goodsItems.get(position);
                // Adds one unit of the tapped item to the cart. The numeric ids become Strings,
                // and the user id is read from SPUtils with an empty-string default.
                mPresenter.addGoodsCar(NewPayOrderSuccessActivity.this, mGoodsItem.getMerchant_id(), "" + mGoodsItem.getGoods_id(), "" + mGoodsItem.getChild_id(), "1", SPUtils.get(NewPayOrderSuccessActivity.this, "user_id", "").toString());
            }
        });
    }

    @Override
    protected void initDatas() {
        // With no connection only a toast is shown, and the grid stays empty because no request is
        // made.
        if (NetworkHelper.isNetworkConnected(NewPayOrderSuccessActivity.this)) {
            page = 1;
            mPresenter.getGoodsList("", goodTypeId + "", "", page + "", false);
        } else {
            ToastUtil.TextToast(NewPayOrderSuccessActivity.this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        binding.backIv.setOnClickListener(this);
        binding.ivGoBackHome.setOnClickListener(this);
        binding.seeOrderInfoRl.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.iv_go_back_home:
                Intent mIntent = null;
                // The saved choice picks the home screen: 0 or 1 opens NewHomeActivity and 2 opens
                // MainTowActivity.
                int mSave = (int) SPUtils.get(NewPayOrderSuccessActivity.this, "saveChoiseType", "saveChoiseType", 0);
                switch (mSave) {
                    case 0:
                    case 1:
                        mIntent = new Intent(NewPayOrderSuccessActivity.this, NewHomeActivity.class);
                        break;
                    case 2:
                        mIntent = new Intent(NewPayOrderSuccessActivity.this, MainTowActivity.class);

                        break;
                }
                // CLEAR_TOP closes the activities above an existing instance of that home screen
                // in the task, so back does not return to the payment flow.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                finish();
                break;
            case R.id.see_order_info_rl:
                //去订单详情
                if (isServiseOrder) {
                    Intent mIntent1 = new Intent(NewPayOrderSuccessActivity.this, ServiseOrderDetailActivity.class);
                    mIntent1.putExtra("order_sn", order_sn);
                    startActivity(mIntent1);
                } else if (getIntent().getBooleanExtra("isShoppingOrder", false)) {
                    // For example, "A1,B2" splits into two numbers and opens the full order list
                    // with isShopping. "A1" has no comma, so it yields a one-element array and
                    // opens ShoppingOrderActivity for that single order.
                    String[] mOrdersn = order_sn.split(",");
                    if (mOrdersn.length > 1) {
                        //去全部订单
                        Intent mIntent1 = new Intent(NewPayOrderSuccessActivity.this, OrderManagerActivity.class);
                        mIntent1.putExtra("isShopping", true);
                        startActivity(mIntent1);
                        finish();
                    } else {
                        Intent mIntent1 = new Intent(NewPayOrderSuccessActivity.this, ShoppingOrderActivity.class);

                        mIntent1.putExtra("order_sn", mOrdersn[0]);
                        startActivity(mIntent1);
                    }
                } else {
                    //去订单详情
                    Intent mIntent1 = new Intent(NewPayOrderSuccessActivity.this, OldHomeOrderDetialActivity.class);
                    mIntent1.putExtra("order_sn", order_sn);
                    startActivity(mIntent1);
                }
                finish();
                break;

        }
    }

    @Override
    public void Success(String json, int what) {
        // Every reply is parsed as ResultString first. Errcode 200 dispatches on what, 303 shows
        // the message and opens the login screen, and any other code only shows the message.
        ResultString result = JSON.parseObject(json, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (what) {
                case 227:
                    try {
                        // Clearing on page 1 keeps a reload from duplicating items already shown.
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        // data holds a JSON array string, and each element is parsed into a
                        // GoodsItem with fastjson. If parsing fails partway, the items already
                        // added stay in the list but the adapter is not notified.
                        JSONArray jsonArray = new JSONArray(result.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodsItem mGoodsItem = JSON.parseObject(jsonArray.getString(i), GoodsItem.class);
                            goodsItems.add(mGoodsItem);
                        }

                        // An empty result shows the shared empty layout inside the grid instead of
                        // a blank area.
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty_comm, binding.rvGoods);
                        }
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 237:
                    ToastUtils.showMsg("添加购物车成功");

                    break;
            }
        } else if (result.getErrcode() == 303) {
            ToastUtils.showMsg(result.getMsg());
            startActivity(new Intent(this, OtherLoginActivity.class));
        } else {
            ToastUtils.showMsg(result.getMsg());

        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the measured
        // span covers the superclass's whole creation work.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart and the stop before super.onStop, so NBS sees
        // each transition before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
