/*
 * ListView adapter for store reviews. Each row shows the avatar loaded through Glide, the
 * username, the message, the creation date and a star rating taken from m_grade. The reply text
 * and divider are hidden on every row. Row views are found once at inflation and kept in a
 * ViewHolder tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.StoreCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class StoreCommentListAdapter extends BaseAdapter {

    private Context mContext;
    private List<StoreCommentItem> list = null;

    public StoreCommentListAdapter(Context mContext, List<StoreCommentItem> tTeamObjct) {
        list = tTeamObjct;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the StoreCommentItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_oldhome_commtent_layout, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.headImg_civ = (CircleImageView) convertView.findViewById(R.id.headImg_civ);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.message_tv = (TextView) convertView.findViewById(R.id.message_tv);
            holder.hospice_replay_tv = (TextView) convertView.findViewById(R.id.hospice_replay_tv);
            holder.item_commtentappraise_ratingbar = (RatingBar) convertView.findViewById(R.id.item_commtentappraise_ratingbar);
            holder.line_v = convertView.findViewById(R.id.line_v);

            convertView.setTag(holder);
        }
        // The tag supplies this row's own holder. The shared holder field below is only scratch
        // space.
        holder = (ViewHolder) convertView.getTag();
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(mContext).load(list.get(position).getAvatar()).apply(options).into(holder.headImg_civ);
        holder.name_tv.setText(list.get(position).getUsername());
        holder.message_tv.setText(list.get(position).getM_message());
        // Hidden on every bind, so a recycled row never shows a reply or divider.
        holder.hospice_replay_tv.setVisibility(View.GONE);
        holder.line_v.setVisibility(View.GONE);
        // created_time is in seconds, and multiplying by 1000L gives milliseconds in long
        // arithmetic, so values above about 2,147,483 seconds don't overflow int. The date uses
        // the device's default time zone, and the pattern ends with a space.
        holder.time_tv.setText(new SimpleDateFormat("yyyy-MM-dd ").format(Long.valueOf(list.get(position).getCreated_time() * 1000L)));
        // m_grade is halved for the rating bar. Being a float, it keeps half steps, so grade 9 shows
        // 4.5 stars and grade 10 shows 5.
        holder.item_commtentappraise_ratingbar.setRating(list.get(position).getM_grade() / 2);
        return convertView;
    }

    ViewHolder holder;

    /**
     * Caches the review row's child views so they are looked up only when the row is inflated.
     */
    class ViewHolder {
        TextView name_tv;
        TextView message_tv;
        TextView hospice_replay_tv;
        TextView time_tv;
        CircleImageView headImg_civ;
        RatingBar item_commtentappraise_ratingbar;
        View line_v;

    }


}
