/*
 * Shows a paged list of care institutions, narrowed by four filter tabs (area, room type, sort,
 * more) and a horizontal row of hot tags. The filter state lives in fields such as province_id,
 * room_type, compositeType, support, label and govGrade_id. Each change resets pageIndex to 1 and
 * calls initData, which turns that state into request parameters for the presenter. Replies come
 * back through Success(data, num), where num tells which request answered, and finishLoad stops
 * the pull spinner. initViews must run before initDatas, because replies use the popups, adapters
 * and header view that it builds.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.ZalroLinPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.AreaPopListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.CityPopListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldPepolesHorizontalListAdapter;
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
import com.zalrolin.oldpeopleshome.mvvm.home.adapter.NewOldPepolesVerticalListAdapter;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.AreaHelper;
import com.zalrolin.oldpeopleshome.mvvm.home.utils.NursingHomeDataHelper;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgTagChooseAdapter;
import com.zalrolin.oldpeopleshome.utils.GsonToData;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SelectCityAreaPopuwindow;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton;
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

/**
 * 机构列表
 */
public class OrgListActivity extends BaseActivity<ZalroLinContract.Presenter> implements ZalroLinContract.View {

    public NBSTraceUnit _nbs_trace;
    ImageView back_iv;
    //展开更多分类
    CheckBox select_more_tv;
    CheckBox select_rank_ck;
    CheckBox select_Area_ck;
    SwipyRefreshLayout swipe_container;
    private boolean isCreated;
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerViewTag;

    /**
     * Drives the main vertical list. It shares oldHospiceItems with horizontalListAdapter, so both
     * are notified after every list reply.
     */
    NewOldPepolesVerticalListAdapter verticalListAdapter;

    OrgTagChooseAdapter orgTagChooseAdapter;
    /**
     * Set to true only when mHandler receives MSG_LOAD_SUCCESS after initJsonData finishes.
     */
    private boolean isLoaded = false;

    /**
     * Worker thread that parses the bundled region file; mHandler creates it at most once and
     * reuses the reference as its guard.
     */
    private Thread thread;

