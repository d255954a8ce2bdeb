/*
 * Lists family circles. Each row shows the circle name above a four-column grid of its members,
 * driven by a nested ChoiseFamilyCirclelChildListAdapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;

import java.util.List;

public class ChoiseFamilyCirclelListAdapter extends BaseQuickAdapter<FamilyMemberList, BaseViewHolder> {
    /**
     * Kept as an Activity because the nested adapter starts an activity for a result.
     */
    private Activity context;

    public ChoiseFamilyCirclelListAdapter(Activity context, List<FamilyMemberList> datas) {
        super(R.layout.item_choise_family_list_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberList item) {
        RecyclerView mRecyclerView = helper.getView(R.id.item_mRecyclerView);
        helper.setText(R.id.family_name_tv, item.getCircle_name());
        // A fresh layout manager and child adapter are created on each bind. A recycled row
        // therefore drops the previous circle's members and shows only this item's getMember()
        // list.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        ChoiseFamilyCirclelChildListAdapter adapter = new ChoiseFamilyCirclelChildListAdapter(context, item.getMember());
        mRecyclerView.setAdapter(adapter);

    }
}
