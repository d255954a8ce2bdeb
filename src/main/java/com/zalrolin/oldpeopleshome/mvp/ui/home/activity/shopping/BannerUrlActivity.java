package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

//banner类型1: 跳转外部链接
public class BannerUrlActivity extends BaseActivity {

    /**
     * Opens the link (url_path) of the IndexBannerItem passed under "IndexBannerItem". With
     * "isImportNews" the toolbar shows the news section heading instead of the item's title.
     */
    TextView title_tv;
    WebView webView;
    IndexBannerItem indexBannerItem;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_banner_url);
        title_tv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.webView);
        indexBannerItem = (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
        if (getIntent().getBooleanExtra("isImportNews", false)) {
            title_tv.setText("养老要闻");
        } else {
            title_tv.setText(indexBannerItem.getTitle());
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(indexBannerItem.getUrl_path());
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
