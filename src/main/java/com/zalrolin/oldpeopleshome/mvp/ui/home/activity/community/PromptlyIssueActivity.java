/*
 * Screen for writing a community post with a title, a category, body text and up to nine images.
 * initViews loads the layout, builds a four-column image grid whose list ends in a "0" add tile,
 * and asks the presenter for the categories, which Success turns into picker options. Tapping the
 * add tile opens the image picker, and its result in onActivityResult rebuilds the grid.
 * Publishing checks the inputs, then compresses and uploads each image and collects the returned
 * URLs through handler. Once every upload has reported success it sends the post. A 1032 reply
 * broadcasts an event and closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.zalrolin.oldpeopleshome.mvp.presen.community.PromptlyIssueContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.PromptlyIssuePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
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

/**
 * 类名：发布帖子
 */
public class PromptlyIssueActivity extends BaseActivity<PromptlyIssueContract.Presenter> implements PromptlyIssueContract.View {
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.right_tv)
    TextView right_tv;
    @InjectView(R.id.add_title_edt)
    EditText add_title_edt;
    @InjectView(R.id.class_ll)
    LinearLayout class_ll;
    @InjectView(R.id.class_tv)
    TextView class_tv;
    @InjectView(R.id.content_edt)
    EditText content_edt;
    @InjectView(R.id.img_recycler)
    RecyclerView img_recycler;
    /**
     * Alias for this activity, used where inner classes need a context or an activity.
     */
    private Activity mContext = this;
    /**
     * Compressed files for the current publish attempt; its size is the number of successful
     * uploads that handleMessage waits for.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * Display list for the grid: the chosen image paths followed, when there are fewer than nine,
     * by the "0" sentinel that renders as the add tile.
     */
    private List<String> imgUrl = new ArrayList<>();
    /**
     * Same paths as imgUrl but without the sentinel; these are the files compressed on publish.
     */
    private List<String> imgPath = new ArrayList<>();
    /**
     * classList and options1Items are both filled from the category reply in the same order, so
     * picker index i is the name of classList.get(i).
     */
    private List<ForumClassBean> classList = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    private ArrayList<String> options1Items = new ArrayList<>();
    OptionsPickerView pvOptions;
    private String title, content, forum_type_id;
    /**
     * Collects uploaded image URLs, each followed by a comma; three uploads give for example
     * "u1,u2,u3,".
     */
    private StringBuffer stringBuffer;
    /**
     * Count of successful uploads that handler has received in the current attempt.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing hooks around the super call here and in the lifecycle overrides below leave
        // the default activity behavior unchanged.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // ButterKnife.inject must follow setContentView, because the views it binds only exist
        // once the layout is inflated.
        setContentView(R.layout.activity_promptly_issue);
        ButterKnife.inject(this);
        title_tv.setText("发帖");
        right_tv.setText("发布");
        right_tv.setVisibility(View.VISIBLE);
        // setPresenter is where this class assigns mPresenter, and get_type at the end of this
        // method relies on that.
        new PromptlyIssuePresenter(this);
        manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        img_recycler.setLayoutManager(gridLayoutManager);
        // Starting with only the sentinel makes the grid show a single add tile, with its counter
        // reading "0/9".
        imgUrl.add("0");
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaleateimg_layout, imgUrl) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                Log.e("sies", imgUrl.size() + "");
                // The sentinel tile hides the delete icon and shows the count of real images;
                // imgUrl holding three paths plus "0" gives "3/9". It also clears any image left
                // over from a recycled row.
                if (item.equals("0")) {
                    helper.getView(R.id.delete_iv).setVisibility(View.GONE);
                    helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                    helper.setText(R.id.content_tv, (imgUrl.size() - 1) + "/9");
                    helper.setBackgroundRes(R.id.show_imgnum_rl, R.drawable.icon_add_picture);
                    ImageView imageView = helper.getView(R.id.image_iv);
                    imageView.setImageDrawable(null);
                } else {
                    helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                    helper.getView(R.id.content_tv).setVisibility(View.GONE);
                    ImageView imageView = helper.getView(R.id.image_iv);
                    // Real entries are local file paths, which Glide loads into the tile.
                    Glide.with(mContext).load(item).into(imageView);
                }
                helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // selectList is updated first, using the item's index in imgUrl before
                        // removal. The two lists share their order because onActivityResult builds
                        // imgUrl from selectList in sequence.
                        selectList.remove(imgUrl.indexOf(item));
                        imgUrl.remove(item);
                        imgPath.remove(item);
                        // When all nine images were chosen there was no sentinel, so after a
                        // deletion the add tile is appended again.
                        if (imgUrl.size() <= 9 && !imgUrl.get(imgUrl.size() - 1).equals("0"))
                            imgUrl.add("0");
                        mAdapter.notifyDataSetChanged();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        img_recycler.setAdapter(mAdapter);
        // The loading view stays up until the category request answers.
        showLoadding();
        mPresenter.get_type();
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        class_tv.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last position reacts, and while the sentinel is present that is the add
                // tile. The picker gets the current selectList so chosen images stay checked, and
                // its result returns to onActivityResult with request code 1.
                if (position == imgUrl.size() - 1) {
                    PictureSelector.create(PromptlyIssueActivity.this)
                            .openGallery(PictureMimeType.ofImage())//图片
                            .maxSelectNum(9)//最大图片选择数量
                            .selectionMedia(selectList)//是否传入已选图片
                            .isCamera(true)//是否显示拍照按钮
                            .forResult(1);//结果回调 code
                }
            }
        });
    }

    /**
     * Set in initViews; both keyboard-hiding branches check it for null.
     */
    InputMethodManager manager;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.class_tv:
                // Hides the soft keyboard before the picker opens, using the window token of the
                // content root after a blank view is added to it.
                if (manager != null) {
                    View localView = new View(this);
                    ViewGroup localViewGroup = (ViewGroup) ((ViewGroup) this.getWindow().getDecorView()).getChildAt(0);
                    localViewGroup.addView(localView);
                    manager.hideSoftInputFromWindow(localViewGroup.getWindowToken(), 0);
                }
                ShowTimePickerView(class_tv);
                break;
            case R.id.right_tv:
                // With no stored user id, the login screen opens and nothing is sent.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    return;
                }
                // A fresh buffer and counter for each attempt keep URLs and counts from an earlier
                // attempt out of this post.
                stringBuffer = new StringBuffer();
                number = 0;
                if (manager != null) {
                    View localView = new View(this);
                    ViewGroup localViewGroup = (ViewGroup) ((ViewGroup) this.getWindow().getDecorView()).getChildAt(0);
                    localViewGroup.addView(localView);
                    manager.hideSoftInputFromWindow(localViewGroup.getWindowToken(), 0);
                }
                title = add_title_edt.getText().toString();
                content = content_edt.getText().toString();
                // The checks run in this order: title, category, content, images. The first one
                // that fails shows a message and stops.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showMsg("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(forum_type_id)) {
                    ToastUtils.showMsg("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMsg("请输入内容");
                    return;
                }
                if (selectList == null || selectList.size() < 1) {
                    ToastUtils.showMsg("请选择图片");
                    return;
                }
                showLoadding();
                imgFile.clear();
                // Compresses every non-sentinel path, then starts one upload per file without
                // waiting between them. The URLs therefore land in stringBuffer in the order the
                // replies come back.
                imgFile.addAll(editPhoto(imgPath));
                for (int i = 0; i < imgFile.size(); i++) {
                    upImg(mContext, imgFile.get(i), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            JSONObject jo;
                            try {
                                jo = new JSONObject(body);
                                // Only errcode 200 counts toward the total. Any other reply, a
                                // parse error or a failed call shows a message and hides the
                                // loading view, and the post is not sent.
                                if (jo.optInt("errcode") == 200) {
                                    JSONObject jo_data = jo.getJSONObject("data");
                                    // Each uploaded URL is appended with a trailing comma, and a
                                    // what = 1 message tells handler that one more upload
                                    // succeeded.
                                    stringBuffer.append(jo_data.getString("url") + ",");
                                    Message message = new Message();
                                    message.what = 1;
                                    handler.sendMessage(message);
                                } else {
                                    ToastUtils.showMsg(jo.optString("msg"));
                                    hiddenLoadding();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hiddenLoadding();
                                ToastUtils.showMsg("图片上传失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hiddenLoadding();
                            ToastUtils.showMsg("图片上传失败");
                        }
                    });
                }
                break;
        }
    }

    // 所有图片上传完成后发帖
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts what = 1 messages. When the count reaches imgFile.size() (the third message
            // for three files), it resets the count and sends the post with the joined URL string
            // and the stored access token. A failed upload sends no message, so the count never
            // reaches the total for that attempt.
            if (msg.what == 1) {
                number++;
                if (number == imgFile.size()) {
                    number = 0;
                    mPresenter.send_forum(title, stringBuffer.toString(), content, forum_type_id, SPUtils.get(mContext, "access_token", "").toString());
                }
            }
        }
    };
    /**
     * Holds the name chosen in onOptionsSelect until the finish button copies it into class_tv.
     */
    String ss = "";

    /**
     * Builds a new picker over options1Items on each call, using a custom layout whose finish and
     * cancel buttons drive it.
     */
    private void ShowTimePickerView(final TextView view) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ss = options1Items.get(options1);
                // One index picks both the name and the id, which relies on classList and
                // options1Items being in the same order.
                forum_type_id = classList.get(options1).getForum_type_id() + "";
            }
        })
                .setLayoutRes(R.layout.item_promptly_issue, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final RelativeLayout rl_issure = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        rl_issure.setBackgroundColor(Color.WHITE);
                        final TextView tv_submit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tv_title = (TextView) v.findViewById(R.id.title_pickerView);
                        TextView tv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tv_submit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                // returnData fires onOptionsSelect with the current wheel
                                // position, which sets ss and forum_type_id. It must therefore run
                                // before class_tv is updated.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                class_tv.setText(ss);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                NBSActionInstrumentation.onClickEventEnter(view, this);
                                // Cancel closes the picker and leaves the chosen category
                                // unchanged.
                                pvOptions.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }
                })
                .setContentTextSize(20)
                .setDividerColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.grgray))
                .setSubmitColor(getResources().getColor(R.color.titleFont))
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Images returned by the picker. It stays null until the first selection, and the publish
     * check treats null as having no images.
     */
    private ArrayList<LocalMedia> selectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1 is handled; any other result leaves the grid and
        // selectList as they were.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // 图片选择结果回调
                        selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        // Both lists are rebuilt from the new selection. The add tile is appended
                        // only below nine images, so nine picks give nine tiles and no sentinel.
                        imgUrl.clear();
                        imgPath.clear();
                        for (int i = 0; i < selectList.size(); i++) {
                            imgUrl.add(selectList.get(i).getPath());
                            imgPath.add(selectList.get(i).getPath());
                        }
                        if (imgUrl.size() < 9)
                            imgUrl.add("0");
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    /**
     * 压缩图片并生成图片文件
     */
    private ArrayList<File> editPhoto(List<String> al) {

        ArrayList<File> file = new ArrayList<File>();
        try {
            for (int i = 0; i < al.size(); i++) {
                if (!al.get(i).equals("0")) {
                    file.add(PicUtil.zipImage(al.get(i)));
                }
            }
        } catch (NullPointerException e) {
            for (int i = 0; i < al.size(); i++) {
                if (!al.get(i).equals("0")) {
                    file.add(PicUtil.zipImage("file://" + al.get(i)));
                }
            }
        }

        if (file.size() < 1)
            return null;
        else
            return file;
    }

    @Override
    public void setPresenter(PromptlyIssueContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String body, int requestCode) {
        // Every reply is parsed as ResultString; a non-200 errcode shows its msg whatever the
        // request code.
        ResultString result = JSON.parseObject(body, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (requestCode) {
                // 分类列表
                case 1033:
                    classList.clear();
                    Gson gson = new Gson();
                    String strData = result.getData();
                    // data arrives as a JSON string inside the reply and is decoded a second time,
                    // through Gson, into a list of ForumClassBean.
                    Type type = new TypeToken<List<ForumClassBean>>() {
                    }.getType();
                    List<ForumClassBean> data = null;
                    data = (List<ForumClassBean>) NBSGsonInstrumentation.fromJson(gson, strData, type);
                    classList.addAll(data);
                    // Names are added in the same order as classList, which keeps the picker
                    // indexes aligned with the ids.
                    for (ForumClassBean bean : data){
                        options1Items.add(bean.getF_type_name());
                    }
                    break;
                // 发帖成功
                case 1032:
                    // Posts an empty-string event under the tag "PromptlyIssueActivity_ok" so that
                    // subscribers to that tag can react, then closes the screen.
                    EventBus.getDefault().post("", "PromptlyIssueActivity_ok");
                    ToastUtils.showMsg("发布成功");
                    finish();
                    break;
            }
        } else {
            ToastUtils.showMsg(result.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    //上传照片
    private void upImg(Context context, File file, StringCallback callback) {
        HttpParams httpParams = new HttpParams();
        // Sends the file under the parameter name img through HttpUtil.post with the tag upImg.
        // The callback gets the raw reply, which onClick reads as JSON with errcode and data.url.
        httpParams.put("img", file);
        HttpUtil.post(context, "upImg", "https://admin.example/public/index.php/api/upload/upload_img", httpParams, callback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent, then keeps the default key handling.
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
        // Start and stop are reported to the application state monitor before the super call.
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
