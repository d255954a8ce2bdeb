/*
 * A list adapter for verify-code usage records. Each row shows the record's time as a full
 * date-time, and every row carries the same fixed completion status text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.VerifyCodeItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class ServiseCodeTimeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<VerifyCodeItem> list = null;

    public ServiseCodeTimeListAdapter(Context mContext, List<VerifyCodeItem> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Throws if the adapter was built with a null list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index, not the VerifyCodeItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_code_time_layout, null);
            ViewHolder holder = new ViewHolder();

            holder.time_tv = convertView.findViewById(R.id.order_time_tv);
            holder.status_tv = convertView.findViewById(R.id.order_status_tv);

            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A new formatter is made on each bind. It uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getCount_time is treated as seconds. The long literal keeps the multiplication in long
        // arithmetic, so 1500000000 s becomes 1500000000000 ms instead of overflowing int.
        holder.time_tv.setText(format.format(list.get(position).getCount_time() * 1000L));
        // The status text is the same for every item and does not read any field of the record.
        holder.status_tv.setText("消费完成");
        return convertView;
    }

    class ViewHolder {
        TextView time_tv, status_tv;
    }
}
