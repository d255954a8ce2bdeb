/*
 * Shows a screen with a picture carousel and a three-column grid of CollegeType categories, both
 * filled from server replies. initViews inflates and binds the layout, sets up the grid adapter,
 * then sends two requests through the presenter. The presenter answers through Success, where the
 * what code picks which list to parse. Banner items go into bannerList and their image addresses
 * into images, in the same order, and initBanner builds the carousel, its own indicator dots and
 * the click routing from them. Category items refill list, the list the grid adapter was built
 * with.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.AccessToEducationClassTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

//老年大学
public class AccessToEducationHomeActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    Banner mBanner;
    ImageView no_banner_iv;
    LinearLayout pointsLinearLayout;
    RecyclerView mRecyclerView;

    AccessToEducationClassTypeListAdapter adapter;

    /**
     * Index of the indicator dot currently enabled. It starts at 0 and is updated in
     * onPageSelected.
     */
    private int pointIndex;
    private List<String> images = new ArrayList<>();
    /**
     * Set only by the banner reply in Success. Its indices match images one to one, so a carousel
     * position can index either list.
     */
    private List<IndexBannerItem> bannerList;
    /**
     * Refilled in place with clear then addAll rather than reassigned, so it stays the same object
     * that was passed to the adapter's constructor.
     */
    List<CollegeType> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, and the fields are used only after
        // inject has filled them.
        setContentView(R.layout.activity_access_to_education_home);
        ButterKnife.inject(this);
        title_tv.setText("老年大学");
        // getType and getBanner below dereference mPresenter, so it must already be set when they
        // run; setPresenter is where this class assigns it.
        new ZalroLinUniversityPresenter(this);
        adapter = new AccessToEducationClassTypeListAdapter(this, list);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position indexes list directly because the adapter shows that same
                // list. The tapped CollegeType is passed as the "CollegeType" extra.
                startActivity(new Intent(AccessToEducationHomeActivity.this, CollegeDetailActivity.class).putExtra("CollegeType", list.get(position)));
            }
        });
        getType();
        getBanner();
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private void getBanner() {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/banner/get_banner");
        params.addBodyParameter("type", "12");
        mPresenter.getBanner(params);
    }

    private void getType() {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/school/get_type");
        // The stored access_token is sent as a header, with an empty string when none is saved.
        // The banner request sends no token.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_type(params);
    }


    /**
     * With no images, the carousel is left unconfigured, the placeholder image is shown and old
     * dots are removed. With one or more images, the carousel is set up and started.
     */
    private void initBanner(final List<String> images) {
        if (images.size() > 0) {
            no_banner_iv.setVisibility(View.GONE);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            // This style call comes after the circle-indicator call and is the last style set
            // before start(). The dots in pointsLinearLayout serve as the visible indicator.
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Routes the tap by the item's banner_type. Types 1 and 2 pass the whole item
                    // to their screens, type 3 opens goods, and any other type does nothing.
                    switch (bannerList.get(position).getBanner_type()) {
                        case 1: //半屏外链URL（存入URL地址）
                            startActivity(new Intent(AccessToEducationHomeActivity.this, BannerUrlActivity.class)
                                    .putExtra("IndexBannerItem", (Serializable) bannerList.get(position)));
                            break;
                        case 2: //富文本HTML代码
                            startActivity(new Intent(AccessToEducationHomeActivity.this, HomeBannerHtmlCodeActivity.class)
                                    .putExtra("IndexBannerItem", (Serializable) bannerList.get(position)));
                            break;
                        case 3: //单商品或多品(逗号分割商品ID)
                            // goods_id holds comma-separated ids. For example, "12,34" splits into
                            // two ids and opens the multi-goods screen with the whole item, while
                            // "12" gives one id and opens the detail screen with "12".
                            String[] shop = bannerList.get(position).getGoods_id().split(",");
                            if (shop.length > 1) {
                                startActivity(new Intent(AccessToEducationHomeActivity.this, BannerMoreGoodsActivity.class)
                                        .putExtra("IndexBannerItem", (Serializable) bannerList.get(position)));
                            } else {
                                // This is started for a result with request code 1, but this class
                                // does not override onActivityResult.
                                startActivityForResult(new Intent(AccessToEducationHomeActivity.this, NewGoodsDetailActivity.class)
                                        .putExtra("Goods_id", shop[0]), 1);
                            }
                            break;
                    }
                }
            });
            //添加指示点
            pointsLinearLayout.removeAllViews();
            // Dots are built only for two or more images, so a single image shows none. Each dot
            // starts disabled.
            if (images.size() > 1) {
                for (int i = 0; i < images.size(); i++) {
                    View view = new View(this);
                    // LayoutParams sizes are in pixels: each dot is 20×20 with a 15 px gap on its
                    // left.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.leftMargin = 15;
                    view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                    view.setLayoutParams(params);
                    view.setEnabled(false);
                    pointsLinearLayout.addView(view);
                }
                // Enables the dot at pointIndex so one dot is lit before any page is selected.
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
                        // The modulo maps the reported position onto a dot index. For example,
                        // with 3 images, position 4 gives dot 1.
                        int pointPosition = position % images.size();
                        if (pointsLinearLayout.getChildCount() > 0) {
                            pointsLinearLayout.getChildAt(pointPosition).setEnabled(true);
                            // Lights the new dot first, then turns off the previous one if its
                            // index still exists, and records the new index.
                            if (pointsLinearLayout.getChildCount() > pointIndex) {
                                pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                            }
                            pointIndex = pointPosition;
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
            // Also clears dots left from an earlier non-empty banner reply.
            no_banner_iv.setVisibility(View.VISIBLE);
            pointsLinearLayout.removeAllViews();
        }


    }

    private void initAction() {
        // Guards against the single-image case, where no dots were added.
        if (pointsLinearLayout.getChildCount() > 0) {
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }


    /**
     * Left empty; clicks are handled in onClick(View), which the view injector wires up.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only the two ids hooked up by the view injector reach this method.
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void Success(String resultBean, int what) {
        // The outer reply is parsed first. Its data field holds the JSON list that each case then
        // parses with Gson.
        ResultString data = JSON.parseObject(resultBean, ResultString.class);
        if (data.getErrcode() == 200) {
            switch (what) {
                case 1006:
                    // images is cleared before it is rebuilt, so a repeated banner reply replaces
                    // the old images instead of appending to them.
                    images.clear();
                    bannerList = (List<IndexBannerItem>) NBSGsonInstrumentation.fromJson(new Gson(), data.getData(), new TypeToken<List<IndexBannerItem>>() {
                    }.getType());
                    // Keeps images in the same order as bannerList, which is what lets
                    // OnBannerClick index bannerList by carousel position.
                    for (int i = 0; i < bannerList.size(); i++) {
                        images.add(bannerList.get(i).getAd_img());
                    }
                    initBanner(images);
                    break;
                case 5007:
                    List<CollegeType> ll = (List<CollegeType>) NBSGsonInstrumentation.fromJson(new Gson(), data.getData(), new TypeToken<List<CollegeType>>() {

                    }.getType());
                    // After the list is refilled, notifyDataSetChanged makes the grid redraw from
                    // the new contents.
                    list.clear();
                    list.addAll(ll);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Any errcode other than 200 shows the server's msg, and neither list is changed.
            ToastUtils.showMsg(data.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The page name passed here must match the one passed to onPageEnd in onPause so the start
        // and end calls pair up.
        MobclickAgent.onPageStart("AccessToEducationHomeActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name matches the onPageStart call in onResume.
        MobclickAgent.onPageEnd("AccessToEducationHomeActivity");
        MobclickAgent.onPause(this);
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void setListener() {

    }

}
