/*
 * Fills a list with one row per service person. The row count comes from the list passed to the
 * constructor, and getView either inflates a new row or reuses an old one, then shows the person's
 * photo, name, age, service count, rating and price. A tap on the choose label is passed to the
 * OnItemOnClick callback set through setmOnItemOnClick. A tap on the photo opens
 * ServisePersonActivity for that person. The adapter keeps the caller's list reference, so later
 * changes to that list show up on the next getCount and getView calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class SubscribeServicePersonListAdapter extends BaseAdapter {

    /**
     * Optional listener for the choose label; while it is null, taps on that label do nothing.
     */
    private OnItemOnClick mOnItemOnClick;
    /**
     * Held by reference, not copied, and getCount calls size() on it, so it must be non-null
     * before the list asks for rows.
     */
    private List<ServisePersonItem> list = null;
    private Context mContext;

    public SubscribeServicePersonListAdapter(Context mContext, List<ServisePersonItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }


    public OnItemOnClick getmOnItemOnClick() {
        return mOnItemOnClick;
    }

    public void setmOnItemOnClick(OnItemOnClick mOnItemOnClick) {
        this.mOnItemOnClick = mOnItemOnClick;
    }

    /**
     * Receives the adapter position of the row whose choose label was tapped, e.g. 2 for the third
     * row.
     */
    public interface OnItemOnClick {
        public void setOnItemOnClick(int position);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // child views are looked up once and cached in a ViewHolder stored as the view's tag. A
        // reused row gets that holder back from the tag instead of searching its views again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe_person_list_layout, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.headImg_civ = (CircleImageView) convertView.findViewById(R.id.headImg_civ);
            holder.age_tv = (TextView) convertView.findViewById(R.id.age_tv);
            holder.choose_tv = (TextView) convertView.findViewById(R.id.choose_tv);
            holder.serviseTimes_tv = (TextView) convertView.findViewById(R.id.serviseTimes_tv);
            holder.price_tv = convertView.findViewById(R.id.price_tv);
            holder.item_commtentappraise_ratingbar = (RatingBar) convertView.findViewById(R.id.item_commtentappraise_ratingbar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder shows in the circular photo view while Glide loads head_img. Binding
        // runs on every call, so a reused row shows this person's photo rather than the one it
        // last held.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        Glide.with(mContext).load(list.get(position).getHead_img()).apply(options).into(holder.headImg_civ);
        holder.name_tv.setText(list.get(position).getUser_name());
        holder.age_tv.setText(list.get(position).getAge() + "岁");
        holder.serviseTimes_tv.setText("服务:" + list.get(position).getSever_amount() + "次");
        // The score is text on a ten-point scale and is halved for the rating bar, e.g. "7"
        // becomes 3.5 and "10" becomes 5.0. It must parse as a float, or parseFloat throws.
        holder.item_commtentappraise_ratingbar.setRating(Float.parseFloat(list.get(position).getScore()) / 2);
        holder.price_tv.setText(list.get(position).getPrice());

        // Listeners are set again on every bind because a reused row can stand for a different
        // position. Each listener captures this call's final position.
        holder.choose_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemOnClick != null) {
                    mOnItemOnClick.setOnItemOnClick(position);
                }
            }
        });


        // Opens the detail screen for this person, passing house_user_id under the "house_user_id"
        // extra.
        holder.headImg_civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ServisePersonActivity.class).putExtra("house_user_id", list.get(position).getHouse_user_id()));
            }
        });
        return convertView;
    }


    /**
     * Holds a row's child views so they are looked up once per inflated row.
     */
    class ViewHolder {
        TextView name_tv, serviseTimes_tv, age_tv, price_tv;
        RatingBar item_commtentappraise_ratingbar;
        CircleImageView headImg_civ;
        TextView choose_tv;
    }

}
