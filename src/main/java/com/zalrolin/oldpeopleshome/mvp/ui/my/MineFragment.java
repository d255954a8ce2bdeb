/*
 * Shows the user's "mine" page: avatar, name, VIP expiry, an unread badge for the friend circle,
 * and entries to many screens. On resume, a non-empty stored user_id means the user is logged in.
 * In that case the page draws from SharedPreferences through SPUtils and starts two requests. The
 * unread-count post is handled inline, and the user-info request goes through the presenter; its
 * reply arrives in Success, which copies each data field back into preferences and redraws the
 * page. Every tap routed to onClick first requires a stored user_id and otherwise sends the user
 * to phone login. A dialog switches between two home layouts, stored as saveChoiseType 1 or 2.
 * Page-view analytics are started and ended on resume and pause, on hide and show, and on
 * visibility hints.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.main.MainActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.APPDownloadActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthManagerLoadingActivity2;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyVIPActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.MyUniversityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.AccountCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.collect.CollectActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.equipment.EquipmentMaagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.MyOldFirendCiecleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PersonCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OtherUserFocusActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserFansListActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.CloseActivityClass;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class MineFragment extends BaseFragment<MineManegerContract.Presenter> implements MineManegerContract.View
{
    /**
     * Built once in initView through initImageOptions. If the avatar fails to load, the default
     * avatar drawable is shown instead. onResume and Success both pass these options when binding
     * the avatar.
     */
    ImageOptions options;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    ImageView mine_setting_iv;
    private int mParam1;
    private String mParam2;

    /**
     * Set when account management is tapped. Success reads it once the fresh user info arrives,
     * opens the account screen and clears it, so the screen opens with an up-to-date is_bind
     * value.
     */
    private boolean isToAccount;
    /**
     * Set in onCreate. setUserVisibleHint returns early while it is still false.
     */
    private boolean isCreated;
    /**
     * Mirrors the shown or hidden state reported to onHiddenChanged.
     */
    private boolean mVisiable;


    LinearLayout personCenter_ll;  //个人中心
    CircleImageView headImg_civ;
    TextView name_tv;
    RelativeLayout my_university_rl;  //我的大学

    RelativeLayout service_rl;   //服务中心

    private SignConfig signConfig;  //签到的bean

    TextView sign_in_tv;  //签到

    CircleImageView red_civ;

    TextView time_tv;
    TextView type_tv;
    RelativeLayout type_rl;
    /**
     * Holds 1 or 2, read in initView. It chooses the row label, the dialog text and which home
     * activity the confirm button opens. Any other value, including the default 0, leaves the
     * layout's label unchanged, and confirm then opens nothing.
     */
    private int saveChoiseType;
    /**
     * Created on first use by dialog_change_type.
     */
    private android.app.Dialog dialog_change_type;

    /**
     * Passing param1 as 1 turns the settings icon into a back arrow whose tap finishes the host
     * activity. Any other value shows the settings icon.
     */
    public static MineFragment newInstance(int param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    private void initImageOptions() {
        options = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_default_avatar)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
    }
    @Override
    public void onResume() {
        super.onResume();
        // 设置 头像 昵称
        if (!TextUtils.isEmpty(SPUtils.get(getActivity(),"user_id","").toString())) {
            x.image().bind(headImg_civ, SPUtils.get(getActivity(),"avatar","").toString(), options);
            name_tv.setText(SPUtils.get(getActivity(),"username","").toString());
            // 判断是否要显示有关老年友圈的 信息
            getIsHaveReadOldFriendInfo();
            setsign_in_tvVISIBLE();
            // vip_time is stored in seconds and converted to milliseconds for formatting, so a
            // stored 86400 formats as one day after the epoch. A value of zero or below shows the
            // not-opened text. A non-numeric stored value would make Long.parseLong throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(SPUtils.get(getActivity(),"vip_time","").toString())) {
                if (Long.parseLong(SPUtils.get(getActivity(),"vip_time","").toString())>0) {
                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd").format(Long.parseLong(SPUtils.get(getActivity(),"vip_time","").toString()) * 1000L) + "到期");
                }else{
                    time_tv.setText("未开通");
                }
            }else {
                time_tv.setText("未开通");

            }

            //再次获取 用户 信息
            getUserInfo();

        }else{
             headImg_civ.setImageResource(R.drawable.icon_default_avatar);
            name_tv.setText("未登录");

            // 设置未登录的状态
            setsign_in_tvGone();

        }
        // Paired with onPageEnd in onPause, so every resume opens a page-view span that the next
        // pause closes.
        MobclickAgent.onPageStart("我的");
    }

    /**
     * The stored access token is sent twice, as the access-token header and as a body parameter.
     * The request goes through the presenter, and Success handles the reply when type is 100.
     */
    private void getUserInfo() {
        RequestParams params= new RequestParams("https://admin.example/public/index.php/api/User/getUserInfo");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());
        params.addBodyParameter("access_token", SPUtils.get(getContext(),"access_token","").toString());
        mPresenter.getUserInfo(params);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any visibility hint is acted on.
        isCreated = true;
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view=inflater.inflate(R.layout.fragment_mine, container, false);

        // Runs the generated injector, which fills the view fields. Every use of those fields
        // below depends on this call having run first.
        ButterKnife.inject(this,view);
        // The instance is not kept here; mPresenter is assigned only in setPresenter.
        new MineManegerPresenter(this);


        if (mParam1 == 1) {
            mine_setting_iv.setImageResource(R.drawable.icon_back_white);
        } else {
            mine_setting_iv.setImageResource(R.drawable.nav_icon_mine_set);
        }

        initImageOptions();
        // With saveChoiseType at 1 the label offers the elder layout, and at 2 it offers the
        // lively layout.
        saveChoiseType = (int) SPUtils.get(getContext(), "saveChoiseType", "saveChoiseType", 0);

        switch (saveChoiseType) {
            case 1:
                type_tv.setText("切换为长者版界面");
                break;
            case 2:
                type_tv.setText("切换为活力版界面");
                break;
        }

        // type_rl has no click binding in the injector, so its listener is attached here and opens
        // the layout-switch dialog.
        type_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_change_type();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mine_setting_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // In back-arrow mode the tap finishes the host activity. Otherwise a logged-out
                // user goes to phone login, and a logged-in user goes to settings.
                if (mParam1 == 1) {
                    getActivity().finish();
                } else {
                    if (SPUtils.get(getActivity(),"user_id","").toString().equals("")) {
                        startActivity(new Intent(getActivity(),PhoneLoginActivity.class));
                    }else{
                        Intent intent=new Intent(getContext(), SettingCentreActivity.class);
                        startActivity(intent);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        return view;
    }


    /**
     * Single handler for every view bound by the injector. The tap is routed by view id, and each
     * path calls onClickEventExit exactly once, including both early returns.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Login gate. With no stored user_id, none of the cases below run and the phone login
        // screen opens instead.
        if (SPUtils.get(getActivity(),"user_id","").toString().equals("")) {
            startActivity(new Intent(getActivity(),PhoneLoginActivity.class));
            NBSActionInstrumentation.onClickEventExit();
            return;

        }
        switch (view.getId()) {
            case R.id.personCenter_ll:
                startActivity(new Intent(getContext(),PersonCentreActivity.class));
                break;

            case R.id.my_university_rl:
                // 我的大学
                if (TextUtils.isEmpty(SPUtils.get(getActivity(),"user_id","").toString())) {
                    startActivity(new Intent(getActivity(),PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivity(new Intent(getActivity(),MyUniversityActivity.class));


                break;
            case R.id.my_fans_tv :

                Intent intent=new Intent(getContext(),UserFansListActivity.class);
                startActivity(intent);
                break;

            // The current user's id is passed on to the focus list. The result code 400 reaches
            // onActivityResult, which only calls super.
            case  R.id.my_focus_tv:
                Intent intent1=new Intent(getContext(),OtherUserFocusActivity.class);
                intent1.putExtra("user_id",SPUtils.get(getActivity(),"user_id","").toString());
                startActivityForResult(intent1,400);

                break;

            case R.id.Collect_tv:  //收藏
                Intent intent2 = new Intent(getContext(), CollectActivity.class);
                startActivity(intent2);

                break;
            // Request code 500 is likewise not handled beyond super.onActivityResult.
            case R.id.my_vip_rl:
                startActivityForResult(new Intent(getContext(), BuyVIPActivity.class), 500);
                break;


            case R.id.mine_code_iv:

                startActivity(new Intent(getContext(), MyCodeActivity.class));

                break;

            case R.id.equipmentmanager_ll:

                startActivity(new Intent(getContext(), EquipmentMaagerActivity.class));

                break;
            case R.id.VIP_card_tv:

                startActivity(new Intent(getContext(), VIPCardActivity.class));
                break;


            // Opens the circle screen and also tells the server the items are read. When the
            // server confirms, the badge is hidden.
            case R.id.my_firend_rl:    //老友圈
                startActivity(new Intent(getContext(),MyOldFirendCiecleActivity.class));
                //标记老友圈信息为已读
                setIsHaveReadOldFriendInfo();
                break;

            case R.id.order_manager_tv:
                Intent intent3 = new Intent(getContext(), OrderManagerActivity.class);
                startActivity(intent3);
                break;
            // Nothing opens here directly. The fresh user-info reply is awaited, and Success opens
            // the account screen once it sees isToAccount set.
            case R.id.account_manager_tv:
                getUserInfo();
                isToAccount=true;
                break;

            case R.id.download_rl:  //下载app

                startActivity(new Intent(getContext(),APPDownloadActivity.class));

                break;
            case R.id.service_rl:   //服务中心

                startActivity(new Intent(getContext(), ServiceActivity.class));
                break;


            case R.id.health_manager_tv:
                startActivity(new Intent(mActivity, HealthManagerLoadingActivity2.class));
                break;



        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * An existing dialog that is not showing is simply shown again. In any other case, including a
     * dialog that is already showing, a new one is built.
     */
    private void dialog_change_type() {
        if (dialog_change_type != null && !dialog_change_type.isShowing()) {
            dialog_change_type.show();
            return;
        } else {
            dialog_change_type = new Dialog(getContext(), R.style.myDialogStyleNoAnimation);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_changetype_layout, null);

            TextView dialog_content_tv = ButterKnife.findById(dialogView, R.id.dialog_content_tv);
            // The prompt text follows the value saveChoiseType has when the dialog is built.
            switch (saveChoiseType) {
                case 1:
                    dialog_content_tv.setText("当前为活力版界面，\n立即切换为长者版界面?");
                    break;
                case 2:
                    dialog_content_tv.setText("当前为长者版界面，\n立即切换为活力版界面?");
                    break;
            }

            TextView dialog_cancle_tv = ButterKnife.findById(dialogView, R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = ButterKnife.findById(dialogView, R.id.dialog_commit_tv);
            dialog_commit_tv.setText("确认");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    dialog_change_type.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);

                    showLoadding();

                    // Two events tagged LOGIN_OK, with values 100 and 122, are posted to the
                    // default EventBus before the layout switch.
                    EventBus.getDefault().post(100, "LOGIN_OK");
                    EventBus.getDefault().post(122, "LOGIN_OK");

                    // Confirm flips the stored choice. With 1, MainTowActivity opens and 2 is
                    // saved; with 2, NewHomeActivity opens and 1 is saved. The fragment's own
                    // saveChoiseType field is not changed here.
                    switch (saveChoiseType) {
                        case 1:
                            Intent intent = new Intent(getContext(), MainTowActivity.class);
                            startActivity(intent);
                            SPUtils.put(getContext(), "saveChoiseType", "saveChoiseType", 2);
                            break;
                        case 2:
                            Intent intent1 = new Intent(getContext(), NewHomeActivity.class);
                            startActivity(intent1);
                            SPUtils.put(getContext(), "saveChoiseType", "saveChoiseType", 1);
                            break;
                    }

                    // A fade transition is applied to the activity just started.
                    getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);

                    hiddenLoadding();
                    dialog_change_type.dismiss();

                    CloseActivityClass.exitLogin(getContext());
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_change_type.setContentView(dialogView);
            dialog_change_type.show();
        }


    }


    /**
     * Used by onResume to hide the sign-in entry when no user is logged in; setsign_in_tvVISIBLE
     * shows it again.
     */
    public void setsign_in_tvGone() {
        sign_in_tv.setVisibility(View.GONE);
    }

    public void setsign_in_tvVISIBLE() {
        sign_in_tv.setVisibility(View.VISIBLE);
    }

    public void setRed_civGone() {
        red_civ.setVisibility(View.GONE);
    }

    public void setRed_civVISIBLE() {
        red_civ.setVisibility(View.VISIBLE);
    }

    //获取是否有老友圈的 好友信息
    private void getIsHaveReadOldFriendInfo() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/get_red");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ResultString resultString= JSON.parseObject(result,ResultString.class);
                if (resultString.getErrcode()==200) {
                    if (Integer.parseInt(resultString.getData())>0) {
                        red_civ.setVisibility(View.VISIBLE);
                    }else{
                        red_civ.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    //设置 已查看 老友圈 好友信息
    private void setIsHaveReadOldFriendInfo() {

        // On errcode 200, the badge is hidden both here and on the host activity, which is cast to
        // MainActivity.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/read");
        params.addHeader("access-token", SPUtils.get(getContext(),"access_token","").toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                ResultString resultString= JSON.parseObject(result,ResultString.class);
                if (resultString.getErrcode()==200) {
                    ((MainActivity)getActivity()).setRed_civIsVisible(View.GONE);
                    red_civ.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }




    /**
     * Clears the VIP expiry text, for example after logout.
     */
    public void setloginoutVipData() {
        time_tv.setText("");
    }


    @Override
    public void setPresenter(MineManegerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }

    /**
     * Only errcode 200 with type 100 is processed further. Errcode 303 opens OtherLoginActivity
     * and then shows the message. Any other errcode only shows the message.
     */
    @Override
    public void Success(String result, int type) {

        ResultString resultString= JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode()==200) {
            if (type==100) {
                // The data string is parsed into a User to fill in the VIP expiry, formatted the
                // same way as in onResume.
                User user= JSON.parseObject(resultString.getData(),User.class);
                if (user!=null) {

                    if (user.getVip_time()>0) {
                        time_tv.setText(new SimpleDateFormat("yyyy年MM月dd").format(user.getVip_time() * 1000L) + "到期");
                    }else{
                        time_tv.setText("未开通");
                    }
                }
                try {
                    JSONObject jsonObject=new JSONObject(result);

                    // 把 data 中的每个字段存入 SharedPreferences
                    for (Iterator iterator = jsonObject.getJSONObject("data").keys(); iterator.hasNext();) {
                        String key = (String) iterator.next();
                        // If getString fails for a key, value stays null and is still passed to
                        // SPUtils.put for that key.
                        String value = null;
                        try {
                            value = jsonObject.getJSONObject("data").getString(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SPUtils.put(getContext(),key,value);
                    }

                    x.image().bind(headImg_civ, SPUtils.get(getActivity(),"avatar","").toString(), options);
                    name_tv.setText(SPUtils.get(getActivity(),"username","").toString());

                    // Reached only after the preferences were refreshed. is_bind equal to "0"
                    // opens the account screen with isNoCar set to true, and any other value opens
                    // it with isNoCar set to false. The flag is then cleared so that later
                    // refreshes do not open the screen again.
                    if (isToAccount) {
                        if (SPUtils.get(getActivity(),"is_bind","").toString().equals("0")) {
                            startActivity(new Intent(getContext(),AccountCentreActivity.class).putExtra("isNoCar",true));
                        }else{
                            startActivity(new Intent(getContext(),AccountCentreActivity.class).putExtra("isNoCar",false));
                        }

                        isToAccount=false;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }



            }
        }else{

            if (resultString.getErrcode()==303) {
                startActivity(new Intent(getContext(), OtherLoginActivity.class));
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void lzyLoadData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 400 and 500 are not acted on beyond the superclass call.
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onPause() {
        super.onPause();

        // Closes the page-view span opened in onResume.
        MobclickAgent.onPageEnd("我的");
    }


    /**
     * Fires when the fragment is shown or hidden inside its activity, and starts or ends the page
     * view for each change.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);


        if(!hidden)//!hidden表示不隐藏,即显示
        {
            //统计fragment页面，开始手动统计页面
            mVisiable = true;
            MobclickAgent.onPageStart("我的");
        }
        else //hidden = true
        {
            //统计fragment页面，结束手动统计页面
            mVisiable = false;
            MobclickAgent.onPageEnd("我的");
        }
    }


    /**
     * Visibility hints can arrive before onCreate. Those early hints are ignored, and later ones
     * start or end the page view.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser)
        {
            //统计fragment页面，开始手动统计页面
            MobclickAgent.onPageStart("我的");
        }
        else
        {
            //统计fragment页面，结束手动统计页面
            MobclickAgent.onPageEnd("我的");
        }

    }


}
