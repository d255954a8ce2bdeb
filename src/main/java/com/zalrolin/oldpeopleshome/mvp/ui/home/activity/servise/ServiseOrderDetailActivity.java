/*
 * Shows one service order, fetched by the `order_sn` passed in the launching intent, and lets the
 * user pay, cancel, ask for a refund, comment, copy the address, open a map or dial a phone
 * number. initViews binds views, creates the presenter and triggers the first request. Answers
 * come back through Success, where a request-type code selects what to do: rebuild the whole
 * screen from the parsed order, or switch the views to the refunding or cancelled state. The
 * parsed order is kept in one field that the click handlers and dialogs read; it stays null until
 * the first successful detail response, and several handlers check for that. Pull-to-refresh and
 * returns from the pay or comment screens re-run the same detail request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitContract;
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ServiseCodeTimeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseOrderDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.VerifyCodeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.CommentActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of ServiseSubmitContract. mPresenter comes from BaseActivity and is filled
 * only through setPresenter.
 */
public class ServiseOrderDetailActivity extends BaseActivity<ServiseSubmitContract.Presenter> implements ServiseSubmitContract.View {
    TextView title_tv;
    TextView right_tv;
    RelativeLayout code_rl;
    TextView code_tv;
    TextView code_content_tv;
    TextView orderType_tv;
    ImageView imageView;
    TextView servise_name_tv;
    TextView servise_money_tv;
    TextView host_adress_tv;
    TextView servise_time_tv;
    TextView servise_unit_tv;
    TextView order_number;
    TextView creat_time;
    TextView order_total_money_tv;
    TextView coupon_money_tv;
    TextView actual_money_tv;
    TextView pay_type_tv;
    TextView order_user_name_tv;
    TextView order_user_name_IDType_tv;
    TextView order_user_name_IDNumber_tv;
    TextView order_user_age_tv;
    TextView order_user_sex_tv;
    TextView times_tv;
    SwipyRefreshLayout swipe_container;
    MyListView code_time_lv;
    TextView comment_tv;
    LinearLayout is_retuen_tv;
    TextView bottom_payType_tv;
    TextView bottom_money_tv;
    LinearLayout wait_pay_ll;
    TextView surplus_time_tv;
    RelativeLayout pay_money_rl;
    LinearLayout is_retuenFinish_ll;
    TextView retuen_money_tv;
    TextView retuen_money_time_tv;

