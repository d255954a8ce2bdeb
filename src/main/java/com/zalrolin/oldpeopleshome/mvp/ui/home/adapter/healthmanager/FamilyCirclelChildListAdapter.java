/*
 * Binds one member row inside a family circle, with a delete button, a member file icon and device
 * and admin badges. The isAdmain flag passed in by the parent decides for every row whether
 * deletion can be offered at all. Clicks on the row body, the file icon and the delete button are
 * all registered as child clicks for the parent adapter to route.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

/*
 * 家庭圈人员列表适配器
 */
public class FamilyCirclelChildListAdapter extends BaseQuickAdapter<FamilyMemberItem, BaseViewHolder> {

    private Activity context;
    /**
     * Whether the viewing user administers this circle. It is set once from the constructor and
     * shared by every row.
     */
    boolean isAdmain;

    public FamilyCirclelChildListAdapter(Activity context, List<FamilyMemberItem> data, boolean isAdmain) {
        super(R.layout.item_fimaly_circle_child_left_delete_layout, data);
        this.context = context;
        this.isAdmain = isAdmain;
    }


    @Override
    protected void convert(BaseViewHolder helper, final FamilyMemberItem item) {
        Button delete_btn = helper.getView(R.id.btnDelete);
        // Net effect: the delete button shows only when the viewer is an admin and the member is
        // neither a device member nor an admin. For example, an admin viewer looking at a device
        // member gets GONE.
        if (isAdmain) {
            delete_btn.setVisibility(View.VISIBLE);
            if (item.isIs_device()) {
                delete_btn.setVisibility(View.GONE);
            } else if (item.isIs_admin()) {
                delete_btn.setVisibility(View.GONE);
            } else {
                delete_btn.setVisibility(View.VISIBLE);
            }
        } else {
            delete_btn.setVisibility(View.GONE);
        }
        helper.setText(R.id.name_tv, item.getUsername());
        CircleImageView headView = helper.getView(R.id.headImg_civ);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        Glide.with(context)
                .load(item.getAvatar())
                .apply(options)
                .into(headView);
        RelativeLayout content_rl = helper.getView(R.id.content_rl);
        // Device members show the bound badge and hide the file icon, and other members get the
        // reverse, so a device row never offers the file click.
        if (item.isIs_device()) {
            helper.setVisible(R.id.is_bander_tv, true);
            helper.setVisible(R.id.is_show_file_iv, false);
        } else {
            helper.setVisible(R.id.is_bander_tv, false);
            helper.setVisible(R.id.is_show_file_iv, true);
        }
        if (item.isIs_admin()) {
            helper.setVisible(R.id.is_manager_tv, true);
        } else {
            helper.setVisible(R.id.is_manager_tv, false);
        }
        helper.addOnClickListener(R.id.content_rl);
        helper.addOnClickListener(R.id.is_show_file_iv);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
