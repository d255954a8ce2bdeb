/*
 * Switches between two layouts per row by position alone. Row 0 shows type_ll1 and every other row
 * shows type_ll2.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class DNAPhysicalRecordDetailListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public DNAPhysicalRecordDetailListAdapter(Context context, List<String> datas) {
        super(R.layout.item_physical_record_list_layout, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout type_ll1 = helper.getView(R.id.type_ll1);
        LinearLayout type_ll2 = helper.getView(R.id.type_ll2);
        // Both sections have their visibility set in each branch, so a recycled row always
        // switches cleanly.
        if (helper.getLayoutPosition() == 0) {
            type_ll1.setVisibility(View.VISIBLE);
            type_ll2.setVisibility(View.GONE);
        } else {
            type_ll2.setVisibility(View.VISIBLE);
            type_ll1.setVisibility(View.GONE);
        }

    }
}
