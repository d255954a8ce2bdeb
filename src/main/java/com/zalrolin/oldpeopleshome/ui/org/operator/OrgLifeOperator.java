/*
 * Shows an OrgLifeListBean as a two-column staggered grid inside one row of a flexible recycler.
 * Each bind reconfigures the nested RecyclerView, hands the list to the one OrgLifeAdapter created
 * in the constructor, and sets a click handler that opens UniversityBannerUrlActivity with the
 * tapped entry's link and title.
 */
package com.zalrolin.oldpeopleshome.ui.org.operator;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgLifeBinding;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgLifeAdapter;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgLifeListBean;
import com.zalrolin.oldpeopleshome.ui.university.SpaceItemDecoration;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class OrgLifeOperator extends DataBindingRecyclerItemOperator<OrgLifeListBean> {
    private OrgLifeAdapter adapter;
    private OnOrgItemClick onItemClick;
    private SpaceItemDecoration spaceItemDecoration;

    public OrgLifeOperator(OnOrgItemClick onItemClick) {
        super(R.layout.operator_org_life);
        this.onItemClick = onItemClick;
        adapter = new OrgLifeAdapter();
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, final OrgLifeListBean data) {
        OperatorOrgLifeBinding operatorOrgLifeBinding = (OperatorOrgLifeBinding) holder.binding;
        // Disabling nested scrolling lets the inner grid scroll with the outer list instead of on
        // its own.
        operatorOrgLifeBinding.recyclerView.setNestedScrollingEnabled(false);
        if (spaceItemDecoration == null) {
            spaceItemDecoration = new SpaceItemDecoration(ScreenUtils.dp2px(2f));
        }
        // The decoration is created once and removed before being added, so binding the same row
        // again keeps a single copy; adding alone would stack the 2dp gaps.
        operatorOrgLifeBinding.recyclerView.removeItemDecoration(spaceItemDecoration);
        operatorOrgLifeBinding.recyclerView.addItemDecoration(spaceItemDecoration);
        operatorOrgLifeBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        operatorOrgLifeBinding.recyclerView.setAdapter(adapter);
        adapter.setNewData(data.getList());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mainIntent = new Intent(operatorOrgLifeBinding.recyclerView.getContext(), UniversityBannerUrlActivity.class);
                // Concatenating with "" turns the value into a String, so a null link or title is
                // sent as the text "null".
                mainIntent.putExtra("Url", "" + data.getList().get(position).getLink());
                mainIntent.putExtra("Title", "" + data.getList().get(position).getTitle());
                operatorOrgLifeBinding.recyclerView.getContext().startActivity(mainIntent);
            }
        });
        // Applies the binding changes now rather than on the next frame, so the row is measured
        // with its new data.
        holder.binding.executePendingBindings();
    }


    public interface OnOrgItemClick {
        void onNewsItemClick(OrgLifeListBean data);

        void onMoreNewsClick(OrgLifeListBean data);
    }
}
