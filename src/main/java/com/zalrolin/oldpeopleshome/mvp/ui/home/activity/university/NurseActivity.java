/*
 * Shows a two-column grid of training entries that are fetched page by page, with a right-side
 * popup for filtering them by category. initViews builds the grid and asks the presenter for the
 * category tree and the first page. The presenter answers through Success, whose type value picks
 * either the entry list or the category list. Paging state is kept in page and the filter in okId,
 * and every fetch passes both with a page size of 20. The popup edits selection flags stored on
 * the category objects in mList, and its commit button turns them into okId and reloads from page
 * 1.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NursePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.CourseClassify;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.NurseBean;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 护理培训
 */

public class NurseActivity extends BaseActivity<NurseServiseContract.Presenter> implements NurseServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * These fields are package-private so NurseActivity$$ViewInjector, in the same package, can
     * assign them during ButterKnife.inject.
     */
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.right_tv)
    TextView right_tv;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built over nurseBeanList itself, so a click position in the grid indexes straight into that
     * list.
     */
    private BaseQuickAdapter<NurseBean, BaseViewHolder> adapter;
    private View allView;
    private Activity mContent = this;
    private PopupWindow morePopupWindow;
    private RecyclerView recyclerView_view;
    private TextView pop_commit_tv, pop_reset_tv, all_class_tv;
    /**
     * Category tree from the 1008 response; the chick flags on its SonBean children hold the popup
     * selection between openings, because each opening builds a new adapter over these same
     * objects.
     */
    private List<CourseClassify> mList = new ArrayList<>();
    private BaseQuickAdapter<CourseClassify, BaseViewHolder> popupWindowAdapter;
    private List<NurseBean> nurseBeanList = new ArrayList<>();
    private int page = 1;
    /**
     * Comma-terminated list of the selected course type ids, or empty for no filter; choosing ids
     * 3 and 7 gives "3,7,".
     */
    private String okId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject, because the injector looks every
        // id up in this layout.
        setContentView(R.layout.activity_nurse);
        ButterKnife.inject(this);
        // Inflated here but never attached to a window, so it cannot anchor the filter popup.
        allView = LayoutInflater.from(mContent).inflate(R.layout.fragment_zalrolin_layout, null);
        // mPresenter is used a few lines below, so by then this constructor must have led to
        // setPresenter assigning it.
        new NursePresenter(this);
        title_tv.setText("护理培训");
        right_tv.setText("筛选");
        right_tv.setTextColor(ContextCompat.getColor(mContent, R.color.titleFont));
        right_tv.setVisibility(View.VISIBLE);

        // Two columns per row, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        adapter = new BaseQuickAdapter<NurseBean, BaseViewHolder>(R.layout.adapter_nurse, nurseBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, NurseBean item) {
                ImageView view = helper.getView(R.id.img_iv);
                RequestOptions options = new RequestOptions();
                options
                        .placeholder(R.drawable.load_error);
                Glide.with(mContent).load(item.getTrain_img()).apply(options).into(view);
                helper.setText(R.id.title_tv, item.getTrain_name());
                // The address parts are joined with no separator, and a null part appears as the
                // text "null".
                helper.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
            }
        };
        recyclerView.setAdapter(adapter);
        // Two requests start together, and both results come back through Success, told apart by
        // their type value.
        showLoadding();
        mPresenter.getCourseClassify("2");
        // page is still 1 and okId is empty here, so the first request is for page "1", size "20",
        // with no filter.
        mPresenter.getTrain(page + "", "20", okId);
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, NurseDetailsActivity.class);
                // Reads the id from nurseBeanList at the clicked position, which matches the
                // adapter's data because both use the same list.
                intent.putExtra("Train_id", nurseBeanList.get(position).getTrain_id());
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page with the current filter; after two load-mores
                // page is 3, and Success appends those 20 items instead of clearing.
                page++;
                mPresenter.getTrain(page + "", "20", okId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page to 1 makes Success clear nurseBeanList before adding the new
                // results.
                page = 1;
                mPresenter.getTrain(page + "", "20", okId);
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            // The filter text in the title bar opens the category popup.
            case R.id.right_tv:
                initMorePopupWindow();
                break;
        }
    }

    /**
     * Builds or reuses the filter popup, rebinds its list and buttons to the current mList, and
     * shows it at the right edge over a dimmed window.
     */
    protected void initMorePopupWindow() {
        // A new view is inflated on every call, but only the first one becomes the popup's content
        // and supplies the button fields.
        View view = LayoutInflater.from(mContent).inflate(R.layout.pop_nurse_screen_layout, null);
        // The popup is created once with focus enabled, so initMorePopView runs only on the first
        // opening.
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //初始化布局及响应事件
            initMorePopView(view);
        }
        // Rebuilt on every opening over mList, so categories loaded after the last opening appear
        // and earlier selections show again from their stored flags.
        popupWindowAdapter = new BaseQuickAdapter<CourseClassify, BaseViewHolder>(R.layout.adapter_pop_nurse_screen, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final CourseClassify item) {
                RecyclerView courseRecyclerView = helper.getView(R.id.course_recyclerView);
                helper.setText(R.id.one_class_tv, item.getType_name());
                // Each category row gets its own three-column grid of child types.
                courseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, LinearLayoutManager.VERTICAL, false));
                courseRecyclerView.setHasFixedSize(true);
                //内容
                final BaseQuickAdapter<CourseClassify.SonBean, BaseViewHolder> goodsClassAdapter = new BaseQuickAdapter<CourseClassify.SonBean, BaseViewHolder>(R.layout.item_shop_menu_goods_class, item.getSon()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CourseClassify.SonBean item) {
                        helper.setText(R.id.content_tv, item.getType_name());
                        // Selected children are shown in white on the yellow background;
                        // unselected ones use the plain text color and border.
                        if (item.isChick()) {
                            helper.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.white));
                            helper.setBackgroundRes(R.id.content_tv, R.drawable.item_login_shadow_yellow_3_bg);
                        } else {
                            helper.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.content_text));
                            helper.setBackgroundRes(R.id.content_tv, R.drawable.pay_password_background);
                        }
                    }
                };
                courseRecyclerView.setAdapter(goodsClassAdapter);
                goodsClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupWindowAdapter.notifyDataSetChanged();
                        // Tapping a child flips its selection flag and redraws that category's
                        // grid.
                        item.getSon().get(position).setChick(!item.getSon().get(position).isChick());
                        goodsClassAdapter.notifyDataSetChanged();
                        // Any single selection switches the "all" button back to its unselected
                        // style.
                        all_class_tv.setTextColor(ContextCompat.getColor(mContent, R.color.content_text));
                        all_class_tv.setBackgroundResource(R.drawable.pay_password_background);
                    }
                });
            }
        };
        recyclerView_view.setAdapter(popupWindowAdapter);
        pop_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Collects the ids of every selected child across all categories, each followed by
                // a comma, in category then child order.
                StringBuffer buffer=new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {

                    for (int j = 0; j < mList.get(i).getSon().size(); j++) {
                        if (mList.get(i).getSon().get(j).isChick()){
                            buffer.append(mList.get(i).getSon().get(j).getCourse_type_id()+",");
                        }
                    }
                }
                showLoadding();
                okId=buffer.toString();
                // A new filter always starts again from page 1, so Success replaces the list
                // instead of appending to it.
                page=1;
                mPresenter.getTrain(page + "", "20", okId);
                // Dismissing also runs the dismiss listener below, which restores full window
                // opacity.
                morePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        pop_reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Clears every child flag and highlights "all", but starts no fetch.
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getSon().size(); j++) {
                        mList.get(i).getSon().get(j).setChick(false);
                    }
                }
                popupWindowAdapter.notifyDataSetChanged();

                // okId is cleared at once, so the next refresh or load-more fetches without a
                // filter even if the popup is not committed.
                okId ="";
                all_class_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                all_class_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_3_bg);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Behaves the same as reset: clears all selections and the filter and marks "all" as
        // chosen.
        all_class_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                for (int i = 0; i < mList.size(); i++) {
                    for (int j = 0; j < mList.get(i).getSon().size(); j++) {
                        mList.get(i).getSon().get(j).setChick(false);
                    }
                }
                popupWindowAdapter.notifyDataSetChanged();
                okId ="";
                all_class_tv.setTextColor(ContextCompat.getColor(mContent, R.color.white));
                all_class_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_3_bg);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        morePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //必须设置背景，否则点击其他地方弹窗无法消失
        ColorDrawable drawable = new ColorDrawable(Color.WHITE);
        morePopupWindow.setBackgroundDrawable(drawable);
        // Full height, so the popup runs as a panel along the whole right side of the screen.
        morePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchored to the decor view, which is attached to the window, so the popup can be shown
        // from it.
        morePopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
        // Dims the activity to half opacity while the popup is open; onDismiss sets it back to 1.
        backgroundAlpha(0.5f);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets touches pass on to the popup's own views.
                return false;
            }
        });

    }

    /**
     * Looks up the buttons and list in the popup view and gives the list a vertical layout;
     * initMorePopupWindow sets the adapters and listeners after this.
     */
    private void initMorePopView(View popupWindowView) {
        pop_reset_tv = popupWindowView.findViewById(R.id.pop_reset_tv);
        pop_commit_tv = popupWindowView.findViewById(R.id.pop_commit_tv);
        recyclerView_view = popupWindowView.findViewById(R.id.recyclerView_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_view.setLayoutManager(manager);
        all_class_tv = popupWindowView.findViewById(R.id.all_class_tv);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity window, where 1 is fully opaque and 0.5 is half
        // transparent, and applies the changed attributes back to the window.
        WindowManager.LayoutParams lp = mContent.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mContent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContent.getWindow().setAttributes(lp);
    }

    @Override
    public void Success(String result, int type) {
        // The response wrapper is parsed first; only errcode 200 reaches the type switch, and any
        // other code shows the server message as a toast.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1007:
                    // A first-page result replaces the list, and any later page is added to the
                    // end of it.
                    if (page == 1) {
                        nurseBeanList.clear();
                    }
                    List<NurseBean> list = (List<NurseBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<NurseBean>>() {
                    }.getType());
                    nurseBeanList.addAll(list);
                    adapter.notifyDataSetChanged();
                    // An empty result on page 1 hides the grid and turns off load-more; once the
                    // list has items, load-more stays on even if a later page comes back empty.
                    if (nurseBeanList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 1008:
                    // The category tree is replaced in place, keeping the mList instance that the
                    // popup adapter reads.
                    mList.clear();
                    List<CourseClassify> lists = (List<CourseClassify>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), new TypeToken<List<CourseClassify>>() {
                    }.getType());
                    mList.addAll(lists);
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        // Ends both the refresh and load-more indicators, whichever of them was running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void setPresenter(NurseServiseContract.Presenter presenter) {
        // Called with the presenter for this view; initViews relies on it having been set before
        // it sends its first requests.
        mPresenter = presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only wrap the super call with the tracing hooks
        // and add no behavior of their own.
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
