/*
 * Renders each DeviceInfoItem as a row with a circular avatar and nickname, and registers the
 * restart, unbind and content views as child-click targets so the owning screen's item-child
 * listener receives their clicks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.equipment;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.DeviceInfoItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class MyEquipmentListAdapter extends BaseQuickAdapter<DeviceInfoItem, BaseViewHolder> {

    private Context context;

    /**
     * The context is kept for Glide loads; the row layout is fixed here.
     */
    public MyEquipmentListAdapter(Context context, List<DeviceInfoItem> data) {
        super(R.layout.item_my_equipment_manager_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceInfoItem item) {
        CircleImageView headImg_civ = (CircleImageView) helper.getView(R.id.headImg_civ);
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.load_error);
        // The placeholder shows while the avatar loads; the load source comes straight from the
        // item.
        Glide.with(context).load(item.getAvatar()).apply(requestOptions).into(headImg_civ);
        helper.setText(R.id.name_tv,item.getNickname());
        // These three ids must match the cases the activity's child-click listener switches on;
        // clicks on other child views are not forwarded that way.
        helper.addOnClickListener(R.id.restart_Equipment_ll);
        helper.addOnClickListener(R.id.unbundle_Equipment_ll);
        helper.addOnClickListener(R.id.content_rl);
    }
}
