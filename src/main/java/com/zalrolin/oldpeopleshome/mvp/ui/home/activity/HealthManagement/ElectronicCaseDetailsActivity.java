/*
 * Shows one electronic record whose details arrive only as Intent extras: a time in seconds, a
 * number, a name and a comma-separated list of image addresses. initViews fills the three text
 * views and splits the image string into mList. mList feeds a three-column grid whose images are
 * loaded through Glide. Tapping an image opens ImageZoom with the tapped address and the whole
 * list. No presenter or network request is involved.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：电子病历详情页面
 */

public class ElectronicCaseDetailsActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView title_back_iv;
   RecyclerView recyclerView;
   private Activity mContent=this;
   private long time;
   private String name,number,imgs;
   TextView name_tv,number_tv,time_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_electronic_case_details);
        ButterKnife.inject(this);
        title_tv.setText("电子病历详情");
        // Each image shows the load_error drawable until Glide has loaded the real one.
        options.placeholder(R.drawable.load_error);
        // A missing time extra gives 0. The value is in seconds and is multiplied by 1000 before
        // formatting below.
        time=getIntent().getLongExtra("time",0L);
        number=getIntent().getStringExtra("number");
        imgs=getIntent().getStringExtra("imgs");
        name=getIntent().getStringExtra("name");
        GridLayoutManager gridLayoutManager=new GridLayoutManager(mContent,3);
        recyclerView.setLayoutManager(gridLayoutManager);
        time_tv.setText("报告生成时间："+TimeUtil.getDateTime(time*1000L, "yyyy-MM-dd"));
        number_tv.setText("编号："+number);
        name_tv.setText("姓名："+name);
        // An absent or empty imgs leaves mList empty and the grid blank. "a.jpg,b.jpg" gives two
        // entries, and a single address gives one.
        if (!TextUtils.isEmpty(imgs)){
            if (imgs.indexOf(",")==-1){
                mList.add(imgs);
            }else {
                String[] split = imgs.split(",");
                for (int i=0;i<split.length;i++){
                    mList.add(split[i]);
                }
            }
        }


        //适配器
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape,mList) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                ImageView imageView=(ImageView) helper.getView(R.id.item_img_mliv);
                // mContent is this Activity, so Glide ties the request to this activity's
                // lifecycle.
                Glide.with(mContent).load(item).apply(options).into(imageView);
            }
        };
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        // adapter is created in initViews, so this must run after it. position indexes mList
        // because the adapter shows that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageZoom.show(mContent, mList.get(position).toString(),mList);
            }
        });
    }

    /**
     * This screen takes no presenter, so the call does nothing.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int view) {
        switch (view){
            case R.id.title_back_iv:
                finish();
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the list screen, these overrides only wrap the super calls with the monitoring
        // agent's calls.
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
     * Field initializers run in the constructor, before any lifecycle method, so options and mList
     * are ready when initViews uses them.
     */
    RequestOptions options=new RequestOptions();
    private List<String> mList=new ArrayList<>();

    /**
     * Set in initViews and null before it runs.
     */
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
}
