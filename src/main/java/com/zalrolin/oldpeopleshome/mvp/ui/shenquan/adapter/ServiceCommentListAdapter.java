/*
 * Binds the caller's list of OldHomeCommentItem objects to rows of an AdapterView. getCount takes
 * its size from that list. getView inflates a row once and caches its child views in a ViewHolder
 * stored in the row's tag. It then fills in the avatar, name, message, an optional institution
 * reply, a rating at half the item's grade, and a formatted date. The list is not copied, so rows
 * show whatever the shared list holds when getView runs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 评论列表
 */

public class ServiceCommentListAdapter extends BaseAdapter {

    /**
     * Holds the reference passed to the constructor. getCount and getView read it directly, so it
     * must be non-null before the adapter is asked for rows.
     */
    private List<OldHomeCommentItem> list = null;

    private Context mContext;

    public ServiceCommentListAdapter(Context mContext, List<OldHomeCommentItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        // Returns the boxed position, not the comment object, so callers who want the data must
        // index the list themselves.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Only a new row pays for inflation and findViewById; recycled rows reuse the holder saved
        // in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_oldhome_commtent_layout, null);
            holder = new ViewHolder();

            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.headImg_civ = (CircleImageView) convertView.findViewById(R.id.headImg_civ);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.message_tv = (TextView) convertView.findViewById(R.id.message_tv);
            holder.hospice_replay_tv = (TextView) convertView.findViewById(R.id.hospice_replay_tv);
            holder.item_commtentappraise_ratingbar = (RatingBar) convertView.findViewById(R.id.item_commtentappraise_ratingbar);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(mContext)
                .load(list.get(position).getAvatar())
                .apply(options)
                .into(holder.headImg_civ);
        holder.name_tv.setText(list.get(position).getUsername());
        holder.message_tv.setText(list.get(position).getS_message());
        // Visibility is set in both branches because a recycled row may still be hidden or shown
        // from a previous item; an empty or null reply hides the line.
        if (TextUtils.isEmpty(list.get(position).getHospice_replay())) {
            holder.hospice_replay_tv.setVisibility(View.GONE);
        } else {
            holder.hospice_replay_tv.setText("机构回复:" + list.get(position).getHospice_replay());
            holder.hospice_replay_tv.setVisibility(View.VISIBLE);
        }
        // The float cast makes this a floating-point halving, so a grade of 7 shows 3.5 stars.
        holder.item_commtentappraise_ratingbar.setRating((float) list.get(position).getS_grade() / 2);
        // created_time is treated as seconds and scaled to milliseconds. The long literal makes
        // the product long, so 1,600,000,000 seconds becomes 1,600,000,000,000 ms without int
        // overflow, then formats in the default time zone.
        holder.time_tv.setText(new SimpleDateFormat("yyyy-MM-dd")
                .format(list.get(position).getCreated_time() * 1000L));

        return convertView;
    }

    class ViewHolder {

        CircleImageView headImg_civ;
        TextView name_tv;
        TextView time_tv;
        TextView message_tv;

        RatingBar item_commtentappraise_ratingbar;
        TextView hospice_replay_tv;

    }


}
