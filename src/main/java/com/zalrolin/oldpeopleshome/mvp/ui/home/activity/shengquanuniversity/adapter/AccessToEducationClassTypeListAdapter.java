/*
 * Adapter for education-upgrade course categories; each row shows the category image, its name and
 * a starting yearly price.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType;
import com.zalrolin.oldpeopleshome.utils.GlideRoundTransform;

import java.util.List;

/**
 * 学历提升
 */
public class AccessToEducationClassTypeListAdapter extends BaseQuickAdapter<CollegeType, BaseViewHolder> {
    /**
     * One options object shared by every row and configured once in the constructor.
     */
    RequestOptions options = new RequestOptions();
    private Context context;

    public AccessToEducationClassTypeListAdapter(Context context, List<CollegeType> data) {
        super(R.layout.item_university_class_type_layout, data);
        this.context = context;
        options.placeholder(R.drawable.load_error);
        options.centerCrop();
        // Images show load_error until they load, are centre-cropped and then rounded with a
        // radius argument of 10.
        options.transform(new GlideRoundTransform(context,10));
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeType item) {
        // price_tv is made visible on every bind, so a recycled row always shows its price.
        helper.setVisible(R.id.price_tv,true);

        ImageView imageIV = (ImageView) helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getImg()).apply(options).into(imageIV);
        helper.setText(R.id.title_tv,item.getName());
        // E.g. a min_price of 1200 is shown as ¥1200/年起.
        helper.setText(R.id.price_tv,"¥"+item.getMin_price()+"/年起");
    }
}
