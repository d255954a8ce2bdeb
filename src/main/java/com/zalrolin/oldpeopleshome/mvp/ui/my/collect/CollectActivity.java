/*
 * Hosts four favorites tabs in a ViewPager: the tab titles, the title list and the fragment list
 * are filled in the same order, so a page index maps to the same fragment everywhere. initViews
 * wires the tabs to the pager, and the page listener calls refreshData on the fragment of each
 * newly selected page. The lifecycle and key overrides only wrap the base behavior with NBS
 * tracing calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity  {
    public NBSTraceUnit _nbs_trace;
    ViewPager mViewPager;
    EnhanceTabLayout tabLayout;
    private int currIndex;
    /**
     * Mirrors the selected page index; set to 0 at start and updated on each selection.
     */
    private int position;
    private int bmpW;
    private int offset;

    private int screenW;
    private CollectFragmentViewPageAdapter mAdapter;
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    private ArticleFragment articleFragment;
    private OrganizationFragment mOrganizationFragment;
    private HospServiseFragment mHospServiseFragment;
    private GoodsFragment mGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the whole create step is
        // measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_collect);
        // Fills mViewPager and tabLayout; it needs the content view set just above.
        ButterKnife.inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4faff)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // Titles here and tabs below must stay in the order fragments are added in initViewPager,
        // since onPageSelected switches on the raw index.
        stringList.add("文章");
        stringList.add("养老机构");
        stringList.add("养老服务");
        stringList.add("商品");
        tabLayout.addTab("文章");
        tabLayout.addTab("养老机构");
        tabLayout.addTab("养老服务");
        tabLayout.addTab("商品");

        // The fragments have to exist before the adapter is built from fragmentList.
        initViewPager();
        mAdapter = new CollectFragmentViewPageAdapter(getSupportFragmentManager(), stringList, fragmentList);



         mViewPager.setAdapter(mAdapter);
        // With a limit equal to the page count, all four pages stay attached, so none is rebuilt
        // when swiping between tabs.
        mViewPager.setOffscreenPageLimit(stringList.size());
        tabLayout.setupWithViewPager(mViewPager);
        // Selected before the listener is added, so no refresh fires for the first page;
        // ArticleFragment loads its own first page when its view is created.
        mViewPager.setCurrentItem(0);
        position = 0;
        mViewPager.addOnPageChangeListener(new MyOnPageChangeListener());


    }

    @Override
    protected void setListener() {

    }
    /**
     * Creates the four page fragments with the bare constructor and adds them at indexes 0 to 3.
     */
    public void initViewPager(){
             articleFragment = new ArticleFragment();
             mOrganizationFragment = new OrganizationFragment();
             mHospServiseFragment = new HospServiseFragment();
             mGoodsFragment = new GoodsFragment();

            fragmentList.add(articleFragment);
            fragmentList.add(mOrganizationFragment);
            fragmentList.add(mHospServiseFragment);
            fragmentList.add(mGoodsFragment);


    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only ib_back finishes the activity; any other id does nothing.
        if (v.getId() == R.id.ib_back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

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
        // The stop is reported before super.onStop with no end call, unlike the other lifecycle
        // hooks.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * 切换页面时刷新对应的收藏列表
     */
   public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int arg0) {
            NBSActionInstrumentation.onPageSelectedEnter(arg0, this);

            Animation animation = new TranslateAnimation(currIndex * one, one
                    * arg0, 0, 0);
            // currIndex remembers the selected page as the start offset of the next animation.
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);

            StateType<Integer> stateType = new StateType<>(107);
            stateType.setPosition(arg0);
            position = arg0;

            // Index 0 reloads articles and 1 to 3 reload the other three fragments; an index
            // outside 0 to 3 refreshes nothing. For ArticleFragment this means going back to page
            // 1.
            switch (position) {
                case 0:

                    articleFragment.refreshData();


                    break;
                case 1:

                    mOrganizationFragment.refreshData();


                    break;
                case 2:

                    mHospServiseFragment.refreshData();


                    break;
                case 3:
                    mGoodsFragment.refreshData();

                    break;
            }

            NBSActionInstrumentation.onPageSelectedExit();
        }
   }






}
