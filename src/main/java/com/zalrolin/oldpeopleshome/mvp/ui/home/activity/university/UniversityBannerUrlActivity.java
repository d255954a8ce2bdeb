package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

//轮播图、VR、服务详情链接的网页页面
public class UniversityBannerUrlActivity extends BaseActivity {

    /**
     * Opens the web page named by the "Url" extra, with the "Title" extra as the toolbar title.
     */
    TextView title_tv;
    WebView webView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_banner_url);
        title_tv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.webView);
        title_tv.setText(getIntent().getStringExtra("Title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page instead of handing over to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("Url"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
