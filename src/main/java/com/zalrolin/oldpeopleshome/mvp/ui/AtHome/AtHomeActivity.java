/*
 * In-home services screen. It loads an index for the chosen city (banners, service staff, reviews)
 * and a list of customer-service contacts, then shows a banner with dots and a horizontal staff
 * list in a header above a vertical review list. initViews sets the layout, binds views, creates
 * the presenter, builds the lists and calls initData. Success tells results apart by id: 253
 * carries the index and 2010 the contacts. The backing lists are cleared and refilled in place so
 * the adapters keep seeing them. Returning from the city picker or from several child screens
 * calls initData again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.AtHomeCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServisePersonListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.AtHomeIndex;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AtHomeActivity extends BaseActivity<AtHomeServiseContract.Presenter> implements AtHomeServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These four are assigned by the injector during ButterKnife.inject, which is why they are
     * package-private.
     */
    ImageView title_back_iv;
    TextView location_tv;
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView mRecyclerView;
    AtHomeCommentListAdapter adapter;
    /**
     * This is the same list instance the review adapter holds, and it is only cleared and
     * refilled, never replaced.
     */
    List<ServiseCommentItem> list = new ArrayList<>();//评论列表

    ServisePersonListAdapter personListAdapter;//服务人员列表
    /**
     * Backs personListAdapter in the same way; item clicks index into it by position.
     */
    List<ServisePersonItem> personList = new ArrayList<>();

    private View headView;
    private RecyclerView headView_RecyclerView;
    ImageView serviseType1_iv;
    ImageView serviseType2_iv;
    ImageView serviseType3_iv;

    private ImageView no_banner_iv;
    private TextView more_serviseperson_tv;
    private Banner mBanner;//轮播图


    private TextView more_commemt_tv;
    private LinearLayout pointsLinearLayout;

    /**
     * Index of the dot that is currently enabled. It survives banner reloads, and initAction
     * resets it to 0 when it is beyond the new dot count.
     */
    private int pointIndex;//指示器position

    /**
     * Holds each banner's ad image, in banner order, so a banner position also indexes
     * atHomeIndex.getBanner().
     */
    private List<String> images = new ArrayList<>();
    /**
     * The city sent with the index request and passed to child screens; a city-picker result
     * replaces it.
     */
    private String cityName = "上海";

    @Override
    protected void initViews() {
        // The layout must be set before inject, because the injector looks up views in it.
        setContentView(R.layout.activity_at_home_servise);
        ButterKnife.inject(this);
        // mPresenter is assigned only in setPresenter, and initData below dereferences it, so it
        // has to be set before that call.
        new AtHomeServisePresenter(this);
        // This creates the adapter that initHeadView attaches the header to, so it must run before
        // any data arrives.
        initRecyclerView();
        initData();
        // Paging is off: only pull-to-refresh reloads, and onLoadmore just marks loading as
        // finished.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefreshLayout.setLoadmoreFinished(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reruns both requests.
                initData();
            }
        });
    }


    /**
     * Online, it issues the index request for cityName and the contacts request. Offline, it shows
     * a toast and calls finishLoad at once so the refresh indicator stops.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.houseSeverIndex(cityName);
            mPresenter.custom();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            finishLoad();
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before initHeadView runs, because that method calls
        // adapter.addHeaderView.
        adapter = new AtHomeCommentListAdapter(this, list);
        initHeadView();
        mRecyclerView.setAdapter(adapter);

    }

    private void initHeadView() {
        //add headView
        headView = LayoutInflater.from(this).inflate(R.layout.head_athome_servise_layout, null);
        no_banner_iv = (ImageView) headView.findViewById(R.id.no_banner_iv);
        mBanner = headView.findViewById(R.id.mBanner);
        serviseType1_iv = headView.findViewById(R.id.serviseType1_iv);
        serviseType2_iv = headView.findViewById(R.id.serviseType2_iv);
        serviseType3_iv = headView.findViewById(R.id.serviseType3_iv);
        more_serviseperson_tv = headView.findViewById(R.id.more_serviseperson_tv);
        pointsLinearLayout = headView.findViewById(R.id.pointsLinearLayout);
        more_commemt_tv = headView.findViewById(R.id.more_commemt_tv);
        headView_RecyclerView = headView.findViewById(R.id.headView_RecyclerView);


        // Each tile opens the detail screen with its fixed type_id (1, 2 or 3), the current city
        // and isOk "0", under request code 506. onActivityResult reloads when the returned
        // resultCode is 506.
        serviseType1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(AtHomeActivity.this, AtHomeServiseDetailActivity.class).putExtra("type_id", 1).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        serviseType2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(AtHomeActivity.this, AtHomeServiseDetailActivity.class).putExtra("type_id", 2).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        serviseType3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(AtHomeActivity.this, AtHomeServiseDetailActivity.class).putExtra("type_id", 3).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        more_serviseperson_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The full staff list is opened for the same city the index was loaded for.
                startActivity(new Intent(AtHomeActivity.this, AllServisePersonActivity.class).putExtra("cityName", cityName));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        more_commemt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(AtHomeActivity.this, AllCommentListActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // A horizontal list inside the header, backed by personList.
        personListAdapter = new ServisePersonListAdapter(this, personList);
        headView_RecyclerView.setAdapter(personListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        headView_RecyclerView.setLayoutManager(linearLayoutManager);
        // As a header, the head view sits above every review item.
        adapter.addHeaderView(headView);
        personListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 4 makes onActivityResult reload on any return from the staff
                // screen.
                startActivityForResult(new Intent(AtHomeActivity.this, ServisePersonActivity.class).putExtra("house_user_id", personList.get(position).getHouse_user_id()), 4);
            }
        });
    }

    /**
     * Runs after each index load. With images it configures and starts the banner and rebuilds one
     * dot per image when there is more than one image. With no images it shows the placeholder and
     * removes any dots.
     */
    private void initBanner() {
        if (images.size() > 0) {
            no_banner_iv.setVisibility(View.GONE);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            // This later style call is the one in effect when start() runs, so the banner draws no
            // indicator of its own and pointsLinearLayout supplies the dots.
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // banner_type picks the target: 1 opens BannerUrlActivity and 2 opens
                    // HomeBannerHtmlCodeActivity, both passing the banner item. 3 opens the
                    // service detail with goods_id parsed as type_id. Any other value does
                    // nothing.
                    switch (atHomeIndex.getBanner().get(position).getBanner_type()) {
                        case 1:
                            startActivity(new Intent(AtHomeActivity.this, BannerUrlActivity.class).putExtra("IndexBannerItem", (Serializable) atHomeIndex.getBanner().get(position)));
                            break;
                        case 2:
                            startActivity(new Intent(AtHomeActivity.this, HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", (Serializable) atHomeIndex.getBanner().get(position)));
                            break;
                        case 3:
                            startActivityForResult(new Intent(AtHomeActivity.this, AtHomeServiseDetailActivity.class)
                                    .putExtra("type_id", Integer.parseInt(atHomeIndex.getBanner().get(position).getGoods_id())).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                            break;
                    }
                }
            });
            mBanner.start();
            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    // Reduces the page position modulo the image count to get a dot index; for
                    // example, with 3 images position 4 gives dot 1.
                    int id = position % images.size();
                    // Dots exist only when there are two or more images, so this guard keeps
                    // getChildAt from being called on an empty layout.
                    if (images.size() > 1) {
                        pointsLinearLayout.getChildAt(id).setEnabled(true);
                        pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                    }
                    // Recorded even with a single image, so the next page change disables the
                    // right dot.
                    pointIndex = id;
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (images.size() > 1) {
                // Old dots are removed first, so repeated loads do not stack extra ones.
                pointsLinearLayout.removeAllViews();
                for (int i = 0; i < images.size(); i++) {
                    View view = new View(this);
                    // Each dot is 20 by 20 pixels with a 15-pixel left margin and starts disabled;
                    // initAction then enables the one at pointIndex.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.leftMargin = 15;
                    view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                    view.setLayoutParams(params);
                    view.setEnabled(false);
                    pointsLinearLayout.addView(view);
                }

                initAction();
            }
        } else {
            no_banner_iv.setVisibility(View.VISIBLE);
            pointsLinearLayout.removeAllViews();
        }
    }


    /**
     * An empty base-class hook; the injected clicks go to onClick(View) instead.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.location_tv:
                // Request code 0 brings the picked city back in onActivityResult.
                startActivityForResult(new Intent(AtHomeActivity.this, CityPickerActivity.class).putExtra("cityName", cityName), 0);
                break;
            case R.id.custom_iv:
                // Uses the third contact entry, which must exist, be non-null and have a
                // custom_id. Otherwise it shows customMsg, which only the 2010 response sets. The
                // opened screen uses request code 10, which reloads on return.
                if (customBeanList.size() > 2 && customBeanList.get(2) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(2).getCustom_id())) {
                        startActivityForResult(new Intent(this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(2).getCustom_id()).putExtra("title", customBeanList.get(2).getCustom_name()).putExtra("custom_cate_id", "3").putExtra("phone", customBeanList.get(2).getCustom_mobile()), 10);
                    } else {
                        ToastUtil.TextToast(this, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(this, customMsg);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //初始化指示器是否可点击
    private void initAction() {
        // Handles the empty case and clamps a stale pointIndex left from a longer banner list; for
        // example, pointIndex 4 with 3 dots becomes 0.
        if (pointsLinearLayout.getChildCount() > 0) {
            if (pointIndex >= pointsLinearLayout.getChildCount()) {
                pointIndex = 0;
            }
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The last index with a non-null payload; banner clicks read its banner list by the same
     * positions as images.
     */
    private AtHomeIndex atHomeIndex;
    private String customMsg;

    @Override
    public void Faild() {

    }

    @Override
    public void Success(String m, int id) {
        // Each response is parsed first as an envelope. errcode 200 means success, and data holds
        // the payload as a string that is parsed again according to id.
        ResultString string = JSON.parseObject(m, ResultString.class);
        if (string.getErrcode() == 200) {
            switch (id) {
                case 253:
                    AtHomeIndex parsedIndex = JSON.parseObject(string.getData(), AtHomeIndex.class);
                    // A null payload leaves the previous data and views unchanged.
                    if (parsedIndex != null) {
                        atHomeIndex = parsedIndex;
                        // images is refilled before initBanner reads it.
                        images.clear();
                        for (int i = 0; i < atHomeIndex.getBanner().size(); i++) {
                            images.add(atHomeIndex.getBanner().get(i).getAd_img());
                        }
                        initBanner();
                        personList.clear();
                        // Refilling the shared lists and then calling notifyDataSetChanged updates
                        // both adapters without replacing their data.
                        personList.addAll(atHomeIndex.getUser());
                        personListAdapter.notifyDataSetChanged();
                        list.clear();
                        list.addAll(atHomeIndex.getEvaluate());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 2010:
                    // The contacts are cleared and then refilled through Gson with a TypeToken,
                    // because the generic List<CustomBean> type cannot be given as a class
                    // literal.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    // Inside this case, the local list shadows the review list field.
                    List<CustomBean> list = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, string.getData(), type);
                    customBeanList.addAll(list);
                    customMsg = string.getMsg();
                    break;
            }
        } else {
            // errcode 303 also opens OtherLoginActivity; every non-200 code shows the response
            // message.
            if (string.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
            }
            ToastUtils.showMsg(string.getMsg());
        }

    }

    /**
     * Stops both the load-more and the refresh indicators; in this class it is called only from
     * initData's offline branch.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city-picker result reads data; the reload checks below run whether or not data
        // is null.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    // picked_city replaces cityName, updates the label and reloads for the new
                    // city.
                    cityName = data.getStringExtra("picked_city");
                    location_tv.setText(cityName);
                    initData();
                    break;
            }

        }
        // A resultCode of 506 from any child screen, and any return under request code 4 or 10,
        // reloads both requests.
        if (resultCode == 506) {
            initData();
        }
        if (requestCode == 4) {
            initData();
        }
        if (requestCode == 10) {
            initData();
        }
    }

    /**
     * Filled by the 2010 response; onClick reads its entry at index 2.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Page start and end are reported by name here and in onPause, so the two calls stay
        // paired across resume and pause.
        MobclickAgent.onPageStart("AtHomeActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AtHomeActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records each key press, then leaves handling to the default behavior.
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
        // Started and stopped events are reported before the superclass calls, so application
        // state is tracked per activity.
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
