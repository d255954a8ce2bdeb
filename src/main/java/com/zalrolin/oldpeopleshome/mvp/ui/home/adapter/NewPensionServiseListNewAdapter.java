/*
 * Binds ServiseItem rows for one pension type and one address, both fixed at construction and
 * shared by every row. The pension type decides the unit suffix and whether the address block
 * shows. Each row also gets a first image, a rounded-up rating and a nested horizontal tag list
 * built from its service_tag.
 */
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
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

public class NewPensionServiseListNewAdapter extends BaseQuickAdapter<ServiseItem, BaseViewHolder> {

    private Context context;
    /**
     * Compared with Pension_Type.居家养老.getType() on every bind; it stays fixed for the adapter's
     * life.
     */
    private int pension_type;
    private String hos_address;

    public NewPensionServiseListNewAdapter(Context context, List<ServiseItem> list, int pension_type, String hos_address) {
        super(R.layout.item_pensionservise_list_layout_new_new, list);
        this.context = context;
        this.pension_type = pension_type;
        this.hos_address = hos_address;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiseItem item) {
        int adapterPosition = helper.getAdapterPosition() - getHeaderLayoutCount();

        ImageView imageView = (ImageView) helper.getView(R.id.item_sever_img_iv);

        helper.setText(R.id.item_sever_name_tv,item.getSever_name());
        helper.setText(R.id.item_sever_money_tv,item.getSever_money());
        // For the 居家养老 type the unit reads "/起" and address_ll is hidden. Any other type shows "/"
        // plus the item's unit, so a unit of "month" gives "/month".
        helper.setText(R.id.item_unit_tv,"/"+(pension_type==Pension_Type.居家养老.getType()?"起":item.getUnit()));
        helper.setText(R.id.item_hospice_name_tv,hos_address);
        helper.setVisible(R.id.address_ll,pension_type!=Pension_Type.居家养老.getType());


        if (!TextUtils.isEmpty(item.getSever_img())) {
            // Only the first of the comma-separated image addresses is loaded, with corner value 4
            // on the top-left corner.
            String[] srr = item.getSever_img().split(",");
            ImageLoaderUtils.setCustomRoundImage(imageView, srr[0], R.drawable.load_error, 4, RoundedCornersTransformation.CornerType.TOP_LEFT);
        }

        RatingBar rb = (RatingBar) helper.getView(R.id.item_allappraise_ratingbar);
        if (item.getSever_grade().equals("0")){
            rb.setVisibility(View.INVISIBLE);
        }else {
            rb.setVisibility(View.VISIBLE);
            // The grade is rounded up, then halved: "7.3" gives 8 and then 4 stars, and "7" gives
            // 3.5.
            rb.setRating((float) Math.ceil(Float.parseFloat(item.getSever_grade()))/2);

        }
        RecyclerView rv_label = helper.getView(R.id.rv_label);
        // Each bind sets the row's list up with horizontal orientation, using mContext, the
        // library adapter's own context. It then attaches a new ServiceTagAdapter before setting
        // data, so the tags shown come from this item.
        RefreshUtils.initList(mContext, rv_label, LinearLayoutManager.HORIZONTAL);
        ServiceTagAdapter tagAdapter = new ServiceTagAdapter();
        rv_label.setAdapter(tagAdapter);
        tagAdapter.setNewData(item.getService_tag());

    }
}
