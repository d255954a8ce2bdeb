/*
 * Shows one forum category as a header above a paged list of its posts. The header has the
 * category image, the category name, and the post and read totals. initViews reads the category
 * from the Intent extras, builds the header and the adapter, and requests page 1. Refresh,
 * load-more and the "PromptlyIssueActivity_ok" EventBus message request pages through the
 * presenter. Success parses replies of type 1030, clears mList when page is 1, and appends the
 * posts, so the shared page counter decides whether a reply replaces the list or extends it.
 * setListener uses adapter, so it depends on initViews having already run.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.adapter.my.MyGridViewAdapter;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ForumDetailsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ForumDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ForumDetailsActivity extends BaseActivity<ForumDetailsContract.Presenter> implements ForumDetailsContract.View {
    public NBSTraceUnit _nbs_trace;
    private Activity mContent = this;
    RecyclerView recyclerView;
    TextView promptly_issue_tv;
    SmartRefreshLayout smartRefreshLayout;
    ImageView title_back_iv;
    TextView title_tv;

    /**
     * Backed by mList. Changing mList and then calling notifyDataSetChanged is what updates the
     * rows.
     */
    private BaseQuickAdapter<InvitationBean, BaseViewHolder> adapter;
    private List<InvitationBean> mList = new ArrayList<>();
    /**
     * Filled from the launching Intent in initViews. title feeds the title bar, forum_type_id goes
     * into every get_forum request, and type_img and title_name feed the header.
     */
    private String title;
    private String forum_type_id;
    private String type_img;
    private String title_name;

    /*帖子分类的头View*/
    private View headview;
    /**
     * initHeader sets the image and the name. Success sets the two count views.
     */
    private ImageView headImg_img;
    private TextView head_name_tv;
    private TextView forum_number_tv;
    private TextView read_number_tv;

    /**
     * Runs when a String is posted under this tag while the activity is registered, from initViews
     * until onDestroy. The payload is ignored. The handler reloads from page 1 so that Success
     * replaces the list.
     */
    @Subscriber(tag = "PromptlyIssueActivity_ok")
    public void sub(String str) {
        Log.e("ctivity_ok", "PromptlyIssueActivity_ok");
        page = 1;
        // Uses the same arguments as the initial load and onRefresh, with only the page varying.
        mPresenter.get_forum(forum_type_id, page + "", "20", "1");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is recorded after it, so the whole
        // creation is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no further tagged messages reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shared by the avatar loads and the header image. initViews sets the placeholder before any
     * image is loaded.
     */
    RequestOptions options = new RequestOptions();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_forum_details);
        // Must follow setContentView, because the injector looks the views up in the layout that
        // has just been set.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // The instance is not stored here. In this class mPresenter is assigned only in
        // setPresenter, which must have run before the get_forum call at the end of this method.
        new ForumDetailsPresenter(this);
        options.placeholder(R.drawable.load_error);

        // A missing extra comes back null, and the concatenation below would then show "null"
        // before 论坛.
        title = getIntent().getStringExtra("title");
        forum_type_id = getIntent().getStringExtra("forum_type_id");
        type_img = getIntent().getStringExtra("type_img");
        title_name = getIntent().getStringExtra("title_name");

        title_tv.setText(title + "论坛");

        headview = LayoutInflater.from(this).inflate(R.layout.headview_forum_details, null);
        // Must follow both the inflate and the extras reads, since it uses headview, type_img and
        // title_name.
        initHeader();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseQuickAdapter<InvitationBean, BaseViewHolder>(R.layout.adapter_zalrolin_community, mList) {
            @Override
            protected void convert(BaseViewHolder helper, InvitationBean item) {
                MyGridView myGridView = helper.getView(R.id.myGridView);
                ImageView img_iv = helper.getView(R.id.img_iv);
                if (!TextUtils.isEmpty(item.getForum_img())) {
                    // forum_img holds one or more image URLs separated by commas. Only the first
                    // three are shown: "a,b,c,d" shows a, b and c, and "a,b" shows a and b. A
                    // value with no comma becomes a one-item grid. An empty value gets an empty
                    // grid adapter.
                    if (item.getForum_img().indexOf(",") != -1) {
                        String[] split = item.getForum_img().split(",");
                        List<String> strings = new ArrayList<>();
                        if (split.length > 3) {
                            for (int i = 0; i < 3; i++) {
                                strings.add(split[i]);
                            }
                            myGridView.setAdapter(new MyGridViewAdapter(mContext, strings));
                        } else {
                            for (int i = 0; i < split.length; i++) {
                                strings.add(split[i]);
                            }
                            myGridView.setAdapter(new MyGridViewAdapter(mContext, strings));
                        }
                    } else {
                        List<String> strings = new ArrayList<>();
                        strings.add(item.getForum_img());
                        myGridView.setAdapter(new MyGridViewAdapter(mContext, strings));
                    }
                } else {
                    // A recycled row still gets a fresh, empty adapter, so it does not keep the
                    // images of the post it showed before.
                    myGridView.setAdapter(new MyGridViewAdapter(mContext, new ArrayList<String>()));
                }
                // The placeholder from options is shown while the avatar loads.
                Glide.with(mContent)
                        .load(item.getAvatar())
                        .apply(options)
                        .into(img_iv);
                helper.setText(R.id.name_tv, item.getUsername());
                helper.setText(R.id.time_tv, item.getCreated_time());
                helper.setText(R.id.title_tv, item.getForum_name());
                helper.setText(R.id.content_tv, item.getForum_body());
                helper.setText(R.id.class_tv, "#" + item.getF_type_name());
                helper.setText(R.id.look_number_tv, item.getRead_amount() + "");
                helper.setText(R.id.praise_number_tv, item.getLike_amount() + "");
                helper.setText(R.id.comment_number_tv, item.getReply_amount() + "");

            }
        };
        // The click listener calls mList.get(position), which relies on the adapter reporting
        // positions that leave out this header.
        adapter.setHeaderView(headview);
        recyclerView.setAdapter(adapter);
        showLoadding();
        // page starts at 1, so the first reply replaces the empty list.
        mPresenter.get_forum(forum_type_id, page + "", "20", "1");
    }

    private void initHeader() {
        headImg_img = headview.findViewById(R.id.headImg_img);
        head_name_tv = headview.findViewById(R.id.head_name_tv);
        forum_number_tv = headview.findViewById(R.id.forum_number_tv);
        read_number_tv = headview.findViewById(R.id.read_number_tv);
        Glide.with(mContent)
                .load(type_img)
                .apply(options)
                .into(headImg_img);
        head_name_tv.setText(title_name);
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        promptly_issue_tv.setOnClickListener(this);
        // Load-more asks for the next page and refresh goes back to page 1. For example, after
        // page 1 a load-more requests page 2, and Success appends it because page is no longer 1.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.get_forum(forum_type_id, page + "", "20", "1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.get_forum(forum_type_id, page + "", "20", "1");
            }
        });
        // Opens the details of the tapped post, passing its forum_id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, InvitationDetailsActivity.class);
                intent.putExtra("forum_id", mList.get(position).getForum_id());
                startActivity(intent);

            }
        });

    }

    /**
     * Shared by sub, onRefresh, onLoadmore and Success. It holds the page last requested.
     */
    private int page = 1;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.promptly_issue_tv:
                startActivity(new Intent(mContent, PromptlyIssueActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(ForumDetailsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String str, int type) {
        ResultString resultString = JSON.parseObject(str, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type == 1030) {
                // A first-page reply empties the list before the new posts are added, so refresh
                // and sub never duplicate rows.
                if (page == 1) {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                String data = resultString.getData();
                Gson gson = new Gson();
                Type type3 = new TypeToken<List<InvitationBean>>() {
                }.getType();
                List<InvitationBean> list = (List<InvitationBean>) NBSGsonInstrumentation.fromJson(gson, data, type3);
                // The header totals are read from the first post in the reply. An empty page
                // leaves the previous totals in place.
                if (list.size() > 0) {
                    forum_number_tv.setText("帖子量：" + list.get(0).getForum_num());
                    read_number_tv.setText("阅读量：" + list.get(0).getRead_num());
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void Faild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each lifecycle override brackets the super call with the agent's begin and end hooks.
     */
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
