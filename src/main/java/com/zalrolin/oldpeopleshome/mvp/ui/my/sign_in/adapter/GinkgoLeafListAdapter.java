/*
 * Binds each record to three text fields: title, formatted time and a signed amount.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.GinkgoRecordItem;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 银杏叶记录列表：获取（status 1）记为加，消费（status 0）记为减
 */
public class GinkgoLeafListAdapter extends BaseQuickAdapter<GinkgoRecordItem, BaseViewHolder> {
    private Context context;

    public GinkgoLeafListAdapter(Context context, List<GinkgoRecordItem> data) {
        super(R.layout.item_ginkgo_leaf_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GinkgoRecordItem item) {
        helper.setText(R.id.title_tv, item.getTitle());
        // created_time is treated as seconds and multiplied into milliseconds. The 1000L keeps the
        // product in long arithmetic, since 2,000,000,000 × 1000 would overflow an int.
        helper.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreated_time() * 1000L));
        // Only status 1 gets "+"; every other status gets "-". For example, status 0 with 5 gives
        // "-5".
        helper.setText(R.id.ginkgo_tv, (item.getStatus() == 1 ? "+" : "-") + item.getGinkgo());
    }
}
