/*
 * Renders family-circle rows with the circle name, the last chat line, an unread-count badge and
 * the time of the last chat. A timestamp of zero or less leaves the time blank instead of
 * formatting it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;
import com.zalrolin.oldpeopleshome.utils.DateUtilsJava;

import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<FamilyMemberList, BaseViewHolder> {

    private Context context;
   
    public MessageListAdapter(Context context, List<FamilyMemberList> list) {
        super(R.layout.item_message_circle_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMemberList item) {
        helper.setText(R.id.name_tv, item.getCircle_name());
        helper.setText(R.id.last_chat_tv, item.getLast_chat());
        RelativeLayout rlNum = helper.getView(R.id.is_unRead_chat_rl);
        // The badge appears only for a positive unread count. INVISIBLE keeps its space in the
        // row, and the count text is written in both branches anyway.
        if (item.getUnread_num() > 0) {
            rlNum.setVisibility(View.VISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");
        } else {
            rlNum.setVisibility(View.INVISIBLE);
            helper.setText(R.id.unread_num_tv, item.getUnread_num() + "");

        }
        // last_chat_time is in seconds, and the 1000L factor turns it into the milliseconds that
        // Date expects, so 1 becomes 1000 ms. Writing an empty string in the else branch clears
        // any time left on a recycled row.
        if (item.getLast_chat_time() > 0 ){
            helper.setText(R.id.time_tv, DateUtilsJava.fromToday(new Date(item.getLast_chat_time() * 1000L)));
        }else {
            helper.setText(R.id.time_tv, "");
        }

    }
}
