/*
 * Binds each ServisePersonItem to one row of item_new_servise_person_layout. Each row shows a head
 * image loaded with Glide, the user name, the star rating as text and on a StarBar, and the
 * service count. BaseQuickAdapter calls convert for each bound row, so every view in the row is
 * rewritten when a row is reused.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;
import com.zalrolin.oldpeopleshome.view.StarBar;

import java.util.ArrayList;

public class NewServicePersonListAdapter extends BaseQuickAdapter<ServisePersonItem, BaseViewHolder> {

    private Context context;
    SelectImgListAdapter selectImgListAdapter;
    boolean isSearch;
    public NewServicePersonListAdapter(Context context, ArrayList<ServisePersonItem> data) {
        super(R.layout.item_new_servise_person_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServisePersonItem item) {
        ImageView headImg_civ = helper.getView(R.id.headImg_civ);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        // Glide.with(context) ties the request to the context, and into() replaces any request the
        // recycled ImageView still held, so an earlier image cannot land in a reused row.
        Glide.with(context).load(item.getHead_img()).apply(options).into(headImg_civ);
        helper.setText(R.id.name_tv, item.getUser_name());
        // The rating text gets a fixed ".0" suffix, so a rating of 4 shows as 4.0.
        helper.setText(R.id.starTxt, item.getStart() + ".0");
        helper.setText(R.id.servise_times_tv, "已服务:" + item.getSever_amount() + "次");
        StarBar starBar = helper.getView(R.id.starBar);
        starBar.setCanStarMark(false);
        starBar.setStarMark(item.getStart());
    }
}
