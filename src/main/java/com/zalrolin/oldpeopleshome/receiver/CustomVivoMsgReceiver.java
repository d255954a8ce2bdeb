/*
 * Handles taps on vivo push notifications the same way as the Xiaomi receiver. When
 * NewHomeActivity or PhoneLoginActivity is in the task stack, the content goes with the top
 * activity to NotifyStartActivitySingleton. Otherwise the app is relaunched through its launcher
 * intent, which carries the content under "Offline_push".
 */
package com.zalrolin.oldpeopleshome.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.push.platform.vivo.EMVivoMsgReceiver;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton;
import com.vivo.push.model.UPSNotificationMessage;

public class CustomVivoMsgReceiver extends EMVivoMsgReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        if ((ActivityUtils.isActivityExistsInStack(NewHomeActivity.class) || ActivityUtils.isActivityExistsInStack(PhoneLoginActivity.class))) {
            NotifyStartActivitySingleton.getInstance().Notify_Start(ActivityUtils.getTopActivity(), message.getContent());
        } else {

            Bundle msgData = new Bundle();
            msgData.putString("Offline_push", message.getContent());

            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from the receiver's
            // non-Activity context.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(msgData);
            context.startActivity(intent);
        }


    }
}
