/*
 * Binds integration list entries into the shared account row layout, showing each entry's intro
 * text, a signed score and its created time string as given. The adapter-wide type, fixed in the
 * constructor, only decides whether the unit label is overwritten.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.IntegrationListItem;

import java.util.List;

public class AccountManagerAdapter extends BaseQuickAdapter<IntegrationListItem, BaseViewHolder> {

    int type;

    public AccountManagerAdapter(List<IntegrationListItem> data, int type) {
        super(R.layout.item_accountmanager_layout, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegrationListItem item) {
        helper.setText(R.id.title_tv,item.getType_intro());
        // Type is fixed for the adapter, so every row either gets the 积分 unit or keeps the
        // layout's own unit text.
        if(type==2){
            helper.setText(R.id.item_unit_tv,"积分");
        }
        // Status 0 prefixes "-" and any other status prefixes "+", so score "50" with status 0
        // shows "-50".
        if(item.getStatus()==0){
            helper.setText(R.id.item_money_tv,"-"+item.getScore());
        }else{
            helper.setText(R.id.item_money_tv,"+"+item.getScore());
        }
        helper.setText(R.id.time_tv,item.getCreated_time());
    }
}
