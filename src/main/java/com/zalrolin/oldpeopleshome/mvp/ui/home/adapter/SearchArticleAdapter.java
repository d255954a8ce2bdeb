/*
 * Binds search-result articles to rows showing the title and the type name plus a start date. Top
 * and bottom decoration images appear only on the first and last data rows.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 搜索文章
 */
public class SearchArticleAdapter extends BaseQuickAdapter<ActivityDetailsBean, BaseViewHolder> {

    /**
     * This one formatter is shared by every row. convert runs on the UI thread.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public SearchArticleAdapter(List<ActivityDetailsBean> datas) {
        super(R.layout.item_footprint_article, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailsBean item) {
        // The header count is subtracted so the index is relative to the data. With one header and
        // three items, positions 1 to 3 become 0 to 2, so iv_top shows at 0 and iv_bottom at 2. A
        // single item shows both.
        int count = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (count == 0) {
            helper.setVisible(R.id.iv_top, true);
        } else {
            helper.setVisible(R.id.iv_top, false);
        }

        if (count == getData().size() - 1) {
            helper.setVisible(R.id.iv_bottom, true);
        } else {
            helper.setVisible(R.id.iv_bottom, false);
        }

        helper.setText(R.id.tv_article_title, item.getActivity_name());
        // Date(long) takes milliseconds, so getStart_time is used as-is. If formatting throws, the
        // row falls back to the type name alone.
        try {
            helper.setText(R.id.tv_article_time, item.getType_name() + "  " + sdf.format(new Date(item.getStart_time())));
        } catch (Exception e) {
            helper.setText(R.id.tv_article_time, item.getType_name());
        }
    }
}
