/*
 * Binds lecturer entries to rows: a circular avatar through Glide with a placeholder, the name,
 * the introduction, and a rank title chosen from the lecturer's numeric label.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityTeacher;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.List;

public class TeacherMienListAdapter extends BaseQuickAdapter<universityTeacher, BaseViewHolder> {
    private Context context;
    RequestOptions options;

    public TeacherMienListAdapter(Context context, List<universityTeacher> datas) {
        super(R.layout.item_teachermine_list_layout, datas);
        this.context = context;
        options = new RequestOptions();
        options.placeholder(R.drawable.load_error);

    }

    @Override
    protected void convert(BaseViewHolder helper, universityTeacher item) {
        // The avatar view is a CircleImageView, so Glide draws straight into the circular view.
        CircleImageView image_iv = (CircleImageView) helper.getView(R.id.image_iv);
        Glide.with(context).load(item.getLecturer_img()).apply(options).into(image_iv);
        helper.setText(R.id.name_tv, item.getLecturer_name());
        TextView occupation_tv = (TextView) helper.getView(R.id.occupation_tv);
        // The occupation view is fetched directly because its text is chosen by the switch below,
        // not copied from the item.
        helper.setText(R.id.content_tv, item.getIntro());
        // Labels 1 to 5 map to five lecturer ranks, from the highest, 正高级讲师, down to 三级讲师. Any
        // other value leaves occupation_tv with whatever text it already had.
        int lecturer_label = item.getLecturer_label();
        switch (lecturer_label) {
            case 1:
                occupation_tv.setText("正高级讲师");
                break;
            case 2:
                occupation_tv.setText("高级讲师");
                break;
            case 3:
                occupation_tv.setText("一级讲师");
                break;
            case 4:
                occupation_tv.setText("二级讲师");
                break;
            case 5:
                occupation_tv.setText("三级讲师");
                break;

        }
    }
}
