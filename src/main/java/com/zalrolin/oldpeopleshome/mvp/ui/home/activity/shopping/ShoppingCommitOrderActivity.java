/*
 * Shows the order-confirmation screen for goods bought either from the cart or directly, and
 * submits the order. initViews reads the chosen items from the Intent, asks the presenter for the
 * user's addresses and for the order to be affirmed, and replies arrive in Success keyed by a
 * code: the 105 branch fills the delivery address, 243 refills the item list and totals, 296 adds
 * freight to the total, and 241 carries the order numbers into the payment screen. A
 * GoodCommitOrderBean event recomputes the totals from the adapter and asks for freight again. The
 * address rows sit in a RecyclerView header and are toggled after each reply and after the address
 * picker returns.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.bean.GoodCommitOrderBean;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingOrderListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 提交订单详情
 */
public class ShoppingCommitOrderActivity extends BaseActivity<ShoppingCarContract.Presenter>
        implements ShoppingCarContract.View {
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    RecyclerView mRecyclerView;
    TextView count_money_tv;
    TextView countGoods_tv;

    /**
     * Total payable shown in count_money_tv; read from the Intent on the direct-buy path, replaced
     * by the 243 and 296 branches, and passed as money to the payment screen.
     */
    double countMoney;
    int countGoods;
    ShoppingOrderListAdapter adapter;
    //进入这个界面的购物车产品
    SelectShoppingCar mSelectShoppingCar;
    /**
     * Backs the adapter; the 243 branch clears and refills this same list so notifyDataSetChanged
     * sees the new rows.
     */
    List<ShoppingCarItem> shoppingCarItemList = new ArrayList<>();
    private LinearLayout add_address_ll, is_have_defult_address_ll;
    private TextView name_tv, phone_tv, address_tv;
    private List<AddressItem> list = new ArrayList<>();
    /**
     * The address the order ships to; null means none is chosen, which blocks commit and shows the
     * add-address row.
     */
    private AddressItem defaultAddress;
    /**
     * Comma-joined cart ids, filled only on the cart path; it stays empty on the direct path and
     * is then left out of both requests.
     */
    private String car_id = "";
    /**
     * Item count sent when above zero; on the direct path it comes from countGoods, and
     * RefreshData overwrites it with the new total.
     */
    private int goods_num;
    private String goods_child_id;
    private String goods_id;
    /**
     * Forwarded to the payment screen with count_goods_price; the 243 branch adds each group's
     * freight and goods price to them, and the 296 branch replaces them.
     */
    private double countFreight;
    private double count_goods_price;
    private String order_sn;
    private String order_child_sn;


    /**
     * Recomputes totals from the adapter's groups: price is the sum of goods_num times goods_price
     * over every item, so 2 × "10.50" plus 1 × "3" gives 24.0 and a count of 3, shown as "24.00".
     * It runs on the main thread because it touches views, and it reads the first group's first
     * item, so the adapter must hold at least one item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshData(GoodCommitOrderBean message) {
        // price and all_num are static, so they are reset before summing.
        price = 0.00;
        all_num = 0;
        for (int i = 0; i < adapter.getData().size(); i++) {
            for (int j = 0; j < adapter.getData().get(i).getData().size(); j++) {
                price = price +
                        adapter.getData().get(i).getData().get(j).getGoods_num()
                        * Double.parseDouble(adapter.getData().get(i).getData().get(j).getGoods_price());
                        // Also keeps goods_num equal to the running total so later requests send
                        // the new count.
                        goods_num = all_num =all_num+  adapter.getData().get(i).getData().get(j).getGoods_num();
            }
        }

        DecimalFormat df = new DecimalFormat("######0.00");
        count_money_tv.setText("" + df.format(price));
        countGoods_tv.setText("共" + all_num + "件，总计:");
        // The whole total is written onto the first group only, then the list is redrawn.
        adapter.getData().get(0).setTotal_goods_price(price+"");
        adapter.notifyDataSetChanged();
        // Freight is asked for with only the first item's goods id and count.
        mPresenter.gettingFreight(this, adapter.getData().get(0).getData().get(0).getGoods_id()+"",adapter.getData().get(0).getData().get(0).getGoods_num()+"");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());

        // Registered in onCreate and unregistered in onDestroy, so events reach this screen for
        // its whole life.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shopping_commit_order);
        // Fills title_tv, mRecyclerView and the two totals views and binds back and commit clicks
        // to onClick(View); every step below uses those fields.
        ButterKnife.inject(this);
        // getAddress and affirmOrder use mPresenter right after this, so it must be set by the
        // time this line returns.
        new ShoppingCarPresenter(this);


        getAddress();
        title_tv.setText("提交订单");
        // Creates the adapter and its address header; setListener and Success touch the header
        // rows, so this must run before them.
        initRecyclerViewData();
        // Cart path: the order is identified by the selected cart ids; the else path buys one
        // product identified by goods id and child id.
        if (getIntent().getBooleanExtra("isShoppingCar" , false)){
            countGoods=getIntent().getIntExtra("countGoods",-1);
            countGoods_tv.setText("共" + countGoods + "件，总计:");
            mSelectShoppingCar= (SelectShoppingCar) getIntent().getSerializableExtra("SelectShoppingCar");
            car_id="";
            // Joins every cart id across all groups, so ids 7 and 9 give "7,9," and the trim below
            // turns that into "7,9".
            for (int i=0;i<mSelectShoppingCar.getShoppingCarItemList().size();i++){
                for (int j=0;j<mSelectShoppingCar.getShoppingCarItemList().get(i).getData().size();j++){
                    car_id=car_id+mSelectShoppingCar.getShoppingCarItemList().get(i).getData().get(j).getCar_id()+",";
                }
            }
            // The check avoids substring(0, -1) when nothing was selected.
            if (!TextUtils.isEmpty(car_id))
                car_id=car_id.substring(0,car_id.length()-1);

        }else {
            // Missing extras fall back to -1; a goods_num of -1 is then left out of requests by
            // the above-zero check.
            countMoney=getIntent().getDoubleExtra("countMoney",-1);
            countGoods=getIntent().getIntExtra("countGoods",-1);
            goods_num=countGoods;
            countGoods_tv.setText("共" + countGoods + "件，总计:");
            mSelectShoppingCar= (SelectShoppingCar) getIntent().getSerializableExtra("SelectShoppingCar");
            // Only the first item of the first group is read, so the direct path expects a single
            // product.
            goods_child_id=mSelectShoppingCar.getShoppingCarItemList().get(0).getData().get(0).getChild_id();
            goods_id= mSelectShoppingCar.getShoppingCarItemList().get(0).getData().get(0).getGoods_id()+"";

        }
        // Sent after both branches have set the ids, since the request body is built from them.
        affirmOrder();

    }

    /**
     * Adds the stored token and only the fields that are set: on the cart path car_id alone, since
     * goods_num is still 0 there, and on the direct path goods_child_id, goods_id and goods_num.
     * When offline nothing is sent and a toast is shown.
     */
    private void affirmOrder() {
        if (NetworkHelper.isNetworkConnected(this)) {

            RequestParams params = new RequestParams("https://admin.example-mall.example/public/index.php/api/goods/affirmOrder1");
            params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());

            if (!TextUtils.isEmpty(car_id)){
                params.addBodyParameter("car_id",car_id);
            }
            if (!TextUtils.isEmpty(goods_child_id)){
                params.addBodyParameter("goods_child_id",goods_child_id);
            }
            if (!TextUtils.isEmpty(goods_id)){
                params.addBodyParameter("goods_id",goods_id);
            }
            if ( goods_num> 0) {
                params.addBodyParameter("goods_num", goods_num + "");
            }
            mPresenter.affirmOrder(params);

        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 获取地址
     */
    private void getAddress() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getAddress(this, SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }

    }
    /**
     * 设置Recyclerview
     */
    private void initRecyclerViewData() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter=new ShoppingOrderListAdapter(this ,shoppingCarItemList );
        // A tap on a group's merchant name opens that merchant's store page.
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.
                OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter
                                                 baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_merchant_name_tv:
                        startActivity(new Intent(ShoppingCommitOrderActivity.this , GoodsStoreDetailActivity.class).putExtra("Merchant_id" , ""+shoppingCarItemList.get(position).getMerchant_id()));
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        setHeadView();

    }

    /**
     * 设置header
     */
    private void setHeadView() {
    // Inflated with no parent and added as the adapter's header, so the address rows scroll with
    // the item list.
    View view= LayoutInflater.from(this).inflate(R.layout.head_shoppingcar_addaddress_layout,null);
        add_address_ll= (LinearLayout) view.findViewById(R.id.add_address_ll);
        is_have_defult_address_ll= (LinearLayout) view.findViewById(R.id.is_have_defult_address_ll);
        name_tv= (TextView) view.findViewById(R.id.headview_name_tv);
        phone_tv= (TextView) view.findViewById(R.id.headview_phone_tv);
        address_tv= (TextView) view.findViewById(R.id.headview_address_tv);
        adapter.addHeaderView(view);
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        // Both rows open the address manager with isOrder set and request code 5; onActivityResult
        // takes the chosen address only when that code comes back with result 5.
        add_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(ShoppingCommitOrderActivity.this , AddressManagerActivity.class).putExtra("isOrder" , true), 5);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        is_have_defult_address_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(ShoppingCommitOrderActivity.this , AddressManagerActivity.class).putExtra("isOrder" , true), 5);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        // Every way out passes through onClickEventExit, which is why the early return below calls
        // it first.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.commit_tv:
                // Commit needs an address because submitGoodsOrder reads its id.
                if (defaultAddress == null) {
                    ToastUtils.showMsg("请选择收货地址");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                submitGoodsOrder();

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 确认订单，提交订单
     */
    private void submitGoodsOrder() {
        // Sends the same optional fields as affirmOrder plus user_id and the chosen address id;
        // defaultAddress must be non-null here, which onClick checks.
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://admin.example-mall.example/public/index.php/api/goods/submitGoodsOrder1");
            params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
            if (!TextUtils.isEmpty(car_id)){
                params.addBodyParameter("car_id",car_id);
            }
            params.addBodyParameter("user_id", SPUtils.get(this, "user_id", "").toString());
            //收货地址id
            params.addBodyParameter("address_id", defaultAddress.getAddress_id());
            if (!TextUtils.isEmpty(goods_child_id)){
                params.addBodyParameter("goods_child_id",goods_child_id);
            }
            if (!TextUtils.isEmpty(goods_id)){
                params.addBodyParameter("goods_id",goods_id);
            }
            if ( goods_num> 0) {
                params.addBodyParameter("goods_num", goods_num + "");
            }
            mPresenter.submitGoodsOrder(params);

        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void setPresenter(ShoppingCarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result, int i) {
        // The body is parsed once to read errcode; i tells which request the reply answers and
        // picks how data is read.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (i) {
                case 105:
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        //先清空，避免数据重载
                        defaultAddress = null;
                        // Every address is appended to list and the last one flagged default wins;
                        // if none is flagged, defaultAddress stays null and the add-address row
                        // shows.
                        for (int a = 0; a < jsonArray.length(); a++) {
                            AddressItem mAddressItem = JSON.parseObject(jsonArray.getString(a), AddressItem.class);
                            list.add(mAddressItem);
                            if (mAddressItem.isIs_default()) {
                                defaultAddress = mAddressItem;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 241:
                    try {
                        JSONObject object= null;
                        // If parsing throws, the order numbers keep their earlier values, null at
                        // first, and are still passed on.
                        object = new JSONObject(resultString.getData());
                        order_sn =object.getString("order_sn");
                        order_child_sn=object.getString("order_child_sn");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Opens payment with payOrderType 4, the total, freight and goods price, then
                    // closes this screen so Back does not return to it.
                    startActivityForResult(new Intent(this , NewPayOrderActivity.class).putExtra("payOrderType", 4).putExtra("money", countMoney + "").putExtra("order_sn",order_sn).putExtra("countFreight",countFreight).putExtra("count_goods_price",count_goods_price).putExtra("order_child_sn", order_child_sn) ,4);
                    finish();
                    break;

                case 243:
                    // The list and countMoney restart from zero on each reply, then every group
                    // adds its total_money, so groups of 12.00 and 8.50 give 20.50.
                    shoppingCarItemList.clear();
                    countMoney = 0;
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int a = 0; a < jsonArray.length(); a++) {
                            ShoppingCarItem mShoppingCarItem = JSON.parseObject(jsonArray.getString(a), ShoppingCarItem.class);
                            countFreight += Double.parseDouble(mShoppingCarItem.getFreight());
                            count_goods_price += Double.parseDouble(mShoppingCarItem.getTotal_goods_price());
                            countMoney += Double.parseDouble(mShoppingCarItem.getTotal_money());
                            if (getIntent().getBooleanExtra("isShoppingCar" , false)) {
                                mShoppingCarItem.setIsclick(false);
                            } else {
                                mShoppingCarItem.setIsclick(true);
                            }
                            shoppingCarItemList.add(mShoppingCarItem);
                        }
                        adapter.notifyDataSetChanged();
                        DecimalFormat format = new DecimalFormat("######0.00");
                        count_money_tv.setText(format.format(countMoney));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 296:
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Gson gson=new Gson();
                    ResultString resultString1=gson.fromJson(result,ResultString.class);
                    // Data holds the freight; the total shown is the goods price from RefreshData
                    // plus that freight, so price 24.0 and freight "6" show "30.00".
                    count_money_tv.setText(df.format(price+Double.parseDouble(resultString1.getData())));
                    countMoney=price+Double.parseDouble(resultString1.getData());
                    countFreight=Double.parseDouble(resultString1.getData());
                    count_goods_price=price;
                    // Freight is stored on the first group only, where RefreshData put the total.
                    adapter.getData().get(0).setFreight(resultString1.getData());
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            if (resultString.getErrcode() == 303) {//账号在其他地方登录
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            } else {
                // A failed address reply also clears the address, and errcode 504 on the 243 reply
                // closes the screen.
                ToastUtils.showMsg(resultString.getMsg());
                switch (i){
                    case 105:
                         defaultAddress=null;
                        break;
                    case 243:
                        if (resultString.getErrcode()==504){
                            finish();
                        }
                        break;
                }
            }
        }
        // Runs after every reply, success or error, so the header matches defaultAddress: the
        // filled row when it is set, the add row when it is null.
        if (defaultAddress != null) {
            is_have_defult_address_ll.setVisibility(View.VISIBLE);
            add_address_ll.setVisibility(View.GONE);
            setHeadViewData();
        } else {
            is_have_defult_address_ll.setVisibility(View.GONE);
            add_address_ll.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Static, so these values are shared by every instance of this screen; RefreshData fills them
     * and the 296 branch reads price.
     */
    private static int all_num;
    private static double price;

    /**
     * 添加数据
     */
    private void setHeadViewData() {
        // Only reached when defaultAddress is non-null.
        name_tv.setText(defaultAddress.getUser_name());
        phone_tv.setText(defaultAddress.getMobile());
        address_tv.setText("收货地址:" + defaultAddress.getAddress_info());
    }

    @Override
    public void Faild() {
        ToastUtils.showMsg("网络请求错误");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The address returned by the manager replaces the current one even when the extra is
            // null, and the header is toggled to match.
            if (requestCode == 5 && resultCode == 5) {
                defaultAddress = (AddressItem) data.getSerializableExtra("AddressItem");
                if (defaultAddress != null) {
                    is_have_defult_address_ll.setVisibility(View.VISIBLE);
                    add_address_ll.setVisibility(View.GONE);
                    setHeadViewData();
                } else {
                    is_have_defult_address_ll.setVisibility(View.GONE);
                    add_address_ll.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // With no data, request code 3 passes result 3 back to the caller and closes; in every
            // no-data case the address list is fetched again, as after leaving the manager without
            // a choice.
            if (requestCode==3){
                setResult(3,new Intent());
                finish();
            }
            getAddress();
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This override and the lifecycle overrides below only wrap the base calls with NBS tracing
     * and add no screen logic.
     */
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
