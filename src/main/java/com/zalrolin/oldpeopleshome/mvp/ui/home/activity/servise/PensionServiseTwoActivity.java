/*
 * Shows a paged list of pension services with four filters: institution, service type, care level
 * and area. A horizontal row of hot tags acts as a fifth filter. Every filter change sets
 * pageIndex to 1 and calls getServiseList, which sends all current filter fields to the presenter.
 * Results come back through Success, which switches on a type code for hot tags (333), the
 * province/city/county tree (2013), service types (215), institutions (216) and a page of services
 * (217). The institution and service-type popups are only built when their responses arrive. The
 * four checkboxes work as an exclusive tab bar: onClick checks one and unchecks the rest, their
 * change listeners open or close the popups, and closing a popup unchecks its box.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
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
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean.ServiseAddress;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.NewPensionServiseListNewAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.PopuwindowHostListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.PopuwindowServerListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiseListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.NursingHomeDataHelper;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.adapter.ServiceTagChooseAdapter;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * mPresenter comes from BaseActivity and is assigned in setPresenter. initData and getServiseList
 * rely on it being set before they run.
 */
public class PensionServiseTwoActivity extends BaseActivity<PensionServiseContract.Presenter> implements PensionServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The fields from here down to select_address_ck are package-visible so that
     * PensionServiseTwoActivity$$ViewInjector can assign them. They stay null until
     * ButterKnife.inject runs in initViews.
     */
    RecyclerView mRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    CheckBox select_host_ck;
    TextView select_host_tv;
    LinearLayout select_ll;
    CheckBox select_life_ck;
    LinearLayout select_life_ll;
    TextView select_life_tv;
    TextView select_composite_tv;
    CheckBox select_composite_ck;

    TextView select_address_tv;
    LinearLayout select_address_ll;
    LinearLayout select_composite_ll;
    CheckBox select_address_ck;
    //选择地址
    private OptionsPickerView pvOptions;
    /**
     * The horizontal row of hot tags. Choosing a tag restarts the list at page 1, filtered by that
     * tag.
     */
    RecyclerView mRecyclerViewTag;
    private TeamPopuwindow oldHomeTeamPopuwindow, lifeTeamPopuwindow, compositeTeamPopuwindow;
    /**
     * Stays null until a tag is chosen. It is passed unchanged as the tag filter of every list
     * request.
     */
    private HotTagBean hotTag;
    /**
     * compositeType is the index of the chosen care-level option as a string; "0" is the "全部"
     * entry. severTypeId is null when the intent has no "typeId". Otherwise "" means all types.
     */
    private String compositeType = "0",severTypeId,oldHospiceId,selectProvinceId,selectCityId,selectAreId;
    /**
     * The four fixed care-level options. A row's index is the value sent as compositeType.
     */
    private List<CompositeItem> list = new ArrayList<>();
    /**
     * Index 0 is a local "全部服务" entry added before the server's entries, so a popup position maps
     * straight to this list.
     */
    private List<ClassificationBean> severTypes = new ArrayList<>();
    /**
     * Built the same way as severTypes, with a local "全部机构" entry at index 0.
     */
    List<OldHospiceItem> oldHospiceItems = new ArrayList<>();
    /**
     * Counts from 1. The 217 handler in Success clears the list when this is 1 and appends to it
     * otherwise.
     */
    private int pageIndex = 1;
    NewPensionServiseListNewAdapter adapter;
    /**
     * Backs the service list adapter. It is changed in place, then notifyDataSetChanged is called.
     */
    List<ServiseItem> serviseItems = new ArrayList<>();
    /**
     * The last picker wheel positions, passed to setSelectOptions so the picker opens again on the
     * previous choice.
     */
    private int selectProvincePosition, selectCityPosition, selectArePosition;
    private TextView headerView;
    //选择地址
    private String provinceName, cityName, areaName, provinceId, cityId, areaId;
    private String selectProvinceName, selectCityName, selectAreName;
    /**
     * options1Items keeps the full address objects, used to look up IDs. provinceList,
     * options2Items and options3Items are parallel name lists for the picker. provinceList[p],
     * options2Items[p][c] and options3Items[p][c][d] line up with options1Items[p], its
     * getCity()[c] and that city's getCounty()[d].
     */
    private List<ServiseAddress> options1Items = new ArrayList<>();
    private ArrayList<City> cityArrayList = new ArrayList<>();
    private ArrayList<Area> areaArrayList = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * pension_type comes from the intent and defaults to the type of Pension_Type.居家养老. It is sent
     * as a string with the service-type and list requests.
     */
    private int pension_type, oldHospiceTeamType;
    private AlertDialog selectAreaDialog;
    /**
     * True when the last page returned fewer than 10 items. Pulling for more then shows a toast
     * and sends no request.
     */
    private boolean isEnd;
    private ServiceTagChooseAdapter orgTagChooseAdapter;
    /**
     * Each hot-tag response is appended here before the list is handed to the tag adapter.
     */
    private ArrayList<HotTagBean> hotTags = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The NBS tracing start and the create-end hook wrap super.onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pension_servise_two);
        // Must come after setContentView, because the injector looks up every bound ID in the
        // content that is now set.
        ButterKnife.inject(this);
        new PensionSercisePresenter(this);
        // A missing "hospice_id" becomes "" so that later equals calls have a non-null receiver.
        // "" also means no institution filter.
        oldHospiceId = getIntent().getStringExtra("hospice_id") == null ?"":getIntent().getStringExtra("hospice_id") ;
        severTypeId = getIntent().getStringExtra("typeId");
        pension_type = getIntent().getIntExtra("Pension_Type", Pension_Type.居家养老.getType());
        String  titleName = getIntent().getStringExtra("title");
        TextView title_tv = findViewById(R.id.title_tv);
        // The layout's default title is kept when the intent gives no title or an empty one.
        if(titleName!=null && !titleName.isEmpty()){
            title_tv.setText(titleName);
        }
        ImmersionBar.with(this).
                statusBarColor(R.color.color_F4E3DB)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        KLog.e("oldHospiceId "+oldHospiceId);
        // Area defaults come first from the stored nursing-home data. AreaHelper then overrides
        // each level whose name is non-empty. For example, if AreaHelper has a province and a city
        // but an empty county, selectAreId keeps the nursing-home county ID.
        if (NursingHomeDataHelper.INSTANCE.getNursingHomeData() != null) {
            selectProvinceId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getProvince_id();
            selectCityId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCity_id();
            selectAreId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
        }
        String selectContryStr = AreaHelper.INSTANCE.getProvince();
        String selectCityStr = AreaHelper.INSTANCE.getCity();
        String selectAreaStr = AreaHelper.INSTANCE.getCounty();
        if (!TextUtils.isEmpty(selectContryStr)) {
            selectProvinceId = AreaHelper.INSTANCE.getProvinceId();
        }
        if (!TextUtils.isEmpty(selectCityStr)) {
            selectCityId = AreaHelper.INSTANCE.getCityId();
        }
        if (!TextUtils.isEmpty(selectAreaStr)) {
            selectAreId = AreaHelper.INSTANCE.getCountyId();
        }

        // The order here matters. initData starts the network requests that later build the
        // institution and service-type popups. The care-level popup has fixed options, so it is
        // built right away. initReclyviewData sets up the lists and loads page 1 with the filters
        // resolved above.
        initData();
        initCompositeTeamPopuwindow();

        initReclyviewData();

    }

    private void initReclyviewData() {
        LinearLayoutManager mLineLayoutManager = new LinearLayoutManager(this);
        mLineLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向
        mRecyclerViewTag.setLayoutManager(mLineLayoutManager);

        orgTagChooseAdapter = new ServiceTagChooseAdapter();
        // Choosing a tag restarts paging before the request, so the response replaces the list
        // instead of being added to it.
        orgTagChooseAdapter.setOnTagChooseCallback(new ServiceTagChooseAdapter.OnTagChooseCallback() {
            @Override
            public void onTagChoose(HotTagBean tag) {
                pageIndex = 1;
                hotTag = tag;
                getServiseList();
            }
        });
        mRecyclerViewTag.setAdapter(orgTagChooseAdapter);

        adapter = new NewPensionServiseListNewAdapter(this, serviseItems, pension_type, "");
        RefreshUtils.initList(this,mRecyclerView,LinearLayoutManager.VERTICAL,8,R.color.color_fffbf4);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item and the pension type, using request
                // code 1.
                ServiseItem serviseItem = (ServiseItem) adapter.getItem(position);
                startActivityForResult(new Intent(PensionServiseTwoActivity.this, PensionServiseDetailNewActivity.class)
                                .putExtra("Pension_Type", pension_type)
                                .putExtra("ServiseItem", serviseItem)
                        , 1);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //上拉加载更多
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    // The increment happens before the request. The 217 handler sees a page other
                    // than 1 and appends.
                    pageIndex++;
                    getServiseList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getServiseList();
            }
        });
        headerView = new TextView(this);
        headerView.setTextSize(20);
        headerView.setTextColor(Color.parseColor("#ff020202"));
        headerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The margin is applied in a posted Runnable, so it runs on a later pass of the main loop
        // instead of during this setup.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setViewMargin(headerView, true, 15, 0, 21, 21);
            }
        });
        getServiseList();
    }

    private void initData() {
        // When there is no network, none of the four requests is sent. The institution and
        // service-type popups are then never built, and their tabs show nothing when checked.
        if (NetworkHelper.isNetworkConnected(this)) {
            // The responses arrive in Success, sorted by type code, not in this order.
            mPresenter.getHotTags();
            mPresenter.threeLevelLink();
            mPresenter.severType(pension_type + "");
            mPresenter.getSeverHospiceType();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void getServiseList() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page size is fixed at "10". That matches the size check in Success that decides
            // isEnd.
            mPresenter.getAllSevernew(compositeType, severTypeId, oldHospiceId, selectProvinceId, selectCityId, selectAreId, String.valueOf(pageIndex), 10 + "", hotTag, pension_type + "");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 综合团队列表
     */
    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(this);

        // The order of these entries defines the compositeType codes: 0 全部, 1 全护理, 2 半护理, 3 可自理.
        list.add(new CompositeItem(true, "全部"));
        list.add(new CompositeItem(false, "全护理"));
        list.add(new CompositeItem(false, "半护理"));
        list.add(new CompositeItem(false, "可自理"));

        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(this, list, 0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Keeps exactly one option checked: the clicked row.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setCheckd(true);
                    } else {
                        list.get(i).setCheckd(false);
                    }
                }
                compositeType = position + "";
                pageIndex = 1;
                getServiseList();
                // A new adapter is set so that the popup shows the updated check marks.
                compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(PensionServiseTwoActivity.this, list, 0));
                // Choosing "全部" puts back the generic tab label "服务对象" instead of showing "全部".
                if (list.get(position).getName().equals("全部")) {
                    select_composite_tv.setText("服务对象");
                } else {
                    select_composite_tv.setText(list.get(position).getName());
                }

                compositeTeamPopuwindow.dismiss();
            }
        });

        // Closing the popup, whether by choosing a row or by tapping outside, unchecks the tab and
        // restores its text color. That drives the checkbox listener's unchecked branch.
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_composite_ck.setChecked(false);
                select_composite_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the area choice that initViews read from AreaHelper, so it does not carry over
        // once this screen is gone.
        AreaHelper.INSTANCE.clear();
    }

    //项目列表

    private void initLifeTeamPopuwindow() {
        // Called from Success after the 215 response has filled severTypes, so the adapter starts
        // with the full list.
        lifeTeamPopuwindow = new TeamPopuwindow(this);
        lifeTeamPopuwindow.setAdapter(new PopuwindowServerListAdapter(this, severTypes, 0));
        lifeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < severTypes.size(); i++) {
                    if (i == position) {
                        severTypes.get(i).setChecked(true);
                    } else {
                        severTypes.get(i).setChecked(false);
                    }
                }

                //全部
                if (position == 0) {
                    // The local "全部服务" entry has no catalog ID, so position 0 clears the type
                    // filter with "".
                    severTypeId = "";
                } else {
                    severTypeId = severTypes.get(position).getService_catalog_id() + "";
                }
                pageIndex = 1;

                getServiseList();
                lifeTeamPopuwindow.setAdapter(new PopuwindowServerListAdapter(PensionServiseTwoActivity.this, severTypes, 0));
                // The tab shows the chosen type's name, which is "全部服务" for position 0.
                select_life_tv.setText(severTypes.get(position).getType_name());
                lifeTeamPopuwindow.dismiss();
            }
        });

        lifeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_life_ck.setChecked(false);
                select_life_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });
    }

    /**
     * 养老机构列表
     */
    private void initOldHomeTeamPopuwindow() {
        // Called from Success after the 216 response has filled oldHospiceItems.
        oldHomeTeamPopuwindow = new TeamPopuwindow(this);

        // Marks the institution whose ID came in through the intent, and puts its name on the tab.
        // If no item matches, the tab text is left as it is.
        for (OldHospiceItem item : oldHospiceItems) {
            if (oldHospiceId.equals(item.getHospice_id())) {
                item.setChecked(true);
                select_host_tv.setText(item.getHos_name());
            }
        }
        oldHomeTeamPopuwindow.setAdapter(new PopuwindowHostListAdapter(this, oldHospiceItems, 0));
        oldHomeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                for (int i = 0; i < oldHospiceItems.size(); i++) {
                    if (i == position) {
                        oldHospiceItems.get(i).setChecked(true);
                    } else {
                        oldHospiceItems.get(i).setChecked(false);
                    }
                }
                //0全部
                if (position == 0) {
                    // The local "全部机构" entry stands for no filter. The ID becomes "", the same
                    // value a missing intent extra gives.
                    oldHospiceId = "";
                } else {
                    oldHospiceId = oldHospiceItems.get(position).getHospice_id();
                }
                pageIndex = 1;
                getServiseList();
                oldHomeTeamPopuwindow.setAdapter(new PopuwindowHostListAdapter(PensionServiseTwoActivity.this, oldHospiceItems, 0));

                select_host_tv.setText(oldHospiceItems.get(position).getHos_name());
                oldHomeTeamPopuwindow.dismiss();
            }
        });

        oldHomeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_host_ck.setChecked(false);
                select_host_tv.setTextColor(getResources().getColor(R.color.content_text));
            }
        });

    }


    @Override
    protected void setListener() {
        // Both this popup and the service-type popup may still be null here, so checking the box
        // before the data arrives only changes the text color.
        select_host_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (oldHomeTeamPopuwindow != null) {
                        oldHomeTeamPopuwindow.showAsDropDown(select_ll);
                    }
                    select_host_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else if (oldHomeTeamPopuwindow != null) {
                    oldHomeTeamPopuwindow.dismiss();
                }
            }
        });

        select_life_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // This popup exists only after the service-type response has arrived.
                    if (lifeTeamPopuwindow != null) {
                        lifeTeamPopuwindow.showAsDropDown(select_ll);
                    }
                    select_life_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else if (lifeTeamPopuwindow != null) {
                    lifeTeamPopuwindow.dismiss();
                }
            }
        });
        // compositeTeamPopuwindow is built in initViews, not from a response, which is why this
        // listener does not check for null.
        select_composite_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each popup drops down from select_ll, the filter bar, so all filters open in
                    // the same place.
                    compositeTeamPopuwindow.showAsDropDown(select_ll);
                    select_composite_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    compositeTeamPopuwindow.dismiss();
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A CompoundButton fires its change listener only when the state really changes. Tapping
        // an already open tab therefore leaves its popup open, and unchecking the other tabs
        // closes any popup they had open.
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;

            case R.id.select_host_ll:
                select_host_ck.setChecked(true);
                select_life_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;

            case R.id.select_life_ll:
                select_life_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;
            case R.id.select_composite_ll:
                select_composite_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_life_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;

            // The address tab has no popup. It opens the area picker, and the picker's dismiss
            // listener unchecks this box.
            case R.id.select_address_ll:
                select_address_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_life_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                ShowAreaPickerView(select_address_tv);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Faild() {


    }

    /**
     * The reply is first parsed as a ResultString envelope. Only errcode 200 goes on to the
     * per-type handling. Any other code shows the server's message.
     */
    @Override
    public void Success(String json, int type) {
        ResultString jsonObject = JSON.parseObject(json, ResultString.class);
        if (jsonObject.getErrcode() == 200) {
            switch (type) {
                //热词
                case 333:
                    // Each array element is parsed on its own into a HotTagBean. A JSONException
                    // stops parsing before setNewData, so the tag row keeps its old data.
                    JSONArray jsonObjects = null;
                    try {
                        jsonObjects = new JSONArray(jsonObject.getData());
                        HotTagBean hotTag;
                        for (int i = 0; i < jsonObjects.length(); i++) {
                            hotTag = JSON.parseObject(jsonObjects.getString(i), HotTagBean.class);
                            hotTags.add(hotTag);
                        }
                        orgTagChooseAdapter.setNewData(hotTags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                //省市区数据
                case 2013:
                    // Gson reads the whole tree in one call. The loops below flatten it into the
                    // three parallel name lists the picker needs.
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ServiseAddress>>() {
                    }.getType();
                    List<ServiseAddress> accountsServiseAddressList =
                            (List<ServiseAddress>) NBSGsonInstrumentation.fromJson(gson, jsonObject.getData(), listType);

                    options1Items.addAll(accountsServiseAddressList);
                    // Worked example: a province with two cities, where the second city has no
                    // counties. options2Items[p] becomes [city1, city2] and options3Items[p]
                    // becomes [[county names of city1], [""]].
                    for (int j = 0; j < accountsServiseAddressList.size(); j++) {//遍历省份
                        provinceList.add(accountsServiseAddressList.get(j).getProvince());//添加省份
                        ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                        for (int c = 0; c < accountsServiseAddressList.get(j).getCity().size(); c++) {//遍历该省份的所有城市
                            String cityName = accountsServiseAddressList.get(j).getCity().get(c).getCity();//添加城市
                            cityList.add(cityName);
                            ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                            //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃了
                            if (accountsServiseAddressList.get(j).getCity().get(c).getCounty() == null || accountsServiseAddressList.get(j).getCity().get(c).getCounty().size() == 0) {
                                cityAreaList.add("");
                            } else {
                                for (int d = 0; d < accountsServiseAddressList.get(j).getCity().get(c).getCounty().size(); d++) {//该城市对应地区所有数据
                                    String AreaName = accountsServiseAddressList.get(j).getCity().get(c).getCounty().get(d).getCounty();
                                    cityAreaList.add(AreaName);//添加该城市所有地区数据
                                }
                            }
                            provinceAreaList.add(cityAreaList);//添加该省所有地区数据
                        }
                        options2Items.add(cityList);
                        options3Items.add(provinceAreaList);
                    }
                    break;

                //获取服务类型
                case 215:
                    try {
                        // A local "all" entry, already checked, is added before the server's
                        // types, so popup position 0 means no filter.
                        ClassificationBean allServiceType = new ClassificationBean();
                        allServiceType.setChecked(true);
                        allServiceType.setType_name("全部服务");
                        severTypes.add(allServiceType);
                        JSONArray jsonObjectss = new JSONArray(jsonObject.getData());
                        for (int i = 0; i < jsonObjectss.length(); i++) {
                            ClassificationBean classificationBean = JSON.parseObject(jsonObjectss.getString(i), ClassificationBean.class);
                            severTypes.add(classificationBean);
                        }
                        // Puts the name of the type preset by the intent's "typeId" on the tab
                        // before the popup exists.
                        checkServiceSelect();
                        initLifeTeamPopuwindow();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                //获取养老机构
                case 216:
                    try {
                        // Same layout as the service types: a checked "全部机构" entry at index 0,
                        // then the server's institutions in order.
                        OldHospiceItem allHospiceItem = new OldHospiceItem();
                        allHospiceItem.setHos_name("全部机构");
                        allHospiceItem.setChecked(true);
                        oldHospiceItems.add(allHospiceItem);
                        JSONArray jsonArray = new JSONArray(jsonObject.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OldHospiceItem oldHospice = JSON.parseObject(jsonArray.getString(i), OldHospiceItem.class);
                            oldHospiceItems.add(oldHospice);
                        }
                        initOldHomeTeamPopuwindow();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;



                case 217:
                    // Page 1 replaces the current items; later pages are added to the end.
                    if (pageIndex == 1) {
                        serviseItems.clear();
                    }
                    ServiseListBean serviseList = JSON.parseObject(jsonObject.getData(), ServiseListBean.class);
                    serviseItems.addAll(serviseList.getList());
                    // With the page size of 10, a full page of 10 means more pages may follow, so
                    // load-more asks for page 2. A page of 7 sets isEnd, and the next pull only
                    // shows a toast.
                    if (serviseList.getList().size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    // An empty result hides the list and turns off load-more, so a pull cannot ask
                    // for page 2 of nothing.
                    if(serviseItems.size()>0){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                        // The total count is read from the first item, not from the size of
                        // serviseItems.
                        headerView.setText("共为您找到 " + serviseItems.get(0).getCount() + " 项养老服务：");
                    }else{
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A failed page-1 list request still clears the old items, so results from the
            // previous filters are not left on screen.
            if (type == 217) {
                if (pageIndex == 1) {
                    serviseItems.clear();
                }
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showMsg(jsonObject.getMsg());
        }
    }


    /**
     * 核实服务项目
     */
    private void checkServiceSelect() {
        // Compares the catalog ID as a string with severTypeId and stops at the first match. When
        // severTypeId is null, nothing matches and the tab label stays unchanged.
        for (int i = 0; i < severTypes.size(); i++) {
            if (String.valueOf(severTypes.get(i).getService_catalog_id()).equals(severTypeId)) {
                select_life_tv.setText(severTypes.get(i).getType_name());
                break;
            }
        }
    }

    @Override
    public void finishLoad() {
        // Both animations are ended, because the same response path serves both pull-to-refresh
        // and load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * 根据记忆选择省市区的 选项更换
     *
     * @param tv
     */
    private void ShowAreaPickerView(final TextView tv) {

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectProvinceName = options1Items.get(options1).getProvince();
                selectProvinceId = options1Items.get(options1).getProvince_id() + "";
                selectProvincePosition = options1;

                // The city fields change only when the chosen city name is non-empty. Otherwise
                // the previous city ID and position are kept.
                if (!TextUtils.isEmpty(options2Items.get(options1).get(options2))) {
                    selectCityName = options2Items.get(options1).get(options2);
                    selectCityId = options1Items.get(options1).getCity().get(options2).getCity_id() + "";
                    selectCityPosition = options2;
                }
                selectAreName = options3Items.get(options1).get(options2).get(options3);
                // A city without counties shows one empty entry, which clears the county filter.
                selectAreId = TextUtils.isEmpty(selectAreName) ? "" : options1Items.get(options1).getCity().get(options2).getCounty().get(options3).getCounty_id() + "";
                selectArePosition = options3;
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {

            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                final TextView tv_finish = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("请选择");
                TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //监听点击完成
                        pvOptions.returnData();
                        pvOptions.dismiss();
                        pageIndex = 1;
                        getServiseList();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without returnData, so the area filters and the
                        // list stay as they were.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        //监听点击关闭

                        pvOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        })
                .setSelectOptions(selectProvincePosition, selectCityPosition, selectArePosition)
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setCyclic(false, false, false)
                .setOutSideCancelable(false)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont)).build();
        // Closing the picker, by finish or by cancel, unchecks the address tab.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                select_address_ck.setChecked(false);
            }
        });
        // If the area response has not filled provinceList yet, the picker is built but not shown,
        // and a "still parsing" toast appears instead.
        if (provinceList.size() == 0) {
            ToastUtils.showMsg("数据正在解析中请稍后...");
            return;
        }
        // The three lists must stay the same shape, which is why cities without counties hold a
        // single "" entry.
        pvOptions.setPicker(provinceList, options2Items, options3Items);
        pvOptions.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 506 reloads the list from page 1 with the current filters.
        if (requestCode == 506) {
            pageIndex = 1;
            getServiseList();
        }
    }

    @Override
    public void onResume() {
        // MobclickAgent page timing starts here under the page name "PensionServiseActivity". The
        // NBS resume hooks wrap super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        //统计时长
        MobclickAgent.onPageStart("PensionServiseActivity"); // 手动统计页面("PageOne"为页面名称，可自定义)
        MobclickAgent.onResume(this);       //统计时
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();

        // This closes the timing opened in onResume under the same page name, so both names must
        // match.
        MobclickAgent.onPageEnd("PensionServiseActivity"); // 保证 onPageEnd 在onPause 之前调用
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to NBS, then leaves the normal handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The NBS restart hooks wrap super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // NBSApplicationStateMonitor is told the activity started before super.onStart, and told
        // it stopped before super.onStop.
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
