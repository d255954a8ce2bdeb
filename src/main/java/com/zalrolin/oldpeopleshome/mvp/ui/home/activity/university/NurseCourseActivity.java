/*
 * Shows a two-pane course browser: a vertical list of top-level categories, and a three-column
 * grid of the selected category's sub-items with a header image above it. initViews wires both
 * adapters and asks the presenter for the categories. Success parses the reply, preselects the
 * first category and fills both panes. A category tap moves the selection, swaps the header image
 * and replaces the grid. A grid tap marks the item and opens CourseClassifyTwoActivity. Both
 * adapters are built over mList and childrenBeanList, so every update changes those lists in place
 * and then notifies the adapters.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCoursePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.NurseCourseServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.CourseClassify;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: NurseCourseActivity
 * @Description: 护理课程
 */

public class NurseCourseActivity extends BaseActivity<NurseCourseServiseContract.Presenter> implements NurseCourseServiseContract.View {

    public NBSTraceUnit _nbs_trace;
    RecyclerView goods_class_recyclerView;
    RecyclerView goods_content_recyclerView;
    TextView title_tv;
    ImageView title_back_iv;
    /**
     * Used as the Context for the header, Glide and Intents inside anonymous listeners, where this
     * would mean the listener.
     */
    private Activity mContent = this;
    private BaseQuickAdapter<CourseClassify, BaseViewHolder> titleAdapter;
    /**
     * Data behind titleAdapter. Its isChick flags decide which category row is drawn as selected.
     */
    private List<CourseClassify> mList = new ArrayList<>();
    /**
     * Data behind goodsClassAdapter, holding only the son list of the selected category.
     */
    private List<CourseClassify.SonBean> childrenBeanList = new ArrayList<>();
    private BaseQuickAdapter<CourseClassify.SonBean, BaseViewHolder> goodsClassAdapter;
    /**
     * Header of the grid adapter. Its imgView shows the selected category's type_img.
     */
    private View headView;
    private ImageView imgView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the measured span covers the
        // base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which finds the four bound views in it
        // and fails if any is absent.
        setContentView(R.layout.activity_nurse_course);
        ButterKnife.inject(this);
        title_tv.setText("护理课程");

        // In this class mPresenter is assigned only in setPresenter, and getCourseClassify at the
        // end of this method needs it to be set by then.
        new NurseCoursePresenter(this);

