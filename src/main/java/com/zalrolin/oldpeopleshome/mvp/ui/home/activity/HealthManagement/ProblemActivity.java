/*
 * Shows a paged, searchable list of health questions with one tab per sub-department, acting as
 * the view side of a presenter contract. initViews registers for events, inflates and binds the
 * layout, creates the presenter and the row adapter, then requests page 1 of questions and the
 * department list. setListener wires tabs, pull-to-refresh, load-more, search and row clicks; each
 * one updates the shared query state (search, department_id, page) and requests questions again.
 * Replies arrive in Success tagged by a request type: one branch rebuilds the tabs, the other
 * fills or extends mList and redraws, while finishLoad ends the refresh indicators.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DepartmentBean;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Problem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ProblemActivity extends BaseActivity<ProblemContract.Presenter> implements ProblemContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView my_quiz_tv;
    /**
     * Activity reference used as the context inside the anonymous adapters and listeners, where
     * this would mean the inner object.
     */
    private Activity mContent = this;
    /**
     * Shared Glide options for every image load in this class; initViews gives them a placeholder
     * drawable.
     */
    RequestOptions options = new RequestOptions();
    ImageView finish_tv;
    TabLayout tabs;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private BaseQuickAdapter<Problem.ListBean, BaseViewHolder> mAdapter;
    /**
     * Backing list of mAdapter: Success clears it on page 1 and appends on later pages, and row
     * clicks read from it by adapter position.
     */
    private List<Problem.ListBean> mList = new ArrayList<>();
    /**
     * Holds one entry per tab in tab order: index 0 is the entry Success adds before any
     * department data, and onTabSelected reads department_id by tab position from this list.
     */
    private List<DepartmentBean.SonBean> sonBeanList = new ArrayList<>();
    ImageView quiz_img;
    TextView administrative_tv;
    //  科室下的科室
    private String department_id;
    // 类型
    private String type = "1";
    //  状态
    private String question_status;
    /**
     * Page number sent to get_question as a string, with a fixed page size of 20; Success clears
     * mList only when it is 1.
     */
    private int page = 1;
    //    搜索
    private String search;
    /**
     * The search box's text is read only when the keyboard's search action fires, not on each
     * keystroke.
     */
    EditText serach_content_tv;

    //    更新
    @Subscriber(tag = "ProblemParticularsActivity")
    public void sub(String msg) {
        // Runs when an event bus message with this tag arrives; the message text is ignored. It
        // restarts from page 1 with the current filters and also reloads the departments, which
        // rebuilds the tabs.
        page = 1;
        showLoadding();
        mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_department();
    }


    @Override
    protected void onDestroy() {
        closeKeyWord();
        // Undoes the registration made in initViews, so no tagged message reaches sub after the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing brackets super.onCreate: the trace starts before it and the create-end mark
        // follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // Registers sub as a handler for the tagged event; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_problem);
        // Binds the eight widget fields through ProblemActivity$$ViewInjector; it has to follow
        // setContentView, because required views are looked up in the inflated layout.
        ButterKnife.inject(this);
        options.placeholder(R.drawable.load_error);
        // Within this class mPresenter is set only in setPresenter, so this construction must lead
        // to that call before the requests at the end of this method use mPresenter.
        new ProblemPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Binds one question per row from mList. Each bind sets the texts, up to three label
        // chips, up to three doctor avatars, the sex icon and a nested grid of question images.
        mAdapter = new BaseQuickAdapter<Problem.ListBean, BaseViewHolder>(R.layout.item_problem, mList) {
            @Override
            protected void convert(final BaseViewHolder helper, Problem.ListBean item) {
                RecyclerView img_recyclerView = helper.getView(R.id.img_recyclerView);
                RelativeLayout rl_bg = helper.getView(R.id.rl_bg);
                CircleImageView head_img = helper.getView(R.id.head_img);
                CircleImageView one_img = helper.getView(R.id.one_img);
                CircleImageView two_img = helper.getView(R.id.two_img);
                CircleImageView three_img = helper.getView(R.id.three_img);
                ImageView sex_img = helper.getView(R.id.sex_img);

                Glide.with(mContent).load(item.getAvatar()).apply(options).into(head_img);
                helper.setText(R.id.name_tv, item.getUsername());
                helper.setText(R.id.context_tv, item.getQuestion_desc());
                helper.setText(R.id.look_number_tv, item.getRead_amount());
                helper.setText(R.id.read_number_tv, item.getReply_amount());
                helper.setText(R.id.time_tv, item.getCreated_time());

                TextView one_tv = helper.getView(R.id.one_tv);
                TextView two_tv = helper.getView(R.id.two_tv);
                TextView three_tv = helper.getView(R.id.three_tv);

                // label_name is a comma-separated list shown on at most three chips. Without a
                // comma the whole string goes on the first chip; with one, the split length
                // decides: "a,b,c,d" gives 4 and shows a, b and c, "a," drops the trailing empty
                // part and shows only a, and ",," gives 0 and hides all three.
                if (TextUtils.isEmpty(item.getLabel_name())) {
                    one_tv.setVisibility(View.GONE);
                    two_tv.setVisibility(View.GONE);
                    three_tv.setVisibility(View.GONE);
                } else {
                    if (item.getLabel_name().indexOf(",") == -1) {
                        one_tv.setVisibility(View.VISIBLE);
                        two_tv.setVisibility(View.GONE);
                        three_tv.setVisibility(View.GONE);
                        one_tv.setText(item.getLabel_name());
                    } else {

                        String[] strArray = item.getLabel_name().split(",");

                        switch (strArray.length) {
                            case 0:
                                one_tv.setVisibility(View.GONE);
                                two_tv.setVisibility(View.GONE);
                                three_tv.setVisibility(View.GONE);
                                break;
                            case 1:
                                one_tv.setVisibility(View.VISIBLE);
                                two_tv.setVisibility(View.GONE);
                                three_tv.setVisibility(View.GONE);
                                one_tv.setText(strArray[0]);
                                break;
                            case 2:

                                one_tv.setVisibility(View.VISIBLE);
                                two_tv.setVisibility(View.VISIBLE);
                                three_tv.setVisibility(View.GONE);
                                one_tv.setText(strArray[0]);
                                two_tv.setText(strArray[1]);
                                break;
                            case 3:

                                one_tv.setVisibility(View.VISIBLE);
                                two_tv.setVisibility(View.VISIBLE);
                                three_tv.setVisibility(View.VISIBLE);
                                one_tv.setText(strArray[0]);
                                two_tv.setText(strArray[1]);
                                three_tv.setText(strArray[2]);
                                break;
                            default:

                                one_tv.setVisibility(View.VISIBLE);
                                two_tv.setVisibility(View.VISIBLE);
                                three_tv.setVisibility(View.VISIBLE);
                                one_tv.setText(strArray[0]);
                                two_tv.setText(strArray[1]);
                                three_tv.setText(strArray[2]);
                        }
                    }
                }


                // A null doctor list skips this whole block, so avatar visibility and the count
                // text are not set in this bind. An empty list shows the waiting text and hides
                // all three avatars.
                if (item.getDoctor() != null) {

                    if (item.getDoctor().size() < 1) {

                        helper.setText(R.id.doctor_number_tv, "等待医生回答");
                        one_img.setVisibility(View.GONE);
                        two_img.setVisibility(View.GONE);
                        three_img.setVisibility(View.GONE);

                    } else if (item.getDoctor().size() > 3) {

                        // More than three doctors are capped at the first three avatars with the
                        // three-doctor text: five replies show three faces and the same count text
                        // as exactly three.
                        Glide.with(mContent).load(item.getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                        Glide.with(mContent).load(item.getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                        Glide.with(mContent).load(item.getDoctor().get(2).getHead_img()).apply(options).into(three_img);

                        one_img.setVisibility(View.VISIBLE);
                        two_img.setVisibility(View.VISIBLE);
                        three_img.setVisibility(View.VISIBLE);
                        helper.setText(R.id.doctor_number_tv, "3位医生回答");

                    } else {

                        // Only sizes 1 to 3 reach this switch, since 0 and anything above 3 were
                        // handled above; each case loads that many avatars in order and hides the
                        // rest.
                        switch (item.getDoctor().size()) {
                            case 1:
                                Glide.with(mContent).load(item.getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                one_img.setVisibility(View.VISIBLE);
                                two_img.setVisibility(View.GONE);
                                three_img.setVisibility(View.GONE);

                                helper.setText(R.id.doctor_number_tv, "1位医生回答");
                                break;
                            case 2:
                                Glide.with(mContent).load(item.getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                Glide.with(mContent).load(item.getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                                one_img.setVisibility(View.VISIBLE);
                                two_img.setVisibility(View.VISIBLE);
                                three_img.setVisibility(View.GONE);
                                helper.setText(R.id.doctor_number_tv, "2位医生回答");
                                break;
                            case 3:
                                Glide.with(mContent).load(item.getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                Glide.with(mContent).load(item.getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                                Glide.with(mContent).load(item.getDoctor().get(2).getHead_img()).apply(options).into(three_img);
                                one_img.setVisibility(View.VISIBLE);
                                two_img.setVisibility(View.VISIBLE);
                                three_img.setVisibility(View.VISIBLE);
                                helper.setText(R.id.doctor_number_tv, "3位医生回答");
                                break;

                        }
                    }
                }

                // Sex 1 picks the male icon and 2 the female icon; any other value leaves
                // sex_img's drawable unchanged in this bind.
                switch (item.getSex()) {
                    case 1:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_male));
                        break;
                    case 2:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_female_sex));
                        break;
                }

                // The nested grid gets a new three-column layout manager and a new adapter on each
                // bind, built on this row's own URL list.
                img_recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3));
                final List<String> p_ImgUlri = new ArrayList<>();


                // question_img is a comma-separated URL list. An empty value hides the image area
                // and leaves p_ImgUlri empty, so the count text shows 0; "u1,u2" gives two URLs
                // and a count of 2.
                if (!TextUtils.isEmpty(item.getQuestion_img())) {
                    rl_bg.setVisibility(View.VISIBLE);
                    if (item.getQuestion_img().indexOf(",") != -1) {
                        String[] strs = item.getQuestion_img().split(",");
                        for (int i = 0; i < strs.length; i++) {
                            p_ImgUlri.add(strs[i]);
                        }
                    } else {
                        p_ImgUlri.add(item.getQuestion_img());
                    }
                } else {
                    rl_bg.setVisibility(View.GONE);
                }

                helper.setText(R.id.number_tv, "共" + p_ImgUlri.size() + "张");

                BaseQuickAdapter<String, BaseViewHolder> p_a = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, p_ImgUlri) {
                    @Override
                    protected void convert(final BaseViewHolder helper, String item) {
                        ImageView item_img_mliv = helper.getView(R.id.item_img_mliv);
                        Glide.with(mContent).load(item).apply(options).into(item_img_mliv);

                    }
                };
                p_a.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap opens the zoom viewer on the tapped URL and passes this row's full
                        // URL list with it.
                        ImageZoom.show(mContent, p_ImgUlri.get(position).toString(), p_ImgUlri);
                    }
                });
                img_recyclerView.setAdapter(p_a);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // First load: page 1 of questions with 20 rows and the stored access token (an empty
        // string when none is saved), plus the department list that fills the tabs.
        showLoadding();
        mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_department();
    }

    @Override
    protected void setListener() {
        // These four views take this activity as their click listener; onClick(int) below switches
        // on their ids.
        my_quiz_tv.setOnClickListener(this);
        finish_tv.setOnClickListener(this);
        quiz_img.setOnClickListener(this);
        administrative_tv.setOnClickListener(this);
        tabs.addOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Tab position indexes sonBeanList directly, which holds because Success
                        // adds exactly one tab per entry in list order. Switching tabs keeps the
                        // search and status filters but restarts from page 1.
                        int s = tab.getPosition();
                        department_id = sonBeanList.get(s).getDepartment_id();
                        page = 1;
                        showLoadding();
                        mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });


        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Asks for the next page, and Success appends because page is no longer 1: after
                // pages 1 and 2 are shown, this sends "3".
                page += 1;
                mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(mContent, "access_token", "").toString());


            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh returns to page 1, so Success replaces mList instead of
                // appending.
                page = 1;
                mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(mContent, "access_token", "").toString());

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row; position indexes mList, which is the
                // adapter's data list.
                Intent intent = new Intent(mContent, ProblemParticularsActivity.class);
                intent.putExtra("Question_id", mList.get(position).getQuestion_id());
                startActivity(intent);
            }
        });

        serach_content_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //通过actionId是否为EditorInfo.IME_ACTION_SEARCH来判断是否为搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text becomes the search filter for this request and every later
                    // one, including paging and tab changes, until the next search.
                    search = serach_content_tv.getText().toString().trim();
                    closeKeyWord();
                    page = 1;
                    showLoadding();
                    mPresenter.get_question(search, department_id, type, question_status, page + "", "20", SPUtils.get(mContent, "access_token", "").toString());

                    // Returning true consumes the search action; other actions return false and
                    // keep their default handling.
                    return true;
                }

                return false;
            }
        });


    }

    @Override
    protected void onClick(int id) {
        // finish_tv closes this screen; each of the other three ids starts one other activity.
        switch (id) {
            case R.id.my_quiz_tv:
                startActivity(new Intent(mContent, MyIssueActivity.class));
                break;
            case R.id.finish_tv:
                finish();
                break;
            case R.id.quiz_img:
                startActivity(new Intent(mContent, PutQuestionsActivity.class));
                break;
            case R.id.administrative_tv:
                startActivity(new Intent(mContent, CommitteeActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(ProblemContract.Presenter presenter) {
        // This is the only assignment of mPresenter in this class.
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int requestType) {
        // Each reply is first parsed as ResultString; only errcode 200 reaches the switch, and any
        // other code shows the reply's msg as a toast. requestType selects how data is parsed.
        ResultString result = JSON.parseObject(data,
                ResultString.class);
        if (result.getErrcode() == 200) {
            switch (requestType) {
                case 1036:
                    // Rebuilds the tabs from scratch: the list and tabs are emptied, a first entry
                    // with only a name is added, then every son list of every department is
                    // appended in order.
                    sonBeanList.clear();
                    tabs.removeAllTabs();
                    Gson gson = new Gson();
                    Type departmentType = new TypeToken<List<DepartmentBean>>() {
                    }.getType();
                    List<DepartmentBean> mDoctor = (List<DepartmentBean>) NBSGsonInstrumentation.fromJson(gson, result.getData(),
                            departmentType);

                    DepartmentBean.SonBean sonBean = new DepartmentBean.SonBean();
                    sonBean.setDepartment_name("最新");
                    sonBeanList.add(sonBean);

                    // Two departments with 3 and 2 sons give 6 entries and so 6 tabs, counting the
                    // fixed first one.
                    for (int i = 0; i < mDoctor.size(); i++) {
                        sonBeanList.addAll(mDoctor.get(i).getSon());
                    }
                    // One tab per entry, in list order, so tab position equals index into
                    // sonBeanList.
                    for (int i = 0; i < sonBeanList.size(); i++) {
                        tabs.addTab(tabs.newTab().setText(sonBeanList.get(i).getDepartment_name()));
                    }
                    break;

                case 1039:

                    // Page 1 replaces the list and later pages append; a later page that returns
                    // no rows leaves mList as it was.
                    if (page == 1) {
                        mList.clear();
                    }
                    Gson mQuestionListGson = new Gson();
                    Type questionType = new TypeToken<Problem>() {
                    }.getType();
                    Problem mQuestionList = (Problem) NBSGsonInstrumentation.fromJson(mQuestionListGson, result.getData(),
                            questionType);


                    mList.addAll(mQuestionList.getList());

                    mAdapter.notifyDataSetChanged();


                    // An empty list hides the RecyclerView and turns load-more off; any rows show
                    // it and turn load-more back on.
                    if (mList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(result.getMsg());
        }
    }


    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops both the refresh and the load-more indicators, so either kind of request is ended
        // by the same call.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS agent, then defers to the superclass, so default key
        // handling is kept.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin marks go before the super call and end marks after it, so the recorded span covers
        // the superclass work; onResume and onStart follow the same order.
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
