/*
 * Shows the user's orders as four swipeable pages, each a MyOrderFragment built with a distinct
 * number from 1 to 4 and titled 文章, 养老机构, 养老服务 and 商品 in that order. initViews binds the layout,
 * styles the status bar, fills two parallel lists of fragments and titles, hands both to a
 * MyAdapter on the ViewPager and ties the TabLayout to that pager. The lifecycle and key overrides
 * wrap the base-class calls with NBS monitoring calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyOrderBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set in initViews and used there for the tab layout, pager and back icon, so these views are
     * reachable only after initViews has run.
     */
    private ActivityMyOrderBinding mBinding;
    private MyOrderFragment articleFragment;
    private MyOrderFragment orgFragment;
    private MyOrderFragment serviceFragment;
    private MyOrderFragment goodsFragment;

    /**
     * Kept parallel to mTitle: entry i here is the page shown under title i, so both lists must
     * gain entries in the same order.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    protected void initViews() {

        // DataBindingUtil.setContentView both inflates the layout as the activity's content and
        // returns the binding, so no separate setContentView call is needed.
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_my_order);

        ImmersionBar.with(this).statusBarColor(R.color.color_f4faff).statusBarDarkFont(true).fitsSystemWindows(true).init();

        // The number given to newInstance follows the tab order: page 0 gets 1, page 1 gets 2, up
        // to page 3 with 4.
        articleFragment = MyOrderFragment.newInstance(1);
        orgFragment = MyOrderFragment.newInstance(2);
        serviceFragment = MyOrderFragment.newInstance(3);
        goodsFragment = MyOrderFragment.newInstance(4);


        mBinding.tabLayout.addTab("文章");
        mBinding.tabLayout.addTab("养老机构");
        mBinding.tabLayout.addTab("养老服务");
        mBinding.tabLayout.addTab("商品");

        mFragment.add(articleFragment);
        mFragment.add(orgFragment);
        mFragment.add(serviceFragment);
        mFragment.add(goodsFragment);

        mTitle.add("文章");
        mTitle.add("养老机构");
        mTitle.add("养老服务");
        mTitle.add("商品");

        mBinding.viewpager.setAdapter(new MyAdapter(getSupportFragmentManager(), mTitle, mFragment));
        // The limit equals the page count, 4, so from any page every other page, at most 3 away,
        // stays created and is not rebuilt when the user switches tabs.
        mBinding.viewpager.setOffscreenPageLimit(mTitle.size());
        //ViewPager和TabLayout关联
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);

        //监听TabLayout切换
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mBinding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The back icon only finishes this activity, with the NBS enter and exit calls
                // around it.
                MyOrderActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate and the create-end mark follows it, so the whole
        // base-class creation falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported with this class name and then handled by the base class, whose
        // result is returned unchanged.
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
        // Stop reports to the single NBS state monitor before the super call and has no end mark,
        // unlike start.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }


}
