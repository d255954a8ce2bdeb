/*
 * Renders friend chat rows, each showing the friend's avatar, name, latest content, chat time and
 * an unread-count badge. Taps on the content area and the delete button go to the adapter's
 * child-click listener, so the owning screen can open or remove the chat.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.FriendChatItem;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class FriendChatListLeftDeleteAdapter extends BaseQuickAdapter<FriendChatItem, BaseViewHolder> {

    private Context context;
   
    public FriendChatListLeftDeleteAdapter(Context context, List<FriendChatItem> list) {
        super(R.layout.item_message_friend_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendChatItem item) {
        // The placeholder drawable stays in the avatar view until the image finishes loading.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        CircleImageView itemImgIv = helper.getView(R.id.img_iv);
        RelativeLayout rlNum = helper.getView(R.id.is_unread_num_rl);
        // The badge is first hidden and filled here, then set again by the branch below, so the
        // branch alone decides what is finally shown.
        rlNum.setVisibility(View.INVISIBLE);
        helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        Glide.with(context).load(item.getAvatar()).apply(options).into(itemImgIv);
        helper.setText(R.id.content_tv, item.getContent());
        helper.setText(R.id.title_tv, item.getUsername());
        // Only a positive count shows the badge. INVISIBLE rather than GONE keeps the badge's
        // space, so the row's layout does not shift between read and unread chats.
        if (item.getUnread_num() > 0) {
            rlNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        } else {
            rlNum.setVisibility(View.INVISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        }
        // The whole content area and the delete button each report to the child-click listener, so
        // the handler has to tell them apart by view id.
        helper.addOnClickListener(R.id.content_rl);
        helper.addOnClickListener(R.id.btnDelete);
        // chat_time is shown as it arrives, with no date formatting.
        helper.setText(R.id.time_tv, item.getChat_time());
    }
}
