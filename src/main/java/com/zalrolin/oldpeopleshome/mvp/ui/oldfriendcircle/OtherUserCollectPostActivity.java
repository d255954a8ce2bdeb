/*
 * Shows a paged, pull-to-refresh list of the posts another user has collected, and lets the viewer
 * like or unlike a post from that list. initViews binds the views, reads user_id from the
 * launching intent and fetches page one; refresh and load-more set page before calling getData.
 * Replies come to Success with a request code: list replies fill the list that backs the adapter,
 * and a like reply reloads from page one. finishLoad hides the loading dialog and stops both
 * refresh indicators.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class OtherUserCollectPostActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView mRecyclerView;
    OldFriendCircleAdapter adapter;
    String user_id;
    /**
     * 1-based page number sent with each list request; refresh and a successful like set it back
     * to 1, and load-more raises it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set after each list reply: true when fewer than ten items came back, so the next load-more
     * stops without sending a request.
     */
    private boolean isEnd;

    /**
     * Passed to the adapter and only changed in place with clear and addAll, with
     * notifyDataSetChanged after each change.
     */
    List<InvitationBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_other_user_collect_post);
        ButterKnife.inject(this);
        title_tv.setText("收藏的帖子");
        // The constructed object is not stored here; mPresenter is only assigned in setPresenter.
        new OldFriendCirclePresenter(this);
        // Whose collection is listed; it is sent unchanged with every list request.
        user_id=getIntent().getStringExtra("user_id");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After a short page, load-more is closed at once, so page never moves past the
                // last page that had data.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // Example: after a full first page, page becomes 2 and getData asks for page 2
                // with limit 10.
                page++;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; Success then clears the list before adding the
                // reply.
                page = 1;
                getData();
            }
        });

        adapter = new OldFriendCircleAdapter(this, list,false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OtherUserCollectPostActivity.this, InvitationDetailsActivity.class);
                // position indexes list directly, because list is the collection the adapter was
                // given.
                intent.putExtra("forum_id", "" + list.get(position).getForum_id());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.praise_number_ll:
                        // Liking requires a logged-in user
                        if (TextUtils.isEmpty(SPUtils.get(OtherUserCollectPostActivity.this, "user_id", "").toString())) {
                            startActivity(new Intent(OtherUserCollectPostActivity.this, PhoneLoginActivity.class));
                            return;
                        }

                        // The loading dialog shown here is hidden again in finishLoad.
                        showLoadding();

                        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
                        params.addBodyParameter("forum_id", "" + list.get(position).getForum_id());
                        params.addHeader("access-token", SPUtils.get(OtherUserCollectPostActivity.this, "access_token", "").toString());

                        // A positive is_like sends status 2, and zero or less sends status 1; type
                        // is 2 either way.
                        if (list.get(position).getIs_like() > 0) {
                            params.addBodyParameter("status", "2");
                            params.addBodyParameter("type", "2");
                        } else {
                            params.addBodyParameter("status", "1");
                            params.addBodyParameter("type", "2");
                        }

                        // After a successful reply, the 3017 branch of Success reloads page 1 so
                        // the new like state shows.
                        mPresenter.add_num2(params);

                        break;
                }
            }
        });

        // First load of page 1, with the loading dialog shown until finishLoad.
        showLoadding();
        getData();

    }
    /**
     * Builds the list request from the current page, the fixed limit of 10, the viewed user's id
     * and the stored access token, and hands it to the presenter. The token is sent as a body
     * field and is an empty string when none is stored.
     */
    private void getData(){
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/my_collect_forum");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("limit",""+limit);
        params.addBodyParameter("user_id",user_id);
        params.addBodyParameter("access-token",SPUtils.get(this,"access_token","").toString());
        mPresenter.friend_get_forum(params);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Only the back arrow is wired to this method, by the view injector, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.title_back_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * result is parsed into a ResultString envelope. Errcode 200 is handled by request code, and
     * 303 opens the login screen and closes this one. Any other errcode is ignored.
     */
    @Override
    public void Success(String result, int code) {
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode()==200){
            switch (code){
                // collected post list
                case 3001:
                    // For page 1 the list is replaced: it is cleared and the adapter notified
                    // before the new items are added.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        // data holds a JSON object whose list field is the JSON array of posts. On
                        // a JSONException nothing is added, so after a page-1 reply the list stays
                        // empty.
                        JSONObject jsonObject = new JSONObject(resultString.getData());
                        String listStr = jsonObject.getString("list");

                        Gson gson = new Gson();
                        Type collectionType = new TypeToken<List<InvitationBean>>() {
                        }.getType();
                        List<InvitationBean> listNow = (List<InvitationBean>) NBSGsonInstrumentation.fromJson(gson, listStr, collectionType);
                        // The end test uses a fixed 10, which equals limit. For example, a reply
                        // of 7 items sets isEnd, and the next load-more shows a toast instead of
                        // sending a request.
                        if (listNow.size() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        list.addAll(listNow);
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                // like toggled
                case 3017:
                    if (resultString.getErrcode()==200) {

                        ToastUtils.showMsg(resultString.getMsg());
                        // Reloading from page 1 replaces the whole list, so any later pages
                        // already loaded are dropped.
                        page = 1;
                        getData();
                    }
                    break;
            }
        }else if (resultString.getErrcode()==303){
            // The login screen is started before finish, and the server's message is shown as a
            // toast.
            startActivity(new Intent(this,OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both finish calls are made whatever the request was, so this works after a refresh and
        // after a load-more.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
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