    /**
     * Null until a detail response with request type 222 is parsed. The address, pay and refund
     * paths check for null before use.
     */
    private ServiseOrderDetail serviseOrderDetail;
    /**
     * Request code passed to requestPermissions when the CALL_PHONE permission is asked for.
     */
    private static final int REQUEST_CALL_PHONE = 100;
    /**
     * The three dialogs are built lazily and cached. A cached one that is not currently showing is
     * shown again rather than rebuilt.
     */
    private Dialog dialog_call_telephone;
    private Dialog dialog_delete_tip;
    private Dialog dialog_order_notice;
    /**
     * Order number from the launching intent's "order_sn" extra. It is sent with the detail and
     * cancel requests and shown as the order number.
     */
    String order_sn;
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts NBS tracing before super.onCreate, which presumably leads to initViews, so the
        // whole setup is inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject, because the injector resolves
        // every id against this layout and throws on any missing one.
        setContentView(R.layout.activity_servise_order_detail);
        ButterKnife.inject(this);
        // The new presenter is not stored here; mPresenter is assigned only when setPresenter is
        // called, and initData below uses it straight away.
        new ServiseSubmitPresenter(this);
        // order_sn has to be read before initData, which sends it with the first detail request.
        order_sn=getIntent().getStringExtra("order_sn");
        initData();
        title_tv.setText("订单详情");
        right_tv.setText("退订");
        right_tv.setTextColor(getResources().getColor(R.color.titleFont));
        right_tv.setVisibility(View.VISIBLE);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top reloads the order. A bottom pull does nothing, and the
                // spinner stops only when finishLoad runs.
                if(direction== SwipyRefreshLayoutDirection.TOP){
                    initData();
                }
            }
        });
    }

    /**
     * Sends the detail request only when NetworkHelper reports a connection. Otherwise it shows a
     * toast and sends nothing, so serviseOrderDetail keeps its previous value, or stays null on
     * the first load.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getSeverOrder(this,order_sn);
        }else{
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    /**
     * Left empty. Taps reach onClick(View) through the listeners the view injector sets.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every tap bound by the injector, for views with or without fields, lands in this switch,
        // keyed by view id.
        switch (v.getId()){
            case R.id.right_tv:
                openOrderNoticeDialog();
                break;
            case R.id.imageView2:
                finish();
                break;
            case R.id.copy_address_tv:
                ClipboardManager cm = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                // Copies host_adress_tv's displayed text, which includes the label prefix added in
                // setDataView, not just the raw address.
                cm.setText(host_adress_tv.getText().toString());
                Toast.makeText(this, "复制成功",Toast.LENGTH_LONG).show();
                break;
            case R.id.address_iv:
                // The map and pay cases leave the switch before the order has loaded. The exit
                // call after the switch still runs.
                if(serviseOrderDetail==null) break;
                startActivity(new Intent(ServiseOrderDetailActivity.this, OldHomeBaiDuMapActivity.class)
                        .putExtra("longitude",serviseOrderDetail.getLongitude())
                        .putExtra("latitude",serviseOrderDetail.getLatitude())
                        .putExtra("address",serviseOrderDetail.getSever_address())
                        .putExtra("isServise",true));
                break;
            case R.id.call_phone_iv:
                openCallPhoneDialog();
                break;
            case R.id.pay_money_tv:
                if(serviseOrderDetail==null) break;
                // Opens payment with request code 3. The amount and total money strings are parsed
                // to int and double here, so both must be numeric. onActivityResult reloads the
                // order when the pay screen returns result code 3.
                startActivityForResult(new Intent(ServiseOrderDetailActivity.this, NewPayOrderActivity.class).putExtra("payOrderType",3).putExtra("order_sn",order_sn).putExtra("countTimes",Integer.parseInt(serviseOrderDetail.getAmount())).putExtra("countMoney",Double.parseDouble(serviseOrderDetail.getTotal_money())).putExtra("serviseName",serviseOrderDetail.getSever_name()),3);
                break;
            case R.id.cancle_order_tv:
                openDeleteDialog();
                break;
            case R.id.comment_tv:
                // Also uses request code 3, so a comment screen that returns result code 3 reloads
                // the order and the comment button's state with it.
                startActivityForResult(new Intent(ServiseOrderDetailActivity.this, CommentActivity.class)
                                .putExtra("sever_id",serviseOrderDetail.getSever_id())
                                .putExtra("order_sn",serviseOrderDetail.getSever_order_id()+"")
                                .putExtra("isServise",true)
                        ,3);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Builds the cancel-order confirmation on first use. Confirming dismisses the dialog and then
     * sends the cancel request, whose success arrives in Success with type 273.
     */
    private void openDeleteDialog() {
        // Reuse happens only when the dialog exists and is hidden. If it is null, or already
        // showing, a new dialog is built and replaces the cached reference.
        if (dialog_delete_tip != null && !dialog_delete_tip.isShowing()) {
            dialog_delete_tip.show();
            return;
        }
        dialog_delete_tip = new Dialog(ServiseOrderDetailActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);
        content_tv.setText("确认要取消该订单?");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_tip.dismiss();
                userCancelSever();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_delete_tip.setContentView(view);
        dialog_delete_tip.show();
    }

    /**
     * Uses the same connectivity gate as initData: with no network it only shows a toast and sends
     * no cancel request.
     */
    private void userCancelSever() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.userCancelSever(this,order_sn);
        }else{
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    @Override
    public void setPresenter(ServiseSubmitContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void Success(String data,int requestType) {
        // Every response is parsed into ResultString first. `data` is nested JSON that is parsed
        // again only for type 222.
        ResultString result= JSON.parseObject(data,ResultString.class);
        // Only errcode 200 reaches the request-type switch. A request type without a case is
        // ignored without any message.
        if(result.getErrcode()==200){
            switch(requestType){
                // A detail response replaces serviseOrderDetail and rebuilds every view from it
                // through setDataView.
                case 222:
                    serviseOrderDetail=JSON.parseObject(result.getData(),ServiseOrderDetail.class);
                    setDataView();
                    break;
                // Refund-request success: greys out the code panel and locks right_tv in the
                // refunding state without reloading the order. The views then match what
                // setDataView's status-2 case produces.
                case 224:
                    code_rl.setVisibility(View.VISIBLE);
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    orderType_tv.setText("退款中");
                    right_tv.setText("退款中");
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    right_tv.setEnabled(false);
                    is_retuen_tv.setVisibility(View.VISIBLE);
                    comment_tv.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
                // Cancel success: applies the same view state as setDataView's -1 case, and also
                // hides the refunding panel, without refetching.
                case 273:
                    wait_pay_ll.setVisibility(View.GONE);
                    right_tv.setText("已取消");
                    code_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(false);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    pay_money_rl.setVisibility(View.GONE);
                    comment_tv.setVisibility(View.GONE);
                    is_retuen_tv.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;

            }
        }else{
            // Errcode 303 opens OtherLoginActivity and finishes this screen. The server message is
            // still toasted afterwards, for 303 and for any other non-200 code.
            if(result.getErrcode()==303){
                startActivity(new Intent(ServiseOrderDetailActivity.this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(result.getMsg());
        }
    }

    /**
     * Redraws the whole screen from serviseOrderDetail. The order of steps matters because later
     * steps override earlier ones: the order-status switch sets visibility and colours, the
     * verification-code block then overrides text and colours, and the evaluation block sets
     * comment_tv last.
     */
    private void setDataView() {
        if(serviseOrderDetail!=null){
            if(!TextUtils.isEmpty(serviseOrderDetail.getSever_img())){
                // sever_img can hold several comma-separated URLs. Only the first is loaded, with
                // a placeholder drawable while it loads. For "a.jpg,b.jpg", only a.jpg is shown.
                String[] imgs=serviseOrderDetail.getSever_img().split(",");
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.pic_no_pictures_available_1);
                Glide.with(this).load(imgs[0]).apply(requestOptions).into(imageView);
            }
            servise_name_tv.setText(serviseOrderDetail.getSever_name());
            servise_money_tv.setText(serviseOrderDetail.getSever_price());
            host_adress_tv.setText("地址:"+serviseOrderDetail.getHospice_address());
            // created_time is in seconds, and times 1000L turns it into milliseconds in long
            // arithmetic for SimpleDateFormat. For example, 1500000000 becomes 1500000000000. The
            // format uses the device's default time zone.
            long time = serviseOrderDetail.getCreated_time()*1000L;
            creat_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time));
            times_tv.setText("x"+serviseOrderDetail.getAmount());
            if(!TextUtils.isEmpty(serviseOrderDetail.getSever_time())){
                servise_time_tv.setText("服务时间:"+serviseOrderDetail.getSever_time());
            }else{
                servise_time_tv.setText("服务时间:");
            }
            // Each status code sets visibility, text and enabled state for the same group of
            // widgets. A status outside 0 to 5 and -1 leaves them as they were, either from the
            // layout or from the previous load.
            switch(serviseOrderDetail.getOrder_status()){
                // Status 0 hides right_tv and the code panel and shows the pay panel. It is also
                // the only status for which the evaluation block at the end is skipped.
                case 0:
                    serviseOrderDetail.getOrder_end_time();
                    serviseOrderDetail.getOrder_now_time();
                    right_tv.setVisibility(View.GONE);
                    right_tv.setEnabled(false);

                    code_rl.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.VISIBLE);
                    comment_tv.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
                // Status 1 enables right_tv, whose tap opens the refund dialog, and shows the code
                // panel in yellow with the comment button visible. Status 4 below applies almost
                // the same state.
                case 1:
                    right_tv.setText("退订");
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    right_tv.setEnabled(true);
                    wait_pay_ll.setVisibility(View.GONE);
                    comment_tv.setVisibility(View.VISIBLE);
                    comment_tv.setEnabled(true);
                    pay_money_rl.setVisibility(View.GONE);
                    code_rl.setVisibility(View.VISIBLE);
                    right_tv.setTextColor(getResources().getColor(R.color.titleFont));
                    code_content_tv.setTextColor(getResources().getColor(R.color.yellow));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                    code_tv.setTextColor(getResources().getColor(R.color.yellow));
                    orderType_tv.setTextColor(getResources().getColor(R.color.yellow));
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
                // Status 2 locks right_tv and greys the code panel while showing the refunding
                // panel, the same state Success sets for a type 224 response.
                case 2:
                    wait_pay_ll.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                    right_tv.setText("退款中");
                    right_tv.setEnabled(false);
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_rl.setVisibility(View.VISIBLE);
                    code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    is_retuen_tv.setVisibility(View.VISIBLE);
                    comment_tv.setVisibility(View.GONE);
                    break;
                // Status 3 shows the refund amount and confirm_time, converted from seconds as for
                // created_time, then hides the code panel. The grey styling set just before is
                // still kept on the hidden views.
                case 3:
                    wait_pay_ll.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                    right_tv.setText("已退款");
                    right_tv.setEnabled(false);
                    right_tv.setVisibility(View.VISIBLE);
                    is_retuenFinish_ll.setVisibility(View.VISIBLE);
                    retuen_money_tv.setText("退款金额: ¥"+serviseOrderDetail.getRefund_money());
                    String time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(serviseOrderDetail.getConfirm_time()*1000L);
                    retuen_money_time_tv.setText("退款时间:"+ time1);
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    //验证码页隐藏
                    code_rl.setVisibility(View.GONE);
                    is_retuen_tv.setVisibility(View.GONE);
                    comment_tv.setVisibility(View.GONE);
                    break;
                case 4:
                    wait_pay_ll.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                    right_tv.setText("退订");
                    right_tv.setEnabled(true);
                    right_tv.setVisibility(View.VISIBLE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    right_tv.setTextColor(getResources().getColor(R.color.titleFont));
                    code_content_tv.setTextColor(getResources().getColor(R.color.yellow));
                    code_tv.setTextColor(getResources().getColor(R.color.yellow));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                    orderType_tv.setTextColor(getResources().getColor(R.color.yellow));
                    code_rl.setVisibility(View.VISIBLE);
                    is_retuen_tv.setVisibility(View.GONE);
                    comment_tv.setVisibility(View.VISIBLE);
                    break;
                // Status 5 locks right_tv but keeps the code panel, greyed, and the comment button
                // visible.
                case 5:
                    wait_pay_ll.setVisibility(View.GONE);
                    pay_money_rl.setVisibility(View.GONE);
                    right_tv.setText("已完成");
                    right_tv.setEnabled(false);
                    code_rl.setVisibility(View.VISIBLE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    code_rl.setVisibility(View.VISIBLE);
                    code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    is_retuen_tv.setVisibility(View.GONE);
                    comment_tv.setVisibility(View.VISIBLE);
                    break;
                case -1:
                    wait_pay_ll.setVisibility(View.GONE);
                    right_tv.setText("已取消");
                    code_rl.setVisibility(View.GONE);
                    right_tv.setVisibility(View.VISIBLE);
                    right_tv.setEnabled(false);
                    pay_money_rl.setVisibility(View.GONE);
                    right_tv.setTextColor(getResources().getColor(R.color.time));
                    comment_tv.setVisibility(View.GONE);
                    is_retuenFinish_ll.setVisibility(View.GONE);
                    break;
            }
            // Exactly one verification code: its code_status decides the label, and colours for
            // statuses 2 and 3. Only status 1 shows the code text itself.
            if(serviseOrderDetail.getVerify_code().size()>0&&serviseOrderDetail.getVerify_code().size()<2){
                //验证码列表
                switch(serviseOrderDetail.getVerify_code().get(0).getCode_status()){
                    case 1:
                        code_content_tv.setText(serviseOrderDetail.getVerify_code().get(0).getVerify_code());
                        orderType_tv.setText("待消费");
                        is_retuenFinish_ll.setVisibility(View.GONE);
                        break;
                    case 2:
                        orderType_tv.setText("已完成");
                        code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        is_retuenFinish_ll.setVisibility(View.GONE);
                        break;
                    case 3:
                        orderType_tv.setText("已退款");
                        //验证码页隐藏
                        code_rl.setVisibility(View.GONE);
                        code_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                        is_retuenFinish_ll.setVisibility(View.VISIBLE);
                        break;
                }
            }else if(serviseOrderDetail.getVerify_code().size()>=2){
                serviseOrderDetail.getAll_count();
                serviseOrderDetail.getResidue_count();
                if(serviseOrderDetail.getResidue_count()>0){
                    for(int i=0;i<serviseOrderDetail.getVerify_code().size();i++){
                        if(serviseOrderDetail.getVerify_code().get(i).getCode_status()==1){//等待消费时
                            code_content_tv.setText(serviseOrderDetail.getVerify_code().get(i).getVerify_code());
                            break;
                        }
                    }
                    orderType_tv.setText("剩余"+serviseOrderDetail.getResidue_count()+"次");
                }else{
                    code_content_tv.setText(serviseOrderDetail.getVerify_code().get(serviseOrderDetail.getAll_count()-1).getVerify_code());
                    code_content_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                    code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                    orderType_tv.setText("已完成");
                    orderType_tv.setTextColor(getResources().getColor(R.color.bbbbb));
                }

            }
            //验证码记录列表
            List<VerifyCodeItem> verify_codeList =new ArrayList<>();
            // Collects only codes with status 2 for the history list, in server order. An empty
            // list still replaces any adapter from a previous load.
            for(int i = 0 ; i< serviseOrderDetail.getVerify_code().size(); i++){
                if(serviseOrderDetail.getVerify_code().get(i).getCode_status()==2){
                    verify_codeList.add(serviseOrderDetail.getVerify_code().get(i));
                }
            }
            code_time_lv.setAdapter(new ServiseCodeTimeListAdapter(this,verify_codeList));
            //订单详情部分
            order_number.setText(order_sn);
            order_total_money_tv.setText("¥"+serviseOrderDetail.getTotal_money());
            // The discount is total minus actual, computed in float from the two money strings;
            // for "100.00" and "80.00" it gives 20.0. Both strings must parse as numbers.
            double f_coupon_price =
                    Float.parseFloat(serviseOrderDetail.getTotal_money())- Float.parseFloat(serviseOrderDetail.getActual_money());
            coupon_money_tv.setText("-¥ "+doubleToString(f_coupon_price));
            actual_money_tv.setText("¥"+ serviseOrderDetail.getActual_money());
            // Sets the pay method label and the matching refund-account label together. Codes 3
            // and 8 both map to the same label. A code without a case leaves both labels
            // unchanged.
            switch (serviseOrderDetail.getPay_type()){
                case 5:
                    pay_type_tv.setText("积分");
                    bottom_payType_tv.setText("退还账户:积分");
                    break;
                case 4:
                    pay_type_tv.setText("银联");
                    bottom_payType_tv.setText("退还账户:银联");
                    break;
                case 3:
                    pay_type_tv.setText("微信");
                    bottom_payType_tv.setText("退还账户:微信");
                    break;
                case 8:
                    pay_type_tv.setText("微信");
                    bottom_payType_tv.setText("退还账户:微信");
                    break;
                case 2:
                    pay_type_tv.setText("支付宝");
                    bottom_payType_tv.setText("退还账户:支付宝");
                    break;
                case 1:
                    pay_type_tv.setText("一卡通");
                    bottom_payType_tv.setText("退还账户:一卡通");
                    break;
                case 0:
                    pay_type_tv.setText("无");
                    bottom_payType_tv.setText("退还账户:无");
                    break;
            }
            // The bottom refund amount and the refund dialog both show actual_money, not
            // total_money.
            bottom_money_tv.setText("¥ "+serviseOrderDetail.getActual_money());
            // Only the first order user is shown. As written, the ID-number, age and sex views are
            // filled from the user's phone, address and remark.
            if(serviseOrderDetail.getOrder_user().size()>0){
                order_user_name_tv.setText(serviseOrderDetail.getOrder_user().get(0).getName());
                order_user_name_IDNumber_tv.setText(serviseOrderDetail.getOrder_user().get(0).getPhone());
                order_user_age_tv.setText("" + serviseOrderDetail.getOrder_user().get(0).getAdress());
                order_user_sex_tv.setText(serviseOrderDetail.getOrder_user().get(0).getRemark());
            }
            // Runs after the status switch so its text and background are applied last. An
            // evaluated order disables comment_tv; otherwise the button only gets its text and
            // yellow background, and its enabled state stays as the status switch left it.
            if(serviseOrderDetail.getOrder_status()!=0){
                if(serviseOrderDetail.isIs_evaluate()){
                    //已评价
                    comment_tv.setEnabled(false);
                    comment_tv.setText("已评价");
                    comment_tv.setBackgroundResource(R.color.yellow_no);
                }else{
                    comment_tv.setText("立即评价");
                    comment_tv.setBackgroundResource(R.color.yellow);
                }
            }
        }
    }


    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Called when a request finishes and stops the pull-to-refresh spinner. Pulling without a
        // network never triggers it, because no request is sent.
        swipe_container.setRefreshing(false);
    }
    /**
     * Does nothing until the order has loaded, because the dialog text needs the counts and the
     * money.
     */
    private void openOrderNoticeDialog() {
        if (serviseOrderDetail == null) {
            return;
        }
        if (dialog_order_notice != null && !dialog_order_notice.isShowing()) {
            dialog_order_notice.show();
            return;
        }

        dialog_order_notice = new Dialog(ServiseOrderDetailActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_servise_order_notice_layout, null);
        TextView content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView tv1 = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_refund_money_tv = view.findViewById(R.id.dialog_refundSever_money);
        TextView dialog_pay_type_tv = view.findViewById(R.id.dialog_pay_type_tv);
        // Consumed uses are all_count minus residue_count: with all_count 5 and residue_count 2,
        // the text reports 3 used and 2 left.
        content_tv.setText("您已消费"+(serviseOrderDetail.getAll_count()-serviseOrderDetail.getResidue_count())+"次，剩余" +serviseOrderDetail.getResidue_count() +"次金额审核通过后，将原账户退还，是否同意申请退款?");
        dialog_refund_money_tv.setText(serviseOrderDetail.getActual_money());
        // Copies the pay method label that setDataView wrote, so a dialog built before that label
        // was set would show stale text.
        dialog_pay_type_tv.setText(pay_type_tv.getText().toString());
        TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);

        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_order_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_order_notice.dismiss();
                // Sends the refund with the order number stored in the loaded order rather than
                // the intent's order_sn. Success is handled as request type 224.
                mPresenter.refundSever(ServiseOrderDetailActivity.this,serviseOrderDetail.getOrder_sn());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_order_notice.setContentView(view);
        dialog_order_notice.show();
    }
    /**
     * Builds a call confirmation on the same layout as the cancel dialog, with the same reuse
     * rule. Only the confirm button goes on to the permission check.
     */
    private void openCallPhoneDialog() {
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
            return;
        }

        dialog_call_telephone = new Dialog(ServiseOrderDetailActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);
        content_tv.setText("是否要拨打电话?");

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
                requestCallPhonePermission();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_call_telephone.setContentView(view);
        dialog_call_telephone.show();
    }

    private void requestCallPhonePermission() {
        // Runtime permission checks apply from Android M onward. When CALL_PHONE is missing, this
        // only requests it and dials nothing here. Below M, or when it is already granted,
        // callPhone runs directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 需要申请权限
            if (ContextCompat.checkSelfPermission(this,android.Manifest.permission.CALL_PHONE) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            // 6.0以下直接拨打电话
            callPhone();
        }
    }
    /**
     * Reads serviseOrderDetail without a null check, so it relies on the order having loaded. An
     * empty hospice_mobile does nothing. ACTION_DIAL opens the dialer with the number filled in
     * and does not place the call.
     */
    private void callPhone() {
        if(!TextUtils.isEmpty(serviseOrderDetail.getHospice_mobile())){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" +serviseOrderDetail.getHospice_mobile());
            intent.setData(data);
            startActivity(intent);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 with result code 3 comes back from either the pay screen or the comment
        // screen. Either one re-fetches the order so status, codes and the comment button are
        // redrawn.
        if(requestCode==3&&resultCode==3){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This lifecycle override and the ones below only report to the NBS agent around the
        // superclass call. They add no behaviour to the screen.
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
        // The start notice goes to the agent's state monitor before super.onStart, and the end
        // marker goes after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Left empty; listeners are attached by the view injector and in initViews.
     */
    @Override
    protected void setListener() {

    }
}
