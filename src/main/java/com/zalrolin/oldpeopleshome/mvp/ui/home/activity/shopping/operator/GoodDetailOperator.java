/*
 * Binds a goods detail row: it sets the short description text and renders the goods intro HTML in
 * a WebView placed into webContainer. Each bind builds a new WebView and turns on JavaScript, DOM
 * storage, the app cache and geolocation, with their storage under the activity's private
 * directories. It then replaces whatever the container held. The container is shown once the page
 * finishes loading, through the instrumented WebViewClient.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorGoodDetailBinding;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodDetail;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class GoodDetailOperator extends DataBindingRecyclerItemOperator<GoodDetail> {
    /**
     * Supplies the private directories, the cookie sync context and the context for the HTML
     * preprocessing.
     */
    private Activity activity;

    public GoodDetailOperator(Activity activity) {
        super(R.layout.operator_good_detail);
        this.activity = activity;
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, GoodDetail data) {
        final OperatorGoodDetailBinding binding = (OperatorGoodDetailBinding) holder.binding;
        binding.tvDes.setText(data.getShort_content());
        // A fresh WebView on every bind; removeAllViews below drops the previous one, so the
        // container holds only this one.
        final WebView webView = new WebView(holder.itemView.getContext());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        webSettings.setBuiltInZoomControls(false);
        // Later calls override earlier ones, so the plugin state that takes effect is ON_DEMAND,
        // set further down.
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //设置出现缩放工具 是否使用WebView内置的缩放组件，由浮动在窗口上的缩放控制和手势缩放控制组成，默认false
        webSettings.setBuiltInZoomControls(false);
        //扩大比例的缩放
        webSettings.setUseWideViewPort(false);
        //多窗口
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        //开启地理定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 (private) creates each directory if it does not yet exist.
        webSettings.setAppCachePath(activity.getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(activity.getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(activity.getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setBlockNetworkImage(false); //解决图片不显示
        // setMixedContentMode exists from API 21; this check applies it only on API 22 and above.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // createInstance must run before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(activity);
        CookieSyncManager.getInstance().sync();
        //设置滚动
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);//垂直不显示
        // Wrap-content height lets the WebView grow to its page height inside the list row.
        webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));


        NBSWebViewClient nbsWebViewClient = new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reveals the container only after rendering completes.
                binding.webContainer.setVisibility(View.VISIBLE);
            }
        };
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(nbsWebViewClient);
        } else {
            NBSWebLoadInstrument.setWebViewClient(webView, nbsWebViewClient);
        }


        binding.webContainer.removeAllViews();
        binding.webContainer.addView(webView);

        // HTML is loaded with a null base URL after SystemManager.updateWebViewContent has
        // processed the goods intro.
        webView.loadDataWithBaseURL(null,
                SystemManager.updateWebViewContent(activity, data.getGoods_intro()),
                "text/html", "UTF-8", null);

        // Flushes pending binding updates now, so the row is measured with the new content.
        binding.executePendingBindings();
    }
}
