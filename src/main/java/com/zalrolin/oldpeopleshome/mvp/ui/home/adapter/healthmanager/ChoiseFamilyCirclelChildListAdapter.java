/*
 * Shows the members of one family circle as avatar tiles inside a grid. The last list element is
 * never drawn as a member: it becomes an "add device" tile. Tapping that tile opens
 * BandEquipmentActivity for a result with the last real member attached.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.BandEquipmentActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.io.Serializable;
import java.util.List;

public class ChoiseFamilyCirclelChildListAdapter extends BaseQuickAdapter<FamilyMemberItem, BaseViewHolder> {
    private Activity context;

    public ChoiseFamilyCirclelChildListAdapter(Activity context, List<FamilyMemberItem> datas) {
        super(R.layout.item_choise_family_child_list_layout, datas);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FamilyMemberItem item) {
        CircleImageView headImg_civ = helper.getView(R.id.headImg_civ);
        TextView name_tv = helper.getView(R.id.name_tv);
        // The last position shows the fixed icon and label instead of its item's avatar and name,
        // so the list must end with a slot reserved for this tile.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            headImg_civ.setImageResource(R.drawable.icon_apply);
            name_tv.setText("加入设备");
        } else {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.load_error);
            Glide.with(context).load(item.getAvatar()).apply(options).into(headImg_civ);
            name_tv.setText(item.getUsername());
        }
        LinearLayout content_ll = helper.getView(R.id.content_ll);
        // A listener is set on every bind and replaces the one on a recycled tile. The position is
        // read again at click time.
        content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit instrumentation calls bracket the handler and must stay
                // paired.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (helper.getLayoutPosition() == getData().size() - 1) {
                    // Passes the second-to-last entry, the last real member, as a Serializable
                    // extra with request code 4, so the result arrives in the hosting Activity's
                    // onActivityResult. This needs at least two entries, or index -1 makes get
                    // throw.
                    context.startActivityForResult(new Intent(context, BandEquipmentActivity.class).putExtra("FamilyMemberItem", (Serializable) getData().get(getData().size() - 2)), 4);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
