/*
 * Adapter for course comments; each row shows the commenter's avatar in a circular image view, the
 * username, the creation time and the comment text, all taken straight from the item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseCourseDetails;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class CourseCommentListAdapter extends BaseQuickAdapter<NurseCourseDetails, BaseViewHolder> {

    private Context context;
    RequestOptions options = new RequestOptions();

    public CourseCommentListAdapter(Context context, List<NurseCourseDetails> data) {
        super(R.layout.item_comment_course_layout, data);
        this.context = context;
        // load_error is shown until an avatar loads; this options object is shared by all rows.
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, NurseCourseDetails item) {
        CircleImageView imgIV = (CircleImageView) helper.getView(R.id.img_iv);
        Glide.with(context).load(item.getAvatar()).apply(options).into(imgIV);
        helper.setText(R.id.name_tv,item.getUsername());
        // created_time is displayed as received, with no formatting.
        helper.setText(R.id.times_tv,item.getCreated_time());
        helper.setText(R.id.content_tv,item.getContent());
    }
}
