/*
 * Shows one web page in a WebView built in code and added to the bound layout's root so that it
 * fills it. start puts url and title into the Intent, and initViews reads them back. An empty
 * title keeps the default title, and an empty url loads nothing. The back key walks the page
 * history before closing the activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.web;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityWebBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 网页：打开院校详情里的说明链接(help1_url/help2_url)。The page fills the whole screen; its
 * title, when given, becomes the activity title.
 */
public class WebActivity extends BaseActivity {

    private ActivityWebBinding binding;
    WebView webView;

    /**
     * initViews reads these extras back under the same keys "url" and "title".
     */
    public static void start(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // The root of activity_web must be a ViewGroup, or the cast on the next line fails.
        webView = new WebView(this);
        ((ViewGroup) binding.getRoot()).addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With a WebViewClient set, links open inside this WebView instead of leaving for a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two presses go back page by page and the third
        // closes the activity.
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
