/*
 * Fills each horizontal card with a hospice's name, its lower price and the first image from its
 * comma-separated image list, through BaseQuickAdapter's convert callback for every visible item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

/**
 * 横向机构列表：图片、名称、月价
 */
public class OldPepolesHorizontalListAdapter extends BaseQuickAdapter<OldHospiceItem, BaseViewHolder> {
    private Context context;

    public OldPepolesHorizontalListAdapter(Context context, List<OldHospiceItem> data) {
        super(R.layout.item_oldpeples_horizontal_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHospiceItem item) {
        helper.setText(R.id.item_oldhos_name_tv, item.getHos_name());
        // Both branches set the price text, so a recycled card is cleared when StringUtils.isEmpty
        // reports this item's price empty.
        if (!StringUtils.isEmpty(item.getPrice_lower()))
            helper.setText(R.id.item_oldhos_price_tv, item.getPrice_lower());
        else
            helper.setText(R.id.item_oldhos_price_tv, "");
        // The image field is split on commas: "a.jpg,b.jpg" gives two entries and only a.jpg is
        // loaded.
        String[] split = item.getHos_img().split(",");
        if (split.length > 0) {
            // Only the top corners are rounded, with 4 as the corner argument and load_error as
            // the fallback image.
            ImageLoaderUtils.setCustomRoundImage((ImageView) helper.getView(R.id.item_hos_img_iv), split[0], R.drawable.load_error, 4, RoundedCornersTransformation.CornerType.TOP);
        }
    }
}
