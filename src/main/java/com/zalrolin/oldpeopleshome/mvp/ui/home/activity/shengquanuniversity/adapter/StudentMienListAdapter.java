/*
 * Binds student showcase entries to rows: the image through Glide with a placeholder, the title,
 * the body text, and the creation date formatted as year, month and day.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.StudentMienItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class StudentMienListAdapter extends BaseQuickAdapter<StudentMienItem, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public StudentMienListAdapter(Context context, List<StudentMienItem> datas) {
        super(R.layout.item_student_mein_list_layout, datas);
        this.context = context;
        options = new RequestOptions();
        // Applied to every image load, so the placeholder shows until the image arrives.
        options.placeholder(R.drawable.load_error);

    }

    @Override
    protected void convert(BaseViewHolder helper, StudentMienItem item) {
        ImageView image_iv = (ImageView) helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getImg()).apply(options).into(image_iv);
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.content_tv, item.getText());
        // A new formatter per row, using the device's default time zone and the Chinese year,
        // month and day markers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // created_time is in seconds and is scaled to milliseconds; 86400 becomes 86400000 and
        // prints as 1970年01月02日 in UTC.
        String time = sdf.format(item.getCreated_time() * 1000L);
        helper.setText(R.id.time_tv, time);

    }
}
