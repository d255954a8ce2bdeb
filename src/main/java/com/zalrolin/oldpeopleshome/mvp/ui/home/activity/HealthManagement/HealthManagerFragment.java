/*
 * Drives the health-management screen for a bound watch. On view creation it asks the presenter
 * for a health summary and for family-circle avatars, and each reply comes back through Success
 * with a numeric type that decides how the JSON is parsed. A successful summary switches the
 * layout from the bind prompt to the data panel, fills the labels and records the device imei. It
 * then triggers user-info and watch-login requests, and their replies go on to fetch watch
 * details. The cached results (healthHomeData, mBindUserInfo, watchInfo, imei) decide which
 * navigation clicks in onClick do anything, and pull-to-refresh or returning with request code 4
 * or 5 runs initData again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.BindUserInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.HealthHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * 健康管理的Fragment
 */
public class HealthManagerFragment extends BaseFragment<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    /**
     * Argument keys shared by newInstance and onCreate; both must use the same strings for the
     * values to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Holds the inflated fragment root after initView, but showPopupWindow reassigns it to the
     * popup layout the first time the popup is built.
     */
    private View view;

    //标题栏
    @InjectView(R.id.title_rl)
    RelativeLayout title_rl;
    //地址
    @InjectView(R.id.address_tv)
    TextView address_tv;
    //电量图标
    @InjectView(R.id.remaining_power_iv)
    ImageView remaining_power_iv;
    //时间
    @InjectView(R.id.time_tv)
    TextView time_tv;
    //电量
    @InjectView(R.id.remaining_power_tv)
    TextView remaining_power_tv;
    //步数
    @InjectView(R.id.step_tv)
    TextView step_tv;
    //睡眠
    @InjectView(R.id.sleep_tv)
    TextView sleep_tv;
    //心率
    @InjectView(R.id.heart_tv)
    TextView heart_tv;
    //血压
    @InjectView(R.id.blood_pressure_tv)
    TextView blood_pressure_tv;
    //进入亲情圈
    @InjectView(R.id.to_familycircle_rl)
    RelativeLayout to_familycircle_rl;
    //头部线
    @InjectView(R.id.line_v)
    View line_v;
    //是否有亲情圈
    @InjectView(R.id.is_show_familyCircle_ll)
    LinearLayout is_show_familyCircle_ll;
    //显示手环标题还是亲情圈
    @InjectView(R.id.is_band_title_tv)
    TextView is_band_title_tv;
    //有绑定设备的情况下
    @InjectView(R.id.is_have_famileCircle_content_ll)
    LinearLayout is_have_famileCircle_content_ll;
    //没有绑定设备的情况下
    @InjectView(R.id.is_bandEquipment_ll)
    LinearLayout is_bandEquipment_ll;
    //刷新
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //头像
    @InjectView(R.id.headImg_civ)
    CircleImageView headImg_civ;
    //昵称
    @InjectView(R.id.nickName_tv)
    TextView nickName_tv;
    //在图标内的头像
    @InjectView(R.id.imgs_ll)
    LinearLayout imgs_ll;

    //加载图片
    ImageOptions options;
    //是否已加载过
    boolean isFirst = false;
    /**
     * Set to true when the summary reply has errcode 504 and to false when it has errcode 200.
     */
    private boolean isShowBandEquipment;
    /**
     * Filled only by a type 1108 reply with errcode 200. The track, safety-rail and voice-caution
     * clicks do nothing while it is null.
     */
    BindUserInfo mBindUserInfo;
    /**
     * Device id sent with the summary request and the detail screens. It is null until the first
     * successful summary or a family-member pick, so the first healthIndex call sends null.
     */
    private String imei;
    /**
     * Latest successful summary. It stays null until a type 310 reply with errcode 200 and is
     * replaced whole on each such reply.
     */
    private HealthHomeData healthHomeData;



    /**
     * Set by a type 1002 reply. Its SIM number enables the dial button, and it is passed
     * unchanged, possibly null, to the health-record screen.
     */
    private WatchInfo watchInfo;

    /**
     * Puts both strings into the arguments bundle so they survive when the system re-creates the
     * fragment.
     */
    public static HealthManagerFragment newInstance(String param1, String param2) {
        HealthManagerFragment fragment = new HealthManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null when the fragment was built without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {

        view = inflater.inflate(R.layout.fragment_health_manager, container, false);
        // Binds the fields and click listeners; this must come before any field is used below.
        ButterKnife.inject(this, view);
        // The presenter is created here for its side effect. mPresenter is assigned only in
        // setPresenter, and initData uses it two lines later, so it must already be set by then.
        new HealthManagerPresenter(this);
        // Built before initData so the header avatar and the family avatars from later replies
        // share the same options. A failed load shows the default avatar.
        options = new ImageOptions.Builder().setFailureDrawableId(R.drawable.icon_default_avatar).setUseMemCache(true).setIgnoreGif(false).build();
        initData();
        // The header avatar and name come from stored preferences, not from the network reply.
        x.image().bind(headImg_civ, SPUtils.get(getActivity(), "avatar", "").toString(), options);
        nickName_tv.setText(SPUtils.get(getActivity(), "username", "").toString());

        // Only pull-to-refresh is used; load-more is turned off, so onLoadmore has no body.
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
        return view;
    }


    /**
     * Sends the summary and family-circle requests with the stored access token, and their replies
     * reach Success. When offline it only shows a toast and sends nothing.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // !isFirst is true only on the first call in this fragment's life and false on every
            // later refresh or reload. isFirst is set straight after the call, so it flips
            // whatever the reply turns out to be.
            mPresenter.healthIndex(SPUtils.get(getContext(), "access_token", "").toString(), imei, !isFirst);
            isFirst = true;
            mPresenter.myCircleCustomer(SPUtils.get(getContext(), "access_token", "").toString());
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    /**
     * Called only after a type 1001 reply reports success, so watch details are requested once the
     * login has succeeded; the answer comes back as type 1002.
     */
    private void getWatchInfo() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    @OnClick({R.id.back_home_tv, R.id.right_iv, R.id.call_phone_tv, R.id.more_health_record_tv, R.id.ActivityTrack_tv, R.id.safetyRail_tv, R.id.equipment_setting_tv, R.id.VoiceCaution_tv, R.id.KinshipPhone_tv, R.id.running_rl, R.id.HeartRate_rl, R.id.Sleepping_rl, R.id.blood_pressure_rl, R.id.to_familycircle_rl, R.id.is_show_familyCircle_ll})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_home_tv:
                getActivity().finish();
                break;
            case R.id.call_phone_tv:
                // ACTION_DIAL opens the dialer with the watch's SIM number filled in and does not
                // place the call. Nothing happens until a type 1002 reply has set watchInfo with a
                // non-empty number.
                if (watchInfo != null && !TextUtils.isEmpty(watchInfo.getObj().getSim_phone())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + watchInfo.getObj().getSim_phone()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            case R.id.right_iv:
                showPopupWindow();
                break;
            case R.id.ActivityTrack_tv:
                // Needs both the bound user info and a location in the summary, because the extras
                // carry the avatar and the lat/lon pair.
                if (mBindUserInfo != null && healthHomeData.getLocation() != null) {
                    startActivity(new Intent(getContext(), ActivityTrackActivity.class)
                            .putExtra("imei", healthHomeData.getImei())
                            .putExtra("avatar", mBindUserInfo.getAvatar())
                            .putExtra("latitude", healthHomeData.getLocation().getLat())
                            .putExtra("lontitude", healthHomeData.getLocation().getLon()));
                }
                break;
            case R.id.safetyRail_tv:
                if (mBindUserInfo != null) {
                    // The location extra may be null here, since this case checks only
                    // mBindUserInfo.
                    startActivity(new Intent(getContext(), SafetyRailActivity.class)
                            .putExtra("imei", healthHomeData.getImei())
                            .putExtra("WatchLocationInfo", healthHomeData.getLocation())
                            .putExtra("avatar", mBindUserInfo.getAvatar()));
                }
                break;
            case R.id.equipment_setting_tv:
                if (healthHomeData != null) {
                    // Passes the imei from the latest summary rather than the field.
                    startActivity(new Intent(getContext(), EquipmentSettingActivity.class).putExtra("imei", healthHomeData.getImei()));
                }
                break;
            case R.id.HeartRate_rl:
                // The four detail screens take the field imei with no check, so before any summary
                // or family pick they receive null.
                startActivity(new Intent(getContext(), HeartRateActivity.class).putExtra("imei", imei));
                break;
            case R.id.VoiceCaution_tv:
                if (mBindUserInfo != null) {
                    startActivity(new Intent(getContext(), VoiceCautionActivity.class)
                            .putExtra("imei", healthHomeData.getImei())
                            .putExtra("avatar", mBindUserInfo.getAvatar())
                            .putExtra("username", mBindUserInfo.getUsername()));
                }
                break;
            case R.id.KinshipPhone_tv:
                if (healthHomeData != null) {
                    startActivity(new Intent(getContext(), KinshipPhoneActivity.class).putExtra("imei", healthHomeData.getImei()));
                }
                break;
            case R.id.running_rl:
                startActivity(new Intent(getContext(), RunningActivity.class).putExtra("imei", imei));
                break;
            case R.id.Sleepping_rl:
                startActivity(new Intent(getContext(), SleeppingActivity.class).putExtra("imei", imei));
                break;
            case R.id.blood_pressure_rl:
                startActivity(new Intent(getContext(), BloodPressureActivity.class).putExtra("imei", imei));
                break;
            case R.id.more_health_record_tv:
                if (healthHomeData != null) {
                    startActivity(new Intent(getContext(), HealthRecordActivity.class).putExtra("imei", healthHomeData.getImei()).putExtra("WatchInfo", watchInfo));
                }
                break;
            case R.id.to_familycircle_rl:
                // Request code 4 makes onActivityResult reload on any result code; the popup's add
                // and join actions use the same code.
                startActivityForResult(new Intent(getContext(), FamilyCircleActivity.class), 4);
                break;
            case R.id.is_show_familyCircle_ll:
                // Request code 5 is acted on only when the picker returns result code 5 together
                // with a FamilyMemberItem.
                startActivityForResult(new Intent(getContext(), FamilyEquipmentActivity.class), 5);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 弹出popupwindow
     */
    private CustomPopuWindow popupWindow;

    /**
     * Builds the popup once and keeps it. Later calls only re-apply the window settings and show
     * it again below line_v.
     */
    private void showPopupWindow() {
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pop_healthmanager_add, null);
            // mutate gives this background its own drawable state, so the alpha of 100 out of 255
            // does not spread to other views that share the same resource.
            view.findViewById(R.id.content_rl).getBackground().mutate().setAlpha(100);
            // Tapping the translucent backdrop closes the popup.
            view.findViewById(R.id.content_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.add_equipment_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Adding a device and joining a family both use code 4, so returning from
                    // either reloads the summary.
                    startActivityForResult(new Intent(getActivity(), AddEquipmentActivity.class), 4);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.add_injonCode_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    startActivityForResult(new Intent(getActivity(), JoinNewFamilyActivity.class), 4);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            view.findViewById(R.id.buy_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    startActivity(new Intent(getActivity(), NewGoodsDetailActivity.class).putExtra("Goods_id", "18"));
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            view.findViewById(R.id.introduce_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    startActivity(new Intent(getActivity(), FunctionIntroduceActivity.class));
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // Full-screen size lets the translucent backdrop cover the whole screen.
            popupWindow = new CustomPopuWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // These settings are applied again on every show; with outside touch on, a tap outside the
        // content closes the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Make Dialog dismiss when click outside dialog
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(line_v, 0, 0);
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Handles presenter replies by type and ignores any unknown type. Parse errors from
     * JSON.parseObject are not caught here.
     */
    @Override
    public void Success(String result, int type) {
        switch (type) {
            // A successful watch login (1001) leads on to getWatchInfo, which produces a 1002
            // reply.
            case 1001:
                WatchResultString jsonResult1 = JSON.parseObject(result, WatchResultString.class);
                if (jsonResult1.isSuccess()) {
                    getWatchInfo();
                }
                break;
            case 1002:
                WatchResultString jsonResult3 = JSON.parseObject(result, WatchResultString.class);
                if (jsonResult3.isSuccess()) {
                    // The whole reply, not a data field, is parsed as WatchInfo.
                    watchInfo = JSON.parseObject(result, WatchInfo.class);
                }
                break;
            case 1108:
                ResultString jsonResult4 = JSON.parseObject(result, ResultString.class);
                if (jsonResult4.getErrcode() == 200) {
                    // Only errcode 200 replaces the cached user info; any other code keeps the
                    // previous value.
                    mBindUserInfo = JSON.parseObject(jsonResult4.getData(), BindUserInfo.class);
                }
                break;
            // Summary reply: errcode 200 shows the data panel, 504 shows the bind prompt, and any
            // other errcode leaves the layout as it was.
            case 310:
                final ResultString jsonResult2 = JSON.parseObject(result, ResultString.class);
                if (jsonResult2.getErrcode() == 200) {
                    if (type == 310) {
                        isShowBandEquipment = false;
                        is_show_familyCircle_ll.setVisibility(View.VISIBLE);
                        is_band_title_tv.setVisibility(View.GONE);
                        is_have_famileCircle_content_ll.setVisibility(View.VISIBLE);
                        is_bandEquipment_ll.setVisibility(View.GONE);
                        healthHomeData = JSON.parseObject(jsonResult2.getData(), HealthHomeData.class);
                        // setViewData runs before the two requests because it copies the reply's
                        // imei into the field that bindUserInfo sends.
                        setViewData();
                        mPresenter.bindUserInfo(imei);
                        // Its 1001 reply leads to getWatchInfo, so every successful summary also
                        // refreshes the watch details.
                        mPresenter.loginWatch();
                    }
                } else if (jsonResult2.getErrcode() == 504) {
                    if (type == 310) {
                        //未绑定设备，显示绑定入口
                        isShowBandEquipment = true;
                        is_show_familyCircle_ll.setVisibility(View.GONE);
                        is_band_title_tv.setVisibility(View.VISIBLE);
                        is_have_famileCircle_content_ll.setVisibility(View.GONE);
                        is_bandEquipment_ll.setVisibility(View.VISIBLE);
                        // The listener is set again on every 504 reply, replacing the previous one
                        // rather than adding another.
                        is_bandEquipment_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                showPopupWindow();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                }
                break;
            case 324:
                final ResultString jsonResult6 = JSON.parseObject(result, ResultString.class);
                if (jsonResult6.getErrcode() == 200) {
                    try {
                        // Family-circle avatars arrive as one comma-separated string under
                        // "avatar".
                        JSONObject jsonObject = new JSONObject(jsonResult6.getData());
                        String str = jsonObject.getString("avatar");
                        // For example, "a.png,b.png" splits into two URLs and gives two
                        // thumbnails.
                        String[] ss = str.split(",");
                        // Cleared only after the avatar key has been read. A reply without that
                        // key throws JSONException and leaves the old thumbnails in place.
                        // Clearing first stops a refresh from adding duplicates.
                        imgs_ll.removeAllViews();
                        for (int i = 0; i < ss.length; i++) {
                            // Limits the row to eight thumbnails; with ten URLs the last two are
                            // skipped.
                            if (imgs_ll.getChildCount() < 8) {
                                View childrenView = LayoutInflater.from(getContext()).inflate(R.layout.item_health_maneget_head_list_layout, null);
                                CircleImageView circleImageView = (CircleImageView) childrenView.findViewById(R.id.headImg_civ);
                                x.image().bind(circleImageView, ss[i], options);
                                imgs_ll.addView(childrenView);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    //加载完成
    @Override
    public void finishLoad() {
        // Ends the pull-to-refresh animation started by onRefresh.
        smartRefreshLayout.finishRefresh();
    }


    @Override
    public void Faild() {

    }


    /**
     * 赋值界面数据
     */
    private void setViewData() {
        // Each section falls back to blanks or zeros when the summary does not include it.
        if (healthHomeData.getLocation() != null) {
            address_tv.setText(healthHomeData.getLocation().getAddress());
            // The timestamp becomes relative text, for example "更新于:" followed by "1天前".
            time_tv.setText("更新于:" + getStandardDate("" + healthHomeData.getLocation().getCreated_time()));
        } else {
            address_tv.setText("");
            time_tv.setText("");
        }
        if (healthHomeData.getStep() != null) {
            step_tv.setText(healthHomeData.getStep().getValue());
        } else {
            step_tv.setText("0");
        }
        if (healthHomeData.getSleep() != null) {
            sleep_tv.setText(healthHomeData.getSleep().getSleep_hour());
        } else {
            sleep_tv.setText("0");
        }
        if (healthHomeData.getHeart() != null) {
            heart_tv.setText(healthHomeData.getHeart().getHeartrate());
        } else {
            heart_tv.setText("0");
        }
        if (healthHomeData.getBp() != null) {
            // Shown as the two values joined by a slash, so 120 and 80 give "120/80".
            blood_pressure_tv.setText(healthHomeData.getBp().getSbp() + "/" + healthHomeData.getBp().getDbp());
        } else {
            blood_pressure_tv.setText("0/0");
        }
        // The icon goes in steps of ten: 0 uses ic_eletric0, 1 to 10 use ic_eletric1, and so on up
        // to 91 to 100 for ic_eletric10, so 35 lands on ic_eletric4. A negative value falls into
        // the first <=10 branch, and a value above 100 matches no branch and keeps the previous
        // icon.
        if (healthHomeData.getRemaining_power() != null) {
            remaining_power_tv.setText(healthHomeData.getRemaining_power().getRemaining_power() + "%");
            if (healthHomeData.getRemaining_power().getRemaining_power() == 0) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric0);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 10) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric1);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 20) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric2);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 30) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric3);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 40) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric4);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 50) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric5);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 60) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric6);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 70) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric7);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 80) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric8);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 90) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric9);
            } else if (healthHomeData.getRemaining_power().getRemaining_power() <= 100) {
                remaining_power_iv.setImageResource(R.drawable.ic_eletric10);
            }
        } else {
            remaining_power_tv.setText("0%");
            remaining_power_iv.setImageResource(R.drawable.ic_eletric0);
        }
        // imei is copied last, so the next request sends this summary's device and replaces any
        // earlier family pick.
        imei = healthHomeData.getImei();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 reloads on any result code, including a cancel.
        if (requestCode == 4) {
            initData();
        }
        if (requestCode == 5 && resultCode == 5) {
            // data is read without a null check, so the picker must return an intent carrying
            // FamilyMemberItem whenever it sets result code 5.
            FamilyMemberItem familyMemberItem = (FamilyMemberItem) data.getSerializableExtra("FamilyMemberItem");
            // The header name changes to the picked member, but the header avatar stays the stored
            // one.
            nickName_tv.setText(familyMemberItem.getUsername());
            imei = familyMemberItem.getImei();
            initData();
        }

    }

    /**
     * 将秒级时间戳转换为"多久以前"的描述，解析失败时返回空串
     */
    public static String getStandardDate(String time) {

        StringBuffer sb = new StringBuffer();

        try {
            // The input is read as seconds since the epoch and compared with the current time in
            // seconds.
            long t = Long.parseLong(time);
            long elapsedSeconds = System.currentTimeMillis() / 1000 - t;
            // A month is taken as 30 days: 2,700,000 seconds is 31 whole days, so month is 1 and
            // the result is "1月前".
            long month = elapsedSeconds / 86400 / 30;
            long day = elapsedSeconds / 86400;
            // hour and min are remainders within the day. For example, 90061 seconds gives day 1,
            // hour 1 and min 1, but only "1天前" is shown because the largest nonzero unit wins.
            long hour = (elapsedSeconds - day * 86400) / 3600;
            long min = (elapsedSeconds - day * 86400 - hour * 3600) / 60;

            if (month > 0) {
                sb.append(month + "月前");
            } else if (day > 0) {
                sb.append(day + "天前");
            } else if (hour > 0) {
                sb.append(hour + "小时前");
            } else {
                // Anything under an hour is reported in minutes, so 59 seconds reads "0分钟前". A
                // timestamp in the future gives a negative count.
                sb.append(min + "分钟前");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sb.toString();
    }
}
