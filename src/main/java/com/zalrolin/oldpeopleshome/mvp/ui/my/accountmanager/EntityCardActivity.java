package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

/**
 * Function:一卡通. Shown while no card is bound (is_bind "0"); the bind button opens
 * BindingCodeActivity, whose result 400 means the card is now bound.
 */
public class EntityCardActivity extends BaseActivity {
    private static final int BIND_CARD = 100;
    TextView title_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_entity_card);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText("一卡通");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.binding_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.binding_tv://绑卡
                startActivityForResult(new Intent(this, BindingCodeActivity.class), BIND_CARD);
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BIND_CARD && resultCode == 400) {
            SPUtils.put(this, "is_bind", "1");
            setResult(200);
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
