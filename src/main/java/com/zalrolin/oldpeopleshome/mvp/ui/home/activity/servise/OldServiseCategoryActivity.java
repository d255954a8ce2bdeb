/*
 * Shows one elderly-care service category. The category item arrives as a serializable intent
 * extra and its name fills the title. When the network is up, the presenter is asked for the
 * category's article and for the customer-service contacts. Answers come back through Success as
 * JSON, told apart by a callback type: article HTML goes into the WebView or the empty-state
 * layout is shown, and the contact list is cached for the customer service button. The share icon
 * asks for storage permission, then opens a full-width dialog that shares a web link for the
 * category to WeChat or QQ. Lifecycle overrides wrap their super calls in NBS instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean.OldServiseCategoryDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean.OldServiseCategoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 养老服务分类名称
 */
public class OldServiseCategoryActivity extends BaseActivity<PensionServiseContract.Presenter> implements PensionServiseContract.View{

    public NBSTraceUnit _nbs_trace;

    /**
     * Filled by OldServiseCategoryActivity$$ViewInjector.inject and cleared by its reset, which is
     * why they are package-private rather than private.
     */
    TextView title_tv;
    ImageView right_iv;
    WebView mWebView;
    LinearLayout no_seachData_ll;

    /**
     * Read once from the intent in initViews. Its type_id selects the article, and its type_name
     * is used for the title and the shared link.
     */
    OldServiseCategoryItem oldServiseCategoryItem;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because inject finds every bound view
        // in it and fails on any that is missing.
        setContentView(R.layout.activity_old_servise_category);
        ButterKnife.inject(this);
        // The instance is not kept here; in this class mPresenter is assigned only in
        // setPresenter, and getSeverEssay calls mPresenter.
        new PensionSercisePresenter(this);
        right_iv.setVisibility(View.VISIBLE);
        right_iv.setImageResource(R.drawable.ic_share1);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The extra must be present, since its getters are called right away without a null check.
        oldServiseCategoryItem= (OldServiseCategoryItem) getIntent().getSerializableExtra("OldServiseCategoryItem");
        title_tv.setText(oldServiseCategoryItem.getType_name());
        // Runs last, once the views, the presenter and the item are all in place.
        getSeverEssay();
    }

    /**
     * Without a connection only a toast is shown and nothing is requested, so neither the article
     * nor the contacts are loaded.
     */
    private void getSeverEssay() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The loading indicator started here is hidden in finishLoad.
            showLoadding();
            // type_id is turned into a String by concatenation, for example 15 becomes "15".
            mPresenter.getSeverEssay(this, oldServiseCategoryItem.getType_id()+"");
            mPresenter.custom();//获取客服电话号码
        } else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Clicks from the injector's listeners arrive here, so the back arrow, customer service
        // icon and share icon all share this switch.
        int id = view.getId();
        switch (id){
            case R.id.iv_back:
                finish();
                break;
            case R.id.Customer_service_iv:
                // Only the second contact in the list is used. With fewer than two entries, a null
                // entry or an empty custom_id, customMsg is toasted instead; customMsg stays null
                // until a 2010 response has arrived.
                if(customBeanList.size() > 1 && customBeanList.get(1)!=null){
                    if (!TextUtils.isEmpty(customBeanList.get(1).getCustom_id())) {
                        // custom_cate_id is sent as "2" here, together with the chosen contact's
                        // id, name and mobile number.
                        startActivity(new Intent(this, MyServiceActivity.class)
                                .putExtra("custom_id",customBeanList.get(1).getCustom_id())
                                .putExtra("title",customBeanList.get(1).getCustom_name())
                                .putExtra("custom_cate_id", "2")
                                .putExtra("phone", customBeanList.get(1).getCustom_mobile()));
                    }else {
                        ToastUtil.TextToast(this, customMsg);
                    }
                }else {
                    ToastUtil.TextToast(this, customMsg);
                }
                break;
            case R.id.right_iv:
                // Storage permission is requested before the dialog opens. If it is denied, only a
                // toast appears and nothing is shared.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if(aBoolean){
                                    showSheareDialog();
                                }else {
                                    ToastUtils.showMsg("未开启权限");
                                }
                            }
                        });
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Reports the share outcome as a long toast. onStart does nothing, and onError appends the
     * throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(OldServiseCategoryActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(OldServiseCategoryActivity.this, "分享失败"+t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(OldServiseCategoryActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Recreated on every showSheareDialog call. The option handlers dismiss whichever dialog this
     * field holds when they are clicked.
     */
    private AlertDialog sheareDialog;
    /**
     * Registered in initViews and used only by isWXAppInstalledAndSupported.
     */
    private IWXAPI api;

    private void showSheareDialog(){
        // show() comes before the window setup because AlertDialog installs its own layout when
        // first shown. Replacing the window content afterwards keeps dialog_share from being
        // overwritten.
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window=sheareDialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        View layout=View.inflate(this,R.layout.dialog_share,null);
        // The transparent background and zero decor padding let the inflated layout fill the
        // window without the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);//可弹出取消
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying by 1.0 keeps the full display width (a 1080 px display stays 1080), so the
        // dialog spans the screen.
        lp.width = (int) (display.getWidth()*1.0);
        window.setAttributes(lp);
        window.setContentView(layout);

        layout.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Each share option checks its client first. It closes the dialog in either case,
                // whether it shared or showed the not-installed toast.
                if(isWXAppInstalledAndSupported()){
                    shareUrl(SHARE_MEDIA.WEIXIN);
                }else {
                    Toast.makeText(OldServiseCategoryActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        layout.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if(isWXAppInstalledAndSupported()){
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    Toast.makeText(OldServiseCategoryActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        layout.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (UMShareAPI.get(OldServiseCategoryActivity.this).isInstall(OldServiseCategoryActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(OldServiseCategoryActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }

                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView)layout.findViewById(R.id.qqZone_tv)).setVisibility(View.GONE);
        layout.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * Builds the link with the item's type_id and type_name as path segments; id 7 and name X end
     * the path in type_id/7/type_name/X. The title repeats the name, and the outcome is reported
     * through shareListener.
     */
    public void shareUrl(SHARE_MEDIA share_media){
        String url = "https://admin.eldercare.example/public/index.php/api//share/severInfo/type_id/"+ oldServiseCategoryItem.getType_id()+"/type_name/"+oldServiseCategoryItem.getType_name();
        UMWeb web = new UMWeb(url);
        web.setTitle(oldServiseCategoryItem.getType_name());//标题
        web.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
        web.setDescription("我发现了一篇不错的文章，快来看看吧");//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }
    /**
     * The SDK check passes only when WeChat is installed and reports an API level of at least
     * 570425345. Otherwise the installed packages are scanned for the WeChat package name,
     * ignoring case. A client whose level falls below that bound still returns true through the
     * scan; false comes only when the package is not found.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
        if(sIsWXAppInstalledAndSupported){
            return sIsWXAppInstalledAndSupported;
        }else {
            // Fall back to looking for the WeChat package among installed apps
            List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
            if(packages != null){
                for(int j = 0; j < packages.size(); j++){
                    if(packages.get(j).packageName.equalsIgnoreCase("com.tencent.mm")){
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String resultStr, int CallBackType) {
        // Every response is parsed as a ResultString first. Errcode 200 dispatches on
        // CallBackType, and any other code toasts the server message.
        ResultString resultString = JSON.parseObject(resultStr, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (CallBackType) {
                case 2014:
                    OldServiseCategoryDetail oldServiseCategoryDetail=JSON.parseObject(resultString.getData(), OldServiseCategoryDetail.class);
                    // Empty or null content shows the no-data layout and leaves the WebView
                    // unloaded.
                    if (TextUtils.isEmpty(oldServiseCategoryDetail.getContent())){
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    }else {
                        // The content passes through Utils.getNewContent and is then loaded as
                        // UTF-8 HTML with no base URL.
                        mWebView.loadDataWithBaseURL(null, Utils.getNewContent(oldServiseCategoryDetail.getContent()), "text/html", "UTF-8", null);
                    }
                    break;
                case 2010://客服电话
                    // The list is cleared first, so a repeated contact response replaces the
                    // cached contacts instead of appending duplicates.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    String jsonData = resultString.getData();
                    // The TypeToken keeps the List<CustomBean> element type, which Gson needs in
                    // order to build CustomBean objects rather than maps.
                    Type type = new TypeToken<List<CustomBean>>() {}.getType();
                    List<CustomBean> customBeans = null;
                    customBeans = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, jsonData, type);
                    customBeanList.addAll(customBeans);
                    // Kept for the customer service button, which toasts it when no usable second
                    // contact exists.
                    customMsg=resultString.getMsg();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // After the toast, errcode 303 also opens OtherLoginActivity and closes this screen.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    /**
     * Filled only by callback type 2010 in Success and read by the customer service click.
     */
    private List<CustomBean> customBeanList = new ArrayList<CustomBean>();
    private String customMsg;

    @Override
    protected void setListener() {
    }
    /**
     * Hides the indicator shown in getSeverEssay.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
    }
    @Override
    public void Faild() {
    }
    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share flows it started can complete
        // and report through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the creation work done there falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Like onResume and onStart, this brackets the super call with NBS begin and end calls named
     * after the concrete class.
     */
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
