/*
 * Screen where the user asks a health question: they pick a sex from a picker, type an age and a
 * question, and may attach up to nine photos from the gallery or camera. initViews sets up the
 * layout, the presenter and a four-column photo grid whose backing list ends in a "0" add tile,
 * and setListener wires the grid and the title bar. On submit the three fields are checked. With
 * photos, the images are compressed and uploaded first, and the returned image strings are joined
 * and passed with the question to the presenter. Without photos, the question goes to the
 * presenter at once. Success reads a reply string and closes the screen when errcode is 200.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.PutQuestionsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.PutQuestionsPresenter;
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

/**
 * Implements the View side of the contract; mPresenter is inherited from BaseActivity and is only
 * assigned in setPresenter.
 */
public class PutQuestionsActivity extends BaseActivity<PutQuestionsContract.Presenter> implements PutQuestionsContract.View {

    /**
     * Trace unit for the performance tracing calls that wrap the lifecycle methods below.
     */
    public NBSTraceUnit _nbs_trace;

    /**
     * These view fields are package-private because PutQuestionsActivity$$ViewInjector assigns
     * them directly; they stay null until ButterKnife.inject runs in initViews.
     */
    ImageView title_back_iv;
    TextView title_tv;
    TextView right_tv;
    RecyclerView img_recyclerView;
    TextView sexuality_tv;
    TextView warning_tv;
    EditText age_edt;
    EditText context_edt;

    private Activity mContent;
    /**
     * Keyboard service used to hide the soft keyboard before the photo picker or the sex picker
     * opens.
     */
    InputMethodManager manager;
    /**
     * Compressed copies of the imgPath entries, rebuilt on every submit that has photos.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * Adapter data: the selected image paths in selection order, followed by the "0" add tile
     * while fewer than nine are chosen.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Same paths as imgUrl but without the placeholder; its size decides whether submit uploads
     * images first.
     */
    private List<String> imgPath = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Last gallery result, in the same order as the photo entries of imgUrl, so an index in one
     * matches the other. It is handed back to the gallery to preselect those images and is null
     * until the first result.
     */
    private ArrayList<LocalMedia> selectList;

    /**
     * Built anew each time the sex field is tapped.
     */
    OptionsPickerView pvOptions;
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Label last chosen in the picker. sex holds its code, "1" for the first option and "2" for
     * any other, and stays null until the picker's finish button is pressed; submit checks it.
     */
    private String sexuality = "";
    private String sex;

