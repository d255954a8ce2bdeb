/*
 * Binds an OperatorOrgData section into a layout that holds a vertical list of OldHospiceItem and
 * an empty placeholder. RefreshUtils sets up the list on every bind. One
 * NewOldPepolesVerticalListAdapter is kept across binds, attached when the list lacks it, and
 * refilled with setNewData. Tapping an item opens OrgDetailActivity with that item as a
 * serializable extra.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.operator;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewOldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerItemOperator;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.SimpleRecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchOrgOperator extends SimpleRecyclerItemOperator<OperatorOrgData> {

    private RecyclerView mRecyclerViewOrg;
    private NewOldPepolesVerticalListAdapter verticalListAdapter;

    public SearchOrgOperator() {
        super(R.layout.operator_search_org);
    }

    @Override
    public void bindViewData(SimpleRecyclerViewHolder holder, final OperatorOrgData data) {
        // Overwritten on each bind, so the field only tracks the list from the latest holder.
        mRecyclerViewOrg = (RecyclerView) holder.getViewById(R.id.mRecyclerView_org);
        final Context context = holder.itemView.getContext();
        // List setup is delegated to RefreshUtils on every bind, with vertical orientation, the
        // value 10 and the white colour resource as arguments.
        RefreshUtils.initList(context, mRecyclerViewOrg, LinearLayoutManager.VERTICAL, 10, R.color.white);
        if (data.getOldHospiceItems() == null || data.getOldHospiceItems().size() == 0) {
            holder.setVisibility(R.id.ll_empty_org, View.VISIBLE);
            holder.setVisibility(R.id.mRecyclerView_org, View.GONE);
        } else {
            holder.setVisibility(R.id.ll_empty_org, View.GONE);
            holder.setVisibility(R.id.mRecyclerView_org, View.VISIBLE);
        }
        // The adapter is created once. Later binds reuse it, attach it to a new list if needed
        // and replace its data.
        if (verticalListAdapter == null && mRecyclerViewOrg.getAdapter() == null) {
            // Starts with an empty list. The real items only arrive through setNewData at the end
            // of the bind.
            verticalListAdapter = new NewOldPepolesVerticalListAdapter(context, new ArrayList<OldHospiceItem>(), false, true);
            verticalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    context.startActivity(new Intent(context, OrgDetailActivity.class)
                            .putExtra("OldHospiceItem", (Serializable) adapter.getItem(position)));
                }
            });
        }
        // Skips re-setting the same adapter, because setAdapter would make the RecyclerView drop
        // and rebuild its item views.
        if (mRecyclerViewOrg.getAdapter() != verticalListAdapter) {
            mRecyclerViewOrg.setAdapter(verticalListAdapter);
        }
        verticalListAdapter.setNewData(data.getOldHospiceItems());
    }

}
