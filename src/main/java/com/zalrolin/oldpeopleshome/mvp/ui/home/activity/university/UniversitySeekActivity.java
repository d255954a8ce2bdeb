/*
 * Course search screen: the user types a query and presses Enter, the presenter fetches results in
 * pages of 20, and the JSON reply is parsed into the list behind the RecyclerView adapter. The
 * page counter, the last query in Seek and mList are shared by the key listener, the
 * refresh/load-more listener and Success. A first-page reply replaces the list, while later pages
 * append to it. initViews must run before setListener, because setListener attaches an item
 * listener to the adapter that initViews creates. The lifecycle overrides wrap the base calls with
 * tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversitySeekPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversitySeekServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.UniversitySeek;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 大学课程搜索
 */
public class UniversitySeekActivity extends BaseActivity<UniversitySeekServiseContract.Presenter> implements UniversitySeekServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    EditText serach_content_tv;
    TextView back_tv;            //返回
    ImageView deleteSerach_iv;   //删除搜索
    /**
     * Context used for toasts, image loading and intents; it refers to this same activity.
     */
    private Activity mContent = this;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;




    /**
     * One-based page number of the last request: a new search or a refresh resets it to 1, and
     * load more increments it.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_seek);
        // Fills the package-visible view fields through the generated injector, so every use of
        // those fields below depends on this running after setContentView.
        ButterKnife.inject(this);

        // The presenter instance is not stored here; mPresenter gets its value only through
        // setPresenter.
        new UniversitySeekPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(UniversitySeekActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps a reference to mList, so Success changes rows by editing mList and
        // calling notifyDataSetChanged rather than handing over a new list.
        adapter = new BaseQuickAdapter<UniversitySeek, BaseViewHolder>(R.layout.item_university_seek, mList) {
            @Override
            protected void convert(BaseViewHolder helper, UniversitySeek item) {

                ImageView img_iv = helper.getView(R.id.img_iv);

                helper.setText(R.id.content_tv,item.getCourse_name());   //名称

                // The course hour is wrapped in prefix and suffix text, e.g. 12 becomes 共12课时.
                helper.setText(R.id.class_hour_tv,"共"+item.getCourse_hour()+"课时");   //课时

                helper.setText(R.id.browse_number_tv,item.getWatch_number());   //浏览次数

                helper.setText(R.id.position_tv,item.getCourse_status());   //状态

                    // The placeholder drawable is shown while the cover image loads.
                    RequestOptions requestOptions1 = new RequestOptions();
                    requestOptions1.placeholder(R.drawable.load_error);
                    Glide.with(mContent)
                            .load(item.getCourse_img()).apply(requestOptions1).into(img_iv);

            }
        };

        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void setListener() {
        back_tv.setOnClickListener(this);     //返回
        deleteSerach_iv.setOnClickListener(this);     //删除content



        //搜索edittext监听
        serach_content_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The delete icon is shown only while the field has text; clearing the field
                // through deleteSerach_iv hides it again via this same callback.
                int length = editable.length();
                if(length>0){
                    deleteSerach_iv.setVisibility(View.VISIBLE);
                }else{
                    deleteSerach_iv.setVisibility(View.GONE);
                }
            }
        });



        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page of the last query; e.g. after a search (page 1), two
                // load-mores request page 3 and append, leaving up to 60 rows.
                page=page+1;
                mPresenter.searchCourse(Seek,""+page,"20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes Success clear mList before adding the reply.
                page=1;
                mPresenter.searchCourse(Seek,""+page,"20");
            }
        });


        serach_content_tv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of Enter starts a search, so one press sends one request; other
                // keys return false and are handled normally.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //点击了回车键,进行搜搜网络操作
                    String content = serach_content_tv.getText().toString();
                    // Seek is updated before the empty check, so a later refresh or load more
                    // after an empty Enter searches with an empty string.
                    Seek = content;
                    if (!TextUtils.isEmpty(content)){

                          page=1;
                          showLoadding();
                          mPresenter.searchCourse(content,""+page,"20");

                    }else{
                        ToastUtil.TextToast(mContent,"请输入内容");
                    }

                    return true;
                }
                return false;
            }
        });



        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {     //行的点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(mContent, NurseCourseDetailsActivity.class);

                // position indexes mList directly because mList is the adapter's own data list.
                intent.putExtra("course_id",mList.get(position).getCourse_id());

                intent.putExtra("times",0);
                startActivity(intent);


            }
        });
    }

    @Override
    protected void onClick(int clickId) {
        // Receives the ids of the two views registered with this in setListener.
        switch (clickId) {
            case R.id.back_tv://返回
               finish();
                break;
            case R.id.deleteSerach_iv://删除输入的内容
                serach_content_tv.setText("");
                break;
        }
    }

    /**
     *  mvp 赋值给Pre
     */
    @Override
    public void setPresenter(UniversitySeekServiseContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * Query used by refresh and load more; it stays empty until the first Enter press.
     */
    private String Seek="";
    private BaseQuickAdapter<UniversitySeek, BaseViewHolder> adapter;
    private List<UniversitySeek>mList=new ArrayList<>();

    /**
     *  成功回调
     */
    @Override
    public void Success(String result) {
        // The reply is parsed twice: fastjson reads the envelope, then Gson turns its data string
        // into the course list.
        ResultString resultString = JSON.parseObject(result, ResultString.class);

        if (resultString.getErrcode()==200){
            // Page 1 means a new search or a refresh, so old rows are dropped; later pages keep
            // them and append.
            if (page==1) {
                mList.clear();
            }



            Gson gson = new Gson();
            String data = resultString.getData();
            Type type =new TypeToken<List<UniversitySeek>>(){}.getType();
            List<UniversitySeek> universitySeeks = (List<UniversitySeek>) NBSGsonInstrumentation.fromJson(gson, data, type);
            mList.addAll(universitySeeks);
            adapter.notifyDataSetChanged();

            // The list stays visible and load more stays enabled whenever any rows exist, even if
            // a later page returned none.
            if (mList.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            }else{
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }

        }else{
            ToastUtils.showMsg(resultString.getMsg());
        }


    }

    /**
     *  请求完成回调
     */
    @Override
    public void finishLoad() {
        // Both indicators are closed whichever request ended, since this callback does not say
        // which kind it was.
        smartRefreshLayout.finishRefresh();    //刷新关闭
        smartRefreshLayout.finishLoadmore();    //加载关闭
    }

    /**
     *  失败回调
     */
    @Override
    public void Faild() {




    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
