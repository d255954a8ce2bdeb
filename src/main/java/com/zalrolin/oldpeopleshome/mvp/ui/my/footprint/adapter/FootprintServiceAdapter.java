/*
 * Row for one viewed pension service, created by FootprintDateAdapter for type 3, one instance per
 * date group. It shows the service name, the owning institution's name and a star rating. The
 * first and last rows get cap images. A tap opens PensionServiseDetailNewActivity with a
 * ServiseItem that carries only the service id.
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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class FootprintServiceAdapter extends BaseQuickAdapter<FootprintResponse.FootprintBean, BaseViewHolder> {
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FootprintServiceAdapter(List<FootprintResponse.FootprintBean> data) {
        super(R.layout.item_footprint_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootprintResponse.FootprintBean item) {
        // Position among this group's entries, header rows excluded. It is compared with 0 and
        // with size - 1 for the caps.
        final int i = helper.getAdapterPosition() - getHeaderLayoutCount();
        final Context context = helper.itemView.getContext();
        // Both cap states are written every bind because holders are recycled. When the group
        // holds one entry, i is both first and last, so both caps show.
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
        helper.setText(R.id.tv_title, item.getSever_name());
        // The description line shows the institution name, not an address as in the org rows.
        helper.setText(R.id.tv_des, item.getHospice_name());
        RatingBar ratingbar = helper.getView(R.id.rate_ratingbar);
        // The service grade is halved as a float: 9 gives 4.5 stars and 10 gives 5.
        ratingbar.setRating(item.getSever_grade() / 2f);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ServiseItem serviseItem = new ServiseItem();
                // The service id is passed as a String, the only field set on the new item.
                serviseItem.setSever_id(item.getSever_id() + "");
                context.startActivity(new Intent(context, PensionServiseDetailNewActivity.class)
                        .putExtra("ServiseItem", serviseItem));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
