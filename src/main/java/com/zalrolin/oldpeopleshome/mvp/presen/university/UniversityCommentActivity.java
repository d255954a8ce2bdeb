/*
 * Comment screen that inflates its layout and binds five views through ButterKnife. It updates two
 * labels each time the rating bar changes. The presenter hook and the click handler do nothing.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

public class UniversityCommentActivity extends BaseActivity {
    TextView issue_tv;
    TextView name_tv;
    TextView grade_tv;
    EditText content_et;
    RatingBar rating_bar_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initViews() {
        // The layout must be set before inject runs, or the required views would not be found.
        setContentView(R.layout.activity_university_comment);
        ButterKnife.inject(this);

    }

    @Override
    protected void setListener() {


        rating_bar_tv.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The score label shows the rating doubled. For example, 3.5 stars shows 7.0分 with
                // 优秀, exactly 3 gives 6.0分 with 良好, and 2.5 gives 5.0分 with 一般. A rating above 5
                // changes only the score label and leaves name_tv as it was.
                float point = ratingBar.getRating();
                float x = point*2;
                if (point < 3) {
                    name_tv.setText("一般");
                } else if (point == 3) {
                    name_tv.setText("良好");
                } else if (point > 3 && point <= 5) {
                    name_tv.setText("优秀");
                }


                grade_tv.setText(String.format("%.1f", x) + "分");
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

}
