package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 添加设备: a watch is bound to a member of a family circle, so the user first picks the circle
 * (ChoiseFamilyCircleActivity, which goes on to the scanner); when it reports a binding (result 4)
 * this screen closes with 4 too, and the dashboard reloads.
 */
public class AddEquipmentActivity extends BaseActivity {
    TextView title_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_add_equipment);
        title_tv = findViewById(R.id.title_tv);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.choise_familycircle_tv).setOnClickListener(this);
        title_tv.setText("添加设备");
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choise_familycircle_tv:
                startActivityForResult(new Intent(this, ChoiseFamilyCircleActivity.class), 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            setResult(4);
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
