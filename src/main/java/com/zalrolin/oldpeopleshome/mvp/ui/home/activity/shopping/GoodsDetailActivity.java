/*
 * Shows one product's detail page and lets the user favorite it, share it, contact service, add it
 * to the cart or buy it at once. The goods id comes in as an intent extra. initViews binds the
 * views, then fires the detail, attribute, service-list and cart-count requests through the
 * presenter. Every reply returns through Success, keyed by a method code, which fills the page and
 * stores goodDetail, goodsAttribute and customBeanList for later clicks. The cart and buy buttons
 * open one shared bottom dialog, whose spec taps go through changeSelectAttribute to find the
 * matching child item. The cart, buy and favorite actions first check for a stored user id and
 * send the user to phone login when it is empty.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.GoodsCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.GoodsDetailSpecListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsAttribute;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.BannerConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These views are assigned by GoodsDetailActivity$$ViewInjector.inject and nulled by its
     * reset. They are package-private so that the binder in the same package can set them.
     */
    Banner mBanner;
    ImageView collection_iv;
    TextView goods_name_tv;
    TextView price_tv;
    TextView merchant_name_tv;
    TextView merchant_introduce_tv;
    TextView count_comment_tv;
    CircleImageView headImg_civ;
    TextView count_imgs_tv;
    MyListView mListView;
    WebView mWebView;
    TextView see_all_comment_tv;
    TextView see_no_comment_tv;
    TextView carNum_tv;

    /**
     * The spec adapter is created once in initViews and set on the dialog's RecyclerView each time
     * the dialog opens, so the checked state lives in the goodsAttribute spec data it is given.
     */
    private GoodsDetailSpecListAdapter specListAdapter;

    /**
     * Quantity chosen in the selection dialog. It is reset to 1 every time the dialog opens, and
     * the minus button never lowers it below 1.
     */
    private int goodsNum = 1;

    /**
     * Url of the banner image currently in view, written only in onPageSelected and handed to the
     * zoom view on a banner click.
     */
    private String curImageUrl;
    /**
     * Message text from the service-list reply (code 2010), shown as a toast when there is no
     * usable fourth service entry.
     */
    private String customMsg;
    private RecyclerView dialog_RecyclerView;
    private TextView dialog_times_tv;
    private TextView select_attribute_name_tv;
    /**
     * Spec groups and child items from reply 236. Both the dialog and changeSelectAttribute read
     * this data.
     */
    private GoodsAttribute goodsAttribute;
    /**
     * imgs is the list form of imsg. imsg keeps the split urls for index lookups in onPageSelected
     * and for the dialog thumbnail; imgs feeds the banner and the zoom view.
     */
    private ArrayList<String> imgs;
    private String[] imsg;
    String mGoods_id;
    private GoodDetail goodDetail;
    /**
     * Ids of the checked attributes, rebuilt from scratch on every spec tap and sorted ascending
     * before they are joined.
     */
    List<Integer> selectAttributeIds = new ArrayList<>();
    private double countMoney;
    /**
     * Comma-joined sorted ids, compared with each child item's attribute_id to find the chosen
     * variant.
     */
    private String selectAttributeIdString = "";
    private String selectAttributeName = "";
    /**
     * Id of the matched child item. Like child_img, selectPrice and child_stock, it changes only
     * on a match, so it keeps its last value across dialog openings until a new match is found.
     */
    private String child_id = "";
    private ImageView dialog_img_iv;
    private String selectPrice;
    private String child_img;
    private TextView dialog_price_tv;
    /**
     * Order data for buy-now. shoppingCarItem gets its merchant name and id from reply 228 and is
     * reused on every purchase. The list is cleared before each add, so it holds one entry.
     */
    List<ShoppingCarItem> shoppingCarItemList = new ArrayList<>();
    ShoppingCarItem shoppingCarItem = new ShoppingCarItem();
    /**
     * Guard that lets an errcode 506 finish the activity only once, even if several replies carry
     * that code.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class's setup work falls inside the
        // trace.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // Refreshes the cart badge every time the page comes back into view, for example after the
        // cart or order screen has changed its contents.
        getCarNum();
        // Page-start call, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("商品详情");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Requests the cart count only when the device is online and a user id is stored. A signed-out
     * user sends no request, so the badge keeps whatever state it had. The reply arrives in
     * Success as code 245.
     */
    private void getCarNum() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getCarNum(this, SPUtils.get(this, "user_id", "").toString());
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, or the binder's findRequiredView calls
        // cannot find their ids.
        setContentView(R.layout.activity_goods_detail);
        ButterKnife.inject(this);
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // initData below dereferences it, so it must already be set by this point.
        new ShoppingPresenter(this);
        mGoods_id = getIntent().getStringExtra("Goods_id");
        // This handle is what isWXAppInstalledAndSupported queries before a WeChat share.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initData();
        // An alpha of 75 out of 255 makes the image-counter badge translucent. mutate keeps the
        // change on this view's own copy of the drawable, so other views sharing it are
        // unaffected.
        count_imgs_tv.getBackground().mutate().setAlpha(75);
        specListAdapter = new GoodsDetailSpecListAdapter();
        // Any spec tap rebuilds the whole selection from the checked flags in goodsAttribute, so
        // the positions passed in are not needed.
        specListAdapter.setmSelectChildOnClick(new GoodsDetailSpecListAdapter.SelectChildOnClick() {
            @Override
            public void selectChildOnClick(int parentPosition, int childPositon) {
                changeSelectAttribute();
            }
        });
        WebSettings settings = mWebView.getSettings();
        // JavaScript and file access are turned on for the product intro HTML that Success loads
        // into this WebView.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
    }

    /**
     * Fires the requests only when the device is online and a goods id was passed. The stored user
     * id is sent when present, otherwise an empty string, so signed-out users still get the
     * details. Replies arrive in Success as 228 (detail), 236 (attributes) and 2010 (service
     * list), and the cart count as 245.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!TextUtils.isEmpty(mGoods_id)) {
                if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    mPresenter.goodsDetails(this, mGoods_id + "", SPUtils.get(this, "user_id", "").toString());
                } else {
                    mPresenter.goodsDetails(this, mGoods_id + "", "");
                }
                mPresenter.goodsAttribute(mGoods_id);
                mPresenter.custom();
                getCarNum();
            } else {
                ToastUtils.showMsg("商品错误");
            }
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Every path ends in onClickEventExit. The early returns call it themselves before leaving,
     * which keeps the enter and exit calls paired.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ibBack:
                finish();
                break;
            case R.id.custom_tv:
                // Uses the fourth entry of the service list from reply 2010. With three or fewer
                // entries, or an entry without an id, only customMsg is shown. Otherwise the
                // entry's name and phone go to the service screen along with a fixed category id
                // "4".
                if (customBeanList.size() > 3 && customBeanList.get(3) != null) {
                    if (TextUtils.isEmpty(customBeanList.get(3).getCustom_id())) {
                        ToastUtil.TextToast(this, customMsg);
                    } else {
                        startActivity(new Intent(this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(3).getCustom_id())
                                .putExtra("title", customBeanList.get(3).getCustom_name())
                                .putExtra("custom_cate_id", "4")
                                .putExtra("phone", customBeanList.get(3).getCustom_mobile()));
                    }

                } else {
                    ToastUtil.TextToast(this, customMsg);
                }
                break;
            // Write-storage permission is requested first, and the share sheet opens only if it is
            // granted.
            case R.id.share_iv:
                //分享
                new RxPermissions(GoodsDetailActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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
            // Reads the merchant id from goodDetail, so this relies on reply 228 having arrived.
            case R.id.to_goods_store_rl:
                //跳转到这商店
                startActivity(new Intent(GoodsDetailActivity.this, GoodsStoreDetailActivity.class).putExtra("Merchant_id", goodDetail.getMerchant_id()));
                break;
            // With no stored user id, the user goes to login instead of seeing the dialog. Type 0
            // makes the dialog's commit add to the cart, while type 1 turns it into a purchase.
            case R.id.add_shoppingcar_tv://加入购物车
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showAddShoppingCarDialog(0);
                break;
            case R.id.shopping_car_tv://跳转到购物车,
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivity(new Intent(this, NewShoppingCarActivity.class));
                break;
            // Opens the same dialog as add-to-cart, but type 1 sends the commit to order
            // confirmation instead of the cart request.
            case R.id.immediately_buy_tv:// 跳转到立即购买
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showAddShoppingCarDialog(1);
                break;
            // Both comment buttons open the full comment list and pass the whole detail object as
            // an extra.
            case R.id.see_all_comment_tv:// 跳转到查看所有评论
                startActivity(new Intent(this, GoodsCommentListActivity.class).putExtra("GoodDetail", goodDetail));
                break;
            case R.id.see_comment_tv:// 跳转到查看所有评论
                startActivity(new Intent(this, GoodsCommentListActivity.class).putExtra("GoodDetail", goodDetail));
                break;
            // The icon is not changed here. Reply 230's message text decides which icon shows.
            case R.id.goodsDetailcollection_iv:
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (NetworkHelper.isNetworkConnected(this)) {
                    mPresenter.collectGoods(this, goodDetail.getGoods_id() + "", SPUtils.get(this, "user_id", "").toString());
                } else {
                    ToastUtil.TextToast(this, "请检查网络连接");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Every presenter reply lands here. The body is parsed as a ResultString; an errcode of 200
     * dispatches on methodType, and any other errcode goes to the error branch.
     */
    @Override
    public void Success(String result, int methodType) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            //请求成功
            switch (methodType) {
                case 228://获取商品详情
                    goodDetail = JSON.parseObject(resultString.getData(), GoodDetail.class);
                    // Marks the details as loaded. showAddShoppingCarDialog returns without
                    // showing anything until this flag is true.
                    isDataSuccessfully = goodDetail != null;
                    if (!TextUtils.isEmpty(goodDetail.getGoods_img())) {
                        // Images arrive as one comma-separated string. For example,
                        // "a.jpg,b.jpg,c.jpg" gives three urls and the counter text "1/3".
                        imsg = goodDetail.getGoods_img().split(",");
                        imgs = new ArrayList<>();
                        for (int i = 0; i < imsg.length; i++) {
                            imgs.add(imsg[i]);
                        }
                        count_imgs_tv.setText("1/" + imsg.length);
                        initBanner(imgs);
                    }
                    goods_name_tv.setText(goodDetail.getGoods_name());
                    price_tv.setText(goodDetail.getGoods_price());
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.pic_no_pictures_available_1);
                    Glide.with(this).load(goodDetail.getMerchant_img()).apply(requestOptions).into(headImg_civ);
                    merchant_name_tv.setText(goodDetail.getMerchant_name());
                    merchant_introduce_tv.setText(goodDetail.getMerchant_introduce());
                    count_comment_tv.setText("评论(" + goodDetail.getEvaluate_count() + ")");

                    // The intro HTML is adjusted by SystemManager, then loaded with a null base
                    // URL and UTF-8 encoding.
                    String s = SystemManager.updateWebViewContent(this, goodDetail.getGoods_intro(), false, true);
                    mWebView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
                    // Only the first review is shown on this page. When there are none, the
                    // see-all link is hidden and the no-comment label is shown instead.
                    if (goodDetail.getEvaluate().size() > 0) {
                        List<GoodCommentItem> evaluate = new ArrayList<>();
                        evaluate.add(goodDetail.getEvaluate().get(0));
                        GoodsCommentListAdapter goodsCommentListAdapter = new GoodsCommentListAdapter(this, evaluate);
                        mListView.setAdapter(goodsCommentListAdapter);
                    } else {
                        see_all_comment_tv.setVisibility(View.GONE);
                        see_no_comment_tv.setVisibility(View.VISIBLE);
                    }
                    // The favorite icon is updated only for a signed-in user; otherwise the
                    // layout's default icon stays.
                    if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                        if (goodDetail.isIs_collect()) {
                            collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                        } else {
                            collection_iv.setImageResource(R.drawable.nav_icon_collection);
                        }
                    }
                    shoppingCarItem.setMerchant_name(goodDetail.getMerchant_name());
                    // The merchant id is kept for buy-now. Integer.parseInt throws
                    // NumberFormatException if the id string is not a decimal integer.
                    shoppingCarItem.setMerchant_id(Integer.parseInt(goodDetail.getMerchant_id()));
                    break;
                case 230://收藏商品
                    // The icon is chosen by comparing the message with the two shown strings. Any
                    // other message leaves the icon unchanged but is still toasted.
                    if (resultString.getMsg().equals("收藏成功")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collectioned);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collection);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;
                case 2010:
                    // The service list is replaced, not appended to, on each 2010 reply. Gson
                    // parses it through the instrumentation wrapper.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    List<CustomBean> c = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<List<CustomBean>>() {
                    }.getType());
                    customBeanList.addAll(c);
                    customMsg = resultString.getMsg();
                    break;
                case 245:
                    // The data field is the cart count as a string. "3" shows the badge with 3,
                    // while "0" hides it.
                    if (Integer.parseInt(resultString.getData()) > 0) {
                        carNum_tv.setText(resultString.getData());
                        carNum_tv.setVisibility(View.VISIBLE);
                    } else {
                        carNum_tv.setVisibility(View.GONE);
                    }
                    break;
                case 236:
                    Log.e("Success: ", result);
                    // Stored only for the dialog; nothing on the page changes when this reply
                    // arrives.
                    goodsAttribute = JSON.parseObject(resultString.getData(), GoodsAttribute.class);
                    break;
                case 237://添加购物车成功
                    ToastUtils.showMsg("添加购物车成功");
                    // After an add-to-cart success, the badge is refreshed and the dialog that
                    // stayed open for this reply is closed.
                    getCarNum();
                    addShoppingCarDialog.dismiss();
                    break;
            }
        } else {
            // Errcode 506 finishes the activity once with result code 506 for the caller. Errcode
            // 303 opens the other login screen and finishes. Every non-200 reply, these two
            // included, ends with a toast of its message.
            if (resultString.getErrcode() == 506) {
                if (isfirst) {
                    isfirst = false;
                    setResult(506, new Intent());
                    finish();
                }
            }
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(GoodsDetailActivity.this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Rebuilds the chosen attribute ids and names from the checked flags across all spec groups.
     * It shows the names in the dialog, then looks up the child item whose attribute_id equals the
     * sorted id string.
     */
    private void changeSelectAttribute() {
        selectAttributeIds.clear();
        selectAttributeName = "";
        for (int i = 0; i < goodsAttribute.getSpec().size(); i++) {//获取id value
            for (int t = 0; t < goodsAttribute.getSpec().get(i).getAttributes().size(); t++) {
                if (goodsAttribute.getSpec().get(i).getAttributes().get(t).isChecked()) {
                    selectAttributeIds.add(goodsAttribute.getSpec().get(i).getAttributes().get(t).getAttribute_id());
                    selectAttributeName += goodsAttribute.getSpec().get(i).getAttributes().get(t).getAttribute_name() + ";";
                }

            }
        }
        // Drops the trailing separator: "Red;L;" becomes "Red;L".
        selectAttributeName = selectAttributeName.substring(0, selectAttributeName.length() - 1);
        select_attribute_name_tv.setText("已选择:" + selectAttributeName);
        // Sorting makes the joined string independent of group order. For example, checked ids 12
        // and 5 become "5,12", which can be compared directly with a child's attribute_id.
        Collections.sort(selectAttributeIds);//从小到大排序
        selectAttributeIdString = "";
        for (int i = 0; i < selectAttributeIds.size(); i++) {
            selectAttributeIdString += String.valueOf(selectAttributeIds.get(i)) + ",";
        }
        selectAttributeIdString = selectAttributeIdString.substring(0, selectAttributeIdString.length() - 1);
        // On a match, this sets the dialog's price and image, plus child_id and child_stock, which
        // the commit then reads.
        for (int i = 0; i < goodsAttribute.getChild_goods().size(); i++) {//获取价格和图片
            if (selectAttributeIdString.equals(goodsAttribute.getChild_goods().get(i).getAttribute_id())) {
                selectPrice = goodsAttribute.getChild_goods().get(i).getSale_price();
                dialog_price_tv.setText(selectPrice);
                child_img = goodsAttribute.getChild_goods().get(i).getChild_img();
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.pic_no_pictures_available_1);
                Glide.with(GoodsDetailActivity.this).load(child_img).apply(requestOptions).into(dialog_img_iv);
                child_id = goodsAttribute.getChild_goods().get(i).getChild_id() + "";
                child_stock = goodsAttribute.getChild_goods().get(i).getChild_stock();
            }
        }

    }


    private void initBanner(final List<String> images) {
        //设置banner样式
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        //设置图片集合
        mBanner.setImages(images);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The zoom view gets the full url list and the current url; curImageUrl changes
                // only after a page change.
                ImageZoom.show(GoodsDetailActivity.this, curImageUrl, imgs);
            }
        });
        mBanner.start();

        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Wraps the pager position into an image index. For example, position 4 with 3
                // images gives index 1 and the counter "2/3".
                int newPosition = (position) % images.size();
                curImageUrl = imsg[newPosition];
                count_imgs_tv.setText((newPosition + 1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Callbacks from the share SDK, which only report the outcome to the user as a long toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GoodsDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(GoodsDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
    private Dialog sheareDialog;


    /**
     * Builds a new share sheet on every share click. It spans the full screen width and has a
     * transparent background, and each option closes it after acting.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0
        window.setAttributes(layoutParams);
        window.setContentView(view);

        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(GoodsDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(GoodsDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // QQ presence is checked through the share SDK's isInstall before sharing.
                if (UMShareAPI.get(GoodsDetailActivity.this).isInstall(GoodsDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(GoodsDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The body carries the goods name, price and grade plus the download link shown.
                // It is sent through the SMS app rather than the share SDK.
                String smsBody = "商品名称:" + goodDetail.getGoods_name() + "，商品价格:" + goodDetail.getGoods_price() + "，评分:" + goodDetail.getGoods_grade() + "分，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                sendSMS(smsBody);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Returns true when the API reports the client as installed with a support level of at least
     * the shown constant. Otherwise it falls back to scanning installed packages for the client's
     * package name, so an installed client that fails the version test still returns true.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 0x22000001;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        }
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm"))
                    return true;
            }
        }

        return false;
    }

    private void sendSMS(String smsBody) {
        // A "smsto:" uri with no number opens the messaging app and leaves the recipient for the
        // user to choose.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        startActivity(intent);
    }

    /**
     * Set in Success on reply 228, and used as the gate for the cart and buy dialog.
     */
    private boolean isDataSuccessfully = false;

    public void shareUrl(SHARE_MEDIA type) {
        // The link is built from the goods id passed in, so it works before any reply. The title,
        // however, reads goodDetail.
        String url = "https://admin.goods-portal.example/public/index.php/api/share/goods?goods_id=" + mGoods_id;

        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(goodDetail.getGoods_name());
        umWeb.setThumb(new UMImage(GoodsDetailActivity.this, R.drawable.shengquanlogo));
        umWeb.setDescription("我发现了一个不错的商品,来看看吧");
        new ShareAction(this).withMedia(umWeb).setPlatform(type).setCallback(shareListener).share();
    }

    private IWXAPI api;
    private AlertDialog addShoppingCarDialog;

    /**
     * Opens the quantity and spec picker shared by add-to-cart (type 0) and buy-now (type 1). It
     * does nothing until the details have loaded.
     */
    private void showAddShoppingCarDialog(final int type) {
        if (!isDataSuccessfully) {
            return;
        }
        // The dialog object is created once and reused. Its layout is inflated again and its views
        // re-found on every show, so the dialog_* fields always point at the current layout.
        if (addShoppingCarDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.BottomDialogStyle);
            builder.setCancelable(true);
            addShoppingCarDialog = builder.create();
        }
        addShoppingCarDialog.show();
        Window window = addShoppingCarDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_select_goods_layout, null);
        dialog_RecyclerView = (RecyclerView) view.findViewById(R.id.dialog_RecyclerView);
        dialog_times_tv = (TextView) view.findViewById(R.id.dialog_times_tv);
        select_attribute_name_tv = (TextView) view.findViewById(R.id.select_attribute_name_tv);
        dialog_img_iv = (ImageView) view.findViewById(R.id.dialog_img_iv);
        dialog_price_tv = (TextView) view.findViewById(R.id.dialog_price_tv);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_RecyclerView.setLayoutManager(layoutManager);
        // Quantity and selection text are reset on each opening, but child_id, child_img and
        // selectPrice keep their last values.
        goodsNum = 1;
        selectAttributeName = "";
        selectAttributeIdString = "";
        selectAttributeIds.clear();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;//屏幕宽度
        int height = dm.heightPixels;//屏幕高度
        dialog_RecyclerView.setAdapter(specListAdapter);
        // Specs are handed to the adapter only when the attribute reply included some.
        if (goodsAttribute != null && goodsAttribute.getSpec() != null && goodsAttribute.getSpec().size() > 0) {
            specListAdapter.setNewData(goodsAttribute.getSpec());
        }
        select_attribute_name_tv.setText("已选择:" + 1 + "件");
        dialog_price_tv.setText(goodDetail.getGoods_price());
        // The first product image serves as the dialog thumbnail, or an empty string is loaded
        // when there are none.
        Glide.with(this).load(imsg != null && imsg.length > 0 ? imsg[0] : "").into(dialog_img_iv);
        dialog_times_tv.setText(goodsNum + "");
        view.findViewById(R.id.dialog_subtract_times_tv).setOnClickListener(new View.OnClickListener() { //减少数量
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Quantity stops at 1, though the label is refreshed on every press.
                if (goodsNum > 1) {
                    goodsNum--;
                    dialog_times_tv.setText(goodsNum + "");
                }
                select_attribute_name_tv.setText("已选择:" + goodsNum + "件");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_add_times_tv).setOnClickListener(new View.OnClickListener() {//增加数量
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // No upper limit is applied in this handler.
                goodsNum++;
                dialog_times_tv.setText(goodsNum + "");
                select_attribute_name_tv.setText("已选择:" + goodsNum + "件");

                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {//提交
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (SPUtils.get(GoodsDetailActivity.this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(GoodsDetailActivity.this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Buy-now sets countMoney to quantity × the base goods price; for example, 3 ×
                // "20" gives 60.0. A one-item order then opens the confirm screen together with
                // the total and the quantity.
                if(type==1){//立即购买
                    shoppingCarItemList.clear();
                    countMoney = goodsNum * Double.parseDouble(goodDetail.getGoods_price());
                    shoppingCarItem.setCountMoney(countMoney);
                    List<CarGoodsItem> data=new ArrayList<>();
                    CarGoodsItem carGoodsItem=new CarGoodsItem();
                    carGoodsItem.setGoods_num(goodsNum);
                    carGoodsItem.setGoods_id(goodDetail.getGoods_id());
                    carGoodsItem.setGoods_img(child_img);
                    carGoodsItem.setChild_id(child_id);
                    carGoodsItem.setGoods_price(goodDetail.getGoods_price() + "");
                    carGoodsItem.setGoods_name(goodDetail.getGoods_name());
                    carGoodsItem.setAttributeName(selectAttributeName);
                    data.add(carGoodsItem);
                    shoppingCarItem.setData(data);
                    shoppingCarItemList.add(shoppingCarItem);
                    SelectShoppingCar selectShoppingCar = new SelectShoppingCar();
                    selectShoppingCar.setShoppingCarItemList(shoppingCarItemList);
                    startActivity(new Intent(GoodsDetailActivity.this, ShoppingOrderConfirmActivity.class).putExtra("SelectShoppingCar", selectShoppingCar).putExtra("countMoney", countMoney).putExtra("countGoods", goodsNum));
                    addShoppingCarDialog.dismiss();
                } else{
                    // Add-to-cart leaves the dialog open; reply 237 closes it.
                    AddShoppingCar();
                }

                NBSActionInstrumentation.onClickEventExit();

            }
        });
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0
        window.setAttributes(layoutParams);
        // The inflated view replaces the dialog window's content after show, and it is only then
        // that the cancel button below exists in the window.
        window.setContentView(view);
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                addShoppingCarDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Sends the merchant, goods, chosen child id, quantity and user id when online. The reply
     * arrives as 237.
     */
    private void AddShoppingCar() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.addGoodsCar(this, goodDetail.getMerchant_id(), goodDetail.getGoods_id() + "", child_id, goodsNum + "", SPUtils.get(this, "user_id", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    /**
     * Stock of the matched child item, set in changeSelectAttribute.
     */
    private int child_stock;
    private List<CustomBean> customBeanList = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that its callbacks, such as shareListener, receive
        // the outcome from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("商品详情");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Lifecycle hooks report start and stop to the application state monitor around the
        // superclass calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
