// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): the platform's pickers stand in for the
// library's own screens: openGallery(..).forResult(code) starts ACTION_GET_CONTENT for images, openCamera(..) starts
// ACTION_IMAGE_CAPTURE; obtainMultipleResult turns the picker's answer into LocalMedia (the gallery answer is added
// to the media handed to selectionMedia, up to maxSelectNum, as the library returns the whole selection).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** What the last forResult asked for; the platform picker's answer does not carry it. */
    static List<LocalMedia> pendingSelection = new ArrayList<>();
    static int pendingMaxSelectNum = 9;
    static boolean pendingCompress = false;
    private static File cacheDir;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    void start(Intent intent, int requestCode) {
        cacheDir = activity.getCacheDir();
        activity.startActivityForResult(intent, requestCode);
    }

    /** The picked media: the earlier selection plus the picker's answer (a content/file Uri, several, or a photo). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>(pendingSelection);
        List<String> paths = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    paths.add(pathOf(clip.getItemAt(i).getUri()));
                }
            } else if (data.getData() != null) {
                paths.add(pathOf(data.getData()));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                paths.add(save((Bitmap) data.getExtras().get("data")));
            }
        }
        for (String path : paths) {
            if (path == null || result.size() >= pendingMaxSelectNum) {
                continue;
            }
            LocalMedia media = new LocalMedia(path);
            if (pendingCompress) {
                media.setCompressed(true);
                media.setCompressPath(path);
            }
            result.add(media);
        }
        return result;
    }

    private static String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }

    private static String save(Bitmap bitmap) {
        File file = new File(cacheDir, "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
