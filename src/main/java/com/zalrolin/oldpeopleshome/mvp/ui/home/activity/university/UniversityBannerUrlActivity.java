/*
 * General web page screen. The title comes from the "Title" extra and the address from "Url", and
 * the page loads in a WebView with JavaScript and DOM storage turned on. The back key steps back
 * through the page history first, while the title-bar arrow closes the screen directly.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 链接类banner(banner_type 1)及VR等网页：标题栏加一个WebView。
 * Callers pass the page address under "Url" and the title under "Title".
 */
public class UniversityBannerUrlActivity extends BaseActivity {

    TextView title_tv;
    ImageView title_back_iv;
    WebView webView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_banner_url);
        title_tv = findViewById(R.id.title_tv);
        title_back_iv = findViewById(R.id.title_back_iv);
        webView = findViewById(R.id.webView);
        // A missing Title extra gives null, which TextView shows as an empty title.
        title_tv.setText(getIntent().getStringExtra("Title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        // DOM storage lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("Url");
        // A null or empty Url leaves the WebView blank; this is the only check made on the
        // address.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // The arrow leaves at once and skips the history that onBackPressed steps through.
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // 返回键先在网页内后退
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
