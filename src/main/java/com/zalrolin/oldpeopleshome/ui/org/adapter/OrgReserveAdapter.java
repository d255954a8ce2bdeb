/*
 * Binds room entries to item_org_reserve rows: cover image, name with remaining count,
 * size/type/occupancy line and price; taps on the buy view reach the owner's child-click listener.
 */
package com.zalrolin.oldpeopleshome.ui.org.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;

public class OrgReserveAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    public OrgReserveAdapter() {
        super(R.layout.item_org_reserve);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItem item) {
        if(!TextUtils.isEmpty(item.getRoom_img())){
            // Room images come as one comma-separated string and only the first is shown, e.g.
            // "a.jpg,b.jpg" loads "a.jpg".
            ImageLoaderUtils.displayImage(item.getRoom_img().split(",")[0], (ImageView) helper.getView(R.id.org_iv));
        }
        helper.setText(R.id.org_name_tv, item.getType_name()+"（剩"+item.getAmount()+"间）");
        helper.setText(R.id.org_desc_tv,  item.getRoom_size()+"平｜"+item.getType_name()+"｜"+item.getIs_whole()+"人入住｜");
        // Every ".00" is stripped, so "1200.00" shows as "1200" while "12.50" stays as it is.
        helper.setText(R.id.current_price_tv, item.getRoom_price().replace(".00",""));
        helper.addOnClickListener(R.id.org_buy);
    }
}
