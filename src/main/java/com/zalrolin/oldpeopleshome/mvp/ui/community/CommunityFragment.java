/*
 * Hosts a pager of category pages whose tabs come from a server response. initView inflates the
 * layout, injects the views, creates the presenter and requests the types. When Success receives
 * type 1025 with errcode 200, it clears and refills the type list, the page fragments and the
 * titles, labels up to five tabs and sets a new adapter. Tab clicks and page swipes keep one tab
 * highlighted with its indicator shown, and selecting a page asks its fragment to refreshData. The
 * lifecycle and visibility callbacks report page start and page end to Umeng analytics.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ZalroLinCommunityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ZalroLinBtn;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.adapter.MyAdapter;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CommunityFragment extends BaseFragment<ZalroLinCommunityContract.Presenter>
        implements ZalroLinCommunityContract.View{
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * initView uses mParam1 to decide whether the back icon shows. A value of 1 shows it. Any
     * other value hides it, including the default 0 when no arguments were set.
     */
    private int mParam1;
    private String mParam2;
    /**
     * Set in onCreate; until then, setUserVisibleHint reports nothing to analytics.
     */
    private boolean isCreated;
    private boolean mVisiable;
    ViewPager mViewPager;

    /**
     * Page fragments in pager order. The list is rebuilt on each successful type response and
     * handed to the adapter together with mTitle.
     */
    private List<Fragment> mFragment = new ArrayList<>();

    TextView homesearch_tab1;
    TextView homesearch_tab2;
    TextView homesearch_tab3;
    TextView homesearch_tab4;
    TextView homesearch_tab5;
    ImageView title_back_iv;
    TextView title_tv;
    View homesearch_view1;
    View homesearch_view2;
    View homesearch_view3;
    View homesearch_view4;
    View homesearch_view5;

/**
 * Each field holds the most recent page fragment built for one activity type id, so
 * refreshFragmentData can reach it. A field stays null until a response contains its id.
 */
