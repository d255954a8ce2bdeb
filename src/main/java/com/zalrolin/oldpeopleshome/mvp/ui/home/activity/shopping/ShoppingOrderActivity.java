/*
 * Shows one shopping order's details and lets the user act on the order according to its status.
 * initViews binds the views, creates the presenter and calls initData, which requests the order
 * detail and the customer-service list. Success parses each reply by type code: it rebuilds the
 * screen from the order status, the refund flag and the logistics entry, or reacts to a cancel,
 * delete or refund request. Later clicks read shared state: the parsed order in
 * mShoppingOrdeDetail, customBeanList for the consult button and refundReason for the refund
 * dialog. Pull-to-refresh, a return from the evaluation screen and a cancelled order all rerun
 * initData, and several paths post ORDER_REFRESH on the EventBus.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingOrderDetailGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingOrdeDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 订单详情
 */
public class ShoppingOrderActivity extends BaseActivity<ShoppingCarContract.Presenter> implements ShoppingCarContract.View {
    private static final int REQUEST_CALL_PHONE = 100;
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv;
    MyListView goodsList_lv;
    RelativeLayout to_logistics_rl;
    TextView consignee_tv;
    TextView phone_tv;
    TextView address_info_tv;
    LinearLayout wait_shipments_ll;
    LinearLayout already_shipments_ll;
    TextView already_name_tv;
    TextView already_phone_tv;
    TextView already_addressInfo_tv;
    TextView order_sn_tv;
    TextView created_time_tv;
    TextView total_amount_tv;
    TextView goods_amount_tv;
    TextView postage_tv;
    TextView bottom_right_tv;
    TextView logistics_content_tv;
    TextView logistics_time_tv;
    TextView merchant_name_tv;
    TextView tv_delivery_method;
    TextView tv_peisong;
    SmartRefreshLayout smartRefreshLayout;
    TextView order_status_tv;
    TextView cancel_tv;
    TextView status_tv;
    RelativeLayout is_have_defult_address_ll;
    LinearLayout chat_mMerchant_ll;
    TextView order_total_money_tv;
    TextView coupon_money_tv;
    TextView actual_money_tv;
    TextView pay_type_tv;
    /**
     * Alias for this activity. Presenter calls, intents and resource lookups made from inside
     * listeners and Success use it as their Context.
     */
    private Activity mContent = this;
    /**
     * Built on the first call to openCallPhoneDialog and reused on later calls while it is not
     * showing.
     */
    private Dialog dialog_call_telephone;
    /**
     * Null until the first order-detail response (type 244) is parsed. The logistics row relies on
     * that response having arrived; the bottom button and the dial confirmation do nothing until
     * then.
     */
    private ShoppingOrdeDetail mShoppingOrdeDetail;
    /**
     * Order number read from the launching intent under "order_sn". Every presenter request and
     * the logistics intent send it, so a missing extra leaves it null in all of them.
     */
    private String order_sn;
    /**
     * Created once in initViews over goodsItems. Both have to stay the same objects for
     * notifyDataSetChanged to show newly loaded goods.
     */
    ShoppingOrderDetailGoodsListAdapter adapter;
    List<CarGoodsItem> goodsItems = new ArrayList<>();
    /**
     * Filled by the type 2010 reply. The consult click reads only the entry at index 3.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();
    /**
     * Message from that same 2010 reply. The consult click shows it as a toast whenever it finds
     * no usable entry at index 3, and it stays null until that reply arrives.
     */
    private String customMsg;
    private AlertDialog choose_refundReason_dialog;
    /**
     * 0 means no reason has been chosen. The refund dialog's radio buttons set 1 to 4, and its
     * commit button refuses to send while the value is still 0. Because this is a field, it keeps
     * its value across dialog openings.
     */
    private int refundReason;
    /**
     * Sent to the payment screen. The status-0 branch of the 244 handler sets it to false when any
     * goods item has is_card equal to 0.
     */
    private boolean is_card=true;

