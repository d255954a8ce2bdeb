/*
 * Settings screen. initViews sets the layout, binds the views and titles the screen. A single
 * onClick(View) dispatches five rows by view id: back finishes, clean cache runs the cleanup
 * dialogs, update shows a progress dialog and starts the Baidu auto-update check, and feedback and
 * about open their screens. Cache cleaning is a chain over shared fields: openCleanCacheDialog
 * shows a loading dialog, records the size and clears the cache. Then the shared three-second
 * timer dismisses that dialog, and its dismiss listener opens finishCleanCacheDialog, which
 * reports the recorded size. The lifecycle overrides wrap each super call in NBS tracing calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.UICheckUpdateCallback;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.AppConfig;
import com.zalrolin.oldpeopleshome.utils.DataCleanManager;
import com.zalrolin.oldpeopleshome.utils.FileUtil;
import com.zalrolin.oldpeopleshome.utils.MethodsCompat;

import java.io.File;
import java.util.Properties;

import org.kymjs.kjframe.Core;
import org.kymjs.kjframe.utils.FileUtils;

public class SettingActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Indeterminate progress dialog created once in initViews. It is shown when the update row is
     * tapped and dismissed by MyUICheckUpdateCallback.onCheckComplete.
     */
    private ProgressDialog dialog;
    private static final int CLEAN_SUC = 0;
    private static final int CLEAN_FAIL = 1;
    /**
     * Kept between taps so openUpdateDialog can show the same dialog again instead of inflating a
     * new one.
     */
    private Dialog dialog_update;
    TextView title_tv;
    private Dialog dialog_CleanCache_loading;
    private Dialog dialog_CleanCache_finish;
    /**
     * Size text captured before clearing, so the finish dialog can report what was removed. If
     * getTotalCacheSize throws, the field keeps its earlier value, which is null on first use.
     */
    private String mCacheSize;
    private String position = "30";

    /**
     * One timer shared by the whole activity: 3000 ms in total with 1000 ms ticks that do nothing.
     * Only onFinish matters.
     */
    CountDownTimer timer = new CountDownTimer(3000L, 1000L) {
        //3秒，间隔1秒
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Dismisses whichever loading dialog the field holds at that moment. Dismissal fires
            // the listener set in openCleanCacheDialog, which opens the finish dialog.
            SettingActivity.this.dialog_CleanCache_loading.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle paramBundle) {
        // Tracing starts before super.onCreate, so the work done there falls inside the trace. The
        // end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(paramBundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Passed to BDAutoUpdateSDK.uiUpdateAction. onCheckComplete hides the progress dialog shown in
     * onClick, and onNoUpdateFound opens this screen's own update dialog.
     */
    private class MyUICheckUpdateCallback implements UICheckUpdateCallback {
        @Override
        public void onCheckComplete() {
            dialog.dismiss();
        }

        @Override
        public void onNoUpdateFound() {
            openUpdateDialog();
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // setContentView must come before ButterKnife.inject, because the injector's required
        // lookups need the inflated views. title_tv is only non-null after inject.
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);
        title_tv.setText("设置");
        // Created once and reused on every update tap. Indeterminate means no progress value is
        // ever set.
        dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.clean_cache_rl:
//                清除缓存
                openCleanCacheDialog();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.update_rl://检查更新
                // The progress dialog is shown before the check starts, so the callback's dismiss
                // always has an open dialog to close.
                dialog.show();
                BDAutoUpdateSDK.uiUpdateAction(this, new MyUICheckUpdateCallback());
                break;
            case R.id.feedback_rl:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.aboutWe_rl:
                startActivity(new Intent(this, AboutWeActivity.class));
                break;


        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //显示检查更新dialog
    private void openUpdateDialog() {
        // Reuses the stored dialog when it exists and is hidden. On the first call, or while it is
        // showing, a new Dialog is built and replaces the field.
        if (dialog_update != null && !dialog_update.isShowing()) {
            dialog_update.show();
        } else {
            dialog_update = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_update, null);
            // The cancel text only dismisses the dialog, and the Dialog object stays in the field
            // for reuse.
            view.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_update.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_update.setContentView(view);
            dialog_update.show();
        }
    }

    private void openCleanCacheDialog() {
        caculateCacheSize();

        // A new loading dialog is built on each call and overwrites the field, so the timer's
        // onFinish acts on the latest one.
        dialog_CleanCache_loading = new Dialog(this, R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.dialog_clean_cache_loading, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.clean_loading_iv);
        // The layout must give clean_loading_iv an AnimationDrawable background, otherwise this
        // cast throws ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
        drawable.start();
        // Starts the three-second countdown. Its onFinish dismisses this dialog, which opens the
        // finish dialog.
        timer.start();
        // Touching outside cannot close the loading dialog, so the timer is what normally ends it.
        dialog_CleanCache_loading.setCanceledOnTouchOutside(false);
        dialog_CleanCache_loading.setContentView(view);
        dialog_CleanCache_loading.show();
        try {
            // Read before clearAllCache so the reported size is the amount removed. A failure here
            // is only logged, and clearing still goes ahead.
            mCacheSize = DataCleanManager.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DataCleanManager.clearAllCache(this);
        // The listener is attached after show but well before the three-second timer ends. Any
        // dismissal of this dialog leads to finishCleanCacheDialog.
        dialog_CleanCache_loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finishCleanCacheDialog();
            }
        });
    }


    private void finishCleanCacheDialog() {
        // A new result dialog is built each time, showing the size string recorded in
        // openCleanCacheDialog.
        dialog_CleanCache_finish = new Dialog(this, R.style.Custom_Progress);
        View view = getLayoutInflater().inflate(R.layout.dialog_clean_cache, null);
        TextView tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        // Message is the fixed prefix followed by mCacheSize exactly as DataCleanManager formatted
        // it.
        tv.setText("已清除缓存" + mCacheSize);
        view.findViewById(R.id.dialog_cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_CleanCache_finish.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_CleanCache_finish.setContentView(view);
        dialog_CleanCache_finish.show();

    }

    /**
     * 计算缓存的大小
     */
    private String caculateCacheSize() {
        // Sums directory sizes into fileSize. A total of zero keeps the "0KB" default; anything
        // above zero is formatted by FileUtil.formatFileSize.
        long fileSize = 0;
        String cacheSize = "0KB";
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        // Internal files and cache directories are always counted.
        fileSize += FileUtil.getDirSize(filesDir);
        fileSize += FileUtil.getDirSize(cacheDir);
        // 2.2版本才有将应用缓存转移到sd卡的功能
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            File externalCacheDir = MethodsCompat
                    .getExternalCacheDir(this);
            fileSize += FileUtil.getDirSize(externalCacheDir);
            fileSize += FileUtil.getDirSize(new File(
                    FileUtils.getSDCardPath() + File.separator + "KJLibrary/cache"));
        }
        if (fileSize > 0)
            cacheSize = FileUtil.formatFileSize(fileSize);
        return cacheSize;
    }


    /**
     * 判断当前版本是否兼容目标版本的方法
     */
    public static boolean isMethodsCompat(int VersionCode) {
        int currentVersion = android.os.Build.VERSION.SDK_INT;
        if (currentVersion >= VersionCode) {
            return true;
        }
        return false;
    }

    /**
     * 清除本地缓存
     */
    public void myclearaAppCache() {
        // Clears app files, the internal and external cache directories, and the internal cache
        // through DataCleanManager. It then removes temp properties and finally the KJBitmap
        // cache.
        File filesDir = getFilesDir();
        File cacheDir = getCacheDir();

        DataCleanManager.cleanFiles(this);
        DataCleanManager.cleanCustomCache(filesDir.getAbsolutePath());
        DataCleanManager.cleanCustomCache(cacheDir.getAbsolutePath());
        DataCleanManager.deleteFolderFile(MethodsCompat.getExternalCacheDir(this).getAbsolutePath(), true);
        DataCleanManager.cleanInternalCache(this);
        File externalCacheDir;
        if (isMethodsCompat(android.os.Build.VERSION_CODES.FROYO)) {
            externalCacheDir = MethodsCompat
                    .getExternalCacheDir(this);
            DataCleanManager.cleanCustomCache(externalCacheDir.getAbsolutePath());
        }

        // 清除编辑器保存的临时内容
        Properties props = getProperties();
        // Only keys starting with "temp" are removed. For example, "temp_note" goes and "user"
        // stays.
        for (Object key : props.keySet()) {
            String _key = key.toString();
            if (_key.startsWith("temp"))
                removeProperty(_key);
        }
        // The image cache of the KJ framework is cleared last.
        Core.getKJBitmap().cleanCache();
    }

    public Properties getProperties() {
        // Reads the properties through the AppConfig instance obtained for this context.
        return AppConfig.getAppConfig(this).get();
    }

    /**
     * The varargs keys are passed through unchanged to AppConfig.remove.
     */
    public void removeProperty(String... key) {
        AppConfig.getAppConfig(this).remove(key);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation before normal key handling, and super's
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart is bracketed by begin and end markers around super.onRestart.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume is bracketed by begin and end markers around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told the activity started before super.onStart, and the end marker
        // comes after.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The state monitor is told the activity stopped before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    /**
     * This screen ignores any presenter passed in.
     */
    @Override
    public void setPresenter(Object presenter) {

    }


}
