/*
 * Shows one doctor's profile and opens an inquiry screen for that doctor. initViews binds the
 * views, registers with EventBus, builds the presenter and asks it for the doctor whose id came in
 * the intent extra "doctor_id". The answer returns through Success. With flag 1037 and error code
 * 200 it becomes a DoctorDetailsBean that fills the header, the text fields, the HTML introduction
 * and the price. Any other code shows the server message and closes the screen. The bean stays
 * null until that reply arrives, and the inquiry button depends on it being set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.DoctorDetailsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.DoctorDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DoctorDetailsBean;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DoctorDetailsActivity extends BaseActivity<DoctorDetailsContract.Presenter> implements DoctorDetailsContract.View {

    /**
     * Trace handle for the NBS instrumentation that wraps the lifecycle methods below.
     */
    public NBSTraceUnit _nbs_trace;

    TextView        administrative_tv;
    ImageView       finish_img;
    TextView        inquiry_tv;
    CircleImageView head_img;
    TextView        price_tv;
    TextView        speciality_tv;
    TextView        treat_tv;
    TextView        status_tv;
    TextView        authentication_tv;
    TextView        name_tv;
    WebView         webView;

    /**
     * This stays null until a successful 1037 reply has been parsed. onClick checks it before
     * starting an inquiry.
     */
    private DoctorDetailsBean doctorDetailsBean;
    private Activity                 mContent = this;
    private String                   doctor_id;

    /**
     * Shared Glide options. The placeholder is set in initViews, before any image load uses these
     * options.
     */
    RequestOptions options  = new RequestOptions();

    /**
     * Any EventBus post tagged "FINALSE" closes this screen, whatever string it carries. It works
     * only while the activity is registered, which is from initViews until onDestroy.
     */
    @Subscriber(tag = "FINALSE")
    public void sub(String str){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initViews, so the bus drops its reference to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

        setContentView(R.layout.activity_doctor_details);
        // The views must be injected before setListener or Success touch them. Otherwise those
        // fields are still null.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);

        // mPresenter is used a few lines below, so building the presenter must assign it through
        // setPresenter.
        new DoctorDetailsPresenter(this);

        options.placeholder(R.drawable.load_error);

        doctor_id = getIntent().getStringExtra("doctor_id");
        // The loader starts here, before the request is sent.
        showLoadding();
        mPresenter.get_doctor_info(doctor_id);
    }

    @Override
    protected void setListener() {
        finish_img.setOnClickListener(this);
        inquiry_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.finish_img:
                finish();
                break;
            case R.id.inquiry_tv:
                // A tap that comes before the doctor reply has been parsed is ignored, so no empty
                // extras are sent.
                if (doctorDetailsBean == null) break;
                Intent intent = new Intent(mContent , InquiryDoctorActivity.class);
                intent.putExtra("doctorName" , doctorDetailsBean.getDoctor_name());
                intent.putExtra("doctorId" , doctorDetailsBean.getDoctor_id());
                // The price goes on as the bean holds it, before the "%.2f" formatting used for
                // display.
                intent.putExtra("Price_tvs" , doctorDetailsBean.getPrice());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void setPresenter(DoctorDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The reply is first read as a ResultString wrapper. Its data field holds the doctor JSON,
     * which Gson then turns into the bean. Replies with code 200 but a flag other than 1037 change
     * nothing here.
     */
    @Override
    public void Success(String result, int flag) {
        ResultString resultString = JSON.parseObject(result , ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (flag == 1037){
                Gson gson = new Gson();
                Type type = new TypeToken<DoctorDetailsBean>(){}.getType();
                doctorDetailsBean = (DoctorDetailsBean) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);

                Glide.with(mContent).load(doctorDetailsBean.getHead_img()).apply(options).into(head_img);
                authentication_tv.setVisibility(View.VISIBLE);
                name_tv.setText(doctorDetailsBean.getDoctor_name());
                status_tv.setText(doctorDetailsBean.getTitle_name());
                // This wraps the count in a fixed phrase, so a cure amount of 12 shows as
                // "已治疗：12名患者".
                treat_tv.setText("已治疗：" + doctorDetailsBean.getCure_amount() + "名患者");
                // This joins the parent and child department with a dash. For example, "内科" and
                // "心内科" become "科室：内科-心内科".
                administrative_tv.setText("科室：" + doctorDetailsBean.getParent_name() + "-" + doctorDetailsBean.getDepartment_name());
                speciality_tv.setText(doctorDetailsBean.getFeatures());
                // With a null base URL, the introduction is loaded as inline HTML in UTF-8, after
                // Utils.getNewContent has transformed it.
                webView.loadDataWithBaseURL(null, Utils.getNewContent(doctorDetailsBean.getDoctor_introduce()), "text/html", "UTF-8", null);
                // The price string is parsed to a double and shown with two decimals. For example,
                // "50" becomes "¥50.00".
                price_tv.setText("¥" + String.format("%.2f" , Double.valueOf(doctorDetailsBean.getPrice())));
            }

        } else {
            // On an error code, this sends an empty string tagged "DoctorDetailsActivity" to other
            // subscribers, shows the server message and closes this screen.
            EventBus.getDefault().post("" , "DoctorDetailsActivity");
            ToastUtils.showMsg(resultString.getMsg());
            finish();
        }
    }


    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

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
