/*
 * Shows another user's profile and lets the signed-in user chat with, follow, befriend or set a
 * remark name for that user. initViews binds the views and then calls getData, which asks the
 * presenter for the profile of the user_id passed in the launching intent. Button taps in onClick
 * and the remark dialog build further requests in the same way. Results come back through Success,
 * which acts only on errcode 200 and branches on the request code: the profile branch fills the
 * header, builds the two tabs on the first load and refreshes their fragments afterwards, while
 * the follow, friend and remark branches each fetch the profile again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.OtherUserInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * Acts as the contract view: setPresenter receives the presenter, Success and Faild receive
 * results, and finishLoad hides the loading view that showLoadding opens before some requests.
 */
public class FriendInfoActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View{
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    CircleImageView headImg_civ;

    TextView name_tv;

    TextView follow_num_tv;

    TextView fans_num_tv;

    TextView sign_content_tv;

    TextView chat_tv;

    View view_line;
    TextView is_friend_tv;

    TabLayout tabs;

    ViewPager viewPager;

    TextView is_follow_tv;

    LinearLayout bottom_ll;

    ImageView edit_tips_name_iv;

    TextView tips_name_tv;

    TextView set_tips_name_tv;


    /**
     * Glide options shared by every avatar load; initViews sets the placeholder before the first
     * getData, so it is in place when Success loads the image.
     */
    RequestOptions options = new RequestOptions();

    /**
     * Id of the profile being shown, read from the intent extra user_id and sent with every
     * request this activity makes.
     */
    private String user_id;

    private MyAdapter adapter;
    /**
     * Tab titles and pages for the pager, appended only in initTabs; the entries at the same index
     * form one tab.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * True when the shown user is followed. It is set from is_follow in each profile response and
     * flipped after a follow call, and it picks type 2 or 1 for the next follow request.
     */
    private boolean is_follow = false;
    /**
     * Last parsed profile; it is null until the first successful profile response, which is why
     * the chat branch of onClick checks it.
     */
    private OtherUserInfo mOtherUserInfo;

    UserDynamicFragment mUserDynamicFragment;
    OtherUserInfoFragment mOtherUserInfoFragment;

    InvitationBean invitationBean;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setContentView(R.layout.activity_friend_info);
        ButterKnife.inject(this);
        // getData below calls mPresenter, so the presenter must be in place before it runs.
        new OldFriendCirclePresenter(this);

        title_tv.setText("用户资料");
        options.placeholder(R.drawable.load_error);

        user_id = getIntent().getStringExtra("user_id");

        // Hides the bottom action bar when the profile is the signed-in user's own. If the extra
        // is missing, equals(null) is false and the bar stays visible.
        if(SPUtils.get(this, "user_id", "").toString().equals(user_id))
        {
            bottom_ll.setVisibility(View.GONE);
        }

