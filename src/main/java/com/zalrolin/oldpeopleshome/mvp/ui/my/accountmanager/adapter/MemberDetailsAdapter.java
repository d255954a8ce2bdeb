/*
 * Binds member account change records as a reason, a formatted time and a signed money value.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MemberDetailsBean;

public class MemberDetailsAdapter extends BaseQuickAdapter<MemberDetailsBean, BaseViewHolder> {
    public MemberDetailsAdapter() {
        super(R.layout.item_member_details);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDetailsBean item) {
        // create_time is in seconds, so it is multiplied by 1000L for TimeUtils. Types 1 and 4 get
        // "+" and any other type gets "-", so type 4 with money "30" shows "+30".
        helper
                .setText(R.id.tv_record, item.getReason())
                .setText(R.id.time_record, TimeUtils.millis2String(item.getCreate_time() * 1000L))
                .setText(R.id.tv_price, (item.getType() == 1 || item.getType() == 4 ? "+" : "-") + item.getMoney());
    }
}
