/*
 * Shows recommended services as checkable cards with image, name, price and unit, and keeps the
 * checked items in a list. A tap on a row is passed to its checkbox, whose listener adds or
 * removes the item and reports the whole selection to an optional OnSelectChangeListener. Each
 * checkbox's state on binding comes from that list, so recycled rows show the right state.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecommendAdapter extends BaseQuickAdapter<ServiseItem, BaseViewHolder> {
    /**
     * The selection list that decides each checkbox's state; items are found in it with contains
     * and remove, so by equals.
     */
    private List<ServiseItem> selectService = new ArrayList<>();

    public ServiceRecommendAdapter(List<ServiseItem> data) {
        super(R.layout.item_org_recommend, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ServiseItem item) {
        if (!TextUtils.isEmpty(item.getSever_img())){
            // The image field may hold several comma-separated URLs, and only the first is shown;
            // "a.jpg,b.jpg" shows a.jpg with radius 4 on the top-left corner.
            String[] sever_imgs = item.getSever_img().split(",");
            ImageLoaderUtils.setCustomRoundImage(((ImageView) helper.getView(R.id.iv)),sever_imgs[0],R.drawable.load_error,4, RoundedCornersTransformation.CornerType.TOP_LEFT);
        }
        helper.setText(R.id.tv_title, item.getSever_name());
        helper.setText(R.id.tv_amount, item.getSever_money());
        String unit = item.getUnit();
        // Units longer than three characters are replaced by "次"; a four-character unit is shown
        // as "/次", while a two-character one is kept.
        if (unit.length() > 3) {
            unit = "次";
        }
        helper.setText(R.id.tv_unit, "/" + unit);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A row tap clicks the checkbox, so it toggles and fires the same change listener
                // as a direct tap.
                helper.getView(R.id.checkbox).performClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(selectService.contains(item));
        ((CheckBox) helper.getView(R.id.checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // A newly checked service starts with a count of one before it joins the
                    // selection.
                    item.setSelectTimes(1);
                    selectService.add(item);
                } else {
                    selectService.remove(item);
                }
                if (onSelectChangeListener != null) {
                    // The listener receives the adapter's own list rather than a copy.
                    onSelectChangeListener.onSelectChange(getSelectServices());
                }
            }
        });
    }

    /**
     * Returns the live selection list, so changes made to it by callers appear in the checkboxes
     * the next time rows are bound.
     */
    public List<ServiseItem> getSelectServices() {
        return selectService;
    }

    private OnSelectChangeListener onSelectChangeListener;

    public void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener;
    }

    public interface OnSelectChangeListener {
        void onSelectChange(List<ServiseItem> selectServices);
    }
}
