/*
 * Shows one goods category as a two-column grid that loads page by page through the presenter and
 * rebuilds itself from the presenter's Success callback. The fields page, isEnd and goodsItems are
 * shared state. refreshData and refresh start again from the first page, while initData and
 * loadMore ask for the next one. The tag 227 branch of Success clears the list on page 1, appends
 * each parsed item, and sets isEnd when a page holds fewer than 10 entries. Event bus messages and
 * the host activity's load-more calls drive these same methods, and tapping a cell or its add
 * button opens the detail screen or sends a cart request.
 */
package com.zalrolin.oldpeopleshome.ui.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.shopping.adapter.ShoppingGoodsListNewAdapter;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public class ShoppingTabFragment extends BaseFragment<ShoppingContract.Presenter> implements ShoppingContract.View {

    /**
     * Argument key for the tab position; onCreate copies its value into type, which the event
     * handler compares with a message's position.
     */
    public static final String TITLE = "title";

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private ShoppingGoodsListNewAdapter adapter;

    private int type;
    /**
     * Category id sent with every goods request; refreshData(int) replaces it.
     */
    private int goodTypeId;

    private List<GoodsItem> goodsItems = new ArrayList<>();
    /**
     * 是否是最后一页
     */
    private boolean isEnd;

    /**
     * Page number of the latest request, starting at 1; refreshing resets it and initData raises
     * it.
     */
    private int page = 1;


    private GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so StateType events reach the fragment from
        // creation until destruction.
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            goodTypeId = getArguments().getInt("goodTypeId");
            type = getArguments().getInt(TITLE);
            KLog.e("goodTypeId " + goodTypeId + " type " + type);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_shopping_new, container, false);

        ButterKnife.inject(this, view);

        // refreshData below calls mPresenter, so the presenter has to be created first.
        new ShoppingPresenter(this);

        refreshData(); //刷新

        mRecyclerView.setNestedScrollingEnabled(false);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new ShoppingGoodsListNewAdapter(getContext(), goodsItems);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is passed to the detail screen as a string extra, with request code
                // 1.
                startActivityForResult(new Intent(getContext(), NewGoodsDetailActivity.class).putExtra("Goods_id", goodsItems.get(position).getGoods_id()+""), 1);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The only child view the goods adapter registers is add_iv. The cart request
                // sends quantity "1", the ids as strings, and the saved user_id with an
                // empty-string default.
                GoodsItem goodsItem = goodsItems.get(position);
                mPresenter.addGoodsCar(getContext(), goodsItem.getMerchant_id(), goodsItem.getGoods_id()+"", goodsItem.getSpec_id()+"", "1", SPUtils.get(getContext(), "user_id", "").toString());
            }
        });
        return view;
    }

    /**
     * Reloads page 1 of the current goodTypeId; when offline it only shows a toast and leaves the
     * list unchanged.
     */
    public void refreshData(){
        boolean networkConnected = NetworkHelper.isNetworkConnected(getActivity());
        if(networkConnected){
            page = 1;
            // Because page is 1, Success clears goodsItems before appending, so the results
            // replace the list instead of extending it.
            mPresenter.getGoodsList("","" + goodTypeId,"",""+page,false);
        }else{
            ToastUtil.TextToast(getActivity(),"请检查网络连接");
        }
    }

    /**
     * 刷新 数据
     */
    public void refreshData(int goodTypeId){
        // The field is stored first so that later initData calls page through the new category.
        this.goodTypeId = goodTypeId;
        boolean networkConnected = NetworkHelper.isNetworkConnected(getActivity());
        if(networkConnected){
            page = 1;
            mPresenter.getGoodsList("","" + goodTypeId,"",""+page,false);
        }else{
            ToastUtil.TextToast(getActivity(),"请检查网络连接");
        }
    }

    /**
     * Requests the next page: with page 2 and isEnd false, it asks for page 3.
     */
    public void initData(){
        boolean networkConnected = NetworkHelper.isNetworkConnected(getActivity());
        if(networkConnected) {
            if(!isEnd){
                page += 1;
            }
            mPresenter.getGoodsList("", "" + goodTypeId, "", "" + page, false);
        }else{
            ToastUtil.TextToast(getActivity(),"请检查网络连接");
        }
    }

    /**
     * Stores title under TITLE and the category under "goodTypeId"; onCreate reads both back.
     */
    public static ShoppingTabFragment newInstance(int title, int goodTypeId){
        ShoppingTabFragment fragment = new ShoppingTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE, title);
        bundle.putInt("goodTypeId", goodTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // 107 reloads the tab whose position matches, 110 loads more for the matching tab, and 112
        // loads more without checking position.
        int msgType = message.getMsgType();
        if (msgType == 107) {
            //刷新商品列表
            if(message.isTrue()){
                // Only the tab whose position matches resets its page and reloads.
                if(message.getPosition() == type){
                    page = 1;
                    refreshData();
                }
            }
        } else if(msgType == 110){ //主页商品滚动
            // Once isEnd is set, no request is made and the host's refresh layout is finished
            // directly. This cast assumes the host is ShoppingHomeNewActivity.
            if(message.getPosition() == type){
                if(!isEnd){
                    initData();
                }else{
                    ((ShoppingHomeNewActivity)getActivity()).smartRefreshLayout.finishLoadmore();
                }
            }
        } else if(msgType == 112){ //商品分类
            // Unlike 110, every tab reacts here, and the host is assumed to be
            // ShoppingTypeActivity.
            if(!isEnd){
                initData();
            }else{
                ((ShoppingTypeActivity)getActivity()).smartRefreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void Success(String call, int tag) {
        KLog.e("onSuccess " + call);
        // Errcode 200 is handled by tag, 303 shows the message and opens OtherLoginActivity, and
        // any other code only shows the message.
        ResultString info_modle = JSON.parseObject(call, ResultString.class);
        if (info_modle.getErrcode() == 200) {
            switch (tag) {
                case 227:
                    try {
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        // data holds a JSON array; each element is parsed into a GoodsItem and
                        // appended in order.
                        JSONArray jsonArray = new JSONArray(info_modle.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodsItem item = JSON.parseObject(jsonArray.getString(i), GoodsItem.class);
                            goodsItems.add(item);
                        }

                        // For example, 7 entries set isEnd and 10 leave it false, so a total that
                        // is a multiple of 10 needs one more request returning fewer entries
                        // before paging stops.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }

                        // The empty layout is attached whenever the adapter holds no rows after
                        // this response.
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(R.layout.layout_empty_comm, mRecyclerView);
                        }

                        adapter.notifyDataSetChanged();

                        if (page == 1) {
                            // After a first-page load, the grid is scrolled back to the top 200 ms
                            // later.
                            mRecyclerView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gridLayoutManager.scrollToPosition(0);
                                }
                            }, 200);
                        }
                        KLog.e("isEnd " + isEnd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 237:
                    ToastUtils.showMsg("添加购物车成功");
                    // The cart count is refreshed only when the host is ShoppingHomeNewActivity.
                    if (getActivity() instanceof ShoppingHomeNewActivity) {
                        ((ShoppingHomeNewActivity)getActivity()).getCarNum();
                    }
                    break;
            }
        } else if (info_modle.getErrcode() == 303) {
            ToastUtils.showMsg(info_modle.getMsg());
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
        } else {
            ToastUtils.showMsg(info_modle.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Ends the load-more state on either known host; any other host is left untouched.
        if(getActivity() instanceof ShoppingTypeActivity){
            ((ShoppingTypeActivity)getActivity()).smartRefreshLayout.finishLoadmore();
        }else if(getActivity() instanceof ShoppingHomeNewActivity){
            ((ShoppingHomeNewActivity)getActivity()).smartRefreshLayout.finishLoadmore();
        }
    }


    /**
     * Makes the same choice as event 110, but checks the host with instanceof before casting.
     */
    public void loadMore(){
        if (!isEnd) {
            initData();
        }else{
            if(getActivity() instanceof ShoppingTypeActivity){
                ((ShoppingTypeActivity)getActivity()).smartRefreshLayout.finishLoadmore();
            }else if(getActivity() instanceof ShoppingHomeNewActivity){
                ((ShoppingHomeNewActivity)getActivity()).smartRefreshLayout.finishLoadmore();
            }
        }
    }

    public void refresh(){
        isEnd = false;
        // Setting page to 0 with isEnd false lets initData raise it to 1, so this reloads the
        // first page and Success clears the list.
        page = 0;
        initData();
    }
}
