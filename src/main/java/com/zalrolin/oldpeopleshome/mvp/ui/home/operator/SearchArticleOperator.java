/*
 * Binds an OperatorArticleData section into a layout that holds a vertical article list and an
 * empty placeholder. Each bind finds the list view again, gives it a fresh vertical
 * LinearLayoutManager, toggles which of the two views shows, and feeds the items into a single
 * SearchArticleAdapter that the operator keeps across binds. Tapping an item copies its name,
 * creation time, introduction and id into an ActivityVioceItem and opens
 * ZalroLinVioceDetailActivity with it.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.SearchArticleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerItemOperator;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerViewHolder;

import java.util.ArrayList;

public class SearchArticleOperator extends SimpleRecyclerItemOperator<OperatorArticleData> {

    private RecyclerView mRecyclerView;
    private SearchArticleAdapter adapter;

    public SearchArticleOperator() {
        super(R.layout.operator_search_article);
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, final OperatorArticleData data) {
        // Overwritten on every bind, so the field only ever points at the list from the latest
        // holder.
        mRecyclerView = (RecyclerView) holder.getViewById(R.id.mRecyclerView_article);
        // Captured by the click listener. Because that listener is built only on the first bind,
        // later taps still start activities from this first context.
        final Context context = holder.itemView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // A new layout manager is built on each bind and replaces whatever the list had before.
        mRecyclerView.setLayoutManager(layoutManager);

        // Null and empty lists are handled alike: the placeholder shows and the list is set to
        // GONE, so it takes no space.
        if (data.getArticleItems() == null || data.getArticleItems().size() == 0) {
            holder.setVisibility(R.id.ll_empty_article, View.VISIBLE);
            holder.setVisibility(R.id.mRecyclerView_article, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_empty_article, View.GONE);
            holder.setVisibility(R.id.mRecyclerView_article, View.VISIBLE);
        }
        // The adapter and its click listener are set up only once. Later binds skip this block,
        // attach the kept adapter to a newly bound list, and swap the data below.
        if (adapter == null && mRecyclerView.getAdapter() == null) {
            adapter = new SearchArticleAdapter(new ArrayList<ActivityDetailsBean>());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                    ActivityDetailsBean item = (ActivityDetailsBean) adapter.getItem(position);
                    activityVioceItem.setActivity_name(item.getActivity_name());
                    activityVioceItem.setCreated_time(item.getCreated_time());
                    activityVioceItem.setActivity_introduce(item.getActivity_introduce());
                    // Integer.parseInt turns the id text into an int, for example "12" becomes 12.
                    // A null or non-numeric id throws NumberFormatException here, inside the
                    // click.
                    activityVioceItem.setActivity_id(Integer.parseInt(item.getActivity_id()));
                    Intent intent = new Intent(context, ZalroLinVioceDetailActivity.class);
                    // The putExtra overload chosen here requires ActivityVioceItem to be
                    // Serializable or Parcelable.
                    intent.putExtra("ActivityVioceItem", activityVioceItem);
                    intent.putExtra("isHome", true);
                    context.startActivity(intent);
                }
            });
            mRecyclerView.setAdapter(adapter);
        } else if (mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
        // Replaces the adapter's items with this bind's list, so the shown rows always match the
        // latest data.
        adapter.setNewData(data.getArticleItems());

    }
}
