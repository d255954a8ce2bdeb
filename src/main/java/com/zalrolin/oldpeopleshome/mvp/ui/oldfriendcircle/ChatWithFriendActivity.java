/*
 * Runs a one-to-one chat with the user whose id and name come in the launching intent. History is
 * fetched page by page through the presenter and handled in Success, which puts each page above
 * the rows already shown; pulling down from the top asks for the next page. Text, picture and
 * voice sends all go through sendToCircle, which reads the shared type, content, url and time
 * fields, so each path sets them first. Pictures and voice files are uploaded with upImg, and the
 * returned url is then sent. Live messages arrive as friendChat EventBus events, and the input
 * panels switch by visibility.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.chat.OldFriendChatContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.chat.OldFriendChatPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.ToFriendChatListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem;
import com.zalrolin.oldpeopleshome.myinterface.VoicePlayClickListener;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CommonUtils;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SimpleCommonUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.VoiceRecorder;

import java.io.File;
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
 * mPresenter is only assigned in setPresenter, and every request in this class goes through it.
 * Results come back through Success, Faild and finishLoad.
 */
public class ChatWithFriendActivity extends BaseActivity<OldFriendChatContract.Presenter> implements OldFriendChatContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are package-visible so the view injector can assign them. They stay null until
     * ButterKnife.inject runs in initViews.
     */
    TextView title_tv;
    View buttonSetModeVoice;
    View buttonSetModeKeyboard;
    View buttonPressToSpeak;
    RelativeLayout edittext_layout;
    EmoticonsEditText et_sendmessage;
    ImageView iv_emoticons_normal;
    ImageView iv_emoticons_checked;
    Button btnMore;
    View buttonSend;
    View more;
    LinearLayout emojiIconContainer;
    EmoticonsFuncView expressionViewpager;
    LinearLayout btnContainer;
    View recordingContainer;
    ImageView micImage;
    TextView recordingHint;
    SwipyRefreshLayout chat_list_srl;
    ListView chat_list_lv;

    private ClipboardManager clipboard;
    private InputMethodManager manager;
    /**
     * Holds fourteen recording frames. micImageHandler indexes this array with msg.what, so each
     * message's what must lie in 0 to 13.
     */
    private Drawable[] micImages;
    private VoiceRecorder voiceRecorder;
    private ToFriendChatListAdapter chatListAdapter;
    private PowerManager.WakeLock wakeLock;
    private int mPosition;
    private String user_id;
    private int currentPageNumber = 1;
    private int currentMaxItems = 15;
    private String small_id = "0";
    public String playMsgId;
    private List<String> reslist;
    /**
     * Message kind read by sendToCircle: 1 for text, 2 for a picture, 3 for voice. Each send path
     * sets it together with content, url or time just before calling sendToCircle.
     */
    private int type;
    private String content;
    private String url;
    private String time;

    //Handler for mic image
    private Handler micImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            micImage.setImageDrawable(micImages[msg.what]);
        }
    };
    RequestOptions options = new RequestOptions();
    /**
     * This is the adapter's backing list. Older history pages are inserted at index 0, and sent or
     * received messages are appended at the end; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ToFriendChatItem> chatListBeens = new ArrayList<>();
    /**
     * Holds every history page received so far, in display order. Success rebuilds it on each page
     * and clears it when page is 1.
     */
    private ArrayList<ToFriendChatItem> rankBeens = new ArrayList<>();
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Page number of the history request, starting at 1. onRefresh raises it, and chatRecord
     * lowers it again when there is no connection. limit is the page size sent with every request.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up every bound id in it.
        setContentView(R.layout.activity_circle_goup_chat);

        ButterKnife.inject(this);
        // initData below calls chatRecord, which uses mPresenter; that field is only assigned in
        // setPresenter.
        new OldFriendChatPresenter(this);
        // Registering lets sub receive friendChat events. onDestroy unregisters.
        EventBus.getDefault().register(this);

        // user_id is the friend's id. It is sent with every request, compared in sub through
        // Integer.parseInt, and passed to the recorder.
        user_id = getIntent().getStringExtra("user_id");
        title_tv.setText(getIntent().getStringExtra("username"));

        // Frame order matters: a message with what 0 shows record_animate_01 and what 13 shows
        // record_animate_14.
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.record_animate_01),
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
                getResources().getDrawable(R.drawable.record_animate_14)};
        voiceRecorder = new VoiceRecorder(micImageHandler);
        buttonPressToSpeak.setOnTouchListener(new PressToSpeakListen());

        initEmoticonsEditText();
        initData();
        initListener();

        // The shared listener inserts tapped emoji into et_sendmessage. The page-set adapter fills
        // the emoji pager with those emoji pages.
        EmoticonClickListener

                emoticonClickListener = SimpleCommonUtils.getCommonEmoticonClickListener(et_sendmessage);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        SimpleCommonUtils.addEmojiPageSetEntity(pageSetAdapter, this, emoticonClickListener);
        expressionViewpager.setAdapter(pageSetAdapter);
    }


    /**
     * Returns the bound message list, which is null before initViews runs.
     */
    public ListView getListView() {
        return chat_list_lv;
    }

    private void initListener() {
        // Only a pull from the top loads history, and onRefresh ignores any other direction.
        chat_list_srl.setDirection(SwipyRefreshLayoutDirection.TOP);
        chat_list_srl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // With rows on screen, the next older page is requested; with an empty list,
                    // page resets to 1 so Success clears and reloads. Example: page 1 shows 10
                    // rows, then a pull sets page to 2; if offline, chatRecord steps it back to 1.
                    if (chatListBeens.size() > 0) {
                        page++;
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Touching the list hides the keyboard and every panel. Returning false leaves scrolling
        // and item handling to the list.
        chat_list_lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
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
        // Tapping the input closes the emoji and button panels and resets the emoji icons, so the
        // keyboard has the space.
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
        et_sendmessage.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Send and more share one place: any text shows send, and empty text shows more.
                if (!TextUtils.isEmpty(s)) {
                    btnMore.setVisibility(View.GONE);
                    buttonSend.setVisibility(View.VISIBLE);
                } else {
                    btnMore.setVisibility(View.VISIBLE);
                    buttonSend.setVisibility(View.GONE);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_sendmessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean send = false;

                // Only the search action sends. Any other action returns false, which leaves the
                // default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_sendmessage.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘

                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String content = et_sendmessage.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showMsg("请输入消息内容");
                        return false;
                    }
                    ChatWithFriendActivity.this.content = content;
                    send = true;
                    sendText(content);
                }

                return send;
            }
        });
    }

    private void initEmoticonsEditText() {
        SimpleCommonUtils.initEmoticonsEditText(et_sendmessage);
        // The field must be focusable in touch mode for requestFocus to take. initData then sets
        // the soft input mode to always hidden, so the keyboard stays closed when the screen
        // opens.
        et_sendmessage.setFocusable(true);
        et_sendmessage.setFocusableInTouchMode(true);
        et_sendmessage.requestFocus();
    }

    private void initData() {
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-dim wake lock taken while a voice note is recorded. PressToSpeakListen releases
        // it on release, on cancel and on failure.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        chatListAdapter = new ToFriendChatListAdapter(this, chatListBeens);
        chat_list_lv.setAdapter(chatListAdapter);
        chat_list_lv.setOnScrollListener(new ListScrollListener());

        // The list is still empty here. chatRecord then requests page 1, and Success fills the
        // list.
        chatListAdapter.refreshSelectLast();

        chatRecord();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_emoticons_normal:  //点击显示表情框

                // The emoji state is the more panel with emojiIconContainer shown and btnContainer
                // hidden. The two icons swap so the checked one can close it.
                more.setVisibility(View.VISIBLE);
                iv_emoticons_normal.setVisibility(View.GONE);
                iv_emoticons_checked.setVisibility(View.VISIBLE);
                btnContainer.setVisibility(View.GONE);
                emojiIconContainer.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            case R.id.iv_emoticons_checked:  //点击隐藏表情框
                // Swaps the icons back and closes more. btnContainer is made visible inside more,
                // so the next toggleMore opens on the buttons.
                iv_emoticons_normal.setVisibility(View.VISIBLE);
                iv_emoticons_checked.setVisibility(View.GONE);
                btnContainer.setVisibility(View.VISIBLE);
                emojiIconContainer.setVisibility(View.GONE);
                more.setVisibility(View.GONE);

                break;
            case R.id.btn_send:
                // Sends whatever the field holds; sendText rejects an empty field.
                sendText(et_sendmessage.getText().toString());
                break;
            case R.id.tv_title_left_text:
                finish();
                break;
            case R.id.send_camera_ll:
                // Opens the gallery, with a camera option, for a single picture. selectList is
                // passed as the preselection, and the pick returns to onActivityResult under
                // request code 1.
                PictureSelector.create(ChatWithFriendActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMedia(selectList)
                        .isCamera(true)
                        .forResult(1);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Sends text by setting type 1 and content, then calling sendToCircle. On success, the send
     * branch of Success empties the field.
     */
    private void sendText(String message) {

        // The emptiness check reads the input field, not message.
        String sendText = et_sendmessage.getText().toString();
        if (sendText == null || sendText.length() == 0) {
            ToastUtils.showMsg("发送内容不能为空");
            return;
        }

        content = message;
        type = 1;
        sendToCircle();
    }

    /**
     * 聊天记录
     */
    public void chatRecord() {
        // With no connection nothing is requested; a page raised by onRefresh is stepped back and
        // the spinner is stopped.
        if (NetworkHelper.isNetworkConnected(this)) {
            // The token goes both in a header and in a body parameter. page and limit ask for one
            // page of limit rows.
            RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user_v2/get_chat_list");
            params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
            params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
            params.addBodyParameter("user_id", user_id);
            params.addBodyParameter("page", page+"");
            params.addBodyParameter("limit", limit+"");
            mPresenter.get_chat_list(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            if (page > 1) {
                page--;
            }
            chat_list_srl.setRefreshing(false);
        }
    }

    /**
     * 发送聊天消息
     * type 1:文字 2:图片 3:语音
     * content:发送内容
     */
    private void sendToCircle() {
        // hiddenLoadding is called in Success's send branch and in finishLoad.
        showLoadding();
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user_v2/chat");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("access_token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("type", type+"");
        // Only the field that matches type is added: 1 adds content, 2 adds url, 3 adds url and
        // time. Any other type sends neither.
        if (type == 1) {
            params.addBodyParameter("content", content);
        } else if (type == 2) {
            params.addBodyParameter("url", url);

        }else if (type == 3) {
            params.addBodyParameter("url", url);
            params.addBodyParameter("time", time);

        }

        mPresenter.sendToFriend(params);
    }

    @Subscriber(tag = "friendChat")
    public void sub(ToFriendChatItem chatItem){
        // Only messages from the friend on screen are shown, and all others are ignored. parseInt
        // requires user_id to be a numeric string. An accepted message is appended, scrolled to
        // and reported as read.
        if (chatItem.getFrom_id() == Integer.parseInt(user_id)){
            chatListBeens.add(chatItem);
            chatListAdapter.notifyDataSetChanged();
            chatListAdapter.refreshSelectLast();
            read_msg(chatItem.getFrom_id()+"");
        }

    }

    /**
     * Reports the sender's messages as read. Here the token goes only in the header.
     */
    private void read_msg(String from_id){
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user_v2/is_read");
        params.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
        params.addBodyParameter("from_id", from_id);
        mPresenter.is_read(params);
    }

    /**
     * 显示语音图标按钮
     *
     * @param view
     */
    public void setModeVoice(View view) {
        // Switches to hold-to-talk. It hides the text input and the more panel, hides the tapped
        // view, and shows the keyboard switch, the more button and the record button. btnContainer
        // is made visible inside the closed panel, so a later toggleMore opens on the buttons.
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
     * 显示键盘图标
     *
     * @param view
     */
    public void setModeKeyboard(View view) {
        // 隐藏语音图标，显示文本输入框
        edittext_layout.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        buttonSetModeVoice.setVisibility(View.VISIBLE);
        et_sendmessage.requestFocus();
        buttonPressToSpeak.setVisibility(View.GONE);
        // Send or more is chosen from the current text by the same rule as the text watcher.
        // Switching modes changes no text, so the watcher would not run.
        if (TextUtils.isEmpty(et_sendmessage.getText())) {
            btnMore.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 点击添加图片
     *
     * @param view
     */
    public void toggleMore(View view) {

        // Covers three cases. If the panel is closed, it opens on the buttons. If it is open on
        // emoji, it switches to the buttons and resets the icons. If it is open on the buttons, it
        // closes.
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
     * 输入框点击监听器
     */
    public void editClick(View v) {
        // Jumps to the last row so the newest message stays in view above the input.
        chat_list_lv.setSelection(chat_list_lv.getCount() - 1);
        if (more.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
            iv_emoticons_normal.setVisibility(View.VISIBLE);
            iv_emoticons_checked.setVisibility(View.GONE);
        }

    }

    /**
     * 按住说话listener
     */
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Without RECORD_AUDIO, the permission is requested with code 5 and false is
                    // returned, so this press records nothing and the user must press again after
                    // granting.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        if (ActivityCompat.checkSelfPermission(ChatWithFriendActivity.this,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ChatWithFriendActivity.this,
                                    new String[]{Manifest.permission.RECORD_AUDIO},
                                    5);
                            return false;
                        }
                        if (!CommonUtils.isExitsSdcard()) {

                            ToastUtils.showMsg("发送语音需要sdcard支持");
                            return false;
                        }
                        try {
                            v.setPressed(true);
                            // Keeps the screen from sleeping while recording. The failure path,
                            // ACTION_UP and the default case release it, checking isHeld first.
                            wakeLock.acquire();
                            // A voice message that is playing is stopped first, so playback and
                            // recording do not overlap.
                            if (VoicePlayClickListener.isPlaying)
                                VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                            recordingContainer.setVisibility(View.VISIBLE);
                            recordingHint.setText("手指上滑，取消发送");
                            recordingHint.setBackgroundColor(Color.TRANSPARENT);
                            // Recording starts only after the lock and overlay are set. Any
                            // exception undoes the pressed state, the lock, the partial recording
                            // and the overlay.
                            voiceRecorder.startRecording(null, user_id, getApplicationContext());
                            return true;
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
                    }
                    // below API 17 the down event is handled like a move
                case MotionEvent.ACTION_MOVE: {
                    // A negative y means the finger is above the button's top edge, which marks
                    // cancel. The hint text and its background tell the user which outcome a
                    // release will pick.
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
                    // Same test as ACTION_MOVE: a release above the button discards, and any other
                    // release stops and sends.
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();

                    } else {
                        // stop recording and send voice file
                        try {
                            int length = voiceRecorder.stopRecoding();
                            // Recordings whose length is under 2 are discarded. Example: if
                            // stopRecoding returns 1, the file is dropped with a toast; if it
                            // returns 5, sendVoice gets the path and "5".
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
                // Any other action, such as a cancel, drops the recording, hides the overlay,
                // releases the lock and returns false.
                default:
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    if (voiceRecorder != null)
                        voiceRecorder.discardRecording();
                    return false;
            }
        }

    }


    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // initData sets STATE_ALWAYS_HIDDEN, a different constant from STATE_HIDDEN, so this check
        // passes. Without a focused view there is no window token, and nothing is hidden.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //上传图片或语音文件
    private void upImg(Context context, File file, StringCallback callback) {

        // Pictures and voice files both go to the same upload address under the field img. The
        // callback receives the raw response body.
        HttpParams params = new HttpParams();
        params.put("img", file);
        HttpUtil.post(context, "upImg", "https://admin.eldercare.example/public/index.php/api/upload/upload_img", params, callback);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches forResult(1) in onClick. A cancelled pick is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 图片选择结果回调
            selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, since maxSelectNum is 1. selectList is replaced and
            // becomes the next preselection.
            final String images = selectList.get(0).getPath();
            upImg(ChatWithFriendActivity.this, new File(images), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ResultString results = JSON.parseObject(response.body(), ResultString.class);
                    // Only errcode 200 goes on. The data string is itself JSON that holds url.
                    // Other codes and JSON errors stop here; no loader has been shown yet, so none
                    // needs hiding.
                    if (results.getErrcode() == 200) {
                        try {
                            JSONObject object = new JSONObject(results.getData());
                            url = object.getString("url");
                            // url and type are set before the call because sendToCircle reads only
                            // these fields.
                            type = 2;
                            sendToCircle();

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


    }

    private void sendVoice(String voiceFilePath, final String voiceTimeLength) {
        // A missing file stops the send before any upload.
        if (!(new File(voiceFilePath).exists())) {
            ToastUtils.showMsg("发送失败，文件不存在！");
            return;
        }

        // time is stored before the upload, so the callback's sendToCircle can send it with type
        // 3.
        time = voiceTimeLength;
        upImg(ChatWithFriendActivity.this, new File(voiceFilePath), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultString results = JSON.parseObject(response.body(), ResultString.class);
                if (results.getErrcode() == 200) {
                    try {
                        JSONObject object = new JSONObject(results.getData());
                        url = object.getString("url");
                        type = 3;
                        sendToCircle();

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

    @Override
    public void Success(String Info, int witch) {
        // Every presenter result passes through here. errcode 200 picks a branch by witch, and any
        // other code shows the server's msg.
        ResultString resultString = JSON.parseObject(Info, ResultString.class);
        if (resultString.getErrcode() == 200) {

            if (witch == 3010){
                // Page 1 replaces the whole list, including sent and live messages, with fresh
                // history.
                if (page == 1) {
                    chatListBeens.clear();
                    rankBeens.clear();
                }
                try {
                    //返回的聊天列表，要用集合，倒序遍历，以免颠倒
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    ArrayList<ToFriendChatItem> beens = new ArrayList<>();
                    ArrayList<ToFriendChatItem> beenList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ToFriendChatItem chatItem = JSON.parseObject(jsonArray.getString(i), ToFriendChatItem.class);
                        beens.add(chatItem);
                    }
                    // The page is reversed, then the earlier rankBeens rows follow. Example: data
                    // [A, B, C] with rankBeens [X, Y] gives beenList [C, B, A, X, Y].
                    for (int i = beens.size(); i > 0; i--) {
                        beenList.add(beens.get(i - 1));
                    }
                    for (int j = 0; j < rankBeens.size(); j++) {
                        beenList.add(rankBeens.get(j));
                    }

                    // rankBeens accumulates pages across calls; the new page is inserted above
                    // what chatListBeens already shows, so sent and live messages stay.
                    rankBeens.clear();
                    rankBeens.addAll(beenList);

                    // Only the first beens.size() entries of beenList, the reversed new page, are
                    // inserted at index 0, so rows already shown keep their order below. Example:
                    // list [X, Y] plus page [A, B] gives [B, A, X, Y].
                    chatListBeens.addAll(0, beenList.subList(0, beens.size()));
                    chatListAdapter.notifyDataSetChanged();
                    // Only page 1 jumps to the last row; older pages skip refreshSelectLast.
                    if (page == 1) {
                        chatListAdapter.refreshSelectLast();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }else if (witch == 3008){
                // Send branch: hides the loader, clears the picked picture and the input, then
                // appends the server's copy of the message stamped with return_time.
                hiddenLoadding();
                selectList.clear();
                et_sendmessage.setText("");
                ToFriendChatItem chatItem = JSON.parseObject(resultString.getData(), ToFriendChatItem.class);
                chatItem.setCreated_time(resultString.getReturn_time());
                chatListBeens.add(chatItem);
                chatListAdapter.notifyDataSetChanged();
                chatListAdapter.refreshSelectLast();

            }

        }else {
            ToastUtils.showMsg(resultString.getMsg());
            // For code 303 the phone login screen is opened and this chat is closed.
            if (resultString.getErrcode() == 303){
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            }
        }
    }


    @Override
    public void Faild() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Stops both the loader and the pull spinner, so one callback ends history and send requests
     * alike.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
        chat_list_srl.setRefreshing(false);
    }

    @Override
    public void setPresenter(OldFriendChatContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private class ListScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (scrollState == SCROLL_STATE_IDLE) {
                mPosition = chat_list_lv.getFirstVisiblePosition();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so no friendChat event reaches this activity after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This method and the lifecycle overrides below only wrap the super call in instrumentation
     * calls and add no behavior of their own.
     */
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
