/*
 * Renders family-assistant notification rows: each item's title and content fill two text views,
 * and its examine status decides which of the status label and the agree, refuse and delete
 * buttons appear. Taps on those three buttons reach the owning screen through the adapter's
 * child-click listener, so it can act on the request and then rebind the row.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;

import java.util.List;

/**
 * 家庭助手消息列表
 */
public class FamilyAssistantMessageListAdapter extends BaseQuickAdapter<NotifiMessageItem, BaseViewHolder> {

    private Context context;

    public FamilyAssistantMessageListAdapter(Context context, List<NotifiMessageItem> list) {
        super(R.layout.item_layout_family_assistant_layout, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotifiMessageItem item) {
        helper.setText(R.id.name_tv, item.getMsg_title());
        helper.setText(R.id.last_chat_tv, item.getMsg_content());
        TextView is_agree = helper.getView(R.id.is_agree);
        LinearLayout btnRefuse = helper.getView(R.id.btnRefuse);
        LinearLayout btnDelete = helper.getView(R.id.btnDelete);
        TextView btn_agree = helper.getView(R.id.btn_agree);
        // Status 0 shows all three action buttons and hides the label, while statuses 1 and 2 hide
        // agree and refuse and show the label with the outcome. Any other value matches no case,
        // so the four views keep whatever visibility and text the recycled row last had.
        switch (item.getExamine_status()) {
            case 0://未处理
                is_agree.setVisibility(View.GONE);
                btnRefuse.setVisibility(View.VISIBLE);
                btnDelete.setVisibility(View.VISIBLE);
                btn_agree.setVisibility(View.VISIBLE);

                break;
            // Status 1 is labelled as refused, but delete stays visible so the handled request can
            // still be removed.
            case 1:
                is_agree.setVisibility(View.VISIBLE);
                is_agree.setText("已拒绝");
                btnRefuse.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btn_agree.setVisibility(View.GONE);

                break;
            case 2:
                is_agree.setVisibility(View.VISIBLE);
                is_agree.setText("已通过");
                btnRefuse.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btn_agree.setVisibility(View.GONE);

                break;
        }
        // These listeners are registered on every bind, and the child-click listener receives the
        // tap along with the row position. A button hidden by the switch above cannot be tapped.
        helper.addOnClickListener(R.id.btn_agree);
        helper.addOnClickListener(R.id.btnRefuse);
        helper.addOnClickListener(R.id.btnDelete);

    }
}
