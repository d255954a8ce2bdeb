/*
 * Reads the "Imei" extra once when the views are created, prints it under the title, and encodes
 * it as a QR bitmap in the image view; the back arrow is wired here rather than in setListener,
 * and it finishes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.widget.ImageView;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 设备二维码: the QR code of the watch's IMEI ("Imei" extra), for another family member to scan.
 */
public class ShowCodeImgActivity extends BaseActivity {
    TextView title_tv;
    ImageView code_iv;
    TextView imei_tv;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_show_code_img);
        title_tv = findViewById(R.id.title_tv);
        code_iv = findViewById(R.id.code_iv);
        imei_tv = findViewById(R.id.imei_tv);
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        title_tv.setText("设备二维码");
        String imei = getIntent().getStringExtra("Imei");
        imei_tv.setText("IMEI: " + imei);
        // createImage draws a 400 by 400 pixel code from the same string shown in the text; the
        // null fourth argument passes no logo bitmap for the centre.
        code_iv.setImageBitmap(CodeUtils.createImage(imei, 400, 400, null));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }
}
