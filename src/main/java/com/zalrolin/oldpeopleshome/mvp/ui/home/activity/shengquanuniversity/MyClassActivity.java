/*
 * Shows four ClassListFragment pages in a ViewPager under a tab bar, one per list kind passed to
 * newInstance. initViews binds the layout through data binding, styles the status bar, and adds
 * four tab titles and four fragments in the same order. It then sets MyPagerAdapter on the pager
 * and links the tab bar to it. setListener registers the activity as the click listener for the
 * back and customer-service icons, and onClick(int) handles their IDs. There is no presenter, so
 * setPresenter does nothing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyClassBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.ClassListFragment;

import java.util.ArrayList;

public class MyClassActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    private ActivityMyClassBinding binding;

    private ClassListFragment buyClass;
    private ClassListFragment downloadedClass;
    private ClassListFragment watchedClass;
    private ClassListFragment collectedClass;
    /**
     * MyPagerAdapter serves pages by index from this list, so its order must follow the order of
     * the tabs added in initViews.
     */
    private ArrayList<ClassListFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // Using DataBindingUtil both sets the content view and returns the binding, so views are
        // reached through binding instead of findViewById.
        binding = DataBindingUtil.setContentView(MyClassActivity.this,R.layout.activity_my_class);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The tab titles are bought, downloaded, watched and collected, in the same order as the
        // fragments added below.
        binding.tabBar.addTab("已购买");
        binding.tabBar.addTab("已下载");
        binding.tabBar.addTab("已观看");
        binding.tabBar.addTab("已收藏");

        // Each fragment gets one ClassListFragment constant, which picks the list it shows.
        buyClass = ClassListFragment.newInstance(ClassListFragment.BUY_CLASS);
        downloadedClass = ClassListFragment.newInstance(ClassListFragment.DOWNLOADED_CLASS);
        watchedClass = ClassListFragment.newInstance(ClassListFragment.WATCHED_CLASS);
        collectedClass = ClassListFragment.newInstance(ClassListFragment.COLLECTED_CLASS);

        fragments.add(buyClass);
        fragments.add(downloadedClass);
        fragments.add(watchedClass);
        fragments.add(collectedClass);

        binding.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page within range of any other. No fragment is
        // destroyed while the user switches tabs.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.tabBar.setupWithViewPager(binding.viewpager);
    }

    @Override
    protected void setListener() {
        // The activity itself is the listener, and onClick(int) distinguishes back_iv from
        // Customer_service_iv by ID.
        binding.backIv.setOnClickListener(this);
        binding.CustomerServiceIv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.back_iv:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(MyClassActivity.this,CustomerServiceCentreActivity.class));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Reads the outer fragments list directly. FragmentPagerAdapter calls getItem only when the
     * fragment for a position is not already in the manager, so the same four instances are
     * reused.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // This returns 4, because exactly four fragments are added in initViews before the
            // adapter is set.
            return fragments.size();
        }
    }

}
