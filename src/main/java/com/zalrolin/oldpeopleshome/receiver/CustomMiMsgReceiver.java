/*
 * Handles taps on Xiaomi push notifications received through Hyphenate's push receiver. If
 * NewHomeActivity or PhoneLoginActivity is already in the task stack, the message content is
 * passed with the top activity to NotifyStartActivitySingleton. Otherwise the app is started
 * through its launcher intent, which carries the content under "Offline_push". routerJump maps a
 * parsed message to an IndexBannerItem and picks a target screen from its banner type. It starts
 * NewHomeActivity first so the chosen screen opens above home.
 */
package com.zalrolin.oldpeopleshome.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.hyphenate.push.platform.mi.EMMiMsgReceiver;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class CustomMiMsgReceiver extends EMMiMsgReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        Log.e("onNotificationMessage: ", message.getContent());
        // When either screen is in the stack, the current top activity starts the target and no
        // new launch happens.
        if ((ActivityUtils.isActivityExistsInStack(NewHomeActivity.class) || ActivityUtils.isActivityExistsInStack(PhoneLoginActivity.class))) {
            NotifyStartActivitySingleton.getInstance().Notify_Start(ActivityUtils.getTopActivity(), message.getContent());
        } else {

            Bundle msgData = new Bundle();
            msgData.putString("Offline_push", message.getContent());

            // The launcher intent needs FLAG_ACTIVITY_NEW_TASK because the receiver's context is
            // not an Activity.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtras(msgData);
            context.startActivity(intent);
        }


    }

    /**
     * Expects an "f" field and a payload object under "e". Only an f value of "outside" is routed
     * to content screens, and anything else opens the message center.
     */
    private void routerJump(JSONObject msssage, Context context) {
        Intent intent = null;
        JSONObject jsonObject = msssage.getJSONObject("e");
        Log.e("MSGRECEIVER", jsonObject.toJSONString());
        if (TextUtils.equals(msssage.getString("f"), "outside")) {
            IndexBannerItem indexBannerItem = new IndexBannerItem();
            // banner_type takes priority over msg_type. Values pass through String.valueOf, so a
            // missing key becomes the text "null", and Integer.valueOf then throws
            // NumberFormatException.
            if (jsonObject.containsKey("banner_type")) {
                indexBannerItem.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("banner_type"))));
            } else {
                indexBannerItem.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("msg_type"))));
            }
            // relation_id holds a goods id list or an activity id, depending on the type. A
            // missing key is stored as the text "null".
            indexBannerItem.setGoods_id(String.valueOf(jsonObject.get("relation_id")));
            // other_title is preferred over title when present.
            if (jsonObject.containsKey("other_title")) {
                indexBannerItem.setTitle(String.valueOf(jsonObject.get("other_title")));
            } else {
                indexBannerItem.setTitle(String.valueOf(jsonObject.get("title")));
            }
            indexBannerItem.setBanner_id(Integer.parseInt(String.valueOf(jsonObject.get("msg_id"))));
            indexBannerItem.setUrl_path(String.valueOf(jsonObject.get("url_path")));
            indexBannerItem.setDescription(String.valueOf(jsonObject.get("msg_content")));
            // created_time must be numeric text, or Long.valueOf throws.
            indexBannerItem.setCreated_time(Long.valueOf(String.valueOf(jsonObject.get("created_time"))));
            // Types with no case here, such as 4, leave intent null, so only the home screen
            // opens.
            switch (indexBannerItem.getBanner_type()) {
                case 1:
                    intent = new Intent(context, BannerUrlActivity.class);// url
                    intent.putExtra("IndexBannerItem", indexBannerItem);
                    break;
                case 2:
                    intent = new Intent(context, HomeBannerHtmlCodeActivity.class);//html代码
                    intent.putExtra("IndexBannerItem", indexBannerItem);
                    break;
                case 3:
                    // A relation_id of "12,15" splits into two ids and opens the multi-goods list
                    // marked as a push. "12" gives one id and opens that goods' detail screen.
                    String[] ids = indexBannerItem.getGoods_id().split(",");

                    if (ids.length > 1) {

                        intent = new Intent(context, BannerMoreGoodsActivity.class);
                        intent.putExtra("isPush", true);

                        intent.putExtra("IndexBannerItem", indexBannerItem);

                    } else {
                        intent = new Intent(context, NewGoodsDetailActivity.class);//商品
                        intent.putExtra("Goods_id", ids[0]);
                    }
                    break;
                // Types 20, 21 and 22 share this path. relation_id must be a plain integer, or
                // parseInt throws.
                case 21://活动单内容
                case 20:
                case 22:
                    ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                    activityVioceItem.setActivity_name(indexBannerItem.getTitle());
                    activityVioceItem.setCreated_time(indexBannerItem.getCreated_time());
                    activityVioceItem.setActivity_introduce(indexBannerItem.getDescription());
                    activityVioceItem.setActivity_id(Integer.parseInt(indexBannerItem.getGoods_id()));
                    intent = new Intent(context, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activityVioceItem);
                    intent.putExtra("isHome", true);
                    break;
                case 23:
                    intent = new Intent(context, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", indexBannerItem.getGoods_id());
                    break;
                // This builds the same item as types 20 to 22 and also sets isHealth.
                case 24:

                    ActivityVioceItem activityVioceItem_ = new ActivityVioceItem();
                    activityVioceItem_.setActivity_name(indexBannerItem.getTitle());
                    activityVioceItem_.setCreated_time(indexBannerItem.getCreated_time());
                    activityVioceItem_.setActivity_introduce(indexBannerItem.getDescription());
                    activityVioceItem_.setActivity_id(Integer.parseInt(indexBannerItem.getGoods_id()));
                    intent = new Intent(context, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", activityVioceItem_);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isHealth", true);
                    break;
            }
        } else {//消息中心
            intent = new Intent(context, NewMessageCenterActivity.class);
        }
        // Home is started first so the target screen sits above it. Both intents need the new-task
        // flag because the context is not an Activity.
        Intent homeIntent = new Intent(context, NewHomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(homeIntent);
        // intent is null only when the "outside" branch meets an unmatched banner type.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }
}
