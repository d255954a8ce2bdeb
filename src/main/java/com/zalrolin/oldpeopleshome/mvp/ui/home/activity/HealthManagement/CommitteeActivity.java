/*
 * Shows a paged list of health questions that the user can filter by tab, by sub-department and by
 * keyword. Two tabs each pick a top-level department, at index 0 or 1 of the stored department
 * list. A drop-down popup picks one of that department's sub-departments, and the search bar sets
 * a keyword. Every change resets page to 1 and calls get_question with the same eight-argument
 * pattern. Replies come back through Success: request code 1036 rebuilds the department menus, and
 * 1039 fills or extends the question list that the adapter shares.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.CommitteeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.CommitteePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.DepartmentBean;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Problem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 健康问答
 */
public class CommitteeActivity extends BaseActivity<CommitteeContract.Presenter> implements CommitteeContract.View {
    /**
     * Trace handle for the tracing hooks that wrap the lifecycle methods below; it is not read
     * anywhere in this class.
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * Activity reference used as the Context inside anonymous classes, where this would name the
     * listener instead.
     */
    private Activity mContent = CommitteeActivity.this;
    /**
     * These view fields are package-private so the generated injector can assign them; each stays
     * null until ButterKnife.inject runs in initViews.
     */
    ImageView finish_img;
    ImageView score_img;
    RadioGroup radio_group;
    RadioButton children_btn;
    RecyclerView recyclerView;
    CheckBox all_class_tv;
    View one_view;
    View two_view;
    TextView cancel_tv;
    LinearLayout score_ll;
    LinearLayout anniu_ll;
    EditText serach_content_tv;
    /**
     * Shared Glide options for every image in the list; initViews adds the placeholder before the
     * adapter binds its first row.
     */
    RequestOptions options = new RequestOptions();
    private TeamPopuwindow compositeTeamPopuwindow;
    private PopuwindowListAdapter popuwindowListAdapter;
    /**
     * Backing list handed to mAdapter by reference; after clearing it or appending to it,
     * notifyDataSetChanged must be called before the screen shows the change.
     */
    private List<Problem.ListBean> mList = new ArrayList<>();
    private BaseQuickAdapter<Problem.ListBean, BaseViewHolder> mAdapter;
    /**
     * Sub-departments of the current tab, with a made-up "全部" entry (empty id) at index 0. It is
     * kept index-aligned with listTwo, so a popup position maps straight to a department id.
     */
    private List<DepartmentBean.SonBean> sonBeanList = new ArrayList<>();
    /**
     * Top-level departments taken from the 1036 reply; the tab listener reads index 0 for
     * children_btn and index 1 for old_btn.
     */
    private List<DepartmentBean>sonBeanListOne= new ArrayList<>();
    /**
     * One popup row per sonBeanList entry, at the same index; each rebuild marks only row 0 as
     * checked.
     */
    private List<CompositeItem> listTwo = new ArrayList<>();//咨询科室
    /**
     * Page number, starting at 1 and sent as a string; a reply for page 1 replaces mList, and any
     * higher page appends to it.
     */
    private int page = 1;
    /**
     * Filters passed to get_question. All three are null on the first request, department_id
     * becomes empty when "全部" is chosen, and key_word holds the trimmed search text.
     */
    private String parent_id, department_id, key_word;
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Runs when an event with this tag is posted on the default bus; registration happens in
     * initViews. It reloads page 1 of the questions and also re-requests the departments.
     */
    @Subscriber(tag = "ProblemParticularsActivity")
    public void sub(String message) {
        page = 1;
        showLoadding();
        // Every call uses the same argument order: keyword, sub-department, "1", "", page, page
        // size 20, parent department, then the stored access token (empty string if none is
        // stored).
        mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_department();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts a trace named after the class before super.onCreate, and closes the creation hook
        // after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        // The layout has to be set before ButterKnife.inject, which looks up each bound field by
        // its id in that layout.
        setContentView(R.layout.activity_committee);
        ButterKnife.inject(this);
        // The children tab starts out selected, so the first department reply picks top-level
        // index 0.
        children_btn.setChecked(true);
        options.placeholder(R.drawable.load_error);
        // mPresenter is used at the end of this method, so it has to be assigned through
        // setPresenter by that point.
        new CommitteePresenter(this);
        LinearLayoutManager fjLinearLayoutManaager = new LinearLayoutManager(this);
        fjLinearLayoutManaager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(fjLinearLayoutManaager);
        // Binds one question row: the author's avatar, name and text, the two counters, up to
        // three answering doctors' avatars, a sex icon and a grid of the question's images.
        mAdapter = new BaseQuickAdapter<Problem.ListBean, BaseViewHolder>(R.layout.item_problem, mList) {
            @Override
            protected void convert(BaseViewHolder helper, Problem.ListBean item) {
                int size;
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
                // When getDoctor() is null, neither the doctor avatars nor the doctor count text
                // are touched for this row.
                if (item.getDoctor() != null) {
                    if (item.getDoctor().size() < 1) {
                        helper.setText(R.id.doctor_number_tv, "等待医生回答");
                        one_img.setVisibility(View.GONE);
                        two_img.setVisibility(View.GONE);
                        three_img.setVisibility(View.GONE);
                    } else if (item.getDoctor().size() > 3) {
                        Glide.with(mContent).load(item.getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                        Glide.with(mContent).load(item.getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                        Glide.with(mContent).load(item.getDoctor().get(2).getHead_img()).apply(options).into(three_img);
                        one_img.setVisibility(View.VISIBLE);
                        two_img.setVisibility(View.VISIBLE);
                        three_img.setVisibility(View.VISIBLE);
                        helper.setText(R.id.doctor_number_tv, "3位医生回答");
                    } else {
                        size = item.getDoctor().size();
                        switch (size) {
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
                // Sex 1 picks the male icon and 2 picks the female one; any other value leaves the
                // icon unchanged.
                switch (item.getSex()) {
                    case 1:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_male));
                        break;
                    case 2:
                        sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_female_sex));
                        break;
                }
                // A new 3-column grid manager and a new inner adapter are created on every bind.
                img_recyclerView.setLayoutManager(new GridLayoutManager(mContent, 3));
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(item.getQuestion_img())) {
                    rl_bg.setVisibility(View.VISIBLE);
                    // The images arrive as one comma-separated string. For example, "a.jpg,b.jpg"
                    // gives two entries and a counter of "共2张", while a string with no comma
                    // becomes a single entry.
                    if (item.getQuestion_img().indexOf(",") != -1) {
                        String[] strings = item.getQuestion_img().split(",");
                        for (int i = 0; i < strings.length; i++) {
                            list.add(strings[i]);
                        }
                    } else {
                        list.add(item.getQuestion_img());
                    }
                } else {
                    // With no images the block is hidden, and the counter below shows zero.
                    rl_bg.setVisibility(View.GONE);
                }
                helper.setText(R.id.number_tv, "共" + list.size() + "张");
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        ImageView imageView = helper.getView(R.id.item_img_mliv);
                        Glide.with(mContent).load(item).apply(options).into(imageView);
                    }
                };
                img_recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Opens the zoom viewer on the tapped URL and passes it the row's whole
                        // image list.
                        ImageZoom.show(mContent, list.get(position).toString(), list);
                    }
                });
            }
        };
        // The popup and its adapter are built before the first request, so the department reply
        // has an adapter to notify.
        initCompositeTeamPopuwindow();
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_department();
    }

    @Override
    protected void setListener() {
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Children tab: selects top-level department 0, resets the filter to "全部",
                    // rebuilds sonBeanList and listTwo for that department, empties the list and
                    // reloads page 1. It reads sonBeanListOne by index, so a 1036 reply must have
                    // filled it first.
                    case R.id.children_btn:
                        one_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.lable4));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        department_id = "";
                        all_class_tv.setText("全部");
                        compositeTeamPopuwindow.dismiss();
                        sonBeanList.clear();
                        listTwo.clear();
                        parent_id = sonBeanListOne.get(0).getDepartment_id();
                        DepartmentBean.SonBean sonBean = new DepartmentBean.SonBean();
                        sonBean.setChecked(true);
                        sonBean.setDepartment_name("全部");
                        sonBean.setDepartment_id("");
                        sonBeanList.add(sonBean);
                        sonBeanList.addAll(sonBeanListOne.get(0).getSon());
                        // Index 0 is the "全部" entry, so it is marked checked and department_id
                        // ends up holding its empty id.
                        for (int i = 0; i < sonBeanList.size(); i++) {
                            if (i == 0) {
                                listTwo.add(new CompositeItem(true, sonBeanList.get(i).getDepartment_name()));
                                department_id = sonBeanList.get(i).getDepartment_id();
                            } else {
                                listTwo.add(new CompositeItem(false, sonBeanList.get(i).getDepartment_name()));
                            }
                        }
                        popuwindowListAdapter.notifyDataSetChanged();
                        // The old results are cleared and redrawn before the request, so they
                        // never appear under the new tab.
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                        showLoadding();
                        mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    // Same steps as the children tab, but using top-level department 1.
                    case R.id.old_btn:
                        one_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        two_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.lable4));
                        parent_id = sonBeanListOne.get(1).getDepartment_id();
                        compositeTeamPopuwindow.dismiss();
                        sonBeanList.clear();
                        listTwo.clear();
                        department_id = "";
                        all_class_tv.setText("全部");
                        DepartmentBean.SonBean sonBeanOld = new DepartmentBean.SonBean();
                        sonBeanOld.setChecked(true);
                        sonBeanOld.setDepartment_name("全部");
                        sonBeanOld.setDepartment_id("");
                        sonBeanList.add(sonBeanOld);
                        sonBeanList.addAll(sonBeanListOne.get(1).getSon());
                        for (int i = 0; i < sonBeanList.size(); i++) {
                            if (i == 0) {
                                listTwo.add(new CompositeItem(true, sonBeanList.get(i).getDepartment_name()));
                                department_id = sonBeanList.get(i).getDepartment_id();
                            } else {
                                listTwo.add(new CompositeItem(false, sonBeanList.get(i).getDepartment_name()));
                            }
                        }
                        popuwindowListAdapter.notifyDataSetChanged();
                        mList.clear();
                        mAdapter.notifyDataSetChanged();
                        page = 1;
                        showLoadding();
                        mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
                        break;
                }
            }
        });//选择频道
        // The activity itself is the click listener for these four views. onClick below handles
        // three of them; all_class_tv opens its popup through its checked-change listener instead.
        all_class_tv.setOnClickListener(this);
        finish_img.setOnClickListener(this);
        score_img.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page. After the first load, page becomes 2, and
                // Success appends the reply because page is no longer 1.
                page++;
                mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1, so Success replaces the list; unlike the
                // other reloads, it does not call showLoadding.
                page = 1;
                mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, ProblemParticularsActivity.class);
                // Passes the tapped question's id to the detail screen, looking it up in mList by
                // adapter position.
                intent.putExtra("Question_id", mList.get(position).getQuestion_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.finish_img:
                finish();
                break;
            case R.id.score_img:
                // Search icon: swaps the button row for the search bar and clears any earlier
                // keyword.
                score_ll.setVisibility(View.VISIBLE);
                anniu_ll.setVisibility(View.GONE);
                key_word = "";
                serach_content_tv.setText("");
                break;
            // Cancel hides the keyboard, swaps back to the button row and clears key_word. It
            // sends no request, so the list keeps its last results until the next load.
            case R.id.cancel_tv:
                closeKeyWord();
                score_ll.setVisibility(View.GONE);
                anniu_ll.setVisibility(View.VISIBLE);
                key_word = "";
                serach_content_tv.setText("");
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    /**
     * Builds the sub-department popup over listTwo and wires it to the all_class_tv check box; it
     * also sets the search box's keyboard action.
     */
    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(mContent);
        // The adapter holds listTwo itself, so rebuilding listTwo and then calling
        // notifyDataSetChanged refreshes the popup.
        popuwindowListAdapter = new PopuwindowListAdapter(mContent, listTwo, 1);
        compositeTeamPopuwindow.setAdapter(popuwindowListAdapter);
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks only the tapped row as checked.
                for (int i = 0; i < listTwo.size(); i++) {
                    if (i == position) {
                        listTwo.get(i).setCheckd(true);
                    } else {
                        listTwo.get(i).setCheckd(false);
                    }
                }
                // sonBeanList and listTwo share indexes, so the tapped position yields the
                // department id; position 0 yields the empty id of "全部".
                department_id = sonBeanList.get(position).getDepartment_id();
                page = 1;
                all_class_tv.setText(listTwo.get(position).getName());
                compositeTeamPopuwindow.dismiss();
                showLoadding();
                mPresenter.get_question(key_word, department_id, "1", "", page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
            }
        });
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup unchecks the box and restores its normal text
                // colour.
                all_class_tv.setChecked(false);
                all_class_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
        all_class_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    compositeTeamPopuwindow.showAsDropDown(all_class_tv);
                    all_class_tv.setTextColor(getResources().getColor(R.color.lable4));
                } else {
                    // Unchecking the box while the popup is still open checks it again, so the box
                    // stays in step with the popup. When onDismiss unchecks it, the popup already
                    // reports not showing, so this branch does not run.
                    if (compositeTeamPopuwindow.isShowing()) {
                        all_class_tv.setChecked(true);
                    }
                }
            }
        });
        serach_content_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning false for any other
                // action leaves it to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    key_word = serach_content_tv.getText().toString().trim();
                    // The keyboard is hidden only if the window's decor view already exists.
                    View view = mContent.getWindow().peekDecorView();
                    if (view != null) {
                        InputMethodManager inputmanger = (InputMethodManager) mContent.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    page = 1;
                    showLoadding();
                    mPresenter.get_question(key_word, department_id, "1", "",  page + "", "20", parent_id, SPUtils.get(mContent, "access_token", "").toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setPresenter(CommitteeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int requestCode) {
        // Each reply is first parsed as a ResultString; only errcode 200 reaches the request-code
        // switch, and any other code shows the server's message.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (requestCode) {
                case 1036:
                    sonBeanList.clear();
                    listTwo.clear();
                    // Department response: rebuilds the sub-department menu for the top-level
                    // department of the selected tab. listOne must hold that index or get throws.
                    List<DepartmentBean> listOne = (List<DepartmentBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<DepartmentBean>>() {
                    }.getType());
                    // The checked tab decides which top-level department to show: old_btn gives
                    // index 1, and anything else gives 0.
                    int tabIndex = radio_group.getCheckedRadioButtonId() == R.id.old_btn ? 1 : 0;
                    DepartmentBean.SonBean sonBean = new DepartmentBean.SonBean();
                    sonBean.setChecked(true);
                    sonBean.setDepartment_name("全部");
                    sonBean.setDepartment_id("");
                    sonBeanList.add(sonBean);
                    parent_id = listOne.get(tabIndex).getDepartment_id();
                    // The departments are appended rather than replaced; the tab listener later
                    // reads indexes 0 and 1 of this list.
                    sonBeanListOne.addAll(listOne);
                    sonBeanList.addAll(listOne.get(tabIndex).getSon());
                    // Only the "全部" row starts out checked; department_id is left unchanged here.
                    for (int i = 0; i < sonBeanList.size(); i++) {
                        if (i == 0) {
                            listTwo.add(new CompositeItem(true, sonBeanList.get(i).getDepartment_name()));
                        } else {
                            listTwo.add(new CompositeItem(false, sonBeanList.get(i).getDepartment_name()));
                        }
                    }
                    popuwindowListAdapter.notifyDataSetChanged();
                    break;
                case 1039:
                    // Question reply: page 1 replaces the list and later pages append to it. For
                    // example, the reply for page 2 is added after page 1's items.
                    if (page == 1) {
                        mList.clear();
                    }
                    Problem problem = (Problem) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<Problem>() {
                    }.getType());
                    // The page's items are appended as they are; an empty page adds nothing but
                    // still redraws the list.
                    mList.addAll(problem.getList());
                    mAdapter.notifyDataSetChanged();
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
    public void finishLoad() {
        // Ends both the refresh and the load-more animation, whichever one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for tracing, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This and the lifecycle overrides below wrap the super call in tracing hooks and
        // otherwise leave the behaviour to super.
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
