/*
 * Feeds a list or grid widget with LabelItem rows, showing only each item's label name in a text
 * view inflated from item_more_feature_layout. The list is held by reference, so edits to it
 * appear after notifyDataSetChanged; getCount treats a null list as empty, and getView reuses
 * recycled rows through the ViewHolder kept in each row's tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem;

import java.util.List;

/**
 * 机构特色列表
 */
public class MoreFeatureListAdapter extends BaseAdapter {
    private List<LabelItem> list;
    private Context mContext;

    public MoreFeatureListAdapter(Context mContext, List<LabelItem> list) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the widget asks for no views and list.get is not
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the LabelItem itself, so position must be within 0 to getCount() - 1.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates and looks up its text view; a recycled row always carries the
        // holder set here in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_more_feature_layout, null);
            holder = new ViewHolder();
            holder.feature_name_tv = (TextView) convertView.findViewById(R.id.feature_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.feature_name_tv.setText(list.get(position).getLabel_name());
        return convertView;
    }

    class ViewHolder {
        TextView feature_name_tv;
    }
}