    /**
     * Tracing starts before super.onCreate so the base class's creation work falls inside the
     * traced span; activityCreateEndIns closes the span afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * setContentView has to come before ButterKnife.inject, because every bound view is required
     * and binding fails on a missing id. The presenter created here is not stored. mPresenter is
     * assigned only in setPresenter, so the calls in initData rely on the presenter having handed
     * itself back through that method during construction.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_shopping_order);
        ButterKnife.inject(this);
        new ShoppingCarPresenter(this);
        title_tv.setText("订单详情");
        right_tv.setTextColor(getResources().getColor(R.color.content_text));
        // The order number has to be read before initData, whose detail request sends it.
        order_sn = getIntent().getStringExtra("order_sn");
        // The adapter is attached before any request goes out, so the first detail reply can fill
        // goodsItems and notify it.
        adapter = new ShoppingOrderDetailGoodsListAdapter(this, goodsItems);
        goodsList_lv.setAdapter(adapter);
        initData();
    }

    /**
     * Sends the order-detail request and the customer-service request together. With no network it
     * only shows a toast. It runs at startup, on pull-to-refresh, after the evaluation screen
     * returns or a result of 999 arrives, and after a successful cancel. Each detail reply
     * re-renders the page.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.goodsOrderInfo(this, order_sn);
            mPresenter.custom();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    /**
     * The reason code goes out as a string built by concatenation, so refundReason 2 becomes "2".
     * The 247 case in Success, labelled as the refund application, then greys out the bottom
     * button.
     */
    private void refundGoods() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.refundGoods(this, order_sn, "" + refundReason);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Only pull-to-refresh is used. Load-more is switched off and its callback left empty, and a
     * refresh reruns initData. finishLoad below ends the refresh animation.
     */
    @Override
    protected void setListener() {
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Receives the clicks forwarded by the ViewInjector listeners for six ids. Every case ends
     * with break, so onClickEventExit at the bottom always pairs with the enter call at the top.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.to_logistics_rl:
                // A logistics entry with state 0 only shows its text as a toast. Any other state
                // opens LogisticsActivity for this order number. Without an entry the click does
                // nothing.
                if (mShoppingOrdeDetail.getNew_logistics() != null) {
                    if (mShoppingOrdeDetail.getNew_logistics().getState() == 0) {
                        ToastUtils.showMsg(mShoppingOrdeDetail.getNew_logistics().getContext());
                    } else {
                        startActivity(new Intent(this, LogisticsActivity.class).putExtra("order_sn", order_sn));
                    }
                }
                break;
            //手机低拨打电话
            case R.id.call_phone_ll:
                openCallPhoneDialog();
                break;
            //取消订单
            case R.id.cancel_tv:
                // Cancels without a confirmation dialog. A successful reply lands in case 270,
                // which reloads the page.
                mPresenter.userCancelOrder(mContent, order_sn);
                break;
            //咨询
            case R.id.chat_mMerchant_ll:
                // This screen uses the entry at index 3 of the customer-service list and always
                // passes "4" as its category id. For example, a reply with only three entries
                // fails the size check and shows customMsg instead. A fourth entry with an empty
                // custom_id does the same.
                if (customBeanList.size() > 3 && customBeanList.get(3) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(3).getCustom_id())) {
                        startActivity(new Intent(this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(3).getCustom_id())
                                .putExtra("title", customBeanList.get(3).getCustom_name()).putExtra("custom_cate_id", "4")
                                .putExtra("phone", customBeanList.get(3).getCustom_mobile()));
                    } else {
                        ToastUtil.TextToast(this, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(this, customMsg);
                }

                break;
            //底部按钮
            case R.id.bottom_right_tv:
                // Does nothing until the detail reply has been parsed.
                if (mShoppingOrdeDetail == null) {
                    break;
                }
                // The action follows the order status. 0 opens payment with request code 4; 1 and
                // 2 open the refund-reason dialog; 3 opens the evaluation screen with request code
                // 0; 4 to 6 delete the order. Status 7, and any status not listed, does nothing,
                // and the 244 handler also disables the button for status 7.
                switch (mShoppingOrdeDetail.getStatus()) {
                    case 0:
                        // postage and goods_amount are strings that have to parse as numbers; for
                        // example "8.00" becomes 8.0, and a non-numeric value throws
                        // NumberFormatException here. The total amount is sent as text. The result
                        // comes back to onActivityResult under request code 4.
                        startActivityForResult(new Intent(this, NewPayOrderActivity.class)
                                .putExtra("payOrderType", 4)
                                .putExtra("money", "" + mShoppingOrdeDetail.getTotal_amount())
                                .putExtra("order_sn", order_sn)
                                .putExtra("is_card", is_card)
                                .putExtra("countFreight", Double.parseDouble(mShoppingOrdeDetail.getPostage()))
                                .putExtra("count_goods_price", Double.parseDouble(mShoppingOrdeDetail.getGoods_amount()))
                                .putExtra("order_child_sn", mShoppingOrdeDetail.getOrder_sn()), 4);
                        break;
                    case 1:
                        showChooseRefundReason();
                        break;
                    //退款
                    case 2:
                        showChooseRefundReason();
                        break;
                    case 3:
                        Intent intent = new Intent(mContent, EvaluateShoppingOrderActivity.class);
                        intent.putExtra("order_sn", mShoppingOrdeDetail.getOrder_sn());
                        startActivityForResult(intent, 0);
                        //评价
                        break;
                    case 4:
                    case 5:
                    case 6:
                        mPresenter.delOrder(mContent, order_sn);
                        //删除订单
                        break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Request code 0 (the evaluation screen) refreshes on any result, and result code 999
     * refreshes whichever request it answers. The two checks are independent. For example,
     * returning from evaluation with RESULT_CANCELED (0) still reloads because the first test uses
     * ||. Request 4 with result 999 only refreshes, while request 4 with result 3 closes this
     * page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 || resultCode == 999) {
            EventBus.getDefault().post("", "ORDER_REFRESH");
            initData();
        }
        if (requestCode == 4 && resultCode == 3) {
            finish();
        }
    }

