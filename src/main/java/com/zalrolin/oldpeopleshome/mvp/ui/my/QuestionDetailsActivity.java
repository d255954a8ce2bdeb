/*
 * Displays HTML content passed in by the launching intent inside a WebView, under a title bar
 * whose colours depend on a boolean extra. All setup happens in onCreate: the layout, the views
 * found by id, the title styling, the page load and the back-button listener. The other lifecycle
 * overrides only place tracing hooks around their super calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.utils.SystemManager;

public class QuestionDetailsActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    WebView webView;
    /**
     * Both values come from intent extras in onCreate; title is stored, but the bar shows a fixed
     * string.
     */
    private String content, title;
    TextView title_tv;
    RelativeLayout title_content_rl;
    ImageView title_back_iv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_details);
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        title_content_rl = (RelativeLayout) findViewById(R.id.title_content_rl);
        title_back_iv = (ImageView) findViewById(R.id.title_back_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        webView = (WebView) findViewById(R.id.webView);
        // Pinning text zoom at 100 percent overrides any scaling from the device font setting, so
        // the HTML keeps its own text sizes.
        webView.getSettings().setTextZoom(100);
        // When the extra is true, the bar is blue with a white back icon and white title. When the
        // extra is absent or false, it uses a white bar with the plain back icon and the titleFont
        // colour.
        if (getIntent().getBooleanExtra("isUniversty", false)) {
            title_back_iv.setImageResource(R.drawable.icon_back_white);
            title_content_rl.setBackgroundColor(getResources().getColor(R.color.title_blue));
            title_tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            title_back_iv.setImageResource(R.drawable.icon_back);
            title_content_rl.setBackgroundColor(getResources().getColor(R.color.white));
            title_tv.setTextColor(getResources().getColor(R.color.titleFont));
        }
        title_tv.setText("详情");
        // The raw content passes through SystemManager.getHtmlData first. The result is loaded as
        // UTF-8 HTML with no base URL, so relative links in it have no page to resolve against.
        String transformed = SystemManager.getHtmlData(content);
        webView.loadDataWithBaseURL(null, transformed, "text/html", "UTF-8", null);
        title_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The qualified this is needed because a plain this inside the listener refers to
                // the anonymous OnClickListener.
                QuestionDetailsActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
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
