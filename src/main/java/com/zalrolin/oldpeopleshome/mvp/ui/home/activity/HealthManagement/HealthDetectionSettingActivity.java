/*
 * Screen that reads a watch's health monitoring settings from the server and writes changes back
 * to it. It covers step goal, sleep period, heart-rate sampling and thresholds, and blood-pressure
 * thresholds. Startup logs in through the presenter, Success for type 1001 then fetches the device
 * info, and Success for type 1002 copies that info into the string fields, selection indices and
 * labels. Each picker, dialog or checkbox updates one field and calls setEquipment, which posts
 * every field at once. A successful save (type 1005) fetches the info again, so the screen always
 * shows the server's values.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 功能描述：健康检测设置页
 */

public class HealthDetectionSettingActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    /*******************运动手环设置*************************/
    CheckBox pedometer_enable_ck;
    //是否开启运动手环，0不需要，1为需要
    private int pedometer_enable;
    //目标步数
    TextView step_objective_tv;


    /*******************睡眠手环设置*************************/
    CheckBox sleep_enable_ck;
    //是否开启睡眠手环，0不需要，1为需要
    private int sleep_enable;
    //睡眠时间
    TextView sleep_period_time_tv;


    /*******************心率设置*************************/
    CheckBox heartrate_enable_ck;
    //是否开启心率检测，0不需要，1为需要
    private int heartrate_enable;
    //心率测量频率
    TextView frequency_heartrate_tv;
    //心率上限和下限阈值
    TextView select_HeartRate_tv;

    /*******************血压设置*************************/
    //舒张压下限值
    TextView diastolic_pressure_l_tv;
    //收缩压上限值
    TextView systolic_pressure_h_tv;
    //舒张压阈值
    TextView diastolic_pressure_tv;
    //收缩压阈值
    TextView systolic_pressure_tv;
    //仪器编号
    String imei ;
    /**
     * Null until the first successful info response. setEquipment does nothing while it is null,
     * so no edit can be posted before the current settings have been loaded.
     */
    private WatchInfo watchInfo;
    /**
     * pickerview 3个
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Rebuilt on each open, like pvCustomOptions. The submit button's listener reads the field, so
     * it must point to the picker that is currently showing.
     */
    private OptionsPickerView pvHeartrateCustomOptions;
    private OptionsPickerView pvPressureCustomOptions;

    /**
     * These codes must match the literal case labels 1 to 4 in ShowPressurePickerView, which
     * switches on the number and not on these fields.
     */
    private int type_diastolic_pressure_l =1;
    private int type_systolic_pressure_h =2;
    private int type_diastolic_pressure =3;
    private int type_systolic_pressur=4;
    //目标步数
    private List<String> steps = new ArrayList<>();
    //心率测量频率
    private List<String> heartrates = new ArrayList<>();
    // 循环遍历24 时
    String[] hours = new String[24];

    // 循环遍历60分钟
    String[] time = new String[60];

    //选择时间的dialog
    private AlertDialog selectSleepTimeDialog;
    /**
     * Created once and reused, but its content view is inflated again on every open.
     */
    private AlertDialog selectHeartRateDialog;

    /**
     * Reassigned on every open of the sleep dialog, so they always refer to the wheels of the
     * layout that was inflated last.
     */
    private WheelListView wheelview_single1;  //睡眠时间开始小时的选择
    private WheelListView wheelview_single2;  //睡眠时间开始分钟的选择
    private WheelListView wheelview_single3;  //睡眠时间结束小时的选择
    private WheelListView wheelview_single4;  //睡眠时间结束分钟的选择

    private WheelListView HeartRate_single1;  //心率的lower选择
    private WheelListView HeartRate_single2;  //心率 upper选择

    /**
     * Entry i holds the text of 40+i in the low list and of 60+i in the high list. For example, 72
     * bpm is index 12 of the high list.
     */
    private List<String> lowHeartRates = new ArrayList<>();
    private List<String> hightHeartRates = new ArrayList<>();
    /**
     * Updated live by the wheel listeners and then used to seed the wheels on the next open. Only
     * the dialog's confirm button copies them into the threshold strings.
     */
    private int selectLowHeartRate;
    private int selectHightHeartRate;

    /**
     * Entry i is 40+i in the diastolic list and 90+i in the systolic list. The diastolic list
     * serves both diastolic pickers, and the systolic list serves both systolic pickers.
     */
    private List<String> diastolic_pressure_l_s = new ArrayList<>();
    private List<String> systolic_pressure_h_s = new ArrayList<>();


    /**
     * Index into steps of the current goal. The picker opens on it, and Success resets it when the
     * server's value matches an entry.
     */
    private int option1;
    private int heartrateoption1;


    /**
     * Kept as text because it is posted directly as a request body value.
     */
    private String step_objective;

    private String frequency_heartrate;


    /**
     * Indices into hours and time. They equal the hour and minute numbers, because both arrays are
     * built in ascending order from 0.
     */
    private int selectStardHour;
    private int selectStardMinute;
    private int selectEndHour;
    private int selectEndMinute;

    /**
     * Twelve characters: eight zeros, then HHMM. Success reads the hour at characters 8 to 10 and
     * the minute at 10 to 12, so both sides must keep this layout.
     */
    private String startTime;

    private String  endTime;


    /**
     * Filled from the server in Success and replaced by the heart-rate dialog's confirm button.
     */
    private String theshold_heartrate_l; //心率下限阈值

    private String theshold_heartrate_h;//心率上限阈值


    private String diastolic_pressure_l; //舒张压下限值

    private String systolic_pressure_h;//收缩压上限值
    private String diastolic_pressure;
    private String systolic_pressure;

    /**
     * Indices into the two pressure lists, used to preselect the picker. If the server value lies
     * outside the list range, no index matches and the last value is kept (0 at first).
     */
    private int select_diastolic_pressure_l;
    private int select_systolic_pressure_h;
    private int select_diastolic_pressure;
    private int select_systolic_pressure;

    @Override
    protected void initViews() {
        // The layout must be set before inject, because inject finds every view by id in it.
        setContentView(R.layout.activity_health_detection_setting);
        ButterKnife.inject(this);
        // mPresenter, which loginWatch uses below, is assigned in this class only by setPresenter.
        new WatchManagerPresenter(this);
        title_tv.setText("健康检测");
        // Used both as the info request argument and in the edit URL built by setEquipment.
        imei = getIntent().getStringExtra("imei");

        // Builds two-digit labels with an hour suffix, for example 7 gives "07" plus the suffix.
        // Success strips the suffix to match the two digits of the server time.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + i + "时";
            } else {
                hours[i] = i + "时";
            }
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time[i] = "0" + i + "分";
            } else {
                time[i] = i + "分";
            }
        }

         // The only step goals the picker offers. A server goal not in this list leaves option1
         // unchanged.
         steps.add("500");
         steps.add("1000");
         steps.add("2000");
         steps.add("3000");
         steps.add("5000");
         steps.add("6000");
         steps.add("7000");
         steps.add("8000");

        // 心率测量频率
        heartrates.add("15");
        heartrates.add("30");
        heartrates.add("60");

        // Inclusive ranges: 21 low-threshold values (40 to 60), 141 high-threshold values (60 to
        // 200), 81 diastolic values (40 to 120) and 91 systolic values (90 to 180).
        for(int i = 40; i<=60;i++){
            lowHeartRates.add(i+"");
        }

        for(int i = 60;i<=200;i++){
            hightHeartRates.add(i+"");
        }

        for(int i = 40;i<=120;i++){
            diastolic_pressure_l_s.add(i+"");
        }

        for(int i = 90;i<=180;i++){
            systolic_pressure_h_s.add(i+"");
        }

        // Starts the load chain: the login result arrives in Success as type 1001, which then
        // requests the device info.
        loginWatch();
    }

    @Override
    protected void onClick(int id) {
    }

    /**
     * Receives every tap wired by the view injector and dispatches on the view id. Each editing
     * path ends in setEquipment once the user confirms.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.cross_ll:// 返回
                finish();
                break;
            case R.id.step_objective_tv:// 选择目标步数
                ShowStepObjectivePickerView();
                break;
            case R.id.frequency_heartrate_tv:// 选择心率测量频率
                ShowHeartratesPickerView();
                break;

            case R.id.sleep_period_time_tv:// 选择睡眠时间
                showSelectSleepTime();
                break;

            case R.id.select_HeartRate_tv:// 心率上限下限阈值
                showHeartRateDialog();
                break;

            case R.id.diastolic_pressure_l_tv:// 舒张压下限阈值
                ShowPressurePickerView(type_diastolic_pressure_l);
                break;

            case R.id.systolic_pressure_h_tv:// 收缩压上限阈值
                ShowPressurePickerView(type_systolic_pressure_h);
                break;

            case R.id.diastolic_pressure_tv:// 舒张压阈值
                ShowPressurePickerView(type_diastolic_pressure);
                break;

            case R.id.systolic_pressure_tv:// 收缩压阈值
                ShowPressurePickerView(type_systolic_pressur);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Builds a new single-column picker over steps, preselected at option1, with a custom header
     * layout. Only its submit button leads to a save.
     */
    private void ShowStepObjectivePickerView() {
        // 弹出选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes steps directly, because setPicker below gives the picker that
                // one list.
                step_objective = steps.get(options1);
                HealthDetectionSettingActivity.this.option1 = options1;
                // Posts all settings, including the new goal. The label changes only after the
                // save succeeds and the info is fetched again.
                setEquipment();
            }

        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                ll.setBackgroundColor(Color.WHITE);
                ll.setEnabled(true);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("请选择步数目标");
                tvSubmit.setTextColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.purple));
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // returnData sends the current wheel position to the
                        // OnOptionsSelectListener above, which stores the value and saves. Cancel
                        // skips this call, so nothing changes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(option1, 0)
                .setOutSideCancelable(false)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .setCancelColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.white))
                .setSubmitColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.line))
                .setTextColorCenter(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .build();

        // The list must be set before show; its order defines the index that the select listener
        // receives.
        pvCustomOptions.setPicker(steps);

        pvCustomOptions.show();
    }

    private void ShowHeartratesPickerView() {
        // 弹出选择器
        pvHeartrateCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                frequency_heartrate = heartrates.get(options1);
                HealthDetectionSettingActivity.this.heartrateoption1 = options1;
                setEquipment();
            }

        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                ll.setBackgroundColor(Color.WHITE);
                ll.setEnabled(true);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("请选择频率(单位:分钟)");
                tvSubmit.setTextColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.purple));
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvHeartrateCustomOptions.returnData();
                        pvHeartrateCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvHeartrateCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(heartrateoption1, 0)
                .setOutSideCancelable(false)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .setCancelColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.white))
                .setSubmitColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.line))
                .setTextColorCenter(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .build();

        pvHeartrateCustomOptions.setPicker(heartrates);

        pvHeartrateCustomOptions.show();
    }


    // 选择睡眠时间的时候
    private void showSelectSleepTime() {
        // Reuses one dialog instance but inflates a fresh layout on each call.
        if (selectSleepTimeDialog == null) {
            selectSleepTimeDialog = new AlertDialog.Builder(this).create();
        }

        // The dialog is shown before its window is styled and given custom content; setContentView
        // then replaces the dialog's default layout.
        selectSleepTimeDialog.show();

        Window window = selectSleepTimeDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Inflated again each time, so the wheel fields and button listeners below always refer to
        // this new view.
        View dialogView = View.inflate(this, R.layout.dialog_select_sleep_time_layout, null);

        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialogView.findViewById(R.id.select_Area_ll).setBackgroundColor(getResources().getColor(R.color.white));


        wheelview_single1 = (WheelListView) dialogView.findViewById(R.id.wheelview_single1);
        wheelview_single2 = (WheelListView) dialogView.findViewById(R.id.wheelview_single2);
        wheelview_single3 = (WheelListView) dialogView.findViewById(R.id.wheelview_single3);
        wheelview_single4 = (WheelListView) dialogView.findViewById(R.id.wheelview_single4);

        // Must run after the four wheels are found above, because it fills and seeds each of them.
        setSelectAreaData();

        selectSleepTimeDialog.setCanceledOnTouchOutside(false);
      
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
       
        WindowManager.LayoutParams params = window.getAttributes();  //获取对话框当前的参值

        // Uses the full display width; without this the dialog keeps the window's default width.
        params.width = (int) (display.getWidth() * 1.0);    //宽度为屏幕全宽

        window.setAttributes(params);

        window.setContentView(dialogView);

        dialogView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectSleepTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        // Confirm turns the four wheel indices into the server time format and saves. Cancel only
        // dismisses, but the indices the wheels changed stay in the fields.
        dialogView.findViewById(R.id.cimmit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                String startHour, startMinte, endHour, endMinte;

                // Pads to two digits, so that 7 becomes "07" and the HHMM part keeps a fixed
                // width.
                startHour = selectStardHour >= 10 ? "" + selectStardHour : "0" + selectStardHour;

                startMinte = selectStardMinute >= 10 ? "" + selectStardMinute : "0" + selectStardMinute;

                endHour = selectEndHour >= 10 ? "" + selectEndHour : "0" + selectEndHour;

                endMinte = selectEndMinute >= 10 ? "" + selectEndMinute : "0" + selectEndMinute;

                // For example, 22:30 gives "000000002230". Success then reads "22" from characters
                // 8 to 10 and "30" from 10 to 12.
                startTime = "00000000"+startHour+startMinte ;

                endTime = "00000000"+endHour+endMinte;

                setEquipment();

                selectSleepTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    // 选择心率参数的时候
    private void showHeartRateDialog() {
        // Same pattern as the sleep dialog: one reused dialog, a newly inflated layout, then full
        // width.
        if(selectHeartRateDialog == null){
            selectHeartRateDialog = new AlertDialog.Builder(this).create();
        }

        selectHeartRateDialog.show();

        Window window = selectHeartRateDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        View dialogView = View.inflate(this, R.layout.dialog_select_heat_rate_layout, null);

        window.setBackgroundDrawableResource(android.R.color.transparent);

        dialogView.findViewById(R.id.select_Area_ll).setBackgroundColor(getResources().getColor(R.color.white));


        HeartRate_single1 = (WheelListView) dialogView.findViewById(R.id.wheelview_single1);
        HeartRate_single2 = (WheelListView) dialogView.findViewById(R.id.wheelview_single2);

        setSelectHeartRateData();

        selectHeartRateDialog.setCanceledOnTouchOutside(false);

        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        WindowManager.LayoutParams params = window.getAttributes();  //获取对话框当前的参值

        params.width = (int) (display.getWidth() * 1.0);    //宽度为屏幕全宽

        window.setAttributes(params);

        window.setContentView(dialogView);

        dialogView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectHeartRateDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        dialogView.findViewById(R.id.cimmit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The indices come from the wheel listeners. lowHeartRates.get(12) is "52", and
                // hightHeartRates.get(12) is "72".
                theshold_heartrate_l = lowHeartRates.get(selectLowHeartRate);
                theshold_heartrate_h = hightHeartRates.get(selectHightHeartRate);
                setEquipment();
                selectHeartRateDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });


    }




    //设置选择心率阈值的数据和样式
    private void setSelectHeartRateData() {
        // One LineConfig is shared by both wheels. It is set again to the same values before the
        // second wheel, so both wheels look the same.
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);

        // Seeds the wheel at the last known index, so the dialog opens on the server value or on
        // the last scrolled position.
        HeartRate_single1.setItems(lowHeartRates, selectLowHeartRate);

        HeartRate_single1.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        HeartRate_single1.setLineConfig(config);
        HeartRate_single1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                // Stored on every scroll. A cancelled dialog therefore still leaves the new index
                // behind for the next open, but it does not change the threshold strings.
                selectLowHeartRate = index;

            }

        });


        HeartRate_single2.setItems(hightHeartRates, selectHightHeartRate);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);

        HeartRate_single2.setLineConfig(config);
        HeartRate_single2.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        HeartRate_single2.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                selectHightHeartRate = index;

            }

        });


    }

    //设置选择睡眠时间的数据和样式
    private void setSelectAreaData() {
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);
        // hours is an array here rather than a list. The wheel starts at selectStardHour, which
        // Success derives from the server's sleep start.
        wheelview_single1.setItems(hours, selectStardHour);

        wheelview_single1.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single1.setLineConfig(config);
        wheelview_single1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                // Updated on every change, before confirm. The confirm button reads these fields
                // rather than the wheels themselves.
                selectStardHour = index;

            }

        });


        wheelview_single2.setItems(time, selectStardMinute);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);

        wheelview_single2.setLineConfig(config);
        wheelview_single2.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single2.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                selectStardMinute = index;

            }

        });


        wheelview_single3.setItems(hours, selectEndHour);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);

        wheelview_single3.setLineConfig(config);
        wheelview_single3.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single3.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                selectEndHour = index;

            }

        });


        wheelview_single4.setItems(time, selectEndMinute);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细

        config.setShadowVisible(false);

        wheelview_single4.setLineConfig(config);
        wheelview_single4.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single4.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            public void onItemSelected(boolean isUserScroll, int index, String item) {

                selectEndMinute = index;

            }

        });
    }


    /**
     * Without a network connection it only shows a toast, so the info is never loaded and every
     * save stays blocked.
     */
    private void loginWatch() {
        if (NetworkHelper.isNetworkConnected(HealthDetectionSettingActivity.this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Called after a successful login and after each successful save. Its response, type 1002,
     * overwrites the local fields with the server's state.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Posts every setting in one request, not just the one that changed, using the current field
     * values. Fields not edited since the last load keep the server's values that Success copied
     * in.
     */
    private void setEquipment() {
        // Blocks saves until the device info has been loaded at least once.
        if (watchInfo == null) {
            return;
        }
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/edit";
        if (NetworkHelper.isNetworkConnected(HealthDetectionSettingActivity.this)) {
            RequestParams mParams = new RequestParams(url);
            // The enable flags are sent as the digits 0 or 1.
            mParams.addBodyParameter("pedometer_enable", pedometer_enable + "");
            mParams.addBodyParameter("sleep_enable", sleep_enable + "");
            mParams.addBodyParameter("heartrate_enable", heartrate_enable + "");
            mParams.addBodyParameter("step_objective", step_objective);
            mParams.addBodyParameter("frequency_heartrate", frequency_heartrate);
            mParams.addBodyParameter("sleep_period_begin", startTime);
            mParams.addBodyParameter("sleep_period_end", endTime);
            mParams.addBodyParameter("theshold_heartrate_h", theshold_heartrate_h);
            mParams.addBodyParameter("theshold_heartrate_l", theshold_heartrate_l);
            mParams.addBodyParameter("diastolic_pressure_l", diastolic_pressure_l);
            mParams.addBodyParameter("systolic_pressure_h", systolic_pressure_h);
            mParams.addBodyParameter("diastolic_pressure",diastolic_pressure);
            mParams.addBodyParameter("systolic_pressure",systolic_pressure);
            mPresenter.setEquipment(mParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        // The flag sent is the opposite of the last loaded server state, not the checkbox's own
        // checked state. A second tap before the reload arrives therefore sends the same value
        // again.
        pedometer_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // If watchInfo is null the flag becomes 1, but setEquipment then returns without
                // posting anything.
                if (watchInfo != null && watchInfo.getObj().isPedometer_enable()) {
                    pedometer_enable = 0;
                } else {
                    pedometer_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        sleep_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (watchInfo != null && watchInfo.getObj().isSleep_enable()) {
                    sleep_enable = 0;
                } else {
                    sleep_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        heartrate_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (watchInfo != null && watchInfo.getObj().isHeartrate_enable()) {
                    heartrate_enable = 0;
                } else {
                    heartrate_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void finishLoad() {

    }


    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * The type code tells the response kinds apart: 1001 is login, 1002 is device info and 1005 is
     * a save. The generic parse below only reads the success flag, and any other code is ignored.
     */
    @Override
    public void Success(String result, int type) {
        // Parses every response once for its success flag. The 1002 branch parses the same text
        // again as WatchInfo.
        WatchResultString watchResultString = JSON.parseObject(result, WatchResultString.class);
        switch (type) {
            case 1001:// 登录手表
                if (watchResultString.isSuccess()) {
                    initData();
                }
                break;
            case 1002:// 手表信息
                if (watchResultString.isSuccess()) {
                    // Replacing watchInfo here also resets the base that the checkbox toggles
                    // invert.
                    watchInfo = JSON.parseObject(result, WatchInfo.class);

                    if (watchInfo.getObj().isPedometer_enable())
                    {
                        pedometer_enable = 1;
                    }else
                    {
                        pedometer_enable = 0;
                    }
                    pedometer_enable_ck.setChecked(watchInfo.getObj().isPedometer_enable());
                    sleep_enable_ck.setChecked(watchInfo.getObj().isSleep_enable());

                    if (watchInfo.getObj().isSleep_enable())
                    {
                        sleep_enable = 1;
                    }else
                    {
                        sleep_enable = 0;
                    }


                    step_objective_tv.setText("每天"+watchInfo.getObj().getStep_objective()+"步");
                    step_objective = watchInfo.getObj().getStep_objective()+"";

                    // Linear search for the server goal among the fixed steps. With no match,
                    // option1 keeps its earlier value.
                    for (int i = 0; i < steps.size();i++){
                        if (steps.get(i).equals(step_objective))
                        {
                            option1 = i;
                        }
                    }



                    // Characters 8 to 10 of the twelve-character sleep time are the hour. For
                    // "000000002230" this gives "22".
                    String startHour_S = watchInfo.getObj().getSleep_period_begin().substring(8,10);
                    for (int i = 0; i < hours.length;i++) {
                        // Strips the hour suffix from each label to compare the two digits. "22"
                        // matches index 22.
                        if (startHour_S.equals(hours[i].replace("时", ""))){
                            selectStardHour = i;
                        }
                    }

                    String startMinute_S = watchInfo.getObj().getSleep_period_begin().substring(10,12);
                    for (int i = 0; i < time.length;i++){
                        if (startMinute_S.equals(time[i].replace("分", ""))){
                            selectStardMinute = i;
                        }
                    }

                    String endHour_S = watchInfo.getObj().getSleep_period_end().substring(8,10);
                    for (int i = 0; i < hours.length;i++) {
                        if (endHour_S.equals(hours[i].replace("时", ""))){
                            selectEndHour = i;
                        }
                    }

                    String endMinute_S = watchInfo.getObj().getSleep_period_end().substring(10,12);
                    for (int i = 0; i < time.length;i++) {
                        if (endMinute_S.equals(time[i].replace("分", ""))){
                            selectEndMinute = i;
                        }
                    }

                    // The raw server strings are kept, so a save that does not touch sleep resends
                    // exactly what the server holds.
                    startTime = watchInfo.getObj().getSleep_period_begin();
                    endTime = watchInfo.getObj().getSleep_period_end();

                    // For example, "22:30-06:00".
                    sleep_period_time_tv.setText(startHour_S +":" +startMinute_S+"-"+ endHour_S+":"+ endMinute_S);



                    if (watchInfo.getObj().isHeartrate_enable())
                    {
                        heartrate_enable = 1;
                    }else
                    {
                        heartrate_enable = 0;
                    }
                    heartrate_enable_ck.setChecked(watchInfo.getObj().isHeartrate_enable());
                    frequency_heartrate_tv.setText(watchInfo.getObj().getFrequency_heartrate()+"分钟");
                    frequency_heartrate = watchInfo.getObj().getFrequency_heartrate()+"";

                    for (int i = 0;i<heartrates.size();i++)
                    {
                        if (heartrates.get(i).equals(frequency_heartrate))
                        {
                            heartrateoption1 = i;
                        }
                    }

                    theshold_heartrate_l =watchInfo.getObj().getTheshold_heartrate_l()+"";

                    theshold_heartrate_h = watchInfo.getObj().getTheshold_heartrate_h()+"";

                    // "52" matches index 12 (52 minus 40). A value outside 40 to 60 matches
                    // nothing and keeps the old index.
                    for (int i = 0; i<lowHeartRates.size();i++)
                    {
                        if (theshold_heartrate_l.equals(lowHeartRates.get(i)))
                        {
                            selectLowHeartRate = i;
                        }
                    }

                    for (int i = 0;i<hightHeartRates.size();i++)
                    {
                        if (theshold_heartrate_h.equals(hightHeartRates.get(i)))
                        {
                            selectHightHeartRate = i;
                        }
                    }

                    // Shows the range as low-high, for example "52-72bpm".
                    select_HeartRate_tv.setText(theshold_heartrate_l+"-"+theshold_heartrate_h+"bpm");

                    diastolic_pressure_l = watchInfo.getObj().getDiastolic_pressure_l()+"";

                    systolic_pressure_h = watchInfo.getObj().getSystolic_pressure_h()+"";

                    diastolic_pressure = watchInfo.getObj().getDiastolic_pressure()+"";

                    systolic_pressure = watchInfo.getObj().getSystolic_pressure()+"";

                    diastolic_pressure_l_tv.setText(diastolic_pressure_l+"bpm");
                    systolic_pressure_h_tv.setText(systolic_pressure_h+"bpm");
                    diastolic_pressure_tv.setText(diastolic_pressure+"bpm");
                    systolic_pressure_tv.setText(systolic_pressure+"bpm");

                    // Each of the four pressure values is searched in its own list to find the
                    // picker's start index.
                    for(int i = 0;i<diastolic_pressure_l_s.size();i++)
                    {
                        if (diastolic_pressure_l.equals(diastolic_pressure_l_s.get(i)))
                        {
                            select_diastolic_pressure_l = i;
                        }
                    }

                    for(int i = 0;i<systolic_pressure_h_s.size();i++)
                    {
                        if (systolic_pressure_h.equals(systolic_pressure_h_s.get(i)))
                        {
                            select_systolic_pressure_h = i;
                        }
                    }

                    // The diastolic threshold is looked up in the same 40 to 120 list as the
                    // diastolic lower limit, matching the list its picker uses.
                    for(int i = 0;i<diastolic_pressure_l_s.size();i++)
                    {
                        if (diastolic_pressure.equals(diastolic_pressure_l_s.get(i)))
                        {
                            select_diastolic_pressure = i;
                        }
                    }

                    for(int i = 0;i<systolic_pressure_h_s.size();i++)
                    {
                        if (systolic_pressure.equals(systolic_pressure_h_s.get(i)))
                        {
                            select_systolic_pressure = i;
                        }
                    }

                }
                break;
            case 1005:// 设置设备
                if (watchResultString.isSuccess()) {
                    // Fetches the info again after a successful save, so labels and indices
                    // reflect the stored values rather than the local edit.
                    initData();
                } else {
                    ToastUtils.showMsg("设置失败,请重试");
                }
                break;
        }
    }


    /**
     * Shared picker for the four blood-pressure values. type selects both the start index and the
     * list, and the same code decides which field receives the result.
     */
    private void ShowPressurePickerView(final int type) {
        // Stays 0 for an unknown type, which opens the picker on the first entry.
        int oldSelect = 0;
        switch (type){
            case 1:
                oldSelect = select_diastolic_pressure_l;
                break;

            case 2:
                oldSelect = select_systolic_pressure_h;
                break;

            case 3:
                oldSelect = select_diastolic_pressure;
                break;
            case 4:
                oldSelect = select_systolic_pressure;
                break;
        }
        // 弹出选择器
        pvPressureCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stores the chosen string and its index for the matching type. The index is used
                // as the preselection on the next open.
                switch (type){
                    case 1:
                        diastolic_pressure_l = diastolic_pressure_l_s.get(options1);
                        select_diastolic_pressure_l = options1;
                        break;
                    case 2:
                        systolic_pressure_h = systolic_pressure_h_s.get(options1);
                        select_systolic_pressure_h = options1;
                        break;
                    case 3:
                        diastolic_pressure = diastolic_pressure_l_s.get(options1);
                        select_diastolic_pressure = options1;
                        break;
                    case 4:
                        systolic_pressure = systolic_pressure_h_s.get(options1);
                        select_systolic_pressure = options1;
                        break;
                }
                setEquipment();
            }

        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                ll.setBackgroundColor(Color.WHITE);
                ll.setEnabled(true);
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                title_pickerView.setText("");
                tvSubmit.setTextColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.purple));
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvPressureCustomOptions.returnData();
                        pvPressureCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvPressureCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(oldSelect, 0)
                .setOutSideCancelable(false)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .setCancelColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.white))
                .setSubmitColor(HealthDetectionSettingActivity.this.getResources().getColor(R.color.line))
                .setTextColorCenter(HealthDetectionSettingActivity.this.getResources().getColor(R.color.titleFont))
                .build();

        // The list given here must match the list the select listener reads for the same type;
        // otherwise options1 would index a different list.
        switch (type){
            case 1:
                pvPressureCustomOptions.setPicker(diastolic_pressure_l_s);
                break;
            case 2:
                pvPressureCustomOptions.setPicker(systolic_pressure_h_s);
                break;
            case 3:
                pvPressureCustomOptions.setPicker(diastolic_pressure_l_s);
                break;
            case 4:
                pvPressureCustomOptions.setPicker(systolic_pressure_h_s);
                break;
        }


        pvPressureCustomOptions.show();
    }


    @Override
    public void Faild() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the activity's own creation work falls inside
        // the trace.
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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
