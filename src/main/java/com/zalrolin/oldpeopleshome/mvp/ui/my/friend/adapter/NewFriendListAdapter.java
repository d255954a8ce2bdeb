/*
 * Binds each String in the list to one item_newfriend_layout row of a RecyclerView. Every bound
 * row registers its refuse and agree views for child clicks, so a child-click listener set on the
 * adapter learns which of the two was tapped and at which position.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.friend.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class NewFriendListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    public NewFriendListAdapter(Context context, List<String> list) {
        super(R.layout.item_newfriend_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout view = helper.getView(R.id.new_request_ll);
        TextView isAgreeView = helper.getView(R.id.is_agree);
        helper.addOnClickListener(R.id.refuse_tv);
        helper.addOnClickListener(R.id.agree_tv);
    }
}
