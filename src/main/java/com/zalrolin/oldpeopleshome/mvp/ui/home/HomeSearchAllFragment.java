/*
 * Runs one keyword search across four categories and shows the short results as sections of a
 * single list. refreshData sends four requests through the presenter, each asking for five items,
 * and the replies come back through Success or Faild under one code per category. Each reply, good
 * or bad, stores a data object for its section and advances dataFlag. displayData rebuilds the
 * list only once all four have answered in the current round. pendingCount counts replies still
 * outstanding from earlier rounds, so they cannot complete a newer round early. Tapping a goods
 * item's child view adds it to the cart through the same presenter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.OperatorArticleData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.OperatorGoodsData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.OperatorOrgData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.OperatorServiceData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.SearchArticleOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.SearchGoodsOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.SearchOrgOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.home.operator.SearchServiceOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.FlexibleRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class HomeSearchAllFragment extends BaseFragment<HomeSearchContract.Presenter> implements HomeSearchContract.View {
    
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set by ButterKnife.inject in initView, so they are null until the view is built.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Created in initView; refreshData touches it only once isViewInitiated is true.
     */
    private FlexibleRecyclerAdapter adapter;
    private String mParam1;
    /**
     * The current search keyword; while it is empty, getData sends nothing.
     */
    private String hos_name;
    /**
     * One data object per section, replaced by each reply for its category. A failed reply stores
     * an object with an empty list rather than leaving the field null.
     */
    private OperatorGoodsData goodsData;
    private OperatorServiceData serviceData;
    private OperatorOrgData orgData;
    private OperatorArticleData articleData;
    /**
     * The sections handed to the adapter, in the fixed order org, service, goods, article.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * Counts how many of the four searches have answered, whether they succeeded or failed.
     * refreshData() sets it to minus the replies still pending from earlier rounds, so those replies
     * bring it back to 0, and the list is rebuilt only when it reaches 4.
     */
    private int dataFlag = 0;
    /**
     * Number of search requests sent whose reply has not arrived yet, across all rounds.
     */
    private int pendingCount = 0;

    public HomeSearchAllFragment() {
        // Required empty public constructor
    }

    /**
     * The second argument becomes the search keyword read in onCreate; the first is kept in
     * mParam1.
     */
    public static HomeSearchAllFragment newInstance(String param1, String param2) {
        HomeSearchAllFragment fragment = new HomeSearchAllFragment();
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
            hos_name = getArguments().getString(ARG_PARAM2);
        }
        // The result of this call is not stored; mPresenter is assigned only in setPresenter, and
        // getData sends nothing while it is null.
        new HomeSearchPresenter(this);
    }
    
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_search_all, container, false);
        ButterKnife.inject(this, view);
        // Only the goods operator gets a click listener; its position is used as an index into
        // goodsData's item list.
        adapter = new FlexibleRecyclerAdapter(new SearchOrgOperator(), new SearchServiceOperator(), new SearchGoodsOperator(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsItem item = goodsData.getGoodsItems().get(position);
                // Adds one unit of the clicked goods item for the saved user_id, falling back to
                // an empty id when none is saved.
                mPresenter.addGoodsCar(getContext(), item.getMerchant_id(), item.getGoods_id() + "", item.getChild_id() + "", "1", SPUtils.get(getContext(), "user_id", "").toString());
            }
        }), new SearchArticleOperator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is used, since each category shows a fixed first page; onLoadmore
        // is left empty.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        return view;
    }

    public void refreshData() {
        // This must run before the four getData calls, which raise pendingCount. For example, with
        // 2 replies still outstanding, dataFlag starts at -2; those 2 replies bring it to 0 and
        // the 4 new ones bring it to 4. Set after the calls, it would also subtract the new
        // requests and stop at 0.
        dataFlag = -pendingCount;
        // adapter exists only after initView, so a search before the view is built just sends the
        // requests. Clearing first hides the previous keyword's sections while the new ones load.
        if (isViewInitiated) {
            objects.clear();
            adapter.display(objects);
        }
        // Each of the four codes is sent as the type parameter; Success and Faild treat the
        // replies 5024, 5021, 5027 and 5026 as the search results.
        getData(4);
        getData(1);
        getData(6);
        getData(7);
        
    }
    
    /**
     * Asks for page 1 with 5 items, a short preview for each category. With an empty keyword no
     * request is sent, so dataFlag never reaches 4 and the list stays empty.
     */
    private void getData(int type) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Goods/indexSearch");
        if (!TextUtils.isEmpty(hos_name)) {
            params.addBodyParameter("key_word", hos_name);
            params.addBodyParameter("page", "1");
            params.addBodyParameter("type", type+"");
            params.addBodyParameter("limit", "5");
            if (mPresenter != null) {
                mPresenter.getSearchData(params, type);
                // A request is counted only when it is actually handed to the presenter, so
                // pendingCount matches the replies that Success or Faild will decrement.
                pendingCount++;
            }
        } 
    }
    
    @Override
    protected void lzyLoadData() {
        
    }
    
    @Override
    public void setPresenter(HomeSearchContract.Presenter presenter) {
        mPresenter = presenter;
    }
    
    @Override
    public void Success(String info, int type) {
        // Only the four search codes count toward pendingCount; the cart reply 237 was never
        // counted, so it is left out.
        if (type == 5024 || type == 5021 || type == 5027 || type == 5026) {
            pendingCount--;
        }
        // errcode 200 marks success; any other code goes to onDataError and is treated like a
        // failed request.
        ResultString resultString = JSON.parseObject(info, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 237:
                    ToastUtils.showMsg("添加购物车成功");
                    // Only the mall home has a cart count to refresh; the search screen that hosts this
                    // fragment is not one, and the cast would throw.
                    if (getActivity() instanceof ShoppingHomeNewActivity) {
                        ((ShoppingHomeNewActivity) getActivity()).getCarNum();
                    }
                    break;
                case 5024:
                    try {
                        List<OldHospiceItem> oldHospiceItems = new ArrayList<>();
                        // data holds JSON array text, and each element is parsed on its own into a
                        // bean.
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i = 0; i < array.length(); i++) {
                            OldHospiceItem oldHospiceItem = JSON.parseObject(array.getString(i), OldHospiceItem.class);
                            oldHospiceItems.add(oldHospiceItem);
                        }
                        // Replaces whatever an earlier reply stored for this section, then
                        // advances the round count and tries to show the list.
                        orgData = new OperatorOrgData(oldHospiceItems);
                        dataFlag++;
                        displayData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5021:
                    try {
                        List<GoodsItem> goodsItems = new ArrayList<>();
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i = 0; i < array.length(); i++) {
                            GoodsItem goodsItem = JSON.parseObject(array.getString(i), GoodsItem.class);
                            goodsItems.add(goodsItem);
                        }
                        goodsData = new OperatorGoodsData(goodsItems);
                        dataFlag++;
                        displayData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5027:
                    try {
                        List<ActivityDetailsBean> articleItems = new ArrayList<>();
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i = 0; i < array.length(); i++) {
                            ActivityDetailsBean activityDetailsBean = JSON.parseObject(array.getString(i), ActivityDetailsBean.class);
                            articleItems.add(activityDetailsBean);
                        }
                        articleData = new OperatorArticleData(articleItems);
                        dataFlag++;
                        displayData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 5026:
                    try {
                        List<ServiseItem> serviseItems = new ArrayList<>();
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i = 0; i < array.length(); i++) {
                            ServiseItem serviseItem = JSON.parseObject(array.getString(i), ServiseItem.class);
                            serviseItems.add(serviseItem);
                        }
                        serviceData = new OperatorServiceData(serviseItems);
                        dataFlag++;
                        displayData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                
            }
        } else {
            onDataError(type);
        }
    }
    
    @Override
    public void Faild(int type) {
        // Same rule as in Success: decrement only for search codes, so pendingCount stays the
        // number of search requests outstanding.
        if (type == 5024 || type == 5021 || type == 5027 || type == 5026) {
            pendingCount--;
        }
        onDataError(type);
    }
    
    /**
     * Gives the failed category an empty section so it still counts as answered. Without this, a
     * single failure would hold dataFlag below 4 and the list would never appear. Codes other than
     * the four search codes, such as 237, change nothing here.
     */
    private void onDataError(int type) {
        switch (type) {
            case 5024:
                List<OldHospiceItem> oldHospiceItems = new ArrayList<>();
                orgData = new OperatorOrgData(oldHospiceItems);
                dataFlag++;
                displayData();
                break;
            case 5021:
                List<GoodsItem> goodsItems = new ArrayList<>();
                goodsData = new OperatorGoodsData(goodsItems);
                dataFlag++;
                displayData();
                break;
            case 5027:
                List<ActivityDetailsBean> articleItems = new ArrayList<>();
                articleData = new OperatorArticleData(articleItems);
                dataFlag++;
                displayData();
                break;
            case 5026:
                List<ServiseItem> serviseItems = new ArrayList<>();
                serviceData = new OperatorServiceData(serviseItems);
                dataFlag++;
                displayData();
                break;

        }
    }
    
    @Override
    public void finishLoad() {
        // Hides the loading view and stops both the refresh and load-more indicators, whichever
        // one was started.
        hiddenLoadding();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    private void displayData() {
        // Shows the results only once all four searches have answered
        if (dataFlag == 4) {
            // The list is rebuilt from the four stored sections, so they appear in the order org,
            // service, goods, article whichever reply came last. A section answered with no items
            // is still added as an empty data object.
            objects.clear();
            if(orgData!=null){
                objects.add(orgData);
            }
            if(serviceData!=null){
                objects.add(serviceData);
            }
            if(goodsData!=null){
                objects.add(goodsData);
            }
            if(articleData!=null) {
                objects.add(articleData);
            }
            adapter.display(objects);
        }
        
    }
    
    /**
     * Replaces the keyword and starts a new round. With an empty keyword nothing is sent and the
     * cleared list stays empty.
     */
    public void search(String key_world){
        hos_name = key_world;
        refreshData();
    }
}
