/*
 * Shows one forum category's sub-categories as tabs over a pager of list fragments. initViews
 * reads the category from the intent, shows a loading state and asks the presenter for the child
 * types. Success parses the reply, stores the children on the category and builds the tabs: an
 * "all" tab first, then one tab per child. Each page holds a list fragment keyed by its index and
 * child type id. Each page selection posts a StateType event with code 112 and the selected index
 * on the default EventBus.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.ChildFragmentViewPageAdapter;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class ChildTypeCircleActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TabLayout toolbar_tab;
    /**
     * Category received through the intent; its son list is replaced when the reply arrives, and
     * tab i above 0 maps to son i-1.
     */
    ForumClassBean forumClassBean;
    ViewPager mViewPager;
    private int offset = 0;// 动画图片偏移量
    private int currIndex = 0;// 当前页卡编号
    private int bmpW;// 动画图片宽度
    private int screenW;
    /**
     * Fragment集合
     */
    private ArrayList<Fragment> fragmentList;
    private ChildFragmentViewPageAdapter mAdapter;
    /**
     * Tab titles in page order, shared with the adapter; initViewPager creates one fragment per
     * entry.
     */
    List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, or the required view lookups find nothing and
        // throw.
        setContentView(R.layout.activity_child_type_circle);
        ButterKnife.inject(this);
        new OldFriendCirclePresenter(this);
        // The starting intent must carry a "ForumClassBean" extra; without it the next line throws
        // a NullPointerException.
        forumClassBean = (ForumClassBean) getIntent().getSerializableExtra("ForumClassBean");
        title_tv.setText("老友圈-" + forumClassBean.getF_type_name());
        showLoadding();
        // The reply reaches Success, where type 3019 marks the sub-category list.
        RequestParams requestParams = new RequestParams("https://api.example/public/index.php/api/Friend/getSonType");
        requestParams.addBodyParameter("forum_type_id", forumClassBean.getForum_type_id() + "");
        mPresenter.getSonType(requestParams);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * The first call creates the adapter and wires the tabs to the pager. Later calls reuse the
     * adapter, swap in new fragments and announce page 0 themselves.
     */
    private void setViewPagerSmartTabLayout() {
        toolbar_tab.removeAllTabs();
        toolbar_tab.addTab(toolbar_tab.newTab().setText("全部"));
        // The "all" entry takes index 0, so each child shifts up by one; for example, three
        // children give four tabs.
        list.add("全部");
        for (int i = 0; i < forumClassBean.getSon().size(); i++) {
            toolbar_tab.addTab(toolbar_tab.newTab().setText(forumClassBean.getSon().get(i).getF_type_name()));
            list.add(forumClassBean.getSon().get(i).getF_type_name());
        }
        initViewPager();
        if (mAdapter == null) {
            mAdapter = new ChildFragmentViewPageAdapter(getSupportFragmentManager(), list, fragmentList);
            //给ViewPager设置适配器
            mViewPager.setAdapter(mAdapter);
            // The pager keeps up to three pages on each side of the current one alive instead of
            // destroying them.
            mViewPager.setOffscreenPageLimit(3);
            //setupWithViewPager很重要
            toolbar_tab.setupWithViewPager(mViewPager);
            toolbar_tab.setTabsFromPagerAdapter(mAdapter);
            mViewPager.setCurrentItem(0);
            position = 0;
        } else {
            // The rebuild path posts the page-0 event directly instead of relying on the page
            // listener.
            mAdapter.setFragments(fragmentList);
            mViewPager.setOffscreenPageLimit(3);
            mViewPager.setCurrentItem(0);
            StateType stateType = new StateType(112);
            stateType.setPosition(0);
            position = 0;
            stateType.setTrue(true);
            EventBus.getDefault().post(stateType);
        }
        // The pager holds a single listener of this kind, so each build replaces the previous one.
        mViewPager.setOnPageChangeListener(new ChildTypeCircleActivity.MyOnPageChangeListener());
    }

    /**
     * Page 0 gets an empty type id and page i gets the id of son i-1. For example, titles "全部", A,
     * B give fragments (0, ""), (1, idA), (2, idB).
     */
    public void initViewPager() {
        fragmentList = new ArrayList<Fragment>();
        for (int i = 0; i < list.size(); i++) {
            ChildTypeCircleListFragment fragment;
            if (i == 0) {
                fragment = ChildTypeCircleListFragment.newInstance(i, "", forumClassBean);
            } else {
                fragment = ChildTypeCircleListFragment.newInstance(i, forumClassBean.getSon().get(i - 1).getForum_type_id() + "", forumClassBean);
            }
            fragmentList.add(fragment);
        }
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the back image is handled; any other id falls through without effect.
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void Success(String str, int type) {
        // An errcode of 200 means success; any other value shows the server message as a toast
        // instead.
        ResultString resultString = JSON.parseObject(str, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // 3019: 子分类列表
            if (type == 3019) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, which erasure
                // would otherwise lose, so Gson builds SonBean items.
                Type listType = new TypeToken<List<ForumClassBean.SonBean>>() {
                }.getType();
                List<ForumClassBean.SonBean> sonBeanList = (List<ForumClassBean.SonBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), listType);
                forumClassBean.setSon(sonBeanList);
                setViewPagerSmartTabLayout();
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Ends the loading state that initViews shows.
        hiddenLoadding();
    }

    @Override
    public void Faild() {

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

    /**
     * Index of the page last selected; it is set back to 0 whenever the tabs are built.
     */
    private int position;
    /**
     * ViewPager切换监听方法
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Per-page shift for the indicator animation. It is computed once when the listener is
         * created, so later changes to offset or bmpW do not affect it.
         */
        private int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {
            NBSActionInstrumentation.onPageSelectedEnter(index, this);
            // The animation moves from the old page's x to the new page's x. For example, with one
            // = 100, going from page 1 to page 3 moves x from 100 to 300. currIndex is updated
            // afterwards so the next move starts here.
            Animation animation = new TranslateAnimation(one * currIndex, one * index, 0, 0);
            currIndex = index;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(200);
            // Subscribers to code 112 receive the newly selected index.
            StateType stateType = new StateType(112);
            stateType.setPosition(index);
            position = index;
            stateType.setTrue(true);
            EventBus.getDefault().post(stateType);
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }
}
