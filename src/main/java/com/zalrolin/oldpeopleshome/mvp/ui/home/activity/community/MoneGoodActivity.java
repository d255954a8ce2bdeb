/*
 * Shows one banner's detail page: a header with its title, creation time and HTML description in a
 * WebView, above a two-column grid of the banner's goods. initViews reads the banner_id extra,
 * builds the grid and header, then asks the presenter for the banner. The presenter answers
 * through Success with a JSON string. Success unwraps the errcode/data envelope, parses data into
 * a MoneGoodBean, and refreshes the shared goodsItems list, both title views and the WebView.
 * Tapping a goods cell opens the goods detail screen for that item.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.MoneGoodContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.MoneGoodPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.MoneGoodBean;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 横幅详情及其商品列表
 */
public class MoneGoodActivity extends BaseActivity<MoneGoodContract.Presenter> implements MoneGoodContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    BaseQuickAdapter<MoneGoodBean.GoodsListBean, BaseViewHolder> adapter; //列表
    TextView title_name_tv;
    TextView time_tv;
    WebView webView;
    /**
     * Shared Glide options; initViews sets load_error as the placeholder for every goods image.
     */
    RequestOptions options = new RequestOptions();
    /**
     * This backing list is handed to the adapter and indexed by the click listener. It is only
     * changed in place (clear/addAll), never reassigned, so both keep seeing the same list.
     */
    private List<MoneGoodBean.GoodsListBean> goodsItems = new ArrayList<>();
    /**
     * Read once from the banner_id intent extra; it is null if the caller passed none, and is sent
     * to bannerDetail as is.
     */
    private String banner_id;//传过来的
    private MoneGoodBean mIndexBannerItem;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instrumentation brackets super.onCreate: tracing starts before it and the create-end
        // marker is recorded after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, which looks up title_tv and mRecyclerView in it.
        setContentView(R.layout.activity_mone_good);
        ButterKnife.inject(this);
        // The instance is not kept here; this file assigns mPresenter in setPresenter, and it must
        // be set before bannerDetail is called at the end of this method.
        new MoneGoodPresenter(this);
        options.placeholder(R.drawable.load_error);

        banner_id= getIntent().getStringExtra("banner_id");

        // Two columns, so goods cells are laid out in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter=new BaseQuickAdapter<MoneGoodBean.GoodsListBean, BaseViewHolder>(R.layout.item_banner_shoppping_goods,goodsItems){

            @Override
            protected void convert(BaseViewHolder helper, MoneGoodBean.GoodsListBean item) {
                ImageView view_iv=helper.getView(R.id.img_iv);
                helper.setText(R.id.goods_name_tv,item.getGoods_name());
                // The price is rendered with two decimals, e.g. a price of 12.5 shows as "12.50".
                helper.setText(R.id.price_tv, String.format("%.2f", Double.valueOf(item.getGoods_price())));
                Glide.with(mContext).load(item.getGoods_img()).apply(options).into(view_iv);
            }
        };
        // The header is inflated without a parent, and its views are looked up by hand because
        // inject only fills the activity's own fields.
        View headview = LayoutInflater.from(this).inflate(R.layout.head_banner_layout, null);
        title_name_tv=headview.findViewById(R.id.title_name_tv);
        time_tv=headview.findViewById(R.id.time_tv);
        webView=headview.findViewById(R.id.webView);
        adapter.addHeaderView(headview);
        mRecyclerView.setAdapter(adapter);
        // The loading indicator is shown before the banner request, which is the only data request
        // this screen makes.
        showLoadding();
        mPresenter.bannerDetail(banner_id);
    }

    @Override
    protected void setListener() {
        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods id is turned into a String by concatenation and passed under the key
                // "Goods_id".
                startActivity(new Intent(MoneGoodActivity.this, NewGoodsDetailActivity.class).
                        putExtra("Goods_id", goodsItems.get(position).getGoods_id() + ""));

            }
        });
    }

    @Override
    public void setPresenter(MoneGoodContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String object) {
        // Only errcode 200 counts as success. In that case data holds the banner as a JSON string,
        // which is parsed a second time with Gson below.
        ResultString mResultString = JSON.parseObject(object, ResultString.class);
        if (mResultString.getErrcode() == 200) {
            Gson gson = new Gson();
            String data = mResultString.getData();
            // The anonymous TypeToken subclass supplies the MoneGoodBean type that Gson
            // deserializes into.
            Type type = new TypeToken<MoneGoodBean>() {
            }.getType();
            mIndexBannerItem = (MoneGoodBean) (!(gson instanceof Gson) ? gson.fromJson(data, type)
                    : NBSGsonInstrumentation.fromJson(gson, data, type));
            // Clearing before adding replaces the previous goods rather than appending, and keeps
            // the adapter's list reference intact.
            goodsItems.clear();
            goodsItems.addAll(mIndexBannerItem.getGoodsList());
            adapter.notifyDataSetChanged();
            title_tv.setText(mIndexBannerItem.getTitle());
            title_name_tv.setText(mIndexBannerItem.getTitle());
            // created_time is in seconds. Multiplying by the long literal 1000l gives milliseconds
            // in long arithmetic, e.g. 5 seconds becomes 5000 ms, for the "yyyy-MM-dd HH:mm:ss"
            // pattern.
            time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mIndexBannerItem.getCreated_time()*1000l));
            // The WebView settings are reapplied on every successful response: JavaScript on, file
            // and file-URL access off, zoom controls hidden, plugins on.
            WebSettings setting = webView.getSettings();
            setting.setJavaScriptEnabled(true);//设置可用JAVASCRIPT
            setting.setAllowFileAccess(false);//不允许访问文件，false
            setting.setAllowFileAccessFromFileURLs(false);
            setting.setAllowUniversalAccessFromFileURLs(false);
            setting.setBuiltInZoomControls(false);//设定缩放控件隐藏
            setting.setPluginState(WebSettings.PluginState.ON);
            // With an empty or null description nothing is loaded, so the WebView keeps whatever
            // it showed before.
            if (!TextUtils.isEmpty(mIndexBannerItem.getDescription())) {
                String datacontent;
                datacontent = SystemManager.updateWebViewContent(this, mIndexBannerItem.getDescription(), false,
                        true);
                // A null base URL makes WebView use about:blank as the page origin.
                webView.loadDataWithBaseURL(null, datacontent, "text/html", "UTF-8", null);
            }
        } else {
            // For any errcode other than 200, only the server message is shown; the grid and
            // header keep their earlier contents.
            ToastUtils.showMsg(mResultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the action instrumentation before normal handling.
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
        // The state monitor hears of the start before super.onStart, and the end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
