/*
 * Shows an internal card account: the balance and card number, a paged list of consumption,
 * recharge or transfer records under three tabs, and buttons for unbinding, recharging, showing a
 * payment QR code, transferring and customer service. Every network request goes through the
 * AccountManagerContract presenter, and each reply comes back to Success with an addressType code
 * that selects how it is handled. The shared fields page, tab_types, isEnd and list drive paging:
 * tab clicks and pull-to-refresh reset page to 1, load-more increments it, and a page-1 reply
 * clears list before rows are appended. Buttons that need a usable card first record themselves in
 * bottomType, call cardStatus, and only act when reply 6008 succeeds. A scanned merchant QR code
 * arrives over EventBus and leads through a confirmation dialog, an optional password and
 * merchantCodePay to reply 6005.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseNewActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.ConsumptionRecordListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumptionRecordItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Describe 一卡通消费记录
 */
public class ConsumptionRecordActivity extends BaseNewActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    /**
     * These view fields are filled by ConsumptionRecordActivity$$ViewInjector during
     * ButterKnife.inject in initViews, so they are null before that call.
     */
    View title_line;
    TextView title_tv;
    TextView right_tv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout consumption_record_rl;
    RelativeLayout recharge_record_rl;
    RelativeLayout transfer_record_rl;
    TextView consumption_record_tv;
    TextView recharge_record_tv;
    TextView transfer_record_tv;
    View recharge_record_v;
    View transfer_record_v;
    View consumption_record_v;
    LinearLayout top_ll;
    TextView mBalance_tv;
    TextView car_No_id_tv;

    private View header;
    /**
     * Set to true when a reply holds fewer than 10 rows. onLoadmore then stops asking for another
     * page.
     */
    private boolean isEnd;//是否到了最后一页
    /**
     * A 1-based page number sent with every record request. The page size is fixed at 10.
     */
    private int page = 1;
    /**
     * The adapter is built on this same list. Success changes it in place and then notifies the
     * adapter, so the list must not be replaced by a new instance.
     */
    List<ConsumeRecord> list = new ArrayList<>();
    /**
     * For tabs 1 and 2 this value is also sent as the type argument of consumeRecord. Tab 3 calls
     * transfer_record instead.
     */
    private int tab_types = 1;//1-消费记录 2-充值记录 3-转账记录
    ConsumptionRecordListAdapter consumptionRecordListAdapter;
    /**
     * Comes from the "Balance" intent extra or from reply 278. It is passed on to
     * RechargeCarActivity and its password is checked before a merchant payment.
     */
    Balance mBalance;
    /**
     * Records which button started the pending cardStatus check: 1 for unbind, 2 for recharge, 3
     * for the QR code. It stays -1 until one of them is tapped, and the 6008 reply dispatches on
     * it.
     */
    int bottomType = -1;
    /**
     * Filled by reply 2010. advisory_service reads the entry at index 4.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();
    private Dialog dialog_show_code_img;
    private Dialog dialog_show_unbinding;
    private Dialog dialog_show_setPayPassword;
    private Dialog dialog_show_MerchantPay;
    /**
     * Set by sub from EventBus. Its order_sn is used when cancelling or paying and on the result
     * screens.
     */
    private MerchantPayInfo mMerchantPayInfo;
    /**
     * Set only in passwordFinish. merchantCodePay sends whatever value it holds at the time.
     */
    private String payPassword;

    @Override
    protected void initViews() {
        // The content view has to be set before ButterKnife.inject, because the injector looks the
        // views up in it.
        setContentView(R.layout.activity_consumption_record);
        ButterKnife.inject(this);
        // This registration is paired with the unregister in onDestroy and lets the two
        // @Subscriber methods receive events.
        EventBus.getDefault().register(this);

        new AccountManagerPresenter(this);
        // When the caller passes no Balance, get_my_card fetches it, and reply 278 then fills the
        // two text views.
        mBalance = (Balance) getIntent().getSerializableExtra("Balance");

        top_ll.setBackgroundColor(getResources().getColor(R.color.white));
        if (mBalance != null) {
            mBalance_tv.setText(mBalance.getBalance());
            car_No_id_tv.setText("NO:" + mBalance.getVirtual());
        } else {
            get_my_card();
        }
        //初始化自定义
        mPresenter.custom();
        title_line.setVisibility(View.GONE);
        title_tv.setText("盛泉内部一卡通");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("解绑");
        // Pull-to-refresh restarts at page 1. Load-more moves to the next page unless the last
        // reply was short (isEnd), in which case it just ends the animation and shows a message.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd){
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                }else{
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        // The adapter is created before initView because initView attaches it to mRecyclerView.
        consumptionRecordListAdapter = new ConsumptionRecordListAdapter(list);
        initView();
        // The loading indicator shown here is hidden again in finishLoad.
        showLoadding();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(TextUtils.isEmpty(SPUtils.get(this, "access_token", "").toString())){
            return;
        }
       get_my_card();
    }
    /**
     * Fetches the card balance (reply 278) if a network is available, and otherwise only shows a
     * toast.
     */
    private void get_my_card(){
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.get_my_card(this, SPUtils.get(this, "access_token", "").toString(), "", false);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Asks for the current tab's records at the current page with a page size of 10. Example: on
     * tab 2, page 3, this sends consumeRecord(this, "2", token, "", "3", "10"). Without a network
     * nothing is sent.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (tab_types==3){
                mPresenter.transfer_record(this,page+"",10+"");
            }
            else{
                mPresenter.consumeRecord(this,tab_types+"",SPUtils.get(this,"access_token","").toString(),"", page+"", "10");
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * The three tab listeners share one pattern. Each shows its own title in yellow with its
     * underline visible, dims the other two, then resets page to 1, sets tab_types and reloads.
     */
    private void initView() {
        consumption_record_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consumption_record_tv.setTextColor(getResources().getColor(R.color.yellow));
                consumption_record_v.setVisibility(View.VISIBLE);
                recharge_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                recharge_record_v.setVisibility(View.GONE);
                transfer_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                transfer_record_v.setVisibility(View.GONE);
                page = 1;
                tab_types = 1;
                showLoadding();
                initData();
            }
        });
        recharge_record_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consumption_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                consumption_record_v.setVisibility(View.GONE);
                recharge_record_tv.setTextColor(getResources().getColor(R.color.yellow));
                recharge_record_v.setVisibility(View.VISIBLE);
                transfer_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                transfer_record_v.setVisibility(View.GONE);
                page = 1;
                tab_types = 2;
                showLoadding();
                initData();
            }
        });
        transfer_record_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                consumption_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                consumption_record_v.setVisibility(View.GONE);
                recharge_record_tv.setTextColor(getResources().getColor(R.color.content_text));
                recharge_record_v.setVisibility(View.GONE);
                transfer_record_tv.setTextColor(getResources().getColor(R.color.yellow));
                transfer_record_v.setVisibility(View.VISIBLE);
                page = 1;
                tab_types = 3;
                showLoadding();
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(consumptionRecordListAdapter);
        // Rows with adapter_type 1 open BillDetailActivity with the record's fields.
        // transaction_time is in seconds and is multiplied by 1000L to get the milliseconds
        // SimpleDateFormat expects. All other rows, such as the transfer rows that Success marks
        // as type 2, open ConsumptionRecordPayDetailsActivity with the whole record.
        consumptionRecordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConsumeRecord consumeRecord = (ConsumeRecord) adapter.getItem(position);
                if(consumeRecord.getAdapter_type()==1){
                    startActivity(new Intent(ConsumptionRecordActivity.this, BillDetailActivity.class).putExtra("type",1).putExtra("money",list.get(position).getActual_amount())
                            .putExtra("status",list.get(position).getIncrease()).putExtra("pay_type",list.get(position).getPay_type())
                            .putExtra("time",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(list.get(position).getTransaction_time()*1000L)))
                            .putExtra("name",list.get(position).getPayment_type_name())
                            .putExtra("trans_type",list.get(position).getTrans_type())
                            .putExtra("back_reason", list.get(position).getBack_reason())
                            .putExtra("types", tab_types));
                }else{
                    startActivity(new Intent(ConsumptionRecordActivity.this, ConsumptionRecordPayDetailsActivity.class).putExtra("consumeRecord",consumeRecord));
                }
            }
        });
    }
    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * The injector's listeners call this method. Unbind, recharge and QR code first store
     * bottomType and check the card status. Transfer asks for the payment-password state, which
     * comes back as reply 6012.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.right_tv:
                bottomType = 1;
                cardStatus();
                break;
            case R.id.recharge_car_cl:
                bottomType = 2;
                cardStatus();
                break;
            case R.id.show_code_tv:
                bottomType = 3;
                cardStatus();
                break;
            case R.id.one_card_transfer_cl:
                mPresenter.payment_password();
                break;
            case R.id.advisory_service:
                // customBeanList, filled by response 2010, must hold at least five entries. Before
                // that reply arrives, the tap does nothing.
                if (customBeanList.size() < 5) {
                    break;
                }
                startActivity(new Intent(ConsumptionRecordActivity.this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(4).getCustom_id()).
                        putExtra("title", customBeanList.get(4).getCustom_name()).
                        putExtra("custom_cate_id", "5").putExtra("phone", customBeanList.get(4).getCustom_mobile()));
                break;
        }
    }
    /**
     * The reply to this check is 6008, and Success then acts on bottomType. Without a network only
     * a toast is shown.
     */
    private void cardStatus(){
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.cardStatus(this);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }
    /**
     * The Dialog object is created once and reused, but its content is inflated again on every
     * call so that it shows the new code. data is drawn as a 400×400 QR image.
     */
    private void ShowCodeImgDialog(String data) {
        if (dialog_show_code_img == null) {
            dialog_show_code_img = new Dialog(this, R.style.myDialogStyleNoAnimation);
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_show_code_layout,null);
        ImageView code_img_iv = (ImageView) dialogView.findViewById(R.id.code_img_iv);
        Bitmap bitmap = CodeUtils.createImage(data, 400, 400, null);
        code_img_iv.setImageBitmap(bitmap);
        dialog_show_code_img.setCanceledOnTouchOutside(true);
        dialog_show_code_img.setContentView(dialogView);
        dialog_show_code_img.show();
        dialog_show_code_img.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
    /**
     * An existing dialog that is not on screen is shown again. A new one is built when none exists
     * or when the current one is already showing. Confirming sends unbindCard, and reply 6002
     * dismisses the dialog.
     */
    private void ShowUnBindingDialog() {
        if(dialog_show_unbinding!=null&&!dialog_show_unbinding.isShowing()){
            dialog_show_unbinding.show();
        }else{
            dialog_show_unbinding = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
            TextView dialog_cancle_tv = (TextView) dialogView.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_show_unbinding.dismiss();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadding();
                    mPresenter.unbindCard(ConsumptionRecordActivity.this);
                }
            });
            dialog_show_unbinding.setCanceledOnTouchOutside(true);
            dialog_show_unbinding.setContentView(dialogView);
            dialog_show_unbinding.show();
        }

    }
    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Hides the loading indicator and ends both the refresh and load-more animations, whichever
     * one was running.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void Faild() {

    }

    /**
     * Parses the reply wrapper first. An errcode of 200 dispatches on addressType, and any other
     * code goes to the error branch further down.
     */
    @Override
    public void Success(String data, int addressType) {
        JSONArray jsonArray;
        final ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (addressType) {
                case 2010://自定义多个
                    // The list is cleared before addAll, so a repeated custom() call replaces the
                    // entries instead of adding them twice.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    String json = resultString.getData();
                    Type listType = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> customBeans = gson.fromJson(json, listType);
                    customBeanList.addAll(customBeans);
                    break;
                case 280:
                    try {
                        jsonArray = new JSONArray(resultString.getData());
                        if (page == 1) {
                            list.clear();
                        }
                        for(int i=0;i<jsonArray.length();i++){
                            ConsumptionRecordItem consumptionRecordItem = JSON.parseObject(jsonArray.getString(i), ConsumptionRecordItem.class);
                        }
                        consumptionRecordListAdapter.setMtype(tab_types);
                        consumptionRecordListAdapter.notifyDataSetChanged();
                        if (jsonArray.length()>=10){
                            isEnd = false;
                        }else{
                            isEnd = true;
                        }

                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // After a successful unbind the stored is_bind flag is set to "0", the caller gets
                // result code 200, and the user is moved to EntityCardActivity while this screen
                // closes.
                case 6002://解绑
                    ToastUtils.showMsg(resultString.getMsg());
                    dialog_show_unbinding.dismiss();
                    SPUtils.put(this, "is_bind", "0");
                    setResult(200);
                    startActivity(new Intent(this,EntityCardActivity.class));
                    finish();
                    break;
                case 6004://获取二维码
                    ShowCodeImgDialog(resultString.getData());
                    break;
                case 278://一卡通余额
                    // The balance object is replaced, so later recharge and payment checks use the
                    // fresh value.
                    mBalance = JSON.parseObject(resultString.getData(),Balance.class);
                    mBalance_tv.setText(mBalance.getBalance());
                    car_No_id_tv.setText("NO:" + mBalance.getVirtual());
                    break;
                case 6008:
                    // The card check passed, so the action of the button that started it now runs:
                    // 1 opens the unbind dialog, 2 opens recharge, 3 requests the QR content,
                    // which comes back as 6004.
                    switch (bottomType){
                        case 1:
                            ShowUnBindingDialog();
                            break;
                        case 2:
                            startActivity(new Intent(this, RechargeCarActivity.class).putExtra("Balance",mBalance));
                            break;
                        case 3:
                            showLoadding();
                            mPresenter.getQrContent(this);
                            break;
                    }
                    break;
                case 6012:
                    startActivity(new Intent(this, ConsumptionRecordTransferActivity.class));
                    break;
                case 6003://消费、充值记录
                case 6009:
                    try {
                        jsonArray = new JSONArray(resultString.getData());
                        // Page 1 means a fresh list, so the old rows are dropped. Replies for
                        // later pages are appended.
                        if (page == 1) {
                            list.clear();
                        }
                        for(int i=0;i<jsonArray.length();i++){
                            ConsumeRecord consumptionRecordItem = JSON.parseObject(jsonArray.getString(i), ConsumeRecord.class);
                            // Rows on the transfer tab are marked as adapter type 2, so tapping
                            // them opens the details screen instead of BillDetailActivity.
                            if (tab_types==3){
                                consumptionRecordItem.setAdapter_type(2);
                            }
                            list.add(consumptionRecordItem);
                        }
                        consumptionRecordListAdapter.notifyDataSetChanged();
                        // A full page of 10 rows means more may follow. Example: a reply with 7
                        // rows sets isEnd, and the next load-more only shows "no more data".
                        if (jsonArray.length()>=10){
                            isEnd = false;
                        }else{
                            isEnd = true;
                        }

                        // An empty list hides the RecyclerView and turns off load-more.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 6005://确定支付
                    // After a successful payment the record list is reloaded from page 1 and the
                    // success screen gets the order's amount, order_sn and merchant_id.
                    dialog_show_MerchantPay.dismiss();
                    page = 1;
                    initData();
                    startActivity(new Intent(this, CodePaySuccessActivity.class).putExtra("without_money",mMerchantPayInfo.getMoney()).putExtra("order_sn",mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id",mMerchantPayInfo.getMerchant_id()));
                    break;
            }
        } else {
            if(addressType == 6005){
                ToastUtils.showMsg("333333");
                // For a failed payment, 407 sends the user to the failure screen with an
                // insufficient-balance title, 408 opens the password entry again, and any other
                // code opens the failure screen without a title.
                switch (resultString.getErrcode()) {
                    case 407://余额不足
                        startActivity(new Intent(this, CodePayFailActivity.class).putExtra("title","余额不足，支付失败!").putExtra("order_sn",mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id",mMerchantPayInfo.getMerchant_id()));
                        break;
                    case 408://支付密码错误
                        showPasswordDialog();
                        ToastUtils.showMsg(resultString.getMsg());
                        break;
                    default:
                        startActivity(new Intent(this, CodePayFailActivity.class).putExtra("order_sn",mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id",mMerchantPayInfo.getMerchant_id()));
                        break;
                }
            }else if(addressType == 6008){
                ToastUtils.showMsg(resultString.getMsg());
            }else if(addressType == 6012){
                // An error on the payment-password check (6012) offers to set a password instead
                // of opening the transfer screen.
                setPayPasswordDialog();
                ToastUtils.showMsg(resultString.getMsg());
            }else {
                ToastUtils.showMsg(resultString.getMsg());
                // Errcode 303 is the expired-token case: the user is sent to OtherLoginActivity
                // and this screen closes.
                if(resultString.getErrcode()==303){//token失效
                    startActivity(new Intent(ConsumptionRecordActivity.this, OtherLoginActivity.class));
                    finish();
                }
            }
        }
    }
    /**
     * Reuses the unbind layout with new texts. Both buttons dismiss the dialog and cancel any
     * pending merchant order through canclePay. Confirming also opens PayPassWordManagerActivity.
     */
    private void setPayPasswordDialog() {
        if(dialog_show_setPayPassword!=null&&!dialog_show_setPayPassword.isShowing()){
            dialog_show_setPayPassword.show();
        }else{
            dialog_show_setPayPassword = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
            TextView dialog_content_tv = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
            dialog_content_tv.setText("暂未设置支付密码\n是否去设置?");
            TextView dialog_cancle_tv = (TextView) dialogView.findViewById(R.id.dialog_cancle_tv);
            dialog_cancle_tv.setText("取消");
            TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setText("去设置");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_show_setPayPassword.dismiss();
                    canclePay();

                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_show_setPayPassword.dismiss();
                    showLoadding();
                    startActivity(new Intent(ConsumptionRecordActivity.this, PayPassWordManagerActivity.class));
                    canclePay();
                }
            });
            dialog_show_setPayPassword.setCanceledOnTouchOutside(true);
            dialog_show_setPayPassword.setContentView(dialogView);
            dialog_show_setPayPassword.show();
        }

    }
    /**
     * Posted under this EventBus tag. It reloads from page 1 only while the transfer tab is
     * showing.
     */
    @Subscriber(tag = "CancelTransferRefresh")
    public void CancelTransferRefresh(String item) {
        if (tab_types==3){
            page = 1;
            initData();
        }
    }
    //扫描商家二维码
    @Subscriber(tag = "MerchantPayInfo")
    public void sub(MerchantPayInfo merchantPayInfo) {
        // The field is assigned even when the payload is null, but only a non-null payload does
        // anything else. Type 2 opens the payment confirmation, and any other type shows an
        // expired-code message. In both cases an open QR dialog is closed.
        mMerchantPayInfo = merchantPayInfo;
        if(merchantPayInfo!=null){
            if(merchantPayInfo.getType()==2){
                ShowMerchantPayDialog();
            }else{
                ToastUtils.showMsg("二维码失效请刷新");
            }
            if(dialog_show_code_img!=null&&dialog_show_code_img.isShowing())
            dialog_show_code_img.dismiss();
        }

    }

    /**
     * Touching outside does not close this dialog, so the user must choose a button. On confirm, a
     * non-zero is_need requires a password: if the balance holds no password (empty or "0") the
     * set-password dialog opens, otherwise password entry opens. With is_need equal to 0 the
     * payment is sent at once.
     */
    private void ShowMerchantPayDialog() {
        if (dialog_show_MerchantPay == null) {
            dialog_show_MerchantPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        }
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView dialog_content_tv = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("确认向商家支付"+mMerchantPayInfo.getMoney()+"元?");
        TextView dialog_cancle_tv = (TextView) dialogView.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
        dialog_cancle_tv.setText("取消");
        dialog_commit_tv.setText("确认支付");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show_MerchantPay.dismiss();
                showLoadding();
                canclePay();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_show_MerchantPay.dismiss();
                if(mMerchantPayInfo.getIs_need()!=0){
                    if(TextUtils.isEmpty(mBalance.getPassword())||mBalance.getPassword().equals("0")){
                        setPayPasswordDialog();
                        return;
                    }
                    showPasswordDialog();
                }else{
                    showLoadding();
                    merchantCodePay();
                }
            }
        });
        dialog_show_MerchantPay.setCanceledOnTouchOutside(false);
        dialog_show_MerchantPay.setContentView(dialogView);
        dialog_show_MerchantPay.show();
    }

    /**
     * Does nothing when no merchant order is pending. Otherwise it asks the server to cancel that
     * order.
     */
    private void canclePay() {
        if(mMerchantPayInfo!=null){
            mPresenter.cancelPay(this,mMerchantPayInfo.getOrder_sn());
        }
    }
    /**
     * The dialog is shown before its window is changed, so the window already exists when
     * setContentView replaces its content. The dialog is pinned to the bottom, and its width is
     * the display width × 1.0, i.e. the full screen width.
     */
    private void showPasswordDialog() {
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        final Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View ContentView = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        // 设置宽度
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕
        window.setAttributes(lp);
        window.setContentView(ContentView);
        ContentView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                picDialog.dismiss();
                showLoadding();
                canclePay();
            }
        });

        PayPasswordView payView = (PayPasswordView) ContentView.findViewById(R.id.payView);
        // Once PayPasswordView reports a complete password, it is stored in payPassword and the
        // payment is sent with it.
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String passWord) {
                payPassword = passWord;
                showLoadding();
                merchantCodePay();
                picDialog.dismiss();
            }
        });

    }
    /**
     * Sends the pending order's order_sn with the current payPassword. The result comes back to
     * Success as addressType 6005.
     */
    private void merchantCodePay() {
        mPresenter.merchantCodePay(this,mMerchantPayInfo.getOrder_sn(),payPassword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register in initViews, so the subscribers stop receiving events once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
