/*
 * Search screen that switches between a panel of search history and hot-search labels and a tabbed
 * pager of five result fragments. initViews builds the fragments and tabs, loads the saved
 * history, requests hot-search terms through the presenter, and hides the pager shortly after
 * start. A query can come from the Enter key, a history label or a hot-search row. Each one goes
 * through search(), which shows the results, asks the current page's fragment to search, and saves
 * the deduplicated history. The network reply comes back through Success, which fills the
 * hot-search list; the back button either returns to the history panel or closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import butterknife.InjectView;
import butterknife.OnClick;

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
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchResultActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.serach_content_tv)
    EditText serach_content_edt;
    @InjectView(R.id.deleteSerach_iv)
    ImageView deleteSerach_iv;
    @InjectView(R.id.tab_layout)
    EnhanceTabLayout mTabLayout;
    @InjectView(R.id.mViewPager)
    ViewPager mViewPager;
    @InjectView(R.id.serach_history_ll)
    LinearLayout serach_history_ll;
    @InjectView(R.id.search_labels)
    LabelsView search_labels;
    @InjectView(R.id.clean_history_iv)
    ImageView clean_history_iv;
    @InjectView(R.id.hot_search_labels)
    RecyclerView hot_search_labels;
    @InjectView(R.id.ll_search_history)
    LinearLayout searchHistoryLL;

    private List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private String searchContent;
    private MyAdapter adapter;
    /**
     * Replaced wholesale from SPUtils in initViews and after clearing, and appended to by
     * search(). Because it is not deduplicated itself, it can hold repeats that are stripped only
     * from the saved copy.
     */
    ArrayList<String> HistoryList = new ArrayList<>();
    /**
     * The same list instance is handed to hotAdapter in setListener. Success appends to it, and
     * hot-item clicks index into it by adapter position.
     */
    ArrayList<HotSearchBean> hotLabes = new ArrayList<>();
    HomeSearchServiseFragment serviseFragment;
    HomeSearchShoppingFragment shoppingFragment;
    HomeSearchHosFragment homeSearchHosFragment;
    HomeSearchAllFragment homeSearchAllFragment;
    HomeSearchArticleFragment articleFragment;
    private HotSearchAdapter hotAdapter;
    /**
     * Created lazily on the first request to clear history and kept for reuse by openDeleteDialog.
     */
    private Dialog dialog_delete_history;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because injection looks up the
        // annotated views in the current content view.
        setContentView(R.layout.activity_home_search_result);
        ButterKnife.inject(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // The new presenter is not kept here. get_hot_search reads mPresenter, which in this class
        // is assigned only by setPresenter.
        new ZalroLinUniversityPresenter(this);
        searchContent = getIntent().getStringExtra("searchContent");
        // The string passed to newInstance is not the pager position. For example, the all-results
        // fragment gets "5" but sits at page 0.
        homeSearchHosFragment = HomeSearchHosFragment.newInstance("1", searchContent);
        shoppingFragment = HomeSearchShoppingFragment.newInstance("2", searchContent);
        serviseFragment = HomeSearchServiseFragment.newInstance("3", searchContent);
        articleFragment = HomeSearchArticleFragment.newInstance("4", searchContent);
        homeSearchAllFragment = HomeSearchAllFragment.newInstance("5", searchContent);
        // This insertion order fixes page indices 0 to 4 (all, institutions, services, goods,
        // articles). It must match both the addTab order below and the cases in refreshData.
        mFragment.add(homeSearchAllFragment);
        mFragment.add(homeSearchHosFragment);
        mFragment.add(serviseFragment);
        mFragment.add(shoppingFragment);
        mFragment.add(articleFragment);
        mTabLayout.addTab("综合");
        mTabLayout.addTab("养老机构");
        mTabLayout.addTab("养老服务");
        mTabLayout.addTab("商品");
        mTabLayout.addTab("文章");
        // Visibility of the history row follows the loaded list: it is shown only when the list is
        // non-null and non-empty, and hidden for null or empty.
        HistoryList = (ArrayList<String>) SPUtils.getHomeHistoryList(this);
        if (HistoryList != null) {
            search_labels.setLabels(HistoryList);
            if (HistoryList.size() > 0) {
                serach_history_ll.setVisibility(View.VISIBLE);
            } else {
                serach_history_ll.setVisibility(View.GONE);
            }
        } else {
            serach_history_ll.setVisibility(View.GONE);
        }
        adapter = new MyAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(mTitle.size());//要缓存的界面
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps the pager in step with taps on the tabs. Unselect and reselect events are ignored.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Every page change, whether from a swipe or from a tab tap via setCurrentItem, reruns
            // the current query on the newly shown fragment.
            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                refreshData(position);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager is hidden 100 ms after setup, leaving the history panel as the first view
        // until search() makes the pager visible again.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setVisibility(View.GONE);
            }
        }, 100);
        get_hot_search();
    }

    /**
     * Maps a pager index to its fragment and runs the current searchContent there. Indices outside
     * 0 to 4 do nothing.
     */
    private void refreshData(int position) {
        switch (position) {
            case 0:
                homeSearchAllFragment.search(searchContent);
                break;
            case 1:
                homeSearchHosFragment.search(searchContent);
                break;
            case 2:
                serviseFragment.search(searchContent);
                break;
            case 3:
                shoppingFragment.search(searchContent);
                break;
            case 4:
                articleFragment.search(searchContent);
                break;
        }
    }

    /**
     * The int-id click hook from BaseActivity is left empty; clicks are handled by onClick(View)
     * below.
     */
    @Override
    protected void onClick(int id) {

    }

    /**
     * Ids other than back_tv and clean_history_iv fall through with no action. That includes
     * serach_content_tv, whose click the injector also routes here.
     */
    @OnClick({R.id.back_tv, R.id.clean_history_iv})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                // Back works in two steps. While results are showing, it restores the history
                // panel, hides the pager and tabs, and clears the query text. Only from the
                // history panel does it close the screen.
                if(searchHistoryLL.getVisibility()==View.VISIBLE){
                    finish();
                    closeKeyWord();
                }else{
                    searchHistoryLL.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.GONE);
                    serach_content_edt.setText("");
                }
                break;
            case R.id.clean_history_iv:
                openDeleteDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        // Tapping a history label reruns that exact text as the query.
        search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                searchContent = data.toString();
                search();
            }
        });
        serach_content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up of Enter, so one press triggers one search. Empty text
                // is ignored, but the event is still consumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String content = serach_content_edt.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        searchContent = content;
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
        hotAdapter = new HotSearchAdapter(hotLabes);
        hot_search_labels.setLayoutManager(new LinearLayoutManager(this));
        hot_search_labels.setAdapter(hotAdapter);
        // The clicked position indexes straight into hotLabes, the adapter's backing list.
        hotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searchContent = hotLabes.get(position).getHot_name();
                search();
            }
        });
    }

    /**
     * Mirrors the query into the edit text, switches from the history panel to the results, and
     * runs the search on whichever page is current. The history is then saved and redrawn.
     */
    private void search() {
        serach_content_edt.setText(searchContent);
        closeKeyWord();
        searchHistoryLL.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        refreshData(mViewPager.getCurrentItem());
        // Appending first and then copying into a LinkedHashSet keeps the first occurrence of each
        // term. For example, a history of [a, b] with a search for a becomes [a, b, a] in memory,
        // but [a, b] is what gets saved and shown.
        HistoryList.add(searchContent);
        LinkedHashSet hashSets = new LinkedHashSet<String>(HistoryList);
        ArrayList<String> userList = new ArrayList(hashSets);
        SPUtils.setHomeHistoryList(this, userList);
        search_labels.setLabels(userList);
        // The history row is forced visible here, since the list now has at least the new term.
        serach_history_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The page name string must match the one passed to onPageEnd in onPause so the analytics
        // start and end pair up.
        MobclickAgent.onPageStart("HomeSearchResultActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeSearchResultActivity");
        MobclickAgent.onPause(this);
    }

    /**
     * Posts a hot_type of 4 to the hot-search endpoint through the presenter. The reply arrives in
     * Success under its network type.
     */
    private void get_hot_search() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Goods/hotSearch");
        params.addBodyParameter("hot_type", "4");
        mPresenter.get_hot_search(params);
    }

    @Override
    public void Success(String result, int nety_type) {
        // The body is parsed with fastjson into an envelope whose errcode decides the path. Only
        // 200 reaches the per-request handling.
        ResultString resultS = JSON.parseObject(result, ResultString.class);
        int code = resultS.getErrcode();
        if (code == 200) {
            switch (nety_type) {
                // Type 257 is the only case handled; replies of any other type with code 200 are
                // dropped.
                case 257:
                    try {
                        // The envelope's data string is parsed as a JSON array, and each element
                        // is decoded on its own with Gson through the instrumentation wrapper. A
                        // malformed array is caught below and only logged.
                        JSONArray jsonArray = new JSONArray(resultS.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HotSearchBean hot;
                            Gson gson = new Gson();
                            hot = (HotSearchBean) NBSGsonInstrumentation.fromJson(gson, jsonArray.optString(i), HotSearchBean.class);
                            // Results are appended without clearing, so a second reply of this
                            // type adds its entries after the existing ones.
                            hotLabes.add(hot);
                        }
                        hotAdapter.setNewData(hotLabes);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            // For any non-200 code the server message is toasted. A code of 303 additionally opens
            // OtherLoginActivity and closes this screen.
            ToastUtils.showMsg(resultS.getMsg());
            if (code == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Shows the confirm dialog for clearing history. A dialog that exists and is hidden is simply
     * shown again; otherwise a new one is inflated, wired and shown.
     */
    private void openDeleteDialog() {
        if (dialog_delete_history != null && !dialog_delete_history.isShowing()) {
            dialog_delete_history.show();
        } else {
            dialog_delete_history = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View payView = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView dialog_content_tv = payView.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = payView.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = payView.findViewById(R.id.dialog_commit_tv);
            dialog_content_tv.setText("是否要清空历史搜索记录?");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog_delete_history.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Stores an empty list and reads it back, then applies the same null, empty
                    // and non-empty visibility rules used in initViews. With the list just
                    // cleared, that hides the history row.
                    ArrayList<String> list = new ArrayList<>();
                    SPUtils.setHomeHistoryList(HomeSearchResultActivity.this, list);
                    HistoryList = (ArrayList<String>) SPUtils.getHomeHistoryList(HomeSearchResultActivity.this);
                    if (HistoryList != null) {
                        search_labels.setLabels(HistoryList);
                        if (HistoryList.size() > 0) {
                            serach_history_ll.setVisibility(View.VISIBLE);
                        } else {
                            serach_history_ll.setVisibility(View.GONE);
                        }
                    } else {
                        serach_history_ll.setVisibility(View.GONE);
                    }
                    dialog_delete_history.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_delete_history.setContentView(payView);
            dialog_delete_history.show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the create-end mark follows it, so the
        // instrumentation span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
