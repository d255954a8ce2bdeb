/*
 * Shows one room type: the RoomItem from the launching intent gives the name and size at once,
 * then the presenter is asked for the room's detail, and Success fills in the price, facility
 * grid, image banner and HTML introduction. initViews drives the setup, initData sends the
 * request, and the reply comes back through Success tagged with request type 113. roomImgs, imgs
 * and curImageUrl are shared by Success, the banner's page listener and its click handler, so the
 * banner starts only after they are set. Lifecycle methods pass through NBS instrumentation and
 * forward resume and pause to the WebView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldHomeDetailAncillaryFacilityAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SupportItem;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.MyGridView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RoomDetailActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {
    public NBSTraceUnit _nbs_trace;
    Banner mBanner;
    TextView title_tv;
    TextView room_title_tv;
    TextView room_size_tv;
    TextView room_price_tv;
    MyGridView room_ancillaryFacility_gv;
    WebView webView;
    TextView count_imgs_tv;

    /**
     * Holds the image URLs split on commas from the detail reply; the page listener indexes into
     * it, so it must stay in step with the list given to the banner.
     */
    private String[] roomImgs;
    /**
     * Holds the URL of the image on screen, which is handed to ImageZoom on a banner tap; Success
     * sets it to the first image and each page change updates it.
     */
    private String curImageUrl;
    private List<String> imgs;


    RoomDetail roomDetail;
    RoomItem roomItem;
    List<SupportItem> facilitys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, and inject must run before any view
        // field below is used.
        setContentView(R.layout.activity_room_detail);
        ButterKnife.inject(this);
        // mPresenter is stored through setPresenter and read by initData, so a presenter has to
        // exist before initData runs at the end of this method.
        new RoomsDetailPresenter(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //可用JS
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false); //不显示内置缩放控件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The launching intent must carry a serialized RoomItem under "RoomItem", because it is
        // dereferenced just below with no null check.
        roomItem = (RoomItem) getIntent().getSerializableExtra("RoomItem");

        title_tv.setText("房间详情");
        room_title_tv.setText(roomItem.getType_name());
        // Spans 1..2 cover only the "2", shrinking it to half size and raising it, so a room size
        // of "30" reads as 30m with a superscript 2.
        SpannableString ss = new SpannableString("m2");
        ss.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder sbr = new SpannableStringBuilder(roomItem.getRoom_size());
        sbr.append(ss);
        room_size_tv.setText(sbr);
        // mutate gives this view its own copy of the background drawable before the alpha of 75
        // out of 255 is applied, so other users of that drawable keep their opacity.
        count_imgs_tv.getBackground().mutate().setAlpha(75);

        initData();
    }

    private void initBanner(final List<String> images) {
        //Banner 轮播图
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the zoom view at the current image, with the whole URL list for paging.
                ImageZoom.show(RoomDetailActivity.this, curImageUrl, imgs);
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
                // The position is reduced modulo the image count before indexing: with 3 images,
                // position 4 gives index 1, so the counter reads "2/3" and curImageUrl becomes the
                // second URL.
                int index = position % images.size();
                curImageUrl = roomImgs[index];
                count_imgs_tv.setText((index+1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // The type id from the intent's RoomItem selects the detail, and the answer comes back
        // through Success.
        mPresenter.roomDetails(roomItem.getType_id());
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
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void Success(String resultStr, int requesType) {
        // Replies whose errcode is not 200 are ignored, and only request type 113 is handled; any
        // other type leaves the screen as it is.
        ResultString resultString = JSON.parseObject(resultStr, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (requesType) {
                case 113:
                    roomDetail = JSON.parseObject(resultString.getData(), RoomDetail.class);
                    room_ancillaryFacility_gv.setAdapter(new OldHomeDetailAncillaryFacilityAdapter(this, roomDetail.getSupport_info()));
                    room_price_tv.setText("¥" + roomDetail.getRoom_price());
                    // With an empty or missing room_img, the banner is not filled in; the web
                    // introduction still is.
                    if (!TextUtils.isEmpty(roomDetail.getRoom_img())) {
                        roomImgs = roomDetail.getRoom_img().split(",");
                        // A string of nothing but commas, such as ",,", splits to an empty array,
                        // and this check keeps the banner from starting with no images;
                        // "a.jpg,b.jpg" gives two URLs and a counter of "1/2".
                        if (roomImgs.length > 0) {
                            curImageUrl = roomImgs[0];
                            imgs = new ArrayList<>();
                            for (int i=0; i<roomImgs.length; i++) {
                                imgs.add(roomImgs[i]);
                            }
                            count_imgs_tv.setText("1/" + roomImgs.length);
                            initBanner(imgs);
                        }
                    }

                    // The CSS stretches images to the WebView width and caps videos at it, both
                    // with automatic height, and sets the body's margins, grey text and word
                    // breaking; the introduction goes between the body tags exactly as received.
                    StringBuffer sb = new StringBuffer();
                    sb.append("<html><head>");
                    sb.append("<style type=\"text/css\"> img {" +
                            "margin-left:" + 0 + "px;" +
                            "max-width:" + "100%!important;" + "width:" + "100%!important;" + "height:auto;" + "}" +
                            "video {margin-left:0px;max-width:100%!important;height:auto;}" +
                            "body {margin-left:0px;margin-top:0px;margin-right:10px;color:#666666;font-size:14px;word-break:break-all;}" +
                            "</style> ");
                    sb.append("</head>");
                    sb.append("<body>");
                    sb.append(roomDetail.getRoom_introduce());
                    sb.append("</body >");
                    sb.append("</html>");

                    // The built page is loaded directly as UTF-8 HTML text rather than fetched
                    // from a URL.
                    webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                    break;
            }

        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Resuming the WebView here and pausing it in onPause keeps its page processing in step
        // with the screen being visible.
        webView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any page load still running is stopped once the activity is destroyed.
        webView.stopLoading();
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
