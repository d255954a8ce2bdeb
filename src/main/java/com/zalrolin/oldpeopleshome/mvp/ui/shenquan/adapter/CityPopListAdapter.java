/*
 * Feeds a ListView with City entries, one city name per row, and reuses inflated rows through a
 * ViewHolder stored in the view's tag. The list is held by reference, so checked flags changed in
 * it show once notifyDataSetChanged is called. getItem and getItemId both return the position, so
 * a click handler must look up the City in its own list.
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
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;

import java.util.List;

/**
 * Binds City rows for a pop-up list. Each item's checked flag controls its highlight
 * and check icon.
 */
public class CityPopListAdapter extends BaseAdapter {
    private List<City> list = null;
    private Context mContext;
    public CityPopListAdapter(Context mContext, List<City> tTeamObjct) {
        this.list = tTeamObjct;
        this.mContext = mContext;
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
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // Inflated with no parent, so the width and height set on the row's root in the layout
            // file are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_city_checked_layout, null);
            ViewHolder holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.checked_iv = (ImageView) convertView.findViewById(R.id.checked_iv);
            convertView.setTag(holder);
        }
        // Read back from the tag on both paths, so new and recycled rows are filled the same way.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.name_tv.setText(list.get(position).getCity());
        // Both branches set the colour and the icon visibility, so a recycled row never keeps the
        // state of the item it showed before.
        if(list.get(position).isChecked()){
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.checked_iv.setVisibility(View.VISIBLE);
        }else{
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.content_text));
            holder.checked_iv.setVisibility(View.GONE);
        }
        return convertView;
    }
    class ViewHolder {
        private TextView name_tv;
        private ImageView checked_iv;
    }
}
