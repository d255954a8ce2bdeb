/*
 * Shows the detail page for one institution identified by hospice_id. It requests the institution
 * record, today-to-tomorrow room availability, service types, life posts and custom data, then
 * fills the banner, video player, tag row, rating and a sectioned RecyclerView from them. Success
 * receives each response string with a numeric type code, stores the parsed data in fields and
 * calls initOperateData, which rebuilds the section list only after requestFlag reaches 4. Clicks
 * land in onClick(View), which opens dialogs, the map, sharing, phone dialling or follow-up
 * screens, mostly passing oldHomeRoomDetail along. Selected services live in selectServiseLise,
 * and the running totals countServise and count_select_servise_money are recomputed whenever a
 * selection is committed or returned from the service list screen.
 */
package com.zalrolin.oldpeopleshome.ui.org;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type;
import com.zalrolin.oldpeopleshome.databinding.ActivityOrgDetailBinding;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.SeverType;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.org.OrderHouseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AgencyDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AllRoomSupportActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.NewSelectHouseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMerchantBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMoreFeatureActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldServiceListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.RoomsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ServiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectRoomList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgTagAdapter;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgLifeBean;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgLifeListBean;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgMoreDetailBean;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgReserveListBean;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgServeTwoListBean;
import com.zalrolin.oldpeopleshome.ui.org.operator.OrgLifeOperator;
import com.zalrolin.oldpeopleshome.ui.org.operator.OrgMoreDetailOperator;
import com.zalrolin.oldpeopleshome.ui.org.operator.OrgReserveOperator;
import com.zalrolin.oldpeopleshome.ui.org.operator.OrgServeOperator;
import com.zalrolin.oldpeopleshome.ui.service.ChooseNursingHomeActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.utils.XutilsCentreGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.FlexibleRecyclerAdapter;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 机构详情
 */
public class OrgDetailActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {

	//-----------打电话需要的权限----------
	public static final int REQUEST_CALL_PHONE = 100;//打电话权限的请求码
	public NBSTraceUnit _nbs_trace;
	private String TAG = "OrgDetailActivity";

	private ActivityOrgDetailBinding binding;
	/**
	 * Stays null until a type 112 response parses. Most click paths and dialogs dereference it, so
	 * they assume the detail has loaded.
	 */
	private OldHomeRoomDetail oldHomeRoomDetail;

	/**
	 * Reused for every detail load: it is cleared and refilled from getLabel_info, then handed to
	 * orgTagAdapter.
	 */
	ArrayList<String> labels = new ArrayList<>();
	/**
	 * Services the user has chosen, each with a selectTimes count. The field is replaced wholesale
	 * when OldServiceListActivity returns, and it is passed to the booking screens.
	 */
	SelectServiseList selectServiseLise;
	ServiceListAdapter serviceListAdapter;
	RoomsListAdapter roomsListAdapter;
	Banner mBanner;
	TextView collection_iv;
	/**
	 * Taken from the "hospice_id" extra, or from the OldHospiceItem extra when that extra is
	 * empty. It keys every request and the share URL.
	 */
	String hospice_id;

	TextView count_imgs_tv;
	/**
	 * imsg and imgs hold the same comma-split image URLs. imgs feeds the banner and the zoom
	 * viewer, and curImageUrl tracks the page last selected.
	 */
	private String[] imsg;
	private String curImageUrl;
	private ArrayList<String> imgs;

	private List<SeverType> severTypeList;
	private List<InvitationBean> invitationBeanList;
	private List<OrgLifeBean> orgLifeBeanList;
	private SelectRoomList selectRoomList;

	//-------------机构分享，需要的字段------------------
	private IWXAPI api;
	private AlertDialog sheareDialog;

	BitmapDescriptor bitmapDescriptor;
	private BaiduMap mBaiduMap;
	private OrgTagAdapter orgTagAdapter;
	//----预约看房----
	private Dialog dialog_reserveVisit;

	//----入住须知----
	private Dialog dialog_checkInNotes;

	private AlertDialog selectServiseDialog;
	private TextView dialog_servise_money_tv;
	private TextView dialog_servise_unit_tv;
	private ImageView dialog_img_iv;
	private TextView dialog_times_tv;
	/**
	 * Sum of selectTimes over selectServiseLise, recomputed from scratch on each commit or result.
	 */
	private int countServise;
	/**
	 * Working count edited by the +/- buttons in showSelectServise; it is written back to the
	 * service item only when commit is pressed.
	 */
	private int ItemServiseTimes;
	private Dialog dialog_call_telephone;
	OldHospiceItem oldHospiceItem;
	/**
	 * Epoch milliseconds of today's midnight and the next midnight, set by getRoomList and
	 * forwarded to OrderHouseDetailActivity.
	 */
	private long startDateInfo;
	private long endDateInfo;
	private Dialog dialog_NoCanBuy;
	/**
	 * Total price of the selected services (times × sever_money), rounded to two decimals.
	 */
	private double count_select_servise_money;
	/**
	 * JSON array of {sever_id, amount} built by getSelelctServiseListJsonData. It stays "" until a
	 * selection exists.
	 */
	private String sever_info = "";

	private String customMsg;
	private List<CustomBean> customBeanList = new ArrayList<>();

	EnhanceTabLayout enhanceTabLayout;
	RecyclerView recyclerView;
	/**
	 * Counts completed loads. Responses 112, 215, 7002, 7001 and 3001 each add one, and a 504
	 * error on 7001 also adds one. initOperateData fills sections only once the count is 4 or
	 * more. It is never reset, so after a reload every response rebuilds the list at once.
	 */
	private int requestFlag = 0;
	private FlexibleRecyclerAdapter adapter;
	/**
	 * Section models in display order: rooms, service categories, detail image, life posts. Any of
	 * them is left out when its data is missing.
	 */
	private List<Object> datas = new ArrayList<>();
	private LinearLayoutManager linearLayoutManager;

	private HomeService homeService = SQApiManager.INSTANCE.getService(HomeService.class);
	private boolean scrollToPosition = false;

