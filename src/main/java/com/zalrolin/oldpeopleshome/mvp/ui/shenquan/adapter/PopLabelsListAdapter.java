/*
 * Shows institution labels as checkbox cells in a grid, using each label's name as the text. Each
 * bind copies the item's checked flag into the cell's checked state and text colour, which gives
 * white text when checked. Cells are recycled, with the CheckBox cached in a ViewHolder tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem;

import java.util.List;

/**
 * 机构标签的GridView的Adapter
 */
public class PopLabelsListAdapter extends BaseAdapter {

	private List<LabelItem> list = null;
	private Context mContext;

	public PopLabelsListAdapter(Context mContext, List<LabelItem> tTeamObjct) {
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
		// Only a missing convertView causes inflation; a reused view hands back its cached holder.
		if (convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_shenquan_more_pop_gridview_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.name_tv=(CheckBox)convertView.findViewById(R.id.name_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getLabel_name());

		// Both the colour and the checked state are set in both branches, so a recycled cell takes
		// on the current label's selection and never a stale one.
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
