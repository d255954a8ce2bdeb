/*
 * Shows the family circles the user belongs to, each with its name, admin-only controls and a
 * nested list of members. Every bind creates a child adapter over the circle's members, telling it
 * whether the user administers that circle, and handles that child list's clicks here. File icon
 * and delete taps go to the ItemOnClickshiftOutMember callback as (circle position, member
 * position) pairs, while tapping a member opens a screen directly. Clicks on the circle-level
 * controls are registered as child clicks of this adapter, so the hosting screen handles them
 * through its own child-click listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.KinsfolkInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PersonCentreActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.io.Serializable;
import java.util.List;

/*
 * 展示具体哪个家庭圈的家庭成员内容列表
 */
public class FamilyCirclelListAdapter extends BaseQuickAdapter<FamilyMemberList, BaseViewHolder> {

    private FamilyCirclelChildListAdapter adapter;
    private Activity context;

    /**
     * Optional receiver for member file and removal taps. When it is null, those taps do nothing.
     */
    private ItemOnClickshiftOutMember itemOnClickshiftOutMember;

    public ItemOnClickshiftOutMember getItemOnClickshiftOutMember() {
        return itemOnClickshiftOutMember;
    }

    public void setItemOnClickshiftOutMember(ItemOnClickshiftOutMember itemOnClickshiftOutMember) {
        this.itemOnClickshiftOutMember = itemOnClickshiftOutMember;
    }

    public FamilyCirclelListAdapter(Activity context, List<FamilyMemberList> data) {
        super(R.layout.item_fimail_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FamilyMemberList item) {
        ImageView update_nickName_iv = helper.getView(R.id.update_nickName_iv);
        helper.setText(R.id.name_tv, item.getCircle_name());
        LinearLayout is_admain_ll = helper.getView(R.id.is_admain_ll);
        TextView out_familycircle_tv = helper.getView(R.id.out_familycircle_tv);
        // Admins see the rename icon and the admin control area but not the leave text. Non-admins
        // see only the leave text.
        if (item.isIs_admin()) {
            update_nickName_iv.setVisibility(View.VISIBLE);
            is_admain_ll.setVisibility(View.VISIBLE);
            out_familycircle_tv.setVisibility(View.GONE);
        } else {
            update_nickName_iv.setVisibility(View.GONE);
            is_admain_ll.setVisibility(View.GONE);
            out_familycircle_tv.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = helper.getView(R.id.item_mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Passing isIs_admin down is what lets the child rows show or hide their delete buttons.
        adapter = new FamilyCirclelChildListAdapter(context, item.getMember(), item.isIs_admin());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.is_show_file_iv:
                        if (itemOnClickshiftOutMember != null) {
                            itemOnClickshiftOutMember.seeMemberFile(view, helper.getAdapterPosition(), position);
                        }
                        break;
                    case R.id.content_rl:
                        // Device members open KinsfolkInfoActivity for a result with request code
                        // 4, so the hosting activity's onActivityResult runs when that screen
                        // closes. The member is passed as a Serializable extra, which requires
                        // FamilyMemberItem to implement Serializable, or the cast throws.
                        if (item.getMember().get(position).isIs_device()) {
                            context.startActivityForResult(new Intent(context, KinsfolkInfoActivity.class).putExtra("FamilyMemberItem", (Serializable) item.getMember().get(position)), 4);
                        } else {
                            // The saved user_id defaults to an empty string, so when none is
                            // stored, a member with a non-empty id falls to the else branch. A
                            // matching id opens PersonCentreActivity without extras, and any other
                            // member opens KinsfolkInfoActivity without expecting a result. A null
                            // getUser_id throws here.
                            if (item.getMember().get(position).getUser_id().equals(SPUtils.get(context, "user_id", "").toString())) {
                                context.startActivity(new Intent(context, PersonCentreActivity.class));
                            } else {
                                context.startActivity(new Intent(context, KinsfolkInfoActivity.class).putExtra("FamilyMemberItem", (Serializable) item.getMember().get(position)));
                            }
                        }
                        break;
                    case R.id.btnDelete:
                        if (itemOnClickshiftOutMember != null) {
                            itemOnClickshiftOutMember.shiftOutMember(helper.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
        // These four controls reach the child-click listener set on this adapter, not the
        // ItemOnClickshiftOutMember callback.
        helper.addOnClickListener(R.id.update_nickName_iv);
        helper.addOnClickListener(R.id.add_Kinsfolk_tv);
        helper.addOnClickListener(R.id.delete_familyCircle_tv);
        helper.addOnClickListener(R.id.out_familycircle_tv);
    }

    public interface ItemOnClickshiftOutMember {
        /**
         * Both methods receive the circle's position in this adapter and the member's position in
         * that circle's list.
         */
        void shiftOutMember(int position, int childPosition);

        void seeMemberFile(View view, int position, int childPosition);
    }
}
