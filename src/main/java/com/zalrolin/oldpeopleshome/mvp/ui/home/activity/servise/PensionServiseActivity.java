/*
 * Shows a paged list of elder-care services that can be filtered by category tabs, hot tags, care
 * level, organization and a province/city/county picker, and opens a detail screen for a tapped
 * item. initViews reads intent extras and stored area data into the filter fields, asks the
 * presenter for categories, builds the popups and sends the first list request. The presenter's
 * replies come back through Success, keyed by an int type, and finishLoad stops the refresh
 * indicators. Each filter change resets pageIndex to 1 and calls getServiseList, which sends all
 * current filter fields together, so the filters combine. Paging assumes pages of 10: a reply with
 * fewer than 10 items sets isEnd, and load-more then stops.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.ruffian.library.widget.RImageView;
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
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.ViewUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 养老院服务列表
 */
public class PensionServiseActivity extends BaseActivity<PensionServiseContract.Presenter> implements PensionServiseContract.View {
    /**
     * Fields without private are assigned by the view injector in the same package, so they must
     * keep package access. They stay null until ButterKnife.inject runs in initViews.
     */
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewTag;
    TextView select_host_tv;
    LinearLayout select_ll;
    CheckBox select_host_ck;
    LinearLayout select_life_ll;
    TextView select_life_tv;
    CheckBox select_life_ck;
    LinearLayout select_composite_ll;
    TextView select_composite_tv;
    CheckBox select_composite_ck;
    LinearLayout select_address_ll;
    TextView select_address_tv;
    CheckBox select_address_ck;
    RImageView nuring_img;
    TextView nuring_name;
    TextView nuring_address;
    TextView nuring_phone;

    private TextView headerView;
    NewPensionServiseListNewAdapter adapter;
    private TeamPopuwindow compositeTeamPopuwindow;
    private TeamPopuwindow lifeTeamPopuwindow;
    private ServiceOrganizationListBean nursinghomebean;
    private TeamPopuwindow oldHomeTeamPopuwindow;
    /**
     * Care-level options for the composite popup. The chosen index becomes compositeType, so this
     * order fixes the value sent, with 全部 at index 0.
     */
    private List<CompositeItem> list = new ArrayList<>();
    private List<ClassificationBean> severTypes = new ArrayList<>();
    private String severTypeId;
    private String oldHospiceId;
    private int oldHospiceTeamType;
    /**
     * Starts at "0" to match the first composite option, which is created checked.
     */
    private String compositeType = "0";
    /**
     * One-based page number. Filter changes, pull-to-refresh and the address picker reset it to 1;
     * only load-more increments it.
     */
    private int pageIndex = 1;
    List<OldHospiceItem> oldHospiceItems = new ArrayList<>();
    List<ServiseItem> serviseItems = new ArrayList<>();
    private int pension_type;
    /**
     * These three select ids are what getServiseList sends. initViews fills them first from stored
     * nursing-home data and then from AreaHelper; the picker's confirm button replaces them later.
     */
    private String selectProvinceId;//省份id
    private String selectCityId;//城市id
    private String selectAreId;//区域id
    private String provinceId;//省份id
    private String cityId;//城市id
    private String areaId;//区域id
    private String selectProvinceName;//省份名称
    private String selectCityName;//城市名称
    private String selectAreName;//区域名称
    private String provinceName;//省份名称
    private String cityName;//城市名称
    private String areaName;//区域名称

    /**
     * Wheel positions of the last picker choice. setSelectOptions feeds them back so the picker
     * reopens on them. All three start at 0.
     */
    private int selectProvincePosition;//省份选择position
    private int selectCityPosition;//城市选择position
    private int selectArePosition;//区域选择position
    private OptionsPickerView pvOptions;
    /**
     * options1Items keeps the full province objects for id lookups. provinceList, options2Items
     * and options3Items keep parallel name lists for the wheels, and index i in each refers to the
     * same province.
     */
    private List<ServiseAddress> options1Items = new ArrayList<>();//省
    private ArrayList<City> cityArrayList = new ArrayList<>();//城
    private ArrayList<Area> areaArrayList = new ArrayList<>();//区
    private ArrayList<String> provinceList = new ArrayList<>(); // 省的集合
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城的列表
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区的列表

