/*
 * Binds selectable reminder names as chips. A checked item gets a purple background with white
 * text, and an unchecked one gets a grey background with the normal content color. Selection lives
 * in each item's checked flag, so a change shows only once the row is rebound.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.AlertNameItem;

import java.util.List;

/*
 * 提醒内容适配器
 */
public class RemindContentAdapter extends BaseQuickAdapter<AlertNameItem, BaseViewHolder> {
    private Context context;
    public RemindContentAdapter(Context context, List<AlertNameItem> data) {
        super(R.layout.item_remind_name_layout, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertNameItem item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        helper.setText(R.id.name_tv,item.getName());
        // Both branches set the background and the text color, since a reused row would otherwise
        // keep the previous item's style.
        if(item.isChecked()){
            name_tv.setBackgroundResource(R.drawable.item_search_shadow_purple_3_bg);
            name_tv.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            name_tv.setBackgroundResource(R.drawable.item_login_shadow_grey_3_bg);
            name_tv.setTextColor(context.getResources().getColor(R.color.content_text));
        }


    }
}
