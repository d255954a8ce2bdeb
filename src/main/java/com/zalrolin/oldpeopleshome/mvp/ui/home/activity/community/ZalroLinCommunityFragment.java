/*
 * Shows the community page: a header holding a grid of activity-type buttons, then a paged list of
 * activities that supports pull-to-refresh and load-more. initView builds the views and adapters
 * and fires the first requests through the presenter. Success fills the activity list, banner
 * lists or type buttons depending on the response type code. The page counter is shared between
 * the refresh listener, Success and Faild: load-more raises it, refresh resets it to 1, page 1
 * replaces the list, and Faild steps it back down. Clicks on list rows, type buttons and banner
 * slides each open a detail screen chosen from the clicked item's ids.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.InjectView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.MoreImportantNewsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.CommunityHeadBottonTypeAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityTypeBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBannerBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBtn;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.recycler.OnHeaderAndFooterClickListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 社区Page
 */
public class ZalroLinCommunityFragment extends BaseFragment<ZalroLinCommunityContract.Presenter>
        implements ZalroLinCommunityContract.View, OnHeaderAndFooterClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {


    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Glide options shared by every list row; initView gives them a placeholder image.
     */
    RequestOptions options = new RequestOptions();
    /**
     * Current list page, starting at 1; getCommunityData sends it, and Success clears the list
     * only when it is 1.
     */
    private int page = 1;
    /**
     * The same list object backs mAdapter, so Success changes it in place and then notifies the
     * adapter.
     */
    private List<ActivityTypeBean> mlist = new ArrayList<>();
    private BaseQuickAdapter<ActivityTypeBean, BaseViewHolder> mAdapter;


    private View headVeiw;
    private Banner mBanner;
    private LinearLayout pointsLinearLayout;
    /**
     * Index of the banner dot that is currently enabled; onPageSelected moves it.
     */
    private int pointIndex;
    /**
     * Filled in step with bannerImgList by Success, so index i in both lists comes from the same
     * banner bean.
     */
    private List<ZalroLinBannerBean> bannerList = new ArrayList<>();
    private List<String> bannerImgList = new ArrayList<>();
    RecyclerView type_RecyclerView;
    CommunityHeadBottonTypeAdapter headBottonTypeAdapter;
    List<ZalroLinBtn> headBottonTypeList = new ArrayList<>();
    /**
     * Page size sent with every list request.
     */
    private int limit = 10;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The fragment layout must be inflated and injected before title_tv and the other bound
        // fields below are touched.
        View view = inflater.inflate(R.layout.activity_zalrolin_community, null);
        ButterKnife.inject(this, view);

        // The presenter instance is not stored here; mPresenter, used further down, is assigned
        // only through setPresenter.
        new ZalroLinCommunityPresenter(this);
        options.placeholder(R.drawable.load_error);
        title_tv.setText("孝爱资讯");
        title_back_iv.setVisibility(View.GONE);

        // The header must be inflated and initHeadView called before headBottonTypeAdapter gets
        // its click listener below, since that adapter is created there.
        headVeiw = inflater.inflate(R.layout.head_zalrolin_community, null);

        initHeadView();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new BaseQuickAdapter<ActivityTypeBean, BaseViewHolder>(R.layout.item_activity_type, mlist) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityTypeBean item) {
                ImageView image_iv = helper.getView(R.id.image_iv);

                // Maps the activity status to a label and background: 0, 1 and 2 each have their
                // own pair, and any other value leaves status_tv as it is.
                switch (item.getActivity_status()) {
                    case 0:
                        helper.setText(R.id.status_tv, "未开始");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_refunds);
                        break;
                    case 1:
                        helper.setText(R.id.status_tv, "进行中");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_label_conduct);
                        break;
                    case 2:
                        helper.setText(R.id.status_tv, "已结束");
                        helper.setBackgroundRes(R.id.status_tv, R.drawable.pic_lable_gray);
                        break;
                }

                helper.setText(R.id.class_tv, item.getType_name());
                helper.setText(R.id.name_tv, item.getActivity_name());
                // Formats the amount to two decimals after the currency sign, e.g. 12.5 becomes
                // ¥12.50.
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getActivity_money())));

                Glide.with(getContext()).load(item.getActivity_img()).apply(options).into(image_iv);

            }
        };
        // Adding the header makes the type-button grid scroll together with the activity rows.
        mAdapter.setHeaderView(headVeiw);
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // The first load requests the type buttons and page 1 of the activity list together.
        mPresenter.get_type("0");
        getCommunityData();

        //下拉刷新  上拉加载
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increments before the request; if the request fails, Faild rolls the counter
                // back so the next load-more asks for the same page again.
                page++;
                getCommunityData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear the old rows before it adds the fresh page;
                // the type buttons are reloaded as well.
                page = 1;
                mPresenter.get_type("0");
                getCommunityData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ActivityDetailsActivity.class);
                // Opens the activity detail screen, passing the id of the clicked row's bean from
                // mlist.
                intent.putExtra("activity_id",mlist.get(position).getActivity_id());
                startActivity(intent);

            }
        });


        headBottonTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picks the target by activity type id. Ids 2 and 3 open the same type list but
                // pass type 2 and 1 respectively. Id 8 opens the voice screen, and id 9 opens the
                // news screen with request code 4. Any other id does nothing.
                switch (headBottonTypeList.get(position).getActivity_type_id()) {
                    case 2:
                        Intent intent2 = new Intent(getContext(), ActivityTypeActivity.class);
                        intent2.putExtra("type", 2);
                        intent2.putExtra("title_name", headBottonTypeList.get(position).getType_name());
                        intent2.putExtra("activity_type_id", headBottonTypeList.get(position).getActivity_type_id() + "");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent = new Intent(getContext(), ActivityTypeActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title_name", headBottonTypeList.get(position).getType_name());
                        intent.putExtra("activity_type_id", headBottonTypeList.get(position).getActivity_type_id() + "");
                        startActivity(intent);
                        break;
                    case 8:
                        startActivity(new Intent(getContext(),ZalroLinVoiceActivity.class)
                                .putExtra("activity_type_id",headBottonTypeList.get(position).getActivity_type_id()+""));
                        break;
                    case 9:
                        startActivityForResult(new Intent(getContext(), MoreImportantNewsActivity.class), 4);
                        break;
                }

            }
        });
        return view;
    }

    private void getCommunityData() {
        // Builds the paged list request: page and limit go in the body, and the stored access
        // token goes in a header, or an empty string if none is saved. For example, page 3 with
        // limit 10 sends page=3 and limit=10.
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/friend/community");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        mPresenter.community(params);

    }

    private void initHeadView() {
        // A grid with four columns shows the type buttons that Success fills with the 1025
        // response.
        type_RecyclerView = headVeiw.findViewById(R.id.type_RecyclerView);
        type_RecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        headBottonTypeAdapter = new CommunityHeadBottonTypeAdapter(getContext(), headBottonTypeList);
        type_RecyclerView.setAdapter(headBottonTypeAdapter);
    }

    //轮播图
    private void initBanner(final List<String> images) {
        // With an empty image list only the dot row is cleared; nothing is configured on the
        // banner.
        if (images.size() > 0) {
            // The banner style is set twice in this block; the later NOT_INDICATOR value is the
            // one applied before start().
            mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            mBanner.setImageLoader(new XutilsGlideImageLoader());
            mBanner.setImages(images);
            mBanner.isAutoPlay(true);
            mBanner.setIndicatorGravity(BannerConfig.CENTER);
            //设置banner样式
            mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Routes by banner type. Type 1 opens a URL page. Type 2 opens a rich-text
                    // page with the description and creation time. Types 4 and 6 both open course
                    // details with times 0. Types 5, 7 and 8 pass getGoods_id as a college, case
                    // or post id. Unknown types do nothing.
                    switch (bannerList.get(position).getBanner_type()) {
                        case 1: //url
                            Intent intent = new Intent(getContext(), UniversityBannerUrlActivity.class);
                            intent.putExtra("Url", bannerList.get(position).getUrl_path());
                            intent.putExtra("Title", bannerList.get(position).getTitle());
                            startActivity(intent);
                            break;
                        case 2: //富文本
                            Intent intent2 = new Intent(getContext(), UniversityBannerHtmlCodeActivity.class);
                            intent2.putExtra("Url", bannerList.get(position).getDescription());
                            intent2.putExtra("Title", bannerList.get(position).getTitle());
                            intent2.putExtra("time", bannerList.get(position).getCreated_time());
                            startActivity(intent2);
                            break;
                        case 3: //商品
                            // An empty goods id opens nothing. An id containing a comma opens a
                            // multi-goods screen keyed by the banner id, while a single id such as
                            // "42" opens that goods' detail.
                            if (!TextUtils.isEmpty(bannerList.get(position).getGoods_id())) {
                                if (bannerList.get(position).getGoods_id().indexOf(",") != -1) {
                                    Intent intent3 = new Intent(getContext(), MoneGoodActivity.class);
                                    intent3.putExtra("banner_id",bannerList.get(position).getBanner_id());
                                    startActivity(intent3);
                                } else {
                                    Intent intent3 = new Intent(getContext(), NewGoodsDetailActivity.class);
                                    intent3.putExtra("Goods_id", bannerList.get(position).getGoods_id());
                                    startActivity(intent3);
                                }
                            }
                            break;
                        case 4://课程
                            Intent intent4 = new Intent(getContext(), NurseCourseDetailsActivity.class);
                            intent4.putExtra("course_id", bannerList.get(position).getGoods_id());
                            intent4.putExtra("times",0);
                            startActivity(intent4);
                            break;
                        case 5://学校
                            Intent intent5 = new Intent(getContext(), ShooolDetailsActivity.class);
                            intent5.putExtra("college_id", bannerList.get(position).getGoods_id());
                            startActivity(intent5);
                            break;
                        case 6: //小班
                            Intent intent6 = new Intent(getContext(), NurseCourseDetailsActivity.class);
                            intent6.putExtra("course_id", bannerList.get(position).getGoods_id());
                            intent6.putExtra("times",0);
                            startActivity(intent6);
                            break;
                        case 7://案例
                            Intent intent7 = new Intent(getContext(), NurseDetailsActivity.class);
                            intent7.putExtra("Train_id", bannerList.get(position).getGoods_id());
                            startActivity(intent7);
                            break;
                        case 8://帖子
                            Intent intent8 = new Intent(getContext(), InvitationDetailsActivity.class);
                            intent8.putExtra("forum_id", bannerList.get(position).getGoods_id());
                            startActivity(intent8);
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
                    // Wraps the pager position into the image range; with 3 images, position 4
                    // selects dot 1.
                    int newPostion = position % images.size();
                    // 把当前选中的点给切换了
                    if (images.size() > 1) {
                        // The new dot is enabled first and the previous pointIndex dot disabled
                        // second; the dot row exists only when there are at least two images.
                        pointsLinearLayout.getChildAt(newPostion).setEnabled(true);
                        pointsLinearLayout.getChildAt(pointIndex).setEnabled(false);
                    }


                    // 更新上一个点位的位置
                    pointIndex = newPostion;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // A single image gets no dots, so the dot code in onPageSelected is skipped for it
            // too.
            if (images.size() <= 1) {
                return;
            }
            // 加点
            pointsLinearLayout.removeAllViews();
            // Adds one 20×20 dot per image, with a left margin of 15, each starting disabled;
            // initAction then enables the dot at pointIndex.
            for (int i = 0; i < images.size(); i++) {
                View imagePoint = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.leftMargin = 15;
                imagePoint.setBackgroundResource(R.drawable.selector_bga_banner_point);
                imagePoint.setLayoutParams(params);

                imagePoint.setEnabled(false);
                pointsLinearLayout.addView(imagePoint);
            }

            initAction();
        } else {
            pointsLinearLayout.removeAllViews();
        }

    }

    private void initAction() {
        // Guards against an empty dot row before enabling the current dot.
        if (pointsLinearLayout.getChildCount() > 0) {
            pointsLinearLayout.getChildAt(pointIndex).setEnabled(true);
        }

    }

    @Override
    public void onHeaderClick(View v, int position) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void setPresenter(ZalroLinCommunityContract.Presenter presenter) {
        // Stores the presenter that initView and the refresh listener call.
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every response is parsed as a ResultString first. Only errcode 200 goes on to the type
        // switch; any other code shows the server message in a toast.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1030:
                    // Page 1 replaces the list, as on the first load or a refresh. Later pages are
                    // appended: after a load-more to page 2, its rows follow those of page 1.
                    if (page == 1) {
                        mlist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    Gson gson = new Gson();
                    // The data field is itself JSON, decoded here into the row beans with Gson.
                    List<ActivityTypeBean> mDatas = gson.fromJson(resultString.getData(), new TypeToken<List<ActivityTypeBean>>() {
                    }.getType());
                    mlist.addAll(mDatas);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 1006:
                    // Both banner lists are cleared and rebuilt together to keep their indexes
                    // aligned; no banner view is refreshed in this branch.
                    bannerList.clear();
                    bannerImgList.clear();
                    Gson bannergson = new Gson();
                    List<ZalroLinBannerBean> bannerData = bannergson.fromJson(resultString.getData(), new TypeToken<List<ZalroLinBannerBean>>() {
                    }.getType());
                    for (int i = 0; i < bannerData.size(); i++) {
                        bannerList.add(bannerData.get(i));
                        bannerImgList.add(bannerData.get(i).getAd_img());
                    }
                    break;
                case 1025:
                    // Replaces the type buttons with the new list and refreshes the header grid.
                    headBottonTypeList.clear();
                    Gson typeGson = new Gson();
                    List<ZalroLinBtn> typeList = typeGson.fromJson(resultString.getData(), new TypeToken<List<ZalroLinBtn>>() {
                    }.getType());
                    headBottonTypeList.addAll(typeList);
                    headBottonTypeAdapter.notifyDataSetChanged();
                    break;
            }

        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }


    }

    @Override
    public void Faild() {
        // Undoes the load-more increment so a retry requests the same page; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both finish calls are made, so the spinner stops whether a refresh or a load-more was
        // running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, final String model, int position) {
        // Stretches each slide to fill its view and loads the model string as an image through
        // xUtils, using the application's shared options.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        x.image().bind(itemView, model, BaseApplication.xOptions);
    }


    @Override
    public void onItemViewClick(View v, int position) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