    /**
     * Set from the size of the latest reply. When true, load-more stops with a message instead of
     * requesting another page.
     */
    private boolean isEnd;
    /**
     * Current hot-tag filter. It is null until a tag is chosen and is passed to the presenter as
     * it is.
     */
    private HotTagBean hotTag;
    private ArrayList<HotTagBean> hotTags = new ArrayList<>();
    private ServiceTagChooseAdapter orgTagChooseAdapter;
    private AlertDialog selectAreaDialog;

    @Override
    protected void initViews() {
        // The layout has to be set before inject, because the injector looks up every bound view
        // as required.
        setContentView(R.layout.activity_pension_servise);
        ButterKnife.inject(this);
        new PensionSercisePresenter(this);

        // A missing extra becomes "", which means no organization filter, just as choosing 全部机构 in
        // the organization popup does.
        oldHospiceId = getIntent().getStringExtra("hospice_id") == null ? "" : getIntent().getStringExtra("hospice_id");
        // severTypeId may be null here. initViewPager later replaces a null or unmatched id with
        // the first tab's id.
        severTypeId = getIntent().getStringExtra("typeId");
        // The default is 养老院养老, and in that case the "hospice" extra below is read as well when
        // a home was chosen (the Services tab's 查看全部 and 家政/护理 entries pass none).
        pension_type = getIntent().getIntExtra("Pension_Type", Pension_Type.养老院养老.getType());

        String title = getIntent().getStringExtra("title");
        TextView title_tv = findViewById(R.id.title_tv);
        if (title != null && !title.isEmpty()) {
            title_tv.setText(title);
        }

        // The hospice extra overrides oldHospiceId and fills the header card. Without it,
        // nursinghomebean stays null, and taps pass items to the detail screen without a home
        // attached.
        if (pension_type == Pension_Type.养老院养老.getType() && getIntent().hasExtra("hospice")) {
            nursinghomebean = (ServiceOrganizationListBean) getIntent().getSerializableExtra("hospice");
            oldHospiceId = nursinghomebean.getHospice_id();
            // Only the first comma-separated image entry is loaded; for example, "a.jpg,b.jpg"
            // shows a.jpg.
            GlideUtils.loadGlideImage(this, nursinghomebean.getHos_img().split(",")[0], nuring_img, R.drawable.load_error);
            nuring_name.setText(nursinghomebean.getHos_name());
            nuring_address.setText(nursinghomebean.getHos_address());
            nuring_phone.setText(nursinghomebean.getHos_moblie());
        }
        ImmersionBar.with(this).statusBarColor(R.color.color_F4E3DB).statusBarDarkFont(true).fitsSystemWindows(true).init();
        KLog.e("oldHospiceId " + oldHospiceId);
        // Area ids are resolved in order. Stored nursing-home data comes first, then each
        // non-empty AreaHelper level overrides its own id.
        if(NursingHomeDataHelper.INSTANCE.getNursingHomeData()!=null){
            selectProvinceId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getProvince_id();
            selectCityId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCity_id();
            selectAreId = NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
        }
        String selectProvince = AreaHelper.INSTANCE.getProvince();
        String selectCity =AreaHelper.INSTANCE.getCity();
        String selectCounty =AreaHelper.INSTANCE.getCounty();

        // Each level tests the stored name but copies the stored id, so a level without a name
        // keeps the nursing-home id.
        if(!TextUtils.isEmpty(selectProvince)){
            selectProvinceId = AreaHelper.INSTANCE.getProvinceId();
        }
        if(!TextUtils.isEmpty(selectCity)){
            selectCityId = AreaHelper.INSTANCE.getCityId();
        }
        if(!TextUtils.isEmpty(selectCounty)){
            selectAreId = AreaHelper.INSTANCE.getCountyId();
        }

        // initData only asks for categories. Its reply (type 215) triggers another list load
        // through initViewPager, separate from the request at the end of initReclyviewData.
        initData();
        initCompositeTeamPopuwindow();
        initLifeTeamPopuwindow();
        initReclyviewData();
    }

