/*
 * Drives the share button of the app-download screen through its QQ entry twice. The first time,
 * no QQ client is known to the package manager, so the app only shows a toast and records no
 * share. The second time, QQ's package has been installed into the shadowed package manager, and
 * exactly one ShareAction is recorded, with QQ as platform and the app's download page as web
 * target. Share counts are compared with the size of ShareAction.SHARED taken before any tap, so
 * entries left earlier in the run do not matter.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.APPDownloadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Recommend the app: the download link is shared to QQ once QQ is installed. */
@RunWith(StandInRunner.class)
public class RecommendAppTest {
    @Test
    public void shareTheDownloadLink() {
        login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        APPDownloadActivity a = open(APPDownloadActivity.class);
        assertEquals("APP下载", text(a, R.id.title_tv));
        int before = ShareAction.SHARED.size();

        tap(a, R.id.right_iv);
        tapDialog(R.id.qq_friend_tv);
        assertEquals("未安装QQ客户端", toast());
        assertEquals(before, ShareAction.SHARED.size());

        PackageInfo qq = new PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.getAppPackage();
        // Registering a package named after SHARE_MEDIA.QQ's app package is what turns the second
        // attempt from the not-installed toast into a real share.
        shadowOf(a.getPackageManager()).installPackage(qq);
        tap(a, R.id.right_iv);
        tapDialog(R.id.qq_friend_tv);
        assertEquals(before + 1, ShareAction.SHARED.size());
        // The list held before entries when the taps began, so the new share sits at index before.
        ShareAction shared = ShareAction.SHARED.get(before);
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals("https://share-host.example/public/index.php/api/share/app", shared.getWeb().toUrl());
        assertEquals("分享成功", toast());
    }
}
