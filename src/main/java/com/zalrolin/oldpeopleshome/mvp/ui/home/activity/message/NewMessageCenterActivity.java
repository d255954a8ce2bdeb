/*
 * Shows a paged, pull-to-refresh list of the user's notification messages, opens a detail screen
 * matched to each tapped message, and deletes all messages after a confirmation dialog. initViews
 * wires the views and listeners and fires the first list request. List and delete requests go
 * through the presenter with the stored access token, and replies come back through Success,
 * tagged with a type code. The shared page counter decides which page is requested: page 1
 * replaces the list and later pages append to it. finishLoad stops the loading, refresh and
 * load-more indicators.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewMessageCenterBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.UniversityOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message.NotificationMsgAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.NewMessageListResponse;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.OrderMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.MyExchangeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class NewMessageCenterActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {
    /**
     * Trace handle for the monitoring agent; no code in this class reads or writes it.
     */
    public NBSTraceUnit _nbs_trace;
    //是否已无更多数据
    private boolean isEnd = false;
    /**
     * 1-based page number sent with each list request; reset to 1 on refresh and after a
     * delete-all reply, raised by load-more.
     */
    private int page = 1;
    /**
     * Confirmation dialog, built on the first delete tap and reused while it exists.
     */
    private Dialog dialog_deleteInfo_tip;
    /**
     * Backing list shared with the adapter and changed in place; item clicks index into it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    List<NotifiMessageItem> itemList = new ArrayList<>();
    private NotificationMsgAdapter adapter;
    private ActivityNewMessageCenterBinding mBinding;
    /**
     * Id sent by messageDetail; it starts as "0" and nothing in this class assigns it.
     */
    private String mId="0";

    @Override
    protected void initViews() {
        // The binding must exist before any mBinding access below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_message_center);
        // mPresenter must be set here, because initData at the end of this method calls it.
        new MessagePresenter(this);//创建Presenter，通过setPresenter回传
        ImmersionBar.with(this).statusBarColor(R.color.color_f4faff).statusBarDarkFont(true).fitsSystemWindows(true).init();

        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The adapter gets this same itemList instance, so the clear and addAll calls in Success
        // are what the list displays.
        adapter=new NotificationMsgAdapter(itemList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(adapter);

        // Pull-down refresh restarts at page 1 with a loading indicator, and load-more asks for
        // the next page; when offline, initData ends both by calling finishLoad itself.
        mBinding.smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                showLoadding();
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once isEnd is set, load-more only shows a no-more-data toast and closes the
                // footer, without sending a request.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    mBinding.smartRefreshLayout.finishLoadmore();
                } else {
                    // The page advances only when online, so an offline try does not skip a page:
                    // with page 2 loaded and no network, page stays 2, and the next online
                    // load-more requests 3.
                    if (NetworkHelper.isNetworkConnected(NewMessageCenterActivity.this)) {
                        page++;
                    }
                    initData();
                }
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showDeleteCricleDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Dispatches on the tapped item's type; types other than 1, 2, 3, 4 and 7 do nothing.
        // Screens started for a result use request code 1.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (itemList.get(position).getType()){
                    case 1://客服消息
                        // Customer-service message: the chat screen gets the contact's id, name
                        // (as title), category id and phone.
                        startActivityForResult(new Intent(NewMessageCenterActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id",itemList.get(position).getCustom_id())
                                .putExtra("title",itemList.get(position).getCustom_name())
                                .putExtra("custom_cate_id",itemList.get(position).getCustom_cate_id())
                                .putExtra("phone",itemList.get(position).getCustom_mobile()),1);
                        break;
                    case 2://商品消息
                        itemList.get(position).getGoods_id();
                        // Goods message: the whole item is passed to the goods screen, with a flag
                        // saying it came from a notification.
                        startActivityForResult(new Intent(NewMessageCenterActivity.this, BannerMoreGoodsActivity.class)
                                .putExtra("NotifiMessageItem",itemList.get(position)).putExtra("isNotifiMessageItem",true),1);
                        messageDetail();
                        break;
                    case 3:
                        // Type 3 opens the HTML detail screen with the whole message item.
                        startActivityForResult(new Intent(NewMessageCenterActivity.this, BannerHtmlCodeActivity.class)
                                .putExtra("isNotifiMessageItem",true)
                                .putExtra("NotifiMessageItem",itemList.get(position)),1);

                        break;
                    case 4://订单消息
                        // Order messages carry their order data as a JSON string in ext, parsed
                        // with fastjson; order_type picks the screen. Types 1, 2, 3, 4 and 6 pass
                        // the order id as "order_sn", and types 2 and 6 both open
                        // ShoppingOrderActivity.
                        OrderMessageItem orderMessageItem = JSON.parseObject(itemList.get(position).getExt(), OrderMessageItem.class);
                        switch (orderMessageItem.getOrder_type()){
                            case 1://生活服务
                                Intent life = new Intent(NewMessageCenterActivity.this, ServiseOrderDetailActivity.class);
                                life.putExtra("order_sn",orderMessageItem.getOrder_id());
                                startActivityForResult(life,1);
                                break;
                            case 2://商城订单
                                Intent shop = new Intent(NewMessageCenterActivity.this, ShoppingOrderActivity.class);
                                shop.putExtra("order_sn",orderMessageItem.getOrder_id());
                                startActivityForResult(shop,1);
                                break;
                            case 3://在家服务
                                startActivityForResult(new Intent(NewMessageCenterActivity.this, AtHomeServiseOrderDetailActivity.class)
                                        .putExtra("order_sn",orderMessageItem.getOrder_id()),1);
                                break;
                            case 4://申请新家园
                                Intent shenquan = new Intent(NewMessageCenterActivity.this, OldHomeOrderDetialActivity.class);
                                shenquan.putExtra("order_sn",orderMessageItem.getOrder_id());
                                startActivityForResult(shenquan,1);
                                break;
                            case 6://积分商城
                                Intent integral = new Intent(NewMessageCenterActivity.this, ShoppingOrderActivity.class);
                                integral.putExtra("order_sn",orderMessageItem.getOrder_id());
                                startActivityForResult(integral,1);
                                break;
                            case 7://申请大学订单
                                // Course order: opens the course detail by course id and name,
                                // without waiting for a result.
                                startActivity(new Intent(NewMessageCenterActivity.this,CourseDetailActivity.class)
                                        .putExtra("course_id",orderMessageItem.getCourse_id())
                                        .putExtra("name",orderMessageItem.getCourse_name()));
                                break;
                            case 8://新兑换订单
                                // Types 8 and 9 open list screens and pass no order data.
                                startActivity(new Intent(NewMessageCenterActivity.this,MyExchangeActivity.class));
                                break;
                            case 9://大学报名购买订单
                                startActivity(new Intent(NewMessageCenterActivity.this,UniversityOrderActivity.class));
                                break;
                            // Any other order type, including 5, falls back to the HTML detail
                            // screen used for message type 3.
                            default:
                                startActivityForResult(new Intent(NewMessageCenterActivity.this, BannerHtmlCodeActivity.class)
                                        .putExtra("isNotifiMessageItem",true)
                                        .putExtra("NotifiMessageItem",itemList.get(position)),1);
                                break;
                        }

                        // Runs after every order-type branch, once its screen has been launched.
                        messageDetail();
                        break;
                    case 7://声音社区
                        // Voice community opens only when relation_id is non-empty; it is parsed
                        // as an integer activity id into a fresh ActivityVioceItem. A non-numeric
                        // id throws NumberFormatException, the empty catch absorbs it, and nothing
                        // opens.
                        if (!StringUtils.isEmpty(itemList.get(position).getRelation_id()))
                            try {
                                Intent voice=new Intent(NewMessageCenterActivity.this, ZalroLinVioceDetailActivity.class);
                                ActivityVioceItem item =new ActivityVioceItem();
                                item.setActivity_id(Integer.parseInt(itemList.get(position).getRelation_id()));
                                voice.putExtra("ActivityVioceItem",item);
                                startActivity(voice);
                            }catch (Exception e){}
                        break;
                }
            }
        });

        // Loads page 1 when the screen opens.
        initData();
    }

    /**
     * 删除全部
     */
    private void delMessage() {
        // Runs only when online. The token is read from SPUtils under "access_token", and Success
        // treats type 2008 as the delete-all reply.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.delMessage(SPUtils.get(this,"access_token","").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 删除全部通知类型消息
     */
    private void showDeleteCricleDialog() {
        // A built dialog that is hidden is shown again. The else branch runs when none exists yet
        // or the current one is showing, and in either case it builds a new one.
        if (dialog_deleteInfo_tip != null && !dialog_deleteInfo_tip.isShowing()) {
            dialog_deleteInfo_tip.show();
        } else {
            dialog_deleteInfo_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);

            View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView tv_content = view.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);
            // Confirm button text is drawn in yellow.
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.yellow));
            tv_content.setText("是否删除所有记录？");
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
                    // The dialog closes before the delete request is sent; the result shows up as
                    // a toast and a reload from Success.
                    dialog_deleteInfo_tip.dismiss();
                    delMessage();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_deleteInfo_tip.setContentView(view);
            dialog_deleteInfo_tip.show();
        }

    }

    /**
     * 网络请求
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Sends the token, a fixed "1", the current page and a page size of "10", so each page
            // holds at most 10 items.
            mPresenter.newsList(SPUtils.get(this,"access_token","").toString(),"1",page+"","10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            // Offline, no reply will arrive, so the indicators are stopped here.
            finishLoad();
        }
    }

    private void messageDetail() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Sends mId, not the id of the tapped item.
            mPresenter.messageDetail(mId);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void Success(String result, int type) {

        ResultString resultString = JSON.parseObject(result,ResultString.class);
        // Only errcode 200 counts as success; any other code falls to the else branch.
        if (resultString.getErrcode()==200) {
            switch (type) {
                case 2007://消息列表

                    // Page 1 replaces the contents and later pages append. For example, a refresh
                    // with 15 items shown clears them and then adds up to 10 from page 1.
                    if (page==1){
                        itemList.clear();
                    }
                    List<NotifiMessageItem> tempList;
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed again with Gson into the typed response. If data or
                        // its list is null, addAll throws and the catch only logs it, so on page 1
                        // the cleared list gets no notify.
                        NewMessageListResponse data=(NewMessageListResponse) NBSGsonInstrumentation.fromJson(gson, result, NewMessageListResponse.class);
                        tempList=data.getData();
                        itemList.addAll(tempList);
                        adapter.notifyDataSetChanged();

                        // An empty list hides the RecyclerView and turns off load-more; any item
                        // turns both back on.
                        if (itemList.size() > 0) {
                            mBinding.recyclerView.setVisibility(View.VISIBLE);
                            mBinding.smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mBinding.recyclerView.setVisibility(View.GONE);
                            mBinding.smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 2008://删除全部消息通知
                    ToastUtils.showMsg("删除成功");
                    // After a successful delete-all, the list reloads from page 1 so the emptied
                    // list is shown.
                    page=1;
                    initData();
                    break;
            }
        }else{
            // Shows the server message. Code 303 opens the login screen and closes this one; a
            // failed delete still reloads the list.
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode()==303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            if (type == 2008){
                initData();
            }
        }
    }
    @Override
    public void Faild() {

    }
    @Override
    public void finishLoad() {
        // Hides the loading dialog and closes both the refresh header and the load-more footer,
        // whichever one started the request.
        hiddenLoadding();
        mBinding.smartRefreshLayout.finishRefresh();
        mBinding.smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onClick(int id) {

    }
    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        // Receives the presenter built in initViews and stores it for all later requests.
        this.mPresenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call with agent hooks: begin before super and
        // end after it, so the agent times the framework work in between.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        // Stop reports to the agent before super, with no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the agent and then handled as usual, so Back still closes
        // the screen.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
