/*
 * Forwards each collection or cart request from the view to a CollectManagerTask and turns the
 * asynchronous outcome into view calls. Every request uses the same callback shape: success hands
 * the body to View.Success with a fixed flag per request, an error calls Faild, and onFinished
 * clears the loading state. The view and the task are fixed at construction, so one presenter
 * serves one view for its whole life.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.collect;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;

public class CollectManagerPresenter implements CollectManagerContract.Presenter {

    CollectManagerContract.View mView;
    CollectManagerContract.Task mTask;

    /**
     * Registers itself on the view before any request can run, so the view can call back into this
     * presenter right after construction; the task is created here rather than passed in.
     */
    public CollectManagerPresenter(CollectManagerContract.View view) {
        this.mView = view;
        view.setPresenter(this);
        mTask = new CollectManagerTask();
    }

    @Override
    public void addGoodsCar(Context context,String merchant_id,String goods_id,String child_id,String goods_num,String user_id) {
        // Only this request shows the loading indicator itself; the list requests below only hide
        // it, which leaves any showing to their caller.
        mView.showLoadding();
        mTask.addGoodsCar(context,merchant_id, goods_id, child_id, goods_num,user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                KLog.e("onSuccess 237");
                // Flag 237 marks the add-to-cart reply, and the list requests use 1101 through
                // 1106 and 1109, so each value must stay distinct for the view to tell the replies
                // apart.
                mView.Success(result,237);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void myHospice(Context context, String access_token, String page, String limit) {
        // There is no showLoadding here; this list call posts the given token, page and limit and
        // reports flag 1101 on success.
        mTask.myHospice(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1101);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Both calls run even when onError has already reported Faild, so the view gets a
                // failure call followed by this cleanup.
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void mySever(Context context, String access_token, String page, String limit) {
        mTask.mySever(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 1102 identifies the mySever reply.
                mView.Success(result,1102);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void myGoods(Context context,String access_token, String page, String limit) {
        mTask.myGoods(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 1103 identifies the myGoods reply.
                mView.Success(result,1103);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void myMerchant(Context context,String access_token, String page, String limit) {
        mTask.myMerchant(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 1104 identifies the myMerchant reply.
                mView.Success(result,1104);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void myArticle(String activity_type_id,String page,String limit) {
        mTask.myArticle(activity_type_id,page,limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Flag 1109 breaks the 1101 to 1106 run, so the view must match this exact value
                // for myArticle replies.
                mView.Success(result,1109);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void train_collect_list(Context context,String access_token, String page, String limit) {
        mTask.train_collect_list(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Train list replies use 1106 and the course list replies below use 1105, so the
                // two numbers run opposite to the method order.
                mView.Success(result,1106);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void course_collect_list(Context context,String access_token, String page, String limit) {
        mTask.course_collect_list(context,access_token,page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1105);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }
}
