/*
 * Screen that collects a contact phone, an optional name, a province/city/district and a detailed
 * address, in one of three modes chosen by intent extras: appointment address, new saved address,
 * or editing an existing AddressItem. A background thread parses a bundled region JSON into three
 * parallel lists that feed a three-level picker, and a Handler reports completion back on the main
 * thread by setting isLoaded. A text watcher enables the submit button only when all four text
 * fields are non-empty. On submit, appointment mode returns the values to the caller as a result,
 * while the other modes call the presenter, whose JSON reply is handled in Success.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.model.entity.Area;
import com.zalrolin.oldpeopleshome.mvp.model.entity.City;
import com.zalrolin.oldpeopleshome.mvp.model.entity.PerfctionProvince;
import com.zalrolin.oldpeopleshome.mvp.presen.AddressManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AddressManegerPresenter;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.GsonToData;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the contract's View side; mPresenter comes from BaseActivity and is filled through
 * setPresenter.
 */
public class AddAddressActivity extends BaseActivity<AddressManagerContract.Presenter> implements AddressManagerContract.View {

    /**
     * Intent key for the mode; only the value SubscribeServise (2) is tested, and any other value,
     * including the default -1, selects the saved-address flow.
     */
    public static final String INTENTFLAG = "INTENTFLAG";
    TextView title_tv;
    RelativeLayout set_defult_rl;
    TextView commit_tv;
    TextView areaName_tv;
    EditText name_edt;
    EditText phone_edt;
    EditText detailAddress_edt;
    CheckBox checkbox_setdefult_ck;
    TextView name_title_tv;
    LinearLayout name_ll;
    private OptionsPickerView pvOptions;
    /**
     * Set only on the main thread by MSG_LOAD_SUCCESS; until then ShowAreaPickerView refuses to
     * show the picker.
     */
    private boolean isLoaded = false;
    /**
     * Raw parsed provinces, kept so the picker's selected indices can be mapped back to province,
     * city and county ids.
     */
    private ArrayList<PerfctionProvince> options1Items = new ArrayList<>();
    private ArrayList<String> provinceList = new ArrayList<>();//省份
    /**
     * Index-aligned with provinceList: options2Items.get(p).get(c) is city c of province p, and
     * options3Items.get(p).get(c).get(d) is its district d.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区
    String defultCityName;
    /**
     * 1 or 0, sent as a string only in the edit request; it follows the checkbox.
     */
    private int isDefult;
    AddressItem addressItem;
    private String provinceName, cityName, areaName;
    private String addressName;
    private String provinceId, cityId, areaId;
    public static final int SubscribeServise = 2;
    /**
     * Shared by all four text fields, so any edit re-checks getViewDataIsFinish and switches the
     * submit button between enabled and disabled, each with its own background.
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
            if (getViewDataIsFinish()) {
                commit_tv.setEnabled(true);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
            } else {
                commit_tv.setEnabled(false);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
            }
        }
    };
    /**
     * Message codes for mHandler: start parsing, parsing done, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_address);
        ButterKnife.inject(this);
        new AddressManegerPresenter(this);
        // Parsing is started before the fields are filled so that the region data loads while the
        // user types.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        if (getIntent().getIntExtra(INTENTFLAG, -1) == SubscribeServise) {
            phone_edt.setHint("请输入手机号码");
            defultCityName = getIntent().getStringExtra("cityName");
            name_ll.setVisibility(View.GONE);
            // The name row is hidden in this mode, so the name field gets a placeholder text to
            // pass the non-empty name check in getViewDataIsFinish.
            name_edt.setText("有内容");
            // Updating an appointment address takes the phone, area text, detail and the three ids
            // from the extras, so a resubmit without reopening the picker still carries an areaId.
            if (getIntent().getBooleanExtra("isUpdate", false)) {
                title_tv.setText("修改地址");
                String phone = getIntent().getStringExtra("phone");
                addressName = getIntent().getStringExtra("areaName");
                String detailAddress = getIntent().getStringExtra("detailAddress");
                provinceId = getIntent().getStringExtra("provinceId");
                cityId = getIntent().getStringExtra("cityId");
                areaId = getIntent().getStringExtra("areaId");
                phone_edt.setText(phone);
                areaName_tv.setText(addressName);
                detailAddress_edt.setText(detailAddress);
                // Applies the text watcher's enable rule once to the prefilled fields, so the
                // button state matches them.
                if (getViewDataIsFinish()) {
                    commit_tv.setEnabled(true);
                    commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                } else {
                    commit_tv.setEnabled(false);
                    commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                }
            } else {
                // A new appointment address only prefills the area text with the city name; areaId
                // stays unset, so submitting requires a picker choice first.
                cityName = getIntent().getStringExtra("cityName");
                areaName_tv.setText(cityName);
                title_tv.setText("新增地址");
            }
        } else {
            phone_edt.setHint("请输入手机号码");
            // Adding a saved address hides the default-address row because the add request sends
            // no default flag.
            if (getIntent().getBooleanExtra("isAdd", false)) {
                title_tv.setText("新增地址");
                set_defult_rl.setVisibility(View.GONE);
                commit_tv.setText("确认添加");
                name_edt.setText("");
                phone_edt.setText("");
                detailAddress_edt.setText("");
                areaName_tv.setText("");
            } else {
                // Edit mode expects a Serializable AddressItem under this key and reads all fields
                // from it.
                addressItem = (AddressItem) getIntent().getSerializableExtra("AddressItem");
                title_tv.setText("编辑地址");
                commit_tv.setText("保存");
                name_edt.setText(addressItem.getUser_name());
                phone_edt.setText(addressItem.getMobile());
                detailAddress_edt.setText(addressItem.getAddress());
                // Area text is the full address_info with the street part removed, e.g.
                // address_info "CityDistrict 5 Road" and address "5 Road" gives "CityDistrict ".
                areaName_tv.setText(addressItem.getAddress_info().replace(addressItem.getAddress(), ""));
                cityId = addressItem.getCity_id();
                provinceId = addressItem.getProvince_id();
                areaId = addressItem.getCounty_id();
                set_defult_rl.setVisibility(View.VISIBLE);
                // Seeds both the checkbox and isDefult from the item, so the value sent matches
                // what is shown even if the box is never touched.
                if (addressItem.isIs_default()) {
                    checkbox_setdefult_ck.setChecked(true);
                    isDefult = 1;
                } else {
                    checkbox_setdefult_ck.setChecked(false);
                    isDefult = 0;
                }
                if (getViewDataIsFinish()) {
                    commit_tv.setEnabled(true);
                    commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                } else {
                    commit_tv.setEnabled(false);
                    commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                }
            }
        }
    }

    @Override
    protected void setListener() {
        // areaName_tv is watched too, so picking a region re-evaluates the submit button just like
        // typing does.
        name_edt.addTextChangedListener(textWatcher);
        phone_edt.addTextChangedListener(textWatcher);
        areaName_tv.addTextChangedListener(textWatcher);
        detailAddress_edt.addTextChangedListener(textWatcher);
        checkbox_setdefult_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefult = 1;
                } else {
                    isDefult = 0;
                }
            }
        });
    }

    /**
     * Returns true only when phone, name, area and detail text are all non-empty; for example,
     * with an empty detail field it returns false and the button stays disabled.
     */
    private boolean getViewDataIsFinish() {
        if (TextUtils.isEmpty(phone_edt.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(name_edt.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(areaName_tv.getText().toString())) {
            return false;
        } else if (TextUtils.isEmpty(detailAddress_edt.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    protected void onClick(int pos) {

    }

    @Override
    public void onClick(View view) {
        // Dispatch target for the three views wired by the view injector.
        switch (view.getId()) {
            case R.id.select_city_rl:
                ShowAreaPickerView(areaName_tv);
                // closeKeyWord runs after the picker call, on both the shown and not-yet-loaded
                // paths.
                closeKeyWord();
                break;
            case R.id.commit_tv:
                // The phone format check comes first for every mode, so no request or result is
                // produced with an invalid number.
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(AddAddressActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (getIntent().getIntExtra(INTENTFLAG, -1) == SubscribeServise) {
                    //预约时 填写地址
                    if (TextUtils.isEmpty(areaId)) {
                        Toast.makeText(AddAddressActivity.this, "请选择服务区域", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("phone", phone_edt.getText().toString());
                    intent.putExtra("areaName", areaName_tv.getText().toString());
                    intent.putExtra("detailAddress", detailAddress_edt.getText().toString());
                    intent.putExtra("provinceId", provinceId);
                    intent.putExtra("cityId", cityId);
                    intent.putExtra("areaId", areaId);
                    // Result code 3 carries the entered phone, area text, detail and the three ids
                    // back to the calling screen.
                    setResult(3, intent);
                    finish();
                } else {
                    // The add request sends no default flag; the access token comes from SPUtils
                    // with an empty-string fallback.
                    if (getIntent().getBooleanExtra("isAdd", false)) {
                        mPresenter.addUserAddress(this, name_edt.getText().toString()
                                , phone_edt.getText().toString()
                                , provinceId
                                , cityId
                                , areaId
                                , detailAddress_edt.getText().toString()
                                , SPUtils.get(this, "access_token", "").toString());
                    } else {
                        // Editing identifies the record by the original item's address_id and also
                        // sends isDefult.
                        mPresenter.editUserAddress(this
                                , addressItem.getAddress_id()
                                , name_edt.getText().toString()
                                , phone_edt.getText().toString()
                                , provinceId
                                , cityId
                                , areaId
                                , detailAddress_edt.getText().toString()
                                , isDefult + ""
                                , SPUtils.get(this, "access_token", "").toString());
                    }
                }
                break;
            case R.id.back_iv:
                finish();
                break;

        }

    }

    @Override
    public void Success(String result, int mWhat) {
        try {
            JSONObject object = new JSONObject(result);
            // With errcode 200, only request codes 103 and 107 show the server message, return
            // result code 2 and close; other codes do nothing.
            if (object.getInt("errcode") == 200) {
                switch (mWhat) {
                    case 103:
                        ToastUtils.showMsg(object.getString("msg"));
                        setResult(2,new Intent());
                        finish();
                        break;
                    case 107:
                        ToastUtils.showMsg(object.getString("msg"));
                        setResult(2,new Intent());
                        finish();
                        break;
                }
            } else {
                // Errcode 303 opens OtherLoginActivity and closes this screen; the server message
                // is still shown afterwards for every non-200 code.
                if (object.getInt("errcode") == 303) {
                    Intent intent = new Intent(this, OtherLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastUtils.showMsg(object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFaild() {
        ToastUtils.showMsg("网络请求失败,请重试");
    }

    private void ShowAreaPickerView(final TextView view) {//弹出选择器
        // The selection callback turns the three wheel indices into names and ids; e.g. indices
        // (0, 1, 2) read province 0, its city 1 and that city's county 2 from options1Items.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                provinceName = options1Items.get(options1).getProvince();
                provinceId = options1Items.get(options1).getProvince_id();
                // The city name and id are updated only when the city string is non-empty;
                // otherwise the previous cityName and cityId stay.
                if (!TextUtils.isEmpty(options2Items.get(options1).get(options2))) {
                    cityName = options2Items.get(options1).get(options2);
                    cityId = options1Items.get(options1).getCities().get(options2).getCity_id();
                }
                // Names come from the string lists, ids from the parsed objects, so both rely on
                // the lists being built in the same order as options1Items.
                areaName = options3Items.get(options1).get(options2).get(options3);
                areaId = options1Items.get(options1).getCities().get(options2).getCounties().get(options3).getCounty_id();
                // Writing the combined name triggers the text watcher through areaName_tv.
                areaName_tv.setText(provinceName + cityName + areaName);
            }
        })
                .setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Custom header layout: white title bar, a title text and separate finish
                        // and cancel views.
                        RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        final TextView finishTv = (TextView) v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择所在区域");
                        final TextView cancelTv = (TextView) v.findViewById(R.id.iv_cancel);
                        finishTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker invoke onOptionsSelect with the
                                // current indices before the dialog closes, so the names used on
                                // the next line are the fresh selection.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                // Sets the combined text on the view passed in, which from onClick
                                // is areaName_tv, the same view the select callback already
                                // updated.
                                view.setText(provinceName + cityName + areaName);
                            }
                        });

                        cancelTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel only closes the dialog; the names, ids and area text keep
                                // their earlier values.
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))
                .build();
        // The picker is built before this check, but it is never shown until the background parse
        // has finished.
        if (!isLoaded) {
            ToastUtils.showMsg("数据正在解析中请稍后...");
            return;
        }
        // Shows the three aligned lists built by initJsonData.
        pvOptions.setPicker(provinceList, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Runs on the worker thread; it fills provinceList, options2Items and options3Items by
     * appending, so it must run only once, which the thread check in mHandler ensures.
     */
    private void initJsonData() {//解析数据
        // Reads the bundled region.json through GsonToData and parses it; a parse error yields an
        // empty or partial list.
        ArrayList<PerfctionProvince> perfctionProvinces = parseData(GsonToData.getJson(this, "region.json"));
        options1Items = perfctionProvinces;
        // For each province, collects its city names and, per city, a list of county names,
        // keeping the nesting the picker expects.
        for (int i = 0; i < perfctionProvinces.size(); i++) {//遍历省份
            provinceList.add(perfctionProvinces.get(i).getProvince());//添加省份

            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < perfctionProvinces.get(i).getCities().size(); c++) {
                cityList.add(perfctionProvinces.get(i).getCities().get(c).getCity());

                ArrayList<String> area_List = new ArrayList<>();
                if (perfctionProvinces.get(i).getCities().get(c).getCounties() != null
                        && perfctionProvinces.get(i).getCities().get(c).getCounties().size() != 0) {
                    for (int d = 0; d < perfctionProvinces.get(i).getCities().get(c).getCounties().size(); d++) {
                        area_List.add(perfctionProvinces.get(i).getCities().get(c).getCounties().get(d).getCounty());
                    }
                } else {
                    // A city with no counties still gets one empty district entry so the third
                    // wheel has an item at every city index.
                    area_List.add("");
                }
                provinceAreaList.add(area_List);
            }
            options2Items.add(cityList);

            options3Items.add(provinceAreaList);
        }

        // Sent even after a parse failure, so isLoaded becomes true with whatever lists were
        // built.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses the JSON array element by element into PerfctionProvince objects with Gson; elements
     * before a failure stay in the returned list.
     */
    public ArrayList<PerfctionProvince> parseData(String result) {//Gson 解析
        ArrayList<PerfctionProvince> perfctionProvinces = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            for (int i = 0; i < data.length(); i++) {
                Gson gson = new Gson();
                PerfctionProvince perfctionProvince = gson.fromJson(data.optJSONObject(i).toString(), PerfctionProvince.class);
                perfctionProvinces.add(perfctionProvince);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posts MSG_LOAD_FAILED on failure; its handler case takes no action.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return perfctionProvinces;
    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(AddressManagerContract.Presenter presenter) {
        // Gson's checkNotNull throws a NullPointerException for a null presenter instead of
        // storing it.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Handler created with the activity, so its messages run on the activity's main thread; that
     * lets the worker thread publish isLoaded without touching views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Reuses an existing thread reference, so repeated MSG_LOAD_DATA messages
                    // never start a second parse.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }

                    break;

                case MSG_LOAD_SUCCESS:
                    // After this, area picker requests show the wheels instead of the
                    // still-parsing toast.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:

                    break;
            }
        }
    };
}
