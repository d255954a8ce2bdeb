/*
 * Shows a paged list of care organisations matching a search keyword, with pull-to-refresh and
 * load-more. Refresh and search reset pageIndex to 1, and load-more increments it. Both then call
 * getData, which posts the keyword, page, location and a type code through the presenter. The
 * presenter answers through Success, Faild and finishLoad. These callbacks update the shared
 * oldHospiceItems list, which the adapter displays, and the isEnd flag, which decides whether
 * load-more sends another request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomeSearchPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewOldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchHosFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    TextView tvTotalCount;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    String hos_name;
    NewOldPepolesVerticalListAdapter verticalListAdapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and then followed
     * by notifyDataSetChanged.
     */
    ArrayList<OldHospiceItem> oldHospiceItems = new ArrayList<>();

    /**
     * Set from the size of the last successful page. A page with fewer than 10 items means there
     * is nothing more to load.
     */
    private boolean isEnd;
    private int pageIndex = 1;

    public HomeSearchHosFragment() {
        // Required empty public constructor
    }

    public static HomeSearchHosFragment newInstance(String param1, String param2) {
        HomeSearchHosFragment fragment = new HomeSearchHosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            // The second argument of newInstance becomes the search keyword. mParam2 is not
            // filled.
            hos_name = getArguments().getString(ARG_PARAM2);
        }
        // In this class mPresenter is assigned in setPresenter. getData skips the request while it
        // is still null.
        new HomeSearchPresenter(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_hos, container, false);
        ButterKnife.inject(this, view);
        RefreshUtils.initList(getContext(),mRecyclerView,LinearLayoutManager.VERTICAL,10, R.color.white);
        verticalListAdapter = new NewOldPepolesVerticalListAdapter(getContext(),oldHospiceItems,false,true);
        verticalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes oldHospiceItems directly, which works because the adapter
                // shows that same list. The item goes out as an extra with request code 4.
                startActivityForResult(new Intent(getContext(), OrgDetailActivity.class).putExtra("OldHospiceItem", oldHospiceItems.get(position)),4);
            }
        });
        mRecyclerView.setAdapter(verticalListAdapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 3 returns 7 rows, so isEnd becomes true. The next pull shows a
                // toast and stops the spinner without a request.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // The page is advanced before the request. Failure paths step it back so that
                    // a retry asks for the same page again.
                    pageIndex++;
                    getData(4);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        return view;
    }

    public void refreshData() {
        // The list is not cleared here. It is cleared only when the page-1 response arrives, so
        // old rows stay visible until then.
        pageIndex = 1;
        getData(4);
    }

    @Override
    protected void lzyLoadData() {

    }



    /**
     * 请求搜索数据
     */
    private void getData(int type) {
        RequestParams requestParams = new RequestParams("https://admin.example/public/index.php/api/Goods/indexSearch");
        // With an empty or null keyword no request is built or sent.
        if (!TextUtils.isEmpty(hos_name)) {
            requestParams.addBodyParameter("key_word", hos_name);
            // The page and the type code are sent as strings. The page size of 10 matches the >=
            // 10 test in Success.
            requestParams.addBodyParameter("page", pageIndex + "");
            requestParams.addBodyParameter("type", type + "");
            requestParams.addBodyParameter("limit", "10");
            requestParams.addBodyParameter("longitude", SaveLocationSingleton.Companion.getInstance().getLongitude());
            requestParams.addBodyParameter("latitude", SaveLocationSingleton.Companion.getInstance().getLatitude());

            if (mPresenter != null)
                mPresenter.getSearchData(requestParams, type);
        }

    }
    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Only errcode 200 counts as success. Any other code goes to the same rollback as Faild.
        if (resultString.getErrcode() == 200) {
            if (type == 5024) {
                // Page 1 replaces the list, and later pages append to it.
                if (pageIndex == 1) {
                    oldHospiceItems.clear();
                }
                try {
                    // The data field is a JSON string holding an array. Each element is parsed
                    // separately into an OldHospiceItem. A malformed array is only logged, and the
                    // list and views keep their previous state.
                    JSONArray array = new JSONArray(resultString.getData());
                    for (int i = 0; i < array.length(); i++) {
                        OldHospiceItem hospiceItem = JSON.parseObject(array.getString(i), OldHospiceItem.class);
                        oldHospiceItems.add(hospiceItem);
                    }
                    if (array.length() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    verticalListAdapter.notifyDataSetChanged();
                    // The count shown is the running total of loaded rows, not a total reported by
                    // the server.
                    tvTotalCount.setText("为您找到" + oldHospiceItems.size() + "个机构");
                    // With no rows, load-more is disabled, so only pull-to-refresh can start a new
                    // query.
                    if (oldHospiceItems.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tvTotalCount.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        tvTotalCount.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (type == 5024) {
                // A failed first page empties the list. A failed later page keeps the rows and
                // undoes the increment from onLoadmore, so pageIndex 3 goes back to 2.
                if (pageIndex == 1) {
                    oldHospiceItems.clear();
                } else {
                    pageIndex--;
                }
                verticalListAdapter.notifyDataSetChanged();

                if (oldHospiceItems.size() > 0) {
                    tvTotalCount.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    tvTotalCount.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        }

    }

    @Override
    public void Faild(int type) {
        // Same rollback as an unsuccessful errcode: the page counter and the visibility rules
        // match the branch in Success.
        if (type == 5024) {
            if (pageIndex == 1) {
                oldHospiceItems.clear();
            } else {
                pageIndex--;
            }
            verticalListAdapter.notifyDataSetChanged();
            if (oldHospiceItems.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                tvTotalCount.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                tvTotalCount.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }

        }
    }

    @Override
    public void finishLoad() {
        // Both refresh and load-more are finished because either one may have started the request.
        hiddenLoadding();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    public void search(String keyword) {
        // A new keyword restarts at page 1. The old results are replaced once the first page
        // answers.
        hos_name = keyword;
        refreshData();
    }
}
