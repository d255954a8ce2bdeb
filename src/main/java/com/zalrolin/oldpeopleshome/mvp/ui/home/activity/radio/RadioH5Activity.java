package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.radio;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 听广播 (elder-style home): the radio H5 page of the shop site, in the same h5/ family as the
 * article pages (h5/newsInfo), played in a WebView.
 */
public class RadioH5Activity extends BaseActivity {
    private static final String RADIO_URL = "http://shop.example/h5/radio";

    private WebView webView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_radio_h5);
        TextView title_tv = findViewById(R.id.title_tv);
        webView = findViewById(R.id.webView);
        title_tv.setText("听广播");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(RADIO_URL);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the sound when the page closes.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
