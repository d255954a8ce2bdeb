/*
 * Shows the people booked on an order as ListView rows, each giving the name, the document type
 * with its number, and the age. getView inflates a row only when no recycled view is offered, and
 * caches its three text views in a ViewHolder stored as the view's tag. Later calls with a reused
 * view only rebind the text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;

import java.util.List;

/**
 * 下单订单，入住人ListView的Adapter
 */
public class OrderDetailPersonListAdapter extends BaseAdapter {

	private List<ReserverPersonItem> list = null;
	private Context mContext;

	public OrderDetailPersonListAdapter(Context mContext, List<ReserverPersonItem> tTeamObjct) {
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
		// A null convertView means there is no recycled row to reuse; otherwise the holder cached
		// in its tag is taken back.
		if (convertView == null) {
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_orderdetail_person_layout,null);
            viewHolder = new ViewHolder();

			viewHolder.name_tv=(TextView)convertView.findViewById(R.id.person_name_tv);
			viewHolder.IDnumber_tv=(TextView)convertView.findViewById(R.id.person_IDnumber_tv);
			viewHolder.age_tv=(TextView)convertView.findViewById(R.id.person_age_tv);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// A null entry skips binding, so a reused row keeps the texts from its previous position.
		if (list.get(position)!=null){
			viewHolder.name_tv.setText(list.get(position).getName());
			// The type and the ID number are joined by a single space, so type "A" and number
			// "123" show as "A 123".
			viewHolder.IDnumber_tv.setText(list.get(position).getType()+" "+list.get(position).getId_number());
			viewHolder.age_tv.setText("年龄 "+list.get(position).getAge());
		}

		return convertView;
	} 

	class ViewHolder{
		TextView name_tv;
		TextView IDnumber_tv;
		TextView age_tv;
	}

}
