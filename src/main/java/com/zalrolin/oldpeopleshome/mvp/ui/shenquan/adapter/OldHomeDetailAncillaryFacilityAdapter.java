/*
 * Shows each SupportItem's support name as one cell, inflating item_ancillary_facility_layout for
 * new cells and taking the ViewHolder from the tag of recycled ones. The list is kept by
 * reference, so changes appear after notifyDataSetChanged.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SupportItem;

import java.util.List;

/**
 * 配套设施GridView的Adapter
 */
public class OldHomeDetailAncillaryFacilityAdapter extends BaseAdapter {
    private List<SupportItem> list;
    private Context mContext;

    public OldHomeDetailAncillaryFacilityAdapter(Context mContext, List<SupportItem> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no cell is requested and getView never reads it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the SupportItem itself; a position outside the list makes List.get throw
        // IndexOutOfBoundsException.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The layout is inflated and its text view looked up only once per cell, then cached in
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ancillary_facility_layout, null);
            holder = new ViewHolder();
            holder.facility_name_tv = (TextView) convertView.findViewById(R.id.facility_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, so a recycled cell always shows the current item's name.
        holder.facility_name_tv.setText(list.get(position).getSupport_name());
        return convertView;
    }

    class ViewHolder {
        TextView facility_name_tv;
    }
}
