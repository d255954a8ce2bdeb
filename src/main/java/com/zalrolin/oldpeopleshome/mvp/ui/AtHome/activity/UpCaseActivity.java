/*
 * Lets the user enter a title and pick up to nine images, shows them in a four-column grid, then
 * uploads the images and submits a medical-record entry. The picked paths are kept in selectList,
 * imgUrl and imgPath, and imgUrl also carries a "0" entry that the adapter draws as the add tile.
 * Confirm compresses the images, posts them, joins the returned strings with commas and hands
 * them, with the title and the stored access token, to the presenter. Success closes the screen
 * with result code 4 when the server answers 200. The lifecycle overrides wrap the base calls in
 * tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.UpCaseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.UpCasePresenter;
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
 * 类描述：上传病例
 */
public class UpCaseActivity extends BaseActivity<UpCaseContract.Presenter> implements UpCaseContract.View {
    public NBSTraceUnit _nbs_trace;
    EditText add_title_edt;
    TextView confirm_tv;
    ImageView title_back_iv;
    TextView title_tv;
    RecyclerView img_recyclerView;
    TextView count_img_tv;
    InputMethodManager manager;
    /**
     * Refers to this activity itself; it is used as the Context for the layout manager, the
     * keyboard workaround, the upload and the token lookup.
     */
    private Activity mContent = this;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private List<File> imgFile = new ArrayList<>();
    /**
     * Backs the adapter: the picked paths in selection order, followed by a "0" add-tile entry
     * whenever fewer than nine images are shown.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Holds only the real picked paths, with no "0" entry; confirm checks it and compresses from
     * it.
     */
    private ArrayList<String> imgPath = new ArrayList<>();

