/*
 * Shows one care home's detail page and lets the user collect it, call it, share it, book a visit,
 * pick paid services and go on to room booking. initViews binds views and reads the home id from
 * the intent. initData then asks the presenter for the detail and the customer-service contacts,
 * and each reply comes back through Success keyed by request code. The 112 reply stores
 * oldHomeRoomDetail, which most click handlers read. Chosen services, with their summed count and
 * price, are kept in selectServiseLise, updated by the selection dialog and
 * OldServiceListActivity, and passed on to NewSelectHouseActivity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldHomeDetailAncillaryFacilityAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.RoomsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ServiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SupportItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.utils.XutilsCentreGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.MyGridView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldPeopleHomeDetailActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {

    public NBSTraceUnit _nbs_trace;
    Banner mBanner;//轮播图
    /**
     * Swapped between the collected and uncollected icons by the 112 and 115 replies; a tap asks
     * the presenter to toggle collection.
     */
    ImageView collection_iv;
    TextView oldhome_name_tv;//机构名
    RatingBar appraise_ratingbar;
    TextView oldhome_grade_tv;//评价等级
    TextView oldhome_grade_label_tv;//评价等级标签
    TextView comment_count_tv;//评论数
    LabelsView labels_lv;// 机构标签
    TextView oldhome_hos_contact_tv;//机构客服
    TextView oldhome_hos_moblie_tv;//机构客服电话
    TextView room_amount_tv;//剩余房间
    TextView oldhome_price_tv;//金额范围
    TextView address_tv;//机构地址
    TextView address_tv1;//机构地址
    TextView hos_introduce_tv;//机构简介
    TextView user_introduce_tv;//机构简介(展开)
    CheckBox open_checked;//开关
    LinearLayout is_show_ck;//开关显示
    TextView count_imgs_tv;//图片张数
    MyListView detail_rooms_lv;//机构房间
    TextView more_support_detail_tv;//更多配套 (默认显示10个)
    MyGridView ancillary_facility_gv;//机构配套设施
    TextView more_service_tv;//更多服务
    MyListView service_lv;//机构服务
    TextureMapView mMapView;//百度地图
    MyListView shouldknow_listview;//入住须知
    TextView count_select_servise_money_tv;//已选服务金额
    TextView count_select_servise_tv;//已选服务项数
    TextView is_delete_tv;//机构已下架
    LinearLayout grade_ll;//等级

    /**
     * Sum over the chosen services of selectTimes times sever_money, rounded to two places. For
     * example, 3 × 25.5 plus 1 × 10 gives 86.5.
     */
    private double count_select_servise_money;//已选金额
    /**
     * Sum of selectTimes over the chosen services, not the number of distinct services. For 3 of
     * one and 1 of another it is 4.
     */
    private int countServise;//已选项数


    TextView class_tv;//机构等级
    /**
     * WeChat API handle built in initViews; only isWXAppInstalledAndSupported reads it.
     */
    private IWXAPI api;
    /**
     * Used for the detail request, collection, visit booking and the share link.
     */
    String hospice_id;//机构id
    /**
     * Reused across reloads; the 112 handler clears it before refilling it from label_info.
     */
    ArrayList<String> labels = new ArrayList<>();
    RoomsListAdapter roomsListAdapter;//机构房间列表adpter
    LinearLayout reservation_house_ll;
    OldHospiceItem oldHospiceItem;//机构对象
    private OldHomeRoomDetail oldHomeRoomDetail;//机构详情
    private Dialog dialog_checkInNotes;//入住须知界面
    /**
     * Built once when the activity is constructed and recycled in onDestroy, so no marker may use
     * it after that.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    private BaiduMap mBaiduMap;//百度地图
    /**
     * Comma-split copy of hos_img. curImageUrl is set to the element for the shown page on each
     * page change.
     */
    private String[] imsg;
    /**
     * List copy of imsg, handed to the banner and to ImageZoom; both are rebuilt on each detail
     * reply that carries images.
     */
    private ArrayList<String> imgs;
    private String curImageUrl;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_old_people_home_detail);
        // The layout must be set first, because inject finds every bound view inside it.
        ButterKnife.inject(this);
        // Created with this view before initDatas sends any request; mPresenter is assigned in
        // setPresenter.
        new RoomsDetailPresenter(this);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appid注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Starts empty. It is replaced by the list returned from OldServiceListActivity under
        // request 3.
        selectServiseLise = new SelectServiseList();
        oldHospiceItem = (OldHospiceItem) getIntent().getSerializableExtra("OldHospiceItem");
        hospice_id = getIntent().getStringExtra("hospice_id");
        // mutate() gives this view its own drawable state, so the alpha of 75 out of 255 does not
        // leak to other views sharing the same background resource.
        count_imgs_tv.getBackground().mutate().setAlpha(75);//设置地板透明度
        detail_rooms_lv.setFocusable(false);//机构房间列表
        ancillary_facility_gv.setFocusable(false);//机构配套设施
        service_lv.setFocusable(false);
        mMapView.showScaleControl(false);   //设置是否显示比例尺控件
        mMapView.showZoomControls(false);  //设置是否显示缩放控件
        // Only reports the tap to the instrumentation. Room taps are handled by RoomsListAdapter's
        // own listener, set when detail data arrives.
        detail_rooms_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // With no hospice_id extra the id comes from the OldHospiceItem extra, so callers must
        // pass one of the two.
        if (TextUtils.isEmpty(hospice_id)) {
            hospice_id = oldHospiceItem.getHospice_id();
        }

    }

    @Override
    protected void initDatas() {
        // Base setup runs before the requests in initData are sent.
        super.initDatas();
        initData();
    }


    /**
     * Configures the image carousel for the given URLs. Clicks open the zoom viewer, and page
     * changes keep curImageUrl and the counter text in step.
     */
    private void initBanner(final List<String> images) {

        // 设置BannerStyle
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // Each slide is loaded through XutilsCentreGlideImageLoader.
        mBanner.setImageLoader(new XutilsCentreGlideImageLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.DepthPage);//设置轮播动画
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        // This second style call comes before start() and replaces CIRCLE_INDICATOR, so the
        // carousel shows no indicator; count_imgs_tv plays that role instead.
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        /**
         * 点击事件
         */
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击事件
                // Opens the viewer at whatever URL the last page change stored, together with the
                // full list.
                ImageZoom.show(OldPeopleHomeDetailActivity.this, curImageUrl, imgs);

            }
        });
        mBanner.start();
        // The caller sets the first counter text, "1/n", before this runs; this listener updates
        // it on each page change.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Keeps the index inside the list if a larger position arrives. With 3 images,
                // position 4 becomes 1 and the counter reads 2/3.
                position %= images.size();
                curImageUrl = images.get(position);
                count_imgs_tv.setText((position + 1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }


    /**
     * Sends both start-up requests only when the network is up; otherwise it shows a toast and
     * sends nothing. The loading indicator shown here is hidden by finishLoad.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            showLoadding();

            // A logged-in user's id goes with the request, so the reply can report is_collect.
            // Without a login an empty id is sent.
            if (!TextUtils.isEmpty(SPUtils.get(OldPeopleHomeDetailActivity.this, "user_id", "").toString())) {
                mPresenter.getOneHospice(this, hospice_id, SPUtils.get(OldPeopleHomeDetailActivity.this, "user_id", "").toString());
            } else {
                mPresenter.getOneHospice(this, hospice_id, "");
            }
            // The contacts request does not depend on login; its reply, code 2010, fills
            // customBeanList.
            mPresenter.custom();

        } else {
            ToastUtil.TextToast(OldPeopleHomeDetailActivity.this, "请检查网络连接");
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {

        // checkNotNull throws NullPointerException when given null, so a missing presenter fails
        // here rather than at the first request.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Message from the 2010 reply, shown as a toast when no usable contact exists; it is null
     * until that reply arrives.
     */
    private String customMsg;
    @Override
    public void Success(String Data, int requestCode) {
        // Every reply shares this envelope: errcode selects success or failure, data holds the
        // JSON payload, and msg holds the text shown to the user.
        ResultString resultString = JSON.parseObject(Data, ResultString.class);



        // Any success first hides the "delisted" notice and then branches on which request
        // answered.
        if(resultString.getErrcode() == 200) {
            is_delete_tv.setVisibility(View.GONE);
            switch (requestCode) {
                case 112://获取某个机构详情信息
                    // If the payload does not parse into an object, this returns early and leaves
                    // the page as it was.
                    oldHomeRoomDetail = JSON.parseObject(resultString.getData(), OldHomeRoomDetail.class);
                    if(oldHomeRoomDetail==null){
                        return;
                    }
                    // grade is a string parsed as a float and halved for the five-star bar, so
                    // "8.6" shows 4.3 stars. A value that does not parse throws here.
                    appraise_ratingbar.setRating(Float.parseFloat(oldHomeRoomDetail.getGrade()) / 2);
                    oldhome_name_tv.setText(oldHomeRoomDetail.getHos_name());//机构名称
                    //评价等级
                    if(oldHomeRoomDetail.getGrade().equals("0")){
                        grade_ll.setVisibility(View.INVISIBLE);
                    }else{
                        grade_ll.setVisibility(View.VISIBLE);
                    }

                    oldhome_grade_tv.setText(oldHomeRoomDetail.getGrade()+"");
                    oldhome_grade_label_tv.setText(oldHomeRoomDetail.getGrade_label());

                    comment_count_tv.setText(oldHomeRoomDetail.getGrade_number() + "条评价");
                    //标签
                    labels.clear();
                    // labels was cleared just above, so a reload replaces the labels rather than
                    // appending to them; null entries in label_info are skipped.
                    for (int i = 0; i < oldHomeRoomDetail.getLabel_info().size(); i++) {
                        if (oldHomeRoomDetail.getLabel_info().get(i) != null) {
                            labels.add(oldHomeRoomDetail.getLabel_info().get(i).getLabel_name());
                        }
                    }
                    labels_lv.setLabels(labels);

                    // Both null and "" fall back to the "unrated" text.
                    if (oldHomeRoomDetail.getGov_grade_info() != null && !oldHomeRoomDetail.getGov_grade_info().equals("")) {
                        //机构评级
                        class_tv.setText(oldHomeRoomDetail.getGov_grade_info());
                    } else {
                        class_tv.setText("未评级");
                    }
                    oldhome_hos_contact_tv.setText(oldHomeRoomDetail.getHos_contact());
                    oldhome_hos_moblie_tv.setText(oldHomeRoomDetail.getHos_moblie());
                    // Yellow marks bookable; the click handler separately checks room_amount below
                    // 1 and shows the sold-out dialog instead of navigating.
                    if (oldHomeRoomDetail.getRoom_amount() > 0) {
                        reservation_house_ll.setBackgroundResource(R.color.yellow);
                    } else {
                        reservation_house_ll.setBackgroundResource(R.color.time);
                    }
                    room_amount_tv.setText(oldHomeRoomDetail.getRoom_amount() + "");
                    oldhome_price_tv.setText("¥" + oldHomeRoomDetail.getPrice_lower() + "~" + oldHomeRoomDetail.getPrice_upper() + "/天");
                    address_tv.setText(oldHomeRoomDetail.getAddress_info());
                    address_tv1.setText(oldHomeRoomDetail.getAddress_info());
                    // An adapter is set only when the room list is non-empty and its first entry
                    // is non-null. Otherwise the list keeps whatever adapter it had.
                    if (oldHomeRoomDetail.getRoom_info().size() > 0 && oldHomeRoomDetail.getRoom_info().get(0) != null) {
                        roomsListAdapter = new RoomsListAdapter(OldPeopleHomeDetailActivity.this, oldHomeRoomDetail.getRoom_info());
                        detail_rooms_lv.setAdapter(roomsListAdapter);
                        roomsListAdapter.setOnItemClickListener(new RoomsListAdapter.MyItemClickListener() {
                            @Override
                            public void onItemClick(View view, int postion) {
                                // Passes the tapped room object itself to RoomDetailActivity.
                                startActivity(new Intent(OldPeopleHomeDetailActivity.this, RoomDetailActivity.class).putExtra("RoomItem", oldHomeRoomDetail.getRoom_info().get(postion)));
                            }
                        });
                    }
                    hos_introduce_tv.setText(oldHomeRoomDetail.getHos_introduce());
                    user_introduce_tv.setText(oldHomeRoomDetail.getHos_introduce());

                    // Line count is known only after layout, so a one-time global layout listener
                    // checks it. More than 2 lines shows the expand switch. The listener removes
                    // itself, so it runs once per reply.
                    hos_introduce_tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (hos_introduce_tv.getLineCount() > 2) {
                                is_show_ck.setVisibility(View.VISIBLE);
                            } else {
                                is_show_ck.setVisibility(View.GONE);
                            }

                            // 请注意移除观察者
                            hos_introduce_tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });

                    more_service_tv.setText("更多服务" + oldHomeRoomDetail.getSever_count()  + "个");

                    // Above 10, only the first 10 facilities are shown and the "more" link
                    // appears. For example, a count of 14 shows 10 and opens
                    // AllRoomSupportActivity for the rest.
                    if (oldHomeRoomDetail.getSupport_count() > 10) {
                        more_support_detail_tv.setVisibility(View.VISIBLE);
                        List<SupportItem> supportList = new ArrayList<>();//配套设备列表
                        // Reads indexes 0 to 9 of support_info, relying on support_count matching
                        // that list's length.
                        for (int i = 0; i < 10; i++) {
                            supportList.add(oldHomeRoomDetail.getSupport_info().get(i));
                        }
                        ancillary_facility_gv.setAdapter(new OldHomeDetailAncillaryFacilityAdapter(OldPeopleHomeDetailActivity.this, supportList));
                    } else {
                        // Otherwise the whole list is shown, provided it is non-empty and starts
                        // with a non-null item.
                        if (oldHomeRoomDetail.getSupport_info().size() > 0 && oldHomeRoomDetail.getSupport_info().get(0) != null) {
                            ancillary_facility_gv.setAdapter(new OldHomeDetailAncillaryFacilityAdapter(OldPeopleHomeDetailActivity.this, oldHomeRoomDetail.getSupport_info()));
                        }
                        more_support_detail_tv.setVisibility(View.GONE);
                    }

                    // A fresh adapter is built on each reply. The selection dialog and
                    // onActivityResult later call notifyDataSetChanged on it.
                    serviceListAdapter = new ServiceListAdapter(OldPeopleHomeDetailActivity.this, oldHomeRoomDetail.getSever_info());
                    service_lv.setAdapter(serviceListAdapter);
                    service_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            NBSActionInstrumentation.onItemClickEnter(view, position, this);
                            startActivity(new Intent(OldPeopleHomeDetailActivity.this, ServiceDetailActivity.class).putExtra("ServiseItem", oldHomeRoomDetail.getSever_info().get(position)));
                            NBSActionInstrumentation.onItemClickExit();
                        }
                    });

                    // Both the add and the update buttons open the same selection dialog for that
                    // row; only the first argument differs.
                    serviceListAdapter.setAddSelectClickListener(new ServiceListAdapter.AddSelectClickListener() {
                        @Override
                        public void addClick(int position) {
                            showSelectServise(0,position);
                        }
                    });
                    serviceListAdapter.setUpdateClickListener(new ServiceListAdapter.UpdateClickListener() {
                        @Override
                        public void updateClick(int position) {
                            showSelectServise(1,position);
                        }
                    });

                    // The notes dialog is built only on the first reply, so later reloads keep the
                    // text it was built with.
                    if(dialog_checkInNotes == null){
                    CheckInNotesDialog();//弹框
                    }

                    setBaiDuMapData();

                    //初始化轮播图
                    if(!TextUtils.isEmpty(oldHomeRoomDetail.getHos_img())){

                        // hos_img is a comma-separated URL list; "a.jpg,b.jpg" gives two slides
                        // and the counter text "1/2".
                        imsg=oldHomeRoomDetail.getHos_img().split(",");
                        imgs = new ArrayList<>();
                        for (int i = 0; i < imsg.length; i++) {
                            String str = imsg[i];
                            imgs.add(str);
                        }
                        count_imgs_tv.setText("1/" + imsg.length);
                        initBanner(imgs);
                    }


                    // The collection icon is set only for a logged-in user; otherwise it keeps its
                    // layout default.
                    if(!TextUtils.isEmpty(SPUtils.get(OldPeopleHomeDetailActivity.this,"user_id","").toString())){
                        if(oldHomeRoomDetail.isIs_collect()){
                            collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                        }else{
                            collection_iv.setImageResource(R.drawable.nav_icon_collection);
                        }
                    }

                    // Shows the lowest daily price at load time. The selected-services total is
                    // kept in count_select_servise_money instead.
                    count_select_servise_money_tv.setText("¥ "+oldHomeRoomDetail.getPrice_lower());

                    break;
                case 115://是否收藏
                    // The icon changes only on these two exact messages; the message is shown as a
                    // toast in every case.
                    if (resultString.getMsg().equals("收藏成功")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collection);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;
                case 2010://获取商家客服
                    // Cleared first so repeated replies do not stack up. Only entry 0 is used
                    // later, by custom_tv and by room booking.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    String substr = resultString.getData();
                    Type type = new TypeToken<List<CustomBean>>() {}.getType();
                    // Gson with a TypeToken is needed because the payload is a generic list of
                    // CustomBean.
                    List<CustomBean> ActivietyDetailBeanList = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, substr, type);
                    customBeanList.addAll(ActivietyDetailBeanList);
                    customMsg = resultString.getMsg();
                    break;
                case 275://预约看房
                    // A successful visit booking only confirms through a dialog that shows the
                    // home's phone number.
                    reserveVisitDialog();
                    break;
            }
        }else{
            // 303 opens the login screen and closes this one. 506 and 504 set result code 506 for
            // the caller and close, and 504 ends that way whatever its message. Every failure also
            // shows msg as a toast.
            if(resultString.getErrcode() == 303){
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OtherLoginActivity.class));
                finish();
            }else if(resultString.getErrcode() == 506){
                setResult(506, new Intent());
                finish();
            }else if(resultString.getErrcode() == 504){
                if(resultString.getMsg().equals("该机构已经被禁用")){
                    setResult(506, new Intent());
                    finish();
                }else{
                    setResult(506, new Intent());
                    finish();
                }
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    private Dialog dialog_reserveVisit;//预约看房弹框
    /**
     * Reuses the existing dialog when it is not on screen. Otherwise, including when it is already
     * showing, it builds a new one. The phone text is fixed when the dialog is built.
     */
    private void reserveVisitDialog() {
            if(dialog_reserveVisit!=null && !dialog_reserveVisit.isShowing()){
                dialog_reserveVisit.show();
            }else{
                dialog_reserveVisit = new Dialog(OldPeopleHomeDetailActivity.this, R.style.Custom_Progress);
                View rootView = OldPeopleHomeDetailActivity.this.getLayoutInflater().inflate(R.layout.dialog_subscribevisit_layout, null);
                TextView dialog_phone_tv = rootView.findViewById(R.id.dialog_phone_tv);
                dialog_phone_tv.setText("客服电话："+oldHomeRoomDetail.getHos_moblie());
                View dialog_commit_tv = rootView.findViewById(R.id.dialog_commit_tv);
                dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_reserveVisit.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog_reserveVisit.setContentView(rootView);
                dialog_reserveVisit.show();

            }
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {
        // Checked shows the full introduction and hides the two-line one; unchecked reverses this.
        // The switch text is cleared in both states.
        open_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {//机构简介
                    open_checked.setText("");
                    hos_introduce_tv.setVisibility(View.GONE);
                    user_introduce_tv.setVisibility(View.VISIBLE);
                } else {
                    open_checked.setText("");
                    hos_introduce_tv.setVisibility(View.VISIBLE);
                    user_introduce_tv.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each path out of this method must call onClickEventExit to match this enter call. The
        // early returns below do so themselves, and every other path reaches the call at the end.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.collection_iv://收藏

                    // The stored user_id doubles as the login flag: an empty value sends the user
                    // to phone login.
                    if (SPUtils.get(OldPeopleHomeDetailActivity.this, "user_id", "").toString().equals("")) {//先判断是否登录
                        startActivity(new Intent(OldPeopleHomeDetailActivity.this, PhoneLoginActivity.class));//手机登录
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    if (NetworkHelper.isNetworkConnected(OldPeopleHomeDetailActivity.this)) {
                        // The reply arrives as code 115, which updates the icon.
                        mPresenter.collectHospice(this, SPUtils.get(OldPeopleHomeDetailActivity.this, "user_id", "").toString(), hospice_id);
                    } else {
                        ToastUtil.TextToast(OldPeopleHomeDetailActivity.this, "请检查网络连接");
                    }

                break;

            case R.id.class_tv://机构等级

                // gov_id is sent as a string so AgreementActivity can load that grade's page.
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, AgreementActivity.class)
                        .putExtra("isGov_grade",true)//是评级
                        .putExtra("gov_id",oldHomeRoomDetail.getGov_id()+""));
                break;
            case R.id.more_feature_rl://更多特色
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldHomeMoreFeatureActivity.class)
                        .putExtra("OldHomeRoomDetail",oldHomeRoomDetail));
                break;
            case R.id.more_support_detail_tv://更多设施
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, AllRoomSupportActivity.class)
                        .putExtra("OldHomeRoomDetail",oldHomeRoomDetail));
                break;
            case R.id.phone_tv://机构电话
                    // Both phone views lead to the same confirmation dialog, then to the
                    // permission check and the dialler.
                    openCallPhoneDialog();

                break;
            case R.id.custom_tv://商家客服
                // Only the first contact is used, and only when its custom_id is non-empty.
                // Otherwise the 2010 message is shown, which may be null before that reply.
                if(!customBeanList.isEmpty() && customBeanList.get(0)!=null){
                    if(!TextUtils.isEmpty(customBeanList.get(0).getCustom_id())){
                        startActivity(new Intent(OldPeopleHomeDetailActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id",customBeanList.get(0).getCustom_id())
                                .putExtra("title",customBeanList.get(0).getCustom_name())
                                .putExtra("custom_cate_id","1")
                                .putExtra("phone",customBeanList.get(0).getCustom_mobile()));
                    }else{
                        ToastUtil.TextToast(OldPeopleHomeDetailActivity.this, customMsg);
                    }
                }else{
                    ToastUtil.TextToast(OldPeopleHomeDetailActivity.this, customMsg);
                }

                break;
            case R.id.oldhome_hos_moblie_tv://机构客服电话
                    openCallPhoneDialog();
                break;
            case R.id.question_iv://评级问号
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, AgreementActivity.class)
                        .putExtra("isGov_grade",true)
                        .putExtra("isgrade",true));
                break;
            case R.id.address_tv://地址进入百度地图
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id",oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude",oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude",oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address",oldHomeRoomDetail.getHos_address()));

                break;
            case R.id.oldhome_comment_rl://评论
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldCommentListActivity.class)
                        .putExtra("OldHomeRoomDetail",oldHomeRoomDetail));
                break;
            case R.id.all_checkInNotes_tv://全部入住须知
                // The dialog exists only after a detail reply, so before that this tap does
                // nothing.
                if(dialog_checkInNotes!=null){
                    dialog_checkInNotes.show();
                }
                break;
            case R.id.share_iv:
                // Storage permission is requested through RxPermissions before the share sheet
                // opens; if it is denied, only a toast is shown.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    showSheareDialog();
                                } else {
                                    ToastUtils.showMsg("未开启权限");
                                }
                            }
                        });
                break;
            case R.id.map_address_ll1://简介中包含百度地图
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id",oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude",oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude",oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address",oldHomeRoomDetail.getHos_address()));
                break;
            case R.id.map_address_ll://包含百度地图
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id",oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude",oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude",oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address",oldHomeRoomDetail.getHos_address()));
                break;
            case R.id.back_iv://返回键
                finish();
                break;
            case R.id.Agency_detail_tv://机构详情
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, AgencyDetailActivity.class)
                        .putExtra("OldHomeRoomDetail",oldHomeRoomDetail));
                break;

            case R.id.reservations_visit_tv://预约看房
                // Booking a visit needs a login, so without a stored user_id the user goes to
                // phone login instead.
                if(TextUtils.isEmpty(SPUtils.get(OldPeopleHomeDetailActivity.this,"user_id","").toString())){
                    startActivity(new Intent(OldPeopleHomeDetailActivity.this, PhoneLoginActivity.class));//手机登录
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }else{
                    reserveVisit();
                }

                break;

            case R.id.reservation_house_ll://预定房间
                // With room_amount at 0 the sold-out dialog appears and no navigation happens.
                if(oldHomeRoomDetail.getRoom_amount()<1){//剩余房间少于1间不能进入选房界面，弹框提示没房了
                    openNoCanBuyDialog();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Must run before the intent is built so that sever_info reflects the current
                // choice. When nothing is chosen it keeps its previous value, which starts as "".
                getSelelctServiseListJsonData();
                // The first customer-service entry is passed on, or null while there is none.
                // Result code 4 from this screen reloads the detail.
                startActivityForResult(new Intent(OldPeopleHomeDetailActivity.this, NewSelectHouseActivity.class)
                        .putExtra("OldHomeRoomDetail",oldHomeRoomDetail)
                        .putExtra("sever_info",sever_info)
                        .putExtra("SelectServiseList",selectServiseLise)
                        .putExtra("countServise",countServise)
                        .putExtra("CustomBean",customBeanList.isEmpty() ? null : customBeanList.get(0))
                        .putExtra("count_select_servise_money",count_select_servise_money),4);
                break;

            case R.id.more_service_tv://更多服务
                // Request 3 expects result code 3 with an updated SelectServiseList, which
                // onActivityResult copies back onto the page.
                startActivityForResult(new Intent(OldPeopleHomeDetailActivity.this, OldServiceListActivity.class)
                                .putExtra("OldHomeRoomDetail",oldHomeRoomDetail)
                                .putExtra("SelectServiseList",selectServiseLise)
                                .putExtra("countServise",countServise)
                        ,3);


                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private AlertDialog sheareDialog;

    /**
     * A new dialog is built on each call and stored in sheareDialog, which the button handlers
     * then dismiss.
     */
    private void showSheareDialog() {

        // The dialog is shown before its window is customised. Its content is then replaced by
        // dialog_share, with no padding, a transparent background and full screen width.
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View shear_view = View.inflate(this, R.layout.dialog_share, null);
        View weixin_friend_tv = shear_view.findViewById(R.id.weixin_friend_tv);
        View weixin_circle_tv = shear_view.findViewById(R.id.weixin_circle_tv);
        View qq_friend_tv = shear_view.findViewById(R.id.qq_friend_tv);
        View qqZone_tv = shear_view.findViewById(R.id.qqZone_tv);
        View cancle_tv = shear_view.findViewById(R.id.cancle_tv);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p);
        window.setContentView(shear_view);

        weixin_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                    // The dialog closes whether the share starts or the not-installed toast is
                    // shown.
                    if (isWXAppInstalledAndSupported()) {
                        shareUrl(SHARE_MEDIA.WEIXIN);
                    } else {
                        Toast.makeText(OldPeopleHomeDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        weixin_circle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                    if (isWXAppInstalledAndSupported()) {
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else {
                        Toast.makeText(OldPeopleHomeDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                    }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        qq_friend_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);

                    // QQ availability is asked of UMShareAPI instead of the WeChat check.
                    if (UMShareAPI.get(OldPeopleHomeDetailActivity.this).isInstall(OldPeopleHomeDetailActivity.this, SHARE_MEDIA.QQ)) {

                        shareUrl(SHARE_MEDIA.QQ);
                    } else {
                        Toast.makeText(OldPeopleHomeDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                    }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        qqZone_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // This option does not go through the share SDK: it builds a text of name, phone,
                // address, grade and download line, and opens the SMS composer with it.
                String hos_name="机构名称:"+oldHomeRoomDetail.getHos_name();
                String hos_moblie="机构电话:"+oldHomeRoomDetail.getHos_moblie();
                String hos_address="机构地址:"+oldHomeRoomDetail.getHos_address();
                String grade="评分:"+oldHomeRoomDetail.getGrade();
                String download="下载地址:"+"http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                String hos_qq_content = hos_name+"，"+hos_moblie+"，"+hos_address+"，"+grade+"分，"+download;
                sendSMS(hos_qq_content);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    /**
     * Outcome callbacks for shareUrl: success, failure with the error message, and cancel each
     * show a toast; start does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(OldPeopleHomeDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OldPeopleHomeDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(OldPeopleHomeDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();

        }
    };

    // 微信是否可以支持发送及支持API>=570425345
    private boolean isWXAppInstalledAndSupported() {
        // True when the WeChat API reports the app installed and a support level at least the
        // constant. Otherwise it scans installed packages for the WeChat package name, ignoring
        // case, so the package alone is enough.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 0x22000001;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        } else {
            PackageManager pManager = this.getPackageManager();
            List<PackageInfo> pinfo = pManager.getInstalledPackages(0);
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String pn = pinfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 调用系统发送短信功能
     *
     * @param smsBody
     */
    private void sendSMS(String smsBody) {
        // ACTION_SENDTO with a bare smsto: URI opens a composer with no recipient; the body
        // travels in the sms_body extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        startActivity(intent);
    }

    public void shareUrl(SHARE_MEDIA Platform) {
        // The shared web page is addressed by hospice_id as a query parameter.
        String url = "https://admin.example/public/index.php/api/share/hospice?hospice_id=" + hospice_id;
        UMWeb web = new UMWeb(url);
        web.setTitle(oldHomeRoomDetail.getHos_name());
        UMImage image = new UMImage(OldPeopleHomeDetailActivity.this, R.drawable.shengquanlogo);
        web.setThumb(image);
        web.setDescription("我发现了一个不错的机构,来看看吧");
        // The result of the share is reported through shareListener.
        new ShareAction(OldPeopleHomeDetailActivity.this)
                .withMedia(web)
                .setPlatform(Platform)
                .setCallback(shareListener).share();
    }

    /**
     * ----------------------------------------预约看房------------------------------
     */
    private void reserveVisit() {
        // Sends nothing without a network or a stored user_id. The request carries the
        // access_token, and its reply arrives as code 275.
        if(NetworkHelper.isNetworkConnected(OldPeopleHomeDetailActivity.this)){
            if(!TextUtils.isEmpty(SPUtils.get(OldPeopleHomeDetailActivity.this, "user_id", "").toString())){
                mPresenter.reserveVisit(this, SPUtils.get(OldPeopleHomeDetailActivity.this,"access_token","").toString(), hospice_id);
            }
        }else{
            ToastUtil.TextToast(OldPeopleHomeDetailActivity.this,"请检查网络连接");

        }
    }

    /**
     * ----------------------------------------选服务-----------------------------------------
     */

    private AlertDialog selectServiseDialog;//选择服务弹框
    /**
     * Shared by the selection dialog, onActivityResult and the room-booking intent; its entries
     * are the same objects held in sever_info.
     */
    SelectServiseList selectServiseLise;//已选服务列表
    /**
     * Working count while the dialog is open; it is written to the service only when the user
     * confirms.
     */
    private int ItemServiseTimes;//服务次数
    private TextView dialog_servise_money_tv;//选择服务单价
    private TextView dialog_servise_unit_tv;//选择服务单位
    private TextView dialog_times_tv;//选择服务次数
    private ImageView dialog_img_iv;//选择服务图片
    ServiceListAdapter serviceListAdapter;

    /**
     * Opens a count picker for one service. It starts from that service's current selectTimes,
     * minus stops at 0, plus has no upper bound, and cancel discards the change.
     */
    private void showSelectServise(int type, final int postion) {
        ItemServiseTimes = oldHomeRoomDetail.getSever_info().get(postion).getSelectTimes();
        selectServiseDialog = new AlertDialog.Builder(this).create();
        selectServiseDialog.show();
        Window window = selectServiseDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View selectServiseView = View.inflate(this, R.layout.dialog_select_servise_layout, null);
                selectServiseView.findViewById(R.id.LinearLayout2).setBackgroundColor(getResources().getColor(R.color.white));
                selectServiseView.findViewById(R.id.LinearLayout1).setBackgroundColor(getResources().getColor(R.color.white));

                dialog_servise_money_tv = (TextView) selectServiseView.findViewById(R.id.dialog_servise_money_tv);
        dialog_servise_money_tv.setText(oldHomeRoomDetail.getSever_info().get(postion).getSever_money());
        dialog_servise_unit_tv = (TextView) selectServiseView.findViewById(R.id.dialog_servise_unit_tv);
        dialog_servise_unit_tv.setText("/"+oldHomeRoomDetail.getSever_info().get(postion).getUnit());
        dialog_img_iv = (ImageView) selectServiseView.findViewById(R.id.dialog_img_iv);
        // Only the first URL of the comma-separated image list is shown, with load_error as the
        // placeholder.
        if (!TextUtils.isEmpty(oldHomeRoomDetail.getSever_info().get(postion).getSever_img())) {
            String[] imgs = oldHomeRoomDetail.getSever_info().get(postion).getSever_img().split(",");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
            Glide.with(OldPeopleHomeDetailActivity.this).load(imgs[0]).apply(options).into(dialog_img_iv);
    }
        dialog_times_tv = (TextView) selectServiseView.findViewById(R.id.dialog_times_tv);
        dialog_times_tv.setText(ItemServiseTimes+"");
        // Touching outside does not close it, so leaving requires cancel or confirm.
        selectServiseDialog.setCanceledOnTouchOutside(false);
        Display d = OldPeopleHomeDetailActivity.this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        window.setBackgroundDrawableResource(android.R.color.transparent);
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p);
        window.setContentView(selectServiseView);
        selectServiseView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectServiseDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //减少服务次数
        selectServiseView.findViewById(R.id.dialog_subtract_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Never goes below 0.
                if (ItemServiseTimes > 0) {
                    ItemServiseTimes--;
                    dialog_times_tv.setText(ItemServiseTimes+"");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //添加服务次数
        selectServiseView.findViewById(R.id.dialog_add_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ItemServiseTimes++;
                dialog_times_tv.setText(ItemServiseTimes+"");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //确认提交
        selectServiseView.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // On confirm, the count is written to the service, the list is redrawn, and both
                // totals are rebuilt from zero over the whole selected list.
                boolean find = false;
                oldHomeRoomDetail.getSever_info().get(postion).setSelectTimes(ItemServiseTimes);
                serviceListAdapter.notifyDataSetChanged();
                selectServiseDialog.dismiss();
                countServise = 0;
                count_select_servise_money = 0;
                if(selectServiseLise.getServiseItemList().size()>0){
                    for(int j = 0;j<selectServiseLise.getServiseItemList().size();j++){
                        // Matching is by sever_id, and every matching entry gets the new count;
                        // find records whether any matched.
                        if(selectServiseLise.getServiseItemList().get(j).getSever_id().equals(oldHomeRoomDetail.getSever_info().get(postion).getSever_id())){//替换服务
                            selectServiseLise.getServiseItemList().get(j).setSelectTimes(oldHomeRoomDetail.getSever_info().get(postion).getSelectTimes());
                            find = true;
                        }
                    }
                    if(find==false){
                        // A service not yet in the list is added once. Entries set back to 0 stay
                        // in the list and add 0 to both totals.
                        selectServiseLise.getServiseItemList().add(oldHomeRoomDetail.getSever_info().get(postion));
                    }
                }else{
                    selectServiseLise.getServiseItemList().add(oldHomeRoomDetail.getSever_info().get(postion));
                }
                // Example: the list holds A at 2 × "30" and B is confirmed at 3 × "12.5".
                // countServise becomes 5, and the money becomes 60 + 37.5 = 97.5.
                for (int i =0;i<selectServiseLise.getServiseItemList().size();i++){//已选择服务数量
                    countServise += selectServiseLise.getServiseItemList().get(i).getSelectTimes();

                    // sever_money is a string, and Double.valueOf throws on text that is not a
                    // number.
                    count_select_servise_money += (double)selectServiseLise.getServiseItemList().get(i).getSelectTimes()*Double.valueOf(selectServiseLise.getServiseItemList().get(i).getSever_money());

                }
                // Rounds to two decimal places, keeping sums like 0.1 + 0.2 from showing extra
                // digits.
                count_select_servise_money = Utils.round(count_select_servise_money,2);
                count_select_servise_tv.setText("已选"+countServise+"项服务");
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }


    private Dialog dialog_call_telephone;//被叫电话弹框





    /**
     * -----------------------------被叫电话----------------------------------------------------
     *
     */
    private static final int REQUEST_CALL_PHONE = 100;

    /**
     * 拨打电话
     */
    private void openCallPhoneDialog() {
            // Same reuse rule as the other dialogs: an existing hidden dialog is shown again, and
            // otherwise a new one is built.
            if(dialog_call_telephone !=null && !dialog_call_telephone.isShowing()){
                dialog_call_telephone.show();
            }else{

                dialog_call_telephone = new Dialog(OldPeopleHomeDetailActivity.this, R.style.myDialogStyleNoAnimation);
                View rootView = OldPeopleHomeDetailActivity.this.getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
                TextView dialog_content_tv = rootView.findViewById(R.id.dialog_content_tv);
                TextView cancel_tv = rootView.findViewById(R.id.dialog_cancle_tv);
                TextView dialog_commit_tv = rootView.findViewById(R.id.dialog_commit_tv);
                dialog_content_tv.setText("是否要拨打电话?");
                cancel_tv.setOnClickListener(new View.OnClickListener() {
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
                        // The dialog closes before the permission check, so a system permission
                        // prompt is not hidden behind it.
                        requestCallPhonePermission();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                dialog_call_telephone.setContentView(rootView);
                dialog_call_telephone.show();
            }
    }

    private Dialog dialog_NoCanBuy;//卖光弹框
    /**
     * Shown when no rooms remain; its only control closes it.
     */
    private void openNoCanBuyDialog() {
                if(dialog_NoCanBuy!=null && !dialog_NoCanBuy.isShowing()){
                    dialog_NoCanBuy.show();
                }else{

                dialog_NoCanBuy = new Dialog(OldPeopleHomeDetailActivity.this, R.style.myDialogStyleNoAnimation);
                View rootView = OldPeopleHomeDetailActivity.this.getLayoutInflater().inflate(R.layout.dialog_no_can_buy, null);
                ImageView cancel_iv = rootView.findViewById(R.id.cancel_iv);
                cancel_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog_NoCanBuy.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                dialog_NoCanBuy.setContentView(rootView);
                dialog_NoCanBuy.show();
            }
    }

    /**
     * 请求打电话权限
     */
    private void requestCallPhonePermission() {
        // From Android 6.0 CALL_PHONE is a runtime permission. If it is missing, the request's
        // answer arrives in onRequestPermissionsResult; on older versions the call goes ahead
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * 设置权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限组
     * @param grantResults 结果集
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                // An empty grantResults counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 打电话
     */
    private void callPhone() {
        // ACTION_DIAL only opens the dialler with the number filled in; nothing happens when the
        // number is empty.
        if (!TextUtils.isEmpty(oldHomeRoomDetail.getHos_moblie())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + oldHomeRoomDetail.getHos_moblie());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * ----------------------地图操作--------------------------------------------------------
     */
    private void setBaiDuMapData() {
        // Centres a zoom-14 map on the home's coordinates with one marker. A tap on the map opens
        // the full map screen.
        LatLng p = new LatLng(oldHomeRoomDetail.getLatitude(), oldHomeRoomDetail.getLongitude());
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The zoom is also set by the status update below, which adds the centre point.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14);
        mMapView.showScaleControl(false);   //设置是否显示比例尺控件
        mMapView.showZoomControls(false);  //设置是否显示缩放控件
        mBaiduMap.setMapStatus(msu);
        // Each call adds one marker overlay at the home's position, drawn with markerIcon at
        // z-index 9.
        MarkerOptions options = new MarkerOptions()
                .position(p)
                .icon(markerIcon)
                .zIndex(9)
                .draggable(true);

        //在地图上加载Marker
        mBaiduMap.addOverlay(options);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(p).zoom(14).build());
        mBaiduMap.setMapStatus(status);
        mMapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(OldPeopleHomeDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id",oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude",oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude",oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address",oldHomeRoomDetail.getHos_address()));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Serialises the chosen services as a JSON array of objects holding sever_id and amount, where
     * amount is selectTimes; for example, one service chosen twice gives one object with amount 2.
     */
    private void getSelelctServiseListJsonData(){
        if(selectServiseLise.getServiseItemList().size()>0){
            JSONArray jsonArray = new JSONArray();
            for(int i=0;i<selectServiseLise.getServiseItemList().size();i++){
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("sever_id",selectServiseLise.getServiseItemList().get(i).getSever_id());
                    jsonObject.put("amount",selectServiseLise.getServiseItemList().get(i).getSelectTimes());
                } catch (JSONException e) {
                    // A failed put is only printed; the object is still added to the array.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }

            sever_info = NBSJSONArrayInstrumentation.toString(jsonArray);
        }
    }

    /**
     * Stays "" until getSelelctServiseListJsonData first finds a non-empty selection.
     */
    private String sever_info = "";

    @Override
    public void onPause() {
        // The map view is paused, resumed and destroyed together with the activity, as
        // TextureMapView requires.
        mMapView.onPause();
        super.onPause();
        // Ends the statistics page period begun by onPageStart in onResume.
        MobclickAgent.onPageEnd("OldPeopleHomeDetailActivity"); //统计页面，"OldPeopleHomeDetailActivity"为页面名称
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // NBS resume tracking brackets the whole method, with the map resumed before the base
        // class.
        mMapView.onResume();
        super.onResume();
        MobclickAgent.onPageStart("OldPeopleHomeDetailActivity"); //统计页面
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
        // Recycled after the map is destroyed, so no remaining overlay still needs the bitmap.
        markerIcon.recycle();
    }

    /**
     * 入住须知
     */
    private void CheckInNotesDialog() {
        // When it builds a new dialog it does not show it; the all-notes tap shows it later.
        // Success calls this only while the dialog is null.
        if(dialog_checkInNotes!=null && !dialog_checkInNotes.isShowing()){
            dialog_checkInNotes.show();
        }else{
            dialog_checkInNotes = new Dialog(this, R.style.Custom_Progress);
            View rootView = this.getLayoutInflater().inflate(R.layout.dialog_check_in_notes, null);
            TextView should_konow_tv = rootView.findViewById(R.id.should_konow_tv);
            // Empty notes leave the text from the layout in place.
            if(!TextUtils.isEmpty(oldHomeRoomDetail.getShould_konow())){
                should_konow_tv.setText(oldHomeRoomDetail.getShould_konow());
            }
            rootView.findViewById(R.id.cancle_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_checkInNotes.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_checkInNotes.setContentView(rootView);
        }
    }

    /**
     * Filled by the 2010 reply; empty until then, which the custom_tv and room-booking handlers
     * check.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方平台分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // With request 3 and result 3, data must carry the SelectServiseList.
        if(requestCode==3&&resultCode==3){
            selectServiseLise = (SelectServiseList)data.getSerializableExtra("SelectServiseList");
            if(selectServiseLise!=null){
                for(int i =0; i< selectServiseLise.getServiseItemList().size(); i++){
                    // Copies each returned count onto the service with the same sever_id, so the
                    // list rows show the new counts.
                    for(int j = 0; j< oldHomeRoomDetail.getSever_info().size(); j++){
                        if(selectServiseLise.getServiseItemList().get(i).getSever_id().equals(oldHomeRoomDetail.getSever_info().get(j).getSever_id())){
                            oldHomeRoomDetail.getSever_info().get(j).setSelectTimes(selectServiseLise.getServiseItemList().get(i).getSelectTimes());
                        }
                    }
                }

                serviceListAdapter.notifyDataSetChanged();

                countServise = 0;
                count_select_servise_money = 0;

                // Totals are recomputed the same way as in the selection dialog's confirm handler.
                for (int i =0;i<selectServiseLise.getServiseItemList().size();i++){//已选择服务数量
                    countServise += selectServiseLise.getServiseItemList().get(i).getSelectTimes();

                    count_select_servise_money += (double)selectServiseLise.getServiseItemList().get(i).getSelectTimes()*Double.valueOf(selectServiseLise.getServiseItemList().get(i).getSever_money());

                }
                count_select_servise_money = Utils.round(count_select_servise_money,2);
                count_select_servise_tv.setText("已选"+countServise+"项服务");
            }

        }

        // Result code 4 from any request, such as the room-booking screen, reloads the whole
        // detail.
        if(resultCode==4){//刷新数据
            initData();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and creation is marked ended after it, so
        // base-class setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press, then keeps the default key handling.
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
    public void onStart() {
        // The start and stop notifications feed the monitoring agent's view of whether the app is
        // in the foreground.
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
