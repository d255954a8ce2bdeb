/*
 * Binds each gift's image, name, leaf price and remaining stock. The exchange button is registered
 * as a child view, so the tap reaches the owning page's item-child click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.GoodListItem;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;

import java.util.List;

/**
 * 奖励兑换礼品列表，点击"兑换"由页面处理
 */
public class GoodsExchangeListAdapter extends BaseQuickAdapter<GoodListItem, BaseViewHolder> {
    private Context context;

    public GoodsExchangeListAdapter(Context context, List<GoodListItem> data) {
        super(R.layout.item_goods_exchange_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListItem item) {
        // Failed image loads show the load_error drawable in place of the gift picture.
        GlideUtils.loadGlideImage(context, item.getImg(), (ImageView) helper.getView(R.id.image_iv), R.drawable.load_error);
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.ginkgo_tv, item.getGinkgo() + "银杏叶");
        // The remaining count is shown as given; this list does not hide or disable gifts with no
        // stock left.
        helper.setText(R.id.num_tv, "剩余数量：" + item.getNum() + "个");
        // Only the exchange button is registered, so tapping elsewhere on the row does not reach
        // the child click listener.
        helper.addOnClickListener(R.id.exchange_tv);
    }
}
