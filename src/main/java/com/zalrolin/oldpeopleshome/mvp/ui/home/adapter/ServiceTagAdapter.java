/*
 * Shows a row of service tag labels separated by a divider.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

public class ServiceTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ServiceTagAdapter() {
        super(R.layout.service_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The divider is hidden only at adapter position 0, so dividers appear between tags and
        // never before the first one.
        helper.getView(R.id.v_line).setVisibility(helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_label, item);
    }
}
