/*
 * Outer list of the footprint screen, where each row is one date group that shows its date and
 * hosts a nested RecyclerView. The type given at construction picks the inner adapter and layout
 * for every row. Types 1, 3 and 4 get a vertical list with the article, service or org adapter.
 * Type 2 gets a three-column goods grid with its own background, padding and margins. Any other
 * type hides the row. Every bind builds a new layout manager and inner adapter fed with that
 * group's getData list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean.FootprintResponse;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.util.List;

/**
 * 父adapter 确认每个item里面是否显示 内容正确
 */
public class FootprintDateAdapter extends BaseQuickAdapter<FootprintResponse, BaseViewHolder> {
    private int type;//type 1文章，2商品，3服务，4机构

    /**
     * The type is fixed for the adapter's lifetime, so every date row uses the same kind of inner
     * list.
     */
    public FootprintDateAdapter(List<FootprintResponse> data, int type) {
        super(R.layout.item_footprint_date, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final FootprintResponse item) {
        helper.setText(R.id.tv_date, item.getDate());
        // The id comes from com.luck.picture.lib.R rather than the app's R, so item_footprint_date
        // must declare a view with that id.
        final RecyclerView mRecyclerView = helper.getView(com.luck.picture.lib.R.id.recyclerView);
        final Context context = helper.itemView.getContext();
        if (type == 1) {
            helper.itemView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new FootprintArticleAdapter(item.getData()));
        } else if (type == 2) {
            helper.itemView.setVisibility(View.VISIBLE);
            // The goods grid cells draw no caps of their own, so the date row's caps are always
            // shown. The other three inner adapters instead toggle caps per entry.
            helper.getView(R.id.iv_top).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_bottom).setVisibility(View.VISIBLE);
            // Three columns per row: seven goods lay out as rows of 3, 3 and 1.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            mRecyclerView.setAdapter(new FootprintGoodsAdapter(item.getData()));
            mRecyclerView.setBackgroundResource(R.drawable.icon_blue_middle_bg);
            // 14dp of horizontal padding keeps the grid cells inside the blue background.
            mRecyclerView.setPadding(Utils.dip2px(context, 14), 0, Utils.dip2px(context, 14), 0);
    // The margin change is posted to a later pass of the UI thread. The cast requires the
    // RecyclerView's parent to be a LinearLayout, or it throws ClassCastException.
    mRecyclerView.post(new Runnable() {
        @Override
        public void run() {
            // Margins of 10dp on the left and right, none on the top or bottom.
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)mRecyclerView.getLayoutParams();
            layoutParams.setMargins(Utils.dip2px(context, 10), 0, Utils.dip2px(context, 10), 0);
            mRecyclerView.setLayoutParams(layoutParams);
        }
    });
        } else if (type == 3) {
            helper.itemView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new FootprintServiceAdapter(item.getData()));
        } else if (type == 4) {
            helper.itemView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            mRecyclerView.setAdapter(new FootprintOrgAdapter(item.getData()));
        }else {
            // An unknown type hides the whole row, though the date text above was already set.
            helper.itemView.setVisibility(View.GONE);
        }
    }


}
