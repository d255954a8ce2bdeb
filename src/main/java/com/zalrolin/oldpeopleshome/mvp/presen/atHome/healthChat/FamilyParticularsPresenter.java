/*
 * Drives the family-circle detail screen. Each public method hands its arguments to a
 * FamilyParticularsTask, which posts one HTTP request, and an anonymous xUtils callback relays the
 * outcome back to the view. A successful body goes to mView.Success together with a fixed integer
 * that differs per method, so a single Success entry point can tell the responses apart; an error
 * goes to mView.Faild. Every callback ends in onFinished, which hides the loading indicator and
 * calls finishLoad. alertCircleName, shiftOutMembe, exitCircle and delCircle show the loader
 * before sending; circleDetail and get_circle_red do not, yet still hide it when they finish.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat;

import org.xutils.common.Callback;

public class FamilyParticularsPresenter implements FamilyParticularsContract.Presenter {

    /**
     * Receives every result; it is set once in the constructor and then used only from the request
     * callbacks.
     */
    FamilyParticularsContract.View mView;
    /**
     * Builds and sends the requests; it is created inside the constructor rather than passed in.
     */
    FamilyParticularsContract.Task mTask;

    public FamilyParticularsPresenter(FamilyParticularsContract.View view) {
        this.mView = view;
        // The presenter registers with the view before mTask is assigned, so the view must not
        // start a request from inside setPresenter, or mTask would still be null.
        mView.setPresenter(this);
        mTask = new FamilyParticularsTask();
    }

    @Override
    public void circleDetail(String circle_id, String access_token) {
        mTask.circleDetail(circle_id, access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to trust a cached copy, so the body the view
                // receives comes from onSuccess after the network call.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // The view gets only the body and this code, so 1042 is what identifies the
                // response to circleDetail.
                mView.Success(result, 1042);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancellation reports nothing to the view; onFinished still follows, so the loader is
            // cleared anyway.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so this is the one
                // place that clears the loading state and ends any refresh for this request.
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void alertCircleName(String access_token, String member_id, String circle_id) {
        // The loader is shown before sending, and the matching hide happens only in onFinished.
        mView.showLoadding();
        mTask.alertCircleName(access_token, member_id, circle_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Each editing call reports under its own code (317 here, then 319, 320 and 322
                // below), so none of their responses can be mistaken for another's.
                mView.Success(result, 317);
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
    public void shiftOutMembe(String access_token, String member_id, String circle_id) {
        mView.showLoadding();
        mTask.shiftOutMembe(access_token, member_id, circle_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 319);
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
    public void exitCircle(String access_token, String circle_id) {
        mView.showLoadding();
        mTask.exitCircle(access_token, circle_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 320);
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
    public void delCircle(String access_token, String circle_id) {
        mView.showLoadding();
        mTask.delCircle(access_token, circle_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 322);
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
    public void get_circle_red(String access_token, String circle_id) {
        // No loader is shown for this request, but onFinished still calls hiddenLoadding, which
        // therefore has to cope with being called when nothing is showing.
        mTask.get_circle_red(access_token, circle_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // 2006 is the code the view receives with this response.
                mView.Success(result, 2006);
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
