/*
 * Binds CollegeOrderItem entries into order rows. Each row loads the item's type image into
 * image_iv with Glide and fills the name, price and quantity text views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeOrderItem;

import java.util.List;

/**
 * 订单列表
 */
public class UniversityOrderListAdapter extends BaseQuickAdapter<CollegeOrderItem, BaseViewHolder> {

    private Context context;

    /**
     * Only a placeholder is set here, with no crop or rounding, so images keep Glide's default
     * scaling.
     */
    RequestOptions options = new RequestOptions();

    public UniversityOrderListAdapter(Context context, List<CollegeOrderItem> data) {
        super(R.layout.item_university_order_layout, data);
        this.context = context;
        options.placeholder(R.drawable.load_error);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeOrderItem item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        Glide.with(context)
                .load(item.getCollege_type_img())
                .apply(options)
                .into(imageView);

        helper.setText(R.id.name_tv, item.getCollege_type_name());

        // college_money is a String, so the price appears exactly as stored, with no formatting or
        // currency handling.
        helper.setText(R.id.price_tv, item.getCollege_money());

        // The quantity is prefixed with "x", so a user_num of 3 shows as "x3".
        helper.setText(R.id.num_tv, "x" + item.getUser_num());
    }
}