        headView = LayoutInflater.from(mContent).inflate(R.layout.head_course_classify, null);
        imgView = (ImageView) headView.findViewById(R.id.imgView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goods_class_recyclerView.setLayoutManager(linearLayoutManager);
        // Rows show type_name. The selected row gets yellow text on white and the others
        // content_text on a transparent background, so the list is rebound after every selection
        // change.
        titleAdapter = new BaseQuickAdapter<CourseClassify, BaseViewHolder>(R.layout.class_goods_title_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseClassify item) {
                helper.setText(R.id.name_tv, item.getType_name());
                if (item.isChick()) {
                    helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, R.color.yellow));
                    helper.setBackgroundColor(R.id.name_tv, ContextCompat.getColor(mContext, R.color.white));
                } else {
                    helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext, R.color.content_text));
                    helper.setBackgroundColor(R.id.name_tv, ContextCompat.getColor(mContext, R.color.transparent_color));
                }
            }
        };
        goods_class_recyclerView.setAdapter(titleAdapter);

        // Three columns, so seven sub-items lay out as rows of 3, 3 and 1.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        goods_content_recyclerView.setLayoutManager(gridLayoutManager);
        goods_content_recyclerView.setHasFixedSize(true);//让RecyclerView避免重新计算大小
        // Uses the same selected and unselected scheme as the category list, but swaps between two
        // background drawables instead of plain colours.
        goodsClassAdapter = new BaseQuickAdapter<CourseClassify.SonBean, BaseViewHolder>(R.layout.item_shop_menu_goods_class, childrenBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseClassify.SonBean item) {
                helper.setText(R.id.content_tv, item.getType_name());
                if (item.isChick()) {
                    helper.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.yellow));
                    helper.setBackgroundRes(R.id.content_tv, R.drawable.item_login_shadow_yellow_line_bg);
                } else {
                    helper.setTextColor(R.id.content_tv, ContextCompat.getColor(mContext, R.color.content_text));
                    helper.setBackgroundRes(R.id.content_tv, R.drawable.pay_password_background);
                }
            }
        };

        goodsClassAdapter.setHeaderView(headView);
        goods_content_recyclerView.setAdapter(goodsClassAdapter);
        // Starts the category request through the presenter. Success below turns the string result
        // into both lists.
        mPresenter.getCourseClassify("2");
    }

    @Override
    protected void setListener() {
        goodsClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        title_back_iv.setOnClickListener(this);
        goodsClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared first, so only the tapped sub-item is highlighted when the
                // grid is redrawn.
                for (int pos = 0; pos < childrenBeanList.size(); pos++) {
                    childrenBeanList.get(pos).setChick(false);
                }
                childrenBeanList.get(position).setChick(true);
                goodsClassAdapter.notifyDataSetChanged();

                // The next screen receives the sub-item's course_type_id under course_type_two and
                // its type_name under title_text.
                Intent intent2 = new Intent(mContent, CourseClassifyTwoActivity.class);
                intent2.putExtra("course_type_two", childrenBeanList.get(position).getCourse_type_id());
                intent2.putExtra("title_text", childrenBeanList.get(position).getType_name());
                startActivity(intent2);
            }
        });

        title_back_iv.setOnClickListener(this);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Emptied before the new sons are added, so the grid never mixes the sub-items of
                // two categories.
                childrenBeanList.clear();
                for (int pos = 0; pos < mList.size(); pos++) {
                    mList.get(pos).setChick(false);
                }
                mList.get(position).setChick(true);


                RequestOptions requestOptions = new RequestOptions();
                // load_error stays visible in the header until the category image has loaded.
                requestOptions.placeholder(R.drawable.load_error);
                Glide.with(mContent)
                        .load(mList.get(position).getType_img())
                        .apply(requestOptions)
                        .into(imgView);

                titleAdapter.notifyDataSetChanged();
                // For example, tapping a category with four sons leaves childrenBeanList holding
                // four items, and the grid is redrawn with them.
                childrenBeanList.addAll(mList.get(position).getSon());
                goodsClassAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(NurseCourseServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // The envelope is parsed with fastjson. Only errcode 200 counts as success; any other code
        // shows msg in a toast and leaves both lists untouched.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            mList.clear();
            childrenBeanList.clear();

            Gson gson = new Gson();
            // The TypeToken carries the element type, so Gson builds a List<CourseClassify> rather
            // than untyped maps.
            Type type = new TypeToken<List<CourseClassify>>() {
            }.getType();
            List<CourseClassify> typeList = (List<CourseClassify>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);

            // A non-empty reply selects the first category, loads its image into the header and
            // puts its sons in the grid, the same state a tap on it would give. An empty reply
            // leaves both panes empty, because both lists were cleared above.
            if (typeList.size() > 0){
                typeList.get(0).setChick(true);

                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.load_error);
                Glide.with(mContent)
                        .load(typeList.get(0).getType_img())
                        .apply(requestOptions)
                        .into(imgView);

                childrenBeanList.addAll(typeList.get(0).getSon());
            }
            // Added after the first entry is flagged, so that row is already marked when
            // titleAdapter rebinds.
            mList.addAll(typeList);
            titleAdapter.notifyDataSetChanged();
            goodsClassAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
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
        // Records the key press for tracing, then returns whatever the base class decides.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides bracket or precede each super call with tracing calls and leave
     * the base behaviour unchanged.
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
