/*
 * Requests one exam order in initDatas with the stored access token and the order number. When
 * Success gets type 309 with errcode 200, it fills the header fields and the steps list. The
 * adapter is bound to the steps list in initViews, so the answer only clears and refills it before
 * notifying. Errcode 303 opens the sign-in screen and closes this one; other errors show the
 * server message.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.DNAPhysicalRecordDetailListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体检记录详情: one exam order ("order_num" extra) from Gene/examOrderInfo (type 309): what was booked,
 * for whom and when, and the steps it went through (newest first).
 */
public class PhysicalRecordDetailActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    TextView title_tv;
    TextView exam_title_tv;
    TextView order_num_tv;
    TextView exam_time_tv;
    TextView exam_status_tv;
    TextView name_tv;
    TextView phone_tv;
    TextView price_tv;
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter; refilled in place, never replaced.
     */
    List<String> steps = new ArrayList<>();
    DNAPhysicalRecordDetailListAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_physical_record_detail);
        title_tv = findViewById(R.id.title_tv);
        exam_title_tv = findViewById(R.id.exam_title_tv);
        order_num_tv = findViewById(R.id.order_num_tv);
        exam_time_tv = findViewById(R.id.exam_time_tv);
        exam_status_tv = findViewById(R.id.exam_status_tv);
        name_tv = findViewById(R.id.name_tv);
        phone_tv = findViewById(R.id.phone_tv);
        price_tv = findViewById(R.id.price_tv);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        findViewById(R.id.back_img).setOnClickListener(this);
        title_tv.setText("体检记录");
        adapter = new DNAPhysicalRecordDetailListAdapter(this, steps);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Not kept here; mPresenter must be set through setPresenter before initDatas uses it.
        new DNAPhysicalExaminationPresenter(this);
    }

    @Override
    protected void initDatas() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Offline, only a toast appears and the screen stays empty.
            mPresenter.examOrderInfo(SPUtils.get(this, "access_token", "").toString(), getIntent().getStringExtra("order_num"));
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.back_img) {
            finish();
        }
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String json, int type) {
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        // Replies of other types with errcode 200 are ignored.
        if (resultString.getErrcode() == 200) {
            if (type == 309) {
                try {
                    // The opt readers return "" or 0 for a missing key instead of throwing, so an
                    // incomplete order still fills the screen.
                    JSONObject obj = new JSONObject(resultString.getData());
                    // Header fields are set before the steps, so a JSONException while reading
                    // progress leaves them shown and the list not refreshed.
                    exam_title_tv.setText(obj.optString("exam_title"));
                    order_num_tv.setText("订单编号: " + obj.optString("order_num"));
                    // exam_time is in seconds and is multiplied by 1000 for milliseconds, so 90
                    // becomes 90000; the text uses the device's time zone.
                    exam_time_tv.setText("预约时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(obj.optLong("exam_time") * 1000L));
                    // Only status 2 counts as done; any other value, a missing one included, shows
                    // 未体检.
                    exam_status_tv.setText(obj.optInt("exam_status") == 2 ? "已体检" : "未体检");
                    name_tv.setText(obj.optString("name"));
                    phone_tv.setText(obj.optString("mobile"));
                    // pay_price is shown as text after ¥ with no formatting: "99.5" shows ¥99.5.
                    price_tv.setText("¥" + obj.optString("pay_price"));
                    // Cleared first so that a repeated reply does not append the steps twice.
                    steps.clear();
                    JSONArray progress = obj.optJSONArray("progress");
                    // A missing progress array leaves the list empty; entries keep the server's
                    // order.
                    for (int i = 0; progress != null && i < progress.length(); i++) {
                        steps.add(progress.getString(i));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (resultString.getErrcode() == 303) {
            // 303 is checked before the general error branch, so it opens sign-in without a toast.
            startActivity(new Intent(this, OtherLoginActivity.class));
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
}
