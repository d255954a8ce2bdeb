/*
 * Binds OldHomeCommentItem records into item_oldhome_commtent_layout rows through
 * BaseQuickAdapter, which calls convert with each visible row's holder and item. convert loads the
 * avatar with Glide, sets the name and message, shows the institution reply only when there is
 * one, puts the grade into the rating bar and formats the creation time. The grade is cast to
 * float before halving, so a grade of 7 shows 3.5 stars rather than 3.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 机构/服务评论列表
 */
public class OldHomeDetialCommentListAdapter extends BaseQuickAdapter<OldHomeCommentItem, BaseViewHolder> {

    public OldHomeDetialCommentListAdapter(List<OldHomeCommentItem> data) {
        // The data list is handed to BaseQuickAdapter, which owns it from here on.
        super(R.layout.item_oldhome_commtent_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHomeCommentItem item) {
        // mContext is the field BaseQuickAdapter provides; load_error shows while the avatar is
        // loading.
        Glide.with(mContext)
                .load(item.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.load_error))
                .into((CircleImageView) helper.getView(R.id.headImg_civ));
        helper.setText(R.id.name_tv, item.getUsername());
        helper.setText(R.id.message_tv, item.getS_message());
        // TextUtils.isEmpty treats null and "" alike and hides the reply; the else branch sets
        // VISIBLE again so a recycled row that was hidden can show the next reply.
        if (TextUtils.isEmpty(item.getHospice_replay())) {
            helper.getView(R.id.hospice_replay_tv).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.hospice_replay_tv, "机构回复:" + item.getHospice_replay());
            helper.getView(R.id.hospice_replay_tv).setVisibility(View.VISIBLE);
        }
        ((RatingBar) helper.getView(R.id.item_commtentappraise_ratingbar)).setRating((float) item.getS_grade() / 2);
        // created_time in seconds times 1000L gives milliseconds; 86400 becomes one day after the
        // epoch, formatted in the default time zone.
        helper.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd").format(item.getCreated_time() * 1000L));
    }
}
