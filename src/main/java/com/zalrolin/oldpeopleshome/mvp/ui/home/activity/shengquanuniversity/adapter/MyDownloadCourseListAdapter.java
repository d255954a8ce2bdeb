/*
 * Binds courses that have downloads to list rows: the cover image through Glide with a
 * placeholder, the course name, and how many of the course's lessons are in the download list.
 * Taps on the row root are reported through the adapter's child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;

import java.util.List;

public class MyDownloadCourseListAdapter extends BaseQuickAdapter<MyCourseItem, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public MyDownloadCourseListAdapter(Context context, List<MyCourseItem> datas) {
        super(R.layout.adapter_my_university, datas);
        this.context = context;
        options = new RequestOptions();
        // The placeholder shows while each cover loads.
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseItem item) {
        ImageView image_iv = (ImageView) helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getCourse_img()).apply(options).into(image_iv);
        helper.setText(R.id.title_tv, item.getCourse_name());
        helper.addOnClickListener(R.id.root_view_ll);
        // Shows the count in a sentence saying that many lessons are already in the download list;
        // a count of 3 reads 已有3个目录在下载列表中.
        helper.setText(R.id.watch_ok_tv, "已有" + item.getCount() + "个目录在下载列表中");

    }
}
