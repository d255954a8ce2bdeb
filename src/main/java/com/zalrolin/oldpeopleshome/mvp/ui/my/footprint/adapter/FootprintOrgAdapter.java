/*
 * Row for one viewed institution, created by FootprintDateAdapter for type 4, one instance per
 * date group. It shows the name, the address and a star rating. The first and last rows of the
 * group carry top and bottom cap images. A tap opens OrgDetailActivity with an OldHospiceItem that
 * carries only the hospice id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootprintResponse;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class FootprintOrgAdapter extends BaseQuickAdapter<FootprintResponse.FootprintBean, BaseViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FootprintOrgAdapter(List<FootprintResponse.FootprintBean> data) {
        super(R.layout.item_footprint_org, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootprintResponse.FootprintBean item) {
        // Position within this group's data after subtracting header rows. It decides which caps
        // this row shows.
        final int i = helper.getAdapterPosition() - getHeaderLayoutCount();
        final Context context = helper.itemView.getContext();
        // Caps are set in both branches because recycled holders keep earlier visibility. A
        // single-entry group shows both caps.
        if (i == 0) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setVisible(R.id.iv_top, false);
        }

        if (i == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom, true);
        } else {
            helper.setVisible(R.id.iv_bottom, false);
        }
        helper.setText(R.id.tv_title, item.getHos_name());
        helper.setText(R.id.tv_des, item.getHos_address());
        RatingBar ratingbar = helper.getView(R.id.rate_ratingbar);
        // The grade is halved in float arithmetic to fit the star bar: 8 becomes 4.0 stars and 7
        // becomes 3.5.
        ratingbar.setRating(item.getGrade() / 2f);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Only the hospice id is filled in, converted to a String. Every other field of
                // the item stays at its default.
                OldHospiceItem oldHospiceItem = new OldHospiceItem();
                oldHospiceItem.setHospice_id(item.getHospice_id() + "");
                context.startActivity(new Intent(context, OrgDetailActivity.class)
                        .putExtra("OldHospiceItem", oldHospiceItem));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
