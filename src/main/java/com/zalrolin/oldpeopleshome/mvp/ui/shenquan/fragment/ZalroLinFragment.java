/*
 * Shows a paged, filterable list of hospice entries and drives it from filter tabs, drop-downs and
 * side popups. Each filter change writes into shared fields (region ids, room_type, compositeType,
 * price bounds, support, label, govGrade_id), usually resets pageIndex to 1, and calls initData.
 * initData turns the non-empty fields into request parameters for the presenter. The presenter
 * answers through Success, keyed by an integer request type, which fills the lists behind the
 * adapters and popups; finishLoad stops the pull spinner. Province, city and county picks cascade:
 * each pick clears the levels below it and asks the presenter for the next level.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.main.MainActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.AreaPopListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.CityPopListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldPepolesHorizontalListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopCorollaryEquipmentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopLabelGovGradesListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopLabelsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopSupportListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.ProvincePopListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CityBean;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CorollaryEquipmentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.GovGrade;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotLabelBean;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SupportItem;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.NursingHomeDataHelper;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgTagChooseAdapter;
import com.zalrolin.oldpeopleshome.utils.GsonToData;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SelectCityAreaPopuwindow;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.ViewUtil;
import com.zalrolin.oldpeopleshome.view.MyGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class ZalroLinFragment extends BaseFragment<ZalroLinContract.Presenter> implements ZalroLinContract.View {

    /**
     * Bundle keys shared by the two newInstance factories and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";


    /**
     * A value of 1 makes initView show back_iv and load the province, support and label options
     * and the first page itself; other values leave loading to lzyLoadData.
     */
    private int mParam1;
    private String mParam2;
    @InjectView(R.id.back_iv)
    ImageView back_iv;
    @InjectView(R.id.select_house_ck)
    CheckBox house_ck;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.mRecyclerViewTag)
    RecyclerView mRecyclerViewTag;
    @InjectView(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    @InjectView(R.id.select_Area_ck)
    CheckBox select_Area_ck;
    @InjectView(R.id.select_rank_ck)
    CheckBox select_rank_ck;
    @InjectView(R.id.select_more_tv)
    CheckBox select_more_tv;
    OldPepolesHorizontalListAdapter horizontalListAdapter;
    OldPepolesVerticalListAdapter verticalListAdapter;
    OrgTagChooseAdapter orgTagChooseAdapter;
    private PopupWindow morePopupWindow;
    private TeamPopuwindow compositeTeamPopuwindow, housePopuwindow;
    SelectCityAreaPopuwindow selectCityAreaPopuwindow;
    /**
     * Display names of the chosen region, joined with dashes in the more-filters popup; initData
     * sends only the matching ids below.
     */
    private String province_name, city_name, county_name;
    private TextView pop_select_Area_tv;
    private TextView headerView;
    private TextView pop_low_price_tv, pop_high_price_tv;
    private TextView pop_reset_tv, pop_commit_tv;
    LinearLayout select_more_city_ll;
    /**
     * Null or empty ids are left out of the request, so an empty province_id means no region
     * filter.
     */
    private String province_id;
    private String city_id;
    private String county_id;
    /**
     * Copied from the popup's price fields on commit and sent as typed, with no numeric check in
     * this class.
     */
    private String price_lower;
    private String price_upper;
    /**
     * Set when a response carries fewer rows than the page limit of 10. While set, a bottom pull
     * shows a toast instead of requesting the next page.
     */
    private boolean isEnd;
    /**
     * Message codes for mHandler: LOAD_DATA starts the region-file parse thread, LOAD_SUCCESS sets
     * isLoaded, LOAD_FAILED does nothing.
     */
    private final static int MSG_LOAD_DATA = 0x0001;
    private final static int MSG_LOAD_SUCCESS = 0x0002;
    private final static int MSG_LOAD_FAILED = 0x0003;

    /**
     * support and label hold comma-joined ids built when the more-filters popup is committed; a
     * hot-tag tap overwrites label with a single id.
     */
    private String hos_name, label, support;
    /**
     * Mirrors the hidden state that onHiddenChanged reports.
     */
    private boolean mVisiable;
    /**
     * Root view from initView; the side popups anchor their showAtLocation calls to it.
     */
    private View v;

    @Override
    public void Faild() {

    }


    /**
     * For callers that pass a mode and a string; param3 stays absent, so isShow reads as false.
     */
    public static ZalroLinFragment newInstance(int param1, String param2) {
        ZalroLinFragment fragment = new ZalroLinFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * When true, initView posts a call that makes the host MainActivity select tab 1 once the list
     * view has been laid out.
     */
    private Boolean isShow = false;

    /**
     * Sets isShow instead of param2, leaving mParam2 null.
     */
    public static ZalroLinFragment newInstance(boolean param3, int param1) {
        ZalroLinFragment fragment = new ZalroLinFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * setUserVisibleHint can run before onCreate; it records page start and end only after this
     * flag is set.
     */
    private boolean isCreated;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        // getInt and getBoolean fall back to 0 and false for a missing key, so the key that each
        // factory leaves out reads as a default.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            isShow = getArguments().getBoolean(ARG_PARAM3);
        }
        // Preset filters held by NursingHomeDataHelper seed the region ids and room type, so the
        // first request is already filtered; onDestroy clears that holder.
        if (NursingHomeDataHelper.INSTANCE.getNursingHomeData() != null) {
            province_id = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getProvince_id();
            city_id = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCity_id();
            county_id = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
            county_id = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
            room_type = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getRoom_type();
        }

        // Colors the status bar, uses dark icons on it and keeps the content below it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FAFFF8)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The host must be MainActivity, because the next statement casts to it and calls its
        // bottomRlGone.
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).bottomRlGone();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared preset filters and the stored area text, so a later instance starts
        // unfiltered.
        NursingHomeDataHelper.INSTANCE.setNursingHomeData(null);
        AreaHelper.INSTANCE.clear();
    }

    @Override
    protected void lzyLoadData() {
        mPresenter.getHospiceProvince();
        mPresenter.hospiceSupport();
        mPresenter.hospiceLabel();
        mPresenter.getHotLabel();
        initData(true);
    }

    /**
     * Public hook that refreshes the unread count through get_num.
     */
    public void reFreshReadNum() {
        get_num();
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Injection must come before any use of the bound fields below. mPresenter must be set by
        // the time the mParam1 branch at the end calls it.
        v = inflater.inflate(R.layout.fragment_zalrolin_layout, container, false);
        ButterKnife.inject(this, v);
        new ZalroLinPresenter(this);
        swipe_container.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1, so Success replaces the list; a bottom pull
                // requests the next page unless the last page came back short. For example, pages
                // of 10 and then 7 rows leave isEnd true, so the next bottom pull only shows a
                // toast.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = 1;
                    initData(false);
                } else {
                    if (!isEnd) {
                        pageIndex++;
                        initData(false);
                    } else {
                        ToastUtils.showMsg("已经到底啦");
                        // No request is sent in this branch, so finishLoad will not run; the
                        // spinner has to be stopped here.
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });

        // The three popups are built before any data request, because Success writes the province,
        // city and county lists into selectCityAreaPopuwindow.
        initCompositeTeamPopuwindow();

        initHousePopuwindow();

        initSelectAreaPopuwindow();

        /**热门标签列表*/
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(manager);
        orgTagChooseAdapter = new OrgTagChooseAdapter();
        // A hot tag replaces label with that single id, which drops any labels checked in the
        // popup, and reloads from page 1.
        orgTagChooseAdapter.setOnTagChooseCallback((tag) -> {//点击热门标签后根据标签ID刷新列表
            pageIndex = 1;
            label = tag.getLabel_id() + "";
            initData(true);
        });
        mRecyclerViewTag.setAdapter(orgTagChooseAdapter);

        /**养老机构列表*/
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager1);

        // Seeds the four room-type chips of the more-filters popup and checks the one matching the
        // preset room_type; resetPopView relies on 全部 being at index 0.
        if ("全部".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("全部", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("全部", false));
        }
        if ("大床房".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("大床房", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("大床房", false));
        }
        if ("标间".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("标间", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("标间", false));
        }
        if ("套房".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("套房", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("套房", false));
        }

        // Both adapters share oldHospiceItems, so Success notifies each after changing it; only
        // the vertical adapter is attached to mRecyclerView.
        horizontalListAdapter = new OldPepolesHorizontalListAdapter(getContext(), oldHospiceItems);
        horizontalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Request code 4 is what onActivityResult matches when the detail screen returns.
                startActivityForResult(new Intent(getContext(), OrgDetailActivity.class).putExtra("OldHospiceItem", oldHospiceItems.get(position)), 4);
            }
        });

        verticalListAdapter = new OldPepolesVerticalListAdapter(getContext(), oldHospiceItems, false);
        verticalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(getContext(), OrgDetailActivity.class).putExtra("OldHospiceItem", oldHospiceItems.get(position)), 4);
            }
        });
        mRecyclerView.setAdapter(verticalListAdapter);

        // Header row above the list; Success sets its text to the total count.
        headerView = new TextView(getContext());
        headerView.setTextSize(20);
        headerView.setTextColor(Color.parseColor("#ff020202"));
        headerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Posted so that the margin call runs after the header has been added to the list.
        headerView.post(() -> ViewUtil.setViewMargin(headerView, true, 15, 0, 21, 21));
        verticalListAdapter.addHeaderView(headerView);

        mRecyclerView.post(() -> {
            if (isShow) {
                ((MainActivity) getActivity()).selectTab(1);
            }
        });

        // Standalone mode loads the options and the first page here; hot tags are not requested on
        // this path.
        if (mParam1 == 1) {
            back_iv.setVisibility(View.VISIBLE);
            mPresenter.getHospiceProvince();
            mPresenter.hospiceSupport();
            mPresenter.hospiceLabel();
            initData(true);
        }
        return v;
    }

    /**
     * 1-based page number sent to the server; Success clears the list only when it is 1 and
     * otherwise appends.
     */
    private int pageIndex = 1;
    private int room_support = 1;

    /**
     * 获取养老机构列表
     */
    private void initData(boolean showLoadDiaLog) {
        // Builds a new request on each call from the current filter fields; blank fields are
        // omitted, so no filter is sent for them.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Hospice/getHospiceList");
        if (!TextUtils.isEmpty(hos_name)) {
            params.addBodyParameter("hos_name", hos_name);
        }
        if (!TextUtils.isEmpty(province_id)) {
            params.addBodyParameter("province_id", province_id);
        }
        if (!TextUtils.isEmpty(city_id)) {
            params.addBodyParameter("city_id", city_id);
        }
        if (!TextUtils.isEmpty(county_id)) {
            params.addBodyParameter("county_id", county_id);
        }
        if (!TextUtils.isEmpty(price_lower)) {
            params.addBodyParameter("price_lower", price_lower);
        }
        if (!TextUtils.isEmpty(price_upper)) {
            params.addBodyParameter("price_upper", price_upper);
        }
        // 全部 means no room filter; any other value is sent as it is, whether it came from the
        // drop-down or from the popup chips.
        if (!room_type.equals("全部")) {
            params.addBodyParameter("room_type", room_type);
        }
        if (!TextUtils.isEmpty(support)) {
            params.addBodyParameter("support", support);
        }
        if (!TextUtils.isEmpty(label)) {
            params.addBodyParameter("label", label);
        }
        // compositeType is the index picked in the sort popup. 4 asks for distance order
        // (meter=1); 1 to 3 each add one order flag; 0 sends only meter=0. For example, picking
        // the third entry sets 2 and sends high_to_low.
        if (compositeType==4){
            params.addBodyParameter("meter", "1");
            // A latitude of zero is taken to mean no location, so distance sort then goes out
            // without coordinates.
            if(BaseApplication.getInstance().getLatitude()!=0){
                params.addBodyParameter("longitude", BaseApplication.getInstance().getLontitude()+"");
                params.addBodyParameter("latitude", BaseApplication.getInstance().getLatitude()+"");
            }
        }else
        {
            params.addBodyParameter("meter", "0");
            if (compositeType == 1) {
                params.addBodyParameter("grade_order", "grade_order");
            }
            if (compositeType == 2) {
                params.addBodyParameter("high_to_low", "high_to_low");
            }
            if (compositeType == 3) {
                params.addBodyParameter("low_to_high", "low_to_high");
            }
        }

        if (!TextUtils.isEmpty(govGrade_id)) {
            params.addBodyParameter("gov_grade_id", govGrade_id + "");
        }
        // The limit of 10 is the page size that Success compares against when it sets isEnd.
        params.addBodyParameter("page", pageIndex + "");
        params.addBodyParameter("limit", "10");
        mPresenter.getHospiceList(getContext(), params, showLoadDiaLog);
        // Each list load also refreshes the unread count.
        get_num();
    }

    private void get_num() {
        // Returns without doing anything when no user_id is stored. Otherwise it needs a network
        // connection and sends the stored access token.
        if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
            return;
        }
        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.get_num(SPUtils.get(getContext(), "access_token", "").toString());
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
        }
    }

    @Override
    public void Success(String tag, int requestType) {
        // Each response is first parsed into ResultString. Errcode 200 means success, and for most
        // request types the data string holds a JSON array of rows.
        ResultString mResultInfo = JSON.parseObject(tag, ResultString.class);
        if (mResultInfo.getErrcode() == 200) {
            JSONArray jsonList;
            switch (requestType) {
                // Type 110 is a page of the main list: page 1 replaces the rows and later pages
                // append to them.
                case 110:
                    if (pageIndex == 1) {
                        oldHospiceItems.clear();
                    }
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        for (int i = 0; i < jsonList.length(); i++) {
                            OldHospiceItem mInfo = JSON.parseObject(jsonList.getString(i), OldHospiceItem.class);
                            oldHospiceItems.add(mInfo);
                        }
                        // A short page marks the end. For example, 23 results arrive as 10, 10 and
                        // 3 rows, and only the third response sets isEnd.
                        if (jsonList.length() < 10) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                        verticalListAdapter.notifyDataSetChanged();
                        horizontalListAdapter.notifyDataSetChanged();
                        // The total in the header comes from the count field of the first row, not
                        // from how many rows have loaded.
                        headerView.setText("共为您找到 " + oldHospiceItems.get(0).getCount() + " 家养老机构：");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 109 appends facility rows to supportItems and refreshes supportListAdapter,
                // which initMorePopupWindow builds over that list.
                case 109:
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        for (int i = 0; i < jsonList.length(); i++) {
                            SupportItem mInfo = JSON.parseObject(jsonList.getString(i), SupportItem.class);
                            supportItems.add(mInfo);
                        }
                        supportListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 111 does the same for the feature labels in labelItems.
                case 111:
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        for (int i = 0; i < jsonList.length(); i++) {
                            LabelItem mInfo = JSON.parseObject(jsonList.getString(i), LabelItem.class);
                            labelItems.add(mInfo);
                        }
                        labelsListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 115 rebuilds the province list with an extra 全部 entry at index 0; its empty
                // id means no province filter. Both lower levels are emptied because they belonged
                // to the old list.
                case 115:
                    try {
                        options1Items.clear();
                        PerfctionProvince provinceAll = new PerfctionProvince();
                        provinceAll.setProvince("全部");
                        provinceAll.setProvince_id("");
                        options1Items.add(provinceAll);
                        jsonList = new JSONArray(mResultInfo.getData());
                        for (int i = 0; i < jsonList.length(); i++) {
                            PerfctionProvince mInfo = JSON.parseObject(jsonList.getString(i), PerfctionProvince.class);
                            options1Items.add(mInfo);
                        }
                        selectCityAreaPopuwindow.setAdapter(options1Items);
                        // A new province adapter replaces the old one, so the next province popup
                        // shows this list.
                        provincePopListAdapter = new ProvincePopListAdapter(getActivity(), options1Items);
                        cityArrayList.clear();
                        selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                        areaArrayList.clear();
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 116 replaces the cities and empties the counties. When the province was
                // picked in the side province list (isShowCityPop), the city list opens now that
                // its data has arrived.
                case 116:
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        cityArrayList.clear();
                        for (int i = 0; i < jsonList.length(); i++) {
                            City mInfo = JSON.parseObject(jsonList.getString(i), City.class);
                            cityArrayList.add(mInfo);
                        }
                        selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                        areaArrayList.clear();
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                        if (isShowCityPop){
                            initMoreCityPopupWindow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 117 replaces the counties; isShowPopArea opens the county list only for
                // picks made in the side city list.
                case 117:
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        areaArrayList.clear();
                        for (int i = 0; i < jsonList.length(); i++) {
                            Area mInfo = JSON.parseObject(jsonList.getString(i), Area.class);
                            areaArrayList.add(mInfo);
                        }
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);

                        if (isShowPopArea){
                            initMoreAreaPopupWindow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 332 appends hot tags and hands the whole list to the tag strip.
                case 332:
                    try {
                        jsonList = new JSONArray(mResultInfo.getData());
                        for (int i = 0; i < jsonList.length(); i++) {
                            HotLabelBean mInfo = JSON.parseObject(jsonList.getString(i), HotLabelBean.class);
                            hotTags.add(mInfo);
                        }
                        orgTagChooseAdapter.setNewData(hotTags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Type 331 replaces the grade list for the chosen province, read by Gson straight
                // into GovGrade objects. The grade grid exists only once the more-filters popup
                // has been inflated, hence the null checks; if the popup opens later,
                // initMorePopupWindow attaches govGradeListAdapter itself.
                case 331:
                    govGrades.clear();
                    Gson gson = new Gson();
                    List<GovGrade> gradeList = gson.fromJson(mResultInfo.getData(), new TypeToken<List<GovGrade>>() {
                    }.getType());
                    govGrades.addAll(gradeList);
                    if (govGrades.size()>0) {
                        govGradeListAdapter = new PopLabelGovGradesListAdapter(getContext(), govGrades);
                        if (pop_GovGrade_gv_ll != null) {
                            pop_GovGrade_gv_ll.setVisibility(View.VISIBLE);
                            if (pop_GovGrade_gv != null) {
                                pop_GovGrade_gv.setAdapter(govGradeListAdapter);
                                pop_GovGrade_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Grades toggle independently, so several can be checked;
                                        // commit joins their ids.
                                        if (govGrades.get(position).isChecked()) {
                                            govGrades.get(position).setChecked(false);
                                        } else {
                                            govGrades.get(position).setChecked(true);
                                        }
                                        govGradeListAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        }
                    }else {
                        if (pop_GovGrade_gv_ll!=null){
                            pop_GovGrade_gv_ll.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }else {
            // When a list request fails, page 1 still clears the rows so that earlier results do
            // not stay under the new filters; the server message is shown for every failed type.
            if (requestType==110){
                if (pageIndex == 1) {
                    oldHospiceItems.clear();
                }
                verticalListAdapter.notifyDataSetChanged();
                horizontalListAdapter.notifyDataSetChanged();
            }
            ToastUtils.showMsg(mResultInfo.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Runs when a request finishes, so both top and bottom pulls stop their spinner here.
        swipe_container.setRefreshing(false);
    }

    /**
     * Set to true only by picks in the side province and city lists, so Success opens the next
     * list only in that flow; picks in the drop-down set them back to false.
     */
    private boolean isShowCityPop, isShowPopArea;
    /**
     * Positions last picked in the side province and city lists.
     */
    int selectProvincePosition = 0, selectCityPosition = 0, selectAreaPosition = 0;

    /**
     * Wires the drop-down region popup. The area box opens it, and each level pick updates the
     * region fields and fetches the next level. The final result listener reloads the list and the
     * grades.
     */
    private void initSelectAreaPopuwindow() {
        selectCityAreaPopuwindow = new SelectCityAreaPopuwindow(getActivity());
        select_Area_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Opening this popup closes the sort popup, so only one drop-down shows at a time.
                if (isChecked) {
                    selectCityAreaPopuwindow.showAsDropDown(select_Area_ck);
                    compositeTeamPopuwindow.dismiss();
                } else {
                    // If the box is unchecked while the popup is still showing, it is checked
                    // again so the box and popup agree; the tab colors are refreshed either way.
                    if (selectCityAreaPopuwindow.isShowing()) {
                        select_Area_ck.setChecked(true);
                    } else {
                        select_Area_ck.setChecked(false);
                    }
                    onTabSelectChange();
                }
            }
        });
        selectCityAreaPopuwindow.setSelectProvinceResultClickListener(new SelectCityAreaPopuwindow.SelectProvinceResultClickListener() {
            @Override
            public void selectResult(int selectPos) {
                // A province pick clears city and county, since they belonged to the old province.
                province_id = options1Items.get(selectPos).getProvince_id();
                province_name = options1Items.get(selectPos).getProvince();
                city_id = "";
                city_name = "";
                county_id = "";
                county_name = "";
                // The 全部 entry has no cities below it, so it reloads at once, closes the popup and
                // empties the city and county lists. Any other province fetches its cities, which
                // arrive as Success type 116.
                if ("全部".equals(options1Items.get(selectPos).getProvince())) {
                    pageIndex=1;
                    initData(true);
                    selectCityAreaPopuwindow.dismiss();
                    select_Area_ck.setChecked(false);
                    areaArrayList.clear();
                    cityArrayList.clear();
                    selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                    selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                } else {
                    mPresenter.getHospiceCity(province_id);
                }
                isShowCityPop=false;
            }
        });
        selectCityAreaPopuwindow.setSelectCityResultClickListener(new SelectCityAreaPopuwindow.SelectCityResultClickListener() {
            @Override
            public void selectResult(int selectPos) {
                // A city pick clears the county and fetches its counties, which arrive as Success
                // type 117.
                city_id = cityArrayList.get(selectPos).getCity_id();
                city_name = cityArrayList.get(selectPos).getCity();
                county_id = "";
                county_name = "";
                mPresenter.getHospicesCounty(city_id);
                isShowPopArea=false;
            }
        });
        selectCityAreaPopuwindow.setSelectAreaResultClickListener(new SelectCityAreaPopuwindow.SelectAreaResultClickListener() {
            @Override
            public void selectResult(int selectPos) {
                // County is the last level, so a pick only records it and closes the popup.
                county_id = areaArrayList.get(selectPos).getCounty_id();
                county_name = areaArrayList.get(selectPos).getCounty();
                selectCityAreaPopuwindow.dismiss();
            }
        });
        selectCityAreaPopuwindow.setSelectResultClickListener(new SelectCityAreaPopuwindow.selectResultClickListener() {
            @Override
            public void selectResult(int selectProvincePosition, int selectCityPosition, int selectAreaPosition,boolean isLoad) {
                select_Area_ck.setChecked(false);
                if (isLoad){
                    pageIndex=1;
                    govGrade_id="";
                    initData(true);
                    getGovGrade(province_id);
                }
            }
        });
    }

    /**
     * Grades depend on the province, so this runs whenever a new province is applied.
     */
    private void getGovGrade(String province_id) {
        mPresenter.getGovGrade(province_id, SPUtils.get(getContext(), "access_token", "").toString());
    }

    /**
     * Entries of the sort popup; each index is the compositeType value that initData reads.
     */
    private List<CompositeItem> list = new ArrayList<>();

    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(getActivity());
        list.add(new CompositeItem(true, "综合排序"));
        list.add(new CompositeItem(false, "好评优选"));
        list.add(new CompositeItem(false, "价格由高到低"));
        list.add(new CompositeItem(false, "价格由低到高"));
        list.add(new CompositeItem(false, "距离最近"));
        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), list, 0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single choice: only the tapped entry stays checked.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheckd(true);
                    } else {
                        list.get(i).setCheckd(false);
                    }
                }
                compositeType = position;
                pageIndex = 1;
                // A new adapter is set instead of notifying the old one, which redraws the checked
                // marks.
                compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), list, 0));
                select_rank_ck.setText(list.get(position).getName());
                compositeTeamPopuwindow.dismiss();
                initData(true);
            }
        });
        // Dismissing the popup unchecks the box; if the box was checked, that runs its listener
        // below, which recolors the tabs.
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_rank_ck.setChecked(false);
            }
        });
        select_rank_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Opening the sort popup closes the region popup and unchecks its box.
                if (isChecked) {
                    compositeTeamPopuwindow.showAsDropDown(select_rank_ck);
                    selectCityAreaPopuwindow.dismiss();
                    select_Area_ck.setChecked(false);
                } else {
                    if (compositeTeamPopuwindow.isShowing()) {
                        select_rank_ck.setChecked(true);
                    }
                    onTabSelectChange();
                }
            }
        });
    }

    private List<CompositeItem> houseList = new ArrayList<>();

    /**
     * Builds the room-type drop-down on the same pattern as the sort popup; its choice becomes
     * room_type, which initData sends unless it is 全部.
     */
    private void initHousePopuwindow() {
        housePopuwindow = new TeamPopuwindow(getActivity());
        // This list keeps its own checked state, separate from the roomsTypeItems chips in the
        // more-filters popup.
        houseList.add(new CompositeItem(true, "全部"));
        houseList.add(new CompositeItem(false, "大床房"));
        houseList.add(new CompositeItem(false, "标间"));
        houseList.add(new CompositeItem(false, "套房"));
        housePopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), houseList, 0));
        housePopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < houseList.size(); i++) {
                    if (i == position) {
                        houseList.get(i).setCheckd(true);
                    } else {
                        houseList.get(i).setCheckd(false);
                    }
                }
                // The displayed name is the value the server receives.
                room_type = houseList.get(position).getName();
                pageIndex = 1;
                housePopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), houseList, 0));
                house_ck.setText(houseList.get(position).getName());
                housePopuwindow.dismiss();
                initData(true);
            }
        });
        housePopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                house_ck.setChecked(false);
            }
        });
        house_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    housePopuwindow.showAsDropDown(house_ck);
                    selectCityAreaPopuwindow.dismiss();
                    select_Area_ck.setChecked(false);
                } else {
                    if (housePopuwindow.isShowing()) {
                        select_rank_ck.setChecked(true);
                    }
                    onTabSelectChange();
                }
            }
        });
    }

    /**
     * Colors each filter tab green when its filter is active and gray when it is not. It reads
     * only the shared filter fields, so it can run after any change.
     */
    private void onTabSelectChange() {
        if (province_id != null && !province_id.equals("")) {
            select_Area_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_Area_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        } else {
            select_Area_ck.setTextColor(getResources().getColor(R.color.content_text));
            select_Area_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        }
        // 全部, 房型 and an empty string all count as no room filter.
        if (room_type.equals("全部") || room_type.equals("房型") || room_type.equals("")) {
            house_ck.setTextColor(getResources().getColor(R.color.content_text));
            house_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        } else {
            house_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            house_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        }
        if (compositeType == 0) {
            select_rank_ck.setTextColor(getResources().getColor(R.color.content_text));
            select_rank_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        } else {
            select_rank_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_rank_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        }

        // The more tab is active when support, label or grades are set; price and room type chosen
        // in that popup do not change its color.
        if ((support == null || support.equals("")) && (label == null || label.equals("")) && (govGrade_id == null || govGrade_id.equals(""))) {
            select_more_tv.setTextColor(getResources().getColor(R.color.content_text));
            select_more_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        } else {
            select_more_tv.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_more_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        }
    }

    /**
     * Wired through ZalroLinFragment$$ViewInjector.
     */
    @OnClick({R.id.back_iv, R.id.select_more_tv})
    public void onClick(final View v) {
        // back_iv closes the host activity; select_more_tv opens the more-filters side popup.
        switch (v.getId()) {
            case R.id.back_iv:
                getActivity().finish();
                break;
            case R.id.select_more_tv:
                initMorePopupWindow();
                break;
        }
    }

    @Override
    public void setPresenter(ZalroLinContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Adapters for the more-filters popup. initMorePopupWindow rebuilds the room, support and
     * label adapters on every opening; Success type 331 builds the grade adapter.
     */
    PopCorollaryEquipmentListAdapter roomsTypeAdapter;
    PopSupportListAdapter supportListAdapter;
    PopLabelsListAdapter labelsListAdapter;
    PopLabelGovGradesListAdapter govGradeListAdapter;

    /**
     * Shared list behind both list adapters; only Success changes its contents.
     */
    List<OldHospiceItem> oldHospiceItems = new ArrayList<>();
    List<SupportItem> supportItems = new ArrayList<>();
    List<CorollaryEquipmentItem> roomsTypeItems = new ArrayList<>();
    List<LabelItem> labelItems = new ArrayList<>();
    /**
     * Defaults to 全部, meaning no room filter. initData and onTabSelectChange call equals on it
     * directly, so it must never be null.
     */
    private String room_type = "全部";
    private int compositeType = 0;
    private MyGridView pop_rooms_type_gv;
    private MyGridView pop_ancillaryfacility_gv;
    private MyGridView pop_feature_gv;
    private MyGridView pop_GovGrade_gv;
    private LinearLayout pop_GovGrade_gv_ll;

    private List<GovGrade> govGrades = new ArrayList<>();
    /**
     * Comma-joined ids of the checked grades; cleared whenever a new province is applied.
     */
    private String govGrade_id = "";
    private ArrayList<HotLabelBean> hotTags = new ArrayList<>();

    /**
     * The popup window and its widgets are created on the first call only; later calls reuse them
     * and just rebind adapters and listeners.
     */
    protected void initMorePopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_oldpeples_moreselect_layout, null);
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            initMorePopView(view);
        }
        // Once a province name is set, the region line shows the three names joined with dashes,
        // e.g. A-B-C; without a province name it is blank.
        if (TextUtils.isEmpty(province_name)) {
            pop_select_Area_tv.setText("");
        } else {
            pop_select_Area_tv.setText(province_name + "-" + city_name + "-" + county_name);
        }

        // Adapters are rebuilt on every opening so they show the current item lists and checked
        // marks.
        roomsTypeAdapter = new PopCorollaryEquipmentListAdapter(getContext(), roomsTypeItems);
        pop_rooms_type_gv.setAdapter(roomsTypeAdapter);
        pop_rooms_type_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Room types are single choice: tapping an unchecked chip clears the others, and
                // tapping the checked one keeps it. room_type changes at once, before commit.
                if (roomsTypeItems.get(position).isChecked()) {
                    roomsTypeItems.get(position).setChecked(true);
                } else {
                    for (int i = 0; i < roomsTypeItems.size(); i++) {
                        roomsTypeItems.get(i).setChecked(false);
                    }
                    roomsTypeItems.get(position).setChecked(true);
                }
                room_type = roomsTypeItems.get(position).getName();
                roomsTypeAdapter.notifyDataSetChanged();
            }
        });

        supportListAdapter = new PopSupportListAdapter(getContext(), supportItems);
        pop_ancillaryfacility_gv.setAdapter(supportListAdapter);
        // Facilities toggle independently; commit collects every checked one.
        pop_ancillaryfacility_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (supportItems.get(position).isChecked()) {
                    supportItems.get(position).setChecked(false);
                } else {
                    supportItems.get(position).setChecked(true);
                }
                supportListAdapter.notifyDataSetChanged();
            }
        });

        labelsListAdapter = new PopLabelsListAdapter(getContext(), labelItems);
        pop_feature_gv.setAdapter(labelsListAdapter);
        pop_feature_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (labelItems.get(position).isChecked()) {
                    labelItems.get(position).setChecked(false);
                } else {
                    labelItems.get(position).setChecked(true);
                }
                labelsListAdapter.notifyDataSetChanged();
            }
        });

        // The grade section appears only when grades for the current province have been loaded.
        if (govGrades.size()>0){
            pop_GovGrade_gv_ll.setVisibility(View.VISIBLE);
            if (govGradeListAdapter != null) {
                pop_GovGrade_gv.setAdapter(govGradeListAdapter);
                pop_GovGrade_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (govGrades.get(position).isChecked()) {
                            govGrades.get(position).setChecked(false);
                        } else {
                            govGrades.get(position).setChecked(true);
                        }
                        govGradeListAdapter.notifyDataSetChanged();
                    }
                });
            }
        }else {
            pop_GovGrade_gv_ll.setVisibility(View.GONE);
        }

        pop_reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPopView();
            }
        });
        pop_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit turns the checked items into filter fields. support and label become
                // comma-joined ids with the trailing comma trimmed further down. For example,
                // checked support ids 3 and 7 give 3,7, and then 3,7 after the trim.
                support = "";
                for (int i = 0; i < supportItems.size(); i++) {
                    if (supportItems.get(i).isChecked()) {
                        support += supportItems.get(i).getSupport_id() + ",";
                    }
                }
                label = "";
                for (int i = 0; i < labelItems.size(); i++) {
                    if (labelItems.get(i).isChecked()) {
                        label += labelItems.get(i).getLabel_id() + ",";
                    }
                }
                govGrade_id="";
                for (int i = 0; i < govGrades.size(); i++) {
                    if (govGrades.get(i).isChecked()) {
                        govGrade_id += govGrades.get(i).getId() + ",";
                    }
                }
                // Price bounds are copied from the text fields unchanged; empty text means no
                // bound in initData.
                price_lower = pop_low_price_tv.getText().toString();
                price_upper = pop_high_price_tv.getText().toString();
                if (support.length() > 0) {
                    support = support.substring(0, support.length() - 1);
                }
                if (label.length() > 0) {
                    label = label.substring(0, label.length() - 1);
                }
                // Reloads from page 1 before closing; the dismiss listener then updates the tab
                // colors.
                pageIndex=1;
                initData(true);
                morePopupWindow.dismiss();
            }
        });
        select_more_city_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMoreProvincePopupWindow();
            }
        });

        morePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        morePopupWindow.setBackgroundDrawable(dw);
        // Anchored to the fragment root at the right edge, whichever tab was pressed.
        morePopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);

        // Dims the activity window while the popup is up; the dismiss listener restores full
        // alpha.
        backgroundAlpha(0.5f);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                select_more_tv.setChecked(false);
                onTabSelectChange();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Returns every popup filter to its default but does not reload; the user still has to commit.
     * The room type goes back to 全部 at index 0, and grades and prices are blanked. Region ids and
     * names are cleared, along with the checked marks in all three region lists.
     */
    private void resetPopView() {
        for (int i = 0; i < supportItems.size(); i++) {
            supportItems.get(i).setChecked(false);
        }
        supportListAdapter.notifyDataSetChanged();
        for (int i = 0; i < labelItems.size(); i++) {
            labelItems.get(i).setChecked(false);
        }
        labelsListAdapter.notifyDataSetChanged();
        for (int i = 0; i < roomsTypeItems.size(); i++) {
            if (i == 0) {
                roomsTypeItems.get(i).setChecked(true);
            } else {
                roomsTypeItems.get(i).setChecked(false);
            }
        }
        room_type = "全部";
        roomsTypeAdapter.notifyDataSetChanged();
        for (int i = 0; i < govGrades.size(); i++) {
            govGrades.get(i).setChecked(false);
        }
        govGrade_id="";
        if (govGradeListAdapter!=null) {
            govGradeListAdapter.notifyDataSetChanged();
        }
        pop_low_price_tv.setText("");
        pop_high_price_tv.setText("");
        province_id = "";
        city_id = "";
        county_id = "";
        province_name = "";
        city_name = "";
        county_name = "";
        pop_select_Area_tv.setText("");
        for (int i = 0; i < options1Items.size(); i++) {
            options1Items.get(i).setChecked(false);
        }
        if (provincePopListAdapter!=null){
            provincePopListAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < cityArrayList.size(); i++) {
            cityArrayList.get(i).setChecked(false);
        }
        if (cityPopListAdapter!=null){
            cityPopListAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < areaArrayList.size(); i++) {
            areaArrayList.get(i).setChecked(false);
        }
        if (areaPopListAdapter!=null){
            areaPopListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the popup's widgets once; they stay in fields for later openings and for Success
     * type 331.
     */
    private void initMorePopView(View view) {
        pop_select_Area_tv = (TextView) view.findViewById(R.id.pop_select_Area_tv);
        pop_low_price_tv = (TextView) view.findViewById(R.id.pop_low_price_tv);
        pop_high_price_tv = (TextView) view.findViewById(R.id.pop_high_price_tv);
        pop_rooms_type_gv = (MyGridView) view.findViewById(R.id.pop_rooms_type_gv);
        pop_ancillaryfacility_gv = (MyGridView) view.findViewById(R.id.pop_ancillaryfacility_gv);
        pop_feature_gv = (MyGridView) view.findViewById(R.id.pop_feature_gv);
        select_more_city_ll = (LinearLayout) view.findViewById(R.id.select_more_city_ll);
        pop_reset_tv = (TextView) view.findViewById(R.id.pop_reset_tv);
        pop_commit_tv = (TextView) view.findViewById(R.id.pop_commit_tv);
        pop_GovGrade_gv_ll = (LinearLayout) view.findViewById(R.id.pop_GovGrade_gv_ll);
        pop_GovGrade_gv = (MyGridView) view.findViewById(R.id.pop_GovGrade_gv);

        if (!TextUtils.isEmpty(AreaHelper.INSTANCE.getArea())) {
            pop_select_Area_tv.setText(AreaHelper.INSTANCE.getArea());
        }
    }

    private PopupWindow provincePopupWindow;
    private ListView mlistview_province;
    ProvincePopListAdapter provincePopListAdapter;

    /**
     * Side province list opened from the region row; a new window is built on each call. A pick
     * clears city and county and fetches the cities with isShowCityPop set, so Success opens the
     * city list. It also fetches the grades and clears govGrade_id.
     */
    protected void initMoreProvincePopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_oldpeples_moreselect_province_layout, null);
        provincePopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provincePopupWindow.dismiss();
            }
        });
        mlistview_province = (ListView) view.findViewById(R.id.mlistview_city);
        // Uses the adapter created by Success type 115; until that response arrives it is null and
        // the list stays empty.
        mlistview_province.setAdapter(provincePopListAdapter);
        mlistview_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice among provinces; tapping the checked one keeps it checked but
                // still fetches its cities again.
                if (options1Items.get(position).isChecked()) {
                } else {
                    for (int i = 0; i < options1Items.size(); i++) {
                        options1Items.get(i).setChecked(false);
                    }
                    options1Items.get(position).setChecked(true);
                }
                selectProvincePosition = position;

                province_id = options1Items.get(position).getProvince_id();
                province_name = options1Items.get(position).getProvince();
                city_id = "";
                city_name = "";
                county_id = "";
                county_name = "";
                provincePopListAdapter.notifyDataSetChanged();
                mPresenter.getHospiceCity(province_id);
                isShowCityPop=true;
                getGovGrade(province_id);
                govGrade_id="";
            }
        });
        view.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provincePopupWindow.dismiss();
            }
        });
        provincePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        provincePopupWindow.setBackgroundDrawable(dw);
        provincePopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        provincePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private ArrayList<City> cityArrayList = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();
    CityPopListAdapter cityPopListAdapter;
    private ListView mlistview_city;
    private PopupWindow cityPopupWindow;

    /**
     * City list opened by Success type 116 over cityArrayList; a new window is built on each call.
     */
    protected void initMoreCityPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_oldpeples_moreselect_city_layout, null);
        cityPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.pop_Province_tv)).setText(province_name);
        view.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Backing out of the city level leaves only the province in the region line.
                cityPopupWindow.dismiss();
                pop_select_Area_tv.setText(province_name);
            }
        });
        mlistview_city = (ListView) view.findViewById(R.id.mlistview_city);
        cityPopListAdapter = new CityPopListAdapter(getContext(), cityArrayList);
        mlistview_city.setAdapter(cityPopListAdapter);
        mlistview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice marking as for provinces; the pick sets isShowPopArea, so the
                // county list opens when the counties arrive.
                if (cityArrayList.get(position).isChecked()) {
                } else {
                    for (int i = 0; i < cityArrayList.size(); i++) {
                        cityArrayList.get(i).setChecked(false);
                    }
                    cityArrayList.get(position).setChecked(true);
                }
                city_id = cityArrayList.get(position).getCity_id();
                city_name = cityArrayList.get(position).getCity();
                county_id = "";
                county_name = "";
                cityPopListAdapter.notifyDataSetChanged();
                selectCityPosition = position;
                mPresenter.getHospicesCounty(city_id);
                isShowPopArea=true;
            }
        });
        cityPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        cityPopupWindow.setBackgroundDrawable(dw);
        cityPopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    private ArrayList<Area> areaArrayList = new ArrayList<>();
    AreaPopListAdapter areaPopListAdapter;
    private ListView mlistview_area;
    private PopupWindow areaPopupWindow;

    /**
     * County list, the last level of the cascade. A pick records the county and closes this
     * window; its dismiss listener also closes the province and city windows and writes the full
     * region path.
     */
    protected void initMoreAreaPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_oldpeples_moreselect_area_layout, null);
        areaPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        view.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPopupWindow.dismiss();
                // Backing out of the county level shows province-city only.
                pop_select_Area_tv.setText(province_name + "-" + city_name);
            }
        });
        mlistview_area = (ListView) view.findViewById(R.id.mlistview_city);
        ((TextView) view.findViewById(R.id.pop_Province_tv)).setText(province_name);
        ((TextView) view.findViewById(R.id.pop_city_tv)).setText(city_name);
        areaPopListAdapter = new AreaPopListAdapter(getContext(), areaArrayList);
        mlistview_area.setAdapter(areaPopListAdapter);
        mlistview_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (areaArrayList.get(position).isChecked()) {
                } else {
                    for (int i = 0; i < areaArrayList.size(); i++) {
                        areaArrayList.get(i).setChecked(false);
                    }
                    areaArrayList.get(position).setChecked(true);
                }
                county_id = areaArrayList.get(position).getCounty_id();
                county_name = areaArrayList.get(position).getCounty();
                areaPopListAdapter.notifyDataSetChanged();
                areaPopupWindow.dismiss();
            }
        });
        areaPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        areaPopupWindow.setBackgroundDrawable(dw);
        areaPopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        areaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the county window closes the whole stack. The province and city windows
                // must exist at this point, which holds when this window was opened through them.
                provincePopupWindow.dismiss();
                cityPopupWindow.dismiss();
                pop_select_Area_tv.setText(province_name + "-" + city_name + "-" + county_name);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Parses the bundled region.json into options1Items on the thread it runs on, then signals
     * mHandler that loading is done.
     */
    private void initJsonData() {
        String JsonData = GsonToData.getJson(getActivity(), "region.json");
        options1Items = parseData(JsonData);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    private Thread thread;
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();
    /**
     * Handles load messages on the thread that created it. LOAD_DATA starts the parse thread at
     * most once, because thread stays set after that.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };
    private boolean isLoaded = false;

    /**
     * Turns a JSON array of province objects into PerfctionProvince rows with Gson. On any parse
     * error it sends LOAD_FAILED and returns the rows read up to that point.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {
        ArrayList<PerfctionProvince> detail = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(result);
            for (int i = 0; i < array.length(); i++) {
                String province_json = array.optJSONObject(i).toString();
                PerfctionProvince data = new Gson().fromJson(province_json, PerfctionProvince.class);
                detail.add(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Window alpha ranges from 0 (transparent) to 1 (opaque); 0.5 dims the screen behind a side
     * popup and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the list from page 1 without a loading dialog after the detail screen returns 506.
        if (requestCode == 4 && resultCode == 506) {
            pageIndex = 1;
            initData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking: each start here is paired with an end in onPause, and onHiddenChanged and
        // setUserVisibleHint report the same page name when the fragment is hidden or shown.
        MobclickAgent.onPageStart("盛泉养老");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("盛泉养老");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mVisiable = true;
            MobclickAgent.onPageStart("盛泉养老");
        } else {
            mVisiable = false;
            MobclickAgent.onPageEnd("盛泉养老");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {
            MobclickAgent.onPageStart("盛泉养老");
        } else {
            MobclickAgent.onPageEnd("盛泉养老");
        }
    }


}
