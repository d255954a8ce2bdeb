/*
 * Shows the user's cart grouped by merchant and lets them check goods, change quantities, delete
 * the checked goods or send them to order confirmation, with a paged grid of recommended goods
 * below. Every server call goes through mPresenter, and each answer comes back in Success tagged
 * with a numeric type. Success rewrites shoppingCarItemList or goodsItems in place and refreshes
 * the adapter that shares that list. Checked flags live on the merchant and item beans themselves,
 * and countMoney walks them to work out the total, the unit count and the comma-joined ids used
 * for deletion. The select-all box, merchant boxes and item boxes keep each other in step, with
 * cancleAllSelect telling the select-all listener when an uncheck came from code rather than the
 * user.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewShoppingCarBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingCarListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 购物车首页
 */
public class NewShoppingCarActivity extends BaseActivity<ShoppingCarContract.Presenter>
        implements ShoppingCarContract.View {
    /**
     * Trace handle for the performance-tracing instrumentation; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private ActivityNewShoppingCarBinding binding;
    /**
     * Wraps shoppingCarItemList itself, so that list must be cleared and refilled, never
     * reassigned, for notifyDataSetChanged to show the changes.
     */
    ShoppingCarListAdapter adapter;
    private ShoppingGoodsListNewAdapter adapterRecommend;
    /**
     * One entry per merchant; each entry's getData() holds that merchant's goods, and both levels
     * carry their own checked flag.
     */
    List<ShoppingCarItem> shoppingCarItemList = new ArrayList<>();
    /**
     * Toggled by the manage button; it only switches the delete bar and the button label, and the
     * checks stay as they are.
     */
    boolean isEdit = false;//是否是编辑状态
    //多选商品编辑时拼接成购物车id用来删除
    String deleteCarId = "";
    /**
     * Filled by selectResultCar just before checkout, with only the merchants that have checked
     * goods.
     */
    private List<ShoppingCarItem> selectShoppingCars = new ArrayList<>();
    /**
     * Total price of the checked goods, rounded to two places by countMoney and passed to the
     * confirm screen together with countGoods, the summed quantities of the checked goods.
     */
    private double countMoney;
    private int countGoods;
    /**
     * Sum of goods_num over every cart item, checked or not; it is recomputed after each cart load
     * and quantity change and shown in the title.
     */
    private int carNum;//购物车商品数量
    //判断是否是由商家位置取消全选不需要再更改全选状态
    private boolean cancleAllSelect;

    /**
     * Snapshot of the item that a plus or minus tap targeted, with its requested quantity and car
     * id, read back when the type-239 response arrives.
     */
    private int mParentPosition, mChildPositon, selectGoodsNum, selectCarId;
    /**
     * Page of the recommended list; it is reset to 1 on pull-to-refresh and after deletes, which
     * makes the next 227 response replace goodsItems instead of appending to it.
     */
    private int page = 1;

    private boolean isDel;//是否是删除商品

    private List<GoodsItem> goodsItems = new ArrayList<>();

    private boolean isEnd;//是否到底了

    /**
     * The pattern keeps at least one integer digit and exactly two decimals, e.g. 0 gives "0.00"
     * and 28 gives "28.00".
     */
    private DecimalFormat df = new DecimalFormat("######0.00");//保留两位小数

    /**
     * Builds the layout, sets up both lists and their listeners, then fires the recommend and cart
     * requests. The adapters exist before any request is sent, so the responses have somewhere to
     * land.
     */
    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_shopping_car);
        ImmersionBar.with(this)
                .statusBarColor(R.color.theme_color)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // In this class mPresenter is assigned only in setPresenter, so this presenter must have
        // handed itself over through it before initData and getUserCar use mPresenter below.
        new ShoppingCarPresenter(this);
        binding.titleTv.setText("购物车(0)");
        binding.rightTv.setText("管理");
        binding.bottomLl.setBackgroundColor(getResources().getColor(R.color.white));
        binding.rightTv.setTextColor(getResources().getColor(R.color.titleFont));
        initRecyclerViewData();
        initData();
        getUserCar();
        binding.celectAllCk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box selects every merchant and item. Unchecking clears everything
                // only when cancleAllSelect is false, that is, when the user unchecked it. When
                // code unchecks the box because some item is unchecked, the flag is true, so this
                // branch only resets it and the item states stay. CompoundButton calls this
                // listener only when the state actually changes.
                if (isChecked) {
                    selectAllGoods();
                    cancleAllSelect = false;
                } else {
                    if (cancleAllSelect) {
                        cancleAllSelect = false;
                    } else {
                        cancleSelectAllGoods();
                    }

                }

            }
        });

    }

    /**
     * Requests one page of recommended goods for the current page; the response arrives in Success
     * as type 227.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getGoodsList("", "0"
                    , "", page + "", false);
        } else {
            com.zalrolin.oldpeopleshome.utils.ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Asks for the cart with the stored access token and the fixed arguments "1" and "100"; the
     * response arrives as type 238 and replaces the whole list.
     */
    private void getUserCar() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getUserCar(this, SPUtils.get(this, "access_token", "").toString()
                    , "1", "100");
        } else {
            com.zalrolin.oldpeopleshome.utils.ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void initRecyclerViewData() {
        // Load-more advances page only while isEnd is false. Pull-to-refresh restarts the
        // recommend list at page 1 and reloads the cart.
        binding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    binding.smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    page++;
                    initData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
                getUserCar();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.mRecyclerView.setLayoutManager(manager);
        adapter = new ShoppingCarListAdapter(this, shoppingCarItemList);
        binding.mRecyclerView.setAdapter(adapter);
        // The merchant name opens the store detail with the merchant id as a string; the merchant
        // checkbox is handled below.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_merchant_name_tv:
                        //跳转商店详情
                        startActivity(new Intent(NewShoppingCarActivity.this, GoodsStoreDetailActivity.class)
                                .putExtra("Merchant_id", shoppingCarItemList.get(position).getMerchant_id() + ""));
                        break;
                    // Tapping a merchant checkbox toggles the merchant and all its goods together,
                    // then rescans every item in the cart to decide the select-all box.
                    case R.id.item_isChecked_store_iv:
                        if (shoppingCarItemList.get(position).isChecked()) {
                            cancleSelectAllMerchantGoods(position);
                            shoppingCarItemList.get(position).setChecked(false);
                        } else {
                            shoppingCarItemList.get(position).setChecked(true);
                            selectAllMerchantGoods(position);
                            // With a single merchant, checking it means the whole cart is checked,
                            // so the select-all box is set directly; the scan below reaches the
                            // same result.
                            if (1 == shoppingCarItemList.size()) {
                                cancleAllSelect = false;
                                binding.celectAllCk.setChecked(true);
                            }
                        }
                        // The first unchecked item anywhere unchecks select-all with
                        // cancleAllSelect set, so the listener does not wipe the other merchants'
                        // choices, and the method returns early.
                        for (int i = 0; i < shoppingCarItemList.size(); i++) {
                            for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                                if (!shoppingCarItemList.get(i).getData().get(j).isChecked()) {
                                    cancleAllSelect = true;
                                    binding.celectAllCk.setChecked(false);
                                    return;
                                }
                            }
                        }
                        binding.celectAllCk.setChecked(true);
                        break;
                }
            }
        });
        adapter.setmSelectChildOnClick(new ShoppingCarListAdapter.SelectChildOnClick() {
            @Override
            public void selectChildOnClick(int parentPosition, int childPositon) {
                if (shoppingCarItemList.get(parentPosition).getData().get(childPositon).isChecked()) {
                    shoppingCarItemList.get(parentPosition).getData().get(childPositon).setChecked(false);
                } else {
                    shoppingCarItemList.get(parentPosition).getData().get(childPositon).setChecked(true);
                }
                // Any unchecked item in this merchant unchecks the merchant and the select-all
                // box. Totals are recomputed before returning so that the shown price matches the
                // checks.
                for (int i = 0; i < shoppingCarItemList.get(parentPosition).getData().size(); i++) {
                    if (!shoppingCarItemList.get(parentPosition).getData().get(i).isChecked()) {
                        shoppingCarItemList.get(parentPosition).setChecked(false);
                        adapter.notifyDataSetChanged();
                        countMoney();
                        cancleAllSelect = true;
                        binding.celectAllCk.setChecked(false);
                        return;
                    }
                }
                shoppingCarItemList.get(parentPosition).setChecked(true);
                adapter.notifyDataSetChanged();
                countMoney();
                if (1 == shoppingCarItemList.size()) {
                    cancleAllSelect = false;
                    binding.celectAllCk.setChecked(true);
                } else {
                    for (int i = 0; i < shoppingCarItemList.size(); i++) {
                        for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                            if (!shoppingCarItemList.get(i).getData().get(j).isChecked()) {
                                cancleAllSelect = true;
                                binding.celectAllCk.setChecked(false);
                                return;
                            }
                        }
                    }
                    binding.celectAllCk.setChecked(true);
                }
            }

            @Override
            public void subtractGoodsTimesOnClick(int parentPosition, int childPositon) {
                mParentPosition = parentPosition;
                mChildPositon = childPositon;
                selectGoodsNum = shoppingCarItemList.get(parentPosition).getData().get(childPositon).getGoods_num();
                selectCarId = shoppingCarItemList.get(parentPosition).getData().get(childPositon).getCar_id();
                if (shoppingCarItemList.get(parentPosition).getData().get(childPositon).getGoods_num() > 0) {
                    selectGoodsNum--;
                }
                updateGoodsNum();
            }

            @Override
            public void addGoodsTimesOnClick(int parentPosition, int childPositon) {
                mParentPosition = parentPosition;
                mChildPositon = childPositon;
                selectCarId = shoppingCarItemList.get(parentPosition).getData().get(childPositon).getCar_id();
                selectGoodsNum = shoppingCarItemList.get(parentPosition).getData().get(childPositon).getGoods_num();
                selectGoodsNum++;
                updateGoodsNum();

            }
        });

        // Turning off nested scrolling lets the two-column recommend grid scroll with the page
        // rather than on its own.
        binding.mRecyclerViewRecommend.setNestedScrollingEnabled(false);
        binding.mRecyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        adapterRecommend = new ShoppingGoodsListNewAdapter(this, goodsItems);
        binding.mRecyclerViewRecommend.setAdapter(adapterRecommend);
        adapterRecommend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Request code 1 makes onActivityResult reload the cart when the detail screen
                // closes, whatever its result.
                startActivityForResult(new Intent(NewShoppingCarActivity.this, NewGoodsDetailActivity.class)
                        .putExtra("Goods_id", goodsItems.get(position).getGoods_id() + ""), 1);
            }
        });
        adapterRecommend.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsItem item = goodsItems.get(position);
                // Sends the tapped goods' merchant, goods and child ids with the fixed "1" and the
                // stored user_id; the type-237 response shows a toast and reloads the cart.
                mPresenter.addGoodsCar(NewShoppingCarActivity.this, item.getMerchant_id(), item.getGoods_id() + ""
                        , item.getChild_id() + ""
                        , "1", SPUtils.get(NewShoppingCarActivity.this, "user_id", "").toString());
            }
        });
    }

    /**
     * 更改商品数量
     */
    private void updateGoodsNum() {
        // Sends selectGoodsNum and selectCarId as strings; both must already have been set by the
        // plus or minus callback.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.alterCarNum(this, selectGoodsNum + "", selectCarId + "");
        } else {
            com.zalrolin.oldpeopleshome.utils.ToastUtil.TextToast(this, "请检查网络连接");
        }

    }

    @Override
    protected void setListener() {
        binding.titleBackIv.setOnClickListener(this);
        binding.toOrderCommitTv.setOnClickListener(this);
        binding.rightTv.setOnClickListener(this);
        binding.deleteTv.setOnClickListener(this);
    }

    //取消全选
    private void cancleSelectAllGoods() {
        // Clears each merchant and its goods; each merchant pass refreshes the adapter and
        // recomputes the totals.
        for (int i = 0; i < shoppingCarItemList.size(); i++) {
            shoppingCarItemList.get(i).setChecked(false);
            cancleSelectAllMerchantGoods(i);
        }
    }

    /***
     * 取消某个商家下所有商品
     *
     * @param merchantPosition
     */
    private void cancleSelectAllMerchantGoods(int merchantPosition) {
        for (int i = 0; i < shoppingCarItemList.get(merchantPosition).getData().size(); i++) {
            shoppingCarItemList.get(merchantPosition).getData().get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
        countMoney();
    }

    //计算购物车商品总价格
    private void countMoney() {
        // Resets the three derived values, then adds price × quantity of each checked item, both
        // per merchant and overall. Example: checked items at "12.50" × 2 and "3.00" × 1 give a
        // merchant total of 28.0, countGoods 3 and the display "28.00". goods_price is a string
        // parsed with Double.parseDouble, so a non-numeric price throws NumberFormatException.
        countMoney = 0;
        deleteCarId = "";
        countGoods = 0;
        //某个商家的商品总价
        double countMoneyMerchant = 0;
        for (int i = 0; i < shoppingCarItemList.size(); i++) {
            countMoneyMerchant = 0;
            for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                if (shoppingCarItemList.get(i).getData().get(j).isChecked()) {
                    countMoneyMerchant += (Double.parseDouble(shoppingCarItemList.get(i).getData().get(j).getGoods_price()) *
                            shoppingCarItemList.get(i).getData().get(j).getGoods_num());
                    countMoney += (Double.parseDouble(shoppingCarItemList.get(i).getData().get(j).getGoods_price()) *
                            shoppingCarItemList.get(i).getData().get(j).getGoods_num());
                    // The trailing comma stays on the last id, and delCar receives the string
                    // exactly as it is built here.
                    deleteCarId += shoppingCarItemList.get(i).getData().get(j).getCar_id() + ",";
                    countGoods += shoppingCarItemList.get(i).getData().get(j).getGoods_num();
                }
            }
            // Each merchant's subtotal is rounded and stored on the merchant bean; a merchant with
            // nothing checked gets 0.
            countMoneyMerchant = com.zalrolin.oldpeopleshome.utils.Utils.round(countMoneyMerchant, 2);
            shoppingCarItemList.get(i).setCountMoney(countMoneyMerchant);
        }
        countMoney = com.zalrolin.oldpeopleshome.utils.Utils.round(countMoney, 2);

        binding.countMoneyTv.setText((df.format(countMoney) + ""));
    }

    //商品全选
    private void selectAllGoods() {
        // Checks each merchant and its goods; each merchant pass refreshes the adapter and
        // recomputes the totals, so deleteCarId then holds every car id.
        for (int i = 0; i < shoppingCarItemList.size(); i++) {
            shoppingCarItemList.get(i).setChecked(true);
            selectAllMerchantGoods(i);
        }
    }

    /***
     * 选择某个商家下全选
     *
     * @param merchantPosition
     */
    private void selectAllMerchantGoods(int merchantPosition) {
        for (int i = 0; i < shoppingCarItemList.get(merchantPosition).getData().size(); i++) {
            shoppingCarItemList.get(merchantPosition).getData().get(i).setChecked(true);
        }
        adapter.notifyDataSetChanged();
        countMoney();
    }

    @Override
    protected void onClick(int id) {
        // Routes the clicks of the four views registered in setListener.
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.to_order_commit_tv:

                //获取最终结算购物车计算金额
                selectResultCar();
                // selectResultCar has just refilled selectShoppingCars; with nothing checked the
                // screen stays put. Request code 3 makes onActivityResult reload the cart and
                // reset the selection on return.
                if (selectShoppingCars.size() < 1) {
                    ToastUtils.showMsg("请选择商品");
                    return;
                }
                SelectShoppingCar selectShoppingCar = new SelectShoppingCar();
                selectShoppingCar.setShoppingCarItemList(selectShoppingCars);
                startActivityForResult(new Intent(NewShoppingCarActivity.this, ShoppingOrderConfirmActivity.class)
                        .putExtra("SelectShoppingCar", selectShoppingCar)
                        .putExtra("isShoppingCar", true)
                        .putExtra("countMoney", countMoney)
                        .putExtra("countGoods", countGoods)
                        , 3);
                break;
            case R.id.right_tv:
                // Toggles the delete bar and the button label; the checks are not touched.
                isEdit = !isEdit;
                if (isEdit) {
                    binding.isDeleteRl.setVisibility(View.VISIBLE);
                    binding.rightTv.setText("完成");
                } else {
                    binding.isDeleteRl.setVisibility(View.GONE);
                    binding.rightTv.setText("管理");
                }
                break;
            case R.id.delete_tv:
                // deleteCarId is current only after countMoney has run, and every check change,
                // quantity change and cart load runs it.
                if (!TextUtils.isEmpty(deleteCarId)) {
                    deleteCar();
                } else {
                    ToastUtils.showMsg("请选择商品");
                }
                break;
        }
    }


    @Override
    public void Success(String result, int type) {
        // Every response shares one envelope: errcode 200 routes by type, 303 shows the message,
        // opens OtherLoginActivity and closes this screen, and anything else shows the message.
        ResultString resultModel = JSON.parseObject(result, ResultString.class);
        if (resultModel.getErrcode() == 200) {
            switch (type) {
                case 238://获取购物车商品列表
                    try {
                        // The cart is always loaded from page 1, so the list is replaced.
                        shoppingCarItemList.clear();
                        // Each element is a merchant JSON string parsed into a ShoppingCarItem; if
                        // parsing throws, the stack trace is printed and the screen is not
                        // refreshed.
                        JSONArray ja = new JSONArray(resultModel.getData());
                        for (int i = 0; i < ja.length(); i++) {
                            ShoppingCarItem shoppingCarItem = JSON.parseObject(ja.getString(i), ShoppingCarItem.class);
                            shoppingCarItemList.add(shoppingCarItem);
                        }
                        adapter.notifyDataSetChanged();
                        countMoney();
                        // carNum counts units, not rows: two rows with quantities 2 and 3 show
                        // "购物车(5)".
                        carNum = 0;
                        for (int i = 0; i < shoppingCarItemList.size(); i++) {
                            for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                                carNum += shoppingCarItemList.get(i).getData().get(j).getGoods_num();
                            }
                        }
                        binding.titleTv.setText("购物车(" + carNum + ")");
                        // isDel is cleared here, so later cart loads skip this step.
                        if (isDel) {
                            //如果是删除商品操作刷新到列表需要重新计算购物车商品总价格
                            countMoney();
                            isDel = false;
                        }
                        // An empty cart hides the list and shows the empty-state layout.
                        if (shoppingCarItemList.size() > 0) {
                            binding.mRecyclerView.setVisibility(View.VISIBLE);
                            binding.noSeachDataLl.setVisibility(View.GONE);
                        } else {
                            binding.mRecyclerView.setVisibility(View.GONE);
                            binding.noSeachDataLl.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 239://修改购物车商品数量
                    // Applies the quantity the server accepted to the item saved in
                    // mParentPosition and mChildPositon. A quantity of 0 removes that item from
                    // its merchant, which can leave a merchant with no goods until the next cart
                    // load.
                    shoppingCarItemList.get(mParentPosition).getData().get(mChildPositon).setGoods_num(selectGoodsNum);
                    if (selectGoodsNum == 0) {
                        shoppingCarItemList.get(mParentPosition).getData().remove(mChildPositon);
                    }
                    adapter.notifyDataSetChanged();
                    countMoney();
                    carNum = 0;
                    for (int i = 0; i < shoppingCarItemList.size(); i++) {
                        for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                            carNum += shoppingCarItemList.get(i).getData().get(j).getGoods_num();
                        }
                    }
                    binding.titleTv.setText("购物车(" + carNum + ")");
                    break;
                case 240://购物车中删除商品
                    // After a delete, the cart is reloaded with isDel set, and select-all is
                    // unchecked with cancleAllSelect true, so the listener does not clear checks
                    // on a list that is about to be replaced.
                    page = 1;
                    isDel = true;
                    getUserCar();
                    cancleAllSelect = true;
                    binding.celectAllCk.setChecked(false);
                    break;
                case 227://推荐商品列表
                    try {
                        // Page 1 replaces the recommend list; later pages append to it.
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        JSONArray ja = new JSONArray(resultModel.getData());
                        for (int i = 0; i < ja.length(); i++) {
                            GoodsItem item = JSON.parseObject(ja.getString(i), GoodsItem.class);
                            goodsItems.add(item);
                        }
                        // A page of 10 or more items means more may follow; e.g. 7 items set
                        // isEnd, and the next load-more only stops the indicator and shows a
                        // toast.
                        if (ja.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        // The recommend section stays hidden while it has no goods.
                        if (goodsItems.size() == 0) {
                            binding.llRecommend.setVisibility(View.GONE);
                        } else {
                            binding.llRecommend.setVisibility(View.VISIBLE);
                        }
                        adapterRecommend.notifyDataSetChanged();
                        KLog.e("isEnd " + isEnd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 237://加入购物车
                    ToastUtils.showMsg("添加购物车成功");
                    getUserCar();
                    break;
            }
        } else if (resultModel.getErrcode() == 303) {
            ToastUtils.showMsg(resultModel.getMsg());
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
        } else {
            // For errcode 507, both lists are requested again from page 1 before the message is
            // shown.
            if (resultModel.getErrcode() == 507) {
                page = 1;
                initData();
                getUserCar();
            }
            // A failed cart load empties the list, resets the title and zeroes the totals, which
            // also leaves nothing to check out.
            if (type == 238) {
                shoppingCarItemList.clear();
                adapter.notifyDataSetChanged();
                binding.titleTv.setText("购物车(0)");
                countMoney();
            }
            ToastUtils.showMsg(resultModel.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        binding.smartRefreshLayout.finishLoadmore();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void setPresenter(ShoppingCarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    //选择最终结算的购物车
    private void selectResultCar() {
        // Builds selectShoppingCars from the merchants that have at least one checked item.
        // carItem is the same object held in shoppingCarItemList, so setData also trims the cart's
        // own merchant entry to its checked goods; the cart is fetched again from the server when
        // the confirm screen returns through request code 3.
        selectShoppingCars.clear();
        for (int i = 0; i < shoppingCarItemList.size(); i++) {
            ShoppingCarItem carItem = shoppingCarItemList.get(i);
            List<CarGoodsItem> carGoodsItems = new ArrayList<>();
            boolean isAdd = false;
            for (int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++) {
                if (carItem.getData().get(j).isChecked()) {
                    carGoodsItems.add(carItem.getData().get(j));
                    isAdd = true;
                }
            }
            if (isAdd) {
                carItem.setData(carGoodsItems);
                selectShoppingCars.add(carItem);
            }
        }
    }

    //删除购物车商品
    private void deleteCar() {
        // Sends all the comma-joined ids in one request; success comes back as type 240.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.delCar(this, deleteCarId);
        } else {
            com.zalrolin.oldpeopleshome.utils.ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from order confirmation reloads the cart and clears the select-all box and
            // the total text. If the box was checked, the setChecked call fires the listener,
            // which unchecks every item still in the current list.
            case 3:
                getUserCar();
                binding.celectAllCk.setChecked(false);
                binding.countMoneyTv.setText("0");
                break;
            case 1://从商品详情中返回
                getUserCar();
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the creation work falls inside the trace,
        // and the end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the super call in tracing begin and end
        // markers.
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
