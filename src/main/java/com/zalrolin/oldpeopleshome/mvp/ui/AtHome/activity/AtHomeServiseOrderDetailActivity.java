/*
 * Shows one home-service order and the actions its state allows. initViews binds the views, reads
 * the order number and service type from the intent and asks the presenter for the order; Success
 * parses each reply, and for the order request fills the screen through setDataView, whose status
 * switch decides which buttons and rows are visible. Clicks reach onClick, which either confirms a
 * cancel or refund through openTipDialog or opens the payment, code list or review screen. After a
 * cancel or refund succeeds, and whenever a screen started with request 3 returns, the order is
 * fetched again, so the screen always reflects the server's latest state.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HouseSeverInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.CommentActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;

/**
 * @Description: 上门服务订单详情
 * Loads the order by the order_sn extra (type 262) and offers what its status allows: 0 pay or cancel (274),
 * 1 and 4 (codes left to use) 退订 (263), 5 (done) a review once; the verification codes open MyAtHomeServiseActivity.
 * type_id names the service; callers from the message centre leave it out.
 */
public class AtHomeServiseOrderDetailActivity extends BaseActivity<AtHomeServiseContract.Presenter>
        implements AtHomeServiseContract.View {
    /**
     * Filled by the view injector, which is why these fields are package-visible; they are null
     * after the injector's reset.
     */
    TextView title_tv;
    TextView right_tv;
    TextView servise_name_tv;
    TextView status_tv;
    TextView house_user_name_tv;
    TextView servise_money_tv;
    TextView times_tv;
    TextView address_tv;
    TextView remarks_tv;
    TextView order_number;
    TextView creat_time;
    TextView order_total_money_tv;
    TextView actual_money_tv;
    TextView pay_type_tv;
    RelativeLayout code_rl;
    TextView code_content_tv;
    LinearLayout wait_pay_ll;
    TextView comment_tv;
    LinearLayout is_retuenFinish_ll;
    TextView retuen_money_tv;
    TextView retuen_money_time_tv;

    /**
     * Sent with every request made here (load, refund, cancel) and forwarded to the payment and
     * review screens.
     */
    private String order_sn;
    /**
     * Stays -1 when the extra is absent; it is forwarded unchanged to the payment and review
     * screens.
     */
    private int type_id;
    /**
     * Null until the first successful load and replaced on each reload; the pay, code and review
     * branches of onClick read it.
     */
    private HouseSeverInfo houseSeverInfo;
    /**
     * Holds only the newest dialog, since each openTipDialog call replaces it.
     */
    private Dialog dialog_tip;

    @Override
    protected void initViews() {
        // The layout must be set before inject, and inject must run before any view field is used
        // below.
        setContentView(R.layout.activity_at_home_servise_order_detail);
        ButterKnife.inject(this);
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // initData dereferences it, so it must already be set by the time initData runs.
        new AtHomeServisePresenter(this);
        order_sn = getIntent().getStringExtra("order_sn");
        type_id = getIntent().getIntExtra("type_id", -1);
        title_tv.setText("订单详情");
        // There is no default case: -1 or any other value leaves the service name from the layout.
        switch (type_id) {
            case 1:
                servise_name_tv.setText("一般家庭服务");
                break;
            case 2:
                servise_name_tv.setText("半护理服务");
                break;
            case 3:
                servise_name_tv.setText("全护理服务");
                break;
        }
        initData();
    }

    /**
     * Without a network connection only a toast is shown and nothing is requested, so the screen
     * keeps whatever it showed before. The reply to the request arrives in Success.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.houseSeverInfo(this, order_sn);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void setDataView() {
        // Uses the device's default time zone and locale for both the order time and the refund
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        house_user_name_tv.setText("服务人员:" + houseSeverInfo.getHouse_user_name());
        // Example: price 50, hour 2 and number 4 show "¥50/2小时" here and "x4" on the next line.
        servise_money_tv.setText("¥" + houseSeverInfo.getHouse_sever_price() + "/" + houseSeverInfo.getSever_hour() + "小时");
        times_tv.setText("x" + houseSeverInfo.getSever_number());
        address_tv.setText("服务地址:" + houseSeverInfo.getAddress_info());
        remarks_tv.setText("备注:" + (TextUtils.isEmpty(houseSeverInfo.getRemarks()) ? "无" : houseSeverInfo.getRemarks()));
        order_number.setText("订单编号:" + houseSeverInfo.getOrder_sn());
        // created_time is in seconds.
        creat_time.setText("下单时间:" + sdf.format(houseSeverInfo.getCreated_time() * 1000L));
        order_total_money_tv.setText("¥" + houseSeverInfo.getTotal_price());
        actual_money_tv.setText("¥" + (TextUtils.isEmpty(houseSeverInfo.getActual_money()) ? "0.00" : houseSeverInfo.getActual_money()));
        // Codes 1 to 5 each map to one payment method; any other value, including 0, is shown as
        // unpaid.
        switch (houseSeverInfo.getPay_type()) {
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
            default:
                pay_type_tv.setText("未支付");
                break;
        }
        // Unused codes: "3/4" left of four visits.
        code_content_tv.setText((houseSeverInfo.getSever_number() - houseSeverInfo.getUsed_count()) + "/" + houseSeverInfo.getSever_number());
        // Every optional part is reset to its base state before the status switch, because the
        // same screen is refilled on every reload. Without this, a 退订 button from an earlier load
        // would stay visible after the order had been refunded.
        wait_pay_ll.setVisibility(View.GONE);
        right_tv.setVisibility(View.GONE);
        comment_tv.setVisibility(View.GONE);
        code_rl.setVisibility(View.VISIBLE);
        is_retuenFinish_ll.setVisibility(View.GONE);
        // A status not listed here leaves status_tv with its previous text and shows only the code
        // row.
        switch (houseSeverInfo.getStatus()) {
            case -1:
                status_tv.setText("已取消");
                code_rl.setVisibility(View.GONE);
                break;
            case 0:
                status_tv.setText("待支付");
                wait_pay_ll.setVisibility(View.VISIBLE);
                code_rl.setVisibility(View.GONE);
                break;
            case 1:
            case 4:
                status_tv.setText("服务中");
                // Only visits not yet used are refunded.
                right_tv.setText("退订");
                right_tv.setVisibility(View.VISIBLE);
                break;
            case 2:
                status_tv.setText("退款中");
                break;
            case 3:
                status_tv.setText("已退款");
                is_retuenFinish_ll.setVisibility(View.VISIBLE);
                retuen_money_tv.setText("退款金额: ¥" + houseSeverInfo.getRefund_money());
                // refund_time is also in seconds, so it is multiplied by 1000 like created_time.
                retuen_money_time_tv.setText("退款时间:" + sdf.format(houseSeverInfo.getRefund_time() * 1000L));
                break;
            case 5:
                status_tv.setText("已完成");
                if (!houseSeverInfo.isIs_review()) {
                    comment_tv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Confirms a cancel (unpaid order) or a 退订 (paid order) before sending it.
     */
    private void openTipDialog(String content, final boolean refund) {
        // A new dialog is built on every call, so no state carries over between confirmations.
        dialog_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        ((TextView) dialogView.findViewById(R.id.dialog_content_tv)).setText(content);
        dialogView.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_tip.dismiss();
            }
        });
        dialogView.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the network check, so it closes even when no
                // request can be sent.
                dialog_tip.dismiss();
                if (!NetworkHelper.isNetworkConnected(AtHomeServiseOrderDetailActivity.this)) {
                    ToastUtil.TextToast(AtHomeServiseOrderDetailActivity.this, "请检查网络连接");
                } else if (refund) {
                    mPresenter.refundHouseOrder(AtHomeServiseOrderDetailActivity.this, order_sn);
                } else {
                    mPresenter.userCancelOrder(AtHomeServiseOrderDetailActivity.this, order_sn);
                }
            }
        });
        dialog_tip.setContentView(dialogView);
        dialog_tip.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                openTipDialog("确认要退订未使用的服务?", true);
                break;
            case R.id.cancle_order_tv:
                openTipDialog("确认要取消该订单?", false);
                break;
            case R.id.pay_money_tv:
                // Request 3: the order is reloaded when payment returns.
                startActivityForResult(new Intent(this, NewPayOrderActivity.class)
                        .putExtra("payOrderType", 6)
                        .putExtra("order_sn", order_sn)
                        .putExtra("countPrice", Double.parseDouble(houseSeverInfo.getTotal_price()))
                        .putExtra("h_sever_id", houseSeverInfo.getHouse_sever_id())
                        .putExtra("type_id", type_id), 3);
                break;
            case R.id.code_rl:
                startActivity(new Intent(this, MyAtHomeServiseActivity.class).putExtra("HouseSeverInfo", houseSeverInfo));
                break;
            case R.id.comment_tv:
                // The review screen also uses request 3, so returning from it reloads the order;
                // once is_review is true, the review button stays hidden.
                startActivityForResult(new Intent(this, CommentActivity.class)
                        .putExtra("isHouseSever", true)
                        .putExtra("HouseSeverInfo", houseSeverInfo)
                        .putExtra("order_sn", order_sn)
                        .putExtra("type_id", type_id), 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens whatever resultCode is, so even a cancelled payment refreshes the
        // order.
        if (requestCode == 3) {
            initData();
        }
    }

    @Override
    public void Success(String result, int type) {
        // The reply envelope is parsed first, and errcode 200 marks success for every request
        // type.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 262:
                    houseSeverInfo = JSON.parseObject(resultString.getData(), HouseSeverInfo.class);
                    // If the data parses to null, the screen is left unchanged.
                    if (houseSeverInfo != null) {
                        setDataView();
                    }
                    break;
                case 263:
                case 274:
                    // The new status, refund and codes come from the server.
                    ToastUtils.showMsg(resultString.getMsg());
                    initData();
                    break;
            }
        } else {
            // Errcode 303 opens the login screen and closes this one. For every non-200 reply, the
            // server's message is shown as a toast.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        // The only place mPresenter is assigned.
        this.mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }
}
