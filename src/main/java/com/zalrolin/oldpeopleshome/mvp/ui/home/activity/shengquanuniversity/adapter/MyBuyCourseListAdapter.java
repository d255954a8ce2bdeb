/*
 * Binds the user's purchased courses to list rows: divider visibility by position, a rounded cover
 * image, the course name, and the last-watched lesson line when there is one. Taps on the row root
 * are reported through the adapter's child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

public class MyBuyCourseListAdapter extends BaseQuickAdapter<MyCourseItem, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public MyBuyCourseListAdapter(Context context, List<MyCourseItem> datas) {
        super(R.layout.item_my_university, datas);
        this.context = context;
        options = new RequestOptions();
        // The placeholder options are kept on the adapter; the cover below is loaded through
        // ImageLoaderUtils instead.
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCourseItem item) {
        // Subtracts header rows so that position counts data items only, starting at 0.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        // A single item shows both dividers; otherwise the first shows only the top one and the
        // last only the bottom one. With three items, row 0 shows the top divider, row 1 none, and
        // row 2 the bottom divider.
        if (position == 0) {
            if (getData().size() == 1) {
                helper.setVisible(R.id.div_top, true);
                helper.setVisible(R.id.div_bt, true);
            } else {
                helper.setVisible(R.id.div_top, true);
                helper.setVisible(R.id.div_bt, false);
            }
        } else {
            if (position == getData().size() - 1) {
                helper.setVisible(R.id.div_top, false);
                helper.setVisible(R.id.div_bt, true);
            } else {
                helper.setVisible(R.id.div_top, false);
                helper.setVisible(R.id.div_bt, false);
            }
        }
        ImageView image_iv = (ImageView) helper.getView(R.id.image_iv);
        // Rounds every corner of the cover by a radius of 4.
        ImageLoaderUtils.setCustomRoundImage(image_iv, item.getCourse_img(), 4,
                RoundedCornersTransformation.CornerType.ALL);
        helper.setText(R.id.title_tv, item.getCourse_name());
        // The lesson line shows only when course_watch exists and has a non-empty title, as
        // title：description. Otherwise the text is also cleared, so a recycled row keeps no stale
        // text.
        if (item.getCourse_watch() != null) {
            if (!TextUtils.isEmpty(item.getCourse_watch().getHour_title())) {
                helper.setVisible(R.id.content_tv, true);
                helper.setText(R.id.content_tv, item.getCourse_watch().getHour_title() + "：" +
                        item.getCourse_watch().getHour_description());
            } else {
                helper.setVisible(R.id.content_tv, false);
                helper.setText(R.id.content_tv, "");
            }
        } else {
            helper.setVisible(R.id.content_tv, false);
            helper.setText(R.id.content_tv, "");
        }

        helper.addOnClickListener(R.id.root_view_ll);


    }
}
