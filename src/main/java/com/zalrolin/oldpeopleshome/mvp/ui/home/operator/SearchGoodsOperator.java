/*
 * Binds an OperatorGoodsData section into a two-column goods grid with an empty-text placeholder.
 * A single ShoppingGoodsListNewAdapter is built on the first bind and then reused. Tapping an item
 * opens NewGoodsDetailActivity with the goods id as text, and child-view clicks go to the listener
 * passed into the constructor. Every bind sets a new grid layout manager, switches visibility,
 * reattaches the adapter when the list holds a different one, and replaces its data.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerItemOperator;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerViewHolder;

import java.util.ArrayList;

public class SearchGoodsOperator extends SimpleRecyclerItemOperator<OperatorGoodsData> {

    private RecyclerView mRecyclerView;
    private ShoppingGoodsListNewAdapter adapter;
    /**
     * Set only in the constructor and handed to the adapter at the moment that adapter is created.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener;

    public SearchGoodsOperator(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        super(R.layout.operator_search_goods);
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, final OperatorGoodsData data) {
        mRecyclerView = (RecyclerView) holder.getViewById(R.id.mRecyclerView_goods);
        final Context context = holder.itemView.getContext();
        // Two spans per row, so items fill left and then right before wrapping to the next row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        if (data.getGoodsItems() == null || data.getGoodsItems().size() == 0) {
            holder.setVisibility(R.id.tv_empty, View.VISIBLE);
            holder.setVisibility(R.id.mRecyclerView_goods, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_empty, View.GONE);
            holder.setVisibility(R.id.mRecyclerView_goods, View.VISIBLE);
        }
        // Creation depends only on the field. Attaching is left to the reference check below,
        // which covers the first bind and later ones.
        if (adapter == null) {
            adapter = new ShoppingGoodsListNewAdapter(context, new ArrayList<GoodsItem>());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    context.startActivity(new Intent(context, NewGoodsDetailActivity.class).
                            putExtra("Goods_id", "" + ((GoodsItem) adapter.getItem(position)).getGoods_id()));
                }
            });
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }
        // Reference comparison: the adapter is reattached whenever this holder's list shows no
        // adapter or a different one.
        if (mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
        adapter.setNewData(data.getGoodsItems());

    }

}
