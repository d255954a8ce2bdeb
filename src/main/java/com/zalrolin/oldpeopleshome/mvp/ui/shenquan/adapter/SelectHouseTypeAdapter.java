/*
 * Renders room items in a BaseQuickAdapter list with a rounded first photo, title, a
 * size-and-amount line, price and unit. Each row also has a check box whose image follows the
 * item's checked flag. Taps on the check box go to an optional listener with the holder's adapter
 * position. getSelectHouse scans the data for the first checked item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.List;

public class SelectHouseTypeAdapter extends BaseQuickAdapter<RoomItem, BaseViewHolder> {

    public SelectHouseTypeAdapter(List<RoomItem> data) {
        // The base class inflates this layout for each row, and convert then fills it.
        super(R.layout.item_select_house_list, data);
    }

    private SelectHouseTypeAdapter.OnItemSelectClickListener onItemSelectClickListener;

    @Override
    protected void convert(final BaseViewHolder helper, final RoomItem item) {
        ((ImageView) helper.getView(R.id.img_house)).setImageDrawable(null);
        // Only the first comma-separated URL is shown, rounded on all corners through
        // ImageLoaderUtils. The length test covers strings such as ",", which split into an empty
        // array.
        if(!TextUtils.isEmpty(item.getRoom_img())){
            String[] imgs = item.getRoom_img().split(",");
            if(imgs.length>0){
                ImageLoaderUtils.setCustomRoundImage((ImageView) helper.getView(R.id.img_house), imgs[0], 2, RoundedCornersTransformation.CornerType.ALL);
            }
        }
        helper.setText(R.id.tv_title, item.getType_name());
        helper.setText(R.id.tv_des, item.getRoom_size() + "平   空床:" + item.getAmount());
        helper.setText(R.id.tv_price, item.getRoom_price());
        helper.setText(R.id.tv_unit, "/" + item.getUnit());
        helper.getView(R.id.check_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onItemSelectClickListener != null) {
                    // The position is read when the tap happens, so it reflects any moves since
                    // binding. RecyclerView returns -1 here if the row is no longer bound to an
                    // item.
                    onItemSelectClickListener.onItemClick(helper.getAdapterPosition());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        if (item.isChecked()) {
            helper.setImageResource(R.id.check_box, R.drawable.ic_check_green);
        } else {
            helper.setImageResource(R.id.check_box, R.drawable.icon_uncheck_green);
        }
    }

    /**
     * Returns the first checked item in data order, or null when the data is empty or nothing is
     * checked. If several items are checked, the later ones are ignored.
     */
    public RoomItem getSelectHouse() {
        if (getData() == null || getData().size() == 0) {
            return null;
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isChecked()) {
                return getData().get(i);
            }
        }
        return null;
    }

    public void setOnItemSelectClickListener(OnItemSelectClickListener onItemSelectClickListener) {
        this.onItemSelectClickListener = onItemSelectClickListener;
    }

    public interface OnItemSelectClickListener {
        void onItemClick(int postion);
    }
}
