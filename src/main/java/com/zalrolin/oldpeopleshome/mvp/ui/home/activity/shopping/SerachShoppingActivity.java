/*
 * Searches either goods or shops. A search starts from typed text plus the enter key, or from a
 * tap on a history or hot-search label, and the activity then asks the presenter for a paged
 * result list. Goods appear in a two-column grid and shops in a vertical list. Replies come back
 * through Success, keyed by a type code, which fills goodsItems or storeList, sets the end-of-list
 * flags and toggles the empty-result view; finishLoad then closes the refresh and load-more
 * indicators. serachType decides which page counter, end flag and adapter each path uses.
 * getRecyclerViewtData creates the adapter that Success later notifies, so it runs before each
 * list request. Search history is stored through SPUtils and shown again as labels.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.SerachStoreListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.ShoppingGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 搜索商品
 */
public class SerachShoppingActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;

    LinearLayout no_seachData_ll;//无搜索结果图标
    EditText serach_content_edt;//搜索的商品的内容
    ImageView deleteSerach_iv;
    RelativeLayout select_goods_rl;//选择商品搜索
    TextView select_goods_tv;
    View select_goods_line;
    RelativeLayout select_store_rl;//选择商铺搜索
    TextView select_store_tv;
    View select_store_line;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout show_data_ll;//显示搜索内容结果
    LinearLayout serach_history_ll;//搜索记录界面
    LabelsView search_labels;//历史搜索记录
    LabelsView hot_search_labels;//热门搜索

    public final  static int SERACH_GOODS=1;
    public final  static int SERACH_STORE=2;
    /**
     * Goods or shop mode. It is changed only by the two tab clicks in onClick. Load-more, refresh,
     * the enter-key search, getRecyclerViewtData and finishLoad all read it.
     */
    int serachType=SERACH_GOODS;//默认1查找商品:2查找商铺
    /**
     * In-memory search history. initViews replaces it with the stored list, and so does clearing;
     * each new search appends to it.
     */
    ArrayList<String> HistoryList=new ArrayList<>();//历史搜索记录列表

    private Dialog dialog_delete_history;//删除搜索记录对话框

    private BaseQuickAdapter<String,BaseViewHolder>serachGoodsListAdapter;//搜索结果列表
    private ShoppingGoodsListAdapter goodsListAdapter;//商品搜索列表
    /**
     * Set true when a goods page returns fewer than 10 items. While true, onLoadmore stops
     * increasing goodsPage and finishLoad marks load-more as finished.
     */
    private boolean goodsisEnd;//商品列表是否已经到底部
    private List<MerchantItem> storeList =new ArrayList<>();//商铺通过搜索列表
    private SerachStoreListAdapter serachStoreListAdapter;//商铺

    private double latitude,longitude;
    private String searchContent;//搜索的内容

    /**
     * Goods page index, starting at 1. A new search or a refresh resets it to 1, and load-more
     * increases it. A reply for page 1 replaces goodsItems; later pages are appended.
     */
    private int goodsPage =1;
    private List<GoodsItem> goodsItems =new ArrayList<>();
    /**
     * Plays the same role as goodsPage for the shop list and is sent as the page body parameter of
     * the merchant request.
     */
    private  int sotresPage=1;
    private boolean sotresisEnd;

    /**
     * Names read from the hot-search reply and shown in hot_search_labels.
     */
    ArrayList<String> hotLabes=new ArrayList<>();//热门搜索

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create measure ends after it, so the
        // measured span covers the superclass's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView( R.layout.activity_serach_shopping);
        // inject has to follow setContentView so that every required id can be found in the
        // inflated layout.
        ButterKnife.inject(this);
        // The new presenter is not stored here. initData, on the next line, reads mPresenter,
        // which setPresenter below assigns.
        new ShoppingPresenter(this);
        initData();
        // The coordinates are read once. Every later shop request sends these same values.
        latitude= BaseApplication.getInstance().getLatitude();
        longitude= BaseApplication.getInstance().getLontitude();
        //加载历史搜索记录
         HistoryList = (ArrayList<String>) SPUtils.getHistoryList(this);
         if (HistoryList!=null){
             search_labels.setLabels(HistoryList);
         }
        //刷新
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (serachType==SERACH_GOODS){
                    if (!goodsisEnd){
                        goodsPage++;
                        getGoodsData();
                    }
                }else {
                    if (!sotresisEnd){
                        sotresPage++;
                        initSoresData();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (serachType==SERACH_GOODS){
                    goodsPage=1;
                    getGoodsData();
                }else {
                    sotresPage=1;
                    initSoresData();
                }

            }
        });
    }
    /**
     * Asks for hot-search labels only when the network is connected. Offline, a toast is shown and
     * the hot labels stay empty.
     */
    private void initData(){
        if (NetworkHelper.isNetworkConnected(this))
            //热门搜索
            mPresenter.hotSearch();
       else ToastUtil.TextToast(this,"请检查网络连接");
    }

    /**
     * Sends the current search text and the page as a string (page 3 becomes "3"). The reply comes
     * back through Success with type 227.
     */
    private void getGoodsData(){
        if (NetworkHelper.isNetworkConnected(this))
            mPresenter.getGoodsList("","",searchContent,goodsPage+"",true);
        else ToastUtil.TextToast(this,"请检查网络连接");
    }
    /**
     * Builds a POST body with the coordinates, the shop name, the page and a fixed limit of 10.
     * That limit matches the test of 10 or more in Success that decides whether another page
     * exists. The params are built even when offline but are sent only when a connection exists.
     */
    private void initSoresData(){
        RequestParams params=new RequestParams("https://api.shop.example/public/index.php/api/Goods/getMerchantList");
        params.addBodyParameter("longitude",longitude+"");
        params.addBodyParameter("latitude",latitude+"");
        params.addBodyParameter("merchant_name",searchContent);
        params.addBodyParameter("page",sotresPage+"");
        params.addBodyParameter("limit","10");
        if (NetworkHelper.isNetworkConnected(this))
            mPresenter.getMerchantList(params);
        else ToastUtil.TextToast(this,"请检查网络连接");

    }

    @Override
    protected void setListener() {
        // A history label runs the search without adding to history, since the term came from the
        // history list.
        search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {//点击历史记录
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mRecyclerView.setVisibility(View.VISIBLE);
                show_data_ll.setVisibility(View.VISIBLE);
                serach_history_ll.setVisibility(View.GONE);
                // setText fires afterTextChanged with non-empty text, which shows the delete icon.
                serach_content_edt.setText(data.toString());
                searchContent=data.toString();
                getRecyclerViewtData();
            }
        });
        // Same steps as a history label, and the hot term is also appended to HistoryList and
        // stored. This path saves the list as is, without the LinkedHashSet pass used by the enter
        // key.
        hot_search_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {//点击热门搜索
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                mRecyclerView.setVisibility(View.VISIBLE);
                show_data_ll.setVisibility(View.VISIBLE);
                serach_history_ll.setVisibility(View.GONE);
                serach_content_edt.setText(data.toString());
                searchContent=data.toString();
                getRecyclerViewtData();
                HistoryList.add(searchContent);//添加历史搜索记录
                search_labels.setLabels(HistoryList);
                SPUtils.setHistoryList(SerachShoppingActivity.this,HistoryList);

            }
        });
        serach_content_edt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP makes one enter press search once. The enter
                // ACTION_DOWN and all other keys return false and are left to default handling.
                if (keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_UP){
                    String s = serach_content_edt.getText().toString();
                    if (!TextUtils.isEmpty(s)){
                        //按下回车键直接获取搜索结果
                        mRecyclerView.setVisibility(View.VISIBLE);
                        show_data_ll.setVisibility(View.VISIBLE);
                        serach_history_ll.setVisibility(View.GONE);
                        searchContent=s;
                        getRecyclerViewtData();
                        HistoryList.add(s);//添加到历史搜索记录里
                        // LinkedHashSet drops repeats and keeps first-seen order: history [a, b]
                        // plus a gives [a, b, a], then [a, b]. HistoryList itself keeps the
                        // repeat; only the stored and shown copy is deduplicated.
                        LinkedHashSet set = new LinkedHashSet(HistoryList);
                        ArrayList<String> newHistoryList = new ArrayList<>(set);
                        SPUtils.setHistoryList(SerachShoppingActivity.this,newHistoryList);
                        search_labels.setLabels(newHistoryList);
                    }else {
                        // Empty input sends no request. The prompt depends on the current mode.
                        if (serachType==SERACH_GOODS)
                            ToastUtil.TextToast(SerachShoppingActivity.this,"请输入商品名称");
                        else ToastUtil.TextToast(SerachShoppingActivity.this,"请输入商铺名称");
                    }
                    return true;

                }
                return false;
            }
        });
        serach_content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only shows the delete icon and leaves the result area as it is.
                // Emptied text, whether cleared through the delete icon or by hand, brings back
                // the history view and hides the results and the empty-result view.
                if (s.length()>0){
                    deleteSerach_iv.setVisibility(View.VISIBLE);
                }else {
                    deleteSerach_iv.setVisibility(View.GONE);
                    serach_history_ll.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    show_data_ll.setVisibility(View.GONE);
                    no_seachData_ll.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 显示数据列表
     */
    private void getRecyclerViewtData(){
        // Rebuilds the list for the current mode. It resets the page to 1 and the end flag to
        // false, installs a new layout manager and adapter, then requests the first page. Because
        // the page is 1, Success clears the previous term's items before adding new ones.
        if (serachType==SERACH_GOODS){//搜索商品
            goodsPage=1;
            goodsisEnd=false;
            // The goods results use a grid of two columns.
            mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
            goodsListAdapter=new ShoppingGoodsListAdapter(this,goodsItems);
            mRecyclerView.setAdapter(goodsListAdapter);
            goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from goodsItems by the clicked position, and its id is
                    // passed as the string extra "Goods_id".
                    startActivity(new Intent(SerachShoppingActivity.this, NewGoodsDetailActivity.class)
                            .putExtra("Goods_id",goodsItems.get(position).getGoods_id()+""));
                }
            });
            getGoodsData();
        }else {
            //搜索商铺
            sotresPage=1;
            sotresisEnd=false;
            // 需要一个行布局管理器 依次填入，上下文对象和方向
            LinearLayoutManager manager = new LinearLayoutManager(this);
            // listView 默认为垂直的 所以默认情况下 不需要设置方向
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            serachStoreListAdapter=new SerachStoreListAdapter(this, storeList);
            mRecyclerView.setLayoutManager(manager);
            // 填入适配器
            mRecyclerView.setAdapter(serachStoreListAdapter);
            serachStoreListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The shop is read from storeList by position, and its id is passed as the
                    // string extra "Merchant_id".
                    startActivity(new Intent(SerachShoppingActivity.this, GoodsStoreDetailActivity.class)
                    .putExtra("Merchant_id",storeList.get(position).getMerchant_id()+""));
                }
            });
            initSoresData();
        }



    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Handles the clicks forwarded by the view injector.
        switch (view.getId()){
            case R.id.deleteSerach_iv://删除搜索的数据
                // Clearing the text fires afterTextChanged, which switches back to the history
                // view.
                serach_content_edt.setText("");
                break;
            case R.id.select_goods_rl://搜索商品
                // The mode is set before selectGoodsOrStror, because getRecyclerViewtData inside
                // it reads serachType.
                serachType=SERACH_GOODS;
                selectGoodsOrStror(select_goods_rl);
                break;
            case R.id.select_store_rl://搜索商铺
                serachType=SERACH_STORE;
                selectGoodsOrStror(select_store_rl);
                break;
            case R.id.back_tv://关闭当前界面
                finish();
                // finish only schedules the close, so closeKeyWord still runs after it.
                closeKeyWord();
                break;
            case R.id.clean_history_iv://删除搜索记录
                openDeleteDialog();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 选择搜索的内容
     * @param view
     */
    private void selectGoodsOrStror(View view){
        // Both tabs are first reset to the plain color with their underlines hidden. The list is
        // then reloaded for the new mode, and finally the tapped tab is highlighted.
        select_goods_tv.setTextColor(getResources().getColor(R.color.content_text));
        select_store_tv.setTextColor(getResources().getColor(R.color.content_text));
        select_goods_line.setVisibility(View.GONE);
        select_store_line.setVisibility(View.GONE);
        getRecyclerViewtData();
        switch (view.getId()){
            case R.id.select_goods_rl:
                select_goods_tv.setTextColor(getResources().getColor(R.color.yellow));
                select_goods_line.setVisibility(View.VISIBLE);
                break;
            case R.id.select_store_rl:
                select_store_tv.setTextColor(getResources().getColor(R.color.yellow));
                select_store_line.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 删除历史界面
     */
    private void openDeleteDialog(){
        // A dialog built earlier is shown again instead of rebuilt. Its listeners refer to the
        // dialog_delete_history field, which then still points to that same dialog.
        if (dialog_delete_history!=null&&!dialog_delete_history.isShowing()){
            dialog_delete_history.show();
            return;
        }
        dialog_delete_history=new Dialog(this,R.style.myDialogStyleNoAnimation);
        //弹出对话框
        View view=getLayoutInflater().inflate(R.layout.dialog_delete_address_layout,null);
        final TextView dialog_content_tv=view.findViewById(R.id.dialog_content_tv);//提示框
        TextView dialog_cancle_tv=view.findViewById(R.id.dialog_cancle_tv);//取消按钮
        TextView dialog_commit_tv=view.findViewById(R.id.dialog_commit_tv);//确认按钮
        dialog_content_tv.setText("是否要清空历史搜索记录?");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_delete_history.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //确认清空搜索记录
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //清空搜索记录
                ArrayList<String> objectList = new ArrayList<>();
                // An empty list is stored and then read back. HistoryList becomes that read-back
                // list, so later searches append to the stored state.
                SPUtils.setHistoryList(SerachShoppingActivity.this,objectList);
                HistoryList= (ArrayList<String>) SPUtils.getHistoryList(SerachShoppingActivity.this);
                if (HistoryList!=null){
                    search_labels.setLabels(HistoryList);
                }

                dialog_delete_history.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_delete_history.setContentView(view);
        dialog_delete_history.show();
    }
    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        // Stores the presenter that initData, getGoodsData and initSoresData call.
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        KLog.e("result "+result);
        // Parses the reply wrapper first. Only errcode 200 reaches the per-type parsing of the
        // data array.
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode() == 200){
            switch (type){
                case 227://商品列表
                    try {
                        // Page 1 replaces the goods list; any later page is appended after the
                        // items already shown.
                        if (goodsPage ==1) goodsItems.clear();
                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i=0;i<array.length();i++){
                            GoodsItem item=JSON.parseObject(array.getString(i),GoodsItem.class);
                            goodsItems.add(item);
                        }
                        // Fewer items than the page size of 10 marks the last page. A reply of 10
                        // keeps goodsisEnd false, while 7 sets it true.
                        if (array.length()>=10)
                            goodsisEnd=false;
                        else goodsisEnd=true;
                        goodsListAdapter.notifyDataSetChanged();
                        // Load-more is turned off when no goods were found, so an empty search
                        // cannot page further.
                        if (goodsItems.size()>0){
                            no_seachData_ll.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        }
                        else {
                            no_seachData_ll.setVisibility(View.VISIBLE);//显示无数据图片
                            smartRefreshLayout.setEnableLoadmore(false);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 231://商铺列表
                    try {
                        if (sotresPage==1)
                            storeList.clear();

                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i=0;i<array.length();i++){
                            MerchantItem data=JSON.parseObject(array.getString(i),MerchantItem.class);
                            storeList.add(data);
                        }
                        if (array.length()>=10)
                            sotresisEnd=false;
                        else sotresisEnd=true;
                        //刷新全部
                        serachStoreListAdapter.notifyDataSetChanged();
                        if (storeList.size()>0)
                            no_seachData_ll.setVisibility(View.GONE);
                        else no_seachData_ll.setVisibility(View.VISIBLE);//显示无数据图片

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 257://热门搜索
                    try {

                        JSONArray array = new JSONArray(resultString.getData());
                        for (int i=0;i<array.length();i++){
                            // Each element is parsed as a JSON object, and its hot_name string
                            // becomes one label.
                            JSONObject object = new JSONObject(array.optString(i));
                            hotLabes.add(object.getString("hot_name"));
                        }
                        hot_search_labels.setLabels(hotLabes);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }else {
            // On a non-200 reply, page 1 still clears its list so that results from an earlier
            // term do not remain, and the empty-result view is shown. A failure on a later page
            // keeps the items already loaded. A failed hot-search reply changes nothing.
            if (type==227){
                if (goodsPage==1)
                    goodsItems.clear();
                goodsListAdapter.notifyDataSetChanged();
                if (goodsItems.size()>0)
                    no_seachData_ll.setVisibility(View.GONE);
                else no_seachData_ll.setVisibility(View.VISIBLE);//显示无数据图片
            }else if (type == 231){
                if (sotresPage==1)
                    storeList.clear();
                serachStoreListAdapter.notifyDataSetChanged();
                if (storeList.size()>0)
                    no_seachData_ll.setVisibility(View.GONE);
                else no_seachData_ll.setVisibility(View.VISIBLE);//显示无数据图片
            }
        }

    }

    @Override
    public void finishLoad() {
        // Closes both the load-more and refresh indicators after a request. setLoadmoreFinished
        // uses the current mode's end flag, so a last page of 7 items marks load-more as finished.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.setLoadmoreFinished(serachType==SERACH_GOODS ? goodsisEnd : sotresisEnd);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void Faild() {

    }
    @Override
    public void onResume() {
        // The instrumentation calls bracket super.onResume. The analytics page start and duration
        // timing begin after it.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        /**
         * 设置统计页面名称每个类名一样，用来区分需要统计的页面。我们会根据此来统计应用的启动数、页面的访问情况。
         */
        super.onResume();
        MobclickAgent.onPageStart("搜索商品");//统计页面（仅有Activity的应用中SDK自动调用，不需要单独写）
        MobclickAgent.onResume(this);          //统计时长
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 结束记录当前Activity
         */
        MobclickAgent.onPageEnd("搜索商品");//保证 onPageEnd 在 onPause 之前调用,因为 onPause 中会保存信息（仅有Activity的应用中SDK自动调用，不需要单独写）
        // The page end is recorded before the analytics pause call, which follows it.
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onClick(int id) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key for instrumentation, then defers to the superclass so that keys such as
        // back behave as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets super.onRestart with the instrumentation begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the state monitor before super.onStart, then ends the start
        // measure.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop to the state monitor before the superclass handles onStop.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