	/**
	 * Runs the one-time setup; initDatas, which issues the requests, depends on what it assigns.
	 */
	@Override
	protected void initViews() {
		// The map SDK is initialised with the application context before the layout is inflated.
		SDKInitializer.initialize(getApplicationContext());
		ImmersionBar.with(this).statusBarDarkFont(true).init();
		binding = DataBindingUtil.setContentView(this, R.layout.activity_org_detail);
		// ButterKnife.inject must follow setContentView, because the bound views are looked up in
		// that layout.
		ButterKnife.inject(this);
		// mPresenter is assigned only in setPresenter; it has to be set before initDatas calls
		// through it.
		new RoomsDetailPresenter(this);
		bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// 将应用的appId注册到微信
		api.registerApp("YOUR_WECHAT_APP_ID");
		selectServiseLise = new SelectServiseList();
		oldHospiceItem = (OldHospiceItem) (getIntent().getSerializableExtra("OldHospiceItem"));
		hospice_id = getIntent().getStringExtra("hospice_id");
		// At least one of the two extras is needed: with no hospice_id extra, oldHospiceItem must
		// be present or this dereference fails.
		if (TextUtils.isEmpty(hospice_id)) {
			hospice_id = oldHospiceItem.getHospice_id();
		}
		binding.categoryRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		orgTagAdapter = new OrgTagAdapter();
		binding.categoryRv.setAdapter(orgTagAdapter);
	}

