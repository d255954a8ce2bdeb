/*
 * Shows one medical inquiry as a chat with a doctor: a header with the patient's question, images,
 * medical record and check report, then the messages, which are loaded page by page from the
 * server. The Inquiry from the launching intent drives the screen; initViews builds the UI, and
 * chatRecord asks the presenter for a page of history and for the inquiry details, whose replies
 * come back through Success keyed by tag. Text, image and voice messages share one send path:
 * images and voice files are first uploaded through upImg, then the fields type, content, url and
 * time are set and userToDoctor posts them. Messages pushed over the event bus reach sub, and
 * while an inquiry waits to be accepted a countdown timer shows the time left. page, chatListBeens
 * and mInquiryInfo are state shared by the refresh handler, Success and the click handlers.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Inquiry;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat.ChatListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.InquiryInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.myinterface.VoicePlayClickListener;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CommonUtils;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SimpleCommonUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.VoiceRecorder;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.xutils.http.RequestParams;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;

/**
 * 问诊聊天
 *
 * */
public class InquiryDetailChatActivity extends BaseActivity<ChatManagerContract.Presenter> implements ChatManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    public String playMsgId;
    TextView title_tv;
    CircleImageView headImg_civ;
    TextView doctor_name_tv;
    TextView inquiry_status_tv;
    View buttonSetModeVoice;
    View buttonSetModeKeyboard;
    View buttonPressToSpeak;
    RelativeLayout edittext_layout;
    EmoticonsEditText et_sendmessage;
    ImageView iv_emoticons_normal, iv_emoticons_checked;
    Button btnMore;
    View buttonSend;
    View more;
    LinearLayout emojiIconContainer;
    EmoticonsFuncView expressionViewpager;
    LinearLayout btnContainer;
    View recordingContainer;
    TextView time_tv;
    ImageView micImage;
    TextView recordingHint;
    /**
     * Fourteen recording-level frames; micImageHandler uses msg.what as the index, so any level
     * sent to it must be 0 to 13.
     */
    private Drawable[] micImages;
    private VoiceRecorder voiceRecorder;
    private ClipboardManager clipboard;
    SwipyRefreshLayout chat_list_srl;
    ListView chat_list_lv;
    LinearLayout times_ll, bar_bottom;
    RelativeLayout is_finish_chat_ll;
    TextView finish_chat_tv;
    private List<String> reslist;
    private int currentPageNumber = 1;
    private int currentMaxItems = 15;
    private ChatListAdapter chatListAdapter;
    private InputMethodManager manager;
    private Inquiry mInquiry;
    private String small_id = "0";

    /**
     * Seconds left before the waiting inquiry's end time, updated on each countdown tick.
     */
    private long timg;
    /**
     * At most one countdown runs, because the old timer is cancelled before a new one is created
     * and again in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Built with no Looper argument while the activity is being set up, so it is bound to the main
     * thread and the recorder's messages update micImage on the UI thread.
     */
    private Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // 切换msg切换图片
            micImage.setImageDrawable(micImages[msg.what]);
        }
    };
    private TextView addtime_tv, sex_tv, age_tv, ques_title_tv, ques_details_tv, medical_record_tv, check_report_tv;
    private LinearLayout medical_record_ll, check_report_ll;
    private RecyclerView headerRecyclerView;
    /**
     * Shared Glide options; the load_error placeholder set in initViews applies to the doctor
     * avatar and to the header images.
     */
    RequestOptions options = new RequestOptions();

    /**
     * The order matters: views must be injected before any field is used, and mInquiry must be
     * read before initData, because initHeaderView and chatRecord dereference it. In this class
     * mPresenter is only assigned in setPresenter, and it must be set before initData calls
     * chatRecord.
     */
    @Override
    protected void initViews() {
        //设置布局
        setContentView(R.layout.activity_inquiry_detail_chat);
        ButterKnife.inject(this);

        new ChatManagerPresenter(this);

        // Registered here and unregistered in onDestroy, so sub receives pushed messages for the
        // whole life of the activity.
        EventBus.getDefault().register(this);

        title_tv.setText("问诊详情");
        options.placeholder(R.drawable.load_error);
        //问诊信息
        mInquiry = (Inquiry) getIntent().getSerializableExtra("Inquiry");
        //设置类型
        switch (mInquiry.getInquiry_status()) {
            case 1:
                inquiry_status_tv.setText("待接诊...");
                break;
            case 2:
                inquiry_status_tv.setText("咨询中...");
                break;
            case 3:
                inquiry_status_tv.setText("咨询结束");
                break;
            case 4:
                inquiry_status_tv.setText("已取消");
                break;
        }
        is_finish_chat_ll.setBackgroundColor(Color.WHITE);

        Glide.with(this).load(mInquiry.getDoctor_avatar()).apply(options).into(headImg_civ);
        doctor_name_tv.setText(mInquiry.getDoctor_name());

        micImages = new Drawable[]{
                getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03),
                getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05),
                getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07),
                getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09),
                getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11),
                getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13),
                getResources().getDrawable(R.drawable.record_animate_14),};
        // The recorder reports levels through micImageHandler, which swaps the mic frame shown in
        // the recording overlay.
        voiceRecorder = new VoiceRecorder(micImageHandler);
        buttonPressToSpeak.setOnTouchListener(new PressToSpeakListen());
        // emojicon
        initEmoticonsEditText();
        // 初始化数据
        initData();
        // 初始化监听
        initListener();
        // Emoticons tapped in the panel are inserted into et_sendmessage through this shared
        // listener.
        EmoticonClickListener listener = SimpleCommonUtils.getCommonEmoticonClickListener(et_sendmessage);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        SimpleCommonUtils.addEmojiPageSetEntity(pageSetAdapter, this, listener);
        expressionViewpager.setAdapter(pageSetAdapter);
    }

    private void initEmoticonsEditText() {
        SimpleCommonUtils.initEmoticonsEditText(et_sendmessage);
        et_sendmessage.setFocusable(true);
        et_sendmessage.setFocusableInTouchMode(true);
        et_sendmessage.requestFocus();
    }

    private View headerView;

    private void initData() {
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the keyboard closed when the screen opens, even though initEmoticonsEditText has
        // just given the input box focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Held only while a voice note is recorded; it is released when the finger lifts, when
        // starting the recording fails, and in onPause.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        //头布局
        headerView = LayoutInflater.from(this).inflate(R.layout.chat_inquiry_describe_layout, null);
        initHeaderView();
        // The header is added before setAdapter, because on older platform versions ListView
        // rejects a header added after the adapter.
        chat_list_lv.addHeaderView(headerView);
        // The adapter is backed by chatListBeens; Success and sub change that list in place and
        // then call notifyDataSetChanged.
        chatListAdapter = new ChatListAdapter(this, chatListBeens);
        chat_list_lv.setAdapter(chatListAdapter);
        chat_list_lv.setOnScrollListener(new ListScrollListener());
        chatListAdapter.refreshSelectLast();
        chatRecord();
    }

    /**
     * Fills the header from the intent's Inquiry. The medical-record and check-report rows get
     * their text later, in Success, once mInquiryInfo has loaded.
     */
    private void initHeaderView() {
        addtime_tv = headerView.findViewById(R.id.addtime_tv);
        sex_tv = headerView.findViewById(R.id.sex_tv);
        age_tv = headerView.findViewById(R.id.age_tv);
        ques_title_tv = headerView.findViewById(R.id.ques_title_tv);
        ques_details_tv = headerView.findViewById(R.id.ques_details_tv);
        headerRecyclerView = headerView.findViewById(R.id.mRecyclerView);
        medical_record_tv = headerView.findViewById(R.id.medical_record_tv);
        check_report_tv = headerView.findViewById(R.id.check_report_tv);
        medical_record_ll = headerView.findViewById(R.id.medical_record_ll);
        check_report_ll = headerView.findViewById(R.id.check_report_ll);
        // Does nothing until the details have loaded, then opens the first check report; Success
        // hides this row when there is no report.
        check_report_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                if (mInquiryInfo != null) {
                    startActivity(new Intent(InquiryDetailChatActivity.this, PhysicalReportDetailActivity.class)
                            .putExtra("order_id", mInquiryInfo.getCheck_report().get(0).getOrder_id()));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Any value other than "1", the empty string included, shows female.
        if (mInquiry.getSex().equals("1")) {
            sex_tv.setText("男");
        } else {
            sex_tv.setText("女");
        }
        age_tv.setText(mInquiry.getAge() + "岁");
        ques_title_tv.setText(mInquiry.getQues_title());
        ques_details_tv.setText(mInquiry.getDetails());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        // The created time is in seconds. The 1000L makes the product a long, so a large int value
        // cannot overflow; for example 90 becomes 90000 ms.
        String createdTime = dateFormat.format(mInquiry.getCreated_time() * 1000L);
        addtime_tv.setText(createdTime);

        GridLayoutManager managers = new GridLayoutManager(this, 3);
        headerRecyclerView.setLayoutManager(managers);
        final List<String> list = new ArrayList<>();
        // Infect_img holds comma-separated image URLs: "a,b" gives two images, a value with no
        // comma gives one, and empty or null gives none.
        if (!TextUtils.isEmpty(mInquiry.getInfect_img())) {
            if (mInquiry.getInfect_img().indexOf(",") != -1) {
                String[] split = mInquiry.getInfect_img().split(",");
                for (int i = 0; i < split.length; i++) {
                    list.add(split[i]);
                }
            } else {
                list.add(mInquiry.getInfect_img());
            }
        }
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_layout_shape, list) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView imageView = helper.getView(R.id.item_img_mliv);
                Glide.with(InquiryDetailChatActivity.this).load(item).apply(options).into(imageView);
            }
        };
        headerRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The zoom viewer receives the tapped URL together with the full list, so it can
                // page through all the images.
                ImageZoom.show(InquiryDetailChatActivity.this, list.get(position).toString(), list);
            }
        });
        //查看电子病例
        medical_record_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Opens only after the details have loaded and at least one record exists. It
                // passes the first record's number and title along with the inquiry's created time
                // and the raw comma-separated image string.
                if (mInquiryInfo != null && mInquiryInfo.getMedical_record().size() > 0) {
                    Intent intent = new Intent(InquiryDetailChatActivity.this, ElectronicCaseDetailsActivity.class);
                    intent.putExtra("time", mInquiry.getCreated_time());
                    intent.putExtra("number", mInquiryInfo.getMedical_record().get(0).getNumber());
                    intent.putExtra("imgs", mInquiry.getInfect_img());
                    intent.putExtra("name", mInquiryInfo.getMedical_record().get(0).getTitle());
                    startActivity(intent);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Success makes this row visible only for finished inquiries (status 3); the click
        // forwards whatever mInquiryInfo holds at that moment.
        is_finish_chat_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(InquiryDetailChatActivity.this, RecipeParticularsActivity.class).putExtra("InquiryInfo", mInquiryInfo));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Each call requests one history page of 10 for the current page, and also the inquiry details
     * again; both replies land in Success. The access token comes from preferences and is the
     * empty string when it is absent. With no network, only a toast is shown.
     */
    public void chatRecord() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.chatRecord(SPUtils.get(this, "access_token", "").toString(), mInquiry.getInquiry_id(), "" + page, "" + 10);
            mPresenter.get_inquiry_info(SPUtils.get(this, "access_token", "").toString(), mInquiry.getInquiry_id());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Pushed messages for other inquiries are ignored. A matching message is appended at the
     * bottom, the list jumps to it, and the server is told it was read.
     */
    @org.simple.eventbus.Subscriber(tag = "update_chitchatActivity")
    public void sub(ChatListBean item) {
        if (item.getInquiry_id().equals(mInquiry.getInquiry_id())) {
            chatListBeens.add(item);
            chatListAdapter.notifyDataSetChanged();
            chatListAdapter.refreshSelectLast();
            read_msg();
        }
    }

    private void read_msg() {
        mPresenter.read_msg("", "2", mInquiry.getInquiry_id());
    }

    /* 获取ListView对象 */
    public ListView getListView() {
        return chat_list_lv;
    }

    private void initListener() {
        // Only a pull down from the top triggers loading, which fetches older history.
        chat_list_srl.setDirection(SwipyRefreshLayoutDirection.TOP);
        chat_list_srl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final SwipyRefreshLayoutDirection direction) {
                //刷新
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // With messages on screen, the next older page is requested (page 1 becomes
                    // 2). With an empty list, page 1 is loaded again instead.
                    if (chatListBeens.size() > 0) {
                        page = page + 1;
                        chatRecord();
                    } else {
                        page = 1;
                        chatRecord();
                    }
                }
            }
        });
        chat_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Any touch on the list closes the keyboard and the bottom panels; returning false lets
        // the list still scroll and handle item clicks.
        chat_list_lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                emojiIconContainer.setVisibility(View.GONE);
                btnContainer.setVisibility(View.GONE);
                return false;
            }
        });

        et_sendmessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        et_sendmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                more.setVisibility(View.GONE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                emojiIconContainer.setVisibility(View.GONE);
                btnContainer.setVisibility(View.GONE);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 监听文字框
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    btnMore.setVisibility(View.GONE);
                    buttonSend.setVisibility(View.VISIBLE);
                } else {
                    btnMore.setVisibility(View.VISIBLE);
                    buttonSend.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Saves the first visible row into mPosition each time scrolling stops; the other states do
     * nothing.
     */
    private class ListScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    mPosition = getListView().getFirstVisiblePosition();
                    break;
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }


    @Override
    public void setPresenter(ChatManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The last picked image. It is given back to the picker as the preselection and cleared after
     * a message send succeeds.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Messages in display order, oldest first and newest last; this is the adapter's backing list.
     */
    private ArrayList<ChatListBean> chatListBeens = new ArrayList<>();
    /**
     * Scratch copy used while a fetched page is merged with the messages already shown.
     */
    private ArrayList<ChatListBean> rankBeens = new ArrayList<>();

    /**
     * History page, starting at 1. Page 1 is the newest, higher numbers go further back, and
     * loading page 1 replaces the whole list.
     */
    private int page = 1;

    @Override
    protected void onClick(int id) {

    }

    /**
     * Parses the common reply envelope first; only errcode 200 reaches the tag switch. Tag 2000
     * appends one returned message and clears the input, 2001 merges a page of history, and 2002
     * loads the inquiry details.
     */
    @Override
    public void Success(String result, int tag) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (tag) {
                case 2000:
                    et_sendmessage.setText("");
                    selectList.clear();
                    ChatListBean chatListBean = JSON.parseObject(resultString.getData(), ChatListBean.class);
                    chatListBeens.add(chatListBean);
                    chatListAdapter.notifyDataSetChanged();
                    chatListAdapter.refreshSelectLast();
                    break;
                case 2001:
                    // A first page replaces everything, so a reload of page 1 after a pull down on
                    // an empty list, or after the red-bag screen returns, starts from nothing.
                    if (page == 1) {
                        chatListBeens.clear();
                        rankBeens.clear();
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        ArrayList<ChatListBean> beansData = new ArrayList<ChatListBean>();
                        ArrayList<ChatListBean> rankDa = new ArrayList<ChatListBean>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            beansData.add(JSON.parseObject(jsonArray.getString(i), ChatListBean.class));
                        }
                        // The page arrives newest first, and walking it backwards turns [m3, m2,
                        // m1] into [m1, m2, m3]. The messages already shown are newer than this
                        // page, so they are appended after it.
                        for (int i = beansData.size(); i > 0; i--) {
                            rankDa.add(beansData.get(i - 1));
                        }
                        for (int i = 0; i < chatListBeens.size(); i++) {
                            rankDa.add(chatListBeens.get(i));
                        }
                        // chatListBeens is cleared and refilled instead of being replaced, so the
                        // adapter keeps the same list object.
                        rankBeens.clear();
                        rankBeens.addAll(rankDa);
                        chatListBeens.clear();
                        chatListBeens.addAll(rankBeens);
                        chatListAdapter.notifyDataSetChanged();
                        // Only the first page jumps to the bottom; older pages leave the scroll
                        // position alone.
                        if (page == 1) {
                            chatListAdapter.refreshSelectLast();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2002:
                    mInquiryInfo = JSON.parseObject(resultString.getData(), InquiryInfo.class);
                    if (mInquiryInfo != null) {
                        if (mInquiryInfo.getMedical_record().size() > 0) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            // The record's time in seconds is formatted as a yyyy-MM-dd day and
                            // shown in brackets before the record title.
                            String time = format.format(mInquiryInfo.getMedical_record().get(0).getCreated_time() * 1000L);
                            medical_record_tv.setText("【" + time + "】" + mInquiryInfo.getMedical_record().get(0).getTitle());
                        } else {
                            medical_record_ll.setVisibility(View.GONE);
                        }
                        if (mInquiryInfo.getCheck_report().size() > 0) {
                            // Result type 1 gets the normal tag; any other value gets the
                            // abnormal-indicator tag.
                            if (mInquiryInfo.getCheck_report().get(0).getResult_type() == 1) {
                                check_report_tv.setText("【正常】" + mInquiryInfo.getCheck_report().get(0).getExam_title());
                            } else {
                                check_report_tv.setText("【指标异常】" + mInquiryInfo.getCheck_report().get(0).getExam_title());
                            }
                        } else {
                            check_report_ll.setVisibility(View.GONE);
                        }
                        //设置类型
                        switch (mInquiryInfo.getInquiry_status()) {
                            case 1:
                                inquiry_status_tv.setText("待接诊...");
                                bar_bottom.setVisibility(View.GONE);
                                time_tv.setVisibility(View.VISIBLE);
                                times_ll.setVisibility(View.VISIBLE);

                                // Both values are in seconds. For example, an end_time 7200 s
                                // ahead of now gives end 7200 and a 7,200,000 ms timer that ticks
                                // every second.
                                long end = mInquiryInfo.getEnd_time() - (System.currentTimeMillis() / 1000);

                                timg = end;
                                long time = end * 1000;
                                // Details are fetched again on every chatRecord call, so any
                                // earlier countdown is stopped before a new one starts.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // When end is zero or below, the waiting time has already run out
                                // and no timer is created.
                                if (end > 0) {
                                    timer = new CountDownTimer(time, 1000) {
                                        @Override
                                        public void onTick(long l) {
                                            // Splits the seconds left into units. For 93784 s: day
                                            // = 93784/86400 = 1, hour = (93784-86400)/3600 = 2,
                                            // minute = (7384-7200)/60 = 3, shown as 1天2小时3分钟.
                                            // Under one hour, 1500 s shows 00小时25分钟. Seconds are
                                            // dropped.
                                            timg = l / 1000;
                                            SimpleDateFormat ms = new SimpleDateFormat("mm:ss");
                                            String time = ms.format(l);
                                            Log.e("millisUntilFinished", "-----------------" + time);
                                            long month = timg / (60 * 60 * 24 * 30);
                                            long day = timg / (60 * 60 * 24);
                                            long hour = (timg - (day * 60 * 60 * 24)) / (60 * 60);
                                            long minute = (timg - (day * 60 * 60 * 24) - (hour * 60 * 60)) / 60;
                                            if (month > 0) {
                                                time_tv.setText(month + "月" + day + "天" + hour + "小时" + minute + "分钟");
                                            } else {
                                                if (day > 0) {
                                                    time_tv.setText(day + "天" + hour + "小时" + minute + "分钟");
                                                } else {
                                                    if (hour > 0) {
                                                        time_tv.setText(hour + "小时" + minute + "分钟");
                                                    } else {
                                                        time_tv.setText("00小时" + minute + "分钟");
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                        }
                                    }.start();
                                } else {
                                    // 已超过接诊时间
                                    inquiry_status_tv.setText("已取消");
                                    bar_bottom.setVisibility(View.GONE);
                                    time_tv.setVisibility(View.GONE);
                                    times_ll.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                inquiry_status_tv.setText("咨询中...");
                                bar_bottom.setVisibility(View.VISIBLE);
                                time_tv.setVisibility(View.GONE);
                                times_ll.setVisibility(View.GONE);
                                break;
                            // Only a finished inquiry shows the prescription row with its number.
                            case 3:
                                inquiry_status_tv.setText("咨询结束");
                                bar_bottom.setVisibility(View.GONE);
                                time_tv.setVisibility(View.GONE);
                                times_ll.setVisibility(View.GONE);
                                is_finish_chat_ll.setVisibility(View.VISIBLE);
                                finish_chat_tv.setText("问诊结束，处方单:"+ mInquiryInfo.getPrescription_no());
                                break;
                            case 4:
                                inquiry_status_tv.setText("已取消");
                                bar_bottom.setVisibility(View.GONE);
                                time_tv.setVisibility(View.GONE);
                                times_ll.setVisibility(View.GONE);
                                break;
                        }
                    }
                    break;
            }
        } else {
            // A reply other than 200 shows the server's message. Errcode 303 also opens phone
            // login and closes this screen.
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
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
        // Ends both the loading dialog and the pull-down spinner whenever a request finishes.
        hiddenLoadding();
        chat_list_srl.setRefreshing(false);
    }

    /**
     * Carry a pending message from the upload callback to userToDoctor: type 1 (text) uses
     * content, type 2 (image) uses url, and type 3 (voice) uses url and time.
     */
    private String time, url;
    private int type;

    /**
     * length is the recording length as text and is stored in time before the upload starts. On a
     * 200 upload reply the returned url is sent as a type 3 message; any other errcode produces no
     * message.
     */
    private void sendVoice(String filePath, final String length) {
        File file = new File(filePath);
        if (!file.exists()) {
            ToastUtils.showMsg("发送失败，文件不存在！");
            return;
        }
        time = length;
        upImg(this, file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultString result = JSON.parseObject(response.body(), ResultString.class);
                if (result.getErrcode() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        url = jsonObject.getString("url");
                        type = 3;
                        userToDoctor();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showMsg("上传图片失败");
            }
        });
    }

    /**
     * 发送消息
     */
    private void userToDoctor() {
        showLoadding();
        RequestParams requestParams = new RequestParams("https://portal.example/public/index.php/api/Chat/userToDoctor");
        requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        requestParams.addBodyParameter("inquiry_id", mInquiry.getInquiry_id());
        requestParams.addBodyParameter("access_token", SPUtils.get(this, "access_token", "").toString());
        requestParams.addBodyParameter("type", "" + type);
        if (type == 1) {
            requestParams.addBodyParameter("content", content);
        } else if (type == 2) {
            requestParams.addBodyParameter("url", url);
        } else if (type == 3) {
            requestParams.addBodyParameter("url", url);
            requestParams.addBodyParameter("time", time);
        }
        mPresenter.userToDoctor(requestParams);

    }

    private String content;

    /**
     * One handler serves every click listener set in the view injector, plus the instrumentation
     * hooks, and branches on the view id.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_send:
                sendText(et_sendmessage.getText().toString());
                break;
            case R.id.back_ibtn:
                finish();
                break;
            case R.id.iv_emoticons_normal:
                // Opens the emoji panel inside more, hides the button grid, and swaps the normal
                // emoticon icon for the checked one.
                more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.GONE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                btnContainer.setVisibility(View.GONE);
                emojiIconContainer.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            // Switches the open panel back from emoji to the button grid and closes more.
            case R.id.iv_emoticons_checked:
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                btnContainer.setVisibility(View.VISIBLE);
                emojiIconContainer.setVisibility(View.GONE);
                more.setVisibility(View.GONE);
                break;
            case R.id.send_camera_ll:
                // Opens the picker for a single image, with the camera allowed; the choice returns
                // to onActivityResult under request code 1.
                PictureSelector.create(InquiryDetailChatActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMedia(selectList)
                        .isCamera(true)
                        .forResult(1);
                break;
            case R.id.send_red_bag_ll:
                sendFriendRedBag();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The empty check reads the input box directly. The only caller passes that same text as
     * sent_msg, which becomes content for a type 1 send.
     */
    private void sendText(String sent_msg) {
        String msg = et_sendmessage.getText().toString().toString();
        if (msg == null || msg.length() == 0) {
            ToastUtils.showMsg("发送内容不能为空");
            return;
        }
        content = sent_msg;
        type = 1;
        userToDoctor();
    }

    /**
     * Uses request code 4; onActivityResult reloads history from page 1 when this screen comes
     * back with result code 4.
     */
    public void sendFriendRedBag() {
        Intent intent = new Intent(InquiryDetailChatActivity.this, SendRedBagActivity.class);
        intent.putExtra("Inquiry", mInquiry);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 4);
    }

    /**
     * 语音输入状态
     */
    public void setModeVoice(View view) {
        hideKeyboard();
        edittext_layout.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        buttonSetModeKeyboard.setVisibility(View.VISIBLE);
        buttonSend.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
        buttonPressToSpeak.setVisibility(View.VISIBLE);
        iv_emoticons_normal.setVisibility(View.VISIBLE);
        iv_emoticons_checked.setVisibility(View.GONE);
        btnContainer.setVisibility(View.VISIBLE);
        emojiIconContainer.setVisibility(View.GONE);
    }

    /**
     * 文字输入状态
     */
    public void setModeKeyboard(View view) {
        edittext_layout.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        buttonSetModeVoice.setVisibility(View.VISIBLE);
        et_sendmessage.requestFocus();
        buttonPressToSpeak.setVisibility(View.GONE);
        if (TextUtils.isEmpty(et_sendmessage.getText())) {
            btnMore.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cycles through three states: panel closed opens it on the button grid; panel showing emoji
     * switches to the grid; panel showing the grid closes it.
     */
    public void toggleMore(View view) {
        if (more.getVisibility() == View.GONE) {
            hideKeyboard();
            more.setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.VISIBLE);
            emojiIconContainer.setVisibility(View.GONE);
        } else {
            if (emojiIconContainer.getVisibility() == View.VISIBLE) {
                emojiIconContainer.setVisibility(View.GONE);
                btnContainer.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
            } else {
                more.setVisibility(View.GONE);
            }

        }

    }

    /**
     * 点击发送按钮调整listView位置
     */
    public void editClick(View v) {
        // getCount includes the header row, so this selects the last message.
        chat_list_lv.setSelection(chat_list_lv.getCount() - 1);

        if (more.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
        }

    }

    /**
     * Hold to record. Press starts recording, sliding above the button's top edge (y below 0)
     * marks cancel, and lifting either discards the clip or sends it. Returning true keeps the
     * gesture, so move and up events keep arriving.
     */
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        // Without record permission, the press only requests it (code 5) and is
                        // ignored, so the user must press again after granting.
                        if (ActivityCompat.checkSelfPermission(InquiryDetailChatActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(InquiryDetailChatActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 5);
                            return false;
                        }
                        if (!CommonUtils.isExitsSdcard()) {
                            ToastUtils.showMsg("发送语音需要sdcard支持");
                            return false;
                        }
                        try {
                            v.setPressed(true);
                            wakeLock.acquire();
                            // Stops any voice message that is playing, so playback does not
                            // overlap the recording.
                            if (VoicePlayClickListener.isPlaying)
                                VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                            recordingContainer.setVisibility(View.VISIBLE);
                            recordingHint.setText("手指上滑，取消发送");
                            recordingHint.setBackgroundColor(Color.TRANSPARENT);
                            voiceRecorder.startRecording(null, mInquiry.getDoctor_name(),
                                    InquiryDetailChatActivity.this.getApplicationContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setPressed(false);
                            if (wakeLock.isHeld())
                                wakeLock.release();
                            if (voiceRecorder != null)
                                voiceRecorder.discardRecording();
                            recordingContainer.setVisibility(View.INVISIBLE);
                            ToastUtils.showMsg("录音失败，请重试！");
                            return false;
                        }

                        return true;
                    }
                    // 低版本系统按下时按滑动处理
                case MotionEvent.ACTION_MOVE: {
                    // A negative y means the finger is above the button, which is the cancel zone.
                    if (event.getY() < 0) {
                        recordingHint.setText("松开手指，取消发送");
                        recordingHint.setBackgroundResource(R.drawable.recording_text_hint_bg);
                    } else {
                        recordingHint.setText("手指上滑，取消发送");
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    // The release position decides the outcome: above the button discards,
                    // anywhere else stops and sends.
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();

                    } else {
                        // stop recording and send voice file
                        try {
                            int length = voiceRecorder.stopRecoding();
                            // Recordings shorter than 2, in the units stopRecoding returns, are
                            // deleted and nothing is sent.
                            if (length >= 2) {
                                sendVoice(voiceRecorder.getVoiceFilePath(), Integer.toString(length));
                            } else {
                                voiceRecorder.discardRecording();
                                Toast.makeText(getApplicationContext(), "录音时间太短", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showMsg("发送失败，请检测服务器是否连接");
                        }
                    }
                    return true;
                default:
                    // Any other action, such as a cancelled gesture, hides the overlay and drops
                    // the recording without sending it.
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    return false;
            }
        }
    }

    @Override
    protected void setListener() {
    }

    private InquiryInfo mInquiryInfo;
    private int mPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the image picker. The first picked image is uploaded, and on a 200 reply
        // its url is sent as a type 2 message.
        if (resultCode == RESULT_OK && requestCode == 1) {
            selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            final String path = selectList.get(0).getPath();

            upImg(this, new File(path), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ResultString result = JSON.parseObject(response.body(), ResultString.class);
                    if (result.getErrcode() == 200) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.getData());
                            url = jsonObject.getString("url");
                            type = 2;
                            userToDoctor();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.showMsg("上传图片失败");
                }
            });
        }
        // When the red-bag screen returns with result code 4, history is reloaded from page 1.
        if (requestCode == 4 && resultCode == 4) {
            page = 1;
            chatRecord();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the file as the multipart field img. The caller's callback gets the raw body and reads
     * errcode and data.url from it.
     */
    private void upImg(Context mContext, File img, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("img", img);
        HttpUtil.post(mContext, "upImg", "https://portal.example/public/index.php/api/upload/upload_img", params, callback);
    }


    private void hideKeyboard() {
        // softInputMode is compared as a whole value. initData set it to ALWAYS_HIDDEN, which
        // differs from HIDDEN, so this check passes and the keyboard is hidden whenever a view has
        // focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private PowerManager.WakeLock wakeLock;

    /**
     * Leaving the screen releases the wake lock, stops playback and discards an unfinished
     * recording. The catch keeps an error from the recorder from escaping onPause.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (wakeLock.isHeld())
            wakeLock.release();
        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            // 停止语音播放
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        try {
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // The event bus registration and the countdown both end here, so no callback updates this
        // screen after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * This and the lifecycle overrides below only wrap the super call with the instrumentation
     * agent's begin and end hooks.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
