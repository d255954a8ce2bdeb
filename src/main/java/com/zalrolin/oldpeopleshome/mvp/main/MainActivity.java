/*
 * Hosts the five-tab main screen. A radio group drives a non-swipeable view pager of five
 * fragments, and the red_civ indicator shows unread friend-circle activity fetched from the
 * server. On creation it binds views, checks for an app update, registers for "LOGIN_OK" event-bus
 * events and builds the tabs. It then checks location permissions and, when a user id is stored,
 * attaches chat listeners and starts the unread check and sign-in. Location fixes feed city data
 * to the home fragment and the application object, and incoming chat messages become beans posted
 * on the event bus under fixed tags, with a notification for most of them.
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
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomePageFragment;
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
import com.zalrolin.oldpeopleshome.mvp.ui.my.MineFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OldFriendCircleFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment.ZalroLinFragment;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.service.LocationService;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.NoScrollerViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MainActivity extends AppCompatActivity {

    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.rg_main)
    RadioGroup rg_main;
    /**
     * Codes posted with the "LOGIN_OK" tag and handled in sub(); these four must stay distinct
     * from one another because they are switch labels there.
     */
    public static final int LOGIN_OUT = 100;
    public static final int PHONE_LOGIN = 110;
    public static final int remarksFriend = 112;
    public static final int changeType = 122;
    public static final long TWO_SECOND = 2000;
    private long mPreTime;
    @InjectView(R.id.rb_home)
    RadioButton rb_home;
    @InjectView(R.id.rb_pension)
    RadioButton rb_pension;
    @InjectView(R.id.rb_firend)
    RadioButton rb_firend;
    @InjectView(R.id.rb_furnish)
    RadioButton rb_furnish;
    @InjectView(R.id.rb_my)
    RadioButton rb_my;
    @InjectView(R.id.red_civ)
    CircleImageView red_civ;
    @InjectView(R.id.mViewpager)
    NoScrollerViewPager mViewpager;
    @InjectView(R.id.lly_top_content)
    RelativeLayout lly_top_content;
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;
    /**
     * Request code shared by showContacts and onRequestPermissionsResult; a permission result with
     * any other code is ignored.
     */
    private final static int BAIDU_READ_PHONE_STATE = 100;
    private WeekSign mWeekSign;
    //百度定位服务。
    private LocationService locationService;
    private Context mContext;
    /**
     * Holds the package versionName string read in version(), which is sent as the "version"
     * parameter.
     */
    private String versionCode;
    private SignConfig signConfig;
    // Tab对应的Fragment
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * These fragment fields are null until initFragment runs. sub and msgListener check only some
     * of them for null.
     */
    public OldFriendCircleFragment oldFriendCircleFragment;
    public ZalroLinFragment zalroLinFragment;
    /**
     * Read from the launching intent in onCreate and passed to ZalroLinFragment.newInstance; false
     * when the extra is absent.
     */
    private boolean isShowZalroLinFragment = false;
    public HomePageFragment mHomeFragment;
    public MineFragment mineFragment;
    public CommunityFragment mCommunityFragment;
    /**
     * Reassigned by each showPage call and committed at the end of that call.
     */
    public FragmentTransaction transaction;
    /**
     * Receives fixes from the application's location service after startLocation registers it;
     * onStop unregisters it.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results, server errors, network exceptions and criteria exceptions are dropped
            // without stopping the service. It keeps running until an accepted result arrives or
            // onStop stops it.
            if (null != location && location.getLocType() != BDLocation.TypeServerError
                    && location.getLocType() != BDLocation.TypeNetWorkException
                    && location.getLocType() != BDLocation.TypeCriteriaException) {
                // The report built here is only written to the log. The effects that matter are
                // the province, city, district, coordinate and street values pushed out while it
                // is built.
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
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
                // Province, city and district go to the home fragment, which looks up a city id
                // from them, and to the application object. mHomeFragment is non-null here because
                // onCreate runs initFragment before showContacts can start location.
                String province = location.getProvince();
                cityName = location.getCity();
                String District = location.getDistrict();
                mHomeFragment.setCityName(cityName);
                mHomeFragment.findCityId(province, cityName, District);

                BaseApplication.getInstance().setProvince(province);
                BaseApplication.getInstance().setCityName(cityName);
                BaseApplication.getInstance().setDistrict(District);

                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区县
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
                // Each accepted fix overwrites the coordinates and street stored in the
                // application object; earlier values are not kept.
                BaseApplication.getInstance().setLatitude(location.getLatitude());
                BaseApplication.getInstance().setLontitude(location.getLongitude());
                BaseApplication.getInstance().setStreet(location.getStreet());

                // Only the describe lines vary by fix type. GPS fixes add speed, satellite count,
                // altitude and accuracy status, while network fixes add altitude when present and
                // operator info.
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
                // Stopping after the first accepted fix makes location a one-shot lookup; another
                // fix needs startLocation to run again.
                locationService.stop();
            }
        }
    };
    /**
     * Created in onCreate and reused for every add and remove on the chat client, because removal
     * needs the same instance that was added.
     */
    private MyConnectionListener myConnectionListener;

    /**
     * Setup order matters. Views are bound before the tab code touches them, fragments exist
     * before the location callback can reach mHomeFragment, and the connection listener exists
     * before it is registered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be read before initFragment(), which passes it to ZalroLinFragment.newInstance.
        isShowZalroLinFragment = getIntent().getBooleanExtra("IS_SHOW_SHENGQUANFRAGMENT", false);
        // Fills the nine @InjectView fields. initFragment, selectTab and the location callback all
        // use those fields, so they must come after this call.
        ButterKnife.inject(this);
        // The update check is skipped when offline; the user only sees a toast, and nothing in
        // this activity retries the check later.
        if (NetworkHelper.isNetworkConnected(this)) {
            version();
        } else {
            ToastUtils.showMsg("请检查网络");
        }

        // Switches analytics page tracking to automatic collection.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // Registration lets sub() receive "LOGIN_OK" events; onDestroy unregisters.
        EventBus.getDefault().register(this);

        initFragment();
        selectTab();
        // Starts location at once when all four permissions are already granted; otherwise
        // requests them and waits for onRequestPermissionsResult.
        showContacts();
        myConnectionListener = new MyConnectionListener();
        // A non-empty stored user_id is the logged-in test used throughout this class. A launch
        // without one gets no chat listeners, red-dot check or sign-in until a PHONE_LOGIN event
        // arrives.
        if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
            // 注册消息监听和连接状态监听
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
            EMClient.getInstance().addConnectionListener(myConnectionListener);
            if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                getIsHaveReadOldFriendInfo();
                Sgin_in();
            }
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /***
     * 隐藏底下的导航栏
     */
    public void bottomRlGone() {
        // Nothing in this class shows the bar again, so once hidden it stays hidden unless a
        // caller restores it.
        findViewById(R.id.bottom_tab_rl).setVisibility(View.GONE);
    }

    /**
     * 处理登录、退出登录等事件
     */
    @Subscriber(tag = "LOGIN_OK")
    public void sub(int handlerType) {
        // Dispatches on the integer posted with the "LOGIN_OK" tag. Codes not listed fall to
        // default and do nothing, and placing default before PHONE_LOGIN does not change which
        // case runs.
        switch (handlerType) {
            case LOGIN_OUT:
                // 移除信息监听器
                EMClient.getInstance().chatManager().removeMessageListener(msgListener);
                EMClient.getInstance().removeConnectionListener(myConnectionListener);
                red_civ.setVisibility(View.GONE);
                if (mineFragment != null) {
                    mineFragment.setRed_civGone();
                }
                if (mineFragment != null) {
                    mineFragment.setsign_in_tvGone();
                    mineFragment.setloginoutVipData();
                }

                break;
            case remarksFriend:
                if (oldFriendCircleFragment != null) {
                    oldFriendCircleFragment.refreshData();
                }
                break;
            case changeType:
                // changeType closes this screen.
                finish();
                break;
            default:
                break;
            case PHONE_LOGIN:
                // 注册消息监听和连接状态监听
                EMClient.getInstance().chatManager().addMessageListener(msgListener);
                EMClient.getInstance().addConnectionListener(myConnectionListener);
                if (mHomeFragment != null) {
                    mHomeFragment.reFreshReadNum();
                    zalroLinFragment.reFreshReadNum();
                    oldFriendCircleFragment.refreshData();
                    // The unread check and sign-in run only if a user id has been stored by the
                    // time the event arrives.
                    if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                        getIsHaveReadOldFriendInfo();
                        Sgin_in();
                    }
                }
                if (mineFragment != null) {
                    mineFragment.setsign_in_tvVISIBLE();
                }

                break;
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and applies it to the red
     * dot unchanged.
     */
    public void setRed_civIsVisible(int isShow) {
        red_civ.setVisibility(isShow);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key to the monitoring agent; the superclass still handles the key.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        // Unregistering and stopping here means no fixes arrive while the activity is stopped, and
        // onStart does not restart them. locationService is still null if startLocation never ran,
        // hence the check.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (locationService != null) {
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 百度定位
     **/
    public void startLocation() {
        // Takes the application's shared location service. The listener is registered before start
        // so that the first fix is delivered to it.
        locationService = ((BaseApplication) getApplication()).locationService;
        //注册监听函数
        locationService.registerListener(mListener);
        //通过LocationClientOption设置LocationClient相关参数
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
    }


    /**
     * 检查定位等权限，已授权则开始定位，否则申请权限
     */
    public void showContacts() {
        // All four permissions must be granted; if any one is missing, the whole set is requested
        // under BAIDU_READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, BAIDU_READ_PHONE_STATE);
        } else {
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            //判断权限是否开启
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //定位
                startLocation();
            } else {
                Toast.makeText(this, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Drops both chat listeners and the event-bus registration so that those singletons stop
        // referring to this activity.
        super.onDestroy();
        // 移除信息监听器
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        //取消注册eventBus
        EventBus.getDefault().unregister(this);

        //取消连接状态信息监听器
        EMClient.getInstance().removeConnectionListener(myConnectionListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child activity that returns result code 666 closes this screen, whatever the request
        // code was.
        if (resultCode == 666) {
            finish();
        }
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 初始化tab事件
     */
    private void selectTab() {
        // Fires only when the checked button changes. It refreshes the red dot for logged-in
        // users, resets all label colours, then moves the pager without animation and highlights
        // the chosen label.
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (!SPUtils.get(MainActivity.this, "user_id", "").toString().equals("")) {
                    getIsHaveReadOldFriendInfo();
                }
                setDefultTextColor();
                switch (i) {
                    // This button-to-page mapping must match the order of mFragment: home 0,
                    // pension 1, friend 2, furnish 3, my 4.
                    case R.id.rb_home:
                        mViewpager.setCurrentItem(0, false);
                        rb_home.setTextColor(getResources().getColor(R.color.yellow));
                        break;
                    case R.id.rb_my:
                        mViewpager.setCurrentItem(4, false);
                        rb_my.setTextColor(getResources().getColor(R.color.yellow));
                        break;
                    case R.id.rb_furnish:
                        mViewpager.setCurrentItem(3, false);
                        rb_furnish.setTextColor(getResources().getColor(R.color.yellow));
                        break;
                    case R.id.rb_firend:
                        mViewpager.setCurrentItem(2, false);
                        rb_firend.setTextColor(getResources().getColor(R.color.yellow));
                        break;
                    case R.id.rb_pension:
                        mViewpager.setCurrentItem(1, false);
                        rb_pension.setTextColor(getResources().getColor(R.color.yellow));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Selects a tab by checking its button, which lets the listener set in selectTab() switch the
     * page. An index outside 0..4 does nothing, and checking the button that is already checked
     * does not fire the listener.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                rb_home.setChecked(true);
                break;
            case 1:
                rb_pension.setChecked(true);
                break;
            case 2:
                rb_firend.setChecked(true);
                break;
            case 3:
                rb_furnish.setChecked(true);
                break;
            case 4:
                rb_my.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 判断老友圈是否有未读消息
     */
    private void getIsHaveReadOldFriendInfo() {
        // Posts with the stored access token. On errcode 200 the data string is read as a count:
        // "3" shows both red dots, while "0" or any negative value hides the main one.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/friend/get_red");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ResultString resultString = JSON.parseObject(s, ResultString.class);
                if (resultString.getErrcode() == 200) {
                    // data must be a decimal integer string, otherwise parseInt throws inside
                    // onSuccess.
                    int number = Integer.parseInt(resultString.getData());
                    if (number > 0) {
                        red_civ.setVisibility(View.VISIBLE);
                        if (mineFragment != null) {
                            mineFragment.setRed_civVISIBLE();
                        }
                    } else {
                        red_civ.setVisibility(View.GONE);
                        mineFragment.setRed_civGone();
                    }
                }
            }

            @Override
            public void onError(Throwable e, boolean b) {
                // A failed request only shows a toast; the indicators keep their previous state.
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 检查版本更新，带参数版本号和 type
     */
    private void version() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            // The server receives versionName here, not the numeric version code.
            versionCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/common/version");
        params.addBodyParameter("version", "" + versionCode);
        params.addBodyParameter("type", "1");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ResultString resultString = JSON.parseObject(s, ResultString.class);
                if (resultString.getErrcode() == 200) {

                } else if (resultString.getErrcode() == 666) {
                    showUpdateAPP("https://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome");

                }
            }

            @Override
            public void onError(Throwable e, boolean b) {
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 提示更新APP
     *
     * @param url 应用商店地址
     */
    private void showUpdateAPP(final String url) {
        // The dialog can't be cancelled or closed by a touch outside, so the confirm button is the
        // only way out. That button opens the store url and finishes this activity.
        final android.app.Dialog dialog = new android.app.Dialog(this);
        View view = View.inflate(this, R.layout.dialog_update_app, null);

        dialog.setContentView(view);
        TextView msgTv = (TextView) view.findViewById(R.id.title_tv);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                //提示用户点击确认后，跳转至应用商店进行更新
                Intent intent = new Intent();
                // This is Intent.ACTION_VIEW written out as a literal, so the system picks an app
                // that can show the url.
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


    /**
     * 签到
     */
    private void Sgin_in() {
        // Sends only the access token. On errcode 200 the data string is parsed into mWeekSign and
        // the config request follows, so getGinkgo_time runs only after a successful sign-in.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/sign/sign");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString resultString = JSON.parseObject(result, ResultString.class);
                if (resultString.getErrcode() == 200) {
                    mWeekSign = JSON.parseObject(resultString.getData(), WeekSign.class);
                    getGinkgo_time();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 获取 ginkgo_time 配置
     */
    private void getGinkgo_time() {
        // Requests the config named ginkgo_time; unlike the other requests here, it sends no
        // access-token header.
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_config");
        params.addBodyParameter("name", "ginkgo_time");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString resultString = JSON.parseObject(result, ResultString.class);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 初始化FragmetnManager管理器
     */
    private void initFragment() {
        // All five fragments are created together, so a non-null mHomeFragment means the other
        // four exist too.
        mHomeFragment = new HomePageFragment();
        zalroLinFragment = ZalroLinFragment.newInstance(isShowZalroLinFragment, 1);
        oldFriendCircleFragment = new OldFriendCircleFragment();
        mCommunityFragment = new CommunityFragment();
        mineFragment = new MineFragment();

        mFragment.add(mHomeFragment);
        mFragment.add(zalroLinFragment);
        mFragment.add(oldFriendCircleFragment);
        mFragment.add(mCommunityFragment);
        mFragment.add(mineFragment);

        //缓存全部页面
        mViewpager.setOffscreenPageLimit(5);
        // The adapter serves mFragment in list order, which is what ties page positions to tabs.
        mViewpager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), mFragment));

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Only pages 0 and 1 refresh their unread counts when selected; the other pages
                // have no case here.
                switch (position) {
                    case 0:
                        if (mHomeFragment != null) {
                            mHomeFragment.reFreshReadNum();
                        }
                        break;
                    case 1:
                        if (zalroLinFragment != null) {
                            zalroLinFragment.reFreshReadNum();
                        }
                        break;
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     *
     * @param i 选择的切换位置
     */
    public void showPage(int i) {
        // Switches tabs by hiding and showing fragments directly rather than through the pager.
        // initFragment must have run first, since hide and show need the five fragments.
        if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
            getIsHaveReadOldFriendInfo();
        }
        // Every fragment is hidden first so that at most one is visible after the commit; an index
        // outside 0..4 leaves all five hidden.
        transaction = getSupportFragmentManager().beginTransaction();
        // 隐藏所有Fragment
        transaction.hide(mHomeFragment);
        transaction.hide(zalroLinFragment);
        transaction.hide(oldFriendCircleFragment);
        transaction.hide(mCommunityFragment);
        transaction.hide(mineFragment);
        setDefultTextColor();
        // 显示需要显示的Fragment
        switch (i) {
            case 0:
                transaction.show(mHomeFragment);
                mHomeFragment.reFreshReadNum();
                rb_home.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                transaction.show(zalroLinFragment);
                zalroLinFragment.reFreshReadNum();
                rb_pension.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 2:
                transaction.show(oldFriendCircleFragment);
                rb_firend.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 3:
                transaction.show(mCommunityFragment);
                rb_furnish.setTextColor(getResources().getColor(R.color.yellow));
                break;
            case 4:
                transaction.show(mineFragment);
                rb_my.setTextColor(getResources().getColor(R.color.yellow));
                break;
            default:
                break;
        }
        // commit schedules the transaction, so the visibility changes take effect after this
        // method returns.
        transaction.commit();
    }

    /**
     * 重置所有的文本的选中状态
     */
    private void setDefultTextColor() {
        // Called before each highlight so that only the newly selected label ends up yellow.
        rb_home.setTextColor(getResources().getColor(R.color.content_text));
        rb_pension.setTextColor(getResources().getColor(R.color.content_text));
        rb_firend.setTextColor(getResources().getColor(R.color.content_text));
        rb_furnish.setTextColor(getResources().getColor(R.color.content_text));
        rb_my.setTextColor(getResources().getColor(R.color.content_text));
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


    /***  新消息监听--使用自己的监听方法
     *
     */
    EMMessageListener msgListener = new EMMessageListener() {

        // Dispatches on the first message's sender. A batch from "merchant_pay" becomes one
        // MerchantPayInfo event and the rest of the batch is ignored. Any other batch raises one
        // notification for its first message, then routes each message by chat type.
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            Log.i("ext", messages.get(0).ext().toString());
            EMMessage m = messages.get(0);
            // This path reads is_need and type as integers, so both ext values must be present and
            // numeric; a missing key becomes "null" and makes parseInt throw.
            if (m.getFrom().equals("merchant_pay")) {
                MerchantPayInfo merchantPayInfo = new MerchantPayInfo();
                merchantPayInfo.setWithout_money(String.valueOf(m.ext().get("without_money")));
                merchantPayInfo.setOrder_sn(String.valueOf(m.ext().get("order_sn")));
                merchantPayInfo.setIs_need(Integer.parseInt(String.valueOf(m.ext().get("is_need"))));
                merchantPayInfo.setTitle(String.valueOf(m.ext().get("title")));
                merchantPayInfo.setType(Integer.parseInt(String.valueOf(m.ext().get("type"))));
                merchantPayInfo.setMoney(String.valueOf(m.ext().get("money")));
                merchantPayInfo.setMerchant_id(String.valueOf(m.ext().get("merchant_id")));
                // Subscribers on the "MerchantPayInfo" tag receive the filled bean.
                EventBus.getDefault().post(merchantPayInfo, "MerchantPayInfo");
            } else {
                showNotifictionIcon(MainActivity.this, messages.get(0));
                // Non-text bodies have no message text, so their content is left empty.
                String message = messages.get(0).getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) messages.get(0).getBody()).getMessage() : null;
                for (int i = 0; i < messages.size(); i++) {
                    EMMessage message1 = messages.get(i);
                    // getChatType().toString() gives the enum name, so only "Chat" and "GroupChat"
                    // are handled and other chat types are skipped.
                    if (message1.getChatType().toString().equals("Chat")) {
                        EMTextMessageBody messageBody = message1.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) message1.getBody() : null;
                        Log.i("ext", message1.ext().toString().toString());
                        // "" + get() turns a missing key into "null", so a message without
                        // send_type takes the chat-list branch.
                        String sendType = "" + message1.ext().get("send_type");//66代表老友圈聊天
                        if (sendType.equals("66")) {
                            // Friend-chat items are built from ext alone, not from the message
                            // body; type, from_id and time must be numeric strings.
                            ToFriendChatItem toFriendChatItem = new ToFriendChatItem();
                            toFriendChatItem.setContent(String.valueOf(message1.ext().get("content")));
                            toFriendChatItem.setType(Integer.valueOf(String.valueOf(message1.ext().get("type"))));
                            toFriendChatItem.setFrom_id(Integer.valueOf(String.valueOf(message1.ext().get("from_id"))));
                            toFriendChatItem.setTo_id(String.valueOf(message1.ext().get("to_id")));
                            toFriendChatItem.setTime(Long.valueOf(String.valueOf(message1.ext().get("time"))));
                            toFriendChatItem.setFriend_avatar(String.valueOf(message1.ext().get("friend_avatar")));
                            toFriendChatItem.setUrl(String.valueOf(message1.ext().get("url")));

                            EventBus.getDefault().post(toFriendChatItem, "friendChat");
                            if (mHomeFragment != null) {
                                mHomeFragment.reFreshReadNum();
                                zalroLinFragment.reFreshReadNum();
                            }
                        } else {
                            // Chat-list beans take their text from the body when it is a text body
                            // and use "" otherwise. Every branch below marks them send 2 before
                            // they are posted.
                            ChatListBean chatListBean = new ChatListBean();
                            chatListBean.setContent(messageBody != null ? messageBody.getMessage() : "");
                            String type = "" + message1.ext().get("type");
                            chatListBean.setDoctor_avatar(String.valueOf(message1.ext().get("doctor_avatar")));
                            chatListBean.setInquiry_id(String.valueOf(message1.ext().get("inquiry_id")));

                            // Types 7 and 4 build the same red-money payload with status 0 and
                            // leave time and url unset. Any other type must parse as an integer
                            // and carries time and url instead. For example, ext type "7" gives
                            // setType(7) and a RedMoney holding the ext money and red_money_id.
                            if (type.equals("7")) {
                                chatListBean.setType(7);
                                RedMoney redMoney = new RedMoney();
                                redMoney.setMoney(String.valueOf(message1.ext().get("money")));
                                redMoney.setRed_money_id(String.valueOf(message1.ext().get("red_money_id")));
                                chatListBean.setRed_money_id(String.valueOf(message1.ext().get("red_money_id")));
                                redMoney.setRed_status(0);
                                chatListBean.setRed_money(redMoney);
                                chatListBean.setSend(2);

                            } else if (type.equals("4")) {
                                chatListBean.setType(4);
                                RedMoney redMoney = new RedMoney();
                                redMoney.setMoney(String.valueOf(message1.ext().get("money")));
                                redMoney.setRed_money_id(String.valueOf(message1.ext().get("red_money_id")));
                                chatListBean.setRed_money_id(String.valueOf(message1.ext().get("red_money_id")));
                                redMoney.setRed_status(0);
                                chatListBean.setRed_money(redMoney);
                                chatListBean.setSend(2);
                            } else {
                                chatListBean.setType(Integer.valueOf(type));
                                chatListBean.setTime(String.valueOf(message1.ext().get("time")));
                                chatListBean.setUrl(String.valueOf(message1.ext().get("url")));
                                chatListBean.setSend(2);
                                if (!TextUtils.isEmpty(String.valueOf(message1.ext().get("custom_id")))) {
                                    chatListBean.setCustom_id(String.valueOf(message1.ext().get("custom_id")));
                                }
                            }
                            EventBus.getDefault().post(chatListBean, "update_chitchatActivity");
                        }

                    } else if (message1.getChatType().toString().equals("GroupChat")) {
                        // Group messages need a numeric type in ext. The unread counts are
                        // refreshed before the sender check, so the user's own messages also
                        // trigger a refresh.
                        ChatListBean chatListBean = new ChatListBean();
                        EMTextMessageBody messageBody = message1.getBody() instanceof EMTextMessageBody ? (EMTextMessageBody) message1.getBody() : null;
                        chatListBean.setContent(messageBody != null ? messageBody.getMessage() : "");
                        String type = "" + message1.ext().get("type");
                        Log.e("ext", "ext---" + message1.ext().toString());
                        chatListBean.setUser_avatar(String.valueOf(message1.ext().get("user_avatar")));
                        chatListBean.setUser_id(String.valueOf(message1.ext().get("user_id")));
                        chatListBean.setType(Integer.valueOf(type));
                        chatListBean.setCircle_id(String.valueOf(message1.ext().get("circle_id")));
                        chatListBean.setTime(String.valueOf(message1.ext().get("time")));
                        chatListBean.setUrl(String.valueOf(message1.ext().get("url")));
                        if (mHomeFragment != null) {
                            mHomeFragment.reFreshReadNum();
                            zalroLinFragment.reFreshReadNum();
                        }
                        // The sender is compared with the stored chat username in lower case. A
                        // match returns from onMessageReceived, so later messages in the same
                        // batch are not processed.
                        if (message1.getFrom().equals(SPUtils.get(MainActivity.this, "hx_username", "").toString().toLowerCase())) {
                            return;//自己发送
                        }
                        EventBus.getDefault().post(chatListBean, "update_gorupchatActivity");
                    }
                }
            }
        }

        // The command, read, delivered, recall and change callbacks are left empty, so those
        // events have no effect here.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
            //消息被撤回
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * City from the last accepted location fix; null until a fix arrives.
     */
    private String cityName;

    //在通知栏上显示未读消息
    public void showNotifictionIcon(Context context, EMMessage message) {
        // Builds one notification per call. Sender "outside" is treated as a push whose ext fields
        // describe a banner target; any other sender opens the message center, with text chosen by
        // message type.
        Log.i("ext", message.ext().toString().toString());
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_logo);
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        Intent intent;
        if (message.getFrom().equals("outside")) {
            IndexBannerItem item = new IndexBannerItem();
            // banner_type takes precedence over msg_type, and other_title over title. msg_id and
            // created_time must be numeric, or parsing throws.
            if (message.ext().containsKey("banner_type")) {
                item.setBanner_type(Integer.valueOf(String.valueOf(message.ext().get("banner_type"))));
            } else {
                item.setBanner_type(Integer.valueOf(String.valueOf(message.ext().get("msg_type"))));
            }
            item.setGoods_id(String.valueOf(message.ext().get("relation_id")));
            if (message.ext().containsKey("other_title")) {
                item.setTitle(String.valueOf(message.ext().get("other_title")));
            } else {
                item.setTitle(String.valueOf(message.ext().get("title")));
            }
            item.setBanner_id(Integer.parseInt(String.valueOf(message.ext().get("msg_id"))));
            item.setUrl_path(String.valueOf(message.ext().get("url_path")));
            item.setDescription(String.valueOf(message.ext().get("msg_content")));
            item.setCreated_time(Long.valueOf(String.valueOf(message.ext().get("created_time"))));
            // Routing by banner type: 1 opens a url page, 2 an html page, 3 goods, 20 and 24 a
            // voice detail page (24 also adds isHealth), and 22 and 23 activity details. Any other
            // type leaves intent null, so the notification has no tap action.
            switch (item.getBanner_type()) {
                case 1:
                    intent = new Intent(this, BannerUrlActivity.class);
                    intent.putExtra("IndexBannerItem", item);
                    break;
                case 2:
                    intent = new Intent(this, HomeBannerHtmlCodeActivity.class);
                    intent.putExtra("IndexBannerItem", item);
                    break;
                case 3:
                    // relation_id may list goods ids separated by commas. "12,15" splits into two
                    // ids and opens the multi-goods list, while "12" opens the detail page for id
                    // 12.
                    String[] ids = item.getGoods_id().split(",");
                    if (ids.length > 1) {
                        intent = new Intent(this, BannerMoreGoodsActivity.class);
                        intent.putExtra("isPush", true);
                        intent.putExtra("IndexBannerItem", item);
                    } else {
                        intent = new Intent(this, NewGoodsDetailActivity.class);
                        intent.putExtra("Goods_id", ids[0]);
                    }
                    break;
                case 20:
                    // Types 20 and 24 need relation_id to be a single integer, because it becomes
                    // the activity id.
                    ActivityVioceItem activityVioceItemBanner = new ActivityVioceItem();
                    activityVioceItemBanner.setActivity_name(item.getTitle());
                    activityVioceItemBanner.setCreated_time(item.getCreated_time());
                    activityVioceItemBanner.setActivity_introduce(item.getDescription());
                    activityVioceItemBanner.setActivity_id(Integer.parseInt(item.getGoods_id()));
                    intent = new Intent(this, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activityVioceItemBanner);
                    intent.putExtra("isHome", true);
                    break;
                case 22:
                    intent = new Intent(this, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", item.getGoods_id());
                    break;
                case 23:
                    intent = new Intent(this, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", item.getGoods_id());
                    break;
                case 24:
                    ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                    activityVioceItem.setActivity_name(item.getTitle());
                    activityVioceItem.setCreated_time(item.getCreated_time());
                    activityVioceItem.setActivity_introduce(item.getDescription());
                    activityVioceItem.setActivity_id(Integer.parseInt(item.getGoods_id()));
                    intent = new Intent(this, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activityVioceItem);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isHealth", true);
                    break;
                default:
                    intent = null;
                    break;
            }
            // The push title and sketch_desc are shown as given; an absent key is shown as "null".
            notificationBuilder.setContentTitle(String.valueOf(message.ext().get("title")));
            notificationBuilder.setContentText(String.valueOf(message.ext().get("sketch_desc")));
        } else {
            // Chat notifications use a fixed title. TXT bodies are shown with smiley codes
            // rendered, files and images get fixed texts, and other types leave the content text
            // unset.
            intent = new Intent(context, NewMessageCenterActivity.class);
            notificationBuilder.setContentTitle("康颐之家");
            switch (message.getType()) {
                case TXT:
                    notificationBuilder.setContentText(EaseSmileUtils.getSmiledText(context, ((EMTextMessageBody) message.getBody()).getMessage()));
                    break;
                case FILE:
                    notificationBuilder.setContentText("收到了一个文件");
                    break;
                case IMAGE:
                    notificationBuilder.setContentText("收到了一张图片");
                    break;
                default:
                    break;
            }
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O on, a notification needs a channel. Creating the same channel id again
        // does not add a second channel, and its low importance means it plays no sound despite
        // DEFAULT_SOUND.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "oldpeopleshome";
            String channelName = "康颐之家";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(channelId);
        }
        if (intent != null) {
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent, so the
            // notification shown carries only this message's extras.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT));
        }
        // Notification id 0 is reused, so each new message replaces the previous notification
        // instead of adding another.
        manager.notify(0, notificationBuilder.build());

    }


    //连接监听
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {

        }

        /**
         * The work runs on the UI thread because it may start an activity. Only
         * USER_LOGIN_ANOTHER_DEVICE acts, opening OtherLoginActivity; a removed account, an
         * unreachable server and a lost network all fall into empty branches.
         */
        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (error == EMError.USER_REMOVED) {
                        // 帐号已经被移除
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        // 账号已在别处登录
                        Intent intent = new Intent(MainActivity.this, OtherLoginActivity.class);
                        startActivity(intent);

                    } else {
                        if (NetUtils.hasNetwork(MainActivity.this)) {
                            //连接不到聊天服务器
                        } else {
                            //当前网络不可用
                        }
                    }
                }

            });
        }
    }

}
