package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DepartmentBean;

import java.util.List;

/**
 * 科目ListView的Adapter
 */
public class DministrativeListTwoAdapter extends BaseAdapter {

	/**
	 * The list is kept by reference. Each row shows a sub-department name, highlighted when that item is
	 * checked.
	 */
	private List<DepartmentBean.SonBean> list = null;
	private Context mContext;

	public DministrativeListTwoAdapter(Context mContext, List<DepartmentBean.SonBean> tTeamObjct) {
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
		if (convertView == null) {
			// A new row inflates the layout once and caches its text view in the tag.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_select_area_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.name_tv=(TextView)convertView.findViewById(R.id.item_select_area_name_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getDepartment_name());

		// Both branches set the colour, so a recycled row does not keep the highlight of the
		// item it showed before.
		if(list.get(position).isChecked()){
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.yellow));
		}
		else{
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.content_text));
		}

		return convertView;
	} 

	class ViewHolder{
		TextView name_tv;
	}

}
