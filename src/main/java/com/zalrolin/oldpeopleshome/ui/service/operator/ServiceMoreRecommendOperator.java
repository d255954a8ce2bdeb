/*
 * Binds a ServiceMoreRecommendBean into operator_service_detail as the fixed heading 更多推荐 over one
 * image loaded from imgUrl. Tapping the image opens ShoppingHomeNewActivity. The bean supplies
 * only the image address, and the tap target does not depend on it.
 */
package com.zalrolin.oldpeopleshome.ui.service.operator;

import android.content.Intent;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailBinding;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceMoreRecommendBean;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.DataBindingRecyclerItemOperator;

public class ServiceMoreRecommendOperator extends DataBindingRecyclerItemOperator<ServiceMoreRecommendBean> {

    public ServiceMoreRecommendOperator() {
        super(R.layout.operator_service_detail);
    }

    @Override
    public void bindViewData(DataBindingRecyclerViewHolder holder, ServiceMoreRecommendBean bean) {
        final OperatorServiceDetailBinding binding = (OperatorServiceDetailBinding) holder.binding;
        binding.titleTv.setText("更多推荐");
        // The image is loaded on every bind, so a recycled row shows the image of the bean it is
        // bound to now.
        ImageLoaderUtils.displayImage(bean.getImgUrl(), binding.contentIv);
        binding.contentIv.setOnClickListener(v -> {
            // The title view's context starts the activity; any view in this row would give the
            // same context.
            binding.titleTv.getContext().startActivity(new Intent(binding.titleTv.getContext(), ShoppingHomeNewActivity.class));
        });
        binding.executePendingBindings();
    }

}
