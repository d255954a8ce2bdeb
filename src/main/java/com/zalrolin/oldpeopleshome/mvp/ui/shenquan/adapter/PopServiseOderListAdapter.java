/*
 * Lists the chosen service items as order-detail rows, each pairing the service name and selected
 * amount with its price. getView inflates the row layout once for each recycled view and caches
 * both text views in a ViewHolder tag. No selection state is involved; each bind just rewrites the
 * two texts.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;

import java.util.List;

/**
 * 选中的服务项目列表ListView的Adapter
 */
public class PopServiseOderListAdapter extends BaseAdapter {

	private List<ServiseItem> list = null;
	private Context mContext;

	public PopServiseOderListAdapter(Context mContext, List<ServiseItem> tTeamObjct) {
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
		// The row's two text views are looked up only when the row is first inflated.
		if (convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.layout_orderdetail_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.countday_tv=(TextView)convertView.findViewById(R.id.check_in_countday_tv);
			viewHolder.countMoney_tv=(TextView)convertView.findViewById(R.id.check_in_countMoney_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The name is followed by the selected count and unit in parentheses: name "Care", count 3
		// and unit "day" give "Care(3day)".
		viewHolder.countday_tv.setText(list.get(position).getSever_name()+"("+list.get(position).getSelectTimes()+list.get(position).getUnit()+")");
		// The amount is shown with a "¥" prefix and no formatting, so 120 shows as "¥120".
		viewHolder.countMoney_tv.setText("¥"+list.get(position).getSever_money());

		return convertView;
	} 

	class ViewHolder{
		TextView countday_tv;
		TextView countMoney_tv;
	}

}
