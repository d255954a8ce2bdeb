/*
 * Shows the shop's home screen: a city label, an image banner with page dots, up to four
 * merchant-type tiles plus a "more" tile, an ad image, a cart badge, and one tab with a fragment
 * per goods type. Loading runs through initdata, which asks the presenter for the home data of
 * cityName and for the cart count. Results come back to Success keyed by request id: the home
 * payload fills shoppingHomeData, which the banner, tiles, ad and tabs all read later on click.
 * Tab changes and load-more are passed to the fragments as StateType events on EventBus, with the
 * current page held in currIndex and position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ShoppingFragmentViewPageAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.BannerConfig;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of ShoppingContract. initViews sets the content and wiring, the presenter calls
 * Success and finishLoad, and user actions go through onClick(View).
 */
public class ShoppingHomeActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {
    private TabFragment[] mFragments = new TabFragment[2];
    ViewPager mViewPager;
    TabLayout toolbar_tab;
    TextView city_tv;
    Banner mBanner;
    ImageView no_banner_iv;
    LinearLayout merchantType_ll1;
    LinearLayout merchantType_ll2;
    LinearLayout merchantType_ll3;
    LinearLayout merchantType_ll4;
    CircleImageView merchantType_iv1;
    CircleImageView merchantType_iv2;
    CircleImageView merchantType_iv3;
    CircleImageView merchantType_iv4;
    TextView merchantType_tv1;
    TextView merchantType_tv2;
    TextView merchantType_tv3;
    TextView merchantType_tv4;
    LinearLayout MerchantType_isShow_ll;
    LinearLayout more_store_ll;
    PorterShapeImageView bg_img_iv;
    TextView carNum_tv;
    private RequestOptions options;
    LinearLayout pointsLinearLayout;//动态添加的几个点
    /**
     * Index of the banner dot that is currently enabled; it is reset to 0 whenever the dots are
     * rebuilt.
     */
    private int pointIndex = 0;
    /**
     * Index of the goods-type page last selected through MyOnPageChangeListener. Load-more sends
     * this index to the fragments.
     */
    private int currIndex;
    private int bmpW, offset, screenW, position;
    private ShoppingFragmentViewPageAdapter mAdapter;
    private ArrayList<Fragment> fragmentList;
    private ShoppingHomeData shoppingHomeData;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * An empty name means no city is chosen, and the label shows the nationwide text. The city
     * picker may set this to null, and initdata then skips loading.
     */
    private String cityName = "";

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the NBS agent covers the base class's setup,
        // which includes initViews.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The content view must be set before inject, which resolves every bound field against
        // this layout; any field read before inject is null.
        setContentView(R.layout.activity_shopping_home);
        ButterKnife.inject(this);
        // The presenter is built with this view. mPresenter is assigned only through setPresenter,
        // so initdata must not run before that.
        new ShoppingPresenter(this);
        // These shared options give the merchant-type icons a placeholder while Glide loads them.
        options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        toolbar_tab.setBackgroundColor(getResources().getColor(R.color.white));
        // Any trailing city-suffix character is stripped before the name is shown and sent. Both
        // branches then load data.
        if (!TextUtils.isEmpty(cityName)) {
            this.cityName = cityName.replace("市", "");
            city_tv.setText(this.cityName);
            initdata();
        }else {
            city_tv.setText("全国");
            initdata();
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width is stored but not read anywhere in this class.
        screenW = dm.widthPixels;
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more does not fetch here. It posts event 110 with the current tab index, so
                // the matching fragment can load its next page. finishLoad later stops the
                // spinner.
                StateType<Integer> state = new StateType(110);
                state.setPosition(currIndex);
                position = currIndex;
                state.setTrue(true);
                EventBus.getDefault().post(state);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads the whole home payload and the cart count.
                initdata();
            }
        });
    }

    /**
     * Both requests need a connection and a non-null cityName. An empty cityName is still sent,
     * for the nationwide view.
     */
    private void initdata() {
        if (NetworkHelper.isNetworkConnected(this)) {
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
        // The cart count is fetched again on every resume, so the badge reflects changes made on
        // other screens.
        getCarNum();
        MobclickAgent.onPageStart("ShoppingHomeActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Fetches only for a logged-in user, meaning a non-empty stored user_id. For a guest the badge
     * keeps whatever state it had.
     */
    private void getCarNum() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getCarNum(this, SPUtils.get(this, "user_id", "").toString());
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * With an empty list, only the placeholder image shows and the dots are cleared. Otherwise the
     * banner is set up and one dot is built per image. For example, 3 images give three 20×20 px
     * dots with a 15 px left margin, and initAction enables dot 0. A single image gets no dots.
     */
    private void initBanner(final List<String> images) {
        if (images.size() > 0) {
            no_banner_iv.setVisibility(View.GONE);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The click position is used to index IndexBanner. This lines up because the
                    // image list was built from IndexBanner in the same order.
                    if (shoppingHomeData.getIndexBanner().size() > 0) {
                        switch (shoppingHomeData.getIndexBanner().get(position).getBanner_type()) {
                            case 1://链接
                                startActivity(new Intent(ShoppingHomeActivity.this, BannerUrlActivity.class)
                                        .putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));
                                break;
                            case 2://文本
                                startActivity(new Intent(ShoppingHomeActivity.this, HomeBannerHtmlCodeActivity.class)
                                        .putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));
                                break;
                            case 3://商品
                                // Goods ids are comma-separated. "12,15" gives two ids and opens
                                // the multi-goods list with the whole banner item. "12" gives one
                                // id and opens the detail page for it. Any banner type other than
                                // 1–3 does nothing.
                                String[] str = shoppingHomeData.getIndexBanner().get(position).getGoods_id().split(",");
                                if (str.length > 1) {
                                    startActivity(new Intent(ShoppingHomeActivity.this, BannerMoreGoodsActivity.class)
                                            .putExtra("IndexBannerItem", shoppingHomeData.getIndexBanner().get(position)));
                                } else {
                                    startActivity(new Intent(ShoppingHomeActivity.this, NewGoodsDetailActivity.class)
                                            .putExtra("Goods_id", str[0]));
                                }
                                break;
                        }
                    }
                }
            });
            // Clearing the old dots and resetting pointIndex keeps a reload from stacking a second
            // row of dots or leaving a stale selection.
            pointsLinearLayout.removeAllViews();
            pointIndex = 0;
            if (images.size() > 1) {
                for (int i = 0; i < images.size(); i++) {
                    View view = new View(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.leftMargin = 15;
                    view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                    view.setLayoutParams(params);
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
                        // The banner's page position can run past the image count, so it is
                        // reduced modulo the count. For example, position 4 with 3 images selects
                        // dot 1.
                        int newPosition = position % images.size();
                        // With no dots (a single image), nothing is toggled.
                        if (pointsLinearLayout.getChildCount() > 0) {
                            // The new dot is enabled first. The previously selected dot, at
                            // pointIndex, is then disabled, and pointIndex moves to the new dot.
                            pointsLinearLayout.getChildAt(newPosition).setEnabled(true);
                            if (pointsLinearLayout.getChildCount() > pointIndex) {
                                pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                            }
                            pointIndex = newPosition;
                        }
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mBanner.start();
        } else {
            no_banner_iv.setVisibility(View.VISIBLE);
            pointsLinearLayout.removeAllViews();
        }
    }

    /**
     * Marks the dot at pointIndex as selected; this is 0 right after the dots are rebuilt.
     */
    private void initAction() {
        if (pointsLinearLayout.getChildCount() > 0) {
            //设置默认索引点为选中状态
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Rebuilds the tabs and fragments from GoodsType on every home-data load. The first call
     * creates the adapter and links the TabLayout to the pager. Later calls swap the adapter's
     * fragments, jump back to page 0, and post event 107 for position 0 so the fragments reset to
     * the first type.
     */
    private void setViewPagerSmartTabLayout() {
        toolbar_tab.removeAllTabs();
        for (int i = 0; i < shoppingHomeData.getGoodsType().size(); i++) {
            toolbar_tab.addTab(toolbar_tab.newTab().setText(shoppingHomeData.getGoodsType().get(i).getType_name()));
        }
        //给ViewPager填充上数据
        initViewPager();
        if (mAdapter == null) {
            mAdapter = new ShoppingFragmentViewPageAdapter(getSupportFragmentManager(), shoppingHomeData.getGoodsType(), fragmentList);
            mViewPager.setAdapter(mAdapter);
            // The offscreen limit equals the number of goods types, which keeps every type's
            // fragment alive instead of recreating it on swipe.
            mViewPager.setOffscreenPageLimit(shoppingHomeData.getGoodsType().size());
            toolbar_tab.setupWithViewPager(mViewPager);
            //将适配器的标题填充
            toolbar_tab.setTabsFromPagerAdapter(mAdapter);
            mViewPager.setCurrentItem(0);
            position = 0;
        } else {
            mAdapter.setFragments(fragmentList);
            mViewPager.setOffscreenPageLimit(shoppingHomeData.getGoodsType().size());
            mViewPager.setCurrentItem(0);
            StateType<Integer> state = new StateType(107);
            position = 0;
            state.setPosition(position);
            state.setTrue(true);
            EventBus.getDefault().post(state);
        }
        // The listener is replaced on each rebuild, so page selection keeps updating currIndex and
        // posting events.
        mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Central click handler that all injected listeners call. Every exit path must call
     * onClickEventExit once, so the early return for the cart repeats it.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.city_ll:
                startActivityForResult(new Intent(this, CityPickerActivity.class), 0);
                break;
            // Merchant tiles 1–4 map to MerchantType indices 0–3. setMerchantTypeData leaves a
            // tile INVISIBLE, and so unclickable, unless its index exists. The search screen gets
            // the chosen item, the full home data and the city.
            case R.id.merchantType_ll1:
                setSelectMerchantType(0);
                startActivity(new Intent(ShoppingHomeActivity.this, SerachStoreActivity.class)
                        .putExtra("MerchantTypeItem", shoppingHomeData.getMerchantType().get(0))
                        .putExtra("ShoppingHomeData", shoppingHomeData).putExtra("city", cityName));
                break;
            case R.id.merchantType_ll2:
                setSelectMerchantType(1);
                startActivity(new Intent(ShoppingHomeActivity.this, SerachStoreActivity.class)
                        .putExtra("MerchantTypeItem", shoppingHomeData.getMerchantType().get(1))
                        .putExtra("ShoppingHomeData", shoppingHomeData).putExtra("city", cityName));
                break;
            case R.id.merchantType_ll3:
                setSelectMerchantType(2);
                startActivity(new Intent(ShoppingHomeActivity.this, SerachStoreActivity.class)
                        .putExtra("MerchantTypeItem", shoppingHomeData.getMerchantType().get(2))
                        .putExtra("ShoppingHomeData", shoppingHomeData).putExtra("city", cityName));
                break;
            case R.id.merchantType_ll4:
                setSelectMerchantType(3);
                startActivity(new Intent(ShoppingHomeActivity.this, SerachStoreActivity.class)
                        .putExtra("MerchantTypeItem", shoppingHomeData.getMerchantType().get(3))
                        .putExtra("ShoppingHomeData", shoppingHomeData).putExtra("city", cityName));
                break;
            case R.id.more_store_ll:
                // Index 4 clears every checked flag without selecting one, so the search screen
                // opens with no type preselected and no MerchantTypeItem extra.
                setSelectMerchantType(4);
                startActivity(new Intent(ShoppingHomeActivity.this, SerachStoreActivity.class)
                        .putExtra("ShoppingHomeData", shoppingHomeData).putExtra("city", cityName));
                break;
            case R.id.search_goods_tv:
                startActivity(new Intent(ShoppingHomeActivity.this, SerachShoppingActivity.class));
                break;
            case R.id.shopping_car_iv:
                // A guest, meaning no stored user_id, is sent to phone login instead of the cart.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(ShoppingHomeActivity.this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivity(new Intent(ShoppingHomeActivity.this, NewShoppingCarActivity.class));
                break;
            case R.id.bg_img_iv:
                // The ad image follows the same type rules as a banner click, but always uses the
                // first Advertising item; nothing happens before the home data has loaded.
                if (shoppingHomeData != null && shoppingHomeData.getAdvertising().size() > 0) {
                    switch (shoppingHomeData.getAdvertising().get(0).getBanner_type()) {
                        case 1://链接
                            startActivity(new Intent(ShoppingHomeActivity.this, BannerUrlActivity.class)
                                    .putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));
                            break;
                        case 2://文本
                            startActivity(new Intent(ShoppingHomeActivity.this, HomeBannerHtmlCodeActivity.class)
                                    .putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));
                            break;
                        case 3://商品
                            String[] str = shoppingHomeData.getAdvertising().get(0).getGoods_id().split(",");
                            if (str.length > 1) {
                                startActivity(new Intent(ShoppingHomeActivity.this, BannerMoreGoodsActivity.class)
                                        .putExtra("IndexBannerItem", shoppingHomeData.getAdvertising().get(0)));
                            } else {
                                startActivity(new Intent(ShoppingHomeActivity.this, NewGoodsDetailActivity.class)
                                        .putExtra("Goods_id", str[0]));
                            }
                            break;
                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Resets every checked flag, then marks the one at position. Passing 4 is the "none" case and
     * returns before any index is read.
     */
    private void setSelectMerchantType(int position) {
        for (int i = 0; i < shoppingHomeData.getMerchantType().size(); i++) {
            shoppingHomeData.getMerchantType().get(i).setChecked(false);
        }
        if (position == 4) return;
        shoppingHomeData.getMerchantType().get(position).setChecked(true);

    }

    @Override
    public void Success(String result, int id) {
        // Every response shares the ResultString envelope: errcode 200 is dispatched by request
        // id, 303 shows the message, opens OtherLoginActivity and closes this screen, and any
        // other code only shows the message.
        ResultString data = JSON.parseObject(result, ResultString.class);
        if (data.getErrcode() == 200) {
            switch (id) {
                // Id 226 carries the home payload. Banner image URLs are taken from IndexBanner in
                // order, and the banner, tiles and ad image are filled before the tabs are
                // rebuilt.
                case 226:
                    shoppingHomeData = JSON.parseObject(data.getData(), ShoppingHomeData.class);
                    if (shoppingHomeData != null) {
                        List<String> BannerImgList = new ArrayList<>();
                        for (int i = 0; i < shoppingHomeData.getIndexBanner().size(); i++) {
                            BannerImgList.add(shoppingHomeData.getIndexBanner().get(i).getAd_img());
                        }
                        initBanner(BannerImgList);
                        setMerchantTypeData();
                        if (shoppingHomeData.getAdvertising().size() > 0) {
                            // A local options object is built here with the same placeholder as
                            // the field.
                            RequestOptions options = new RequestOptions();
                            options.placeholder(R.drawable.pic_no_pictures_available_1);
                            Glide.with(this).load(shoppingHomeData.getAdvertising().get(0).getAd_img()).apply(options).into(bg_img_iv);
                        }
                        setViewPagerSmartTabLayout();
                    }
                    break;
                case 245:
                    // Id 245 carries the cart count as a numeric string. A value above 0 is shown
                    // as the badge, and 0 or less hides it.
                    if (Integer.parseInt(data.getData()) > 0) {
                        carNum_tv.setText(data.getData());
                        carNum_tv.setVisibility(View.VISIBLE);
                    } else {
                        carNum_tv.setVisibility(View.GONE);
                    }
                    break;
            }
        } else if (data.getErrcode() == 303) {
            ToastUtils.showMsg(data.getMsg());
            startActivity(new Intent(ShoppingHomeActivity.this, OtherLoginActivity.class));
            this.finish();
        } else {
            ToastUtils.showMsg(data.getMsg());
        }
    }

    /**
     * The tile row shows when any merchant type exists, and "more" shows only for more than four.
     * All four tiles start INVISIBLE, so old entries vanish on reload. Only the first four types
     * are drawn. For example, 6 types give the row, four tiles and "more"; 2 types fill tiles 1–2,
     * leave 3–4 invisible and hide "more".
     */
    private void setMerchantTypeData() {
        if (shoppingHomeData.getMerchantType().size() > 0) {
            MerchantType_isShow_ll.setVisibility(View.VISIBLE);
        } else {
            MerchantType_isShow_ll.setVisibility(View.GONE);
        }
        if (shoppingHomeData.getMerchantType().size() > 4) {
            more_store_ll.setVisibility(View.VISIBLE);
        } else {
            more_store_ll.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the empty tiles' space, so the filled tiles stay in
        // fixed positions.
        merchantType_ll1.setVisibility(View.INVISIBLE);
        merchantType_ll2.setVisibility(View.INVISIBLE);
        merchantType_ll3.setVisibility(View.INVISIBLE);
        merchantType_ll4.setVisibility(View.INVISIBLE);
        for (int i = 0; i < shoppingHomeData.getMerchantType().size(); i++) {
            switch (i) {
                case 0:
                    merchantType_ll1.setVisibility(View.VISIBLE);
                    merchantType_tv1.setText(shoppingHomeData.getMerchantType().get(i).getType_name());
                    Glide.with(this).load(shoppingHomeData.getMerchantType().get(i).getType_img()).apply(options).into(merchantType_iv1);
                    merchantType_tv1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    merchantType_ll2.setVisibility(View.VISIBLE);
                    merchantType_tv2.setText(shoppingHomeData.getMerchantType().get(i).getType_name());
                    Glide.with(this).load(shoppingHomeData.getMerchantType().get(i).getType_img()).apply(options).into(merchantType_iv2);
                    merchantType_tv2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    merchantType_ll3.setVisibility(View.VISIBLE);
                    merchantType_tv3.setText(shoppingHomeData.getMerchantType().get(i).getType_name());
                    Glide.with(this).load(shoppingHomeData.getMerchantType().get(i).getType_img()).apply(options).into(merchantType_iv3);
                    merchantType_tv3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    merchantType_ll4.setVisibility(View.VISIBLE);
                    merchantType_tv4.setText(shoppingHomeData.getMerchantType().get(i).getType_name());
                    Glide.with(this).load(shoppingHomeData.getMerchantType().get(i).getType_img()).apply(options).into(merchantType_iv4);
                    merchantType_tv4.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Called after a request ends, to stop both the refresh and load-more indicators whichever one
     * started.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the city picker started from city_ll. The picked name is shown without
        // the suffix stripping done in initViews, and the data is reloaded. getStringExtra gives
        // null when the extra is missing, and that makes initdata skip loading.
        if (data != null && requestCode == 0) {
            cityName = data.getStringExtra("picked_city");
            city_tv.setText(cityName);
            initdata();
        }
        // This is checked apart from the request code, so result 506 from any started screen also
        // reloads. Both branches can run for the same result.
        if (resultCode == 506) {
            initdata();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShoppingHomeActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Always builds a fresh list with one TabFragment per goods type, created from its index and
     * type_id in GoodsType order. The adapter relies on this order matching its titles.
     */
    public void initViewPager() {
        fragmentList = new ArrayList<>();
        for (int i = 0; i < shoppingHomeData.getGoodsType().size(); i++) {
            TabFragment fragment = TabFragment.newInstance(i, shoppingHomeData.getGoodsType().get(i).getType_id());
            fragmentList.add(fragment);
        }
    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Keeps currIndex and position in step with the selected goods-type page, and posts event 107
     * with that page so the fragments can react. one is computed once, when the listener is built,
     * from offset and bmpW as they are at that moment.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        private int one = offset * 2 + bmpW;

        @Override
        public void onPageSelected(int page) {
            NBSActionInstrumentation.onPageSelectedEnter(page, this);
            Animation animation = new TranslateAnimation(currIndex * one, page * one, 0, 0);
            currIndex = page;
            animation.setFillAfter(true);
            animation.setDuration(200);
            int fragmentPosition = currIndex;
            StateType<Integer> state = new StateType(107);
            state.setPosition(page);
            position = page;
            state.setTrue(true);
            EventBus.getDefault().post(state);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the NBS agent first, then handled by the base class as
        // usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
        // The onRestart, onStart and onStop overrides only wrap the base call with NBS lifecycle
        // reports, keeping the agent's record of app state current.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * Trace handle kept as a public field for the NBS agent; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
}