        // The add-friend button and its divider are always hidden here, even though a click
        // handler stays bound to the button.
        is_friend_tv.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);

        showLoadding();
        getData();
    }


    /**
     * Called once, on the first successful profile load. mTitle and mFragment are appended to, so
     * a second call would add duplicate tabs. num is appended to the first title and is empty in
     * the only call.
     */
    private void initTabs(final String num) {
        mTitle.add("用户动态"+num);
        mTitle.add("用户资料");

        // Both pages receive mOtherUserInfo and user_id as they were at this first load; later
        // loads push new data through setmOtherUserInfo and getRelashData in Success.
        mUserDynamicFragment = UserDynamicFragment.newInstance("用户动态",mOtherUserInfo,user_id);
        mUserDynamicFragment.setFragmentID(0);

        mOtherUserInfoFragment = OtherUserInfoFragment.newInstance("otherUserInfo",mOtherUserInfo,user_id);
        mOtherUserInfoFragment.setFragmentID(1);

        mFragment.add(mUserDynamicFragment);
        mFragment.add(mOtherUserInfoFragment);
        adapter = new MyAdapter(getSupportFragmentManager(), mTitle, mFragment);

        //设置左边或右边预留线性位置的标签数
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager builds the tabs from the adapter's titles, so the pager's adapter
        // must already be set.
        tabs.setupWithViewPager(viewPager);
        tabs.setTabsFromPagerAdapter(adapter);
        tabs.setBackgroundColor(getResources().getColor(R.color.background));
    }


    @Override
    protected void setListener() {

    }

    /**
     * Requests the profile of user_id, always with is_add set to 1. The access token goes in both
     * the header and the body, and only when a user is signed in, so a guest's request carries no
     * token.
     */
    private void getData()
    {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/user_v2/get_user_info");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("is_add", "1");
        if(!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString()))
        {
            params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
            params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
        }

        mPresenter.get_user_info(params);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.chat_tv:

                if(TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString()))
                {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Profile not loaded yet: the name for the chat screen is unknown, so the tap does
                // nothing.
                if(mOtherUserInfo == null)
                {
                    break;
                }

                Intent intent = new Intent(this, ChatWithFriendActivity.class)
                        .putExtra("user_id", user_id);

                // The chat screen gets the remark when one is set, otherwise the username.
                if(TextUtils.isEmpty(mOtherUserInfo.getInfo().getRemarks()))
                {
                    intent.putExtra("username",mOtherUserInfo.getInfo().getUsername());
                }else{
                    intent.putExtra("username",mOtherUserInfo.getInfo().getRemarks());
                }
                startActivity(intent);
                break;
            case R.id.is_follow_tv:
                if(TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString()))
                {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                showLoadding();
                RequestParams params = new RequestParams("https://api.example/public/index.php/api/user_v2/follow");
                params.addBodyParameter("user_id", user_id);
                // type is 2 when already followed and 1 otherwise. For example, is_follow true
                // sends 2, and on success Success flips is_follow to false.
                if(is_follow)
                {
                    params.addBodyParameter("type", "2");
                }else {
                    params.addBodyParameter("type", "1");
                }
                params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
                params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());

                mPresenter.follow(params);

                break;
            case R.id.is_friend_tv:

                if(TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString()))
                {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                showLoadding();

                RequestParams params1 = new RequestParams("https://api.example/public/index.php/api/user_v2/add_friend");
                params1.addBodyParameter("user_id", user_id);
                params1.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
                params1.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
                mPresenter.add_friend(params1);
                break;

            // Both remark controls open the same dialog; Success shows at most one of them at a
            // time.
            case R.id.set_tips_name_tv:
                //设置备注
                setUpdatePhoneDialog();
                break;
            case R.id.edit_tips_name_iv:
                //设置备注
                setUpdatePhoneDialog();
                break;
            default:
                break;


        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Created once and reused; each call to setUpdatePhoneDialog gives it a freshly inflated
     * content view.
     */
    private Dialog dialog_UpdateName;
    /**
     * Remark text captured from the dialog at commit and read by remarksFriend.
     */
    private String name;

    private void setUpdatePhoneDialog() {
        if (dialog_UpdateName == null) {
            dialog_UpdateName = new Dialog(FriendInfoActivity.this, R.style.Custom_Progress);
        }

        View rootView = getLayoutInflater().inflate(
                R.layout.update_remarks_name_layout, null);
        EditText name_edt = (EditText) rootView.findViewById(R.id.name_edt);

        // Prefills the current remark, or empty text when there is none.
        if(!TextUtils.isEmpty(mOtherUserInfo.getInfo().getRemarks()))
        {
            name_edt.setText(mOtherUserInfo.getInfo().getRemarks());
        }else {
            name_edt.setText("");
        }

        rootView.findViewById(R.id.dialog_commit_tv).setOnClickListener(
                new  View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // name must be set before remarksFriend runs, because that method reads
                        // the field rather than taking a parameter. An empty entry is sent as an
                        // empty remark.
                        name = name_edt.getText().toString();
                        dialog_UpdateName.dismiss();
                        remarksFriend();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        dialog_UpdateName.setCanceledOnTouchOutside(false);
        dialog_UpdateName.setContentView(rootView);
        // The isShowing check keeps show from being called on a dialog that is already open.
        if (!dialog_UpdateName.isShowing()) {
            dialog_UpdateName.show();
        }



        dialog_UpdateName
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });

    }

    /**
     * 修改好友备注内容
     */
    private void remarksFriend(){
        // Sends name as the remark for user_id, with the token in both header and body. No sign-in
        // check is made here.
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/user_v2/remarksFriend");
        params.addBodyParameter("user_id", user_id);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("remarks", name);

        mPresenter.remarksFriend(params);
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String responseInfo, int requestCode) {
        // Any errcode other than 200 is dropped without a message; only Faild shows one.
        ResultString mResultBean = JSON.parseObject(responseInfo, ResultString.class);
        if (mResultBean.getErrcode() == 200) {

            switch (requestCode) {

                // data is a JSON string inside the envelope and is parsed again with Gson into
                // OtherUserInfo. A null result leaves the screen unchanged.
                case 3005://GET请求成功
                    Gson gson = new Gson();
                    String data = mResultBean.getData();

                    Type type = new TypeToken<OtherUserInfo>() {
                    }.getType();
                    mOtherUserInfo = (OtherUserInfo) NBSGsonInstrumentation.fromJson(gson, data, type);
                    if (mOtherUserInfo != null) {
                        Glide.with(FriendInfoActivity.this)
                                .load(mOtherUserInfo.getInfo().getAvatar())
                                .apply(options).into(headImg_civ);

                        follow_num_tv.setText("关注 " + mOtherUserInfo.getInfo().getFollow_num());
                        fans_num_tv.setText("粉丝 " + mOtherUserInfo.getInfo().getFans());
                        sign_content_tv.setText("个性签名：" + mOtherUserInfo.getInfo().getSign());

                        // isFrist separates the first load, which creates the tabs, from later
                        // loads, which hand the new profile to the existing fragments.
                        if (isFrist) {
                            initTabs("");
                            isFrist = false;
                        } else {
                            if(mOtherUserInfoFragment != null)
                            {
                                mOtherUserInfoFragment.setmOtherUserInfo(mOtherUserInfo);
                            }
                            if(mUserDynamicFragment != null)
                            {
                                mUserDynamicFragment.getRelashData();
                            }
                        }

                        // Any positive is_follow counts as followed.
                        if (mOtherUserInfo.getIs_follow() > 0) {
                            is_follow = true;
                            is_follow_tv.setText("取消关注");

                        } else {
                            is_follow = false;
                            is_follow_tv.setText("+ 关注");

                        }

                        // Remark controls appear only when either side follows the other. For
                        // example, is_follow 0, is_fens 1 and an empty remark show the username
                        // with the set-remark label. A non-empty remark is shown as the name, with
                        // the original username below it and the edit icon in place of the label.
                        if(mOtherUserInfo.getIs_follow() == 1 || mOtherUserInfo.getIs_fens() == 1){
                            if(TextUtils.isEmpty(mOtherUserInfo.getInfo().getRemarks())){
                               tips_name_tv.setVisibility(View.GONE);
                               set_tips_name_tv.setVisibility(View.VISIBLE);
                               edit_tips_name_iv.setVisibility(View.GONE);
                               name_tv.setText(mOtherUserInfo.getInfo().getUsername());
                            }else {
                                name_tv.setText(mOtherUserInfo.getInfo().getRemarks());
                                tips_name_tv.setVisibility(View.VISIBLE);
                                tips_name_tv.setText("原昵称:"+mOtherUserInfo.getInfo().getUsername());

                                set_tips_name_tv.setVisibility(View.GONE);
                                edit_tips_name_iv.setVisibility(View.VISIBLE);
                            }
                        }else{
                            name_tv.setText(mOtherUserInfo.getInfo().getUsername());

                            edit_tips_name_iv.setVisibility(View.GONE);
                            tips_name_tv.setVisibility(View.GONE);
                            set_tips_name_tv.setVisibility(View.GONE);
                        }



                    }
                    break;
                // Flips is_follow locally so the label changes at once; the getData call that
                // follows reloads it from the server's is_follow.
                case 3006://关注
                    is_follow = !is_follow;
                    if(is_follow)
                    {
                        is_follow_tv.setText("取消关注");

                    }else {
                        is_follow_tv.setText("+ 关注");

                    }
                    ToastUtils.showMsg("操作成功");
                    getData();
                    break;
                case 3016://加好友
                    ToastUtils.showMsg("操作成功");
                    getData();
                    break;
                case 3018:
                    //设置成功
                    ToastUtils.showMsg("设置成功");
                    getData();
                    // After a remark change, two event buses are notified: one with the tag
                    // LOGIN_OK carrying MainActivity.remarksFriend, and one with a StateType of
                    // 112 marked false.
                    EventBus.getDefault().post(Integer.valueOf(MainActivity.remarksFriend), "LOGIN_OK");
                    StateType stateType = new StateType(112);
                    stateType.setTrue(false);
                    org.greenrobot.eventbus.EventBus.getDefault().post(stateType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only shows a toast; hiding the loading view is left to finishLoad.
     */
    @Override
    public void Faild() {
        ToastUtils.showMsg("网络请求错误");
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }



    /**
     * True until the first successful profile response calls initTabs.
     */
    boolean isFrist = true;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 400 from a started activity reloads the profile.
        if(resultCode == 400)
        {
            getData();
        }
    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Starts tracing before super.onCreate and marks the end after it, so the super call runs
     * between them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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

    /**
     * Reports the stop to the state monitor before super.onStop; unlike the other lifecycle
     * overrides, there is no end call afterwards.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
