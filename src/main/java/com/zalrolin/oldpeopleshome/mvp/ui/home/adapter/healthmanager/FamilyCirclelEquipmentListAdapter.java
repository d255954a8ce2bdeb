/*
 * Shows each family circle as a header with its members in a nested vertical list, used to pick
 * which member receives a device. Every bind builds a fresh child adapter over that circle's
 * member list and listens for taps on a member's row body. A tap becomes a pair of indices, the
 * circle position and the member position, which is passed to the ItemOnClickMember callback set
 * on this adapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;

import java.util.List;

/*
 * 选择在家庭圈家庭成员添加条（添加给哪个成员设备）
 */
public class FamilyCirclelEquipmentListAdapter extends BaseQuickAdapter<FamilyMemberList, BaseViewHolder> {


    private Context context;
    /**
     * Holds the child adapter built by the most recent bind. Each row keeps its own adapter
     * through its RecyclerView.
     */
    FamilyCircleEquimentChildListAdapter adapter;

    ItemOnClickMember itemOnClickMember;

    public ItemOnClickMember getItemOnClickMember() {
        return itemOnClickMember;
    }

    public void setItemOnClickMember(ItemOnClickMember itemOnClickMember) {
        this.itemOnClickMember = itemOnClickMember;
    }

    public FamilyCirclelEquipmentListAdapter(Context context, List<FamilyMemberList> data) {
        super(R.layout.item_choise_family_list_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FamilyMemberList item) {
        helper.setText(R.id.family_name_tv, item.getCircle_name());
        RecyclerView recyclerView = helper.getView(R.id.item_mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FamilyCircleEquimentChildListAdapter(context, item.getMember());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.content_rl:
                        if (itemOnClickMember != null) {
                            // The outer position is read at click time rather than bind time, so
                            // it follows later moves of the row. It is RecyclerView.NO_POSITION
                            // (-1) while the row is being removed. The null check lets the
                            // callback be set after rows are already bound.
                            itemOnClickMember.ItemOnClickMember(helper.getAdapterPosition(), position);
                        }
                        break;
                }
            }
        });
    }

    public interface ItemOnClickMember{
        void ItemOnClickMember(int position, int childPosition);
    }
}
