/*
 * Runs a search screen with saved history labels and a server-fed hot-search list, and opens
 * HomeSearchResultActivity with the chosen term under the "searchContent" extra. initViews
 * inflates the layout, injects views, loads history through SPUtils and asks the presenter for the
 * hot list. setListener wires label taps, the Enter key and list taps. The hot list arrives later
 * in Success, which appends to hotLabes, the same list object the adapter was built on. History
 * lives in HistoryList, in SPUtils storage and in the label view, and each change is saved before
 * the labels are redrawn.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.HotSearchAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.HotSearchBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;

    EditText serach_content_edt;
    ImageView deleteSerach_iv;
    LinearLayout serach_history_ll;
    LabelsView search_labels;
    ImageView clean_history_iv;
    private String searchContent;
    /**
     * Replaced by the list read from SPUtils in initViews and after clearing, so the empty list
     * created here is only an initial value.
     */
    ArrayList<String> HistoryList = new ArrayList<>();
    /**
     * Shared by reference with the adapter, so a row position in the RecyclerView indexes straight
     * into this list.
     */
    ArrayList<HotSearchBean> hotLabes = new ArrayList<>();

    RecyclerView hot_search_labels;
    private HotSearchAdapter adapter;
    private Dialog dialog_delete_history;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_home_search);
        // Must follow setContentView, because the injector finds views in the inflated layout. The
        // view fields are null before this call.
        ButterKnife.inject(this);
        new ZalroLinUniversityPresenter(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

        // The cast expects SPUtils to return an ArrayList. A null result leaves the label view
        // unset.
        HistoryList= (ArrayList<String>) SPUtils.getHomeHistoryList(this);
        if (HistoryList!=null){
            search_labels.setLabels(HistoryList);
        }
        // Only sends the request. The list itself is filled in Success, using the adapter created
        // in setListener.
        get_hot_search();
    }

    private void get_hot_search() {
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/Goods/hotSearch");
        params.addBodyParameter("hot_type","4");
        // mPresenter is assigned in this class only by setPresenter.
        mPresenter.get_hot_search(params);
    }

    /**
     * Left empty; clicks on this screen go through onClick(View).
     */
    @Override
    protected void onClick(int type) {

    }

    @Override
    protected void setListener() {
        search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Searching from a history label does not add to or reorder the history.
                searchContent = data.toString();
                startActivity(new Intent(HomeSearchActivity.this,HomeSearchResultActivity.class).putExtra("searchContent", searchContent));
            }
        });

        serach_content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only Enter on key-up is handled. Enter key-down and all other keys return false,
                // so the edit text still processes them, while Enter key-up is consumed even when
                // the text is empty.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String newSearch = serach_content_edt.getText().toString();
                    if(!TextUtils.isEmpty(newSearch)){
                        searchContent=newSearch;
                        HistoryList.add(newSearch);
                        // LinkedHashSet drops repeats but keeps first-seen order. For example,
                        // history [tea, walk] plus a new "tea" gives [tea, walk, tea], which
                        // becomes [tea, walk]. That deduplicated copy is what gets saved and
                        // shown.
                        LinkedHashSet set = new LinkedHashSet(HistoryList);
                        ArrayList list = new ArrayList(set);
                        SPUtils.setHomeHistoryList(HomeSearchActivity.this,list);
                        search_labels.setLabels(list);

                        startActivity(new Intent(HomeSearchActivity.this,HomeSearchResultActivity.class).putExtra("searchContent", searchContent));
                    }
                    return true;
                }
                return false;
            }
            });

        // The adapter wraps hotLabes itself, so items later appended in Success reach it.
        adapter=new HotSearchAdapter(hotLabes);
        hot_search_labels.setLayoutManager(new LinearLayoutManager(this));
        hot_search_labels.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps directly to hotLabes because the adapter and this listener
                // share one list.
                searchContent =hotLabes.get(position).getHot_name();
                startActivity(new Intent(HomeSearchActivity.this,HomeSearchResultActivity.class).putExtra("searchContent", searchContent));
            }
        });

    }

    @Override
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Handles the three views the injector binds, chosen by view id.
        switch (v.getId()){
            case R.id.back_tv:
                finish();
                closeKeyWord();
                break;
            case R.id.deleteSerach_iv:
                // Clears only the typed text; saved history is unchanged.
                serach_content_edt.setText("");
                break;
            case R.id.clean_history_iv:
                openDeleteDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void openDeleteDialog() {
        // Builds the confirm dialog on first use and keeps it. A later call reuses it when it
        // exists and is not showing.
        if (dialog_delete_history!=null&&!dialog_delete_history.isShowing()){
            dialog_delete_history.show();
            return;
        }
        dialog_delete_history = new Dialog(this,R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView tips_tv = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView cancle_tv = (TextView) inflate.findViewById(R.id.dialog_cancle_tv);
        TextView commit_tv = (TextView) inflate.findViewById(R.id.dialog_commit_tv);
        tips_tv.setText("是否要清空历史搜索记录?");
        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_history.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Saves an empty list and then reads it back, so HistoryList and the labels match
                // what storage now holds.
                ArrayList<String> list_null=new ArrayList<>();
                SPUtils.setHomeHistoryList(HomeSearchActivity.this,list_null);
                HistoryList= (ArrayList<String>) SPUtils.getHomeHistoryList(HomeSearchActivity.this);
                if (HistoryList!=null){
                    search_labels.setLabels(HistoryList);
                }
                dialog_delete_history.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog_delete_history.setContentView(inflate);
        dialog_delete_history.show();
    }

    @Override
    public void onResume() {
        // The instrumentation begin and end calls bracket the whole resume. onPageStart pairs with
        // onPageEnd in onPause, so both must use the same name string.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("HomeSearchActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeSearchActivity");
        MobclickAgent.onPause(this);
    }
    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String json, int mId) {
        // Only errcode 200 counts as success. In that case the data string is parsed as a JSON
        // array.
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // 257: hot search request
            if (mId==257){
                try {
                    JSONArray jsonArray=new JSONArray(resultString.getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gson gson=new Gson();
                        String bean_Json = jsonArray.optString(i);
                        HotSearchBean bean = (HotSearchBean) NBSGsonInstrumentation.fromJson(gson, bean_Json, HotSearchBean.class);
                        hotLabes.add(bean);
                    }
                    // Passes the same list object the adapter already holds, so the call mainly
                    // triggers a refresh.
                    adapter.setNewData(hotLabes);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        } else {
            //错误提示
            ToastUtils.showMsg(resultString.getMsg());
            // Any non-200 code shows the server message. Code 303 also opens OtherLoginActivity
            // and closes this screen.
            if (resultString.getErrcode()==303){
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end call follows it, bracketing the base
        // class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and then defers fully to the base class, so its return value is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Same bracketing pattern as onResume, with the begin call before super and the end call
        // after it.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of the start before super runs, and the end call comes after.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told of the stop before super.onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
