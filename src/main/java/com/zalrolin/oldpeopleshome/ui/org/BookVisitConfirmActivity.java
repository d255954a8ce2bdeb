/*
 * Shows the room detail passed in through the intent and lets a signed-in user book a visit by
 * giving a name, phone and party size. start() stores an OldHomeRoomDetail under "roomDetail".
 * initViews binds the layout and wires clicks and text watchers, and initDatas reads that extra
 * back to fill the name, rating, address and tag list. The confirm button opens phone login when
 * no user_id is stored; otherwise reserveVisit checks the phone and hands the request to the
 * presenter. Its reply arrives in Success, where errcode 200 with type 275 opens the success
 * screen. The call button goes through a confirm dialog and the CALL_PHONE runtime permission
 * before the dialer opens.
 */
package com.zalrolin.oldpeopleshome.ui.org;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityBookVisitConfirmBinding;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.BookVisitContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.BookVisitPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMerchantBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvvm.home.view.PeopleCountDialog;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.org.adapter.OrgTagAdapter;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 预约参观-确认界面
 */
public class BookVisitConfirmActivity extends BaseActivity<BookVisitContract.Presenter> implements BookVisitContract.View,TextWatcher {
    public NBSTraceUnit _nbs_trace;
    private ActivityBookVisitConfirmBinding binding;
    /**
     * Built on the first people-count tap and reused afterwards, so one picker instance serves the
     * whole screen.
     */
    private PeopleCountDialog peopleCountDialog;
    //列表的标签数据
    ArrayList<String> labels = new ArrayList<>();
    private OrgTagAdapter orgTagAdapter;
    /**
     * Confirmation dialog for calling the home; openCallPhoneDialog creates it and shows it again
     * while it exists and is hidden.
     */
    private Dialog dialog_call_telephone;
    /**
     * Room detail read from the intent in initDatas; it stays null if the extra is absent, which
     * the location tap checks.
     */
    private OldHomeRoomDetail oldHomeRoomDetail;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to route
     * the CALL_PHONE answer.
     */
    public static final int REQUEST_CALL_PHONE = 100;
    private Dialog dialog_reserveVisit;
    /**
     * Stores the detail under "roomDetail", the same key initDatas reads; since it is read back
     * with getSerializableExtra, OldHomeRoomDetail has to stay Serializable.
     */
    public static void start(Context context, OldHomeRoomDetail detail) {
        Intent intent = new Intent(context, BookVisitConfirmActivity.class);
        intent.putExtra("roomDetail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FAFFF8)//设置状态栏颜色
                .statusBarDarkFont(true)  //设置状态栏暗色字体
                .fitsSystemWindows(true)//解决状态栏与布局顶部重叠的论题
                .init();
        // initDatas and every click handler use this binding, so it must be set before they run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_visit_confirm);
        // The instance is not kept in a local; reserveVisit goes through mPresenter, which
        // setPresenter assigns.
        new BookVisitPresenter(this);
        binding.categoryRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        orgTagAdapter = new OrgTagAdapter();
        binding.categoryRv.setAdapter(orgTagAdapter);
        binding.backIv.setOnClickListener(this);
        binding.locationSv.setOnClickListener(this);
        binding.telphoneSv.setOnClickListener(this);
        binding.governmentRateTv.setOnClickListener(this);
        binding.clPeopleCount.setOnClickListener(this);
        binding.btnSure.setOnClickListener(this);
        // Both inputs share one watcher, so afterTextChanged re-evaluates the confirm button
        // whenever either field changes.
        binding.etPeopleName.addTextChangedListener(this);
        binding.etPeoplePhone.addTextChangedListener(this);

    }

    @Override
    protected void initDatas() {
        // Null when the activity is started without the extra; in that case the header and tags
        // keep their layout defaults.
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("roomDetail");
        if (oldHomeRoomDetail != null) {
            binding.orgLocationDescTv.setText(oldHomeRoomDetail.getHos_introduce());
            binding.orgNameTv.setText(oldHomeRoomDetail.getHos_name());
            // The grade string is halved for the rating bar, e.g. "8" becomes a rating of 4.0.
            binding.rateRatingbar.setRating(Float.parseFloat(oldHomeRoomDetail.getGrade()) / 2f);
            binding.governmentRateTv.setText(String.format(getString(R.string.org_government_rate), oldHomeRoomDetail.getGov_grade_info()));
            binding.orgLocationTv.setText(oldHomeRoomDetail.getAddress_info());
            // Cleared first so that running initDatas again does not append a second copy of the
            // tags.
            labels.clear();
            for (int i = 0; i < oldHomeRoomDetail.getLabel_info().size(); i++) {
                // Null entries are skipped, so three entries with one null yield two tags.
                if(oldHomeRoomDetail.getLabel_info().get(i)!=null){
                    labels.add(oldHomeRoomDetail.getLabel_info().get(i).getLabel_name());
                }
            }
            //标签
            orgTagAdapter.setNewData(labels);
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cl_people_count:
                openPeopleCountDialog();
                break;
            case R.id.telphone_sv:
                openCallPhoneDialog();
                break;
            case R.id.government_rate_tv:
                // Prefixing "" turns gov_id into a String extra, whatever type getGov_id returns.
                startActivity(new Intent(this,AgreementActivity.class).putExtra("isGov_grade",true).putExtra("gov_id",""+oldHomeRoomDetail.getGov_id()));
                break;
            case R.id.location_sv:
                // The map screen takes the hospice id, coordinates and address from the detail, so
                // the tap does nothing while it is null.
                if(oldHomeRoomDetail==null){
                    return;
                }
                startActivity(new Intent(this,OldHomeMerchantBaiDuMapActivity.class).putExtra("hospice_id", oldHomeRoomDetail.getHospice_id()).putExtra("longitude",oldHomeRoomDetail.getLongitude()).putExtra("latitude",oldHomeRoomDetail.getLatitude()).putExtra("hos_address",oldHomeRoomDetail.getHos_address()));
                break;
            case R.id.btn_sure:
                // A missing user_id reads as "" through the default, so a missing key counts as
                // logged out and opens phone login; otherwise the booking is attempted.
                if(TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())){
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                }else{
                    reserveVisit();
                }
                break;
        }
    }

