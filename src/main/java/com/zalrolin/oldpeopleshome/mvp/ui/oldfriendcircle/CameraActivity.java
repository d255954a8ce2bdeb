package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;

/**
 * 拍摄视频 for a post. The recording itself is the device camera's: "拍摄" hands over to the system's
 * video capture, and the recorded video comes back as the result of this screen (RESULT_OK) with
 * "url" (the video file) and "path" (a first-frame thumbnail, as IssueOldFriendCircleActivity makes
 * for a chosen video). Back or a cancelled recording closes the screen without a result.
 */
public class CameraActivity extends BaseActivity {

    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
        findViewById(R.id.record_tv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.record_tv:
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String url = getPath(data.getData());
            String path = IssueOldFriendCircleActivity.compressImage(IssueOldFriendCircleActivity.getLocalVideoThumbnail(url)).getAbsolutePath();
            setResult(RESULT_OK, new Intent().putExtra("path", path).putExtra("url", url));
            finish();
        }
    }

    /** The file behind the uri the camera returned (a file uri, or a media-store entry). */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
