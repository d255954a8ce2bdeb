/*
 * Keeps chatListBeens as the one list the adapter draws, oldest at index 0 and newest at the end.
 * initDatas asks for page 1, and each pull at the top asks for the next page. Success (tag 2005)
 * puts the reversed page in front, or replaces everything when the page is 1. A send first stores
 * type with content or url, then sendToCircle builds the request; on tag 2004 the echoed message
 * is appended and the list jumps to it. A picture goes through the gallery (request 1) and upImg
 * before a type-2 send, and errcode 303 sends the user to sign in again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.chat.GroupChatListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * 家庭圈群聊: the messages of one family circle ("circle_id", "circle_name" extras). History comes from
 * Chat/groupRecord (2005) a page at a time, newest first; pulling down loads older pages above. Text
 * and pictures (uploaded first, then sent as their url) go out through Chat/sendToCircle (2004).
 */
public class CircleGoupChatActivity extends BaseActivity<ChatManagerContract.Presenter> implements ChatManagerContract.View {
    TextView title_tv;
    EmoticonsEditText et_sendmessage;
    SwipyRefreshLayout chat_list_srl;
    ListView chat_list_lv;
    /** The id of the voice message playing (VoicePlayClickListener sets it). */
    public String playMsgId;

    /**
     * Sent with every history and send request; read once from the "circle_id" extra.
     */
    private String circle_id;
    private GroupChatListAdapter chatListAdapter;
    private ArrayList<ChatListBean> chatListBeens = new ArrayList<>();
    /**
     * Passed to the picker as already chosen, replaced by its result, and cleared after a send
     * succeeds.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Page 1 means the newest messages and replaces the list; each higher page is older.
     */
    private int page = 1;
    private int limit = 10;
    /** type 1 text (content), 2 picture (url). */
    private int type;
    /**
     * The last text typed and the last picture url; sendToCircle reads whichever one type selects.
     */
    private String content, url;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_circle_goup_chat);
        title_tv = findViewById(R.id.title_tv);
        et_sendmessage = findViewById(R.id.et_sendmessage);
        chat_list_srl = findViewById(R.id.chat_list_srl);
        chat_list_lv = findViewById(R.id.chat_list_lv);
        findViewById(R.id.tv_title_left_text).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.send_camera_ll).setOnClickListener(this);
        // Not kept here; mPresenter is set through setPresenter and must be set before groupRecord
        // runs in initDatas.
        new ChatManagerPresenter(this);
        circle_id = getIntent().getStringExtra("circle_id");
        title_tv.setText(getIntent().getStringExtra("circle_name"));
        chatListAdapter = new GroupChatListAdapter(this, chatListBeens);
        chat_list_lv.setAdapter(chatListAdapter);
    }

    @Override
    protected void initDatas() {
        groupRecord();
    }

    @Override
    protected void setListener() {
        // Only a pull from the top triggers a refresh, which here means loading older history.
        chat_list_srl.setDirection(SwipyRefreshLayoutDirection.TOP);
        chat_list_srl.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Example: once page 1 shows messages, a pull asks for page 2, then 3; while the
                // list is still empty a pull asks for page 1 again.
                page = chatListBeens.size() > 0 ? page + 1 : 1;
                groupRecord();
            }
        });
    }

    public ListView getListView() {
        return chat_list_lv;
    }

    private void groupRecord() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.groupRecord(SPUtils.get(this, "access_token", "").toString(), circle_id, page + "", limit + "");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void sendToCircle() {
        // The loading view is hidden again on a successful send or in finishLoad.
        showLoadding();
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/Chat/sendToCircle");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("access_token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("circle_id", circle_id);
        // type decides which body field goes out: 1 sends content, and any other value sends url.
        params.addBodyParameter("type", "" + type);
        if (type == 1) {
            params.addBodyParameter("content", content);
        } else {
            params.addBodyParameter("url", url);
        }
        mPresenter.sendToCircle(params);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_title_left_text:
                finish();
                break;
            case R.id.btn_send:
                content = et_sendmessage.getText().toString();
                // Only an empty string is refused; whitespace alone is sent as typed.
                if (content.length() == 0) {
                    ToastUtils.showMsg("发送内容不能为空");
                    return;
                }
                type = 1;
                sendToCircle();
                break;
            case R.id.send_camera_ll:
                // One image, camera allowed, with request code 1, which onActivityResult checks.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMedia(selectList)
                        .isCamera(true)
                        .forResult(1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Only the first selected item is uploaded, matching maxSelectNum(1).
            selectList = PictureSelector.obtainMultipleResult(data);
            upImg(this, new File(selectList.get(0).getPath()), new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    ResultString result = JSON.parseObject(response.body(), ResultString.class);
                    if (result.getErrcode() == 200) {
                        try {
                            // The upload reply's data is a JSON object whose "url" is what the
                            // type-2 message carries; a missing key throws and nothing is sent.
                            url = new JSONObject(result.getData()).getString("url");
                            type = 2;
                            sendToCircle();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-200 upload shows the server message and sends nothing.
                        ToastUtils.showMsg(result.getMsg());
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    ToastUtils.showMsg("上传图片失败");
                }
            });
        }
    }

    private void upImg(Context context, File img, StringCallback callback) {
        HttpParams params = new HttpParams();
        // The file goes out under the form field "img", and HttpUtil posts it tagged "upImg".
        params.put("img", img);
        HttpUtil.post(context, "upImg", "https://admin.eldercare.example/public/index.php/api/upload/upload_img", params, callback);
    }

    @Override
    public void setPresenter(ChatManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int tag) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (tag == 2004) {
                hiddenLoadding();
                et_sendmessage.setText("");
                selectList.clear();
                // The send reply's data is the stored message, which is appended at the end as the
                // newest and then selected.
                chatListBeens.add(JSON.parseObject(resultString.getData(), ChatListBean.class));
                chatListAdapter.notifyDataSetChanged();
                chatListAdapter.refreshSelectLast();
            } else if (tag == 2005) {
                if (page == 1) {
                    // Page 1 starts over, so a fresh load does not duplicate what is shown.
                    chatListBeens.clear();
                }
                try {
                    // a page comes newest first: reversed, it goes above what is already shown
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    ArrayList<ChatListBean> older = new ArrayList<>();
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        older.add(JSON.parseObject(jsonArray.getString(i), ChatListBean.class));
                    }
                    // Example: a page [m10..m1] becomes [m1..m10] and lands before the earlier
                    // oldest message, so the whole list stays oldest first.
                    chatListBeens.addAll(0, older);
                    chatListAdapter.notifyDataSetChanged();
                    // Only the first page calls refreshSelectLast; older pages do not.
                    if (page == 1) {
                        chatListAdapter.refreshSelectLast();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // 303 also closes this screen after opening the sign-in screen; any other error code
            // only shows its message.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        // Ends both the send spinner and the pull-to-refresh indicator.
        hiddenLoadding();
        chat_list_srl.setRefreshing(false);
    }
}
