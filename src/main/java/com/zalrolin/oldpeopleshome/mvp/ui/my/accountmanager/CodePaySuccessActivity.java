package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * Function:付款码支付成功. Shows the amount paid ("without_money"); the complaint button hands
 * "order_sn" and "merchant_id" on to ComplaintActivity.
 */
public class CodePaySuccessActivity extends BaseActivity {
    TextView title_tv;
    TextView money_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_code_pay_success);
        title_tv = findViewById(R.id.title_tv);
        money_tv = findViewById(R.id.money_tv);
        title_tv.setText("支付成功");
        money_tv.setText("¥" + getIntent().getStringExtra("without_money"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.complaint_tv).setOnClickListener(this);
        findViewById(R.id.commit_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.complaint_tv://投诉
                startActivity(new Intent(this, ComplaintActivity.class)
                        .putExtra("order_sn", getIntent().getStringExtra("order_sn"))
                        .putExtra("merchant_id", getIntent().getStringExtra("merchant_id")));
                break;
            case R.id.title_back_iv:
            case R.id.commit_tv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
