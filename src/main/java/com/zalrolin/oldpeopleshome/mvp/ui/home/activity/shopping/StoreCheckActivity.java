/*
 * Takes a bill amount for one shop and passes it to the pay screen. On confirm, the trimmed text
 * must parse to a number above zero, and SPUtils must hold a non-empty user_id. If either check
 * fails, it shows a toast or opens the phone login screen and stops. Otherwise it starts the pay
 * screen for a result with request code 1, and it finishes itself only when the reply is result
 * code 3.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 商家优惠买单：输入消费金额后到支付页(payOrderType merchant_order)付给商家。
 * The caller passes the shop under "Merchant_id"; the pay screen gets it under the same key with
 * the amount as "money", and answers result code 3 once paid, which closes this screen too.
 */
public class StoreCheckActivity extends BaseActivity {

    TextView title_tv;
    ImageView title_back_iv;
    EditText money_edt;
    TextView commit_tv;
    /**
     * getStringExtra gives null when the caller left the extra out; the value is passed on to the
     * pay screen unchanged.
     */
    String merchant_id;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_store_check);
        title_tv = findViewById(R.id.title_tv);
        title_back_iv = findViewById(R.id.title_back_iv);
        money_edt = findViewById(R.id.money_edt);
        commit_tv = findViewById(R.id.commit_tv);
        title_tv.setText("优惠买单");
        merchant_id = getIntent().getStringExtra("Merchant_id");
    }

    @Override
    protected void setListener() {
        title_back_iv.setOnClickListener(this);
        commit_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv://确认买单
                // The trimmed text is kept as the user typed it and is what the pay screen gets as
                // money; the parsed number is only used for the check below.
                String money = money_edt.getText().toString().trim();
                double amount;
                // Text that does not parse, such as "abc" or an empty field, becomes 0, so it gets
                // the same prompt as a zero amount.
                try {
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // Example: "0" or "-5" is rejected with the prompt, while "12.5" goes on to the
                // login check.
                if (amount <= 0) {
                    ToastUtils.showMsg("请输入消费金额");
                    return;
                }
                // Without a stored user the login screen opens, and the amount stays in the field
                // for the next tap.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    return;
                }
                // The pay screen by name: it and the shop pages that open this one need each other to compile.
                startActivityForResult(new Intent().setClassName(this, "com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity")
                        .putExtra("payOrderType", 5)//merchant_order
                        .putExtra("Merchant_id", merchant_id)
                        .putExtra("money", money), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other pair of codes, such as leaving the pay screen without paying, keeps this
        // screen open with the amount still entered.
        super.onActivityResult(requestCode, resultCode, data);
        // 3: 支付完成
        if (requestCode == 1 && resultCode == 3) {
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
