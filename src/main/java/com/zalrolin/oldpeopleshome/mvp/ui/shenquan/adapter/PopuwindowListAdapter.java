/*
 * Fills popup list rows, each with a name, a check icon and a background, for choosing a city or a
 * category. A checked item shows the icon on a white background, and the constructor's type picks
 * its style: 0 gives the city icon with yellow text, and any other value gives the check icon with
 * the lable4 colour. An unchecked row hides the icon and uses the same look whatever the type.
 * Rows are recycled through a ViewHolder tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;

import java.util.List;

/**
 * 定位城市选中、选中的分类 ListView的Adapter
 */
public class PopuwindowListAdapter extends BaseAdapter {

	private List<CompositeItem> list = null;
	private Context mContext;
    /**
     * None of these constants is 0, and getView only compares type with 0, so passing any of them
     * selects the non-city style.
     */
    public static final int PRODUCTTYPE = 1;
    public static final int PRODUCTLABLES = 2;
    public static final int PRODUCTOTHER = 3;
    public static final int DOCTORTYPE = 4;
    public static final int CompositeType = 5;
    /**
     * Fixed at construction. Only the value 0 changes how rows are drawn; every other value draws
     * them the same way.
     */
    private  int type; //0 config, others product
	public PopuwindowListAdapter(Context mContext, List<CompositeItem> tTeamObjct, int type) {
		this.list = tTeamObjct;
		this.mContext = mContext;
		this.type = type;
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
			// The row layout is inflated and its three views cached only when no recycled view is
			// given.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_popuwindow_listview_layout2,null);
            viewHolder = new ViewHolder();

			viewHolder.content_rl=(RelativeLayout)convertView.findViewById(R.id.content_rl);
			viewHolder.name_tv=(TextView)convertView.findViewById(R.id.item_pop_name_tv);
			viewHolder.isChecked_ck=(ImageView)convertView.findViewById(R.id.isChecked_ck);

			convertView.setTag(viewHolder);
		} 
		else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.name_tv.setText(list.get(position).getName());

		// Checked rows always get a visible icon and a white background, whatever the type; only
		// the icon and the text colour depend on it.
		if(list.get(position).isCheckd()){
			viewHolder.isChecked_ck.setVisibility(View.VISIBLE);
			if (type == 0){
				viewHolder.isChecked_ck.setImageResource(R.drawable.icon_chosse_city);
				viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.yellow));
			}else {
				viewHolder.isChecked_ck.setImageResource(R.mipmap.icon_check);
				viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.lable4));
			}
			viewHolder.content_rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		else{
			// GONE hides the icon and frees its space. This branch resets the colour and the
			// background too, so a recycled row that was checked loses its highlight.
			viewHolder.isChecked_ck.setVisibility(View.GONE);
			viewHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.titleFont));
			viewHolder.content_rl.setBackgroundColor(Color.parseColor("#f7f7f7"));
		}

		return convertView;
	} 

	class ViewHolder{
		TextView name_tv;
		ImageView isChecked_ck;
		RelativeLayout content_rl;
	}

}
