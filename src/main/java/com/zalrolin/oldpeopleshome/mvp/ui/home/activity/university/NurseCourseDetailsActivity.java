/*
 * Shows one nursing course: a video player for the selected lesson, and three tabs for the lesson
 * list, the introduction and user comments. Requests go out through mPresenter, and each reply
 * comes back through Success, which parses the JSON and switches on a numeric type code. The 1021
 * reply starts the lesson and comment loads, and the 1015 reply reloads the course info. One
 * adapter serves both list tabs, switching between catalogueList and mList, and isComment picks
 * the row layout. When a user is logged in, the last lesson's progress is reported on destroy.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCourseDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCourseDetailsServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseCourseDetails;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NurseCourseDetailsActivity extends BaseActivity<NurseCourseDetailsServiseContract.Presenter> implements NurseCourseDetailsServiseContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * The activity itself, used as the Context for Glide, ContextCompat, intents and the player's
     * progress store.
     */
    private Activity mContent = this;
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    private WebView lecturer_introduce_tv, content_tv;
    private IWXAPI api;
    private TextView title_tvs, look_number_tv, click_praise_tv, read_number_tv, lecturer_img_name_tv, class_number_tv, lecturer_play_tv;
    private CircleImageView lecturer_img;
    private RatingBar rating_bar_one;
    private RadioGroup radio_group;
    private RadioButton catalog_radBtn;
    private View catalog_view, introduce_view, evaluate_view;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private LinearLayout grade_view;
    /**
     * The single adapter for both list tabs; the tab listener swaps its backing list between
     * catalogueList (lessons) and mList (comments).
     */
    private BaseQuickAdapter<NurseCourseDetails, BaseViewHolder> adapter;
    /**
     * Both start as the intent's "course_id". course_id2 stays the course id for every
     * course-level request and for the share link. course_id is overwritten with the selected
     * lesson's course_hour_id, and onDestroy reports watch progress for that id.
     */
    private String course_id, course_id2;
    private List<NurseCourseDetails> mList = new ArrayList<>();
    private List<NurseCourseDetails> catalogueList = new ArrayList<>();
    /**
     * True while the comment tab is shown. It picks the row layout in convert, decides which page
     * counter load-more uses, and makes lesson clicks do nothing.
     */
    private boolean isComment = false;
    /**
     * page counts comment pages and page2 counts lesson pages. Both are 1-based, reset to 1 on
     * pull-to-refresh and incremented on load-more. A reply for page 1 replaces its list; any
     * later page appends to it.
     */
    private int page = 1, page2 = 1;
    private ScrollView introduce_head_view;
    private JZVideoPlayerStandard videoplayer;
    @InjectView(R.id.collect_tv)
    TextView collect_tv;
    private int courseCollect;//是否收藏，1收藏，2取消收藏
    private JZMediaManager mediaManager;
    @InjectView(R.id.share_tv)
    TextView share_tv;
    private AlertDialog sheareDialog;
    /**
     * Video URL of the selected lesson. It is the key for saved player progress and part of the
     * SMS share text.
     */
    private String pay_ph;
    private boolean isOpen = false;
    /**
     * Playback position from the "times" extra, 0 when absent. It is saved as the first lesson's
     * progress when page 1 of the lessons arrives.
     */
    private long times = 0;

    @Subscriber(tag = "CLASS_REFRESH_EVALUATE")
    public void class_refresh_evaluate(String str) {

        // Runs for events tagged CLASS_REFRESH_EVALUATE; the string payload is ignored. Comments
        // restart at page 1 so reply 1002 replaces mList, and course info is reloaded so the
        // average rating and counts follow.
        page = 1;
        mPresenter.getCourseComment(course_id2, page + "", "20");
        mPresenter.getCourseInfo(course_id2, SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the key itself; the activity is then not
        // closed.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the screen leaves the foreground, so playback stops with it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Sends an empty payload to subscribers of the "NurseCourseDetailsActivity" tag, then
        // unregisters so no further event reaches this instance.
        EventBus.getDefault().post("", "NurseCourseDetailsActivity");
        EventBus.getDefault().unregister(this);

        // Watch progress is reported only for a logged-in user, detected by a non-empty stored
        // user_id.
        if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {

            try {
                // Reads the saved position for the current lesson's video. A positive value is
                // sent as it is; zero or less is sent as "1", so a saved 0 still records the
                // lesson as opened. Any exception is swallowed, so super.onDestroy still runs.
                long saveProgress = JZUtils.getSavedProgress(mContent, pay_ph);
                if (saveProgress > 0) {
                    mPresenter.addcoursewatch(course_id, saveProgress + "", SPUtils.get(this, "access_token", "").toString());
                } else {
                    mPresenter.addcoursewatch(course_id, 1 + "", SPUtils.get(this, "access_token", "").toString());
                }
            } catch (Exception e) {

            }

        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing brackets the whole creation, starting before super.onCreate and ending after
        // the EventBus registration.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate. The @Subscriber method receives events from here until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_nurse_course_details);
        // The layout has to be set first, because the injector looks the annotated views up in it.
        ButterKnife.inject(this);
        // The SDK handle created and registered here is what isWXAppInstalledAndSupported queries
        // later.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        title_tv.setText("课程详情");
        // The presenter object is not stored here; in this class mPresenter is assigned only by
        // setPresenter.
        new NurseCourseDetailsPresenter(this);
        course_id = getIntent().getStringExtra("course_id");
        course_id2 = getIntent().getStringExtra("course_id");
        times = getIntent().getLongExtra("times", 0);
        // Header views are looked up before the adapter and the listeners use them.
        initHeadView();
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter starts on catalogueList, matching the catalog tab that initHeadView checks.
        adapter = new BaseQuickAdapter<NurseCourseDetails, BaseViewHolder>(R.layout.adapter_nurse_course_details, catalogueList) {
            @Override
            protected void convert(BaseViewHolder helper, NurseCourseDetails item) {
                LinearLayout evaluate_ll = helper.getView(R.id.evaluate_ll);
                CircleImageView headImg_civ = helper.getView(R.id.headImg_civ);
                TextView name_tv = helper.getView(R.id.name_tv);
                TextView time_tv = helper.getView(R.id.time_tv);
                TextView content_tv = helper.getView(R.id.content_tv);
                TextView answer_tv = helper.getView(R.id.answer_tv);
                RatingBar rating_bar = helper.getView(R.id.rating_bar);
                LinearLayout catalogue_ll = helper.getView(R.id.catalogue_ll);
                TextView class_number_tv = helper.getView(R.id.class_number_tv);
                TextView class_name_tv = helper.getView(R.id.class_name_tv);
                // The per-row lesson number is hidden in both row modes.
                class_number_tv.setVisibility(View.GONE);

                if (isComment) {
                    evaluate_ll.setVisibility(View.VISIBLE);
                    catalogue_ll.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.load_error);
                    Glide.with(mContent).load(item.getAvatar()).apply(options).into(headImg_civ);
                    name_tv.setText(item.getMobile());
                    time_tv.setText(item.getCreated_time());
                    content_tv.setText(item.getContent());
                    // The score is halved for the star bar. The float cast keeps halves, so a
                    // score of 7 shows 3.5 stars.
                    rating_bar.setRating((float) item.getScore() / 2);
                } else {
                    evaluate_ll.setVisibility(View.GONE);
                    catalogue_ll.setVisibility(View.VISIBLE);
                    // Row text is "title:description". The lesson flagged by isClieket is drawn in
                    // yellow and the others in lable2.
                    class_name_tv.setText(item.getHour_title() + ":" + item.getHour_description());
                    if (item.isClieket()) {
                        class_name_tv.setTextColor(ContextCompat.getColor(mContent, R.color.yellow));
                    } else {
                        class_name_tv.setTextColor(ContextCompat.getColor(mContent, R.color.lable2));
                    }
                }
            }
        };
        recyclerView.setAdapter(adapter);
        // The loading indicator is shown before the first requests; their replies arrive in
        // Success.
        showLoadding();
        // Two first requests: course info (reply 1001) and a view-count increment (reply 1021).
        // Lessons and comments are requested only from the 1021 branch of Success, so both lists
        // depend on that reply.
        mPresenter.getCourseInfo(course_id2, SPUtils.get(this, "access_token", "").toString());
        mPresenter.courseNumAdd(course_id2, "1");
    }

    private void initHeadView() {
        // Looks the header views up by id, which needs the content view set by initViews.
        catalog_radBtn = (RadioButton) findViewById(R.id.catalog_radBtn);
        catalog_view = findViewById(R.id.catalog_view);
        introduce_view = findViewById(R.id.introduce_view);
        evaluate_view = findViewById(R.id.evaluate_view);
        grade_view = (LinearLayout) findViewById(R.id.grade_view);
        introduce_head_view = (ScrollView) findViewById(R.id.introduce_head_view);
        title_tvs = (TextView) findViewById(R.id.title_tvs);
        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        content_tv = (WebView) findViewById(R.id.content_tv);
        look_number_tv = (TextView) findViewById(R.id.look_number_tv);
        click_praise_tv = (TextView) findViewById(R.id.click_praise_tv);
        read_number_tv = (TextView) findViewById(R.id.read_number_tv);
        lecturer_img_name_tv = (TextView) findViewById(R.id.lecturer_img_name_tv);
        class_number_tv = (TextView) findViewById(R.id.class_number_tv);
        lecturer_play_tv = (TextView) findViewById(R.id.lecturer_play_tv);
        lecturer_introduce_tv = (WebView) findViewById(R.id.lecturer_introduce_tv);
        lecturer_img = (CircleImageView) findViewById(R.id.lecturer_img);
        rating_bar_one = (RatingBar) findViewById(R.id.rating_bar_one);
        videoplayer = (JZVideoPlayerStandard) findViewById(R.id.videoplayer);
        mediaManager = new JZMediaManager();
        // The catalog tab starts checked, matching isComment = false.
        catalog_radBtn.setChecked(true);
        videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

    }

    @Override
    protected void setListener() {
        // Dereferences adapter, radio_group and grade_view, so initViews must have run before
        // this.
        title_back_iv.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Each tab sets the refresh layout's load-more options, the yellow underline of
                // the active tab, which header parts are visible, isComment and the adapter's
                // list. The catalog and comment tabs enable load-more; the introduction tab hides
                // the list and turns load-more off.
                switch (id) {
                    case R.id.catalog_radBtn://目录
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setDisableContentWhenLoading(false);
                        smartRefreshLayout.setEnableLoadmore(true);
                        smartRefreshLayout.setEnableAutoLoadmore(true);
                        smartRefreshLayout.setEnableFooterTranslationContent(true);
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        grade_view.setVisibility(View.GONE);
                        introduce_head_view.setVisibility(View.GONE);
                        title_tvs.setVisibility(View.VISIBLE);
                        // classHead stays null until reply 1001, so the title is set only once it
                        // exists.
                        if (classHead != null) {
                            title_tvs.setText(classHead.getCourse_name());
                        }
                        isComment = false;
                        adapter.setNewData(catalogueList);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.introduce_radBtn://介绍
                        grade_view.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        introduce_head_view.setVisibility(View.VISIBLE);
                        title_tvs.setVisibility(View.VISIBLE);
                        if (classHead != null && !TextUtils.isEmpty(classHead.getCourse_name())) {
                            // For example, a course named "X" with course_hour 12 shows "X：共12课时".
                            title_tvs.setText(classHead.getCourse_name() + "：共" + classHead.getCourse_hour() + "课时");
                        }
                        smartRefreshLayout.setDisableContentWhenLoading(true);
                        smartRefreshLayout.setEnableLoadmore(false);
                        smartRefreshLayout.setEnableAutoLoadmore(false);
                        smartRefreshLayout.setEnableFooterTranslationContent(false);
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        // A new empty list is passed, so neither catalogueList nor mList changes
                        // while the introduction is shown.
                        adapter.setNewData(new ArrayList<NurseCourseDetails>());
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.evaluate_radBtn://评价
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setDisableContentWhenLoading(false);
                        smartRefreshLayout.setEnableLoadmore(true);
                        smartRefreshLayout.setEnableAutoLoadmore(true);
                        smartRefreshLayout.setEnableFooterTranslationContent(true);
                        catalog_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        introduce_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        evaluate_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        grade_view.setVisibility(View.VISIBLE);
                        introduce_head_view.setVisibility(View.GONE);
                        title_tvs.setVisibility(View.GONE);
                        isComment = true;
                        // mList is passed by reference, so comment pages added to it later appear
                        // after notifyDataSetChanged.
                        adapter.setNewData(mList);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the active tab's counter; for example, comments at page 2
                // request page 3. Refresh resets it to 1 so the reply replaces the list.
                if (isComment) {
                    page++;
                    mPresenter.getCourseComment(course_id2, page + "", "20");
                } else {
                    page2++;
                    mPresenter.getCourseHour(course_id2, page2 + "", "20");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (isComment) {
                    page = 1;
                    mPresenter.getCourseComment(course_id2, page + "", "20");
                } else {
                    page2 = 1;
                    mPresenter.getCourseHour(course_id2, page2 + "", "20");
                }
            }
        });
        grade_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Opens UniversityCommentActivity for the whole course, keyed by course_id2.
                Intent intent = new Intent(mContent, UniversityCommentActivity.class);
                intent.putExtra("course_id", course_id2);
                startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        collect_tv.setOnClickListener(this);
        share_tv.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks do nothing on the comment tab, because the positions then index mList and
                // not catalogueList.
                if (!isComment) {
                    // Only one lesson stays flagged: every flag is cleared before the clicked one
                    // is set.
                    for (int i = 0; i < catalogueList.size(); i++) {
                        catalogueList.get(i).setClieket(false);
                    }
                    catalogueList.get(position).setClieket(true);
                    // Pauses the current video before the player is pointed at the new lesson.
                    JZVideoPlayer.goOnPlayOnPause();
                    // pay_ph and course_id move to the clicked lesson, so saved progress and the
                    // watch report in onDestroy refer to it.
                    pay_ph = catalogueList.get(position).getVideo_path();
                    course_id = catalogueList.get(position).getCourse_hour_id();
                    videoplayer.setUp(catalogueList.get(position).getVideo_path(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, catalogueList.get(position).getHour_description());
                    videoplayer.backButton.setVisibility(View.VISIBLE);
                    videoplayer.titleTextView.setVisibility(View.GONE);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.load_error);
                    Glide.with(mContent).load(catalogueList.get(position).getImg_path()).apply(options).into(videoplayer.thumbImageView);
                    // Redraws every row so the yellow highlight moves to the clicked lesson.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onClick(int which_view) {
        switch (which_view) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.collect_tv:
                // Collecting needs a login. With no stored user_id the login screen opens and no
                // request is sent.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    return;
                }
                // Sends the value chosen by the last 1001 reply. Its 1015 reply reloads the course
                // info, which flips both the value and the label.
                mPresenter.courseCollect(course_id2, courseCollect + "", SPUtils.get(this, "access_token", "").toString());
                break;
            case R.id.share_tv:
                // The share dialog opens only if storage write permission is granted; otherwise a
                // toast is shown.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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
        }
    }

    private void showSheareDialog() {
        // The dialog is shown before its window is changed, because AlertDialog installs its own
        // content when first shown and would replace a view set earlier.
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View v1 = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is the full display width, for example 1080 px on a 1080 px screen. With zero
        // padding and a transparent background, the sheet spans edge to edge.
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(v1);

        // Every share button dismisses the dialog afterwards, whether or not sharing started.
        v1.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Shares only when the client is detected; otherwise a toast reports that it is
                // missing.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(NurseCourseDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        v1.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(NurseCourseDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        v1.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The SHARE_MEDIA.QQ target is checked through the share SDK's isInstall instead
                // of the package scan.
                if (UMShareAPI.get(NurseCourseDetailsActivity.this).isInstall(NurseCourseDetailsActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(NurseCourseDetailsActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        v1.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This button does not go through the share SDK. It builds a text from the course
                // name, the current video path and a download address, then hands it to the SMS
                // app. The name is empty before reply 1001.
                StringBuilder builder = new StringBuilder();
                builder.append("课程名称:" + (classHead != null ? classHead.getCourse_name() : "") + "，");
                builder.append("课程视频地址:" + pay_ph + "，");
                builder.append("下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome");
                sendSMS(builder.toString());
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        v1.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 判断微信是否安装
     */
    private boolean isWXAppInstalledAndSupported() {
        // First asks the SDK whether the client is installed and reports an API level at or above
        // the fixed threshold. If not, it scans the installed packages for the client's package
        // name, ignoring case, so a client the SDK check rejects still counts when present.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        } else {
            List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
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
     * 使用系统发短信进行分享
     *
     * @param str
     */
    private void sendSMS(String str) {
        // "smsto:" without a number lets the user pick recipients in the messaging app.
        Uri smsToUri = Uri.parse("smsto:");
        //这里直接实例化一个带发送功能的Action的Intent。没有收件人。
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        //在短信中附加短信内容
        intent.putExtra("sms_body", str);
        startActivity(intent);
    }

    public void shareUrl(SHARE_MEDIA platform) {
        // The link carries course_id2, so it points to the course and not to the selected lesson.
        String Url = "https://admin.courses.example/public/index.php/api/share/course?course_id=" + course_id2;
        UMWeb web = new UMWeb(Url);
        // The title is the course name from the 1001 response, empty before it arrives.
        web.setTitle(classHead != null ? classHead.getCourse_name() : "");//标题
        web.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
        web.setDescription("我发现了一个不错的课程,来看看吧");//描述

        // Results come back through shareListener. onActivityResult forwards the client's result
        // to the SDK so those callbacks fire.
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void setPresenter(NurseCourseDetailsServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Course info parsed from reply 1001. It is null until then, and readers outside Success check
     * it first.
     */
    private ClassHead classHead;

    @Override
    public void Success(String msg, int type) {
        // Single entry point for every reply: msg is the raw JSON, and type says which request it
        // answers. Only errcode 200 is processed; any other code just toasts the server's msg.
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1001://课程详情
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ClassHead>() {
                    }.getType();
                    // data is itself a JSON string, parsed again with Gson through the NBS wrapper
                    // into ClassHead.
                    classHead = (ClassHead) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type1);
                    // The introduction HTML goes through getNewContent so its images fit the
                    // WebView width.
                    content_tv.loadDataWithBaseURL(null, getNewContent(classHead.getCourse_introduce()), "text/html", "UTF-8", null);
                    look_number_tv.setText(classHead.getWatch_number());
                    // Satisfaction is shown as a percent; for example, 96 gives "96%".
                    click_praise_tv.setText(classHead.getPleasure_rate() + "%");
                    title_tvs.setText(classHead.getCourse_name());
                    lecturer_img_name_tv.setText(classHead.getLecturer_name());
                    class_number_tv.setText(classHead.getLecturer_course_num());
                    lecturer_play_tv.setText(classHead.getLecturer_watch_number());
                    lecturer_introduce_tv.loadDataWithBaseURL(null, getNewContent(classHead.getLecturer_introduce()), "text/html", "UTF-8", null);
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.load_error);
                    Glide.with(mContent).load(classHead.getLecturer_img()).apply(options).into(lecturer_img);
                    // The average score is halved onto the same star scale as the comment rows.
                    rating_bar_one.setRating(classHead.getAverage() / 2);
                    Log.e("Is_collect", classHead.getIs_collect() + "：：");
                    // is_collect 0 means not collected, so the button offers to collect (1). Any
                    // other value offers to cancel (2).
                    if (classHead.getIs_collect() == 0) {
                        courseCollect = 1;
                        collect_tv.setText("收藏");
                    } else {
                        courseCollect = 2;
                        collect_tv.setText("取消收藏");
                    }

                    break;
                case 1002://评价
                    // Page 1 replaces the comments; later pages append to them.
                    if (page == 1) {
                        mList.clear();
                    }
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<List<NurseCourseDetails>>() {
                    }.getType();
                    List<NurseCourseDetails> commentList = (List<NurseCourseDetails>) NBSGsonInstrumentation.fromJson(gson2, resultString.getData(), type2);

                    mList.addAll(commentList);
                    // Notifies even when the lesson tab is shown; the new mList content shows once
                    // the comment tab binds it.
                    adapter.notifyDataSetChanged();
                    break;
                case 1020://观看、继续学习
                    // Broadcasts an empty event tagged SHIPINGTUICHUSHUAXIN to other subscribers.
                    EventBus.getDefault().post("", "SHIPINGTUICHUSHUAXIN");
                    break;
                case 1021://添加课程浏览量
                    // Lesson and comment loading starts here, after the view count is added. Both
                    // use their current page counters, which are 1 at start.
                    mPresenter.getCourseHour(course_id2, page2 + "", "20");
                    mPresenter.getCourseComment(course_id2, page + "", "20");
                    break;
                case 1015://收藏
                    ToastUtils.showMsg(resultString.getMsg());
                    // Course info is reloaded so is_collect, courseCollect and the button label
                    // follow the change.
                    showLoadding();
                    mPresenter.getCourseInfo(course_id2, SPUtils.get(NurseCourseDetailsActivity.this, "access_token", "").toString());
                    break;
                case 1003://课时
                    Gson gson3 = new Gson();
                    Type type3 = new TypeToken<List<NurseCourseDetails>>() {
                    }.getType();
                    List<NurseCourseDetails> catalogueList2 = (List<NurseCourseDetails>) NBSGsonInstrumentation.fromJson(gson3, resultString.getData(), type3);
                    // Page 1 with no lessons only clears the list. Page 1 with lessons selects the
                    // first one: its id and video go to course_id and pay_ph, the player and
                    // thumbnail are set up, the row is flagged, and the passed-in times is saved
                    // as that video's progress. Later pages are just appended.
                    if (page2 == 1 && catalogueList2.isEmpty()) {
                        catalogueList.clear();
                    } else if (page2 == 1) {
                        course_id = catalogueList2.get(0).getCourse_hour_id();
                        pay_ph = catalogueList2.get(0).getVideo_path();
                        videoplayer.setUp(pay_ph, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, catalogueList2.get(0).getHour_description());
                        videoplayer.titleTextView.setVisibility(View.GONE);

                        catalogueList2.get(0).setClieket(true);
                        RequestOptions options2 = new RequestOptions()
                                .placeholder(R.drawable.load_error);
                        Glide.with(mContent).load(catalogueList2.get(0).getImg_path()).apply(options2).into(videoplayer.thumbImageView);
                        catalogueList.clear();

                        /**
                         * 上次播放时长存储
                         */
                        JZUtils.saveProgress(NurseCourseDetailsActivity.this,pay_ph,times);
                        // Message 1 only makes the handler log times.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                    catalogueList.addAll(catalogueList2);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    /**
     * Handler for this activity's own messages; what 1 logs times, and other codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Log.e("time", times + "..");
                    break;
            }
        }
    };

    //图片自适应宽度
    private String getNewContent(String htmltext) {
        // Parses the HTML and sets width 100% and height auto on every img, so wide pictures scale
        // to the WebView. It returns the whole document as HTML, with Jsoup's html/head/body
        // wrapper added even when there is no img.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.e("DOC", doc.toString());
        return doc.toString();
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped, because the caller does not say whether a refresh or a
        // load-more ran.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Callbacks for shareUrl. Success, failure (with the error message) and cancel each show a
     * long toast; start does nothing.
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
            Toast.makeText(NurseCourseDetailsActivity.this,"分享成功",Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(NurseCourseDetailsActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(NurseCourseDetailsActivity.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK, so shareListener is called after the client
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The NBS call records the key event before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        // The NBS calls bracket each lifecycle super call to time it; the behaviour itself is that
        // of the base class.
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

    @Override
    public void onStart() {
        // Start and stop are reported to the NBS application state monitor before the super calls.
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
