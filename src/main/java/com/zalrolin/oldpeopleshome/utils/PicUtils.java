package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalrolin.oldpeopleshome.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * user_head shows the default avatar for empty or failing URIs, caches in memory and on disk,
 * follows EXIF rotation and decodes as RGB_565, which takes 2 bytes per pixel instead of 4 and has
 * no alpha.
 */
public class PicUtils {

    // 用户头像
    public static DisplayImageOptions user_head = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.icon_default_avatar)
            .showImageOnFail(R.drawable.icon_default_avatar)
            .cacheInMemory(true)
            .cacheOnDisk(true).considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * With a 20000 KB limit, only output above about 19.5 MB at quality 100 enters the quality
     * loop.
     */
    public static File zipImage(String srcPath) {
        return zipImage(srcPath, 20000);
    }

    /**
     * 压缩图片文件 并输出到特定路径中的文件
     *
     * @param srcPath 压缩源文件
     */
    public static File zipImage(String srcPath, int sizeOfKilobyte) {
        // 获取源文件的bitmap
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // A bounds-only decode returns no bitmap and just fills outWidth and outHeight; the flag
        // must be cleared again, or the real decode would return null too.
        newOpts.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(srcPath, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        // The factor is the width over 480 for landscape, or the height over 800 otherwise,
        // truncated: 3000x2000 gives 6, 1080x1920 gives 2, and 600x600 keeps 1. BitmapFactory
        // rounds the sample size down to a power of two, so 6 decodes at 1/4, to 750x500.
        float hh = 800f;
        float ww = 480f;

        int be = 1;

        // 根据预设的长或宽来计算压缩比例
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w <= h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;
        // 得到压缩后的bitmap对象
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(srcPath, newOpts);

        // 进行二次压缩 质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;

        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // The first pass repeats quality 100, then 97, 94 and so on, each pass replacing the
        // previous bytes. If the output is still too large at quality 1, the next pass asks for
        // -2, which Bitmap.compress rejects with IllegalArgumentException.
        while (baos.toByteArray().length / 1024 > sizeOfKilobyte) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 3;
        }
        // Files are named by the current millisecond, so two calls in the same millisecond write
        // the same file and the later one wins.
        return savePic(new ByteArrayInputStream(baos.toByteArray()), Statics.FILE_CACHE, System.currentTimeMillis()+".jpg");
    }

    /**
     * 保存图片
     */
    public static File savePic(InputStream inputStream, String path,
                               String picName) {
        if (inputStream == null) {
            return null;
        }

        // If the folder can't be made, opening the file throws FileNotFoundException, which is
        // caught; the File is returned even then, so callers must check that it exists.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        FileOutputStream fos = null;
        File logoFile = new File(file, picName);
        try {
            fos = new FileOutputStream(logoFile);
            byte[] buffer = new byte[1024 * 4];
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is closed here, so it can't be read again after the call.
                inputStream.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
        }

        return logoFile;
    }

    /**
     * 加载图片库
     * @param url 图片地址
     * @param imageView 图片组件
     * @param tag 标记
     */
    public static void displayImage(String url, ImageView imageView, String tag) {
        displayImage(url, imageView, new SimpleImageLoadingListener(), tag);
    }

    public static void displayImage(String url, ImageView imageView, ImageLoadingListener imageLoadingListener, String tag) {
        displayImage(url, imageView, imageLoadingListener,true, tag);
    }

    public static void displayImage(String url, ImageView imageView, ImageLoadingListener imageLoadingListener,
                                    boolean isFadeIn, String tag) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("/mnt/sdcard") || url.startsWith("/storage")
                    || url.startsWith("/data/data")
                    || url.startsWith("/data/user")) {
                url = "file://" + url;
            }
        }
        // Any other tag displays nothing and leaves the view unchanged; a null tag throws
        // NullPointerException.
        if(tag.equals(Statics.IMAGELOADER_TAG_ICON_USERHEAD)){
            imageLoader.displayImage(url, imageView, user_head, imageLoadingListener);
        }
    }

    /**
     * 检测地址权限
     */
    public static boolean DetectingAddressPermissions(Activity Context, String[] Permission){
        List<String> mPermissionList = new ArrayList<>();
        mPermissionList.clear();
        for (int i = 0; i < Permission.length; i++) {
            if (ContextCompat.checkSelfPermission(Context, Permission[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(Permission[i]);
            }
        }
        if (mPermissionList.isEmpty()){//如果都授权了
            return true;
        }else{//请求权限方法
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // requestPermissions answers later, in the Activity's onRequestPermissionsResult with
            // request code 1, so false means the request was sent, not that it was denied. An
            // empty array returns true above.
            ActivityCompat.requestPermissions(Context, permissions, 1);
            return false;
        }
    }
}
