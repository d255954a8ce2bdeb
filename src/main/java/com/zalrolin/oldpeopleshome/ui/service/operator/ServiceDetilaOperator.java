/*
 * Binds a ServiceDetailBean into operator_service_detail_new: an HTML body in a WebView and a list
 * of images below it. The HTML comes from SystemManager.getHtmlData applied to imgUrl. The images
 * come from the comma-separated service_img string. Only the first two images appear at first, and
 * a tap on clAll appends the rest once.
 */
package com.zalrolin.oldpeopleshome.ui.service.operator;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.support.v7.widget.LinearLayoutManager;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailNewBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ServiceDetilaImgAdapter;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceDetailBean;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class ServiceDetilaOperator extends DataBindingRecyclerItemOperator<ServiceDetailBean> {

    public ServiceDetilaOperator() {
        super(R.layout.operator_service_detail_new);
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, ServiceDetailBean bean) {
        final OperatorServiceDetailNewBinding binding = (OperatorServiceDetailNewBinding) holder.binding;
        // The WebView settings are applied on every bind, before any load, so the page is loaded
        // with them in effect.
        WebSettings webSettings = binding.contentWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // The WebView background uses the same color that the image list is given below.
        binding.contentWeb.setBackgroundColor(BaseApplication.getInstance().getContext().getResources().getColor(R.color._FFFBF4));
        if (!TextUtils.isEmpty(bean.getImgUrl())) {
            String htmlData = SystemManager.getHtmlData(bean.getImgUrl());
            // With a null base URL, relative links in the HTML have nothing to resolve against.
            // The text is declared as UTF-8 HTML.
            binding.contentWeb.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
        RefreshUtils.initList(BaseApplication.getInstance().getContext(), binding.rvImg, LinearLayoutManager.VERTICAL,
                10, R.color._FFFBF4);
        // A new adapter on each bind means images from an earlier bind of this holder are dropped
        // rather than added to.
        ServiceDetilaImgAdapter serviceDetilaImgAdapter = new ServiceDetilaImgAdapter();
        binding.rvImg.setAdapter(serviceDetilaImgAdapter);
        if (!TextUtils.isEmpty(bean.getService_img())) {
            // For example, "a.jpg,b.jpg,c.jpg" gives three entries: a.jpg and b.jpg show now,
            // clAll becomes visible, and a tap adds c.jpg. String.split drops trailing empty
            // entries, so "a.jpg,b.jpg," counts as two.
            String[] split = bean.getService_img().split(",");
            // Show at most two images until the "all" button is tapped
            for (int i = 0; i < (split.length > 2 ? 2 : split.length); i++) {
                serviceDetilaImgAdapter.addData(split[i]);

            }
            binding.clAll.setVisibility(split.length <= 2 ? View.GONE : View.VISIBLE);
            // The listener keeps split from this bind. Hiding clAll first means the rest are
            // appended only once, because a view that is GONE gets no further taps.
            binding.clAll.setOnClickListener(v -> {
                binding.clAll.setVisibility(View.GONE);
                for (int i = 2; i < split.length; i++) {
                    serviceDetilaImgAdapter.addData(split[i]);
                }
            });
        }
        binding.executePendingBindings();
    }

}
