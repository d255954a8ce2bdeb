/*
 * Binds family member entries into a swipe-delete style row with the delete button and the file,
 * binder and manager markers hidden, leaving the name and the avatar. Taps on the row content are
 * routed to the adapter's child-click listener. Members flagged as devices have their content
 * block hidden.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.FamilyParticularsBean;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class FamilyCirclelChildListAdapter extends BaseQuickAdapter<FamilyParticularsBean.MemberBean, BaseViewHolder> {
    /**
     * The activity is handed to Glide so that image requests follow that activity's lifecycle.
     */
    private Activity context;

    public FamilyCirclelChildListAdapter(Activity context, List<FamilyParticularsBean.MemberBean> data) {
        super(R.layout.item_fimaly_circle_child_left_delete_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FamilyParticularsBean.MemberBean item) {
        ((Button)helper.getView(R.id.btnDelete)).setVisibility(View.GONE);
        helper.setText(R.id.name_tv, item.getUsername());
        CircleImageView imageView = helper.getView(R.id.headImg_civ);
        RequestOptions requestOptions = new RequestOptions();
        // The load_error drawable shows until the avatar has loaded.
        requestOptions.placeholder(R.drawable.load_error);
        Glide.with(context).load(item.getAvatar()).apply(requestOptions).into(imageView);
        helper.setVisible(R.id.is_show_file_iv, false);
        helper.setVisible(R.id.is_bander_tv, false);
        helper.setVisible(R.id.is_manager_tv, false);
        // Registers content_rl so that its taps reach the listener set through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.content_rl);
        // is_device 1 hides content_ll and any other value shows it. Both cases are set
        // explicitly, so a reused row never carries the previous member's state.
        if (item.getIs_device() == 1){
            helper.setVisible(R.id.content_ll, false);
        }else {
            helper.setVisible(R.id.content_ll, true);
        }
        helper.setVisible(R.id.is_bander_rl, false);
    }
}
