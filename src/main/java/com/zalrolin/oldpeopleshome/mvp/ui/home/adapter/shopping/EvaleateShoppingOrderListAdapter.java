/*
 * Renders goods waiting for evaluation, and each row hosts a nested four-column grid of images
 * driven by SelectImgListAdapter. Each goods item owns its image list, which is created on first
 * bind and kept in a map, so selections survive scrolling and rebinding.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * 待评价的订单列表
 */
public class EvaleateShoppingOrderListAdapter extends BaseQuickAdapter<GoodsItem, BaseViewHolder> {

    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;
    /**
     * IdentityHashMap keys on the object itself rather than equals(), so two goods with equal
     * fields still get separate image lists. Entries are never removed, so a list lives as long as
     * this adapter.
     */
    private Map<GoodsItem, List<String>> imgLists = new IdentityHashMap<>();

    public EvaleateShoppingOrderListAdapter(Context context, List<GoodsItem> list) {
        super(R.layout.item_evaluate_list_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem item) {
        RecyclerView itemMReyclerView = helper.getView(R.id.item_mRecyclerView);
        List<String> stringList = imgLists.get(item);
        // On an item's first bind its list gets a single null element. That element becomes the
        // first entry SelectImgListAdapter receives.
        if (stringList == null) {
            stringList = new ArrayList<>();
            stringList.add(null);
            imgLists.put(item, stringList);
        }
        // The nested grid has four columns, and a new layout manager is installed on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        itemMReyclerView.setLayoutManager(gridLayoutManager);
        // A new child adapter is built on every bind over the stored list, so the field keeps only
        // the adapter of the row bound most recently.
        selectImgListAdapter = new SelectImgListAdapter(context, stringList);
        itemMReyclerView.setAdapter(selectImgListAdapter);
    }
}
