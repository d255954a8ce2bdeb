/*
 * Binds a ServiceMoreRecommendTwoBean into the same operator_service_detail layout as
 * ServiceMoreRecommendOperator, but sets only the fixed heading 更多推荐. No image is loaded and no
 * click handler is attached here.
 */
package com.zalrolin.oldpeopleshome.ui.service.operator;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailBinding;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceMoreRecommendTwoBean;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class ServiceMoreRecommendTwoOperator extends DataBindingRecyclerItemOperator<ServiceMoreRecommendTwoBean> {

    public ServiceMoreRecommendTwoOperator() {
        super(R.layout.operator_service_detail);
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, ServiceMoreRecommendTwoBean bean) {
        // The cast relies on the layout passed in the constructor producing
        // OperatorServiceDetailBinding.
        final OperatorServiceDetailBinding binding = (OperatorServiceDetailBinding) holder.binding;
        binding.titleTv.setText("更多推荐");
        binding.executePendingBindings();
    }

}
