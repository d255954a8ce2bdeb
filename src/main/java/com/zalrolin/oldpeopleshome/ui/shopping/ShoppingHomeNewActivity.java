/*
 * Shows the shop home screen: a city label, an image banner with its own row of page dots, a
 * four-column category grid, a cart badge and one goods-list fragment below. initViews binds the
 * views, wires the adapter and fragment, and calls initdata, which asks the presenter for home
 * data and the cart count. Replies come back through Success, keyed by tag: 226 stores
 * shoppingHomeData and rebuilds the banner and category grid, and 245 updates the badge. Banner
 * clicks, the advertising image and category cells all read shoppingHomeData, while
 * pull-to-refresh and load-more are forwarded to the fragment.
 */
package com.zalrolin.oldpeopleshome.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewShoppingCarActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.SerachShoppingActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.TabFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ShoppingFragmentViewPageAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingCategoryListAdapter;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.ViewUtil;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.BannerConfig;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售商城Activity首页
 */

public class ShoppingHomeNewActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;
    private int position;
    private String TAG = "ShoppingHomeNewActivity";

    TextView city_tv;
    Banner mBanner;
    LinearLayout pointsLinearLayout;
    /**
     * Index of the dot currently enabled in pointsLinearLayout. It is kept between page changes so
     * that the previous dot can be switched off.
     */
    private int pointIndex;

    private RequestOptions options;
    private int bmpW;//横线图片宽度
    private int offset;//图片移动的偏移量

    private TabFragment[] mFragments = new TabFragment[2];
    private int currIndex;//当前页卡编号

    private ArrayList<Fragment> fragmentList;

    private ShoppingFragmentViewPageAdapter mAdapter;

    /**
     * Starts empty and is replaced by the city picker's result in onActivityResult. initdata sends
     * it to goodsIndex as-is.
     */
    private String cityName = "";                       //城市名
    TextView carNum_tv;
    private int screenW;
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView typeRv;

    /**
     * Stays null until the first successful tag-226 reply. Banner clicks, the advertising image
     * and shoppingCategory all read from it.
     */
    private ShoppingHomeData shoppingHomeData;
    private ShoppingCategoryListAdapter shoppingCategoryListAdapter;

    //分类列表是否展开
    private boolean isExpand = false;

    /**
     * The only goods-list fragment, added once in initViews. Refresh and load-more gestures are
     * passed on to it.
     */
    private ShoppingTabFragment shoppingTabFragment;
    RelativeLayout title_content_rl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // setContentView must come before ButterKnife.inject, because inject looks up the bound
        // ids in the inflated layout.
        setContentView(R.layout.activity_shopping_home_new);
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).init();
        ButterKnife.inject(this);

        // The new instance is not kept here; mPresenter is assigned only in setPresenter. initdata
        // below uses mPresenter, so it has to be set by the time that call runs.
        new ShoppingPresenter(this);
        options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        // With cityName still empty on first creation, the else branch shows the nationwide label.
        // A non-empty name first has the "市" suffix removed before it is shown.
        if (!TextUtils.isEmpty(cityName)) {
            cityName = cityName.replace("市", "");
            city_tv.setText(cityName);
            initdata();
        } else {//城市名为空就显示全国
            city_tv.setText("全国");
            initdata();
        }
        // Adds a top margin equal to the status bar height, which pushes the title row below the
        // status bar.
        ViewUtil.setViewMargin(title_content_rl, false, 0, 0, ScreenUtils.getStatusHeight(), 0);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenW = dm.widthPixels;

        // Nested scrolling is turned off so the grid moves with the outer refresh layout instead
        // of scrolling on its own.
        typeRv.setNestedScrollingEnabled(false);

        shoppingCategoryListAdapter = new ShoppingCategoryListAdapter();
        // Four columns. The collapsed list of at most seven categories plus the "more" cell fills
        // exactly two rows.
        typeRv.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        typeRv.setAdapter(shoppingCategoryListAdapter);


        shoppingTabFragment = ShoppingTabFragment.newInstance(-1, 0);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout, shoppingTabFragment).commit();

    }

    @Override
    protected void setListener() {
        shoppingCategoryListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current list, and the last entry of that list
                // is always a sentinel cell added by shoppingCategory.
                GoodsTypeItem goodsTypeItem = shoppingCategoryListAdapter.getData().get(position);
                // Type id -1 is the "more" sentinel and -2 is "collapse". Either one flips
                // isExpand and rebuilds the list.
                if (goodsTypeItem.getType_id() == -1) {
                    isExpand = true;
                    shoppingCategory();
                } else if (goodsTypeItem.getType_id() == -2) {
                    isExpand = false;
                    shoppingCategory();
                } else {//点击跳转分类页面
                    // A real category opens the type page with its name, id, grid position and the
                    // whole home data.
                    ShoppingTypeActivity.Companion.goActivity(ShoppingHomeNewActivity.this, goodsTypeItem.getType_name(), goodsTypeItem.getType_id(), position, shoppingHomeData);
                }
            }
        });
        // A pull-down reloads home data and the cart count and refreshes the fragment. Load-more
        // touches only the fragment.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //加载更多
                shoppingTabFragment.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                initdata();
                shoppingTabFragment.refresh();
            }
        });
    }


    /**
     * 获取销售商城首页数据
     */
    private void initdata() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The guard covers a null name, which the picker result can set through
            // getStringExtra.
            if (cityName != null) {
                mPresenter.goodsIndex(cityName);
                getCarNum();
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Refreshed on every resume so that the badge shows the current count after returning from
        // the cart or login screens.
        getCarNum();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 获取购物车数量
     */
    public void getCarNum() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // An empty stored user_id means nobody is logged in. The request is then skipped and
            // the badge keeps its previous state.
            if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getCarNum(this, SPUtils.get(this, "user_id", "").toString());
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 初始化首页轮播图
     */
    private void initBanner(final List<String> images) {
        Log.e(TAG, "initBanner: " + images.size() + " " + (images.isEmpty() ? "" : images.get(0)));
        // The style is set twice. The later NOT_INDICATOR call wins, so the banner's built-in
        // indicator stays hidden and the dots in pointsLinearLayout take its place.
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        mBanner.setImages(images);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes getIndexBanner, the same list Success used to build images,
                // so banner pages and entries line up one to one.
                if (shoppingHomeData.getIndexBanner().size() > 0) {
                    switch (shoppingHomeData.getIndexBanner().get(position).getBanner_type()) {
                        case 1://打开浏览器跳转指定地址
                            startActivity(new Intent(ShoppingHomeNewActivity.this, BannerUrlActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));
                            break;
                        case 2://跳转到内置网页
                            startActivity(new Intent(ShoppingHomeNewActivity.this, HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));
                            break;
                        case 3://跳转到本地活动或商品详情页
                            // goods_id holds comma-separated ids. For example, "12,15" splits into
                            // two entries and opens the list page, while "12" opens the detail
                            // page for goods 12.
                            String[] goods_ids = shoppingHomeData.getIndexBanner().get(position).getGoods_id().split(",");
                            if (goods_ids.length > 1) {//多个商品跳转到商品列表页
                                startActivity(new Intent(ShoppingHomeNewActivity.this, BannerMoreGoodsActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));

                            } else {//单个商品跳转到商品详情页
                                startActivity(new Intent(ShoppingHomeNewActivity.this, NewGoodsDetailActivity.class).putExtra("Goods_id", goods_ids[0]));
                            }
                            break;
                    }
                }
            }
        });
        // Old dots are removed first, so repeated refreshes don't stack extra dots.
        pointsLinearLayout.removeAllViews();
        // A single image gets no dots, and initAction is skipped.
        if (images.size() > 1) {
            for (int i = 0; i < images.size(); i++) {
                View view = new View(this);
                // Each dot is 20 by 20 pixels with a 15-pixel left gap. All start disabled, and
                // the selector drawable draws the enabled one as the current page.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
                layoutParams.leftMargin = 15;
                view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                view.setLayoutParams(layoutParams);
                view.setEnabled(false);
                pointsLinearLayout.addView(view);
            }
            initAction();
        }
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                if (images.size() >= 1) {
                    // Maps the page position onto an image index. For example, with 3 images,
                    // position 4 gives index 1.
                    final int i = position % images.size();
                    // The count is zero when there was only one image, so no dot is touched.
                    if (pointsLinearLayout.getChildCount() > 0) {
                        pointsLinearLayout.getChildAt(i).setEnabled(true);
                        // After a rebuild with fewer dots, pointIndex may point past the end. In
                        // that case it is not disabled and is simply replaced.
                        if (pointsLinearLayout.getChildCount() > pointIndex) {
                            pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                        }
                        pointIndex = i;
                    }
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Started last, after the images, click listener and page listener are all in place.
        mBanner.start();
    }

    /**
     * Lights the dot at pointIndex, first resetting it to 0 when it falls outside the new dot
     * count. For example, a stored index of 4 with 3 dots becomes 0.
     */
    private void initAction() {
        if (pointsLinearLayout.getChildCount() > 0) {
            if (pointIndex >= pointsLinearLayout.getChildCount()) {
                pointIndex = 0;
            }
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_tv:
            case R.id.search_goods_tv:
                startActivity(new Intent(this, SerachShoppingActivity.class));
                break;
            case R.id.city_ll:
                // Request code 0 matches the case that onActivityResult reads the picked city
                // from.
                startActivityForResult(new Intent(this, CityPickerActivity.class), 0);
                break;
            case R.id.bg_img_iv:
                // Only the first advertising entry is used, following the same banner_type rules
                // as the banner clicks.
                if (shoppingHomeData.getAdvertising().size() > 0) {
                    switch (shoppingHomeData.getAdvertising().get(0).getBanner_type()) {
                        case 1://打开浏览器跳转指定地址
                            startActivity(new Intent(this, BannerUrlActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));
                            break;
                        case 2://跳转到内置网页
                            startActivity(new Intent(this, HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));
                            break;
                        case 3://跳转到本地活动或商品详情页
                            String[] goods_ids = shoppingHomeData.getAdvertising().get(0).getGoods_id().split(",");
                            if (goods_ids.length > 1) {//多个商品跳转到商品列表页
                                startActivity(new Intent(this, BannerMoreGoodsActivity.class).putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));

                            } else {//单个商品跳转到商品详情页
                                startActivity(new Intent(this, NewGoodsDetailActivity.class).putExtra("Goods_id", goods_ids[0]));
                            }
                            break;
                    }
                }
                break;
            case R.id.shopping_car_iv:
                // The cart needs a stored user_id; without one the phone login screen opens
                // instead.
                if (SPUtils.get(ShoppingHomeNewActivity.this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(ShoppingHomeNewActivity.this, PhoneLoginActivity.class));
                } else {
                    startActivity(new Intent(this, NewShoppingCarActivity.class));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 分类
     */
    private void shoppingCategory() {
        if (shoppingHomeData.getGoodsType() != null) {
            if (isExpand) {
                List<GoodsTypeItem> l = new ArrayList<>();
                l.addAll(shoppingHomeData.getGoodsType());
                GoodsTypeItem goodsTypeItem = new GoodsTypeItem();
                goodsTypeItem.setType_id(-2);
                goodsTypeItem.setType_name(" 收起 ");
                l.add(goodsTypeItem);
                shoppingCategoryListAdapter.setNewData(l);
            } else {
                List<GoodsTypeItem> l = new ArrayList<>();
                l.addAll(shoppingHomeData.getGoodsType().size() <= 7 ? shoppingHomeData.getGoodsType() : shoppingHomeData.getGoodsType().subList(0, 7));
                GoodsTypeItem goodsTypeItem = new GoodsTypeItem();
                goodsTypeItem.setType_id(-1);
                goodsTypeItem.setType_name(" 更多 ");
                l.add(goodsTypeItem);
                shoppingCategoryListAdapter.setNewData(l);
            }
        }

    }

    @Override
    public void Success(String result, int Tag) {
        // The reply is an envelope: errcode 200 is handled by tag, 303 forces a new login, and any
        // other code only shows its message.
        ResultString resultStr = JSON.parseObject(result, ResultString.class);
        if (resultStr.getErrcode() == 200) {
            switch (Tag) {
                case 226://获取销售商城首页数据
                    KLog.e("resultStr.getData() goodsIndex" + resultStr.getData());
                    // The envelope's data is itself a JSON string, so it is parsed a second time
                    // into the home data.
                    shoppingHomeData = JSON.parseObject(resultStr.getData(), ShoppingHomeData.class);
                    if (shoppingHomeData != null) {
                        List<String> bannerpic = new ArrayList<>();
                        // Collects each banner's image address in list order, matching the index
                        // used in OnBannerClick.
                        for (int i = 0; i < shoppingHomeData.getIndexBanner().size(); i++) {
                            bannerpic.add(shoppingHomeData.getIndexBanner().get(i).getAd_img());
                        }
                        //初始化banner
                        initBanner(bannerpic);
                        // shoppingCategory uses the current isExpand, so a refresh keeps the grid
                        // expanded or collapsed as it was.
                        shoppingCategory();
                    }
                    break;
                case 237:

                    KLog.e("onSuccess 237");

                    break;

                case 245://获取购物车数量
                    // The data is parsed as a number. A positive count shows that text on the
                    // badge, and zero or less hides it.
                    if (Integer.parseInt(resultStr.getData()) > 0) {
                        carNum_tv.setText(resultStr.getData());
                        carNum_tv.setVisibility(View.VISIBLE);
                    } else {
                        carNum_tv.setVisibility(View.GONE);
                    }
                    break;

            }
        } else if (resultStr.getErrcode() == 303) {
            ToastUtils.showMsg(resultStr.getMsg());
            // After the message, the other login screen opens and this screen finishes.
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
        } else {
            ToastUtils.showMsg(resultStr.getMsg());
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        //关闭刷新
        smartRefreshLayout.finishRefresh();
        // Both indicators are stopped, because the same callback ends either a pull-to-refresh or
        // a load-more.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            switch (requestCode) {
                case 0:
                    // Reads the "picked_city" extra. If it is null, initdata skips the request
                    // through its null check.
                    cityName = intent.getStringExtra("picked_city");
                    city_tv.setText(cityName);
                    initdata();
                    break;
                default:
                    break;
            }
        }
        // A result code of 506 from any request reloads the home data, whether or not an intent
        // came back.
        if (resultCode == 506) {
            initdata();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor around the matching super
        // calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
