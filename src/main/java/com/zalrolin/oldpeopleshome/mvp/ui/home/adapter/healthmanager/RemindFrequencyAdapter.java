/*
 * Binds reminder frequency options, showing each item's name and a check mark on each item whose
 * checked flag is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.AlertTimeItem;

import java.util.List;

/*
 * 提醒频率适配器
 */
public class RemindFrequencyAdapter extends BaseQuickAdapter<AlertTimeItem, BaseViewHolder> {
    private Context context;
    public RemindFrequencyAdapter(Context context, List<AlertTimeItem> data) {
        super(R.layout.item_remind_frequency_layout, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertTimeItem item) {
        ImageView  img = helper.getView(R.id.is_show_checked_iv);
        // Visibility is set in both cases so a reused row shows the mark only for the item now
        // bound to it.
        if(item.isChecked()){
            img.setVisibility(View.VISIBLE);
        }else {
            img.setVisibility(View.GONE);
        }
        helper.setText(R.id.name_tv,item.getName());
    }
}
