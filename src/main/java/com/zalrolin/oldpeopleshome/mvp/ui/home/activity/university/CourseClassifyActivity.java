/*
 * Shows a two-level course category picker: a vertical list of top-level categories, and a
 * three-column grid of the selected category's sub-categories beneath a header image. initViews
 * builds both adapters over mList and childrenBeanList and asks the presenter for the categories.
 * Success fills mList and selects the first entry. Tapping a top-level entry moves the selection,
 * swaps the header image and replaces the grid contents with that entry's sub-categories; tapping
 * a sub-category opens CourseClassifyTwoActivity for it. The chick flag on each bean is the only
 * selection state, and the adapters read it when they draw rows.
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.CourseClassifyPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.CourseClassifyServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.CourseClassify;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseClassifyActivity extends BaseActivity<CourseClassifyServiseContract.Presenter> implements CourseClassifyServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    RecyclerView goods_class_recyclerView;//一级分类
    RecyclerView goods_content_recyclerView;//二级分类
    TextView title_tv;
    ImageView title_back_iv;

    private Activity mContent=this;
    /**
     * Header of the sub-category grid, inflated without a parent; it holds imgView, which shows
     * the image of the selected top-level category.
     */
    private View headView;
    private ImageView imgView;
    /**
     * Each adapter is built over its own list below and is refreshed with notifyDataSetChanged
     * after that list is changed in place.
     */
    private BaseQuickAdapter<CourseClassify,BaseViewHolder>titleAdapter;
    private BaseQuickAdapter<CourseClassify.SonBean,BaseViewHolder>goodsClassAdapter;
    private List<CourseClassify>mList=new ArrayList<>();//一级分类
    private List<CourseClassify.SonBean>childrenBeanList=new ArrayList<>();//二级分类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

        // The layout is set first, then inject runs, so the bound fields exist before title_tv is
        // used.
        setContentView(R.layout.activity_course_classify);
        ButterKnife.inject(this);
        title_tv.setText("课程分类");

        // A presenter must be in place before the getCourseClassify call at the end of this
        // method; setPresenter is what stores it in mPresenter.
        new CourseClassifyPresenter(this);

        headView= LayoutInflater.from(mContent).inflate(R.layout.head_course_classify,null);
        imgView=(ImageView) headView.findViewById(R.id.imgView);//一级界面头部大图


        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goods_class_recyclerView.setLayoutManager(manager);//一级列表
        // The selected top-level row gets yellow text on white; the other rows get content_text
        // colour on a transparent background.
        titleAdapter=new BaseQuickAdapter<CourseClassify, BaseViewHolder>(R.layout.class_goods_title_item,mList){
            @Override
            protected void convert(BaseViewHolder helper, CourseClassify item) {
                helper.setText(R.id.name_tv,item.getType_name());

                if (item.isChick()){

                    helper.setTextColor(R.id.name_tv, ContextCompat.getColor(mContext,R.color.yellow));
                    helper.setBackgroundColor(R.id.name_tv,ContextCompat.getColor(mContext,R.color.white));
                }else {
                    helper.setTextColor(R.id.name_tv,ContextCompat.getColor(mContext,R.color.content_text));
                    helper.setBackgroundColor(R.id.name_tv,ContextCompat.getColor(mContext,R.color.transparent_color));
                }

            }
        };
        goods_class_recyclerView.setAdapter(titleAdapter);


        // Three sub-categories per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);//二级列表
        goods_content_recyclerView.setLayoutManager(layoutManager);
        goods_content_recyclerView.setHasFixedSize(true);
        // The selected sub-category cell gets yellow text and the yellow outline drawable; the
        // others get the plain background.
        goodsClassAdapter=new BaseQuickAdapter<CourseClassify.SonBean, BaseViewHolder>(R.layout.item_shop_menu_goods_class,childrenBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseClassify.SonBean item) {
                helper.setText(R.id.content_tv,item.getType_name());

                if (item.isChick()){

                    helper.setTextColor(R.id.content_tv,ContextCompat.getColor(mContext,R.color.yellow));
                    helper.setBackgroundRes(R.id.content_tv,R.drawable.item_login_shadow_yellow_line_bg);
                }else {

                    helper.setTextColor(R.id.content_tv,ContextCompat.getColor(mContext,R.color.content_text));
                    helper.setBackgroundRes(R.id.content_tv,R.drawable.pay_password_background);
                }

            }
        };
        goodsClassAdapter.setHeaderView(headView);
        goods_content_recyclerView.setAdapter(goodsClassAdapter);

        // The only category request this screen makes.
        mPresenter.getCourseClassify("1");

    }

    @Override
    protected void setListener() {

        goodsClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Every sub-category flag is cleared first so that at most one stays chick, and
                // then the tapped one is marked.
                for (int i=0;i<childrenBeanList.size();i++){
                    childrenBeanList.get(i).setChick(false);
                }

                childrenBeanList.get(position).setChick(true);
                goodsClassAdapter.notifyDataSetChanged();

                // The next screen receives the sub-category id, and its name for the title.
                Intent intent=new Intent(mContent,CourseClassifyTwoActivity.class);
                intent.putExtra("course_type_two",childrenBeanList.get(position).getCourse_type_id());
                intent.putExtra("title_text",childrenBeanList.get(position).getType_name());
                startActivity(intent);
            }
        });

        title_back_iv.setOnClickListener(this);

        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The grid list is emptied and refilled from the tapped category's son list, so
                // the grid shows only that category's children.
                childrenBeanList.clear();

                // The top level keeps the same one-selected rule: all flags off, then the tapped
                // entry on.
                for (int i=0;i<mList.size();i++){
                    mList.get(i).setChick(false);
                }
                mList.get(position).setChick(true);

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                // The header image follows the selection and uses load_error as its placeholder.
                Glide.with(mContent).load(mList.get(position).getType_img()).apply(options).into(imgView);
                titleAdapter.notifyDataSetChanged();

                childrenBeanList.addAll(mList.get(position).getSon());
                goodsClassAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onClick(int id) {

        if (id==R.id.title_back_iv){
            finish();
        }

    }

    @Override
    public void setPresenter(CourseClassifyServiseContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result) {

        // fastjson parses the envelope; its data field is a JSON string holding the category
        // array, which Gson parses again.
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode()==200){

            // Each success replaces both levels completely instead of appending.
            mList.clear();
            childrenBeanList.clear();

            Gson gson = new Gson();
            String lists = resultString.getData();
            Type type = new TypeToken<List<CourseClassify>>() {
            }.getType();
            List<CourseClassify> list = (List<CourseClassify>) NBSGsonInstrumentation.fromJson(gson, lists, type);

            // With at least one category, the first is preselected and its image and
            // sub-categories are shown. An empty result leaves both lists empty and keeps the
            // previous header image.
            if (list.size()>0){
                list.get(0).setChick(true);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                Glide.with(mContent).load(list.get(0).getType_img()).apply(options).into(imgView);
                childrenBeanList.addAll(list.get(0).getSon());
            }

            mList.addAll(list);
            titleAdapter.notifyDataSetChanged();
            goodsClassAdapter.notifyDataSetChanged();

        }else {
            // Any errcode other than 200 only shows the message, and the current lists stay as
            // they were.
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void Faild() {

    }

    /**
     * This screen never calls showLoadding, so there is nothing to hide here.
     */
    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The remaining overrides wrap the framework callbacks with NBS tracing calls around the
        // superclass call.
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
