/*
 * Shows one merchant's store page by fetching the merchant detail for the id passed in the intent.
 * From the reply it fills the header, up to two goods and up to two comments, and it handles
 * favouriting, sharing, calling and navigation. initViews binds views, creates the presenter,
 * registers the WeChat API and loads data, and onResume loads again. Every reply comes back
 * through Success, keyed by a request code. merchantDetail is the shared state: it is set from the
 * detail reply and read by most click handlers, dialogs and share actions.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.StoreCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.StoreCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of ShoppingContract; mPresenter is not declared here and is assigned in
 * setPresenter.
 */
public class GoodsStoreDetailActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView merchant_name_tv;
    TextView address_tv;
    ImageView img_iv;
    ImageView googs_iv1;
    TextView googs_name_tv1;
    TextView goods_price_tv1;
    ImageView googs_iv2;
    TextView googs_name_tv2;
    TextView goods_price_tv2;
    ImageView collection_iv;
    MyListView mListView;
    TextView count_comment_tv;
    RatingBar appraise_ratingbar;
    TextView oldhome_grade_tv;
    RelativeLayout goods_parent_rl1;
    LinearLayout goods_parent_ll2;
    TextView see_all_comment_tv;
    TextView see_no_comment_tv;
    /**
     * Read from the "Merchant_id" intent extra. It is sent with every detail and favourite request
     * and passed on to the checkout screen, the goods list and the share link.
     */
    String merchant_id;
    //微信分享
    private IWXAPI api;
    /**
     * Null until the first successful reply handled under reqCode 229, and replaced on each
     * reload.
     */
    MerchantDetail merchantDetail;
    /**
     * Rebuilt on every share tap; the option listeners dismiss the dialog through this field.
     */
    private AlertDialog sheareDialog;
    /**
     * Created lazily on the first call tap and kept for reuse.
     */
    private Dialog dialog_call_telephone;
    /**
     * Request code for the CALL_PHONE permission request, matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE = 100;//拨打电话

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work BaseActivity does there falls inside
        // the trace.
        NBSTraceEngine.startTracing(GoodsStoreDetailActivity.this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, since inject requires every bound id
        // to exist.
        setContentView(R.layout.activity_goods_store_detail);
        ButterKnife.inject(this);
        // the presenter hands itself back through setPresenter
        new ShoppingPresenter(this);
        //微信分享
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        // Registers the app with the WeChat SDK under the same id used to create api;
        // isWXAppInstalledAndSupported relies on this api.
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // Read before initData because the request needs it; a missing extra leaves merchant_id
        // null.
        merchant_id = getIntent().getStringExtra("Merchant_id");
        initData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Loading again on every resume re-fetches the page each time it returns to the
        // foreground, for example after logging in from the favourite button.
        initData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Requests the merchant detail only when a network is connected; otherwise it shows a toast
     * and leaves the page as it is. Both branches send the stored user_id, which is "" when none
     * is saved.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.merchantDetails(this, "", merchant_id);
            } else {
                mPresenter.merchantDetails(this, SPUtils.get(this, "user_id", "").toString(), merchant_id);
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Handles every click bound by the injector. Most branches read merchantDetail, so they depend
     * on a detail reply having arrived.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_btn://返回
                this.finish();
                break;
            case R.id.address_tv://地址
                // Passes the merchant's longitude, latitude and address text to the map screen.
                startActivity(new Intent(this, OldHomeBaiDuMapActivity.class).putExtra("longitude", merchantDetail.getLongitude()).putExtra("latitude", merchantDetail.getLatitude()).putExtra("address", merchantDetail.getAddress_info()));
                break;
            case R.id.pay_money_tv://优惠买单
                startActivity(new Intent(this, StoreCheckActivity.class).putExtra("Merchant_id", merchant_id));
                break;
            case R.id.share_iv://分享
                // The share dialog opens only after WRITE_EXTERNAL_STORAGE is granted. The result
                // arrives asynchronously, so the switch breaks before the dialog appears.
                new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            showSheareDialog();
                        } else {
                            ToastUtils.showMsg("未开启权限");
                        }
                    }
                });
                break;
            case R.id.img_iv://点击图片放大显示
                // ImageZoom gets the tapped URL plus a one-item list holding the same URL.
                List<String> imgs = new ArrayList<>();
                imgs.add(merchantDetail.getMerchant_img());
                ImageZoom.show(this, merchantDetail.getMerchant_img(), imgs);
                break;
            case R.id.call_phone_iv://打电话
                openCallPhoneDialog();
                break;
            case R.id.collection_iv://收藏
                // Guests, meaning those with an empty user_id, are sent to the phone login screen
                // instead of a request. The reply to a favourite request is handled under reqCode
                // 234 in Success.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.collectMerchant(this, SPUtils.get(this, "user_id", "").toString(), merchant_id);
                    } else {
                        ToastUtil.TextToast(this, "请检查网络连接");
                    }
                }
                break;
            case R.id.goods_ll1:
                // Opens goods detail for the first listed item. The empty-string prefix turns the
                // id into a String, so 57 becomes "57".
                startActivity(new Intent(this, NewGoodsDetailActivity.class).putExtra("Goods_id", "" + merchantDetail.getGoods_info().get(0).getGoods_id()));
                break;
            case R.id.goods_ll2:
                // Same as above for the second item, whose slot is shown only when the list has at
                // least two entries.
                startActivity(new Intent(this, NewGoodsDetailActivity.class).putExtra("Goods_id", "" + merchantDetail.getGoods_info().get(1).getGoods_id()));
                break;
            case R.id.see_comment_tv:
                // Both comment links pass the whole MerchantDetail object as an intent extra.
                startActivity(new Intent(this, MerchantCommentListActivity.class).putExtra("MerchantDetail", merchantDetail));
                break;
            case R.id.see_all_comment_tv:
                startActivity(new Intent(this, MerchantCommentListActivity.class).putExtra("MerchantDetail", merchantDetail));
                break;
            case R.id.more_goods_tv://更多商品
                startActivity(new Intent(this, StoreAllGoodsActivity.class).putExtra("Merchant_id", merchant_id));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds a full-width share sheet with WeChat chat, WeChat Moments, QQ, SMS and cancel
     * options; each option dismisses the dialog after acting.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        // Shown before the window is changed, so the custom view set below replaces the content
        // the dialog installs when first shown.
        sheareDialog.show();

        Window window = sheareDialog.getWindow();
        // Zero decor padding together with the transparent background lets the dialog layout reach
        // the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog

        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Width is the screen width times 1.0, so a 1080-pixel-wide display gives 1080.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0
        window.setAttributes(p);     //设置生效
        window.setContentView(view);

        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Shows a toast when WeChat is not found; the dialog is dismissed either way.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(GoodsStoreDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(GoodsStoreDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // QQ presence is checked through the Umeng share SDK rather than the WeChat
                // helper.
                boolean b = UMShareAPI.get(GoodsStoreDetailActivity.this).isInstall(GoodsStoreDetailActivity.this, SHARE_MEDIA.QQ);
                if (b) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(GoodsStoreDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();

                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // shares the store info by SMS
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // String concatenation writes "null" for any missing merchant field.
                String msg = "商铺名称:" + merchantDetail.getMerchant_name() + "，商铺电话" + merchantDetail.getMerchant_mobile() + "，商铺地址" + merchantDetail.getMerchant_address() +
                        "，评分" + merchantDetail.getMerchant_grade() + "分，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                sendSMS(msg);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Cancel only dismisses the dialog.
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }

    /**
     * 检测微信是否安装
     *
     * @return
     */
    private boolean isWXAppInstalledAndSupported() {
        // The quick path needs the SDK to report WeChat as installed and its supported API level
        // to reach the threshold. Otherwise the method scans installed packages for
        // com.tencent.mm, ignoring case, so an installed client with a lower API level still
        // returns true.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x22000001;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        } else {
            List<PackageInfo> packages = this.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String packageName = packages.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void sendSMS(String msg) {
        // "smsto:" with no number opens the messaging app with the recipient empty; the text is
        // prefilled through "sms_body".
        Uri uri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
        sendIntent.putExtra("sms_body", msg);
        startActivity(sendIntent);
    }


    /**
     * Shares a web link for this merchant to the chosen platform. The title is the merchant name
     * from merchantDetail, the thumbnail is an app drawable, and the result is reported through
     * shareListener.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        //包装一个UMWeb网页分享
        UMWeb web = new UMWeb("https://admin.eldercare.example/public/index.php/api/share/merchant?merchant_id=" + merchant_id);
        web.setTitle(merchantDetail.getMerchant_name());//标题
        UMImage thumb = new UMImage(this, R.drawable.shengquanlogo);//缩略图
        web.setThumb(thumb);  //缩略图
        web.setDescription("我发现了一个不错的店铺,来看看吧");//描述
        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener).share();
    }

    /**
     * Initialized when the activity object is created, so it exists before any share. Start events
     * are ignored; success, error with its message, and cancel each show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GoodsStoreDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GoodsStoreDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodsStoreDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    //返回数据

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        // initData and the favourite click call mPresenter, so this must have run before them.
        mPresenter = presenter;
    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void Success(String data, int reqCode) {
        // Every reply is parsed as ResultString first; only errcode 200 reaches the per-request
        // handling.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (reqCode) {
                case 229:/*商铺详情*/
                    // The data string is parsed again into MerchantDetail; a null result leaves
                    // the page unchanged.
                    merchantDetail = JSON.parseObject(resultString.getData(), MerchantDetail.class);
                    if (merchantDetail != null) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.pic_no_pictures_available_1);
                        Glide.with(this).load(merchantDetail.getMerchant_img()).apply(requestOptions).into(img_iv);
                        merchant_name_tv.setText(merchantDetail.getMerchant_name());//商铺名称
                        address_tv.setText(merchantDetail.getAddress_info());//商铺地址

                        // The grade string is parsed as a float and halved for the rating bar, so
                        // "8.6" gives 4.3 stars while the text shows "8.6". A non-numeric grade
                        // throws NumberFormatException.
                        appraise_ratingbar.setRating(Float.parseFloat(merchantDetail.getMerchant_grade()) / 2);
                        oldhome_grade_tv.setText(merchantDetail.getMerchant_grade());//评分
                        // Zero goods hide both slots and two or more show both. With exactly one
                        // item, the second slot is hidden and the first keeps its current
                        // visibility.
                        if (merchantDetail.getGoods_info().size() == 0) {
                            goods_parent_rl1.setVisibility(View.INVISIBLE);
                            goods_parent_ll2.setVisibility(View.INVISIBLE);
                        } else if (merchantDetail.getGoods_info().size() > 1) {
                            goods_parent_rl1.setVisibility(View.VISIBLE);
                            goods_parent_ll2.setVisibility(View.VISIBLE);
                        } else {
                            goods_parent_ll2.setVisibility(View.INVISIBLE);
                        }
                        // Only indexes 0 and 1 are filled, so items beyond the second are ignored.
                        for (int i = 0; i < merchantDetail.getGoods_info().size(); i++) {
                            if (i == 0) {
                                RequestOptions requestOptions2 = new RequestOptions();
                                requestOptions2.placeholder(R.drawable.pic_no_pictures_available_1);
                                // Goods images come as a comma-separated string and only the first
                                // part is loaded, so "a.jpg,b.jpg" loads "a.jpg".
                                Glide.with(this).load(merchantDetail.getGoods_info().get(0).getGoods_img().split(",")[0]).apply(requestOptions2).into(googs_iv1);
                                googs_name_tv1.setText(merchantDetail.getGoods_info().get(0).getGoods_name());//商品名称
                                goods_price_tv1.setText(merchantDetail.getGoods_info().get(0).getGoods_price());//商品价格
                            } else if (i == 1) {
                                RequestOptions requestOptions2 = new RequestOptions();
                                requestOptions2.placeholder(R.drawable.pic_no_pictures_available_1);
                                Glide.with(this).load(merchantDetail.getGoods_info().get(1).getGoods_img().split(",")[0]).apply(requestOptions2).into(googs_iv2);
                                googs_name_tv2.setText(merchantDetail.getGoods_info().get(1).getGoods_name());//商品名称
                                goods_price_tv2.setText(merchantDetail.getGoods_info().get(1).getGoods_price());//商品价格
                            }
                        }


                        if (merchantDetail.getEvaluate().size() > 0) {
                            List<StoreCommentItem> storeCommentItems = new ArrayList<>();
                            // The adapter gets at most the first two comments.
                            if(merchantDetail.getEvaluate().size()>=2){
                                storeCommentItems.add(merchantDetail.getEvaluate().get(0));
                                storeCommentItems.add(merchantDetail.getEvaluate().get(1));
                            }else{
                                storeCommentItems.add(merchantDetail.getEvaluate().get(0));
                            }
                            StoreCommentListAdapter storeCommentListAdapter = new StoreCommentListAdapter(this, storeCommentItems);//评论
                            mListView.setAdapter(storeCommentListAdapter);
                            // The total is read from the first comment's count field, so a first
                            // item with count 12 shows "评论(12)".
                            count_comment_tv.setText("评论(" + merchantDetail.getEvaluate().get(0).getCount() + ")");
                        } else {
                            // With no comments, the see-all link is removed from the layout and
                            // the no-comment text is shown.
                            see_all_comment_tv.setVisibility(View.GONE);
                            see_no_comment_tv.setVisibility(View.VISIBLE);
                        }
                        // The favourite icon is set only for logged-in users; guests keep the
                        // layout's default icon.
                        if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                            if (merchantDetail.isIs_collect()) {
                                collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                            } else {
                                collection_iv.setImageResource(R.drawable.nav_icon_collection);
                            }
                        }
                    }
                    break;
                case 234:/*收藏店铺*/
                    // The icon is chosen by exact message text. Any other message leaves the icon
                    // unchanged but is still shown as a toast.
                    if (resultString.getMsg().equals("收藏成功")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collection);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;

            }
        } else {
            // Errcode 303 sends the user to OtherLoginActivity and closes this page; the message
            // of every non-200 reply is shown as a toast.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }


    /**
     * 拨打电话
     */
    private void openCallPhoneDialog() {
        // An existing hidden dialog is shown again. Otherwise, on first use or while the dialog is
        // still showing, a new dialog is built and replaces the field.
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
        } else {
            dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            TextView cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            content_tv.setText("是否要拨打电话?");
            cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_call_telephone.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_call_telephone.dismiss();
                    // Confirming dismisses the dialog and continues with the permission check,
                    // which leads to callPhone when the permission is allowed.
                    requestCallPhonePermission();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_call_telephone.setContentView(view);
            dialog_call_telephone.show();
        }
    }

    /**
     * 申请拨号权限
     */
    private void requestCallPhonePermission() {
        // The runtime check runs only on Android 6.0 (M) and above; earlier versions go straight
        // to dialing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(GoodsStoreDetailActivity.this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Returns without dialing; dialing resumes in onRequestPermissionsResult if the
                // user grants the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE);
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Nothing happens when the mobile number is null or empty. ACTION_DIAL opens the dialer
        // with the "tel:" number filled in, without placing the call.
        if (!TextUtils.isEmpty(merchantDetail.getMerchant_mobile())) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + merchantDetail.getMerchant_mobile());
            intent.setData(data);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since the request asked for CALL_PHONE alone; a denial
        // does nothing.
        if (requestCode == REQUEST_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, so shares that pass through another
        // app can report to shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The lifecycle overrides notify NBS around the super calls and add no page logic.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // The key press is recorded, then default handling, including the back key, proceeds.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
