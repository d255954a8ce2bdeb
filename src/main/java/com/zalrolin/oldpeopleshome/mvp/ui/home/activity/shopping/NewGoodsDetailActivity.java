/*
 * Shows one product's detail screen. It reads the product id from the launching intent, asks the
 * shopping presenter for the detail, spec attributes, a custom list and the cart count, and fills
 * the banner, prices, tags, video and a recycler list as each reply reaches Success, keyed by a
 * numeric request type. The detail reply then requests recommended goods, and both results go into
 * one data list that a flexible adapter renders through two operators. A bottom dialog picks spec
 * attributes and a quantity under purchase limits, then either adds the chosen child item to the
 * cart or builds a one-item order for order confirmation. The dialogs read shared fields such as
 * goodDetail, goodsAttribute and child_id that Success writes, so they check for loaded data
 * before use.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.ruffian.library.widget.RImageView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.enums.PurchaseLimit_Type;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewGoodDetailBinding;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator.GoodDetailOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator.GoodRecommendOperator;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.operator.RecommendGoodList;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.GoodsDetailSpecListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsAttribute;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.utils.StringUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.utils.dialog.PurchaseLimitDialog;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.FlexibleRecyclerAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.BannerConfig;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * View side of the shopping contract: the presenter is reached through mPresenter, and its replies
 * come back through Success with a request-type code.
 */
