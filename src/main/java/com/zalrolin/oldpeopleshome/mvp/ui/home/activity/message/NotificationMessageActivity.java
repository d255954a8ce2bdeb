/*
 * Shows a list of notification messages loaded through the MessageContract presenter, opens each
 * message in a screen chosen by its type, and deletes messages after a confirmation dialog.
 * initViews binds the views, creates the presenter, registers on the event bus, loads the list and
 * installs the row listener. The presenter answers through Success with a type code: 2007 fills
 * the list and 2008 reports a deletion. A row tap stores that row's id in mId, and both
 * messageDetail and delMessage send mId, so a tap must come before either call. The list is
 * reloaded after returning from any opened screen, after any delete reply and when the
 * update_chitchatActivity event arrives.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message.NotificationListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.OrderMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NotificationMessageActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    RecyclerView mRecyclerView;

    /**
     * Built over itemList; Success fills that same list in place and then notifies the adapter.
     */
    NotificationListLeftDeleteAdapter adapter;

    /**
     * Sent with every list request. Nothing here changes it, so it stays 1 and each load clears
     * and refills itemList.
     */
    private int page = 1;
    List<NotifiMessageItem> itemList = new ArrayList<>();
    private Dialog dialog_deleteInfo_tip;
    private int mposition;
    /**
     * Id of the most recently tapped row, sent by both messageDetail and delMessage.
     */
    private String mId;

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_notification_message);
        ButterKnife.inject(this);

        // The result is not kept; in this class mPresenter is assigned only in setPresenter, so
        // initData below depends on that assignment having happened.
        new MessagePresenter(this);
        // Needed for sub2 to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        title_tv.setText("通知消息");
        adapter = new NotificationListLeftDeleteAdapter(this, itemList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);

        initData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Recorded before the switch so that the detail request and a later delete
                // confirmation both act on the tapped row.
                mposition = position;
                mId = itemList.get(position).getId();
                switch (view.getId()) {
                    case R.id.content_rl:
                        int type = itemList.get(position).getType();
                        // type消息类型  1.我的客服消息 2.商品更新消息 3.通知消息 4.订单消息
                        switch (type) {
                            case 1://客服列表
                                startActivityForResult(new Intent(NotificationMessageActivity.this, MyServiceActivity.class)
                                                .putExtra("custom_id", itemList.get(position).getCustom_id())
                                                .putExtra("title", itemList.get(position).getCustom_name())
                                                .putExtra("phone", itemList.get(position).getCustom_mobile())
                                        , 1);
                                    break;
                                case 2://商品更新消息
                                    startActivityForResult(new Intent(NotificationMessageActivity.this, BannerMoreGoodsActivity.class)
                                                    .putExtra("NotifiMessageItem", itemList.get(position))
                                                    .putExtra("isNotifiMessageItem",true)
                                            ,1);
                                    // Types 2 and 4 also send a detail request for the tapped
                                    // message, while types 1 and 3 only open a screen.
                                    messageDetail();
                                    break;
                                case 3://通知消息
                                    startActivityForResult(new Intent(NotificationMessageActivity.this, BannerHtmlCodeActivity.class).putExtra("isNotifiMessageItem",true)
                                                    .putExtra("NotifiMessageItem", itemList.get(position))
                                                    , 1);
                                    break;
                                case 4://订单消息
                                    // The message's ext string is parsed as an order. For example,
                                    // order_type 1 opens the service order detail, 2 and 6 both
                                    // open the shopping order, and any other value, such as 5,
                                    // falls to default and opens the HTML screen with the whole
                                    // item.
                                    OrderMessageItem orderMessageItem = JSON.parseObject(itemList.get(position).getExt(), OrderMessageItem.class);
                                    switch (orderMessageItem.getOrder_type()) {

                                        case 1://陪护
                                            Intent intent = new Intent(NotificationMessageActivity.this, ServiseOrderDetailActivity.class);
                                            intent.putExtra("order_sn", orderMessageItem.getOrder_id());
                                            startActivityForResult(intent, 1);
                                            break;
                                        case 2://购物
                                            Intent intent2 = new Intent(NotificationMessageActivity.this, ShoppingOrderActivity.class);
                                            intent2.putExtra("order_sn", orderMessageItem.getOrder_id());
                                            startActivityForResult(intent2, 1);
                                            break;
                                        case 3://上门
                                            startActivityForResult(new Intent(NotificationMessageActivity.this, AtHomeServiseOrderDetailActivity.class)
                                                    .putExtra("order_sn", orderMessageItem.getOrder_id()), 1);
                                            break;
                                        case 4://养老
                                            Intent intentHome = new Intent(NotificationMessageActivity.this, OldHomeOrderDetialActivity.class);
                                            intentHome.putExtra("order_sn", orderMessageItem.getOrder_id());
                                            startActivityForResult(intentHome, 1);
                                            break;
                                        case 6://商城
                                            Intent intentShopping = new Intent(NotificationMessageActivity.this, ShoppingOrderActivity.class);
                                            intentShopping.putExtra("order_sn", orderMessageItem.getOrder_id());
                                            startActivityForResult(intentShopping, 1);
                                            break;
                                        default:
                                            startActivityForResult(new Intent(NotificationMessageActivity.this, BannerHtmlCodeActivity.class)
                                                            .putExtra("NotifiMessageItem", itemList.get(position))
                                                            .putExtra("isNotifiMessageItem",true)
                                                    ,1);
                                            break;
                                    }
                              // Runs whichever order_type branch was taken, including default.
                              messageDetail();
                        }
                        break;
                    case R.id.btnDelete:
                        // This only asks for confirmation; the delete request is sent from the
                        // dialog's commit button.
                        showDeleteCricleDialog();
                        break;
               }
            }
        });


    }

    /**
     * Sends the stored mId to the presenter if a network is connected; otherwise it only shows a
     * toast.
     */
    private void messageDetail() {
        if (NetworkHelper.isNetworkConnected(this)) {

            mPresenter.messageDetail( mId);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * The tag must match the one used by the poster. The ChatListBean payload is ignored and the
     * list is simply reloaded.
     */
    @Subscriber(tag = "update_chitchatActivity")
    public void sub2(ChatListBean item) {
        initData();
    }

    private void showDeleteCricleDialog() {
        // A dialog that was already built and is hidden is shown again. If none exists, or the old
        // one is still showing, a new dialog is built and replaces the field.
        if (dialog_deleteInfo_tip != null && !dialog_deleteInfo_tip.isShowing()) {
            dialog_deleteInfo_tip.show();
        } else {
            dialog_deleteInfo_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.yellow));
            dialog_content_tv.setText("是否确认删除该消息？");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_deleteInfo_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The dialog is dismissed before delMessage sends the request for the row
                    // stored in mId.
                    dialog_deleteInfo_tip.dismiss();
                    delMessage();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_deleteInfo_tip.setContentView(view);
            dialog_deleteInfo_tip.show();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only back_layout is handled; its listener is attached in the view injector.
        switch (v.getId()){
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Sends the saved access_token (an empty string if none is stored), a fixed "1", the
            // current page and "10", all as strings.
            mPresenter.newsList(SPUtils.get(this, "access_token", "").toString(), "1", page + "", "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }
    private void delMessage() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.delMessage( mId);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void Success(String msg, int type) {
        // The reply is an envelope whose errcode 200 marks success. Types other than 2007 and 2008
        // are ignored.
        ResultString object = JSON.parseObject(msg, ResultString.class);
        if (object.getErrcode() == 200) {
            switch (type) {

                case 2007://初始化数据
                    // With page at 1, the list is emptied before refilling, so rows are not
                    // duplicated on reload.
                    if (page == 1) {
                        itemList.clear();
                    }
                    try {
                        // The data field is a JSON array string, and each element is re-parsed
                        // into a NotifiMessageItem. If a JSONException is thrown partway, the
                        // items already added stay in the list but the adapter is not notified.
                        JSONArray jsonArray = new JSONArray(object.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NotifiMessageItem messageItem = JSON.parseObject(jsonArray.getString(i), NotifiMessageItem.class);
                            itemList.add(messageItem);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
               break;
                case 2008:

                    ToastUtils.showMsg("删除成功");
                    // The deleted row is not removed locally; the list is fetched again from the
                    // server.
                    initData();

                    break;
            }
        } else {

            ToastUtils.showMsg(object.getMsg());

            // Errcode 303 opens the login screen and closes this one.
            if (object.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            // A failed delete also reloads, so the list matches what the server holds.
            if (type==2008){
                initData();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every screen opened here uses request code 1, so returning from any of them refreshes
        // the list; resultCode and data are not checked.
        if(requestCode == 1){
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the work done
        // inside super.onCreate falls within the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Like the other lifecycle overrides below, this brackets the super call with
        // instrumentation begin and end markers.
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
