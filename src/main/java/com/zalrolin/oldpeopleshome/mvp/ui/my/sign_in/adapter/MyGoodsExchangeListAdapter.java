/*
 * Binds each past exchange's image, name, leaf cost, delivery address and time. Rows have no click
 * handling.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.MyExchangeItem;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我的兑换列表
 */
public class MyGoodsExchangeListAdapter extends BaseQuickAdapter<MyExchangeItem, BaseViewHolder> {
    private Context context;

    public MyGoodsExchangeListAdapter(Context context, List<MyExchangeItem> data) {
        super(R.layout.item_my_exchange_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExchangeItem item) {
        // Failed image loads show the load_error drawable in place of the item picture.
        GlideUtils.loadGlideImage(context, item.getImg(), (ImageView) helper.getView(R.id.image_iv), R.drawable.load_error);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.ginkgo_tv, item.getGinkgo() + "银杏叶");
        // The address text is added after the label as is, so a null address shows as "null".
        helper.setText(R.id.address_tv, "收货地址:" + item.getAddress_info());
        // created_time is treated as seconds and multiplied by 1000L in long arithmetic to get
        // milliseconds, then formatted as year, month, day, hour and minute.
        helper.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreated_time() * 1000L));
    }
}
