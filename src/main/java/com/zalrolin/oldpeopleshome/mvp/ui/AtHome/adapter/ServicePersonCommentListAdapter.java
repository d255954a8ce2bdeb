/*
 * Plain ListView adapter for comments on a care home, one ServiseCommentItem per row. getView
 * inflates the row layout only when no recycled view is passed in, and caches its child views in a
 * ViewHolder kept in the view tag. It then fills in the avatar, user name, message, optional
 * reply, star rating and date for the item at that position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Description:老人之家评论
 */
public class ServicePersonCommentListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ServiseCommentItem> list = null;

    public ServicePersonCommentListAdapter(Context mContext, List<ServiseCommentItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }

    /**
     * 内部类.
     */
    class ViewHolder {
        CircleImageView headImg_civ;
        TextView time_tv;
        TextView name_tv;
        RatingBar item_commtentappraise_ratingbar;
        TextView message_tv;
        TextView hospice_replay_tv;
    }

    public int getCount() {
        return list.size();
    }

    /**
     * getItem and getItemId both return the position; the row content is read straight from the
     * list in getView.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Inflating with a null parent means the row's root gets no layout params from the list. A
        // recycled view skips the findViewById lookups by reusing its holder.
        if (view == null)// 通过LayoutInflater实例化布局
        {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_oldhome_commtent_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.name_tv = view.findViewById(R.id.name_tv);
            viewHolder.headImg_civ = view.findViewById(R.id.headImg_civ);
            viewHolder.time_tv = view.findViewById(R.id.time_tv);
            viewHolder.message_tv = view.findViewById(R.id.message_tv);
            viewHolder.hospice_replay_tv = view.findViewById(R.id.hospice_replay_tv);
            viewHolder.item_commtentappraise_ratingbar = view.findViewById(R.id.item_commtentappraise_ratingbar);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        Glide.with(mContext).load(list.get(position).getAvatar()).apply(options).into(viewHolder.headImg_civ);
        viewHolder.name_tv.setText(list.get(position).getUsername());
        viewHolder.message_tv.setText(list.get(position).getU_message());
        // A missing or empty reply hides the reply view with GONE. A non-empty one is shown after
        // 回复: and set VISIBLE again, since the recycled view may have been hidden for an earlier
        // row.
        if (TextUtils.isEmpty(list.get(position).getReplay())) {
            viewHolder.hospice_replay_tv.setVisibility(View.GONE);
        } else {
            viewHolder.hospice_replay_tv.setText("回复:" + list.get(position).getReplay());
            viewHolder.hospice_replay_tv.setVisibility(View.VISIBLE);
        }

        // The grade is halved for the star bar, so a grade of 8 shows 4 stars.
        viewHolder.item_commtentappraise_ratingbar.setRating(list.get(position).getU_grade() / 2F);
        //设置时间
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
        // created_time is in seconds. It is already a long when multiplied by 1000, so the
        // millisecond value cannot overflow int.
        viewHolder.time_tv.setText(sdr.format(new Long(list.get(position).getCreated_time() * 1000)));
        return view;
    }
}
