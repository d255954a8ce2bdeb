/*
 * Binds one family member row used when choosing which member a device belongs to: the name, an
 * avatar loaded through Glide, and two badges whose visibility follows the member's flags. Taps on
 * the row body are registered as child clicks, so the owning adapter's child-click listener
 * receives them together with this row's position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

/*
 * 选择设备所属成员时的家庭圈成员子列表适配器
 */
public class FamilyCircleEquimentChildListAdapter extends BaseQuickAdapter<FamilyMemberItem, BaseViewHolder> {

    private Context context;

    public FamilyCircleEquimentChildListAdapter(Context context, List<FamilyMemberItem> data) {
        super(R.layout.item_fimaly_circle_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberItem item) {

        helper.setText(R.id.name_tv, item.getUsername());
        CircleImageView headView = helper.getView(R.id.headImg_civ);
        // The placeholder drawable shows while the avatar loads.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(context)
                .load(item.getAvatar())
                .apply(options)
                .into(headView);
        // Both branches set visibility because rows are reused. Setting only the visible case
        // would leave a badge showing on a recycled row whose member lacks the flag.
        if (item.isIs_device()) {
            helper.setVisible(R.id.is_bander_tv,true);
        } else {
            helper.setVisible(R.id.is_bander_tv,false);
        }
        if (item.isIs_admin()) {
            helper.setVisible(R.id.is_manager_tv,true);
        } else {
            helper.setVisible(R.id.is_manager_tv,false);
        }
        helper.addOnClickListener(R.id.content_rl);

    }
}
