/*
 * Binds bill entries into the shared account row layout with the intro, a unit, the signed money
 * and the created time string as given.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MyBillItem;

import java.util.List;

public class MyBillListAdapter extends BaseQuickAdapter<MyBillItem, BaseViewHolder> {

    public MyBillListAdapter(List<MyBillItem> data) {
        super(R.layout.item_accountmanager_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBillItem item) {
        helper.setText(R.id.title_tv,item.getIntro());
        // Both branches set the unit, so each row gets 积分 for type 2 or 元 for any other type.
        if(item.getType()==2){
            helper.setText(R.id.item_unit_tv,"积分");
        }else{
            helper.setText(R.id.item_unit_tv,"元");
        }
        // Status 0 prefixes "-" and any other status prefixes "+", so money "20" with status 1
        // shows "+20".
        if(item.getStatus()==0){
            helper.setText(R.id.item_money_tv,"-"+item.getMoney());
        }else{
            helper.setText(R.id.item_money_tv,"+"+item.getMoney());
        }
        helper.setText(R.id.time_tv,item.getCreated_time());
    }
}
