/*
 * Shows government grades as checkbox cells in the shared grid cell layout, labelled by each
 * grade's text. On every bind, the cell's checked state and colour copy the item's checked flag,
 * so selections show only after the list items change. The ViewHolder tag lets a recycled cell
 * skip inflation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.GovGrade;

import java.util.List;

/**
 * 政府评级的Adapter
 */
public class PopLabelGovGradesListAdapter extends BaseAdapter {

	private List<GovGrade> list = null;
	private Context mContext;

	public PopLabelGovGradesListAdapter(Context mContext, List<GovGrade> tTeamObjct) {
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
		// The cell layout is inflated and its CheckBox looked up only once for each recycled view.
		if (convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_shenquan_more_pop_gridview_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.name_tv=(CheckBox)convertView.findViewById(R.id.name_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getGov_grade());

		// Text colour and checked state are reset in both branches; skipping either would leave a
		// reused cell showing the selection of the grade it held before.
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
