/*
 * Grid cell for one viewed goods entry, created by FootprintDateAdapter for type 2 inside a
 * three-column grid. It shows the price and the first image from a comma-separated image list. A
 * tap opens NewGoodsDetailActivity with the goods id passed as a string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootprintResponse;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.text.SimpleDateFormat;
import java.util.List;

public class FootprintGoodsAdapter extends BaseQuickAdapter<FootprintResponse.FootprintBean, BaseViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FootprintGoodsAdapter(List<FootprintResponse.FootprintBean> data) {
        super(R.layout.item_footprint_goods, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final FootprintResponse.FootprintBean item) {
        final int i = helper.getAdapterPosition() - getHeaderLayoutCount();
        final Context context = helper.itemView.getContext();
        // The price is appended to a yuan sign and a space, so a price of 25.5 reads "¥ 25.5".
        helper.setText(R.id.tv_price, "¥ " + item.getGoods_price());
        // getGoods_img must not be null, or split throws. "a.jpg,b.jpg" gives two parts, and only
        // "a.jpg" is shown.
        String[] ss = item.getGoods_img().split(",");
        if (ss.length>0){
            ImageLoaderUtils.setCustomRoundImage((ImageView) helper.getView(R.id.iv_good), ss[0], 0, RoundedCornersTransformation.CornerType.ALL);
        }else {
            ImageLoaderUtils.setCustomRoundImage((ImageView) helper.getView(R.id.iv_good), "", 0, RoundedCornersTransformation.CornerType.ALL);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The id is turned into a String with + "", so the detail screen receives it as a
                // String extra under "Goods_id".
                context.startActivity(new Intent(context, NewGoodsDetailActivity.class)
                        .putExtra("Goods_id", item.getGoods_id() + ""));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
