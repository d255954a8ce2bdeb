/*
 * Binds ServiseItem rows with name, a "/"-prefixed unit, price, hospice name, grade text, grade
 * label, a rating bar and the first image from sever_img, loaded with Glide.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;

import java.util.List;

public class PensionServiseListAdapter extends BaseQuickAdapter<ServiseItem, BaseViewHolder> {

    private Context context;

    public PensionServiseListAdapter(Context context, List<ServiseItem> list) {
        super(R.layout.item_pensionservise_list_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiseItem item) {
        ImageView imageView = helper.getView(R.id.item_sever_img_iv);
        helper.setText(R.id.item_sever_name_tv,item.getSever_name());
        helper.setText(R.id.item_sever_money_tv,item.getSever_money());
        helper.setText(R.id.item_unit_tv,"/"+item.getUnit());
        helper.setText(R.id.item_hospice_name_tv,item.getHospice_name());
        helper.setText(R.id.item_grade_tv,""+item.getSever_grade());
        helper.setText(R.id.item_grade_label_tv,item.getGrade_label());

        RatingBar rb = helper.getView(R.id.item_allappraise_ratingbar);
        // The grade is halved with no rounding, so "7.3" gives 3.65 stars. Text that
        // Float.parseFloat cannot read throws NumberFormatException before the image step runs.
        rb.setRating(Float.parseFloat(item.getSever_grade())/2);

        if (!TextUtils.isEmpty(item.getSever_img())) {
            // sever_img holds comma-separated addresses, and only the first is loaded, with
            // load_error shown until Glide finishes. Rows with an empty sever_img make no load
            // call.
            String[] srr = item.getSever_img().split(",");
            RequestOptions mOptions = new RequestOptions();
            mOptions.placeholder(R.drawable.load_error);
            Glide.with(context).load(srr[0]).apply(mOptions).into(imageView);
        }


    }
}
