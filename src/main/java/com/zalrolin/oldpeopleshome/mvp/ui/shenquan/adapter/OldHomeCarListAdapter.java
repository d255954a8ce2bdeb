/*
 * Binds MyVIPCarItem records to rows of item_service_car_layout, one row per element of the list
 * held by reference. getView creates the holder only for a new row, then reads it back from the
 * tag and rewrites every field, so a recycled row keeps nothing from the card it showed before.
 * Each item's checked flag picks the icon, so code that changes the selection must update the
 * items and then call notifyDataSetChanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 养老院下单时可用的会员卡列表：卡名、价格、有效期、选中图标和剩余天数
 * (the old-home cards pay room days, so the row shows surplus_days where the service cards show money).
 */
public class OldHomeCarListAdapter extends BaseAdapter {
    private List<MyVIPCarItem> list = null;
    private Context mContext;

    public OldHomeCarListAdapter(Context mContext, List<MyVIPCarItem> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // getCount reads size directly, so the list given to the constructor must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the card; callers needing the card read it from the list
        // they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_car_layout, null);
            ViewHolder holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.isChecked_iv = (ImageView) convertView.findViewById(R.id.isChecked_iv);
            holder.price_tv = (TextView) convertView.findViewById(R.id.item_price_tv);
            holder.times_tv = (TextView) convertView.findViewById(R.id.item_time_tv);
            holder.Surplus_days_tv = (TextView) convertView.findViewById(R.id.Surplus_days_tv);
            convertView.setTag(holder);
        }
        // Read back after the inflate branch so new and recycled rows share one binding path.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.name_tv.setText(list.get(position).getCard_name());
        holder.price_tv.setText(list.get(position).getPrice());
        // Pay and end times are treated as seconds and multiplied by the long 1000L into
        // milliseconds, so the product cannot wrap even for an int getter; 86400 becomes 86400000,
        // one day after the epoch, printed as yyyy-MM-dd in the device's default time zone, with 至
        // joining the two dates.
        holder.times_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(list.get(position).getPay_time()*1000L)+"至"+new SimpleDateFormat("yyyy-MM-dd").format(list.get(position).getEnd_time()*1000L));
        // Both branches set the icon, so a recycled row never keeps the previous card's selected
        // look.
        if (list.get(position).isChecked()) {
            holder.isChecked_iv.setImageResource(R.drawable.icon_choosed_white);
        } else {
            holder.isChecked_iv.setImageResource(R.drawable.icon_choose_white);
        }
        // A surplus of 30 yields the text 剩余天数:30天.
        holder.Surplus_days_tv.setText("剩余天数:"+list.get(position).getSurplus_days()+"天");
        return convertView;
    }

    class ViewHolder {
        private TextView name_tv;
        private TextView price_tv;
        private TextView times_tv;
        private ImageView isChecked_iv;
        private TextView Surplus_days_tv;
    }
}
