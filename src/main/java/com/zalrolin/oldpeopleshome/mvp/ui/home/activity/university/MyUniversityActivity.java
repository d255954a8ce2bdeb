/*
 * Shows the user's watched courses, training entries and college enrolments in one RecyclerView,
 * and a radio group switches between the three. A single adapter is shared by all of them. Each
 * tab switch sets tabType and points the adapter at that tab's list, and convert reads tabType to
 * choose which fields, labels and click target a row shows. Each request goes through the
 * presenter with a page number, a page size of 20 and the stored access token. Success parses the
 * reply, picks the list by request code, and clears that list when page is 1 or appends to it
 * otherwise. Pull to refresh resets page, load more increments it, and an EventBus tag reloads the
 * watched list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.MyUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.MyUniversityServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.MyUniversity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyUniversityActivity extends BaseActivity<MyUniversityServiseContract.Presenter> implements MyUniversityServiseContract.View {
    /**
     * Keeps the activity as a Context for intents, SPUtils and color lookups inside the anonymous
     * listeners, where this would refer to the listener instead.
     */
    private Activity mContent = this;
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.radio_group)
    RadioGroup radio_group;
    @InjectView(R.id.watch_ok_radBtn)
    RadioButton watch_ok_radBtn;
    @InjectView(R.id.watch_ok_view)
    View watch_ok_view;
    @InjectView(R.id.nurse_view)
    View nurse_view;
    @InjectView(R.id.my_school_view)
    View my_school_view;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The data list of this one adapter is swapped with setNewData on each tab change, so the same
     * rows are redrawn differently depending on tabType.
     */
    private BaseQuickAdapter<MyUniversity, BaseViewHolder> adapter;
    /**
     * Read by convert, by onLoadmore and onRefresh, and by the delete handler, so it must be set
     * before the adapter redraws for a new tab.
     */
    private int tabType = 1;//1.观看完毕 2.护理培训 3.我的学校

    /**
     * One page counter is shared by all three tabs. It is reset to 1 on a tab switch, on refresh,
     * on the event and after a delete. Success uses page == 1 to decide whether to clear. For
     * example, after two load-mores page is 3, and switching tab brings it back to 1, so the new
     * tab's list is replaced rather than appended to.
     */
    private int page = 1;
    /**
     * Each list collects the pages of one tab and survives tab switches. Switching back to a tab
     * shows its old contents until the first page of the new request replaces them.
     */
    private List<MyUniversity> MyUniversityList = new ArrayList<>();
    private List<MyUniversity> lookList = new ArrayList<>();
    private List<MyUniversity> nurseList = new ArrayList<>();


    /**
     * Subscribed to the tag; the message text is not used. Reloads the first page of watched
     * courses whatever tab is showing, and resets the shared page counter.
     */
    @Subscriber(tag = "SHIPINGTUICHUSHUAXIN")
    public void sub(String message) {
        page = 1;
        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the subscription lasts only for this
        // activity's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_university);
        // Must follow setContentView, since the injector finds the fields' views in the layout
        // that was just set.
        ButterKnife.inject(this);
        watch_ok_radBtn.setChecked(true);
        title_tv.setText("我的大学");
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // it must already be set before the request at the end of this method.
        new MyUniversityPresenter(MyUniversityActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts on lookList, which matches the initial tabType of 1 and the checked first button.
        adapter = new BaseQuickAdapter<MyUniversity, BaseViewHolder>(R.layout.adapter_my_university, lookList) {

            @Override
            protected void convert(BaseViewHolder helper, final MyUniversity item) {

                // The row root is a SwipeMenuLayout. Swiping to reveal the delete button is
                // enabled only on the watched tab.
                SwipeMenuLayout swipe = (SwipeMenuLayout) helper.itemView;

                // Every branch sets the visibility of all the shared row views, because recycled
                // rows otherwise keep the state left by whichever tab drew them last.
                switch (tabType) {
                    case 1:
                        swipe.setSwipeEnable(true);
                        helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.watch_ok_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.address_tv).setVisibility(View.GONE);
                        helper.getView(R.id.price_tv).setVisibility(View.GONE);
                        helper.getView(R.id.study_status_tv).setVisibility(View.GONE);
                        helper.setText(R.id.title_tv, item.getCourse_name());
                        ImageView image_iv = (ImageView) helper.getView(R.id.image_iv);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.drawable.load_error);
                        Glide.with(mContext).load(item.getCourse_img()).apply(options).into(image_iv);
                        // Renders the hour title in grey followed by the description in blue. For
                        // example, title "Lesson 1" and description "Intro" show as "Lesson
                        // 1:Intro" in two colors.
                        helper.setText(R.id.content_tv, Html.fromHtml("<font color='#666666'>" + item.getHour_title() + ":" + "<font color='#19A3E8'>" + item.getHour_description() + "</font>"));
                        // A watch time below 1 shows a fixed zero duration. Otherwise TimeUtil
                        // formats the value with the pattern HH:mm:ss.
                        if (item.getWatch_time() < 1) {
                            helper.setText(R.id.watch_ok_tv, "已观看 00:00:00");
                        } else {
                            helper.setText(R.id.watch_ok_tv, "已观看" + TimeUtil.getDateTime(item.getWatch_time(), "HH:mm:ss"));
                        }
                        // Opens the course details, passing the course id and the recorded watch
                        // time.
                        helper.getView(R.id.root_view_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContent, NurseCourseDetailsActivity.class);
                                intent.putExtra("course_id", item.getCourse_id());
                                intent.putExtra("times", item.getWatch_time());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2:
                        swipe.setSwipeEnable(false);
                        // INVISIBLE rather than GONE, so the content line still takes up its space
                        // in training rows.
                        helper.getView(R.id.content_tv).setVisibility(View.INVISIBLE);
                        helper.getView(R.id.watch_ok_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.price_tv).setVisibility(View.GONE);
                        helper.getView(R.id.study_status_tv).setVisibility(View.GONE);
                        ImageView image_iv2 = (ImageView) helper.getView(R.id.image_iv);
                        RequestOptions options2 = new RequestOptions();
                        options2.placeholder(R.drawable.load_error);
                        Glide.with(mContext).load(item.getTrain_img()).apply(options2).into(image_iv2);
                        helper.setText(R.id.title_tv, item.getTrain_name());
                        // The address parts are joined with no separator, and Java string
                        // concatenation writes any null part as the text "null".
                        helper.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
                        helper.getView(R.id.root_view_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContent, NurseDetailsActivity.class);
                                intent.putExtra("Train_id", item.getTrain_id());
                                startActivity(intent);
                            }
                        });
                        break;
                    case 3:
                        swipe.setSwipeEnable(false);
                        helper.getView(R.id.swipeMenuLayout).setHorizontalScrollBarEnabled(true);
                        helper.getView(R.id.swipeMenuLayout).setHorizontalFadingEdgeEnabled(false);
                        helper.getView(R.id.content_tv).setVisibility(View.GONE);
                        helper.getView(R.id.watch_ok_tv).setVisibility(View.GONE);
                        helper.getView(R.id.address_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.price_tv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.study_status_tv).setVisibility(View.VISIBLE);
                        ImageView image_iv3 = (ImageView) helper.getView(R.id.image_iv);
                        RequestOptions options3 = new RequestOptions();
                        options3.placeholder(R.drawable.load_error);
                        Glide.with(mContext).load(item.getCollege_img()).apply(options3).into(image_iv3);
                        helper.setText(R.id.address_tv, item.getProvince() + item.getCity() + item.getCounty() + item.getCollege_address());
                        // The college fee is turned into a Double and shown with two decimals, so
                        // a fee of 1200 displays as ¥1200.00/年.
                        helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getCollege_money())) + "/年");
                        // The study status view takes both a background label and a text. A
                        // non-zero order_status then uses type: 0 gives the not-yet-started label
                        // and any other value the started label. An order_status of 0 gives the
                        // awaiting-payment label.
                        if (item.getOrder_status() != 0) {//已缴费

                            if (item.getType() == 0) {
                                helper.setBackgroundRes(R.id.study_status_tv, R.drawable.pic_lable1);
                                helper.setText(R.id.study_status_tv, "未开学");
                            } else {
                                helper.setBackgroundRes(R.id.study_status_tv, R.drawable.pic_lable3);
                                helper.setText(R.id.study_status_tv, "已开学");
                            }
                        } else {
                            helper.setBackgroundRes(R.id.study_status_tv, R.drawable.pic_lable2);
                            helper.setText(R.id.study_status_tv, "待缴费");
                        }
                        helper.setText(R.id.title_tv, item.getCollege_name());

                        helper.getView(R.id.root_view_ll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, UniversityOrderDetailActivity.class);
                                intent.putExtra("college_order_id", item.getCollege_order_id());
                                intent.putExtra("typess", 0);
                                startActivity(intent);

                            }
                        });
                        break;

                }
                // The delete listener is set on rows in every tab but acts only when tabType is 1.
                // The reply to that deletion arrives in Success as code 1022.
                helper.getView(R.id.delete_rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /**
                         * 1.删除观看完毕
                         */
                        if (tabType == 1) {
                            mPresenter.delCourseWatch(item.getCourse_watch_id(), SPUtils.get(mContent, "access_token", "").toString());

                        }

                    }
                });

            }
        };
        recyclerView.setAdapter(adapter);
        // First load of the watched tab, matching the checked button and the initial adapter data.
        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
    }

    @Override
    protected void setListener() {

        // Each case colors its own indicator bar yellow and the other two white, sets tabType and
        // resets page, points the adapter at that tab's cached list, and then requests the first
        // page. tabType is set before setNewData because the redraw that follows reads it in
        // convert.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {


                switch (checkedId) {
                    case R.id.watch_ok_radBtn:
                        watch_ok_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        nurse_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        my_school_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        tabType = 1;
                        page = 1;
                        adapter.setNewData(lookList);
                        adapter.notifyDataSetChanged();
                        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());

                        break;
                    case R.id.nurse_radBtn:
                        watch_ok_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        nurse_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        my_school_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        tabType = 2;
                        page = 1;
                        adapter.setNewData(nurseList);
                        adapter.notifyDataSetChanged();
                        mPresenter.getMyTrain(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());

                        break;
                    case R.id.my_school_radBtn:
                        watch_ok_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        nurse_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.white));
                        my_school_view.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                        tabType = 3;
                        page = 1;
                        adapter.setNewData(MyUniversityList);
                        adapter.notifyDataSetChanged();
                        mPresenter.getMyUniversity(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;

                }
            }
        });
        title_back_iv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the reply sees page above 1 and appends. The
                // counter is not lowered if no data comes back.
                page++;

                switch (tabType) {
                    case 1:
                        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case 2:
                        mPresenter.getMyTrain(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case 3:
                        mPresenter.getMyUniversity(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear the current tab's list before adding the
                // fresh first page.
                page = 1;
                switch (tabType) {
                    case 1:
                        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case 2:
                        mPresenter.getMyTrain(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                    case 3:
                        mPresenter.getMyUniversity(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                        break;
                }

            }
        });

    }

    @Override
    protected void onClick(int v) {
        // Only the back arrow's id is handled, and it closes this screen.
        switch (v) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(MyUniversityServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String message, int code) {
        // The raw reply is parsed with fastjson. An errcode of 200 leads to the switch on the
        // request code: 1009 fills lookList, 1010 fills nurseList, 1011 fills MyUniversityList,
        // and 1022 follows a delete.
        ResultString rs = JSON.parseObject(message, ResultString.class);
        if (rs.getErrcode() == 200) {
            switch (code) {
                case 1009:
                    // The check uses the shared page counter. For example, after a refresh on the
                    // training tab page is 1, so nurseList is cleared and then filled with up to
                    // 20 entries.
                    if (page == 1) {
                        lookList.clear();
                    }
                    // The data field is parsed a second time with Gson into a list. An empty list
                    // on page 1 hides the RecyclerView and turns off load more. A non-empty list
                    // keeps load more on, even when the latest page added nothing.
                    List<MyUniversity> myUniversity = new Gson().fromJson(rs.getData(), new TypeToken<List<MyUniversity>>() {
                    }.getType());
                    lookList.addAll(myUniversity);
                    adapter.notifyDataSetChanged();
                    if (lookList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 1010:
                    if (page == 1) {
                        nurseList.clear();
                    }
                    List<MyUniversity> nurse = new Gson().fromJson(rs.getData(), new TypeToken<List<MyUniversity>>() {
                    }.getType());
                    nurseList.addAll(nurse);
                    adapter.notifyDataSetChanged();
                    if (nurseList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 1011:
                    if (page == 1) {
                        MyUniversityList.clear();
                    }
                    List<MyUniversity> universityList = new Gson().fromJson(rs.getData(), new TypeToken<List<MyUniversity>>() {
                    }.getType());
                    MyUniversityList.addAll(universityList);
                    adapter.notifyDataSetChanged();
                    if (MyUniversityList.size() > 0) {
                        recyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 1022:
                    // After a successful delete, the watched list is reloaded from page 1, but
                    // only while that tab is still selected.
                    page = 1;
                    if (tabType == 1) {
                        mPresenter.getCourseWatch(page + "", "20", SPUtils.get(mContent, "access_token", "").toString());
                    }
                    break;

            }
        } else {
            // Any errcode other than 200 shows the server's message. Errcode 303 also opens the
            // phone login screen and closes this one.
            ToastUtils.showMsg(rs.getMsg());

            if (rs.getErrcode() == 303) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            }
        }

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops both the load-more and refresh indicators, whichever of them was running.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription that was registered in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
