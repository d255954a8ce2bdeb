/*
 * Feeds a ListView-style widget with goods comments, showing each commenter's avatar, name,
 * message, date and a star rating. Views are inflated once and then recycled, and a ViewHolder
 * stored in the view's tag caches the child lookups. The reply text and the divider are always
 * hidden.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodCommentItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class GoodsCommentListAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor is kept as given, and it must not be null, because
     * getCount reads its size.
     */
    private List<GoodCommentItem> list = null;
    private Context mContext;


    public GoodsCommentListAdapter(Context mContext, List<GoodCommentItem> tTeamObjct){
        this.list = tTeamObjct;
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        // The row count tracks the list's current size, so changes to the list show up after the
        // widget refreshes.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned as the item, so callers get an Integer rather than the
        // comment object.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a missing convertView is inflated and given a new holder. A recycled view reuses
        // the holder it already carries in its tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_oldhome_commtent_layout, null);
            holder = new ViewHolder();
            holder.name_tv = convertView.findViewById(R.id.name_tv);
            holder.headImg_civ = convertView.findViewById(R.id.headImg_civ);
            holder.time_tv = convertView
                    .findViewById(R.id.time_tv);
            holder.message_tv = convertView
                    .findViewById(R.id.message_tv);
            holder.hospice_replay_tv = convertView
                    .findViewById(R.id.hospice_replay_tv);
            holder.item_commtentappraise_ratingbar = convertView
                    .findViewById(R.id.item_commtentappraise_ratingbar);
            holder.line_v = convertView
                    .findViewById(R.id.line_v);
            convertView.setTag(holder);
        }
        // The holder is read from the tag on both paths, so fresh and recycled views are bound the
        // same way.
        holder = (ViewHolder) convertView.getTag();

        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(mContext).load(list.get(position).getAvatar()).apply(options).into(holder.headImg_civ);
        holder.name_tv.setText(list.get(position).getUsername());
        holder.message_tv.setText(list.get(position).getG_message());
        // The reply view is hidden on every row, whatever the comment holds.
        holder.hospice_replay_tv.setVisibility(View.GONE);
        // The pattern prints only the date, followed by a trailing space, using the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ");
        // created_time is in seconds, and multiplying by 1000L gives the epoch milliseconds that
        // format expects.
        holder.time_tv.setText(sdf.format(list.get(position).getCreated_time() * 1000L));
        // The divider is hidden on every row.
        holder.line_v.setVisibility(View.GONE);
        // g_grade is a float, so halving keeps the half star of odd grades, e.g. 7 →
        // 3.5, 10 → 5.0.
        holder.item_commtentappraise_ratingbar.setRating(list.get(position).getG_grade() / 2);

        return convertView;
    }

    /**
     * The holder caches the child views found once at inflation, so later binds avoid repeated
     * findViewById calls.
     */
    class ViewHolder {
        TextView message_tv, hospice_replay_tv;
        CircleImageView headImg_civ;
        RatingBar item_commtentappraise_ratingbar;
        TextView name_tv;
        TextView time_tv;
        View line_v;
    }

}
