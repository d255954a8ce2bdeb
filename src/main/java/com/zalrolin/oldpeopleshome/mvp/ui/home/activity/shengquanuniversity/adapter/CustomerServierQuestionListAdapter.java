/*
 * Adapter for the university's common-questions list; each row binds a single text view to the
 * question title.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.entity.ProblemBean;

import java.util.List;

/**
 * 大学常见问题
 */
public class CustomerServierQuestionListAdapter extends BaseQuickAdapter<ProblemBean.ListBean, BaseViewHolder> {

    private Context context;

    public CustomerServierQuestionListAdapter(Context context, List<ProblemBean.ListBean> data) {
        super(R.layout.item_university_sever_question_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean.ListBean item) {
        // The title is the only field of the item that the row displays.
        helper.setText(R.id.content_tv,item.getTitle());
    }
}
