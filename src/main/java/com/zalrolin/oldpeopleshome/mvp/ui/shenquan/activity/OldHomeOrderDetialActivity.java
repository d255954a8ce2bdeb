/*
 * Shows the details of one room order, loaded through a GetOrderInfoContract presenter, and lets
 * the user cancel, request a refund, pay, rate the stay, open a map or the institution page, and
 * start a phone call. initViews binds the views, creates the presenter, reads order_sn from the
 * intent and calls initData. A pull-down refresh calls initData again. Presenter replies arrive in
 * Success, keyed by poskey. 212 stores the parsed OrderInfoDetail in the orderInfoDetail field and
 * redraws through setViewData. 272 and 213 restyle the screen after a cancel or a refund request.
 * The click handlers and dialogs read orderInfoDetail, so most actions rely on an earlier
 * successful load.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.GetOrderInfoContract;
import com.zalrolin.oldpeopleshome.mvp.presen.GetOrderInfoPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OrderDetailPersonListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.text.SimpleDateFormat;

public class OldHomeOrderDetialActivity extends BaseActivity<GetOrderInfoContract.Presenter> implements GetOrderInfoContract.View {

    /**
     * Request code passed to ActivityCompat.requestPermissions when asking for CALL_PHONE.
     */
    private static final int REQUEST_CALL_PHONE = 100;
    int ORDER_TYPE;//1,退款中，2.退款完成
    /**
     * These constants are final and have constant initializers, so they count as constant
     * expressions and can serve as case labels in the refund switches of setViewData. Dropping
     * final would stop those switches from compiling.
     */
    private final int ORDER_TYPE_REFUNDING = 1;
    private final int ORDER_TYPE_REFUND_FINISH = 2;

    TextView title_tv;
    TextView right_tv;
    RelativeLayout code_rl;
    TextView room_price_tv;
    TextView person_name_tv;
    TextView person_IDnumber_tv;
    LinearLayout one_person_list_ll;
    MyListView person_list_lv;
    LinearLayout person_list_ll;
    TextView person_age_tv;
    TextView person_count_tv;
    TextView code_tv;
    TextView code_content_tv;
    TextView orderType_tv;
    ImageView img_iv;
    TextView hos_name_tv;
    TextView room_type_tv;
    TextView check_in_date_tv;
    TextView check_out_date_tv;
    TextView order_user;
    TextView phone_tv;
    TextView relation_tv;
    TextView order_number;
    TextView creat_time;
    TextView actual_money_tv;
    /**
     * Order key taken from the intent's order_sn extra. It is sent with getOrderInfo,
     * userCancelOrder and refundRoom, and is null if the launching intent did not supply it.
     */
    String order_sn;

    /**
     * Toggling this checkbox swaps between the single-person summary and the full passenger list;
     * see setListener.
     */
    CheckBox more_person;
    TextView person_count_tv1;

    TextView pop_price_tv;
    TextView pop_room_type_tv;
    TextView pop_room_type_money_tv;

    TextView total_money_tv;
    TextView order_total_money_tv;
    TextView card_money_tv;
    TextView coupon_money_tv;
    TextView pay_type_tv;
    TextView bottom_payType_tv;
    TextView bottom_money_tv;
    LinearLayout wait_pay_ll;
    TextView surplus_time_tv;
    RelativeLayout pay_money_rl;
    LinearLayout is_retuenFinish_ll;
    TextView retuen_money_tv;
    TextView retuen_money_time_tv;

    /**
     * Pull-to-refresh container. Its spinner is stopped only in finishLoad.
     */
    SwipyRefreshLayout swipe_container;
    TextView pop_insurance_price_count_tv;
    TextView insurance_count_tv;
    TextView insurance_count_price_tv;
    TextView comment_tv;
    LinearLayout is_retuen_tv;

    /**
     * Tracing starts before super.onCreate so that the work done inside the superclass's creation
     * is included in the measured span.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because inject searches this content
        // view for every required id.
        setContentView(R.layout.activity_old_home_order_detial);
        ButterKnife.inject(this);
        // The constructed presenter is not kept here. Within this class, mPresenter is assigned
        // only in setPresenter.
        new GetOrderInfoPresenter(this);
        title_tv.setText("订单详情");
        right_tv.setText("退订");
        right_tv.setVisibility(View.VISIBLE);
        // order_sn has to be read before the initData call at the end of this method, which sends
        // it to the presenter.
        order_sn = getIntent().getStringExtra("order_sn");
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        // Only a pull from the top reloads the order. A pull in any other direction calls nothing
        // here, so nothing in this class stops that spinner.
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    initData();
                }
            }
        });
        initData();
    }

    /**
     * Asks the presenter for the order only when a network is connected. When offline it shows a
     * check-your-connection toast and makes no request, so finishLoad is never triggered by this
     * call.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getOrderInfo(this, order_sn);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Dispatches the clicks bound in the view injector by view id. The map, comment, institution
     * and pay cases read orderInfoDetail without checking it. The right_tv case opens the refund
     * notice only once the order has loaded.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.to_mapview_iv:
               // Passes the order's coordinates and hospice id to the map screen.
               startActivity(new Intent(this,OldHomeMerchantBaiDuMapActivity.class)
               .putExtra("longitude",orderInfoDetail.getLongitude())
               .putExtra("latitude",orderInfoDetail.getLatitude())
               .putExtra("hospice_id",orderInfoDetail.getHospice_id()));
                break;
            case R.id.cancle_room_order_tv:
                openDeleteDialog();
                break;
            // Flipping the checkbox also fires its OnCheckedChangeListener from setListener, which
            // swaps the visible passenger views.
            case R.id.person_list_ll:
                if (more_person.isChecked()) {
                    more_person.setChecked(false);
                } else {
                    more_person.setChecked(true);
                }
                break;
            case R.id.right_tv:
                if (orderInfoDetail != null) {
                    openOrderNoticeDialog();
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.comment_tv:
                // Started with request code 3. When the rating screen returns result code 3,
                // onActivityResult reloads the order so the rating button shows its new state. The
                // room order id is turned into a String by concatenating it with an empty string.
                startActivityForResult(new Intent(this, CommentActivity.class)
                        .putExtra("hospice_id", orderInfoDetail.getHospice_id())
                        .putExtra("order_sn", orderInfoDetail.getRoom_order_id() + ""), 3);
                break;
            case R.id.to_hos_rl:
                startActivity(new Intent(this, OrgDetailActivity.class)
                        .putExtra("hospice_id", orderInfoDetail.getHospice_id()));
                break;
            case R.id.call_phone_iv:
                openCallPhoneDialog();
                break;
            case R.id.pay_money_tv:
                // Opens payment with request code 3 and hands over the whole OrderInfoDetail. The
                // putExtra overload used here requires that type to be Serializable or Parcelable.
                // A result code of 3 triggers a reload.
                startActivityForResult(new Intent(this, NewPayOrderActivity.class).putExtra("payOrderType", 2)
                        .putExtra("order_sn", orderInfoDetail.getOrder_number())
                        .putExtra("personCount", orderInfoDetail.getPeople_number())
                        .putExtra("daysOffset", orderInfoDetail.getDays())
                        .putExtra("isOrderInfoDetail", true)
                        .putExtra("OrderInfoDetail", orderInfoDetail), 3);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private Dialog dialog_delete_tip;

    /**
     * Asks for confirmation before cancelling, and a confirm leads to userCancelOrder. If a dialog
     * already exists but is currently showing, the reuse check fails and a new dialog is built,
     * replacing the reference held in the field.
     */
    private void openDeleteDialog() {
        // Reuse a hidden dialog; otherwise build a fresh one
        if (dialog_delete_tip != null && !dialog_delete_tip.isShowing()) {
            dialog_delete_tip.show();
            return;
        }
        dialog_delete_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        content_tv.setText("确认要取消该订单?");
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The dialog is dismissed first and then the cancel request is sent. Its reply comes back
        // through Success with poskey 272.
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_tip.dismiss();
                userCancelOrder();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_delete_tip.setContentView(view);
        dialog_delete_tip.show();
    }

    /**
     * Sends the cancel request for order_sn only when a network is connected. Otherwise it shows
     * the same connection toast as initData.
     */
    private void userCancelOrder() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.userCancelOrder(this, order_sn);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Handles every presenter reply. data is parsed as a ResultString, and only errcode 200
     * reaches the poskey switch. A poskey with no case is ignored. For any other errcode the
     * server message is toasted. Errcode 303 also opens OtherLoginActivity and closes this screen
     * before that toast.
     */
    @Override
    public void Success(String data, int poskey) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (poskey) {
                case 212:
                    // The envelope's data is parsed a second time into OrderInfoDetail. A null
                    // result skips the redraw and leaves the previous screen state as it was.
                    orderInfoDetail = JSON.parseObject(resultString.getData(), OrderInfoDetail.class);
                    if (orderInfoDetail != null)
                        setViewData();
                    break;
                // Reply to userCancelOrder. The screen switches to the cancelled look directly,
                // without reloading, so orderInfoDetail still holds the status from before the
                // cancel.
                case 272:
                    wait_pay_ll.setVisibility(View.GONE);
                    right_tv.setText("已取消");
                    right_tv.setVisibility(View.VISIBLE);
                    code_rl.setVisibility(View.GONE);
                    right_tv.setEnabled(false);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    comment_tv.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
                // Reply to refundRoom. The verification-code area and the labels turn grey, the
                // header shows the refunding label and is disabled, the refund notice row appears,
                // and the server message is toasted.
                case 213:
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    orderType_tv.setText("退款中");
                    right_tv.setText("退款中");
                    code_rl.setVisibility(View.VISIBLE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    right_tv.setEnabled(false);
                    ToastUtils.showMsg(resultString.getMsg());
                    is_retuen_tv.setVisibility(View.VISIBLE);
                    comment_tv.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
            }
        } else {
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    /**
     * Null until the first poskey 212 reply. Each successful reload replaces it, and every later
     * click and dialog reads the latest value.
     */
    private OrderInfoDetail orderInfoDetail;

    /**
     * Redraws the whole screen from orderInfoDetail. It loads the first image, then sets
     * visibility, colours and the header button through the order_status switch, then the rating
     * button, passengers, dates, prices, payment type and insurance. Each status case sets the
     * groups it cares about explicitly, because visibility left by an earlier load persists across
     * refreshes.
     */
    private void setViewData() {
        if (!TextUtils.isEmpty(orderInfoDetail.getHospice_img())) {
            // The image field holds a comma-separated list, and only the first entry is shown. For
            // "a.jpg,b.jpg", Glide loads "a.jpg", with the load_error drawable as the placeholder.
            String imgStrings[] = orderInfoDetail.getHospice_img().split(",");
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.load_error);
            Glide.with(this).load(imgStrings[0]).apply(options).into(img_iv);
        }
        // A status value with no case here changes none of the views in this switch, so it keeps
        // whatever the layout or an earlier load set.
        switch (orderInfoDetail.getOrder_status()) {
            case 0:
                is_retuenFinish_ll.setVisibility(View.GONE);
                // Status 0: the payment area is shown and the header button, verification code and
                // rating button are hidden.
                right_tv.setVisibility(View.GONE);
                right_tv.setEnabled(false);
                code_rl.setVisibility(View.GONE);
                pay_money_rl.setVisibility(View.VISIBLE);
                comment_tv.setVisibility(View.GONE);
                // When overtime is 1, this block overrides the unpaid layout just set. The payment
                // area is hidden and a disabled, grey timed-out label is shown instead.
                if (orderInfoDetail.getOvertime() == 1) {
                    wait_pay_ll.setVisibility(View.GONE);
                    right_tv.setText("已超时");
                    right_tv.setVisibility(View.VISIBLE);
                    code_rl.setVisibility(View.GONE);
                    right_tv.setEnabled(false);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    comment_tv.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                }

                break;
            // Status -1 shows the disabled cancelled label. pay_money_rl is not touched in this
            // case.
            case -1:
                wait_pay_ll.setVisibility(View.GONE);
                right_tv.setText("已取消");
                right_tv.setVisibility(View.VISIBLE);
                code_rl.setVisibility(View.GONE);
                right_tv.setEnabled(false);
                is_retuenFinish_ll.setVisibility(View.GONE);
                right_tv.setTextColor(getResources().getColor(R.color.time));
                comment_tv.setVisibility(View.GONE);
                break;
            // Status 2 first sets the checked-in base layout. The refund switch below then
            // overrides parts of it, and a refund value other than 1, 2 or 3 keeps the base
            // layout.
            case 2:
                wait_pay_ll.setVisibility(View.GONE);
                orderType_tv.setText("已入住");
                comment_tv.setVisibility(View.VISIBLE);
                pay_money_rl.setVisibility(View.GONE);
                code_rl.setVisibility(View.VISIBLE);
                is_retuenFinish_ll.setVisibility(View.GONE);
                is_retuen_tv.setVisibility(View.GONE);
                // The refund button in the header is offered only when card_money is 0. Otherwise
                // the header stays visible but is blank and disabled.
                if (orderInfoDetail.getCard_money() == 0) {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(true);
                    right_tv.setText("退订");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(false);
                    right_tv.setText("");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                }
                switch (orderInfoDetail.getRefund()) {
                    case ORDER_TYPE_REFUNDING:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setVisibility(View.VISIBLE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        right_tv.setTextColor(getResources().getColor(R.color.time));
                        orderType_tv.setText("退款中");
                        right_tv.setText("退款中");
                        is_retuen_tv.setVisibility(View.VISIBLE);
                        comment_tv.setVisibility(View.GONE);
                        is_retuenFinish_ll.setVisibility(View.GONE);
                        right_tv.setEnabled(false);
                        break;
                    // Refund finished: the verification area is hidden and the refund amount and
                    // time row is shown.
                    case ORDER_TYPE_REFUND_FINISH:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setText("已退款");
                        right_tv.setText("已退款");
                        code_rl.setVisibility(View.GONE);
                        is_retuenFinish_ll.setVisibility(View.VISIBLE);
                        retuen_money_tv.setText("退款金额: ¥" + orderInfoDetail.getRefund_money());
                        // confirm_time is multiplied by 1000 to get milliseconds, which
                        // SimpleDateFormat formats in the device's default time zone. For example,
                        // 1500000000 becomes 1500000000000 ms before formatting.
                        long currentTime = orderInfoDetail.getConfirm_time() * 1000L;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String createdTimeStrings = sdf.format(currentTime);
                        retuen_money_time_tv.setText("退款时间:" + createdTimeStrings);
                        is_retuenFinish_ll.setVisibility(View.VISIBLE);
                        right_tv.setTextColor(getResources().getColor(R.color.time));
                        right_tv.setEnabled(false);
                        is_retuen_tv.setVisibility(View.GONE);
                        comment_tv.setVisibility(View.GONE);
                        break;
                    // Refund value 3 restores the yellow styling and the normal verification
                    // background, so a refund state from an earlier load is cleared on refresh.
                    case 3:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                        code_tv.setTextColor(getResources().getColor(R.color.yellow));
                        code_content_tv.setTextColor(getResources().getColor(R.color.yellow));
                        orderType_tv.setTextColor(getResources().getColor(R.color.yellow));
                        is_retuen_tv.setVisibility(View.GONE);
                        if (orderInfoDetail.getCard_money() == 0) {
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setEnabled(true);
                            right_tv.setText("退订");
                            right_tv.setTextColor(getResources().getColor(R.color.yellow));
                        } else {
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setEnabled(false);
                            right_tv.setText("");
                            right_tv.setTextColor(getResources().getColor(R.color.yellow));
                        }
                        comment_tv.setVisibility(View.VISIBLE);
                        pay_money_rl.setVisibility(View.GONE);
                        code_rl.setVisibility(View.VISIBLE);
                        is_retuenFinish_ll.setVisibility(View.GONE);
                        break;
                }
                break;
            // Status 1 mirrors status 2, including the same nested refund switch, but labels the
            // order as not yet checked in.
            case 1:
                wait_pay_ll.setVisibility(View.GONE);
                orderType_tv.setText("未入住");
                comment_tv.setVisibility(View.VISIBLE);
                pay_money_rl.setVisibility(View.GONE);
                code_rl.setVisibility(View.VISIBLE);
                is_retuenFinish_ll.setVisibility(View.GONE);
                is_retuen_tv.setVisibility(View.GONE);
                if (orderInfoDetail.getCard_money() == 0) {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(true);
                    right_tv.setText("退订");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(false);
                    right_tv.setText("");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                }
                switch (orderInfoDetail.getRefund()) {
                    case ORDER_TYPE_REFUNDING:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                        code_rl.setVisibility(View.VISIBLE);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        right_tv.setTextColor(getResources().getColor(R.color.time));
                        orderType_tv.setText("退款中");
                        right_tv.setText("退款中");
                        right_tv.setEnabled(false);
                        is_retuen_tv.setVisibility(View.VISIBLE);
                        comment_tv.setVisibility(View.GONE);
                        break;
                    case ORDER_TYPE_REFUND_FINISH:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setText("已退款");
                        is_retuenFinish_ll.setVisibility(View.VISIBLE);
                        retuen_money_tv.setText("退款金额: ¥" + orderInfoDetail.getRefund_money());
                        long currentTime = orderInfoDetail.getConfirm_time() * 1000L;
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String createdTimeStrings = sdf.format(currentTime);
                        retuen_money_time_tv.setText("退款时间:" + createdTimeStrings);
                        right_tv.setText("已退款");
                        code_rl.setVisibility(View.GONE);
                        right_tv.setTextColor(getResources().getColor(R.color.time));
                        right_tv.setEnabled(false);
                        is_retuenFinish_ll.setVisibility(View.VISIBLE);
                        is_retuen_tv.setVisibility(View.GONE);
                        comment_tv.setVisibility(View.GONE);
                        break;
                    case 3:
                        wait_pay_ll.setVisibility(View.GONE);
                        code_rl.setVisibility(View.VISIBLE);
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                        code_tv.setTextColor(getResources().getColor(R.color.yellow));
                        code_content_tv.setTextColor(getResources().getColor(R.color.yellow));
                        orderType_tv.setTextColor(getResources().getColor(R.color.yellow));
                        is_retuen_tv.setVisibility(View.GONE);
                        if (orderInfoDetail.getCard_money() == 0) {
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setEnabled(true);
                            right_tv.setText("退订");
                            right_tv.setTextColor(getResources().getColor(R.color.yellow));
                        } else {
                            right_tv.setVisibility(View.VISIBLE);
                            right_tv.setEnabled(false);
                            right_tv.setText("");
                            right_tv.setTextColor(getResources().getColor(R.color.yellow));
                        }
                        comment_tv.setVisibility(View.VISIBLE);
                        pay_money_rl.setVisibility(View.GONE);
                        code_rl.setVisibility(View.VISIBLE);
                        is_retuenFinish_ll.setVisibility(View.GONE);
                        break;
                }
                break;
            // Status 3 produces the same look as a refund value of 1: grey code area, disabled
            // refunding label and the refund notice row.
            case 3:
                wait_pay_ll.setVisibility(View.GONE);
                code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                right_tv.setTextColor(getResources().getColor(R.color.time));
                orderType_tv.setText("退款中");
                code_rl.setVisibility(View.VISIBLE);
                right_tv.setText("退款中");
                is_retuenFinish_ll.setVisibility(View.GONE);
                right_tv.setEnabled(false);
                is_retuen_tv.setVisibility(View.VISIBLE);
                comment_tv.setVisibility(View.GONE);
                break;
            // Status 4 produces the same look as a refund value of 2, with the refund amount and
            // the time taken from confirm_time.
            case 4:
                wait_pay_ll.setVisibility(View.GONE);
                code_rl.setVisibility(View.GONE);
                code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                orderType_tv.setText("已退款");
                right_tv.setText("已退款");
                is_retuenFinish_ll.setVisibility(View.VISIBLE);
                retuen_money_tv.setText("退款金额: ¥" + orderInfoDetail.getRefund_money());
                long currentTime = orderInfoDetail.getConfirm_time() * 1000L;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String createdTimeStrings = sdf.format(currentTime);
                retuen_money_time_tv.setText("退款时间:" + createdTimeStrings);
                right_tv.setTextColor(getResources().getColor(R.color.time));
                right_tv.setEnabled(false);
                is_retuenFinish_ll.setVisibility(View.VISIBLE);
                is_retuen_tv.setVisibility(View.GONE);
                comment_tv.setVisibility(View.GONE);
                break;
            // Status 5 uses the active yellow styling with the rating button. The header follows
            // the same card_money rule as statuses 1 and 2.
            case 5:
                wait_pay_ll.setVisibility(View.GONE);
                comment_tv.setVisibility(View.VISIBLE);
                pay_money_rl.setVisibility(View.GONE);
                code_rl.setVisibility(View.VISIBLE);
                code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                code_tv.setTextColor(getResources().getColor(R.color.yellow));
                code_content_tv.setTextColor(getResources().getColor(R.color.yellow));
                orderType_tv.setTextColor(getResources().getColor(R.color.yellow));
                is_retuen_tv.setVisibility(View.GONE);
                if (orderInfoDetail.getCard_money() == 0) {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(true);
                    right_tv.setText("退订");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(false);
                    right_tv.setText("");
                    right_tv.setTextColor(getResources().getColor(R.color.yellow));
                }
                break;
            // Status 6 shows a disabled completed label over a grey code area and keeps the rating
            // button visible.
            case 6:
                wait_pay_ll.setVisibility(View.GONE);
                code_rl.setVisibility(View.VISIBLE);
                code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                right_tv.setText("已完成");
                right_tv.setTextColor(getResources().getColor(R.color.time));
                right_tv.setEnabled(false);
                is_retuen_tv.setVisibility(View.GONE);
                comment_tv.setVisibility(View.VISIBLE);
                break;
        }

        // Status 0 is skipped because the rating button is hidden in that state. For all other
        // statuses, is_evaluate decides between the disabled rated look and the enabled rate-now
        // look.
        if (orderInfoDetail.getOrder_status() != 0) {
            if (orderInfoDetail.isIs_evaluate()) {
                comment_tv.setText("已评价");
                comment_tv.setEnabled(false);
                comment_tv.setBackgroundResource(R.color.yellow_no);
            } else {
                comment_tv.setText("立即评价");
                comment_tv.setEnabled(true);
                comment_tv.setBackgroundResource(R.color.yellow);
            }
        }
        // getRoom_user must be non-null here. With 0 or 1 users, the expander row is hidden, and
        // with 0 the name fields keep their earlier text. With 3 or more, the first user is shown
        // and, for 3, the prompt reads "已选择【3】人，展开剩余2人信息" while the adapter receives all 3.
        if (orderInfoDetail.getRoom_user().size() < 2) {
            if (orderInfoDetail.getRoom_user().size() > 0) {
                person_name_tv.setText(orderInfoDetail.getRoom_user().get(0).getName());
                person_age_tv.setText("年龄 " + orderInfoDetail.getRoom_user().get(0).getAge());
                person_IDnumber_tv.setText(orderInfoDetail.getRoom_user().get(0).getType() + " " + orderInfoDetail.getRoom_user().get(0).getId_number());
            }
            person_list_ll.setVisibility(View.GONE);
        } else {
            if (orderInfoDetail.getRoom_user().size() > 0) {
                person_name_tv.setText(orderInfoDetail.getRoom_user().get(0).getName());
                person_age_tv.setText("年龄 " + orderInfoDetail.getRoom_user().get(0).getAge());
                person_IDnumber_tv.setText(orderInfoDetail.getRoom_user().get(0).getType() + " " + orderInfoDetail.getRoom_user().get(0).getId_number());
            }
            person_count_tv1.setText("已选择【" + orderInfoDetail.getRoom_user().size() + "】人，展开剩余" + (orderInfoDetail.getRoom_user().size() - 1) + "人信息");
            person_list_ll.setVisibility(View.VISIBLE);
            person_list_lv.setAdapter(new OrderDetailPersonListAdapter(this, orderInfoDetail.getRoom_user()));
        }
        person_count_tv.setText("预订人数:" + orderInfoDetail.getRoom_user().size() + "人");
        hos_name_tv.setText(orderInfoDetail.getHospice_name());
        room_type_tv.setText("房间类型:" + orderInfoDetail.getRoom_type());
        // The 1000L operand makes the product long, so a timestamp in seconds such as 1600000000
        // becomes 1600000000000 ms without overflowing int arithmetic. Check-in and check-out
        // dates show only the day.
        long currentTime = orderInfoDetail.getStart_time() * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String createdTimeStrings = sdf.format(currentTime);
        check_in_date_tv.setText(createdTimeStrings);
        currentTime = orderInfoDetail.getEnd_time() * 1000L;
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        createdTimeStrings = sdf.format(currentTime);
        check_out_date_tv.setText(createdTimeStrings);
        code_content_tv.setText(orderInfoDetail.getVerify_code());
        order_user.setText(orderInfoDetail.getOrder_user());
        phone_tv.setText("电话 " + orderInfoDetail.getOrder_mobile());
        relation_tv.setText(orderInfoDetail.getRelation());
        order_number.setText(orderInfoDetail.getOrder_number());
        actual_money_tv.setText("¥" + orderInfoDetail.getActual_money());
        currentTime = orderInfoDetail.getCreated_time() * 1000L;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        createdTimeStrings = sdf.format(currentTime);
        creat_time.setText(createdTimeStrings);
        // Builds the price-popup line from the room type, head count and days. For example, type
        // "A" with 2 users over 3 days gives "A(2人/3天)".
        pop_room_type_tv.setText(orderInfoDetail.getRoom_type() + "(" + orderInfoDetail.getRoom_user().size() + "人/" + orderInfoDetail.getDays() + "天)");
        pop_room_type_money_tv.setText("¥" + orderInfoDetail.getRoom_price());
        total_money_tv.setText(orderInfoDetail.getTotal_money());
        pop_price_tv.setText("¥" + orderInfoDetail.getRoom_total_price());
        room_price_tv.setText(orderInfoDetail.getRoom_total_price());
        order_total_money_tv.setText("¥ " + orderInfoDetail.getTotal_money());
        // Card deduction is card_money times card_days, rounded to 2 decimals. For example, 50 × 3
        // shows as "-¥ 150".
        card_money_tv.setText("-¥ " + Utils.round(orderInfoDetail.getCard_money() * orderInfoDetail.getCard_days(), 2));
        // The coupon amount is derived, not read: total minus actual minus the card deduction,
        // formatted by doubleToString. For example, "500" − "320" − 50×3 = 30. parseDouble throws
        // if either money string is null or not numeric.
        coupon_money_tv.setText("-¥ " + doubleToString(Double.parseDouble(orderInfoDetail.getTotal_money()) - Double.parseDouble(orderInfoDetail.getActual_money()) - orderInfoDetail.getCard_money() * orderInfoDetail.getCard_days()));
        // Maps pay_type to the payment label and to the matching refund-account label. Codes 3 and
        // 8 both show the same label, and any unlisted code leaves both texts as they were.
        switch (orderInfoDetail.getPay_type()) {
            case 0:
                pay_type_tv.setText("无");
                bottom_payType_tv.setText("退还账户:无");
                break;
            case 1:
                pay_type_tv.setText("一卡通");
                bottom_payType_tv.setText("退还账户:一卡通");
                break;
            case 2:
                pay_type_tv.setText("支付宝");
                bottom_payType_tv.setText("退还账户:支付宝");
                break;
            case 3:
                pay_type_tv.setText("微信");
                bottom_payType_tv.setText("退还账户:微信");
                break;
            case 4:
                pay_type_tv.setText("银联");
                bottom_payType_tv.setText("退还账户:银联");
                break;
            case 5:
                pay_type_tv.setText("积分");
                bottom_payType_tv.setText("退还账户:积分");
                break;
            case 8:
                pay_type_tv.setText("微信");
                bottom_payType_tv.setText("退还账户:微信");
                break;
        }
        bottom_money_tv.setText("¥ " + orderInfoDetail.getActual_money());

        pop_insurance_price_count_tv.setText("¥" + orderInfoDetail.getInsurance());
        insurance_count_tv.setText(orderInfoDetail.getInsurance_name() + "(" + orderInfoDetail.getRoom_user().size() + "人)");
        // Per-person insurance is the insurance string parsed as a double, divided by
        // people_number, and rounded to 2 decimals. For example, "90" for 3 people shows "¥30.0"
        // or similar, depending on how Utils.round renders the value.
        insurance_count_price_tv.setText("¥" + Utils.round(Double.parseDouble(orderInfoDetail.getInsurance()) / orderInfoDetail.getPeople_number(), 2));
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops the pull-to-refresh spinner, which is the only place in this class that does so.
        swipe_container.setRefreshing(false);
    }

    @Override
    protected void setListener() {
        // This listener also runs when onClick on person_list_ll calls setChecked. Checked shows
        // the full list and hides the single-person block, and unchecked does the reverse.
        more_person.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    one_person_list_ll.setVisibility(View.GONE);
                    person_list_lv.setVisibility(View.VISIBLE);
                } else {
                    one_person_list_ll.setVisibility(View.VISIBLE);
                    person_list_lv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void setPresenter(GetOrderInfoContract.Presenter presenter) {
        // The only assignment of mPresenter in this class. initData, userCancelOrder and the
        // refund confirm all call through it.
        mPresenter = presenter;
    }

    private Dialog dialog_order_notice;

    /**
     * Confirms a refund request. The message depends on order_status: 1 and 2 each have their own
     * text, and other statuses keep the layout's default text. A cached dialog keeps the text
     * chosen when it was first built, even if a later reload changes the status.
     */
    private void openOrderNoticeDialog() {
        if (dialog_order_notice != null && !dialog_order_notice.isShowing()) {
            dialog_order_notice.show();
            return;
        }
        dialog_order_notice = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_order_notice_layout, null);
        TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        switch (orderInfoDetail.getOrder_status()) {
            case 1:
                content_tv.setText("未入住，全部金额审核通过后，将原账户退还，是否同意申请退款?");
                break;
            case 2:
                content_tv.setText("已入住，将扣除入住费用，剩余金额审核通过后，将原账户退还，是否同意申请退款?");
                break;
        }
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_order_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sends refundRoom only when online, and its reply comes back through Success with
                // poskey 213. The dialog is dismissed whether or not the request was sent.
                if (NetworkHelper.isNetworkConnected(OldHomeOrderDetialActivity.this)) {
                    mPresenter.refundRoom(OldHomeOrderDetialActivity.this, order_sn);
                } else {
                    ToastUtil.TextToast(OldHomeOrderDetialActivity.this, "请检查网络连接");
                }
                dialog_order_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_order_notice.setContentView(view);
        dialog_order_notice.show();
    }

    private Dialog dialog_call_telephone;


    /**
     * Asks before placing a call, reusing the confirm-dialog layout from the cancel flow with its
     * own text. Confirming goes on to the permission check.
     */
    private void openCallPhoneDialog() {
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
            return;
        }
        dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        content_tv.setText("是否要拨打电话?");
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();
                requestCallPhonePermission();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_call_telephone.setContentView(view);
        dialog_call_telephone.show();
    }

    /**
     * Before Android M, permissions are granted at install time, so callPhone runs at once. From M
     * on, the runtime grant is checked first. If it is missing, a request is made with
     * REQUEST_CALL_PHONE and the method returns without calling.
     */
    private void requestCallPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    private void callPhone() {
    }


    /**
     * Both the rating and payment screens use request code 3, and a result code of 3 from either
     * reloads the order. The pair request 4 with result 3 closes this screen instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 3) {
            initData();
        }
        if (requestCode == 4 && resultCode == 3) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public NBSTraceUnit _nbs_trace;

    /**
     * Reports the key press to the instrumentation, then leaves handling to the superclass, so
     * back-key behaviour is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode ,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The lifecycle overrides that follow wrap each super call in instrumentation begin and end
     * hooks, so the time spent in the framework callback is measured.
     */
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

    /**
     * Start and stop are reported to NBSApplicationStateMonitor by class name, before the super
     * call in each case.
     */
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
