/*
 * Hosts the two-page home screen and starts the background work the app needs at launch. onCreate
 * checks the app version, asks for location and phone permissions, and for a stored user id
 * attaches chat message and connection listeners and runs a sign-in request that chains into a
 * config request. Incoming chat messages become beans that are re-posted on EventBus under tags
 * that other screens subscribe to, and all but payment messages also raise a system notification.
 * Location fixes are handed to the first page and stored on the application object. The chat
 * listeners are added here, can be detached or reattached through LOGIN_OK events, and are removed
 * in onDestroy.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.util.NetUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.MainTowFragmentOne;
import com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.MianTowFragmentTow;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.RedMoney;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.service.LocationService;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainTowActivity extends AppCompatActivity {
    /**
     * Request code passed with the permission request in showContacts. onRequestPermissionsResult
     * acts only on results that carry this code.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    public NBSTraceUnit _nbs_trace;
    /**
     * Filled by getGinkgo_time after a config response with errcode 200. It stays null until then,
     * and also when sign-in fails, because the config request only follows a successful sign-in.
     */
    private SignConfig signConfig;
    /**
     * Window for the double-back exit in onKeyDown, in milliseconds: 2 * 1000 = 2000.
     */
    public static final long TWO_SECOND = 2 * 1000;
    private long mPreTime;// 点击返回键的前一次时间
    /**
     * Set by the generated injector during ButterKnife.inject in onCreate. It is null before that
     * call and after reset.
     */
    @InjectView(R.id.home_ViewPager)
    ViewPager mViewPager;
    /**
     * Page 0 of the pager, created in initViewPager. The location listener also pushes city data
     * into it.
     */
    MainTowFragmentOne mMainTowFragmentOne;
    MianTowFragmentTow mMianTowFragmentTow;
    private MyAdapter adapter;
    /**
     * mTitle and mFragment are parallel lists handed to MyAdapter: entry i of mTitle is the title
     * for entry i of mFragment. Both hold two entries after initViewPager.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Keeps its default of 0 if the package lookup in version() fails, and that value is then sent
     * to the server.
     */
    private int versionCode;
    /**
     * Taken from the application in startLocation. It stays null until all permissions are granted
     * and location is started, which is why onStop checks it before use.
     */
    private LocationService locationService;
    /**
     * Parsed from the data of a successful sign-in response in Sgin_in.
     */
    private WeekSign mWeekSign;
    /**
     * Created in onCreate before any registration, so sub and onDestroy can pass the same instance
     * to removeConnectionListener.
     */
    MyConnectionListener mMyConnectionListener;
    /**
     * Last city reported by an accepted location fix.
     */
    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns at the bottom,
        // so the whole creation falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tow);
        // Must come after setContentView, because the injector looks up home_ViewPager in the
        // inflated layout.
        ButterKnife.inject(this);
        // The version check runs only when a network is available. Otherwise only a toast asks the
        // user to check the network, and no update prompt can appear from this creation.
        if (NetworkHelper.isNetworkConnected(this)){
            version();
        }else {
            ToastUtils.showMsg("请检查网络");
        }
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Registration lets the @Subscriber method sub receive LOGIN_OK events. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Either starts location at once or asks for permissions. In the second case, location
        // starts later from onRequestPermissionsResult.
        showContacts();

        mMyConnectionListener = new MyConnectionListener();
        // Chat listeners and sign-in start only for a logged-in user, detected by a non-empty
        // stored user_id. Otherwise only a later LOGIN_OK event with code 110 attaches the
        // listeners, and sign-in does not run from this screen.
        if (!SPUtils.get(this,"user_id","").toString().equals("")){
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
            EMClient.getInstance().addConnectionListener(mMyConnectionListener);
            if (!SPUtils.get(this,"user_id","").toString().equals("")){
                Sgin_in();
            }
        }
        initViewPager();

        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Builds both pages, hands each fragment the shared pager and installs the adapter. Page order
     * is fragment one at index 0, then fragment two at index 1.
     */
    private  void initViewPager(){

        mMainTowFragmentOne = MainTowFragmentOne.newInstance(0,"");
        mMianTowFragmentTow = MianTowFragmentTow.newInstance(1,"");

        mFragment.add(mMainTowFragmentOne);
        mFragment.add(mMianTowFragmentTow);

        mMainTowFragmentOne.setmViewPager(mViewPager);
        mMianTowFragmentTow.setmViewPager(mViewPager);

        // Both pages get empty titles, so the adapter still receives one title per fragment.
        mTitle.add("");
        mTitle.add("");
        adapter = new MyAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewPager.setAdapter(adapter);

        // The listener only reports page selections to the tracing instrumentation. The scroll
        // callbacks do nothing.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Handles integer codes posted under the LOGIN_OK tag. 100 removes both chat listeners, 110
     * adds them back, 122 closes this activity, and any other value is ignored.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void sub(int message) {
        switch (message) {
            case 100:
                EMClient.getInstance().chatManager().removeMessageListener(msgListener);
                EMClient.getInstance().removeConnectionListener(mMyConnectionListener);

                break;
            case 110:
                EMClient.getInstance().chatManager().addMessageListener(msgListener);
                EMClient.getInstance().addConnectionListener(mMyConnectionListener);
                break;
            case 122:
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * Chat callback that turns each received batch into EventBus posts. The tag depends on the
     * sender, the chat type and the ext fields of each message.
     */
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            //收到消息
            Log.i("ext", messages.get(0).ext().toString());
            // Only the first message of the batch picks the route. If its sender id is
            // merchant_pay, the batch becomes one MerchantPayInfo and the other messages are not
            // looked at.
            EMMessage message1 = messages.get(0);
            if (message1.getFrom().equals("merchant_pay") ) {
                // String.valueOf turns a missing ext key into the text "null". is_need and type
                // also go through Integer.parseInt, so those two must be numeric strings.
                MerchantPayInfo info = new MerchantPayInfo();
                info.setWithout_money(String.valueOf(message1.ext().get("without_money")));
                info.setOrder_sn(String.valueOf(message1.ext().get("order_sn")));
                info.setIs_need(Integer.parseInt(String.valueOf(message1.ext().get("is_need"))));
                info.setTitle(String.valueOf(message1.ext().get("title")));
                info.setType(Integer.parseInt(String.valueOf(message1.ext().get("type"))));
                info.setMoney(String.valueOf(message1.ext().get("money")));
                info.setMerchant_id(String.valueOf(message1.ext().get("merchant_id")));
                // Posted under the MerchantPayInfo tag for whichever screen subscribes to it. No
                // notification is shown for this route.
                EventBus.getDefault().post(info, "MerchantPayInfo");

            }else {
                // One notification is raised for the first message of the batch, before every
                // message is dispatched by the loop below.
                showNotifictionIcon(MainTowActivity.this, messages.get(0));

                // Non-text bodies have no message text, so their content is left empty.
                EMTextMessageBody messageBody = messages.get(0).getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) messages.get(0).getBody() : null;
                String msgContent = messageBody != null ? messageBody.getMessage() : "";
                // Each message is routed by its chat type. Types other than Chat and GroupChat
                // produce no post.
                for (int i = 0; i < messages.size(); i++) {
                    EMMessage message = messages.get(i);
                    if (message.getChatType().toString().equals("Chat")) {
                        EMTextMessageBody emTextMessageBody = message.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) message.getBody() : null;
                        Log.i("ext", message.ext().toString().toString());
                        // Appending "" makes a missing send_type compare as "null" instead of
                        // throwing. The value 66 routes the message to a ToFriendChatItem posted
                        // under friendChat. Any other value builds a ChatListBean for the
                        // one-to-one chat screen.
                        if ((message.ext().get("send_type")+"").equals("66")){
                            ToFriendChatItem item = new ToFriendChatItem();
                            item.setContent(String.valueOf(message.ext().get("content")));
                            // type, from_id and time are parsed as numbers, so those ext values
                            // must be numeric strings.
                            item.setType(Integer.valueOf(String.valueOf(message.ext().get("type"))));

                            item.setFrom_id(Integer.valueOf(String.valueOf(message.ext().get("from_id"))));
                            item.setTo_id(String.valueOf(message.ext().get("to_id")));
                            item.setTime(Long.valueOf(String.valueOf(message.ext().get("time"))));
                            item.setFriend_avatar(String.valueOf(message.ext().get("friend_avatar")));
                            item.setUrl(String.valueOf(message.ext().get("url")));

                            EventBus.getDefault().post(item, "friendChat");

                        }else {
                            ChatListBean chatListBean = new ChatListBean();
                            // Non-text bodies give empty content, the same rule as for msgContent
                            // above.
                            chatListBean.setContent(emTextMessageBody != null ? emTextMessageBody.getMessage() : "");
                            // StringBuilder.append writes the ext value as text, so a missing type
                            // becomes "null" and falls to the last branch.
                            String type_ = new StringBuilder().append(message.ext().get("type")).toString();

                            chatListBean.setDoctor_avatar(String.valueOf(message.ext().get("doctor_avatar")));
                            chatListBean.setInquiry_id(String.valueOf(message.ext().get("inquiry_id")));

                            // Types 7 and 4 both carry a red-money payload. Each builds a RedMoney
                            // with status 0 and copies the same red_money_id onto the bean. Only
                            // the stored type differs between them.
                            if (type_.equals("7")) {
                                chatListBean.setType(7);
                                RedMoney redMoney = new RedMoney();
                                redMoney.setMoney(String.valueOf(message.ext().get("money")));
                                redMoney.setRed_money_id(String.valueOf(message.ext().get("red_money_id")));

                                chatListBean.setRed_money_id(String.valueOf(message.ext().get("red_money_id")));
                                redMoney.setRed_status(0);
                                chatListBean.setRed_money(redMoney);
                                // send is set to 2 in all three branches.
                                chatListBean.setSend(2);
                            } else if (type_.equals("4")) {
                                chatListBean.setType(4);

                                RedMoney redMoney = new RedMoney();
                                redMoney.setMoney(String.valueOf(message.ext().get("money")));
                                redMoney.setRed_money_id(String.valueOf(message.ext().get("red_money_id")));

                                chatListBean.setRed_money_id(String.valueOf(message.ext().get("red_money_id")));
                                redMoney.setRed_status(0);
                                chatListBean.setRed_money(redMoney);
                                chatListBean.setSend(2);
                            } else {
                                // Every other type must be a numeric string. For example, ext type
                                // "3" gives setType(3) and also copies time and url, which the
                                // red-money branches leave unset.
                                chatListBean.setType(Integer.valueOf(type_));
                                chatListBean.setTime(String.valueOf(message.ext().get("time")));
                                chatListBean.setUrl(String.valueOf(message.ext().get("url")));

                                chatListBean.setSend(2);
                                // String.valueOf never yields an empty string for a missing key,
                                // since it gives "null". The check therefore skips only a
                                // custom_id that is present and empty, and a missing one is stored
                                // as "null".
                                if (!TextUtils.isEmpty(String.valueOf(message.ext().get("custom_id")))) {
                                    chatListBean.setCustom_id(String.valueOf(message.ext().get("custom_id")));
                                }
                            }

                            // Posted under update_chitchatActivity, once per qualifying message in
                            // the batch.
                            EventBus.getDefault().post(chatListBean, "update_chitchatActivity");

                        }

                    } else if (message.getChatType().toString().equals("GroupChat")) {
                        // Group messages carry avatar, user id, circle id, time and url in ext.
                        // Their type must be numeric, as it passes through Integer.valueOf.
                        ChatListBean chatListBean = new ChatListBean();
                        EMTextMessageBody Cmessage = message.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) message.getBody() : null;
                        chatListBean.setContent(Cmessage != null ? Cmessage.getMessage() : "");

                        String type = new StringBuilder().append(message.ext().get("type")).toString();
                        Log.e("ext", "ext---" + message.ext().toString());
                        chatListBean.setUser_avatar(String.valueOf(message.ext().get("user_avatar")));
                        chatListBean.setUser_id(String.valueOf(message.ext().get("user_id")));
                        chatListBean.setType(Integer.valueOf(type));
                        chatListBean.setCircle_id(String.valueOf(message.ext().get("circle_id")));
                        chatListBean.setTime(String.valueOf(message.ext().get("time")));
                        chatListBean.setUrl(String.valueOf(message.ext().get("url")));
                        // A message whose sender equals the stored hx_username, lowercased, is not
                        // posted. The return leaves onMessageReceived itself, so any later
                        // messages in the same batch are not handled either.
                        if (message.getFrom().equals(SPUtils.get(MainTowActivity.this, "hx_username", "").toString().toLowerCase())) {
                            return;
                        }

                        // Posted under update_gorupchatActivity for messages from other members.
                        EventBus.getDefault().post(chatListBean, "update_gorupchatActivity");
                    }
                }
            }
        }

        // The remaining callbacks are empty. Command messages, read and delivery receipts, recalls
        // and status changes cause no action here.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
            //收到已读回执
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
            //收到已送达回执
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            //消息状态变动
        }
    };

    /**
     * Reacts only to disconnects. Connect events are ignored.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
        }
        @Override
        public void onDisconnected(final int error) {
            // The reaction is posted with runOnUiThread, so startActivity runs on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A removed account is ignored and a login on another device opens
                    // OtherLoginActivity. Any other error only queries network state, and that
                    // result is discarded.
                    if (error == EMError.USER_REMOVED) {
                        // 帐号已经被移除，不做处理

                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        // 帐号在其他设备登录
                        startActivity(new Intent(MainTowActivity.this, OtherLoginActivity.class));
                    } else {
                        NetUtils.hasNetwork(MainTowActivity.this);
                    }

                }
            });
        }
    }



    /**
     * 后台签到
     */
    private void Sgin_in() {
        // Sends the stored access token as a header. An absent token is sent as an empty string.
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/sign/sign");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString info = JSON.parseObject(result, ResultString.class);
                // Only errcode 200 counts as success, and only then is the ginkgo_time config
                // requested. Other codes are ignored without feedback, so getGinkgo_time runs at
                // most once per sign-in.
                if (info.getErrcode() == 200) {
                    mWeekSign = JSON.parseObject(info.getData(), WeekSign.class);
                    getGinkgo_time();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failures only show a toast. No retry is made.
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }


    /**
     * 获取守护树倒计时
     */
    private void getGinkgo_time() {
        // Asks the common config endpoint for the value named ginkgo_time. No access-token header
        // is added here, unlike the sign-in and version calls.
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/common/get_config");
        params.addBodyParameter("name", "ginkgo_time");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString info = JSON.parseObject(result, ResultString.class);
                if (info.getErrcode() == 200) {
                    // The data payload is parsed into SignConfig. Non-200 responses leave the
                    // field as it was.
                    signConfig = JSON.parseObject(info.getData(), SignConfig.class);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("请求失败");

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 升級APP
     */
    private void version() {
        try {
            // If the lookup throws, versionCode keeps its previous value and that value is what
            // gets sent.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/common/version");
        // The installed version code is sent as a string body parameter, together with type "1".
        params.addBodyParameter("version", versionCode + "");
        params.addBodyParameter("type", "1");

        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString info = JSON.parseObject(result, ResultString.class);
                // An available update is signalled with errcode 666. Any other code, including
                // 200, leaves the user on this screen without a prompt.
                if (info.getErrcode() == 666) {
                    // The update link is a fixed store page. Nothing from the response body is
                    // used.
                    showUpdateAPP("https://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 升级弹窗
     */
    private void showUpdateAPP(final String url) {
        // With setCancelable(false) and no outside-touch cancel, neither back nor a tap outside
        // closes the dialog, so the confirm button is the only way out.
        final Dialog dialog = new Dialog(this);
        View contentView = View.inflate(this, R.layout.dialog_update_app, null);
        dialog.setContentView(contentView);
        TextView titleTv = (TextView) contentView.findViewById(R.id.title_tv);
        TextView mButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A VIEW intent hands the URL to whatever app handles it. The dialog is then
                // cancelled and this activity finished, so confirming always leaves the home
                // screen.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                dialog.cancel();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    // 检查定位等权限
    public void showContacts() {
        // If any one of the four permissions is missing, all four are requested at once. Location
        // starts here only when all four are already granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(this, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, BAIDU_READ_PHONE_STATE);
        } else {
            // 权限都已获得，开始定位
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, coarse location, decides, so location starts even if the
                // other three were denied. An empty result array, which Android gives when the
                // request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocation();
                } else {
                    Toast.makeText(MainTowActivity.this, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        // The listener is unregistered and the service stopped each time the activity stops.
        // onStart does not restart it, so no new fix is requested until startLocation runs again.
        if (locationService != null) {
            // 注销监听
            locationService.unregisterListener(mListener);
            // 停止定位服务
            locationService.stop();
        }
        super.onStop();
    }
    @Override
    protected void onStart() {
        // The started event is recorded before super.onStart, and activityStartEndIns closes the
        // span after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();

    }
    public void startLocation() {
        // 获取Application中创建的locationservice实例
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // The from extra of the launching intent picks the option. 0 or absent gives the default
        // client option, 1 gives getOption, and any other value keeps whatever option the service
        // already has.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();// 定位SDK
        // start之后会默认发起一次定位请求，开发者无须判断isstart并主动调用request

    }

    /**
     * 定位接口回调
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results, server errors, network exceptions and criteria failures are ignored
            // without stopping the service, so it keeps waiting for a usable fix.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // Accepted results are summarised into a log string. 256 is only the initial
                // buffer capacity.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                /**
                 * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
                 */
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                // Province, city and district go to fragment one, which uses them to look up a
                // city id. They are also stored on the application for other screens to read.
                String privinceS = location.getProvince();
                cityName = location.getCity();
                String districtS = location.getDistrict();
                mMainTowFragmentOne.setCityName(cityName);
                mMainTowFragmentOne.findCityId(privinceS,cityName,districtS);
                BaseApplication.getInstance().setProvince(privinceS);
                BaseApplication.getInstance().setCityName(cityName);
                BaseApplication.getInstance().setDistrict(districtS);

                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // Coordinates and street are stored for every accepted result type.
                BaseApplication.getInstance().setLatitude(location.getLatitude());
                BaseApplication.getInstance().setLontitude(location.getLongitude());
                BaseApplication.getInstance().setStreet(location.getStreet());

                // The type-specific branches below only add detail to the log text. They change no
                // stored state.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");

                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                Log.e("LocationListener", sb.toString());
                // Stopping after the first accepted result means each start yields a single fix.
                // Rejected results leave the service running until a usable one arrives.
                locationService.stop();
            }
        }

    };
    public void showNotifictionIcon(Context context, EMMessage message) {
        Log.i("ext", message.ext().toString().toString());
        // 创建一个NotificationBuilder，并设置相应参数
        Intent intent = null;

        // Builds an auto-cancelling notification with the default sound. Its tap target depends on
        // the sender: messages from outside become a banner item routed by banner_type, and
        // anything else opens the message center.
        NotificationCompat.Builder b = new NotificationCompat.Builder(context);
        b.setAutoCancel(true);// 点击后消失
        b.setSmallIcon(R.drawable.ic_logo);
        b.setDefaults(Notification.DEFAULT_SOUND);
        if (message.getFrom().equals("outside")) {
            final IndexBannerItem item = new IndexBannerItem();
            // banner_type is preferred, with msg_type as the fallback, and either must be numeric.
            // Likewise other_title overrides title for the item, while the notification title
            // below always uses title.
            if (message.ext().containsKey("banner_type")){
                item.setBanner_type(Integer.valueOf(String.valueOf(message.ext().get("banner_type"))));
            }else {
                item.setBanner_type( Integer.valueOf(String.valueOf(message.ext().get("msg_type"))));
            }
            item.setGoods_id(String.valueOf(message.ext().get("relation_id")));
            if (message.ext().containsKey("other_title")){
                item.setTitle(String.valueOf(message.ext().get("other_title")));
            }else {
                item.setTitle(String.valueOf(message.ext().get("title")));
            }
            // msg_id and created_time are parsed as numbers, so both must be numeric strings.
            item.setBanner_id(Integer.parseInt(String.valueOf(message.ext().get("msg_id"))));

            item.setUrl_path(String.valueOf(message.ext().get("url_path")));
            item.setDescription(String.valueOf(message.ext().get("msg_content")));
            item.setCreated_time(Long.valueOf(String.valueOf(message.ext().get("created_time"))));
            // 1 and 2 open the link and HTML detail screens, 3 opens goods, 20 to 22 and 24 open
            // the same detail screen with 24 adding isHealth, and 23 opens activity details. Any
            // other type leaves intent null, so the notification gets no tap action.
            switch (item.getBanner_type()) {
                case 1:
                    intent = new Intent(this, BannerUrlActivity.class);
                    intent.putExtra("IndexBannerItem", item);
                    break;
                /*内容*/
                case 2:
                    intent = new Intent(this, HomeBannerHtmlCodeActivity.class);
                    intent.putExtra("IndexBannerItem", item);
                    break;
                case 3:
                    // relation_id may list goods separated by commas. "12,15" splits into two
                    // entries and opens the multi-goods list, while "12" gives one entry and opens
                    // that goods detail with Goods_id "12".
                    String[] Goods = item.getGoods_id().split(",");
                    if (Goods.length > 1) {
                        intent = new Intent(this, BannerMoreGoodsActivity.class);
                        intent.putExtra("isPush", true);
                        intent.putExtra("IndexBannerItem", item);
                    } else {
                        intent = new Intent(this, NewGoodsDetailActivity.class);
                        intent.putExtra("Goods_id", Goods[0]);
                    }
                    break;
                case 20://社区活动
                case 21://课程培训
                case 22://资讯
                    ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                    activityVioceItem.setActivity_name(item.getTitle());
                    activityVioceItem.setCreated_time(item.getCreated_time());
                    activityVioceItem.setActivity_introduce(item.getDescription());
                    // Here relation_id must be a single integer such as "12". A comma list is only
                    // handled in case 3.
                    activityVioceItem.setActivity_id(Integer.parseInt(item.getGoods_id()));
                    intent = new Intent(this, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activityVioceItem);
                    intent.putExtra("isHome", true);
                    break;
                case 23://活动
                    intent = new Intent(this, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", item.getGoods_id());
                    break;
                case 24://健康管理
                    ActivityVioceItem activity_ = new ActivityVioceItem();
                    activity_.setActivity_name(item.getTitle());
                    activity_.setCreated_time(item.getCreated_time());
                    activity_.setActivity_introduce(item.getDescription());
                    activity_.setActivity_id(Integer.parseInt(item.getGoods_id()));
                    intent = new Intent(this, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activity_);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isHealth", true);
                    break;
            }
            b.setContentTitle(String.valueOf(message.ext().get("title")));
            b.setContentText(String.valueOf(message.ext().get("sketch_desc")));
        } else {
            // Every message not from outside opens the message center. Image, file and text
            // messages get a content line, and other types get none.
            intent = new Intent(context, NewMessageCenterActivity.class);
            b.setContentTitle("乐龄之家");
            switch ((message.getType())) {
                case IMAGE:
                    b.setContentText("收到了一张图片");
                    break;
                case FILE:
                    b.setContentText("收到了一个文件");
                    break;
                case TXT:
                    // The cast relies on TXT messages carrying a text body. Emoji codes in the
                    // text are rendered as images by getSmiledText.
                    EMTextMessageBody body = (EMTextMessageBody) message
                            .getBody();
                    String txt = body.getMessage();
                    b.setContentText(EaseSmileUtils.getSmiledText(context, txt));
                    break;
                default:
                    break;
            }
        }
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and later a notification needs a channel. Creating a channel whose id already
        // exists does not add a second one, so repeating this for every message still leaves one
        // oldpeopleshome channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0以上的系统需要通知渠道(Notification Channels)
            NotificationChannel mChannel = new NotificationChannel
                    ("oldpeopleshome", "乐龄之家", NotificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(mChannel);
            b.setChannelId("oldpeopleshome");
        }

        // 点击的意图ACTION是跳转到Intent
        if (intent != null) {
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                    Intent.FLAG_ACTIVITY_NEW_TASK);
            b.setContentIntent(pendingIntent);
        }
        // Every notification uses id 0, so a new one replaces the one still showing instead of
        // stacking.
        notificationManager.notify(0, b.build());
    }
    @Override
    protected void onDestroy() {
        // Removes both chat listeners and the EventBus registration. The chat listeners are
        // removed even when onCreate never added them.
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EventBus.getDefault().unregister(this);
        EMClient.getInstance().removeConnectionListener(mMyConnectionListener);
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so analytics records each period the
        // screen is in the foreground.
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();

    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity that returns result code 666 closes this screen too, whatever the
        // request code.
        if (resultCode==666){
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Back presses are measured against mPreTime. With mPreTime 0, a press at 10000 ms gives a
        // gap of 10000, which is over 2000: a toast is shown, mPreTime becomes 10000 and the key
        // is consumed. A second press at 11500 gives 1500, so the app exits. A gap of exactly 2000
        // also exits.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监听按键
            long curTime = new Date().getTime();// 获取系统时间
            if (curTime - mPreTime > TWO_SECOND) {// 如果时间间隔大于2秒，提示再按一次
                ToastUtil.TextToast(this,"再按一次退出");
                mPreTime = curTime;
                return true;
            } else {// 如果时间间隔小于2秒，退出应用
                finish();
                // Killing this process ends the app at once, so the call to super below is in
                // practice reached only for keys other than back.
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        }

        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        // Restart tracing brackets super.onRestart, the same way create and resume are bracketed.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName()); super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
