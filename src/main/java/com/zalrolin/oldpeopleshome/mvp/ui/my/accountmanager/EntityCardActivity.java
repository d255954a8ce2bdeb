/*
 * Shows an intro page for an unbound card with a button that opens BindingCodeActivity and waits
 * for its result. Only a result matching the request code 400 counts as a successful binding. On
 * that result the page records the bound state in preferences and is replaced by the consumption
 * record page.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

/**
 * @描述 实体一卡通：未绑卡时的介绍页，去绑定（BindingCodeActivity 成功返回400）后进入一卡通页面
 */
public class EntityCardActivity extends BaseActivity {
    TextView title_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_entity_card);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText("一卡通");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.binding_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.binding_tv:
                // Request code 400 is checked again in onActivityResult, together with a result
                // code that must also be 400.
                startActivityForResult(new Intent(this, BindingCodeActivity.class), 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as the user backing out of binding, leaves this intro page open
        // and stores nothing.
        if (requestCode == 400 && resultCode == 400) {
            // Stores the string "1" rather than a boolean, so readers of "is_bind" must compare
            // against that string.
            SPUtils.put(this, "is_bind", "1");
            startActivity(new Intent(this, ConsumptionRecordActivity.class));
            // Finishing here means pressing back on the record page skips this intro page.
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
