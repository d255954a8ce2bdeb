/*
 * Renders a goods spec dialog list in which each spec row holds a nested four-column grid of its
 * attribute options. Tapping an option checks it and unchecks its siblings in that row only,
 * refreshes the grid, and then reports the spec row and option positions through the
 * SelectChildOnClick callback.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.AttributesItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SpecItem;

/**
 * 商品规格列表adapter
 */
public class GoodsDetailSpecListAdapter extends BaseQuickAdapter<SpecItem, BaseViewHolder> {

    /**
     * The field is reassigned on every bind, so it holds only the child adapter of the row bound
     * last.
     */
    GoodsDetailSpecChildListAdapter adapter;
    boolean isSearch;

    /**
     * No list is passed here, so rows appear only once data is set on the adapter later.
     */
    public GoodsDetailSpecListAdapter() {
        super(R.layout.item_dialog_attributes_layout);
    }

    /**
     * Receives the spec row position and the tapped option position after the option's checked
     * flags have been updated.
     */
    public interface SelectChildOnClick {
        void selectChildOnClick(int parentPosition, int childPosition);
    }

    private SelectChildOnClick mSelectChildOnClick;

    public SelectChildOnClick getmSelectChildOnClick() {
        return mSelectChildOnClick;
    }

    public void setmSelectChildOnClick(SelectChildOnClick mSelectChildOnClick) {
        this.mSelectChildOnClick = mSelectChildOnClick;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SpecItem item) {
        helper.setText(R.id.item_name_tv, item.getSpec_name());
        RecyclerView itemMRecyclerView = helper.getView(R.id.item_mRecyclerView);
        // mContext is the Context the base adapter holds, since this adapter takes none in its
        // constructor.
        itemMRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));//四列
        // The child adapter is backed by the spec's own attributes list, so setChecked below
        // changes the SpecItem data directly.
        adapter = new GoodsDetailSpecChildListAdapter(mContext, item.getAttributes());
        itemMRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a callback set, a tap changes nothing, and the selection is neither
                // updated nor reported.
                if (mSelectChildOnClick != null) {
                    // Single selection within one spec: tapping position 2 of 4 options leaves
                    // only index 2 checked and indexes 0, 1 and 3 unchecked.
                    for (int m = 0; m < adapter.getData().size(); m++) {
                        AttributesItem attributesItem= (AttributesItem) adapter.getData().get(m);
                        if (m == position) {
                            attributesItem.setChecked(true);
                        } else {
                            attributesItem.setChecked(false);
                        }
                    }
                    // Only the tapped spec's grid is refreshed, which is enough because other
                    // specs' attributes are untouched.
                    adapter.notifyDataSetChanged();
                    // The parent position is read from the captured holder at tap time, so it
                    // reflects the row's current layout position rather than its position at bind
                    // time.
                    mSelectChildOnClick.selectChildOnClick(helper.getLayoutPosition(), position);
                }
            }
        });
    }
}
