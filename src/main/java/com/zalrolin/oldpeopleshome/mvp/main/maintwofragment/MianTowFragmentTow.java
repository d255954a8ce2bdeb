/*
 * Shows home-screen buttons whose clicks open other screens, move a shared ViewPager, or ask for
 * permissions. initView inflates the layout and ButterKnife routes every listed button to onClick,
 * which switches on the view id. The message and settings buttons send users without a stored
 * user_id to login. The weather flow runs through showContacts and onRequestPermissionsResult.
 * Page analytics follow both resume/pause and visibility changes, with isCreated holding back the
 * visibility path until onCreate has run.
 */
package com.zalrolin.oldpeopleshome.mvp.main.maintwofragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.CommunityHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.MineActivity;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.OldFriendActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.radio.RadioH5Activity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.CalenderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather.WeatherHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingCentreActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MianTowFragmentTow#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MianTowFragmentTow
        extends BaseFragment<Object> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code that ties the permission request in showContacts to the check in
     * onRequestPermissionsResult; results with any other code are ignored here.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    private int mParam1;
    private String mParam2;
    /**
     * Set in onCreate and never cleared; setUserVisibleHint checks it to skip analytics calls made
     * before the fragment is created.
     */
    private boolean isCreated;
    /**
     * Not bound from the layout; it stays null until setmViewPager is called, and the left-arrow
     * click needs it set.
     */
    ViewPager mViewPager;

    public MianTowFragmentTow() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MianTowFragmentTow.
     */
    public static MianTowFragmentTow newInstance(int param1, String param2) {
        MianTowFragmentTow fragment = new MianTowFragmentTow();
        // Arguments go in a Bundle rather than fields so they survive the fragment being recreated
        // through the empty constructor.
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        // Arguments are absent when the fragment is built with the constructor instead of
        // newInstance; then mParam1 stays 0 and mParam2 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_mian_tow_fragment_tow, container, false);
        ButterKnife.inject(this, view);
        return view;
    }


    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public void setmViewPager(ViewPager mViewPager) {
        this.mViewPager = mViewPager;
    }

    @OnClick({R.id.arrow_left_iv, R.id.friend_iv, R.id.notice_iv,
            R.id.weather_iv, R.id.date_home_iv, R.id.information_home_iv, R.id.radio_iv, R.id.setting_iv
            , R.id.to_mine_iv
    }) public void onClick(View view) {
        // Every path through the switch, including the two early returns, pairs this enter call
        // with an exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.arrow_left_iv:
                // Moves the pager supplied from outside to its first page; throws
                // NullPointerException if setmViewPager was never called.
                mViewPager.setCurrentItem(0);
                break;
            //点击消息列表
            case R.id.notice_iv:
                // An empty stored user_id means no one is logged in, so the login screen opens
                // instead. The empty default makes a missing key read as logged out too.
                if (SPUtils.get(getActivity(), "user_id", "").toString().equals("")) {
                    Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivityForResult(new Intent(getContext(), NewMessageCenterActivity.class), 8);
                break;
            //天气预报
            case R.id.weather_iv:
                showContacts();
                break;
            //黄历
            case R.id.date_home_iv:
                startActivityForResult(new Intent(getContext(), CalenderActivity.class), 1011);
                break;
            //社区信息
            case R.id.information_home_iv:
                startActivity(new Intent(getContext(), CommunityHomeActivity.class));
                break;
            //听广播
            case R.id.radio_iv:
                startActivity(new Intent(getContext(), RadioH5Activity.class));
                break;
            //老友来了
            case R.id.friend_iv:
                // Unlike messages and settings, the friend, community, radio, calendar and profile
                // screens open without a login check.
                startActivity(new Intent(getContext(), OldFriendActivity.class));
                break;
            //设置中心
            case R.id.setting_iv:
                if (SPUtils.get(getActivity(), "user_id", "").toString().equals("")) {
                    Intent intent = new Intent(getActivity(), PhoneLoginActivity.class);
                    startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                startActivity(new Intent(getContext(), SettingCentreActivity.class));
                break;
            case R.id.to_mine_iv:
                startActivity(new Intent(getContext(), MineActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 检查定位和电话状态权限，已授予则打开天气页面，否则提示并申请权限
     */
    public void showContacts() {
        // All three permissions must already be granted for the weather screen to open directly;
        // one missing permission sends control to the request branch.
        if ((ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (ActivityCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            startActivity(new Intent(getContext(), WeatherHomeActivity.class));
        } else {
            Toast.makeText(getContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // The toast shows before the system dialog, and the answer arrives later in
            // onRequestPermissionsResult under code 100.
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Only grantResults[0], the coarse-location answer given the request order, decides.
            // An empty array, returned when the request is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(getContext(), WeatherHomeActivity.class));
            } else {
                Toast.makeText(getContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause and setUserVisibleHint, so start and end calls match.
        MobclickAgent.onPageStart("老年版首页2");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("老年版首页2");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager adapters can call this before onCreate; returning early keeps analytics from
        // starting for a fragment that is not created yet.
        if (!isCreated) {
            return;
        }
        // Showing or hiding inside a pager starts or ends the same page record, because onResume
        // and onPause do not fire on swipes between fragments that stay resumed.
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("老年版首页2");
        } else {
            MobclickAgent.onPageEnd("老年版首页2");
        }
    }
}
