/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, masked phone,
 * signature and a show-info flag. initViews fills the screen from the SPUtils cache, and the click
 * handler opens a nickname dialog, a sex picker, a date picker or an avatar chooser. The save
 * button posts the edited fields through the presenter. An avatar change runs through
 * onActivityResult as pick or capture, then crop, then decode, save and upload. Presenter replies
 * arrive in Success, which checks errcode, branches on a type code, rewrites the cache and
 * refreshes the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.presen.PersonCentreContract;
import com.zalrolin.oldpeopleshome.mvp.presen.PersonCentrePresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PersonCentreActivity extends BaseActivity<PersonCentreContract.Presenter> implements PersonCentreContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * These view fields are package-private because PersonCentreActivity$$ViewInjector assigns
     * them directly; they are null again after its reset.
     */
    CircleImageView headImg_civ;
    TextView nickName_tv;
    TextView sex_tv;
    TextView age_tv;
    TextView phone_tv;
    EditText sign_edt;
    CheckBox is_show_info_ck;
    private AlertDialog picDialog;
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_SDCARD2 = 3;
    private static final int REQUECT_CODE_SDCARD3 = 4;
    private static final int REQUECT_CODE_SDCARD4 = 5;
    private static final int REQUECT_CODE_SDCARD5 = 6;
    /**
     * Output URI handed to the crop activity, set in cropPhoto and read when the crop result comes
     * back; it stays null until cropPhoto has run.
     */
    private Uri uritempFile;
    /**
     * Milliseconds between now and the date picked in the birthday picker, held as a double and
     * only compared with one day.
     */
    private double age;
    /**
     * Picker labels, where the row index maps to the sex code: row 0 to 1 and row 1 to 2. Filled
     * once by setViewData.
     */
    private List<String> sexItems = new ArrayList<>();
    /**
     * Sex code sent on save: 1 for picker row 0 and 2 for row 1. It is set from the cache on
     * startup, and by a picker choice or a user-info reply.
     */
    private int sex;
    /**
     * Show-info flag sent on save: 0 when the checkbox is checked, 1 when it is not. Save
     * recomputes it from the checkbox, so the listener and a user-info reply only keep it in step
     * between saves.
     */
    private int is_show;
    /**
     * Set by a type-102 reply so that the next type-100 reply reloads only the avatar rather than
     * every field; that reply clears it as soon as it reads it.
     */
    private boolean editUserHeadImg;

    /**
     * Birthday as a string of whole seconds since the epoch, sent on save only when non-empty. The
     * date picker or a type-100 reply sets it; initViews does not, so a save made before either
     * sends no birthday.
     */
    private String birthday;
    private OptionsPickerView pvCustomOptions;
    private TimePickerView pvTime;
    /**
     * Camera and storage permissions, checked before either avatar source is launched and again
     * before a gallery result is cropped.
     */
    private String[] permissions = new String[]{
            android.Manifest.permission.CAMERA,//摄像头权限
            android.Manifest.permission.READ_EXTERNAL_STORAGE,//读权限，通过摄像头拍照返回的路径
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,//写权限
    };
    private Bitmap head;
    /**
     * Folder that setPicToView creates and writes the cropped avatar into, as head.jpg, before
     * uploading that file.
     */
    private static String path = "/sdcard/myHead/";
    private Dialog dialog_UpdateNickName;
    private Intent data;
    public static final int UPDATENIKENAME = 7;

    /**
     * Order matters: the layout must be set before ButterKnife.inject looks up the bound views,
     * and setViewData must fill sexItems before the sex picker reads them. This method keeps no
     * reference to the presenter it constructs; in this class mPresenter is assigned only in
     * setPresenter.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_person_centre);
        ButterKnife.inject(this);
        new PersonCentrePresenter(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_f4faff)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        setViewData();
        // Cached profile fields are shown only when a user_id is cached; otherwise the avatar gets
        // a plain colour and the other views keep their layout text.
        if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
            x.image().bind(headImg_civ, SPUtils.get(this, "avatar", "").toString(), BaseApplication.xOptions);
            nickName_tv.setText(SPUtils.get(this, "username", "").toString());
            if (!TextUtils.isEmpty(SPUtils.get(this, "birthday", "").toString())) {
                // The cached birthday is in seconds, so it is scaled to milliseconds before
                // formatting; a cached 1000 becomes 1000000 ms. A value that is not a whole number
                // makes Long.parseLong throw NumberFormatException here.
                long timestamp = Long.parseLong(SPUtils.get(this, "birthday", "").toString()) * 1000L;
                age_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(timestamp));
            }
            // Any cached sex other than "1", an empty value included, shows the second label and
            // sets code 2.
            if (SPUtils.get(this,"sex","").toString().equals("1")){
                sex_tv.setText("男");
                sex = 1;
            } else {
                sex_tv.setText("女");
                sex = 2;
            }
            String phone = SPUtils.get(this, "mobile", "").toString();
            String tempPhone = "";
            if (!phone.equals("")) {
                // Numbers of 11 or more characters keep the first three characters and the
                // characters at indexes 7 to 10, with four stars between, so 12345678901 shows as
                // 123****8901 and anything past the eleventh character is dropped; shorter numbers
                // are shown in full.
                if (phone.length() >= 11) {
                    tempPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                } else {
                    tempPhone = phone;
                }
                phone_tv.setText(tempPhone);
            } else {
                phone_tv.setText("未设置");
            }

            String sign = SPUtils.get(this, "sign", "").toString();
            sign_edt.setText(sign);

        } else {
            headImg_civ.setImageDrawable(getResources().getDrawable(R.color.line));
        }
        // Keeps is_show in step with the checkbox as the user taps it: checked gives 0, unchecked
        // gives 1.
        is_show_info_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    is_show = 0;
                } else {
                    is_show = 1;
                }
            }
        });

    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        // Requests the profile with the cached access token; the reply is handled in Success.
        mPresenter.getUserInfo(this, SPUtils.get(this, "access_token", "").toString());
    }

    /**
     * Left empty; clicks on bound views arrive through onClick(View) instead.
     */
    @Override
    protected void onClick(int vId) {

    }

    /**
     * Adds the two sex labels. initViews calls it once, and any further call would add duplicate
     * rows to the picker.
     */
    private void setViewData() {

        sexItems.add("男");
        sexItems.add("女");
    }

    @Override
    public void onClick(View view) {
        // Target of every listener set by the view injector, dispatching on the view id. Each path
        // has to reach onClickEventExit, which is why the early return below calls it first.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update_nickName_rl:
                setUpdateNickNameDialog();
                break;
            case R.id.update_sex_rl:
                ShowSexPickerView(sex_tv);
                break;
            case R.id.update_data_rl:
                ShowTimePicker();
                break;
            case R.id.headImg_civ:
                showEditPic();
                break;
            case R.id.tv_save:
                String sign = sign_edt.getText().toString();
                String nickName = nickName_tv.getText().toString();
                // The flag is read from the checkbox at this point, so the request matches what is
                // on screen whatever the listener last stored.
                if (is_show_info_ck.isChecked()) {
                    is_show = 0;
                } else {
                    is_show = 1;
                }
                // An empty nickname stops the save before the loading indicator is shown, so
                // nothing has to be hidden again.
                if (TextUtils.isEmpty(nickName)){
                    ToastUtils.showMsg("请输入昵称");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                showLoadding();
                // The form body carries the nickname, the sex code, the optional birthday in
                // seconds, the signature and the show-info flag, with the cached token in the
                // access-token header. The presenter sends it and Success handles the reply.
                RequestParams requestParams = new RequestParams("https://api.example/public/index.php/api/user_v2/edit_info");
                requestParams.addBodyParameter("username", nickName);
                requestParams.addBodyParameter("sex", sex + "");
                if (!TextUtils.isEmpty(birthday)) {
                    requestParams.addBodyParameter("birthday", birthday);
                }
                requestParams.addBodyParameter("sign", sign);
                requestParams.addBodyParameter("is_show", is_show + "");
                requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
                mPresenter.edit_info(requestParams);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * @Description:编辑昵称的Dialog
     */
    private void setUpdateNickNameDialog() {
        // Builds a new dialog each time it opens. Confirming copies the typed text into
        // nickName_tv even when it is empty, so only the save button's check rejects an empty
        // name, and nothing reaches the server until save.
        dialog_UpdateNickName = new Dialog(this, R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.update_name_layout, null);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("请输入昵称");
        final EditText name_edt = (EditText) view.findViewById(R.id.name_edt);
        name_edt.setHint("请输入昵称");
        view.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                String nickText = name_edt.getText().toString();
                nickName_tv.setText(nickText);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        view.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_UpdateNickName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Outside touches do not close it, so only the confirm and cancel buttons dismiss it.
        dialog_UpdateNickName.setCanceledOnTouchOutside(false);
        dialog_UpdateNickName.setContentView(view);
        dialog_UpdateNickName.show();
        dialog_UpdateNickName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });

    }

    /**
     * 选择头像
     */
    private void showEditPic() {
        // The dialog is shown first, then its window gets zero padding, a transparent background,
        // the full display width and the inflated layout offering capture, gallery pick or cancel.
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_edit_pic, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(true);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(view);
        view.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.bt_take).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // When the permission check fails, the dialog stays open and no activity
                        // starts. The capture result comes back under REQUECT_CODE_SDCARD.
                        if (Utils.DetectingAddressPermissions(PersonCentreActivity.this, permissions)) {
                            //用于保存调用相机拍照后所生成的文件
                            Uri imageUri;
                            // From API 24 a plain file URI cannot be handed to another app, so the
                            // capture target goes through the FileProvider; older versions get a
                            // file URI to the same head.jpg in the external storage root.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                //大于等于版本24（7.0）的场合
                                //兼容android7.0 使用共享文件的形式
                                imageUri = FileProvider.getUriForFile(PersonCentreActivity.this, "com.zalrolin.oldpeopleshome.fileprovider", new File(Environment.getExternalStorageDirectory(), "head.jpg"));
                            } else {
                                imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));
                            }
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                            //指定照片保存路径（SD卡）
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent, REQUECT_CODE_SDCARD);
                            picDialog.dismiss();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view.findViewById(R.id.bt_piker).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        NBSActionInstrumentation.onClickEventEnter(arg0, this);
                        if (Utils.DetectingAddressPermissions(PersonCentreActivity.this, permissions)) {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            // Request code 1 marks a gallery pick in onActivityResult.
                            startActivityForResult(intent, 1);
                            picDialog.dismiss();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view.findViewById(R.id.cancle_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        NBSActionInstrumentation.onClickEventEnter(arg0, this);
                        picDialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    private void ShowSexPickerView(final TextView value) {
        // The initial row comes from the cached sex, row 0 for "1" and row 1 otherwise, not from
        // the sex field, so a choice made since the screen opened is not the starting row.
        int option2 = 0;
        if (SPUtils.get(this,"sex","").toString().equals("1")){
            option2 = 0;
        }else {
            option2 = 1;
        }
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Row 0 writes the first label and sets code 1; any other row sets code 2.
                value.setText(sexItems.get(option1));
                if (option1 == 0) {
                    sex = 1;
                } else {
                    sex = 2;
                }

            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                title_choise_ll.setEnabled(true);
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);

                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // returnData fires the select listener with the current rows before the
                        // picker closes; cancel only dismisses, leaving sex and the label
                        // unchanged.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        pvCustomOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }).setContentTextSize(20).setDividerColor(0xFFCCCCCC).setSelectOptions(option2, 0).setOutSideCancelable(false)
                .setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont)).build();
        // Rows come from sexItems, so setViewData must already have run.
        pvCustomOptions.setPicker(sexItems);
        pvCustomOptions.show();


    }

    /**
     * Description : 展示时间选择器，－－年、月、日
     */
    private void ShowTimePicker() {
        // The wheels start on the current date and are bounded by the two calendars below; month
        // index 11 is December because Calendar months count from 0.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1800, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 11, 31);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date currentDate = new Date();
                // age is now minus the picked instant in milliseconds, and 86400000 ms is one day.
                // A date less than a day in the past, or in the future, is rejected with a toast
                // and leaves birthday unchanged. An accepted date is stored as whole seconds, so
                // 1500 ms is stored as "1".
                age = (currentDate.getTime() - date.getTime());
                if (age >= 86400000) {
                    age_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date.getTime()));
                    birthday = date.getTime() / 1000 + "";
                } else {
                    Toast.makeText(PersonCentreActivity.this, "请选择正确的年龄", Toast.LENGTH_SHORT).show();
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {//自定义布局
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("请选择出生年月");
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // As in the sex picker, returnData delivers the current wheel
                                // values to onTimeSelect; cancel closes without calling it.
                                pvTime.returnData();
                                pvTime.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pvTime.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年、月、日
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideCancelable(false)//点击外部不可取消
                .setContentTextSize(20)
                .setDecorView(null)
                .setDividerColor(0xFFCCCCCC)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))
                .build();
        pvTime.show();
    }


    /**
     * 拍照，选择照片后返回路径
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Drives the avatar flow. A gallery pick (1) or a camera capture (REQUECT_CODE_SDCARD) is
        // sent to cropPhoto, and the crop result (REQUECT_CODE_SDCARD2) is decoded, saved, shown
        // and uploaded. Any other request code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        this.data = data;
        switch (requestCode) {
            // 如果是直接从相册获取
            case 1:
                // The permission check is repeated before the picked URI is read.
                if (resultCode == RESULT_OK && Utils.DetectingAddressPermissions(PersonCentreActivity.this, permissions)) {
                    // data.getData() is the picked image's content URI, passed on to the crop
                    // step.
                    cropPhoto(data.getData());
                }

                break;
            // 如果是调用相机拍照时
            case REQUECT_CODE_SDCARD:
                if (resultCode == RESULT_OK) {
                    // Reads back the head.jpg that the capture intent was told to write, building
                    // its URI the same way for each API level.
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //大于等于版本24（7.0）的场合
                        //兼容android7.0 使用共享文件的形式
                        imageUri = FileProvider.getUriForFile(PersonCentreActivity.this, "com.zalrolin.oldpeopleshome.fileprovider", temp);
                    } else {
                        imageUri = Uri.fromFile(temp);
                    }
                    cropPhoto(imageUri);
                }

                break;
            // 取得裁剪后的图片
            case REQUECT_CODE_SDCARD2:
                // 放弃裁剪时 data 为空，需要判断
                if (data != null) {

                    try {
                        // The cropped image is read from uritempFile, where cropPhoto told the
                        // crop activity to write, not from the result Intent. A missing file is
                        // caught and only logged, leaving the avatar unchanged.
                        head = NBSBitmapFactoryInstrumentation.decodeStream(getContentResolver().openInputStream(uritempFile));
                        if (head != null) {
                            /**
                             * 上传服务器代码
                             */
                            setPicToView(head);//保存在SD卡中
                            headImg_civ.setImageBitmap(head);
                            // Marks this activity's result as OK for whichever screen started it.
                            setResult(RESULT_OK);
                        }

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }

    }




    public String Bitmap2StrByBase64(Bitmap bit) {
        // Encodes the bitmap as JPEG at quality 40 and returns the bytes as Base64 text; the
        // DEFAULT flag inserts line breaks into the output.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);//参数100表示不压缩
        byte[] bytes = bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }


    /**
     * 裁剪原始的图片
     */
    public void cropPhoto(Uri uri) {

        // Starts the CROP action for a square 150 by 150 JPEG. The output goes through
        // EXTRA_OUTPUT to small.jpg in the external storage root, and uritempFile keeps that URI
        // for onActivityResult. The read grant lets the crop app open a FileProvider URI.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//可裁剪
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        // 兼容版本7.0问题，给该uri添加临时权限。
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);

        //将剪切的图片保存到目标Uri中
        //临时存储一份号的剪切图片
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUECT_CODE_SDCARD2);
    }

    //更新头像上传到服务器
    private void setPicToView(Bitmap b) {

        // When external storage is not mounted, it returns before writing or uploading anything.
        String sdStatus = Environment.getExternalStorageState(); //判断sd卡是否准备好
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream fos = null;

        File file = new File(path);
        file.mkdirs();
        // The file is overwritten on each change, so only the latest avatar is kept on disk.
        String fileName = path + "head.jpg";//图片名字
        try {
            fos = new FileOutputStream(fileName);
            // Quality 100 here, unlike the 40 used for Base64 text.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // fos stays null when opening the file failed, and then there is nothing to flush
                // or close.
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //上传服务器
        mPresenter.editHeadImg(this, SPUtils.get(this, "access_token", "").toString(), new File(fileName));
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only forwards to the superclass; the avatar buttons check permissions again on their
        // next tap.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void setPresenter(PersonCentreContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so this never sets mPresenter to null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public void Success(String datas, int type) {
        // Each reply is parsed as JSON with errcode and msg. On 200 the type code picks the
        // branch; on 303 the login screen opens and this one finishes; every other errcode, 303
        // included, shows msg. A JSONException from a missing key or bad text is logged and ends
        // handling at that point.
        try {
            JSONObject jsonObject = new JSONObject(datas);

            if (jsonObject.getInt("errcode") == 200) {
                switch (type) {
                    case 100:
                        User user = JSON.parseObject(jsonObject.getString("data"), User.class);

                        // Type 100: each key of data is copied into SPUtils as a string,
                        // overwriting the cache, and the views are then refreshed from that cache.
                        Iterator<String> iterator = jsonObject.getJSONObject("data").keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String data = null;
                            try {
                                data = jsonObject.getJSONObject("data").getString(key);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            SPUtils.put(this, key, data);
                        }
                        // After an avatar upload only the image is reloaded, so edits not yet
                        // saved in the other fields stay on screen.
                        if (editUserHeadImg) {
                            editUserHeadImg = false;
                            if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                                x.image().bind(headImg_civ, SPUtils.get(this, "avatar", "").toString(), BaseApplication.xOptions);
                            } else {
                                headImg_civ.setImageDrawable(getResources().getDrawable(R.color.line));
                            }
                        } else {
                            if (!TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                                x.image().bind(headImg_civ, SPUtils.get(this, "avatar", "").toString(), BaseApplication.xOptions);
                                nickName_tv.setText(SPUtils.get(this, "username", "").toString());
                            } else {
                                headImg_civ.setImageDrawable(getResources().getDrawable(R.color.line));
                            }
                            if (!TextUtils.isEmpty(SPUtils.get(this, "birthday", "").toString())) {
                                // Same seconds-to-milliseconds scaling as in initViews; birthday
                                // is also set here, so a later save resends the cached value.
                                long timestamp = Long.parseLong(SPUtils.get(this, "birthday", "").toString()) * 1000L;
                                birthday = SPUtils.get(this, "birthday", "").toString();
                                age_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(timestamp));
                            } else {
                                // An empty cached birthday shows the not-set text instead of a
                                // date.
                                age_tv.setText("未设置");
                            }

                            sign_edt.setText(SPUtils.get(this,"sign","").toString());
                            if (SPUtils.get(this,"sex","").toString().equals("1")){
                                sex_tv.setText("男");
                                sex=1;
                            } else {
                                sex_tv.setText("女");
                                sex=2;
                            }
                            String phone = SPUtils.get(this, "mobile", "").toString();
                            String tempPhone = "";
                            if (!phone.equals("")) {
                                if (phone.length() >= 11) {
                                    tempPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                                } else {
                                    tempPhone = phone;
                                }
                                phone_tv.setText(tempPhone);
                            } else {
                                phone_tv.setText("未设置");
                            }
                            // A cached is_show of "1" leaves the box unchecked and gives 1; any
                            // other value, an empty one included, checks it and gives 0.
                            // setChecked also fires the checkbox listener, which stores the same
                            // value.
                            if (SPUtils.get(this, "is_show", "").toString().equals("1")) {
                                is_show = 1;
                                is_show_info_ck.setChecked(false);
                            } else {
                                is_show = 0;
                                is_show_info_ck.setChecked(true);
                            }
                        }


                        break;
                    case 101:
                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        break;
                    case 102:
                        // Type 102 follows an avatar upload; the flag makes the next user-info
                        // reply refresh only the avatar.
                        editUserHeadImg = true;
                        getUserInfo();
                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        break;
                    case 3015:
                        // Type 3015 caches the signature from the edit field and then fetches the
                        // profile again to refresh the rest.
                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        SPUtils.put(PersonCentreActivity.this, "sign", sign_edt.getText().toString());
                        getUserInfo();
                        break;
                }

            } else {
                if (jsonObject.getInt("errcode") == 303) {
                    // The errcode check is nested here, so 303 is handled only when errcode is not
                    // 200.
                    startActivity(new Intent(PersonCentreActivity.this, OtherLoginActivity.class));
                    finish();
                }
                ToastUtils.showMsg(jsonObject.getString("msg"));

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFaild() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the whole creation falls inside it; the
        // lifecycle overrides below each wrap their superclass call in the matching
        // instrumentation hooks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and leaves its handling to the superclass.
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

    /**
     * Empty; listeners are attached in initViews and by the view injector.
     */
    @Override
    protected void setListener() {
    }


}