    /**
     * Sets up the horizontal hot-tag strip, the vertical service list with its click and paging
     * handlers, and a bold header TextView, then sends the first list request.
     */
    private void initReclyviewData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(linearLayoutManager);
        orgTagChooseAdapter = new ServiceTagChooseAdapter();
        orgTagChooseAdapter.setOnTagChooseCallback(new ServiceTagChooseAdapter.OnTagChooseCallback() {
            @Override
            public void onTagChoose(HotTagBean tag) {
                // Choosing a tag restarts at page 1, so Success replaces the list instead of
                // appending to it.
                pageIndex = 1;
                hotTag = tag;
                getServiseList();
            }
        });
        mRecyclerViewTag.setAdapter(orgTagChooseAdapter);
        // The adapter is given serviseItems itself, so Success only changes that list and calls
        // notifyDataSetChanged. The header address is "" when no home came in the intent.
        adapter = new NewPensionServiseListNewAdapter(this, serviseItems, pension_type, nursinghomebean != null ? nursinghomebean.getHos_address() : "");
        RefreshUtils.initList(this, mRecyclerView, LinearLayoutManager.VERTICAL, 8, R.color.color_fffbf4);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiseItem serviseItem = (ServiseItem) adapter.getItem(position);
                // The home's id, name and address are written onto the tapped item before it is
                // passed on, so the detail screen receives the item already tied to that home.
                if (nursinghomebean != null) {//绑定孝亲卡
                    serviseItem.setHospice_id(nursinghomebean.getHospice_id());
                    serviseItem.setHospice_name(nursinghomebean.getHos_name());
                    serviseItem.setHos_address(nursinghomebean.getHos_address());
                }
                startActivityForResult(new Intent(PensionServiseActivity.this, PensionServiseDetailNewActivity.class)
                        .putExtra("Pension_Type", pension_type).
                                putExtra("hospice", nursinghomebean).putExtra("ServiseItem", serviseItem), 1);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isEnd comes from the last reply's size. finishLoadmore still has to be called
                // here, or the load-more footer would stay in its loading state.
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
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
        // The margin is applied from a posted Runnable, so it runs on a later pass of the main
        // thread's queue rather than during this setup.
        headerView.post(new Runnable() {
            @Override
            public void run() {
                ViewUtil.setViewMargin(headerView, true, 15, 0, 21, 21);
            }
        });
        getServiseList();
    }

    /**
     * Requests the categories for the current pension_type as a string, for example 1 becomes "1".
     * The reply arrives as type 215 and builds the tabs. Offline, only a toast is shown and no
     * tabs appear.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.severType("" + pension_type);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 获取服务列表
     */

    private void getServiseList() {
        // Sends every filter field in one call. Page number and size go as strings: page 3 becomes
        // "3", and the fixed size "10" is the same 10 that Success compares against to set isEnd.
        // Offline, nothing is sent and only a toast appears.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getAllSevernew(compositeType, severTypeId, oldHospiceId, selectProvinceId, selectCityId, selectAreId, pageIndex + "", "10", hotTag, pension_type + "");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Builds the care-level popup from four fixed options, with the first one checked.
     */
    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(this);
        list.add(new CompositeItem(true, "全部"));
        list.add(new CompositeItem(false, "全护理"));
        list.add(new CompositeItem(false, "半护理"));
        list.add(new CompositeItem(false, "可自理"));
        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(this, list, 0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //单选刷新
                for (int i = 0; i < list.size(); i++) {
                    if (i == position)
                        list.get(i).setCheckd(true);
                    else
                        list.get(i).setCheckd(false);
                }
                // The position itself is the filter value; choosing 半护理 at index 2 sends
                // compositeType "2". A fresh adapter is set afterwards so the popup redraws with
                // the new checked flags.
                compositeType = position + "";
                pageIndex = 1;
                getServiseList();

                //刷新adapter
                compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(PensionServiseActivity.this, list, 0));

                // 全部 shows the generic label 服务对象 instead of its own name.
                if (list.get(position).getName().equals("全部")) {
                    select_composite_tv.setText("服务对象");
                } else {
                    select_composite_tv.setText(list.get(position).getName());
                }

                compositeTeamPopuwindow.dismiss();
            }
        });
        // However the popup is dismissed, this unchecks the toggle and restores the label colour,
        // which keeps the CheckBox in step with the popup.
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
        // Clears the shared area selection, so a later launch of this screen falls back to
        // nursing-home data for the area ids.
        AreaHelper.INSTANCE.clear();
    }

    /**
     * Service-type popup over severTypes. Position 0 is handled as the no-filter entry and clears
     * severTypeId; any other position sends that entry's catalog id.
     */
    private void initLifeTeamPopuwindow() {
        lifeTeamPopuwindow = new TeamPopuwindow(this);
        lifeTeamPopuwindow.setAdapter(new PopuwindowServerListAdapter(PensionServiseActivity.this, severTypes, 0));
        lifeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < severTypes.size(); i++) {
                    if (i == position)
                        severTypes.get(i).setChecked(true);
                    else
                        severTypes.get(i).setChecked(false);
                }
                // The same single-choice pattern as the care-level popup: flags are updated, the
                // list reloads from page 1, and the popup gets a fresh adapter.
                if (position == 0) {
                    severTypeId = "";
                } else {
                    severTypeId = "" + severTypes.get(position).getService_catalog_id();
                }
                pageIndex = 1;
                getServiseList();
                //刷新adapter
                lifeTeamPopuwindow.setAdapter(new PopuwindowServerListAdapter(PensionServiseActivity.this, severTypes, 0));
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
     * Runs when the organization list (type 216) arrives. Any item whose id equals oldHospiceId is
     * checked and its name shown, so a home passed in the intent appears preselected.
     */
    private void initOldHomeTeamPopuwindow() {
        oldHomeTeamPopuwindow = new TeamPopuwindow(this);
        for (OldHospiceItem oldHospiceItem : oldHospiceItems) {
            if (oldHospiceId.equals(oldHospiceItem.getHospice_id())) {
                oldHospiceItem.setChecked(true);
                select_host_tv.setText(oldHospiceItem.getHos_name());
            }
        }
        oldHomeTeamPopuwindow.setAdapter(new PopuwindowHostListAdapter(PensionServiseActivity.this, oldHospiceItems, 0));
        oldHomeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < oldHospiceItems.size(); i++) {
                    //单选刷新
                    if (i == position) {
                        oldHospiceItems.get(i).setChecked(true);
                    } else {
                        oldHospiceItems.get(i).setChecked(false);
                    }
                }
                // Position 0 is the 全部机构 entry that Success inserts first, so choosing it clears
                // the organization filter.
                if (position == 0) {
                    oldHospiceId = "";
                } else {
                    oldHospiceId = oldHospiceItems.get(position).getHospice_id();
                }
                pageIndex = 1;
                getServiseList();
                //刷新adapter
                oldHomeTeamPopuwindow.setAdapter(new PopuwindowHostListAdapter(PensionServiseActivity.this, oldHospiceItems, 0));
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
    protected void onClick(int id) {
    }

    /**
     * Each toggle shows its popup below the shared select_ll bar when checked and dismisses it
     * when unchecked. onClick checks one toggle and unchecks the others, so opening one filter
     * closes the rest.
     */
    @Override
    protected void setListener() {
        select_host_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The organization popup exists only after its list reply. Before that, checking
                // this toggle only recolours the label.
                if (isChecked) {
                    //显示popuwindow
                    if (oldHomeTeamPopuwindow != null)
                        oldHomeTeamPopuwindow.showAsDropDown(select_ll);
                    select_host_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    if (oldHomeTeamPopuwindow != null)
                        oldHomeTeamPopuwindow.dismiss();
                }
            }
        });
        select_life_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {//显示popuwindow
                    lifeTeamPopuwindow.showAsDropDown(select_ll);
                    select_life_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    lifeTeamPopuwindow.dismiss();
                }
            }
        });
        select_composite_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //显示popuwindow
                    compositeTeamPopuwindow.showAsDropDown(select_ll);
                    select_composite_tv.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    compositeTeamPopuwindow.dismiss();
                }
            }
        });
    }

    /**
     * Dials the number shown in nuring_phone. On Android 6.0 and later, CALL_PHONE is checked
     * first; if it is not granted, it is requested and this call returns without dialing.
     */
    private void requestCallPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;
            } else {
                PhoneUtils.call(nuring_phone.getText().toString());
            }
        } else {
            PhoneUtils.call(nuring_phone.getText().toString());
        }
    }

    /**
     * Receives every click bound by the view injector. The four filter rows each check their own
     * toggle and uncheck the other three.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.nuring_phone:
                requestCallPhonePermission();
                break;
            case R.id.select_life_ll:
                select_life_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;
            case R.id.select_host_ll:
                select_host_ck.setChecked(true);
                select_life_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;
            case R.id.select_composite_ll:
                select_composite_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_life_ck.setChecked(false);
                select_address_ck.setChecked(false);
                break;
            // The address row also opens the area picker. The picker's dismiss listener unchecks
            // select_address_ck again.
            case R.id.select_address_ll:
                select_address_ck.setChecked(true);
                select_host_ck.setChecked(false);
                select_life_ck.setChecked(false);
                select_composite_ck.setChecked(false);
                ShowAreaPickerView(select_address_tv);
                break;
        }
    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Handles every presenter reply. The result is parsed as ResultString, and only errcode 200
     * reaches the type switch. For any other code, a failed list request (217) still clears the
     * list when on page 1, and the server's msg is shown.
     */
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                // Each array element is parsed as a HotTagBean and appended to hotTags, and the
                // accumulated list is handed to the tag adapter.
                case 333:
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HotTagBean tag = JSON.parseObject(jsonArray.getString(i), HotTagBean.class);
                            hotTags.add(tag);
                        }
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        orgTagChooseAdapter.setNewData(hotTags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The categories become the tab strip, and initViewPager then issues a list
                // request for the selected tab.
                case 215:
                    List<ClassificationBean> models = new Gson().fromJson(resultString.getData(), new TypeToken<List<ClassificationBean>>() {
                    }.getType());
                    initViewPager(models);
                    break;
                case 216:
                    try {
                        // The 全部机构 entry is added first and checked, so popup position 0 always
                        // means no organization filter.
                        OldHospiceItem allHospiceItem = new OldHospiceItem();
                        allHospiceItem.setHos_name("全部机构");
                        allHospiceItem.setChecked(true);
                        oldHospiceItems.add(allHospiceItem);

                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OldHospiceItem oldHospiceItem = JSON.parseObject(jsonArray.getString(i), OldHospiceItem.class);
                            oldHospiceItems.add(oldHospiceItem);
                        }
                        initOldHomeTeamPopuwindow();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 217:
                    // Page 1 replaces the list and later pages append. For example, 10 items on
                    // page 1 and then 4 on page 2 leave 14 items and set isEnd.
                    if (pageIndex == 1) {
                        serviseItems.clear();
                    }
                    ServiseListBean listBean = JSON.parseObject(resultString.getData(), ServiseListBean.class);
                    serviseItems.addAll(listBean.getList());
                    if (listBean.getList().size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    // Visibility follows the server total, not the page size. A total of 0 hides
                    // the list and disables load-more.
                    if (listBean.getTotal() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 2013:
                    // Flattens the province tree into the parallel wheel lists. For province i,
                    // options2Items.get(i) holds its city names, and options3Items.get(i).get(c)
                    // holds the county names of city c.
                    List<ServiseAddress> provinceBeans = new Gson().fromJson(resultString.getData(), new TypeToken<List<ServiseAddress>>() {
                    }.getType());
                    options1Items.addAll(provinceBeans);
                    for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
                        ServiseAddress provinceBean = provinceBeans.get(i);
                        provinceList.add(provinceBean.getProvince());
                        ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        ArrayList<ArrayList<String>> areaList = new ArrayList<>();//该省的所有地区列表
                        for (int c = 0; c < provinceBean.getCity().size(); c++) {//遍历该省份的所有城市
                            cityList.add(provinceBean.getCity().get(c).getCity());

                            ArrayList<String> cityAreaList = new ArrayList<>();//该城市的所有地区列表
                            // A city with no counties gets one "" entry, so the third wheel still
                            // has an item at index 0. The picker callback maps it to an empty
                            // county id.
                            if (provinceBean.getCity().get(c).getCounty() == null || provinceBean.getCity().get(c).getCounty().size() == 0) {
                                cityAreaList.add("");
                            } else {
                                for (int d = 0; d < provinceBean.getCity().get(c).getCounty().size(); d++) {//遍历该城市的所有地区
                                    ServiseAddress.CityBean.CountyBean areaBean = provinceBean.getCity().get(c).getCounty().get(d);
                                    cityAreaList.add(areaBean.getCounty());//添加该城市所有地区数据
                                }
                            }
                            areaList.add(cityAreaList);//添加该省所有地区数据
                        }
//                初始化选择数据
                        options2Items.add(cityList);
                        options3Items.add(areaList);
                    }
                    break;
            }
        } else {
            if (type == 217) {
                if (pageIndex == 1) {
                    serviseItems.clear();
                }
                adapter.notifyDataSetChanged();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    private List<ClassificationBean> ClassificationList = new ArrayList<>();
    EnhanceTabLayout toolbar_tab;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Rebuilds the tabs from the categories and picks the starting tab: the one whose id matches
     * severTypeId, or else tab 0, whose id then replaces severTypeId. With ids "5","7","9",
     * severTypeId "7" selects tab 1, while "3" selects tab 0 and becomes "5".
     */
    private void initViewPager(List<ClassificationBean> models) {
        ClassificationList.clear();
        ClassificationList.addAll(models);
        //        增加tablayout
        toolbar_tab.removeAllTabs();
        for (int i = 0; i < models.size(); i++) {
            toolbar_tab.addTab(models.get(i).getType_name());
        }

        toolbar_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab filters by that tab's catalog id from page 1.
                pageIndex = 1;
                severTypeId = ClassificationList.get(tab.getPosition()).getService_catalog_id();
                getServiseList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The else branch fires only at the last index, that is, only after no earlier tab
        // matched.
        if (ClassificationList != null && ClassificationList.size() > 0) {
            for (int i = 0; i < ClassificationList.size(); i++) {
                if (!TextUtils.isEmpty(severTypeId) && TextUtils.equals(severTypeId, ClassificationList.get(i).getService_catalog_id())) {
                    toolbar_tab.setScrollPosition(i);
                    break;
                } else if (i == ClassificationList.size() - 1) {
                    toolbar_tab.setScrollPosition(0);
                    severTypeId = ClassificationList.get(0).getService_catalog_id();
                }
            }
            // The list is requested whether or not a match was found, so it reflects the category
            // now in severTypeId.
            getServiseList();
        }
    }

    /**
     * Shows the service-type label of the entry whose id, turned into a string, equals
     * severTypeId. If nothing matches, the label is left as it is.
     */
    private void checkServiceSelect() {
        for (int i = 0; i < severTypes.size(); i++) {
            if (String.valueOf(severTypes.get(i).getService_catalog_id()).equals(severTypeId)) {
                select_life_tv.setText(severTypes.get(i).getType_name());
                break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Stops both the refresh and the load-more indicator, because the reply does not say which of
     * them started the request.
     */
    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * 弹出地址选择器
     */
    private void ShowAreaPickerView(final TextView selsect_add_tv) {
        // 条件选择器初始化
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            // Maps the three wheel positions back to ids through options1Items and saves the
            // positions, so the picker reopens on the same choice.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // 返回的分别是三个级别的选中位置
                selectProvinceName = options1Items.get(options1).getProvince();
                selectProvinceId = options1Items.get(options1).getProvince_id() + "";
                selectProvincePosition = options1;

                // This block runs only for a non-empty city name. With an empty one, the previous
                // city id and position stay while the province and county still change.
                if (!TextUtils.isEmpty(options2Items.get(options1).get(options2))) {//有城市
                    selectCityName = options2Items.get(options1).get(options2);
                    selectCityId = options1Items.get(options1).getCity().get(options2).getCity_id() + "";
                    selectCityPosition = options2;
                }

                //返回的分别是三个级别的选中位置
                selectAreName = options3Items.get(options1).get(options2).get(options3);
                // County ids are read from the province objects, not from the name lists, so the
                // "" placeholder of a county-less city maps to an empty id.
                if (options1Items.get(options1).getCity().get(options2).getCounty() == null || options1Items.get(options1).getCity().get(options2).getCounty().size() == 0) {
                    selectAreId = "";
                } else {
                    selectAreId = options1Items.get(options1).getCity().get(options2).getCounty().get(options3).getCounty_id() + "";
                }
                selectArePosition = options3;
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                title_ll.setBackgroundColor(Color.WHITE);
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_title = (TextView) v.findViewById(R.id.title_pickerView);
                tv_title.setText("请选择");
                final TextView tv_cancle = (TextView) v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to onOptionsSelect, so the
                        // new area ids are in place before the list is requested from page 1.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                        pageIndex = 1;
                        getServiseList();
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses the picker, so the previous area ids stay in
                        // force.
                        pvOptions.dismiss();
                    }
                });
            }
        }).setSelectOptions(selectProvincePosition, selectCityPosition, selectArePosition).setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setOutSideCancelable(false).setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont)).build();
        // Any dismissal unchecks the address toggle that onClick checked.
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                select_address_ck.setChecked(false);
            }
        });

        // The picker is built first but shown only after type 2013 data has filled provinceList.
        // Until then, only a message appears.
        if (provinceList.size() == 0) {
            ToastUtils.showMsg("数据正在解析中请稍后...");
            return;
        }
        pvOptions.setPicker(provinceList, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 506 reloads the list, from page 1.
        if (requestCode == 506) {
            pageIndex = 1;
            getServiseList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("PensionServiseActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("PensionServiseActivity");
        MobclickAgent.onPause(this);
    }
}
