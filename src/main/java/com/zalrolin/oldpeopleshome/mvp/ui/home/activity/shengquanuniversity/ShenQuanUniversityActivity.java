/*
 * Shows a course home screen: a scrolling header above a paged course list. The header holds a
 * banner with dots, a grid of course types, shortcut links and a marquee of news titles. initViews
 * builds the views and sends four requests through the presenter. Results come back through
 * Success, whose method code picks which list to refill, and finishLoad closes the loading dialog
 * and ends the pull gestures. Pull to refresh resets the page to 1 and repeats all four requests,
 * while load-more fetches only the next course page. An event bus subscriber also posts course
 * watch progress to the server.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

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
import android.widget.RelativeLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.ZalroLinUniversityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.UniversityClassTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.ClassTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeNewsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityBasnner;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.MarqueeView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;

/**
 * Implements the contract's View, so every server answer for this screen arrives through Success,
 * Faild or finishLoad.
 */
public class ShenQuanUniversityActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView right_iv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ZalroLinUniversityListAdapter adapter;
    /**
     * Backing data of the course adapter; Success changes it in place and then calls
     * notifyDataSetChanged on that adapter.
     */
    List<CourseItem> list = new ArrayList<>();


    /**
     * Inflated once in initHeadView and added as the adapter header, so the banner, type grid and
     * shortcuts scroll together with the course list.
     */
    private View headView;

    private Banner mBanner;
    private LinearLayout pointsLinearLayout;
    private ImageView no_banner_iv;


    /**
     * Banner image addresses rebuilt from each banner response; entry i comes from asnnerList
     * entry i, which the banner click handler depends on.
     */
    private List<String> images = new ArrayList<>();

    /**
     * 1-based page number sent with each course request: refresh sets it back to 1, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * Page size sent with the course request; a response shorter than this marks the last page.
     */
    private int limit = 10;

    /**
     * Set by the course response. With limit 10, a page of 4 items sets it to true, and load-more
     * then shows a toast instead of requesting.
     */
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the measured
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up title_tv, right_iv,
        // smartRefreshLayout and recyclerView in it; without it those fields would stay null.
        setContentView(R.layout.activity_shen_quan_university);
        ButterKnife.inject(this);
        // Registration lets sub receive the add_course_watch events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The created presenter is not kept here; this class assigns mPresenter only in
        // setPresenter, and every request method below uses mPresenter.
        new ZalroLinUniversityPresenter(this);
        title_tv.setText("老年大学");

        right_iv.setVisibility(View.VISIBLE);
        // The adapter must exist before initHeadView, which adds the header to it and attaches it
        // to recyclerView.
        adapter = new ZalroLinUniversityListAdapter(this, list);
        initHeadView();

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter advances before the end check; get_course_list reads page, so the
                // request asks for the page after the last one loaded.
                page++;
                if (isEnd) {
                    ToastUtils.showMsg("已经到底啦");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    get_course_list();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the course response clear list before adding, so the
                // list is replaced rather than extended.
                page = 1;
                getBanner();
                getClassType();
                get_course_list();
                get_news();
            }
        });
        // The loading dialog shown here is hidden in finishLoad.
        showLoadding();
        getBanner();
        getClassType();
        get_course_list();
        get_news();
    }

    private void get_news() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_news");
        // The access token comes from SPUtils under the key access_token, with an empty string
        // when nothing is stored.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.school_get_news(params);
    }

    private void get_course_list() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_course_list");
        // The paging fields are sent as strings: page 2 with limit 10 goes out as "2" and "10".
        params.addBodyParameter("is_recommend", "1");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }

    private void getClassType() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/get_course_type");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_type(params);
    }

    private void getBanner() {
        // Unlike the other three requests, the banner request sends no access-token header.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/banner/get_banner");
        params.addBodyParameter("type", "3");
        mPresenter.getBanner(params);
    }

    private void initHeadView() {
        // Inflated without a parent; it is attached to the list later through
        // adapter.addHeaderView.
        headView = LayoutInflater.from(this).inflate(R.layout.head_shengquanuniversty_layout, null, false);
        no_banner_iv = (ImageView) headView.findViewById(R.id.no_banner_iv);
        pointsLinearLayout = (LinearLayout) headView.findViewById(R.id.points_ll);
        mBanner = (Banner) headView.findViewById(R.id.head_banner);


        // These views live in headView, not in the activity layout ButterKnife searched, so they
        // are looked up with findViewById on the header.
        type_RecyclerView = (RecyclerView) headView.findViewById(R.id.type_RecyclerView);
        my_class_ll = (LinearLayout) headView.findViewById(R.id.my_class_ll);
        my_university_tv = (TextView) headView.findViewById(R.id.my_university_tv);
        lecturer_mien_tv = (TextView) headView.findViewById(R.id.lecturer_mien_tv);
        Access_to_education_tv = (TextView) headView.findViewById(R.id.Access_to_education_tv);



        mMarqueeView = (MarqueeView) headView.findViewById(R.id.marqueeview);


        course_list_rl = (RelativeLayout) headView.findViewById(R.id.course_list_rl);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The header is added before setAdapter, so the list shows it from its first layout.
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens course details with the id and name of the list entry at the clicked
                // position.
                startActivity(new Intent(ShenQuanUniversityActivity.this, CourseDetailActivity.class).putExtra("course_id", list.get(position).getCourse_id()).putExtra("name", list.get(position).getCourse_name()));
            }
        });

        typeListAdapter = new UniversityClassTypeListAdapter(this, typeList,false);
        typeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "更多" entry is the synthetic item Success appends when more than 8 types
                // arrive. Only its name is set, so matching on the name routes it to
                // MoreClassTypeActivity instead of a type list.
                if (typeList.get(position).getType_name().equals("更多")) {
                    startActivity(new Intent(ShenQuanUniversityActivity.this, MoreClassTypeActivity.class));
                } else {
                    // The type id is turned into a string extra, and the type name goes along for
                    // the next screen.
                    startActivity(new Intent(ShenQuanUniversityActivity.this, ClassListActivity.class).putExtra("course_type_id", typeList.get(position).getCourse_type_id() + "").putExtra("name", typeList.get(position).getType_name()));
                }
            }
        });
        // Four columns; because Success keeps at most 8 entries, the grid has at most two rows.
        type_RecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        type_RecyclerView.setAdapter(typeListAdapter);

        my_class_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(ShenQuanUniversityActivity.this, MyClassActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        my_university_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // An empty stored user_id sends the user to PhoneLoginActivity; otherwise
                // UniversityOrderActivity opens.
                if (TextUtils.isEmpty(SPUtils.get(ShenQuanUniversityActivity.this, "user_id", "").toString())) {
                    startActivity(new Intent(ShenQuanUniversityActivity.this, PhoneLoginActivity.class));
                } else {
                    startActivity(new Intent(ShenQuanUniversityActivity.this,UniversityOrderActivity.class));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        lecturer_mien_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(ShenQuanUniversityActivity.this, LecturerMienActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        Access_to_education_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(ShenQuanUniversityActivity.this, AccessToEducationHomeActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        course_list_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens ClassListActivity without the course_type_id and name extras that the type
                // grid passes.
                startActivity(new Intent(ShenQuanUniversityActivity.this, ClassListActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private MarqueeView mMarqueeView;
    private List<CollegeNewsItem> newsItems;

    /**
     * Turns the news titles into marquee lines in the same order as newsItems, so a marquee
     * position indexes newsItems directly. Called only from Success after newsItems is assigned.
     */
    private void schoolNewsData() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < newsItems.size(); i++) {
            list.add(newsItems.get(i).getTitle());
        }
        if (list.size() > 0) {
            mMarqueeView.setVisibility(View.VISIBLE);
            mMarqueeView.startWithList(list);
            mMarqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, TextView textView) {
                    // Opens the news detail page with the item's content, title and creation time,
                    // under a fixed page title string.
                    startActivity(new Intent(ShenQuanUniversityActivity.this, BannerHtmlCodeActivity.class).putExtra("isStudent", true).putExtra("isUShome", true).putExtra("content", newsItems.get(position).getContent()).putExtra("title", "大学动态").putExtra("title2", newsItems.get(position).getTitle()).putExtra("created_time", newsItems.get(position).getCreated_time()));
                }
            });
        }else {
            // An empty news response hides the marquee.
            mMarqueeView.setVisibility(View.GONE);
        }

    }

    /**
     * Banner entries from the last banner response; the click handler reads the entry at the
     * banner position, so this list must stay in step with images.
     */
    List<universityBasnner> asnnerList;

    /**
     * With an empty list it shows the no_banner_iv placeholder and clears the dots. Otherwise it
     * configures and starts the banner, builds one dot per image and keeps the enabled dot in step
     * with the page.
     */
    private void initBanner(final List<String> images) {
        if (images.size() > 0) {
            no_banner_iv.setVisibility(View.GONE);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            // This later setBannerStyle call replaces the earlier one, so the banner draws no
            // indicator of its own and the dots in pointsLinearLayout mark the page.
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // the banner type decides which page is opened
                    int type = asnnerList.get(position).getBanner_type();
                    // Only types 1, 2, 4, 5, 6 and 7 open a screen; any other value leaves the
                    // click without effect.
                    switch (type) {
                        case 1:
                            startActivity(new Intent(ShenQuanUniversityActivity.this, UniversityBannerUrlActivity.class).putExtra("Url", asnnerList.get(position).getUrl_path()).putExtra("Title", asnnerList.get(position).getTitle()));
                            break;
                        case 2:

                            // For type 2 the description, not url_path, is passed as the Url
                            // extra, along with the title and creation time.
                            startActivity(new Intent(ShenQuanUniversityActivity.this, UniversityBannerHtmlCodeActivity.class).putExtra("Url", asnnerList.get(position).getDescription()).putExtra("Title", asnnerList.get(position).getTitle()).putExtra("time", asnnerList.get(position).getCreated_time()));
                            break;
                        case 4:
                            // Types 4 and 6 pass goods_id as the course id together with times 0;
                            // types 5 and 7 pass it as the college or train id.
                            startActivity(new Intent(ShenQuanUniversityActivity.this, CourseDetailActivity.class).putExtra("course_id", asnnerList.get(position).getGoods_id()).putExtra("times", 0));
                            break;
                        case 5:
                            startActivity(new Intent(ShenQuanUniversityActivity.this, ShooolDetailsActivity.class).putExtra("college_id", asnnerList.get(position).getGoods_id()));
                            break;
                        case 6:
                            startActivity(new Intent(ShenQuanUniversityActivity.this, NurseCourseDetailsActivity.class).putExtra("course_id", asnnerList.get(position).getGoods_id()).putExtra("times", 0));
                            break;
                        case 7:
                            startActivity(new Intent(ShenQuanUniversityActivity.this, NurseDetailsActivity.class).putExtra("Train_id", asnnerList.get(position).getGoods_id()));
                            break;
                    }
                }
            });

            //初始化位置点
            pointsLinearLayout.removeAllViews();
            // Dots are built only for more than one image, so a single banner image shows none.
            if (images.size() > 1) {
                LinearLayout.LayoutParams lp;
                for (int i = 0; i < images.size(); i++) {
                    View view = new View(this);
                    // Each dot is 20 by 20 pixels with a 15 pixel left gap. It starts disabled,
                    // and the selector drawable draws the enabled state for the current page.
                    lp = new LinearLayout.LayoutParams(20, 20);
                    lp.leftMargin = 15;
                    view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                    view.setLayoutParams(lp);
                    view.setEnabled(false);
                    pointsLinearLayout.addView(view);
                }
                // Enables the saved dot now that the new dots exist.
                initAction();
            }

            mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    NBSActionInstrumentation.onPageSelectedEnter(position, this);
                    if (images.size() >= 1) {
                        // Maps the page position onto the image range; with 3 images, position 4
                        // gives 1.
                        position = position % images.size();
                        // With a single image there are no dots, so the child count is 0 and this
                        // block is skipped.
                        if (pointsLinearLayout.getChildCount() > 0) {
                            pointsLinearLayout.getChildAt(position).setEnabled(true);
                            // After a reload with fewer dots the old index may point past the last
                            // dot, so it is disabled only when it still exists.
                            if (pointsLinearLayout.getChildCount() > pointIndex) {
                                pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                            }
                            // Remembers the newly enabled dot so the next page change can disable
                            // it.
                            pointIndex = position;
                        }
                    }
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // start runs only after images, loader, listeners and dots are configured.
            mBanner.start();
        } else {
            no_banner_iv.setVisibility(View.VISIBLE);
            pointsLinearLayout.removeAllViews();
        }
    }


    /**
     * Index of the dot that is currently enabled; starts at 0 and keeps its value across banner
     * reloads while it still fits the new dot count.
     */
    private int pointIndex;

    /**
     * Enables the dot at pointIndex, falling back to 0 when the index is beyond the new dot count;
     * for example, index 4 with 3 dots becomes 0.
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
    protected void setListener() {

    }


    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.right_iv:
                startActivity(new Intent(this, SearchCourseActivity.class));
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int methodCode) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (methodCode) {
                case 5001://课程类型
                    Gson gson = new Gson();
                    String json = resultString.getData();
                    Type type = new TypeToken<List<ClassTypeItem>>() {
                    }.getType();
                    List<ClassTypeItem> list = (List<ClassTypeItem>) NBSGsonInstrumentation.fromJson(gson, json, type);
                    // typeList is cleared before refilling, so each response replaces the grid
                    // rather than adding to it.
                    typeList.clear();
                    // At most 8 types are kept. With 5 types all 5 show; with exactly 8 all 8
                    // show; with 12 the first 7 show plus the synthetic item, still 8 cells.
                    if (list.size() <= 8) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i < 8) {
                                typeList.add(list.get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            if (i < 7) {
                                typeList.add(list.get(i));
                            }
                        }
                        ClassTypeItem item = new ClassTypeItem();
                        item.setType_name("更多");
                        typeList.add(item);
                    }
                    typeListAdapter.notifyDataSetChanged();
                    break;
                case 5002://获取老年大学列表
                    // Only the first page clears the list, so a refresh replaces it and later
                    // pages append.
                    if (page == 1) {
                        this.list.clear();
                    }
                    Gson gson1 = new Gson();
                    String json1 = resultString.getData();
                    Type type1 = new TypeToken<List<CourseItem>>() {
                    }.getType();
                    List<CourseItem> list1 = (List<CourseItem>) NBSGsonInstrumentation.fromJson(gson1, json1, type1);
                    this.list.addAll(list1);
                    // A full page means more may follow. With limit 10, 10 items keeps isEnd false
                    // and 7 items sets it true.
                    if (list1.size() >= limit) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    break;


                case 5014:
                    Gson gsonNew = new Gson();
                    String jsonNews = resultString.getData();
                    Type typeNewd = new TypeToken<List<CollegeNewsItem>>() {
                    }.getType();
                    // The news list is replaced as a whole before the marquee is rebuilt from it.
                    newsItems = (List<CollegeNewsItem>) NBSGsonInstrumentation.fromJson(gsonNew, jsonNews, typeNewd);
                    schoolNewsData();
                    break;

                case 1006:
                    // Cleared first so repeated banner responses do not stack images from earlier
                    // loads.
                    images.clear();
                    Gson gson2 = new Gson();
                    String json2 = resultString.getData();
                    Type type2 = new TypeToken<List<universityBasnner>>() {
                    }.getType();
                    asnnerList = (List<universityBasnner>) NBSGsonInstrumentation.fromJson(gson2, json2, type2);
                    for (int i = 0; i < asnnerList.size(); i++) {
                        images.add(asnnerList.get(i).getAd_img());
                    }
                    initBanner(images);
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    private String course_hour_id;
    private String currentTime;

    @Subscriber(tag = "add_course_watch")
    public void sub(Bundle mBundle) {
        course_hour_id = mBundle.getString("course_hour_id");
        currentTime = mBundle.getString("currentTime");
        add_course_watch();
    }

    private void add_course_watch() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/university_v2/add_course_watch");
        params.addBodyParameter("course_hour_id", course_hour_id);
        params.addBodyParameter("watch_time", currentTime + "");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.add_course_watch(params);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Page start and end use the same name in onResume and onPause so the analytics library
        // can pair them.
        MobclickAgent.onPageStart("ShenQuanUniversityActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShenQuanUniversityActivity");
        MobclickAgent.onPause(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Logs the key press, then leaves handling to the base class.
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

    UniversityClassTypeListAdapter typeListAdapter;
    /**
     * Backing data of the type grid adapter, refilled by the course type response.
     */
    List<ClassTypeItem> typeList = new ArrayList<>();
    RecyclerView type_RecyclerView;
    private LinearLayout my_class_ll;
    private TextView my_university_tv, lecturer_mien_tv, Access_to_education_tv;

    private RelativeLayout course_list_rl;
}
