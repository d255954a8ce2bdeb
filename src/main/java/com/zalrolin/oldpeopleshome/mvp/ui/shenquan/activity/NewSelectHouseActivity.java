/*
 * Shows the rooms a care home has free and lets the user pick one room plus a check-in and leave
 * date before going on to the order screen. initViews reads the home detail and the chosen
 * services from the launching intent, sets up the room list and asks the presenter for rooms from
 * today's midnight to tomorrow's midnight. Success parses a JSON reply and refills the list. The
 * room choice lives in selectRoom and the checked flags of list, and the date choice lives in four
 * group and child positions written by the DateSelectPopup callbacks. Confirming needs a stored
 * user id, a room and both date positions, then starts the order screen with request code 4.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewSelectHouseBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.SelectHouseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.SelectHousePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.org.OrderHouseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.SelectHouseTypeAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectRoomList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.dialog.DateSelectPopup;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DayInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Describe: 选择房间方式
 */
public class NewSelectHouseActivity extends BaseActivity<SelectHouseContract.Presenter> implements SelectHouseContract.View {

    public NBSTraceUnit _nbs_trace;
    private ActivityNewSelectHouseBinding binding;
    /**
     * The same list instance is handed to the adapter and later to setNewData, so edits here
     * followed by a notify show up in the room list.
     */
    List<RoomItem> list = new ArrayList<>();
    /**
     * Room passed on to the order screen; set either by a tap on an item with free rooms or by
     * Success to the first room returned.
     */
    private RoomItem selectRoom;
    OldHomeRoomDetail oldHomeRoomDetail;
    SelectServiseList mSelectServiseList;
    //适配器
    SelectHouseTypeAdapter adapter;
    /**
     * When true, closing this screen by the back icon or the back key returns result code 4 to the
     * caller.
     */
    private boolean isReflash;
    CustomBean mCustomBean;
    String sever_info;
    private int countServise;
    private double count_select_servise_money;
    private DateSelectPopup dateSelectPopup;
    private String startDateString, endDateString, startWeekDay, endWeekDay;
    private int daysOffset;
    private long startDateInfo, endDateInfo;
    /**
     * Positions in the popup's calendar, where group and child indexes locate a day; -1 means that
     * end of the range is not chosen, which blocks confirming.
     */
    private int startGroupPosition = -1, startchildPosition = -1, endGroupPosition = -1, endchildPosition = -1;
    private String discount = "";
    private boolean isCheckIn;
    /**
     * Formats the check-in label shown at start as a plain year-month-day date.
     */
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");


    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_select_house);
        new SelectHousePresenter(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black_translucent60)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        // All extras are read here because later steps need them: the home detail supplies the
        // discount rules and the hospice id for the room query, and the service values are
        // forwarded unchanged to the order screen.
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        mCustomBean = (CustomBean) getIntent().getSerializableExtra("CustomBean");
        sever_info = getIntent().getStringExtra("sever_info");
        countServise = getIntent().getIntExtra("countServise", -1);
        count_select_servise_money = getIntent().getDoubleExtra("count_select_servise_money", -1.0);
        mSelectServiseList = (SelectServiseList) getIntent().getSerializableExtra("SelectServiseList");

        // Builds one phrase per discount rule, for example condition 30 and discount 9 give
        // "订购30天享9折优惠，", each ending with a comma so the phrases can be joined.
        for (int i = 0; i < oldHomeRoomDetail.getDiscount().size(); i++) {
            discount += "订购" + oldHomeRoomDetail.getDiscount().get(i).getCondition() + "天享" + oldHomeRoomDetail.getDiscount().get(i).getDiscount() + "折优惠，";
        }

        binding.rvHouse.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectHouseTypeAdapter(list);
        binding.rvHouse.setAdapter(adapter);

        // A tap on the row body opens the room detail for that room, separate from the select
        // control handled below.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               startActivity(new Intent(NewSelectHouseActivity.this, RoomDetailActivity.class).putExtra("RoomItem", list.get(position)));
            }
        });

        // Keeps at most one room checked: a room with free places becomes selectRoom, and if it
        // was not already checked every row is unchecked first and only this one is checked.
        adapter.setOnItemSelectClickListener(new SelectHouseTypeAdapter.OnItemSelectClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rooms with an amount of zero or less cannot be chosen; the user gets a toast and
                // the current selection stays as it was.
                if (list.get(position).getAmount() > 0) {

                    selectRoom = list.get(position);

                    if (list.get(position).isChecked()) {
                        selectRoom = list.get(position);
                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(false);
                        }
                        list.get(position).setChecked(true);
                    }
                    // A full refresh is needed because unchecking the other rows can change any
                    // row on screen.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showMsg("空余房间不足");
                }
            }
        });

        // The default query range is from today's midnight to tomorrow's midnight.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(new Date());
        // set does not touch the millisecond field, so the time keeps the current milliseconds;
        // the later division by 1000 drops them.
        mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);

        startDateInfo = mCalendar.getTime().getTime();

        // Adding one to the day of month relies on Calendar's lenient handling, so the last day of
        // a month rolls over to the first of the next month.
        mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);

        endDateInfo = mCalendar.getTime().getTime();

        SimpleDateFormat s = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        endDateString = new SimpleDateFormat("MM月dd日").format(mCalendar.getTime());
        binding.tvCheckinTime.setText(simpleDateFormat.format(new Date()));
        // One night is the default stay, matching the one-day gap between the two times above.
        daysOffset = 1;

        Log.e("startDateInfo", s.format(startDateInfo));
        Log.e("endDateInfo", s.format(endDateInfo));

        // The presenter takes seconds as strings, so the millisecond times are divided by 1000;
        // for example 1700000000123 becomes "1700000000".
        mPresenter.chooseRoom(startDateInfo / 1000 + "", endDateInfo / 1000 + "", oldHomeRoomDetail.getHospice_id());

    }

    @Override
    protected void setListener() {
        binding.backIv.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.clTimeSelect.setOnClickListener(this);
        binding.tvCheckinTime.setOnClickListener(this);
        binding.tvLeftTime.setOnClickListener(this);
    }

    /**
     * Dispatches clicks from the views registered in setListener; the two date labels share one
     * popup and differ only in isCheckIn, which tells the popup and its callback which end of the
     * range is being picked.
     */
    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.back_iv:
                if (isReflash) {
                    setResult(4, new Intent());
                }
                finish();
                break;
            case R.id.tv_checkin_time:
                isCheckIn = true;
                showDateDialog();

                break;
            case R.id.tv_left_time:
                isCheckIn = false;
                showDateDialog();
                break;
            case R.id.tv_confirm:
                // An empty stored user id means nobody is logged in, so the login screen opens and
                // nothing else is checked.
                if (TextUtils.isEmpty(SPUtils.get(NewSelectHouseActivity.this, "user_id", "").toString())) {
                    //进入登录界面
                    startActivity(new Intent(NewSelectHouseActivity.this, PhoneLoginActivity.class));
                    return;
                }
                if (selectRoom == null) {
                    ToastUtils.showMsg("请选择房间");
                } else {
                    // Both positions can only become non -1 inside popup callbacks, so reaching
                    // the else branch means dateSelectPopup exists and its date getters can be
                    // used.
                    if (startchildPosition == -1 || endchildPosition == -1) {
                        ToastUtils.showMsg("请选择时间");
                    } else {
                        // Dates and the day count are read from the popup rather than from the
                        // fields set in initViews, so the user's chosen range is what gets
                        // forwarded.
                        startActivityForResult(new Intent(NewSelectHouseActivity.this, OrderHouseDetailActivity.class)
                                .putExtra("OldHomeRoomDetail", oldHomeRoomDetail)
                                .putExtra("selectRoom", selectRoom)
                                .putExtra("daysOffset", dateSelectPopup.getDaysOffset())
                                .putExtra("startDateInfo", dateSelectPopup.getStartDateInfo().getTime())
                                .putExtra("endDateInfo", dateSelectPopup.getEndDateInfo().getTime())
                                .putExtra("sever_info", sever_info)
                                .putExtra("SelectServiseList", mSelectServiseList)
                                .putExtra("count_select_servise_money", count_select_servise_money), 4);
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * Builds the popup once with the initial range and positions, then reuses it; each call pushes
     * the current positions and the check-in or leave mode before showing it under the time row.
     */
    private void showDateDialog() {
        if (dateSelectPopup == null) {
            dateSelectPopup = new DateSelectPopup(NewSelectHouseActivity.this, startDateInfo, endDateInfo, startGroupPosition, startchildPosition, endGroupPosition, endchildPosition, new DateSelectPopup.OnDayChooseListener() {
                @Override
                public void onDayChoose(DayInfo startDayInfo, int groupPosition1, int childPosition1, int groupPosition2, int childPosition2) {
                    startchildPosition = childPosition1;
                    startGroupPosition = groupPosition1;
                    endGroupPosition = groupPosition2;
                    endchildPosition = childPosition2;

                    if (isCheckIn) {
                        binding.tvCheckinTime.setText(startDayInfo.getDate());
                        binding.tvCheckinTime.setBackgroundResource(R.mipmap.checked);
                        binding.tvCheckinTime.setTextColor(getResources().getColor(R.color.white));

                        // The leave date is cleared when the new check-in is not before it, comparing
                        // group index first and then child index. The user must then pick the leave date again.
                        if (groupPosition1 > endGroupPosition || (groupPosition1 == endGroupPosition && childPosition1 >= endchildPosition)) {
                            endGroupPosition = -1;
                            endchildPosition = -1;
                            binding.tvLeftTime.setText("请选择离开时间");
                            binding.tvLeftTime.setBackgroundResource(R.mipmap.normal);
                            binding.tvLeftTime.setTextColor(getResources().getColor(R.color.text_hint));
                        }
                    } else {
                        // Leave mode only relabels the leave field; the check-in label and
                        // positions come straight from the popup.
                        binding.tvLeftTime.setText(startDayInfo.getDate());
                        binding.tvLeftTime.setBackgroundResource(R.mipmap.checked);
                        binding.tvLeftTime.setTextColor(getResources().getColor(R.color.white));
                    }

                }

                @Override
                public void onDayInit(DayInfo startDayInfo, int groupPosition1, int childPosition1, int groupPosition2, int childPosition2) {
                    startchildPosition = childPosition1;
                    startGroupPosition = groupPosition1;
                    endGroupPosition = groupPosition2;
                    endchildPosition = childPosition2;

                }
            });
        }
        dateSelectPopup.setInit(startGroupPosition, startchildPosition, endGroupPosition, endchildPosition, isCheckIn);
        dateSelectPopup.showAsDropDownDelay(binding.clTimeSelect, 0, 0, isCheckIn);
    }


    @Override
    public void Success(String result, int type) {

        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            list.clear();
            SelectRoomList selectRoomList = JSON.parseObject(resultString.getData(), SelectRoomList.class);
            for (int i = 0; i < selectRoomList.getRoom().size(); i++) {
                if (i == 0) {
                    selectRoomList.getRoom().get(0).setChecked(true);
                    selectRoom = selectRoomList.getRoom().get(0);
                } else {
                    selectRoomList.getRoom().get(i).setChecked(false);
                }
                list.add(selectRoomList.getRoom().get(i));
            }
            adapter.setNewData(list);
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(SelectHouseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isReflash) {
                setResult(4, new Intent());
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