HealthFragment mHealthFragment;
NewsFragment mNewsFragment;
ZalroLinVoiceFragment mZalroLinVoiceFragment;
BrilliantActivityFragment mBrilliantActivityFragment;
PublicGoodFragment mPublicGoodFragment;

    private MyAdapter adapter;
    /**
     * Holds one empty string per received type, so its length matches headBottonTypeList.
     */
    private List<String> mTitle = new ArrayList<>();
    /**
     * Holds the types from the last successful response in server order. refreshFragmentData reads
     * the entry at the selected pager position.
     */
    List<ZalroLinBtn> headBottonTypeList = new ArrayList<>();
    public CommunityFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CommunityFragment.
     */
    public static CommunityFragment newInstance(int param1, String param2) {
        // The parameters go into the arguments Bundle rather than into fields, so they are
        // available again after the fragment is recreated.
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
     public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated=true;
        // Without arguments, both parameters keep their defaults of 0 and null.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

     }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view=inflater.inflate(R.layout.fragment_community, container, false);
        // The views must be injected before title_tv, title_back_iv or mViewPager is used below.
        ButterKnife.inject(this,view);
        // The presenter object is not stored here. mPresenter is assigned only in setPresenter, so
        // the call on the next lines depends on that assignment having already happened.
        new ZalroLinCommunityPresenter(this);
        showLoadding();
        // The pager gets an adapter only when Success later handles type 1025.
        mPresenter.get_type("1");
        title_tv.setText("孝爱资讯");
        if(mParam1==1){
            title_back_iv.setVisibility(View.VISIBLE);
        }else{
            title_back_iv.setVisibility(View.GONE);
        }
        // Swiping mirrors the tab handling in onClick and also refreshes the newly selected page.
        // Positions past 4 change nothing because the layout has only five tabs.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        defaultText();
                        homesearch_tab1.setTextColor(getResources().getColor(R.color.yellow));
                        homesearch_view1.setVisibility(View.VISIBLE);
                        refreshFragmentData(position);
                        break;
                    case 1:
                        defaultText();
                        homesearch_tab2.setTextColor(getResources().getColor(R.color.yellow));
                        homesearch_view2.setVisibility(View.VISIBLE);
                        refreshFragmentData(position);
                        break;
                    case 2:
                        defaultText();
                        homesearch_tab3.setTextColor(getResources().getColor(R.color.yellow));
                        homesearch_view3.setVisibility(View.VISIBLE);
                        refreshFragmentData(position);
                        break;
                    case 3:
                        defaultText();
                        homesearch_tab4.setTextColor(getResources().getColor(R.color.yellow));
                        homesearch_view4.setVisibility(View.VISIBLE);
                        refreshFragmentData(position);
                        break;
                    case 4:
                        defaultText();
                        homesearch_tab5.setTextColor(getResources().getColor(R.color.yellow));
                        homesearch_view5.setVisibility(View.VISIBLE);
                        refreshFragmentData(position);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }
    /**
     * Maps a pager position to a fragment through the activity type id stored at that position in
     * headBottonTypeList, then calls refreshData on the held fragment of that type. For example,
     * if position 1 holds id 9, mNewsFragment is refreshed. An id other than 2, 3, 8, 9 or 10, or
     * a null fragment, does nothing. The position must be within headBottonTypeList.
     */
    private void refreshFragmentData(int position) {
        switch (headBottonTypeList.get(position).getActivity_type_id()){
            case 8:
                if(mZalroLinVoiceFragment!=null){
                    mZalroLinVoiceFragment.refreshData();
                }
                break;
            case 9:
                if(mNewsFragment!=null){
                    mNewsFragment.refreshData();
                }
                break;
            case 10:
                if(mHealthFragment!=null){
                    mHealthFragment.refreshData();
                }
                break;
            case 2:
                if(mBrilliantActivityFragment!=null){
                    mBrilliantActivityFragment.refreshData();
                }
                break;
            case 3:
                if(mPublicGoodFragment!=null){
                    mPublicGoodFragment.refreshData();
                }
                break;

        }
    }
    /**
     * Handles the back icon and the five tabs. A tab click resets all tabs, highlights the tapped
     * one and moves the pager. The move fires onPageSelected only when the page actually changes,
     * and that callback does the refresh, so tapping the current tab refreshes nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.homesearch_tab1:
                defaultText();
                homesearch_tab1.setTextColor(getResources().getColor(R.color.yellow));
                homesearch_view1.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.homesearch_tab2:
                defaultText();
                homesearch_tab2.setTextColor(getResources().getColor(R.color.yellow));
                homesearch_view2.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.homesearch_tab3:
                defaultText();
                homesearch_tab3.setTextColor(getResources().getColor(R.color.yellow));
                homesearch_view3.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.homesearch_tab4:
                defaultText();
                homesearch_tab4.setTextColor(getResources().getColor(R.color.yellow));
                homesearch_view4.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(3);
                break;
            case R.id.homesearch_tab5:
                defaultText();
                homesearch_tab5.setTextColor(getResources().getColor(R.color.yellow));
                homesearch_view5.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(4);
                break;
            case R.id.title_back_iv:
                // Closes the whole host activity. The icon is only visible when mParam1 is 1.
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    /**
     * Resets every tab to the fixed grey text colour and hides all five indicators, so the caller
     * can then highlight exactly one.
     */
    private void defaultText() {
        homesearch_tab1.setTextColor(Color.parseColor("#FF666666"));
        homesearch_tab2.setTextColor(Color.parseColor("#FF666666"));
        homesearch_tab3.setTextColor(Color.parseColor("#FF666666"));
        homesearch_tab4.setTextColor(Color.parseColor("#FF666666"));
        homesearch_tab5.setTextColor(Color.parseColor("#FF666666"));
        homesearch_view1.setVisibility(View.GONE);
        homesearch_view2.setVisibility(View.GONE);
        homesearch_view3.setVisibility(View.GONE);
        homesearch_view4.setVisibility(View.GONE);
        homesearch_view5.setVisibility(View.GONE);
    }
    /**
     * The only place in this class where mPresenter is assigned.
     */
    @Override
    public void setPresenter(ZalroLinCommunityContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        // The body is parsed with fastjson into the status wrapper. Its data field is a JSON
        // string, which is decoded again below with Gson.
        ResultString resultobj=JSON.parseObject(result, ResultString.class);
        int code=resultobj.getErrcode();
        // Any errcode other than 200 only shows the server's message, and the existing pages stay
        // as they were.
        if(code==200){
            switch (type){
                case 1025:
                    // Clearing all three lists first keeps a repeated response from appending
                    // duplicate pages and titles.
                    headBottonTypeList.clear();
                    mFragment.clear();
                    mTitle.clear();
                    Gson gson=new Gson();
                    String data=resultobj.getData();
                    // The TypeToken keeps the element type ZalroLinBtn, which the generic List
                    // would otherwise lose to erasure.
                    Type listType = new TypeToken<List<ZalroLinBtn>>() {}.getType();
                    List<ZalroLinBtn> mHomeTypes= gson.fromJson(data,listType);
                    headBottonTypeList.addAll(mHomeTypes);
                    for(int i=0;i<headBottonTypeList.size();i++) {
                        // Each id selects a page class and a first argument. For example, id 9
                        // creates NewsFragment.newInstance("2", "9"), and id 2 creates
                        // BrilliantActivityFragment.newInstance("4", "2"). An id not listed here
                        // adds no fragment.
                        switch (headBottonTypeList.get(i).getActivity_type_id()) {

                            case 8:
                                mZalroLinVoiceFragment = ZalroLinVoiceFragment.newInstance("3", headBottonTypeList.get(i).getActivity_type_id()+"");
                                mFragment.add(mZalroLinVoiceFragment);
                                break;
                            case 9:
                                mNewsFragment = NewsFragment.newInstance("2", headBottonTypeList.get(i).getActivity_type_id()+"");
                                mFragment.add(mNewsFragment);
                                break;
                            case 10:
                                mHealthFragment = HealthFragment.newInstance("1", headBottonTypeList.get(i).getActivity_type_id()+"");
                                mFragment.add(mHealthFragment);
                                break;
                            case 2:
                                mBrilliantActivityFragment = BrilliantActivityFragment.newInstance("4", headBottonTypeList.get(i).getActivity_type_id()+"");
                                mFragment.add(mBrilliantActivityFragment);
                                break;
                            case 3:
                                mPublicGoodFragment = PublicGoodFragment.newInstance("5", headBottonTypeList.get(i).getActivity_type_id()+"");
                                mFragment.add(mPublicGoodFragment);
                                break;

                        }

                        // A title is added for every item, whatever its id.
                        mTitle.add("");
                        // Only the first five items label a tab, matching the five tabs in the
                        // layout. Later items get no label.
                        switch (i){
                            case 0:
                                homesearch_tab1.setText(headBottonTypeList.get(i).getType_name());
                                break;
                            case 1:
                                homesearch_tab2.setText(headBottonTypeList.get(i).getType_name());
                                break;
                            case 2:
                                homesearch_tab3.setText(headBottonTypeList.get(i).getType_name());
                                break;
                            case 3:
                                homesearch_tab4.setText(headBottonTypeList.get(i).getType_name());
                                break;
                            case 4:
                                homesearch_tab5.setText(headBottonTypeList.get(i).getType_name());
                                break;
                        }
                    }
                    // The adapter is built once the loop has filled mFragment and mTitle. It uses
                    // this fragment's child fragment manager.
                    adapter=new MyAdapter(getChildFragmentManager(),mTitle,
                            mFragment);
                    // Setting a new adapter replaces the pages from any earlier response.
                    mViewPager.setAdapter(adapter);
                    break;
                default:
                    break;

            }
        }else{
            ToastUtils.showMsg(resultobj.getMsg());
        }
    }

    @Override
    public void Faild() {

    }
    /**
     * onResume and onPause report page start and page end under the same page name as the
     * visibility callbacks below.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("孝爱咨询");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("孝爱咨询");
    }
    /**
     * Called when a fragment transaction shows or hides this fragment. It records the state in
     * mVisiable and starts or ends the analytics page to match.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mVisiable=true;
            MobclickAgent.onPageStart("孝爱咨询");
        } else {
            mVisiable=false;
            MobclickAgent.onPageEnd("孝爱咨询");
        }
    }
    /**
     * Receives the user-visible hint. The isCreated check skips reporting for calls that arrive
     * before onCreate has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isCreated){
            return;
        }
        if(isVisibleToUser){
            MobclickAgent.onPageStart("孝爱咨询");
        }else{
            MobclickAgent.onPageEnd("孝爱咨询");
        }
    }

    @Override
    public void finishLoad() {

    }
}
