/*
 * Asks the presenter for one report in initDatas, and fills five text views when Success gets type
 * 306 with errcode 200. The report JSON is mapped onto ReportDetail, whose fields give the title,
 * number, time, kind and result text. Errcode 303 opens the sign-in screen and closes this one;
 * other errors show the server message.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ReportDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;

/**
 * 体检报告详情: the report of one exam order ("order_id" extra), from Gene/reportDetail (type 306).
 */
public class PhysicalReportDetailActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    TextView title_tv;
    TextView report_title_tv;
    TextView report_number_tv;
    TextView result_time_tv;
    TextView result_type_tv;
    TextView report_result_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_physical_report_detail);
        title_tv = findViewById(R.id.title_tv);
        report_title_tv = findViewById(R.id.report_title_tv);
        report_number_tv = findViewById(R.id.report_number_tv);
        result_time_tv = findViewById(R.id.result_time_tv);
        result_type_tv = findViewById(R.id.result_type_tv);
        report_result_tv = findViewById(R.id.report_result_tv);
        findViewById(R.id.back_img).setOnClickListener(this);
        title_tv.setText("体检报告");
        // Not kept here; mPresenter must be set through setPresenter before initDatas uses it.
        new DNAPhysicalExaminationPresenter(this);
    }

    @Override
    protected void initDatas() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Only the order id is passed; unlike the record screen, no access token is sent from
            // here.
            mPresenter.reportDetail(getIntent().getStringExtra("order_id"));
        } else {
            // Offline, only a toast appears and the fields stay empty.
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
        if (resultString.getErrcode() == 200) {
            // Other types with errcode 200 are ignored.
            if (type == 306) {
                ReportDetail detail = JSON.parseObject(resultString.getData(), ReportDetail.class);
                report_title_tv.setText(detail.getReport_title());
                report_number_tv.setText("报告编号: " + detail.getReport_number());
                // result_time is in seconds and is multiplied by 1000 for milliseconds, then
                // formatted in the device's time zone; 0 shows the epoch start.
                result_time_tv.setText("报告时间: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(detail.getResult_time() * 1000L));
                // Only type 1 is a gene test; any other value is shown as a health test.
                result_type_tv.setText(detail.getResult_type() == 1 ? "基因检测" : "健康检测");
                // The result is set as plain text, exactly as received.
                report_result_tv.setText(detail.getReport_result());
            }
        } else if (resultString.getErrcode() == 303) {
            // 303 is checked before the general branch, so it opens sign-in without a toast.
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
