/*
 * Renders the caller's list of ServiseItem objects as service rows and reports two kinds of row
 * tap back through listener interfaces set from outside. getView inflates a row and caches its
 * views in a ViewHolder, then rebinds both tap handlers to the current position. It then switches
 * the row between a reserve button and a quantity line with a total price, depending on the item's
 * selected count. Name, label, price, unit, rating and the first of a comma-separated list of
 * images come from the same item. Listeners are read at tap time, so they can be set before or
 * after rows are drawn.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;

import java.util.List;

/**
 * 服务列表适配器
 */

public class ServiceListAdapter extends BaseAdapter {
    /**
     * Shared with the caller without a copy; getCount and getView read it directly.
     */
    private List<ServiseItem> list = null;

    private Context mContext;

    public ServiceListAdapter(Context mContext, List<ServiseItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        // Yields the boxed position rather than the ServiseItem.
        return position;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Child views are looked up only for new rows; the holder kept in the tag lets recycled
        // rows skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_old_home_detial_service_layout, null);
            holder = new ViewHolder();

            holder.servise_iv = (ImageView) convertView.findViewById(R.id.item_servise_img_iv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.item_name_tv);
            holder.times_money_tv = (TextView) convertView.findViewById(R.id.item_service_times_money_tv);
            holder.is_show_ll = (LinearLayout) convertView.findViewById(R.id.is_show_ll);
            holder.times_tv = (TextView) convertView.findViewById(R.id.item_service_times_tv);
            holder.is_update_iv = (ImageView) convertView.findViewById(R.id.is_update_iv);
            holder.money_tv = (TextView) convertView.findViewById(R.id.item_money_tv);
            holder.unit_tv = (TextView) convertView.findViewById(R.id.item_money_unit_tv);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.item_allappraise_ratingbar);
            holder.grade_tv = (TextView) convertView.findViewById(R.id.item_sever_grade_tv);
            holder.lable_tv = (TextView) convertView.findViewById(R.id.item_sever_lable_tv);

            holder.Reservations_now_tv = (TextView) convertView.findViewById(R.id.Reservations_now_tv);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Handlers are replaced on every bind, not only on inflation, because a recycled row would
        // otherwise report the position of the item it first showed.
        holder.is_update_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // With no listener set, the tap does nothing.
                if (updateClickListener != null) {
                    updateClickListener.updateClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.Reservations_now_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (addSelectClickListener != null) {
                    addSelectClickListener.addClick(position);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // A positive selected count shows the edit icon and quantity line and hides the reserve
        // button. The total multiplies the count by the parsed price: a count of 3 and a price of
        // "20" give "x3" and "60.0元", since a double is concatenated.
        if (list.get(position).getSelectTimes() > 0) {
            holder.is_update_iv.setVisibility(View.VISIBLE);
            holder.is_show_ll.setVisibility(View.VISIBLE);
            holder.Reservations_now_tv.setVisibility(View.GONE);
            holder.times_tv.setText("x" + list.get(position).getSelectTimes());
            holder.times_money_tv.setText(list.get(position).getSelectTimes() * Double.valueOf(list.get(position).getSever_money()) + "元");
        } else {
            // A count of zero or less brings back the reserve button; the quantity texts keep old
            // values but stay hidden.
            holder.is_update_iv.setVisibility(View.GONE);
            holder.is_show_ll.setVisibility(View.GONE);
            holder.Reservations_now_tv.setVisibility(View.VISIBLE);
        }

        if (list.get(position) != null) {
            holder.name_tv.setText(list.get(position).getSever_name());
            holder.lable_tv.setText(list.get(position).getGrade_label());
            holder.money_tv.setText(list.get(position).getSever_money() + "元/");
            holder.unit_tv.setText(list.get(position).getUnit());
            // The grade arrives as a string and is parsed and halved for the bar: "9" shows 4.5
            // stars, while the text beside it keeps the raw "9".
            holder.ratingBar.setRating(Float.parseFloat(list.get(position).getSever_grade()) / 2);
            holder.grade_tv.setText("" + list.get(position).getSever_grade());

            if (!TextUtils.isEmpty(list.get(position).getSever_img())) {
                // Only the first comma-separated URL is loaded, so "a.jpg,b.jpg" shows a.jpg; a
                // string without a comma is used whole.
                String[] imgUrl = list.get(position).getSever_img().split(",");

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                Glide.with(mContext)
                        .load(imgUrl[0])
                        .apply(options)
                        .into(holder.servise_iv);
            } else {
                // Clearing cancels any load still bound to this recycled ImageView and blanks it,
                // so the previous item's picture does not linger.
                Glide.with(mContext).clear(holder.servise_iv);
                holder.servise_iv.setImageDrawable(null);
            }

        }


        return convertView;
    }

    class ViewHolder {
        ImageView servise_iv;
        TextView name_tv;
        TextView lable_tv;
        TextView money_tv;
        TextView unit_tv;

        TextView grade_tv;
        RatingBar ratingBar;

        ImageView is_update_iv;
        LinearLayout is_show_ll;
        TextView times_money_tv;
        TextView times_tv;

        TextView Reservations_now_tv;
    }


    /**
     * Receives updateClick with the row position when the edit icon is tapped; while null, taps
     * are ignored.
     */
    private UpdateClickListener updateClickListener;

    public interface UpdateClickListener {
        void updateClick(int position);
    }

    /**
     * Receives addClick with the row position when the reserve button is tapped; while null, taps
     * are ignored.
     */
    private AddSelectClickListener addSelectClickListener;

    public interface AddSelectClickListener {
        void addClick(int position);
    }


    public AddSelectClickListener getAddSelectClickListener() {
        return addSelectClickListener;
    }

    public void setAddSelectClickListener(AddSelectClickListener addSelectClickListener) {
        this.addSelectClickListener = addSelectClickListener;
    }

    public UpdateClickListener getUpdateClickListener() {
        return updateClickListener;
    }

    public void setUpdateClickListener(UpdateClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

}
