package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

/**
 * 扫一扫. The camera is a device this build has not: the code the camera would read is typed into
 * code_edt instead. With a "FamilyMemberItem" extra the code is a watch's binding code and goes on to
 * InputBandQRCodeActivity (result 4 there means bound, reported up as RESULT_OK); without one the
 * code itself goes back as "result_string" with RESULT_OK.
 */
public class RichScanCodeActivity extends BaseActivity {
    TextView title_tv;
    EditText code_edt;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_rich_scan_code);
        title_tv = findViewById(R.id.title_tv);
        code_edt = findViewById(R.id.code_edt);
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.commit_tv).setOnClickListener(this);
        findViewById(R.id.input_code_tv).setOnClickListener(this);
        title_tv.setText("扫一扫");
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
            case R.id.commit_tv:
                String code = code_edt.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMsg("解析二维码失败");
                    return;
                }
                decoded(code);
                break;
            case R.id.input_code_tv:
                decoded("");
                break;
        }
    }

    private void decoded(String code) {
        if (getIntent().getSerializableExtra("FamilyMemberItem") != null) {
            startActivityForResult(new Intent(this, InputBandQRCodeActivity.class)
                    .putExtra("FamilyMemberItem", getIntent().getSerializableExtra("FamilyMemberItem"))
                    .putExtra("result", code), 4);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", code));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
