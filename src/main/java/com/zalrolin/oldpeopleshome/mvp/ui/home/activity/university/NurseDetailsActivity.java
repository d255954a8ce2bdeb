/*
 * Shows one training session's details, loaded from the server by the id passed in the launching
 * Intent. It lets the user collect the session, enroll in it, dial its contact or navigate to its
 * address. initViews binds the views and asks the presenter for the details, and every server
 * reply comes back through Success with a request code, where the 1012 branch parses the payload
 * into nurseDetails and fills the screen. Replies 1013 and 1014 show the server message and
 * request the details again, which refreshes the collect icon and join button. Click handlers read
 * nurseDetails and the stored user_id and access_token, and the map launchers build app- or
 * web-specific navigation URIs from the same details.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseDetailsServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseDetails;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.lang.reflect.Type;

public class NurseDetailsActivity extends BaseActivity<NurseDetailsServiseContract.Presenter> implements NurseDetailsServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * The fields are package-private so the ViewInjector in the same package can assign them.
     * ButterKnife.inject in initViews fills them from the layout.
     */
    @InjectView(R.id.finish_img)
    ImageView finish_img;
    @InjectView(R.id.img_iv)
    ImageView img_iv;
    @InjectView(R.id.name_tv)
    TextView name_tv;
    @InjectView(R.id.call_phone_tv)
    TextView call_phone_tv;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    @InjectView(R.id.end_time_tv)
    TextView end_time_tv;
    @InjectView(R.id.address_tv)
    TextView address_tv;
    @InjectView(R.id.call_name_tv)
    TextView call_name_tv;
    @InjectView(R.id.phone_tv)
    TextView phone_tv;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.collect_img)
    ImageView collect_img;
    @InjectView(R.id.join_us_tv)
    TextView join_us_tv;

    /**
     * Alias of this, used wherever a Context or Activity is needed, such as Intents, Glide and
     * colour lookups.
     */
    private Activity mContent = this;
    /**
     * Read from the "Train_id" extra and sent unchanged with every info, enroll and collect
     * request. It is null when the extra is missing.
     */
    private String Train_id;
    /**
     * Null until a 1012 reply has been parsed, which is why the address and phone clicks check it
     * before use.
     */
    private NurseDetails nurseDetails;
    /**
     * Collect value sent to trainCollect as a string: 1 while the session is not collected and 2
     * once it is, updated from is_collect on each 1012 reply. For example, is_collect 0 sets type
     * 1, so a tap sends "1".
     */
    private int type=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the traced span covers the
        // base activity's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because injection looks the views up
        // in it.
        setContentView(R.layout.activity_nurse_details);
        ButterKnife.inject(this);
        Train_id = getIntent().getStringExtra("Train_id");

        // The new presenter is not kept in a local, so the next line relies on mPresenter having
        // been assigned through setPresenter by this point.
        new NurseDetailsPresenter(this);

        // The access token falls back to an empty string when none is stored. The details come
        // back through Success, where the 1012 branch parses them.
        mPresenter.trainInfo(Train_id, SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void setListener() {
        // These five views are the only ones whose ids onClick handles, and they must already be
        // injected when this runs.
        finish_img.setOnClickListener(this);
        call_phone_tv.setOnClickListener(this);
        collect_img.setOnClickListener(this);
        address_tv.setOnClickListener(this);
        join_us_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.address_tv:
                // Tapping the address before the details load does nothing. Otherwise the Gaode
                // map app is tried first, then the Baidu map app, then a browser page.
                if (nurseDetails == null) break;
                if (PackageManagerUtil.haveGaodeMap(mContent)) {
                    //调起高德地图
                    openGaodeMapToGuide();
                } else if (PackageManagerUtil.haveBaiduMap(mContent)) {
                    //调起百度地图
                    openBaiduMapToGuide();
                } else {
                    //调起浏览器到高德地图
                    openBrowserToGuide();
                }
                break;
            case R.id.finish_img:
                finish();
                break;
            case R.id.join_us_tv:
                // A user with no stored user_id is sent to phone login and no enroll request is
                // made.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                mPresenter.trainEnroll(Train_id,SPUtils.get(this, "access_token", "").toString());
                break;
            case R.id.collect_img:
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                // type reflects the last loaded is_collect. Two taps before the follow-up reload
                // completes therefore send the same value.
                mPresenter.trainCollect(Train_id,type+"",SPUtils.get(this, "access_token", "").toString());
                break;
            case R.id.call_phone_tv:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed. This reads the loaded details, so it does nothing until
                // the 1012 response has arrived.
                if (nurseDetails == null) break;
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + nurseDetails.getContact_mobile()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setPresenter(NurseDetailsServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String str, int RequestCode) {
        // Every reply is parsed as a ResultString envelope first, and errcode 200 means success.
        // For 1012 the payload is a JSON string inside data that Gson parses a second time.
        ResultString resultString = JSON.parseObject(str, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (RequestCode) {
                case 1012:
                    Gson gson = new Gson();
                    String data=resultString.getData();
                    Type bean= new TypeToken<NurseDetails>(){}.getType();
                    // The TypeToken supplies the NurseDetails type, and parsing goes through the
                    // tracing wrapper around Gson.
                    nurseDetails = (NurseDetails) NBSGsonInstrumentation.fromJson(gson, data, bean);

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.load_error);
                    // load_error is shown as the placeholder while the image loads.
                    Glide.with(mContent).load(nurseDetails.getTrain_img())
                            .apply(options)
                            .into(img_iv);

                    name_tv.setText(nurseDetails.getTrain_name());
                    time_tv.setText(nurseDetails.getStart_time());
                    end_time_tv.setText(nurseDetails.getEnd_time());
                    // The four address parts are joined with no separator. For example, province
                    // "P", city "C", county "K" and address "12 Road" show as "PCK12 Road".
                    address_tv.setText(nurseDetails.getProvince() +
                            nurseDetails.getCity() + nurseDetails.getCounty() +
                            nurseDetails.getAddress());

                    call_name_tv.setText(nurseDetails.getContact_person());
                    phone_tv.setText(nurseDetails.getContact_mobile());

                    // With a null base URL the page loads as about:blank, so relative links and
                    // images in the intro HTML cannot resolve.
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(nurseDetails.getTrain_intro()), "text/html", "UTF-8", null);

                    // is_collect 0 shows the empty icon and sets type 1. Any other value shows the
                    // filled icon and sets type 2.
                    if (nurseDetails.getIs_collect() == 0){
                        type=1;
                        collect_img.setImageResource(R.drawable.nav_icon_collection);
                    }else {
                        type=2;
                        collect_img.setImageResource(R.drawable.nav_icon_collectioned);
                    }
                    if (nurseDetails.getStatus() == 2){
                        join_us_tv.setEnabled(false);
                        join_us_tv.setText("活动已结束");
                        join_us_tv.setBackgroundColor(ContextCompat.getColor(mContent,R.color.bbbbb));
                    }else {
                        if (nurseDetails.getIs_enroll() == 0){
                            join_us_tv.setEnabled(true);
                            join_us_tv.setText("我要参加");
                            join_us_tv.setBackgroundColor(ContextCompat.getColor(mContent,R.color.yellow));
                        }else {
                            join_us_tv.setEnabled(false);
                            join_us_tv.setText("已参加");
                            join_us_tv.setBackgroundColor(ContextCompat.getColor(mContent,R.color.bbbbb));
                        }
                    }

                    break;
                // After this action the details are requested again, so the collect icon, type and
                // join button match the server's new state. 1014 does the same.
                case 1013:
                    ToastUtils.showMsg(resultString.getMsg());
                    mPresenter.trainInfo(Train_id, SPUtils.get(this, "access_token", "").toString());
                    break;
                case 1014:
                    ToastUtils.showMsg(resultString.getMsg());
                    mPresenter.trainInfo(Train_id, SPUtils.get(this, "access_token", "").toString());
                    break;
            }
        } else {
            // Errcode 303 opens OtherLoginActivity and finishes this screen. The message toast is
            // still shown for 303 and for every other non-200 code.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // Baidu's destination puts latitude before longitude, the reverse of the browser URI
        // below.
        intent.setData(
                Uri.parse("baidumap://map/direction?destination=name:"
                        + nurseDetails.getAddress() + "|latlng:"
                        + nurseDetails.getLatitude() + ","
                        + nurseDetails.getLongitude()
                        + "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    private void openGaodeMapToGuide() {
        // Gaode's navi scheme takes latitude and longitude as separate lat and lon parameters and
        // uses the street address only as the destination name.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(nurseDetails.getLatitude())
                .append("&lon=")
                .append(nurseDetails.getLongitude())
                .append("&dname=")
                .append(nurseDetails.getAddress())
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    private void openBrowserToGuide() {
        StringBuffer stringBuffer = new StringBuffer("http://uri.amap.com/navigation?");
        // The web URI orders the destination as longitude, latitude, name and declares Gaode
        // coordinates, so swapping the first two values would point to a different place.
        stringBuffer.append("to=")
                .append(nurseDetails.getLongitude())
                .append(",")
                .append(nurseDetails.getLatitude())
                .append(",")
                .append(nurseDetails.getAddress())
                .append("&mode=car")
                .append("&policy=1")
                .append("&src=mypage")
                .append("&coordinate=gaode")
                .append("&callnative=0");

        Uri uri = Uri.parse(stringBuffer.toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing and leaves handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override below wraps the super call in tracing hooks and otherwise keeps the
     * base behaviour.
     */
    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
