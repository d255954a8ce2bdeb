/*
 * Shows an OrgMoreDetailBean in a row that holds either a WebView or a fallback image view,
 * choosing by whether the bean's image URL is empty.
 */
package com.zalrolin.oldpeopleshome.ui.org.operator;

import android.text.TextUtils;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgMoreDetailBinding;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgMoreDetailBean;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class OrgMoreDetailOperator extends DataBindingRecyclerItemOperator<OrgMoreDetailBean> {

    public OrgMoreDetailOperator() {
        super(R.layout.operator_org_more_detail);
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, final OrgMoreDetailBean data) {
        OperatorOrgMoreDetailBinding binding = (OperatorOrgMoreDetailBinding) holder.binding;
        // Both branches set both visibilities, since a reused row may still carry the other
        // branch's state; a non-empty value is turned into HTML by SystemManager and loaded with
        // no base or history URL.
        if(!TextUtils.isEmpty(data.getImgUrl())){
            binding.contentIv.setVisibility(View.GONE);
            binding.webView.setVisibility(View.VISIBLE);
            String content = SystemManager.getHtmlData(data.getImgUrl());
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }else{
            binding.contentIv.setVisibility(View.VISIBLE);
            binding.webView.setVisibility(View.GONE);
        }
        holder.binding.executePendingBindings();
    }
}
