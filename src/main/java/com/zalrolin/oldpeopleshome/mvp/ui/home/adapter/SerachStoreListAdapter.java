/*
 * Binds merchant search results to store rows: a Glide-loaded image, the name, a rating bar, the
 * grade text, the address, and a distance converted from metres to kilometres.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantItem;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.util.List;

public class SerachStoreListAdapter extends BaseQuickAdapter<MerchantItem, BaseViewHolder> {

    private Context context;

    public SerachStoreListAdapter(Context context, List<MerchantItem> datas) {
        super(R.layout.item_shopping_store_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantItem item) {
        // A null item skips all binding, so a recycled view keeps the previous merchant's content.
        if (item != null) {
            ImageView img_iv = helper.getView(R.id.img_iv);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.load_error);
            Glide.with(context).load(item.getMerchant_img()).apply(options).into(img_iv);
            helper.setText(R.id.item_store_name_tv, item.getMerchant_name());
            RatingBar ratingBar = helper.getView(R.id.appraise_ratingbar);
            // The grade string is parsed and halved, so a grade of "8.6" gives 4.3 stars. A null
            // or non-numeric grade makes Float.parseFloat throw.
            ratingBar.setRating(Float.parseFloat(item.getMerchant_grade()) / 2);
            helper.setText(R.id.item_grade_tv, item.getMerchant_grade() + "");
            helper.setText(R.id.item_address_tv, item.getAddress_info());
            // The metre value is divided by 1000 to give kilometres; 2350 becomes 2.35. That value
            // is passed to Utils.round with 1, and "km" is appended.
            helper.setText(R.id.item_distance_tv, Utils.round(Double.valueOf(item.getMeter() / 1000.0F), 1) + "km");

        }
    }
}
