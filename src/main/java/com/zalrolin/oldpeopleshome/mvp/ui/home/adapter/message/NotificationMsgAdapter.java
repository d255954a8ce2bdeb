/*
 * Renders a read-only notification list with an icon, title, content and creation time. Type 1
 * rows show a fixed customer-service icon and the custom name, and every other type loads the
 * message image and title. There are no badges or click listeners here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.utils.DateUtilsJava;

import java.util.Date;
import java.util.List;

public class NotificationMsgAdapter extends BaseQuickAdapter<NotifiMessageItem, BaseViewHolder> {

    public NotificationMsgAdapter(List<NotifiMessageItem> list) {
        super(R.layout.item_notification_msg, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifiMessageItem item) {
        // The Context comes from the bound row's own view, which is why the constructor takes only
        // the list.
        Context context = helper.itemView.getContext();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        ImageView itemImgIv = helper.getView(R.id.iv_msg);
        // Type 1 uses a local icon and custom_name. Every other type value loads msg_img through
        // Glide with the placeholder and shows msg_title.
        if (item.getType() == 1) {
            itemImgIv.setImageResource(R.mipmap.icon_customer_service);
            helper.setText(R.id.tv_content, item.getMsg_content());
            helper.setText(R.id.tv_title, item.getCustom_name());
        } else {
            Glide.with(context).load(item.getMsg_img()).apply(options).into(itemImgIv);
            helper.setText(R.id.tv_content, item.getMsg_content());
            helper.setText(R.id.tv_title, item.getMsg_title());
        }

        // created_time holds seconds, and multiplying by 1000L gives Date milliseconds, so 120
        // becomes 120000.
        helper.setText(R.id.tv_time, DateUtilsJava.fromToday(new Date(item.getCreated_time() * 1000L)));
    }
}