	@Override
	protected void initDatas() {
		super.initDatas();

		// The requests start before the tabs and adapter exist; initOperateData can only run
		// inside response callbacks, after this method has finished on the main thread.
		initData();
		// Tab order matches the order in which initOperateData adds sections, so a tab index is
		// used directly as an adapter position.
		enhanceTabLayout.addTab("机构预订");
		enhanceTabLayout.addTab("机构服务");
		enhanceTabLayout.addTab("更多详情");
		// Each operator renders one section bean type. The first two forward item clicks to detail
		// or list screens, and the life-post callbacks do nothing.
		adapter = new FlexibleRecyclerAdapter(new OrgReserveOperator(new OrgReserveOperator.OnOrgItemClick() {
			@Override
			public void onNewsItemClick(RoomItem data) {
				// Request code 4. Any result with resultCode 4 makes onActivityResult call
				// initData and reload the page.
				startActivityForResult(new Intent(OrgDetailActivity.this, OrderHouseDetailActivity.class)
						.putExtra("OldHomeRoomDetail", oldHomeRoomDetail).putExtra("selectRoom", data)
						.putExtra("daysOffset", 1).putExtra("startDateInfo", startDateInfo)
						.putExtra("endDateInfo", endDateInfo).putExtra("sever_info", sever_info)
						.putExtra("SelectServiseList", selectServiseLise)
						.putExtra("count_select_servise_money", count_select_servise_money), 4);
			}

			@Override
			public void onMoreClick() {
				reserveRoomClick();
			}
		}), new OrgServeOperator(new OrgServeOperator.OnOrgItemClick() {
			@Override
			public void onNewsItemClick(String typeId, String typeName, String hospice_sever_id) {
				startActivity(new Intent(OrgDetailActivity.this, ChooseNursingHomeActivity.class)
						.putExtra("typeId", typeId).putExtra("hospice_sever_id", hospice_sever_id)
						.putExtra("Pension_Type", Pension_Type.养老院养老.getType()));
			}

			@Override
			public void onMoreNewsClick() {
				startActivity(new Intent(OrgDetailActivity.this, OldServiceListActivity.class)
						.putExtra("OldHomeRoomDetail", oldHomeRoomDetail)
						.putExtra("SelectServiseList", selectServiseLise).putExtra("countServise", countServise));
			}
		}), new OrgMoreDetailOperator(), new OrgLifeOperator(new OrgLifeOperator.OnOrgItemClick() {
			@Override
			public void onMoreNewsClick(OrgLifeListBean data) {

			}

			@Override
			public void onNewsItemClick(OrgLifeListBean data) {

			}
		}));
		linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);
		enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				KLog.e("onTabSelected tab " + tab.getPosition());
				// The tab position is scrolled to as an adapter position. When a section is
				// absent, the following sections shift down by one, so a tab then lands on the
				// next section.
				scrollToPosition(tab.getPosition());
				if (tab != null && tab.getText() != null) {
					KLog.e("tab.getText().toString() " + tab.getText().toString());
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// Example: at density 3, dp2px(100) is 300 px, so collapsing the app bar by 301 px
				// or more turns the top bar green, and scrolling back restores transparency.
				if (Math.abs(verticalOffset) > ScreenUtils.dp2px(100)) {
					binding.topLayout.setBackgroundColor(getResources().getColor(R.color.color_69C66C));
				} else {
					binding.topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
				}
			}
		});

	}

	/**
	 * Asks for rooms free from today until tomorrow. The presenter answers as type 7001.
	 */
	private void getRoomList() {
		//得到日历实例
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		//把时分秒清除，我们只要日
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				0, 0, 0);
		startDateInfo = calendar.getTime().getTime();//入住日期
		//天数加1，得到离店日期
		calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
		endDateInfo = calendar.getTime().getTime();//离店日期
		// The server receives epoch seconds as strings, while the fields keep milliseconds for the
		// next screen.
		mPresenter.chooseRoom(startDateInfo / 1000 + "", endDateInfo / 1000 + "", oldHomeRoomDetail.getHospice_id());
	}

	/**
	 * Issues a new category request on every call and rebuilds the whole section list in its
	 * callback, on the main thread.
	 */
	private void initOperateData() {
		KLog.e("requestFlag " + requestFlag);
		homeService.getclassification(Pension_Type.养老院养老.getType() + "").subscribeOn(Schedulers.io()).observeOn(
				AndroidSchedulers.mainThread()).subscribe((data, e) -> {
			// Clearing first means a call made before the gate opens still displays an empty list.
			datas.clear();
			// The gate opens at 4, which the four loads started by initData reach: detail 112,
			// service types 215, life list 7002, and rooms 7001, which is started from 112.
			if (requestFlag >= 4) {
				if (selectRoomList != null && selectRoomList.getRoom() != null && selectRoomList.getRoom().size() > 0) {
					OrgReserveListBean orgReserveListBean = new OrgReserveListBean();
					orgReserveListBean.setList(selectRoomList.getRoom());
					datas.add(orgReserveListBean);
				}

				if (data != null && data.getData().size() > 0) {
					OrgServeTwoListBean orgServeTwoListBean = new OrgServeTwoListBean();
					int count = data.getData().size();
					ArrayList<ClassificationBean> classificationBeans = data.getData();
					// 最多显示6个服务分类
					orgServeTwoListBean.setList(count > 6 ? classificationBeans.subList(0, 6) : classificationBeans);
					datas.add(orgServeTwoListBean);
				}

				KLog.e("oldHomeRoomDetail");
				if (oldHomeRoomDetail != null) {
					// The detail image section appears only with a non-empty URL; its width and
					// height travel with it for layout.
					if (!TextUtils.isEmpty(oldHomeRoomDetail.getDetail_img_url())) {
						KLog.e("oldHomeRoomDetail.getDetail_img_url() " + oldHomeRoomDetail.getDetail_img_url());

						KLog.e("getDetail_img_height " + oldHomeRoomDetail.getDetail_img_height() + " " +
								"getDetail_img_width " + oldHomeRoomDetail.getDetail_img_width());
						OrgMoreDetailBean orgMoreDetailBean =
								new OrgMoreDetailBean(oldHomeRoomDetail.getDetail_img_url(),
										oldHomeRoomDetail.getDetail_img_width(),
										oldHomeRoomDetail.getDetail_img_height());
						datas.add(orgMoreDetailBean);
					}
				}

				if (orgLifeBeanList != null && orgLifeBeanList.size() > 0) {
					OrgLifeListBean orgLifeListBean = new OrgLifeListBean();
					orgLifeListBean.setList(orgLifeBeanList);
					datas.add(orgLifeListBean);
				}
			}
			// display is called even when the gate is still closed, so the list shows an empty
			// state until all four loads have arrived.
			adapter.display(datas);
		});
	}

	/**
	 * Configures and starts the banner for the given URLs; images is captured by the page listener
	 * for its counter.
	 */
	private void initBanner(final List<String> images) {
		// 设置Banner的样式、图片加载框架和切换动画
		mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
		mBanner.setImageLoader(new XutilsCentreGlideImageLoader());
		mBanner.setImages(images);
		mBanner.setBannerAnimation(Transformer.DepthPage);
		mBanner.isAutoPlay(true);
		mBanner.setIndicatorGravity(BannerConfig.RIGHT);
		// This second style call replaces CIRCLE_INDICATOR, so the banner draws no indicator and
		// count_imgs_tv shows the page position.
		mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
		mBanner.setOnBannerListener(new OnBannerListener() {
			@Override
			public void OnBannerClick(int position) {
				// Opens the zoom view at curImageUrl, which is set only by onPageSelected, with
				// the full imgs list.
				ImageZoom.show(OrgDetailActivity.this, curImageUrl, imgs);
			}
		});
		mBanner.start();

		mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int i, float v, int i1) {
			}

			@Override
			public void onPageSelected(int i) {
				NBSActionInstrumentation.onPageSelectedEnter(i, this);
				// The index is reduced modulo the list size. Example: 3 images and page index 4
				// give 4 % 3 = 1, so the text reads "2/3".
				curImageUrl = images.get(i % images.size());
				int mCurrentPage = i % images.size();
				count_imgs_tv.setText((mCurrentPage + 1) + "/" + images.size());
				NBSActionInstrumentation.onPageSelectedExit();
			}

			@Override
			public void onPageScrollStateChanged(int i) {
			}
		});
	}

	/**
	 * Starts every page load; it is called again on a resultCode 4 return. With no network, only a
	 * toast is shown and no request is made.
	 */
	private void initData() {
		// 检查网络
		if (NetworkHelper.isNetworkConnected(this)) {
			showLoadding();
			KLog.e(" hospice_id " + hospice_id);
			// A missing user id is sent as "". A logged-in user's id lets the detail response
			// carry that user's is_collect flag.
			if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
				mPresenter.getOneHospice(this, hospice_id, "");
			} else {
				mPresenter.getOneHospice(this, hospice_id, SPUtils.get(this, "user_id", "").toString());
			}
			// Requests service types (215), the life list (7002, whose handler takes the raw body)
			// and custom data (2010, which does not count toward requestFlag).
			mPresenter.severType();

			getHospiceLifeList();
			mPresenter.custom();
		} else {
			ToastUtil.TextToast(this, "请检查网络连接");
		}
	}

	/**
	 * Posts the institution id as "hid"; the presenter returns the body to Success as type 7002.
	 */
	private void getHospiceLifeList() {
		RequestParams params =
				new RequestParams("https://admin.example/public/index.php/api/server/getHospiceLifeList");
		params.addBodyParameter("hid", hospice_id);
		mPresenter.getHospiceLifeList(params);
	}

	/**
	 * Sets up the embedded player; the video URL itself is passed to Glide as the thumbnail
	 * source.
	 */
	private void initVideo(String videoUrl, String videoImageUrl) {
		binding.videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		binding.videoplayer.setOnClickState(new CourseJZVideoPlayerStandard.OnClickState() {
			@Override
			public void onCompletion() {

			}

			@Override
			public void onAutoCompletion() {

			}

			@Override
			public void startVideo() {

			}

			@Override
			public void onStatePause() {

			}
		});
		binding.videoplayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
		//为了控制旋转方向设置的值
		JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

		binding.videoplayer.backButton.setVisibility(View.GONE);
		binding.videoplayer.titleTextView.setVisibility(View.GONE);
		binding.videoplayer.batteryLevel.setVisibility(View.GONE);

		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.load_error);
		Glide.with(this).load(videoImageUrl).apply(options).into(binding.videoplayer.thumbImageView);
	}

	@Override
	public void setPresenter(RoomsDetailContract.Presenter presenter) {
		// Gson's internal precondition helper throws NullPointerException for a null presenter.
		mPresenter = $Gson$Preconditions.checkNotNull(presenter);
	}

	@Override
	protected void setListener() {
	}


	@Override
	public void Faild() {

	}

	/**
	 * Handles every response by type code. 7002 arrives as a raw JSON list; all other types are
	 * wrapped in ResultString, and only errcode 200 is treated as success.
	 */
	@Override
	public void Success(String result, int type) {
		KLog.e(" type " + type);
		// Life posts come back as a bare array, so they are parsed before and apart from the
		// ResultString wrapper.
		if (type == 7002) {
			requestFlag++;
			Gson gson = new Gson();
			orgLifeBeanList = NBSGsonInstrumentation.fromJson(gson, result, new TypeToken<List<OrgLifeBean>>() {
			}.getType());
			initOperateData();
			return;
		}
		ResultString resultStr = JSON.parseObject(result, ResultString.class);
		if (resultStr.getErrcode() == 200) {
			switch (type) {
				//机构详情
				case 112:
					Log.e("TAG", "Success: " + resultStr.getData());
					requestFlag++;

					oldHomeRoomDetail = JSON.parseObject(resultStr.getData(), OldHomeRoomDetail.class);
					// A null parse stops here: no room request is made and requestFlag can reach
					// only 3 from the other loads, so the sections stay empty.
					if (oldHomeRoomDetail == null) break;

					getRoomList();

					if (StringUtils.isEmpty(oldHomeRoomDetail.getHospice_shortcut_img())) {
						binding.orgActivityTv.setVisibility(View.GONE);
						binding.orgActivityIv.setVisibility(View.GONE);
					} else {
						binding.orgActivityTv.setVisibility(View.VISIBLE);
						binding.orgActivityIv.setVisibility(View.VISIBLE);
						ImageLoaderUtils.displayImage(oldHomeRoomDetail.getHospice_shortcut_img(), binding.orgActivityIv);
					}

					binding.orgLocationDescTv.setText(oldHomeRoomDetail.getHos_introduce());
					binding.orgNameTv.setText(oldHomeRoomDetail.getHos_name());
					binding.orgDescTv.setText(oldHomeRoomDetail.getHos_honor());

					binding.clHoner.setVisibility(TextUtils.isEmpty(oldHomeRoomDetail.getHos_honor()) ? View.GONE :
							View.VISIBLE);
					//评分
					binding.rateRatingbar.setRating((Float.parseFloat(oldHomeRoomDetail.getGrade())) / 2);
					binding.governmentRateTv.setText(String.format(getString(R.string.org_government_rate),
							oldHomeRoomDetail.getGov_grade_info()));
					// 位置
					binding.orgLocationTv.setText(oldHomeRoomDetail.getAddress_info());
					labels.clear();
					// Null label entries are skipped, so the tag count can be lower than
					// getLabel_info().size().
					for (int i = 0; i < oldHomeRoomDetail.getLabel_info().size(); i++) {
						if (oldHomeRoomDetail.getLabel_info().get(i) != null)
							labels.add(oldHomeRoomDetail.getLabel_info().get(i).getLabel_name());
					}

					orgTagAdapter.setNewData(labels);

					initOperateData();

					//设置入住须知数据
					if (dialog_checkInNotes == null) {
						CheckInNotesDialog();
					}

					setBaiDuMapData();

					if (!TextUtils.isEmpty(oldHomeRoomDetail.getHos_img())) {
						// Example: "a.jpg,b.jpg,c.jpg" splits into 3 URLs, and the counter starts
						// at "1/3" before any page-change callback.
						imsg = oldHomeRoomDetail.getHos_img().split(",");
						imgs = new ArrayList<String>();
						for (int i = 0; i < imsg.length; i++) {
							imgs.add(imsg[i]);
						}
						count_imgs_tv.setText("1/" + imsg.length);
						initBanner(imgs);
					}

					// With no video, its switch button is hidden and the player is never set up.
					if (TextUtils.isEmpty(oldHomeRoomDetail.getDetail_vedio_url())) {
						binding.videoSv.setVisibility(View.GONE);
					} else {
						initVideo(oldHomeRoomDetail.getDetail_vedio_url(), oldHomeRoomDetail.getDetail_vedio_url());
					}

					if (TextUtils.isEmpty(oldHomeRoomDetail.getVr_url())) {
						binding.vrSv.setVisibility(View.GONE);
					}

					// The picture switch is hidden only when both the video and the VR link are
					// absent, since then nothing remains to switch to.
					if (TextUtils.isEmpty(oldHomeRoomDetail.getDetail_vedio_url()) &&
							TextUtils.isEmpty(oldHomeRoomDetail.getVr_url())) {
						binding.picSv.setVisibility(View.GONE);
					}

					// The collected state is drawn only for a logged-in user; otherwise the icon
					// keeps its layout default.
					if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
						if (oldHomeRoomDetail.isIs_collect()) {
							collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collected_icon
									, 0, 0, 0);
						} else {
							collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collect_icon, 0
									, 0, 0);
						}
					}
					// Records a footprint with the access token, type "4" and the institution's
					// name, grade and address.
					mPresenter.saveFootPrint(SPUtils.get(this, "access_token", "").toString(), "4",
							oldHomeRoomDetail.getHos_name()
							, "", oldHomeRoomDetail.getGrade(), oldHomeRoomDetail.getHos_name(),
							oldHomeRoomDetail.getHos_address(), "");
					break;
				// Service types. They are stored and counted toward the gate, but initOperateData
				// builds its category section from its own request, not from this list.
				case 215: {
					requestFlag++;
					Gson gson = new Gson();
					severTypeList = NBSGsonInstrumentation.fromJson(gson, resultStr.getData(), new
							TypeToken<List<SeverType>>() {
							}.getType());
					initOperateData();
					break;
				}
				case 3001: {
					requestFlag++;
					Gson gson = new Gson();
					invitationBeanList = NBSGsonInstrumentation.fromJson(gson, resultStr.getData(), new
							TypeToken<List<InvitationBean>>() {
							}.getType());
					initOperateData();
					break;
				}
				//收藏
				case 115: {
					if (resultStr.getMsg().equals("收藏成功")) {
						collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collected_icon, 0, 0
								, 0);
					} else if (resultStr.getMsg().equals("取消收藏")) {
						collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collect_icon, 0, 0,
								0);
					}
					ToastUtils.showMsg(resultStr.getMsg());
				}
				break;
				// Reached after a visit booking succeeds; it shows the customer-service phone
				// dialog.
				case 275:
					reserveVisitDialog();
					break;
				// Replaces customBeanList with the parsed list. Only its first element is later
				// passed to NewSelectHouseActivity.
				case 2010: {
					customBeanList.clear();
					Gson gson = new Gson();
					List<CustomBean> list = NBSGsonInstrumentation.fromJson(gson, resultStr.getData(),
							new TypeToken<List<CustomBean>>() {
							}.getType());
					customBeanList.addAll(list);
					customMsg = resultStr.getMsg();
					break;
				}
				// Room availability for today to tomorrow. It feeds the first section and the
				// OrgReserveOperator items.
				case 7001:
					requestFlag++;
					selectRoomList = JSON.parseObject(resultStr.getData(), SelectRoomList.class);
					initOperateData();
					break;
			}
		} else {
			KLog.e("resultStr.getErrcode() " + resultStr.getErrcode());
			// 303 sends the user to OtherLoginActivity and closes this page; the toast below still
			// runs.
			if (resultStr.getErrcode() == 303) {
				Intent intent = new Intent(this, OtherLoginActivity.class);
				startActivity(intent);
				finish();
			}
			// 506 returns result code 506 to the caller and closes the page.
			if (resultStr.getErrcode() == 506) {
				setResult(506, new Intent());
				finish();
			}

			// For the room request, 504 still counts as a completed load, so a room list that is
			// missing or empty does not block the other sections.
			if (resultStr.getErrcode() == 504) {
				if (type == 7001) {
					requestFlag++;
					initOperateData();
					return;
				} else {
					if (resultStr.getMsg().equals("该机构已经被禁用")) {
						setResult(506, new Intent());
						finish();
					} else {
						setResult(506, new Intent());
						finish();
					}
				}
			}
			// Every non-200 response except a 504 on type 7001 ends with the server's message as a
			// toast.
			ToastUtils.showMsg(resultStr.getMsg());
		}
	}

	/**
	 * 预约参观
	 */
	private void reserveVisitDialog() {
		// The dialog is created once and shown again on later calls. When it is already showing, a
		// new dialog is built and replaces the field.
		if (dialog_reserveVisit != null && !dialog_reserveVisit.isShowing()) {
			dialog_reserveVisit.show();
			return;
		}

		dialog_reserveVisit = new Dialog(this, R.style.Custom_Progress);
		View view = getLayoutInflater().inflate(R.layout.dialog_subscribevisit_layout, null);
		TextView dialog_phone_tv = view.findViewById(R.id.dialog_phone_tv);
		dialog_phone_tv.setText("客服电话：" + oldHomeRoomDetail.getHos_moblie());
		view.findViewById(R.id.dialog_commit_tv).setOnClickListener(v -> {
			dialog_reserveVisit.dismiss();
		});
		dialog_reserveVisit.setContentView(view);
		dialog_reserveVisit.show();
	}

	/**
	 * 选择服务的详情的dialog
	 *
	 * @param type
	 * @param position
	 */
	private void showSelectServise(int type, int position) {
		// position indexes oldHomeRoomDetail's sever_info. The dialog starts from that item's
		// current selectTimes and edits a working copy.
		ItemServiseTimes = oldHomeRoomDetail.getSever_info().get(position).getSelectTimes();
		selectServiseDialog = new AlertDialog.Builder(this).create();
		selectServiseDialog.show();
		Window window = selectServiseDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		View view = View.inflate(this, R.layout.dialog_select_servise_layout, null);
		view.findViewById(R.id.LinearLayout2).setBackgroundColor(getResources().getColor(R.color.white));
		view.findViewById(R.id.LinearLayout1).setBackgroundColor(getResources().getColor(R.color.white));
		dialog_servise_money_tv = view.findViewById(R.id.dialog_servise_money_tv);
		dialog_servise_money_tv.setText(oldHomeRoomDetail.getSever_info().get(position).getSever_money());
		dialog_servise_unit_tv = view.findViewById(R.id.dialog_servise_unit_tv);
		dialog_servise_unit_tv.setText("/" + oldHomeRoomDetail.getSever_info().get(position).getUnit());
		dialog_img_iv = view.findViewById(R.id.dialog_img_iv);
		if (!TextUtils.isEmpty(oldHomeRoomDetail.getSever_info().get(position).getSever_img())) {
			String[] detailImgs = oldHomeRoomDetail.getSever_info().get(position).getSever_img().split(",");
			RequestOptions options = new RequestOptions();
			options.placeholder(R.drawable.load_error);
			Glide.with(this).load(detailImgs[0]).apply(options).into(dialog_img_iv);
		}

		dialog_times_tv = view.findViewById(R.id.dialog_times_tv);
		dialog_times_tv.setText(ItemServiseTimes + "");

		selectServiseDialog.setCanceledOnTouchOutside(false);
		//获取屏幕的宽度
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setBackgroundDrawableResource(android.R.color.transparent);
		// Factor 1.0 makes the dialog as wide as the screen; the transparent window background
		// lets the layout's own white panels show.
		params.width = (int) (d.getWidth() * 1.0);
		window.setAttributes(params);
		window.setContentView(view);

		view.findViewById(R.id.cancle_tv).setOnClickListener(v -> {
			selectServiseDialog.dismiss();
		});

		view.findViewById(R.id.dialog_subtract_times_tv).setOnClickListener(v -> {
			//自减的情况要看ItemServiseTimes是不是0，不让为负数
			if (ItemServiseTimes > 0) {
				ItemServiseTimes--;
				dialog_times_tv.setText(ItemServiseTimes + "");
			}
		});

		view.findViewById(R.id.dialog_add_times_tv).setOnClickListener(v -> {
			ItemServiseTimes++;
			dialog_times_tv.setText(ItemServiseTimes + "");
		});

		// Commit writes the count back to the item, refreshes the list, then merges the item into
		// selectServiseLise and recomputes both totals from zero.
		view.findViewById(R.id.dialog_commit_tv).setOnClickListener(v -> {
			oldHomeRoomDetail.getSever_info().get(position).setSelectTimes(ItemServiseTimes);
			serviceListAdapter.notifyDataSetChanged();
			selectServiseDialog.dismiss();
			countServise = 0;
			count_select_servise_money = 0;
			// Entries are matched by sever_id. A matching entry gets the new times; otherwise the
			// item object itself is appended. An item committed with 0 stays in the list with 0
			// times.
			if (selectServiseLise.getServiseItemList().size() > 0) {
				boolean isExist = false;
				for (int i = 0; i < selectServiseLise.getServiseItemList().size(); i++) {
					if (selectServiseLise.getServiseItemList().get(i).getSever_id().equals(oldHomeRoomDetail.getSever_info().get
							(position).getSever_id())) {
						selectServiseLise.getServiseItemList().get(i).setSelectTimes(oldHomeRoomDetail.getSever_info
								().get(position).getSelectTimes());
						isExist = true;
					}
				}
				if (!isExist) {
					ServiseItem serviseItem = oldHomeRoomDetail.getSever_info().get(position);
					selectServiseLise.getServiseItemList().add(serviseItem);
				}
			} else {
				ServiseItem serviseItem = oldHomeRoomDetail.getSever_info().get(position);
				selectServiseLise.getServiseItemList().add(serviseItem);
			}

			// Example: entries 2 × "30.5" and 1 × "10" give countServise 3 and a total of 71.0;
			// sever_money must parse as a double.
			for (int i = 0; i < selectServiseLise.getServiseItemList().size(); i++) {
				countServise += selectServiseLise.getServiseItemList().get(i).getSelectTimes();
				count_select_servise_money = count_select_servise_money + selectServiseLise.getServiseItemList().get
						(i).getSelectTimes() *
						Double.valueOf(selectServiseLise.getServiseItemList().get(i).getSever_money());
			}
			// Rounded to 2 decimals so that repeated double sums such as 0.1 + 0.2 are stored as
			// 0.3.
			count_select_servise_money = Utils.round(count_select_servise_money, 2);
		});
	}

	@Override
	protected void onClick(int id) {

	}

	private void setBaiDuMapData() {
		LatLng seePlace = new LatLng(oldHomeRoomDetail.getLatitude(), oldHomeRoomDetail.getLongitude());
	}

	@Override
	public void onClick(View v) {
		// Every return path from this method must call onClickEventExit, which is why the early
		// returns below call it themselves.
		NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.more_feature_rl: //更多特色
                startActivity(new Intent(this, OldHomeMoreFeatureActivity.class).putExtra("OldHomeRoomDetail", oldHomeRoomDetail));
                break;
            case R.id.oldhome_comment_rl: //老人家评论的
                startActivity(new Intent(OrgDetailActivity.this, OldCommentListActivity.class).putExtra("OldHomeRoomDetail", oldHomeRoomDetail));
                break;
            case R.id.oldhome_hos_moblie_tv: //拨打电话
                openCallPhoneDialog();
                break;
            case R.id.address_tv: //地址
                startActivity(new Intent(OrgDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id", oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude", oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude", oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address", oldHomeRoomDetail.getHos_address()
                        ));
                break;
            //定位
            case R.id.map_address_ll:
            case R.id.map_address_ll1:
            case R.id.location_sv:
                startActivity(new Intent(OrgDetailActivity.this, OldHomeMerchantBaiDuMapActivity.class)
                        .putExtra("hospice_id", oldHomeRoomDetail.getHospice_id())
                        .putExtra("longitude", oldHomeRoomDetail.getLongitude())
                        .putExtra("latitude", oldHomeRoomDetail.getLatitude())
                        .putExtra("hos_address", oldHomeRoomDetail.getHos_address()
                        ));
                break;

            case R.id.class_tv:
            case R.id.government_rate_tv: //民政局评分
                // Opens the civil-affairs rating page with gov_id, converted to a string by
                // concatenation.
                startActivity(new Intent(this, AgreementActivity.class).putExtra("isGov_grade", true).putExtra
                        ("gov_id", oldHomeRoomDetail.getGov_id() + ""));

                break;
            case R.id.share_iv://分享
                // The share dialog opens only after WRITE_EXTERNAL_STORAGE is granted; a denial
                // only shows a toast.
                RxPermissions mRxPermissions = new RxPermissions(this);
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
            case R.id.all_checkInNotes_tv:
                //显示入住须知
                if (dialog_checkInNotes != null) {
                    dialog_checkInNotes.show();
                }
                break;
            case R.id.more_service_tv: //更多服务
                // Request code 3. onActivityResult copies the returned selection back only when
                // the result code is also 3.
                startActivityForResult(new Intent(this, OldServiceListActivity.class)
                        .putExtra("OldHomeRoomDetail", oldHomeRoomDetail).putExtra("SelectServiseList",
                                selectServiseLise)
                        .putExtra("countServise", countServise), 3);
                break;
            case R.id.more_support_detail_tv:
                startActivity(new Intent(this, AllRoomSupportActivity.class).putExtra("OldHomeRoomDetail", oldHomeRoomDetail));
                break;
            case R.id.collection_iv:
                // A user who is not logged in is sent to phone login. onClickEventExit is called
                // here because the return skips the exit at the end.
                if ((SPUtils.get(this, "user_id", "").toString()).equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                /**
                 * 先检测连接网络
                 */
                if (NetworkHelper.isNetworkConnected(this)) {
                    // The id from the OldHospiceItem extra takes precedence over the hospice_id
                    // field when that extra was supplied.
                    mPresenter.collectHospice(this, SPUtils.get(this, "user_id", "").toString(),
                            oldHospiceItem != null ? oldHospiceItem.getHospice_id() : hospice_id);
                } else {
                    ToastUtil.TextToast(this, "请检查网络连接");
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.pic_sv:
                // Switching to pictures pauses playback, hides the player so the banner shows, and
                // swaps the highlight colours of the two switches.
                JZVideoPlayer.goOnPlayOnPause();
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.color_69C66C));
                binding.videoplayer.setVisibility(View.GONE);
                break;
            case R.id.video_sv:
                // Only changes visibility and colours; playback does not resume by itself.
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.color_69C66C));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.videoplayer.setVisibility(View.VISIBLE);
                break;
            case R.id.vr_sv:
                // Playback is paused before the VR page opens in the web view activity.
                JZVideoPlayer.goOnPlayOnPause();
                Intent intent1 = new Intent(this, UniversityBannerUrlActivity.class);
                intent1.putExtra("Url", oldHomeRoomDetail.getVr_url());
                intent1.putExtra("Title", "VR");
                startActivity(intent1);
                break;
            case R.id.telphone_sv:
            case R.id.org_tel_iv:
                openCallPhoneDialog();
                break;
            //预约参观
            case R.id.org_free_visit_iv:
                // Booking a visit needs a logged-in user; this is the same login redirect and
                // paired exit as for collecting.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                reserveVisit();
                break;
            case R.id.org_activity_iv:
                // Opens the linked goods only when a goods id exists; otherwise the tap does
                // nothing.
                if (oldHomeRoomDetail != null && !StringUtils.isEmpty(oldHomeRoomDetail.getGoods_id())) {
                    startActivity(new Intent(this, NewGoodsDetailActivity.class).putExtra("Goods_id",
                            oldHomeRoomDetail.getGoods_id()));
                }
                break;
            //预约入住
            case R.id.org_reserve_check_in_iv:
                reserveRoomClick();
                break;
            case R.id.Agency_detail_tv:
                startActivity(new Intent(this, AgencyDetailActivity.class).putExtra("OldHomeRoomDetail",
                        oldHomeRoomDetail));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
	}

	/**
	 * 预约入住
	 */
	private void reserveRoomClick() {
		// A missing detail or a room_amount below 1 shows the "cannot book" dialog instead of the
		// room picker.
		if (oldHomeRoomDetail == null || oldHomeRoomDetail.getRoom_amount() < 1) {
			openNoCanBuyDialog();
			return;
		}
		// sever_info must be rebuilt from the current selection before it goes into the intent.
		getSelelctServiseListJsonData();
		startActivityForResult(new Intent(OrgDetailActivity.this, NewSelectHouseActivity.class)
				.putExtra("OldHomeRoomDetail", oldHomeRoomDetail)
				.putExtra("sever_info", sever_info)
				.putExtra("SelectServiseList", selectServiseLise)
				.putExtra("countServise", countServise)
				.putExtra("CustomBean", (customBeanList == null || customBeanList.size() == 0) ? (Serializable) null
						: (Serializable) customBeanList.get(0))
				.putExtra("count_select_servise_money", count_select_servise_money), 4);
	}

	/**
	 * Builds a new full-width share sheet on each call. Its four buttons share by link to two chat
	 * targets and QQ, or compose an SMS.
	 */
	private void showSheareDialog() {
		sheareDialog = new AlertDialog.Builder(this).create();
		sheareDialog.show();
		Window window = sheareDialog.getWindow();
		window.getDecorView().setPadding(0, 0, 0, 0);
		View view = View.inflate(this, R.layout.dialog_share, null);

		window.setBackgroundDrawableResource(android.R.color.transparent);

		sheareDialog.setCanceledOnTouchOutside(true);
		//获取屏幕的宽度
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕的1.0
		window.setAttributes(p);     //设置生效
		window.setContentView(view);
		TextView weixin_friend_tv = view.findViewById(R.id.weixin_friend_tv);
		TextView weixin_circle_tv = view.findViewById(R.id.weixin_circle_tv);
		TextView qq_friend_tv = view.findViewById(R.id.qq_friend_tv);
		TextView qqZone_tv = view.findViewById(R.id.qqZone_tv);

		//--------------微信分享------------------------------

		weixin_friend_tv.setOnClickListener(v -> {

			// Each share button checks first that the matching client is installed, and dismisses
			// the sheet whether or not it shares.
			if (isWXAppInstalledAndSupported()) {
				shareUrl(SHARE_MEDIA.WEIXIN);
			} else {
				Toast.makeText(OrgDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
			}

			sheareDialog.dismiss();
		});
		//----------------微信朋友圈-----------------------
		weixin_circle_tv.setOnClickListener(v -> {
			if (isWXAppInstalledAndSupported()) {
				shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
			} else {
				Toast.makeText(OrgDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
			}

			sheareDialog.dismiss();
		});
		//-----------------qq分享---------------------------------

		qq_friend_tv.setOnClickListener(v -> {
			UMShareAPI umShareAPI = UMShareAPI.get(OrgDetailActivity.this);
			if (umShareAPI.isInstall(OrgDetailActivity.this, SHARE_MEDIA.QQ)) {
				shareUrl(SHARE_MEDIA.QQ);
			} else {
				Toast.makeText(OrgDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
			}
			sheareDialog.dismiss();
		});

		// 以短信形式分享机构信息
		qqZone_tv.setOnClickListener(v -> {
			String qqZoneShareText =
					"机构名称:" + oldHomeRoomDetail.getHos_name() + "，机构电话:" + oldHomeRoomDetail.getHos_moblie()
							+ "，机构地址:"
							+ oldHomeRoomDetail.getHos_address() + "，评分:" + oldHomeRoomDetail.getGrade() +
							"分，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
			sendSMS(qqZoneShareText);
			sheareDialog.dismiss();
		});

		view.findViewById(R.id.cancle_tv).setOnClickListener(v -> {
			sheareDialog.dismiss();
		});


	}

	/**
	 * Trusts the SDK's install and API-level check first, then falls back to scanning installed
	 * packages for the package name shown, compared case-insensitively.
	 */
	private boolean isWXAppInstalledAndSupported() {

		// The value reported by getWXAppSupportAPI has to reach the fixed minimum in this
		// comparison.
		boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
		if (sIsWXAppInstalledAndSupported) {
			return sIsWXAppInstalledAndSupported;
		} else {
			final List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
			if (packageInfos == null) {
				return false;
			}
			for (int i = 0; i < packageInfos.size(); i++) {
				final android.content.pm.PackageInfo p = packageInfos.get(i);
				if (p.packageName.equalsIgnoreCase("com.tencent.mm")) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * The "smsto:" URI has no recipient, so the messaging app opens with only the body filled in
	 * from "sms_body".
	 */
	private void sendSMS(String content) {
		// 收件人
		Uri uri = Uri.parse("smsto:");

		// 创建Intent
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
		// 设置短信内容
		sendIntent.putExtra("sms_body", content);

		// 发送短信
		startActivity(sendIntent);
	}

	/**
	 * Receives the outcome of shareUrl's ShareAction; results delivered through onActivityResult
	 * reach it by way of UMShareAPI.
	 */
	private UMShareListener shareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {
			//分享开始的回调
		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Toast.makeText(OrgDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(OrgDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(OrgDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * 分享机构链接
	 *
	 * @param shareMedia
	 */
	public void shareUrl(SHARE_MEDIA shareMedia) {
		// The link is built from hospice_id, so it works even when the share happens before the
		// detail has fully loaded; the title still needs oldHomeRoomDetail.
		String url = "https://admin.example/public/index.php/api/share/hospice?hospice_id=" + hospice_id;
		UMWeb umWeb = new UMWeb(url);
		umWeb.setTitle(oldHomeRoomDetail.getHos_name());
		umWeb.setThumb(new UMImage(this, R.drawable.shengquanlogo));
		umWeb.setDescription("我发现了一个不错的机构,来看看吧");
		ShareAction shareAction = new ShareAction(this);
		//分享的内容和回调
		shareAction.withMedia(umWeb).setPlatform(shareMedia).setCallback(shareListener).share();
	}

	/**
	 * 预定参观卡
	 */
	private void reserveVisit() {
		// Does nothing until the detail has loaded; the booking screen receives the whole detail
		// object.
		if (oldHomeRoomDetail != null) {
			BookVisitConfirmActivity.start(this, oldHomeRoomDetail);
		}
	}

	/**
	 * Example output: [{"sever_id":"12","amount":2}]. With an empty selection, sever_info keeps
	 * whatever value it held before.
	 */
	private void getSelelctServiseListJsonData() {
		if (selectServiseLise.getServiseItemList().size() > 0) {
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < selectServiseLise.getServiseItemList().size(); i++) {
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("sever_id", selectServiseLise.getServiseItemList().get(i).getSever_id());
					jsonObject.put("amount", selectServiseLise.getServiseItemList().get(i).getSelectTimes());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				jsonArray.put(jsonObject);
			}
			sever_info = NBSJSONArrayInstrumentation.toString(jsonArray);
		}
	}


	/**
	 * 入住须知
	 */

	private void CheckInNotesDialog() {

		// Same reuse pattern as the other dialogs. Here the first call builds the dialog without
		// showing it, and later showings come from all_checkInNotes_tv.
		if (dialog_checkInNotes != null && !dialog_checkInNotes.isShowing()) {
			dialog_checkInNotes.show();
			return;
		}

		dialog_checkInNotes = new Dialog(this, R.style.Custom_Progress);

		View view = getLayoutInflater().inflate(R.layout.dialog_check_in_notes, null);

		TextView should_konow_tv = view.findViewById(R.id.should_konow_tv);
		// An empty notice leaves the layout's default text in place.
		if (!TextUtils.isEmpty(oldHomeRoomDetail.getShould_konow())) {
			should_konow_tv.setText(oldHomeRoomDetail.getShould_konow());
		}

		view.findViewById(R.id.cancle_iv).setOnClickListener(v -> {
			dialog_checkInNotes.dismiss();
		});

		dialog_checkInNotes.setContentView(view);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page name reported to analytics differs from the class name; onResume must use the
		// same string so the start and end events match.
		MobclickAgent.onPageEnd("OldPeopleHomeDetailActivity");
		MobclickAgent.onPause(this);
	}


	@Override
	public void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
		super.onResume();
		MobclickAgent.onPageStart("OldPeopleHomeDetailActivity");
		MobclickAgent.onResume(this);
		NBSAppInstrumentation.activityResumeEndIns();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the map marker bitmap created in initViews and pauses any playback.
		bitmapDescriptor.recycle();
		JZVideoPlayer.goOnPlayOnPause();
	}

	/**
	 * 监听权限申请结果
	 *
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_CALL_PHONE:
				// Dials only when the first result is granted; an empty results array, which comes
				// from an interrupted request, counts as denied.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					callPhone();
				} else {
					//用户授权拒绝之后，友情提示一下就好了
					Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded on every result so the share SDK can finish a pending share and call
		// shareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3 && resultCode == 3) {
			// The returned list replaces the field entirely; a missing extra leaves it null and
			// stops processing here.
			selectServiseLise = (SelectServiseList) (data.getSerializableExtra("SelectServiseList"));
			if (selectServiseLise == null) return;
			for (int i = 0; i < selectServiseLise.getServiseItemList().size(); i++) {
				// Copies each returned times value onto the detail item with the same sever_id;
				// detail items that are not in the returned list keep their old counts.
				for (int j = 0; j < oldHomeRoomDetail.getSever_info().size(); j++) {
					if (selectServiseLise.getServiseItemList().get(i).getSever_id().equals(oldHomeRoomDetail
							.getSever_info
									().get(j).getSever_id())) {
						oldHomeRoomDetail.getSever_info().get(j).setSelectTimes(selectServiseLise.getServiseItemList
								().get(i).getSelectTimes());
					}
				}
			}
			if (serviceListAdapter != null) serviceListAdapter.notifyDataSetChanged();
			countServise = 0;
			count_select_servise_money = 0;
			for (int i = 0; i < selectServiseLise.getServiseItemList().size(); i++) {
				countServise += selectServiseLise.getServiseItemList().get(i).getSelectTimes();
				count_select_servise_money = count_select_servise_money + selectServiseLise.getServiseItemList().get
						(i).getSelectTimes() *
						Double.valueOf(selectServiseLise.getServiseItemList().get(i).getSever_money());
			}
			count_select_servise_money = Utils.round(count_select_servise_money, 2);
		}
		// Checked separately from the request code, so any screen that returns code 4 triggers a
		// full reload; requestFlag is not reset first.
		if (resultCode == 4) {
			initData();
		}

	}

	/**
	 * The confirmation dialog comes first; confirming then goes through the runtime permission
	 * path before dialling.
	 */
	private void openCallPhoneDialog() {
		if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
			dialog_call_telephone.show();
			return;
		}
		dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
		View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
		TextView dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
		TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
		TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);
		dialog_content_tv.setText("是否要拨打电话?");
		dialog_cancle_tv.setOnClickListener(v -> {
			dialog_call_telephone.dismiss();
		});
		dialog_commit_tv.setOnClickListener(v -> {
			dialog_call_telephone.dismiss();
			requestCallPhonePermission();
		});
		dialog_call_telephone.setContentView(view);
		dialog_call_telephone.show();
	}

	/**
	 * Shown when no rooms can be booked; built once and reused like the other dialogs.
	 */
	private void openNoCanBuyDialog() {
		if (dialog_NoCanBuy != null && !dialog_NoCanBuy.isShowing()) {
			dialog_NoCanBuy.show();
			return;
		}
		dialog_NoCanBuy = new Dialog(this, R.style.myDialogStyleNoAnimation);
		View view = getLayoutInflater().inflate(R.layout.dialog_no_can_buy, null);
		ImageView cancel_iv = view.findViewById(R.id.cancel_iv);
		cancel_iv.setOnClickListener(v -> {
			dialog_NoCanBuy.dismiss();
		});
		dialog_NoCanBuy.setContentView(view);
		dialog_NoCanBuy.show();
	}

	private void requestCallPhonePermission() {
		//高于6.0
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int checkCallPhonePermission = ContextCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE);

			if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
						REQUEST_CALL_PHONE);
			} else {
				callPhone();
			}
		} else {
			callPhone();
		}
	}

	private void callPhone() {
		// Opens the dialer with the institution's number prefilled; an empty number makes this a
		// no-op.
		if (!TextUtils.isEmpty(oldHomeRoomDetail.getHos_moblie())) {
			Intent intent = new Intent(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + oldHomeRoomDetail.getHos_moblie()));
			startActivity(intent);
		}
	}

	/**
	 * Scrolls the section list so the item at position comes into view, choosing a strategy by
	 * where it lies relative to the visible range.
	 */
	private void scrollToPosition(int position) {
		int firstItem = binding.recyclerView.getChildLayoutPosition(binding.recyclerView.getChildAt(0));
		int lastItem = binding.recyclerView.getChildLayoutPosition(binding.recyclerView.getChildAt(binding.recyclerView
				.getChildCount() - 1));
		KLog.e("firstItem " + firstItem + " lastItem " + lastItem + " position " + position);
		// getChildLayoutPosition returns a negative value when there is no child, for example
		// before any section exists, so nothing scrolls then.
		if (firstItem < 0 || lastItem < 0) return;
		if (position < firstItem) {
			KLog.e("position < firstItem");
			// 第一种可能:跳转位置在第一个可见位置之前
			binding.recyclerView.smoothScrollToPosition(position);
		} else if (position < lastItem) {
			// 第二种可能:跳转位置在第一个可见位置之后
			KLog.e("position < lastItem");
			// Example: firstItem 1, lastItem 3, position 2 gives movePosition 1. The list scrolls
			// by that child's top so the section starts at the top edge.
			int movePosition = position - firstItem;
			binding.recyclerView.smoothScrollToPosition(position);
			if (movePosition >= 0 && movePosition < binding.recyclerView.getChildCount()) {
				int top = binding.recyclerView.getChildAt(movePosition).getTop();
				KLog.e("top " + top);
				binding.recyclerView.smoothScrollBy(0, top);
			}
		} else {
			// 第三种可能:跳转位置在最后可见项之后
			mToPosition = position;
			// 记录目标项位置
			mShouldScroll = true;
			// For targets past the last visible item, SNAP_TO_START makes the scroller stop with
			// the target's top aligned to the list's top.
			LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this) {
				@Override
				protected int getVerticalSnapPreference() {
					return LinearSmoothScroller.SNAP_TO_START;
				}
			};
			smoothScroller.setTargetPosition(position);
			// Posted so the scroll starts after the current layout pass instead of during the tab
			// callback.
			binding.recyclerView.post(() -> linearLayoutManager.startSmoothScroll(smoothScroller));
		}
	}

	private int mToPosition;
	private boolean mShouldScroll;

	@Override
	public void finishLoad() {

	}

	@Override
	public void onCreate(Bundle bundle) {
		// Tracing starts before super.onCreate, so the base class's setup, including initViews and
		// initDatas if it calls them, is measured.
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
		NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}

	@Override
	public void onStart() {
		// The state monitor is told before super.onStart, and the end mark follows it, so the
		// whole start is bracketed.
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
