/*
 * Lists the verification codes of a home-service order, one CodeItem per row. convert first writes
 * the code text. It then uses the item's status to choose a status label, the background image of
 * the code panel, and one text colour shared by the three text views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.CodeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.SelectImgListAdapter;

import java.util.List;

/**
 * Description:居家次
 */
public class MyAtHomeServiseTimesListAdapter extends BaseQuickAdapter<CodeItem, BaseViewHolder> {
    /**
     * Used only to look up colour resources in convert.
     */
    private Context context;
    boolean isSearch;
    SelectImgListAdapter selectImgListAdapter;

    //构造函数
    public MyAtHomeServiseTimesListAdapter(Context context, List<CodeItem> data) {
        super(R.layout.item_myathome_servise_alyout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CodeItem item) {
        RelativeLayout code_rl = helper.getView(R.id.code_rl);
        TextView code_tv = helper.getView(R.id.code_tv);
        TextView code_content_tv = helper.getView(R.id.code_content_tv);
        // The code is written before the switch, so it shows whatever the status is.
        code_content_tv.setText(item.getVerify_code());
        TextView orderType_tv = helper.getView(R.id.orderType_tv);
        // Status 1 is the unused state (待消费), shown in yellow on the coloured panel. Status 2
        // (completed) and 3 (refunded) share the grey panel and grey text. Each case sets every
        // colour because rows are recycled. A status outside 1 to 3 sets no label, background or
        // colour.
        switch (item.getStatus()) {
            case 1:
                orderType_tv.setText("待消费");
                code_rl.setBackgroundResource(R.drawable.pic_verification_code);
                code_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                code_content_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                orderType_tv.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            case 2:
                orderType_tv.setText("已完成");
                code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                code_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                code_content_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                orderType_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                break;
            case 3:
                orderType_tv.setText("已退款");
                code_rl.setBackgroundResource(R.drawable.pic_verification_code_gary);
                code_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                code_content_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                orderType_tv.setTextColor(context.getResources().getColor(R.color.bbbbb));
                break;
        }
    }
}
