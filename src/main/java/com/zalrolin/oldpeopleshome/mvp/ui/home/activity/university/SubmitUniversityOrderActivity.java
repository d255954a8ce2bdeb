/*
 * Collects an enrollment order for a college course: the elder's name and ID number, any extra
 * attendees, the booker's name, phone and relationship, and a class location. It then submits the
 * order through the presenter and opens the payment screen. The unit price comes either from a
 * CollegeType extra or from a details request, and is kept as the string onePrice. The on-screen
 * total lives in countMoney and is redrawn by computeTotalPrice whenever text watchers, the
 * attendee editor result or a server reply change it. Every server reply comes back through
 * Success, which picks its branch by the request type code: 1040 for the service contact, 1016 for
 * the created order and 1017 for college details.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityUniversityOrderSubmitBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.university.SubmitUniversityOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.SubmitUniversityOrderServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.DialogChoiseAddressListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ShooolDetails;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonList;
import com.zalrolin.oldpeopleshome.mvp.ui.web.WebActivity;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitUniversityOrderActivity extends BaseActivity<SubmitUniversityOrderServiseContract.Presenter> implements SubmitUniversityOrderServiseContract.View {

    private ActivityUniversityOrderSubmitBinding binding;
    /**
     * Alias of this, used wherever a Context or Activity is needed inside anonymous listeners.
     */
    private Activity mContent = this;
    private String name;
    private String year;
    private String IDCard;
    private int IDCarType;
    /**
     * Relationship label sent with the order; it stays "子女" until the user picks another entry in
     * the relationship popup.
     */
    private String relationType = "子女";
    /**
     * Certificate types: index 0 is the ID card and index 1 is the passport, the same numbering as
     * IDCarType and the idType of returned attendees.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();
    private List<PersonTypeItem> relations = new ArrayList<>();
    /**
     * Number of attendees counted for pricing: 0 until a watcher counts the typed elder as 1, or
     * the attendee editor returns a larger count.
     */
    private int personCount = 0;
    /**
     * Running total shown in tvPrice; it is always recomputed from onePrice times the attendee
     * count.
     */
    private double countMoney;
    /**
     * Attendee list returned by the editor screen, null until then; entry 0 mirrors the elder
     * typed into this form.
     */
    private ReserverPersonList reserverPersonList;
    /**
     * Location tapped in the dialog but not yet confirmed; selectAddress receives it only when the
     * confirm button is pressed.
     */
    CollegeType.AddressBean address = null;
    CollegeType.AddressBean selectAddress = null;
    /**
     * Unit price as text, parsed with Double.parseDouble wherever a total is built, so it must
     * stay numeric; it starts as "0".
     */
    private String onePrice = "0";
    private Dialog dialog_Choise_address;
    private RecyclerView dialog_RecyclerView;
    private TextView dialog_cancle_tv;
    private TextView dialog_commit_tv;
    private DialogChoiseAddressListAdapter addressListAdapter;
    /**
     * Location rows for the dialog, built by splitting the college address string on commas.
     */
    private ArrayList<CollegeType.AddressBean> addressList = new ArrayList<>();
    private Dialog dialog_agreement;
    /**
     * College details from the type 1017 reply; while null, the location dialog and both hint
     * links do nothing.
     */
    private ShooolDetails shooolDetails;
    private String customMsg;
    CollegeType mCollegeType;

    @Override
    protected void initViews() {
        // The binding must exist before initView, because every watcher it installs reads fields
        // through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_university_order_submit);
        initView();
        new SubmitUniversityOrderPresenter(this);

        // With a CollegeType extra, the title and price come from it directly. Without one, the
        // details are fetched by college_id and applied in Success under type 1017.
        mCollegeType = (CollegeType) getIntent().getSerializableExtra("CollegeType");
        if (mCollegeType != null) {
            binding.titleTv2.setText(mCollegeType.getName());
            binding.priceTv.setText(mCollegeType.getMin_price());
            onePrice = mCollegeType.getMin_price();
            computeTotalPrice();
        } else {
            mPresenter.universityInfo(getIntent().getStringExtra("college_id"));
        }
        initData();
    }

    private void initView() {
        // Colours the status bar to match the page and uses dark icons; fitsSystemWindows keeps
        // the content below the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        // The elder-name field removes digits and punctuation as the user types, and prices a
        // single attendee once the form is complete.
        binding.etPeopleName.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String speciallfValue = binding.etPeopleName.getText().toString();
                String filted = stringFilter(speciallfValue);
                // setText runs this watcher again; the second pass finds nothing to strip, so the
                // strings match and no further setText follows.
                if (!speciallfValue.equals(filted)) {
                    binding.etPeopleName.setText(filted);
                }
                // setText resets the cursor, so it is moved back to the end to keep typing
                // natural.
                binding.etPeopleName.setSelection(binding.etPeopleName.length());
                cou = binding.etPeopleName.length();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing is priced until all four fields are filled. If no attendee list has come
                // back yet and nobody is counted, the typed elder counts as one person.
                if (getViewDataIsFinish()) {
                    if (reserverPersonList == null & personCount == 0) {
                        personCount = 1;
                    }
                    if (personCount == 1) {
                        countMoney = Double.parseDouble(onePrice);
                        computeTotalPrice();
                    }
                }
            }
        });

        // The booker-name field gets the same character stripping, but it never changes the price.
        binding.etBookPeopleName.addTextChangedListener(new TextWatcher() {
            private int cou = 0;
            int selectionEnd = 0;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cou = before + count;
                String speciallfValue = binding.etBookPeopleName.getText().toString();
                String filted = stringFilter(speciallfValue);
                if (!speciallfValue.equals(filted)) {
                    binding.etBookPeopleName.setText(filted);
                }
                binding.etBookPeopleName.setSelection(binding.etBookPeopleName.length());
                cou = binding.etBookPeopleName.length();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Unlike the name watchers, this one counts the first attendee as soon as the ID text is
        // non-empty, even if the other fields are still blank.
        binding.etIdentifyCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()) && reserverPersonList == null & personCount == 0) {
                    personCount = 1;
                }
                // The total is reset to one unit price only while exactly one attendee is counted;
                // larger counts keep the total set in onActivityResult.
                if (personCount == 1) {
                    countMoney = Double.parseDouble(onePrice);
                    computeTotalPrice();
                }
            }
        });

        // Reprices a single attendee when the phone changes, but only once all four fields hold
        // text.
        binding.etPeoplePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (getViewDataIsFinish()) {
                    if (personCount == 1) {
                        countMoney = Double.parseDouble(onePrice);
                        computeTotalPrice();
                    }
                }
            }
        });

    }

    /**
     * Returns true only when the booker name, ID number, phone and elder name all hold at least
     * one character; spaces alone count as filled.
     */
    private boolean getViewDataIsFinish() {
        if (TextUtils.isEmpty(binding.etBookPeopleName.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.etIdentifyCard.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.etPeoplePhone.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(binding.etPeopleName.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Deletes every digit and every listed ASCII or full-width punctuation mark; letters, Chinese
     * characters and spaces pass through. For example, "张三1！" becomes "张三" and "Li Lei2" becomes
     * "Li Lei". The pattern is compiled again on each call.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[1234567890`~!@#$%^&*()-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    private void initData() {
        // The boolean is the initial checked flag; only the ID card starts checked, and
        // onActivityResult later moves the mark to match the returned idType.
        idCards.add(new PersonTypeItem("身份证", 0, true));
        idCards.add(new PersonTypeItem("护照", 1, false));
        // All four relationships start flagged as checked; the popup clears every flag except the
        // tapped one.
        relations.add(new PersonTypeItem("本人", 0, true));
        relations.add(new PersonTypeItem("子女", 1, true));
        relations.add(new PersonTypeItem("亲属", 2, true));
        relations.add(new PersonTypeItem("其他", 3, true));
    }

    @Override
    protected void setListener() {
        binding.tvSelectAddress.setOnClickListener(this);
        binding.clRelationship.setOnClickListener(this);
        binding.tvAddMore.setOnClickListener(this);
        binding.personCountLl.setOnClickListener(this);
        binding.submitTv.setOnClickListener(this);
        binding.backIv.setOnClickListener(this);
        binding.tvHint1.setOnClickListener(this);
        binding.tvHint2.setOnClickListener(this);
        binding.callPhoneTv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_select_address:
                // Locations come only from college details, so this does nothing when the price
                // came from a CollegeType extra.
                if (shooolDetails != null) {
                    showChoiseAddressDialog();
                }
                break;
            case R.id.cl_relationship:
                showPopuwindowSelectRelation();
                break;
            case R.id.tv_hint1:
                if (shooolDetails != null) {
                    WebActivity.start(this, shooolDetails.getHelp1_url(), "");
                }
                break;
            case R.id.tv_hint2:
                if (shooolDetails != null) {
                    WebActivity.start(this, shooolDetails.getHelp2_url(), "");
                }
                break;
            case R.id.call_phone_tv:
                // Contacting customer service needs a logged-in user; an empty stored user_id
                // sends the user to phone login instead.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                    return;
                }
                // The loading indicator is shown before the request; the reply arrives in Success
                // under type 1040.
                showLoadding();
                mPresenter.custom();
                break;
            case R.id.tv_add_more:
            case R.id.person_count_ll:
                // Both the add-more link and the attendee summary open the attendee editor, seeded
                // with the current form values.
                name = binding.etPeopleName.getText().toString();
                IDCard = binding.etIdentifyCard.getText().toString();
                // Age is derived only from a legal ID with a known age; otherwise year keeps
                // whatever it held before, possibly null.
                if (AccountValidatorUtil.isLegalId(binding.etIdentifyCard.getText().toString())) {
                    if (IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.getText().toString()) != -1) {
                        year = IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.getText().toString()) + "";
                    }
                }
                ReserverPersonItem item = new ReserverPersonItem();
                item.setIDCard(IDCard);
                item.setName(name);
                item.setYear(year);
                item.setIdType(IDCarType);
                // Slot 0 of an existing list is overwritten, so edits made in this form replace
                // the first attendee the editor shows.
                if (reserverPersonList != null && reserverPersonList.getItems().size() > 0) {
                    reserverPersonList.getItems().set(0, item);
                }
                // Request code 3 is matched in onActivityResult, together with result code 3, to
                // read back the edited attendees.
                startActivityForResult(new Intent(this, UniversityReservePersonActivity.class).putExtra("ReserverPersonItem", item).putExtra("ReserverPersonList", reserverPersonList), 3);
                break;
            case R.id.submit_tv:
                // The order is validated first: elder name, age, ID presence and ID legality. The
                // people array is built next, and only then are the booker fields checked.
                name = binding.etPeopleName.getText().toString();
                IDCard = binding.etIdentifyCard.getText().toString();
                if (AccountValidatorUtil.isLegalId(binding.etIdentifyCard.getText().toString())) {
                    if (IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.getText().toString()) != -1) {
                        year = IDCarGetAge.getAgeByIDNumber(binding.etIdentifyCard.getText().toString()) + "";
                    }
                }

                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMsg("请输入老人姓名");
                    return;
                }
                // year is set only from a legal ID, so while no legal ID has been entered the age
                // message appears before the ID messages.
                if (TextUtils.isEmpty(year)) {
                    ToastUtils.showMsg("请输入老人年龄");
                    return;
                }
                if (TextUtils.isEmpty(IDCard)) {
                    ToastUtils.showMsg("请输入证件号码");
                    return;
                }
                if (!AccountValidatorUtil.isLegalId(IDCard)) {
                    ToastUtils.showMsg("请输入正确的身份证");
                    return;
                }
                double money;
                JSONArray people = new JSONArray();
                // With two or more attendees, each one becomes a JSON object. Entry 0 always uses
                // the form fields with type "1", while the others use their own data, with type
                // "1" for ID card and "2" for passport.
                if (reserverPersonList != null && reserverPersonList.getItems().size() >= 2) {
                    for (int i = 0; i < reserverPersonList.getItems().size(); i++) {
                        JSONObject personItem = new JSONObject();
                        try {
                            if (i == 0) {
                                personItem.put("name", name);
                                personItem.put("age", year);
                                personItem.put("id_number", IDCard);
                                personItem.put("type", "1");
                            } else {
                                personItem.put("name", reserverPersonList.getItems().get(i).getName());
                                personItem.put("age", reserverPersonList.getItems().get(i).getYear());
                                personItem.put("id_number", reserverPersonList.getItems().get(i).getIDCard());
                                if (reserverPersonList.getItems().get(i).getIdType() == 0) {
                                    personItem.put("type", "1");
                                } else {
                                    personItem.put("type", "2");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        people.put(personItem);
                    }
                    // The amount sent is attendee count times unit price, computed here rather
                    // than taken from countMoney; for example, 3 attendees at "300" give 900.0.
                    money = reserverPersonList.getItems().size() * Double.parseDouble(onePrice);
                } else {
                    // With zero or one list entries, only the form's elder is sent, at one unit
                    // price.
                    JSONObject personItem = new JSONObject();
                    try {
                        personItem.put("name", name);
                        personItem.put("age", year);
                        personItem.put("id_number", IDCard);
                        personItem.put("type", "1");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    people.put(personItem);
                    money = Double.parseDouble(onePrice);
                }

                if (TextUtils.isEmpty(binding.etBookPeopleName.getText().toString())) {
                    ToastUtils.showMsg("请输入预约人姓名");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPeoplePhone.getText().toString())) {
                    ToastUtils.showMsg("请输入预约人手机号");
                    return;
                }

                // isMobile decides the phone format; this failure uses a plain Toast, unlike the
                // other messages.
                if (!AccountValidatorUtil.isMobile(binding.etPeoplePhone.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The attendee array is sent as a JSON string, for example
                // [{"name":"张三","age":"70","id_number":"…","type":"1"}].
                String peopleJson = people.toString();

                showLoadding();
                // The money argument is the double turned into text, so 900.0 is sent as "900.0".
                // The access token is read from SPUtils at call time, and the reply arrives in
                // Success under type 1016.
                mPresenter.submitUniversityOrder("33", peopleJson, binding.etBookPeopleName.getText().toString(), relationType, binding.etPeoplePhone.getText().toString(), ""+money, SPUtils.get(this, "access_token", "").toString());
                break;
            case R.id.agreement_tv:
                startActivity(new Intent(mContent, AgreementUniversityActivity.class));
                break;
            default:
                break;
        }
    }

    private void showChoiseAddressDialog() {
        // The dialog and its list are built here when no dialog exists yet. Each location string
        // becomes a bean with empty province, city and county, so the label shows only the address
        // text.
        if (dialog_Choise_address == null || dialog_Choise_address.isShowing()) {
            dialog_Choise_address = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View mneView = getLayoutInflater().inflate(R.layout.dialog_chiose_address_layout, null);

            dialog_RecyclerView = (RecyclerView) mneView.findViewById(R.id.dialog_RecyclerView);
            dialog_cancle_tv = (TextView) mneView.findViewById(R.id.dialog_cancle_tv);
            dialog_commit_tv = (TextView) mneView.findViewById(R.id.dialog_commit_tv);

            String[] address = shooolDetails.getCollege_address().split(",");
            for (int i = 0; i < address.length; i++) {
                CollegeType.AddressBean bean = new CollegeType.AddressBean();
                bean.setAddress(address[i]);
                bean.setProvince("");
                bean.setCity("");
                bean.setCounty("");
                addressList.add(bean);
            }
            addressListAdapter = new DialogChoiseAddressListAdapter(this, addressList);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            dialog_RecyclerView.setLayoutManager(manager);
            dialog_RecyclerView.setAdapter(addressListAdapter);
            dialog_Choise_address.setContentView(mneView);
        }

        // The listeners are assigned on every call; they read and write the activity fields, so
        // they always act on the current list.
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection: every row is cleared, then only the tapped row is
                // marked and held as the pending address.
                for (int i = 0; i < addressList.size(); i++) {
                    addressList.get(i).setChecked(false);
                }
                addressList.get(position).setChecked(true);
                address = addressList.get(position);

                addressListAdapter.notifyDataSetChanged();
            }
        });
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_Choise_address.dismiss();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming without a tapped row shows a prompt and keeps the dialog open.
                if (address == null) {
                    ToastUtils.showMsg("请选择上课地点");
                    return;
                }
                selectAddress = address;
                // The label joins province, city, county and address; with the empty parts set
                // above, it shows only the address text.
                binding.tvSelectAddress.setText(selectAddress.getProvince() + selectAddress.getCity() + selectAddress.getCounty() + selectAddress.getAddress());
                computeTotalPrice();
                dialog_Choise_address.dismiss();
            }
        });

        // Shows the dialog only if it is not already on screen, so a repeated click does not stack
        // it.
        if (!dialog_Choise_address.isShowing()) {
            dialog_Choise_address.show();
        }
    }

    private void showAgreementDialog() {
        if (dialog_agreement != null && !dialog_agreement.isShowing()) {
            dialog_agreement.show();
            return;
        }

        dialog_agreement = new Dialog(this, R.style.Custom_Progress);
        View mneView = getLayoutInflater().inflate(R.layout.dialog_clean_cache, null);
        TextView dialog_content_tv = (TextView) mneView.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("请先阅读并同意《承诺书》");
        TextView cancle = (TextView) mneView.findViewById(R.id.dialog_cancle_tv);
        cancle.setTextColor(getResources().getColor(R.color.yellow));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_agreement.dismiss();
            }
        });
        dialog_agreement.setContentView(mneView);
        dialog_agreement.show();
    }

    private void showPopuwindowSelectRelation() {
        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addpersonTypelayout = mLayoutInflater.inflate(R.layout.pop_add_person_list_layout, null);
        // A new popup is created on each click; the true argument makes it focusable so it can
        // take the list taps.
        final PopupWindow popupWindow = new PopupWindow(addpersonTypelayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView item_pop_list_pici_lv = (ListView) addpersonTypelayout.findViewById(R.id.item_pop_pici_lv);
        PopAddPersonTypeListAdapter adapter2 = new PopAddPersonTypeListAdapter(mContent, relations);
        item_pop_list_pici_lv.setAdapter(adapter2);
        item_pop_list_pici_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks only the tapped relationship as checked, so the adapter shows a single
                // choice the next time it is drawn.
                for (int j = 0; j < relations.size(); j++) {
                    if (i == j) {
                        relations.get(j).setChecked(true);
                    } else {
                        relations.get(j).setChecked(false);
                    }
                }
                relationType = relations.get(i).getName();
                binding.tvRelationship.setText(relations.get(i).getName());
                popupWindow.dismiss();
            }
        });

        // The popup opens directly below the relationship label, with no offset.
        popupWindow.showAsDropDown(binding.tvRelationship, 0, 0);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 3 from the attendee editor, launched with request code 3, is read
        // here.
        if (requestCode == 3 && resultCode == 3) {
            // When the editor reports no attendees, the form fields, list, count and total are all
            // reset, and the total shows ¥0.
            if (data.getBooleanExtra("noData", false)) {
                binding.etPeopleName.setText("");
                binding.etIdentifyCard.setText("");
                IDCarType = 0;
                if (reserverPersonList != null) {
                    reserverPersonList.getItems().clear();
                }
                reserverPersonList = null;
                personCount = 0;
                countMoney = 0;
                computeTotalPrice();
                binding.personCountLl.setVisibility(View.GONE);
            } else {
                // The returned first attendee refills the form. Those setText calls fire the
                // watchers, which may set a one-person total; the count branch below runs
                // afterwards, so its total is the one kept.
                ReserverPersonItem item = (ReserverPersonItem) data.getSerializableExtra("ReserverPersonItem");
                binding.etPeopleName.setText(item.getName());
                binding.etIdentifyCard.setText(item.getIDCard());
                // Moves the checked mark in idCards to match the returned type: 0 marks the ID
                // card and any other value marks the passport.
                if (item.getIdType() == 0) {
                    IDCarType = 0;
                    for (int j = 0; j < idCards.size(); j++) {
                        if (j == 0) {
                            idCards.get(j).setChecked(true);
                        } else {
                            idCards.get(j).setChecked(false);
                        }
                    }
                } else {
                    IDCarType = 1;
                    for (int j = 0; j < idCards.size(); j++) {
                        if (1 == j) {
                            idCards.get(j).setChecked(true);
                        } else {
                            idCards.get(j).setChecked(false);
                        }
                    }
                }
                // For more than one attendee, the summary row shows the total and how many are
                // hidden. For example, count 3 shows 【3】 and 2 more. The total becomes unit price
                // times count, rounded to two decimals, so "199.5" times 3 gives 598.5.
                if (data.getIntExtra("count", -1) > 1) {
                    binding.personCountLl.setVisibility(View.VISIBLE);
                    personCount = data.getIntExtra("count", -1);
                    binding.personCountTv.setText("已选择【" + personCount + "】人，展开剩余" + (data.getIntExtra("count", -1) - 1) + "人信息");
                    countMoney = Double.parseDouble(onePrice) * personCount;
                    countMoney = Utils.round(countMoney, 2);
                    computeTotalPrice();
                } else {
                    // For one attendee, the summary row is hidden and the total is one unit price;
                    // personCount takes the returned count, or -1 when the extra is absent.
                    binding.personCountLl.setVisibility(View.GONE);
                    personCount = data.getIntExtra("count", -1);
                    countMoney = Double.parseDouble(onePrice);
                    countMoney = Utils.round(countMoney, 2);
                    computeTotalPrice();
                }
                // The list is stored last, after the text updates, and is sent back to the editor
                // on the next open.
                reserverPersonList = (ReserverPersonList) data.getSerializableExtra("ReserverPersonList");
            }
        } else if (requestCode == 4 && resultCode == 3) {
            finish();
        }
    }

    private void computeTotalPrice() {
        // The cast drops the fractional part instead of rounding, so a total of 598.5 is shown as
        // ¥598.
        binding.tvPrice.setText("¥" + (int) countMoney);
    }

    @Override
    public void setPresenter(SubmitUniversityOrderServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every reply is parsed with fastjson into ResultString; errcode 200 means success, and
        // type selects which request it answers.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1040:
                    Gson gson2 = new Gson();
                    // The data field is a JSON list of contacts; only the entry at index 4 is
                    // used, and only when it exists with a non-empty custom_id.
                    List<CustomBean> data2 = gson2.fromJson(resultString.getData(), new TypeToken<List<CustomBean>>() {
                    }.getType());
                    customMsg = resultString.getMsg();
                    if (data2.size() > 4 && data2.get(4) != null) {
                        if (!TextUtils.isEmpty(data2.get(4).getCustom_id())) {
                            // Opens the service screen for that contact, passing its id, name and
                            // phone, with the category fixed at "5".
                            startActivity(new Intent(this, MyServiceActivity.class).putExtra("custom_id", data2.get(4).getCustom_id()).putExtra("title", data2.get(4).getCustom_name()).putExtra("custom_cate_id", "5").putExtra("phone", data2.get(4).getCustom_mobile()));
                        } else {
                            // When no usable contact exists, the reply's message is shown instead.
                            ToastUtil.TextToast(mContent, customMsg);
                        }
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                    break;
                case 1016:
                    Log.e("string", resultString.getData());
                    Gson gson = new Gson();
                    // The created order's number is read from the data field through the Order
                    // class below.
                    Order mOrder = gson.fromJson(resultString.getData(), new TypeToken<Order>() {
                    }.getType());
                    Intent intent = new Intent(mContent, UniversityPaymentActivity.class);
                    intent.putExtra("orderNumber", mOrder.getOrder_number());
                    // The payment screen receives countMoney both as text and as a double, plus
                    // the attendee count, unit price and course title.
                    intent.putExtra("price_all", "" + countMoney);
                    intent.putExtra("price", countMoney);
                    intent.putExtra("personCount", personCount);
                    intent.putExtra("onePrice", onePrice);
                    intent.putExtra("name", binding.titleTv2.getText().toString());
                    intent.putExtra("college_address_id", "33");
                    startActivity(intent);
                    ToastUtils.showMsg(resultString.getMsg());
                    // This form is closed once payment opens, so going back does not return to it.
                    finish();
                    break;
                case 1017:

                    Gson gson1 = new Gson();
                    // College details fill the title, price, hint titles and intro; the price is
                    // shown with two decimals, so 300.0 becomes "300.00".
                    shooolDetails = gson1.fromJson(resultString.getData(), new TypeToken<ShooolDetails>() {
                    }.getType());
                    new RequestOptions().placeholder(R.drawable.load_error);

                    binding.titleTv2.setText(shooolDetails.getCollege_name());
                    binding.priceTv.setText(String.format("%.2f", shooolDetails.getCollege_money()));
                    binding.tvHint1.setText(shooolDetails.getHelp1_title());
                    binding.tvHint2.setText(shooolDetails.getHelp2_title());
                    binding.tvType.setText(shooolDetails.getCollege_intro());
                    // The unit price is stored as the double's text, such as "300.0", which
                    // Double.parseDouble reads back unchanged. The total starts at one unit price.
                    onePrice = "" + shooolDetails.getCollege_money();
                    countMoney = shooolDetails.getCollege_money();
                    computeTotalPrice();
                    break;
                default:
                    break;
            }

        } else {
            // Any non-200 code shows the server message; code 303 also sends the user to phone
            // login and closes this screen.
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Gson fills order_number by matching the field name in the order reply's data JSON.
     */
    private class Order {
        private String order_number;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }

}
