/*
 * Binds a recommendation row that holds a nested two-column grid of goods. It forwards item taps
 * and child-view taps to an OnGoodItemClickListener. One adapter is kept per operator and reused
 * across binds, and each bind swaps in the row's goods list through setNewData.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorGoodRecommendBinding;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

import java.util.List;

public class GoodRecommendOperator extends DataBindingRecyclerItemOperator<RecommendGoodList> {
    /**
     * Created on the first bind and reused by every later bind of this operator.
     */
    private ShoppingGoodsListNewAdapter adapterRecommend;
    private OnGoodItemClickListener onGoodItemClickListener;
    /**
     * Replaced on each bind; the click listeners read this field when a click happens, so
     * positions index the most recently bound list.
     */
    private List<GoodsItem> goodsItems;

    public GoodRecommendOperator(OnGoodItemClickListener onGoodItemClickListener) {
        super(R.layout.operator_good_recommend);
        this.onGoodItemClickListener = onGoodItemClickListener;
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, RecommendGoodList data) {
        final OperatorGoodRecommendBinding binding = (OperatorGoodRecommendBinding) holder.binding;
        binding.rvRecommend.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 2));
        if (adapterRecommend == null)
            adapterRecommend = new ShoppingGoodsListNewAdapter(holder.itemView.getContext(), goodsItems);
        // The adapter is attached only once per RecyclerView, so a rebind doesn't reset the view's
        // adapter state.
        if(binding.rvRecommend.getAdapter()==null)
            binding.rvRecommend.setAdapter(adapterRecommend);
        // The listeners are set again on every bind, and each call replaces the previous listener.
        adapterRecommend.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional; with null, taps are ignored.
                if (onGoodItemClickListener != null)
                    onGoodItemClickListener.onItemClick(goodsItems.get(position));
            }
        });
        adapterRecommend.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (onGoodItemClickListener != null)
                    onGoodItemClickListener.onAddGoodsCar(goodsItems.get(position));
            }
        });
        // The field is updated before setNewData, so listener lookups use the same list the
        // adapter shows.
        goodsItems = data.getGoodsItems();
        adapterRecommend.setNewData(goodsItems);
        binding.executePendingBindings();
    }


    /**
     * onItemClick handles taps on a whole item; onAddGoodsCar handles clicks on any child view the
     * adapter registers.
     */
    public interface OnGoodItemClickListener {
        void onItemClick(GoodsItem goodsItem);

        void onAddGoodsCar(GoodsItem goodsItem);
    }
}
