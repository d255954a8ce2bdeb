/*
 * Binds a list of CityModel to grid cells, each of which is a single CheckBox. It uses a
 * ViewHolder kept in the view tag, so recycled cells skip findViewById. The list is held by
 * reference, so changes to it show after notifyDataSetChanged.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel;

import java.util.List;

/**
 * Same behaviour as LabelsListAdapter2, for the hot and history cities of AreaDialog: each
 * CityModel is a CheckBox showing the city name, driven by isChecked.
 */
public class CityLabelsListAdapter extends BaseAdapter {
	private List<CityModel> list = null;
	private Context mContext;

	public CityLabelsListAdapter(Context mContext, List<CityModel> tTeamObjct) {
		this.list = tTeamObjct;
		this.mContext = mContext;
	}

	/**
	 * The list must be non-null whenever the adapter is asked for its size.
	 */
	public int getCount() {
		return this.list.size();
	}

	/**
	 * Returns the position itself, not the CityModel, so read list by that index to get the city.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null) {
			view = LayoutInflater.from(this.mContext).inflate(R.layout.item_shenquan_more_pop_gridview_layout2, null);

			viewHolder = new ViewHolder();

			viewHolder.name_tv = (CheckBox) view.findViewById(R.id.name_tv);

			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Text colour and checked state are both set on every call, so a recycled cell never keeps
		// the previous city's look.
		viewHolder.name_tv.setText(list.get(position).getCity());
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
