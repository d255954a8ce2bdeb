/*
 * Opens the web page of the IndexBannerItem passed in. The title bar shows a fixed heading or the
 * item's own title, and a WebView with JavaScript and DOM storage loads the item's url_path. The
 * back key goes back through the page history before it leaves, while the title-bar arrow closes
 * the screen at once.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

/**
 * 网页类banner(banner_type 1)：标题栏加一个WebView，打开IndexBannerItem的url_path。
 * Callers pass the item under "IndexBannerItem"; "isImportNews" (from the news lists) puts the
 * section heading 养老要闻 in the title instead of the item's title.
 */
public class BannerUrlActivity extends BaseActivity {

    TextView title_tv;
    ImageView title_back_iv;
    WebView webView;
    IndexBannerItem indexBannerItem;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_banner_url);
        title_tv = findViewById(R.id.title_tv);
        title_back_iv = findViewById(R.id.title_back_iv);
        webView = findViewById(R.id.webView);
        // Both the title branch and the URL load below read this one item.
        indexBannerItem = (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
        if (getIntent().getBooleanExtra("isImportNews", false)) {
            title_tv.setText("养老要闻");
        } else {
            title_tv.setText(indexBannerItem.getTitle());
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        // DOM storage lets the page use localStorage and sessionStorage.
        webSettings.setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        // An empty or null url_path leaves the WebView blank and loads nothing.
        if (!TextUtils.isEmpty(indexBannerItem.getUrl_path())) {
            webView.loadUrl(indexBannerItem.getUrl_path());
        }
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // The arrow skips the web history; only the system back key steps back through it.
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
