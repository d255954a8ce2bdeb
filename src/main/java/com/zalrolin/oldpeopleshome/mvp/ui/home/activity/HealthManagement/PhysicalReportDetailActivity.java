package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ReportDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;

/**
 * 体检报告详情: one exam report (extra order_id) from Gene/reportDetail: title, time, the report
 * number of a gene report (result_type 1) and the result text.
 */
public class PhysicalReportDetailActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {

    TextView title_tv, report_title_tv, result_time_tv, report_number_tv;
    WebView mWebView;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_physical_report_detail);
        title_tv = findViewById(R.id.title_tv);
        report_title_tv = findViewById(R.id.report_title_tv);
        result_time_tv = findViewById(R.id.result_time_tv);
        report_number_tv = findViewById(R.id.report_number_tv);
        mWebView = findViewById(R.id.mWebView);
        title_tv.setText("体检报告");
        new DNAPhysicalExaminationPresenter(this);
        mPresenter.reportDetail(getIntent().getStringExtra("order_id"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String msg, int type) {
        ResultString resultString = JSON.parseObject(msg, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type == 306) {
                ReportDetail detail = JSON.parseObject(resultString.getData(), ReportDetail.class);
                report_title_tv.setText(detail.getReport_title());
                result_time_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(detail.getResult_time() * 1000L));
                // Only a gene report carries a report number.
                report_number_tv.setText(detail.getResult_type() == 1 ? "报告编号：" + detail.getReport_number() : "");
                mWebView.loadDataWithBaseURL(null, SystemManager.getHtmlData(detail.getReport_result()), "text/html", "UTF-8", null);
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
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
    }
}
