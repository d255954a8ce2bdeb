/*
 * Binds a watch's emergency contact numbers: the name, the number, an SOS marker shown when the
 * number's dial flag is set, and edit and delete buttons. Those two buttons are registered as
 * child clicks, so the hosting screen tells them apart by view id in its child-click listener and
 * also receives the row position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;

import java.util.List;

/*
 * 亲情号码列表适配器
 */
public class KinshipPhoneListLeftDeleteAdapter extends BaseQuickAdapter<WatchInfo.ObjBean.SosNumbersBean, BaseViewHolder> {
    private Context context;

    public KinshipPhoneListLeftDeleteAdapter(Context context, List<WatchInfo.ObjBean.SosNumbersBean> data) {
        super(R.layout.item_kinship_phone_left_delete_layout, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, WatchInfo.ObjBean.SosNumbersBean item) {
        ImageView is_sos_iv = helper.getView(R.id.is_sos_iv);
        // Visibility is set in both branches so a reused row does not keep the marker.
        if (item.isDial_flag()) {
            is_sos_iv.setVisibility(View.VISIBLE);
        } else {
            is_sos_iv.setVisibility(View.GONE);
        }
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.phone_tv, item.getNum());
        helper.addOnClickListener(R.id.btnEdit);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
