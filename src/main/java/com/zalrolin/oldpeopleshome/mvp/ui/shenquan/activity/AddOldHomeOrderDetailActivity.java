/*
 * Runs the order form for booking a room at a care home: it shows the chosen home, room and dates,
 * keeps a running total price, checks the occupants and the booker, and submits the order. Room,
 * date and service data arrive as intent extras in initViews and setOrederInfoDataView. Text
 * watchers and the reserve-person screen's result keep personCount, counInsurance_money and
 * countMoney up to date. getViewDate checks the form and builds the room_user JSON. Both the pay
 * button and the breakdown dialog's commit button send that JSON through
 * mPresenter.submitRoomOrder, and Success opens payment and returns result code 3 to the caller.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.SubmitRoomOrderContract;
import com.zalrolin.oldpeopleshome.mvp.presen.SubmitRoomOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopServiseOderListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonList;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AddOldHomeOrderDetailActivity extends BaseActivity<SubmitRoomOrderContract.Presenter>
        implements SubmitRoomOrderContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    TextView old_home_tv;

    ImageView old_home_img_iv;

    TextView old_house_type_tv;

    TextView old_house_count_tv;

    TextView check_in_date_tv;

    TextView check_out_date_tv;

    CheckBox is_show_ck;

    CheckBox agreement_isChecked_ck;

    LinearLayout person_count_ll;

    TextView person_count_tv;

    LimitEditText old_pepole_name_edt;

    EditText old_pepole_IDCard_edt;

    EditText old_pepole_year_edt;


    LinearLayout select_IDCard_type_ll;

    TextView select_IDCard_name_tv;

    ImageView select_IDCard_iv;

    LimitEditText order_name_edt;

    LinearLayout order_relation_ll;

    TextView order_relation_name_tv;

    ImageView order_relation_name_iv;

    EditText order_phone_edt;

    TextView order_price_tv;

    /**
     * Chosen services from the intent; a non-empty serviseItemList turns on the service rows in
     * the price-breakdown dialog.
     */
    SelectServiseList mSelectServiseList;
    OldHomeRoomDetail oldHomeRoomDetail;
    RoomItem selectRoom;
    /**
     * Check-out and check-in instants in epoch milliseconds (-1 if the extra is missing). They are
     * formatted as dates for display and divided by 1000 for the request, so 1700000000000 is sent
     * as "1700000000".
     */
    long endDateInfo;
    long startDateInfo;
    /**
     * Number of days billed per occupant (0 if the extra is missing); it multiplies the room price
     * in every total.
     */
    int daysOffset;
    /**
     * Sent as the sever_info body field only when non-empty.
     */
    String sever_info;

    /**
     * Service total, added once to the order total whatever personCount is.
     */
    double count_select_servise_money;
    /**
     * Options for the document-type popup: entry 0 is 身份证 with type 0 and entry 1 is 护照 with type
     * 1, added by initData.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();
    private List<PersonTypeItem> relations = new ArrayList<>();


    /**
     * Sent as the relation field; it keeps this default until the relation popup picks another
     * entry.
     */
    private String relationType = "子女";
    private String IDCard;
    private String name;
    private String year;


    /**
     * Occupants billed: 0 until the elderly-person fields are first all filled (then 1), or the
     * count returned by the reserve-person screen.
     */
    private int personCount = 0;
    /**
     * Last computed order total, shown in order_price_tv: personCount × daysOffset × room price +
     * service total + insurance total.
     */
    private double countMoney;
    private TextView count_person_tv;


    /**
     * personCount times the per-person insurance_money, held as a float.
     */
    private float counInsurance_money;
    private TextView insurance_price_count_tv;
    private TextView room_type_tv;
    private TextView insurance_count_tv;
    private TextView insurance_count_price_tv;
    private TextView servise_price_count_tv;
