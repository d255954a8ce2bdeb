/*
 * Shows one banner item: the title, a publish time and HTML content, all taken from intent extras
 * in initViews. The title goes into both the toolbar and the heading. The time extra is read as
 * seconds and formatted as a date string. The Url extra is passed through Utils.getNewContent, and
 * the string returned is rendered in the WebView. Clicks arrive through the injected listener and
 * are wrapped in NBS instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

//轮播图的banner响应页面
public class UniversityBannerHtmlCodeActivity extends BaseActivity {


    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.title_name_tv)
    TextView title_name_tv;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    @InjectView(R.id.webView)
    WebView webView;


    /**
     * These three values are read once from the launching intent and used only during initViews.
     */
    private String Url;
    private String Title;
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing starts before super.onCreate, and the create end is marked after it returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_banner_html_code);
        // Must follow setContentView so that the injector can find the four required views.
        ButterKnife.inject(this);
        Url = getIntent().getStringExtra("Url");
        Title = getIntent().getStringExtra("Title");
        // A missing time extra gives 0.
        time = getIntent().getLongExtra("time", 0l);
        title_tv.setText(Title);
        title_name_tv.setText(Title);
        // The value is converted from seconds to milliseconds. For example, 1500000000 becomes
        // 1500000000000, and because time is a long the product does not overflow.
        Date date = new Date(time * 1000);   //时间戳为10位需*1000，时间戳为13位的话不需乘1000
        // SimpleDateFormat uses the device's default locale and time zone, so the same timestamp
        // can display differently on different devices.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sd = format.format(date);
        time_tv.setText(sd);
        WebSettings settings = webView.getSettings();
        // JavaScript and file access are on and the zoom controls are hidden, so the page can run
        // scripts but cannot be pinch-zoomed through the built-in controls.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // The string from Utils.getNewContent is loaded as inline UTF-8 HTML with no base URL,
        // rather than being navigated to as an address.
        webView.loadDataWithBaseURL(null, Utils.getNewContent(Url), "text/html", "UTF-8", null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        // Every click is wrapped in instrumentation, and a title_back_tv id finishes the activity.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_tv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is recorded, and the base result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides only wrap their super calls in NBS hooks.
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

    @Override
    public void setPresenter(Object presenter) {

    }
}
