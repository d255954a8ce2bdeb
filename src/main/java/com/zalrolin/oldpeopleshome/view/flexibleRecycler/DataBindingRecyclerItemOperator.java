package com.zalrolin.oldpeopleshome.view.flexibleRecycler;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Operator whose row layout is a data-binding layout. The row is inflated through DataBindingUtil
 * and the holder carries the binding, which bindViewData casts to the layout's binding class.
 */
public abstract class DataBindingRecyclerItemOperator<T>
        extends FlexibleRecyclerAdapter.ItemOperator<T, DataBindingRecyclerItemOperator.DataBindingRecyclerViewHolder> {

    public DataBindingRecyclerItemOperator(int layoutId) {
        super(layoutId);
    }

    @Override
    protected DataBindingRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new DataBindingRecyclerViewHolder(binding);
    }

    @Override
    public abstract void bindViewData(DataBindingRecyclerViewHolder holder, T data);

    public static class DataBindingRecyclerViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public DataBindingRecyclerViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
