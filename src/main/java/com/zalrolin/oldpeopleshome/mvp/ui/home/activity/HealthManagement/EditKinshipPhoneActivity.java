/*
 * Adds or edits one SOS family number on a watch. The intent supplies the watch imei, a slot index
 * "size" and, when editing, an existing SosNumbersBean that pre-fills the form. Name and phone are
 * edited in small dialogs that write into the fields name and phone. Those fields, not the
 * TextViews, are what gets validated and sent. Committing sends a login request through the
 * presenter. A successful reply with flag 1001 then sends the edit request, and a successful reply
 * with flag 1004 hides the loader and closes the screen. The steps run in that order, so the edit
 * request is only sent after that first reply succeeds.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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

import org.xutils.http.RequestParams;

public class EditKinshipPhoneActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View{

    public NBSTraceUnit _nbs_trace;

    TextView            title_tv;
    CheckBox            check2;
    TextView            name_tv;
    TextView            phone_tv;

    private Dialog      dialog_UpdateName;
    private Dialog      dialog_UpdatePhone;
    /**
     * This is sent as the string "1" or "0". It is set from the bean on entry and set again from
     * check2 at commit, so the checkbox state at commit time is what gets sent.
     */
    private int         dial_flag = 0;
    String              imei;
    /**
     * This is the slot index from the intent, or -1 when the extra is absent. It becomes the last
     * path segment of the edit URL.
     */
    private int         size;

    /**
     * A null value means add mode. Otherwise the screen edits this existing entry.
     */
    WatchInfo.ObjBean.SosNumbersBean     sosNumbersBean;
    private String      name;
    /**
     * Only the confirm handler of the matching dialog, or the pre-fill from the bean, changes name
     * and phone.
     */
    private String      phone;
    private String      num;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_edit_kinship_phone);
        ButterKnife.inject(this);
        new WatchManagerPresenter(this);
        imei = getIntent().getStringExtra("imei");
        // This -1 default goes into the URL unchanged if the caller did not pass a slot.
        size = getIntent().getIntExtra("size" , -1);
        sosNumbersBean = (WatchInfo.ObjBean.SosNumbersBean)getIntent().getSerializableExtra("SosNumbersBean");
        // In edit mode, name and phone are copied into the fields. Committing without opening a
        // dialog then resends the current values.
        if (sosNumbersBean != null){
            name_tv.setText(sosNumbersBean.getName());
            phone_tv.setText(sosNumbersBean.getNum());
            title_tv.setText("编辑亲情号码");
            check2.setChecked(sosNumbersBean.isDial_flag());
            name = sosNumbersBean.getName();
            phone = sosNumbersBean.getNum();
            if (sosNumbersBean.isDial_flag()){
                dial_flag = 1;
            }else {
                dial_flag = 0;
            }
        }else {
            title_tv.setText("添加亲情号码");
        }
    }

    /**
     * This is left empty because the click listeners are attached when the views are injected.
     */
    @Override
    protected void setListener() {

    }

    /**
     * This overload stays empty. The clicks arrive through onClick(View) below.
     */
    @Override
    protected void onClick(int id) {

    }


    /**
     * This receives the four clicks wired at injection. Each return path calls onClickEventExit
     * before it leaves, so every NBS enter call has a matching exit.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.finish_img:
                finish();
                break;
            case R.id.name_tv:
                setUpdateNameDialog();
                break;
            case R.id.phone_tv:
                setUpdatePhoneDialog();
                break;
            case R.id.commit_tv:
                // Empty input is checked against the fields, not the TextViews. For example, name
                // is empty until the bean or the name dialog has set it.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showMsg("请输入亲友姓名");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                if (TextUtils.isEmpty(phone)){
                    ToastUtils.showMsg("请输入亲友手机号码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (check2.isChecked()){
                    dial_flag = 1;
                }else {
                    dial_flag = 0;
                }

                loginWatch();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 登录手表
     */
    private void loginWatch(){
        // The loader is shown before the network check. The offline branch hides it again, so it
        // never stays up without a request in flight.
        showLoadding();
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.loginWatch();
        } else {
            hiddenLoadding();
            ToastUtil.TextToast(this, "请检查网络连接");
        }

    }

    /**
     * 添加亲情电话
     */
    private void editKinshipPhone(){

        // The URL is built from imei, the fixed "sos_numbers" segment and the slot index. With
        // size 2, the path ends in ".../sos_numbers/2".
        String urll = "http://api.aiqiangua.com:8888/api/device/" + imei + "/sos_numbers/" + size;

        // If the network is lost between login and this call, this branch hides the loader that
        // loginWatch left showing.
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams(urll);
            params.addBodyParameter("name", name);
            params.addBodyParameter("dial_flag", "" + dial_flag);
            params.addBodyParameter("num", phone);
            mPresenter.editKinshipPhone(params);
        } else {
            hiddenLoadding();
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 设置亲人姓名
     */
    private void setUpdateNameDialog(){

        // Every tap builds a new dialog and replaces the previous reference. The dismiss calls
        // inside the listeners therefore close the dialog they belong to.
        dialog_UpdateName = new Dialog(this , R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.update_name_layout , null);
        TextView dialog_content_tv  =(TextView)  view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("设置亲友姓名");
        // The layout is shared with the phone dialog, so the input is always name_edt whichever
        // value it edits.
        EditText name_edt           =(EditText)  view.findViewById(R.id.name_edt);
        name_edt.setText(name);
        name_edt.setHint("请输入亲友姓名");
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Confirming copies the text into the field first and then into name_tv, so
                // validation and the request see the same value the screen shows. Cancel leaves
                // both unchanged.
                name = name_edt.getText().toString();
                dialog_UpdateName.dismiss();
                name_tv.setText(name);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_UpdateName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Closing requires confirm or cancel, since a touch outside does not dismiss the dialog.
        dialog_UpdateName.setCanceledOnTouchOutside(false);
        dialog_UpdateName.setContentView(view);
        dialog_UpdateName.show();
        dialog_UpdateName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * 设置亲友手机号码
     */

    private void setUpdatePhoneDialog(){
        // This works the same way as the name dialog, with the same layout, but reads and writes
        // phone and phone_tv.
        dialog_UpdatePhone = new Dialog(this , R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.update_name_layout , null);
        TextView dialog_content_tv  =(TextView)  view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("设置亲友手机号码");
        EditText name_edt           =(EditText)  view.findViewById(R.id.name_edt);
        name_edt.setText(phone);
        name_edt.setHint("设置亲友手机号码");
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The text is taken as typed. The only check the phone gets is the empty check in
                // onClick.
                phone = name_edt.getText().toString();
                dialog_UpdatePhone.dismiss();
                phone_tv.setText(phone);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_UpdatePhone.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_UpdatePhone.setCanceledOnTouchOutside(false);
        dialog_UpdatePhone.setContentView(view);
        dialog_UpdatePhone.show();
        dialog_UpdatePhone.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int flag) {

        // Both replies are read as a WatchResultString. Only its success flag decides whether the
        // flow goes on.
        WatchResultString resultString = JSON.parseObject(result, WatchResultString.class);

        switch (flag){
            // A successful edit reply ends the flow. It hides the loader and closes the screen.
            case 1004:
                if (resultString.isSuccess()){
                    hiddenLoadding();
                    finish();
                }
                break;
            // A successful reply with this flag moves on to the edit request. The loader stays up
            // until the edit reply or Faild arrives.
            case 1001:
                if (resultString.isSuccess()){
                    editKinshipPhone();
                }
                break;
        }
    }

    @Override
    public void Faild() {
        // On a failed request the loader is hidden and the screen stays open, so the user can
        // commit again.
        hiddenLoadding();
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets its super call with NBS start and end calls, which keep
        // the tracing in step with the activity lifecycle.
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
