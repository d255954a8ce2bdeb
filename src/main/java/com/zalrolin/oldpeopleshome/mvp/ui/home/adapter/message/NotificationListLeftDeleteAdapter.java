/*
 * Renders notification rows with an icon, title, content, unread badge and creation time. Type 1
 * rows use a fixed customer-service icon and the custom name as title, and every other type loads
 * the message image and uses the message title. Taps on the content area and the delete button are
 * passed to the adapter's child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.utils.DateUtilsJava;

import java.util.Date;
import java.util.List;

public class NotificationListLeftDeleteAdapter extends BaseQuickAdapter<NotifiMessageItem, BaseViewHolder> {

    private Context context;
   
    public NotificationListLeftDeleteAdapter(Context context, List<NotifiMessageItem> list) {
        super(R.layout.item_message_notifi_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifiMessageItem item) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        ImageView itemImgIv = helper.getView(R.id.img_iv);
        RelativeLayout rlNum = helper.getView(R.id.is_unread_num_rl);
        // Type 1 sets a local mipmap instead of loading through Glide, and it takes its title from
        // custom_name instead of msg_title.
        if (item.getType() == 1) {
            itemImgIv.setImageResource(R.mipmap.icon_customer_service);
            helper.setText(R.id.content_tv, item.getMsg_content());
            helper.setText(R.id.title_tv, item.getCustom_name());
        } else {
            // The badge state and count set here are overwritten by the unread check below, which
            // runs for every type.
            rlNum.setVisibility(View.INVISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
            Glide.with(context).load(item.getMsg_img()).apply(options).into(itemImgIv);
            helper.setText(R.id.content_tv, item.getMsg_content());
            helper.setText(R.id.title_tv, item.getMsg_title());
        }

        // Every row, whatever its type, shows the badge only when the unread count is above zero.
        // INVISIBLE keeps the badge's space in the layout.
        if (item.getUnread_num() > 0) {
            rlNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        } else {
            rlNum.setVisibility(View.INVISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        }
        helper.addOnClickListener(R.id.content_rl);
        helper.addOnClickListener(R.id.btnDelete);
        // created_time is in seconds and is scaled to milliseconds for Date, so 60 becomes 60000
        // ms. The long factor keeps the product in long arithmetic, so it cannot overflow.
        helper.setText(R.id.time_tv, DateUtilsJava.fromToday(new Date(item.getCreated_time() * 1000L)));
    }
}
