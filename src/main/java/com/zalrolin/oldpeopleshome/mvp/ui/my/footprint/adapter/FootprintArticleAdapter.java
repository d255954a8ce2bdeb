/*
 * Binds one article footprint entry per row, for the list of a single date group that
 * FootprintDateAdapter hands in. Each row shows the activity name and a line made of the type name
 * and the start date. Top and bottom cap images appear only on the first and last rows. A tap
 * copies the entry's activity fields into a new ActivityVioceItem and opens
 * ZalroLinVioceDetailActivity with it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootprintResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FootprintArticleAdapter extends BaseQuickAdapter<FootprintResponse.FootprintBean, BaseViewHolder> {
    /**
     * Day-precision pattern used only to render the start time after the type name.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public FootprintArticleAdapter(List<FootprintResponse.FootprintBean> data) {
        super(R.layout.item_footprint_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootprintResponse.FootprintBean item) {
        // Index within this group's data rather than the raw adapter position: with one header
        // row, the first entry sits at adapter position 1 and gets i = 0.
        final int i = helper.getAdapterPosition() - getHeaderLayoutCount();
        final Context context = helper.itemView.getContext();
        // Both branches set the visibility because holders are recycled and would otherwise keep
        // another row's caps. With a one-entry list, i is 0 and also equals size - 1, so both caps
        // show.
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
        helper.setText(R.id.tv_article_title, item.getActivity_name());
        try {
            // The start time goes through new Date(long), so it is read as milliseconds since the
            // epoch. Two spaces separate the type name from the date.
            helper.setText(R.id.tv_article_time, item.getType_name() + "  " + sdf.format(new Date(item.getStart_time())));
        }catch (Exception e){
            // If anything in building the dated text throws, the row still shows the type name
            // alone.
            helper.setText(R.id.tv_article_time, item.getType_name());
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit instrumentation calls wrap the whole handler, and exit runs
                // after startActivity returns.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Only name, created time, introduction and id are copied, so the detail screen
                // receives just these four fields from the footprint entry.
                ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                activityVioceItem.setActivity_name(item.getActivity_name());
                activityVioceItem.setCreated_time(item.getCreated_time());
                activityVioceItem.setActivity_introduce(item.getActivity_introduce());
                activityVioceItem.setActivity_id(item.getActivity_id());
                // The item travels under the key "ActivityVioceItem", and "isHome" is set to false
                // for this entry point.
                context.startActivity(new Intent(context, ZalroLinVioceDetailActivity.class)
                        .putExtra("ActivityVioceItem", activityVioceItem)
                        .putExtra("isHome",false)
                );
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }
}
