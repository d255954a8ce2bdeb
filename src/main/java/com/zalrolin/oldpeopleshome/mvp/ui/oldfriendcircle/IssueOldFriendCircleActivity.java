/*
 * A screen for writing a forum post. The user picks a category and may add a title, text, up to
 * nine images or one video, and a location. initViews binds the views, fills any preset category
 * from the intent and asks the presenter for the category tree; Success type 3000 turns that tree
 * into picker data. Results from the gallery, camera, video recorder and location screen come back
 * through onActivityResult into shared lists and paths, and each change calls setCommitViewData to
 * enable or disable submit. On submit, onClick uploads the media first, stores the returned URLs
 * in fields and then calls sendForum. The presenter's reply reaches Success as type 3002.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.search.core.PoiInfo;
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
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.PicUtil;
import com.zalrolin.oldpeopleshome.utils.PicUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class IssueOldFriendCircleActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View, View.OnTouchListener {
    /**
     * Request code for the location and phone-state permission request. It must differ from 100,
     * which getPermissions uses for the camera permissions and as the CameraActivity request code.
     */
    private static final int BAIDU_READ_PHONE_STATE = 101;
    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are package-private so the injector class in the same package can assign them,
     * and reset in that class sets them back to null.
     */
    TextView cimmit_tv;
    TextView right_tv;
    ImageView title_back_iv;
    TextView title_tv;
    TextView class_tv;
    LinearLayout class_ll;
    EditText content_edt;
    RecyclerView img_recycler;
    ImageView video_image_iv;
    RelativeLayout video_rl;
    ImageView video_delete_iv;
    EditText add_title_edt;
    TextView location_tv;

    /**
     * Draws imgUrl directly as its data list. Any change to imgUrl only shows up after
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;
    /**
     * Serves as the request code for the storage, audio and camera permission request, and also
     * for the CameraActivity result. The two uses arrive in separate callbacks, so sharing the
     * value causes no clash.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    /**
     * Holds only categories that have at least one child. Its indices line up with options1Items
     * and options2Items, so the picker's first index can be used on it directly.
     */
    List<ForumClassBean> typeLists = new ArrayList<>();
    /**
     * Rebuilt from imgPath on every submit and then uploaded in one batch request.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * imgUrl and imgPath always get the same compressed paths in the same order. imgUrl feeds the
     * adapter and deletion lookups, while imgPath drives validation and upload.
     */
    private List<String> imgUrl = new ArrayList<>();
    private List<String> imgPath = new ArrayList<>();
    /**
     * An empty or null value means no category is chosen. Both getCanCommitInfo and the submit
     * handler refuse to send the post in that case.
     */
    private String forum_type_id;
    /**
     * Kept in the same order as imgUrl so that the delete button can remove an entry by its imgUrl
     * index. It is also passed back to the gallery as the preselection.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    /**
     * Sent only when location_tv shows some text. A null location result sets both to 0.
     */
    private double lat;
    private double lon;


    //机型
    private String system;
    /**
     * Filled only after the location and phone-state permissions are found granted, either in
     * showContacts or in the permission callback. Until then they stay null.
     */
    private String device;
    private String versionName;
    String url = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + "/head.jpg";
    private String title;
    private String content;
    /**
     * video and video_img hold the URLs the server returns from upload. videoUrl and videoImgpath
     * hold the local file paths, and an empty videoImgpath means no video is attached.
     */
    private String video;
    private String video_img;
    private String videoImgpath;
    private String videoUrl;
    /**
     * The starting row indices handed to the category picker through setSelectOptions.
     */
    private int select0;
    private int select1;
    ForumClassBean mForumClassBean;
    /**
     * Read from the intent extra "select1" when a preset category arrives. It decides which child
     * of that category is chosen at first.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because inject looks up the required
        // views in this activity's content.
        setContentView(R.layout.activity_issue_oldcircle);
        ButterKnife.inject(this);
        // The presenter is not kept here. mPresenter is set only in setPresenter, and
        // friend_get_type below needs it.
        new OldFriendCirclePresenter(this);
        content_edt.setFocusable(true);
        content_edt.requestFocus();
        content_edt.setFocusableInTouchMode(true);
        title_tv.setText("发帖");
        right_tv.setVisibility(View.GONE);
        showContacts();
        // Values 0 and 1 choose child 0 and value 2 chooses child 1. Any other value, including
        // the default -1, leaves the category unset here. The label takes the first four
        // characters of the parent name plus the child name, so parent "ABCDEF" with child "X"
        // shows "ABCD-X". A parent name shorter than four characters makes substring throw.
        mForumClassBean = (ForumClassBean) getIntent().getSerializableExtra("ForumClassBean");
        if (mForumClassBean != null) {
            type = getIntent().getIntExtra("select1", -1);
            switch (type) {
                case 0:
                case 1:
                    select1 = 0;
                    class_tv.setText(mForumClassBean.getF_type_name().substring(0, 4) + "-" + mForumClassBean.getSon().get(0).getF_type_name());
                    forum_type_id = mForumClassBean.getSon().get(0).getForum_type_id() + "";
                    break;
                case 2:
                    select1 = 1;
                    class_tv.setText(mForumClassBean.getF_type_name().substring(0, 4) + "-" + mForumClassBean.getSon().get(1).getF_type_name());
                    forum_type_id = mForumClassBean.getSon().get(1).getForum_type_id() + "";
                    break;
            }
        }
        // The category list comes back through Success as type 3000, and that is where the picker
        // data is built.
        mPresenter.friend_get_type("");
        GridLayoutManager mgr = new GridLayoutManager(IssueOldFriendCircleActivity.this, 3);
        mgr.setOrientation(GridLayoutManager.VERTICAL);
        img_recycler.setLayoutManager(mgr);
        // Each cell shows its image with a delete button. The delete handler removes the entry
        // from all three lists and then re-checks whether submit is allowed.
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_old_cricle_imgs_layout, imgUrl) {
            @Override
            protected void convert(BaseViewHolder helper, final String item) {
                Log.e("sies", imgUrl.size() + "");
                helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                ImageView image_iv = (ImageView) helper.getView(R.id.image_iv);
                Glide.with(mContext).load(item).into(image_iv);
                helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // The index must be looked up before imgUrl.remove runs. For example, with
                        // imgUrl [a, b, c], deleting b finds index 1 and removes selectList entry
                        // 1. Reversing these two lines would make indexOf return -1.
                        selectList.remove(imgUrl.indexOf(item));
                        imgUrl.remove(item);
                        // imgPath holds the same strings as imgUrl, so removing by value keeps the
                        // two lists in step.
                        imgPath.remove(item);
                        mAdapter.notifyDataSetChanged();
                        if (imgUrl.size() > 0) {
                            img_recycler.setVisibility(View.VISIBLE);
                        } else {
                            img_recycler.setVisibility(View.GONE);
                        }
                        setCommitViewData();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        img_recycler.setAdapter(mAdapter);
        content_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text edit re-runs setCommitViewData, because typed text alone can make a
                // post valid.
                setCommitViewData();
            }
        });
        content_edt.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false in every case so the EditText still handles the touch itself. The only
        // effect is to stop the parent from taking the gesture while the text can scroll, and to
        // let it take gestures again on ACTION_UP.
        if (v.getId() == R.id.content_edt && canVerticalScroll(content_edt)) {
            //触摸的是EditText并且当前EditText可以滚动则将事件交给EditText处理；否则将事件交由其父类处理
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }

        return false;
    }

    //请求位置权限
    public void showContacts() {
        // If any one of the three permissions is missing, all three are requested under code
        // BAIDU_READ_PHONE_STATE. In that case the device info is read in
        // onRequestPermissionsResult, not here.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            system = SystemUtil.getSystemVersion();
            device = SystemUtil.getSystemModel();
            try {
                versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    // 内容可以向上或向下滚动时返回true
    private boolean canVerticalScroll(EditText editText) {
        // -1 checks for room to scroll up and 1 checks for room to scroll down, so true means the
        // content overflows in at least one direction.
        return editText.canScrollVertically(-1) || editText.canScrollVertically(1);
    }

    /**
     * Builds the post request from fields filled earlier in the submit handler and the upload
     * callbacks. It removes the trailing comma from stringBuffer, so "a.jpg,b.jpg," becomes
     * "a.jpg,b.jpg". Title, images, body, video and location are added only when non-empty. The
     * category, system, device and version are always added. The access token goes both in a
     * header and in the body.
     */
    private void sendForum() {
        String string = "";
        if (!TextUtils.isEmpty(stringBuffer)) {
            string = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        RequestParams entity = new RequestParams("https://admin.seniorhome.example/public/index.php/api/friend/send_forum");
        entity.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        if (!TextUtils.isEmpty(title)) {
            entity.addBodyParameter("forum_name", title);
        }
        if (!TextUtils.isEmpty(string)) {
            entity.addBodyParameter("forum_img", string);
        }
        if (!TextUtils.isEmpty(content)) {
            entity.addBodyParameter("forum_body", content);
        }
        entity.addBodyParameter("forum_type_id", forum_type_id);
        if (!TextUtils.isEmpty(video)) {
            entity.addBodyParameter("video", video);
            entity.addBodyParameter("video_img", video_img);
        }
        if (!TextUtils.isEmpty(location_tv.getText().toString())) {
            entity.addBodyParameter("lat", lat + "");
            entity.addBodyParameter("lon", lon + "");
            entity.addBodyParameter("address", location_tv.getText().toString());
        }
        entity.addBodyParameter("system", system);
        entity.addBodyParameter("device", device);
        entity.addBodyParameter("version", versionName);
        entity.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
        // The reply reaches Success under type 3002.
        mPresenter.friend_send_forum(entity);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.class_tv:
                // A new picker is built on each tap from the category data that Success has loaded
                // by then.
                ShowTimePickerView(class_tv);
                closeKeyWord();
                break;
            case R.id.location_ll:
                //跳转到选择位置界面
                startActivityForResult(new Intent(IssueOldFriendCircleActivity.this, SelectLocationAddressActivity.class), 400);
                break;
            case R.id.select_pic_tv:
                // The gallery opens only when the storage permissions in permissions are present,
                // according to PicUtils. It receives selectList as the preselection, and request 1
                // replaces the whole image list with the returned set, so images can be added or
                // dropped there.
                if (PicUtils.DetectingAddressPermissions(IssueOldFriendCircleActivity.this, permissions))
                    PictureSelector.create(IssueOldFriendCircleActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(9)
                            .selectionMedia(selectList)
                            .compress(true)
                            .isCamera(false)
                            .forResult(1);
                break;
            case R.id.take_pic_tv:
                // The camera adds one shot under request 2, which is appended to the existing
                // images. The nine-image limit is checked against selectList.
                if (selectList.size() < 9) {
                    PictureSelector.create(IssueOldFriendCircleActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(2);
                } else {
                    ToastUtils.showMsg("只能上传9张图片");
                }
                break;
            case R.id.take_video_iv:
                getPermissions();
                break;
            case R.id.video_delete_iv:
                // Clearing videoImgpath is enough to mark the video as gone, since
                // getCanCommitInfo and the submit handler check only that path.
                video_rl.setVisibility(View.GONE);
                videoImgpath = "";
                videoUrl = "";
                setCommitViewData();
                break;
            case R.id.cimmit_tv:
                closeKeyWord();
                // The text is copied into fields here because sendForum reads title and content,
                // not the views. stringBuffer is cleared so a repeated submit does not keep adding
                // URLs from an earlier attempt.
                title = add_title_edt.getText().toString();
                content = content_edt.getText().toString();
                stringBuffer = "";
                if (TextUtils.isEmpty(forum_type_id)) {
                    ToastUtils.showMsg("请选择分类");
                } else if (TextUtils.isEmpty(content) && imgPath.size() == 0 && TextUtils.isEmpty(videoImgpath)) {
                    ToastUtils.showMsg("请输入内容");
                } else {
                    // Each branch in onActivityResult that picks images clears the video, and each
                    // branch that records a video clears the images. So at most one of the two
                    // upload branches below runs, and when neither runs the post is sent straight
                    // away.
                    imgFile.clear();
                    if (imgPath.size() > 0) {
                        for (int i = 0; i < imgPath.size(); i++) {
                            imgFile.add(new File(imgPath.get(i)));
                        }
                    }
                    if (imgFile.size() > 0) {
                        showLoadding();
                        // All images go up in one request. On errcode 200 the data field is a JSON
                        // array of URL strings, which are joined into stringBuffer with a comma
                        // after each one. For example, ["u1","u2"] gives "u1,u2,", and then
                        // sendForum runs.
                        upImg(IssueOldFriendCircleActivity.this, imgFile, new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(body);
                                    if (jsonObject.optInt("errcode") == 200) {
                                        Gson mGson = new Gson();
                                        String str = jsonObject.optString("data");
                                        List<String> strings = (List<String>) NBSGsonInstrumentation.fromJson(mGson, str, new TypeToken<List<String>>() {
                                        }.getType());
                                        for (int j = 0; j < strings.size(); j++) {
                                            stringBuffer += strings.get(j) + ",";
                                        }
                                        sendForum();
                                    } else {
                                        ToastUtils.showMsg(jsonObject.optString("msg"));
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
                    if (!TextUtils.isEmpty(videoImgpath)) {
                        showLoadding();
                        // The video thumbnail is uploaded first and its data.url is stored as
                        // video_img. Only after that is the video file uploaded, and its data.url
                        // becomes video. Chaining the calls this way means sendForum runs only
                        // once both URLs exist.
                        upImg(IssueOldFriendCircleActivity.this, new File(videoImgpath), new com.lzy.okgo.callback.StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String body = response.body();
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(body);
                                    if (jsonObject.optInt("errcode") == 200) {
                                        video_img = jsonObject.getJSONObject("data").getString("url");
                                        upImg(IssueOldFriendCircleActivity.this, new File(videoUrl), new com.lzy.okgo.callback.StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String body = response.body();
                                                JSONObject jsonObject = null;
                                                try {
                                                    jsonObject = new JSONObject(body);
                                                    if (jsonObject.optInt("errcode") == 200) {
                                                        video = jsonObject.getJSONObject("data").getString("url");
                                                        sendForum();
                                                    } else {
                                                        ToastUtils.showMsg("视频上传失败");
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
                    // With no media, the post goes out directly and stringBuffer stays empty.
                    if (TextUtils.isEmpty(videoImgpath) && imgFile.size() == 0) {
                        showLoadding();
                        sendForum();
                    }

                }


                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Returns null if setDataSource rejects the path. release runs in the finally block whatever
     * the outcome, so the retriever is freed on every path.
     */
    public static Bitmap getLocalVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            //媒体文件的本地路径
            media.setDataSource(videoPath);
            //获取第一帧图片
            bitmap = media.getFrameAtTime();
            return bitmap;
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try { media.release(); } catch (IOException e) { e.printStackTrace(); } // release() throws IOException since API 29
        }
        return bitmap;
    }

    //压缩图片
    public static File compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 500) { //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            options -= 10;//每次都减少10
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
        }
        String filename = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            try {
                out.write(baos.toByteArray());
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        recycleBitmap(image);
        return file;
    }

    /**
     * 回收Bitmap
     */
    public static void recycleBitmap(Bitmap... bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bm : bitmaps) {
            if (null != bm && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    /**
     * A single file is sent as the "img" part, and the server reply holds one URL under data.url.
     * The list overload below sends the parts as "imgs[]" and gets back an array.
     */
    private void upImg(Context mContext, File file, StringCallback callback) {
        HttpParams hparams = new HttpParams();
        hparams.put("img", file);
        HttpUtil.post(mContext, "upImg", "https://admin.seniorhome.example/public/index.php/api/upload/upload_img", hparams, callback);
    }

    private void upImg(Context mContext, List<File> file, StringCallback callback) {
        HttpParams hparams = new HttpParams();
        hparams.putFileParams("imgs[]", file);
        HttpUtil.post(mContext, "upImg", "https://admin.seniorhome.example/public/index.php/api/upload/upload_imgs", hparams, callback);
    }


    /**
     * The storage permissions that PicUtils checks before the gallery opens.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private ArrayList<File> editPhoto(List<String> path) {
        ArrayList<File> list = new ArrayList<>();
        try {
            for (int i = 0; i < path.size(); i++) {
                if (!(path.get(i).equals("0"))) {
                    list.add(PicUtil.zipImage(path.get(i)));
                }
            }
        } catch (NullPointerException e) {
            for (int i = 0; i < path.size(); i++) {
                if (!(path.get(i).equals("0"))) {
                    list.add(PicUtil.zipImage("file://" + path.get(i)));
                }
            }
        }
        if (list.size() < 1) {
            return null;
        }
        return list;
    }

    //单项选择
    OptionsPickerView pvOptions;
    /**
     * A list of uploaded image URLs, each followed by a comma. It is filled by the batch upload
     * callback and trimmed in sendForum.
     */
    private String stringBuffer = "";

    /**
     * options1Items holds parent names. options2Items holds, at the same index, the list of that
     * parent's child names. Together they form the two picker columns.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<String> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Builds a two-column picker over options1Items and options2Items, opening at select0 and
     * select1. The custom layout's finish button calls returnData, which runs onOptionsSelect with
     * the current positions before the picker is dismissed. Cancel only dismisses it.
     */
    private void ShowTimePickerView(final TextView tv) {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The first index works on typeLists because both were filled in the same filtered
                // loop. For example, picking (1, 2) takes child 2 of the second category that has
                // children.
                forum_type_id = typeLists.get(options1).getSon().get(option2).getForum_type_id() + "";
                class_tv.setText(typeLists.get(options1).getF_type_name().substring(0, 4) + "-" + typeLists.get(options1).getSon().get(option2).getF_type_name());
                setCommitViewData();
            }
        })
                .setLayoutRes(R.layout.item_promptly_issue, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout  layout = (RelativeLayout) v.findViewById(R.id.title_choise_ll);
                        layout.setBackgroundColor(Color.WHITE);
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setTextColor(getResources().getColor(R.color.yellow));
                        TextView title = (TextView) v.findViewById(R.id.title_pickerView);
                        TextView iv_cancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                        //取消按钮
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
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
                .setSelectOptions(select0, select1)
                .setCancelColor(getResources().getColor(R.color.grgray))
                .setSubmitColor(getResources().getColor(R.color.titleFont))
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Changes both the enabled state and the colors, so the button's look always matches whether a
     * tap would be accepted.
     */
    private void setCommitViewData() {
        if (getCanCommitInfo()) {
            cimmit_tv.setEnabled(true);
            cimmit_tv.setBackgroundResource(R.color.yellow);
            cimmit_tv.setTextColor(getResources().getColor(R.color.white));
        } else {
            cimmit_tv.setEnabled(false);
            cimmit_tv.setBackgroundResource(R.color.line);
            cimmit_tv.setTextColor(getResources().getColor(R.color.time));
        }
    }

    /**
     * A category is required. After that, any one of text, an image or a video thumbnail is
     * enough, and neither title nor location counts toward it.
     */
    private boolean getCanCommitInfo() {
        if (TextUtils.isEmpty(forum_type_id)) {
            return false;
        }

        if (!TextUtils.isEmpty(content_edt.getText().toString()) || imgPath.size() != 0 || !TextUtils.isEmpty(videoImgpath)) {
            return true;
        }
        return false;
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 400:
                    // A null place clears the location, so sendForum will leave out lat, lon and
                    // address.
                    PoiInfo info = data.getParcelableExtra("location");
                    if (info == null) {
                        lat = 0;
                        lon = 0;
                        location_tv.setText("");
                    } else {
                        lat = info.location.latitude;
                        lon = info.location.longitude;
                        location_tv.setText(info.name);
                    }
                    setCommitViewData();
                    break;
                case 1:
                    // 图片选择结果回调
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    imgUrl.clear();
                    imgPath.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        imgUrl.add(selectList.get(i).getCompressPath());
                        imgPath.add(selectList.get(i).getCompressPath());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (imgUrl.size() > 0) {
                        img_recycler.setVisibility(View.VISIBLE);
                    } else {
                        img_recycler.setVisibility(View.GONE);
                    }
                    videoImgpath = "";
                    videoUrl = "";
                    video_rl.setVisibility(View.GONE);
                    setCommitViewData();
                    break;
                case 2:
                    // Camera shots are appended to selectList as well as to both path lists, which
                    // keeps the indices that the delete handler relies on.
                    List<LocalMedia> lst = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < lst.size(); i++) {
                        selectList.add(lst.get(i));
                        imgUrl.add(lst.get(i).getCompressPath());
                        imgPath.add(lst.get(i).getCompressPath());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (imgUrl.size() > 0) {
                        img_recycler.setVisibility(View.VISIBLE);
                    } else {
                        img_recycler.setVisibility(View.GONE);
                    }
                    videoImgpath = "";
                    videoUrl = "";
                    video_rl.setVisibility(View.GONE);
                    setCommitViewData();
                    break;
                case 3:
                    List<LocalMedia> list2 = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    Log.i("mselectList2---", list2.toString());
                    // Images are cleared only when a thumbnail can be taken. If extraction fails,
                    // the current images are kept and no video is recorded.
                    Bitmap thumb = list2.get(0) != null ? getLocalVideoThumbnail(list2.get(0).getPath()) : null;
                    if (thumb != null) {
                        videoImgpath = compressImage(thumb).getAbsolutePath();
                        videoUrl = list2.get(0).getPath();
                        Glide.with(this)
                                .load(videoImgpath)
                                .into(video_image_iv);
                        video_rl.setVisibility(View.VISIBLE);
                        selectList.clear();
                        imgUrl.clear();
                        imgPath.clear();
                    }
                    setCommitViewData();
                    break;
                case 100:
                    // CameraActivity returns "path", which is used as the thumbnail, and "url",
                    // which is used as the video file. Recording a video clears all images.
                    videoImgpath = data.getStringExtra("path");
                    videoUrl = data.getStringExtra("url");
                    Glide.with(this)
                            .load(videoImgpath)
                            .into(video_image_iv);
                    video_rl.setVisibility(View.VISIBLE);
                    selectList.clear();
                    imgUrl.clear();
                    imgPath.clear();
                    setCommitViewData();
                    break;
            }
        }
    }

    private void getPermissions() {
        // 小于23，直接打开拍摄界面
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(IssueOldFriendCircleActivity.this, CameraActivity.class);
            startActivityForResult(intent, 100);
        } else { // 大于23，先检查权限，判断是否有权限，有就打开拍摄界面，没有就申请
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The order of the array sets the order of grantResults: write, then record, then
                // camera. onRequestPermissionsResult reads the results by those positions.
                ActivityCompat.requestPermissions(IssueOldFriendCircleActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            } else {
                Intent intent = new Intent(IssueOldFriendCircleActivity.this, CameraActivity.class);
                startActivityForResult(intent, 100);
            }
        }
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void Success(String jsonStr, int type) {
        // Type 3000 is the category list and type 3002 is a successful post. Any errcode other
        // than 200 shows the server message, and errcode 303 also opens the login screen and
        // closes this one.
        ResultString mResultString = JSON.parseObject(jsonStr, ResultString.class);
        if (mResultString.getErrcode() == 200) {
            switch (type) {
                case 3000:
                    Gson mGson = new Gson();
                    String str = mResultString.getData();
                    List<ForumClassBean> typeList = (List<ForumClassBean>) NBSGsonInstrumentation.fromJson(mGson, str, new TypeToken<List<ForumClassBean>>() {
                    }.getType());
                    // With a preset category, select0 becomes the index in typeList whose id
                    // matches. Without one, each pass sets the default to the first category's
                    // first child.
                    for (int i = 0; i < typeList.size(); i++) {
                        if (mForumClassBean != null) {
                            if (typeList.get(i).getForum_type_id().equals(mForumClassBean.getForum_type_id())) {
                                select0 = i;
                            }
                        } else {
                            select0 = 0;
                            forum_type_id = typeList.get(0).getSon().get(0).getForum_type_id() + "";
                            class_tv.setText(typeList.get(0).getF_type_name().substring(0, 4) + "-" + typeList.get(0).getSon().get(0).getF_type_name());
                        }
                        // Categories without children are left out, which keeps typeLists,
                        // options1Items and options2Items aligned by index.
                        if (typeList.get(i).getSon().size() > 0) {
                            typeLists.add(typeList.get(i));
                            options1Items.add(typeList.get(i).getF_type_name());
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (int j = 0; j < typeList.get(i).getSon().size(); j++) {
                                arrayList.add(typeList.get(i).getSon().get(j).getF_type_name());
                            }
                            options2Items.add(arrayList);
                        }
                    }

                    break;
                case 3002:
                    ToastUtils.showMsg("发布成功");
                    // Returns 400 as the result code to whichever screen started this one.
                    setResult(400);
                    finish();
                    break;
            }
        } else {
            ToastUtils.showMsg(mResultString.getMsg());
            if (mResultString.getErrcode()==303){
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }

    }

    @Override
    public void Faild() {

    }

    /**
     * Hides the loading shown by showLoadding in the submit handler.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Camera recording starts only if write, audio and camera were all granted.
        if (requestCode == GET_PERMISSION_REQUEST) {
            if (grantResults.length >= 1) {
                int writeResult = grantResults[0];
                //读写内存权限
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                int recordPermissionResult = grantResults[1];
                boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                //摄像头权限
                int cameraPermissionResult = grantResults[2];
                boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                if (!writeGranted || !recordPermissionGranted || !cameraPermissionGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(IssueOldFriendCircleActivity.this, CameraActivity.class);
                    startActivityForResult(intent, 100);
                }
            }

        }
        //权限请求结果
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // Only the first result, coarse location, is checked before the device info is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                system = SystemUtil.getSystemVersion();
                device = SystemUtil.getSystemModel();
                try {
                    versionName = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This lifecycle override and the ones below only add NBSAppInstrumentation,
        // NBSActionInstrumentation or NBSApplicationStateMonitor calls around the super call.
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
