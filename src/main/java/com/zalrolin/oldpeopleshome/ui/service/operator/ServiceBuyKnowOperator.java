/*
 * Binds a ServiceBuyKnowBean into the operator_service_detail_two layout as a titled list of
 * service organizations. When the bean carries a non-empty list, each bind sets up the
 * RecyclerView, attaches a fresh ChooseServiceTwoAdapter and writes the count into the heading. It
 * also wires taps so that each row opens OrgDetailActivity for that organization.
 */
package com.zalrolin.oldpeopleshome.ui.service.operator;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailTwoBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.ChooseServiceTwoAdapter;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceBuyKnowBean;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class ServiceBuyKnowOperator extends DataBindingRecyclerItemOperator<ServiceBuyKnowBean> {

    public ServiceBuyKnowOperator() {
        super(R.layout.operator_service_detail_two);
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, ServiceBuyKnowBean bean) {
        // The cast only holds because the constructor passes operator_service_detail_two, whose
        // generated binding class is OperatorServiceDetailTwoBinding. Change both together.
        final OperatorServiceDetailTwoBinding binding = (OperatorServiceDetailTwoBinding) holder.binding;

        // A null or empty list skips all list setup. The null test must come first so that size()
        // is never called on null.
        if (bean.getServiceorganizationlist() != null && bean.getServiceorganizationlist().size() > 0) {
            RefreshUtils.initList(BaseApplication.getInstance().getContext(), binding.rvService, LinearLayoutManager.VERTICAL,
                    0, R.color._FFFBF4);
            ChooseServiceTwoAdapter chooseServiceAdapter = new ChooseServiceTwoAdapter();
            binding.rvService.setAdapter(chooseServiceAdapter);
            // For example, with three organizations the heading reads 服务机构 (3).
            binding.titleTv.setText("服务机构" + " (" + bean.getServiceorganizationlist().size() + ")");
            chooseServiceAdapter.setNewData(bean.getServiceorganizationlist());
            chooseServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only hospice_id is copied, so OrgDetailActivity receives an otherwise empty
                // OldHospiceItem under the key OldHospiceItem. The receiver must read it with that
                // same key.
                ServiceOrganizationListBean item = (ServiceOrganizationListBean) adapter.getItem(position);
                OldHospiceItem oldHospiceItem = new OldHospiceItem();
                oldHospiceItem.setHospice_id(item.getHospice_id());
                // The Intent is built with the application context but started from the clicked
                // view's context.
                view.getContext().startActivity(new Intent(BaseApplication.getInstance().getContext(), OrgDetailActivity.class)
                        .putExtra("OldHospiceItem", oldHospiceItem));


            });

        }
        // executePendingBindings applies binding changes immediately instead of on the next frame,
        // so the row holds its final content before it is measured.
        binding.executePendingBindings();
    }

}