public class NewGoodsDetailActivity extends BaseActivity<ShoppingContract.Presenter>
        implements ShoppingContract.View {
    private ActivityNewGoodDetailBinding binding;
    /**
     * Product id taken from the "Goods_id" extra; used for the detail, spec and share requests and
     * may be null if the extra is absent.
     */
    String mGoods_id;
    /**
     * Renders datas, whose first entry is the GoodDetail and whose later entries are the
     * recommended-goods wrapper.
     */
    private FlexibleRecyclerAdapter adapter;
    /**
     * Created once and reused; its content view is re-inflated on every opening, so the view
     * fields below always point at the newest layout.
     */
    private AlertDialog addShoppingCarDialog;
    /**
     * These dialog views stay null until the spec dialog first opens, so changeSelectAttribute,
     * which writes into them, only runs from the dialog or its spec list.
     */
    private RecyclerView dialog_RecyclerView;
    private TextView dialog_times_tv;
    private TextView select_attribute_name_tv;
    private TextView goods_name;
    private RImageView dialog_img_iv;
    private TextView dialog_price_tv;
    private Dialog sheareDialog;
    private IWXAPI api;
    private GoodDetail goodDetail;
    /**
     * Filled by reply 236; the first attribute of each spec is pre-checked there so a default
     * selection exists.
     */
    private GoodsAttribute goodsAttribute;
    private GoodsDetailSpecListAdapter specListAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> tagAdapter;

    /**
     * Starts empty so a detail without tags leaves the tag row hidden.
     */
    private String[] tags = new String[0];

    /**
     * Quantity chosen in the dialog; reset to 1 on each opening and never lowered below 1.
     */
    private int goodsNum = 1;
    /**
     * Ids of the checked attributes, sorted before being joined into selectAttributeIdString.
     */
    List<Integer> selectAttributeIds = new ArrayList<>();
    /**
     * Comma-joined sorted ids used as the key to find the matching child item, e.g. checked ids 12
     * and 5 give "5,12".
     */
    private String selectAttributeIdString = "";
    private String selectAttributeName = "";
    private String selectPrice;
    /**
     * Child item id, image and stock come from the last spec match; child_id stays empty until a
     * combination matches.
     */
    private String child_id = "", child_img;

    List<ShoppingCarItem> shoppingCarItemList = new ArrayList<>();
    /**
     * One reused cart group whose merchant name and id are set from the detail reply and whose
     * goods list is replaced on each buy-now.
     */
    ShoppingCarItem shoppingCarItem = new ShoppingCarItem();
    private double countMoney;

    private int child_stock;
    /**
     * Guards the 506 reply so setResult and finish run only for the first such reply.
     */
    private boolean isfirst = true;
    private List<CustomBean> customBeanList = new ArrayList<>();
    private String customMsg;
    /**
     * Set by every Success call, whatever its error code; the spec dialog refuses to open before
     * it is true.
     */
    private boolean isDataSuccessfully = false;
    /**
     * Page number of recommended goods; at 1 the previous recommendation list is cleared before
     * new items are added.
     */
    private int page = 1;
    private List<GoodsItem> goodsItems = new ArrayList();
    /**
     * Ordered list given to the flexible adapter: the detail is added first, then the
     * recommendation wrapper.
     */
    private List<Object> datas = new ArrayList<>();
    private RecommendGoodList recommendGoodList = new RecommendGoodList();

    /**
     * Builds the binding, presenter, video/recycler/tag views and listeners; the presenter is
     * created before initData because initData calls mPresenter.
     */
    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_good_detail);
        new ShoppingPresenter(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mGoods_id = getIntent().getStringExtra("Goods_id");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        initData();
        // mutate() gives this view its own drawable state, so the alpha change does not spread to
        // other views sharing the same background.
        binding.countImgsTv.getBackground().mutate().setAlpha(75);

        // The first operator draws the detail entry and the second draws the recommended list with
        // its item callbacks.
        adapter = new FlexibleRecyclerAdapter(new GoodDetailOperator(this),
                new GoodRecommendOperator(new GoodRecommendOperator.OnGoodItemClickListener() {
                    @Override
                    public void onItemClick(GoodsItem goodsItem) {
                        // Opens a fresh detail screen for the tapped recommended item with request
                        // code 1.
                        startActivityForResult(new Intent(NewGoodsDetailActivity.this, NewGoodsDetailActivity.class)
                                .putExtra("Goods_id", goodsItem.getGoods_id() + ""), 1);
                    }

                    @Override
                    public void onAddGoodsCar(GoodsItem goodsItem) {
                        // Quick add of one unit of the item's own child id for the stored user id.
                        mPresenter.addGoodsCar(NewGoodsDetailActivity.this,
                                goodsItem.getMerchant_id(),
                                goodsItem.getGoods_id() + "",
                                goodsItem.getChild_id() + "",
                                "1",
                                SPUtils.get(NewGoodsDetailActivity.this, "user_id", "").toString());
                    }
                }));

        specListAdapter = new GoodsDetailSpecListAdapter();
        // Any spec tap recomputes the selected attributes, price, image, child id and stock.
        specListAdapter.setmSelectChildOnClick(new GoodsDetailSpecListAdapter.SelectChildOnClick() {
            @Override
            public void selectChildOnClick(int parentPosition, int childPositon) {
                changeSelectAttribute();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once the app bar has scrolled more than 100dp the top bar switches to a solid
                // color; otherwise it shows the gradient.
                if (Math.abs(verticalOffset) > ScreenUtils.dp2px(100)) {
                    binding.topLayout.setBackgroundColor(Color.parseColor("#FB8677"));
                } else {
                    binding.topLayout.setBackgroundResource(R.drawable.black_gradient_bg);
                }
            }
        });

        // Horizontal row for the product's tag strings.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTag.setLayoutManager(manager1);
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_good_tag) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_tag, item);
            }
        };
        binding.rvTag.setAdapter(tagAdapter);
    }

    /**
     * With no network only a toast is shown, and an empty id shows an error toast; otherwise it
     * sends the detail, spec and custom requests and the cart count request.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (!StringUtils.isEmpty(mGoods_id)) {
                // A logged-in user's id goes with the detail request so the reply can report
                // whether this user collected the item; guests send an empty string.
                if (!StringUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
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

    /**
     * Sets up the embedded player with the given source and a thumbnail; the state callbacks are
     * left empty.
     */
    private void initVideo(String videoUrl, String videoThumb) {
        binding.videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoplayer.setOnClickState(new CourseJZVideoPlayerStandard.OnClickState() {
            @Override
            public void startVideo() {

            }

            @Override
            public void onStatePause() {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onAutoCompletion() {

            }
        });
        // Normal window mode with an empty title, which is hidden below anyway.
        binding.videoplayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        // These are static fields of the player class, so the orientations apply to every player
        // instance.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        binding.videoplayer.backButton.setVisibility(View.GONE);
        binding.videoplayer.titleTextView.setVisibility(View.GONE);
        binding.videoplayer.batteryLevel.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // The thumbnail falls back to the load_error drawable while loading or if it fails; the
        // detail reply passes the video URL itself as the thumbnail source.
        Glide.with(this).load(videoThumb).apply(options).
                into(binding.videoplayer.thumbImageView);
    }

    /**
     * Every listener routes to onClick(int) with the clicked view's id.
     */
    @Override
    protected void setListener() {
        binding.backIv.setOnClickListener(this);
        binding.shareIv.setOnClickListener(this);
        binding.collectionIv.setOnClickListener(this);
        binding.shoppingCarTv.setOnClickListener(this);
        binding.addShoppingcarTv.setOnClickListener(this);
        binding.immediatelyBuyTv.setOnClickListener(this);
        binding.videoSv.setOnClickListener(this);
        binding.picSv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // The picture tab pauses playback and hides the player so the banner shows; the video
            // tab highlights itself and shows the player.
            case R.id.pic_sv:
                JZVideoPlayer.goOnPlayOnPause();
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.color_69C66C));
                binding.videoplayer.setVisibility(View.GONE);
                break;
            case R.id.video_sv:
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.color_69C66C));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.videoplayer.setVisibility(View.VISIBLE);
                break;
            case R.id.back_iv:
                finish();
                break;
            // Storage permission is asked before the share dialog; a denial only shows a toast.
            case R.id.share_iv:
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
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
            // Guests are sent to phone login; collecting needs a user id, network and the loaded
            // detail's goods id, and reply 230 toggles the icon.
            case R.id.collection_iv:
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.collectGoods(this, goodDetail.getGoods_id() + "",
                                SPUtils.get(this, "user_id", "").toString());
                    } else {
                        ToastUtil.TextToast(this, "请检查网络连接");
                    }
                }
                break;
            case R.id.shopping_car_tv:
                if (StringUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    startActivity(new Intent(this, NewShoppingCarActivity.class));
                }
                break;
            // Both cart and buy buttons need login; type 0 opens the dialog for add-to-cart and
            // type 1 for buy-now.
            case R.id.add_shoppingcar_tv:
                if (StringUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    showAddShoppingCarDialog(0);
                }
                break;
            case R.id.immediately_buy_tv:
                if (StringUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                } else {
                    showAddShoppingCarDialog(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Image URLs split from the detail; the first one is shown in the spec dialog.
     */
    private String[] imsg;
    private ArrayList<String> imgs;
    /**
     * URL of the banner page last selected; stays null until the first page change.
     */
    private String curImageUrl;

    /**
     * Parses the reply; code 200 dispatches on requestType, 506 finishes once with result 506, 303
     * opens the other login screen and finishes, and any other code only shows the message.
     */
    @Override
    public void Success(String result, int requestType) {
        // Set before the error code is checked, so even a failed reply marks data as arrived.
        isDataSuccessfully = true;
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (requestType) {
                case 230: // 收藏/取消收藏
                    if (resultString.getMsg().equals("收藏成功")) {
                        binding.collectionIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collected_icon, 0, 0, 0);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        binding.collectionIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collect_icon, 0, 0, 0);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;
                case 228: // 商品详情
                    goodDetail = JSON.parseObject(resultString.getData(), GoodDetail.class);
                    if (!StringUtils.isEmpty(goodDetail.getGoods_img())) {
                        // Comma-separated image URLs feed the banner, and the counter starts at
                        // "1/n", e.g. three URLs give "1/3".
                        imsg = goodDetail.getGoods_img().split(",");
                        imgs = new ArrayList<>();
                        for (int i = 0; i < imsg.length; i++) {
                            imgs.add(imsg[i]);
                        }
                        binding.countImgsTv.setText("1/" + imsg.length);
                        initBanner(imgs);
                    }
                    // A market price shows struck through beside the sale price; without one the
                    // view is hidden.
                    if (!StringUtils.isEmpty(goodDetail.getMarket_price())) {
                        binding.tvDiscountPrice.setText("¥ " + goodDetail.getMarket_price());
                        binding.tvDiscountPrice.setVisibility(View.VISIBLE);
                        binding.tvDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        binding.tvDiscountPrice.setVisibility(View.GONE);
                    }

                    // The video tab row appears only when the video URL is non-empty and not "0".
                    if (!StringUtils.isEmpty(goodDetail.getDetail_vedio_url()) && !goodDetail.getDetail_vedio_url().equals("0")) {
                        binding.llTopTab.setVisibility(View.VISIBLE);
                        initVideo(goodDetail.getDetail_vedio_url(), goodDetail.getDetail_vedio_url());
                    } else {
                        binding.llTopTab.setVisibility(View.GONE);
                    }
                    binding.tvGoodName.setText(goodDetail.getGoods_name());
                    binding.tvGoodPrice.setText("¥ " + goodDetail.getGoods_price());
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.pic_no_pictures_available_1);

                    // tags is replaced only when the reply has tags, so an empty tag string keeps
                    // the previous array.
                    if (!StringUtils.isEmpty(goodDetail.getTags())) {
                        tags = goodDetail.getTags().split(",");
                    }
                    ArrayList<String> tagList = new ArrayList<>();
                    for (int i = 0; i < tags.length; i++) {
                        tagList.add(tags[i]);
                    }
                    if (tags.length > 0) {
                        binding.rvTag.setVisibility(View.VISIBLE);
                        tagAdapter.setNewData(tagList);
                    } else {
                        binding.rvTag.setVisibility(View.GONE);
                    }
                    // The collect icon reflects the reply only for logged-in users; guests keep
                    // the layout default.
                    if (!StringUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                        if (goodDetail.isIs_collect()) {
                            binding.collectionIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collected_icon, 0, 0, 0);
                        } else {
                            binding.collectionIv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.org_collect_icon, 0, 0, 0);
                        }
                    }

                    shoppingCarItem.setMerchant_name(goodDetail.getMerchant_name());
                    // The merchant id arrives as text and is parsed to int for the buy-now cart
                    // group.
                    shoppingCarItem.setMerchant_id(Integer.parseInt(goodDetail.getMerchant_id()));

                    //请求推荐数据。。。
                    mPresenter.getGoodsList("", "0", "", page + "", false);

                    datas.add(goodDetail);
                    adapter.notifyDataSetChanged();
                    // Records a browsing footprint with the access token, type "2", name, images
                    // and price.
                    mPresenter.saveFootPrint(SPUtils.get(this, "access_token", "").toString(),
                            "2",
                            goodDetail.getGoods_name(),
                            "",
                            goodDetail.getGoods_img(),
                            goodDetail.getGoods_price());
                    break;
                // After a cart add the badge count is refreshed and the spec dialog, if created,
                // is closed.
                case 237: // 加入购物车
                    ToastUtils.showMsg("添加购物车成功");
                    getCarNum();
                    if (addShoppingCarDialog != null) {
                        addShoppingCarDialog.dismiss();
                    }
                    break;
                case 245: // 购物车数量
                    // The data field is the cart count as text; zero or less hides the badge.
                    if (Integer.parseInt(resultString.getData()) > 0) {
                        binding.carNumTv.setText(resultString.getData());
                        binding.carNumTv.setVisibility(View.VISIBLE);
                    } else {
                        binding.carNumTv.setVisibility(View.GONE);
                    }
                    break;
                case 236: // 商品规格
                    // Attributes are parsed and the first attribute of each spec is checked,
                    // giving changeSelectAttribute a default combination when the dialog opens.
                    Log.e("Success: ", result);
                    goodsAttribute = JSON.parseObject(resultString.getData(), GoodsAttribute.class);
                    //设置默认选择
                    for (int i = 0; i < goodsAttribute.getSpec().size(); i++) {
                        goodsAttribute.getSpec().get(i).getAttributes().get(0).setChecked(true);
                    }
                    break;
                case 2010:
                    // Replaces the custom list with the parsed array and keeps the reply message
                    // beside it.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> list = gson.fromJson(resultString.getData(), listType);
                    customBeanList.addAll(list);
                    customMsg = resultString.getMsg();
                    break;
                case 227: // 推荐商品列表
                    try {
                        // Each reply parses items one by one into goodsItems and adds the shared
                        // wrapper to datas before redisplaying.
                        if (page == 1) {
                            goodsItems.clear();
                        }
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GoodsItem goodsItem = JSON.parseObject(jsonArray.getString(i), GoodsItem.class);
                            goodsItems.add(goodsItem);
                        }
                        // A full page of 10 or more items means more may follow, e.g. 10 items
                        // gives isEnd false and 7 gives true.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        recommendGoodList.setGoodsItems(goodsItems);
                        datas.add(recommendGoodList);
                        adapter.notifyDataSetChanged();
                        adapter.display(datas);
                        KLog.e("isEnd " + isEnd);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (resultString.getErrcode() == 506) {
            // Only the first 506 reply sets result 506 and finishes; the message toast shows every
            // time.
            if (isfirst) {
                isfirst = false;
                setResult(506, new Intent());
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        } else if (resultString.getErrcode() == 303) {
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(resultString.getMsg());
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    /**
     * True once a recommendation reply returned fewer than 10 items.
     */
    private boolean isEnd;

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Refreshes the cart badge each time the screen returns, e.g. after visiting the cart, and
     * starts the page analytics that onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCarNum();
        MobclickAgent.onPageStart("商品详情");
        MobclickAgent.onResume(this);
    }

    /**
     * Requests the cart count only for a stored user id; without network it only shows a toast.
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

    /**
     * Collects checked attributes in spec order, joins names with ";" and sorted ids with ",",
     * then looks for the child whose attribute_id equals that id string. Example: checked "Red"
     * (7) and "L" (3) give "Red;L" and key "3,7". A match sets price, image, child id and stock;
     * with no match the previous child values stay.
     */
    private void changeSelectAttribute() {
        selectAttributeIds.clear();
        selectAttributeName = "";
        for (int i = 0; i < goodsAttribute.getSpec().size(); i++) {
            for (int j = 0; j < goodsAttribute.getSpec().get(i).getAttributes().size(); j++) {
                if (goodsAttribute.getSpec().get(i).getAttributes().get(j).isChecked()) {
                    selectAttributeIds.add(goodsAttribute.getSpec().get(i).getAttributes().get(j).getAttribute_id());
                    selectAttributeName += goodsAttribute.getSpec().get(i).getAttributes().get(j).getAttribute_name() + ";";
                }
            }
        }
        // Drops the trailing ";" added after the last name.
        selectAttributeName = selectAttributeName.substring(0, selectAttributeName.length() - 1);
        select_attribute_name_tv.setText("已选择:" + selectAttributeName);
        // Sorting makes the key independent of spec order; the match is exact text, so a child's
        // attribute_id must use the same ascending comma form.
        Collections.sort(selectAttributeIds);
        selectAttributeIdString = "";
        for (int i = 0; i < selectAttributeIds.size(); i++) {
            selectAttributeIdString += String.valueOf(selectAttributeIds.get(i)) + ",";
        }
        selectAttributeIdString = selectAttributeIdString.substring(0, selectAttributeIdString.length() - 1);

        // The loop does not stop at a match, so the last matching child wins.
        for (int i = 0; i < goodsAttribute.getChild_goods().size(); i++) {
            if (selectAttributeIdString.equals(goodsAttribute.getChild_goods().get(i).getAttribute_id())) {
                selectPrice = goodsAttribute.getChild_goods().get(i).getSale_price();
                dialog_price_tv.setText(selectPrice);
                child_img = goodsAttribute.getChild_goods().get(i).getChild_img();
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.pic_no_pictures_available_1);
                Glide.with(this).load(child_img).apply(options).
                        into(dialog_img_iv);
                child_id = goodsAttribute.getChild_goods().get(i).getChild_id() + "";
                child_stock = goodsAttribute.getChild_goods().get(i).getChild_stock();
            }
        }
    }

    /**
     * Configures the looping image banner; the later NOT_INDICATOR style call is the one in
     * effect, so no indicator dots show.
     */
    private void initBanner(final List<String> images) {
        binding.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        binding.banner.setImageLoader(new XutilsGlideImageLoader());
        //设置图片集合
        binding.banner.setImages(images);
        //设置banner动画效果
        binding.banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        binding.banner.isAutoPlay(true);
        //设置指示器位置（当banner模式中有指示器时）
        binding.banner.setIndicatorGravity(BannerConfig.RIGHT);
        binding.banner.setBannerStyle(BannerConfig.NOT_INDICATOR);

        binding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the zoom viewer on the full image list, starting from the last selected
                // page's URL.
                ImageZoom.show(NewGoodsDetailActivity.this, curImageUrl, imgs);
            }
        });

        binding.banner.start();
        binding.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are reduced modulo the image count for display, e.g. with 5 images
                // position 7 gives index 2 and the counter "3/5".
                curImageUrl = images.get(position % images.size());
                position = (position) % images.size();
                binding.countImgsTv.setText(position + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds a full-width share sheet; the dialog is shown before its window is set up, and each
     * option dismisses it after acting.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Width set to the full display width; the content view is set after the attributes take
        // effect.
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度
        window.setAttributes(p);   //设置生效
        window.setContentView(view);
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat sharing runs only when the client is detected; otherwise a toast says it
                // is not installed.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(NewGoodsDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
            }
        });
        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(NewGoodsDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ sharing checks installation through the share library before sharing.
                if (UMShareAPI.get(NewGoodsDetailActivity.this).isInstall(NewGoodsDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(NewGoodsDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
            }
        });

        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This option sends a prefilled SMS and needs the loaded detail for the name,
                // price and grade in its text.
                if (goodDetail == null) {
                    ToastUtils.showMsg("暂无数据可以分享");
                    sheareDialog.dismiss();
                    return;
                }
                String body = "商品名称:" + goodDetail.getGoods_name() + "，商品价格:" + goodDetail.getGoods_price() + "，评分:" + goodDetail.getGoods_grade() + "分，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                sendSMS(body);
                sheareDialog.dismiss();
            }
        });

        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheareDialog.dismiss();
            }
        });

    }

    /**
     * Trusts the SDK's own install and API-level check first; if that fails it scans installed
     * packages for the client's package name, case-insensitively.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 0x22000001;
        if (!sIsWXAppInstalledAndSupported) {
            final PackageManager packageManager = getPackageManager();// 获取packagemanager
            final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
            if (pinfo != null) {
                for (int i = 0; i < pinfo.size(); i++) {
                    String packageName = pinfo.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        sIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
        }
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * An empty "smsto:" address lets the user pick the recipient in the SMS app, with the text
     * prefilled through the "sms_body" extra.
     */
    private void sendSMS(String body) {
        Uri uri = Uri.parse("smsto:");
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", body);
        startActivity(it);
    }

    /**
     * Needs the loaded detail and a product id; shares a web page link carrying the goods id,
     * titled with the product name, with the app logo as thumbnail and shareListener for the
     * outcome.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        if (goodDetail != null && !TextUtils.isEmpty(mGoods_id)) {
            String url = "https://admin.shop.example/public/index.php/api/share/goods?goods_id=" + mGoods_id;

            UMWeb web = new UMWeb(url);
            web.setTitle(goodDetail.getGoods_name());//标题
            web.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
            web.setDescription("我发现了一个不错的商品,来看看吧");//描述

            new ShareAction(this).withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(shareListener).share();
        } else {
            ToastUtils.showMsg("暂无数据可以分享");
        }
    }

    /**
     * Reports share success, failure with its message, or cancel as long toasts; the start
     * callback is empty.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(NewGoodsDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(NewGoodsDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(NewGoodsDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 规格选择弹窗
     *
     * @param type 1 为立即购买，其他为加入购物车
     */
    private void showAddShoppingCarDialog(final int type) {
        // The dialog can open only after a presenter reply has arrived and the detail is loaded.
        if (!isDataSuccessfully || goodDetail == null)
            return;
        // The dialog object is reused, but a fresh layout is inflated below on every opening.
        if (addShoppingCarDialog == null) {
            addShoppingCarDialog = new AlertDialog.Builder(this, R.style.BottomDialogStyle).create();
        }
        addShoppingCarDialog.setCancelable(true);
        addShoppingCarDialog.setCanceledOnTouchOutside(true);
        addShoppingCarDialog.show();
        Window window = addShoppingCarDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_select_goods_layout, null);
        dialog_RecyclerView = view.findViewById(R.id.dialog_RecyclerView);
        dialog_times_tv = view.findViewById(R.id.dialog_times_tv);
        select_attribute_name_tv = view.findViewById(R.id.select_attribute_name_tv);
        dialog_img_iv = view.findViewById(R.id.dialog_img_iv);
        dialog_price_tv = view.findViewById(R.id.dialog_price_tv);
        goods_name = view.findViewById(R.id.goods_name);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        dialog_RecyclerView.setLayoutManager(manager);
        // Quantity and selection are reset each time the dialog opens.
        goodsNum = 1;
        selectAttributeName = "";
        selectAttributeIdString = "";
        selectAttributeIds.clear();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        /**
         * 规格
         */
        dialog_RecyclerView.setAdapter(specListAdapter);
        // Name and base price are shown first; changeSelectAttribute may then replace the price
        // and image with the matching child's.
        goods_name.setText(goodDetail.getGoods_name());
        dialog_price_tv.setText(goodDetail.getGoods_price());
        // Uses the first banner image, or an empty source when the detail had no images.
        Glide.with(this).load(imsg != null && imsg.length > 0 ? imsg[0] : "").into(dialog_img_iv);
        select_attribute_name_tv.setText("已选择:1件");
        // Runs the default selection only when specs exist, since it reads the dialog views
        // assigned above and expects at least one checked attribute.
        if (goodsAttribute != null && goodsAttribute.getSpec() != null && goodsAttribute.getSpec().size() > 0) {
            changeSelectAttribute();
            specListAdapter.setNewData(goodsAttribute.getSpec());
        }

        dialog_times_tv.setText(goodsNum + "");
        view.findViewById(R.id.dialog_subtract_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity never drops below 1, while the summary text is refreshed on every
                // tap.
                if (goodsNum > 1) {
                    goodsNum -= 1;
                    dialog_times_tv.setText(goodsNum + "");
                }
                select_attribute_name_tv.setText("已选择:" + goodsNum + "件");
            }
        });
        view.findViewById(R.id.dialog_add_times_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks whether one more unit still fits the limit before incrementing.
                if (PurchaseLimit(1)) {
                    return;
                }
                goodsNum += 1;
                dialog_times_tv.setText(goodsNum + "");
                select_attribute_name_tv.setText("已选择:" + goodsNum + "件");
            }
        });
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked again here, then PurchaseLimit(0) checks the current quantity.
                if (SPUtils.get(NewGoodsDetailActivity.this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(NewGoodsDetailActivity.this, PhoneLoginActivity.class));
                    return;
                }
                if (PurchaseLimit(0)) {
                    return;
                }
                // Buy-now wraps one item into the shared cart group and passes it with the total
                // and count to order confirmation; any other type posts a cart add.
                if (type == 1) {
                    shoppingCarItemList.clear();
                    // Total is quantity times the base price, e.g. 3 units at "19.9" give 59.7;
                    // the child's sale price is not used.
                    countMoney = goodsNum * Double.parseDouble(goodDetail.getGoods_price());
                    shoppingCarItem.setCountMoney(countMoney);
                    List<CarGoodsItem> dataList = new ArrayList<>();
                    CarGoodsItem carGoodsItem = new CarGoodsItem();
                    carGoodsItem.setGoods_num(goodsNum);
                    carGoodsItem.setGoods_id(goodDetail.getGoods_id());
                    carGoodsItem.setGoods_img(child_img);
                    carGoodsItem.setChild_id(child_id);
                    carGoodsItem.setGoods_price(goodDetail.getGoods_price() + "");
                    carGoodsItem.setGoods_name(goodDetail.getGoods_name());
                    carGoodsItem.setAttributeName(selectAttributeName);
                    dataList.add(carGoodsItem);
                    shoppingCarItem.setData(dataList);
                    shoppingCarItemList.add(shoppingCarItem);
                    final SelectShoppingCar shoppingCarBean = new SelectShoppingCar();
                    shoppingCarBean.setShoppingCarItemList(shoppingCarItemList);
                    Intent intent = new Intent(NewGoodsDetailActivity.this, ShoppingOrderConfirmActivity.class);
                    intent.putExtra("SelectShoppingCar", shoppingCarBean).putExtra("countMoney", countMoney).putExtra("countGoods", goodsNum);
                    startActivity(intent);
                    addShoppingCarDialog.dismiss();
                } else {
                    AddShoppingCar();
                }
            }
        });

        // Same full-width layout as the share sheet; the content view is set after the window
        // attributes.
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕宽度
        window.setAttributes(p);   //设置生效
        window.setContentView(view);
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addShoppingCarDialog.dismiss();
            }
        });

    }

    //商品限购判断
    private boolean PurchaseLimit(int times_type) {
        // Both limit kinds use the same test: already purchased plus chosen plus extra must not
        // exceed the limit, e.g. 2 + 2 + 1 = 5 > 4 shows the dialog and returns true. Any other
        // homebu value imposes no limit and returns false.
        if (goodDetail.getHomebu() == PurchaseLimit_Type.周期内总共.getType()) {
            if (goodDetail.getQuantity_purchased() + goodsNum + times_type > goodDetail.getRestricted_quantity()) {
                //限购提示框
                PurchaseLimitDialog.showDialog(this, "", "总共限购" + goodDetail.getRestricted_quantity() + "件", "", "", null, null);
                return true;
            }
        } else if (goodDetail.getHomebu() == PurchaseLimit_Type.周期内每人每天.getType()) {
            if (goodDetail.getQuantity_purchased() + goodsNum + times_type > goodDetail.getRestricted_quantity()) {
                //限购提示框
                PurchaseLimitDialog.showDialog(this, "", "每人每天总共限购" + goodDetail.getRestricted_quantity() + "件", "", "", null, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the selected child id and quantity for the stored user; reply 237 then closes the
     * dialog and refreshes the badge.
     */
    private void AddShoppingCar() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.addGoodsCar(this, goodDetail.getMerchant_id(), goodDetail.getGoods_id() + "", child_id, goodsNum + "", SPUtils.get(this, "user_id", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Results are forwarded to the share library so it can finish its share flow and call
     * shareListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Ends the page analytics started in onResume.
     */
    @Override
    public void onPause() {  //统计时长
        super.onPause();
        MobclickAgent.onPageEnd("商品详情");
        MobclickAgent.onPause(this);
    }

}
