/*
 * Booking form for a DNA physical examination item passed in through the intent. A handler starts
 * a background thread once, which parses a bundled region.json into three parallel lists feeding a
 * province/city/county picker. Popups choose the document type and sex, and a time picker chooses
 * a future time. For the ID card type, age is derived from the number entered. On commit, the form
 * is checked field by field, a request is sent through the presenter, and Success either opens the
 * payment screen with the returned order number or finishes with result 506.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.GsonToData;
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 预约基因体检
 */
public class SubscribeDNAPhysicalActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter>
        implements DNAPhysicalExaminationContract.View {

    /**
     * Message codes for mHandler: LOAD_DATA starts the parser thread and LOAD_SUCCESS marks the
     * data loaded. parseData posts LOAD_FAILED when parsing throws.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView name_tv;
    LimitEditText old_pepole_name_edt;
    TextView select_IDCard_name_tv;
    ImageView select_IDCard_iv;
    EditText old_pepole_IDCard_edt;
    EditText old_pepole_year_edt;
    TextView select_sex_name_tv;
    ImageView select_sex_iv;
    TextView select_time_tv;
    TextView count_money_tv;
    TextView select_address_tv;
    EditText detail_address_edt;
    LinearLayout select_sex_type_ll;
    LinearLayout select_IDCard_type_ll;
    private OptionsPickerView pvOptions;
    /**
     * Parallel picker data, all indexed by province position: options1Items holds the parsed
     * provinces, provinceList their names, options2Items each province's city names, and
     * options3Items each city's county names. A county list is never empty, because an empty
     * string stands in when a city has no counties.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Non-null once the loader thread has been created. The handler checks it so repeated
     * LOAD_DATA messages do not start a second parse.
     */
    private Thread thread;
    private boolean isLoaded = false;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Backing list for the document type popup. Its checked flags are rewritten on each pick, so
     * the adapter shows the last choice when the popup reopens.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();
    /**
     * Value sent as papers_type. It starts as the ID card entry, which is checked by default in
     * idCards, and changes only through the document type popup.
     */
    private String IDCarType = "身份证";
    private String pepole_name;
    private String pepole_IDCard;
    private String pepole_year;
    private String address;
    private TimePickerView pvTime;
    /**
     * Epoch milliseconds of the last accepted future time; zero until one is picked. exam_time
     * receives every pick, even a rejected past one, while only this field is sent.
     */
    private long select_time;
    private long exam_time;
    private Calendar selectedDate;
    DNAPhysicalExaminationItem examinationItem;

    private List<PersonTypeItem> sexitems = new ArrayList<>();
    private String sexType = "男";
    /**
     * Created on the main thread, so handleMessage runs there. initJsonData posts LOAD_SUCCESS
     * from the worker thread, and that message sets isLoaded back on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field is set right after this check. Without it, a second
                    // LOAD_DATA would parse the file again and append duplicate provinces to the
                    // shared lists.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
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
            }
        }
    };

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_subscribe_dnaphysical);
        // Binding must come before any field use below, such as title_tv or the text watcher on
        // old_pepole_IDCard_edt.
        ButterKnife.inject(this);
        // The presenter is handed this view. setPresenter below is what stores a presenter in
        // mPresenter, which the commit path calls.
        new DNAPhysicalExaminationPresenter(this);
        title_tv.setText("基因体检");
        // Region parsing starts here, in the background, so the area picker may be opened before
        // the lists are filled. ShowAreaPickerView checks for that case.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        // The item is read without a null check and then used at once for the title and price. The
        // caller must always supply the DNAPhysicalExaminationItem extra.
        examinationItem = (DNAPhysicalExaminationItem) getIntent().getSerializableExtra("DNAPhysicalExaminationItem");
        idCards.add(new PersonTypeItem("身份证", 0, true));
        idCards.add(new PersonTypeItem("护照", 1, false));

        sexitems.add(new PersonTypeItem("男", 0, true));
        sexitems.add(new PersonTypeItem("女", 0, false));
        // For example, a title "A" with price "99" gives "服务项目: A   ¥ 99". count_money_tv shows
        // the bare price.
        name_tv.setText("服务项目: " + examinationItem.getExam_title() + "   ¥ " + examinationItem.getExam_price());
        count_money_tv.setText(examinationItem.getExam_price());
        old_pepole_IDCard_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Age is derived only while the shown type label is the ID card. For a legal
                // number, the age is filled unless getAgeByIDNumber returns -1, and an illegal
                // number clears the age. For other types, typing leaves the age field alone.
                if (select_IDCard_name_tv.getText().toString().equals("身份证")) {
                    if (AccountValidatorUtil.isLegalId(old_pepole_IDCard_edt.getText().toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) != -1) {
                            old_pepole_year_edt.setText(IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) + "");
                        }
                    } else {
                        old_pepole_year_edt.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        // Every return path below must call onClickEventExit to pair with this enter call. That is
        // why each early return in the commit branch repeats it.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.select_IDCard_type_ll:
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectIdCardType();
                closeKeyWord();
                break;
            case R.id.select_address_tv:
                ShowAreaPickerView(select_address_tv);
                closeKeyWord();
                break;
            case R.id.select_sex_type_ll:
                select_sex_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectSex();
                closeKeyWord();
                break;
            case R.id.select_time_tv:
                ShowTimePicker();
                closeKeyWord();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.commit_tv:
                // An empty stored user_id counts as logged out. In that case the login screen
                // opens and nothing is validated or sent.
                if (TextUtils.isEmpty(SPUtils.get(SubscribeDNAPhysicalActivity.this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                pepole_name = old_pepole_name_edt.getText().toString();
                pepole_IDCard = old_pepole_IDCard_edt.getText().toString();
                pepole_year = old_pepole_year_edt.getText().toString();
                // Checks run in a fixed order and stop at the first failure, showing one toast:
                // name, document number, age, ID card legality (only for the ID card label),
                // region, detail address, then time.
                if (TextUtils.isEmpty(pepole_name)) {
                    ToastUtils.showMsg("请输入预约人姓名");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(pepole_IDCard)) {
                    ToastUtils.showMsg("请输入证件号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(pepole_year)) {
                    ToastUtils.showMsg("请输入年龄");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (select_IDCard_name_tv.getText().toString().equals("身份证")) {
                    if (!AccountValidatorUtil.isLegalId(pepole_IDCard)) {
                        ToastUtils.showMsg("请输入正确的身份证");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                // provinceName is set only by the area picker's select callback, so this passes
                // only after a region has actually been chosen.
                if (TextUtils.isEmpty(provinceName)) {
                    ToastUtils.showMsg("请选择服务地址");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(detail_address_edt.getText().toString())) {
                    ToastUtils.showMsg("请输入详细地址");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // This fails only when the time label is empty and no future time has been
                // accepted. Either one alone lets the form pass.
                if (TextUtils.isEmpty(select_time_tv.getText().toString()) && select_time == 0) {
                    ToastUtils.showMsg("请选择服务时间");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The parts are joined with no separators. For example, province "P", city "C",
                // county "" and detail "D" give "PCD".
                address = provinceName + cityName + areaName + detail_address_edt.getText().toString();
                if (NetworkHelper.isNetworkConnected(this)) {
                    RequestParams params = new RequestParams("https://api.example/public/index.php/api/Gene/submitExamOrder");
                    params.addBodyParameter("access_token", SPUtils.get(SubscribeDNAPhysicalActivity.this, "access_token", "").toString());
                    params.addBodyParameter("exam_id", examinationItem.getExam_id());
                    params.addBodyParameter("order_people", pepole_name);
                    params.addBodyParameter("papers_type", IDCarType);
                    params.addBodyParameter("papers_number", pepole_IDCard);
                    params.addBodyParameter("age", pepole_year);
                    params.addBodyParameter("sex", sexType);
                    params.addBodyParameter("address", address);
                    // The server gets seconds, using integer division. For example, 90500 ms
                    // becomes "90". With no accepted time this sends "0".
                    params.addBodyParameter("exam_time", select_time / 1000 + "");
                    // The reply arrives in Success with the action code the presenter uses. Action
                    // 302 is the case handled there.
                    mPresenter.submitExamOrder(params);
                } else {
                    ToastUtil.TextToast(this, "请检查网络连接");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * A new popup and adapter are built on each tap, over the shared idCards list. The popup is
     * focusable and anchored below the type row.
     */
    private void showPopuwindowSelectIdCardType() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_person_list_layout, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView listView = (ListView) contentView.findViewById(R.id.item_pop_pici_lv);
        listView.setAdapter(new PopAddPersonTypeListAdapter(SubscribeDNAPhysicalActivity.this, idCards));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Exactly one entry ends up checked, the tapped one. The list's checked state
                // therefore always mirrors the last pick.
                for (int i = 0; i < idCards.size(); i++) {
                    if (position == i) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);
                    }
                }
                IDCarType = idCards.get(position).getName();
                select_IDCard_name_tv.setText(idCards.get(position).getName());
                // Switching to the ID card reruns the same age derivation as the text watcher on
                // the current number. Any other type always clears the age, so it must be typed by
                // hand.
                if (IDCarType.equals("身份证")) {
                    if (AccountValidatorUtil.isLegalId(old_pepole_IDCard_edt.getText().toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) != -1) {
                            old_pepole_year_edt.setText(IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) + "");
                        }
                    } else {
                        old_pepole_year_edt.setText("");
                    }
                } else {
                    old_pepole_year_edt.setText("");
                }
                mPopWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        mPopWindow.showAsDropDown(select_IDCard_type_ll, 0, 0);
        // The arrow was flipped up in onClick. It is restored here on any dismissal, whether from
        // a pick or an outside tap.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }

    /**
     * Same popup pattern as the document type selector, over sexitems. It is anchored to the sex
     * label rather than the row, and it does not touch the age.
     */
    private void showPopuwindowSelectSex() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_add_person_list_layout, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView listView = (ListView) contentView.findViewById(R.id.item_pop_pici_lv);
        listView.setAdapter(new PopAddPersonTypeListAdapter(SubscribeDNAPhysicalActivity.this, sexitems));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                for (int i = 0; i < sexitems.size(); i++) {
                    if (position == i) {
                        sexitems.get(i).setChecked(true);
                    } else {
                        sexitems.get(i).setChecked(false);
                    }
                }
                // sexType is sent as the sex parameter. It keeps its default until a pick is made
                // here.
                sexType = sexitems.get(position).getName();
                select_sex_name_tv.setText(sexitems.get(position).getName());
                mPopWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        mPopWindow.showAsDropDown(select_sex_name_tv, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                select_sex_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }

    /**
     * A new picker is built on each open. selectedDate is reset to now, so the wheels always start
     * at the current time, not at the last pick.
     */
    private void ShowTimePicker() {
        selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar now = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February. The upper bound is
        // therefore early in the year five years ahead.
        endDate.set(now.get(Calendar.YEAR) + 5, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // exam_time and selectedDate record any pick. Only a time strictly later than now
                // updates select_time and the label. An earlier pick shows a toast and leaves the
                // previous accepted time in place.
                exam_time = date.getTime();
                selectedDate.setTime(date);
                Date currentTime = new Date();
                if (date.getTime() - currentTime.getTime() > 0) {
                    select_time = exam_time;
                    select_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date.getTime()));
                } else {
                    ToastUtils.showMsg("只能选择当前时间以后的时间");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setTextColor(getResources().getColor(R.color.purple));
                        TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择体检时间");
                        final TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // returnData pushes the wheel values into onTimeSelect. The custom
                                // finish button must call it before dismiss, or no selection is
                                // delivered.
                                pvTime.returnData();
                                pvTime.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pvTime.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))//选中文字颜色
                .build();
        pvTime.show();
    }

    /**
     * The picker is built before the data check. If parsing has not filled provinceList yet, the
     * method shows a toast and returns without showing anything, and the user can retry later.
     */
    private void ShowAreaPickerView(final TextView tv_city) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                provinceName = options1Items.get(options1).getProvince();
                provinceId = options1Items.get(options1).getProvince_id();

                // cityName and cityId are updated only when the chosen city name is non-empty. An
                // empty name keeps the values from an earlier pick.
                if (!TextUtils.isEmpty(options2Items.get(options1).get(options2))) {
                    cityName = options2Items.get(options1).get(options2);
                    cityId = options1Items.get(options1).getCities().get(options2).getCity_id();
                }

                // The county name may be the empty placeholder. Then areaId becomes empty, because
                // no county object exists to give an id.
                areaName = options3Items.get(options1).get(options2).get(options3);
                if (options1Items.get(options1).getCities().get(options2).getCounties() == null
                        || options1Items.get(options1).getCities().get(options2).getCounties().size() == 0) {
                    areaId = "";
                } else {
                    areaId = options1Items.get(options1).getCities().get(options2).getCounties().get(options3).getCounty_id();
                }
                // The label uses dashes first, and the finish button then overwrites it with the
                // parts joined without separators.
                select_address_tv.setText(provinceName + "-" + cityName + "-" + areaName);
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setTextColor(getResources().getColor(R.color.purple));
                        TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择所在区域");
                        final TextView tvCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                // This runs after returnData, so the names are the ones just
                                // picked. Any prior label format is replaced.
                                tv_city.setText(provinceName + cityName + areaName);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pvOptions.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))//选中文字颜色
                .build();
        if (provinceList.size() == 0) {
            ToastUtils.showMsg("数据正在解析中请稍后...");
            return;
        }
        // The three lists are passed together and must stay the same shape: one city list per
        // province and one county list per city.
        pvOptions.setPicker(provinceList, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Runs on the loader thread and fills the shared picker lists in place. It posts LOAD_SUCCESS
     * only when it completes, including the case where parsing yielded nothing.
     */
    private void initJsonData() {//解析json 数据
        String JsonData = GsonToData.getJson(SubscribeDNAPhysicalActivity.this, "region.json");
        ArrayList<PerfctionProvince> jsonContainer = parseData(JsonData);//用Gson 转成实体
        for (int i = 0; i < jsonContainer.size(); i++) {
            // Only entries named 上海市 are kept, so the picker offers a single province. An entry
            // with a null province name would throw here.
            if (jsonContainer.get(i).getProvince().equals("上海市")) {
                options1Items.add(jsonContainer.get(i));
            }
        }
        for (int i = 0; i < options1Items.size(); i++) {
            provinceList.add(options1Items.get(i).getProvince());
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String CityName = options1Items.get(i).getCities().get(c).getCity();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加一个空字符串
                if (options1Items.get(i).getCities().get(c).getCounties() == null || options1Items.get(i).getCities().get(c).getCounties().size() == 0) {
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < options1Items.get(i).getCities().get(c).getCounties().size(); d++) {
                        String AreaName = options1Items.get(i).getCities().get(c).getCounties().get(d).getCounty();
                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /*
             * 添加城市数据
             */
            options2Items.add(cityList);
            /*
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Each array element is turned back into a JSON string and mapped to PerfctionProvince with
     * Gson. On any exception, the elements parsed so far are returned and LOAD_FAILED is posted,
     * so the result may be partial or empty.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {//Gson 解析
        ArrayList<PerfctionProvince> jsonContainer = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                PerfctionProvince entity = (PerfctionProvince) NBSGsonInstrumentation.fromJson(gson, json, PerfctionProvince.class);
                jsonContainer.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return jsonContainer;
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int action) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Errcode 200 is success, and only action 302 leads anywhere. The returned data is passed
        // on as order_num with the same item, and this screen closes so back navigation skips the
        // form.
        if (resultString.getErrcode() == 200) {
            switch (action) {
                case 302:
                    startActivity(new Intent(this, PayDNAPhysialExaminationActivity.class)
                            .putExtra("order_num", resultString.getData())
                            .putExtra("DNAPhysicalExaminationItem", examinationItem));
                    finish();
                    break;
            }
        } else if (resultString.getErrcode() == 506) {
            ToastUtils.showMsg(resultString.getMsg());
            setResult(506, new Intent());
            finish();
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
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class setup, which presumably
        // calls initViews, falls inside the traced span.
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

    @Override
    protected void setListener() {

    }
}
