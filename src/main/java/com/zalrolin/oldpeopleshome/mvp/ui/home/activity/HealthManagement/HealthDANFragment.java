/*
 * Shows a paged list of gene examination records together with counts of referral records and test
 * reports, and reloads the first page each time the fragment resumes. initData asks the presenter
 * for one page of ten items using the stored access token. The presenter answers through Success,
 * Faild and finishLoad. The fields page and isEnd carry the paging state between pull-to-refresh,
 * load-more and those callbacks, and page is stepped back when a request cannot be sent or fails.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.DNACatListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//DNA私人定制管理
public class HealthDANFragment extends BaseFragment<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View, View.OnClickListener {


    TextView back_tv;
    MyListView mlistview;
    ScrollView mScrollView;
    LinearLayout DNAPhysicalRecord_ll, DNAPhysicalReport_ll;
    TextView reportCount_tv, recordCount_tv;//检测报告，转诊记录数量

    private View line_v;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list handed to the adapter; Success clears it for page 1 and appends to it for later
     * pages, then notifies the adapter.
     */
    List<DNAPhysicalExaminationItem> list = new ArrayList<>();

    DNACatListAdapter adapter;
    /**
     * 1-based page number sent to the presenter; load-more increments it before requesting, and
     * offline or failed requests step it back.
     */
    private int page = 1;
    /**
     * Set by Success when a page returns fewer than ten items, which stops load-more from
     * requesting further pages.
     */
    private boolean isEnd;
    /**
     * Totals from the last successful response, passed as extras when the record or report screen
     * is opened.
     */
    private int reportCount, recordCount;


    public static HealthDANFragment newInstance(String param1, String param2) {
        HealthDANFragment fragment = new HealthDANFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        initData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_health_dan, container, false);

        new DNAPhysicalExaminationPresenter(this);
        back_tv = (TextView) view.findViewById(R.id.back_tv);
        mScrollView = (ScrollView) view.findViewById(R.id.ScrollView);
        reportCount_tv = (TextView) view.findViewById(R.id.reportCount_tv);
        recordCount_tv = (TextView) view.findViewById(R.id.recordCount_tv);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        mlistview = view.findViewById(R.id.mMyListView);

        line_v = view.findViewById(R.id.line_v);
        // mutate() gives this view its own drawable state, so the 60/255 alpha does not change
        // other views that share the same background drawable.
        line_v.getBackground().mutate().setAlpha(60);
        DNAPhysicalRecord_ll = view.findViewById(R.id.DNAPhysicalRecord_ll);
        DNAPhysicalReport_ll = view.findViewById(R.id.DNAPhysicalReport_ll);
        back_tv.setOnClickListener(this);
        DNAPhysicalRecord_ll.setOnClickListener(this);
        DNAPhysicalReport_ll.setOnClickListener(this);

        adapter = new DNACatListAdapter(getContext(), list);
        mlistview.setAdapter(adapter);

        //数据加载
        initData();

        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the detail screen for the tapped record's exam_id with request code 506;
                // onActivityResult reloads when the result code is 506.
                startActivityForResult(new Intent(getContext(), DNAPhysicalDetailActivity.class).putExtra("exam_id", list.get(position).getExam_id()), 506);
            }
        });

        /*上拉加载下拉刷新*/
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once the last page is known, no request is sent: the load-more spinner is closed
                // at once and a 'no more data' toast is shown.
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page, so Success clears the list instead
                // of appending to it.
                page = 1;
                initData();

            }
        });
        return view;
    }


    //请求数据
    public void initData() {
        // Requests page number page with page size 10, and the response arrives in Success. When
        // offline, no request is sent and both refresh spinners are closed through finishLoad.
        if (NetworkHelper.isNetworkConnected(getContext())) {

            mPresenter.geneExamination(SPUtils.get(getContext(), "access_token", "").toString(), page + "", "10");

        } else {
            //网络未连接
            if (page > 1) {
                // Undoes the load-more increment so the same page is asked for again next time.
                // For example, page 3 offline goes back to 2, and the next load-more retries 3;
                // page 1 is never lowered.
                page--;
            }
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            finishLoad();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                getActivity().finish();
                break;
            case R.id.DNAPhysicalRecord_ll:
                //转诊记录
                startActivity(new Intent(getContext(), DNAPhysicalRecordActivity.class).putExtra("recordCount", recordCount));
                break;
            case R.id.DNAPhysicalReport_ll:
                //检测报告
                startActivity(new Intent(getContext(), DNAPhysicalReportActivity.class).putExtra("reportCount", reportCount));
                break;
        }
    }


    @Override
    public void Faild() {
        // Rolls back a load-more increment after a failed request, as initData does, so the failed
        // page is retried; page 1 stays 1.
        if (page > 1) {
            page--;
        }
    }

    //获取基因检测列表数据
    @Override
    public void Success(String result, int type) {

        // The response is parsed with fastjson into ResultString. Errcode 200 carries data, 303
        // sends the user to the login screen, and any other code only shows the server message.
        ResultString user = JSON.parseObject(result, ResultString.class);
        if (user.getErrcode() == 200) {

            if (type == 300) {
                try {
                    JSONObject object = new JSONObject(user.getData());
                    // The first page replaces the list and scrolls back to the top; later pages
                    // are appended below the existing items.
                    if (page == 1) {
                        list.clear();
                        mScrollView.scrollTo(0, 0);
                    }

                    JSONArray jsonArray = object.getJSONArray("gene");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        DNAPhysicalExaminationItem item = JSON.parseObject(jsonArray.getString(i), DNAPhysicalExaminationItem.class);
                        list.add(item);
                    }

                    // Page size is 10, so a full page means more may follow. A page of 10 items
                    // keeps isEnd false; a page of 7 items sets it true, and the next load-more
                    // stops without a request.
                    if (jsonArray.length() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();

                    // If any expected key is missing, JSONException skips the remaining steps, so
                    // the counts keep their previous values.
                    recordCount = object.getInt("recordCount");
                    reportCount = object.getInt("reportCount");
                    recordCount_tv.setText(recordCount + "");
                    reportCount_tv.setText(reportCount + "");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else if (user.getErrcode() == 303) {
            // Code 303 shows the message, opens the login screen and closes the hosting activity.
            ToastUtils.showMsg(user.getMsg());
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
            getActivity().finish();
        } else {
            ToastUtils.showMsg(user.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks the result code, not the request code, so any started activity that returns 506
        // triggers a reload from page 1.
        if (resultCode == 506) {
            page = 1;
            initData();


        }
    }
}
