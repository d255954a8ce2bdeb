/*
 * Shows the device's contacts in a list with a side letter bar and returns the tapped contact to
 * the caller. initViews first builds the contact list and its adapter, then binds the views to
 * that adapter. A tap in the list puts the chosen ContactInfo into the result intent with result
 * code 4 and closes the screen. Touching the letter bar scrolls the list to the row the adapter
 * reports for that letter. The lifecycle overrides only wrap the framework calls in NBS tracing
 * markers.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.PhoneListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ContactInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ContactUtils;
import com.zaaach.citypicker.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    private ListView mListView;
    private SideLetterBar mLetterBar;
    PhoneListAdapter phoneListAdapter;
    /**
     * Replaced by the contact list in initData and not reassigned after, so a position tapped in
     * the adapter indexes this same list in the click listener.
     */
    List<ContactInfo> list = new ArrayList<>();

    private ViewGroup emptyView;  //无联系人视图
    private ImageView ib_back;
    private TextView center_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the NBS timing covers the base class setup; the
        // end marker comes after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_phone);
        // initData must run before initView, because initView hands phoneListAdapter to the
        // ListView and the adapter only exists once initData has built it.
        initData();
        initView();
        ButterKnife.inject(this);
    }

    private void initData() {
        list = ContactUtils.getAllContacts(this);
        phoneListAdapter = new PhoneListAdapter(this, list);
        phoneListAdapter.setOnCityClickListener(new PhoneListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(int position) {
                Intent intent = new Intent();
                // The caller reads the contact back under the key "ContactInfo" when the result
                // code is 4.
                intent.putExtra("ContactInfo", list.get(position));
                setResult(4, intent);
                finish();
            }
        });

    }

    private void initView() {
        ib_back = (ImageView) findViewById(R.id.ib_back);
        center_tv = (TextView) findViewById(R.id.title_tv);
        center_tv.setText("联系人");
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(phoneListAdapter);
        TextView tvLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setPaintColor(getResources().getColor(R.color.purple));
        mLetterBar.setOverlay(tvLetterOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Asks the adapter for the row index of the touched letter and jumps the ListView
                // to that row, so the letter bar and the list stay in step.
                int position = phoneListAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        ib_back.setOnClickListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
