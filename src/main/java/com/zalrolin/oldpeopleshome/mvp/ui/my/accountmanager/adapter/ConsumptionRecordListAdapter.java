/*
 * Renders two kinds of money records into the shared account row layout and picks the branch from
 * each record's own adapter_type: 1 for payment records and 2 for transfers. Both branches build
 * the display sign from record fields rather than taking the amount string as shown, and both turn
 * a seconds timestamp into a formatted date. The adapter-level mtype, changed through setMtype,
 * only decides whether payment rows get a time text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;

import java.text.SimpleDateFormat;
import java.util.List;

public class ConsumptionRecordListAdapter extends BaseQuickAdapter<ConsumeRecord, BaseViewHolder> {

    int mtype =0;
    public ConsumptionRecordListAdapter(  List<ConsumeRecord> data) {
        super(R.layout.item_accountmanager_layout, data);
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecord item) {
        switch (item.getAdapter_type()) {
            case 1:
                helper.getView(R.id.tv_paid).setVisibility(View.INVISIBLE);
                if(item.getTrans_type()==2){
                    helper.setText(R.id.title_tv, "【退单】"+item.getPayment_type_name());
                }else{
                    helper.setText(R.id.title_tv, item.getPayment_type_name());
                }
                helper.setText(R.id.item_unit_tv,"元");
                if(mtype ==1){
                    // Increase 0 flips the amount's sign and any other value keeps it. With
                    // increase 0, "-12.50" becomes "+12.50" and "12.50" becomes "-12.50".
                    // Otherwise they show as "-12.50" and "+12.50". replace strips every "-", not
                    // only the leading one.
                    if(item.getActual_amount().startsWith("-")){
                        if(item.getIncrease()==0){
                            helper.setText(R.id.item_money_tv,"+"+ item.getActual_amount().replace("-",""));
                        }else{
                            helper.setText(R.id.item_money_tv,item.getActual_amount());
                        }
                    }else{
                        if(item.getIncrease()==0){
                            helper.setText(R.id.item_money_tv,"-"+item.getActual_amount());
                        }else{
                            helper.setText(R.id.item_money_tv,"+"+item.getActual_amount());
                        }
                    }
                }else{
                    if(item.getActual_amount().startsWith("-")){
                        if(item.getIncrease()==0){
                            helper.setText(R.id.item_money_tv,"+"+item.getActual_amount().replace("-",""));
                        }else{
                            helper.setText(R.id.item_money_tv,item.getActual_amount());
                        }
                    }else{
                        if(item.getIncrease()==0){
                            helper.setText(R.id.item_money_tv,"-"+item.getActual_amount());
                        }else{
                            helper.setText(R.id.item_money_tv,"+"+item.getActual_amount());
                        }
                    }
                    // The time label is written only in this branch, so with mtype 1 it keeps
                    // whatever text it already held. Seconds times 1000L gives milliseconds,
                    // formatted in the device's default time zone.
                    helper.setText(R.id.time_tv,
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(item.getTransaction_time() * 1000L));
                }
                break;
            case 2: {

                // Type 1 is shown as an outgoing transfer naming phone and type 2 as an incoming
                // one naming mobile. Any other type leaves the money and title untouched.
                if(item.getType()==1){
                    helper.setText(R.id.item_money_tv, "-"+item.getAmount());
                    helper.setText(R.id.title_tv, "转账给" + item.getPhone());
                }else if (item.getType() == 2){
                    helper.setText(R.id.item_money_tv, "+"+item.getAmount());
                    helper.setText(R.id.title_tv, "收到" + item.getMobile() + "的转账");
                }
                // create_time is a string of seconds, and Long.parseLong throws
                // NumberFormatException if it is null or not numeric, which fails the bind.
                helper.setText(R.id.time_tv, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(item.getCreate_time()) * 1000L));
                helper.getView(R.id.tv_paid).setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.INVISIBLE);
                break;
            }
            // Records with any other adapter_type bind nothing, so the row keeps its previous
            // contents.
            default:
                break;
        }
    }
}
