/*
 * Shows a customer service screen: a list of questions that each open a detail screen, a phone
 * entry that opens the dialer, and a right-hand button that opens a service screen for one
 * customer service entry. initViews issues three presenter requests, and onResume repeats the
 * custom() request. Every reply arrives in Success, which picks by message code the shared field
 * to fill: phone, customBeanList with customMsg, or ProblemBeans. ProblemBeans is the same list
 * object the adapter displays, so replies update it in place and then notify the adapter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.model.entity.ProblemBean;
import com.zalrolin.oldpeopleshome.mvp.presen.ServiceContract;
import com.zalrolin.oldpeopleshome.mvp.presen.ServicePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.CustomerServierQuestionListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.QuestionDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CustomerServiceCentreActivity extends BaseActivity<ServiceContract.Presenter> implements ServiceContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv2;
    RecyclerView mRecyclerView;
    /**
     * Created in initViews over ProblemBeans; setListener needs it to exist already.
     */
    CustomerServierQuestionListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_customer_service_centre);

        ButterKnife.inject(this);

        title_tv.setText("客服中心");
        right_tv2.setVisibility(View.VISIBLE);
        new ServicePresenter(this);
        // The loading indicator shown here is hidden in finishLoad.
        showLoadding();
        mPresenter.get_question(this, "10", page + "", "10");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // ProblemBeans is already non-null because field initializers run at construction, before
        // initViews; the adapter keeps this very list, so it must only be cleared and refilled,
        // never replaced by a new list.
        adapter = new CustomerServierQuestionListAdapter(this, ProblemBeans);
        mRecyclerView.setAdapter(adapter);
        mPresenter.get_mobile();
        mPresenter.custom();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Repeats the custom() request each time the screen returns to the foreground, so the
        // right-hand button works from the latest reply.
        mPresenter.custom();
        // Paired with onPageEnd and onPause in onPause for page analytics.
        MobclickAgent.onPageStart("CustomerServiceCentreActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.return_arrow:
                finish();
                break;
            case R.id.right_tv2:
                // the fifth customer service entry is the one for this centre
                if (customBeanList.size() > 4 && customBeanList.get(4) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(4).getCustom_id())) {
                        // Passes the entry's id, name and mobile, with a fixed category id of "5",
                        // to MyServiceActivity.
                        startActivity(new Intent(this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(4).getCustom_id()).putExtra("title", customBeanList.get(4).getCustom_name()).putExtra("custom_cate_id", "5").putExtra("phone", customBeanList.get(4).getCustom_mobile()));
                    } else {
                        // An entry with an empty id falls back to the same message as a list that
                        // is too short.
                        ToastUtil.TextToast(this, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(this, customMsg);
                }

                break;
            case R.id.Customer_service_phone:
                // ACTION_DIAL only fills the dialer with the number without placing the call;
                // phone comes from the 1047 reply, so the number depends on that reply having
                // arrived.
                Intent phone_intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                phone_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phone_intent);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        // Each tap opens QuestionDetailsActivity with the tapped question's title and content,
        // read by position from ProblemBeans, the list the adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CustomerServiceCentreActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("content", ProblemBeans.get(position).getContent());
                intent.putExtra("title", ProblemBeans.get(position).getTitle());
                intent.putExtra("isUniversty", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(ServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private List<CustomBean> customBeanList = new ArrayList<>();
    private String phone;
    /**
     * Never changed in this class, so it stays 1 and every question-list reply replaces the list
     * rather than appending to it.
     */
    private int page = 1;
    private List<ProblemBean.ListBean> ProblemBeans = new ArrayList<>();
    /**
     * Message from the last service-entries reply, shown when the right-hand button has no usable
     * entry.
     */
    private String customMsg;

    @Override
    public void Success(String user, int msgCode) {
        ResultString resultString = JSON.parseObject(user, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (msgCode) {
                // service phone number
                case 1047:
                    Gson gson = new Gson();
                    Type type = new TypeToken<CustomBean>() {
                    }.getType();
                    // The data string is parsed as a single CustomBean, and only its mobile number
                    // is kept.
                    CustomBean customBean = (CustomBean) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);
                    phone = customBean.getCustom_mobile();
                    break;
                // customer service entries
                case 1044:
                    // Clearing first makes each reply replace the entries rather than add to them,
                    // so repeated requests leave no duplicates.
                    customBeanList.clear();
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> customBean1 = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson1, resultString.getData(), type1);
                    customBeanList.addAll(customBean1);
                    customMsg = resultString.getMsg();
                    break;
                // question list
                case 1046:
                    // With page 1 the list is emptied before the new items are added; on any other
                    // page the items would be appended.
                    if (page == 1) {
                        ProblemBeans.clear();
                    }
                        Gson gson2 = new Gson();
                        Type type2 = new TypeToken<ProblemBean>() {
                        }.getType();
                        ProblemBean problemBean = (ProblemBean) NBSGsonInstrumentation.fromJson(gson2, resultString.getData(), type2);
                        ProblemBeans.addAll(problemBean.getList());
                        // The adapter shares ProblemBeans, so notifying it after addAll is what
                        // makes the new rows appear.
                        adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // Errcode 303 sends the user to OtherLoginActivity and closes this screen; the server
            // message is still shown, both for 303 and for every other failure code.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void finishLoad() {
        // Hides the indicator shown before the first request in initViews.
        hiddenLoadding();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CustomerServiceCentreActivity");
        MobclickAgent.onPause(this);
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