    /**
     * Message codes for mHandler. MSG_LOAD_DATA starts the region-parsing thread and
     * MSG_LOAD_SUCCESS marks it done. MSG_LOAD_FAILED is sent by parseData on an exception and is
     * handled as a no-op.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Becomes true once a page comes back with fewer than 10 rows, the limit initData sends. It
     * blocks load-more until a new reply of 10 or more rows resets it.
     */
    private boolean isEnd;
    @Override
    protected void initViews() {
        // ButterKnife.inject needs the layout set first, because it looks up every bound id in the
        // inflated content.
        setContentView(R.layout.activity_org_list);
        ButterKnife.inject(this);
        // Filters handed over through NursingHomeDataHelper seed the first request. onDestroy
        // clears that data, so a later opening of the screen starts without them.
        if(NursingHomeDataHelper.INSTANCE.getNursingHomeData()!=null){
            province_id=NursingHomeDataHelper.INSTANCE.getNursingHomeData().getProvince_id();
            city_id=NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCity_id();
            county_id=NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
            county_id=NursingHomeDataHelper.INSTANCE.getNursingHomeData().getCounty_id();
            room_type=NursingHomeDataHelper.INSTANCE.getNursingHomeData().getRoom_type();
        }
        ImmersionBar.with(this).statusBarColor(R.color.color_FAFFF8).statusBarDarkFont(true).fitsSystemWindows(true).init();
        new ZalroLinPresenter(this);
        //设置刷新时动画的颜色，可以设置4个
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light,
                android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        // Pulling from the top reloads page 1, and pulling from the bottom asks for the next page.
        // Example: page 2 returned 10 rows, so a bottom pull sends page=3. Had it returned 7 rows,
        // isEnd would be true and only the toast shows. In that case no request is sent, so the
        // spinner is stopped right here.
        swipe_container.setOnRefreshListener(direction -> {
            if (direction== SwipyRefreshLayoutDirection.TOP) {//刷新
                pageIndex = 1;
                initData(false);
            } else {//加载更多
                if(!isEnd){
                    pageIndex++;
                    initData(false);
                }else{
                    ToastUtils.showMsg("已经到底啦");
                    swipe_container.setRefreshing(false);
                }
            }
        });
        // The tab listeners call dismiss on one another's popups, so all three popups must exist
        // before the user can tap any tab.
        initCompositeTeamPopuwindow();
        initHousePopuwindow();
        initSelectAreaPopuwindow();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置为横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTag.setLayoutManager(manager);
        orgTagChooseAdapter = new OrgTagChooseAdapter();
        // Choosing a hot tag replaces label with that tag's single id and reloads page 1, dropping
        // any labels committed from the more-filters popup.
        orgTagChooseAdapter.setOnTagChooseCallback(new OrgTagChooseAdapter.OnTagChooseCallback() {
            @Override
            public void onTagChoose(HotLabelBean tag) {
                pageIndex = 1;
                label = tag.getLabel_id() + "";
                // true asks the presenter for its loading indicator; the pull gestures above pass
                // false because the swipe spinner is already showing.
                initData(true);
            }
        });
        mRecyclerViewTag.setAdapter(orgTagChooseAdapter);

        RefreshUtils.initList(this, mRecyclerView, LinearLayoutManager.VERTICAL, 10, R.color.white);

        // Builds the four room-type chips for the more-filters grid, checking the one equal to the
        // room_type carried in. A value matching none of the four leaves every chip unchecked.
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
        if ("标准间".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("标准间", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("标准间", false));
        }
        if ("套房".equals(room_type)) {
            roomsTypeItems.add(new CorollaryEquipmentItem("套房", true));
        } else {
            roomsTypeItems.add(new CorollaryEquipmentItem("套房", false));
        }

        horizontalListAdapter = new OldPepolesHorizontalListAdapter(OrgListActivity.this, oldHospiceItems);
        // Both adapters open the detail screen with request code 4 and the tapped item from the
        // shared list, so onActivityResult can react when it returns.
        horizontalListAdapter.setOnItemClickListener((adapter, view, position) -> startActivityForResult(new Intent(OrgListActivity.this, OrgDetailActivity.class)
                .putExtra("OldHospiceItem", oldHospiceItems.get(position)), 4));

        verticalListAdapter = new NewOldPepolesVerticalListAdapter(OrgListActivity.this, oldHospiceItems,false,true);
        verticalListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivityForResult(new Intent(OrgListActivity.this, OrgDetailActivity.class)
                    .putExtra("OldHospiceItem", oldHospiceItems.get(position)), 4);
        });
        mRecyclerView.setAdapter(verticalListAdapter);
        // The header is the list's first row and shows the total found. Its margins are applied
        // inside post() so they run after the view is attached to its parent.
        headerView=new TextView(this);
        headerView.setTextSize(20);
        headerView.setTextColor(Color.parseColor("#ff020202"));
        headerView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        headerView.post(() -> ViewUtil.setViewMargin(headerView, true, 15, 0, 21, 21));
        verticalListAdapter.addHeaderView(headerView);
    }

    @Override
    protected void initDatas() {
        // These lookups are fired together, and their replies can come back in any order. Success
        // tells them apart by num: 115 provinces, 109 supports, 111 labels, 332 hot tags, and 110
        // for the list itself.
        mPresenter.getHospiceProvince();//获取省
        mPresenter.hospiceSupport();
        mPresenter.hospiceLabel();
        mPresenter.getHotLabel();
        initData(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both shared helpers keeps the next opening of this screen from inheriting the
        // current filters and area text.
        NursingHomeDataHelper.INSTANCE.setNursingHomeData(null);
        AreaHelper.INSTANCE.clear();
    }

    private TextView headerView;
    //获取列表
    private void initData(boolean isShowLoading) {
        // Each filter is sent only when it is set, so null or empty means no restriction. For room
        // type, the value 全部 is the one left out.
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
        if (!room_type.equals("全部")) {
            params.addBodyParameter("room_type", room_type);
        }
        if (!TextUtils.isEmpty(support)) {
            params.addBodyParameter("support", support);
        }
        if (!TextUtils.isEmpty(label)) {
            params.addBodyParameter("label", label);
        }
        // compositeType chooses the sort flags. 4 sends meter=1, plus coordinates from
        // BaseApplication when its latitude is nonzero. 1, 2 and 3 send meter=0 with grade_order,
        // high_to_low or low_to_high respectively, and 0 sends only meter=0.
        if (compositeType == 4) {//距离最近
            params.addBodyParameter("meter", "1");
            if(BaseApplication.getInstance().getLatitude()!=0){
                params.addBodyParameter("longitude", "" + BaseApplication.getInstance().getLontitude());
                params.addBodyParameter("latitude", "" + BaseApplication.getInstance().getLatitude());
            }
        } else {
            params.addBodyParameter("meter", "0");
            if (compositeType==1){//好评优选
                params.addBodyParameter("grade_order", "grade_order");
            }
            if (compositeType==2){//高到低
                params.addBodyParameter("high_to_low", "high_to_low");
            }
            if (compositeType==3){//低到高
                params.addBodyParameter("low_to_high", "low_to_high");
            }
        }
        if (!TextUtils.isEmpty(govGrade_id)) {
            params.addBodyParameter("gov_grade_id", "" + govGrade_id);
        }
        // The limit of 10 is also the threshold Success uses to set isEnd, so the two must change
        // together.
        params.addBodyParameter("page", "" + pageIndex);
        params.addBodyParameter("limit", "10");
        // Coordinates from SaveLocationSingleton are added whenever present, whatever the sort
        // order, after any pair added by the distance branch above.
        if(!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLatitude())){
            params.addBodyParameter("latitude",SaveLocationSingleton.Companion.getInstance().getLatitude());}
        if(!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLongitude())){
            params.addBodyParameter("longitude",SaveLocationSingleton.Companion.getInstance().getLongitude());}
        mPresenter.getHospiceList(this,params, isShowLoading);
        // Every list request, including refresh and load-more, also runs get_num.
        get_num();

    }

    private void get_num(){
        // With no stored user_id nothing is requested. When offline a toast is shown; otherwise
        // the stored access_token goes to the presenter.
        if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())){return;}
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.get_num(SPUtils.get(this, "access_token", "").toString());
        }else{
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    @Override
    public void Success(String data, int num) {
        // The reply is parsed once into errcode, msg and a data string. errcode 200 is success,
        // and each num case then reads that string as a JSON array of its own item type.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        String result = resultString.getData();
        int errcode = resultString.getErrcode();
        String msg = resultString.getMsg();
        if (errcode == 200) { //200成功
            switch (num) {

                case 110:
                    // Page 1 replaces the list and later pages append to it. Example: page 1 with
                    // 10 rows, then page 2 with 4 rows, leaves 14 items and sets isEnd true.
                    if (pageIndex == 1) {
                        oldHospiceItems.clear();
                    }
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OldHospiceItem item = JSON.parseObject(jsonArray.getString(i), OldHospiceItem.class);
                            oldHospiceItems.add(item);
                        }
                        if(jsonArray.length()>=10){
                            isEnd=false;
                        }else {
                            isEnd=true;
                        }
                        // The total comes from the first item's count field, not from the list
                        // size, so it reflects the server total across all pages; an empty list
                        // shows 0.
                        headerView.setText("共为您找到 " + (oldHospiceItems.size()>0?oldHospiceItems.get(0).getCount():0) + " 家养老机构："  );
                        verticalListAdapter.notifyDataSetChanged();
                        horizontalListAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Province reply. A 全部 entry with an empty id is placed first, and choosing it
                // clears the province filter. City and county lists are emptied because they
                // belonged to the previous province.
                case 115://获取省
                    try {
                        options1Items.clear();
                        PerfctionProvince provinceAll = new PerfctionProvince();
                        provinceAll.setProvince("全部");
                        provinceAll.setProvince_id("");
                        options1Items.add(provinceAll);
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            PerfctionProvince perfctionProvince = JSON.parseObject(jsonArray.getString(i), PerfctionProvince.class);
                            options1Items.add(perfctionProvince);
                        }

                        selectCityAreaPopuwindow.setAdapter(options1Items);
                        // Rebuilt over the same options1Items. The province picker in the
                        // more-filters popup attaches this adapter, so it is null until this reply
                        // arrives.
                        provincePopListAdapter = new ProvincePopListAdapter(this, options1Items);
                        cityArrayList.clear();
                        selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                        areaArrayList.clear();
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // City reply. isShowCityPop is true only when the request came from the
                // more-filters province picker, so that path opens the city popup while the
                // dropdown path just refreshes its columns.
                case 116:
                    try {
                        jsonArray = new JSONArray(result);
                        cityArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            City city = JSON.parseObject(jsonArray.getString(i), City.class);
                            cityArrayList.add(city);
                        }
                        selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                        areaArrayList.clear();
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                        if(isShowCityPop){
                            initMoreCityPopupWindow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // County reply; isShowPopArea works like isShowCityPop, opening the county picker
                // only for requests made from the more-filters city picker.
                case 117:
                    try {
                        jsonArray = new JSONArray(result);
                        areaArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Area city = JSON.parseObject(jsonArray.getString(i), Area.class);
                            areaArrayList.add(city);
                        }
                        selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
                        if(isShowPopArea){
                            initMoreAreaPopupWindow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Supports, and labels below, are appended without clearing; initDatas requests
                // each once per screen. The popup adapters are notified only if the more-filters
                // popup has already been built.
                case 109:
                    try {
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            SupportItem item = JSON.parseObject(jsonArray.getString(i), SupportItem.class);
                            supportItems.add(item);
                        }

                        if (supportListAdapter != null) {
                            supportListAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 111:
                    try {
                        jsonArray = new JSONArray(result);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LabelItem item = JSON.parseObject(jsonArray.getString(i), LabelItem.class);
                            labelItems.add(item);
                        }

                        if (labelsListAdapter != null) {
                            labelsListAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Grades for the chosen province replace the old list. If the more-filters popup
                // is not built yet, its views are null; initMorePopupWindow then sets the grid's
                // visibility itself from govGrades.
                case 331:
                    govGrades.clear();
                    Gson mGson = new Gson();
                    List<GovGrade> list = (List<GovGrade>) NBSGsonInstrumentation.fromJson(mGson, result, new TypeToken<List<GovGrade>>() {}.getType());
                    govGrades.addAll(list);
                    if (govGrades.size() > 0) {
                        govGradeListAdapter = new PopLabelGovGradesListAdapter(this, govGrades);
                        if(pop_GovGrade_gv_ll!=null){
                            pop_GovGrade_gv_ll.setVisibility(View.VISIBLE);
                            if(pop_GovGrade_gv!=null){
                                pop_GovGrade_gv.setAdapter(govGradeListAdapter);
                                pop_GovGrade_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        NBSActionInstrumentation.onItemClickEnter(view, position, this);
                                        // Tapping a grade toggles only that grade, so several can
                                        // be chosen; the commit button collects the checked ids.
                                        if (govGrades.get(position).isChecked()) {
                                            govGrades.get(position).setChecked(false);
                                        } else {
                                            govGrades.get(position).setChecked(true);
                                        }
                                        govGradeListAdapter.notifyDataSetChanged();
                                        NBSActionInstrumentation.onItemClickExit();
                                    }
                                });
                            }
                        }

                    }else{
                        if(pop_GovGrade_gv_ll!=null){
                            pop_GovGrade_gv_ll.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Hot tags are appended and the whole list is handed to the tag adapter in one
                // call.
                case 332:
                    try {
                        JSONArray datas = new JSONArray(result);
                        for (int i = 0; i < datas.length(); i++) {
                            HotLabelBean item = JSON.parseObject(datas.getString(i), HotLabelBean.class);
                            hotTags.add(item);
                        }
                        orgTagChooseAdapter.setNewData(hotTags);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {//其他错误查看msg
            // On a failed list call, page 1 still empties the list and the header shows 0, so
            // results from older filters do not linger. Later pages keep what was already loaded.
            if (num == 110) {
                if (pageIndex == 1) {
                    oldHospiceItems.clear();
                }
                headerView.setText("共为您找到 " + (oldHospiceItems.size()>0?oldHospiceItems.get(0).getCount():0) + " 家养老机构："  );
                verticalListAdapter.notifyDataSetChanged();
                horizontalListAdapter.notifyDataSetChanged();
            }
            ToastUtils.showMsg(msg);
        }
    }

    @Override
    public void finishLoad() {
        // Stops the pull spinner for both the top and the bottom direction.
        swipe_container.setRefreshing(false);
    }

    /**
     * Province rows, where index 0 is the 全部 entry added by reply 115. Positions from both the
     * dropdown and the more-filters picker index into this list.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();
    /**
     * 城市和区县数据
     */
    private ArrayList<City> cityArrayList = new ArrayList<>();
    private ArrayList<Area> areaArrayList = new ArrayList<>();
    private List<CityBean> cityBeans = new ArrayList<>();
    SelectCityAreaPopuwindow selectCityAreaPopuwindow;
    private boolean isShowCityPop;//是否显示城市弹窗
    private boolean isShowPopArea;//是否显示区县弹窗

    /**
     * 切换城市选择样式
     */
    private void initSelectAreaPopuwindow() {
        // Checking the area tab opens the dropdown and closes the sort popup. On uncheck, the tab
        // is checked again while the dropdown is still open, so it stays lit until the popup is
        // really gone; then the tab colours are refreshed.
        selectCityAreaPopuwindow = new SelectCityAreaPopuwindow(this);
        select_Area_ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                selectCityAreaPopuwindow.showAsDropDown(select_Area_ck);
                compositeTeamPopuwindow.dismiss();
            } else {
                if(selectCityAreaPopuwindow.isShowing()) {
                    select_Area_ck.setChecked(true);
                }else {
                    select_Area_ck.setChecked(false);
                }
                onTabSelectChange();
            }
        });

        // Choosing a province clears city and county. 全部 reloads at once and closes the dropdown;
        // any other province only requests its cities, with isShowCityPop false so reply 116 stays
        // inside the dropdown.
        selectCityAreaPopuwindow.setSelectProvinceResultClickListener(selectProvincePosition -> {
            province_id = options1Items.get(selectProvincePosition).getProvince_id();
            province_name = options1Items.get(selectProvincePosition).getProvince();
            city_id = "";
            city_name = "";
            county_id = "";
            county_name = "";
            if ("全部".equals(options1Items.get(selectProvincePosition).getProvince())) {
                pageIndex = 1;
                initData(true);
                selectCityAreaPopuwindow.dismiss();
                select_Area_ck.setChecked(false);
                areaArrayList.clear();
                cityArrayList.clear();
                selectCityAreaPopuwindow.setCityListAdapter(cityArrayList);
                selectCityAreaPopuwindow.setAreaListAdapter(areaArrayList);
            }else{
                mPresenter.getHospiceCity(province_id);
            }
            isShowCityPop=false;
        });
        // Choosing a city clears the county and requests counties, without reloading the list.
        selectCityAreaPopuwindow.setSelectCityResultClickListener(selectCityPosition -> {
            city_id = cityArrayList.get(selectCityPosition).getCity_id();
            city_name = cityArrayList.get(selectCityPosition).getCity();
            county_id = "";
            county_name = "";
            mPresenter.getHospicesCounty(city_id);
            isShowPopArea=false;
        });
        // Choosing a county stores it and closes the dropdown; reloading is left to the result
        // listener below.
        selectCityAreaPopuwindow.setSelectAreaResultClickListener(selectAreaPosition -> {
            county_id = areaArrayList.get(selectAreaPosition).getCounty_id();
            county_name = areaArrayList.get(selectAreaPosition).getCounty();
            selectCityAreaPopuwindow.dismiss();
        });
        // When the dropdown reports isLoad, the list restarts at page 1 with the grade filter
        // cleared. Grades for the new province are then fetched, because the grade options depend
        // on the province.
        selectCityAreaPopuwindow.setSelectResultClickListener((selectProvincePosition, selectCityPosition, selectAreaPosition, isLoad) -> {
            select_Area_ck.setChecked(false);
            if (isLoad) {
                pageIndex = 1;
                govGrade_id="";
                initData(true);
                getGovGrade(province_id);
            }
        });
    }
    //获取行政级别
    private void getGovGrade(String province_id){
        // The access token is read from SPUtils, defaulting to an empty string when none is
        // stored.
        mPresenter.getGovGrade(province_id,SPUtils.get(this,"access_token","").toString());
    }
    /**
     * 综合排序
     * 好评优选：grade_order  价格低到高：low_to_high  价格高到低：high_to_low
     */
    private TeamPopuwindow compositeTeamPopuwindow;
    /**
     * Sort rows. A row's index becomes compositeType, which initData reads, so the order must stay
     * 0 综合排序 through 4 距离最近.
     */
    private List<CompositeItem> list = new ArrayList<>();
    private List<CompositeItem> houseList = new ArrayList<>();
    private String support;
    private String label;
    CheckBox house_ck;
    private int pageIndex = 1;
    private int room_support = 1;

    private void initCompositeTeamPopuwindow() {
        // Selecting a row checks only that row and stores its index as compositeType. It rebuilds
        // the adapter so the check mark shows, puts the row's name on the tab, and reloads page 1.
        // Example: tapping the third row sets compositeType 2, so initData sends high_to_low.
        compositeTeamPopuwindow = new TeamPopuwindow(this);
        list.add(new CompositeItem(true, "综合排序"));
        list.add(new CompositeItem(false, "好评优选"));
        list.add(new CompositeItem(false, "价格由高到低"));
        list.add(new CompositeItem(false, "价格由低到高"));
        list.add(new CompositeItem(false, "距离最近"));
        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(OrgListActivity.this, list,0));
        compositeTeamPopuwindow.setOnItemClickListener((view, position) -> {
            for(int i=0;i<list.size();i++){
                if(i==position){
                    list.get(i).setCheckd(true);
                }else{
                    list.get(i).setCheckd(false);
                }
            }
            compositeType=position;
            pageIndex=1;
            compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(OrgListActivity.this,list,0));
            select_rank_ck.setText(list.get(position).getName());
            compositeTeamPopuwindow.dismiss();
            initData(true);
        });
        // Any dismissal, including a tap outside, unchecks the tab; that runs the unchecked branch
        // below, which recolours the tabs.
        compositeTeamPopuwindow.setOnDismissListener(() -> {
            select_rank_ck.setChecked(false);
        });
        select_rank_ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                compositeTeamPopuwindow.showAsDropDown(select_rank_ck);
                selectCityAreaPopuwindow.dismiss();
                select_Area_ck.setChecked(false);
            } else {
                if(compositeTeamPopuwindow.isShowing()) {
                    select_rank_ck.setChecked(true);
                }
                onTabSelectChange();
            }
        });
    }
    private void initHousePopuwindow() {
        // The chosen row's name becomes room_type exactly. These labels must therefore match the
        // values initData and onTabSelectChange compare against, where 全部 means no filter.
        housePopuwindow = new TeamPopuwindow(this);
        houseList.add(new CompositeItem(true, "全部"));
        houseList.add(new CompositeItem(false, "大床房"));
        houseList.add(new CompositeItem(false, "标准间"));
        houseList.add(new CompositeItem(false, "套房"));
        housePopuwindow.setAdapter(new PopuwindowListAdapter(OrgListActivity.this, houseList,0));
        housePopuwindow.setOnItemClickListener((view, position) -> {
            for(int i=0;i<houseList.size();i++){
                if(i==position){
                    houseList.get(i).setCheckd(true);
                }else{
                    houseList.get(i).setCheckd(false);
                }
            }
            room_type=houseList.get(position).getName();
            pageIndex=1;
            housePopuwindow.setAdapter(new PopuwindowListAdapter(OrgListActivity.this,houseList,0));
            house_ck.setText(houseList.get(position).getName());
            housePopuwindow.dismiss();
            initData(true);
        });
        housePopuwindow.setOnDismissListener(() -> {
            house_ck.setChecked(false);
        });
        // Checking the room tab opens its popup and closes the area dropdown, unchecking the area
        // tab with it.
        house_ck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                housePopuwindow.showAsDropDown(house_ck);
                selectCityAreaPopuwindow.dismiss();
                select_Area_ck.setChecked(false);
            } else {
                if(housePopuwindow.isShowing()) {
                    select_rank_ck.setChecked(true);
                }
                onTabSelectChange();
            }
        });
    }

    private TeamPopuwindow housePopuwindow;

    /**
     * 根据各筛选条件设置各项的字体颜色和右侧icon
     */
    private void onTabSelectChange() {
        //地区／城市
        if (province_id!=null&&!province_id.equals("")) {
            // Green with a green arrow when a province id is set; a null or empty province id
            // keeps the tab grey.
            select_Area_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_Area_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        } else {
            select_Area_ck.setTextColor(getResources().getColor(R.color.content_text));
            select_Area_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        }
        //房型
        if (!room_type.equals("全部") && !room_type.equals("房型")&&!room_type.equals("")) {
            // Green only for an actual room type; 全部, 房型 and an empty string all count as no
            // filter.
            house_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            house_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        } else {
            house_ck.setTextColor(getResources().getColor(R.color.content_text));
            house_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        }
        //综合排序
        if (compositeType==0) {
            // compositeType 0 is the default order and stays grey; any other sort shows green.
            select_rank_ck.setTextColor(getResources().getColor(R.color.content_text));
            select_rank_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        } else {
            select_rank_ck.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_rank_ck.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        }
        //更多

        if ((support == null || support.equals("")) && (label == null || label.equals("")) && (govGrade_id==null||govGrade_id.equals(""))) {
            // Grey only when support, label and govGrade_id are all null or empty. A hot-tag
            // choice sets label, so it also lights this tab.
            select_more_tv.setTextColor(getResources().getColor(R.color.content_text));
            select_more_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_gray, 0);
        } else {
            select_more_tv.setTextColor(getResources().getColor(R.color.color_69C66C));
            select_more_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_checked_green, 0);
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // One handler serves both of the injector's click bindings: the back icon closes the
        // screen and the more tab opens the filter popup.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_more_tv://更多
                initMorePopupWindow();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ZalroLinContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 更多筛选
     */
    private ListView mlistview_province,mlistview_city, mlistview_area;
    private TextView pop_select_Area_tv, pop_low_price_tv, pop_high_price_tv;
    private TextView pop_commit_tv;
    private TextView pop_reset_tv;
    private MyGridView pop_feature_gv;
    private MyGridView pop_ancillaryfacility_gv;
    private MyGridView pop_rooms_type_gv;
    private PopupWindow morePopupWindow;
    private PopupWindow provincePopupWindow;
    private PopupWindow cityPopupWindow;
    private PopupWindow areaPopupWindow;
    PopLabelsListAdapter labelsListAdapter;
    PopSupportListAdapter supportListAdapter;
    ProvincePopListAdapter provincePopListAdapter;
    CityPopListAdapter cityPopListAdapter;
    AreaPopListAdapter areaPopListAdapter;
    /**
     * Current area filter. The ids are sent to the server, while the names only build the path
     * text in the more-filters popup, for example province-city-county.
     */
    private String province_id, province_name, city_name, county_name, city_id, county_id,hos_name;
    private String price_upper;//最高价格
    private String price_lower;//最低价格
    private MyGridView pop_GovGrade_gv;
    private LinearLayout pop_GovGrade_gv_ll;
    PopLabelGovGradesListAdapter govGradeListAdapter;
    private List<GovGrade> govGrades = new ArrayList<>();
    /**
     * Comma-joined ids of the checked grades. It is cleared whenever the province changes, because
     * the grades belong to a province.
     */
    private String govGrade_id = "";
    private ArrayList<HotLabelBean> hotTags = new ArrayList<>();
    OldPepolesHorizontalListAdapter horizontalListAdapter;
    /**
     * The single data list shared by both result adapters and by the detail launch.
     */
    ArrayList<OldHospiceItem> oldHospiceItems = new ArrayList<>();
    List<SupportItem> supportItems = new ArrayList<>();
    List<CorollaryEquipmentItem> roomsTypeItems = new ArrayList<>();
    List<LabelItem> labelItems = new ArrayList<>();
    /**
     * 全部 is the no-filter value for room type and the initial value.
     */
    private String room_type = "全部";
    private int compositeType=0;//0综合排序 1好评优选 2价格由高到低  3价格由低到高	4距离最近
    //房型或配套设施适配器
    PopCorollaryEquipmentListAdapter roomsTypeAdapter;
    LinearLayout select_more_city_ll, v;
    private boolean mVisiable;
    int selectProvincePosition = 0;
    int selectCityPosition = 0;
    int selectAreaPosition = 0;
    /**
     * 显示更多筛选的PopupWindow
     */
    protected void initMorePopupWindow() {
        // The popup and its views are built only on the first call. Later calls reuse them and
        // just rebind adapters and listeners, so chips keep their checked state between openings.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_oldpeples_moreselect_layout, null);
        if (morePopupWindow == null) {
            morePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            initMorePopView(contentView);
        }
        // The area line shows province-city-county from the stored names, or is blank when no
        // province name is set.
        if (TextUtils.isEmpty(province_name)) {
            pop_select_Area_tv.setText("");
        } else {
            pop_select_Area_tv.setText(province_name + "-" + city_name + "-" + county_name);
        }

        // Room-type chips act as single choice. Tapping an unchecked chip clears the others, and
        // tapping the checked one keeps it checked. room_type changes at once and is sent with the
        // next request, normally the commit below.
        roomsTypeAdapter = new PopCorollaryEquipmentListAdapter(OrgListActivity.this, roomsTypeItems);
        pop_rooms_type_gv.setAdapter(roomsTypeAdapter);
        pop_rooms_type_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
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
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // Support and label chips toggle freely, so several can be chosen; their selection is only
        // read when commit is tapped.
        supportListAdapter = new PopSupportListAdapter(OrgListActivity.this, supportItems);
        pop_ancillaryfacility_gv.setAdapter(supportListAdapter);
        pop_ancillaryfacility_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (supportItems.get(position).isChecked()) {
                    supportItems.get(position).setChecked(false);
                } else {
                    supportItems.get(position).setChecked(true);
                }
                supportListAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        labelsListAdapter = new PopLabelsListAdapter(OrgListActivity.this, labelItems);
        pop_feature_gv.setAdapter(labelsListAdapter);
        pop_feature_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                if (labelItems.get(position).isChecked()) {
                    labelItems.get(position).setChecked(false);
                } else {
                    labelItems.get(position).setChecked(true);
                }
                labelsListAdapter.notifyDataSetChanged();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
      // The grade grid shows only after grades for the current province have arrived; its adapter
      // is created by reply 331.
      if(govGrades.size()>0){
          pop_GovGrade_gv_ll.setVisibility(View.VISIBLE);
          if(govGradeListAdapter!=null){
              pop_GovGrade_gv.setAdapter(govGradeListAdapter);
              pop_GovGrade_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                  @Override
                  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                      NBSActionInstrumentation.onItemClickEnter(view, position, this);
                      if (govGrades.get(position).isChecked()) {
                          govGrades.get(position).setChecked(false);
                      } else {
                          govGrades.get(position).setChecked(true);
                      }
                      govGradeListAdapter.notifyDataSetChanged();
                      NBSActionInstrumentation.onItemClickExit();
                  }
              });
          }
      }else{
          pop_GovGrade_gv_ll.setVisibility(View.GONE);
      }

        pop_reset_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                resetPopView();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Commit joins each group's checked ids with commas, then trims the trailing comma from
        // support and label. Example: supports 3 and 7 checked give 3,7, and then 3,7. Prices are
        // taken as typed, with empty meaning no bound, and the list reloads from page 1.
        pop_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                support = "";
                for (int i = 0; i < supportItems.size(); i++) {
                    if (supportItems.get(i).isChecked()) {
                        support = support + supportItems.get(i).getSupport_id() + ",";
                    }
                }
                label = "";
                for (int i = 0; i < labelItems.size(); i++) {
                    if (labelItems.get(i).isChecked()) {
                        label = label + labelItems.get(i).getLabel_id() + ",";
                    }
                }
                govGrade_id = "";
                for (int i = 0; i < govGrades.size(); i++) {
                    if (govGrades.get(i).isChecked()) {
                        govGrade_id = govGrade_id + govGrades.get(i).getId() + ",";
                    }
                }
                price_lower = pop_low_price_tv.getText().toString();
                price_upper = pop_high_price_tv.getText().toString();

                if (support.length() > 0) {
                    support = support.substring(0, support.length() - 1);
                }
                if (label.length() > 0) {
                    label = label.substring(0, label.length() - 1);
                }
                pageIndex = 1;
                initData(true);
                morePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Opens the province picker, stacked over this popup.
        select_more_city_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                initMoreProvincePopupWindow();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 设置动画效果
        morePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // 设置背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.WHITE);
        morePopupWindow.setBackgroundDrawable(colorDrawable);
        // Slides in at the right edge of the container view v. The window behind is dimmed to
        // half; dismissing restores it, unchecks the more tab and recolours the tabs.
        morePopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        backgroundAlpha(0.5f);
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                select_more_tv.setChecked(false);
                onTabSelectChange();
            }
        });
        contentView.setOnTouchListener((v, event) -> {
            return false;
        });

    }

    /**
     * Returns the popup's choices to their defaults: no supports, labels or grades, room type 全部
     * (the first chip), empty prices and no area. No request is sent here; support and label are
     * rebuilt on commit from the now-unchecked chips.
     */
    private void resetPopView(){
        for (int i = 0; i < supportItems.size(); i++) {
            supportItems.get(i).setChecked(false);
        }
        supportListAdapter.notifyDataSetChanged();
        for (int i = 0; i < labelItems.size(); i++) {
            labelItems.get(i).setChecked(false);
        }
        labelsListAdapter.notifyDataSetChanged();
        for (int i = 0; i < roomsTypeItems.size(); i++) {
            if(i==0){
                roomsTypeItems.get(i).setChecked(true);
            }else{
                roomsTypeItems.get(i).setChecked(false);
            }
        }
        roomsTypeAdapter.notifyDataSetChanged();
        room_type = "全部";

        for (int i = 0; i < govGrades.size(); i++) {
            govGrades.get(i).setChecked(false);
        }
        govGrade_id="";
        if(govGradeListAdapter!=null){
            govGradeListAdapter.notifyDataSetChanged();
        }

        pop_low_price_tv.setText("");
        pop_high_price_tv.setText("");
        province_id="";
        city_id="";
        county_id="";
        province_name="";
        city_name="";
        county_name="";
        pop_select_Area_tv.setText("");
        for (int i = 0; i < options1Items.size(); i++) {
            options1Items.get(i).setChecked(false);
        }
        if(provincePopListAdapter!=null){
            provincePopListAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < cityArrayList.size(); i++) {
            cityArrayList.get(i).setChecked(false);
        }
        if(cityPopListAdapter!=null){
            cityPopListAdapter.notifyDataSetChanged();
        }

        for (int i = 0; i < areaArrayList.size(); i++) {
            areaArrayList.get(i).setChecked(false);
        }
        if(areaPopListAdapter!=null){
            areaPopListAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Looks up the popup's views once; every later access goes through these fields. A stored area
     * text from AreaHelper is shown first, and initMorePopupWindow then sets the text from the
     * current province names.
     */
    private void initMorePopView(View convertView) {
        pop_select_Area_tv = (TextView) convertView.findViewById(R.id.pop_select_Area_tv);
        pop_low_price_tv = (TextView) convertView.findViewById(R.id.pop_low_price_tv);
        pop_high_price_tv = (TextView) convertView.findViewById(R.id.pop_high_price_tv);
        pop_rooms_type_gv = (MyGridView) convertView.findViewById(R.id.pop_rooms_type_gv);
        pop_ancillaryfacility_gv = (MyGridView) convertView.findViewById(R.id.pop_ancillaryfacility_gv);
        pop_feature_gv = (MyGridView) convertView.findViewById(R.id.pop_feature_gv);
        select_more_city_ll = (LinearLayout) convertView.findViewById(R.id.select_more_city_ll);
        pop_reset_tv = (TextView) convertView.findViewById(R.id.pop_reset_tv);
        pop_commit_tv = (TextView) convertView.findViewById(R.id.pop_commit_tv);
        pop_GovGrade_gv_ll=(LinearLayout)convertView.findViewById(R.id.pop_GovGrade_gv_ll);
        pop_GovGrade_gv=(MyGridView) convertView.findViewById(R.id.pop_GovGrade_gv);
        if(!TextUtils.isEmpty(AreaHelper.INSTANCE.getArea())){
          pop_select_Area_tv.setText(AreaHelper.INSTANCE.getArea());
        }
    }

    /**
     * 地区选择pop
     */
    protected void initMoreProvincePopupWindow() {
        // Each call inflates a new province picker over the provincePopListAdapter built by reply
        // 115, so that reply must arrive before the picker is opened.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_oldpeples_moreselect_province_layout, null);
        provincePopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                provincePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mlistview_province = (ListView) contentView.findViewById(R.id.mlistview_city);
        mlistview_province.setAdapter(provincePopListAdapter);
        mlistview_province.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Tapping a province makes it the only checked row and clears city and county. It
                // requests cities with isShowCityPop true, so reply 116 opens the city picker, and
                // fetches that province's grades while clearing the chosen grade ids.
                if (!options1Items.get(position).isChecked()) {
                    for (int i = 0; i < options1Items.size(); i++) {
                        options1Items.get(i).setChecked(false);
                    }
                    options1Items.get(position).setChecked(true);
                }
                selectProvincePosition=position;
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
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        contentView.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                provincePopupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // 设置动画效果
        provincePopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // 设置背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.WHITE);
        provincePopupWindow.setBackgroundDrawable(colorDrawable);
        provincePopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        provincePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        contentView.setOnTouchListener((v, event) -> {
            return false;
        });


    }
    /**
     * 地区选择pop
     */
    protected void initMoreCityPopupWindow() {
        // Opened from reply 116 only when isShowCityPop is set. Back closes it and leaves just the
        // province name in the area line.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_oldpeples_moreselect_city_layout, null);
        cityPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView pop_Province_tv= (TextView) contentView.findViewById(R.id.pop_Province_tv);
        pop_Province_tv.setText(province_name);
        contentView.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                cityPopupWindow.dismiss();
                pop_select_Area_tv.setText(province_name);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mlistview_city = (ListView) contentView.findViewById(R.id.mlistview_city);
        cityPopListAdapter = new CityPopListAdapter(this, cityArrayList);
        mlistview_city.setAdapter(cityPopListAdapter);
        mlistview_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Choosing a city makes it the only checked row, clears the county, and requests
                // counties with isShowPopArea true, so reply 117 opens the county picker.
                if (!cityArrayList.get(position).isChecked()) {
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
                selectCityPosition=position;
                mPresenter.getHospicesCounty(city_id);
                isShowPopArea=true;
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // 设置动画效果
        cityPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // 设置背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.WHITE);
        cityPopupWindow.setBackgroundDrawable(colorDrawable);
        cityPopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        cityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        contentView.setOnTouchListener((v, event) -> {
            return false;
        });

    }
    /**
     * 详细地区选择pop
     */
    protected void initMoreAreaPopupWindow() {
        // Opened from reply 117 only when isShowPopArea is set, on top of the province and city
        // pickers.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_oldpeples_moreselect_area_layout, null);
        areaPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView.findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                areaPopupWindow.dismiss();
                pop_select_Area_tv.setText(province_name+"-"+city_name);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mlistview_area = (ListView) contentView.findViewById(R.id.mlistview_city);
        TextView pop_Province_tv= (TextView) contentView.findViewById(R.id.pop_Province_tv);
        pop_Province_tv.setText(province_name);
        TextView pop_city_tv= (TextView) contentView.findViewById(R.id.pop_city_tv);
        pop_city_tv.setText(city_name);
        areaPopListAdapter = new AreaPopListAdapter(this, areaArrayList);
        mlistview_area.setAdapter(areaPopListAdapter);
        mlistview_area.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Choosing a county makes it the only checked row, stores it and closes this
                // picker; the dismiss listener below does the rest.
                if (!areaArrayList.get(position).isChecked()) {
                    for (int i = 0; i < areaArrayList.size(); i++) {
                        areaArrayList.get(i).setChecked(false);
                    }
                    areaArrayList.get(position).setChecked(true);
                }
                county_id = areaArrayList.get(position).getCounty_id();
                county_name = areaArrayList.get(position).getCounty();
                areaPopListAdapter.notifyDataSetChanged();
                areaPopupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // 设置动画效果
        areaPopupWindow.setAnimationStyle(R.style.AnimationRightFade);
        // 设置背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.WHITE);
        areaPopupWindow.setBackgroundDrawable(colorDrawable);
        areaPopupWindow.showAtLocation(v, Gravity.RIGHT, 0, 0);
        areaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Closing the city and province pickers returns the user to the more-filters popup
                // with the full path written. Both windows exist here because this picker is
                // reached through them.
                provincePopupWindow.dismiss();
                cityPopupWindow.dismiss();
                pop_select_Area_tv.setText(province_name+"-"+city_name+"-"+county_name);
            }
        });
        contentView.setOnTouchListener((v, event) -> {
            return false;
        });

    }


    /**
     * 背景变暗
     */
    public void backgroundAlpha(float bgAlpha) {
        // Dims the whole activity window: 0.5 while the more-filters popup shows, and 1 to restore
        // it on dismiss.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * 通过gson解析json
     */
    private void initJsonData() {//解析数据
        // Runs on the worker thread started by MSG_LOAD_DATA. It reads region.json through
        // GsonToData, replaces options1Items with the parsed provinces, and then signals mHandler.
        String JsonData = GsonToData.getJson(this, "region.json");//获取json中的数据
        options1Items = parseData(JsonData);
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Request code 4 is the detail screen. A result of 506 reloads the list from page 1 with its
     * current filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                if (resultCode == 506) {
                    pageIndex = 1;
                    initData(false);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The analytics page name here is paired with onPageEnd in onPause, so the two strings
        // must match.
        MobclickAgent.onPageStart("机构列表");//统计页面
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("机构列表");
    }

    /**
     * Built with the default constructor while the activity is created on the main thread, so
     * messages sent from the worker thread are handled on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) { //如果已创建就不再重新创建子线程了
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

    /**
     * Turns each object of a JSON array into a PerfctionProvince with Gson. On any exception it
     * sends MSG_LOAD_FAILED and returns the rows parsed so far, possibly none.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {//Gson 解析
        ArrayList<PerfctionProvince> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                PerfctionProvince entity = (PerfctionProvince) NBSGsonInstrumentation.fromJson(new Gson(),
                        NBSJSONObjectInstrumentation.toString(data.optJSONObject(i)), PerfctionProvince.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    public void Faild() {
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the base onCreate and is closed after it, so the base class's
        // setup is inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, start and stop are each wrapped the same way, reporting the class name around
        // the base call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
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
