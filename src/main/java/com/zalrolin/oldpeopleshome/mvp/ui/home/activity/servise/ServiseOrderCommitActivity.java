/*
 * Shows one service passed in through the intent and lets the user set a quantity and enter an
 * elderly person's name, document type and number, age and sex. It then submits the order through
 * the presenter and opens the payment screen. initViews inflates and injects the layout and fills
 * it from mServiseDetail. onClick keeps countTimes and countMoney in step, validates the form and,
 * through getDataInfo, turns the inputs into two JSON array strings for submitSeverOrder. The
 * presenter's reply arrives in Success, which on success starts NewPayOrderActivity for result;
 * onActivityResult then closes this screen. The two popups keep IDCarType and sexType in line with
 * the labels shown.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitContract;
import com.zalrolin.oldpeopleshome.mvp.presen.ServiseSubmitPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiseOrderCommitActivity extends BaseActivity<ServiseSubmitContract.Presenter> implements ServiseSubmitContract.View {

    /**
     * Trace handle for the performance instrumentation; it is not read anywhere in this class.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * Assigned by ServiseOrderCommitActivity$$ViewInjector, which can only reach them because they
     * are package-private.
     */
    TextView title_tv;
    ImageView img_iv;
    TextView servise_name_tv;
    TextView servise_money_tv;
    TextView servise_unit_tv;
    TextView service_countTimes_tv;
    LimitEditText old_pepole_name_edt;
    TextView select_IDCard_name_tv;
    ImageView select_IDCard_iv;
    EditText old_pepole_IDCard_edt;
    EditText old_pepole_year_edt;
    LinearLayout select_sex_type_ll;
    TextView select_sex_name_tv;
    ImageView select_sex_iv;
    TextView host_adress_tv;
    TextView service_time_tv;
    TextView count_money_tv;
    LinearLayout select_IDCard_type_ll;


    /**
     * Lower bound is 1; the minus button refuses to go below it.
     */
    private int countTimes = 1;//购买的服务数量默认1
    /**
     * The order total, countTimes times the unit price rounded to two places; for example, a price
     * of "12.5" and 3 units give 37.5.
     */
    private double countMoney;//服务的价格
    /**
     * Option lists for the two popups; the checked flag marks the current choice and is moved on
     * every selection.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();
    private List<PersonTypeItem> sexitems = new ArrayList<>();

    ServiseDetail mServiseDetail;
    /**
     * Defaults match the items that setDataView creates already checked, so an untouched form
     * submits an ID card and male.
     */
    private String IDCarType = "身份证";
    private String sexType = "男";

    /**
     * Snapshot of the three text inputs taken at commit time, which getDataInfo reads.
     */
    private String pepole_name;
    private String pepole_IDCard;
    private String pepole_year;
    /**
     * sever_info and order_user_info are JSON array strings built by getDataInfo and sent by
     * submitSeverOrder.
     */
    private String sever_info;

    private String order_user_info;
    /**
     * Order number returned by the server and passed on to the payment screen.
     */
    private String order_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // Keeps the soft keyboard hidden when the screen opens, even though it has edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_servise_order_commit);
        ButterKnife.inject(this);
        // The new presenter is not stored here; mPresenter is only assigned in setPresenter.
        new ServiseSubmitPresenter(this);
        title_tv.setText("提交订单");
         // The extra is required, because setDataView dereferences mServiseDetail straight away
         // and a missing extra throws NullPointerException.
         mServiseDetail = (ServiseDetail) getIntent().getSerializableExtra("ServiseDetail");
        setDataView();

        // Strips digits and punctuation from the name as it is typed.
        old_pepole_name_edt.addTextChangedListener(new TextWatcher() {

            private int cou = 0, selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;

                // Filters the whole field rather than just the changed part. setText re-enters
                // this callback, but on the second pass the text is already clean, so no further
                // setText happens and the recursion stops.
                String editable = old_pepole_name_edt.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    old_pepole_name_edt.setText(str);
                }
                // The cursor is moved to the end after every change, so an edit in the middle of
                // the name makes the cursor jump to the end.
                old_pepole_name_edt.setSelection(old_pepole_name_edt.length());

                cou = old_pepole_name_edt.length();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 去掉数字和特殊字符
     **/
    public static String stringFilter(String str) throws PatternSyntaxException {
        // A character class of ASCII digits plus ASCII and full-width punctuation; every match is
        // deleted, so "Li3!" becomes "Li". The pattern is constant, so the declared
        // PatternSyntaxException comes only from compiling it.
        String regEx = "[1234567890`~!@#$%^&*()-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    private void setDataView() {
        // Only the first comma-separated image URL is loaded, with a placeholder shown while it
        // loads. An empty field leaves img_iv as it is in the layout.
        if (!TextUtils.isEmpty(mServiseDetail.getSever_img())) {
            String[] image_string = mServiseDetail.getSever_img().split(",");
            RequestOptions myOptions = new RequestOptions();
            myOptions.placeholder(R.drawable.pic_no_pictures_available_1);
            Glide.with(this).load(image_string[0]).apply(myOptions).into(img_iv);
        }

        // Appended on every call, so this must run only once per screen; initViews is its only
        // caller here.
        idCards.add(new PersonTypeItem("身份证", 0, true));
        idCards.add(new PersonTypeItem("护照", 1, false));
        sexitems.add(new PersonTypeItem("男", 0, true));
        sexitems.add(new PersonTypeItem("女", 0, false));

        servise_name_tv.setText(mServiseDetail.getSever_name());
        servise_money_tv.setText(mServiseDetail.getSever_money());
        servise_unit_tv.setText("/" + mServiseDetail.getUnit());
        host_adress_tv.setText("地址:" + mServiseDetail.getHospice_address());
        service_time_tv.setText("服务时间:" + mServiseDetail.getSever_time());
        // Double.valueOf throws NumberFormatException if sever_money is not numeric. The initial
        // total is one unit's price, matching countTimes of 1.
        countMoney = Double.valueOf(mServiseDetail.getSever_money());
        count_money_tv.setText("" + countMoney);
    }

    /**
     * 设置监听
     */
    @Override
    protected void setListener() {
        // Fills the age from the document number after each edit, but only while the label reads
        // ID card. A legal number fills the age, unless getAgeByIDNumber returns -1, which leaves
        // the age untouched. An illegal number clears the age.
        old_pepole_IDCard_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Tests the displayed label, not IDCarType; the document-type popup always sets
                // both together.
                if (select_IDCard_name_tv.getText().toString().equals("身份证")) {
                    if (AccountValidatorUtil.isLegalId(editable.toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(editable.toString()) != -1) {
                            old_pepole_year_edt.setText("" + IDCarGetAge.getAgeByIDNumber(editable.toString()));
                        }
                    } else {
                        old_pepole_year_edt.setText("");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Enter and exit must pair, which is why each early return in the commit branch calls exit
        // first.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.copy_address_tv://复制
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(host_adress_tv.getText().toString());
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                break;
            case R.id.subtract_times_tv:
                // The total is recomputed from the unit price each time rather than adjusted by
                // one unit, so rounding errors do not pile up; for example, 2 × 19.99 gives 39.98.
                if (countTimes > 1) {
                    countTimes--;
                    service_countTimes_tv.setText("" + countTimes);
                    countMoney = Utils.round(countTimes * Double.valueOf(mServiseDetail.getSever_money()), 2);
                    count_money_tv.setText("" + countMoney);
                }
                break;
            case R.id.add_times_tv:
                // No upper limit is applied to the quantity.
                countTimes++;
                service_countTimes_tv.setText("" + countTimes);
                countMoney = Utils.round(countTimes * Double.valueOf(mServiseDetail.getSever_money()), 2);
                count_money_tv.setText("" + countMoney);
                break;
            case R.id.commit_tv:
                // Without a stored user_id the user is sent to the login screen and the form is
                // not checked.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {

                    Intent intent = new Intent(this, PhoneLoginActivity.class);
                    startActivity(intent);
                } else {
                    pepole_name = old_pepole_name_edt.getText().toString();
                    pepole_IDCard = old_pepole_IDCard_edt.getText().toString();
                    pepole_year = old_pepole_year_edt.getText().toString();
                    // Checks run in order: name, number, age, then the number's format, which is
                    // checked only for ID cards. A passport number is accepted as typed.
                    if (TextUtils.isEmpty(pepole_name)) {
                        ToastUtils.showMsg("请输入老人姓名");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    if (TextUtils.isEmpty(pepole_IDCard)) {
                        ToastUtils.showMsg("请输入证件号");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    if (TextUtils.isEmpty(pepole_year)) {
                        ToastUtils.showMsg("请输入老人年龄");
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

                    // Must come after the pepole_* fields are captured above, since getDataInfo
                    // reads them.
                    getDataInfo();

                    // With no network only a toast is shown and nothing is sent.
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.submitSeverOrder(this, SPUtils.get(this, "user_id", "").toString(),
                                sever_info, order_user_info);
                    } else {
                        ToastUtil.TextToast(this, "请检查网络连接");
                    }
                }
                break;

            case R.id.select_sex_type_ll:
                // The arrow flips up while the popup is open; the popup's dismiss listener flips
                // it back.
                select_sex_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectSex();
                break;


            case R.id.select_IDCard_type_ll:
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectIdCardType();
                break;
            case R.id.back_iv:
                finish();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Builds [{"sever_id":…, "amount":"2"}] and [{"name", "type", "id_number", "age", "sex"}],
     * each with a single object. Amount and age go out as strings, and type and sex come from the
     * popup selections.
     */
    private void getDataInfo() {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("sever_id", mServiseDetail.getSever_id());
            object.put("amount", "" + countTimes);
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The instrumentation wrapper returns the array's JSON text.
        sever_info = NBSJSONArrayInstrumentation.toString(array);

        JSONArray array1 = new JSONArray();
        JSONObject object1 = new JSONObject();
        try {
            object1.put("name", pepole_name);
            object1.put("type", IDCarType);
            object1.put("id_number", pepole_IDCard);
            object1.put("age", pepole_year);
            object1.put("sex", sexType);
            array1.put(object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        order_user_info = NBSJSONArrayInstrumentation.toString(array1);
    }

    /**
     * 弹出选择证件类型
     */
    private void showPopuwindowSelectIdCardType() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_add_person_list_layout, null);
        // A focusable popup; together with the background drawable, this lets a tap outside it
        // dismiss it on older Android versions.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView mListView = (ListView) view.findViewById(R.id.item_pop_pici_lv);
        mListView.setAdapter(new PopAddPersonTypeListAdapter(this, idCards));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Single choice: only the tapped row is left checked.
                for (int i = 0; i < idCards.size(); i++) {
                    if (position == i) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);
                    }
                }
                IDCarType = idCards.get(position).getName();
                select_IDCard_name_tv.setText(idCards.get(position).getName());

                // Picking ID card works out the age again from the number already entered; picking
                // any other type clears the age, since it cannot be derived.
                if (IDCarType.equals("身份证")) {
                    if (AccountValidatorUtil.isLegalId(old_pepole_IDCard_edt.getText().toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) != -1) {
                            old_pepole_year_edt.setText("" + IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()));
                        }
                    } else {
                        old_pepole_year_edt.setText("");
                    }
                } else {
                    old_pepole_year_edt.setText("");
                }

                popupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // Dropped below the document-type row. The dismiss listener set after showing still takes
        // effect, because it only fires later.
        popupWindow.showAsDropDown(select_IDCard_type_ll, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }


    /**
     * 弹出选择性别
     */
    private void showPopuwindowSelectSex() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_add_person_list_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView mListView = (ListView) view.findViewById(R.id.item_pop_pici_lv);
        mListView.setAdapter(new PopAddPersonTypeListAdapter(this, sexitems));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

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
                sexType = sexitems.get(position).getName();
                select_sex_name_tv.setText(sexitems.get(position).getName());
                popupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        // Anchored to the sex label rather than the whole row.
        popupWindow.showAsDropDown(select_sex_name_tv, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_sex_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(ServiseSubmitContract.Presenter presenter) {
        // The only place mPresenter is assigned; submitSeverOrder depends on it.
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // The reply is parsed as ResultString. Code 200 with type 223 stores order_sn and opens
        // payment with the quantity, total and name; code 200 with any other type does nothing.
        // Code 303 opens OtherLoginActivity, closes this screen and shows the message; any other
        // code only shows the message.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type == 223) {
                order_sn = resultString.getData();
                startActivityForResult(new Intent(this, NewPayOrderActivity.class).putExtra("payOrderType", 3).
                                putExtra("order_sn", order_sn).
                                putExtra("countTimes",countTimes).
                                putExtra("countMoney",countMoney).
                                putExtra("serviseName",mServiseDetail.getSever_name()),
                        3);
            }
        } else if (resultString.getErrcode() == 303) {
            startActivity(new Intent(ServiseOrderCommitActivity.this,OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(resultString.getMsg());
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 3 closes this screen, whatever the result code, so leaving
        // payment does not return to the filled-in form.
        if (requestCode == 3) {
            finish();
        }
    }

    /**
     * Empty: clicks on this screen arrive through onClick(View), which the injector wires.
     */
    @Override
    protected void onClick(int resId) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then leaves the default handling unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The lifecycle overrides below only wrap the superclass call with instrumentation
        // markers.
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
