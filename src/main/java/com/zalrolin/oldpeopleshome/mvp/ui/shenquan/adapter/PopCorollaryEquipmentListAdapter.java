/*
 * Fills a grid of checkbox cells, one for each care or living equipment item, using the item's
 * name as the label. The cell's checked state and text colour mirror the item's checked flag on
 * every bind. Views are recycled through a ViewHolder kept in the tag, so each cell is inflated
 * only once.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CorollaryEquipmentItem;

import java.util.List;

/**
 * 护理设备、生活设备ListView的Adapter
 */
public class PopCorollaryEquipmentListAdapter extends BaseAdapter {

	private List<CorollaryEquipmentItem> list = null;
	private Context mContext;

	public PopCorollaryEquipmentListAdapter(Context mContext, List<CorollaryEquipmentItem> tTeamObjct) {
		this.list = tTeamObjct;
		this.mContext = mContext;
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
		// The cell is inflated and its CheckBox cached only when no recycled view is given.
		if (convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_shenquan_more_pop_gridview_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.name_tv=(CheckBox)convertView.findViewById(R.id.name_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getName());

		// The checked state is read from the item and pushed to the CheckBox; nothing here writes
		// it back, so the item list stays the source of truth. Both branches set the colour and
		// the state, so a recycled cell never keeps the look of another item.
		if(list.get(position).isChecked()){
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.white));
			viewHolder.name_tv.setChecked(true);
		}
		else{
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.content_text));
			viewHolder.name_tv.setChecked(false);
		}

		return convertView;
	} 

	class ViewHolder{
		CheckBox name_tv;
	}

}
