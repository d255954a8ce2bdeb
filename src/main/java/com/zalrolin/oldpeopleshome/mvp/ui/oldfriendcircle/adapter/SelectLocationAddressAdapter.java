/*
 * Lists map POI search results for choosing a location. The row at adapter position 0 shows the
 * tv_first view with empty title and content. Every other row shows the PoiInfo name and address
 * and hides tv_first.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class SelectLocationAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    private Context context;
    public SelectLocationAddressAdapter(Context context, @Nullable List<PoiInfo> data) {
        super(R.layout.item_location, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        TextView tv_title = helper.getView(R.id.tv_title);//@Class 标题
        TextView tv_content = helper.getView(R.id.tv_content);//@Class 内容
        TextView tv_first = helper.getView(R.id.tv_first);//第一项显示
        // Both text views are made visible on every bind; position 0 only clears their text.
        tv_title.setVisibility(View.VISIBLE);
        tv_content.setVisibility(View.VISIBLE);
        // Position 0 ignores its item's data. For a list of three PoiInfo, row 0 shows the
        // first-row view, and rows 1 and 2 show their own name and address.
        if (helper.getAdapterPosition() == 0) {
            tv_first.setVisibility(View.VISIBLE);
            tv_title.setText("");
            tv_content.setText("");
        }else {
            tv_title.setText(item.name);
            tv_content.setText(item.address);
            tv_first.setVisibility(View.GONE);
        }
    }
}
