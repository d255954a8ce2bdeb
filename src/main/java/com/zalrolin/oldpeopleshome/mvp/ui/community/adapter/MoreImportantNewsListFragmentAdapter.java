/*
 * Binds each IndexBannerItem in a news list to one row of item_more_news_layout, showing its title
 * and its creation day.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

import java.text.SimpleDateFormat;
import java.util.List;

public class MoreImportantNewsListFragmentAdapter extends BaseQuickAdapter<IndexBannerItem,BaseViewHolder> {

    private Context context;
    public MoreImportantNewsListFragmentAdapter(Context context, List<IndexBannerItem> data) {
        super(R.layout.item_more_news_layout, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBannerItem item) {
        // created_time holds seconds, so it is multiplied by 1000L to get milliseconds, for
        // example 86400 becomes 86400000. The L literal makes the multiplication long. The pattern
        // keeps only year, month and day.
        helper.setText(R.id.item_created_time_tv,new SimpleDateFormat("yyyy-MM-dd").format(item.getCreated_time()*1000L));
        helper.setText(R.id.item_title_tv,item.getTitle());
    }


}
