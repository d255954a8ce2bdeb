/*
 * Form for adding or editing one reservation person: name, ID number, age and ID type. In edit
 * mode, initViews fills the fields from a ReserverPersonItem extra. A text watcher on the ID
 * number fills in the age whenever IDCarGetAge can derive one. Tapping the type row opens a popup
 * list built over the shared idCards list, and the tapped entry sets IDCarType and the label.
 * Tapping right_tv checks that name, ID and age are all non-empty, then returns a new
 * ReserverPersonItem with result code 3 when adding or 4 when editing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.zalrolin.oldpeopleshome.utils.IDCarGetAge;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UniversityAddReservePersonActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_back_tv)
    TextView title_back_tv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.old_name_tv)
    EditText old_name_tv;
    @InjectView(R.id.IDCard_edt)
    EditText IDCard_edt;
    @InjectView(R.id.age_edt)
    EditText age_edt;
    private boolean isShowSelectIDCar;
    @InjectView(R.id.select_IDCard_name_tv)
    TextView select_IDCard_name_tv;
    /**
     * Holds exactly two entries, added in initViews. The popup adapter is built over this same
     * list each time the popup opens, so checked flags set by a tap are still set the next time it
     * opens.
     */
    private List<PersonTypeItem> idCards = new ArrayList<>();
    @InjectView(R.id.select_IDCard_type_ll)
    LinearLayout select_IDCard_type_ll;
    @InjectView(R.id.select_IDCard_iv)
    ImageView select_IDCard_iv;
    /**
     * Starts at 0, the first entry's type, so a new person defaults to the first type. It is
     * copied into the returned item.
     */
    private int IDCarType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NBS tracing starts before super.onCreate, and the create end is marked after it returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_add_reserve_person);

        setContentView(R.layout.activity_add_reserve_person);
        // Must follow setContentView, because the generated injector looks up every @InjectView id
        // in the current layout and throws if one is missing.
        ButterKnife.inject(this);
        // Type 0 (ID card) starts checked and type 1 (passport) does not, which matches
        // IDCarType's default of 0.
        idCards.add(new PersonTypeItem("身份证", 0, true));
        idCards.add(new PersonTypeItem("护照", 1, false));

        // A missing isAdd extra counts as false, so the edit branch runs.
        if (getIntent().getBooleanExtra("isAdd", false)) {//是添加预订人
            title_tv.setText("添加预订人");
        } else {
            // In the edit branch the caller must supply this extra, because its getters are called
            // directly with no null check.
            ReserverPersonItem reserverPersonItem = (ReserverPersonItem) getIntent().getSerializableExtra("ReserverPersonItem");
            title_tv.setText("修改预订人");
            old_name_tv.setText(reserverPersonItem.getName());//姓名
            IDCard_edt.setText(reserverPersonItem.getIDCard());  //证件号码
            age_edt.setText(reserverPersonItem.getYear());
            // Any idType other than 0 is shown as passport and stored as 1. For example, an idType
            // of 2 becomes IDCarType 1.
            if (reserverPersonItem.getIdType() == 0) {
                IDCarType = 0;
                select_IDCard_name_tv.setText("身份证");//证件类型

            } else {
                IDCarType = 1;
                select_IDCard_name_tv.setText("护照");//证件类型

            }
        }
        // The watcher is added after the edit-mode setText calls, so the prefilled ID number does
        // not overwrite the prefilled age.
        IDCard_edt.addTextChangedListener(new TextWatcher() {  //身份证自动计算年龄
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A result of -1 means no age could be derived, and then the age field is left as
                // typed. Any other result replaces the age field's text.
                if (IDCarGetAge.getAgeByIDNumber(s.toString()) != -1) {
                    age_edt.setText(IDCarGetAge.getAgeByIDNumber(s.toString()) + "");
                }

            }
        });
    }

    /**
     * Empty. Clicks reach the activity through the injected listeners, which call onClick(View).
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {


    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The three ids handled here are the views the injector wired to this method.
        switch (v.getId()) {
            case R.id.title_back_tv:
                finish();
                break;
            case R.id.select_IDCard_type_ll:
                showPopuwindowSelectIdCardType();
                break;
            case R.id.right_tv:
                // The checks run in order: name, then ID number, then age. The first empty field
                // shows a toast and returns. Each early return calls onClickEventExit itself,
                // because the exit call at the end of the method is skipped on those paths.
                if (TextUtils.isEmpty(old_name_tv.getText().toString())) {
                    ToastUtils.showMsg("请输入姓名");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(IDCard_edt.getText().toString())) {
                    ToastUtils.showMsg("请输入证件号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(age_edt.getText().toString())) {
                    ToastUtils.showMsg("请输入年龄");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Age travels as text through setYear, and the ID type comes from IDCarType rather
                // than from the label text.
                ReserverPersonItem item = new ReserverPersonItem();
                item.setYear(age_edt.getText().toString());
                item.setName(old_name_tv.getText().toString());
                item.setIDCard(IDCard_edt.getText().toString());
                item.setIdType(IDCarType);
                Intent intent = new Intent();
                intent.putExtra("ReserverPersonItem", item);
                // The caller tells an add result (3) from an edit result (4) by the result code,
                // and both carry the item under the same extra key.
                if (getIntent().getBooleanExtra("isAdd", false)) {//是添加预订人
                    setResult(3, intent);
                } else {
                    setResult(4, intent);
                }
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showPopuwindowSelectIdCardType() {
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) this.getSystemService("layout_inflater");
        View layout = inflater.inflate(R.layout.pop_add_person_list_layout, null);
        // A new focusable, content-sized popup is created on every tap of the type row.
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Giving the popup a background drawable lets it close on a touch outside it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ListView pop_pici_lv = (ListView) layout.findViewById(R.id.item_pop_pici_lv);
        pop_pici_lv.setAdapter(new PopAddPersonTypeListAdapter(this, idCards));
        pop_pici_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Leaves exactly the tapped entry checked. For example, tapping position 1
                // unchecks entry 0, checks entry 1, sets IDCarType to 1 and shows the passport
                // label.
                for (int i = 0; i < idCards.size(); i++) {
                    if (position == i) {
                        idCards.get(i).setChecked(true);
                    } else {
                        idCards.get(i).setChecked(false);

                    }
                }
                IDCarType = idCards.get(position).getType();
                select_IDCard_name_tv.setText(idCards.get(position).getName());
                popupWindow.dismiss();
                NBSActionInstrumentation.onItemClickExit();
            }
        });


        // Anchored directly below the type row, with zero x and y offsets.
        popupWindow.showAsDropDown(select_IDCard_type_ll, 0, 0);
//刷新状态
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowSelectIDCar = true;
                // Puts the down arrow icon back whenever the popup closes, whether through an item
                // tap or some other dismissal.
                select_IDCard_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is recorded before the default handling, and the base result is returned,
        // so Back still behaves normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override below wraps its super call in NBS begin and end hooks or state
        // monitor calls, and changes no screen state.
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

    /**
     * Empty, because this screen uses no presenter.
     */
    @Override
    public void setPresenter(Object presenter) {

    }
}
