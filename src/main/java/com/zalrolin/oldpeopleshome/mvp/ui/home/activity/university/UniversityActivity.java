/*
 * Shows the university home screen: a vertical list of teacher cards whose header holds an image
 * banner, shortcut entries and a horizontal strip of recommended courses. initViews inflates that
 * header, builds both adapters over the activity's lists and asks the presenter for banner, course
 * and teacher data. Success receives each response, tells them apart by a numeric code, refills
 * the matching list and notifies its adapter. The page field ties the swipe layout to the teacher
 * request: a pull from the top resets it and reloads everything, while a pull from the bottom
 * advances it and appends.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.RecommendCourse;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityBasnner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.universityTeacher;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.view.recycler.OnHeaderAndFooterClickListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.x;

public class UniversityActivity extends BaseActivity<UniversityServiseContract.Presenter> implements
        OnHeaderAndFooterClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, UniversityServiseContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Package-private so UniversityActivity$$ViewInjector can assign these during
     * ButterKnife.inject.
     */
    ImageView right_iv2,title_back_iv;
    TextView title_tv;
    RecyclerView recyclerView;
    private View headView;
    /**
     * Banner image URLs, filled in the same loop as asnnerList so a slide position indexes the
     * matching banner record.
     */
    private List<String> images = new ArrayList<>();
    private List<universityBasnner> asnnerList = new ArrayList<>();
    private BGABanner home_banner;
    private TextView course_classify_tv,transaction_tv,nurse_course_tv,
            nurse_train_tv,my_university_tv,boutique_tv,teacher_tv;
    private Activity mContent=this;
    MySwipyRefreshLayout swipe_container;
    /**
     * 1-based page of the teacher list, sent as a string; top refresh resets it to 1 and bottom
     * refresh adds 1.
     */
    private int page=1;
    private RecyclerView recyclerView_teacher;
    /**
     * Backing list of boutiqueAdapter; it is cleared and refilled whole on each course response.
     */
    private List<RecommendCourse> recommendCourseList =new ArrayList<>();
    /**
     * Backing list of universityAdapter; it is cleared only when page is 1 and is otherwise
     * appended to.
     */
    private List<universityTeacher> universityTeacherList =new ArrayList<>();
    /**
     * Renders recommendCourseList in the horizontal strip inside the header.
     */
    private BaseQuickAdapter<RecommendCourse, BaseViewHolder> boutiqueAdapter;
    /**
     * Renders universityTeacherList in the main vertical list, with headView as its header.
     */
    private BaseQuickAdapter<universityTeacher, BaseViewHolder> universityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Start and end markers bracket super.onCreate so the tracing agent can time it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, because the injector finds every bound view in it.
        setContentView(R.layout.activity_university);
        ButterKnife.inject(this);
        right_iv2.setVisibility(View.VISIBLE);
        title_tv.setText("孝爱大学");
        // mPresenter is called at the end of this method, and setPresenter is the only place in
        // this class that assigns it.
        new UniversityPresenter(this);
        // Must run before the lines below, which use recyclerView_teacher and headView from the
        // inflated header.
        initHeadViews();
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        LinearLayoutManager manager = new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_teacher.setLayoutManager(manager);
        // Teacher card: a photo with a placeholder while loading, an intro, a rank label and a
        // name.
        universityAdapter = new BaseQuickAdapter<universityTeacher, BaseViewHolder>(R.layout.adapter_university,universityTeacherList) {
            @Override
            protected void convert(BaseViewHolder helper, universityTeacher item) {
                ImageView head_img=helper.getView(R.id.img_iv);
                TextView content_tv=helper.getView(R.id.content_tv);
                TextView occupation_tv=helper.getView(R.id.occupation_tv);
                TextView name_tv=helper.getView(R.id.name_tv);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                Glide.with(mContent).load(item.getLecturer_img()).apply(options).into(head_img);
                content_tv.setText(item.getIntro());
                // Labels 1 to 5 map to lecturer ranks; any other value sets no text, so the view
                // keeps whatever text it already had.
                switch (item.getLecturer_label()){
                    case 1:
                        occupation_tv.setText("正高级讲师");
                        break;
                    case 2:
                        occupation_tv.setText("高级讲师");
                        break;
                    case 3:
                        occupation_tv.setText("一级讲师");
                        break;
                    case 4:
                        occupation_tv.setText("二级讲师");
                        break;
                    case 5:
                        occupation_tv.setText("三级讲师");
                        break;
                }
                name_tv.setText(item.getLecturer_name());
            }
        };
        // Course tile: a cover image with a placeholder, plus the course name.
        boutiqueAdapter = new BaseQuickAdapter<RecommendCourse, BaseViewHolder>(R.layout.adapter_boutique_university,recommendCourseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendCourse item) {
                ImageView img_iv=helper.getView(R.id.img_iv);
                TextView name_tv=helper.getView(R.id.name_tv);
                name_tv.setText(item.getCourse_name());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                Glide.with(mContent).load(item.getCourse_img()).apply(options).into(img_iv);
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(mContent);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager1);
        // The header is attached before the adapter is set, so the banner, shortcuts and course
        // strip scroll as the first row of the teacher list.
        universityAdapter.setHeaderView(headView);
        recyclerView.setAdapter( universityAdapter);
        recyclerView_teacher.setAdapter(boutiqueAdapter);
        // Initial loads: the banner, page "1" of courses with size 9, and the teacher page (still
        // 1) with size 20.
        mPresenter.getBanner();
        mPresenter.getRecommendCourse("1","9");
        mPresenter.getTeacher(""+page,"20");
    }

    private void initHeadViews() {
        // Inflated with no parent; the header is added to the list only through setHeaderView.
        headView = LayoutInflater.from(mContent).inflate(R.layout.university_head_view, null, false);
        course_classify_tv=headView.findViewById(R.id.course_classify_tv);
        transaction_tv=headView.findViewById(R.id.transaction_tv);
        nurse_course_tv=headView.findViewById(R.id.nurse_course_tv);
        nurse_train_tv=headView.findViewById(R.id.nurse_train_tv);
        my_university_tv=headView.findViewById(R.id.my_university_tv);
        boutique_tv=headView.findViewById(R.id.boutique_tv);
        teacher_tv=headView.findViewById(R.id.teacher_tv);
        recyclerView_teacher=headView.findViewById(R.id.recyclerView_teacher);
        home_banner=headView.findViewById(R.id.home_banner);
    }

    @Override
    protected void setListener() {
        course_classify_tv.setOnClickListener(this);
        transaction_tv.setOnClickListener(this);
        nurse_course_tv.setOnClickListener(this);
        nurse_train_tv.setOnClickListener(this);
        my_university_tv.setOnClickListener(this);
        boutique_tv.setOnClickListener(this);
        teacher_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
        right_iv2.setOnClickListener(this);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull reloads all three sources from page 1; a bottom pull only fetches the
                // next teacher page, which Success appends.
                if (direction== SwipyRefreshLayoutDirection.TOP){
                    page=1;
                    mPresenter.getTeacher(""+page,"20");
                    mPresenter.getRecommendCourse(""+page,"9");
                    mPresenter.getBanner();
                }else{
                    // For example, two bottom pulls after start give page 3, which requests
                    // "3","20".
                    page=page+1;
                    mPresenter.getTeacher(""+page,"20");
                }
            }
        });
        // position indexes universityTeacherList; the teacher's photo, rank label, name and
        // introduction go to the detail screen as extras.
        universityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent1=new Intent(mContent,TeacherDemeanourActivity.class);
                intent1.putExtra("headImg",universityTeacherList.get(position).getLecturer_img());
                intent1.putExtra("duty",universityTeacherList.get(position).getLecturer_label());
                intent1.putExtra("name",universityTeacherList.get(position).getLecturer_name());
                intent1.putExtra("content",universityTeacherList.get(position).getLecturer_introduce());
                startActivity(intent1);
            }
        });
        boutiqueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the course detail for the tapped recommended course by its id.
                Intent intent=new Intent(mContent, NurseCourseDetailsActivity.class);
                intent.putExtra("course_id",recommendCourseList.get(position).getCourse_id());
                intent.putExtra("times",0);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.transaction_tv:
                Intent intent=new Intent(mContent,ShooolDetailsActivity.class);
                startActivity(intent);
                break;
            case R.id.course_classify_tv:
                //课程分类
                Intent intent1=new Intent(mContent,CourseClassifyActivity.class);
                startActivity(intent1);
                break;
            case R.id.nurse_course_tv:
                Intent intent4=new Intent(mContent,NurseCourseActivity.class);
                startActivity(intent4);
               break;
            case R.id.nurse_train_tv:
                //陪护培训班
                Intent intent5=new Intent(mContent,NurseActivity.class);
                startActivity(intent5);
                break;
            case R.id.my_university_tv:
                // With no user_id stored in preferences, My University sends the user to phone
                // login instead.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    Intent intent6 = new Intent(mContent, PhoneLoginActivity.class);
                    startActivity(intent6);
                } else {
                    Intent intent6 = new Intent(mContent, MyUniversityActivity.class);
                    startActivity(intent6);
                }
               break;
            case R.id.boutique_tv:
                //精品课堂
               Intent intent7=new Intent(mContent,BoutiqueClassActivity.class);
               startActivity(intent7);
                break;
            case R.id.teacher_tv:
               break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_iv2:
                //搜索
                Intent intent2=new Intent(mContent,UniversitySeekActivity.class);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void setPresenter(UniversityServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }
    /*
     * 处理item在界面上的逻辑
     * */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // FIT_XY stretches each banner image to fill the slide; loading goes through xUtils with
        // the application's shared options.
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        x.image().bind(itemView, model, BaseApplication.xOptions);
    }
    /*
     * 处理item的点击响应
     * */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
     // banner_type chooses the target. Types 1 and 2 open web content, 4 and 6 a course, 5 a
     // college and 7 a training class. Other types do nothing.
     switch (asnnerList.get(position).getBanner_type()){
         case 1:
             //外部 URL
             Intent intent=new Intent(mContent,UniversityBannerUrlActivity.class);
             intent.putExtra("Url",asnnerList.get(position).getUrl_path());
             intent.putExtra("Title",asnnerList.get(position).getTitle());
             startActivity(intent);
             break;
         case 2:
             //详情页面广告
             Intent intent1=new Intent(mContent,UniversityBannerHtmlCodeActivity.class);
             // For type 2 the description, not url_path, is passed under the "Url" key.
             intent1.putExtra("Url",asnnerList.get(position).getDescription());
             intent1.putExtra("Title",asnnerList.get(position).getTitle());
             intent1.putExtra("time",asnnerList.get(position).getCreated_time());
             startActivity(intent1);
             break;
         case 4:
             // 课程详情
             Intent intent2=new Intent(mContent,NurseCourseDetailsActivity.class);
             intent2.putExtra("course_id",asnnerList.get(position).getGoods_id());
             intent2.putExtra("times",0);
             startActivity(intent2);
             break;
         case 5:
             // 大学部详情
             Intent intent3=new Intent(mContent,ShooolDetailsActivity.class);
             intent3.putExtra("college_id",asnnerList.get(position).getGoods_id());
             startActivity(intent3);
             break;
         case 6:
             // 课程详情
             Intent intent4=new Intent(mContent,NurseCourseDetailsActivity.class);
             intent4.putExtra("course_id",asnnerList.get(position).getGoods_id());
             intent4.putExtra("times",0);
             startActivity(intent4);
             break;
         case 7:
             // 陪护培训详情
             Intent intent5=new Intent(mContent,NurseDetailsActivity.class);
             intent5.putExtra("Train_id",asnnerList.get(position).getGoods_id());
             startActivity(intent5);
             break;
     }
    }
    @Override
    public void onStart() {
        // The banner resumes autoplay on every start. The null check covers a start before the
        // header views are assigned.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        if (home_banner != null) {
            home_banner.startAutoPlay();
        }
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the screen is paused and is restarted by onStart.
        if (home_banner != null) {
            home_banner.stopAutoPlay();
        }
    }
    @Override
    public void Success(String string, int code) {
        // Every response is parsed with fastjson first, and only errcode 200 reaches the handlers.
        // Any other errcode shows the server message, and the request code is then ignored.
        ResultString resultString= JSON.parseObject(string,ResultString.class);
        if (resultString.getErrcode()==200){
            switch (code){
                case 1006:
                    // Both banner lists are cleared together, so images and asnnerList stay the
                    // same length and index-aligned.
                    images.clear();
                    asnnerList.clear();
                    Gson gson1 = new Gson();
                    Type type1 = new TypeToken<List<universityBasnner>>() {
                    }.getType();
                    List<universityBasnner > universityBasnners = NBSGsonInstrumentation.fromJson(gson1, resultString.getData(), type1);
                    for (int i=0;i<universityBasnners.size();i++){
                        asnnerList.add(universityBasnners.get(i));
                        images.add(universityBasnners.get(i).getAd_img());
                    }
                    home_banner.startAutoPlay();
                    home_banner.setAdapter(this);
                    // Images and a fixed three-entry tip list are handed to the banner. The
                    // delegate is set last, and onBannerItemClick reads from asnnerList.
                    home_banner.setData(images,  Arrays.asList("", "", ""));
                    home_banner.setDelegate(this);
                    break;
                case 1004:
                    recommendCourseList.clear();
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<List<RecommendCourse>>() {
                    }.getType();
                    List<RecommendCourse> recommendCourseList1 = NBSGsonInstrumentation.fromJson(gson2, resultString.getData(), type2);
                    // Courses are always replaced, never paged, so a repeated response does not
                    // duplicate entries.
                    recommendCourseList.addAll(recommendCourseList1);
                    boutiqueAdapter.notifyDataSetChanged();
                    break;
                case 1005:
                    // The list is cleared only for page 1. Later pages are appended, so a page
                    // that returns twice would add its teachers twice.
                    if (page==1){
                        universityTeacherList.clear();
                    }
                    Gson gson3 = new Gson();
                    Type type3 = new TypeToken<List<universityTeacher>>() {
                    }.getType();
                    List<universityTeacher> universityTeacherList1 = NBSGsonInstrumentation.fromJson(gson3, resultString.getData(), type3);
                    universityTeacherList.addAll(universityTeacherList1);
                     universityAdapter.notifyDataSetChanged();
                    break;
            }
        }else{
            ToastUtils.showMsg(resultString.getMsg());
        }
    }
    @Override
    public void Faild() {
    }
    @Override
    public void finishLoad() {
        // Stops the swipe spinner, whether it came from a top or a bottom pull.
        swipe_container.setRefreshing(false);
    }
    @Override
    public void onHeaderClick(View view, int position) {
    }

    @Override
    public void onItemViewClick(View view, int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the tracing agent, then keeps default handling such as back.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRestart() {
        // The restart and resume markers bracket the super calls so the tracing agent can time
        // them.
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
    public void onStop() {
        // Reports the stop to the agent's app-state monitor before the default handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
