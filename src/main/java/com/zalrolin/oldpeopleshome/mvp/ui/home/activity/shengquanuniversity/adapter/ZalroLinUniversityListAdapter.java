/*
 * Binds course listings to rows: divider visibility by position, a cover with rounded corners, the
 * course name, label, lecturer, episode count, and a price that reads as free when it parses to
 * zero.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.utils.GlideRoundTransform;

import java.util.List;

public class ZalroLinUniversityListAdapter extends BaseQuickAdapter<CourseItem, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public ZalroLinUniversityListAdapter(Context context, List<CourseItem> datas) {
        super(R.layout.item_universty_class_video_layout, datas);
        this.context = context;
        options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Every cover is drawn through GlideRoundTransform with radius 10, and the placeholder
        // shows while it loads.
        options.transform(new GlideRoundTransform(context, 10));

    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItem item) {
        // Subtracts header rows so that position counts data items only, starting at 0.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // The first item always shows the top divider without the bottom one, so a one-item list
        // shows only the top divider. Later items show the bottom divider only when they are last.
        if (position == 0) {
            helper.setVisible(R.id.div_top, true);
            helper.setVisible(R.id.div_bt, false);
        } else {
            if (position == getData().size() - 1) {
                helper.setVisible(R.id.div_top, false);
                helper.setVisible(R.id.div_bt, true);
            } else {
                helper.setVisible(R.id.div_top, false);
                helper.setVisible(R.id.div_bt, false);
            }
        }

        ImageView imageView = (ImageView) helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getCourse_img()).apply(options).into(imageView);
        helper.setText(R.id.name_tv, item.getCourse_name());
        helper.setText(R.id.label_name, item.getLabel_name());
        helper.setText(R.id.lecturer_name_tv, item.getLecturer_name());
        // Appends the episode suffix, so 12 reads 12集视频.
        helper.setText(R.id.video_count_tv, item.getVideo_count() + "集视频");
        // The price string is parsed as a double, so both 0 and 0.00 count as free.
        // Double.parseDouble throws for null or non-numeric text. Any other price is shown as the
        // raw string after ¥, for example ¥9.9.
        if (Double.parseDouble(item.getPrice()) == 0) {
            helper.setText(R.id.price_tv, "免费学习");
        } else {
            helper.setText(R.id.price_tv, "¥" + item.getPrice());
        }


    }
}
