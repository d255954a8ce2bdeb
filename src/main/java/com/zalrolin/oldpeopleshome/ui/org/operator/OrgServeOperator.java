/*
 * Shows an OrgServeTwoListBean as a three-column staggered grid of service categories inside one
 * row of a flexible recycler, through the single OrgServeAdapter created in the constructor. The
 * check-all icon opens PensionServiseActivity directly, while a category tap hands the category's
 * ids and name to the host callback.
 */
package com.zalrolin.oldpeopleshome.ui.org.operator;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgServeBinding;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgServeAdapter;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgServeTwoListBean;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class OrgServeOperator extends DataBindingRecyclerItemOperator<OrgServeTwoListBean> {
    private OrgServeAdapter adapter;
    private OnOrgItemClick onItemClick;

    public OrgServeOperator(OnOrgItemClick onItemClick) {
        super(R.layout.operator_org_serve);
        this.onItemClick = onItemClick;
        adapter = new OrgServeAdapter();
    }

    @Override
    public void bindViewData(final DataBindingRecyclerViewHolder holder, final OrgServeTwoListBean data) {
        OperatorOrgServeBinding operatorOrgServeBinding = (OperatorOrgServeBinding) holder.binding;
        KLog.e("projectNewsListBean bindViewData ");
        // This handler starts the activity itself and does not go through onItemClick.
        operatorOrgServeBinding.checkAllIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                operatorOrgServeBinding.recyclerView.getContext().startActivity(new Intent(operatorOrgServeBinding.recyclerView.getContext(), PensionServiseActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        operatorOrgServeBinding.recyclerView.setNestedScrollingEnabled(false);
        // Three columns; the grid does not scroll on its own, leaving scrolling to the outer list.
        operatorOrgServeBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        operatorOrgServeBinding.recyclerView.setAdapter(adapter);
        adapter.setNewData(data.getList());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClick != null) {
                    // The listener reads the list captured at the latest bind, so position indexes
                    // the same list the adapter shows.
                    ClassificationBean item = data.getList().get(position);
                    // The catalog id fills both the ids and id arguments; "" + makes a String of
                    // it, so an id of "12" gives ("12", name, "12") and a null id gives "null" as
                    // ids but null as id.
                    onItemClick.onNewsItemClick(""+item.getService_catalog_id(),item.getType_name(),item.getService_catalog_id());
                }
            }
        });
        holder.binding.executePendingBindings();
    }


    public interface OnOrgItemClick {
        void onMoreNewsClick();

        void onNewsItemClick(String ids,String name,String id);
    }
}
