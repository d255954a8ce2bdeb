/*
 * Shows an OrgReserveListBean as a vertical list of rooms inside one row of a flexible recycler,
 * using the single OrgReserveAdapter created in the constructor. Three kinds of tap are wired on
 * each bind: the check-all text calls the host's onMoreClick, a row opens RoomDetailActivity with
 * that RoomItem, and the buy view registered by OrgReserveAdapter calls onNewsItemClick with the
 * room.
 */
package com.zalrolin.oldpeopleshome.ui.org.operator;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgReserveBinding;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.RoomDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgReserveAdapter;
import com.zalrolin.oldpeopleshome.ui.org.bean.OrgReserveListBean;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

import java.io.Serializable;

public class OrgReserveOperator extends DataBindingRecyclerItemOperator<OrgReserveListBean> {
    private OrgReserveAdapter adapter;
    /**
     * Host callbacks; may be null, in which case the check-all and buy taps do nothing.
     */
    private OnOrgItemClick onItemClick;

    public OrgReserveOperator(OnOrgItemClick onItemClick) {
        super(R.layout.operator_org_reserve);
        this.onItemClick = onItemClick;
        adapter = new OrgReserveAdapter();
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, final OrgReserveListBean data) {
        OperatorOrgReserveBinding operatorOrgReserveBinding = (OperatorOrgReserveBinding) holder.binding;
        KLog.e("projectNewsListBean bindViewData ");
        operatorOrgReserveBinding.checkAllTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (onItemClick != null) {
                    onItemClick.onMoreClick();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Nested scrolling is off so the list moves with the outer recycler; a new
        // LinearLayoutManager, vertical by default, is set on every bind.
        operatorOrgReserveBinding.recyclerView.setNestedScrollingEnabled(false);
        operatorOrgReserveBinding.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        operatorOrgReserveBinding.recyclerView.setAdapter(adapter);
        adapter.setNewData(data.getList());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The RoomItem is passed whole as a Serializable extra under the key "RoomItem";
                // the listener reads the bean captured by the latest bind, since each bind
                // replaces it.
                operatorOrgReserveBinding.recyclerView.getContext().startActivity(
                        new Intent(operatorOrgReserveBinding.recyclerView.getContext(), RoomDetailActivity.class)
                        .putExtra("RoomItem", (Serializable) data.getList().get(position)));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on child views registered with addOnClickListener, here the buy view,
                // arrive here.
                if (onItemClick != null) {
                    onItemClick.onNewsItemClick(data.getList().get(position));
                }
            }
        });
        holder.binding.executePendingBindings();
    }


    public interface OnOrgItemClick {
        void onMoreClick();

        void onNewsItemClick(RoomItem data);
    }
}