    /**
     * Offline, only a network toast is shown. Online, the user_id check is repeated and "人" is
     * stripped from the count label, e.g. "3人" becomes "3". The phone gets only a length and
     * prefix check: an 11-character value starting with 1 is sent, while a 10-character one or one
     * starting with 2 gets an error toast. Both fields are trimmed, and the button enabling in
     * afterTextChanged already keeps them non-empty.
     */
    private void reserveVisit() {
        if(NetworkHelper.isNetworkConnected(this)){
            if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                String people = binding.tvPeopleCount.getText().toString().replaceAll("人", "");
                String name = binding.etPeopleName.getText().toString().trim();
                String phone = binding.etPeoplePhone.getText().toString().trim();
                if (phone.length() != 11 || !phone.startsWith("1")) {
                    ToastUtil.TextToast(this, "请输入正确的手机号");
                } else {
                    // The token, hospice id, count, phone and name go to the presenter; its reply
                    // comes back through Success along with the request type.
                    mPresenter.reserveVisit(this, SPUtils.get(this, "access_token", "").toString(),oldHomeRoomDetail.getHospice_id(),people,phone,name);
                }
            }
        }else{
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * The dialog and its callback are created once; each selection writes the chosen text straight
     * into tvPeopleCount, which reserveVisit later reads.
     */
    private void openPeopleCountDialog() {
        if (peopleCountDialog == null) {
            peopleCountDialog = new PeopleCountDialog(this, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    binding.tvPeopleCount.setText(s);
                    return null;
                }
            });
        }
        peopleCountDialog.show();
    }

    /**
     * An existing hidden dialog is just shown again; when none exists, or one is already showing,
     * a new dialog is built and assigned.
     */
    private void openCallPhoneDialog() {
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
            return;
        }
        dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView tv_content = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView tv_back = (TextView) inflate.findViewById(R.id.dialog_cancle_tv);
        TextView tv_refresh = (TextView) inflate.findViewById(R.id.dialog_commit_tv);
        tv_content.setText("是否要拨打电话?");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Confirm dismisses first and then starts the permission step, which may bring up the
        // system permission prompt.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();

                requestCallPhonePermission();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_call_telephone.setContentView(inflate);
        dialog_call_telephone.show();
    }

    /**
     * From API 23 on, CALL_PHONE is a runtime permission. If it is not yet granted, the system
     * prompt opens and the outcome arrives in onRequestPermissionsResult. If it is granted, or on
     * older versions where install-time grants apply, the dialer opens at once.
     */
    private void requestCallPhonePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CALL_PHONE},REQUEST_CALL_PHONE);
                return;
            }else{
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    /**
     * Opens the dialer with the home's number filled in through a tel: URI; a null or empty number
     * leaves the screen unchanged.
     */
    private void callPhone() {
        if(!TextUtils.isEmpty( oldHomeRoomDetail.getHos_moblie())){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + oldHomeRoomDetail.getHos_moblie());
            intent.setData(data);
            startActivity(intent);
        }
    }

    /**
     * The reply is parsed as ResultString. Errcode 200 acts only for type 275, opening the success
     * screen and finishing this one so Back does not return to the form. Any other code shows the
     * server message, and 303 also opens OtherLoginActivity and closes this screen.
     */
    @Override
    public void Success(String result,int type) {
        KLog.e(" type "+type);
        ResultString resultStr = JSON.parseObject(result, ResultString.class);
        if (resultStr.getErrcode() == 200) {
            if(type==275){
                startActivity(new Intent(this,BookVisitSuccessActivity.class));
                finish();
            }
        } else {
            KLog.e("resultStr.getErrcode() "+resultStr.getErrcode()) ;
            if(resultStr.getErrcode()==303){
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultStr.getMsg());
        }
    }

    /**
     * Shows the service phone from the detail; its confirm button closes both the dialog and this
     * screen, with the same reuse rule as openCallPhoneDialog.
     */
    private void reserveVisitDialog() {
        if (dialog_reserveVisit != null && !dialog_reserveVisit.isShowing()) {
            dialog_reserveVisit.show();
            return;
        }
        dialog_reserveVisit = new Dialog(this, R.style.Custom_Progress);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_subscribevisit_layout, null);
        TextView phonetv = (TextView) inflate.findViewById(R.id.dialog_phone_tv);
        phonetv.setText("客服电话："+oldHomeRoomDetail.getHos_moblie());
        View tv_refresh = inflate.findViewById(R.id.dialog_commit_tv);
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_reserveVisit.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_reserveVisit.setContentView(inflate);
        dialog_reserveVisit.show();
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(BookVisitContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if(binding.etPeopleName.getText().toString().trim().length()>0&&binding.etPeoplePhone.getText().toString().trim().length()>0){
            binding.btnSure.setEnabled(true);
        }else{
            binding.btnSure.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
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
