/*
 * Binds activity entries to rows with a Glide-loaded image, a title set through
 * MTextView.setMText, and a creation date.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.view.MTextView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ZalroLinVoiceListAdapter extends BaseQuickAdapter<ActivityVioceItem, BaseViewHolder> {
    private Context context;
    /**
     * A single RequestOptions is shared by all rows. Its placeholder is set once in the
     * constructor, before any row is bound.
     */
    RequestOptions options = new RequestOptions();

    public ZalroLinVoiceListAdapter(Context context, List<ActivityVioceItem> datas) {
        super(R.layout.item_shengquanvoice_layout, datas);
        this.context = context;
        options.placeholder(R.drawable.load_error);

    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityVioceItem item) {
        ImageView image_iv = helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getActivity_img()).apply(options).into(image_iv);
        MTextView title_tv = helper.getView(R.id.title_tv);
        title_tv.setMText(item.getActivity_name());
        // created_time is taken as seconds and multiplied by 1000L to get milliseconds. The
        // pattern ends in a space, so the displayed date carries a trailing space.
        helper.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd ").format(item.getCreated_time() * 1000L));

    }
}