    /**
     * mContent holds the activity itself for use as a context inside the anonymous classes.
     */
    public PutQuestionsActivity() {
        mContent = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the whole creation is
        // measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /***************************************************************************************************
     * 界面初始化
     ****************************************************************************************************/
    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks the view ids up in it.
        setContentView(R.layout.activity_put_questions);
        ButterKnife.inject(this);
        // The new presenter is not kept here; mPresenter is only filled through setPresenter.
        new PutQuestionsPresenter(this);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        title_tv.setText("问题库");
        right_tv.setTextColor(ContextCompat.getColor(mContent, R.color.lable4));
        right_tv.setText("提交");
        right_tv.setVisibility(View.VISIBLE);


        // Options for the sex picker. The order matters because onOptionsSelect indexes this list.
        options1Items.add("男");
        options1Items.add("女");

        warning_tv.setText("注：请上传与主题相关的照片，主题无关，过于敏感的照片将被删除严重者封号处理，问医生时尽可能展示清晰的图片");
        // This local manager shadows the InputMethodManager field only inside this method.
        GridLayoutManager manager = new GridLayoutManager(mContent, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        img_recyclerView.setLayoutManager(manager);
        // The grid starts with just the add tile.
        imgUrl.add("0");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaleateimg_layout, imgUrl) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                // The "0" entry is the add tile. It shows the count of real photos; for example,
                // three photos plus the placeholder give size 4 and the text 3/9. It also clears
                // any image left in a reused holder.
                if (item.equals("0")) {
                    helper.getView(R.id.delete_iv).setVisibility(View.GONE);
                    helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.content_tv, (imgUrl.size() - 1) + "/9");
                    helper.setBackgroundRes(R.id.show_imgnum_rl, R.drawable.icon_add_picture);
                    ((ImageView) helper.getView(R.id.image_iv)).setImageDrawable(null);
                } else {
                    helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.content_tv).setVisibility(View.GONE);
                    ImageView imageView = (ImageView) helper.getView(R.id.image_iv);
                    // Glide loads the local path; mContext here is the adapter's own context
                    // field.
                    Glide.with(mContext).load(item).into(imageView);
                }
                helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // selectList is trimmed at the item's index in imgUrl before imgUrl
                        // changes, which keeps the two lists aligned for the next gallery call.
                        selectList.remove(imgUrl.indexOf(item));
                        imgUrl.remove(item);
                        imgPath.remove(item);
                        // The add tile is put back only when the list no longer ends with it. For
                        // example, deleting one of nine photos leaves eight entries ending in a
                        // photo, so "0" is appended.
                        if (imgUrl.size() > 9 || imgUrl.get(imgUrl.size() - 1).equals("0")) {
                        } else {
                            imgUrl.add("0");
                        }
                        mAdapter.notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        img_recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //关闭软键盘
                if (manager != null) {
                    // Hides the keyboard by adding an empty view to the root content view and
                    // closing input for that window's token.
                    View focused = new View(mContent);
                    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                    ViewGroup root = (ViewGroup) decorView.getChildAt(0);
                    root.addView(focused);
                    manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                // Only the last position opens the gallery; with fewer than nine photos that is
                // the add tile. The current selection is passed in so the gallery starts from it,
                // and the result comes back under request code 1.
                if (position == imgUrl.size() - 1) {
                    PictureSelector.create(PutQuestionsActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .selectionMedia(selectList)
                            .isCamera(true)
                            .forResult(1);
                }
            }
        });
        // onClick(int) below switches on these same three ids.
        sexuality_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 1 are used; a cancelled pick leaves the current
        // photos unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // 图片选择结果回调
                        selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        imgUrl.clear();
                        imgPath.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            imgUrl.add(selectList.get(i).getPath());
                            imgPath.add(selectList.get(i).getPath());
                        }
                        // The add tile comes back only below nine photos; with nine, the grid
                        // holds photos only.
                        if (imgUrl.size() < 9) {
                            imgUrl.add("0");
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * Builds and shows a single-column picker over options1Items with a custom layout. The view
     * argument is not used; the label is written to sexuality_tv directly.
     */
    private void ShowTimePickerView(final TextView view) {
        pvOptions = new OptionsPickerBuilder(PutQuestionsActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only stores the label; sex and the text field change when finish is pressed.
                sexuality = options1Items.get(options1);
            }
        }).setLayoutRes(R.layout.item_promptly_issue2, new CustomListener() {
            @Override
            public void customLayout(View v) {
                RelativeLayout title_choise_ll = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                title_choise_ll.setBackgroundColor(Color.WHITE);
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView mTextView = (TextView) v.findViewById(R.id.title_pickerView);
                TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // returnData runs before sexuality is read, so the select listener has
                        // stored the current choice. Any label other than the first option maps to
                        // code "2".
                        pvOptions.returnData();
                        pvOptions.dismiss();
                        if ("男".equals(sexuality)) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                        sexuality_tv.setText(sexuality);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
                iv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Cancel closes the picker without touching sexuality or sex.
                        pvOptions.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.grgray))
                .setSubmitColor(getResources().getColor(R.color.titleFont))
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_tv:
                // Inputs are trimmed, so a whitespace-only age or question counts as empty. Checks
                // run in the order sex, age, question and stop at the first failure with a toast.
                final String age = age_edt.getText().toString().trim();
                final String context = context_edt.getText().toString().trim();
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showMsg("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showMsg("请输入年龄");
                    return;
                }
                if (TextUtils.isEmpty(context)) {
                    ToastUtils.showMsg("请输入问题");
                    return;
                }
                // Without photos, the question is sent at once with an empty image string.
                if (imgPath.size() < 1) {
                    showLoadding();
                    mPresenter.askQuestion(sex,age,context,"",SPUtils.get(mContent, "access_token", "").toString());
                } else {
                    // With photos there are two requests: the compressed files are uploaded first,
                    // and the question is sent only from the upload's success callback.
                    imgFile.clear();
                    imgFile.addAll(editPhoto(imgPath));
                    showLoadding();
                    upImg(mContent, imgFile, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String str = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                // The upload reply carries errcode and a data array of strings.
                                // They are joined with a comma after each one; for example, [a, b]
                                // becomes "a,b,".
                                if (jsonObject.optInt("errcode") == 200) {
                                    Gson gson = new Gson();
                                    String data = jsonObject.optString("data");
                                    Type type = new TypeToken<List<String>>() {
                                    }.getType();
                                    // Parsing goes through the tracing wrapper's fromJson with the
                                    // same Gson and type.
                                    List<String> imgList = (List<String>) (!(gson instanceof Gson) ? gson.fromJson(data, type)
                                            : NBSGsonInstrumentation.fromJson(gson, data, type));
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < imgList.size(); i++) {
                                        stringBuffer.append(imgList.get(i) + ",");
                                    }
                                    mPresenter.askQuestion(sex,age,context,stringBuffer.toString(),SPUtils.get(mContent, "access_token", "").toString());
                                } else {
                                    // On a non-200 upload, the server's msg is shown, the loading
                                    // indicator is hidden and the question is not sent.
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
            case R.id.sexuality_tv:
                if (manager != null) {
                    View focused = new View(this);
                    ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                    ViewGroup root = (ViewGroup) decorView.getChildAt(0);
                    root.addView(focused);
                    manager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                // The keyboard is hidden the same way as in the photo grid before the picker
                // opens.
                ShowTimePickerView(sexuality_tv);
                break;
        }
    }

    @Override
    public void setPresenter(PutQuestionsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result) {
        // The reply is parsed as a ResultString. On errcode 200 its message is shown and the
        // screen closes; otherwise only the message is shown and the form stays filled.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            ToastUtils.showMsg(resultString.getMsg());
           finish();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    };

    @Override
    public void Faild() {

    }
    /***********************************************************************************************
     * 压缩待上传的图片
     ************************************************************************************************/
    private ArrayList<File> editPhoto(List<String> paths) {
        ArrayList<File> compressFiles = new ArrayList<>();
        try {
            for (int i = 0; i < paths.size(); i++) {
                if (!paths.get(i).equals("0")) {
                    compressFiles.add(PicUtil.zipImage(paths.get(i)));
                }
            }
        } catch (NullPointerException e) {
            for (int i = 0; i < paths.size(); i++) {
                if (!paths.get(i).equals("0")) {
                    compressFiles.add(PicUtil.zipImage("file://" + paths.get(i)));
                }
            }
        }
        if (compressFiles.size() < 1) {
            return null;
        } else {
            return compressFiles;
        }
    }

    /**
     * Posts the files as a multipart list under the key imgs[] to the upload endpoint, with
     * "upImg" as the second argument to HttpUtil.post. The reply goes to the given callback.
     */
    private void upImg(Context context, List<File> imgFiles, StringCallback callback) {
        HttpParams params = new HttpParams();
        params.putFileParams("imgs[]", imgFiles);
        HttpUtil.post(context, "upImg", "https://api.example/public/index.php/api/upload/upload_imgs", params, callback);
    }

    /**
     * This and the lifecycle overrides below only report to the tracing library around the
     * matching super call.
     */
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
