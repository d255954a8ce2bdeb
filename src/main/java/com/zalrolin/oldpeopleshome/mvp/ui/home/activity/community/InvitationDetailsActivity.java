/*
 * Shows one community post with its comment thread, and lets the user reply, favourite, like and
 * share it. The post id comes from the launching intent and keys every presenter request: post
 * details, a paged comment list and a view count increment. Results come back through Success with
 * a request type, which picks how the JSON data is parsed and which widgets change. The post is
 * drawn in a header view above the comment RecyclerView: initHeadView finds its widgets, and type
 * 1031 fills them. Clicks set the shared state (page, parent_id, isfollow, isOk), result handling
 * reads it, and most successful actions end by reloading the details.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.InvitationDetailsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.InvitationDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.AllPraiseUserActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.FriendInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.PlayViodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleItemLikeAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SimpleCommonUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import sj.keyboard.EmoticonsKeyBoardPopWindow;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsToolBarView;

/**
 * 社区帖子
 */
public class InvitationDetailsActivity extends BaseActivity<InvitationDetailsContract.Presenter> implements InvitationDetailsContract.View {

    public NBSTraceUnit _nbs_trace;
    LinearLayout content_ll;
    //返回
    ImageView title_back_iv;
    /**
     * Alias for the activity, used as the context for Glide and intents inside anonymous
     * listeners, where this would mean the listener.
     */
    private Activity mContent = this;
    //顶部View
    private View headView;
    //头部控件
    private CircleImageView img_iv;
    private TextView userName_tv;
    private ImageView is_follow_iv;
    TextView address_tv;
    private TextView times_tv;
    private TextView title_tv2;
    private TextView content_tv;
    private ImageView back_img;
    private TextView class_hour_tv;
    private TextView look_number_tv;
    private LinearLayout praise_number_ll;
    private TextView praise_number_tv;
    private ImageView praise_iv;
    private TextView comment_number_tv;
    /**
     * One Glide options object shared by every avatar and image load; initViews gives it the
     * load_error placeholder before any load runs.
     */
    RequestOptions options = new RequestOptions();
    //更新收藏
    ImageView collect_iv;
    //分享
    ImageView share_iv;
    private TextView class_tv;
    //点赞人
    private RecyclerView like_RecyclerView;
    private LinearLayout like_rl;
    /**
     * Pulling from the top reloads the details and comment page 1; pulling from the bottom
     * requests the next comment page.
     */
    MySwipyRefreshLayout mSwipeRefresh;
    //图片
    private RecyclerView img_recyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;
    TextView collect_num_tv;
    RecyclerView recyclerView;
    private BaseQuickAdapter<InvitationDetailsBean.EvaluateBean, BaseViewHolder> mAdapter;
    //回复帖子Id
    private String parent_id;
    //标题
    TextView title_tv;
    //输入框
    EmoticonsEditText et_content;
    ImageView expression_img;
    //发送
    Button btn_send;
    View tuijin;
    InputMethodManager manager;
    //头部的视频的图标
    private ImageView video_img_iv;
    /**
     * 1-based comment page number. It is reset to 1 before every full reload, and type 3004
     * replaces the list on page 1 but appends on later pages.
     */
    private int page = 1;
    /**
     * Backing list handed to mAdapter. It is changed in place and then notifyDataSetChanged runs,
     * so the adapter sees the same list object.
     */
    private List<InvitationDetailsBean.EvaluateBean> mList = new ArrayList<>();
    private InvitationDetailsBean invitationDetailsBean;
    //是否收藏
    private boolean isfollow;
    /**
     * Image URLs split from the post's forum_img; it backs imgAdapter and is the gallery passed to
     * ImageZoom.
     */
    private ArrayList<String> lookImg = new ArrayList<>();
    //是否点赞
    private boolean isOk = false;
    //帖子的ID
    private String forum_id;
    /**
     * Page size sent with every comment list request, so each page asks for up to 10 comments.
     */
    private int limit = 10;
    //头部的视频图标
    private RelativeLayout post_video_rl;
    EmoticonsToolBarView tool;
    private EmoticonsKeyBoardPopWindow mKeyBoardPopWindow;
    /**
     * isFirst stays true until the first successful comment send, and it gates the delayed
     * auto-scroll in handler.
     */
    private boolean isFirst = true, isFirst2 = true;
    private AlertDialog sheareDialog;
    private IWXAPI api;
    //从评论入口进入时，加载完成后滚动到最后一条评论
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Message 1 is posted 2000 ms after each details load. The scroll happens only when
            // the screen was opened with iscomment and no comment has been sent yet; the target is
            // the adapter's last position.
            if (message.what == 1 && getIntent().getBooleanExtra("iscomment", false) && isFirst) {
                recyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing calls bracket super.onCreate so the agent times the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invitation_details);
        // Must follow setContentView: the injector's lookups are required, so the views must
        // already exist.
        ButterKnife.inject(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // The api registered here is what isWXAppInstalledAndSupported later queries before
        // sharing to WeChat.
        api.registerApp("YOUR_WECHAT_APP_ID");
        manager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        //头部
        headView = LayoutInflater.from(this).inflate(R.layout.head_invitation_details, null);
        options.placeholder(R.drawable.load_error);
        //帖子的Id
        forum_id = getIntent().getStringExtra("forum_id");
        // The new presenter is not kept in a local; the requests below go through mPresenter,
        // which setPresenter assigns.
        new InvitationDetailsPresenter(this);
        // Has to run before mAdapter.setHeaderView and setListener, which use the header widgets
        // and imgAdapter created here; it also uses mSwipeRefresh, so injection must already be
        // done.
        initHeadView();
        // This local LinearLayoutManager hides the InputMethodManager field of the same name,
        // which is why the listeners below write InvitationDetailsActivity.this.manager.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //评论
        mAdapter = new BaseQuickAdapter<InvitationDetailsBean.EvaluateBean, BaseViewHolder>(R.layout.item_invitation_details, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final InvitationDetailsBean.EvaluateBean item) {
                ImageView img_iv = helper.getView(R.id.img_iv);
                img_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Request code 888 makes onActivityResult reload the details and the first
                        // comment page on return from the profile.
                        startActivityForResult(new Intent(InvitationDetailsActivity.this, FriendInfoActivity.class).putExtra("user_id", item.getUser_id() + ""), 888);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                TextView reply_tv = helper.getView(R.id.reply_tv);
                TextView content_tv = helper.getView(R.id.content_tv);
                helper.setText(R.id.name_tv, item.getUsername());
                helper.setText(R.id.times_tv, item.getCreated_time());
                helper.setText(R.id.floor_tv, item.getFloor() + "楼");
                helper.setText(R.id.content_tv, item.getF_message());
                // The quoted parent block appears only for replies, that is when parent_username
                // is non-empty; otherwise it is hidden so a recycled row does not keep stale quote
                // text.
                if (TextUtils.isEmpty(item.getParent_username())) {
                    helper.setVisible(R.id.parent_ll, false);
                } else {
                    helper.setVisible(R.id.parent_ll, true);
                    helper.setText(R.id.parent_username, item.getParent_username());
                    helper.setText(R.id.parent_content_tv, item.getParent_content());
                }
                Glide.with(mContent).load(item.getAvatar()).apply(options).into(img_iv);
                //点击回复
                reply_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // Sets the reply target, so the next send goes to this comment; the hint
                        // names its author, and the keyboard opens on the input.
                        parent_id = item.getF_evaluate_id();
                        et_content.setHint("回复" + item.getUsername());
                        et_content.requestFocus();//获取焦点 光标出现
                        InvitationDetailsActivity.this.manager.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                        InvitationDetailsActivity.this.manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        mAdapter.setHeaderView(headView);
        recyclerView.setAdapter(mAdapter);
        initEmoticonsEditText();
        showLoadding();
        // Both requests go out together, and each result arrives separately in Success as type
        // 1031 or 3004; finishLoad hides the loading indicator.
        getDetailData();
        reply_forum_list();

        //增加点击数
        mPresenter.add_num(forum_id, "1", null, SPUtils.get(this, "access_token", "").toString());
        collect_iv.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        // collect_num_tv belongs to the header and was found in initHeadView, so it is non-null by
        // this point.
        collect_num_tv.setOnClickListener(this);
        // Opening with iscomment focuses the input and raises the keyboard at once. Otherwise
        // content_ll is made focusable so the input does not take focus on start.
        if (getIntent().getBooleanExtra("iscomment", false)) {
            et_content.setFocusable(true);
            et_content.setFocusableInTouchMode(true);
            et_content.requestFocus();//获取焦点 光标出现
            this.manager.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
            this.manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        } else {
            content_ll.setFocusable(true);
            content_ll.setFocusableInTouchMode(true);
        }
    }


    /**
     * 获取论坛详情
     */
    private void getDetailData() {
        // Result arrives as type 1031; without a saved token an empty string is sent.
        mPresenter.get_forum_info(SPUtils.get(this, "access_token", "").toString(), forum_id);
    }

    /**
     * 获取整个列表
     */
    private void reply_forum_list() {
        // page and limit travel as strings. Example: page 2 with limit 10 asks for the second
        // block of ten comments.
        mPresenter.reply_forum_list(forum_id, page + "", limit + "", SPUtils.get(this, "access_token", "").toString());

    }

    /**
     * 输入表情
     */
    private void initEmoticonsEditText() {

        SimpleCommonUtils.initEmoticonsEditText(et_content);
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button is shown only while the input holds text; clearing it after a
                // send hides the button again.
                if (!TextUtils.isEmpty(charSequence)) {
                    btn_send.setVisibility(View.VISIBLE);
                } else {
                    btn_send.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }

    private void initHeadView() {
        img_iv = headView.findViewById(R.id.img_iv);
        userName_tv = headView.findViewById(R.id.userName_tv);
        is_follow_iv = headView.findViewById(R.id.is_follow_iv);
        address_tv = headView.findViewById(R.id.address_tv);
        times_tv = headView.findViewById(R.id.times_tv);
        title_tv2 = headView.findViewById(R.id.title_tv2);
        content_tv = headView.findViewById(R.id.content_tv);
        back_img = headView.findViewById(R.id.back_img);
        class_hour_tv = headView.findViewById(R.id.class_hour_tv);
        class_tv = headView.findViewById(R.id.class_tv);
        post_video_rl = headView.findViewById(R.id.post_video_rl);
        like_RecyclerView = headView.findViewById(R.id.like_RecyclerView);
        like_rl = headView.findViewById(R.id.like_rl);
        praise_iv = headView.findViewById(R.id.praise_iv);
        collect_num_tv = headView.findViewById(R.id.collect_num_tv);
        video_img_iv = headView.findViewById(R.id.video_img_iv);
        video_img_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Opens the player only when the post has a video URL. The tap relies on
                // invitationDetailsBean, which type 1031 fills.
                if (!TextUtils.isEmpty(invitationDetailsBean.getForum().getVideo())) {
                    startActivity(new Intent(InvitationDetailsActivity.this, PlayViodeActivity.class).putExtra("url", invitationDetailsBean.getForum().getVideo()).putExtra("name", invitationDetailsBean.getForum().getForum_name()));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        img_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivityForResult(new Intent(InvitationDetailsActivity.this, FriendInfoActivity.class).putExtra("user_id", invitationDetailsBean.getForum().getUser_id()), 888);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        look_number_tv = headView.findViewById(R.id.look_number_tv);
        praise_number_ll = headView.findViewById(R.id.praise_number_ll);
        praise_number_tv = headView.findViewById(R.id.praise_number_tv);
        comment_number_tv = headView.findViewById(R.id.comment_number_tv);
        img_recyclerView = headView.findViewById(R.id.img_recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        img_recyclerView.setLayoutManager(manager);
        // Renders lookImg one image per row; the list is filled by type 1031 and redrawn with
        // notifyDataSetChanged.
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_img_invitation_details, lookImg) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView img_view = helper.getView(R.id.img_view);
                Glide.with(mContent).load(item).apply(options).into(img_view);
            }
        };
        img_recyclerView.setAdapter(imgAdapter);
        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        mSwipeRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1 and also reloads the header details; example:
                // after paging to 3, a top pull sends page 1 again and type 3004 replaces the
                // list.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getDetailData();
                    reply_forum_list();
                } else {
                    // A bottom pull only advances the page. Example: with 10 comments shown, page
                    // becomes 2, and items 11–20 are appended when type 3004 returns.
                    page++;
                    reply_forum_list();
                }
            }
        });
        comment_number_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The comment count doubles as a shortcut to the input: it focuses it and forces
                // the soft keyboard up.
                et_content.setFocusable(true);
                et_content.setFocusableInTouchMode(true);
                et_content.requestFocus();//获取焦点 光标出现
                InvitationDetailsActivity.this.manager.showSoftInput(et_content, InputMethodManager.SHOW_FORCED);
                InvitationDetailsActivity.this.manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        // praise_number_ll comes from the header, so initHeadView must have run before
        // setListener.
        praise_number_ll.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The cover image opens the zoom viewer at the first image, and only when there
                // are images.
                if (lookImg.size() > 0) {
                    ImageZoom.show(mContent, lookImg.get(0).toString(), lookImg);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the zoom viewer at the tapped image, with the whole lookImg list as the
                // gallery.
                ImageZoom.show(mContent, lookImg.get(position).toString(), lookImg);
            }
        });
        //表情包
        expression_img.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        // Dispatches clicks from the views registered with this activity as listener, by view id.
        switch (id) {
            case R.id.title_back_iv:
                closeKeyWord();
                finish();
                break;
            case R.id.collect_iv://收藏/取消
                // With no saved user_id the login screen opens and no request is sent; the same
                // gate guards liking.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                showLoadding();
                // "1" asks to favour and "2" to unfavour, chosen from the current isfollow; the
                // flag itself changes only when type 3003 comes back with success.
                if (!isfollow) {
                    mPresenter.follow(forum_id, "1", SPUtils.get(this, "access_token", "").toString());
                } else {
                    mPresenter.follow(forum_id, "2", SPUtils.get(this, "access_token", "").toString());
                }
                break;
            case R.id.share_iv://分享
                // The share dialog opens only after the storage permission is granted; a refusal
                // just shows a toast.
                new RxPermissions(InvitationDetailsActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            showSheareDialog();
                        } else {
                            ToastUtils.showMsg("未开启权限");
                        }
                    }
                });

                break;
            case R.id.collect_num_tv://喜欢的人
                startActivity(new Intent(this, AllPraiseUserActivity.class).putExtra("forum_id",forum_id));
                break;
            case R.id.praise_number_ll://点赞
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                showLoadding();
                // The third argument is "2" to unlike and "1" to like; isOk is flipped right away,
                // so the 1035 toast reports the new state.
                if (isOk) {
                    mPresenter.add_num2(forum_id, "2", "2", SPUtils.get(this, "access_token", "").toString());
                    //取消点赞
                    isOk = false;
                } else {
                    mPresenter.add_num2(forum_id, "2", "1", SPUtils.get(this, "access_token", "").toString());
                    //点赞
                    isOk = true;
                }
                break;
            case R.id.btn_send://回复帖子/回复留言
                // Blank input is refused with a toast. On success type 1032 clears the text and
                // parent_id and reloads everything.
                String content = et_content.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMsg("请输入内容");
                } else {
                    //回复帖子
                    showLoadding();
                    // The post id comes from the intent, so sending works before the details
                    // load. A null parent_id posts a top-level comment.
                    mPresenter.reply_forum(forum_id, content, parent_id, SPUtils.get(mContent, "access_token", "").toString());
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
                    }
                }
                break;
            case R.id.expression_img:  //打开或关闭表情键盘
                // Toggles the emoticon popup, which is built on first open. tuijin is shown while
                // the popup is up and hidden again by the popup's dismiss listener.
                if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
                    mKeyBoardPopWindow.dismiss();
                } else {
                    if (mKeyBoardPopWindow == null) {
                        initKeyBoardPopWindow();
                    }
                    mKeyBoardPopWindow.showPopupWindow();
                    tuijin.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 分享的弹框
     */
    private void showSheareDialog() {
        sheareDialog = new android.app.AlertDialog.Builder(this).create();
        // The dialog is shown before its window is changed; its window attributes and content view
        // are set after show.
        sheareDialog.show();
        Window dialog_window = sheareDialog.getWindow();
        dialog_window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        //去掉dialog 的白边
        dialog_window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog_window.getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = (int) (d.getWidth() * 1.0); //宽度
        dialog_window.setAttributes(lp);
        dialog_window.setContentView(view);
//微信
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The WeChat targets share only when the client check passes; both paths dismiss
                // the dialog.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(InvitationDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(InvitationDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
//qq
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // QQ installation is checked through the share API rather than the package scan
                // used for WeChat.
                if (UMShareAPI.get(InvitationDetailsActivity.this).isInstall(InvitationDetailsActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(InvitationDetailsActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local mContent string hides the activity field here; it holds a post link
                // built from forum_id plus a download link, and is handed to sendSMS.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //短信
                String mContent = "帖子地址:https://admin.eldercare.example/public/index.php/api/share/post?forum_id=" + forum_id + "，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                sendSMS(mContent);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

//取消
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    //检测微信客户端
    private boolean isWXAppInstalledAndSupported() {
        // First asks the WeChat SDK for an installed client at or above a fixed API level. If that
        // fails, it scans the installed packages for WeChat's package name, so a client that is
        // present still counts.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        } else {
            PackageManager pm;
            List<PackageInfo> packageInfo;

            pm = getPackageManager();
            packageInfo = pm.getInstalledPackages(0);
            if (packageInfo != null) {
                for (int i = 0; i < packageInfo.size(); i++) {
                    String pn = packageInfo.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        sIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
            return sIsWXAppInstalledAndSupported;
        }
    }

    private void sendSMS(String smsBody) {
        // smsto: with no number opens a messaging app with only the body filled in, leaving the
        // recipient to the user.
        Uri smsToUri = Uri.parse("smsto:");
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        sendIntent.putExtra("sms_body", smsBody);
        startActivity(sendIntent);
    }

    //分享
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @descrption 分享成功
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(InvitationDetailsActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(InvitationDetailsActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(InvitationDetailsActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 高度自定义分享平台
     *
     * @param platform
     */
    public void shareUrl(SHARE_MEDIA platform) {
        // The shared link carries forum_id. The title is the post name, or a fixed promotional
        // sentence when the name is empty; the thumbnail is an app drawable.
        String myWeixShareUrl = "https://admin.eldercare.example/public/index.php/api/share/post";
        String url = myWeixShareUrl + "?forum_id=" + forum_id;
        UMWeb web = new UMWeb(url);
        if (TextUtils.isEmpty(invitationDetailsBean.getForum().getForum_name())) {
            web.setTitle("我在银龄之家APP里发现了精彩的内容，快来看看吧!");
        } else {
            web.setTitle(invitationDetailsBean.getForum().getForum_name());//标题
        }
        UMImage img = new UMImage(this, R.drawable.shengquanlogo);
        web.setThumb(img);  //缩略图
        web.setDescription("我发现了一个不错的帖子,来看看吧");//描述
        new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
    }

    @Override
    public void setPresenter(InvitationDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // The envelope is parsed with fastjson; only errcode 200 reaches the per-type handling,
        // where Gson parses the data field for the types that need it.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // Type 1031 is the post details: it fills every header widget and re-reads the
                // favourite and like flags from the server.
                case 1031://获取帖子数据
                    Gson gson2 = new Gson();
                    Type type2 = new TypeToken<InvitationDetailsBean>() {
                    }.getType();
                    invitationDetailsBean = (InvitationDetailsBean) NBSGsonInstrumentation.fromJson(gson2, resultString.getData(), type2);
                    Glide.with(mContent).load(invitationDetailsBean.getForum().getAvatar()).apply(options).into(img_iv);
                    userName_tv.setText(invitationDetailsBean.getForum().getUsername());
                    if (TextUtils.isEmpty(invitationDetailsBean.getForum().getAddress())) {
                        address_tv.setVisibility(View.GONE);
                    } else {
                        address_tv.setVisibility(View.VISIBLE);
                        address_tv.setText(invitationDetailsBean.getForum().getAddress());
                    }
                    times_tv.setText(invitationDetailsBean.getForum().getCreated_time());
                    title_tv2.setText(invitationDetailsBean.getForum().getForum_name());
                    content_tv.setText(invitationDetailsBean.getForum().getForum_body());
                    // forum_img is a comma-separated URL list. Example: "a.jpg,b.jpg,c.jpg" gives
                    // three lookImg entries, a counter of "1/3" and a.jpg on the cover; a single
                    // URL gives "1/1"; an empty value shows "0/0".
                    if (TextUtils.isEmpty(invitationDetailsBean.getForum().getForum_img())) {
                        class_hour_tv.setText("0/0");
                    } else {
                        if (invitationDetailsBean.getForum().getForum_img().indexOf(",") != -1) {
                            //多张图片

                            lookImg.clear();
                            String[] imgList = invitationDetailsBean.getForum().getForum_img().split(",");
                            Glide.with(mContent).load(imgList[0]).apply(options).into(back_img);
                            class_hour_tv.setText("1/" + imgList.length);
                            for (int i = 0; i < imgList.length; i++) {
                                lookImg.add(imgList[i]);
                            }

                        } else {
                            Glide.with(mContent).load(invitationDetailsBean.getForum().getForum_img()).apply(options).into(back_img);
                            class_hour_tv.setText("1/" + 1);
                            lookImg.clear();
                            lookImg.add(invitationDetailsBean.getForum().getForum_img());

                        }

                    }
                    imgAdapter.notifyDataSetChanged();
                    title_tv.setText(invitationDetailsBean.getForum().getF_type_name() + "论坛");
                    class_tv.setText(invitationDetailsBean.getForum().getF_type_name());
                    // When a video cover is present, the video block is shown and the image list
                    // hidden.
                    if (!TextUtils.isEmpty(invitationDetailsBean.getForum().getVideo_img())) {
                        post_video_rl.setVisibility(View.VISIBLE);
                        Glide.with(mContent).load(invitationDetailsBean.getForum().getVideo_img()).apply(options).into(video_img_iv);
                        img_recyclerView.setVisibility(View.GONE);
                    }
                    // At most the first 6 likers go to the avatar strip, while the count shows the
                    // full size. Example: 9 likers show 6 avatars and "9".
                    if (invitationDetailsBean.getForum().getCollect_list().size() > 0) {
                        like_rl.setVisibility(View.VISIBLE);
                        List<InvitationBean.CollectListBean> collectListBeans = new ArrayList<>();
                        for (int i = 0; i < invitationDetailsBean.getForum().getCollect_list().size(); i++) {
                            if (i < 6) {
                                collectListBeans.add(invitationDetailsBean.getForum().getCollect_list().get(i));
                            }
                        }
                        LinearLayoutManager manager = new LinearLayoutManager(this);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        like_RecyclerView.setLayoutManager(manager);
                        OldFriendCircleItemLikeAdapter likeAdapter = new OldFriendCircleItemLikeAdapter(this, collectListBeans);
                        like_RecyclerView.setAdapter(likeAdapter);
                        collect_num_tv.setText(invitationDetailsBean.getForum().getCollect_list().size() + "");


                    } else {
                        like_rl.setVisibility(View.GONE);
                    }


                    // Any is_collect above 0 counts as favoured, and the icon follows the flag.
                    if (invitationDetailsBean.getForum().getIs_collect() > 0) {
                        //收藏
                        isfollow = true;
                        collect_iv.setImageResource(R.drawable.ic_collect_click);
                    } else {
                        //未收藏
                        isfollow = false;
                        collect_iv.setImageResource(R.drawable.ic_collect);
                    }
                    if (invitationDetailsBean.getForum().getIs_follow() > 0) {
                        is_follow_iv.setVisibility(View.VISIBLE);
                    } else {
                        is_follow_iv.setVisibility(View.GONE);
                    }
                    look_number_tv.setText(invitationDetailsBean.getForum().getRead_amount());
                    praise_number_tv.setText(invitationDetailsBean.getForum().getLike_amount());
                    comment_number_tv.setText(invitationDetailsBean.getForum().getReply_amount());
                    //是否点赞
                    if (invitationDetailsBean.getForum().getIs_like() == 1) {
                        //点赞
                        isOk = true;
                        praise_iv.setImageResource(R.drawable.icon_fabulous_2);
                        praise_number_tv.setTextColor(getResources().getColor(R.color.yellow));
                    } else {
                        //未点赞
                        isOk = false;
                        praise_iv.setImageResource(R.drawable.icon_fabulous);
                        praise_number_tv.setTextColor(getResources().getColor(R.color.content_text));

                    }
                    Log.e("like", invitationDetailsBean.getForum().getIs_like() + "----");
                    // Queues the delayed auto-scroll after each details load; handler decides
                    // whether it actually scrolls.
                    handler.sendEmptyMessageDelayed(1, 2000L);

                    break;
                case 3003://收藏/取消收藏
                    // The request asked for the opposite of the old state, so success flips
                    // isfollow. The details reload that follows then sets it again from the
                    // server.
                    if (isfollow) {
                        isfollow = false;
                    } else {
                        isfollow = true;
                    }
                    if (isfollow) {
                        //收藏
                        collect_iv.setImageResource(R.drawable.ic_collect_click);
                        ToastUtils.showMsg("收藏成功");
                    } else {
                        //取消收藏
                        collect_iv.setImageResource(R.drawable.ic_collect);
                        ToastUtils.showMsg("取消收藏成功");
                    }
                    page = 1;
                    getDetailData();
                    break;
                // Reloads the details after the view count request returns, so the read count
                // shown includes the increment.
                case 1025://浏览
                    page = 1;
                    getDetailData();
                    break;
                // The toast reads isOk, which the click already flipped, so it names the action
                // just taken.
                case 1035://点赞
                    if (isOk) {
                        //点赞
                        ToastUtils.showMsg("点赞成功");
                    } else {
                        //取消点赞
                        ToastUtils.showMsg("取消点赞成功");
                    }
                    page = 1;
                    getDetailData();

                    break;
                // Type 3004 is one page of comments: page 1 replaces mList, and later pages append
                // to it.
                case 3004://获取评论列表
                    Gson gson3 = new Gson();
                    Type type3 = new TypeToken<List<InvitationDetailsBean.EvaluateBean>>() {
                    }.getType();
                    List<InvitationDetailsBean.EvaluateBean> mList2 = (List<InvitationDetailsBean.EvaluateBean>) NBSGsonInstrumentation.fromJson(gson3, resultString.getData(), type3);
                    if (page == 1) {
                        mList.clear();
                        mList.addAll(mList2);
                        mAdapter.notifyDataSetChanged();
                        recyclerView.scrollTo(0, 0);
                    } else {
                        mList.addAll(mList2);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                // After a successful send, auto-scroll is switched off and the reply target, hint
                // and text are reset. The keyboard is then closed and the details and comment page
                // 1 are reloaded.
                case 1032://回复帖子/回复留言
                    isFirst = false;
                    parent_id = null;
                    et_content.setHint("说点什么吧~");
                    et_content.setText("");
                    ToastUtils.showMsg("评论成功");
                    page = 1;
                    closeKeyWord();
                    getDetailData();
                    reply_forum_list();


                    break;


            }
        } else {
            // On failure only a details load shows the server message. Code 303 opens login and
            // closes the screen; 300 returns result code 300 and closes; other codes change
            // nothing else.
            if (type == 1031) {
                ToastUtils.showMsg(resultString.getMsg());
            }
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(InvitationDetailsActivity.this, PhoneLoginActivity.class));
                finish();
            } else if (resultString.getErrcode() == 300) {
                setResult(300);
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        mSwipeRefresh.setRefreshing(false);
    }

    private void initKeyBoardPopWindow() {

        // The emoticon popup inserts what is picked into et_content through the shared click
        // listener. Its own input toolbar is made invisible, because typing stays in the
        // activity's field.
        mKeyBoardPopWindow = new EmoticonsKeyBoardPopWindow(this);
        EmoticonClickListener emoticonClickListener = SimpleCommonUtils.getCommonEmoticonClickListener(et_content);
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        SimpleCommonUtils.addEmojiPageSetEntity(pageSetAdapter, this, emoticonClickListener);
        mKeyBoardPopWindow.setAdapter(pageSetAdapter);
        View view = mKeyBoardPopWindow.getContentView();
        tool = view.findViewById(R.id.view_etv);
        tool.setVisibility(View.INVISIBLE);
        //消失的监听
        mKeyBoardPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tuijin.setVisibility(View.GONE);
            }
        });
        Log.e("height", view.getHeight() + "|||");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Back while the emoticon popup is showing only dismisses the popup and skips the
        // superclass handling, so the activity stays open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing())) {
            mKeyBoardPopWindow.dismiss();
            return false;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        // Posts an empty event under the tag "InvitationDetailsActivity" to EventBus subscribers
        // as the screen is destroyed.
        EventBus.getDefault().post("", "InvitationDetailsActivity");
        super.onDestroy();
        // The popup is dismissed if still showing, so it does not outlive the activity's window.
        if (mKeyBoardPopWindow != null && mKeyBoardPopWindow.isShowing()) {
            mKeyBoardPopWindow.dismiss();
        }

    }

    //点击键盘以外的地方  隐藏键盘

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on touch-down. The event is always passed on to super, so the touched view
        // still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v
     * @param event
     * @return
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Only a focused EditText or Button is considered. Example: a field at left 0, top 100,
        // 300×50, touched at (150,120) gives false and keeps the keyboard; touched at (150,200)
        // gives true. Edges count as outside because the comparisons are strict.
        if (v != null && (v instanceof EditText || v instanceof Button)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText或Button则忽略
        return false;
    }

    /**
     * 收起键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // The token only gates the call; the keyboard is hidden with et_content's window token.
        if (token != null) {
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(et_content.getApplicationWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share API so share flows started by ShareAction can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 888 is the profile request code; returning from a profile reloads the details and
        // comment page 1.
        if (requestCode == 888) {
            page = 1;
            getDetailData();
            reply_forum_list();
        }
    }

    @Override
    public void onRestart() {
        // The restart, resume, start and stop overrides only wrap the superclass call with the
        // monitoring agent's begin/end hooks.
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
