/*
 * A dropdown list adapter for a popup window that shows one row per ClassificationBean with its
 * type name. It marks the bean whose isChecked() is true with a visible check icon, yellow text
 * and a white background. Rows are recycled through the ViewHolder stored in each view's tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean;

import java.util.List;

public class PopuwindowServerListAdapter extends BaseAdapter {
	private Context mContext;
	private List<ClassificationBean> list = null;

    public static final int  PRODUCTTYPE= 1;//商品分类
    public static final int  PRODUCTLABLES= 2;//商品分类标签
    public static final int  PRODUCTOTHER= 3;//商品综合排序
    public static final int  DOCTORTYPE= 4;//医生分类
    public static final int  CompositeType= 5;//查询条件
	private int type;

	public PopuwindowServerListAdapter(Context mContext, List<ClassificationBean> list,int type) {
		this.list = list;
		this.mContext = mContext;
		this.type=type;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	/**
	 * Returns the index itself, not the ClassificationBean, so callers look the bean up in their
	 * own list with it.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated, and its ViewHolder is built, only when there is no recycled view.
		// Later calls reuse the holder read back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_popuwindow_listview_layout, null);
			ViewHolder holder = new ViewHolder();
			
			holder.content_rl=convertView.findViewById(R.id.content_rl);
			holder.name_tv=convertView.findViewById(R.id.item_pop_name_tv);
			holder.isChecked_ck=convertView.findViewById(R.id.isChecked_ck);

			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

		holder.name_tv.setText(list.get(position).getType_name());

	    // Both branches set all three properties: visibility, text colour and background. A
	    // recycled row that was checked therefore cannot keep its yellow styling when it is
	    // rebound to an unchecked bean.
	    if(list.get(position).isChecked()){
	        holder.isChecked_ck.setVisibility(View.VISIBLE);
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.content_rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.isChecked_ck.setVisibility(View.GONE);
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.titleFont));
            holder.content_rl.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }
		return convertView;
	}
	
	class ViewHolder {
        RelativeLayout content_rl;
        TextView name_tv;
		ImageView isChecked_ck;
	}
}