private     TextView pop_order_price_tv;
    /**
     * Occupants returned by the reserve-person screen, null before the first return; item 0 is
     * overwritten with the on-screen person each time that screen is opened.
     */
    private ReserverPersonList reserverPersonList;
    /**
     * JSON array of occupants, assigned by getViewDate only when all checks pass.
     */
    private String room_user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }


    @Override
    protected void initViews() {
        // Starts with the soft keyboard hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_old_home_order_detail);
        // Binds the fields through the generated injector; it must follow setContentView and come
        // before any field access below.
        ButterKnife.inject(this);
        new SubmitRoomOrderPresenter(this);

        mSelectServiseList = (SelectServiseList) getIntent().getSerializableExtra("SelectServiseList");
        sever_info = getIntent().getStringExtra("sever_info");
        // Read from the intent (-1 when the extra is missing) and passed through Utils.round with
        // 2 places.
        count_select_servise_money = Utils.round(count_select_servise_money = getIntent().getDoubleExtra("count_select_servise_money", -1), 2);
        // Must run before the watchers are added, because their price code reads oldHomeRoomDetail
        // and selectRoom.
        setOrederInfoDataView();
        title_tv.setText("订单详情");
        initData();
        // The shared watcher recomputes the total whenever the ID number or the age changes.
        old_pepole_IDCard_edt.addTextChangedListener(textWatcher);
        old_pepole_year_edt.addTextChangedListener(textWatcher);
        // The name watcher both strips filtered characters as the user types and recomputes the
        // total like textWatcher.
        old_pepole_name_edt.addTextChangedListener(new TextWatcher() {
            private int cou = 0;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = (before + count);
                String editable = old_pepole_name_edt.getText().toString();
                // setText below re-enters this watcher; on the second pass the text is already
                // clean, so the equality check stops the recursion.
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    old_pepole_name_edt.setText(str);
                }
//光标设置到文本尾部.
                old_pepole_name_edt.setSelection(old_pepole_name_edt.length());
                cou = old_pepole_name_edt.length();
            }

            int selectionEnd = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Once name, ID number and age are all filled and fewer than two occupants were
                // chosen, billing is forced to one person; with personCount 3 from the
                // reserve-person screen, edits leave the total alone.
                if (getViewDataIsFinish() && personCount < 2) {

                    countMoney = 0;
                    personCount = 1;
                    counInsurance_money = personCount * Float.parseFloat(oldHomeRoomDetail.getInsurance_money());
                    // Example: days 3, room price "100", services 50.0, insurance "20" gives 1 ×
                    // (3 × 100) + 50 + 20 = 370.0. A non-numeric price string makes
                    // Float.parseFloat throw.
                    countMoney = (personCount * (daysOffset * Float.parseFloat(selectRoom.getRoom_price()))) + count_select_servise_money + counInsurance_money;

                    countMoney = Utils.round(countMoney, 2);
                    order_price_tv.setText("" + countMoney);
                }
            }
        });

        // The booker's name is only filtered; it has no effect on the price.
        order_name_edt.addTextChangedListener(new TextWatcher() {
            private int cou = 0;

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = (before + count);
                String editable = order_name_edt.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    order_name_edt.setText(str);
                }
//光标设置到文本尾部.
                order_name_edt.setSelection(order_name_edt.length());
                cou = order_name_edt.length();
            }

            int selectionEnd = 0;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

    }


    //过滤特殊字符
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The character class holds ASCII digits and a set of ASCII and full-width punctuation;
        // letters and CJK characters are not in it.
        String regEx = "[1234567890`~!@#$%^&*()-+=_|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+\\-|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Deletes every match, so "ab1!c" becomes "abc" and a string made only of listed
        // characters becomes empty.
        return m.replaceAll("");
    }

    /**
     * Installs a filter that rejects typed or pasted text containing a character in the listed
     * Unicode ranges.
     */
    public static void setEmojiFilter(EditText editText) {
        InputFilter filter = new InputFilter() {
            // Two surrogate-pair ranges plus the U+2600–U+27FF block; the case flags have no
            // effect on these characters.
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = pattern.matcher(source);
                // One match rejects the whole inserted chunk by returning an empty string;
                // returning null accepts the input unchanged.
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array with this single filter.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Shared by the ID-number and age fields; it applies the same one-person pricing rule as the
     * name watcher.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (getViewDataIsFinish() && personCount < 2) {
                countMoney = 0;
                personCount = 1;
                // Each recomputation resets personCount to 1 first, so the insurance and room
                // terms count a single occupant.
                counInsurance_money = personCount * Float.parseFloat(oldHomeRoomDetail.getInsurance_money());
                countMoney = (personCount * (daysOffset * Float.parseFloat(selectRoom.getRoom_price()))) + count_select_servise_money + counInsurance_money;
                countMoney = Utils.round(countMoney, 2);
                order_price_tv.setText("" + countMoney);
            }

        }
    };

    /**
     * True only when name, ID number and age are all non-empty; TextUtils.isEmpty treats
     * whitespace-only text as filled.
     */
    private boolean getViewDataIsFinish() {
        if (TextUtils.isEmpty(old_pepole_name_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(old_pepole_IDCard_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(old_pepole_year_edt.getText().toString())) {
            return false;
        }
        return true;
    }


    @Override
    public void setPresenter(SubmitRoomOrderContract.Presenter presenter) {
        // Stores the presenter that the pay and commit buttons use to submit the order.
        mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Handles the submit response: errcode 200 opens payment, any other code shows the server
     * message, and 303 also opens the login screen first.
     */
    @Override
    public void Success(String result) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            try {
                // The data field is itself a JSON string; if it lacks order_sn, getString throws,
                // the exception is caught, and the user stays on this screen.
                JSONObject jsonObject = new JSONObject(resultString.getData());
                String order_sn = jsonObject.getString("order_sn");
                Intent intent = new Intent(this, NewPayOrderActivity.class).putExtra("payOrderType", 2)
                        .putExtra("order_sn", order_sn).putExtra("personCount", personCount).putExtra("daysOffset", daysOffset)
                        .putExtra("selectRoom", selectRoom).putExtra("SelectServiseList", mSelectServiseList)
                        .putExtra("count_select_servise_money", count_select_servise_money).putExtra("OldHomeRoomDetail", oldHomeRoomDetail);

                // Request code 4 matches the branch in onActivityResult; result code 3 tells the
                // caller the order was placed before this screen closes.
                startActivityForResult(intent, 4);
                setResult(3, new Intent());
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Success(String result, int type) {

    }

    /**
     * Appends to the option lists, so a second call would duplicate every entry; initViews calls
     * it once.
     */
    private void initData() {
        idCards.add(new PersonTypeItem("身份证", 0, true));
        idCards.add(new PersonTypeItem("护照", 1, false));
        relations.add(new PersonTypeItem("本人", 0, true));
        relations.add(new PersonTypeItem("子女", 1, true));
        relations.add(new PersonTypeItem("亲属", 2, true));
        relations.add(new PersonTypeItem("其他", 3, true));
    }



    /**
     * Loads the room and date extras, then fills the header views; both oldHomeRoomDetail and
     * selectRoom must be present, or the getters below throw.
     */
    private void setOrederInfoDataView() {
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        selectRoom = (RoomItem) getIntent().getSerializableExtra("selectRoom");
        endDateInfo = getIntent().getLongExtra("endDateInfo", -1);
        startDateInfo = getIntent().getLongExtra("startDateInfo", -1);
        daysOffset = getIntent().getIntExtra("daysOffset", 0);
        old_home_tv.setText(oldHomeRoomDetail.getHos_name());
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Only the first URL in the comma-separated hos_img list is shown, with load_error as the
        // placeholder.
        Glide.with(this).load(oldHomeRoomDetail.getHos_img().split(",")[0]).apply(options).into(old_home_img_iv);
        old_house_type_tv.setText("房间类型:" + selectRoom.getType_name());
        // The 大床房 and 标准间 room types show the count with the 空床 label; every other type uses 空房.
        if (selectRoom.getType_name().equals("大床房")) {
            old_house_count_tv.setText("空床:" + selectRoom.getAmount());
        } else if (selectRoom.getType_name().equals("标准间")) {

            old_house_count_tv.setText("空床:" + selectRoom.getAmount());
        } else {
            old_house_count_tv.setText("空房:" + selectRoom.getAmount());
        }
        // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds.
        check_in_date_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(startDateInfo));
        check_out_date_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(endDateInfo));

    }

    @Override
    protected void setListener() {
        // Checking the box opens the price-breakdown dialog, and unchecking dismisses it; the
        // dialog's dismiss listener unchecks the box, so the two stay in step.
        is_show_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showOrderdetailMoneyState();
                } else {
                    orderdetail_money_state.dismiss();
                }
            }
        });
        // When the type label reads 身份证, a valid ID number fills the age from IDCarGetAge, an
        // invalid one clears the age, and with 护照 the age is left alone. Changing the age here
        // also fires textWatcher.
        old_pepole_IDCard_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.person_count_ll:
                // The form person is snapshotted so the reserve-person screen opens with the
                // current values.
                name = old_pepole_name_edt.getText().toString();
                IDCard = old_pepole_IDCard_edt.getText().toString();
                year = old_pepole_year_edt.getText().toString();
                ReserverPersonItem reserverPersonItem = new ReserverPersonItem();
                reserverPersonItem.setIDCard(IDCard);
                reserverPersonItem.setName(name);
                reserverPersonItem.setYear(year);
                reserverPersonItem.setIdType(IDCarType);
                // Keeps item 0 of the returned list in step with the form before it is handed back
                // to that screen.
                if (reserverPersonList != null && reserverPersonList.getItems().size() > 0) {
                    reserverPersonList.getItems().set(0, reserverPersonItem);
                }
                // Request code 3 matches the reserve-person branch in onActivityResult.
                startActivityForResult(new Intent(this, ReservePersonActivity.class)
                        .putExtra("ReserverPersonItem", reserverPersonItem)
                        .putExtra("ReserverPersonList", reserverPersonList), 3);
                break;

            case R.id.select_IDCard_type_ll:
                isShowSelectIDCar = true;
                // The arrow icon turns up while the popup is open; the popup's dismiss listener
                // turns it down again.
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectIdCardType();
                break;
            case R.id.select_reserveperson_tv:
                name = old_pepole_name_edt.getText().toString();
                IDCard = old_pepole_IDCard_edt.getText().toString();
                year = old_pepole_year_edt.getText().toString();
                ReserverPersonItem reserverPersonItem2 = new ReserverPersonItem();
                reserverPersonItem2.setIDCard(IDCard);
                reserverPersonItem2.setName(name);
                reserverPersonItem2.setYear(year);
                reserverPersonItem2.setIdType(IDCarType);
                if (reserverPersonList != null && reserverPersonList.getItems().size() > 0) {
                    reserverPersonList.getItems().set(0, reserverPersonItem2);
                }
                startActivityForResult(new Intent(this, ReservePersonActivity.class)
                        .putExtra("ReserverPersonItem", reserverPersonItem2)
                        .putExtra("ReserverPersonList", reserverPersonList), 3);
                break;
            case R.id.order_relation_ll:
                order_relation_name_iv.setImageResource(R.drawable.icon_choose_identity_up);
                showPopuwindowSelectRelation();
                break;
            case R.id.pay_order_tv:
                // getViewDate returns true when a check failed and has already told the user, so
                // the click stops here.
                if (getViewDate()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }


                RequestParams params = new RequestParams("https://admin.carehome.example/public/index.php/api/Hospice/submitRoomOrder");
                // The token header and user_id come from SPUtils with "" as the fallback.
                params.addHeader("access-token", SPUtils.get(AddOldHomeOrderDetailActivity.this, "access_token", "").toString());
                params.addBodyParameter("hospice_id", oldHomeRoomDetail.getHospice_id());
                params.addBodyParameter("room_id", selectRoom.getType_id());
                // The service takes whole seconds, so the millisecond values are divided by 1000.
                params.addBodyParameter("start_time", startDateInfo / 1000 + "");
                params.addBodyParameter("end_time", endDateInfo / 1000 + "");
                params.addBodyParameter("user_id", SPUtils.get(AddOldHomeOrderDetailActivity.this, "user_id", "").toString());
                // room_user was just built by the getViewDate call above; the request is only made
                // if that call passed.
                params.addBodyParameter("room_user", room_user);
                params.addBodyParameter("order_user", order_name_edt.getText().toString());
                params.addBodyParameter("relation", relationType);
                params.addBodyParameter("order_mobile", order_phone_edt.getText().toString());
                if (!TextUtils.isEmpty(sever_info)) {
                    params.addBodyParameter("sever_info", sever_info);
                }
                // The server reply arrives in Success(String).
                mPresenter.submitRoomOrder(params);
                break;
            case R.id.agreement_tv:
                startActivity(new Intent(this, AgreementActivity.class).putExtra("isCheck_in", true));
                break;

            case R.id.count_price_ll:
                // setChecked only fires the listener when the state changes, so tapping while the
                // dialog is already open does nothing.
                is_show_ck.setChecked(true);
                break;
            case R.id.copy_tv:
                // Copies the elderly person's name into the booker's name; the booker watcher then
                // filters it again.
                order_name_edt.setText(old_pepole_name_edt.getText().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns true to stop submission, false when valid. It checks the agreement box, then name,
     * age and ID number, then builds the occupant array, then the booker's name and phone, and
     * sets room_user last.
     */
    private boolean getViewDate() {
        if (!agreement_isChecked_ck.isChecked()) {
            showAgreementDialog();
            return true;
        }
        name = old_pepole_name_edt.getText().toString();
        IDCard = old_pepole_IDCard_edt.getText().toString();
        year = old_pepole_year_edt.getText().toString();


        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg("请输入老人姓名");
            return true;
        }
        if (TextUtils.isEmpty(year)) {
            ToastUtils.showMsg("请输入老人年龄");
            return true;
        }
        if (TextUtils.isEmpty(IDCard)) {
            ToastUtils.showMsg("请输入证件号码");
            return true;
        }


        JSONArray personArray = new JSONArray();
        // With two or more occupants, item 0 comes from the form fields and the rest from the
        // returned list; with fewer, a single entry comes from the form.
        if (reserverPersonList != null && reserverPersonList.getItems().size() >= 2) {
            for (int i = 0; i < reserverPersonList.getItems().size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    if (i == 0) {

                        // Only the on-screen person's number is checked against the ID-card rule;
                        // list entries 1 and up are sent as returned.
                        if (select_IDCard_name_tv.getText().toString().equals("身份证")) {
                            if (!AccountValidatorUtil.isLegalId(IDCard)) {
                                ToastUtils.showMsg("请输入正确的身份证");
                                return true;
                            }
                        }
                        jsonObject.put("name", name);
                        jsonObject.put("age", year);
                        jsonObject.put("id_number", IDCard);
                        jsonObject.put("type", select_IDCard_name_tv.getText().toString());
                    } else {
                        jsonObject.put("name", reserverPersonList.getItems().get(i).getName());
                        jsonObject.put("age", reserverPersonList.getItems().get(i).getYear());
                        jsonObject.put("id_number", reserverPersonList.getItems().get(i).getIDCard());
                        // idType 0 maps to 身份证 and any other value to 护照, matching the idCards
                        // order.
                        if (reserverPersonList.getItems().get(i).getIdType() == 0) {
                            jsonObject.put("type", "身份证");
                        } else {
                            jsonObject.put("type", "护照");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                personArray.put(jsonObject);
            }
        } else {
            if (select_IDCard_name_tv.getText().toString().equals("身份证")) {
                if (!AccountValidatorUtil.isLegalId(IDCard)) {
                    ToastUtils.showMsg("请输入正确的身份证");
                    return true;
                }
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", name);
                jsonObject.put("age", year);
                jsonObject.put("id_number", IDCard);
                jsonObject.put("type", select_IDCard_name_tv.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            personArray.put(jsonObject);

        }

        // The booker is checked after the occupants, so with both incomplete the user is told
        // about the occupants first.
        if (TextUtils.isEmpty(order_name_edt.getText().toString())) {
            ToastUtils.showMsg("请输入预约人姓名");
            return true;
        }
        if (TextUtils.isEmpty(order_phone_edt.getText().toString())) {
            ToastUtils.showMsg("请输入预约人手机号");
            return true;
        }
        if (!AccountValidatorUtil.isMobile(order_phone_edt.getText().toString())) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return true;
        }
        // Example result: [{"name":"A","age":"80","id_number":"X1","type":"护照"}] for one passport
        // holder.
        room_user = NBSJSONArrayInstrumentation.toString(personArray);
        return false;
    }


    /**
     * Type of the on-screen person's document: 0 for 身份证 and 1 for 护照. It is set by the type popup
     * or the reserve-person result and copied into ReserverPersonItem.idType.
     */
    private int IDCarType;
    private boolean isShowSelectIDCar;

    /**
     * Builds a fresh focusable popup listing idCards under the type row; picking an entry updates
     * the label, IDCarType and the checked flags.
     */
    private void showPopuwindowSelectIdCardType() {

        //加载布局
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_add_person_list_layout, null);
        //设置popWindow的布局
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Gives the popup a background, which older Android versions need before an outside touch
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        ListView lv_price = ((ListView) contentView.findViewById(R.id.item_pop_pici_lv));
        lv_price.setAdapter(new PopAddPersonTypeListAdapter(this, idCards));
        lv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Single selection: only the tapped entry stays checked, so the adapter shows one
                // tick when the popup opens again.
                for (int i = 0; i < idCards.size(); i++) {
                    if (position == i) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);
                    }
                }
                IDCarType = idCards.get(position).getType();
                select_IDCard_name_tv.setText(idCards.get(position).getName());
                // Choosing 身份证 fills the age from an already entered valid number; choosing 护照
                // keeps the current age.
                if (idCards.get(position).getName().equals("身份证")) {
                    if (AccountValidatorUtil.isLegalId(old_pepole_IDCard_edt.getText().toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) != -1) {
                            old_pepole_year_edt.setText(IDCarGetAge.getAgeByIDNumber(old_pepole_IDCard_edt.getText().toString()) + "");
                        }
                    }

                }
                popupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Shown directly under the type row with no offset.
        popupWindow.showAsDropDown(select_IDCard_type_ll, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowSelectIDCar = true;
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }

    /**
     * Same popup pattern as the document-type one, but over the relations list; the choice becomes
     * relationType.
     */
    private void showPopuwindowSelectRelation() {

        //加载布局
        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_add_person_list_layout, null);
        //设置popWindow的布局
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());


        ListView lv_price = ((ListView) contentView.findViewById(R.id.item_pop_pici_lv));
        lv_price.setAdapter(new PopAddPersonTypeListAdapter(this, relations));
        lv_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                for (int i = 0; i < relations.size(); i++) {
                    if (position == i) {
                        relations.get(i).setChecked(true);
                    } else {
                        relations.get(i).setChecked(false);
                    }
                }
                relationType = relations.get(position).getName();
                order_relation_name_tv.setText(relations.get(position).getName());
                popupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        popupWindow.showAsDropDown(order_relation_ll, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                order_relation_name_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }

    /**
     * The open price-breakdown dialog; showOrderdetailMoneyState replaces it with a new one each
     * time.
     */
    private AlertDialog orderdetail_money_state;


    private void showOrderdetailMoneyState() {
        // show() runs before the window is set up; the content view is only attached at the end of
        // this method.
        orderdetail_money_state = new AlertDialog.Builder(this).create();
        orderdetail_money_state.show();
        Window window = orderdetail_money_state.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.pop_orderdetail_money_state_layout, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        view.findViewById(R.id.bottom_ll).setBackgroundColor(getResources().getColor(R.color.white));

        RelativeLayout service_item_rl = (RelativeLayout) view.findViewById(R.id.service_item_rl);

        ListView service_list_lv = (ListView) view.findViewById(R.id.service_list_lv);
        TextView pop_servise_price_count_tv = ((TextView) view.findViewById(R.id.pop_servise_price_count_tv));
        // Lists the chosen services if there are any, and otherwise shows the placeholder row
        // instead.
        if (mSelectServiseList.getServiseItemList().size() > 0) {
            service_item_rl.setVisibility(View.GONE);
            service_list_lv.setVisibility(View.VISIBLE);
            service_list_lv.setAdapter(new PopServiseOderListAdapter(this, mSelectServiseList.getServiseItemList()));
        } else {
            service_item_rl.setVisibility(View.VISIBLE);
            service_list_lv.setVisibility(View.GONE);
        }
        room_type_tv = (TextView) view.findViewById(R.id.pop_room_type_tv);
        TextView pop_room_type_money_tv = (TextView) view.findViewById(R.id.pop_room_type_money_tv);
        count_person_tv = (TextView) view.findViewById(R.id.pop_price_tv);
        insurance_price_count_tv = (TextView) view.findViewById(R.id.pop_insurance_price_count_tv);
        insurance_count_tv = (TextView) view.findViewById(R.id.insurance_count_tv);
        insurance_count_price_tv = (TextView) view.findViewById(R.id.insurance_count_price_tv);
        pop_order_price_tv = ((TextView) view.findViewById(R.id.pop_order_price_tv));

        pop_servise_price_count_tv.setText("¥" + doubleToString(count_select_servise_money));
        pop_room_type_money_tv.setText("¥" + doubleToString((Double.parseDouble(selectRoom.getRoom_price()))));
        insurance_count_tv.setText(oldHomeRoomDetail.getInsurance_name() + "(" + personCount + "人)");
        insurance_count_price_tv.setText("¥" + doubleToString((Double.parseDouble(oldHomeRoomDetail.getInsurance_money()))));
        // Recomputes the insurance total from the current personCount, so the dialog is right even
        // if no watcher has run yet.
        counInsurance_money = personCount * Float.parseFloat(oldHomeRoomDetail.getInsurance_money());
        insurance_price_count_tv.setText("¥" + doubleToString(counInsurance_money));
        room_type_tv.setText(selectRoom.getType_name() + "(" + personCount + "人/" + daysOffset + "天)");
        // Same formula as order_price_tv: with 2 people, 3 days, price 100, services 50 and
        // insurance 20 that is 600 + 50 + 40 = 690.0.
        pop_order_price_tv.setText(doubleToString(Utils.round(Double.valueOf((personCount * (daysOffset * Float.parseFloat(selectRoom.getRoom_price()))) + count_select_servise_money + counInsurance_money), 2)) + "");
        // Room subtotal only: occupants × days × price, without services or insurance.
        count_person_tv.setText("¥" + doubleToString(personCount * (daysOffset * Float.parseFloat(selectRoom.getRoom_price()))));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                orderdetail_money_state.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dismiss_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                orderdetail_money_state.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Commit runs the same checks and request as the pay button, then dismisses the dialog,
        // which in turn unchecks is_show_ck.
        view.findViewById(R.id.commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                RequestParams params;
                if (getViewDate()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }


                // Same header and body fields as the pay_order_tv path.
                params = new RequestParams("https://admin.carehome.example/public/index.php/api/Hospice/submitRoomOrder");
                params.addHeader("access-token", SPUtils.get(AddOldHomeOrderDetailActivity.this, "access_token", "").toString());

                params.addBodyParameter("hospice_id", oldHomeRoomDetail.getHospice_id());
                params.addBodyParameter("room_id", selectRoom.getType_id());
                params.addBodyParameter("start_time", startDateInfo / 1000 + "");
                params.addBodyParameter("end_time", endDateInfo / 1000 + "");
                params.addBodyParameter("user_id", SPUtils.get(AddOldHomeOrderDetailActivity.this, "user_id", "").toString());
                params.addBodyParameter("room_user", room_user);
                params.addBodyParameter("order_user", order_name_edt.getText().toString());
                params.addBodyParameter("relation", relationType);
                params.addBodyParameter("order_mobile", order_phone_edt.getText().toString());
                if (!TextUtils.isEmpty(sever_info)) {
                    params.addBodyParameter("sever_info", sever_info);
                }
                mPresenter.submitRoomOrder(params);

                orderdetail_money_state.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        orderdetail_money_state.setCanceledOnTouchOutside(true);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        android.view.WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        // The factor 1.0 makes the dialog as wide as the screen.
        params.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(params);
        window.setContentView(view);
        // Any way of closing the dialog unchecks the toggle, which calls dismiss once more through
        // the checkbox listener.
        orderdetail_money_state.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                is_show_ck.setChecked(false);
            }
        });
    }

    private Dialog dialog_agreement;


    /**
     * Reuses the existing dialog when it is hidden; otherwise it builds one whose single button
     * only closes it.
     */
    private void showAgreementDialog() {
        if (dialog_agreement != null && !dialog_agreement.isShowing()) {
            dialog_agreement.show();
            return;
        }
        dialog_agreement = new Dialog(this, R.style.Custom_Progress);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_clean_cache, null);
        ((TextView) contentView.findViewById(R.id.dialog_content_tv)).setText("请先阅读并同意《入住协议》");
        TextView finish_TV = (TextView) contentView.findViewById(R.id.dialog_cancle_tv);
        finish_TV.setTextColor(getResources().getColor(R.color.yellow));
        finish_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_agreement.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialog_agreement.setContentView(contentView);
        dialog_agreement.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 3 from the reserve-person screen carries either noData or the first
        // occupant, the count and the full list.
        if (requestCode == 3 && resultCode == 3) {
            // noData resets the form person to an empty 身份证 entry and clears the list, but leaves
            // personCount and the total as they were.
            if (data.getBooleanExtra("noData", false)) {

                old_pepole_name_edt.setText("");
                old_pepole_IDCard_edt.setText("");
                old_pepole_year_edt.setText("");
                IDCarType = 0;
                select_IDCard_name_tv.setText("身份证");
                if (reserverPersonList != null) {
                    reserverPersonList.getItems().clear();
                }
                person_count_ll.setVisibility(View.GONE);
                return;
            }
            // Name, then ID number, then age: setting the ID number can overwrite the age through
            // the setListener watcher, so setting the age last makes the returned value stick.
            ReserverPersonItem reserverPersonItem = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
            old_pepole_name_edt.setText(reserverPersonItem.getName());
            old_pepole_IDCard_edt.setText(reserverPersonItem.getIDCard());
            old_pepole_year_edt.setText(reserverPersonItem.getYear());
            // Syncs the label, IDCarType and the popup's checked flags with the returned idType.
            if (reserverPersonItem.getIdType() == 0) {
                IDCarType = 0;
                select_IDCard_name_tv.setText("身份证");
                for (int i = 0; i < idCards.size(); i++) {
                    if (i == 0) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);
                    }
                }
            } else {
                IDCarType = 1;
                select_IDCard_name_tv.setText("护照");
                for (int i = 0; i < idCards.size(); i++) {
                    if (1 == i) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);
                    }
                }
            }
            // Setting the fields above already ran textWatcher with the old personCount; this
            // block then overwrites personCount and the total with the returned count.
            if (data.getIntExtra("count", -1) > 1) {
                person_count_ll.setVisibility(View.VISIBLE);
                personCount = data.getIntExtra("count", -1);
                // For count 3 this reads 已选择【3】人，展开剩余2人信息, since the remaining figure is count −
                // 1.
                person_count_tv.setText("已选择【" + personCount + "】人，展开剩余" + (data.getIntExtra("count", -1) - 1) + "人信息");
                counInsurance_money = personCount * Float.parseFloat(oldHomeRoomDetail.getInsurance_money());
                // Example: 3 people × (2 days × 100) + 50 services + 3 × 20 insurance = 710.0.
                countMoney = (personCount * (daysOffset * Double.parseDouble(selectRoom.getRoom_price()))) + count_select_servise_money + counInsurance_money;
                countMoney = Utils.round(countMoney, 2);
                order_price_tv.setText("" + countMoney);
            } else {
                person_count_ll.setVisibility(View.GONE);
                personCount = data.getIntExtra("count", -1);
                counInsurance_money = personCount * Float.parseFloat(oldHomeRoomDetail.getInsurance_money());
                countMoney = (personCount * (daysOffset * Double.parseDouble(selectRoom.getRoom_price()))) + count_select_servise_money + counInsurance_money;
                countMoney = Utils.round(countMoney, 2);
                order_price_tv.setText("" + countMoney);
            }
            // Stored last so the next launch of the reserve-person screen gets back the same list.
            reserverPersonList = (ReserverPersonList) data.getSerializableExtra("ReserverPersonList");
        } else if (requestCode == 4 && resultCode == 3) {
            setResult(3, new Intent());
            finish();
        }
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
