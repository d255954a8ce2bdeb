/*
 * Two-tab screen. initViews builds a list of two SubCategory pages, each a fragment paired with
 * its tab title, hands the list to CommTabFragmentAdapter on the ViewPager, and then binds the
 * TabLayout to that pager so the tabs and pages move together. The back arrow, found in initViews
 * and registered in setListener, finishes the activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.StudentMienFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.TecherMienFragment;
import com.zalrolin.oldpeopleshome.ui.university.CommTabFragmentAdapter;
import com.zalrolin.oldpeopleshome.ui.university.bean.SubCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 师生风采：两个页签，讲师风采(TecherMienFragment)和学员风采(StudentMienFragment)。
 */
public class LecturerMienActivity extends BaseActivity {

    TextView title_tv;
    ImageView title_back_iv;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_lecturer_mien);
        title_tv = findViewById(R.id.title_tv);
        title_back_iv = findViewById(R.id.title_back_iv);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        title_tv.setText("师生风采");
        List<SubCategory> pages = new ArrayList<>();
        // Both fragments get two empty strings as newInstance arguments; the order of the list
        // sets the order of the tabs, so the lecturer tab comes first.
        pages.add(new SubCategory(TecherMienFragment.newInstance("", ""), "讲师风采"));
        pages.add(new SubCategory(StudentMienFragment.newInstance("", ""), "学员风采"));
        viewPager.setAdapter(new CommTabFragmentAdapter(pages, getSupportFragmentManager()));
        // setupWithViewPager makes the tabs from the adapter's page titles, so the adapter is set
        // on the pager first.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {
        // title_back_iv is only looked up in initViews, so this depends on initViews having run
        // before setListener.
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
