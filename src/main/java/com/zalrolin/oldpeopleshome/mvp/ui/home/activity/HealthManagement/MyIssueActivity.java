/*
 * Shows a paged list of questions fetched with the stored access token, with a radio group
 * choosing which question status is listed. Every request goes through the presenter's
 * get_question with the current type, question_status and page, and the reply comes back through
 * Success, which parses it and either replaces or extends mList. The fields page and
 * question_status are shared state: a tab change or pull-to-refresh resets page to 1, load-more
 * increments it, and Success uses page to decide whether to clear the list first. finishLoad then
 * closes the refresh and load-more indicators.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.MyIssueContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.MyIssuePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Problem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyIssueActivity extends BaseActivity<MyIssueContract.Presenter> implements MyIssueContract.View {
    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    TextView title_tv;
    RecyclerView recyclerView;
    RadioGroup radio_group;
    RadioButton children_btn;
    View one_view;
    View two_view;
    View three_view;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * mContent is this activity, used as the Context for Glide, colors and intents inside the
     * anonymous adapters and listeners.
     */
    private Activity mContent = this;
    /**
     * The adapter is built over mList itself, so every change to mList must be followed by a
     * notify call for the rows to update.
     */
    private BaseQuickAdapter<Problem.ListBean, BaseViewHolder> mAdapter;
    private List<Problem.ListBean> mList=new ArrayList<>();
    RequestOptions options = new RequestOptions();
    private String search,department_id;
    /**
     * type stays "2" in every shown request; question_status is "1", "2" or "3" depending on the
     * checked radio button, and starts at "1" to match children_btn being checked in initViews.
     */
    private String type="2",question_status="1";
    /**
     * page is 1-based and is sent as a string alongside a fixed page size of "20".
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate and ends after it, so the base class's create
        // work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_issue);
        // Binding has to come after setContentView, because the injector finds the views in the
        // layout that was just set.
        ButterKnife.inject(this);
        title_tv.setText("我的问答");
        children_btn.setChecked(true);
        // mPresenter is used further down without being set here; setPresenter is the only shown
        // place that assigns it.
        new MyIssuePresenter(this);
        options.placeholder(R.drawable.load_error);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new BaseQuickAdapter<Problem.ListBean, BaseViewHolder>(R.layout.item_my_issue, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final Problem.ListBean item) {
                // Row holders are recycled, so every view touched below has to be set on each bind
                // or it keeps the previous row's state; that is why rl_bg's visibility is set in
                // both branches.
                RecyclerView img_recyclerView=helper.getView(R.id.img_recyclerView);
                RelativeLayout rl_bg=helper.getView(R.id.rl_bg);
                CircleImageView head_img=helper.getView(R.id.head_img);
                ImageView sex_img=helper.getView(R.id.sex_img);
                Glide.with(mContent).load(item.getAvatar()).apply(options).into(head_img);
                helper.setText(R.id.name_tv,item.getUsername());
                helper.setText(R.id.context_tv,item.getQuestion_desc());
                helper.setText(R.id.time_tv,item.getCreated_time());
                // Sex 1 shows the male icon and 2 the female one; any other value leaves sex_img
                // unchanged.
                switch (item.getSex()) {
                    case 1:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_male));
                        break;
                    case 2:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_female_sex));
                        break;
                }
                img_recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3));
                final List<String> list=new ArrayList<>();
                // question_img holds one URL or several separated by commas. For example,
                // "a.jpg,b.jpg,c.jpg" gives three entries and the label reads 共3张, while an empty
                // value hides rl_bg and the label reads 共0张.
                if (!TextUtils.isEmpty(item.getQuestion_img())){
                    rl_bg.setVisibility(View.VISIBLE);
                    if (item.getQuestion_img().indexOf(",")!=-1){
                        String[] str=item.getQuestion_img().split(",");
                        for (int i = 0; i <str.length ; i++) {
                            list.add(str[i]);
                        }
                    }else {
                        list.add(item.getQuestion_img());
                    }
                }else {
                    rl_bg.setVisibility(View.GONE);
                }
                helper.setText(R.id.number_tv,"共"+list.size()+"张");
                // A new three-column image adapter is built on each bind over this row's own list,
                // so its click handler can pass ImageZoom the tapped URL together with all of the
                // row's images.
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView item_img_mliv = helper.getView(R.id.item_img_mliv);
                        Glide.with(mContent).load(item).apply(options).into(item_img_mliv);
                    }
                };
                img_recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ImageZoom.show(mContent,list.get(position).toString(),list);
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);
        // The first load asks for page 1 of status "1" with empty search and department filters.
        showLoadding();
        mPresenter.get_question("", "", type,question_status,""+page, "20",SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }
    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch highlights one indicator view with lable4 and sets the other two to
                // white. It then clears the list at once so rows of the old status disappear,
                // resets page to 1 and requests the new status: children_btn maps to "1" and
                // one_view, old_btn to "2" and two_view, else_btn to "3" and three_view.
                switch (checkedId) {
                    case R.id.children_btn:
                        one_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.lable4));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        page=1;question_status="1";
                        showLoadding();
                        mPresenter.get_question("", "", type, question_status,""+page, "20",SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case R.id.else_btn:
                        one_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.lable4));
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        page=1;question_status="3";
                        showLoadding();
                        mPresenter.get_question("", "", type,question_status,""+page, "20",SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case R.id.old_btn:
                        one_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.lable4));
                        three_view.setBackgroundColor(ContextCompat.getColor(mContent,R.color.white));
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        page=1;question_status="2";
                        showLoadding();
                        mPresenter.get_question("", "", type,question_status,""+page, "20",SPUtils.get(mContent, "access_token", "").toString());
                        break;
                }
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so Success sees a page greater than 1 and
                // appends the result to mList.
                page++;
                mPresenter.get_question(search,department_id,type,question_status,""+page,"20",SPUtils.get(mContent,"access_token","").toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes Success clear mList before it adds the first page
                // again.
                page=1;
                mPresenter.get_question(search,department_id,type,question_status,""+page,"20",SPUtils.get(mContent,"access_token","").toString());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows shown while children_btn is checked open ProblemParticularsTwoActivity, and
                // rows of any other status open ProblemParticularsActivity; both receive the row's
                // question id under the extra key "Question_id".
                if (children_btn.isChecked()){
                    Intent intent=new Intent(mContent, ProblemParticularsTwoActivity.class);
                    intent.putExtra("Question_id",mList.get(position).getQuestion_id());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(mContent, ProblemParticularsActivity.class);
                    intent.putExtra("Question_id",mList.get(position).getQuestion_id());
                    startActivity(intent);
                }
            }
        });

    }
    @Override
    public void setPresenter(MyIssueContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String str) {
        // Only errcode 200 counts as success; any other code shows the reply's msg as a toast and
        // leaves mList unchanged.
        ResultString resultString= JSON.parseObject(str,ResultString.class);
        if (resultString.getErrcode()==200){
            if (page==1)
                mList.clear();
            Gson gson=new Gson();
            // The data field is itself JSON text, which is parsed a second time with Gson into a
            // Problem whose list is appended. For example, after a load-more to page 2 with 20
            // rows already shown and 20 returned, mList holds 40.
            Type type=new TypeToken<Problem>(){}.getType();
            Problem problem=(Problem) NBSGsonInstrumentation.fromJson(gson,resultString.getData(),type);
            mList.addAll(problem.getList());
            mAdapter.notifyDataSetChanged();
        }else
            ToastUtils.showMsg(resultString.getMsg());
    }

    @Override
    public void Faild() {

    }
    @Override
    public void finishLoad() {
        // Both indicators are finished because this same callback ends a request whether it was
        // started by refresh or by load-more.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation first, and the default handling then
        // decides the return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This and the lifecycle overrides below only wrap the superclass call with
        // instrumentation hooks and otherwise keep the default behavior.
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
