/*
 * Renders one row of a course's lesson list: the lesson title and description, a checked or
 * unchecked style, the duration, whether it can be watched, and whether a download task already
 * exists for its video. Clicks on the download icon and on the downloaded label are registered as
 * child clicks, so the hosting screen handles them through the adapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okserver.OkDownload;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseDirectoryItem;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;

import java.util.List;

/**
 * 课程目录列表
 */
public class CourseDirectoryListAdapter extends BaseQuickAdapter<CourseDirectoryItem, BaseViewHolder> {

    private Context context;

    public CourseDirectoryListAdapter(Context context, List<CourseDirectoryItem> data) {
        super(R.layout.item_course_directory_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDirectoryItem item) {
        ImageView imageIV = (ImageView) helper.getView(R.id.image_iv);
        TextView courseNumberTV = (TextView) helper.getView(R.id.course_number_tv);
        TextView nameTV = (TextView) helper.getView(R.id.name_tv);
        courseNumberTV.setText(item.getHour_title()+"：");
        nameTV.setText(item.getHour_description());
        // A checked row gets the current-lesson icon and yellow text; every other row is reset
        // explicitly because row views are recycled.
        if (item.isChecked()){
            imageIV.setImageResource(R.drawable.icon_current);
            helper.setTextColor(R.id.course_number_tv,context.getResources().getColor(R.color.yellow));
            helper.setTextColor(R.id.name_tv,context.getResources().getColor(R.color.yellow));
        }else {
            imageIV.setImageResource(R.drawable.icon_clase);
            helper.setTextColor(R.id.course_number_tv,context.getResources().getColor(R.color.content_text));
            helper.setTextColor(R.id.name_tv,context.getResources().getColor(R.color.titleFont));
        }
        TextView isFreeTV = (TextView) helper.getView(R.id.is_free_tv);
        // The time value is multiplied by 1000 before formatting, and the line is written only
        // when the value is positive.
        if (item.getTime() > 0){
            helper.setText(R.id.time_tv,"时长："+ TimeUtil.getDateTimeFenMiao(item.getTime() * 1000));
        }
        // A can_watch of 0 is labelled 付费 in red; any other value is labelled 可观看 in blue.
        if (item.getCan_watch() == 0){
            helper.setText(R.id.is_free_tv,"付费");
            isFreeTV.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            helper.setText(R.id.is_free_tv,"可观看");
            isFreeTV.setTextColor(context.getResources().getColor(R.color.blue_text));
        }
        // Download tasks are looked up by video path; any existing task hides the download icon
        // and shows the label instead.
        if (OkDownload.getInstance().getTask(item.getVideo_path()) != null){
            helper.setVisible(R.id.download_iv,false);
            helper.setVisible(R.id.is_download_tv,true);
        }else {
            helper.setVisible(R.id.download_iv,true);
            helper.setVisible(R.id.is_download_tv,false);
        }
        helper.addOnClickListener(R.id.is_download_tv);
        helper.addOnClickListener(R.id.download_iv);
    }
}
