/*
 * Shows the user's shopping cart as a paged, refreshable list grouped by merchant, keeps check
 * state in sync at three levels (select-all box, merchant, single goods) and shows a running
 * total. Requests go through the presenter (getUserCar, alterCarNum, delCar), and every reply
 * comes back into Success, which branches on a type code and updates shoppingCarItemList, the
 * title count and the totals. countMoney rebuilds countMoney, countGoods, each merchant's subtotal
 * and the comma-separated deleteCarId, so check-state and quantity changes call it afterwards.
 * Checkout copies the checked goods into selectShoppingCars and opens the confirm screen with
 * request code 3. When that screen returns, the cart reloads from page 1.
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
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingCarListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingCarActivity extends BaseActivity<ShoppingCarContract.Presenter>
        implements ShoppingCarContract.View {
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    TextView right_tv;

    SmartRefreshLayout mSmartRefreshLayout;

    RecyclerView mRecyclerView;

    RelativeLayout is_delete_rl;

    LinearLayout is_pay_ll;

    CheckBox celect_all_ck;

    TextView count_money_tv;

    RelativeLayout bottom_ll;


    /**
     * Built over shoppingCarItemList itself, so edits to that list show once notifyDataSetChanged
     * is called.
     */
    ShoppingCarListAdapter adapter;

    /**
     * One entry per merchant, with that merchant's goods in getData(). A page-1 reply replaces the
     * list and later pages are appended.
     */
    List<ShoppingCarItem> shoppingCarItemList = new ArrayList<>();
    private double countMoney;
    private int countGoods;
    boolean isEdit = false;

    /**
     * Car ids of all checked goods, each followed by a comma (for example "7,9,"), rebuilt by
     * countMoney. An empty string means nothing is checked, and the delete button refuses to send.
     */
    String deleteCarId = "";

    /**
     * Sum of goods_num over every goods item in the list, shown in the title. It counts
     * quantities, not rows.
     */
    private int carNum;
    private List<ShoppingCarItem> selectShoppingCars = new ArrayList<>();
    /**
     * Set by the list reply: true when the last page held fewer than 10 merchants. onLoadmore then
     * stops asking for more.
     */
    private boolean isEnd;
    private int page = 1;

    @Override
    public void setPresenter(ShoppingCarContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_shopping_car);

        // Must come after setContentView, because the injector looks the required views up in the
        // inflated layout.
        ButterKnife.inject(this);

        // The new presenter is not kept here; mPresenter is assigned only through setPresenter,
        // and initData below depends on it being set by now.
        new ShoppingCarPresenter(this);

        title_tv.setText("购物车(0)");

        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("编辑");

        bottom_ll.setBackgroundColor(getResources().getColor(R.color.white));
        right_tv.setTextColor(getResources().getColor(R.color.titleFont));

        // Sets up the adapter before the first request, so Success always has an adapter to
        // notify.
        initRecyclerViewData();

        initData();

        // A user check selects every item; an uncheck clears every item, unless cancleAllSelect
        // was set just before a programmatic uncheck. cancleAllSelect is reset after one use so
        // only that single event is skipped.
        celect_all_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    selectAllGoods();
                    cancleAllSelect = false;
                }else {

                    // unchecked programmatically: keep the current item selection
                    if(cancleAllSelect){

                        cancleAllSelect = false;
                        return;
                    }

                    cancleSelectAllGoods();
                }
            }
        });

    }

    private void initData() {

        if (NetworkHelper.isNetworkConnected(this)) {

            // The page size is fixed at 10, which is the threshold Success uses to set isEnd. The
            // token comes from SPUtils with "" as the default.
            mPresenter.getUserCar(this, SPUtils.get(this, "access_token", "").toString(), page + "", "" + 10);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void initRecyclerViewData() {

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Once a short page has arrived, no request is sent; the spinner is closed here
                // because finishLoad would never be called.
                if(isEnd){
                    mSmartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                    return;
                }

                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // isDel makes Success run countMoney on the reloaded list, so totals and
                // deleteCarId match what is shown.
                page = 1;
                isDel = true;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);

        adapter = new ShoppingCarListAdapter(this, shoppingCarItemList);

        mRecyclerView.setAdapter(adapter);


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    // Toggles a whole merchant: unchecking clears its goods first, and checking
                    // marks the merchant and then all its goods. Both paths recount the total.
                    case R.id.item_isChecked_store_iv:

                        if (shoppingCarItemList.get(position).isChecked()) {

                            cancleSelectAllMerchantGoods(position);
                            shoppingCarItemList.get(position).setChecked(false);
                        } else {

                            shoppingCarItemList.get(position).setChecked(true);
                            selectAllMerchantGoods(position);

                            // With only one merchant, checking it means everything is checked.
                            // Setting the box fires its listener, which runs selectAllGoods once
                            // more.
                            if(1 == shoppingCarItemList.size()){
                                cancleAllSelect = false;
                                celect_all_ck.setChecked(true);
                            }
                        }

                        // Any unchecked goods item anywhere means the select-all box must be off.
                        // cancleAllSelect makes the listener leave the other selections as they
                        // are.
                        for(int i = 0; i < shoppingCarItemList.size(); i++){

                            for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){

                                if(!shoppingCarItemList.get(i).getData().get(j).isChecked()){

                                    cancleAllSelect = true;

                                    celect_all_ck.setChecked(false);

                                    return;
                                }
                            }
                        }


                        // Reached only when every goods item is checked; if the box is already on,
                        // no listener fires.
                        celect_all_ck.setChecked(true);

                        break;

                    case R.id.item_merchant_name_tv:

                        // The merchant id is passed as a string extra, so a numeric id of 12
                        // becomes "12".
                        startActivity(new Intent(ShoppingCarActivity.this, GoodsStoreDetailActivity.class)
                                .putExtra("Merchant_id", shoppingCarItemList.get(position).getMerchant_id() + ""));
                        break;
                }

            }
        });


        adapter.setmSelectChildOnClick(new ShoppingCarListAdapter.SelectChildOnClick() {
            @Override
            public void selectChildOnClick(int parentPosition, int childPositon) {

                //选择商品
                if (shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).isChecked()) {

                    shoppingCarItemList.get(parentPosition).getData()
                            .get(childPositon).setChecked(false);
                } else {

                    shoppingCarItemList.get(parentPosition).getData()
                            .get(childPositon).setChecked(true);
                }

                // A merchant counts as checked only when all its goods are. The first unchecked
                // item clears the merchant and the select-all box and stops here.
                for (int i = 0; i < shoppingCarItemList.get(parentPosition).getData().size(); i++) {

                    /**
                     * 未选择全部商家商品
                     */
                    if (!shoppingCarItemList.get(parentPosition).getData()
                            .get(i).isChecked()) {

                        shoppingCarItemList.get(parentPosition).setChecked(false);
                        adapter.notifyDataSetChanged();

                        countMoney();

                        cancleAllSelect = true;

                        celect_all_ck.setChecked(false);
                        return;
                    }
                }

                /**
                 * 已选择全部商家商品
                 */
                shoppingCarItemList.get(parentPosition).setChecked(true);
                adapter.notifyDataSetChanged();

                countMoney();

                // A single merchant being fully checked means the whole cart is, so the box is
                // switched on directly without scanning.
                if(1 == shoppingCarItemList.size()){
                    cancleAllSelect = false;
                    celect_all_ck.setChecked(true);
                }else{

                    for(int i = 0; i < shoppingCarItemList.size(); i++){

                        for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){

                            if(!shoppingCarItemList.get(i).getData().get(j).isChecked()){

                                cancleAllSelect = true;

                                celect_all_ck.setChecked(false);

                                return;
                            }
                        }
                    }


                    celect_all_ck.setChecked(true);
                }
            }

            @Override
            public void subtractGoodsTimesOnClick(int parentPosition, int childPositon) {

                // The positions and the new count are kept in fields because the change is applied
                // only when the server replies (the 239 branch of Success). The list is not
                // touched until then.
                mParentPosition = parentPosition;
                mChildPositon = childPositon;

                selectGoodsNum = shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).getGoods_num();

                selectCarId = shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).getCar_id();

                // The count never drops below 1: at goods_num 3 the request asks for 2, while at 1
                // it still sends 1.
                if (shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).getGoods_num() > 1) {

                    selectGoodsNum--;
                }

                updateGoodsNum();
            }

            @Override
            public void addGoodsTimesOnClick(int parentPosition, int childPositon) {

                mParentPosition = parentPosition;
                mChildPositon = childPositon;

                selectCarId = shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).getCar_id();

                selectGoodsNum = shoppingCarItemList.get(parentPosition).getData()
                        .get(childPositon).getGoods_num();

                // No upper limit is checked here; a goods_num of 5 sends 6.
                selectGoodsNum++;

                updateGoodsNum();
            }
        });
    }

    /**
     * Pending quantity change written by the plus and minus callbacks and read by updateGoodsNum
     * and Success. A second tap before the reply overwrites them.
     */
    private int mParentPosition;
    private int mChildPositon;
    private int selectGoodsNum;
    private int selectCarId;
    private void updateGoodsNum() {

        if(NetworkHelper.isNetworkConnected(this)){

            mPresenter.alterCarNum(this, selectGoodsNum+"", selectCarId+"");
        }else{

            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * One-shot flag set just before the select-all box is unchecked from code, so its listener
     * skips clearing every item.
     */
    private boolean cancleAllSelect;
    /**
     *  取消全选全部商品
     */
    private void cancleSelectAllGoods() {

        // Clears each merchant and its goods. cancleSelectAllMerchantGoods notifies the adapter
        // and recounts once per merchant.
        for(int i = 0; i < shoppingCarItemList.size(); i++){

            shoppingCarItemList.get(i).setChecked(false);

            cancleSelectAllMerchantGoods(i);
        }
    }

    /**
     * 取消全部商家选择
     */
    private void cancleSelectAllMerchantGoods(int merchantPosition) {

        for(int i = 0; i < shoppingCarItemList.get(merchantPosition).getData().size(); i++){

            shoppingCarItemList.get(merchantPosition).getData()
                    .get(i).setChecked(false);
        }

        adapter.notifyDataSetChanged();

        countMoney();
    }

    private DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Rebuilds every derived total from the check flags. For example, a checked item priced
     * "12.50" with goods_num 2 and another priced "3" with goods_num 1 give countMoney 28.0,
     * countGoods 3 and deleteCarId with both car ids, and the merchant's subtotal is stored on its
     * item.
     */
    private void countMoney() {

        countMoney = 0;
        deleteCarId = "";
        countGoods = 0;

        for(int i = 0; i < shoppingCarItemList.size(); i++){

            double shopCountMoney = 0.00;
            for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){

                if(shoppingCarItemList.get(i).getData()
                        .get(j).isChecked()){

                    // goods_price is a string and is parsed on every pass; Double.parseDouble
                    // throws on a null or non-numeric price.
                    shopCountMoney += Double.parseDouble(shoppingCarItemList.get(i).getData()
                            .get(j).getGoods_price()) * shoppingCarItemList.get(i).getData()
                            .get(j).getGoods_num();


                    countMoney = countMoney + Double.parseDouble(shoppingCarItemList.get(i).getData()
                            .get(j).getGoods_price()) * shoppingCarItemList.get(i).getData()
                            .get(j).getGoods_num();

                    deleteCarId += shoppingCarItemList.get(i).getData()
                            .get(j).getCar_id()+",";

                    countGoods += shoppingCarItemList.get(i).getData()
                            .get(j).getGoods_num();
                }
            }

            shopCountMoney = Utils.round(shopCountMoney, 2);
            shoppingCarItemList.get(i).setCountMoney(shopCountMoney);
        }

        countMoney = Utils.round(countMoney, 2);

        // The "######0.00" pattern always prints two decimals and at least one integer digit, so
        // 28 shows as "28.00" and 0.5 as "0.50".
        count_money_tv.setText(""+df.format(countMoney));
    }

    /**
     * 选择全部商品
     */
    private void selectAllGoods() {

        for(int i = 0; i < shoppingCarItemList.size(); i++){

            shoppingCarItemList.get(i).setChecked(true);

            selectAllMerchantGoods(i);
        }
    }

    /**
     * 选择全部商家
     */
    private void selectAllMerchantGoods(int merchantPosition) {

        for(int i = 0; i < shoppingCarItemList.get(merchantPosition).getData().size(); i++){

            shoppingCarItemList.get(merchantPosition).getData()
                    .get(i).setChecked(true);
        }

        adapter.notifyDataSetChanged();

        countMoney();
    }

    @Override
    public void Success(String result, int type) {

        // Every reply has the ResultString shape. Only errcode 200 reaches the type switch; any
        // other code takes the error path below.
        ResultString resultString = JSON.parseObject(result, ResultString.class);

        if (resultString.getErrcode() == 200) {

            switch (type) {
                // Parses data as a JSON array, one ShoppingCarItem per element, into the list.
                case 238:

                    try {

                        // A page-1 reply replaces the list, so a refresh or a reload after a
                        // delete never shows stale merchants.
                        if(page == 1){

                            shoppingCarItemList.clear();
                        }

                        JSONArray array = new JSONArray(resultString.getData());

                        for (int i = 0; i < array.length(); i++) {

                            ShoppingCarItem item = JSON.parseObject(array.getString(i), ShoppingCarItem.class);

                            shoppingCarItemList.add(item);
                        }

                        adapter.notifyDataSetChanged();

                        // The count is rebuilt over the whole list, not just the new page. Two
                        // goods with goods_num 2 and 1 give a title count of 3.
                        carNum = 0;
                        for(int i = 0; i < shoppingCarItemList.size(); i++){

                            for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){

                                carNum += shoppingCarItemList.get(i).getData().get(j).getGoods_num();
                            }
                        }

                        title_tv.setText("购物车(" + carNum + ")");

                        // A full page of 10 means another page may exist; for example, 7 entries
                        // marks the end.
                        if(array.length() >= 10){
                            isEnd = false;
                        }else{

                            isEnd = true;
                        }

                        // Set after a delete or a refresh, so totals and deleteCarId are rebuilt
                        // from the freshly loaded page.
                        if(isDel){
                            countMoney();
                            isDel = false;
                        }

                        if(shoppingCarItemList.size() > 0){

                            mRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            mRecyclerView.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Writes the confirmed count at the stored positions, then recounts the money
                // total and the title, both of which depend on goods_num.
                case 239:

                   shoppingCarItemList.get(mParentPosition).getData().get(mChildPositon).setGoods_num(selectGoodsNum);

                   adapter.notifyDataSetChanged();
                   countMoney();

                    carNum = 0;
                    for(int i = 0; i < shoppingCarItemList.size(); i++){

                        for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){

                            carNum += shoppingCarItemList.get(i).getData().get(j).getGoods_num();
                        }
                    }

                    title_tv.setText("购物车(" + carNum + ")");
                    break;

                case 240:

                    // After a delete, the cart reloads from page 1 with isDel so totals are
                    // rebuilt from the reply. The box is unchecked with the flag set so item flags
                    // are not cleared a second time.
                    page = 1;
                    isDel = true;
                    initData();

                    cancleAllSelect = true;

                    celect_all_ck.setChecked(false);
                    break;
            }

        } else {

            // Shows the message, opens OtherLoginActivity and closes this screen; the return skips
            // the rest of the error handling.
            if(resultString.getErrcode() == 303){

                ToastUtils.showMsg(resultString.getMsg());

                startActivity(new Intent(this, OtherLoginActivity.class));

                finish();
                return;
            }

            // Starts a page-1 reload and then continues to the checks below instead of returning.
            if(resultString.getErrcode() == 507){
                page = 1;
                initData();
            }

            // A failed list request empties the cart. Running countMoney on the empty list sets
            // the total to 0.00 and deleteCarId to "".
            if (type == 238) {
                shoppingCarItemList.clear();
                adapter.notifyDataSetChanged();

                title_tv.setText("购物车(0)");
                countMoney();
            }

            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Closes both spinners, whichever one was running.
     */
    @Override
    public void finishLoad() {

        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Flips edit mode and returns the new value, so the first tap returns true and the next
     * returns false.
     */
    private boolean isEdit(){

        isEdit = !isEdit;

        return isEdit;
    }

    /**
     * Collects only merchants that have at least one checked goods item. item.setData replaces
     * that merchant's goods on the same object held in shoppingCarItemList, so a merchant with A
     * checked and B unchecked keeps only [A] afterwards.
     */
    private void selectResultCar(){

        selectShoppingCars.clear();

        for(int i = 0; i < shoppingCarItemList.size(); i++){

            ShoppingCarItem item = shoppingCarItemList.get(i);

            List<CarGoodsItem> listData = new ArrayList<>();

            boolean isAdded = false;
            for(int j = 0; j < shoppingCarItemList.get(i).getData().size(); j++){


                if(item.getData().get(j).isChecked()){

                    listData.add(item.getData().get(j));

                    isAdded = true;
                }
            }

            if(isAdded){

                item.setData(listData);
                selectShoppingCars.add(item);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads from page 1 and resets the select-all box and total text.
        if(requestCode == 3){

            page = 1;
            isDel = true;
            initData();
            celect_all_ck.setChecked(false);
            count_money_tv.setText("0");
        }
    }

    /**
     * 删除购物车商品
     */
    private void deleteCar() {

        // Sends the accumulated deleteCarId string, trailing comma included, exactly as countMoney
        // built it.
        if(NetworkHelper.isNetworkConnected(this)){

            mPresenter.delCar(this, deleteCarId);
        }else{
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private boolean isDel;

    @Override
    public void onClick(View view) {
        // The NBS enter call is paired with an exit on every path; the early return below calls
        // exit itself for that reason.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.delete_tv:

                // deleteCarId is empty when no goods are checked, so the delete request is not
                // sent.
                if (TextUtils.isEmpty(deleteCarId)) {

                    ToastUtils.showMsg("请选择商品");
                } else {

                    deleteCar();
                }
                break;

            case R.id.right_tv:

                // In edit mode the delete bar is shown and the button shows the done label; a
                // second tap hides the bar again.
                if (isEdit()) {
                    is_delete_rl.setVisibility(View.VISIBLE);
                    right_tv.setText("完成");
                } else {

                    is_delete_rl.setVisibility(View.GONE);
                    right_tv.setText("编辑");
                }

                break;

            case R.id.back_iv:

                finish();
                break;

            case R.id.to_order_commit_tv:


                selectResultCar();

                // Nothing checked means no merchant was collected, so checkout stops with a
                // prompt.
                if(selectShoppingCars.size() < 1){

                    ToastUtils.showMsg("请选择商品");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                SelectShoppingCar selectShoppingCar = new SelectShoppingCar();

                selectShoppingCar.setShoppingCarItemList(selectShoppingCars);

                Intent orderIntent  = new Intent(this, ShoppingOrderConfirmActivity.class);

                // countMoney and countGoods are passed as last computed by countMoney, so they
                // cover the same checked goods as selectShoppingCars.
                orderIntent.putExtra("SelectShoppingCar", selectShoppingCar)
                        .putExtra("isShoppingCar", true)
                        .putExtra("countMoney", countMoney)
                        .putExtra("countGoods", countGoods);

                // Request code 3 is the one onActivityResult checks before reloading the cart.
                startActivityForResult(orderIntent, 3);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * This and the lifecycle overrides below only wrap the superclass calls with NBS
     * instrumentation hooks; the screen logic is unchanged.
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
