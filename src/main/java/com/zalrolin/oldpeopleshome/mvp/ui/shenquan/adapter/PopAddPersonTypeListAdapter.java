/*
 * Lists person types in a popup, one text row per type, coloured by the item's checked flag. The
 * holder lives in the field mHolder, shared by every getView call; each call assigns it, either
 * new or taken from the view's tag, before using it. The inflater is built once, in the
 * constructor, from the given context.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;

import java.util.List;

/**
 * 下单页面 弹出添加入住人类型的 Adapter
 */
public class PopAddPersonTypeListAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private List<PersonTypeItem> mList;
    private Context mContext;
    /**
     * Overwritten at the start of every getView, so it holds only the holder of the most recently
     * bound row.
     */
    private ViewHolder mHolder;
    public PopAddPersonTypeListAdapter(Context context, List<PersonTypeItem> list){
        this.mContext = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getItemId, this returns the PersonTypeItem itself, not the position.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated and tagged with a new holder only when nothing is recycled; a reused
        // view brings back its cached holder.
        if (convertView == null){
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_pop_peson_type_lv_layout, null);
            mHolder.name_tv = (TextView)convertView.findViewById(R.id.item_pop_name_tv);
            convertView.setTag(mHolder);
        }else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        mHolder.name_tv.setText(mList.get(position).getName());
        // Both branches set a colour, because a recycled row would otherwise keep the previous
        // item's colour.
        if (mList.get(position).isChecked()){
            mHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.titleFont));
        }else {
            mHolder.name_tv.setTextColor(mContext.getResources().getColor(R.color.content_text));
        }
        return convertView;
    }

    private class ViewHolder{
        TextView name_tv;
    }

}
