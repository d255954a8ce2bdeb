/*
 * Binds selectable room rows showing the photo and photo count, price, unit, size with a
 * superscript unit, amount, type name, a support strip, and a check image that mirrors the item's
 * checked flag. Two optional callbacks split the taps. A tap on the check image reports the
 * position to the select listener. A tap elsewhere on the row reports the view and position to the
 * item listener. getView only reads isChecked; nothing in this adapter changes it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;

import java.util.ArrayList;
import java.util.List;

public class SelectHouseListAdapter extends BaseAdapter {
    private List<RoomItem> list = null;
    private Context mContext;

    /**
     * Adds the placeholder to the shared options used by every photo load in getView.
     */
    public SelectHouseListAdapter(Context mContext, List<RoomItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
        options.placeholder(R.drawable.load_error);
    }
    /**
     * Either listener may stay null, because every click handler checks it before calling.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemSelectClickListener onItemSelectClickListener;
    @Override
    public int getCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    RequestOptions options = new RequestOptions();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Built per call and attached below only when the row has support entries, so each bind
        // that needs a manager gets a fresh one.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_house_layout, null);
            ViewHolder holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.item_rooms_name_tv);
            holder.size_tv = (TextView) convertView.findViewById(R.id.item_rooms_size_tv);
            holder.room_img_iv = (ImageView) convertView.findViewById(R.id.item_room_img_iv);
            holder.num_imgs_tv = (TextView) convertView.findViewById(R.id.num_imgs_tv);
            holder.count_tv = (TextView) convertView.findViewById(R.id.item_room_count_tv);
            holder.new_price_tv = (TextView) convertView.findViewById(R.id.item_new_price_tv);
            holder.unit_tv = (TextView) convertView.findViewById(R.id.unit_tv);
            holder.isChecked_iv = (ImageView) convertView.findViewById(R.id.isChecked_iv);
            holder.support_ll = (RecyclerView) convertView.findViewById(R.id.item_room_support_ll);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Listeners are set on every bind so recycled views report the current position
        holder.isChecked_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onItemSelectClickListener != null) {
                    onItemSelectClickListener.onItemClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The row's own listener receives taps outside the check image, because the image has its
        // own click listener and consumes those clicks.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (list.get(position) != null) {
            // Photo and count are cleared before the checks, so a reused view whose row has no
            // image field ends up blank instead of showing the previous row's photo.
            Glide.with(mContext).clear(holder.room_img_iv);
            holder.num_imgs_tv.setText("");
            if (!TextUtils.isEmpty(list.get(position).getRoom_img())) {
                String[] imgs = list.get(position).getRoom_img().split(",");
                // Guards input such as ",", which passes the empty check but splits into an empty
                // array, before imgs[0] is read.
                if (imgs.length > 0) {
                    Glide.with(mContext).load(imgs[0]).apply(options).into(holder.room_img_iv);
                    holder.num_imgs_tv.setText(imgs.length + "");
                }
            }
            holder.new_price_tv.setText(list.get(position).getRoom_price());
            // mutate gives this view its own background copy, so alpha 75 out of 255 affects only
            // this count badge.
            holder.num_imgs_tv.getBackground().mutate().setAlpha(75);
            // When the size is null this block is skipped and size_tv is left untouched.
            if(list.get(position).getRoom_size()!=null) {
                // Builds "m2" with its second character halved and raised, then appends it to the
                // size. For example, "30" displays as 30 followed by a small raised 2.
                SpannableString spannableString = new SpannableString("m2");
                spannableString.setSpan(new RelativeSizeSpan(0.5f), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new SuperscriptSpan(), 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder ssb = new SpannableStringBuilder(list.get(position).getRoom_size());
                ssb.append(spannableString);
                holder.size_tv.setText(ssb);
            }
            // The adapter is cleared first so a row with no support entries does not show the
            // strip bound for a previous row.
            holder.support_ll.setAdapter(null);
            if (!TextUtils.isEmpty(list.get(position).getSupport())) {
                String[] imgs = list.get(position).getSupport().split(",");
                if (imgs.length > 0) {
                    List<String> selectedList = new ArrayList<>();
                    for (int i = 0; i < imgs.length; i++) {
                        selectedList.add(imgs[i]);
                    }
                    SupportImgsAdapter supportImgsAdapter = new SupportImgsAdapter(R.layout.item_suppotr_img_layout, selectedList);
                    // The manager is attached here on each bind rather than at inflation; the
                    // RecyclerView needs one in place before it can lay out the adapter's items.
                    holder.support_ll.setLayoutManager(manager);
                    holder.support_ll.setAdapter(supportImgsAdapter);
                }
            }
            holder.name_tv.setText(list.get(position).getType_name());
            holder.unit_tv.setText(list.get(position).getUnit());
            // Appending "" hands setText a string. For example, amount 3 shows "3".
            holder.count_tv.setText(list.get(position).getAmount() + "");
            // The image follows the checked flag on every bind, so a reused row cannot keep an old
            // selection mark.
            if (list.get(position).isChecked()) {
                holder.isChecked_iv.setImageResource(R.drawable.icon_choosed_house);
            } else {
                holder.isChecked_iv.setImageResource(R.drawable.icon_choose_house);
            }
        }
        return convertView;
    }

    class ViewHolder {
        private TextView name_tv;
        private TextView size_tv;
        private ImageView room_img_iv;
        private TextView num_imgs_tv;
        private TextView count_tv;
        private TextView new_price_tv;
        private TextView unit_tv;
        private RatingBar ratingBar;
        private LinearLayout is_show_ll;
        private ImageView isChecked_iv;
        private RecyclerView support_ll;
    }

    /**
     * Receives only the position of the row whose check image was tapped.
     */
    public interface OnItemSelectClickListener {
        void onItemClick(int postion);
    }
    /**
     * Receives the tapped row view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int postion);
    }
}
