/*
 * Binds ServiseItem rows for a service list: name, price, unit, hospice name, first image, star
 * rating, grade label and up to two hot tags. Rows are recycled, so each view's state is set on
 * both branches. The first and last data rows also show top and bottom images.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

public class NewPensionServiseListAdapter extends BaseQuickAdapter<ServiseItem, BaseViewHolder> {

    private Context context;

    public NewPensionServiseListAdapter(Context context, List<ServiseItem> list) {
        super(R.layout.item_pensionservise_list_layout_new, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiseItem item) {
        // The adapter position counts header rows, so they are subtracted to get the data index:
        // with one header, the first item sits at position 1 and gives 0.
        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (adapterPosition == 0) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setVisible(R.id.iv_top, false);
        }

        // A one-item list passes both checks and shows iv_top and iv_bottom together.
        if (adapterPosition == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom, true);
        } else {
            helper.setVisible(R.id.iv_bottom, false);
        }

        ImageView imageView = (ImageView) helper.getView(R.id.item_sever_img_iv);

        helper.setText(R.id.item_sever_name_tv,item.getSever_name());
        helper.setText(R.id.item_sever_money_tv,item.getSever_money());
        helper.setText(R.id.item_unit_tv,"/"+item.getUnit());
        helper.setText(R.id.item_hospice_name_tv,item.getHospice_name());


        if (!TextUtils.isEmpty(item.getSever_img())) {
            // sever_img may hold several comma-separated addresses, and only the first is loaded,
            // with corner value 4 on the TOP_LEFT corner type.
            String[] srr = item.getSever_img().split(",");
            ImageLoaderUtils.setCustomRoundImage(imageView, srr[0], R.drawable.load_error, 4, RoundedCornersTransformation.CornerType.TOP_LEFT);
        } else {
            // Clears any image left from the item this recycled row showed before.
            imageView.setImageDrawable(null);
        }

        RatingBar rb = (RatingBar) helper.getView(R.id.item_allappraise_ratingbar);
        // A grade of "0" hides both the stars and the label; INVISIBLE keeps the bar's space in
        // the layout.
        if (item.getSever_grade().equals("0")){
            rb.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.item_grade_label_tv, false);
        }else {
            rb.setVisibility(View.VISIBLE);
            // The grade is rounded up, then halved: "7.3" becomes 8 and then 4 stars, while "7"
            // gives 3.5. Text that Float.parseFloat cannot read throws NumberFormatException.
            rb.setRating((float) Math.ceil(Float.parseFloat(item.getSever_grade()))/2);
            helper.setText(R.id.item_grade_label_tv, item.getGrade_label());
            helper.setVisible(R.id.item_grade_label_tv, true);

        }
        LinearLayout labels = helper.getView(R.id.labels);
        if (item.getHot_tag()!=null && item.getHot_tag().size()>0){

            // At most two tags show. With one tag, label2 is hidden; with two, both are filled and
            // made visible again after recycling.
            int length = Math.min(item.getHot_tag().size(), 2);
            if (length < 2) {
                helper.getView(R.id.label2).setVisibility(View.GONE);
            }
            for (int i=0;i<length;i++){
                if (i==0){
                    TextView label1 = helper.getView(R.id.label1);
                    label1.setText(item.getHot_tag().get(i).getName());
                    label1.setVisibility(View.VISIBLE);
                }else if (i==1){
                    TextView label2 = helper.getView(R.id.label2);
                    label2.setText(item.getHot_tag().get(i).getName());
                    label2.setVisibility(View.VISIBLE);
                }

            }
            labels.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the tag area's space when an item has no tags.
            labels.setVisibility(View.INVISIBLE);
        }


    }
}
