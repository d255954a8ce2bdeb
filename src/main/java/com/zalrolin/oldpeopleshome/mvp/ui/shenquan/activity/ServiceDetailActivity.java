/*
 * Shows the details of one service. It reads a ServiseItem from the launching intent, asks the
 * presenter for that service's id and fills its views when the presenter calls back Success.
 * Success keeps the parsed detail in mServiseDetail, and the map and comment-list clicks read that
 * field later. Image URLs from the detail feed a banner whose page changes update an "n/total"
 * counter and the URL that a tap opens in a zoom view. Lifecycle overrides wrap the base calls
 * with NBS trace hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RatingBar;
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
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ServiceCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsCentreGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity<PensionServiseContract.Presenter> implements PensionServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * Views are assigned by ServiceDetailActivity$$ViewInjector.inject. They are package-private
     * so that class can reach them.
     */
    TextView title_tv;
    Banner mBanner;
    TextView sever_name_tv;
    RatingBar appraise_ratingbar;
    TextView sever_money_tv;
    TextView unit_tv;
    TextView hospice_address_tv;
    TextView sever_time_tv;
    TextView comment_grade_tv;
    TextView comment_lables_tv;
    WebView webView;
    TextView count_imgs_tv;
    /**
     * imsg is the comma-split array and imgs is a copy of it in the same order, handed to the
     * banner; both stay null until a detail with images arrives.
     */
    private List<String> imgs ;
    /**
     * Assigned only in onPageSelected, so it holds the URL of the page most recently selected in
     * the banner.
     */
    private String curImageUrl;
    private String[] imsg;
    MyListView mlistview;
    ServiseItem serviseItem;
    /**
     * Null until a successful tab-218 reply parses. The address click checks for this before use.
     */
    private ServiseDetail mServiseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up the views, and the
        // views must exist before the title, background and WebView settings below touch them.
        setContentView(R.layout.activity_service_detail);
        ButterKnife.inject(this);
        // The new presenter is not stored here. In this class mPresenter is assigned only in
        // setPresenter, and initData uses it.
        new PensionSercisePresenter(this);
        serviseItem = (ServiseItem) getIntent().getSerializableExtra("ServiseItem");
        title_tv.setText("服务详情");
        // mutate gives this view's background its own drawable state, so an alpha of 75 out of 255
        // dims this counter without changing other views that share the drawable.
        count_imgs_tv.getBackground().mutate().setAlpha(75);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        initData();
    }
    /**
     * Without a network connection it only shows a toast and sends no request. The empty final
     * argument is passed unchanged to getOneSever.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this))
        {
            // SPUtils returns the default "" when no user_id is saved. In that case an empty user
            // id is sent; otherwise the saved id is sent.
            if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getOneSever(this, "", serviseItem.getSever_id(),"");
            } else {
                mPresenter.getOneSever(this, SPUtils.get(this, "user_id", "").toString(), serviseItem.getSever_id(),"");
            }
        }else
        {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId())
        {
            case R.id.back:
                finish();
                break;
                case R.id.address_iv:
                // Taps before the detail has loaded do nothing. After that, the map screen gets
                // longitude, latitude, address and isServise=true.
                if (mServiseDetail != null) {
                    startActivity(new Intent(this,OldHomeBaiDuMapActivity.class).putExtra("longitude",mServiseDetail.getLongitude()).putExtra("latitude",mServiseDetail.getLatitude()).putExtra("address",mServiseDetail.getSever_address()).putExtra("isServise",true));
                }
                break;
            case R.id.comment_count_tv:
                // Passes the whole ServiseDetail object as an extra, so the comment list can work
                // from the same detail this screen loaded.
                startActivity(new Intent(this,OldCommentListActivity.class).putExtra("isServiseComment",true).putExtra("ServiseDetail",mServiseDetail));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String Data,int Tab) {
        // The reply is parsed into ResultString first. Only errcode 200 leads to a tab switch; any
        // other code shows the server message.
        final ResultString resultString = JSON.parseObject(Data, ResultString.class);
        if(resultString.getErrcode() == 200)
        {
            switch (Tab)
            {
                // 218 is the only tab handled. Replies for other tabs are parsed and then ignored.
                case 218:
                    mServiseDetail = JSON.parseObject(resultString.getData(), ServiseDetail.class);
                    if(mServiseDetail != null)
                    {
                        sever_name_tv.setText(mServiseDetail.getSever_name());
                        sever_money_tv.setText(mServiseDetail.getSever_money());
                        // The unit is shown after the price with a leading slash; for example,
                        // unit "hour" displays as "/hour".
                        unit_tv.setText("/"+mServiseDetail.getUnit());
                        hospice_address_tv.setText("地址:"+mServiseDetail.getHospice_address());
                        if(TextUtils.isEmpty(mServiseDetail.getSever_time()))
                        {
                            sever_time_tv.setText("服务时间:");
                        }else
                        {
                            sever_time_tv.setText("服务时间:"+mServiseDetail.getSever_time());
                        }
                        comment_grade_tv.setText(mServiseDetail.getSever_grade());
                        // The grade is halved to set the stars; for example, a grade of "8" gives
                        // a rating of 4.0.
                        appraise_ratingbar.setRating(Float.parseFloat(mServiseDetail.getSever_grade())/2);
                        comment_lables_tv.setText(mServiseDetail.getGrade_label());
                        // The service info goes through SystemManager.updateWebViewContent and is
                        // loaded as UTF-8 HTML with no base URL.
                        String result = SystemManager.updateWebViewContent(this,mServiseDetail.getSever_info(), false, true);
                        webView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                        // If the image field is empty, the banner and counter are left untouched.
                        // Otherwise, for example, "a.jpg,b.jpg,c.jpg" splits into 3 URLs, the
                        // counter reads "1/3" and the banner starts with that list.
                        if(!TextUtils.isEmpty(mServiseDetail.getSever_img()))
                        {
                            imsg=  mServiseDetail.getSever_img().split(",");
                            imgs = new ArrayList<>();
                            for(int i = 0;i<imsg.length;i++)
                            {
                                imgs.add(imsg[i]);
                            }
                            count_imgs_tv.setText("1/"+imsg.length);
                            initBanner(imgs);
                        }

                        mlistview.setAdapter(new ServiceCommentListAdapter(this,mServiseDetail.getEvaluate()));
                    }
                    break;
            }
        }else
        {
            // Code 303 opens OtherLoginActivity and closes this screen. The message toast is still
            // shown afterward, as it is for every non-200 code.
            if (resultString.getErrcode() == 303)
            {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }
    /**
     * Configures the banner with the given URLs, starts it and then attaches the page listener. A
     * tap opens ImageZoom with the URL last recorded by onPageSelected and the full list.
     */
    private void initBanner(final List<String> imgs)
    {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new XutilsCentreGlideImageLoader());
        mBanner.setImages(imgs);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImageZoom.show(ServiceDetailActivity.this, curImageUrl , imgs);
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
                // 设置当变换页数时，变更表头文字
                // Folds the reported page position into 0..size-1 before building the counter. For
                // example, with 3 images, position 4 becomes 1 and the text reads "2/3".
                i %= imgs.size();
                // Indexing imsg with the folded position matches the banner list, because imgs was
                // copied from imsg in order.
                curImageUrl = imsg[i];
                count_imgs_tv.setText(i + 1 + "/" + imgs.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only records the key press, then returns whatever the base class decides.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Like onResume and onStart, this brackets the base lifecycle call with begin and end
        // trace hooks.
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
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before the base call, and no end hook follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
