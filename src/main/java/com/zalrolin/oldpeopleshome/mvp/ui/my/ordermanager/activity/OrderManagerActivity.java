/*
 * Switches between two order lists, a SubscribeOrderFragment and a ShoppingOrderFragment, that
 * share one container, content_fl, with two text tabs above. initViews sets the layout, binds the
 * tabs through ButterKnife, reads the intent extras and builds both fragments; afterwards each tab
 * click goes through onClick to showPage, which hides both fragments and shows one in a fresh
 * transaction. The selected tab is drawn in the titleFont color and the other in the time color.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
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
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.ShoppingOrderFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.SubscribeOrderFragment;

//订单管理
public class OrderManagerActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView subscribe_Order_tv;
    TextView shopping_Order_tv;
    /**
     * Replaced by a new transaction in initFragment and in every showPage call, since a committed
     * FragmentTransaction cannot be committed again.
     */
    public FragmentTransaction transaction;//fragment控制管理器
    SubscribeOrderFragment subscribeOrderFragment;//服务预约订单--fragment
    ShoppingOrderFragment shoppingOrderFragment;//商城订单
    /**
     * Taken from the "subscribe_order_position" extra, 0 when absent, and only passed on to
     * SubscribeOrderFragment.newInstance.
     */
    private int subscribeOrderPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_order_manager);
        // Must follow setContentView so the views exist, and precede initFragment, whose color
        // calls use the two TextView fields set here.
        ButterKnife.inject(this);
        initIntentValue();
        initFragment();
    }

    private void initIntentValue() {

        subscribeOrderPosition=getIntent().getIntExtra("subscribe_order_position",0);

    }

    //初始化fragment
    private void initFragment() {
        subscribeOrderFragment= SubscribeOrderFragment.newInstance(subscribeOrderPosition);
        shoppingOrderFragment = new ShoppingOrderFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        // Both fragments are added to the same container once and kept; later switching only hides
        // and shows them, so each keeps its state.
        transaction.add(R.id.content_fl, subscribeOrderFragment);
        transaction.add(R.id.content_fl, shoppingOrderFragment);
        // Hiding both and then showing one inside the same transaction leaves exactly one visible
        // on commit; for example isShopping true shows the shopping list and highlights
        // shopping_Order_tv, while a missing extra defaults to false and picks the subscribe list.
        transaction.hide(subscribeOrderFragment);
        transaction.hide(shoppingOrderFragment);
        // Resets both tabs to the time color before the chosen one is highlighted, so exactly one
        // tab ends up highlighted.
        setDefultTextColor();
        if (getIntent().getBooleanExtra("isShopping",false)){
            transaction.show(shoppingOrderFragment);
            shopping_Order_tv.setTextColor(getResources().getColor(R.color.titleFont));
        }else {
            transaction.show(subscribeOrderFragment);
            subscribe_Order_tv.setTextColor(getResources().getColor(R.color.titleFont));
        }

        transaction.commit();
    }

    //切换页面
    public void showPage(int pos) {
        // showPage needs initFragment to have run first, since it hides the two fragments added
        // there.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(subscribeOrderFragment);
        transaction.hide(shoppingOrderFragment);
        setDefultTextColor();
        // Only 0 and 1 pick a page; any other value leaves both fragments hidden and both tabs in
        // the default color.
        switch (pos) {
            case 0:
                transaction.show(subscribeOrderFragment);
                subscribe_Order_tv.setTextColor(getResources().getColor(R.color.titleFont));
                break;
            case 1:
                transaction.show(shoppingOrderFragment);
                shopping_Order_tv.setTextColor(getResources().getColor(R.color.titleFont));
                break;
        }
        transaction.commit();
    }

    private void setDefultTextColor() {
        subscribe_Order_tv.setTextColor(getResources().getColor(R.color.time));
        shopping_Order_tv.setTextColor(getResources().getColor(R.color.time));
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive here from the listeners set in the view injector; back_lll finishes the
        // activity and the two tabs map to pages 0 and 1.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_lll:
                finish();
                break;
            case R.id.subscribe_Order_tv:
                showPage(0);
                break;
            case R.id.shopping_Order_tv:
                showPage(1);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void onClick(int viewId) {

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

    @Override
    protected void setListener() {

    }

}
