/*
 * Home-care service screen: a refreshable list of comments whose header holds a banner with dot
 * indicators, three service-type shortcuts and a horizontal list of service staff. initView
 * injects views, creates the presenter, builds the list and header, then calls initData, which
 * asks the presenter for the index of the current city and for the custom-service list. Replies
 * come back through Success, keyed by flag: 253 refills banner images, staff and comments, and
 * 2010 refills customBeanList, which the custom_iv click reads. Pull-to-refresh, a picked city and
 * results from the launched screens all call initData again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.AtHomeCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.ServisePersonListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.AtHomeIndex;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPickerActivity;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AtHomeFragment extends BaseFragment<AtHomeServiseContract.Presenter> implements AtHomeServiseContract.View {
    /**
     * Comment list adapter; initHeadView attaches the header view to it, so it must exist before
     * initHeadView runs.
     */
    AtHomeCommentListAdapter adapter;
    /**
     * Comments shown in the main list; Success clears and refills this same list object and then
     * notifies the adapter.
     */
    List<ServiseCommentItem> list = new ArrayList<>();

    ServisePersonListAdapter personListAdapter;

    /**
     * Staff shown in the header's horizontal list; it is cleared and refilled in place on every
     * 253 reply, and item clicks index into it.
     */
    List<ServisePersonItem> personList = new ArrayList<>();

    private View headView;
    private Banner mBanner;
    private RecyclerView headView_RecyclerView;
    private TextView more_commemt_tv;
    private LinearLayout pointsLinearLayout;
    /**
     * Index of the indicator dot that is currently enabled; it carries over between banner reloads
     * until initAction corrects it.
     */
    private int pointIndex;
    private TextView more_serviseperson_tv;
    private ImageView no_banner_iv;

    /**
     * Image values taken from each banner entry, in the same order as atHomeIndex.getBanner(), so
     * a banner position also indexes that list.
     */
    private List<String> images = new ArrayList<>();
    ImageView serviseType1_iv, serviseType2_iv, serviseType3_iv;
    TextView location_tv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Default city sent with the index request until the city picker returns another.
     */
    private String cityName = "上海";
    private AtHomeIndex atHomeIndex;
    private List<CustomBean> customBeanList = new ArrayList<>();
    /**
     * Message from the last successful 2010 reply, shown as a toast when custom_iv cannot open a
     * service; it stays null until that reply arrives.
     */
    private String customMsg;

    /**
     * Creates the fragment with the given bundle attached as its arguments.
     */
    public static AtHomeFragment newInstance(Bundle bundle) {
        AtHomeFragment atHomeFragment = new AtHomeFragment();
        atHomeFragment.setArguments(bundle);
        return atHomeFragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.activity_at_home_servise, container, false);
        // Views must be bound before initRecyclerView and the refresh setup below touch
        // mRecyclerView and smartRefreshLayout.
        ButterKnife.inject(this, view);
        new AtHomeServisePresenter(this);
        initRecyclerView();
        // initRecyclerView has to run first, because Success uses adapter and personListAdapter as
        // soon as replies arrive.
        initData();
        // Only pull-to-refresh is used; the load-more callback just marks loading as finished at
        // once.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefreshLayout.setLoadmoreFinished(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        return view;
    }

    /**
     * Sends both requests only when a network is connected; otherwise it shows a toast and calls
     * finishLoad so a running refresh indicator stops.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            // mPresenter is assigned in setPresenter, so it must have been set by the time this
            // runs.
            mPresenter.houseSeverIndex(cityName);
            mPresenter.custom();
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            finishLoad();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is created before initHeadView, which adds the header to it; mRecyclerView
        // only gets the adapter after the header is in place.
        adapter = new AtHomeCommentListAdapter(getContext(), list);
        initHeadView();
        mRecyclerView.setAdapter(adapter);

    }

    private void initHeadView() {
        // Inflated with no parent because it becomes the adapter's header rather than a child of
        // this layout.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_athome_servise_layout, null);
        no_banner_iv = (ImageView) headView.findViewById(R.id.no_banner_iv);
        mBanner = (Banner) headView.findViewById(R.id.banner);//顶部轮播图

        serviseType1_iv = (ImageView) headView.findViewById(R.id.serviseType1_iv);
        serviseType2_iv = (ImageView) headView.findViewById(R.id.serviseType2_iv);
        serviseType3_iv = (ImageView) headView.findViewById(R.id.serviseType3_iv);
        more_serviseperson_tv = (TextView) headView.findViewById(R.id.more_serviseperson_tv);//服务人员
        pointsLinearLayout = (LinearLayout) headView.findViewById(R.id.pointsLinearLayout);//轮播图指示点
        more_commemt_tv = (TextView) headView.findViewById(R.id.more_commemt_tv);//更多评论
        headView_RecyclerView = (RecyclerView) headView.findViewById(R.id.head_recyclerView);//服务人员列表
        serviseType1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The three shortcuts differ only in type_id (1, 2 or 3); request code 506 pairs
                // with the result-code check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), AtHomeServiseDetailActivity.class).putExtra("type_id", 1).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        serviseType2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivityForResult(new Intent(getActivity(), AtHomeServiseDetailActivity.class).putExtra("type_id", 2).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        serviseType3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivityForResult(new Intent(getActivity(), AtHomeServiseDetailActivity.class).putExtra("type_id", 3).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        more_serviseperson_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivity(new Intent(getActivity(), AllServisePersonActivity.class).putExtra("cityName", cityName));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        more_commemt_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startActivity(new Intent(getActivity(), AllCommentListActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        personListAdapter = new ServisePersonListAdapter(getContext(), personList);
        headView_RecyclerView.setAdapter(personListAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        headView_RecyclerView.setLayoutManager(manager);

        adapter.addHeaderView(headView);
        personListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Request code 4 makes onActivityResult reload the data when the staff screen
                // returns.
                startActivityForResult(new Intent(getContext(), ServisePersonActivity.class).putExtra("house_user_id", personList.get(position).getHouse_user_id()), 4);
            }
        });
    }

    /**
     * With at least one image, it configures and starts the banner and builds one dot per image
     * when there is more than one; with none, it shows the placeholder image and removes all dots.
     */
    private void initBanner() {
        if (images.size() > 0) {
            no_banner_iv.setVisibility(View.GONE);
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.setBannerAnimation(Transformer.DepthPage);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            // This later call replaces CIRCLE_INDICATOR set above, so the banner draws no
            // indicator of its own and the dots in pointsLinearLayout are used instead.
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Opens a URL page for type 1, an HTML page for type 2, or the service detail
                    // for type 3, whose type_id is parsed from goods_id; any other type does
                    // nothing.
                    switch (atHomeIndex.getBanner().get(position).getBanner_type()) {
                        case 1:
                            startActivity(new Intent(getContext(), BannerUrlActivity.class).putExtra("IndexBannerItem", (Serializable) atHomeIndex.getBanner().get(position)));
                            break;
                        case 2:
                            startActivity(new Intent(getContext(), HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", (Serializable) atHomeIndex.getBanner().get(position)));
                            break;
                        case 3:
                            startActivityForResult(new Intent(getActivity(), AtHomeServiseDetailActivity.class).putExtra("type_id", Integer.parseInt(atHomeIndex.getBanner().get(position).getGoods_id())).putExtra("cityName", cityName).putExtra("isOk", "0"), 506);
                            break;
                    }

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
                    // Maps the page position onto an image index; for example, with 3 images
                    // position 4 gives index 1, so dot 1 is enabled and the dot at the previous
                    // pointIndex is disabled.
                    int index = position % images.size();
                    // With a single image no dots are built, so the dots are only toggled when
                    // there are at least two.
                    if (images.size() > 1) {
                        pointsLinearLayout.getChildAt(index).setEnabled(true);
                        pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                    }
                    pointIndex = index;
                    NBSActionInstrumentation.onPageSelectedExit();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            if (images.size() > 1) {
                pointsLinearLayout.removeAllViews();
                // Each dot is 20 by 20 pixels with a 15-pixel left margin and starts disabled;
                // initAction then enables the current one.
                for (int i = 0; i < images.size(); i++) {
                    View view = new View(getContext());
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(20, 20);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layoutParams);
                    params.leftMargin = 15;
                    view.setBackgroundResource(R.drawable.selector_bga_banner_point);
                    view.setLayoutParams(params);
                    view.setEnabled(false);
                    pointsLinearLayout.addView(view);
                }
                initAction();
            }
        } else {
            no_banner_iv.setVisibility(View.VISIBLE);
            // Clears dots left from an earlier reply that had banner images.
            pointsLinearLayout.removeAllViews();
        }
    }

    /**
     * Handles the two views bound in the view injector: location_tv opens the city picker with
     * request code 0, and custom_iv opens the service page.
     */
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.location_tv:
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class).putExtra("cityName", cityName), 0);
                break;
            case R.id.custom_iv:
                // Only the third entry (index 2) is used; it needs at least three entries and a
                // non-empty custom_id, and otherwise the stored customMsg is shown.
                if (customBeanList.size() > 2 && customBeanList.get(2) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(2).getCustom_id())) {
                        // Sends category "3" along with that entry's id, name and phone; request
                        // code 10 makes onActivityResult reload the data afterwards.
                        startActivityForResult(new Intent(getContext(), MyServiceActivity.class).putExtra("custom_id", customBeanList.get(2).getCustom_id())
                                .putExtra("title", customBeanList.get(2).getCustom_name()).putExtra("custom_cate_id", "3").putExtra("phone", customBeanList.get(2).getCustom_mobile()), 10);
                    } else {
                        ToastUtil.TextToast(getContext(), customMsg);
                    }
                } else {
                    ToastUtil.TextToast(getContext(), customMsg);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Enables the dot at pointIndex, first resetting it to 0 when it is out of range; for example,
     * a stale index 4 with only 3 dots becomes 0.
     */
    private void initAction() {
        if (pointsLinearLayout.getChildCount() > 0) {
            if (pointIndex >= pointsLinearLayout.getChildCount()) {
                pointIndex = 0;
            }
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }
    }


    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Parses the reply envelope; errcode 200 dispatches on mFlag, 303 opens the login screen and
     * also shows the message, and any other code only shows the message.
     */
    @Override
    public void Success(String code, int mFlag) {
        ResultString resultString = JSON.parseObject(code, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (mFlag) {
                case 253:
                    AtHomeIndex parsedIndex = JSON.parseObject(resultString.getData(), AtHomeIndex.class);
                    // A null payload returns early and keeps the previous banner, staff and
                    // comments.
                    if (parsedIndex == null) {
                        return;
                    }
                    atHomeIndex = parsedIndex;
                    // Images are rebuilt from the same banner list that the banner click handler
                    // indexes, keeping positions aligned.
                    images.clear();
                    for (int i = 0; i < atHomeIndex.getBanner().size(); i++) {
                        images.add(atHomeIndex.getBanner().get(i).getAd_img());
                    }
                    initBanner();

                    personList.clear();
                    personList.addAll(atHomeIndex.getUser());
                    personListAdapter.notifyDataSetChanged();

                    list.clear();
                    list.addAll(atHomeIndex.getEvaluate());
                    adapter.notifyDataSetChanged();
                    break;
                case 2010:
                    // Cleared before parsing, so this reply replaces the previous custom list
                    // rather than adding to it.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic element type so Gson builds CustomBean
                    // objects instead of untyped maps.
                    Type type = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> sdlist = NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);
                    customBeanList.addAll(sdlist);
                    customMsg = resultString.getMsg();
                    break;
            }
        } else {
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(getContext(), OtherLoginActivity.class));
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Stops both the refresh and load-more indicators; it is also used on the offline path in
     * initData.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void lzyLoadData() {

    }

    /**
     * A picked city (request 0 with data) updates the label and reloads; result code 506 and
     * requests 4 and 10 reload whatever result they carry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 0) {
                // The picker returns the chosen name under "picked_city", and it is sent with the
                // next index request.
                cityName = data.getStringExtra("picked_city");
                location_tv.setText(cityName);
                initData();
            }
        }
        // This checks the result code rather than the request code, so a reload happens only when
        // the returning screen sets result 506.
        if (resultCode == 506) {
            initData();
        }
        if (requestCode == 4) {
            initData();
        }
        if (requestCode == 10) {
            initData();
        }

    }

}
