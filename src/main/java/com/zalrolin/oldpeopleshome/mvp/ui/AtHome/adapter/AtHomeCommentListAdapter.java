/*
 * Binds each ServiseCommentItem to one row of a comment list. BaseQuickAdapter inflates the item
 * layout and calls convert for each row it shows. convert loads the avatar with Glide and fills in
 * the name, star rating, message and a date built from created_time. It then shows the reply line
 * only when a reply exists, and picks a service-type icon and label. The context given to the
 * constructor is kept for the Glide request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description:评论
 */
public class AtHomeCommentListAdapter extends BaseQuickAdapter<ServiseCommentItem, BaseViewHolder> {
    /**
     * Kept from the constructor and used only for the Glide request in convert.
     */
    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;

    //构造函数
    public AtHomeCommentListAdapter(Context context, List<ServiseCommentItem> data) {
        super(R.layout.item_athome_servise_commtent_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiseCommentItem item) {
        CircleImageView binding_icon_iv = helper.getView(R.id.headImg_civ);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // The placeholder is shown in the round avatar view until the image arrives.
        Glide.with(context).load(item.getAvatar()).apply(options).into(binding_icon_iv);
        helper.setText(R.id.name_tv, item.getUsername());
        RatingBar item_commtentappraise_ratingbar = helper.getView(R.id.item_commtentappraise_ratingbar);
        // The grade is halved to fit the star bar, so a grade of 7 shows as 3.5 stars.
        item_commtentappraise_ratingbar.setRating(item.getU_grade() / 2F);
        helper.setText(R.id.message_tv, item.getU_message());
        //设置时间
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // created_time is in seconds. It is already a long when multiplied by 1000, so the
        // millisecond value cannot overflow int; for example, 1600000000 becomes 1600000000000.
        helper.setText(R.id.time_tv, sdr.format(new Long(item.getCreated_time() * 1000)));
        TextView item_replay_tv = helper.getView(R.id.item_replay_tv);
        // A null or empty reply hides the line with GONE so it takes no space. The other branch
        // sets VISIBLE again because a recycled row may have been hidden for an earlier item.
        if (TextUtils.isEmpty(item.getReplay())) {
            item_replay_tv.setVisibility(View.GONE);
        } else {
            item_replay_tv.setText("回复:" + item.getReplay());
            item_replay_tv.setVisibility(View.VISIBLE);
        }
        ImageView type_iv = helper.getView(R.id.type_iv);
        // Types 1, 2 and 3 map to general home service, half-care and full-care, each with its own
        // icon and label. Any other value sets neither, so the row keeps whatever the view already
        // showed.
        switch (item.getType()) {
            case 1:
                type_iv.setImageResource(R.drawable.pic_general_nursing);
                helper.setText(R.id.typeName_tv, "一般家庭服务");
                break;
            case 2:
                type_iv.setImageResource(R.drawable.pic_half_nursing);
                helper.setText(R.id.typeName_tv, "半护理服务");
                break;
            case 3:
                type_iv.setImageResource(R.drawable.pic_full_care);
                helper.setText(R.id.typeName_tv, "全护理服务");
                break;
        }
    }
}
