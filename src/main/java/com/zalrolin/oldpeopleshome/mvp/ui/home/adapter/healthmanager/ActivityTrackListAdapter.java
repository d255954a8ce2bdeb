/*
 * Lists a tracked person's address history. The row at position 0 gets the "current" region icon
 * and the others get the plain one, each with a formatted update time. A static helper turns a
 * seconds timestamp into a relative "time ago" label in months, days, hours or minutes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ActivityAddressItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityTrackListAdapter extends BaseQuickAdapter<ActivityAddressItem, BaseViewHolder> {
    private Context context;

    public ActivityTrackListAdapter(Context context, List<ActivityAddressItem> datas) {

        super(R.layout.item_activitytrack_layout, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityAddressItem item) {
        ImageView mImageView = helper.getView(R.id.mImageView);
        // Layout position 0 is treated as the most recent entry. Each branch sets an icon, so
        // recycled rows are always reset.
        if (helper.getLayoutPosition() == 0) {/* 根据条目位置加载不同图标 */
            mImageView.setImageResource(R.drawable.pic_region_current);
        } else {
            mImageView.setImageResource(R.drawable.pic_region);
        }
        helper.setText(R.id.address_tv, item.getAddress());
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // created_time is in seconds and is multiplied by 1000L for the formatter.
        helper.setText(R.id.update_time_tv, "更新于: "+format.format(item.getCreated_time()*1000L));
    }

    /**
     * Returns an empty string if timeStr is not a valid long. The caught NumberFormatException
     * leaves sb replaced with an empty buffer.
     */
    public static String getStandardDate(String timeStr) {
        StringBuffer sb = new StringBuffer();
        try {
            long t = System.currentTimeMillis() / 1000 - Long.parseLong(timeStr);
            // A month is counted as a fixed 30 days (2592000 s), and months are taken from the
            // full elapsed time before t is reduced.
            long month = t / (30 * 24 * 60 * 60);
            long day = t / (24 * 60 * 60);

            // t becomes the remainder within the current day, so hour and min are counted within
            // it. For t = 5400, day is 0, hour is 1 and min is 30, and the result is "1小时前".
            t = t - day * (24 * 60 * 60);
            long hour = t / (60 * 60);
            long min = (t - hour * (60 * 60)) / 60;
            // Only the largest nonzero unit is shown; t = 90000 gives day 1, so "1天前". A timestamp
            // ahead of the clock makes t negative and ends in the minute branch with a negative
            // count.
            if (month > 0) {
                sb.append(month + "月前");
            } else if (day > 0) {
                sb.append(day + "天前");
            } else if (hour > 0) {
                sb.append(hour + "小时前");
            } else {
                sb.append(min + "分钟前");
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb = new StringBuffer();
        }
        return sb.toString();
    }
}
