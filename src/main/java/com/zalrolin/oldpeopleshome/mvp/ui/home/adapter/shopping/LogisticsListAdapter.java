/*
 * Binds one step of a parcel tracking timeline: time, description, a marker icon and a status
 * label. Its styling depends on getLayoutPosition, the row's place in the RecyclerView, which also
 * counts any header views the adapter holds. Row 1 gets the current-step icon and highlight
 * colour, and the divider is hidden when the position equals the data size. The item's checked
 * flag picks a large marker with a visible status label or a small marker with the label hidden. A
 * numeric state code is mapped to a Chinese status label.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.LogisticsItem;

import java.util.List;

/**
 * 物流信息展示的适配器
 */

public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsItem, BaseViewHolder> {
    private Context context;
    boolean isSearch;
    public LogisticsListAdapter(Context context, List<LogisticsItem> data) {
        super(R.layout.item_logistics_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsItem item) {
        final View lineView = helper.getView(R.id.line_v);
        // With one header view, the last of five items sits at position 5, which equals the size,
        // so its divider is hidden.
        if (helper.getLayoutPosition() == getData().size()) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        ImageView imageView = helper.getView(R.id.display_iv);
        TextView timertv = helper.getView(R.id.item_time_tv);
        TextView contenttv = helper.getView(R.id.item_content_tv);
        // For example, with one header and a single item, that item is at position 1 and also
        // equals the size of 1. The divider hidden above is turned back on here.
        if (helper.getLayoutPosition() == 1) {

            imageView.setImageResource(R.drawable.pic_current);
            timertv.setTextColor(context.getResources().getColor(R.color.lable2));
            contenttv.setTextColor(context.getResources().getColor(R.color.lable2));
            lineView.setVisibility(View.VISIBLE);

        }else {
            // The else branch resets the icon and colours because a recycled view may still carry
            // the highlighted style.
            imageView.setImageResource(R.mipmap.icon_display);
            timertv.setTextColor(context.getResources().getColor(R.color.content_text));
            contenttv.setTextColor(context.getResources().getColor(R.color.content_text));
        }
        // The cast requires the icon's parent to be a RelativeLayout. The sizes 40 and 20 are raw
        // pixels, not dp, so they look different across screen densities.
        if(item.isChecked()){
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = 40;
            layoutParams.width = 40;
            imageView.setLayoutParams(layoutParams);
            helper.setVisible(R.id.item_state_tv,true);

        }else {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.height = 20;
            layoutParams.width = 20;
            imageView.setLayoutParams(layoutParams);
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
            // between checked and unchecked items.
            helper.getView(R.id.item_state_tv).setVisibility(View.INVISIBLE);

        }

        helper.setText(R.id.item_content_tv,item.getContext());
        helper.setText(R.id.item_time_tv,item.getFtime());
        //状态：0待发货、1已发货、2已揽件、3运输中、4派送中、5待取件\n6已签收
        switch (item.getState()){
            // Only codes 1 to 6 set a label; 0 and any other value leave the label's existing text
            // as it is.
            case 6:
                helper.setText(R.id.item_state_tv,"已签收");
                break;
            case 5:
                helper.setText(R.id.item_state_tv,"待取件");
                break;
            case 4:
                helper.setText(R.id.item_state_tv,"派送中");
                break;
            case 3:
                helper.setText(R.id.item_state_tv,"运输中");
                break;
            case 2:
                helper.setText(R.id.item_state_tv,"已揽件");
                break;
            case 1:
                helper.setText(R.id.item_state_tv,"已发货");
                break;
        }
    }
}
