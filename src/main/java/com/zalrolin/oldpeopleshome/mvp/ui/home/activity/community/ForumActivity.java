/*
 * Shows a paged list of forum posts under a header that holds a horizontal strip of forum
 * categories, both filled from presenter responses. initViews builds the layout, header and
 * adapters, then requests page 1 of posts and the category list. setListener adds refresh,
 * load-more and click handling. Results come back through Success, keyed by request id: 1033
 * replaces the categories and 1030 adds posts. The page field is shared state: the refresh
 * handlers set it before each request, and Success reads it to decide whether to clear the old
 * posts first.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.zalrolin.oldpeopleshome.mvp.presen.community.ForumContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ForumPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//论坛页面
public class ForumActivity extends BaseActivity<ForumContract.Presenter> implements ForumContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The activity itself, used as the Context for inflating, Glide loads and Intents.
     */
    private Activity mContent = ForumActivity.this;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    ImageView title_back_iv;
    TextView title_tv;
    TextView right_tv;
    TextView promptly_issue_tv;
    /**
     * Shared by both adapters, so posts and categories get the same placeholder image set in
     * initViews.
     */
    RequestOptions options = new RequestOptions();
    private View headView;
    private RecyclerView horizontal_recyclerView;
    /**
     * Backing list for adapter; it is mutated in place and then notifyDataSetChanged is called, so
     * the reference must not be replaced.
     */
    private List<InvitationBean> mList = new ArrayList<>();
    private BaseQuickAdapter<InvitationBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<ForumClassBean, BaseViewHolder> horizontalAdapter;
    /**
     * Backing list for horizontalAdapter, handled the same way as mList.
     */
    private List<ForumClassBean> classList = new ArrayList<>();
    /**
     * Page number of the most recent post request, starting at 1; load-more raises it before
     * requesting and refresh sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject, since injection looks the views
        // up in it.
        setContentView(R.layout.activity_forum);
        ButterKnife.inject(this);
        // Registration lets the @Subscriber method sub receive events tagged
        // "PromptlyIssueActivity_ok".
        EventBus.getDefault().register(this);
        // The instance is not kept here; mPresenter is assigned only in setPresenter, and it must
        // be set before the requests at the end of this method.
        new ForumPresenter(this);
        options.placeholder(R.drawable.load_error);
        title_tv.setText("论坛");
        right_tv.setText("我的发帖");
        right_tv.setVisibility(View.VISIBLE);
        headView = LayoutInflater.from(mContent).inflate(R.layout.head_forum, null);
        // Builds horizontalAdapter, which setListener later uses, so it has to run before the
        // listeners are attached.
        initHead();
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Bound to mList, so any change to that list shows after a notify call.
        adapter = new BaseQuickAdapter<InvitationBean, BaseViewHolder>(R.layout.adapter_zalrolin_community, mList) {
            @Override
            protected void convert(BaseViewHolder holder, InvitationBean item) {
                MyGridView myGridView = holder.getView(R.id.myGridView);
                ImageView img_iv = holder.getView(R.id.img_iv);
                TextView content_tv = holder.getView(R.id.content_tv);
                // forum_img holds comma-separated image URLs, and at most the first three are
                // shown. For "a,b,c,d" the grid gets a, b, c; "a,b" gives both; a value with no
                // comma becomes a one-item list. When forum_img is empty, the grid gets an empty
                // list.
                if (!TextUtils.isEmpty(item.getForum_img())) {
                    if (item.getForum_img().indexOf(",") != -1) {
                        String[] split = item.getForum_img().split(",");
                        List<String> list = new ArrayList<>();
                        if (split.length > 3) {
                            for (int i = 0; i < 3; i++) {
                                list.add(split[i]);
                            }
                            myGridView.setAdapter(new MyGridViewAdapter(mContext, list));
                        } else {
                            for (int i = 0; i < split.length; i++) {
                                list.add(split[i]);
                            }
                            myGridView.setAdapter(new MyGridViewAdapter(mContext, list));
                        }
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(item.getForum_img());
                        myGridView.setAdapter(new MyGridViewAdapter(mContext, list));
                    }
                } else {
                    myGridView.setAdapter(new MyGridViewAdapter(mContext, new ArrayList<String>()));
                }
                // While the avatar loads or if it fails, the shared options show the placeholder.
                Glide.with(mContent).load(item.getAvatar()).apply(options).into(img_iv);
                // Appending "" turns each count into a string, so it is shown as text.
                holder.setText(R.id.name_tv, item.getUsername())
                        .setText(R.id.time_tv, item.getCreated_time())
                        .setText(R.id.title_tv, item.getForum_name())
                        .setText(R.id.content_tv, item.getForum_body())
                        .setText(R.id.class_tv, "#" + item.getF_type_name())
                        .setText(R.id.look_number_tv, item.getRead_amount() + "")
                        .setText(R.id.praise_number_tv, item.getLike_amount() + "")
                        .setText(R.id.comment_number_tv, item.getReply_amount() + "");
            }
        };
        // The header holding the category strip scrolls as the first row of the post list.
        adapter.setHeaderView(headView);
        recyclerView.setAdapter(adapter);
        // The first request asks for page 1 with "10" as its page size. The other arguments are
        // passed the same way on every call.
        showLoadding();
        mPresenter.get_forum(null, page + "", "10", "2");
        mPresenter.get_type();
    }

    /**
     * Sets up the category strip inside the inflated header. Each item shows a type name and
     * image.
     */
    private void initHead() {
        horizontal_recyclerView = (RecyclerView) headView.findViewById(R.id.horizontal_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontal_recyclerView.setLayoutManager(manager);
        horizontalAdapter = new BaseQuickAdapter<ForumClassBean, BaseViewHolder>(R.layout.adapter_horizontal_forum, classList) {
            @Override
            protected void convert(BaseViewHolder holder, ForumClassBean item) {
                ImageView img_iv = holder.getView(R.id.img_iv);
                holder.setText(R.id.name_tv, item.getF_type_name());
                Glide.with(mContent).load(item.getType_img()).apply(options).into(img_iv);
            }
        };
        horizontal_recyclerView.setAdapter(horizontalAdapter);
    }

    @Override
    protected void setListener() {
        // Load-more raises page and fetches the next page, which Success appends. Refresh sets
        // page to 1, so Success clears the old posts, and it also fetches the categories again.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.get_forum(null, page + "", "10", "2");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.get_forum(null, page + "", "10", "2");
                mPresenter.get_type();
            }
        });
        // Opens the category's detail screen and passes the category's fields as extras. "title"
        // and "title_name" carry the same type name.
        horizontalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, ForumDetailsActivity.class);
                intent.putExtra("title", classList.get(position).getF_type_name());
                intent.putExtra("forum_type_id", classList.get(position).getForum_type_id());
                intent.putExtra("type_img", classList.get(position).getType_img());
                intent.putExtra("read_num", classList.get(position).getRead_num());
                intent.putExtra("forum_num", classList.get(position).getForum_num());
                intent.putExtra("title_name", classList.get(position).getF_type_name());
                startActivity(intent);
            }
        });
        // position indexes mList, so the post opened is the one that was tapped.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, InvitationDetailsActivity.class);
                intent.putExtra("forum_id", mList.get(position).getForum_id());
                startActivity(intent);
            }
        });
        // The activity is the listener for these three views, and the cases are handled in
        // onClick(int).
        title_back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        promptly_issue_tv.setOnClickListener(this);
    }

    @Subscriber(tag = "PromptlyIssueActivity_ok")
    public void sub(String msg) {
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_tv:
                // An empty stored user_id (the default is "") counts as not logged in. The login
                // screen opens instead, and the return skips the target screen.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContent, MyForumPostsActivity.class));
                break;
            case R.id.promptly_issue_tv:
                // Same login check as for right_tv, leading to the new-post screen.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContent, PromptlyIssueActivity.class));
                break;
        }
    }

    @Override
    public void setPresenter(ForumContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Ends both indicators, so this works whether the request came from refresh or from load-more.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
    }

    @Override
    public void Success(String msg, int network_requests_id) {
        // The response is parsed with fastjson into ResultString. Only an errcode of 200 updates
        // the lists.
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (network_requests_id) {
                case 1033:
                    // Clearing before addAll makes each category response replace the strip
                    // instead of adding to it.
                    classList.clear();
                    List<ForumClassBean> goodsBeans = (List<ForumClassBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<ForumClassBean>>() {
                    }.getType());
                    classList.addAll(goodsBeans);
                    horizontalAdapter.notifyDataSetChanged();
                    break;
                case 1030:
                    // On page 1 the old posts are dropped, so a refresh does not duplicate them.
                    // Later pages are only added after the current ones.
                    if (page == 1) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // data is parsed with Gson as a JSON array of posts.
                    List<InvitationBean> invitationBeans = (List<InvitationBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<InvitationBean>>() {
                    }.getType());
                    mList.addAll(invitationBeans);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // For any other errcode the server's message is shown and both lists stay as they
            // were.
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This and the other lifecycle overrides only add the agent's begin/end calls around the
     * superclass call.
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
