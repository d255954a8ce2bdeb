package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

/**
 * Binds ServiseItem rows with name, price, hospice name, first image, a rating with its grade
 * label and a horizontal tag list. The first and last data rows are marked with extra top and
 * bottom images. Unlike the fixed two-label service list, it shows no unit and builds tags through
 * a nested ServiceTagAdapter, so any number of tags can appear.
 */
public class NewTwoPensionServiseListAdapter extends BaseQuickAdapter<ServiseItem, BaseViewHolder> {

    private Context context;

    public NewTwoPensionServiseListAdapter(Context context, List<ServiseItem> list) {
        super(R.layout.item_pensionservise_list_layout_new_two, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiseItem item) {
        // Subtracting the header count gives the data index, so with one header the first item, at
        // position 1, gives 0. A one-item list shows both iv_top and iv_bottom.
        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (adapterPosition == 0) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setVisible(R.id.iv_top, false);
        }

        if (adapterPosition == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom, true);
        } else {
            helper.setVisible(R.id.iv_bottom, false);
        }

        ImageView imageView = helper.getView(R.id.item_sever_img_iv);

        helper.setText(R.id.item_sever_name_tv,item.getSever_name());
        helper.setText(R.id.item_sever_money_tv,item.getSever_money());
        helper.setText(R.id.item_hospice_name_tv,item.getHospice_name());


        if (!TextUtils.isEmpty(item.getSever_img())) {
            // Only the first of the comma-separated addresses in sever_img is loaded.
            String[] srr = item.getSever_img().split(",");
            ImageLoaderUtils.setCustomRoundImage(imageView, srr[0], R.drawable.load_error, 4, RoundedCornersTransformation.CornerType.TOP_LEFT);
        }

        RatingBar rb = helper.getView(R.id.item_allappraise_ratingbar);
        // A grade of "0" hides the stars and the label. Otherwise the grade is rounded up and
        // halved, so "9.1" becomes 10 and shows 5 stars.
        if (item.getSever_grade().equals("0")){
            rb.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.item_grade_label_tv, false);
        }else {
            rb.setVisibility(View.VISIBLE);
            rb.setRating((float) Math.ceil(Float.parseFloat(item.getSever_grade()))/2);
            helper.setText(R.id.item_grade_label_tv, item.getGrade_label());
            helper.setVisible(R.id.item_grade_label_tv, true);

        }
        RecyclerView rv_label = helper.getView(R.id.rv_label);
        // On every bind the list is set up horizontally and given a fresh ServiceTagAdapter, so a
        // recycled row shows only this item's service_tag entries.
        RefreshUtils.initList(mContext, rv_label, LinearLayoutManager.HORIZONTAL);
        ServiceTagAdapter tagAdapter = new ServiceTagAdapter();
        rv_label.setAdapter(tagAdapter);
        tagAdapter.setNewData(item.getService_tag());

    }
}
