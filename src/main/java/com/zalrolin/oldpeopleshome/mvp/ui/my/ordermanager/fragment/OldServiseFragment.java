/*
 * Shows the signed-in user's home-care service orders as a paged list with pull-to-refresh and
 * load-more. Every load goes through `initData`, which asks the presenter for one page of 10
 * orders using the stored access token. The reply comes back in `Success`, which replaces or
 * extends `list`, sets `isEnd` and toggles the empty view. `page`, `isEnd` and `list` are shared
 * by the refresh listener, `initData`, `Success`, `Faild` and the item click handler. A 303 reply
 * sends the user to `OtherLoginActivity` and closes the host activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.MyOrderSubscribeManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.order.MyOrderSubscribePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyOrderOldHomeServiseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.bean.OldServiseOrderItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 订购居家养老服务
 */

public class OldServiseFragment extends BaseFragment<MyOrderSubscribeManagerContract.Presenter>
        implements MyOrderSubscribeManagerContract.View {


    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;
    SmartRefreshLayout mSmartRefreshLayout;
    private View view;
    private String mParam1;
    private String mParam2;

    /**
     * This same list object is handed to the adapter and is only changed in place, followed by
     * `notifyDataSetChanged`. The click handler also reads it by adapter position.
     */
    private List<OldServiseOrderItem> list = new ArrayList<>();
    private MyOrderOldHomeServiseListAdapter adapter;
    /**
     * Holds the 1-based page index of the latest request. Load-more raises it, refresh and
     * `onResume` reset it to 1, and the offline, error and `Faild` paths step it back.
     */
    private int page = 1;
    /**
     * Set when the last handled reply held fewer than 10 items. While it is set, load-more only
     * closes its indicator and sends no request.
     */
    private boolean isEnd;

    public OldServiseFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment OldServiseFragment.
     */
    public static OldServiseFragment newInstance(String param1, String param2) {
        OldServiseFragment fragment = new OldServiseFragment();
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
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }


    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_old_servise, container, false);
        ButterKnife.inject(this, view);
        // The presenter is built with this view and its reference is not kept here. `mPresenter`
        // is assigned only in `setPresenter`, and `initData` calls through it.
        new MyOrderSubscribePresenter(this);
        initRecyclerView();
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment reloads from page 1. The old items stay on screen until the
        // page-1 reply clears them in `Success`.
        page = 1;
      initData();
    }

    private void initRecyclerView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    mSmartRefreshLayout.finishLoadmore();
                } else {
                    // The page is raised before the request goes out. If the request fails,
                    // `Faild` or the error branch of `Success` lowers it again, so the next
                    // load-more asks for the same page.
                    page++;
                   initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh only resets the page. `list` is cleared later, when the page-1 reply
                // arrives.
                page = 1;
             initData();

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyOrderOldHomeServiseListAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ServiseOrderDetailActivity.class);
                // `position` indexes `list` directly, which relies on `list` being the adapter's
                // data in the same order.
                intent.putExtra("order_sn", list.get(position).getOrder_sn());
                startActivity(intent);
            }
        });
    }
    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())){
            // Page and page size are sent as strings, with the token defaulting to "" if none is
            // stored. For example, the second load-more after a refresh sends page "3" and size
            // "10". The 10 here must match the threshold in `Success` that decides `isEnd`.
            mPresenter.severOrder(getContext(), SPUtils.get(getContext(), "access_token", "").toString(),
                    page + "", "" + 10);
        }else {
            // No request is sent while offline, so the list and isEnd keep their current values,
            // and a page raised by load-more is stepped back.
            if (page > 1) {
                page--;
            }
            ToastUtil.TextToast(getContext(),"请检查网络连接");
        }
    }





    @Override
    public void setPresenter(MyOrderSubscribeManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int requestCode) {
        // An errcode of 200 is handled as success, 303 forces a new login, and any other value
        // takes the error branch.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (requestCode) {
                // Only request code 266 is handled. Replies carrying any other code leave the
                // screen unchanged.
                case 266:

                    try {
                        JSONArray array = new JSONArray(resultString.getData());
                        // `page` is read when the reply arrives, not when the request was sent.
                        // Page 1 replaces the list, and any later page appends to it.
                        if (page == 1) {
                            list.clear();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            OldServiseOrderItem item = JSON.parseObject(array.getString(i), OldServiseOrderItem.class);
                            list.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        // A full page of 10 keeps load-more active. For example, 7 items, or 0
                        // items on page 3, set `isEnd`, and the earlier items stay in the list.
                        if (array.length() < 10) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                        // The empty view depends on the whole list, not on the last reply, so an
                        // empty later page still shows the earlier items.
                        if (list.size() < 1) {
                            no_seachData_ll.setVisibility(View.VISIBLE);
                        }else {
                            no_seachData_ll.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultString.getErrcode() == 303) {
            ToastUtils.showMsg(resultString.getMsg());
            // The reply's message is shown, the login screen is opened and the host activity is
            // closed.
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
            getActivity().finish();
        } else {
            switch (requestCode){
                case 266:
                    // On an error reply, page 1 shows an empty list. For later pages, items
                    // already loaded are kept and the page is stepped back.
                    if (page == 1) {
                        list.clear();
                    } else {
                        page--;
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    @Override
    public void Faild() {
        // Steps back only a page that load-more raised, so `page` never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both indicators are closed whichever one started the load, so one method serves refresh
        // and load-more alike.
        mSmartRefreshLayout.finishLoadmore();
        mSmartRefreshLayout.finishRefresh();
    }
}
