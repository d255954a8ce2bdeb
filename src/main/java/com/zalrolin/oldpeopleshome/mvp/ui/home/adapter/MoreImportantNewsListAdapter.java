/*
 * Binds IndexBannerItem rows for a news list, showing only a formatted creation date and the title
 * and hiding the content text and image on every row. ToDBC is a separate static helper that
 * remaps characters by fixed code ranges.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.view.MTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class MoreImportantNewsListAdapter extends BaseQuickAdapter<IndexBannerItem, BaseViewHolder> {

    private Context context;

    public MoreImportantNewsListAdapter(Context context, List<IndexBannerItem> list) {
        super(R.layout.item_more_importantnews_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBannerItem item) {
        // Formats in the device's default time zone. created_time is read as seconds, and 1000L
        // turns it into milliseconds as a long, so 86400 becomes 86400000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        helper.setText(R.id.tiem,sdf.format(item.getCreated_time()*1000L));
        ((MTextView)helper.getView(R.id.item_title_tv)).setMText(item.getTitle());
        helper.getView(R.id.item_content_tv).setVisibility(View.GONE);
        ((ImageView)helper.getView(R.id.item_img_iv)).setVisibility(View.GONE);
    }

    /**
     * Works on a copy of the characters and returns a new string; null input throws
     * NullPointerException at toCharArray.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive, so only 65281 to 65374 shift down by 65248: 65281 becomes
            // 33, while 65280 and 65375 stay unchanged.
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
