/*
 * Screen for searching courses: it shows hot-search labels at first and a paged course list once a
 * query is submitted. A query comes from tapping a label or pressing Enter in the edit box, and
 * either path resets page to 1, stores the text in serachContent and asks the presenter for the
 * course list. Results come back through Success, where the type code picks between filling the
 * shared list behind the adapter and filling the label view. Refresh and load-more reuse the
 * stored query with page changed, and finishLoad stops the spinners after each request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.ZalroLinUniversityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class SearchCourseActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Same list instance handed to the adapter, so it is cleared and appended in place and then
     * the adapter is notified, never replaced.
     */
    List<CourseItem> list = new ArrayList<>();
    EditText serach_content_tv;
    TextView back_tv;
    ImageView deleteSerach_iv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    ZalroLinUniversityListAdapter adapter;
    /**
     * Last submitted query; refresh and load-more resend it rather than reading the edit box
     * again.
     */
    private String serachContent;
    /**
     * Set in Success from the size of the most recent page; load-more checks it before asking for
     * another page.
     */
    private boolean isEnd;
    /**
     * One-based page number; 1 means a fresh search that replaces the list, any higher value
     * appends.
     */
    private int page = 1;
    private int limit = 10;
    LinearLayout hot_search_ll;
    LabelsView hot_search_labels;
    /**
     * Collects hot-search names across responses and is passed whole to the label view.
     */
    ArrayList<String> hotLabes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the back and clear buttons reach here through the view injector; any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;

            case R.id.deleteSerach_iv:
                // Clearing the text triggers afterTextChanged with length 0, which hides this
                // button and brings back the hot-search panel.
                serach_content_tv.setText("");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_search_course);
        // Must follow setContentView, since injection looks the views up in the layout just set;
        // every later use of the view fields depends on it.
        ButterKnife.inject(this);

        // The presenter is not kept here; mPresenter is assigned through setPresenter, and
        // get_hot_search below uses it.
        new ZalroLinUniversityPresenter(this);
        adapter = new ZalroLinUniversityListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(adapter);
        // Hot-search labels are requested once per screen creation; the reply arrives in Success
        // under the labels type code.
        get_hot_search();

    }

    private void get_hot_search() {
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Goods/hotSearch");
        params.addBodyParameter("hot_type", "3");
        mPresenter.get_hot_search(params);
    }

    @Override
    protected void setListener() {
        hot_search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The label's data becomes the query, and setting the edit text shows the clear
                // button through the text watcher.
                serachContent = data.toString();
                page = 1;
                hot_search_ll.setVisibility(View.GONE);
                serach_content_tv.setText(serachContent);
                showLoadding();
                get_course_list();
                // The list stays hidden until results arrive; Success shows it only when the list
                // holds items.
                smartRefreshLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        serach_content_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only shows the clear button; emptying the box also swaps the
                // results area back to the hot-search panel.
                if (s.length() > 0) {
                    deleteSerach_iv.setVisibility(View.VISIBLE);
                } else {
                    deleteSerach_iv.setVisibility(View.GONE);
                    hot_search_ll.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index the shared list directly, which matches because the adapter
                // shows that same list.
                startActivity(new Intent(SearchCourseActivity.this, CourseDetailActivity.class)
                        .putExtra("course_id", list.get(position).getCourse_id()).putExtra("name", list.get(position).getCourse_name()));
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example with limit 10: page 1 brings 10 items so isEnd is false and page becomes
                // 2; page 2 brings 4, isEnd turns true, and the next load-more only shows a toast
                // and stops the spinner without a request.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    page++;
                    get_course_list();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh repeats the current query from the first page, so Success clears
                // the list before adding.
                page = 1;
                get_course_list();
            }
        });
        serach_content_tv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only key release counts, so one Enter press starts one search and not two.
                if (keyCode == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_UP) {

                    serachContent = serach_content_tv.getText().toString();
                    // An empty box starts no request and only shows a toast; the Enter event is
                    // still consumed.
                    if (!TextUtils.isEmpty(serachContent)) {
                        page = 1;
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                        hot_search_ll.setVisibility(View.GONE);

                        showLoadding();
                        get_course_list();
                        // Hides the keyboard after the request is sent so the results area is
                        // visible.
                        closeKeyWord();
                    } else {
                        ToastUtil.TextToast(SearchCourseActivity.this, "请输入内容");
                    }
                    // True consumes Enter so the edit box does not also handle it; other keys
                    // return false and type normally.
                    return true;
                }
                return false;
            }
        });
    }

    private void get_course_list() {

        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/university_v2/get_course_list");
        // page and limit are sent as decimal strings; serachContent is whatever the last label tap
        // or Enter stored.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("search", serachContent);
        params.addBodyParameter("limit", limit + "");
        // The token saved under access_token is sent as a header; a 303 reply in Success sends the
        // user to log in again.
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every reply is parsed into ResultString first; only errcode 200 reaches the type switch,
        // and anything else shows the server message.
        ResultString string = JSON.parseObject(result, ResultString.class);
        switch (string.getErrcode()) {

            case 200:
                // 5002: course list result, 257: hot search labels result
                switch (type) {

                    case 5002:
                        // A first page replaces earlier results, while later pages are appended
                        // below them.
                        if (page == 1) {
                            list.clear();
                        }
                        Gson gson = new Gson();
                        Type type1 = new TypeToken<List<CourseItem>>() {
                        }.getType();
                        List<CourseItem> list1 = (List<CourseItem>) NBSGsonInstrumentation.fromJson(gson, string.getData(), type1);
                        list.addAll(list1);

                        adapter.notifyDataSetChanged();

                        // This checks the page just received, not the accumulated list. A page
                        // of fewer than limit items sets isEnd, while a full page keeps load-more going.
                        if (list1.size() >= limit) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        // Load-more is turned off when nothing was found, so an empty search
                        // cannot be paged.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                        break;

                    case 257:
                        try {
                            // data holds a JSON array whose elements are objects with a hot_name
                            // string; a parse error is printed and any labels added before it are
                            // kept without being shown.
                            JSONArray array = new JSONArray(string.getData());
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = new JSONObject(array.optString(i));
                                hotLabes.add(object.getString("hot_name"));
                            }
                            hot_search_labels.setLabels(hotLabes);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
                break;

            default:
                ToastUtils.showMsg(string.getMsg());
                // Besides the toast, errcode 303 opens OtherLoginActivity and closes this screen.
                if (string.getErrcode() == 303) {
                    startActivity(new Intent(SearchCourseActivity.this, OtherLoginActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        // Stops the loading dialog and both spinners together, whichever of them the request
        // started.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the NBS agent and then leaves normal key handling to the
        // superclass.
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