    /**
     * Builds the confirmation dialog once. Later calls show the stored dialog if it is not already
     * showing; otherwise a fresh dialog replaces the field. Confirming opens the dialer with
     * ACTION_DIAL, which places no call by itself, using the merchant's number from the parsed
     * order. Before that order exists, confirming only closes the dialog.
     */
    private void openCallPhoneDialog() {
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
        } else {
            dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_content_tv.setText("是否要拨打电话?");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_call_telephone.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_call_telephone.dismiss();
                    if (mShoppingOrdeDetail != null) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mShoppingOrdeDetail.getMerchant_mobile()));
                        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_call_telephone.setContentView(view);
            dialog_call_telephone.show();
        }
    }

    /**
     * 退款原因
     */
    private void showChooseRefundReason() {
        // A new AlertDialog is built on every call and stored in the field, so the close and
        // commit listeners dismiss the newest one. It is shown before its window is edited, and
        // its content is replaced at the end by the inflated layout, so the builder's own title
        // and buttons are never used.
        choose_refundReason_dialog = new AlertDialog.Builder(this).create();
        choose_refundReason_dialog.show();
        Window window = choose_refundReason_dialog.getWindow();
        //去除系统默认的一些间距   这样才能与设置的布局大小一致
        window.getDecorView().setPadding(0, 0, 0, 0);
        View inflate = View.inflate(this, R.layout.dialog_refund_way, null);
        RadioGroup item_select_rg = (RadioGroup) inflate.findViewById(R.id.item_select_rg);
        // Maps the four radio buttons to reasons 1 to 4 in refundReason. Any other checked id
        // leaves the previous value in place.
        item_select_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.RadioButton1:
                        refundReason = 1;
                        break;
                    case R.id.RadioButton2:
                        refundReason = 2;
                        break;
                    case R.id.RadioButton3:
                        refundReason = 3;
                        break;
                    case R.id.RadioButton4:
                        refundReason = 4;
                        break;
                    default:
                        break;
                }

            }
        });
        // 关闭按钮
        inflate.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                choose_refundReason_dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        inflate.findViewById(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Refuses to send without a reason and keeps the dialog open so the user can pick
                // one. A reason picked during an earlier opening still counts here, because
                // refundReason is a field.
                if (refundReason == 0) {
                    ToastUtils.showMsg("请选择退货原因");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The request is sent first and the dialog is then closed; the dialog leaves
                // behind only the reason stored in refundReason.
                refundGoods();
                choose_refundReason_dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //  设置背景
        window.setBackgroundDrawableResource(android.R.color.transparent);
        choose_refundReason_dialog.setCanceledOnTouchOutside(true);
        WindowManager manager = getWindowManager();
        Display display = manager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The factor 1.0 keeps the full screen width; for example, a 1080-pixel display gives
        // p.width 1080. The zero padding set on the decor view earlier lets the layout actually
        // reach both edges.
        p.width = (int) (display.getWidth() * 1.0);  //宽度设置为全屏
        window.setAttributes(p);    //设置生效
        window.setContentView(inflate);
    }

    @Override
    public void setPresenter(ShoppingCarContract.Presenter presenter) {
        // The presenter calls this to register itself. It is the only place in this class that
        // assigns mPresenter.
        mPresenter = presenter;
    }

    /**
     * Every reply arrives as a ResultString, and the type argument says which request it answers.
     * Only errcode 200 reaches the type switch, and type codes it does not list are ignored.
     */
    @Override
    public void Success(String result, int type) {
        // fastjson parses the envelope first. Its data field is itself a JSON string, which each
        // case parses again into its own type.
        ResultString string = JSON.parseObject(result, ResultString.class);
        Log.e("Success: ", string.getData());
        if (string.getErrcode() == 200) {
            switch (type) {
                // 订单详情
                case 244:
                    // Each detail reply replaces the stored order and re-renders the page. The
                    // branches set only the views they name, so any view a branch leaves alone
                    // keeps its state from the previous reply.
                    mShoppingOrdeDetail = JSON.parseObject(string.getData(), ShoppingOrdeDetail.class);
                    // The status chooses the layout: which of wait_shipments_ll,
                    // already_shipments_ll and to_logistics_rl are visible, the label in right_tv,
                    // and the bottom button's text, look and enabled state. A status outside 0 to
                    // 7 changes none of these.
                    switch (mShoppingOrdeDetail.getStatus()) {
                        //待支付
                        case 0:
                            long bilsu = (mShoppingOrdeDetail.getOrder_end_time() - mShoppingOrdeDetail.getOrder_now_time()) * 1000;
                            // is_card becomes false as soon as one goods item has is_card 0. For
                            // example, flags 1, 0, 1 set it false at the second item and stop the
                            // loop. This value goes to the payment screen.
                            for (int i=0;i<mShoppingOrdeDetail.getGoods_info().size();i++){
                                if (mShoppingOrdeDetail.getGoods_info().get(i).getIs_card()==0){
                                    is_card=false;
                                    break;
                                }
                            }
                            consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                            phone_tv.setText(mShoppingOrdeDetail.getPhone());
                            address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                            wait_shipments_ll.setVisibility(View.GONE);
                            // Status 0 shows the address inside already_shipments_ll and hides the
                            // logistics and wait blocks. cancel_tv is made visible only here;
                            // every other branch hides it.
                            to_logistics_rl.setVisibility(View.GONE);
                            already_shipments_ll.setVisibility(View.VISIBLE);
                            is_have_defult_address_ll.setVisibility(View.GONE);
                            bottom_right_tv.setText("立即支付");
                            bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);

                            //设置可点击
                            bottom_right_tv.setEnabled(true);

                            cancel_tv.setVisibility(View.VISIBLE);
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setText("待支付");
                            break;
                        //待发货
                        case 1:
                            // refund 1 marks a refund in progress. The text matches the normal
                            // branch, but the button is greyed and disabled, so no second refund
                            // request can be sent from it.
                            if (mShoppingOrdeDetail.getRefund() == 1) {
                                order_status_tv.setText("您的订单正在处理，请耐心等候");
                                consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                                phone_tv.setText(mShoppingOrdeDetail.getPhone());
                                address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                                bottom_right_tv.setText("申请退款");
                                cancel_tv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                                right_tv.setText("退款中");
                                wait_shipments_ll.setVisibility(View.VISIBLE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                                to_logistics_rl.setVisibility(View.GONE);
                                is_have_defult_address_ll.setVisibility(View.GONE);

                                bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_bg);
                                bottom_right_tv.setEnabled(false);

                            } else {
                                // Without a pending refund the button stays enabled, and its click
                                // opens the refund-reason dialog.
                                order_status_tv.setText("您的订单正在处理，请耐心等候");
                                consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                                phone_tv.setText(mShoppingOrdeDetail.getPhone());
                                address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                                bottom_right_tv.setText("申请退款");
                                cancel_tv.setVisibility(View.GONE);
                                bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                                //设置可点击
                                bottom_right_tv.setEnabled(true);

                                right_tv.setVisibility(View.VISIBLE);
                                right_tv.setText("待发货");
                                wait_shipments_ll.setVisibility(View.VISIBLE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                                to_logistics_rl.setVisibility(View.GONE);
                                is_have_defult_address_ll.setVisibility(View.GONE);
                            }
                            break;
                        //以发货
                        case 2:
                            // With a refund pending, the logistics row stays hidden even when an
                            // entry exists, because to_logistics_rl is set to GONE after the inner
                            // if. The button is disabled as well.
                            if (mShoppingOrdeDetail.getRefund() == 1) {
                                order_status_tv.setText("您的订单正在处理...");
                                consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                                phone_tv.setText(mShoppingOrdeDetail.getPhone());
                                address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                                bottom_right_tv.setText("申请退款");
                                cancel_tv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                                right_tv.setText("退款中");
                                // Without a logistics entry this branch shows wait_shipments_ll
                                // instead and hides already_shipments_ll.
                                if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                    logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                    logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                    wait_shipments_ll.setVisibility(View.GONE);
                                    cancel_tv.setVisibility(View.GONE);
                                    already_shipments_ll.setVisibility(View.VISIBLE);
                                    // Logistics states 1 to 6 choose the label in status_tv. Any
                                    // other state, including 0, leaves the previous text. The same
                                    // mapping repeats in the branches below.
                                    switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                        case 1:
                                            status_tv.setText("已发货");
                                            break;
                                        case 2:
                                            status_tv.setText("已揽件");
                                            break;
                                        case 3:
                                            status_tv.setText("运输中");
                                            break;
                                        case 4:
                                            status_tv.setText("派件中");
                                            break;
                                        case 5:
                                            status_tv.setText("待取件");
                                            break;
                                        case 6:
                                            status_tv.setText("已签收");
                                            break;
                                    }
                                } else {
                                    wait_shipments_ll.setVisibility(View.VISIBLE);
                                    cancel_tv.setVisibility(View.GONE);
                                    already_shipments_ll.setVisibility(View.GONE);
                                    to_logistics_rl.setVisibility(View.GONE);
                                }
                                to_logistics_rl.setVisibility(View.GONE);
                                bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_bg);
                                //设置不可点击
                                bottom_right_tv.setEnabled(false);

                            } else {
                                order_status_tv.setText("您的订单正在处理，请耐心等候");
                                consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                                phone_tv.setText(mShoppingOrdeDetail.getPhone());
                                address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                                bottom_right_tv.setText("申请退款");
                                bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                                //设置可点击
                                bottom_right_tv.setEnabled(true);

                                cancel_tv.setVisibility(View.GONE);
                                right_tv.setVisibility(View.VISIBLE);
                                right_tv.setText("已发货");
                                // Unlike the refund branch, this one shows the logistics row when
                                // an entry exists, so clicking the row can open tracking.
                                if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                    logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                    logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                    wait_shipments_ll.setVisibility(View.GONE);
                                    cancel_tv.setVisibility(View.GONE);
                                    to_logistics_rl.setVisibility(View.VISIBLE);
                                    already_shipments_ll.setVisibility(View.VISIBLE);
                                    switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                        case 1:
                                            status_tv.setText("已发货");
                                            break;
                                        case 2:
                                            status_tv.setText("已揽件");
                                            break;
                                        case 3:
                                            status_tv.setText("运输中");
                                            break;
                                        case 4:
                                            status_tv.setText("派件中");
                                            break;
                                        case 5:
                                            status_tv.setText("待取件");
                                            break;
                                        case 6:
                                            status_tv.setText("已签收");
                                            break;
                                    }
                                } else {
                                    to_logistics_rl.setVisibility(View.GONE);
                                }
                            }
                            break;
                        //待评价
                        case 3:
                            // Status 3 does not set consignee_tv, phone_tv or address_info_tv. The
                            // already_ fields filled at the end of this handler carry the address
                            // for every status.
                            wait_shipments_ll.setVisibility(View.GONE);
                            cancel_tv.setVisibility(View.GONE);
                            already_shipments_ll.setVisibility(View.VISIBLE);
                            bottom_right_tv.setText("立即评价");
                            bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                            //设置可点击
                            bottom_right_tv.setEnabled(true);

                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setText("待评价");
                            if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                    case 1:
                                        status_tv.setText("已发货");
                                        break;
                                    case 2:
                                        status_tv.setText("已揽件");
                                        break;
                                    case 3:
                                        status_tv.setText("运输中");
                                        break;
                                    case 4:
                                        status_tv.setText("派件中");
                                        break;
                                    case 5:
                                        status_tv.setText("待取件");
                                        break;
                                    case 6:
                                        status_tv.setText("已签收");
                                        break;
                                }
                                to_logistics_rl.setVisibility(View.VISIBLE);
                                wait_shipments_ll.setVisibility(View.GONE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                            } else {
                                to_logistics_rl.setVisibility(View.GONE);
                            }

                            break;
                        //已完成
                        case 4:
                            // Status 4 turns the button into a delete action with its own text
                            // color and background. Statuses 5 and 6 set the same color; no other
                            // branch sets a text color.
                            wait_shipments_ll.setVisibility(View.GONE);
                            cancel_tv.setVisibility(View.GONE);
                            already_shipments_ll.setVisibility(View.VISIBLE);
                            bottom_right_tv.setText("删除订单");
                            bottom_right_tv.setTextColor(ContextCompat.getColor(mContent, R.color.content_text3));
                            bottom_right_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.shape_send_code));
                            //设置可点击
                            bottom_right_tv.setEnabled(true);

                            if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                    case 1:
                                        status_tv.setText("已发货");
                                        break;
                                    case 2:
                                        status_tv.setText("已揽件");
                                        break;
                                    case 3:
                                        status_tv.setText("运输中");
                                        break;
                                    case 4:
                                        status_tv.setText("派件中");
                                        break;
                                    case 5:
                                        status_tv.setText("待取件");
                                        break;
                                    case 6:
                                        status_tv.setText("已签收");
                                        break;
                                }
                                to_logistics_rl.setVisibility(View.VISIBLE);
                                wait_shipments_ll.setVisibility(View.GONE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                            } else {
                                to_logistics_rl.setVisibility(View.GONE);
                            }
                            right_tv.setVisibility(View.VISIBLE);

                            // refund 0 shows completed, 1 in progress, 2 and 6 refunded, and 3
                            // refused. Any other value keeps the previous right_tv text.
                            switch (mShoppingOrdeDetail.getRefund()) {
                                case 0:
                                    right_tv.setText("已完成");
                                    break;
                                case 1:
                                    right_tv.setText("退款中");
                                    break;
                                case 2:
                                    right_tv.setText("已退款");
                                    break;
                                case 3:
                                    right_tv.setText("拒绝退款");
                                    break;
                                case 6:
                                    right_tv.setText("已退款");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        //已关闭
                        case 5:
                            wait_shipments_ll.setVisibility(View.GONE);
                            cancel_tv.setVisibility(View.GONE);
                            already_shipments_ll.setVisibility(View.VISIBLE);
                            bottom_right_tv.setText("删除订单");
                            bottom_right_tv.setTextColor(ContextCompat.getColor(mContent, R.color.content_text3));
                            bottom_right_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.shape_send_code));
                            //设置可点击
                            bottom_right_tv.setEnabled(true);

                            // The in-progress label is written first, so a refund value outside
                            // the switch, such as 4, still shows it. Unlike status 4, refund 0
                            // maps to the in-progress label here as well.
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setText("退款中");
                            switch (mShoppingOrdeDetail.getRefund()) {
                                case 0:
                                    right_tv.setText("退款中");
                                    break;
                                case 1:
                                    right_tv.setText("退款中");
                                    break;
                                case 2:
                                    right_tv.setText("已退款");
                                    break;
                                case 3:
                                    right_tv.setText("拒绝退款");
                                    break;
                                case 6:
                                    right_tv.setText("已退款");
                                    break;
                                default:
                                    break;
                            }
                            if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                    case 1:
                                        status_tv.setText("已发货");
                                        break;
                                    case 2:
                                        status_tv.setText("已揽件");
                                        break;
                                    case 3:
                                        status_tv.setText("运输中");
                                        break;
                                    case 4:
                                        status_tv.setText("派件中");
                                        break;
                                    case 5:
                                        status_tv.setText("待取件");
                                        break;
                                    case 6:
                                        status_tv.setText("已签收");
                                        break;
                                }
                                to_logistics_rl.setVisibility(View.VISIBLE);
                                wait_shipments_ll.setVisibility(View.GONE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                            } else {
                                to_logistics_rl.setVisibility(View.GONE);
                            }
                            break;

                        //已取消
                        case 6:
                            // Status 6 hides the logistics row up front, and shows it again only
                            // if an entry exists.
                            to_logistics_rl.setVisibility(View.GONE);
                            wait_shipments_ll.setVisibility(View.GONE);
                            cancel_tv.setVisibility(View.GONE);
                            already_shipments_ll.setVisibility(View.VISIBLE);
                            bottom_right_tv.setText("删除订单");
                            bottom_right_tv.setTextColor(ContextCompat.getColor(mContent, R.color.content_text3));
                            bottom_right_tv.setBackground(ContextCompat.getDrawable(mContent, R.drawable.shape_send_code));
                            //设置可点击
                            bottom_right_tv.setEnabled(true);

                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setText("已取消");
                            if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                    case 1:
                                        status_tv.setText("已发货");
                                        break;
                                    case 2:
                                        status_tv.setText("已揽件");
                                        break;
                                    case 3:
                                        status_tv.setText("运输中");
                                        break;
                                    case 4:
                                        status_tv.setText("派件中");
                                        break;
                                    case 5:
                                        status_tv.setText("待取件");
                                        break;
                                    case 6:
                                        status_tv.setText("已签收");
                                        break;
                                }
                                to_logistics_rl.setVisibility(View.VISIBLE);
                                wait_shipments_ll.setVisibility(View.GONE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                            } else {
                                to_logistics_rl.setVisibility(View.GONE);
                            }
                            break;
                        // Status 7 is shown like a shipped order with a pending refund: the
                        // address is filled in, the label reads refund in progress and the button
                        // is disabled. Unlike that branch, the logistics row is shown when an
                        // entry exists, and wait_shipments_ll is left untouched when there is
                        // none.
                        case 7:
                            order_status_tv.setText("您的订单正在处理...");
                            consignee_tv.setText(mShoppingOrdeDetail.getConsignee());
                            phone_tv.setText(mShoppingOrdeDetail.getPhone());
                            address_info_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                            bottom_right_tv.setText("申请退款");
                            cancel_tv.setVisibility(View.GONE);
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setText("退款中");
                            if (mShoppingOrdeDetail.getNew_logistics() != null) {
                                logistics_content_tv.setText(mShoppingOrdeDetail.getNew_logistics().getContext());
                                logistics_time_tv.setText(mShoppingOrdeDetail.getNew_logistics().getFtime());
                                wait_shipments_ll.setVisibility(View.GONE);
                                cancel_tv.setVisibility(View.GONE);
                                already_shipments_ll.setVisibility(View.VISIBLE);
                                switch (mShoppingOrdeDetail.getNew_logistics().getState()) {
                                    case 1:
                                        status_tv.setText("已发货");
                                        break;
                                    case 2:
                                        status_tv.setText("已揽件");
                                        break;
                                    case 3:
                                        status_tv.setText("运输中");
                                        break;
                                    case 4:
                                        status_tv.setText("派件中");
                                        break;
                                    case 5:
                                        status_tv.setText("待取件");
                                        break;
                                    case 6:
                                        status_tv.setText("已签收");
                                        break;
                                }
                                to_logistics_rl.setVisibility(View.VISIBLE);
                            } else {
                                to_logistics_rl.setVisibility(View.GONE);
                            }

                            bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_bg);
                            //设置不可点击
                            bottom_right_tv.setEnabled(false);
                            break;
                    }
                    // The amount lines run for every status. total_amount and amount have to parse
                    // as numbers, and the coupon line is their difference. For example, total
                    // "100.00" and amount "85.50" give 14.5, which doubleToString formats after
                    // "-¥ ".
                    order_total_money_tv.setText("¥" + mShoppingOrdeDetail.getTotal_amount());
                    coupon_money_tv.setText("-¥ " + doubleToString(Double.parseDouble(mShoppingOrdeDetail.getTotal_amount()) - Double.parseDouble(mShoppingOrdeDetail.getAmount())));
                    actual_money_tv.setText("¥" + mShoppingOrdeDetail.getAmount());

                    //支付方式
                    switch (mShoppingOrdeDetail.getPay_type()) {
                        case 0:
                            pay_type_tv.setText("无");
                            break;
                        case 1:
                            pay_type_tv.setText("一卡通");
                            break;
                        case 2:
                            pay_type_tv.setText("支付宝");
                            break;
                        case 3:
                            pay_type_tv.setText("微信");
                            break;
                        case 4:
                            pay_type_tv.setText("银联");
                            break;
                        case 5:
                            pay_type_tv.setText("积分");
                            break;
                        case 8:
                            pay_type_tv.setText("微信");
                            break;
                    }


                    already_name_tv.setText(mShoppingOrdeDetail.getConsignee());
                    already_phone_tv.setText(mShoppingOrdeDetail.getPhone());
                    already_addressInfo_tv.setText("收货地址:" + mShoppingOrdeDetail.getAddress_info());
                    merchant_name_tv.setText(mShoppingOrdeDetail.getMerchant_name());
                    // no_delivery_required 1 takes precedence over everything else. Otherwise an
                    // empty or null pick_up_address means courier delivery, and a non-empty one
                    // changes the label to the pick-up address and shows it.
                    if (mShoppingOrdeDetail.getNo_delivery_required() == 1) {
                        tv_peisong.setText("配送方式:");
                        tv_delivery_method.setText("无需配送");
                    } else {

                        if (TextUtils.isEmpty(mShoppingOrdeDetail.getPick_up_address())) {
                            tv_peisong.setText("配送方式:");
                            tv_delivery_method.setText("快递配送");
                        } else {
                            tv_peisong.setText("自提地址:");
                            tv_delivery_method.setText(mShoppingOrdeDetail.getPick_up_address());
                        }
                    }

                    goods_amount_tv.setText(mShoppingOrdeDetail.getGoods_amount());
                    postage_tv.setText(mShoppingOrdeDetail.getPostage());
                    total_amount_tv.setText(mShoppingOrdeDetail.getTotal_amount());
                    order_sn_tv.setText("订单编号:" + mShoppingOrdeDetail.getOrder_sn());
                    // The created time is in seconds. Multiplying by 1000L gives milliseconds in
                    // long arithmetic; for example, 1,600,000,000 becomes 1,600,000,000,000, which
                    // would not fit in an int.
                    created_time_tv.setText("下单时间: " + TimeUtil.getDateTimeFromMillisecond(mShoppingOrdeDetail.getCreated_time() * 1000L));
                    // The contents are replaced rather than the list itself, so the adapter keeps
                    // pointing at the current goods when it is notified.
                    goodsItems.clear();
                    goodsItems.addAll(mShoppingOrdeDetail.getGoods_info());
                    adapter.notifyDataSetChanged();
                    break;
                // 申请退款
                case 247:
                    // Updates only the label and disables the button. The order is not reloaded,
                    // so the other views keep the previous detail until the next refresh.
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setText("退款中");
                    bottom_right_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_bg);
                    //设置不可点击
                    bottom_right_tv.setEnabled(false);
                    break;
                // 删除订单
                case 271:
                    // Posts an empty payload under the ORDER_REFRESH tag, so subscribers to that
                    // tag hear of the deletion before this page closes.
                    EventBus.getDefault().post("", "ORDER_REFRESH");
                    ToastUtils.showMsg(string.getMsg());
                    finish();
                    break;
                // 客服信息
                case 2010:
                    // The list is cleared and refilled from the Gson parse. The TypeToken carries
                    // the generic List<CustomBean> type, which a plain class literal would lose.
                    // customMsg is saved even on success because the consult click uses it as its
                    // fallback text.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List list = (List) NBSGsonInstrumentation.fromJson(gson, string.getData(), listType);
                    customBeanList.addAll(list);
                    customMsg = string.getMsg();
                    break;
                // 取消订单
                case 270:
                    // A cancelled order is requested again rather than closed, so the page
                    // re-renders with the new status.
                    EventBus.getDefault().post("", "ORDER_REFRESH");
                    ToastUtils.showMsg(string.getMsg());
                    initData();
                    break;
            }
        } else {
            // Code 303 opens OtherLoginActivity and closes this page. The message toast after it
            // still runs, for 303 and for every other code that is not 200.
            if (string.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(string.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Marks load-more finished, though setListener already turns it off, and ends the
        // pull-to-refresh animation as a success.
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press before normal handling. The return value is the base class's own.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end instrumentation calls bracket super, so the restart work falls inside
        // the measured span; onResume follows the same pattern.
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
        // Start and stop are reported to NBSApplicationStateMonitor before super runs.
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
