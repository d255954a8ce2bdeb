/*
 * Lets the user pick one of two home modes by tapping a tab or swiping a two-page ViewPager, then
 * confirming. Tab taps and page changes both restyle the two tab TextViews and set type to 1 or 2.
 * The confirm click starts the matching home activity, finishes this one and saves type under the
 * key saveChoiseType. Views are injected by ButterKnife in onCreate, so the fields are usable only
 * after that call; the lifecycle overrides only add NBS tracing around the framework calls.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.OldTypeFragment;
import com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.YangTypeFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoiseMainTypeActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Assigned by ChoiseMainTypeActivity$$ViewInjector, which is why they are package-private;
     * null until ButterKnife.inject runs.
     */
    TextView default_type_tv;
    TextView old_type_tv;
    ViewPager mViewPager;

    /**
     * Titles and fragments are parallel by index: page 0 is the YangTypeFragment and page 1 the
     * OldTypeFragment, matching type values 1 and 2.
     */
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mFragment = new ArrayList<Fragment>();
    YangTypeFragment mYangTypeFragment;
    OldTypeFragment mOldTypeFragment;
    private MyAdapter adapter;
    /**
     * Changed by the two tab clicks in onClick and by page swipes. It starts at 1 to match page 0, which is
     * shown first.
     */
    int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace covers it and the setup below;
        // activityCreateEndIns at the end closes it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choise_main_type);
        // Must follow setContentView, since injection looks up views in the inflated layout; every
        // field access below depends on it.
        ButterKnife.inject(this);
        // Two empty titles, one per page, so the title list has as many entries as the fragment
        // list.
        mTitle.add("");
        mTitle.add("");
        mYangTypeFragment = YangTypeFragment.newInstance("", "");
        mOldTypeFragment = OldTypeFragment.newInstance("", "");
        mFragment.add(mYangTypeFragment);
        mFragment.add(mOldTypeFragment);
        adapter = new MyAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewPager.setAdapter(adapter);
        // Swipes reach onPageSelected, which repeats onClick's tab styling so the tabs and type
        // follow the page. setCurrentItem in onClick also fires this callback when the page really
        // changes, so type is then set twice to the same value.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                switch (position) {
                    case 0:
                        // Page 0 highlights the first tab and greys the second; type 1 opens
                        // NewHomeActivity on confirm.
                        default_type_tv.setTextColor(Color.WHITE);
                        default_type_tv.setBackgroundResource(R.drawable.item_home_search_shadow_yellow_bg);
                        old_type_tv.setTextColor(getResources().getColor(R.color.content_text));
                        old_type_tv.setBackgroundResource(R.drawable.item_home_shopping_search_shadow_grey_eeee_bg);
                        type = 1;
                        break;
                    case 1:
                        default_type_tv.setTextColor(getResources().getColor(R.color.content_text));
                        default_type_tv.setBackgroundResource(R.drawable.item_home_shopping_search_shadow_grey_eeee_bg);
                        old_type_tv.setTextColor(Color.WHITE);
                        old_type_tv.setBackgroundResource(R.drawable.item_home_search_shadow_yellow_bg);
                        type = 2;
                        break;
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        NBSAppInstrumentation.activityCreateEndIns();
    }


    /**
     * Shared click handler for both tabs and the confirm view, wired by the injector; the view id
     * picks the branch.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.default_type_tv:
                default_type_tv.setTextColor(Color.WHITE);
                default_type_tv.setBackgroundResource(R.drawable.item_home_search_shadow_yellow_bg);
                old_type_tv.setTextColor(getResources().getColor(R.color.content_text));
                old_type_tv.setBackgroundResource(R.drawable.item_home_shopping_search_shadow_grey_eeee_bg);
                // type is set here as well, not only in onPageSelected, because selecting the page
                // already shown fires no page change.
                mViewPager.setCurrentItem(0);
                type = 1;
                break;
            case R.id.old_type_tv:
                default_type_tv.setTextColor(getResources().getColor(R.color.content_text));
                default_type_tv.setBackgroundResource(R.drawable.item_home_shopping_search_shadow_grey_eeee_bg);
                old_type_tv.setTextColor(Color.WHITE);
                old_type_tv.setBackgroundResource(R.drawable.item_home_search_shadow_yellow_bg);
                mViewPager.setCurrentItem(1);
                type = 2;
                break;
            case R.id.commit_tv:
                // Picks the destination from type: 1 opens NewHomeActivity, 2 opens
                // MainTowActivity.
                switch (type) {
                    case 1:
                        startActivity(new Intent(this, NewHomeActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(this, MainTowActivity.class));
                        break;
                }
                // finish only schedules teardown, so SPUtils.put still runs; for example, after
                // tapping old_type_tv, type is 2, MainTowActivity starts and 2 is stored.
                finish();
                SPUtils.put(this,"saveChoiseType","saveChoiseType",type);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key code to NBS, then keeps the default handling, so back still behaves
        // normally.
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
        // onStart and onStop report to the NBS state monitor before calling super.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
