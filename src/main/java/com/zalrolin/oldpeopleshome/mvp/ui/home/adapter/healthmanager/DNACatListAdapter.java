/*
 * A list adapter for DNA examination offers. Each row shows the price text over a Glide-loaded
 * image with a placeholder, centre cropping and a GlideRoundTransform with radius 10. Rows are
 * recycled through a ViewHolder stored in the view's tag.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.utils.GlideRoundTransform;

import java.util.List;

public class DNACatListAdapter extends BaseAdapter {
	private Context mContext;
	private List<DNAPhysicalExaminationItem> list = null;

	public DNACatListAdapter(Context mContext, List<DNAPhysicalExaminationItem> list) {
		this.list = list;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index rather than the DNAPhysicalExaminationItem.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation and findViewById happen only for new rows. A recycled row reuses the holder
		// from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_dna_car_list_layout, null);
			ViewHolder holder = new ViewHolder();
			holder.bg_img_iv=convertView.findViewById(R.id.bg_img_iv);
			holder.price_tv=convertView.findViewById(R.id.price_tv);

			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.price_tv.setText(list.get(position).getExam_price());
		// The options are rebuilt for every row bind.
		RequestOptions options = new RequestOptions();
		options.placeholder(R.drawable.load_error);
		options.centerCrop();
		options.transform(new GlideRoundTransform(mContext, 10));
		// Glide clears any earlier request on the same ImageView target, so a recycled row does
		// not end up with the previous item's image.
		Glide.with(mContext).load(list.get(position).getExam_img()).apply(options).into(holder.bg_img_iv);
		return convertView;
	}
	
	class ViewHolder {
		ImageView bg_img_iv;
		TextView price_tv;
	}
	
	
}
