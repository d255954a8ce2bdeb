/*
 * Binds membership cards into item rows: a background image from the membership type through
 * Glide, the card number, the type name, the balance, and the recharged and used totals with a ¥
 * sign. The constructor takes no data, so the list arrives later through the base adapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MemberBean;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;

public class MemberAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    public MemberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        // mContext is the base adapter's context. getMembership_type() must be non-null for every
        // item because it is read twice during the bind.
        GlideUtils.loadGlideImage(mContext, item.getMembership_type().getBackground(), (ImageView) helper.getView(R.id.img_background));
        helper
                .setText(R.id.number, "no." + item.getCard())
                .setText(R.id.member_name, item.getMembership_type().getName())
                .setText(R.id.tv_price, item.getBalance())
                .setText(R.id.recharged, "已充值　¥"+item.getRecharged())
                .setText(R.id.used, "已使用　¥"+item.getUsed());
    }
}
