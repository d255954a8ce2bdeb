/*
 * Shows the result screen after an inquiry payment. It loads the inquiry for the college_id passed
 * in the intent, then shows that inquiry's text and its attached images in a three-column grid
 * with a count. initViews binds the views, builds the adapter over mList and starts the request
 * through the presenter. Success parses the reply, fills mList and refreshes the adapter. Clicks
 * either go back, open the inquiry list or go to a home screen chosen from stored preferences.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryPayOkContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryPayOkPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.InquiryPayOkBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class InquiryPayOkActivity extends BaseActivity<InquiryPayOkContract.Presenter> implements InquiryPayOkContract.View {
    public NBSTraceUnit _nbs_trace;
    private String college_id;
    private InquiryPayOkBean inquiryPayOkBean;
    /**
     * Alias for this activity, used as the context for the grid layout manager and for Glide
     * inside the adapter.
     */
    private Activity mContent = this;
    /**
     * Shared Glide options; initViews sets the placeholder once, before any row is bound.
     */
    RequestOptions options = new RequestOptions();

    ImageView title_back_iv;
    TextView title_tv;
    TextView context_tv;
    TextView number_tv;
    TextView doctor_number_tv;
    TextView jilu_tv;
    RecyclerView img_recyclerView;
    TextView go_home_tv;

    CircleImageView one_img;
    CircleImageView two_img;
    CircleImageView three_img;
    RelativeLayout rl_bg;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Image URLs backing mAdapter. Success only appends to this list, so the grid and the count
     * reflect every URL added since the activity was created.
     */
    private List<String> mList = new ArrayList();
    private double price;
    private String price_all;
    private String payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_inquiry_pay_ok);
        ButterKnife.inject(this);
        // This is null if the caller put no college_id extra, and it is passed unchanged to
        // get_inquiry_info.
        college_id = getIntent().getStringExtra("college_id");
        title_tv.setText("支付提示");
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // it must be set by this point because it is used at the end of this method.
        new InquiryPayOkPresenter(this);

        GridLayoutManager manager = new GridLayoutManager(mContent, 3);
        img_recyclerView.setLayoutManager(manager);
        options.placeholder(R.drawable.load_error);
        // Each row shows one URL from mList in item_img_mliv, with the placeholder visible until
        // Glide finishes loading.
        mAdapter=new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape,mList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView item_img_mliv = helper.getView(R.id.item_img_mliv);
                Glide.with(mContent).load(item).apply(options).into(item_img_mliv);

            }
        };
        img_recyclerView.setAdapter(mAdapter);
        // Shows the loading indicator, then requests the inquiry details; the reply arrives in
        // Success.
        showLoadding();
        mPresenter.get_inquiry_info(college_id);

    }


    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        jilu_tv.setOnClickListener(this);
        go_home_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        Intent intent;
        switch (id) {
            case R.id.title_back_iv:
                // Posts an empty event under the tag FINALSE222 before closing, for any subscriber
                // registered on that tag.
                EventBus.getDefault().post("", "FINALSE222");
                finish();
                break;
            case R.id.jilu_tv:
                EventBus.getDefault().post("", "FINALSE");
                // With FLAG_ACTIVITY_CLEAR_TOP, an InquiryActivity already in the task is brought
                // forward and the activities above it are removed; this screen then finishes as
                // well.
                intent = new Intent(this, InquiryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.go_home_tv:
                intent = null;
                // The stored choice picks the home screen: 0 (nothing stored) or 1 opens
                // NewHomeActivity and 2 opens MainTowActivity.
                int saveChoiseType = (int) SPUtils.get(this, "saveChoiseType", "saveChoiseType", 0);
                switch (saveChoiseType) {
                    case 0:
                    case 1:
                        intent = new Intent(this, NewHomeActivity.class);
                        break;
                    case 2:
                        intent = new Intent(this, MainTowActivity.class);
                        break;
                }
                // If the chosen home screen is already in the task, the activities above it are
                // cleared; this screen then finishes.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(InquiryPayOkContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Handles the inquiry reply. Errcode 200 fills the image grid and the text, 303 opens the
     * login screen, and any code other than 200 shows the server message as a toast.
     */
    @Override
    public void Success(String string) {
        ResultString resultString = JSON.parseObject(string, ResultString.class);
        if (resultString.getErrcode() == 200) {
            Gson gson = new Gson();
            String listStr = resultString.getData();
            // The anonymous TypeToken subclass captures InquiryPayOkBean as the target type. The
            // data string is then parsed with Gson through the tracing wrapper.
            Type listType = new TypeToken<InquiryPayOkBean>() {
            }.getType();
            inquiryPayOkBean = (InquiryPayOkBean) NBSGsonInstrumentation.fromJson(gson, listStr, listType);
            // Infect_img holds one URL or several joined by commas. "a.jpg,b.jpg" adds two entries
            // to mList, "a.jpg" adds one, and an empty or null value adds none.
            if (!TextUtils.isEmpty(inquiryPayOkBean.getInfect_img())) {
                if (inquiryPayOkBean.getInfect_img().indexOf(",")!=-1){
                    String[] split = inquiryPayOkBean.getInfect_img().split(",");
                    for (int i1=0;i1<split.length;i1++){
                        mList.add(split[i1]);
                    }
                }else {
                    mList.add(inquiryPayOkBean.getInfect_img());
                }
            }
            // The image block rl_bg is hidden when mList is empty and shown otherwise.
            if (mList.size()<1){
                rl_bg.setVisibility(View.GONE);
            }else {
                rl_bg.setVisibility(View.VISIBLE);
            }
            // Count label; for example, two URLs give 共2张.
            number_tv.setText("共"+mList.size()+"张");
            context_tv.setText(inquiryPayOkBean.getDetails());
            // The adapter was built over mList itself, so notifying it is enough to redraw the
            // grid with the new entries.
            mAdapter.notifyDataSetChanged();
        } else {
            // For 303 the login screen opens and this screen finishes, and the toast below still
            // shows the server message.
            if (resultString.getErrcode() == 303) {
                Intent intent = new Intent(this, OtherLoginActivity.class);
                startActivity(intent);
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    /**
     * Empty, so a failed request leaves the screen unchanged.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * This and the lifecycle overrides below report key presses and lifecycle steps to the tracing
     * agent around the base calls, without changing their behaviour.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
