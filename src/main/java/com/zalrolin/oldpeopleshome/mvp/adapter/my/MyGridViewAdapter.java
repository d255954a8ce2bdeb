/*
 * Shows a list of image sources as grid cells, each inflated from one layout and filled by Glide.
 * Inflated cells are reused through a holder kept in the view tag, so later calls only rebind the
 * image for the new position.
 */
package com.zalrolin.oldpeopleshome.mvp.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
    private List<String> list;
    private Context mContext;

    public MyGridViewAdapter(Context mContext, List<String> list) {
        super();
        this.mContext = mContext;
        this.list = list;

    }

    @Override
    public int getCount() {

        // The list reference is held, not copied, so the caller's later changes show after
        // notifyDataSetChanged; a null list throws here.
        return list.size();
    }

    @Override
    public String getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        // A null convertView means no recycled cell is available, so one is inflated and its
        // ImageView cached in the holder to skip findViewById on reuse.
        if (convertView == null) {
            hodler = new ViewHodler();
            // With a null parent, the root's layout parameters from the XML are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img_layout_shape, null);
            hodler.img_mliv = (ImageView) convertView.findViewById(R.id.item_img_mliv);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        // The placeholder shows until loading ends; loading into a reused ImageView makes Glide
        // drop that view's earlier request, so a recycled cell does not show an old image.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.pic_no_pictures_available_1);
        Glide.with(mContext).load(list.get(position)).apply(myOptions).into(hodler.img_mliv);

        return convertView;
    }

    class ViewHodler {
        ImageView img_mliv;
    }
}
