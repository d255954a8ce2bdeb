/*
 * Shows and edits a watch's settings for the imei passed in the launching Intent. After binding,
 * loginWatch asks the presenter to log in, a successful 1001 or 1005 result leads to getWatchInfo,
 * and a successful 1002 result fills the checkboxes, frequency text, SOS label and the int fields
 * that mirror them. Each checkbox click or frequency pick changes one mirror field, and
 * setEquipment then sends all five values together, with a 1006 result shown as a toast. Returning
 * from any started activity repeats the whole load.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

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
 * Acts as the view side of WatchManagerContract: the presenter reports back through Success,
 * finishLoad and Faild, and all network work goes through mPresenter.
 */
public class EquipmentSettingActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    String imei;
    CheckBox profile_ck;
    CheckBox power_down_enable_ck;
    CheckBox track_enable_ck;
    CheckBox fall_enable_ck;
    TextView select_frequency_tv;
    TextView sosCallMode_tv;

    private OptionsPickerView pvCustomOptions;
    private List<String> frequencys = new ArrayList<>();
    /**
     * Index into frequencys used as the picker's initial selection; the 1002 handling sets it to
     * 0, 1 or 2 for 15, 30 or 60, and a confirmed pick sets it too.
     */
    private int option1;
    private Dialog dialog_Restart_tip;
    /**
     * Set only by a successful 1002 result; while it is null, setEquipment sends nothing.
     */
    private WatchInfo watchInfo;
    /**
     * profile, power_down_enable, track_enable and fall_enable mirror the checkboxes as the ints
     * setEquipment sends; profile uses 2 for unchecked and 1 once toggled on, and the other three
     * use 0 and 1.
     */
    private int profile;
    private int power_down_enable;
    private int track_enable;
    private int fall_enable;
    /**
     * Minutes as text, exactly as sent in the edit request; filled from the picker list or from
     * the 1002 result.
     */
    private String frequency_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done inside the base class's onCreate
        // falls within the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject looks up its ids, and the presenter
        // must exist before loginWatch uses mPresenter; the new presenter is not stored here, so
        // mPresenter is filled only through setPresenter.
        setContentView(R.layout.activity_setting2);
        ButterKnife.inject(this);
        new WatchManagerPresenter(this);
        title_tv.setText("设置");
        imei = getIntent().getStringExtra("imei");
        loginWatch();

        // Picker entries in minutes; their order defines the option1 indices 0, 1 and 2 checked in
        // the 1002 handling, so the list and those checks must change together.
        frequencys.add("15");
        frequencys.add("30");
        frequencys.add("60");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Only the five views bound for clicks arrive here; the checkboxes use their own listeners
        // from setListener, and any other id does nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.health_detection_setting_rl:
                startActivity(new Intent(this, HealthDetectionSettingActivity.class).putExtra("imei", imei));
                break;

            case R.id.select_frequency_tv:
                ShowFrequencyPickerView(select_frequency_tv);
                break;
            case R.id.sosCallMode_rl:
                // Request code 4 is not examined; onActivityResult reloads for every result.
                startActivityForResult(new Intent(this, SOSCallModeActivity.class).putExtra("imei", imei), 4);
                break;
            case R.id.Restart_tv:
                showRestartDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Reuses the cached dialog when it exists and is hidden; when it is null or currently showing,
     * a new dialog is built and replaces the cached one.
     */
    private void showRestartDialog() {

        if (dialog_Restart_tip != null && !dialog_Restart_tip.isShowing()) {
            dialog_Restart_tip.show();
        } else {
            dialog_Restart_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
            TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));
            dialog_content_tv.setText("确定要重新启动设备？");
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view,this);
                    dialog_Restart_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view,this);
                    // Only the confirm button sends the restart request; cancel just dismisses.
                    dialog_Restart_tip.dismiss();
                    restartEquipment();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_Restart_tip.setContentView(view);
            dialog_Restart_tip.show();
        }
    }

    /**
     * Builds a new picker on every call, preselecting option1; the finish and cancel handlers read
     * pvCustomOptions at click time, when it already holds this picker.
     */
    private void ShowFrequencyPickerView(final TextView textView) {// 弹出频率选择器

        pvCustomOptions = new OptionsPickerBuilder(EquipmentSettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                textView.setText(frequencys.get(options1) + "分钟");
                // Example: confirming index 1 shows 30 with the minutes suffix, stores 30 as
                // frequency_location and sets option1 to 1, then every setting is sent at once.
                frequency_location = frequencys.get(options1);


                option1 = options1;
                setEquipment();
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout rl = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        rl.setBackgroundColor(0xffffffff);

                        rl.setEnabled(true);
                        final TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择频率(单位:分钟)");
                        finish.setTextColor(getResources().getColor(R.color.purple));
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v,this);
                                // returnData delivers the current wheel position to
                                // onOptionsSelect above, which sends the settings; cancel only
                                // dismisses and leaves all fields unchanged.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v,this);
                                pvCustomOptions.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(option1, 0)
                .setOutSideCancelable(false)

                .setBgColor(0xffffffff)
                .setTitleBgColor(0xffffffff)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))
                .build();
        // The list is read here after build, and it already holds the three entries added in
        // initViews.
        pvCustomOptions.setPicker(frequencys);//添加数据源

        pvCustomOptions.show();

    }


    private void restartEquipment() {
        // The restart path embeds imei and carries no body parameters; the request is handed to
        // mPresenter.restartEquipment.
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/restart";
        if (NetworkHelper.isNetworkConnected(this)) {

            RequestParams requestParams = new RequestParams(url);

            mPresenter.restartEquipment(requestParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Also rerun from onActivityResult; without a connection only a toast appears and the screen
     * keeps its previous values.
     */
    private void loginWatch() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Called only from Success, after a successful 1001 or 1005 result.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void setEquipment() {
        // A toggle made before the first 1002 result changes only the checkbox and its mirror
        // field, and the next 1002 result overwrites both.
        if (watchInfo == null) {
            return;
        }
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/edit";
        if (NetworkHelper.isNetworkConnected(this)) {

            RequestParams requestParams = new RequestParams(url);

            // All five settings are sent together, so the server gets the current mirror value of
            // each even when only one changed; flags go as 0 or 1 text.
            requestParams.addBodyParameter("profile", profile + "");
            requestParams.addBodyParameter("power_down_enable", power_down_enable + "");
            requestParams.addBodyParameter("track_enable", track_enable + "");
            requestParams.addBodyParameter("frequency_location", frequency_location);
            requestParams.addBodyParameter("fall_enable", fall_enable + "");

            mPresenter.setEquipment(requestParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    @Override
    protected void onClick(int i) {
    }

    @Override
    protected void setListener() {

        profile_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Toggles between 2 and 1, and any other value also becomes 2 on the first click.
                // Example: 2 becomes 1 while the box turns checked, matching the 1002 rule that
                // only 2 shows unchecked.
                if (profile == 2) {
                    profile = 1;
                } else {
                    profile = 2;
                }

                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        power_down_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Flips 1 to 0 and anything else to 1; the CheckBox toggles its own checked state,
                // so field and box stay in step only if they started in step.
                if (power_down_enable == 1) {
                    power_down_enable = 0;
                } else {
                    power_down_enable = 1;
                }

                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        track_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // Same 0 and 1 flip as power_down_enable_ck, and the change is sent at once.
                if (track_enable == 1) {
                    track_enable = 0;
                } else {
                    track_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        fall_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                if (fall_enable == 1) {
                    fall_enable = 0;
                } else {
                    fall_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The only place in this class where mPresenter is assigned.
     */
    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }


    @Override
    public void Success(String result, int what) {
        // Parsed here only for the success flag; the 1002 branch parses the same JSON again as
        // WatchInfo to read the data.
        WatchResultString watchResult = JSON.parseObject(result, WatchResultString.class);

        switch (what) {

            // 1001 and 1005 share the reload: on success they fetch the watch info, and on failure
            // nothing is shown.
            case 1001:
            case 1005:

                if (watchResult.isSuccess()) {
                    initData();
                }
                break;
            case 1002:

                if (watchResult.isSuccess()) {
                    watchInfo = JSON.parseObject(result, WatchInfo.class);

                    // Only a profile of 2 shows the box unchecked; any other value, including 1,
                    // shows it checked.
                    if (watchInfo.getObj().getProfile() == 2) {
                        profile_ck.setChecked(false);
                    } else {
                        profile_ck.setChecked(true);
                    }
                    profile = watchInfo.getObj().getProfile();

                    if (watchInfo.getObj().isPower_down_enable()) {
                        power_down_enable = 1;
                        power_down_enable_ck.setChecked(true);
                    } else {
                        power_down_enable_ck.setChecked(false);
                        power_down_enable = 0;
                    }

                    if (watchInfo.getObj().isTrack_enable()) {
                        track_enable_ck.setChecked(true);
                        track_enable = 1;
                    } else {
                        track_enable_ck.setChecked(false);
                        track_enable = 0;
                    }
                    if (watchInfo.getObj().isFall_enable()) {
                        fall_enable = 1;
                        fall_enable_ck.setChecked(true);
                    } else {
                        fall_enable = 0;
                        fall_enable_ck.setChecked(false);
                    }

                    select_frequency_tv.setText(watchInfo.getObj().getFrequency_location() + "分钟");
                    // Stored as the number's text so it has the same form as the picker's strings.
                    frequency_location = watchInfo.getObj().getFrequency_location() + "";

                    // Example: 60 fails both chained checks and the separate third check sets
                    // option1 to 2; a value outside 15, 30 and 60 leaves option1 unchanged, 0 on
                    // first load.
                    if (watchInfo.getObj().getFrequency_location() == 15) {
                        option1 = 0;
                    } else if (watchInfo.getObj().getFrequency_location() == 30) {
                        option1 = 1;
                    }
                    if (watchInfo.getObj().getFrequency_location() == 60) {
                        option1 = 2;
                    }

                    // Only 1 and 9 set the SOS label; other values leave its current text.
                    switch (watchInfo.getObj().getSos_dial_cycle_times()) {
                        case 1:
                            sosCallMode_tv.setText("SOS呼叫模式一");
                            break;
                        case 9:
                            sosCallMode_tv.setText("SOS呼叫模式二");
                            break;

                    }

                }
                break;

            // 1006 is the only result that shows feedback, a success or failure toast.
            case 1006:
                if (watchResult.isSuccess()) {

                    ToastUtils.showMsg("设置成功");
                } else {
                    ToastUtils.showMsg("设置失败");
                }
                break;

        }

    }

    @Override
    public void Faild() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the requestCode or resultCode, so changes made in
        // SOSCallModeActivity show up here.
        loginWatch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The NBS calls here and in the lifecycle methods below bracket the super calls; the
        // return value and behaviour still come from super.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
