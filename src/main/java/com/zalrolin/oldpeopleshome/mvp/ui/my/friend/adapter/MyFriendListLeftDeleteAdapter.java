package com.zalrolin.oldpeopleshome.mvp.ui.my.friend.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

/**
 * 我的好友: rows use item_my_friend_left_delete_layout, a friend row with a delete button behind it.
 * Like NewFriendListAdapter, the String item is not read while binding: each entry makes one row.
 * Taps on the row and on the delete button go to the owner's OnItemChildClickListener.
 */
public class MyFriendListLeftDeleteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public MyFriendListLeftDeleteAdapter(Context context, List<String> list) {
        super(R.layout.item_my_friend_left_delete_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.content_rl);
        helper.addOnClickListener(R.id.btnDelete);
    }
}
