/*
 * Shows one college's details and lets the user open its two help pages, contact customer service
 * or start enrolment. initViews builds the layout, binds the views, adds the 简介 and 课程规划 tabs and
 * asks the presenter for the college data using the stored access token. Success receives
 * presenter replies as a JSON string plus a type code: 1033 fills shooolDetails along with the
 * header, price and web content, while 1040 opens the customer service screen. Handlers that need
 * shooolDetails do nothing until the 1033 reply has set it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.university.ShooolDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.ShooolDetailsServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ShooolDetails;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.web.WebActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 院校详情界面
 */
public class ShooolDetailsActivity extends BaseActivity<ShooolDetailsServiseContract.Presenter> implements ShooolDetailsServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    WebView content_tv;
    TextView tv_type;
    ImageView img_iv;
    TextView title_tv2;
    TextView price_tv;
    TextView call_phone_tv;
    TextView entrance_tv;
    EnhanceTabLayout tabLayout;
    AppBarLayout appBarLayout;
    FrameLayout topLayout;
    TextView tvHelp1;
    TextView tvHelp2;
    private Activity mContent = this;
    /**
     * Set only by the 1033 reply in Success and null until then, which is why the listeners and
     * onClick check it before use.
     */
    private ShooolDetails shooolDetails;
    /**
     * Server message from the latest 1040 reply, shown as a toast when no usable customer service
     * entry is found.
     */
    private String customMsg;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up the bound views in it;
        // every later line here uses those fields.
        setContentView(R.layout.activity_school_details);
        ButterKnife.inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();         //状态栏深色字体
        tabLayout.addTab("简介");
        tabLayout.addTab("课程规划");
        // The next line calls mPresenter, which this class assigns only in setPresenter, so this
        // construction has to leave it set.
        new ShooolDetailsPresenter(ShooolDetailsActivity.this);
        // Falls back to an empty token when none is stored, so the request is still sent for a
        // user who has not logged in.
        mPresenter.universityInfo("", SPUtils.get(ShooolDetailsActivity.this, "access_token", "").toString());
    }

    @Override
    protected void setListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards against a tab change that arrives before the 1033 reply has set
                // shooolDetails.
                if (shooolDetails == null) {
                    return;
                }
                // Position 0 is the 简介 tab added first in initViews; any other position, which
                // here can only be 课程规划, shows the plan HTML.
                if (tab.getPosition() == 0) {
                    content_tv.loadDataWithBaseURL(null, Utils.getNewContent(shooolDetails.getCollege_introduce()), "text/html", "UTF-8", null);
                } else {
                    content_tv.loadDataWithBaseURL(null, Utils.getNewContent(shooolDetails.getCollege_plan()), "text/html", "UTF-8", null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // These five views register the activity as their listener, and their ids are switched on
        // in onClick(int); the image view gets its own listener instead.
        title_back_iv.setOnClickListener(this);
        call_phone_tv.setOnClickListener(this);
        entrance_tv.setOnClickListener(this);
        tvHelp1.setOnClickListener(this);
        tvHelp2.setOnClickListener(this);
        img_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler body for NBS click tracing and must
                // stay paired.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //查看大图
                if (shooolDetails != null) {
                    ImageZoom.show(ShooolDetailsActivity.this, shooolDetails.getCollege_img());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the app bar is fully expanded and grows more
                // negative as it collapses, so its absolute value is the scrolled distance. Once
                // that distance passes ScreenUtils.dp2px(100), the top bar gets a solid
                // background. For example, if dp2px(100) returns 300, an offset of -301 tints the
                // bar and -300 leaves it transparent.
                if (Math.abs(verticalOffset) > ScreenUtils.dp2px(100)) {
                    topLayout.setBackgroundColor(getResources().getColor(R.color.color_F4E3DB));
                } else {
                    topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.call_phone_tv:
                // A missing or empty user_id means the user is not logged in, so the login screen
                // opens instead of sending the request.
                if (TextUtils.isEmpty(SPUtils.get(ShooolDetailsActivity.this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                } else {
                    // The loading indicator is shown before the customer service request goes out.
                    showLoadding();
                    mPresenter.custom();
                }
                break;
            case R.id.entrance_tv: // 办理入学
                if (TextUtils.isEmpty(SPUtils.get(ShooolDetailsActivity.this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                } else if (shooolDetails != null) {
                    Intent intent = new Intent(mContent, SubmitUniversityOrderActivity.class);
                    intent.putExtra("college_id", shooolDetails.getCollege_id());
                    startActivity(intent);
                }
                break;
            case R.id.tv_help1:
                if (shooolDetails != null) {
                    WebActivity.start(this, shooolDetails.getHelp1_url(), "");
                }
                break;
            case R.id.tv_help2:
                if (shooolDetails != null) {
                    WebActivity.start(this, shooolDetails.getHelp2_url(), "");
                }
                break;
        }
    }

    @Override
    public void setPresenter(ShooolDetailsServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void Success(String result, int type) {
        // Every reply is first parsed into ResultString; only errcode 200 reaches the type switch,
        // and any other code shows the server message.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // Type 1033 carries the college details as a JSON string in data, which Gson
                // parses into ShooolDetails.
                case 1033:
                    KLog.e("");
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ShooolDetails>() {
                    }.getType();
                    // From this assignment on, the tab, image and click handlers can use the
                    // details.
                    shooolDetails = (ShooolDetails) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type1);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.load_error);
                    Glide.with(mContent).load(shooolDetails.getCollege_img()).apply(options).into(img_iv);
                    title_tv2.setText(shooolDetails.getCollege_name());
                    tv_type.setText(shooolDetails.getCollege_intro());
                    tvHelp1.setText(shooolDetails.getHelp1_title());
                    tvHelp2.setText(shooolDetails.getHelp2_title());
                    // college_money is a string that must parse as a number; for "1200" the price
                    // reads 1200.00 and the button reads 办理入学 ¥1200.00/年.
                    price_tv.setText(String.format("%.2f", Double.valueOf(shooolDetails.getCollege_money())));
                    entrance_tv.setText("办理入学 ¥" + String.format("%.2f", Double.valueOf(shooolDetails.getCollege_money())) + "/年");
                    // Loads the introduction, the same content the 简介 tab at position 0 shows;
                    // switching tabs reloads the page from shooolDetails.
                    content_tv.loadDataWithBaseURL(null, Utils.getNewContent(shooolDetails.getCollege_introduce()), "text/html", "UTF-8", null);
                    break;
                // Type 1040 carries a list of CustomBean; only the fifth entry, at index 4, is
                // used, and it is opened with custom_cate_id 5.
                case 1040:
                    gson = new Gson();
                    type1 = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> customBeans = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type1);
                    customMsg = resultString.getMsg();
                    // Needs at least five entries, a non-null fifth entry and a non-empty
                    // custom_id; otherwise the reply message is shown as a toast. For a list of
                    // four entries, size() is 4, so the toast branch runs.
                    if (customBeans.size() > 4 && customBeans.get(4) != null) {
                        if (!TextUtils.isEmpty(customBeans.get(4).getCustom_id())) {
                            startActivity(new Intent(ShooolDetailsActivity.this, MyServiceActivity.class)
                                    .putExtra("custom_id", customBeans.get(4).getCustom_id())
                                    .putExtra("title", customBeans.get(4).getCustom_name())
                                    .putExtra("custom_cate_id", "5")
                                    .putExtra("phone", customBeans.get(4).getCustom_mobile()));
                        } else {
                            ToastUtil.TextToast(mContent, customMsg);
                        }
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook follows it, so the measured span
        // includes the base activity's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for NBS before normal key handling; the return value is passed
        // through unchanged.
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
        // Each lifecycle override wraps its superclass call in NBS hooks that report this
        // activity's class name.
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
