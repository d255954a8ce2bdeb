/*
 * Shows a banner or a notification message as a two-column goods grid whose header holds a title,
 * a timestamp and an HTML body in a WebView. initViews builds the grid and header, then chooses a
 * source from the intent extras. A notification item fills the grid from the item and asks the
 * presenter for the message detail, whose reply arrives in Success. A banner item fills the title,
 * time and body from the item, then posts either bannerDetail or initData to fetch the goods.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.BannerShoppingGoodsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.BannerMoreGoodsDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class BannerMoreGoodsActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {

    public NBSTraceUnit _nbs_trace;

    RecyclerView mRecyclerView;

    BannerShoppingGoodsListAdapter adapter;

    IndexBannerItem mIndexBannerItem;

    TextView title_tv;

    TextView title_name_tv;

    private String mDescription;

    /**
     * The adapter is built with this same list, so new goods are appended here and the adapter is
     * notified rather than the list being replaced; onItemClick reads goods ids from it by
     * position.
     */
    private List<GoodsItem> goodsItems=new ArrayList<>();

    TextView time_tv;
    WebView webView;

    /**
     * Assigned in Success when a reply to request code 2009 arrives with errcode 200.
     */
    private NotifiMessageItem notifiMessageItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and the create-end mark is recorded after it
        // returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which finds title_tv and mRecyclerView
        // by id inside it.
        setContentView(R.layout.activity_banner_more_goods);
        ButterKnife.inject(this);

        // The presenter is built with this view; mPresenter is stored only in setPresenter, and
        // messageDetail needs it set.
        new MessagePresenter(this);

        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));

        adapter=new BannerShoppingGoodsListAdapter(this,goodsItems);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Concatenating the id with an empty string passes it to the detail screen as a
                // String extra.
                startActivity(new Intent(BannerMoreGoodsActivity.this, NewGoodsDetailActivity.class).putExtra("Goods_id",goodsItems.get(position).getGoods_id()+""));
            }
        });

        // The header views are looked up before the intent branches below because those branches
        // write to time_tv.
        View headView= LayoutInflater.from(this).inflate(R.layout.head_banner_layout,null);

        title_name_tv= (TextView) headView.findViewById(R.id.title_name_tv);
        time_tv= (TextView) headView.findViewById(R.id.time_tv);
        webView= (WebView) headView.findViewById(R.id.webView);

        adapter.addHeaderView(headView);

        // The flags are checked in order: a notification item wins over isPush, and when neither
        // flag is set the intent must carry an IndexBannerItem extra.
        if (getIntent().getBooleanExtra("isNotifiMessageItem",false)){
            NotifiMessageItem notifiMessageItem= (NotifiMessageItem) getIntent().getSerializableExtra("NotifiMessageItem");

            // Goods come straight from the notification item; the title, time and body wait for
            // the message detail reply handled in Success.
            goodsItems.addAll(notifiMessageItem.getGoods());
            adapter.notifyDataSetChanged();

            messageDetail(notifiMessageItem.getId());
        }else if (getIntent().getBooleanExtra("isPush",false)){
            mIndexBannerItem= (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
            mDescription=mIndexBannerItem.getDescription();
            title_tv.setText(mIndexBannerItem.getTitle());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // created_time is in seconds and is multiplied by 1000 to give the formatter
            // milliseconds, e.g. 1500000000 becomes 1500000000000; the text uses the device's
            // default time zone.
            String timestrs = simpleDateFormat.format(
                    new Long(mIndexBannerItem.getCreated_time()*1000L));
            time_tv.setText(timestrs);
            bannerDetail();
        }else {
            mIndexBannerItem= (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
            mDescription=mIndexBannerItem.getDescription();
            title_tv.setText(mIndexBannerItem.getTitle());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String timestrs = simpleDateFormat.format(
                    new Long(mIndexBannerItem.getCreated_time()*1000L));
            time_tv.setText(timestrs);
            initData();
        }


        // These settings are applied after the branches; only the banner branches set
        // mDescription, so in the notification path the body is loaded later in Success.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // A null or empty description leaves the WebView blank. Otherwise the description is
        // wrapped by SystemManager.getHtmlData and loaded as UTF-8 HTML with no base URL.
        if (!TextUtils.isEmpty(mDescription)) {
            String content = mDescription;
            content = SystemManager.getHtmlData(content);
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

    }


    /**
     * Posts the banner id as msg_id. On an errcode 200 reply, the data string is parsed again into
     * BannerMoreGoodsDetail and its goods are appended to the grid. Errors are only logged.
     */
    private void bannerDetail(){
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/Banner/bannerDetail");
        params.addBodyParameter("msg_id",""+mIndexBannerItem.getBanner_id());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ResultString resultString= JSON.parseObject(s, ResultString.class);
                // Any other errcode leaves the grid unchanged and shows no message.
                if (resultString.getErrcode()==200){
                    BannerMoreGoodsDetail bannerMoreGoodsDetail=JSON.parseObject(resultString.getData(),BannerMoreGoodsDetail.class);
                    if (bannerMoreGoodsDetail!=null){
                        goodsItems.addAll(bannerMoreGoodsDetail.getGoodsList());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e("onError: ",throwable.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {


            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Same flow as bannerDetail, but against the goods endpoint with a banner_id field. Errors and
     * cancellations are dropped without logging.
     */
    private void initData(){
        RequestParams params=new RequestParams("https://api.example/public/index.php/api/Goods/bannerDetail");
        params.addBodyParameter("banner_id",""+mIndexBannerItem.getBanner_id());

       x.http().post(params, new Callback.CommonCallback<String>() {
           @Override
           public void onSuccess(String s) {
               ResultString resultString= JSON.parseObject(s, ResultString.class);
               if (resultString.getErrcode()==200){
                   BannerMoreGoodsDetail bannerMoreGoodsDetail=JSON.parseObject(resultString.getData(),BannerMoreGoodsDetail.class);
                   if (bannerMoreGoodsDetail!=null){
                       goodsItems.addAll(bannerMoreGoodsDetail.getGoodsList());
                       adapter.notifyDataSetChanged();
                   }
               }
           }

           @Override
           public void onCancelled(Callback.CancelledException e) {

           }

           @Override
           public void onError(Throwable throwable, boolean b) {

           }

           @Override
           public void onFinished() {

           }
       });

    }

    /**
     * Reached from the listener that the view injector puts on the back view; only that id
     * finishes the activity, and other views are ignored.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.back) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Requests the detail only while a network connection is reported; otherwise it shows a toast
     * and makes no request.
     */
    private void messageDetail(String mId){
        if (NetworkHelper.isNetworkConnected(BannerMoreGoodsActivity.this)){
            mPresenter.messageDetail(mId);
        }else{
            ToastUtil.TextToast(BannerMoreGoodsActivity.this,"请检查网络连接");
        }
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter=presenter;

    }

    /**
     * The code argument identifies which request answered, and only 2009, the message detail, is
     * handled. On success it fills both titles, the time and the WebView body. The body goes
     * through SystemManager.updateWebViewContent, not the getHtmlData wrapper used for banner
     * descriptions.
     */
    @Override
    public void Success(String s, int reqeustErrorCode) {

        ResultString resultString= JSON.parseObject(s,ResultString.class);
        if (resultString.getErrcode()==200){
            // Replies to other request codes with errcode 200 are ignored.
            if (reqeustErrorCode==2009){
                notifiMessageItem=JSON.parseObject(resultString.getData(),NotifiMessageItem.class);
                title_tv.setText(notifiMessageItem.getMsg_title());
                title_name_tv.setText(notifiMessageItem.getMsg_title());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String timestrs = simpleDateFormat.format(
                        new Long(notifiMessageItem.getCreated_time()*1000L));
                time_tv.setText(timestrs);

                String content = notifiMessageItem.getMsg_content();
                content = SystemManager.updateWebViewContent(BannerMoreGoodsActivity.this, content, false,true);
                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }

        }else{
            // Every non-200 reply shows the server's msg text, whatever the request code.
            ToastUtils.showMsg(resultString.getMsg());
            // 303: the account was logged in elsewhere
            if (resultString.getErrcode()== 303){
                startActivity(new Intent(BannerMoreGoodsActivity.this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before the default handling decides the
        // return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode,BannerMoreGoodsActivity.this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override places the superclass call between an instrumentation begin and
        // end hook, so the hooks time only that call.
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
        // Unlike onStart, stopping records only the state change before super and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
