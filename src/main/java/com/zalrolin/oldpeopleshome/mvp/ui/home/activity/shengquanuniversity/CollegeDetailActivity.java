/*
 * Shows one college type passed in the intent: a header image, a price, and a web view that
 * switches between the introduction and the course plan through two text tabs. initViews fills
 * everything from the CollegeType extra and starts on the introduction. onClick handles
 * navigation, tab switching and the order button. The order button leads to login when no user id
 * is stored and to the order screen otherwise.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.SubmitUniversityOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

public class CollegeDetailActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.image_iv)
    ImageView image_iv;
    @InjectView(R.id.intro_tv)
    TextView intro_tv;
    @InjectView(R.id.course_planning_tv)
    TextView course_planning_tv;
    @InjectView(R.id.view_1)
    View view_1;
    @InjectView(R.id.view_2)
    View view_2;
    @InjectView(R.id.name_tv)
    TextView name_tv;
    @InjectView(R.id.mWebView)
    WebView mWebView;
    @InjectView(R.id.price_tv)
    TextView price_tv;
    /**
     * Set once in initViews from the "CollegeType" extra and read by each tab switch and by the
     * order button. A missing extra makes initViews fail at the first getName call.
     */
    CollegeType mCollegeType;
    /**
     * Glide options for the header image; the placeholder is set in initViews before the load.
     */
    RequestOptions options = new RequestOptions();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and is closed by activityCreateEndIns after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void initViews() {
        // The layout comes first, because ButterKnife.inject needs its views.
        setContentView(R.layout.activity_college_detail);
        ButterKnife.inject(this);
        options.placeholder(R.drawable.load_error);
        mCollegeType=(CollegeType) getIntent().getSerializableExtra("CollegeType");
        // The title and the heading both show the college name followed by the same suffix.
        title_tv.setText(mCollegeType.getName()+"简介");
        name_tv.setText(mCollegeType.getName()+"简介");
        Glide.with(this).load(mCollegeType.getBig_img()).apply(options).into(image_iv);
        // The intro HTML goes through Utils.getNewContent and is loaded with no base URL as UTF-8
        // text/html. The intro tab repeats this same call.
        mWebView.loadDataWithBaseURL(null, Utils.getNewContent(mCollegeType.getIntro()), "text/html", "UTF-8", null);
        price_tv.setText(mCollegeType.getMin_price());
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int id) {

    }

    @OnClick({R.id.back_ll, R.id.Customer_service_iv,R.id.intro_tv,R.id.course_planning_tv,R.id.bottom_ll})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;
            case R.id.intro_tv:
                // setDefultText first grays both tabs and hides both underlines, so after this
                // case only the intro tab is highlighted, with view_1 shown.
                setDefultText();
                intro_tv.setTextColor(getResources().getColor(R.color.yellow));
                view_1.setVisibility(View.VISIBLE);
                name_tv.setVisibility(View.VISIBLE);
                mWebView.loadDataWithBaseURL(null, Utils.getNewContent(mCollegeType.getIntro()), "text/html", "UTF-8", null);

                break;
            case R.id.course_planning_tv:
                setDefultText();
                course_planning_tv.setTextColor(getResources().getColor(R.color.yellow));
                view_2.setVisibility(View.VISIBLE);
                // The plan view hides the name heading, which only the intro view shows.
                name_tv.setVisibility(View.GONE);
                mWebView.loadDataWithBaseURL(null, Utils.getNewContent(mCollegeType.getPlan()), "text/html", "UTF-8", null);

                break;
            case R.id.bottom_ll:
                // ordering requires a logged-in user
                if (TextUtils.isEmpty(SPUtils.get(this,"user_id","" ).toString())) {
                    startActivity(new Intent(CollegeDetailActivity.this, PhoneLoginActivity.class));
                } else{
                    // The same CollegeType object is passed on to the order screen as a
                    // serializable extra.
                    Intent intent=new Intent(CollegeDetailActivity.this, SubmitUniversityOrderActivity.class);
                    intent.putExtra("CollegeType",mCollegeType);
                    startActivity(intent);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {

    }
    /**
     * Resets both text tabs to the unselected color and hides both underline views; callers then
     * mark the chosen tab.
     */
    private void setDefultText(){
        intro_tv.setTextColor(getResources().getColor(R.color.time));
        course_planning_tv.setTextColor(getResources().getColor(R.color.time));
        view_1.setVisibility(View.GONE);
        view_2.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are recorded before the normal handling, whose result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume, restart and start wrap the super call with begin and end instrumentation. The
        // state monitor hears of start and stop before the super call.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
