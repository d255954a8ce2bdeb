/*
 * Adapts merchant categories to a ListView in a popup window, showing each type's name. A row
 * marked checked shows the tick, yellow text and a white background; other rows hide the tick and
 * use title-coloured text on light grey. Selection is read only from each item's isChecked flag.
 * Changing the highlighted row therefore means updating those flags and refreshing the adapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantTypeItem;

import java.util.List;

/**
 * 商家分类
 */
public class PopuwindowStoreTypeListAdapter extends BaseAdapter {
    private Context mContext;
    private List<MerchantTypeItem> list = null;

    /**
     * The list must be non-null, because getCount calls size on it.
     */
    public PopuwindowStoreTypeListAdapter(Context context, List<MerchantTypeItem> list, int fierstPosition) {
        this.list = list;
        this.mContext = context;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, so callers of getItem get an index, not a
        // MerchantTypeItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates a row only when no view is given to reuse, and caches its child views in the
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popuwindow_listview_layout, null);
            holder = new ViewHolder();
            holder.content_rl = (RelativeLayout) convertView.findViewById(R.id.content_rl);
            holder.name_tv = (TextView) convertView.findViewById(R.id.item_pop_name_tv);
            holder.isChecked_ck = (ImageView) convertView.findViewById(R.id.isChecked_ck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name_tv.setText(list.get(position).getType_name());
        // Both branches set all three properties, so a recycled row never keeps the previous row's
        // selected look.
        if (list.get(position).isChecked()) {
            holder.isChecked_ck.setVisibility(View.VISIBLE);
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.yellow));
            holder.content_rl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.isChecked_ck.setVisibility(View.GONE);
            holder.name_tv.setTextColor(mContext.getResources().getColor(R.color.titleFont));
            holder.content_rl.setBackgroundColor(Color.parseColor("#f7f7f7"));
        }

        return convertView;
    }

    /**
     * Caches a row's child views; it is stored as the row view's tag.
     */
    class ViewHolder {
        TextView name_tv;
        ImageView isChecked_ck;
        RelativeLayout content_rl;

    }


}
