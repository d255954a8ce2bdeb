/*
 * Binds ClassTypeItem entries into rows of item_university_class_type_layout, putting each entry's
 * type_name into title_tv and loading its type_img into image_iv with Glide, using one
 * RequestOptions object shared by every row. The constructor's isAll flag picks the mode. In the
 * all-types mode every entry is drawn from its own data. In the other mode, an entry named 更多 gets
 * a fixed label and the local more icon instead of a network image.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.ClassTypeItem;
import com.zalrolin.oldpeopleshome.utils.GlideRoundTransform;

import java.util.List;

/**
 * 学院分类
 */
public class UniversityClassTypeListAdapter extends BaseQuickAdapter<ClassTypeItem, BaseViewHolder> {

    private Context context;
    private boolean isAllType = false;
    /**
     * Filled once in the constructor with a placeholder, center crop and a GlideRoundTransform
     * built with 10, then reused for each image load.
     */
    RequestOptions options = new RequestOptions();


    public UniversityClassTypeListAdapter(Context context, List<ClassTypeItem> data, boolean isAll) {
        super(R.layout.item_university_class_type_layout, data);
        this.context = context;
        isAllType = isAll;
        options.placeholder(R.drawable.load_error);
        options.centerCrop();
        options.transform(new GlideRoundTransform(context,10));
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassTypeItem item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        if (isAllType) {
            helper.setText(R.id.title_tv, item.getType_name());

            Glide.with(context)
                    .load(item.getType_img())
                    .apply(options)
                    .into(imageView);
        } else {
            // equals is called on the name, so a null type_name throws here; in all-types mode the
            // name is never compared.
            if (item.getType_name().equals("更多")) {
                helper.setText(R.id.title_tv, "更多");
                imageView.setImageResource(R.drawable.icon__more);
            } else {
                helper.setText(R.id.title_tv, item.getType_name());
                Glide.with(context)
                        .load(item.getType_img())
                        .apply(options)
                        .into(imageView);
            }

        }

    }


}
