/*
 * Backs a popup ListView of OldHospiceItem names and highlights the checked entries. Each row is
 * inflated once and reused through a ViewHolder kept in the view's tag. The list is held by
 * reference, so its changes show after notifyDataSetChanged.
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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;

import java.util.List;

public class PopuwindowHostListAdapter extends BaseAdapter {
    /**
     * Type codes; the constructor stores the chosen one in type.
     */
    public static final int PRODUCTTYPE = 1;
    public static final int PRODUCTLABLES = 2;
    public static final int PRODUCTOTHER = 3;
    public static final int DOCTORTYPE = 4;


    public static final int CompositeType = 5;
    private List<OldHospiceItem> list = null;
    private Context mContext;

    private int type;

    public PopuwindowHostListAdapter(Context mContext, List<OldHospiceItem> tTeamObjct, int type) {
        this.list = tTeamObjct;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Counts the list given to the constructor; a null list throws here.
        return this.list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the OldHospiceItem, so callers look the
        // item up in their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a new row: inflate it and cache its three views; otherwise
        // reuse the cached holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popuwindow_listview_layout, null);
            holder = new ViewHolder();

            holder.content_rl = convertView.findViewById(R.id.content_rl);
            holder.name_tv = convertView.findViewById(R.id.item_pop_name_tv);
            holder.isChecked_ck = convertView.findViewById(R.id.isChecked_ck);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.name_tv.setText(this.list.get(position).getHos_name());
        // Both branches set text colour, background and check mark, because a reused row may still
        // show the other state. Checked rows get yellow text, a white background and a visible
        // mark; unchecked rows get titleFont text, a #f7f7f7 background and no mark.
        if (list.get(position).isChecked() == true) {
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

    class ViewHolder {
        RelativeLayout content_rl;
        TextView name_tv;
        ImageView isChecked_ck;
    }
}
