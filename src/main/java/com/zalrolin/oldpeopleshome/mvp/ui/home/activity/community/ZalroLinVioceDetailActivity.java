/*
 * Shows one article. The article comes from an ActivityVioceItem intent extra, and initViews asks
 * the presenter for the details, three recommended articles and the first page of comments. Every
 * reply returns through Success as a JSON envelope plus a numeric type that picks the handler:
 * 1026 fills the page, 1209 fills or extends the comments, 1207 sets the recommendations, 1205 and
 * 1206 flip the like and collect state, and 1208 reloads the comments after a post. onClick covers
 * sharing behind a storage permission, liking, collecting, posting a comment, navigation and
 * unfolding the web content. The web view's height is measured after each page load and capped at
 * one screen height until the user taps the expand bar.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityDetailsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ZalroLinVioceTagAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.CommentDateBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.RecommendedArticlesBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.CommentAdapter;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.RecommendedArticleAdapter;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 描述：文章详情页
 */
public class ZalroLinVioceDetailActivity extends BaseActivity<ActivityDetailsContract.Presenter> implements ActivityDetailsContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These view fields are package-private and are filled and cleared by the injector class in
     * the same package, so they stay null until ButterKnife.inject runs.
     */
    ConstraintLayout cl_comment;
    TextView title_tv;
    TextView tv_collect;
    TextView tv_like;
    REditText edit_comment;
    TextView detail_title_tv;
    TextView tv_num_syes;
    TextView tv_comment_title;
    ImageView img_zan;
    ImageView img_collect;
    SmartRefreshLayout smartrefresh;
    TextView time_tv;
    RecyclerView rv_label;
    RecyclerView rv_recommendedarticle;
    RecyclerView rv_comment;
    ConstraintLayout cl_expand;
    NestedScrollView scroll_view;
    TextView to_list_tv;
    WebView mWebView;
    ImageView right_iv;

    /**
     * 1-based page index for the comment list. Load-more increments it, and a successful post
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Full height of the web view as measured after the page loaded. The expand bar restores it
     * after the view was capped at one screen height.
     */
    private int richHeight;

    private RecommendedArticleAdapter recommendedArticleAdapter;
    private CommentAdapter commentAdapter;
    private ActivityDetailsBean activityDetailsBean;
    private IWXAPI api;
    private ZalroLinVioceTagAdapter zalroLinVioceTagAdapter;
    /**
     * Required intent extra. initViews reads its activity id without a null check.
     */
    ActivityVioceItem mActivityVioceItem;

    /**
     * Two separate empty-state views, one for each adapter, because a single view can have only
     * one parent.
     */
    private View mEmptyView;
    private View mEmptyView1;

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, since every required lookup fails if
        // its id is not in the current layout.
        setContentView(R.layout.activity_sheng_quan_vioce_detail);
        ButterKnife.inject(this);
        // The new instance is not stored here. mPresenter is read a few lines below, and
        // setPresenter is what assigns it.
        new ActivityDetailsPresenter(ZalroLinVioceDetailActivity.this);
        api = WXAPIFactory.createWXAPI(ZalroLinVioceDetailActivity.this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        title_tv.setText("详情");

        WebSettings tWebSettings = mWebView.getSettings();
        // Keeps article text at 100% zoom whatever the system font scale is.
        tWebSettings.setTextZoom(100);

        mActivityVioceItem = (ActivityVioceItem) getIntent().getSerializableExtra("ActivityVioceItem");

        init_adapter();

        // Both branches request the details. With isHome false, the title and time are filled at
        // once from the extra. With isHome true, they wait for the 1026 reply, which also shows
        // to_list_tv.
        if (getIntent().getBooleanExtra("isHome",false)){
            showLoadding();
            mPresenter.get_activity_info("" + mActivityVioceItem.getActivity_id(), SPUtils.get(ZalroLinVioceDetailActivity.this, "access_token", "").toString());
        }else {
            detail_title_tv.setText(mActivityVioceItem.getActivity_name());
            // created_time is in seconds, so it is multiplied by 1000 to give the milliseconds
            // that format expects, e.g. 1500000000 becomes 1500000000000.
            time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(mActivityVioceItem.getCreated_time() * 1000L));

            showLoadding();
            mPresenter.get_activity_info("" + mActivityVioceItem.getActivity_id(), SPUtils.get(ZalroLinVioceDetailActivity.this, "access_token", "").toString());
        }


        // Asks for page "1" with a size of "3"; the reply arrives as type 1207.
        mPresenter.recommended_articles("" + mActivityVioceItem.getActivity_id(), "1", "3");
        get_comment_list();

        mWebView.setWebChromeClient(new WebChromeClient() {
            // The loading indicator stays up until progress reaches 100. Any earlier value shows
            // it again.
            public void onProgressChanged(WebView view, int newProgress) {

                if (newProgress == 100) {
                    hiddenLoadding();
                } else {
                    showLoadding();
                }
            }
        });
        NBSWebLoadInstrument.setWebViewClient(mWebView, new com.networkbench.agent.impl.instrumentation.NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The 500 ms delay gives the web view time to lay out the loaded content before
                // its height is read.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        //页面渲染后测量高度，超过一屏时先折叠并显示展开按钮
                        richHeight = view.getHeight();
                        // For example, with a screen height of 1920 and a page height of 3000, the
                        // view is set to 1920 and the expand bar appears; tapping it sets 3000. A
                        // 1500 page is set to 1500 and the bar stays hidden.
                        if (richHeight > ScreenUtils.getScreenHeight()) {
                            setRichHeight(ScreenUtils.getScreenHeight());
                            cl_expand.setVisibility(View.VISIBLE);
                        } else {
                            setRichHeight(richHeight);
                        }
                    }
                }, 500);

            }
        });
    }

    /**
     * Requests the current page with 10 comments per page; the reply arrives as type 1209.
     */
    private void get_comment_list() {
        mPresenter.comment_list("" + mActivityVioceItem.getActivity_id(), "" + page, "10");
    }

    private void init_adapter() {
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) rv_recommendedarticle.getParent(), false);
        mEmptyView1 = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) rv_comment.getParent(), false);

        // Pull-to-refresh is off, so this layout only drives loading more comments.
        smartrefresh.setEnableRefresh(false);
        RefreshUtils.initList(ZalroLinVioceDetailActivity.this, rv_recommendedarticle, LinearLayoutManager.VERTICAL, 14, R.color.white);
        RefreshUtils.initList(ZalroLinVioceDetailActivity.this, rv_comment, LinearLayoutManager.VERTICAL, 20, R.color.white);
        RefreshUtils.initList(ZalroLinVioceDetailActivity.this, rv_label, LinearLayoutManager.HORIZONTAL, 10, R.color.white);

        recommendedArticleAdapter = new RecommendedArticleAdapter();
        commentAdapter = new CommentAdapter();
        zalroLinVioceTagAdapter = new ZalroLinVioceTagAdapter();

        recommendedArticleAdapter.setEmptyView(mEmptyView);
        commentAdapter.setEmptyView(mEmptyView1);

        rv_recommendedarticle.setAdapter(recommendedArticleAdapter);
        rv_comment.setAdapter(commentAdapter);
        rv_label.setAdapter(zalroLinVioceTagAdapter);

        // The page increases before the request, and the 1209 handler appends the result because
        // page is no longer 1.
        smartrefresh.setOnLoadmoreListener(refreshLayout -> {
            page++;
            get_comment_list();
        });

        // Copies four fields of the tapped recommendation into a new item and opens another
        // instance of this screen. The isHome flag is passed on. Integer.parseInt throws if the
        // recommendation's id is not numeric.
        recommendedArticleAdapter.setOnItemClickListener((adapter, view, position) -> {

            RecommendedArticlesBean item = (RecommendedArticlesBean) adapter.getItem(position);

            ActivityVioceItem activityVioceItem = new ActivityVioceItem();
            activityVioceItem.setActivity_name(item.getActivity_name());
            activityVioceItem.setCreated_time(item.getCreated_time());
            activityVioceItem.setActivity_introduce(item.getActivity_introduce());
            activityVioceItem.setActivity_id(Integer.parseInt(item.getActivity_id()));

            startActivity(new Intent(this, ZalroLinVioceDetailActivity.class)
                    .putExtra("ActivityVioceItem", activityVioceItem)
                    .putExtra("isHome",getIntent().getBooleanExtra("isHome",false)));
        });
    }

    /**
     * 设置富文本高度
     */

    private void setRichHeight(int height) {
        // Width matches the parent and only the height changes. These LinearLayout params assume
        // the web view sits in a LinearLayout.
        LinearLayout.LayoutParams _Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mWebView.setLayoutParams(_Params);
    }


    /**
     * Recreated on each call to showSheareDialog. The buttons' listeners dismiss whichever
     * instance is current.
     */
    private AlertDialog sheareDialog;

    @Override
    protected void onClick(int res) {

    }

    @Override
    public void onClick(View v) {
        // Every path has to reach onClickEventExit. That is why the early returns in the
        // post_comment case call it themselves.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.right_iv:
            case R.id.right_tv:
            case R.id.cl_share:
                // The three share entry points all show the dialog only once write-storage
                // permission is granted. A refusal gives a toast instead.
                new RxPermissions(ZalroLinVioceDetailActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    showSheareDialog();
                                }else {
                                    ToastUtils.showMsg("未开启权限");
                                }
                            }
                        });

                break;
            case R.id.to_list_tv:
                // The isHealth extra chooses which list screen to open, with activity type "10" or
                // "8".
                if (getIntent().getBooleanExtra("isHealth",false)){
                    startActivity(new Intent(ZalroLinVioceDetailActivity.this,HealthLifeActivity.class)
                            .putExtra("activity_type_id", "10"));
                } else {
                    startActivity(new Intent(ZalroLinVioceDetailActivity.this, ZalroLinVoiceActivity.class)
                            .putExtra("activity_type_id", "8"));
                }
                break;
            case R.id.cl_collect:
                //收藏/取消收藏
                mPresenter.ativity_collection("" + mActivityVioceItem.getActivity_id());

                break;
            case R.id.cl_zan:
                //点赞/取消点赞
                mPresenter.ativity_likes("" + mActivityVioceItem.getActivity_id());
                break;
            case R.id.post_comment:
                // An empty stored user_id means nobody is logged in, so the login screen opens
                // instead of posting.
                if (TextUtils.isEmpty(SPUtils.get(ZalroLinVioceDetailActivity.this, "user_id", "").toString())) {
                    startActivity(new Intent(ZalroLinVioceDetailActivity.this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Posting needs the id from the loaded details, so taps are ignored until the 1026
                // reply has arrived.
                if (activityDetailsBean == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                KeyboardUtils.hideSoftInput(ZalroLinVioceDetailActivity.this);
                // The trimmed text is sent. The 1208 reply clears the box and reloads the
                // comments.
                mPresenter.ativity_comment(activityDetailsBean.getActivity_id(), edit_comment.getText().toString().trim());

                break;
            case R.id.left_iv:
                finish();
                break;
            case R.id.cl_expand:
                // Restores the full measured height, so the bar cannot be shown again until the
                // next page load collapses the view.
                setRichHeight(richHeight);
                cl_expand.setVisibility(View.GONE);

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 分享对话框
     */
    private void showSheareDialog() {
        // The dialog is shown before its window is changed. Content set on the window afterwards
        // is then not replaced by the AlertDialog's own layout.
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置布局
        View shareView = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值

        // A factor of 1.0 makes the dialog exactly as wide as the screen.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p);
        window.setContentView(shareView);
        //控件初始化
        shareView.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {//微信好友
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Shares only if the check passes. The dialog closes either way, as it does for
                // each target.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(ZalroLinVioceDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareView.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {//微信朋友圈
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(ZalroLinVioceDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        shareView.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {//QQ好友
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // QQ is checked with the share SDK's own install test, not the WeChat API.
                if (UMShareAPI.get(ZalroLinVioceDetailActivity.this).isInstall(ZalroLinVioceDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(ZalroLinVioceDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The Qzone target in the shared dialog layout is hidden on this screen.
        shareView.findViewById(R.id.qqZone_tv).setVisibility(View.GONE);
        shareView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void shareUrl(SHARE_MEDIA share_media) {
        // The shared link carries the activity id. Title and description come from the current
        // item and a fixed sentence.
        String url = "http://shop.example/h5/newsInfo?activity_id=" + mActivityVioceItem.getActivity_id();
        UMWeb web = new UMWeb(url);

        web.setTitle(mActivityVioceItem.getActivity_name());
        web.setThumb(new UMImage(ZalroLinVioceDetailActivity.this, R.drawable.shengquanlogo));
        web.setDescription("我发现了一篇不错的文章，快来看看吧");

        // The outcome is reported to shareListener. onActivityResult passes results from the
        // client app to UMShareAPI so this callback can fire.
        new ShareAction(ZalroLinVioceDetailActivity.this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(ZalroLinVioceDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(ZalroLinVioceDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(ZalroLinVioceDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };


    /**
     * 微信客户端是否安装并支持API；SDK判断不通过时再从已安装应用中查找微信
     *
     * @return
     */
    private boolean isWXAppInstalledAndSupported() {
        // The SDK path needs WeChat to be installed and to report an API level at or above this
        // fixed threshold.
        boolean isOk = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
        if (isOk) {
            return isOk;
        }

        // 遍历已安装应用查找微信包名
        PackageManager manager = getPackageManager();
        // Fallback: scans every installed package for the WeChat package name, ignoring case. A
        // match returns true even when the SDK check failed.
        List<PackageInfo> list = manager.getInstalledPackages(0);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PackageInfo info = list.get(i);
                if (info.packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void setPresenter(ActivityDetailsContract.Presenter presenter) {
        // This is where mPresenter is set; every request method in this screen goes through it.
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Errcode 200 dispatches on type. Errcode 201 is only acted on for type 1027, which
        // toasts, sets result 400 and finishes. Any other code shows its msg, and 303 also opens
        // the login screen and finishes.
        ResultString resultStr = JSON.parseObject(result, ResultString.class);
        if (resultStr.getErrcode() == 200) {
            switch (type) {
                case 1026:
                    KLog.e("resultStr " + resultStr);

                    Gson gson = new Gson();
                    String object = resultStr.getData();
                    Type jsonType = new TypeToken<ActivityDetailsBean>() {
                    }.getType();
                    // The envelope's data string holds the details JSON, which Gson parses through
                    // the instrumentation wrapper.
                    activityDetailsBean = (ActivityDetailsBean) NBSGsonInstrumentation.fromJson(gson, object, jsonType);

                    detail_title_tv.setText(activityDetailsBean.getActivity_name());
                    time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(activityDetailsBean.getCreated_time() * 1000L));
                    // The body HTML is wrapped by SystemManager.getHtmlData and loaded with a null
                    // base URL. This load triggers the height measurement in onPageFinished.
                    mWebView.loadDataWithBaseURL(null, SystemManager.getHtmlData(activityDetailsBean.getActivity_introduce()), "text/html", "UTF-8", null);

                    if (getIntent().getBooleanExtra("isHome",false)){
                        to_list_tv.setVisibility(View.VISIBLE);
                    }

                    tv_num_syes.setText(activityDetailsBean.getViews() + "");
                    // A like_it value of 1 means liked; any other value is shown as not liked.
                    is_like(activityDetailsBean.getLike_it() == 1);
                    is_collect(activityDetailsBean.getWhether_to_collect() == 1);

                    zalroLinVioceTagAdapter.setNewData(activityDetailsBean.getLabel_name());

                    mPresenter.saveFootPrint(SPUtils.get(ZalroLinVioceDetailActivity.this, "access_token", "").toString(), "1", activityDetailsBean.getActivity_name(),
                            "", activityDetailsBean.getActivity_name(), "", "", "", "");
                    break;
                case 1205:
                    if (activityDetailsBean == null) return;
                    // Flips the local flag to mirror the server toggle: 1 becomes 0 and any other
                    // value becomes 1. Returning early when nothing is loaded also skips closing
                    // the refresh layout.
                    activityDetailsBean.setLike_it(activityDetailsBean.getLike_it() == 1 ? 0 : 1);
                    is_like(activityDetailsBean.getLike_it() == 1);

                    break;
                case 1206:
                    if (activityDetailsBean == null) return;

                    activityDetailsBean.setWhether_to_collect(activityDetailsBean.getWhether_to_collect() == 1 ? 0 : 1);

                    is_collect(activityDetailsBean.getWhether_to_collect() == 1);

                    // Posts an empty payload under the FavoritesRefresh tag, so subscribers to
                    // that tag can reload.
                    EventBus.getDefault().post("", "FavoritesRefresh");
                    break;
                case 1208:
                    edit_comment.setText("");
                    ToastUtils.showMsg("评论成功");
                    // Scrolls to the sum of both views' tops, which brings the comment header into
                    // view above the new comment.
                    scroll_view.scrollTo(0, tv_comment_title.getTop() + cl_comment.getTop());

                    // Resetting to page 1 makes the 1209 reply replace the list rather than append
                    // to it.
                    page = 1;
                    get_comment_list();

                    break;
                case 1209:
                    Gson gsonComment = new Gson();
                    String objectComment = resultStr.getData();
                    Type jsonTypeComment = new TypeToken<CommentDateBean>() {
                    }.getType();
                    CommentDateBean mCommentDateBean = (CommentDateBean) NBSGsonInstrumentation.fromJson(gsonComment, objectComment, jsonTypeComment);
                    // The header shows the server's total count, not the number loaded so far.
                    tv_comment_title.setText("评论(" + mCommentDateBean.getTotal() + ")");
                    // Page 1 replaces the adapter's data, and later pages are appended to it.
                    if (page == 1) {
                        commentAdapter.setNewData(mCommentDateBean.getList());
                    } else {
                        commentAdapter.addData(mCommentDateBean.getList());
                    }
                    break;

                case 1207:
                    Gson gsonRecommendedArticles = new Gson();
                    String objectRecommendedArticles = resultStr.getData();
                    Type jsonTypeRecommendedArticles = new TypeToken<List<RecommendedArticlesBean>>() {
                    }.getType();
                    List<RecommendedArticlesBean> recommendedArticlesBeans = (List<RecommendedArticlesBean>) NBSGsonInstrumentation.fromJson(gsonRecommendedArticles, objectRecommendedArticles, jsonTypeRecommendedArticles);
                    recommendedArticleAdapter.setNewData(recommendedArticlesBeans);
                    break;
            }
        } else if (resultStr.getErrcode() == 201) {
            if (type == 1027) {
                ToastUtils.showMsg("报名成功");
                setResult(400);
                finish();
            }
        } else {
            ToastUtils.showMsg(resultStr.getMsg());
            if (resultStr.getErrcode() == 303) {
                startActivity(new Intent(ZalroLinVioceDetailActivity.this, PhoneLoginActivity.class));
                finish();
            }
        }

        close_SmartRefreshLayout(smartrefresh);
    }

    /**
     * Sets the like label, colour and icon from the boolean. 1205 replies and the initial 1026
     * load both use it.
     */
    private void is_like(boolean b) {

        if (b) {
            //已赞
            tv_like.setText("已赞");
            tv_like.setTextColor(getResources().getColor(R.color.color_ffc563));
            GlideUtils.loadGlideImage(this, R.mipmap.dianzan_vioce_detail_yes, img_zan);
        } else {
            //点赞
            tv_like.setText("点赞");
            tv_like.setTextColor(getResources().getColor(R.color._000000));
            GlideUtils.loadGlideImage(this, R.mipmap.dianzan_vioce_detail, img_zan);
        }
    }

    /**
     * Works the same way as is_like, for the collect label, colour and icon.
     */
    private void is_collect(boolean b) {

        if (b) {
            //已收藏
            tv_collect.setText("已收藏");
            tv_collect.setTextColor(getResources().getColor(R.color.color_ffc563));
            GlideUtils.loadGlideImage(this, R.mipmap.service_collect_icon_yes, img_collect);

        } else {
            //收藏
            tv_collect.setText("收藏");
            tv_collect.setTextColor(getResources().getColor(R.color._000000));
            GlideUtils.loadGlideImage(this, R.mipmap.service_collect_icon, img_collect);
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Called by the presenter to hide the loading indicator that showLoadding displayed.
        hiddenLoadding();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive results returning from the external client.
        UMShareAPI.get(ZalroLinVioceDetailActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("ZalroLinVioceDetailActivity");            //统计页面
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view together with the activity.
        mWebView.onPause();
        MobclickAgent.onPageEnd("ZalroLinVioceDetailActivity");            //统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
