package com.zalrolin.oldpeopleshome.view.flexibleRecycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Operator for a plain layout. Its views are looked up by id through the holder.
 */
public abstract class SimpleRecyclerItemOperator<T>
        extends FlexibleRecyclerAdapter.ItemOperator<T, SimpleRecyclerViewHolder> {

    public SimpleRecyclerItemOperator(int layoutId) {
        super(layoutId);
    }

    @Override
    protected SimpleRecyclerViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SimpleRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public abstract void bindViewData(SimpleRecyclerViewHolder holder, T data);
}
