/*
 * Shows the result of a payment-code payment using only the extras this screen was started with.
 * The amount comes from the "without_money" extra. The "order_sn" and "merchant_id" extras are
 * passed on unchanged when the user opens a complaint.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * @描述 付款码支付成功界面：显示支付金额，可对本次支付投诉
 */
public class CodePaySuccessActivity extends BaseActivity {
    TextView title_tv;
    TextView money_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_code_pay_success);
        title_tv = (TextView) findViewById(R.id.title_tv);
        money_tv = (TextView) findViewById(R.id.money_tv);
        title_tv.setText("支付成功");
        // The extra string is shown after the currency sign without any formatting, so the caller
        // decides its decimal places.
        money_tv.setText("¥" + getIntent().getStringExtra("without_money"));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.finish_tv).setOnClickListener(this);
        findViewById(R.id.complaint_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // The back arrow and the finish button share one branch, and both just close this
            // screen.
            case R.id.back_iv:
            case R.id.finish_tv:
                finish();
                break;
            case R.id.complaint_tv:
                // ComplaintActivity gets the two ids this screen received, so the caller that
                // starts this screen must put both "order_sn" and "merchant_id" into its intent.
                startActivity(new Intent(this, ComplaintActivity.class)
                        .putExtra("order_sn", getIntent().getStringExtra("order_sn"))
                        .putExtra("merchant_id", getIntent().getStringExtra("merchant_id")));
                break;
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
