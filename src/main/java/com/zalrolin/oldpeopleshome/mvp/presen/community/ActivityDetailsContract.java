/*
 * Defines the three roles for the activity details screen: a Presenter the screen calls, a Task
 * layer that takes the same arguments plus an xUtils callback and performs the request, and a View
 * that receives the results. Each presenter call is forwarded to the Task call of the same name,
 * and the outcome comes back to the View through Success, Faild and finishLoad.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ActivityDetailsContract {
    /**
     * Calls made by the screen. None of them takes a callback, because the presenter supplies one
     * and routes the answer back to the View.
     */
    interface Presenter extends BasePresenter {
        /*获取活动详情*/
        void get_activity_info(String activity_id, String token_id);
        /*报名活动*/
        void join_activity(String activity_id, String money, String token_id);
        /*取消报名*/
        void cancel_activity(String order_num, String token_id);
        /*获取客服专线号码*/
        void custom();
        /*活动足迹记录*/
        void saveFootPrint(String access_token, String fType, String title, String url, String activity_name, String score, String hospice_name, String hospice_addr, String hospice_distance);
        /*点赞*/
        void ativity_likes(String activity_id);
        /*收藏*/
        void ativity_collection(String activity_id);
        /*推荐文章*/
        void recommended_articles(final String activity_id,String page,String limit);
        /*评论*/
        void ativity_comment(String activity_id,String content);
        /*评论列表*/
        void comment_list(String activity_id,String page,String limit);

    }

    /**
     * Network layer. Each method takes the presenter's arguments plus the callback that receives
     * the raw response string.
     */
    interface Task {
        /*获取活动详情*/
        void get_activity_info(String activity_id, String token_id, Callback.CommonCallback<String> callBack);
        /*报名活动*/
        void join_activity(String activity_id, String money, String token_id, Callback.CommonCallback<String> callBack);
        /*取消报名*/
        void cancel_activity(String order_num, String token_id, Callback.CommonCallback<String> callBack);
        /*获取客服专线号码*/
        void custom(Callback.CommonCallback<String> callBack);
        /*活动足迹记录*/
        void saveFootPrint(String access_token, String fType, String title, String url, String activity_name, String score, String hospice_name, String hospice_addr, String hospice_distance, Callback.CommonCallback<String> callBack);
        /*点赞*/
        void ativity_likes(String activity_id, Callback.CommonCallback<String> callBack);
        /*收藏*/
        void ativity_collection(String activity_id, Callback.CommonCallback<String> callBack);
        /*推荐文章*/
        void recommended_articles(String activity_id,String page,String limit,Callback.CommonCallback<String> callBack);
        /*评论*/
        void ativity_comment(String activity_id,String content, Callback.CommonCallback<String> callBack);
        /*评论列表*/
        void comment_list(String activity_id,String page,String limit, Callback.CommonCallback<String> callBack);
    }

    /**
     * Receives the results. Loading-indicator methods such as hiddenLoadding are not declared
     * here; they are inherited through BaseView.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Every request in this contract lands here, so reqCode tells them apart. For example,
         * 1026 is the activity details reply and 1209 is the comment list.
         */
        void Success(String data, int reqCode);

        void Faild();

        /**
         * Called when a request ends, after either Success or Faild has run.
         */
        void finishLoad();

    }
}
