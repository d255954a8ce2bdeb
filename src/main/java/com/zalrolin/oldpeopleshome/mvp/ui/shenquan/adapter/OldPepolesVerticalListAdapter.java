/*
 * Binds each institution item to one row of a vertical list, using the quick-adapter base, which
 * calls convert once for each row it shows, passing the row's holder and item. The row's index is
 * measured against the data list rather than the adapter, so only the first and last data rows get
 * their top and bottom decorations. Each call fills in the name, address, price, rating, first
 * image and up to two labels. It then applies the two flags fixed at construction: isSearch hides
 * the address block, and isshow_address fills in the distance text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class OldPepolesVerticalListAdapter extends BaseQuickAdapter<OldHospiceItem,BaseViewHolder> {
    private Context context;
    /**
     * Set by both constructors; when true, convert hides address_ll on every row.
     */
    boolean isSearch; //true 从搜索展示出去的数据
    /**
     * Only the four-argument constructor sets this, so rows built through the three-argument
     * constructor never have their distance text written.
     */
    boolean isshow_address = false; //是否显示地址

    public OldPepolesVerticalListAdapter(Context context, List<OldHospiceItem> data, boolean isSearch) {
        super(R.layout.item_oldpeples_vertical_layout, data);
        this.context = context;
        this.isSearch = isSearch;
    }

    public OldPepolesVerticalListAdapter(Context context, List<OldHospiceItem> data, boolean isSearch, boolean isshow_address) {
        super(R.layout.item_oldpeples_vertical_layout, data);
        this.context = context;
        this.isSearch = isSearch;
        this.isshow_address = isshow_address;
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHospiceItem item) {
        // The adapter position counts header views, so subtracting the header count gives the
        // index into getData. With one header, the first item sits at adapter position 1 and gets
        // i = 0.
        int i = helper.getAdapterPosition()-getHeaderLayoutCount();
        if (i==0){
            helper.setVisible(R.id.iv_top,true);
        }else {
            helper.setVisible(R.id.iv_top,false);
        }
        // With a single item, i is both 0 and size-1, so that row shows both the top and the
        // bottom decoration.
        if (i==getData().size()-1){
            helper.setVisible(R.id.iv_bottom,true);
        }else {
            helper.setVisible(R.id.iv_bottom,false);
        }
        helper.setText(R.id.item_address_name_tv,item.getAddress_info());
        helper.setText(R.id.item_oldhos_name_tv,item.getHos_name());
        // Integer division by 30 drops the remainder, so 4500 shows 150 and 4529 also shows 150. A
        // price that is empty or not an integer is shown as empty text.
        helper.setText(R.id.item_oldhos_price_tv,"");
        try{
            if (!StringUtils.isEmpty(item.getPrice_lower()))
                helper.setText(R.id.item_oldhos_price_tv,String.valueOf(Integer.parseInt(item.getPrice_lower())/30));
        }catch (Exception e){

        }
        RatingBar ratingBar =helper.getView(R.id.item_allappraise_ratingbar);
        // A grade of "0" hides the bar with INVISIBLE, which keeps its space. Any other grade is
        // rounded up and halved: "7.2" rounds up to 8, giving a rating of 4.0.
        if (item.getGrade().equals("0")){
            ratingBar.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.item_grade_label_tv, false);
        }else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating((float) Math.ceil(Float.parseFloat(item.getGrade()))/2);
            helper.setText(R.id.item_grade_label_tv,item.getGrade_label());
            helper.setVisible(R.id.item_grade_label_tv, true);
        }
        ImageView hos_img_iv = helper.getView(R.id.item_hos_img_iv);
        // Only the first comma-separated image is loaded, with its top-left corner rounded. A
        // string made only of commas splits into an empty array, and the length check skips it.
        String[] split = item.getHos_img().split(",");
        if(split.length>0){
            ImageLoaderUtils.setCustomRoundImage(hos_img_iv,split[0],R.drawable.load_error,4, RoundedCornersTransformation.CornerType.TOP_LEFT);
        }

        LinearLayout labels_ll = helper.getView(R.id.labels);

        if (!TextUtils.isEmpty(item.getLabel())) {
            String[] labels = item.getLabel().split(",");
            ArrayList<String> labelList = new ArrayList<>();
            // Both label views are hidden first, so a reused row keeps no old label; only the
            // labels that exist are shown again. "a,b,c" shows a and b, while "a" shows only
            // label1.
            helper.setVisible(R.id.label1, false);
            helper.setVisible(R.id.label2, false);
            int length = Math.min(labels.length, 2);
            for (int i1 = 0; i1 < length; i1++) {
                labelList.add(labels[i1]);
                if (i1 == 0) {
                    TextView textView = (TextView) helper.getView(R.id.label1);
                    textView.setText(labels[i1]);
                    textView.setVisibility(View.VISIBLE);
                } else if (i1 == 1) {
                    TextView textView = (TextView) helper.getView(R.id.label2);
                    textView.setText(labels[i1]);
                    textView.setVisibility(View.VISIBLE);
                }
            }

            labels_ll.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row height the same whether or not the item has
            // labels.
            labels_ll.setVisibility(View.INVISIBLE);
        }

        if (isSearch){
            helper.setVisible(R.id.address_ll,false);
        }else {
            helper.setVisible(R.id.address_ll,true);
        }
        // When the flag is off, the distance text is not written at all, so it keeps whatever the
        // layout or the reused view already had.
        if (isshow_address){
            helper.setText(R.id.item_distance_tv,Utils.Conversion_distance_two(item.getMeter()));
        }
    }

}
