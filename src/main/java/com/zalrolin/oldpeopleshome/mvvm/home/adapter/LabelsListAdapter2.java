/*
 * Uses the same row binding as LabelsListAdapter but inflates
 * item_shenquan_more_pop_gridview_layout2. Each LabelItem gets one CheckBox, created once per
 * recycled view and found again through the ViewHolder tag. Checked items get white text and a
 * ticked box; unchecked ones get color_D7AC62 and an empty box.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem;

import java.util.List;

public class LabelsListAdapter2 extends BaseAdapter {
	private List<LabelItem> list = null;
	private Context mContext;

	public LabelsListAdapter2(Context mContext, List<LabelItem> tTeamObjct) {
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

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflated with a null parent, so the root's layout params come from the AdapterView, not
		// the XML root.
		if (view == null) {
			view = LayoutInflater.from(this.mContext).inflate(R.layout.item_shenquan_more_pop_gridview_layout2, null);

			viewHolder = new ViewHolder();

			viewHolder.name_tv = (CheckBox) view.findViewById(R.id.name_tv);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getLabel_name());
		// Both branches set color and checked state, so a reused view carries nothing over.
		if(list.get(position).isChecked()) {
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.white));
			viewHolder.name_tv.setChecked(true);
		}else{
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.color_D7AC62));
			viewHolder.name_tv.setChecked(false);
		}

		return view;
	}

	class ViewHolder {
		CheckBox name_tv;
	}
}