    /**
     * The last picker result, passed back to the picker so that earlier choices show as
     * preselected; its order matches the image entries of imgUrl.
     */
    private ArrayList<LocalMedia> selectList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_up_case);
        // The views must be injected before any of them is used below.
        ButterKnife.inject(this);
        // The presenter is handed no reference here; the activity receives it through
        // setPresenter.
        new UpCasePresenter(this);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        title_tv.setText("上传病历");
        GridLayoutManager layoutManager = new GridLayoutManager(mContent, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        img_recyclerView.setLayoutManager(layoutManager);
        // Seeds the grid with the add tile, so an empty selection still shows one cell to tap.
        imgUrl.add("0");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaleateimg_layout, imgUrl) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                Log.e("sies", imgUrl.size() + "");
                // The "0" entry is drawn as the add tile: the delete icon is hidden, the add
                // background is set and any image left over from a recycled cell is cleared.
                if (item.equals("0")) {
                    helper.getView(R.id.delete_iv).setVisibility(View.GONE);
                    helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.show_imgnum_rl, R.drawable.icon_add_picture);
                    ImageView image_iv = helper.getView(R.id.image_iv);
                    image_iv.setImageDrawable(null);

                } else {
                    helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.content_tv).setVisibility(View.GONE);
                    final ImageView image_iv = helper.getView(R.id.image_iv);
                    Glide.with(mContext).load(item).into(image_iv);
                }
                helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The index is read from imgUrl before removal because imgUrl and
                        // selectList share the same order for real images.
                        selectList.remove(imgUrl.indexOf(item));
                        imgUrl.remove(item);
                        imgPath.remove(item);
                        // Restores the add tile after a delete from a full grid. For example, nine
                        // images with no tile become eight entries, the last is not "0", so "0" is
                        // appended and the counter shows 8.
                        if (imgUrl.size() <= 9 && !imgUrl.get(imgUrl.size() - 1).equals("0")) {
                            imgUrl.add("0");
                        }
                        mAdapter.notifyDataSetChanged();
                        count_img_tv.setText("已上传" + (imgUrl.size() - 1) + "张病历照片");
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
                // Hides the soft keyboard by adding an empty View to the content root and using
                // that root's window token.
                if (manager != null) {
                    View currentFocus = new View(mContent);
                    ViewGroup contentRoot = (ViewGroup) (((ViewGroup) getWindow().getDecorView()).getChildAt(0));
                    contentRoot.addView(currentFocus);
                    manager.hideSoftInputFromWindow(contentRoot.getWindowToken(), 0);
                }
                // The last cell is the add tile whenever fewer than nine images are shown; tapping
                // it opens the gallery with request code 1, which onActivityResult matches.
                if (position == imgUrl.size() - 1) {
                    PictureSelector.create(UpCaseActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .selectionMedia(selectList)
                            .isCamera(true)
                            .forResult(1);
                }
            }
        });
        confirm_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // Replaces the whole selection instead of appending to it, since the picker was
                // given the old selection and returns the full set.
                selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                imgUrl.clear();
                imgPath.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    imgUrl.add(selectList.get(i).getPath());
                    imgPath.add(selectList.get(i).getPath());
                }
                // The add tile is appended only below nine images. For example, 3 picks give four
                // entries and "已上传3张"; 9 picks give nine entries with no tile, so the full size is
                // shown.
                if (imgUrl.size() < 9) {
                    imgUrl.add("0");
                    count_img_tv.setText("已上传" + (imgUrl.size() - 1) + "张病历照片");
                } else {
                    count_img_tv.setText("已上传" + imgUrl.size() + "张病历照片");
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.confirm_tv:
                // The title is trimmed first, so a title made only of spaces counts as empty.
                final String titles = add_title_edt.getText().toString().trim();
                if (TextUtils.isEmpty(titles)) {
                    ToastUtils.showMsg("请输入标题");
                } else if (imgPath.size() < 1) {
                    ToastUtils.showMsg("请选择病历图片");
                } else {
                    // Clears the previous batch so a second confirm does not upload the files
                    // twice.
                    imgFile.clear();
                    imgFile.addAll(editPhoto(imgPath));
                    showLoadding();
                    upImg(mContent, imgFile, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String json = response.body();
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(json);
                                int errcode = obj.optInt("errcode");
                                // 200 is the server's success code; any other code shows the
                                // server's msg and hides the loading indicator.
                                if (errcode == 200) {
                                    Gson gson = new Gson();
                                    String da = obj.optString("data");
                                    Type type = new TypeToken<List<String>>() {
                                    }.getType();
                                    List<String> list = null;
                                    if (!(gson instanceof Gson)) {
                                        list = gson.fromJson(da, type);
                                    } else {
                                        list = (List<String>) NBSGsonInstrumentation.fromJson(gson, da, type);

                                    }

                                    // Joins the returned strings with a trailing comma. For
                                    // example, ["a","b"] becomes "a,b,".
                                    StringBuffer sb = new StringBuffer();
                                    for (int i = 0; i < list.size(); i++) {
                                        sb.append(list.get(i) + ",");
                                    }
                                    // The presenter's reply comes back through Success, which
                                    // hides nothing itself but closes the screen on success.
                                    mPresenter.add_medical_record(sb.toString(),
                                            titles,
                                            SPUtils.get(mContent, "access_token", "").toString());
                                } else {
                                    ToastUtils.showMsg(obj.optString("msg"));
                                    hiddenLoadding();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hiddenLoadding();

                        }
                    });

                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(UpCaseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Compresses each real path with PicUtil.zipImage and skips the "0" add-tile entry. It returns
     * null instead of an empty list when nothing was compressed.
     */
    private ArrayList<File> editPhoto(List<String> begins) {
        ArrayList<File> newFile = new ArrayList<>();
        try {
            for (int i = 0; i < begins.size(); i++) {
                if (!begins.get(i).equals("0")) {
                    newFile.add(PicUtil.zipImage(begins.get(i)));
                }
            }
        } catch (NullPointerException e) {
            for (int i = 0; i < begins.size(); i++) {
                if (!begins.get(i).equals("0")) {
                    newFile.add(PicUtil.zipImage("file://" + begins.get(i)));
                }
            }
        }
        if (newFile.size() < 1) {
            return null;
        } else {
            return newFile;
        }
    }

    /**
     * Sends all the files under the one multipart field "imgs[]" through HttpUtil, tagged "upImg";
     * the caller's callback receives the response.
     */
    private void upImg(Context context, List<File> list, StringCallback stringCallback) {
        HttpParams params = new HttpParams();
        params.putFileParams("imgs[]", list);
        HttpUtil.post(context, "upImg", "https://admin.example/public/index.php/api/upload/upload_imgs", params, stringCallback);
    }

    @Override
    public void Success(String result) {
        // Parses the presenter's raw response; an errcode of 200 returns result code 4 to the
        // caller, shows the server message and closes the screen.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            setResult(4, new Intent());
            ToastUtils.showMsg(resultString.getMsg());
            finish();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent before normal handling, so back and other
        // keys behave as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The restart, resume, start and stop overrides only bracket the base calls with
        // tracing-agent hooks; the base behaviour is unchanged.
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
