/*
 * Builds a consultation request to a chosen doctor. The user picks a sex, enters age, question and
 * symptoms, and can attach up to nine photos. The user can also link an electronic case record and
 * an examination report chosen in other screens. Photos live in two lists: imgUrl drives the grid
 * and ends with a "0" placeholder tile for adding more, while imgPath holds only real paths for
 * upload. On submit, photos are compressed and uploaded first, then the returned URLs go with the
 * form to the presenter's consultDoctor. Its reply arrives in Success, which opens the payment
 * screen with the order number.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryDoctorContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryDoctorPresenter;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.PicUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Describe：向医生咨询
 */
public class InquiryDoctorActivity extends BaseActivity<InquiryDoctorContract.Presenter>  implements InquiryDoctorContract.View {

    /**
     * The fields from finish_tv through result_type_tv are assigned by the view injector during
     * initViews, so they must not be used before it runs.
     */
    TextView  finish_tv;
    TextView  title_tv;
    TextView  up_date_tv;
    TextView  sexuality_tv;//性别
    RecyclerView  img_recyclerView;//图片
    LinearLayout  case_ll;//电子病历
    LinearLayout  examination_ll;//检查报告
    EditText  age_edt;//年龄
    EditText  issue_edt;
    EditText  context_edt;
    TextView  case_tv;
    TextView  check_report_tv;
    TextView result_type_tv;
    private Activity mContent=this;
    /**
     * Compressed files built from imgPath just before upload; it is cleared on every submit so a
     * retry does not resend earlier files.
     */
    private List<File> imgFile=new ArrayList<>();
    /**
     * Adapter data: the selected image paths, followed by a "0" placeholder while fewer than nine
     * are chosen, e.g. two photos give [p1, p2, "0"].
     */
    private List<String> imgUrl=new ArrayList<>();
    /**
     * The same paths as imgUrl without the placeholder; its size decides whether submit uploads
     * images first.
     */
    private  List<String> imgPath=new ArrayList<>();
    private String doctorName;
    private String doctorId;
    /**
     * Consultation price taken from the launching intent, 0 when the extra is absent, and
     * forwarded to the payment screen.
     */
    private double Price_tvs;
    /**
     * Last result from the picture selector, kept in the same order as imgUrl so a grid index also
     * indexes this list; it is passed back to preselect images.
     */
    private ArrayList<LocalMedia> selectList;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter; //照片显示适配器
    InputMethodManager manager;//软件盘管理器
    OptionsPickerView pvOptions;//性别选择器
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Label chosen on the picker wheel; it is updated only when the picker returns data.
     */
    private String sexuality = "";
    /**
     * Value returned by the electronic case screen and sent with the consultation; empty until one
     * is chosen.
     */
    private String medical_record = "";
    /**
     * Value returned by the examination report screen and sent with the consultation; empty until
     * one is chosen.
     */
    private String check_report = "";
    /**
     * Code sent to the server: "1" for the first picker option, "2" otherwise. It stays null until
     * the user confirms a choice, which the submit validation checks.
     */
    private String sex;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews so the event bus stops holding this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Either tagged event closes this screen, whatever its payload.
     */
    @Subscriber(tag = "FINALSE")
    public void sub(String result) {
        finish();
    }
    @Subscriber(tag = "FINALSE222")
    public void sub2(String result) {
        finish();
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_inquiry_doctor);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // The instance is not kept here; mPresenter is assigned only through setPresenter.
        new InquiryDoctorPresenter(this);
        doctorName=getIntent().getStringExtra("doctorName");
        doctorId=getIntent().getStringExtra("doctorId");
        Price_tvs=getIntent().getDoubleExtra("Price_tvs",0);
        title_tv.setText("向"+doctorName+"医生咨询");
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        options1Items.add("男");
        options1Items.add("女");
        GridLayoutManager managers = new GridLayoutManager(mContent, 4);
        managers.setOrientation(OrientationHelper.VERTICAL);
        img_recyclerView.setLayoutManager(managers);
        // Seeds the grid with the placeholder so the add tile appears before any photo is chosen.
        imgUrl.add("0");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaleateimg_layout, imgUrl) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                Log.e("sies", "" + imgUrl.size());
                // The placeholder tile hides its delete button and shows the count of real photos
                // as size minus one, e.g. [p1, p2, "0"] shows "2/9".
                if (item.equals("0")) {
                    helper.getView(R.id.delete_iv).setVisibility(View.GONE);
                    helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.content_tv, imgUrl.size() - 1 + "/9");
                    helper.setBackgroundRes(R.id.show_imgnum_rl, R.drawable.icon_add_picture);
                    ImageView mImg = helper.getView(R.id.image_iv);
                    mImg.setImageDrawable(null);
                } else {
                    helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.content_tv).setVisibility(View.GONE);
                    ImageView mImg = helper.getView(R.id.image_iv);
                    Glide.with(mContext).load(item).into(mImg);
                }
                // The delete listener is attached to every tile, but its button is visible only on
                // real photos.
                helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is read from imgUrl before the removal because selectList
                        // shares its order; removing from imgUrl first would shift the index.
                        selectList.remove(imgUrl.indexOf(item));
                        imgUrl.remove(item);
                        imgPath.remove(item);
                        // If the grid was full (nine photos, no placeholder), the last entry is a
                        // photo, so the placeholder is re-added; otherwise it is already last.
                        if (imgUrl.size() <= 9 && !imgUrl.get(imgUrl.size() - 1).equals("0")) {
                            imgUrl.add("0");
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        img_recyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void setListener() {
        finish_tv.setOnClickListener(this);
        sexuality_tv.setOnClickListener(this);
        case_ll.setOnClickListener(this);
        up_date_tv.setOnClickListener(this);
        examination_ll.setOnClickListener(this);
        // Tapping any tile hides the keyboard; tapping the last position opens the gallery.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the soft keyboard using the window token of the root content view, so the
                // keyboard does not cover the picker that follows.
                if (manager != null) {
                    View focused = new View(mContent);
                    ViewGroup root = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
                    root.addView(focused);
                    manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                // Opens the gallery with the current selection preselected, capped at nine, with
                // the camera allowed; the result returns under request code 1 to onActivityResult.
                if (position == imgUrl.size() - 1) {
                    PictureSelector.create(InquiryDoctorActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .selectionMedia(selectList)
                            .isCamera(true)
                            .forResult(1);
                }
            }
        });
    }
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.finish_tv:
                finish();
                break;
            case R.id.sexuality_tv://性别
                if (manager != null) {
                    View focused = new View(this);
                    ViewGroup root = (ViewGroup) ((ViewGroup) getWindow().getDecorView()).getChildAt(0);
                    root.addView(focused);
                    manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                // Opens the sex picker; despite the method name, it picks from options1Items.
                ShowTimePickerView(sexuality_tv);
                break;
            case R.id.up_date_tv:
                String age= age_edt.getText().toString().trim();//年龄
                String issue= issue_edt.getText().toString().trim();
                String context= context_edt.getText().toString().trim();
                // Checks stop at the first missing field, in the order sex, age, question,
                // symptoms, and show a toast; the text fields are trimmed, so blanks count as
                // empty.
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showMsg("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showMsg("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(issue)) {
                    ToastUtils.showMsg("请输入问题");
                    return;
                }
                if (TextUtils.isEmpty(context)) {
                    ToastUtils.showMsg("请输入病症");
                    return;
                }
                // Without photos, the consultation is sent directly with an empty image string;
                // the access token comes from shared preferences, defaulting to "".
                if (imgPath.size()<1){
                    mPresenter.consultDoctor(SPUtils.get(mContent,"access_token","").toString(),sex,age,issue,context,"",
                            medical_record,check_report,doctorId);
                }else {
                    imgFile.clear();
                    // Compresses each real path, rebuilding the file list from imgPath on every
                    // submit.
                    imgFile.addAll(editPhoto(imgPath));
                    // The loading indicator is shown before the upload; here it is hidden only
                    // when the upload reply's errcode is not 200.
                    showLoadding();
                    upImg(mContent, imgFile, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.optInt("errcode")==200) {
                                    Gson gson=new Gson();
                                    String data=jsonObject.optString("data");
                                    Type type= new TypeToken<List<String>>(){}.getType();
                                    List<String>list= gson.fromJson(data,type);
                                    // Joins the uploaded URLs with a comma after each one, e.g.
                                    // ["a","b"] becomes "a,b,", and sends that string as the image
                                    // field.
                                    StringBuffer stringBuffer=new StringBuffer();
                                    for (int i = 0; i <list.size() ; i++) {
                                        stringBuffer.append(list.get(i)+",");
                                    }
                                    mPresenter.consultDoctor(SPUtils.get(mContent, "access_token","").toString(), sex,age,issue,context,stringBuffer.toString(),
                                            medical_record,check_report,doctorId);
                                } else {
                                    ToastUtils.showMsg(jsonObject.optString("msg"));
                                    hiddenLoadding();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                break;
            case R.id.case_ll://电子病历
                // Request code 1 is shared with the gallery; onActivityResult tells them apart by
                // result code, RESULT_OK for the gallery and 2 for the case screen.
                startActivityForResult(new Intent(mContent,ElectronicCaseActivity.class).
                        putExtra("medical_record",medical_record), 1);
                break;
            case R.id.examination_ll://检查报告
                // The report screen answers with result code 6 under request code 5.
                startActivityForResult(new Intent(mContent,ExaminationActivity.class).
                        putExtra("check_report",check_report),5);
                break;
            default:
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For a gallery result, both lists are rebuilt from the new selection so they match
        // selectList order. The placeholder is then appended if fewer than nine are chosen, so
        // nine photos leave no add tile.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                imgUrl.clear();
                imgPath.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imgUrl.add(selectList.get(i).getPath());
                    imgPath.add(selectList.get(i).getPath());
                }
                if (imgUrl.size() < 9) {
                    imgUrl.add("0");
                }
                mAdapter.notifyDataSetChanged();
            }
        }
        // The "texte_img" extra becomes the record value sent on submit, and "texte_name" is the
        // label shown to the user.
        if (requestCode==1&&resultCode==2){
            medical_record=data.getStringExtra("texte_img");
            case_tv.setText(data.getStringExtra("texte_name"));
        }
        if (requestCode==5&&resultCode==6){
            check_report=data.getStringExtra("physical");
            check_report_tv.setText(data.getStringExtra("physicalName"));
            // result_type 1 marks the report normal in green and 2 abnormal in orange. Any other
            // value, including the -1 default when the extra is missing, leaves the result label
            // unchanged.
            int result_type=data.getIntExtra("result_type",-1);
            if (result_type==1){
                result_type_tv.setTextColor(getResources().getColor(R.color.green));
                result_type_tv.setText("【正常】");
                check_report_tv.setHint("");
            }else if (result_type==2){
                result_type_tv.setTextColor(getResources().getColor(R.color.orange));
                result_type_tv.setText("【指标异常】");
                check_report_tv.setHint("");
            }
        }
    }
    /**
     * 显示性别选择器
     */
    private void ShowTimePickerView(final TextView view) {
        // This select listener writes sexuality only when returnData is called, which the confirm
        // button does.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                sexuality = options1Items.get(options1);
            }
        }).setLayoutRes(R.layout.item_promptly_issue2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView title_pickerView = v.findViewById(R.id.title_pickerView);
                TextView iv_cancel = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData must run before sexuality is read, because it triggers the
                        // select listener that stores the chosen label; otherwise the previous
                        // choice would be used. Any label other than the first option maps to "2".
                        pvOptions.returnData();
                        pvOptions.dismiss();
                        if ("男".equals(sexuality)){
                            sex="1";
                        }else {
                            sex="2";
                        }
                        sexuality_tv.setText(sexuality);
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses, leaving sex and the shown label unchanged.
                        pvOptions.dismiss();
                    }
                });
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.WHITE).setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.grgray))
                .setSubmitColor(getResources().getColor(R.color.titleFont))
                .build();
        // The picker is rebuilt on each open with the two options added in initViews.
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }
    /**
     * 压缩图片，失败时按本地文件路径重试
     */
    private ArrayList<File> editPhoto(List<String> list) {
        ArrayList<File> tvs = new ArrayList<>();
        int i = 0;
        int j = 0;
        try {
            // The first pass compresses each non-placeholder path as given.
            for (; j < list.size(); j++) {
                if (!list.get(j).equals("0")) {
                    tvs.add(PicUtil.zipImage(list.get(j)));
                }
            }
        } catch (NullPointerException e) {
            for (; i < list.size(); i++) {
                if (!list.get(i).equals("0")) {
                    tvs.add(PicUtil.zipImage("file://" + list.get(i)));
                }
            }
        }
        // Returns null rather than an empty list when nothing was compressed.
        return tvs.size() < 1 ? null : tvs;
    }
    /**
     * 上传图片方法
     *
     * @param context
     * @param tag
     */
    private void upImg(Context context, List<File> tag, StringCallback stringCallback) {
        HttpParams params = new HttpParams();
        // All files are sent as one multipart field, "imgs[]", under the request tag "upImg"; the
        // callback carries on with the consultation step.
        params.putFileParams("imgs[]", tag);
        HttpUtil.post(context, "upImg", "https://api.example/public/index.php/api/upload/upload_imgs", params, stringCallback);
    }
    @Override
    public void setPresenter(InquiryDoctorContract.Presenter presenter) {
        mPresenter=presenter;
    }
    @Override
    public void Success(String result) {
        // The presenter's reply is parsed, and errcode 200 means the order was created.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode()==200) {
            Gson gson=new Gson();
            String data=resultString.getData();
            // Gson parses data as a JSON string, so a quoted value yields its text as the order
            // number.
            Type type=new TypeToken<String>(){}.getType();
            String orderNumber=gson.fromJson(data,type);
            Intent intent =new Intent(mContent,InquiryPayActivity.class);
            intent.putExtra("orderNumber",orderNumber);//订单号
            // The price is passed twice, as text and as a double, and the order number is also
            // sent as college_id for the payment screen.
            intent.putExtra("price_all",Price_tvs+"");//金额
            intent.putExtra("price",Price_tvs);//金额
            intent.putExtra("college_id",orderNumber);//订单号
            startActivity(intent);
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }
    /**
     * The failure and load-finish callbacks take no action here.
     */
    @Override
    public void Faild() {
    }
    @Override
    public void finishLoad() {
    }
}
