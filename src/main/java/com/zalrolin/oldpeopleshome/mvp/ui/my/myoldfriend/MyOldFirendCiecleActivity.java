/*
 * Builds a five-tab pager. The title and fragment lists are filled in matching order and then
 * handed to one adapter. The tab bar is tied to the pager, so tabs and pages move together. The
 * page starts on the first tab, and the back arrow closes it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment.MyFriendFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment.NewFriendFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.CollcetPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.FollowPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.MyselfPostFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.ChildFragmentViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的老友圈 (from 我的): one tab each for my posts, the posts of those I follow, my collected
 * posts, my friends and new friend requests. Titles and fragments keep the same order.
 */
public class MyOldFirendCiecleActivity extends BaseActivity {

    TextView title_tv;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Both lists are filled only in initViews. Their order pairs each tab title with its fragment,
     * so adding a tab means adding to both lists at the same index.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    ChildFragmentViewPageAdapter mAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_old_firend_ciecle);
        title_tv = findViewById(R.id.title_tv);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        title_tv.setText("我的老友圈");
        titleList.add("我的动态");
        titleList.add("关注");
        titleList.add("收藏");
        titleList.add("好友");
        titleList.add("新朋友");
        // Each fragment is created with two empty string arguments. Nothing on this screen passes
        // data to the tabs.
        fragmentList.add(MyselfPostFragment.newInstance("", ""));
        fragmentList.add(FollowPostFragment.newInstance("", ""));
        fragmentList.add(CollcetPostFragment.newInstance("", ""));
        fragmentList.add(MyFriendFragment.newInstance("", ""));
        fragmentList.add(NewFriendFragment.newInstance("", ""));
        mAdapter = new ChildFragmentViewPageAdapter(getSupportFragmentManager(), titleList, fragmentList);
        viewPager.setAdapter(mAdapter);
        // The limit equals the tab count, so all five fragments stay alive while the user switches
        // tabs instead of being rebuilt.
        viewPager.setOffscreenPageLimit(titleList.size());
        // This must run after setAdapter, because the tab labels come from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        // This screen's back arrow uses the id title_back_iv, and onClick checks for that same id.
        findViewById(R.id.title_back_iv).setOnClickListener(this);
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
