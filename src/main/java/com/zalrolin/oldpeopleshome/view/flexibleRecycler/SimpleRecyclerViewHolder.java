/*
 * Serves a row's views from a SparseArray keyed by id, searching itemView only on a miss;
 * setVisibility goes through the same lookup.
 */
package com.zalrolin.oldpeopleshome.view.flexibleRecycler;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Row holder that finds views by id once and keeps them for later binds.
 */
public class SimpleRecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public SimpleRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getViewById(int id) {
        View view = views.get(id);
        // A missing id stores null, so it is searched again on every call, and setVisibility on it
        // throws NullPointerException.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setVisibility(int id, int visibility) {
        getViewById(id).setVisibility(visibility);
    }
}
