/*
 * Shows a community activity screen: a scrolling list of activities under a header that holds a
 * four-column grid of category buttons, with pull-to-refresh and paged load-more. initViews builds
 * the views and adapters and sends the first requests through the presenter, which answers through
 * Success with a numeric type that picks the list to refill, through Faild, and through finishLoad
 * to stop the refresh animations. The page field is shared by refresh, load-more, the event
 * subscriber and these callbacks, and decides whether the activity list is replaced or appended.
 * Header buttons and list rows open other screens, passing ids as intent extras.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.InjectView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.MoreImportantNewsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.CommunityHeadBottonTypeAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityTypeBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBannerBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBtn;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.recycler.OnHeaderAndFooterClickListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 社区
 */
public class ZalroLinCommunityActivity extends BaseActivity<ZalroLinCommunityContract.Presenter> implements ZalroLinCommunityContract.View, OnHeaderAndFooterClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    public NBSTraceUnit _nbs_trace;
    /**
     * Kept as an Activity reference to this screen and used as the Context for inflating, image
     * loading and intents, including inside anonymous listeners, where this would mean the
     * listener.
     */
    private Activity mContent = this;
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecyclerView type_RecyclerView;

    /**
     * Shared image request options; initViews gives them a placeholder drawable before any row is
     * bound, so every row image shows it while loading.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Next page to request; 1 makes a successful 1030 response replace the list instead of
     * appending. Load-more increments it, refresh and the event reset it to 1, and Faild steps it
     * back.
     */
    private int page = 1;
    /**
     * Handed to mAdapter by reference, so clearing or adding here followed by notifyDataSetChanged
     * is how the rows on screen change.
     */
    private List<ActivityTypeBean> mlist=new ArrayList<>();
    private BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> mAdapter;
    private View headVeiw;
    private Banner mBanner;
    private LinearLayout pointsLinearLayout;
    private int pointIndex;
    /**
     * Filled together with bannerImgList on each 1006 response, so index i of both lists describes
     * the same banner.
     */
    private List<ZalroLinBannerBean> bannerList = new ArrayList<>();
    private List<String> bannerImgList = new ArrayList<>();
    /**
     * Backing list of the header grid, shared by reference with headBottonTypeAdapter and refilled
     * in place on each 1025 response.
     */
    List<ZalroLinBtn> headBottonTypeList = new ArrayList<>();
    CommunityHeadBottonTypeAdapter headBottonTypeAdapter;
    /**
     * Page size sent with every community request; nothing here changes it.
     */
    private int limit = 10;

    /**
     * Runs when an event with this tag is posted, which only reaches this screen between register
     * in initViews and unregister in onDestroy. It shows the loading state, resets to the first
     * page and reloads both the header buttons and the activity list, so the next 1030 response
     * replaces the rows.
     */
    @Subscriber(tag = "InvitationDetailsActivity")
    public void sub(String name) {
        showLoadding();
        page = 1;
        mPresenter.get_type("0");
        getCommunityData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the screen is torn down keeps the subscriber from being called on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end mark follows it, so the work done
        // inside super.onCreate falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout has to be set before ButterKnife.inject, since the injector looks up each
        // annotated id in the view hierarchy and fails on a missing one.
        setContentView(R.layout.activity_zalrolin_community);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // The presenter is not kept in a local; mPresenter is assigned only through setPresenter
        // and is used a few lines below, so it has to be set by the time this constructor returns.
        new ZalroLinCommunityPresenter(this);
        options.placeholder(R.drawable.load_error);

        title_tv.setText("孝爱资讯");
        // The header is inflated with no parent and attached later through mAdapter.setHeaderView,
        // so it scrolls with the list above the first row.
        headVeiw = LayoutInflater.from(mContent).inflate(R.layout.head_zalrolin_community, null);
        // Needs headVeiw to exist already, and creates headBottonTypeAdapter, which setListener
        // uses.
        initHeadView();

        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Binds each ActivityTypeBean to a row: a status label chosen by activity status, the type
        // and activity names, the price and the image.
        mAdapter = new BaseQuickAdapter<ActivityTypeBean, BaseViewHolder>(R.layout.item_activity_type, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
                ImageView iv = helper.getView(R.id.image_iv);
                // Status 0, 1 and 2 each set their own label text and background; any other value
                // leaves the label as the row view already had it.
                switch (item.getActivity_status()) {
                    case 0:
                        helper.setText(R.id.status_tv, "未开始");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                        break;
                    case 1:
                        helper.setText(R.id.status_tv, "进行中");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_conduct);
                        break;
                    case 2:
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                        break;
                }
                helper.setText(R.id.class_tv, item.getType_name());
                helper.setText(R.id.name_tv, item.getActivity_name());
                // The money value goes through Double.valueOf and is formatted to two decimals, so
                // 12.5 shows as ¥12.50 and 3 as ¥3.00.
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f",Double.valueOf(item.getActivity_money())));
                Glide.with(mContent).load(item.getActivity_img()).apply(options).into(iv);
            }
        };
        mAdapter.setHeaderView(headVeiw);
        recyclerView.setAdapter(mAdapter);
        // The first load asks for the header buttons with argument "0" and for page 1 of the list;
        // both results come back through the view callbacks.
        showLoadding();
        mPresenter.get_type("0");
        getCommunityData();
    }

    /**
     * Builds the request with page and limit as body parameters and the stored access_token as a
     * header, then hands it to the presenter, which performs the call. When no token is saved, the
     * default passed to SPUtils.get is sent instead.
     */
    private void getCommunityData() {

        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/friend/community");
        // page is read when this runs, so callers set it first; load-more, for example, increments
        // before calling.
        params.addBodyParameter("page", (page + ""));
        params.addBodyParameter("limit", (limit + ""));
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.community(params);

    }

    private void initHeadView() {
        type_RecyclerView= (RecyclerView) headVeiw.findViewById(R.id.type_RecyclerView);
        // Four buttons per row, so eight buttons fill two rows.
        type_RecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        headBottonTypeAdapter = new CommunityHeadBottonTypeAdapter(this, headBottonTypeList);
        type_RecyclerView.setAdapter(headBottonTypeAdapter);
    }

    private void initBanner(final List<String> images) {

        if (images.size() > 0) {

            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {

                @Override
                public void OnBannerClick(int position) {
                    switch (bannerList.get(position).getBanner_type()) {
                        case 1://单链接
                            Intent intent = new Intent(mContent, UniversityBannerUrlActivity.class);
                            intent.putExtra("Url", bannerList.get(position).getUrl_path());
                            intent.putExtra("Title", bannerList.get(position).getTitle());
                            startActivity(intent);
                            break;
                        case 2://富文本
                            Intent intent2 = new Intent(mContent, UniversityBannerHtmlCodeActivity.class);
                            intent2.putExtra("Url", bannerList.get(position).getDescription() );
                            intent2.putExtra("Title", bannerList.get(position).getTitle());
                            intent2.putExtra("time", bannerList.get(position).getCreated_time());
                            startActivity(intent2);
                            break;
                        case 3://商品详情
                            if (!TextUtils.isEmpty(bannerList.get(position).getGoods_id())) {
                                if ((bannerList.get(position).getGoods_id()).indexOf(",")!=-1){
                                    startActivity(new Intent(mContent, MoneGoodActivity.class).putExtra("banner_id",  bannerList.get(position).getBanner_id()));
                                }else {
                                    startActivity(new Intent(mContent, NewGoodsDetailActivity.class).putExtra("Goods_id", bannerList.get(position).getGoods_id()));
                                }
                            }
                            break;
                        case 4://课程详情
                            Intent gotoNurseCourseDetails = new Intent(mContent, NurseCourseDetailsActivity.class);
                            gotoNurseCourseDetails.putExtra("course_id", bannerList.get(position).getGoods_id());
                            gotoNurseCourseDetails.putExtra("times",0);
                            startActivity(gotoNurseCourseDetails);
                            break;
                        case 5://学院
                            Intent gotoCollege = new Intent(mContent, ShooolDetailsActivity.class);
                            gotoCollege.putExtra("college_id", bannerList.get(position).getGoods_id());
                            startActivity(gotoCollege);
                            break;
                        case 6:
                            Intent getOlderLover = new Intent(mContent, NurseCourseDetailsActivity.class);
                            getOlderLover.putExtra("course_id", bannerList.get(position).getGoods_id());
                            getOlderLover.putExtra("times",0);
                            startActivity(getOlderLover);
                            break;
                        case 7://护理技能
                            Intent gotoTrainDetails = new Intent(mContent, NurseDetailsActivity.class);
                            gotoTrainDetails.putExtra("Train_id", bannerList.get(position).getGoods_id());
                            startActivity(gotoTrainDetails);
                            break;
                        case 8://社区帖子详情
                            Intent gotoPosting = new Intent(mContent, InvitationDetailsActivity.class);
                            gotoPosting.putExtra("forum_id", bannerList.get(position).getGoods_id());
                            startActivity(gotoPosting);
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

                    position %= images.size();

                    if (images.size() > 1) {
                        pointsLinearLayout.getChildAt(position).setEnabled(true);
                        pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                    }
                    pointIndex = position;
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (images.size() > 1) {
                pointsLinearLayout.removeAllViews();

                for (int i = 0; i < images.size(); i++) {
                    View view = new View(mContent);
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
            pointsLinearLayout.removeAllViews();
        }
    }

    private void initAction() {
        if (pointsLinearLayout.getChildCount() > 0) {
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }

    /**
     * Wires the back button, refresh and load-more, and item clicks on both lists. It uses
     * mAdapter and headBottonTypeAdapter, so it has to run after initViews has created them.
     */
    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advance first, then request; if the request fails, Faild steps page back, so a
                // failure on page 3 leaves page at 2 and the next load-more asks for 3 again.
                page++;
                getCommunityData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh goes back to the first page and also reloads the header buttons, so a
                // successful response clears the old rows before adding new ones.
                page = 1;
                mPresenter.get_type("0");
                getCommunityData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转活动详情
                Intent intent=new Intent(mContent, ActivityDetailsActivity.class);
                // The clicked position indexes mlist directly to get the activity id passed to the
                // details screen.
                intent.putExtra("activity_id", mlist.get(position).getActivity_id());
                startActivity(intent);
            }
        });
        headBottonTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The button's activity type id picks the target: 2 and 3 both open the type list
                // screen, with type extra 2 and 1 respectively, plus the button name and the id as
                // a string; 8 opens the voice screen with the id; 9 opens the news screen for a
                // result with request code 4. Other ids do nothing.
                switch (headBottonTypeList.get(position).getActivity_type_id()) {
                    case 2:
                        Intent intent =new Intent(mContent, ActivityTypeActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("title_name", headBottonTypeList.get(position).getType_name());
                        intent.putExtra("activity_type_id", headBottonTypeList.get(position).getActivity_type_id()+"");
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 =new Intent(mContent, ActivityTypeActivity.class);
                        intent2.putExtra("type", 1);
                        intent2.putExtra("title_name", headBottonTypeList.get(position).getType_name());
                        intent2.putExtra("activity_type_id", headBottonTypeList.get(position).getActivity_type_id()+"");
                        startActivity(intent2);
                        break;
                    case 8:
                        startActivity(new Intent(ZalroLinCommunityActivity.this, ZalroLinVoiceActivity.class).putExtra("activity_type_id",headBottonTypeList.get(position).getActivity_type_id()+""));
                        break;
                    case 9://更多资讯
                        startActivityForResult(new Intent(ZalroLinCommunityActivity.this, MoreImportantNewsActivity.class), 4);
                        break;
                }
            }
        });

    }

    @Override
    protected void onClick(int id) {
        // Only the back arrow is handled here; it closes this screen.
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(ZalroLinCommunityContract.Presenter presenter) {
        // The only place in this class that assigns mPresenter.
        this.mPresenter = presenter;
    }

    @Override
    public void Faild() {
        // Undoes the increment made by load-more so the failed page is asked for again next time;
        // page never goes below 1, so a failed first load leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void Success(String msg, int type) {
        // Every response is a wrapper parsed with fastjson; only errcode 200 is dispatched by
        // type, and anything else shows the server message as a toast. The data field is then
        // parsed with Gson into the list type that matches the type code.
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1025:
                    // Header buttons are cleared and refilled in place, keeping the list the
                    // adapter already holds.
                    headBottonTypeList.clear();
                    List<ZalroLinBtn> bottonList = (List<ZalroLinBtn>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<ZalroLinBtn>>() {
                    }.getType());
                    headBottonTypeList.addAll(bottonList);
                    headBottonTypeAdapter.notifyDataSetChanged();
                    break;
                case 1030:
                    // On page 1 the old rows are cleared first, so refresh and the event replace
                    // the list; later pages append, so 10 rows on page 1 and 10 more on page 2
                    // give 20.
                    if (page == 1) {
                        mlist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    List<ActivityTypeBean> list = (List<ActivityTypeBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<ActivityTypeBean>>() {
                    }.getType());
                    mlist.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1006:
                    // Both banner lists are cleared and rebuilt in step, image i taken from banner
                    // i.
                    bannerList.clear();
                    bannerImgList.clear();
                    List<ZalroLinBannerBean> listBanner = (List<ZalroLinBannerBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<ZalroLinBannerBean>>() {
                    }.getType());
                    for (int i = 0; i < listBanner.size(); i++) {
                        bannerList.add(listBanner.get(i));
                        bannerImgList.add(listBanner.get(i).getAd_img());
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Both are called, so whichever of refresh or load-more is running stops without tracking
        // which one started.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // FIT_XY stretches each image to fill the banner item, ignoring its aspect ratio; the
        // model is the image address, loaded through xUtils with the application's shared image
        // options.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        x.image().bind(itemView, model, BaseApplication.xOptions);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void onHeaderClick(View header, int position) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemViewClick(View itemView, int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then falls through to the default handling, so keys
        // such as back still behave as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each of these lifecycle overrides only wraps the super call with tracing marks, begin
        // before and end after, so the framework's own work is inside the measured span.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the application state monitor before the super call.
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
