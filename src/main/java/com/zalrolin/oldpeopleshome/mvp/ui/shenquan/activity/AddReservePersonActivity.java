/*
 * Form screen for adding or editing a reservation person: a name, an ID number, an age and an ID
 * type picked from a popup. initViews reads the "isAdd" extra and, in edit mode, fills the form
 * from a serialized ReserverPersonItem. Two text watchers keep the input consistent: the name is
 * stripped of digits and punctuation, and the age is derived from the ID number while the type
 * label reads 身份证. IDCarType and the text of select_IDCard_name_tv form shared state that
 * initViews, the popup and the save path must keep in step. Saving validates the fields, returns a
 * new item with result code 3 (add) or 4 (edit), and finishes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopAddPersonTypeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.PersonTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ReserverPersonItem;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class AddReservePersonActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Filled by ButterKnife.inject in initViews; every one is null before that call.
     */
    TextView title_back_tv;
    TextView title_tv;
    LimitEditText old_name_tv;
    EditText IDCard_edt;
    EditText age_edt;
    TextView select_IDCard_name_tv;
    LinearLayout select_IDCard_type_ll;
    ImageView select_IDCard_iv;

    /**
     * Holds the two selectable ID types; list position doubles as popup row position, and each
     * item's checked flag marks the row shown as selected.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();

    private int IDCarType;//证件类别，0：身份证 1：护照

    private  boolean isShowSelectIDCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's create work falls inside the
        // trace; activityCreateEndIns closes it afterwards.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_reserve_person);
        // Must follow setContentView, because the injector looks ids up in the inflated layout.
        ButterKnife.inject(this);
        // Order matters: position 0 is 身份证 with type 0 and position 1 is 护照 with type 1, matching
        // the IDCarType coding and the popup rows.
        idCards.add(new PersonTypeItem("身份证",0,true));
        idCards.add(new PersonTypeItem("护照",1,false));

        // A missing extra defaults to false and so means edit mode, which requires a
        // "ReserverPersonItem" extra; without it reserverPersonItem is null and the setText calls
        // below throw.
        boolean isAdd =  getIntent().getBooleanExtra("isAdd",false);
        if (isAdd){
            title_tv.setText("添加预订人");
        }else {
            ReserverPersonItem reserverPersonItem = (ReserverPersonItem) getIntent().getSerializableExtra("ReserverPersonItem");
            title_tv.setText("修改预订人");
            old_name_tv.setText(reserverPersonItem.getName());
            IDCard_edt.setText(reserverPersonItem.getIDCard());
            age_edt.setText(reserverPersonItem.getYear());
            // Any idType other than 0 is shown and stored as 护照 (1). In add mode IDCarType keeps
            // its default 0, matching the pre-checked 身份证 item.
            if (reserverPersonItem.getIdType() == 0){
                IDCarType = 0;
                select_IDCard_name_tv.setText("身份证");
            }else {
                IDCarType = 1;
                select_IDCard_name_tv.setText("护照");
            }
        }

        old_name_tv.addTextChangedListener(new TextWatcher() {

            private int cou = 0 ;
            int selectionEnd = 0;

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                cou = before + count;
                String editable = old_name_tv.getText().toString();
                // Example: typing "Li3!" gives "Li". The setText call fires this watcher again,
                // but on that pass the text already equals its filtered form, so no further
                // setText happens and the recursion stops.
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    old_name_tv.setText(str);
                }
                // Runs on every change, even when nothing was removed, so the cursor always jumps
                // to the end of the name.
                old_name_tv.setSelection(old_name_tv.length());// 设置光标在最后
                cou = old_name_tv.length();
            }

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        /**
         * 监听身份证输入，获取年龄
         */
        IDCard_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Age is derived only while the label reads 身份证; for 护照 the age field is left for
                // the user to type.
                if (select_IDCard_name_tv.getText().toString().equals("身份证")){
                    if (AccountValidatorUtil.isLegalId(IDCard_edt.getText().toString())) {
                        // getAgeByIDNumber returning -1 leaves whatever age is already shown,
                        // while an invalid ID clears it.
                        if (IDCarGetAge.getAgeByIDNumber(IDCard_edt.getText().toString()) != -1){
                            age_edt.setText(""+IDCarGetAge.getAgeByIDNumber(IDCard_edt.getText().toString()));
                        }
                    }else {
                        age_edt.setText("");
                    }
                }
            }
        });

    }

    /**
     * Removes every character in the class: digits plus ASCII and full-width punctuation. Example:
     * "张三123！" becomes "张三". Letters are kept, and an empty string returns empty. The pattern is
     * fixed, so the declared PatternSyntaxException cannot arise from the input.
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        String regEx = "[1234567890`~!@#$%^&*()-+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("");
    }

    @Override
    protected void setListener() {

    }


    /**
     * 选择证件类型
     */
    private void showPopuwindowSelectIdCardType() {

        // A new popup and adapter are built on each call; only idCards carries the selection
        // between openings.
        View contentView = LayoutInflater
                .from(this).inflate(R.layout.pop_add_person_list_layout, null);
        // Focusable, with a background drawable set, so touches outside the popup or Back dismiss
        // it.
        final PopupWindow popWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());

        ListView listView = (ListView) contentView.findViewById(R.id.item_pop_pici_lv);
        listView.setAdapter(new PopAddPersonTypeListAdapter(this, idCards));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                // Only the tapped row ends up checked, giving single selection across both types.
                for (int i = 0; i < idCards.size(); i++) {
                    if (position == i) {
                        idCards.get(i).setChecked(true);
                    }else {
                        idCards.get(i).setChecked(false);
                    }
                }
                // Type and label are set from the same item so the save path, which reads
                // IDCarType, and the watchers, which read the label text, agree.
                IDCarType = idCards.get(position).getType();
                select_IDCard_name_tv.setText(idCards.get(position).getName());


                // Switching to 身份证 recomputes the age from the current ID number; switching to 护照
                // clears it because it cannot be derived.
                if (idCards.get(position).getName().equals("身份证")){
                    if (AccountValidatorUtil.isLegalId(IDCard_edt.getText().toString())) {
                        if (IDCarGetAge.getAgeByIDNumber(IDCard_edt.getText().toString()) != -1){
                            age_edt.setText(""+IDCarGetAge.getAgeByIDNumber((IDCard_edt.getText().toString())));
                        }
                    }else {
                        age_edt.setText("");
                    }
                }else {
                    age_edt.setText("");
                }

                // Dismissing here also fires the OnDismissListener registered below, which resets
                // the arrow icon.
                popWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });
        popWindow.showAsDropDown(select_IDCard_type_ll, 0, 0);
        // Registered after showAsDropDown; it still applies because the popup is only dismissed
        // later, by a tap or an outside touch.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowSelectIDCar = true;
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }



    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_tv:
                finish();
                break;

            case R.id.select_IDCard_type_ll:
                showPopuwindowSelectIdCardType();
                break;
            case R.id.right_tv:
                // Empty fields fail silently with no message. Each early return calls
                // onClickEventExit itself so the enter/exit pair stays balanced.
                if (TextUtils.isEmpty(old_name_tv.getText().toString())){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(IDCard_edt.getText().toString())){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(age_edt.getText().toString())){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The ID format is checked only for 身份证; passport numbers are accepted as typed.
                if (select_IDCard_name_tv.getText().toString().equals("身份证") ){
                    if (!AccountValidatorUtil.isLegalId(IDCard_edt.getText().toString())) {
                        ToastUtils.showMsg("请输入正确的身份证");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }

                // A fresh item is built even in edit mode; the caller receives a replacement, not
                // the object it passed in. The age is stored as text through setYear.
                ReserverPersonItem reserverPersonItem = new ReserverPersonItem();
                reserverPersonItem.setYear(age_edt.getText().toString());
                reserverPersonItem.setName(old_name_tv.getText().toString());
                reserverPersonItem.setIDCard(IDCard_edt.getText().toString());
                reserverPersonItem.setIdType(IDCarType);

                Intent intent = new Intent();
                intent.putExtra("ReserverPersonItem",reserverPersonItem);

                // isAdd is re-read from the launching intent; the caller tells an add from an edit
                // by result code 3 or 4.
                if (getIntent().getBooleanExtra("isAdd",false)) {
                    setResult(3, intent);
                }else {
                    setResult(4, intent);
                }

                finish();


                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The int variant from BaseActivity does nothing here; all clicks arrive through
     * onClick(View).
     */
    @Override
    protected void onClick(int id) {

    }

    /**
     * This screen uses no presenter, so the one it is given is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported before super handles it, so Back is recorded even though super
        // finishes the activity.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps its super call with NBS begin/end hooks so the
        // instrumentation times that phase.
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
        // The stop is reported to the state monitor before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
