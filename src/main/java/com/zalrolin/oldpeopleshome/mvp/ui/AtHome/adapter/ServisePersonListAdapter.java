/*
 * Binds ServisePersonItem rows for a list of service staff, using its own row layout. convert
 * loads each head image through Glide, showing a placeholder until the image arrives, then sets
 * the user name and the number of times served.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

/**
 * Description:居家服务 服务人员
 */
public class ServisePersonListAdapter extends BaseQuickAdapter<ServisePersonItem, BaseViewHolder> {
    /**
     * Kept from the constructor and used only for the Glide request in convert.
     */
    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;

    //构造函数
    public ServisePersonListAdapter(Context context, List<ServisePersonItem> data) {
        super(R.layout.item_servise_person_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServisePersonItem item) {
        CircleImageView binding_icon_iv = helper.getView(R.id.headImg_civ);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.pic_no_pictures_available_1);
        Glide.with(context).load(item.getHead_img()).apply(options).into(binding_icon_iv);
        helper.setText(R.id.name_tv, item.getUser_name());
        // The served count is placed between 已服务: and 次, so a count of 3 gives 已服务:3次.
        helper.setText(R.id.servise_times_tv, "已服务:" + item.getSever_amount() + "次");
    }
}
