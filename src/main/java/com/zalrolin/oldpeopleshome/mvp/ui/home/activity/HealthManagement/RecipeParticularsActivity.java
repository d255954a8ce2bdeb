/*
 * Shows one prescription carried in the launching intent: the user name from preferences, the
 * prescription number, its date, and a three-column grid of images from a comma-separated string.
 * initViews builds the grid adapter only when that string is non-empty. setListener attaches the
 * tap-to-zoom handler only if that adapter exists. The lifecycle overrides wrap each superclass
 * call in instrumentation hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.InquiryInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecipeParticularsActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    RequestOptions options = new RequestOptions();
    TextView title_tv;
    TextView name_tv;
    TextView number_tv;
    TextView time_tv;
    RecyclerView recyclerView;
    /**
     * Holds the image paths split from the prescription. The same list backs the adapter and is
     * handed to the zoom viewer, so grid positions index it directly.
     */
    private List<String> descriList = new ArrayList<>();

    /**
     * Stays null when the prescription string is empty, which is why setListener checks it.
     */
    private BaseQuickAdapter<String, BaseViewHolder> describeAdapter;
    InquiryInfo mInquiryInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        // Ids other than back_layout fall through the switch, and only the exit hook runs.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_recipe_particulars);
        ButterKnife.inject(this);
        // The intent must carry a serializable InquiryInfo under this key, because every field
        // shown below is read from it.
        mInquiryInfo = (InquiryInfo) getIntent().getSerializableExtra("InquiryInfo");
        title_tv.setText("处方详情");
        name_tv.setText("用户：" + SPUtils.get(this, "username", "").toString());
        number_tv.setText("编号：" + mInquiryInfo.getPrescription_no());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // prescription time is in seconds
        String sd = sdf.format(new Date((mInquiryInfo.getPrescription_time() * 1000L)));
        time_tv.setText("报告生成时间：" + sd);
        // With an empty prescription no adapter is set, and the grid shows nothing.
        if (!TextUtils.isEmpty(mInquiryInfo.getPrescription())) {
            // Splitting "a.jpg,b.jpg" yields two entries, while "a.jpg," yields one, since split
            // drops trailing empty strings.
            String[] picNameArr = mInquiryInfo.getPrescription().split(",");
            for (int i = 0; i < picNameArr.length; i++) {
                descriList.add(picNameArr[i]);
            }
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(mGridLayoutManager);
            describeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, descriList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView mliv;
                    mliv = (ImageView) helper.getView(R.id.item_img_mliv);
                    // Each cell loads its string as the image source into item_img_mliv, using the
                    // shared, unmodified options.
                    Glide.with(RecipeParticularsActivity.this)
                            .load(item)
                            .apply(options)
                            .into(mliv);
                }
            };
            recyclerView.setAdapter(describeAdapter);
        }
    }

    @Override
    protected void setListener() {
        if (describeAdapter != null) {
            describeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position indexes descriList, whose order matches the grid, and
                    // the whole list is passed along with the chosen path.
                    ImageZoom.show(RecipeParticularsActivity.this, descriList.get(position).toString(), descriList);
                }
            });
        }
    }

    /**
     * Left empty; back presses arrive through onClick(View), which the injector wires up.
     */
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
        // Each lifecycle override calls super between the begin and end hooks so the timing spans
        // the superclass work.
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
     * This screen takes no presenter, so the argument is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
