/*
 * Binds an OperatorServiceData section into a layout that holds a vertical service list and an
 * empty placeholder. Each bind sets a fresh vertical layout manager, toggles the placeholder
 * against the list, and then fills a single NewPensionServiseListAdapter that lives across binds.
 * Tapping an item opens PensionServiseDetailNewActivity with the tapped ServiseItem as a
 * serializable extra, and the context used is the one captured when the listener was built.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.NewPensionServiseListAdapter;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerItemOperator;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchServiceOperator extends SimpleRecyclerItemOperator<OperatorServiceData> {

    private RecyclerView mRecyclerView;
    private NewPensionServiseListAdapter adapter;

    public SearchServiceOperator() {
        super(R.layout.operator_search_service);
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, final OperatorServiceData data) {
        mRecyclerView = (RecyclerView) holder.getViewById(R.id.mRecyclerView_service);
        final Context context = holder.itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // A new layout manager is set on each bind and replaces any earlier one.
        mRecyclerView.setLayoutManager(layoutManager);

        // Null and empty lists are treated the same: the placeholder shows and the list is set to
        // GONE.
        if (data.getServiseItems() == null || data.getServiseItems().size() == 0) {
            holder.setVisibility(R.id.ll_empty_service, View.VISIBLE);
            holder.setVisibility(R.id.mRecyclerView_service, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_empty_service, View.GONE);
            holder.setVisibility(R.id.mRecyclerView_service, View.VISIBLE);
        }
        // Creating the adapter and wiring its listener happen once. Later binds attach it to a
        // list that has no adapter yet, then call setNewData.
        if (adapter == null && mRecyclerView.getAdapter() == null) {
            // The diamond lets the compiler infer the empty list's element type from the adapter's
            // constructor parameter.
            adapter = new NewPensionServiseListAdapter(context, new ArrayList<>());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    context.startActivity(new Intent(context, PensionServiseDetailNewActivity.class)
                            .putExtra("ServiseItem", (Serializable) adapter.getItem(position)));
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(adapter);
        }
        // Replaces the adapter's items with this bind's list, so the rows follow the newest data.
        adapter.setNewData(data.getServiseItems());

    }
}
