/*
 * Shows one health question with its doctor answers and a paged list of user replies, and sends
 * new replies from an input box. initViews inflates a header view, wires three adapters (question
 * images, doctors, replies) over lists this class owns, and asks the presenter to record a view.
 * Success is the single callback for every presenter result; the numeric code picks the branch.
 * Detail data (code 1040) rebuilds the header and fills the reply list, and the other codes
 * trigger a fresh detail request. Paging state in page decides whether replies are replaced or
 * appended.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemParticularsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ProblemParticularsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.ProblemParticularsBean;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ProblemParticularsActivity extends BaseActivity<ProblemParticularsContract.Presenter> implements ProblemParticularsContract.View{

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView title_back_iv;
    /**
     * The activity itself, used as the context for Glide loads, Intents and SPUtils reads.
     */
    private Activity mContent=this;
    /**
     * One shared option set applied to every image load on this screen; initViews adds the
     * placeholder before any load starts.
     */
    RequestOptions options=new RequestOptions();
    RecyclerView recyclerView;
    private CircleImageView head_img;
    private TextView name_tv;
    private TextView time_tv;
    private TextView context_tv,one_tv,two_tv,three_tv,img_number_tv,doctor_status_tv;
    private BaseQuickAdapter<String, BaseViewHolder> imgadapter;
    private RecyclerView img_recyclerView,doctor_recyclerView;
    /**
     * Backs imgadapter and is also handed to ImageZoom, so the viewer sees the same URLs in the
     * same order as the grid.
     */
    private List<String> imgList=new ArrayList<>();
    /**
     * Backs doctorAdapter; Success clears and refills it from each detail result.
     */
    private List<ProblemParticularsBean.QuestionBean.DoctorBean> doctorList=new ArrayList<>();
    private BaseQuickAdapter<ProblemParticularsBean.QuestionReplyBean, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<ProblemParticularsBean.QuestionBean.DoctorBean, BaseViewHolder> doctorAdapter;
    /**
     * Backs mAdapter and accumulates across pages: cleared only when a detail result arrives while
     * page is 1.
     */
    private List<ProblemParticularsBean.QuestionReplyBean>replyList=new ArrayList<>();
    private ProblemParticularsBean problemParticularsBean;
    private View headView;
    private TextView read_number_tv,look_number_tv;
    private CircleImageView one_img,two_img,three_img;
    private ImageView sex_img;
    private RelativeLayout rl_bg;
    /**
     * Read from the launching Intent extra "Question_id" and passed to every presenter request; a
     * missing extra leaves it null.
     */
    private String Question_id;
    /**
     * Current page of replies, starting at 1; refresh and a successful reply set it back to 1,
     * load-more increments it.
     */
    private int page=1;
    EditText init_tv;
    /**
     * Sent with each reply: "1" by default, and "2" with doctor_id after a doctor row's reply area
     * is tapped; once set, later sends keep type 2 and that doctor id.
     */
    private String type="1",doctor_id;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Obtained in initViews and used only to hide the keyboard before a reply is sent.
     */
    InputMethodManager manager;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post("","ProblemParticularsActivity");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap the super call so the timing covers the base class setup, which is
        // expected to drive initViews and setListener.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because injection looks views up in
        // it; title_tv is only usable after that.
        setContentView(R.layout.activity_problem_particulars);
        ButterKnife.inject(this);
        title_tv.setText("问题详情");
        manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 创建Presenter
        new ProblemParticularsPresenter(this);
        options.placeholder(R.drawable.load_error);
        Question_id=getIntent().getStringExtra("Question_id");
        // Inflated with no parent so it can be handed to mAdapter as a header; initView reads its
        // children, so this must come first.
        headView=LayoutInflater.from(mContent).inflate(R.layout.head_problem_particulars,null);
        initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // doctor_recyclerView is found inside the header by initView, so its layout manager can
        // only be set after that call.
        doctor_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Renders one doctor row: avatar, name, title, up to four reply lines and three tap
        // targets bound to that row's item.
        doctorAdapter=new BaseQuickAdapter<ProblemParticularsBean.QuestionBean.DoctorBean, BaseViewHolder>(R.layout.item_doctor_particulars,doctorList) {
            @Override
            protected void convert(final BaseViewHolder helper,  final ProblemParticularsBean.QuestionBean.DoctorBean item) {
                CircleImageView head_img2=helper.getView(R.id.head_img);
                Glide.with(mContent).load(item.getHead_img()).apply(options).into(head_img2);
                helper.setText(R.id.name_tv,item.getDoctor_name());
                helper.setText(R.id.status_tv,item.getProfessional());
                TextView consult_tv=helper.getView(R.id.consult_tv);
                final LinearLayout reply_ll=helper.getView(R.id.reply_ll);
                final LinearLayout reply_ll2=helper.getView(R.id.reply_ll2);
                final LinearLayout end_tv=helper.getView(R.id.end_tv);
                TextView look_tv=helper.getView(R.id.look_tv);
                final TextView reply_tv=helper.getView(R.id.reply_tv);
                final TextView reply_tv2=helper.getView(R.id.reply_tv2);
                final TextView reply_tv3=helper.getView(R.id.reply_tv3);
                final TextView reply_tv4=helper.getView(R.id.reply_tv4);
                // Reply lines alternate between follow-up and doctor reply, ending with a doctor
                // reply: with 3 entries the labels are doctor, follow-up, doctor; with 2 they are
                // follow-up, doctor. Sizes outside 1 to 4 change no text or visibility here.
                if (item.getReply() != null) {
                    switch (item.getReply().size()) {
                        case 1:
                            reply_tv.setVisibility(View.VISIBLE);
                            reply_tv2.setVisibility(View.GONE);
                            reply_tv3.setVisibility(View.GONE);
                            reply_tv4.setVisibility(View.GONE);
                            reply_tv.setText("医生回复："+item.getReply().get(0).getReply_message());
                            break;
                        case 2:
                            reply_tv.setVisibility(View.VISIBLE);
                            reply_tv2.setVisibility(View.VISIBLE);
                            reply_tv3.setVisibility(View.GONE);
                            reply_tv4.setVisibility(View.GONE);
                            reply_tv.setText("追问："+item.getReply().get(0).getReply_message());
                            reply_tv2.setText("医生回复："+item.getReply().get(1).getReply_message());
                            break;
                        case 3:
                            reply_tv.setVisibility(View.VISIBLE);
                            reply_tv2.setVisibility(View.VISIBLE);
                            reply_tv3.setVisibility(View.VISIBLE);
                            reply_tv4.setVisibility(View.GONE);
                            reply_tv.setText("医生回复："+item.getReply().get(0).getReply_message());
                            reply_tv2.setText("追问："+item.getReply().get(1).getReply_message());
                            reply_tv3.setText("医生回复："+item.getReply().get(2).getReply_message());
                            break;
                        case 4:
                            reply_tv.setVisibility(View.VISIBLE);
                            reply_tv2.setVisibility(View.VISIBLE);
                            reply_tv3.setVisibility(View.VISIBLE);
                            reply_tv4.setVisibility(View.VISIBLE);
                            reply_tv.setText("追问："+item.getReply().get(0).getReply_message());
                            reply_tv2.setText("医生回复："+item.getReply().get(1).getReply_message());
                            reply_tv3.setText("追问："+item.getReply().get(2).getReply_message());
                            reply_tv4.setText("医生回复："+item.getReply().get(3).getReply_message());
                            break;
                    }
                }
                // Opens InquiryDoctorActivity with this doctor's name, id and price as extras.
                consult_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        Intent intent=new Intent(mContent, InquiryDoctorActivity.class);
                        intent.putExtra("doctorName",item.getDoctor_name());
                        intent.putExtra("doctorId",item.getDoctor_id());
                        intent.putExtra("Price_tvs",item.getPrice());
                        startActivity(intent);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // end_tv collapses this row's reply block and look_tv expands it again; both act
                // only on the row they were bound with.
                end_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        reply_ll.setVisibility(View.GONE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                look_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        reply_ll.setVisibility(View.VISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                // Switches the input box to reply to this doctor: the next send uses type "2" and
                // this doctor's id.
                reply_ll2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        type="2";
                        doctor_id=item.getDoctor_id();
                        init_tv.setHint("回复医生");
                        init_tv.setFocusableInTouchMode(true);
                        init_tv.setFocusable(true);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

            }
        };
        // Renders each user reply; created_time is in seconds, so it is multiplied by 1000L to get
        // milliseconds, e.g. 1500000000 becomes 1500000000000 before formatting as "yyyy-MM-dd
        // HH:mm".
        mAdapter=new BaseQuickAdapter<ProblemParticularsBean.QuestionReplyBean, BaseViewHolder>(R.layout.item_problem_particulars,replyList) {
            @Override
            protected void convert(BaseViewHolder helper, ProblemParticularsBean.QuestionReplyBean item) {
                CircleImageView head_img2=helper.getView(R.id.head_img2);
                helper.setText(R.id.userName,item.getUsername());
                helper.setText(R.id.time_tv, TimeUtil.getDateTime(item.getCreated_time()*1000L,"yyyy-MM-dd HH:mm"));
                helper.setText(R.id.context_tv,item.getReply_message());
                Glide.with(mContent).load(item.getAvatar()).apply(options).into(head_img2);
            }
        };
        doctor_recyclerView.setAdapter(doctorAdapter);
        // The header has to be attached before the adapter is set on the list, so it shows above
        // the first reply row.
        mAdapter.setHeaderView(headView);
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // The first request records a view for the question; reply data is requested only through
        // info, from the refresh listeners or from Success codes 1041 and 1043. mPresenter must
        // already be set by this point.
        mPresenter.add_num(Question_id,SPUtils.get(mContent,"access_token","").toString());
    }

    /**
     * Looks up every header child once and sets up the image grid; all fields read here belong to
     * headView, not to the activity layout.
     */
    private void initView() {
        doctor_recyclerView=headView.findViewById(R.id.doctor_recyclerView);
        head_img=headView.findViewById(R.id.head_img);
        one_img=headView.findViewById(R.id.one_img);
        two_img=headView.findViewById(R.id.two_img);
        three_img=headView.findViewById(R.id.three_img);
        name_tv=headView.findViewById(R.id.name_tv);
        time_tv=headView.findViewById(R.id.time_tv);
        context_tv=headView.findViewById(R.id.context_tv);
        img_number_tv=headView.findViewById(R.id.img_number_tv);
        one_tv=headView.findViewById(R.id.one_tv);
        two_tv=headView.findViewById(R.id.two_tv);
        three_tv=headView.findViewById(R.id.three_tv);
        doctor_status_tv=headView.findViewById(R.id.doctor_status_tv);
        look_number_tv=headView.findViewById(R.id.look_number_tv);
        read_number_tv=headView.findViewById(R.id.read_number_tv);
        sex_img=headView.findViewById(R.id.sex_img);
        img_recyclerView=headView.findViewById(R.id.img_recyclerView);
        rl_bg=headView.findViewById(R.id.rl_bg);
        // Three columns, so 5 images fill one full row and two cells of a second.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContent, 3);
        img_recyclerView.setLayoutManager(mGridLayoutManager);
        imgadapter =new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape,imgList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView=helper.getView(R.id.item_img_mliv);
                Glide.with(mContent).load(item).apply(options).into(imageView);
            }
        };
        img_recyclerView.setAdapter(imgadapter);
    }

    @Override
    protected void setListener() {
        // Opens the zoom viewer at the tapped URL with the full list, so the user can page through
        // all question images.
        imgadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ImageZoom.show(mContent, imgList.get(position).toString(), imgList);
            }
        });
        title_back_iv.setOnClickListener(this);
        // Both paths request 20 replies per page; refresh resets page to 1 so Success replaces the
        // list, and load-more increments page so Success appends.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                mPresenter.info(Question_id,""+page,"20",
                        SPUtils.get(mContent,"access_token","").toString());
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                mPresenter.info(Question_id,""+page,"20",
                        SPUtils.get(mContent,"access_token","").toString());
            }
        });
        init_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; returning true consumes it, and any
                // other action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content=init_tv.getText().toString();
                    // Empty text shows a toast and sends nothing; otherwise the keyboard is hidden
                    // and the reply is sent with the current type and doctor_id.
                    if (!TextUtils.isEmpty(content)){
                        if (manager.isActive()) {
                            manager.hideSoftInputFromWindow(init_tv.getApplicationWindowToken(), 0);//隐藏键盘
                        }
                        showLoadding();
                        mPresenter.user_reply(Question_id,content,type,doctor_id,SPUtils.get(mContent,"access_token","").toString());
                    }else {
                        ToastUtils.showMsg("请输入内容");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onClick(@IdRes int id) {
        // Only the back arrow is registered with this handler in setListener, and it closes the
        // screen.
        switch (id){
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(ProblemParticularsContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result,int what) {
        ResultString resultString=JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode()==200){
            switch (what) {
                case 1040:
                    Gson gson = new Gson();
                    String data = resultString.getData();
                    // An anonymous TypeToken subclass keeps the generic type, so data is parsed
                    // into a ProblemParticularsBean through the tracing Gson wrapper.
                    Type type = new TypeToken<ProblemParticularsBean>() {
                    }.getType();
                    problemParticularsBean = (ProblemParticularsBean) NBSGsonInstrumentation.fromJson(gson, data, type);
                    // Replies are cleared only on page 1; on later pages the new replies are
                    // appended to what is already shown.
                    if (page==1){
                        replyList.clear();
                    }
                    Glide.with(mContent).load(problemParticularsBean.getQuestion().getAvatar()).apply(options).into(head_img);
                    one_img=headView.findViewById(R.id.one_img);
                    two_img=headView.findViewById(R.id.two_img);
                    three_img=headView.findViewById(R.id.three_img);
                    // Doctor avatars: 0 doctors hides all three and shows the waiting text; more
                    // than 3 shows the first three and the real count, e.g. 5 doctors shows three
                    // avatars and "5位医生回答"; 1 to 3 show that many. A null list leaves the avatars
                    // and status text as they were.
                    if (problemParticularsBean.getQuestion().getDoctor()!=null){
                        if (problemParticularsBean.getQuestion().getDoctor().size()<1){
                            doctor_status_tv.setText("等待医生回答");
                            one_img.setVisibility(View.GONE);
                            two_img.setVisibility(View.GONE);
                            three_img.setVisibility(View.GONE);
                        }else {
                            if (problemParticularsBean.getQuestion().getDoctor().size()>3){
                                Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                                Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(2).getHead_img()).apply(options).into(three_img);
                                one_img.setVisibility(View.VISIBLE);
                                two_img.setVisibility(View.VISIBLE);
                                three_img.setVisibility(View.VISIBLE);
                                doctor_status_tv.setText(problemParticularsBean.getQuestion().getDoctor().size()+"位医生回答");
                            }else {
                                switch (problemParticularsBean.getQuestion().getDoctor().size()){
                                    case 1:
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                        one_img.setVisibility(View.VISIBLE);
                                        two_img.setVisibility(View.GONE);
                                        three_img.setVisibility(View.GONE);
                                        doctor_status_tv.setText("1位医生回答");
                                        break;
                                    case 2:
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                                        one_img.setVisibility(View.VISIBLE);
                                        two_img.setVisibility(View.VISIBLE);
                                        three_img.setVisibility(View.GONE);
                                        doctor_status_tv.setText("2位医生回答");
                                        break;
                                    case 3:
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(0).getHead_img()).apply(options).into(one_img);
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(1).getHead_img()).apply(options).into(two_img);
                                        Glide.with(mContent).load(problemParticularsBean.getQuestion().getDoctor().get(2).getHead_img()).apply(options).into(three_img);
                                        one_img.setVisibility(View.VISIBLE);
                                        two_img.setVisibility(View.VISIBLE);
                                        three_img.setVisibility(View.VISIBLE);
                                        doctor_status_tv.setText("3位医生回答");
                                        break;
                                }
                            }
                        }
                    }
                    // Sex 1 shows the male icon and 2 the female icon; any other value keeps the
                    // current image.
                    switch (problemParticularsBean.getQuestion().getSex()){
                        case 1:
                            sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_male));
                            break;
                        case 2:
                            sex_img.setImageDrawable(ContextCompat.getDrawable(mContent, R.drawable.icon_female_sex));
                            break;
                    }
                    name_tv.setText(problemParticularsBean.getQuestion().getUsername());
                    time_tv.setText(problemParticularsBean.getQuestion().getCreated_time());
                    context_tv.setText(problemParticularsBean.getQuestion().getQuestion_desc());
                    // Cleared before refilling, so repeated loads never duplicate images.
                    imgList.clear();
                    if (!TextUtils.isEmpty(problemParticularsBean.getQuestion().getQuestion_img())) {
                        rl_bg.setVisibility(View.VISIBLE);
                        // A comma-separated value is split into one URL each, e.g. "a,b,c" gives
                        // three entries; a value without a comma becomes a single entry.
                        // String.split drops trailing empty parts, so "a," gives one entry.
                        if (problemParticularsBean.getQuestion().getQuestion_img().indexOf(",")!=-1){
                            String[] split = problemParticularsBean.getQuestion().getQuestion_img().split(",");
                            for (int i=0;i<split.length;i++){
                                imgList.add(split[i]);
                            }
                        }else {
                            imgList.add(problemParticularsBean.getQuestion().getQuestion_img());
                        }
                    } else {
                        rl_bg.setVisibility(View.GONE);
                    }
                    imgadapter.notifyDataSetChanged();
                    // Cleared and refilled on every load, even when page is above 1, so the doctor
                    // list always reflects the latest result.
                    doctorList.clear();
                    if (problemParticularsBean.getQuestion().getDoctor()!=null){
                        doctorList.addAll(problemParticularsBean.getQuestion().getDoctor());
                    }
                    doctorAdapter.notifyDataSetChanged();
                    // The count comes from imgList after filling, e.g. two URLs shows "共2张"; with
                    // no image it shows zero while the image block is hidden.
                    img_number_tv.setText("共"+imgList.size()+"张");
                    imgadapter.notifyDataSetChanged();
                    // look_number_tv shows the read amount and read_number_tv the reply amount, as
                    // the code assigns them.
                    look_number_tv.setText(problemParticularsBean.getQuestion().getRead_amount());
                    read_number_tv.setText(problemParticularsBean.getQuestion().getReply_amount());
                    replyList.addAll(problemParticularsBean.getQuestion_reply());
                    mAdapter.notifyDataSetChanged();
                    break;
                // After a reply succeeds: the input is cleared and page is reset to 1, so the next
                // detail result replaces the reply list with fresh data.
                case 1041:
                    showLoadding();
                    init_tv.setText("");
                    page=1;
                    mPresenter.info(Question_id,""+page,"20",
                            SPUtils.get(mContent,"access_token","").toString());
                    break;
                // Reloads the current page; on page 1 this replaces the reply list, otherwise it
                // appends.
                case 1043:
                    mPresenter.info(Question_id,""+page,"20",
                            SPUtils.get(mContent,"access_token","").toString());
                    break;
            }
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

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
        // Restart, resume and start are each surrounded by tracing hooks; the base class behaviour
        // is unchanged.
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
        // Reports the stop to the tracing monitor before the normal stop handling.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
