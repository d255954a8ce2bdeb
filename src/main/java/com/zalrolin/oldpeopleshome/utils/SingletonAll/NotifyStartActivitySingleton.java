/*
 * Turns a push payload or a tapped banner into the screen it points at. Both Notify_Start
 * overloads copy fields from a Bundle or a JSON string into an IndexBannerItem and pick a target
 * activity by its banner type. They always open NewHomeActivity first and then open the target on
 * top of it. banner_jump reads an already-built IndexBannerItem from a list and launches the
 * matching screen directly, without the home screen, and also handles types 4 to 7, which the push
 * paths ignore. Notify_Start always casts the Context to Activity, and banner_jump does so for
 * type 30, so callers must pass an Activity.
 */
package com.zalrolin.oldpeopleshome.utils.SingletonAll;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;

import java.util.List;

/**
 * Holds no state apart from its single instance, so one shared object serves every caller.
 */
public class NotifyStartActivitySingleton {
    /**
     * Written once under the class lock; volatile so a thread that sees it non-null also sees a
     * fully built instance.
     */
    private static volatile NotifyStartActivitySingleton singleton;

    /**
     * Private so that getInstance is the only way to get an object.
     */
    private NotifyStartActivitySingleton() {
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from each creating one.
     */
    public static NotifyStartActivitySingleton getInstance() {
        if (singleton == null) {
            synchronized (NotifyStartActivitySingleton.class) {
                if (singleton == null) {
                    singleton = new NotifyStartActivitySingleton();
                }
            }
        }
        return singleton;
    }

    /**
     * Builds an IndexBannerItem from push extras, then opens the home screen followed by the
     * screen its type selects; a null Bundle skips parsing, so only the home screen opens.
     */
    public void Notify_Start(Context mContext, Bundle mExtras) {
        Intent intent = null;
        Intent orgIntent = null;

        if (mExtras != null) {
            // Missing keys read as null from the Bundle, and String.valueOf turns null into the
            // text "null", so an absent relation_id, title, url_path or msg_content becomes "null"
            // rather than empty.
            IndexBannerItem bannerItem = new IndexBannerItem();
            // banner_type wins over msg_type; with neither present the type is -1, which no case
            // matches, so only the home screen opens.
            if (mExtras.containsKey("banner_type")) {
                // The stored value may be of any type; passing it through String.valueOf lets
                // Integer.valueOf parse it, and a non-numeric value throws NumberFormatException.
                bannerItem.setBanner_type(Integer.valueOf(String.valueOf(mExtras.get("banner_type"))));
            } else if (mExtras.containsKey("msg_type")) {
                bannerItem.setBanner_type(Integer.valueOf(String.valueOf(mExtras.get("msg_type"))));
            } else {
                bannerItem.setBanner_type(-1);
            }
            bannerItem.setGoods_id(String.valueOf(mExtras.get("relation_id")));
            // other_title, when present, replaces title.
            if (mExtras.containsKey("other_title")) {
                bannerItem.setTitle(String.valueOf(mExtras.get("other_title")));
            } else {
                bannerItem.setTitle(String.valueOf(mExtras.get("title")));
            }
            // msg_id and created_time are copied only when present; otherwise the item keeps its
            // defaults.
            if (mExtras.containsKey("msg_id")) {
                bannerItem.setBanner_id(Integer.parseInt(String.valueOf(mExtras.get("msg_id"))));
            }
            bannerItem.setUrl_path(String.valueOf(mExtras.get("url_path")));
            bannerItem.setDescription(String.valueOf(mExtras.get("msg_content")));

            if (mExtras.containsKey("created_time")) {
                bannerItem.setCreated_time(Long.valueOf(String.valueOf(mExtras.get("created_time"))));
            }
            // Types 1 and 2 hand on the whole item, while the other types pass only ids or a
            // rebuilt item.
            switch (bannerItem.getBanner_type()) {
                case 1:
                    intent = new Intent(mContext, BannerUrlActivity.class);
                    intent.putExtra("IndexBannerItem", bannerItem);
                    break;
                case 2:
                    intent = new Intent(mContext, HomeBannerHtmlCodeActivity.class);
                    intent.putExtra("IndexBannerItem", bannerItem);
                    break;
                case 3:
                    // relation_id may hold several ids joined by commas: "12" gives one element
                    // and opens that goods page, while "12,34" gives two and opens the multi-goods
                    // list with isPush set. An empty id still splits to one empty element, so
                    // index 0 always exists.
                    String[] goods_id = bannerItem.getGoods_id().split(",");
                    if (goods_id.length <= 1) {
                        intent = new Intent(mContext, NewGoodsDetailActivity.class);
                        intent.putExtra("Goods_id", goods_id[0]);
                    } else {
                        intent = new Intent(mContext, BannerMoreGoodsActivity.class);
                        intent.putExtra("isPush", true);
                        intent.putExtra("IndexBannerItem", bannerItem);
                    }
                    break;
                case 20:
                case 21:
                case 22:
                    // Types 20 to 22 rebuild the data as an ActivityVioceItem; relation_id must
                    // parse as an int here or Integer.parseInt throws.
                    ActivityVioceItem item = new ActivityVioceItem();
                    item.setActivity_name(bannerItem.getTitle());
                    item.setCreated_time(bannerItem.getCreated_time());
                    item.setActivity_introduce(bannerItem.getDescription());
                    item.setActivity_id(Integer.parseInt(bannerItem.getGoods_id()));
                    intent = new Intent(mContext, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", item);
                    intent.putExtra("isHome", true);
                    break;
                case 23:
                    intent = new Intent(mContext, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", bannerItem.getGoods_id());
                    break;
                // Same as types 20 to 22, but also sets isHealth.
                case 24:
                    ActivityVioceItem ite = new ActivityVioceItem();
                    ite.setActivity_name(bannerItem.getTitle());
                    ite.setCreated_time(bannerItem.getCreated_time());
                    ite.setActivity_introduce(bannerItem.getDescription());
                    ite.setActivity_id(Integer.parseInt(bannerItem.getGoods_id()));
                    intent = new Intent(mContext, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", ite);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isHealth", true);
                    break;
                // The org screen is moved into orgIntent and intent is cleared, so it is launched
                // with startActivityForResult instead of the plain startActivity at the end.
                case 30:
                    OldHospiceItem oldHospiceItem = new OldHospiceItem();
                    oldHospiceItem.setHospice_id(bannerItem.getGoods_id());
                    intent = new Intent(mContext, OrgDetailActivity.class);
                    intent.putExtra("OldHospiceItem", oldHospiceItem);
                    orgIntent = intent;
                    intent = null;
                    break;
                default:
                    break;
            }
        }
        // Home opens for every input, even when no target was chosen, and starts before the target
        // so the target lands above it.
        final Intent ittt = new Intent(mContext, NewHomeActivity.class);
        mContext.startActivity(ittt);
        ((Activity) mContext).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Request code 4 identifies this launch when its result comes back to the calling
        // activity.
        if (orgIntent != null) {
            ((Activity) mContext).startActivityForResult(orgIntent, 4);
        }
        if (intent != null) {
            // FLAG_ACTIVITY_NEW_TASK is added only to the plain target, not to the home or org
            // intents.
            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Same mapping as the Bundle overload, but reads a JSON object string with fastjson; a null or
     * empty string skips to opening the home screen alone.
     */
    public void Notify_Start(Context context, String mExtras) {
        Intent intent = null;
        Intent orgIntent = null;
        if (!TextUtils.isEmpty(mExtras)) {
            // The string must hold a JSON object; missing keys read as null and, as in the Bundle
            // overload, become "null" through String.valueOf.
            JSONObject jsonObject = JSON.parseObject(mExtras);
            IndexBannerItem bannerItem = new IndexBannerItem();
            if (jsonObject.containsKey("banner_type")) {
                bannerItem.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("banner_type"))));
            } else if (jsonObject.containsKey("msg_type")) {
                bannerItem.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("msg_type"))));
            } else {
                bannerItem.setBanner_type(-1);
            }
            bannerItem.setGoods_id(String.valueOf(jsonObject.get("relation_id")));
            if (jsonObject.containsKey("other_title")) {
                bannerItem.setTitle(String.valueOf(jsonObject.get("other_title")));
            } else {
                bannerItem.setTitle(String.valueOf(jsonObject.get("title")));
            }
            if (jsonObject.containsKey("msg_id")) {
                bannerItem.setBanner_id(Integer.parseInt(String.valueOf(jsonObject.get("msg_id"))));
            }
            bannerItem.setUrl_path(String.valueOf(jsonObject.get("url_path")));
            bannerItem.setDescription(String.valueOf(jsonObject.get("msg_content")));

            if (jsonObject.containsKey("created_time")) {
                bannerItem.setCreated_time(Long.valueOf(String.valueOf(jsonObject.get("created_time"))));
            }

            // There is no default case: unmatched types leave intent null, the same outcome as the
            // Bundle overload's default.
            switch (bannerItem.getBanner_type()) {
                case 1:
                    intent = new Intent(context, BannerUrlActivity.class);
                    intent.putExtra("IndexBannerItem", bannerItem);
                    break;
                case 2:
                    intent = new Intent(context, HomeBannerHtmlCodeActivity.class);
                    intent.putExtra("IndexBannerItem", bannerItem);
                    break;
                case 3:
                    String[] goods_id = bannerItem.getGoods_id().split(",");
                    if (goods_id.length <= 1) {
                        intent = new Intent(context, NewGoodsDetailActivity.class);
                        intent.putExtra("Goods_id", goods_id[0]);
                    } else {
                        intent = new Intent(context, BannerMoreGoodsActivity.class);
                        intent.putExtra("isPush", true);
                        intent.putExtra("IndexBannerItem", bannerItem);
                    }
                    break;
                case 20:
                case 21:
                case 22:
                    ActivityVioceItem item = new ActivityVioceItem();
                    item.setActivity_name(bannerItem.getTitle());
                    item.setCreated_time(bannerItem.getCreated_time());
                    item.setActivity_introduce(bannerItem.getDescription());
                    item.setActivity_id(Integer.parseInt(bannerItem.getGoods_id()));
                    intent = new Intent(context, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", item);
                    intent.putExtra("isHome", true);
                    break;
                case 23:
                    intent = new Intent(context, ActivityDetailsActivity.class);
                    intent.putExtra("activity_id", bannerItem.getGoods_id());
                    break;
                case 24:
                    ActivityVioceItem ite = new ActivityVioceItem();
                    ite.setActivity_name(bannerItem.getTitle());
                    ite.setCreated_time(bannerItem.getCreated_time());
                    ite.setActivity_introduce(bannerItem.getDescription());
                    ite.setActivity_id(Integer.parseInt(bannerItem.getGoods_id()));
                    intent = new Intent(context, ZalroLinVioceDetailActivity.class);
                    intent.putExtra("ActivityVioceItem", ite);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isHealth", true);
                    break;
                case 30:
                    OldHospiceItem oldHospiceItem = new OldHospiceItem();
                    oldHospiceItem.setHospice_id(bannerItem.getGoods_id());
                    intent = new Intent(context, OrgDetailActivity.class);
                    intent.putExtra("OldHospiceItem", oldHospiceItem);
                    orgIntent = intent;
                    intent = null;
                    break;
            }
        }
        // Launch order matches the Bundle overload: home, fade transition, org screen for result,
        // then the plain target.
        final Intent ittt = new Intent(context, NewHomeActivity.class);
        context.startActivity(ittt);
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        if (orgIntent != null) {
            ((Activity) context).startActivityForResult(orgIntent, 4);
        }
        if (intent != null) {
            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Launches the screen for the banner at postion without opening home first. Only a null or
     * empty list is checked, so postion must be a valid index; types no case matches launch
     * nothing.
     */
    public void banner_jump(Context mContext, List<IndexBannerItem> basnnerList, int postion) {
        Intent it;
        if (basnnerList == null || basnnerList.size() == 0)
            return;
        // Unlike the push paths, this switch also handles types 4 to 7, each passing relation_id
        // under its own extra key.
        switch (basnnerList.get(postion).getBanner_type()) {
            case 1:
                // The university web screens receive url and title as separate strings instead of
                // the whole item.
                it = new Intent(mContext, UniversityBannerUrlActivity.class);
                it.putExtra("Url", basnnerList.get(postion).getUrl_path());
                it.putExtra("Title", basnnerList.get(postion).getTitle());
                mContext.startActivity(it);
                break;
            case 2:
                it = new Intent(mContext, UniversityBannerHtmlCodeActivity.class);
                // Type 2 sends the description under the "Url" key, together with the created
                // time.
                it.putExtra("Url", basnnerList.get(postion).getDescription());
                it.putExtra("Title", basnnerList.get(postion).getTitle());
                it.putExtra("time", basnnerList.get(postion).getCreated_time());
                mContext.startActivity(it);
                break;
            // Same comma split as in Notify_Start, but isPush is false here.
            case 3:
                String[] goods_id = basnnerList.get(postion).getGoods_id().split(",");
                if (goods_id.length > 1) {
                    it = new Intent(mContext, BannerMoreGoodsActivity.class);
                    it.putExtra("isPush", false);
                    it.putExtra("IndexBannerItem", basnnerList.get(postion));
                } else {
                    it = new Intent(mContext, NewGoodsDetailActivity.class);
                    it.putExtra("Goods_id", goods_id[0]);
                }
                mContext.startActivity(it);
                break;
            case 4:
                it = new Intent(mContext, CourseDetailActivity.class);
                it.putExtra("course_id", basnnerList.get(postion).getGoods_id());
                // times is fixed at 0 for both course detail screens.
                it.putExtra("times", 0);
                mContext.startActivity(it);
                break;
            case 5:
                it = new Intent(mContext, ShooolDetailsActivity.class);
                it.putExtra("college_id", basnnerList.get(postion).getGoods_id());
                mContext.startActivity(it);
                break;
            case 6:
                it = new Intent(mContext, NurseCourseDetailsActivity.class);
                it.putExtra("course_id", basnnerList.get(postion).getGoods_id());
                it.putExtra("times", 0);
                mContext.startActivity(it);
                break;
            case 7:
                it = new Intent(mContext, NurseDetailsActivity.class);
                it.putExtra("Train_id", basnnerList.get(postion).getGoods_id());
                mContext.startActivity(it);
                break;
            case 20:
            case 21:
            case 22:
                ActivityVioceItem item = new ActivityVioceItem();
                item.setActivity_name(basnnerList.get(postion).getTitle());
                item.setCreated_time(basnnerList.get(postion).getCreated_time());
                item.setActivity_introduce(basnnerList.get(postion).getDescription());
                item.setActivity_id(Integer.parseInt(basnnerList.get(postion).getGoods_id()));
                it = new Intent(mContext, ZalroLinVioceDetailActivity.class);
                // Types 20 to 22 pass the raw relation_id as Train_id beside the rebuilt item;
                // type 24 passes it as activity_id instead.
                it.putExtra("Train_id", basnnerList.get(postion).getGoods_id());
                it.putExtra("ActivityVioceItem", item);
                it.putExtra("isHome", true);
                mContext.startActivity(it);
                break;
            case 23://活动
                it = new Intent(mContext, ActivityDetailsActivity.class);
                it.putExtra("activity_id", basnnerList.get(postion).getGoods_id());
                mContext.startActivity(it);
                break;
            case 24://健康
                ActivityVioceItem item2 = new ActivityVioceItem();
                item2.setActivity_name(basnnerList.get(postion).getTitle());
                item2.setCreated_time(basnnerList.get(postion).getCreated_time());
                item2.setActivity_introduce(basnnerList.get(postion).getDescription());
                item2.setActivity_id(Integer.parseInt(basnnerList.get(postion).getGoods_id()));
                it = new Intent(mContext, ZalroLinVioceDetailActivity.class);
                it.putExtra("activity_id", basnnerList.get(postion).getGoods_id());
                it.putExtra("ActivityVioceItem", item2);
                it.putExtra("isHome", true);
                it.putExtra("isHealth", true);
                mContext.startActivity(it);
                break;
            case 30:
                OldHospiceItem oldHospiceItem = new OldHospiceItem();
                oldHospiceItem.setHospice_id(basnnerList.get(postion).getGoods_id());
                // Type 30 is launched with startActivityForResult and request code 4, so the
                // Context must be an Activity.
                it = new Intent(mContext, OrgDetailActivity.class);
                it.putExtra("OldHospiceItem", oldHospiceItem);
                ((Activity) mContext).startActivityForResult(it, 4);
                break;
        }
    }
}
