/*
 * Shows and edits a family member's avatar, nickname, sex and age in one of two modes chosen by
 * the boolean extra "IsBand". Bind mode starts empty and posts to the bindDevice endpoint. The
 * other mode loads the member's data through the presenter (deviceInfo or userInfo), shows it in
 * Success, and saves through alertDevice. Outside bind mode, edits are allowed only when the
 * member's user_id equals the stored user_id; otherwise a notice dialog opens. The avatar goes
 * camera or gallery, then cropPhoto, then the crop result decoded from uritempFile, then
 * setPicToView, which sets fileName. Save uploads that file, keeps the returned url, and posts it
 * with the other fields. A 311 or 316 success ends the screen with result 200.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.DeviceInfoItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.KinsfolkInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class KinsfolkInfoActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    /**
     * Assigned by the generated view injector inside ButterKnife.inject and nulled by its reset,
     * so they are null before initViews injects.
     */
    RelativeLayout update_headimg_rl;
    RelativeLayout update_nickName_rl;
    RelativeLayout select_age_rl;
    TextView update_nickName_tv;
    TextView title_tv;
    TextView age_tv;
    TextView select_sex_tv;
    RelativeLayout select_sex_rl;
    RelativeLayout equipment_info_rl;
    CircleImageView headImg_civ;
    TextView band_familycircle_tv;

    /**
     * circle_id is set only in bind mode. imei comes from the "resultCode" extra in bind mode, or
     * from the member's device_id. dev_id is set only for members with a device. url holds the
     * uploaded avatar address, or the avatar loaded from device info.
     */
    private String circle_id,imei,dev_id,url;
    private Dialog dialog_notice, dialog_UpdateNickName;
    private AlertDialog picDialog;
    private Bitmap head;
    /**
     * Request codes used by onActivityResult: REQUECT_CODE_SDCARD (2) is the camera,
     * REQUECT_CODE_SDCARD2 (3) the crop, and REQUECT_CODE_SDCARD3 (4) the equipment screen. The
     * gallery pick uses the literal 1.
     */
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_SDCARD2 = 3;
    private static final int REQUECT_CODE_SDCARD3 = 4;
    private static final int REQUECT_CODE_SDCARD4 = 5;
    private static final int REQUECT_CODE_SDCARD5 = 6;
    public  static final int UPDATENIKENAME=7;
    /**
     * Directory where setPicToView writes the cropped avatar as head.jpg; fileName then holds the
     * full path.
     */
    private static String path = "/sdcard/myHead/";
    private String fileName;
    private Intent data;
    /**
     * A String extra read only in bind mode. Inside onActivityResult the int parameter of the same
     * name hides it.
     */
    String resultCode;
    private OptionsPickerView pvCustomOptions;

    /**
     * Picker rows: a chosen index is looked up in these lists, so their order decides what each
     * index means.
     */
    private List<String> ages = new ArrayList<>();
    private List<String> sexItems = new ArrayList<>();
    FamilyMemberItem familyMemberItem;
    private String mUser_id;
    private DeviceInfoItem deviceInfoItem;
    private KinsfolkInfo kinsfolkInfo;
    private RequestOptions options;


    /**
     * Order matters here: the layout is set first, then the views are injected, and only after
     * that are fields such as title_tv or equipment_info_rl used.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_kinsfolk_info);
        ButterKnife.inject(this);
        new HealthManagerPresenter(this);
        title_tv.setText("亲人信息");
        options = new RequestOptions();
        options.placeholder(R.drawable.load_error);
        // Both branches below dereference familyMemberItem, so this screen needs a
        // "FamilyMemberItem" extra to be present.
        familyMemberItem = (FamilyMemberItem) getIntent().getSerializableExtra("FamilyMemberItem");
        IsBand = getIntent().getBooleanExtra("IsBand", false);
        if (IsBand){
            circle_id = familyMemberItem.getCircle_id();
            resultCode = getIntent().getStringExtra("resultCode");
            // In bind mode the device is identified by the string extra. The device info row is
            // hidden and the save button is shown with its layout text.
            imei = resultCode;
            equipment_info_rl.setVisibility(View.GONE);
            band_familycircle_tv.setVisibility(View.VISIBLE);
        }else {
            equipment_info_rl.setVisibility(View.VISIBLE);
            band_familycircle_tv.setVisibility(View.GONE);
            // When the member is the logged-in user, the bind button is reused as a save button by
            // showing it and changing its text.
            String userId = SPUtils.get(this, "user_id", "").toString();
            if (familyMemberItem.getUser_id().equals(userId)) {
                band_familycircle_tv.setVisibility(View.VISIBLE);
                band_familycircle_tv.setText("保存");
            }
            // Members with a device load through deviceInfo, keyed by device_id. The rest load
            // through userInfo, keyed by user_id, and their device, sex and age rows are hidden.
            if (familyMemberItem.isIs_device()) {
                imei = familyMemberItem.getDevice_id();
                dev_id = familyMemberItem.getDevice_id();
            } else {
                equipment_info_rl.setVisibility(View.GONE);
                select_sex_rl.setVisibility(View.GONE);
                select_age_rl.setVisibility(View.GONE);
                mUser_id = familyMemberItem.getUser_id();
            }
            // Only this mode loads existing data. Bind mode starts with empty fields that the user
            // must fill before saving.
            getData();
        }

        // The lists are appended on each initViews call, after the mode setup. The pickers read
        // them only when clicked, so this order is enough.
        ages.add("50岁以下");
        ages.add("50-59岁");
        ages.add("60-69岁");
        ages.add("70-79岁");
        ages.add("80岁以上");
        sexItems.add("男");
        sexItems.add("女");
    }

    /**
     * Picks the loader by the same isIs_device flag used in initViews. It is also called again
     * after returning from the equipment screen.
     */
    private void getData() {
        if (familyMemberItem.isIs_device()){
            deviceInfo();
        }else {
            userInfo();
        }
    }
    /**
     * Sends the stored access_token and imei only when a network is connected; otherwise it shows
     * a toast and loads nothing. The reply arrives in Success.
     */
    public void deviceInfo(){
        if (NetworkHelper.isNetworkConnected(KinsfolkInfoActivity.this)) {
            mPresenter.deviceInfo(SPUtils.get(this, "access_token", "").toString(),imei);
        }else {
            ToastUtil.TextToast(KinsfolkInfoActivity.this, "请检查网络连接");
        }
    }
    /**
     * Same as deviceInfo but keyed by mUser_id, which is set only for members without a device.
     */
    public void userInfo(){
        if (NetworkHelper.isNetworkConnected(KinsfolkInfoActivity.this)) {
            mPresenter.userInfo(SPUtils.get(this, "access_token", "").toString(),mUser_id);
        }else {
            ToastUtil.TextToast(KinsfolkInfoActivity.this, "请检查网络连接");
        }
    }

    /**
     * sex and age hold the chosen labels: from the pickers, or, for device members, from the
     * loaded data. Save refuses to run while either is empty.
     */
    private String sex;
    private String age;
    boolean IsBand;
    /**
     * Save checks fileName, nickname, sex and age in that order and stops at the first empty one
     * with a toast. Because fileName is set only by setPicToView, a new avatar must be picked even
     * when one was loaded.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.band_familycircle_tv:
                if (TextUtils.isEmpty(fileName)){
                    ToastUtils.showMsg("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(update_nickName_tv.getText().toString())){
                    ToastUtils.showMsg("请设置昵称");
                    return;
                }
                if (TextUtils.isEmpty(sex)){
                    ToastUtils.showMsg("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)){
                    ToastUtils.showMsg("请选择年龄");
                    return;
                }
                File files = new File(fileName);
                upImg(KinsfolkInfoActivity.this, files, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only errcode 200 continues. Other codes are ignored here. A reply
                        // without "url" is only printed, so no device request is sent.
                        ResultString resultString = JSON.parseObject(response.body(), ResultString.class);
                        if (resultString.getErrcode()==200){
                            String url;
                            try {
                                JSONObject json = new JSONObject(resultString.getData());
                                url = json.getString("url");
                                KinsfolkInfoActivity.this.url=url;
                                // The same upload feeds both requests: bind mode creates the
                                // binding, and the other mode sends the edited profile of dev_id.
                                if (IsBand){
                                    bandDevice();
                                }else {
                                    alertDevice();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showMsg("上传图片失败");
                    }
                });
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.equipment_info_rl:
                startActivityForResult(new Intent(KinsfolkInfoActivity.this, EquipmentInfoActivity.class)
                        .putExtra("DeviceInfoItem",deviceInfoItem),REQUECT_CODE_SDCARD3);
                break;
            // The sex, age, avatar and nickname cases share one rule: in bind mode they are always
            // editable; otherwise only when the member's user_id equals the stored "user_id".
            // Anyone else gets the notice dialog.
            case R.id.select_sex_tv:
                if (IsBand){
                    ShowSexPickerView(select_sex_tv);
                }else {
                    String userId = SPUtils.get(this, "user_id", "").toString();
                    if (familyMemberItem.getUser_id().equals(userId)) {
                        ShowSexPickerView(select_sex_tv);
                    } else {
                        openNoticeDialog();
                    }
                }
                break;
            case R.id.age_tv:
                if (IsBand){
                    ShowAgesPickerView(age_tv);
                }else {
                    String userId = SPUtils.get(this, "user_id", "").toString();
                    if (familyMemberItem.getUser_id().equals(userId)) {
                        ShowAgesPickerView(age_tv);
                    } else {
                        openNoticeDialog();
                    }
                }
                break;
            case R.id.update_headimg_rl:
                if (IsBand){
                    showEditPic();
                }else {
                    String userId = SPUtils.get(this, "user_id", "").toString();
                    if (familyMemberItem.getUser_id().equals(userId)) {
                        showEditPic();
                    } else {
                        openNoticeDialog();
                    }
                }
                break;
            case R.id.update_nickName_rl:
                if (IsBand){
                    setUpdateNickNameDialog();
                }else {
                    String userId = SPUtils.get(this, "user_id", "").toString();
                    if (familyMemberItem.getUser_id().equals(userId)) {
                        setUpdateNickNameDialog();
                    } else {
                        openNoticeDialog();
                    }
                }
                break;
        }
    }

    /**
     * Reuses the dialog when it exists and is hidden; in every other case it builds and shows a
     * new one whose confirm button only dismisses it.
     */
    private void openNoticeDialog() {
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
            return;
        }
        dialog_notice = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_no_changeinfo_tips, null);
        TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_notice.dismiss();
            }
        });
        dialog_notice.setContentView(dialogView);
        dialog_notice.show();
    }

    /**
     * Expects url to be set by the upload callback and sex and age by the pickers. The nickname is
     * read from the text view at call time, so the latest dialog edit is sent.
     */
    private void bandDevice() {
        RequestParams params = new RequestParams("https://server.example/public/index.php/api/Watchphone/bindDevice");
        params.addBodyParameter("circle_id",circle_id);
        params.addBodyParameter("imei",imei);
        params.addBodyParameter("avatar",url);
        params.addBodyParameter("sex",sex);
        params.addBodyParameter("age",age);
        params.addBodyParameter("nickname",update_nickName_tv.getText().toString());
        params.addBodyParameter("access_token",SPUtils.get(KinsfolkInfoActivity.this, "access_token", "").toString());
        mPresenter.bindDevice(params);
    }

    /**
     * Sends the same profile fields as bandDevice, but identifies the device by dev_id instead of
     * circle_id and imei. It goes through the same presenter call with a different URL.
     */
    private void alertDevice() {
        RequestParams params = new RequestParams("https://server.example/public/index.php/api/Watchphone/alertDevice");
        params.addBodyParameter("dev_id",dev_id);
        params.addBodyParameter("avatar",url);
        params.addBodyParameter("sex",sex);
        params.addBodyParameter("age",age);
        params.addBodyParameter("nickname",update_nickName_tv.getText().toString());
        params.addBodyParameter("access_token",SPUtils.get(KinsfolkInfoActivity.this, "access_token", "").toString());
        mPresenter.bindDevice(params);
    }

    /**
     * A new dialog is built on each call. Confirm copies the typed text into update_nickName_tv
     * even when it is empty; the save check rejects that later.
     */
    private void setUpdateNickNameDialog() {
        dialog_UpdateNickName = new Dialog(this, R.style.Custom_Progress);
        View contentView = getLayoutInflater().inflate(R.layout.update_name_layout, null);
        TextView dialog_content_tv = (TextView) contentView.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("请输入昵称");
        final EditText name_edt = (EditText) contentView.findViewById(R.id.name_edt);
        name_edt.setHint("请输入昵称");
        View dialog_commit_tv = contentView.findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = name_edt.getText().toString();

                update_nickName_tv.setText(name);

                dialog_UpdateNickName.dismiss();
            }
        });
        View dialog_cancle_tv = contentView.findViewById(R.id.dialog_cancle_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_UpdateNickName.dismiss();
            }
        });
        dialog_UpdateNickName.setCanceledOnTouchOutside(false);
        dialog_UpdateNickName.setContentView(contentView);
        dialog_UpdateNickName.show();
        dialog_UpdateNickName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Sends the file as multipart field "img"; the callback receives the raw response body.
     */
    private void upImg(Context context, final File file, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("img", file);
        HttpUtil.post(context, "upImg", "https://server.example/public/index.php/api/upload/upload_img", params, callback);
    }


    /**
     * The custom view is set on the window after show(), so it replaces the AlertDialog's own
     * layout. The width is set to the full display width (factor 1.0) and the background to
     * transparent so only the inflated view shows.
     */
    private void showEditPic() {
        picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();

        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_edit_pic, null);

        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(view);


        view.findViewById(R.id.rl_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        view.findViewById(R.id.bt_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the camera only when Utils.DetectingAddressPermissions returns true for
                // the camera and storage permissions; otherwise this click does nothing here.
                if (Utils.DetectingAddressPermissions(KinsfolkInfoActivity.this, permissions)) {
                    Uri imageUri ;
                    if (Build .VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(KinsfolkInfoActivity.this, "com.zalrolin.oldpeopleshome.fileprovider", new File(Environment.getExternalStorageDirectory(),"head.jpg"));
                    } else {
                        imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, REQUECT_CODE_SDCARD);
                    picDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.bt_piker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.DetectingAddressPermissions(KinsfolkInfoActivity.this, permissions)) {
                    // Result code 1 sends the chosen image's Uri to cropPhoto in onActivityResult.
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, 1);
                    picDialog.dismiss();
                }

            }
        });

        view.findViewById(R.id.cancle_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
    }

    /**
     * Unlike the sex picker, this stores the chosen label itself in age, such as the third entry
     * for index 2. The finish button calls returnData, which fires onOptionsSelect; cancel only
     * dismisses, so age is unchanged.
     */
    private void ShowAgesPickerView(final TextView value) {
        // initial selection depends on the stored sex: "1" selects the first row
        int sexInt = 1;
        String sex = SPUtils.get(this, "sex", "").toString();
        if(sex.equals("1")) {
            sexInt = 0;
        } else {
            sexInt = 1;
        }
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = ages.get(options1);
                value.setText(tx);
                age=value.getText().toString();
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                ll.setBackgroundColor(Color.WHITE);
                ll.setEnabled(true);
                TextView tv_finish = (TextView)v.findViewById(R.id.tv_finish);
                TextView title_txt = (TextView)v.findViewById(R.id.title_pickerView);
                title_txt.setText("请选择年龄");
                TextView tv_cancle = (TextView)v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(sexInt, 0)
                .setOutSideCancelable(false)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))
                .build();

        // The rows are attached after build() and before show(); the initial selection index
        // refers to these rows.
        pvCustomOptions.setPicker(ages);
        pvCustomOptions.show();
    }

    /**
     * Finish fires onOptionsSelect through returnData; cancel closes without touching sex. The
     * picker is shared through pvCustomOptions, so each open replaces the previous instance.
     */
    private void ShowSexPickerView(final TextView value) {
        // initial selection depends on the stored sex: "1" selects the first row
        int sexInt = 1;
        String sex = SPUtils.get(this, "sex", "").toString();
        if(sex.equals("1")) {
            sexInt = 0;
        } else {
            sexInt = 1;
        }
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexItems.get(options1);
                value.setText(tx);
                // Index 0 maps to the first sexItems label and any other index to the second,
                // matching the list order.
                if (options1 == 0){
                    KinsfolkInfoActivity.this.sex ="男";
                }else {
                    KinsfolkInfoActivity.this.sex ="女";
                }
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final RelativeLayout ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                ll.setBackgroundColor(Color.WHITE);
                ll.setEnabled(true);
                TextView tv_finish = (TextView)v.findViewById(R.id.tv_finish);
                TextView title_txt = (TextView)v.findViewById(R.id.title_pickerView);
                TextView tv_cancle = (TextView)v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SuppressWarnings("ConstantConditions")
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xffcccccc)
                .setSelectOptions(sexInt, 0)
                .setOutSideCancelable(false)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.titleFont))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.titleFont))
                .build();

        pvCustomOptions.setPicker(sexItems);
        pvCustomOptions.show();
    }


    /**
     * Written by cropPhoto and read when the crop result arrives, so the two must agree on the
     * same file.
     */
    private Uri uritempFile;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera case ignores data and rebuilds the Uri from head.jpg. The crop case only
        // checks data for null and decodes uritempFile instead.
        this.data = data;
        switch (requestCode) {

            // image picked from the gallery
            case 1:
                // A gallery result without permission, or with a non-OK result, is dropped and no
                // crop starts.
                if (resultCode == RESULT_OK && Utils.DetectingAddressPermissions(KinsfolkInfoActivity.this, permissions)) {
                    cropPhoto(data.getData());
                }
                break;

            // photo taken with the camera
            case REQUECT_CODE_SDCARD:
                if (resultCode == RESULT_OK) {
                    // Must match the file the camera intent was told to write in showEditPic, or
                    // the crop receives a missing image.
                    File files = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    Uri imagUris;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imagUris = FileProvider.getUriForFile(KinsfolkInfoActivity.this, "com.zalrolin.oldpeopleshome.fileprovider", files);
                    } else {
                        imagUris = Uri.fromFile(files);
                    }
                    cropPhoto(imagUris);

                }
                break;
            // cropped image
            case REQUECT_CODE_SDCARD2:
                // Nothing is shown or saved unless decoding succeeds. On success the bitmap is
                // written to disk first, which sets fileName, then displayed, and RESULT_OK is set
                // for the caller.
                if (data!=null){
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver()
                                .openInputStream(uritempFile));
                        head = bitmap;
                        if (bitmap != null) {

                            setPicToView(bitmap);
                            headImg_civ.setImageBitmap(head);
                            setResult(RESULT_OK);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // back from the device info screen
            case REQUECT_CODE_SDCARD3:
                // Reloads the member whatever result the equipment screen returned, so edits made
                // there show up here.
                getData();
                break;
        }
    }



    /**
     * Compresses to JPEG at quality 40 before Base64, so the string is lossy. DEFAULT flags insert
     * line breaks in the output.
     */
    public String Bitmap2StrByBase64(Bitmap bit){
        ByteArrayOutputStream bos=new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        byte[] bytes=bos.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Sends the image to the system crop action with read permission granted. Its result returns
     * under REQUECT_CODE_SDCARD2.
     */
    public void cropPhoto(Uri uri) {


        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Equal aspect values give a square crop: 1 to 1 is 1:1, scaled to 150 × 150 px.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // Assigning uritempFile inside the putExtra call keeps the crop output and the later
        // decode on the same small.jpg.
        intent.putExtra("output", uritempFile=Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg"));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, REQUECT_CODE_SDCARD2);
    }


    /**
     * Returns without setting fileName when external storage is not mounted, so save then asks for
     * an avatar. Otherwise it overwrites head.jpg at quality 100. fileName is set before writing,
     * so a failed open still leaves it non-empty.
     */
    private void setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        FileOutputStream b = null;
        File file = new File(path);
        file.mkdirs();

        fileName = path + "head.jpg";

        try {
            b = new FileOutputStream(fileName);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (b != null) {
                try {
                    b.flush();
                    b.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Checked together before the camera or gallery is opened, and again when a gallery result
     * arrives.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Every reply is parsed as ResultString. Errcode 200 dispatches on request type; 303 shows the
     * message, opens OtherLoginActivity and closes this screen; any other code only shows the
     * message.
     */
    @Override
    public void Success(String result, int reqeust_type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if(resultString.getErrcode()==200){
            Intent intent;
            switch (reqeust_type){
                case 313:
                    intent=new Intent();
                    kinsfolkInfo = JSON.parseObject(resultString.getData(), KinsfolkInfo.class);
                    // Sex code 1 shows the first label and any other value shows the second, the
                    // same mapping the sex picker uses.
                    if (kinsfolkInfo.getSex() == 1) {
                        select_sex_tv.setText("男");
                    } else {
                        select_sex_tv.setText("女");
                    }
                    update_nickName_tv.setText(kinsfolkInfo.getUsername());
                    Glide.with(this).load(kinsfolkInfo.getAvatar()).apply(options).into(headImg_civ);
                    break;
                case 314:
                    intent=new Intent();
                    deviceInfoItem = JSON.parseObject(resultString.getData(), DeviceInfoItem.class);
                   if (deviceInfoItem.getSex()==1){
                       select_sex_tv.setText("男");
                   }else {
                       select_sex_tv.setText("女");
                   }
                    update_nickName_tv.setText(deviceInfoItem.getNickname());
                    Glide.with(this).load(deviceInfoItem.getAvatar()).apply(options).into(headImg_civ);
                    // Copying age, url and the sex label into the fields lets an edit save without
                    // reopening every picker; a new avatar is still required.
                    age_tv.setText(deviceInfoItem.getAge());
                    url=deviceInfoItem.getAvatar();
                    age=deviceInfoItem.getAge();
                    sex=select_sex_tv.getText().toString();
                    break;
                case 311:
                    intent=new Intent();
                    // Both success types return result code 200 with an empty intent and close the
                    // screen.
                    setResult(200,intent);
                    finish();
                    break;
                case 316:
                    intent=new Intent();
                    setResult(200,intent);
                    finish();
                    break;
            }
        }else if (resultString.getErrcode()==303){
            ToastUtils.showMsg(resultString.getMsg());
            Intent intent = new Intent(KinsfolkInfoActivity.this, OtherLoginActivity.class);
            startActivity(intent);
            finish();
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    protected void onClick(int viewID) {

    }

    @Override
    protected void setListener() {

    }
}
