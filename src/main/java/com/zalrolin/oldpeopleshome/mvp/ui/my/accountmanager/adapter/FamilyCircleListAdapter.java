/*
 * Shows one row per family circle. The constructor stores the caller's list without copying it, so
 * later changes to that list show up on the next refresh of the list view.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.HealthFileBean;

import java.util.List;

/**
 * 我的家庭圈列表（账户中心）：每行一个家庭圈名称
 */
public class FamilyCircleListAdapter extends BaseAdapter {
	private List<HealthFileBean> list = null;
	private Context mContext;

	public FamilyCircleListAdapter(Context mContext, List<HealthFileBean> list) {
		this.list = list;
		this.mContext = mContext;
	}

	public int getCount() {
		// The list must not be null, because the count is read from it directly.
		return this.list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// Returns the position itself, so ids are not stable when the list changes order.
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when there is no recycled view. Its holder is stored in the
		// view's tag so later calls skip findViewById.
		if (view == null) {
			view = LayoutInflater.from(this.mContext).inflate(R.layout.item_family_circle_list_layout, null);
			viewHolder = new ViewHolder();
			viewHolder.name_tv = (TextView) view.findViewById(R.id.name_tv);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// The name is set on every call, so a recycled row never keeps an old circle's name.
		viewHolder.name_tv.setText(list.get(position).getCircle_name());
		return view;
	}

	final static class ViewHolder {
		TextView name_tv;
	}
}
