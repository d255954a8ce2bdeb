/*
 * Turns family circle actions from the view into requests and routes each reply back to that view.
 * Each public method calls the matching FamilyCircleManagerTask method with an anonymous xUtils
 * CacheCallback. On success, the raw response string goes to View.Success with a fixed code naming
 * the request; on error, Faild is called; onFinished hides the loading indicator and calls
 * finishLoad. The view and the task are the only shared state, both set in the constructor, so the
 * view must be ready to take callbacks as soon as it builds the presenter.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import org.xutils.common.Callback;

public class FamilyCircleManagerPresenter implements FamilyCircleManagerContract.Presenter {
    /**
     * The single view that receives every callback; it is held for the presenter's whole lifetime.
     */
    FamilyCircleManagerContract.View mView;
    /**
     * Always a FamilyCircleManagerTask created in the constructor; there is no way to supply a
     * different one.
     */
    FamilyCircleManagerContract.Task mTask;


    public FamilyCircleManagerPresenter(FamilyCircleManagerContract.View view) {
        this.mView = view;
        // Registers this presenter with the view before any request can run, so the view can call
        // back into it.
        view.setPresenter(this);
        mTask = new FamilyCircleManagerTask();

    }


    @Override
    public void createFamily(String access_token, String naem) {
        // Shows the loading indicator before the request; the matching hide happens in onFinished.
        mView.showLoadding();
        mTask.createFamily(access_token,naem, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Code 307 marks a createFamily reply. The view switches on this code because all
                // replies share Success.
                mView.Success(result, 307);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The throwable is dropped, so the view learns only that the request failed.
                mView.Faild();

            }

            // Cancellation is ignored here, with no Faild call, but onFinished still runs
            // afterwards.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            // onFinished follows success, error or cancellation, so the indicator is hidden and
            // finishLoad runs on every path.
            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            // Returning false declines any cached result, so the network response still comes
            // through onSuccess.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });

    }

    /**
     * Unlike the other actions, this one does not show the loading indicator first, though
     * onFinished still hides it. Its reply is tagged 308.
     */
    @Override
    public void myCircle(String access_token,String is_device) {
        mTask.myCircle(access_token, is_device,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 308);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void alertCircleName(String access_token, String circle_id, String name) {

        mView.showLoadding();
        // The reply is tagged 317.
        mTask.alertCircleName(access_token,circle_id,name,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 317);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void shiftOutMembe(String access_token, String member_id, String circle_id) {
        mView.showLoadding();
        // The reply is tagged 319. member_id comes before circle_id, matching the Task signature.
        mTask.shiftOutMembe(access_token,member_id,circle_id,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 319);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void exitCircle(String access_token, String circle_id) {
        mView.showLoadding();
        // The reply is tagged 320.
        mTask.exitCircle(access_token,circle_id, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 320);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }


    @Override
    public void delCircle(String access_token, String circle_id) {
        mView.showLoadding();
        // The reply is tagged 322.
        mTask.delCircle(access_token,circle_id,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 322);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void inviteJoin(String phone, String access_token, String circle_id) {
        mView.showLoadding();
        // The reply is tagged 323. The phone goes first, matching the Task signature.
        mTask.inviteJoin(phone,access_token,circle_id,new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 323);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();


            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * Shows no loading indicator first. type must be non-null, because equals is called on it.
     */
    @Override
    public void countMessage(String access_token,String type) {
        // The two branches differ only in the reply code. Type "1" is reported as 328, and any
        // other value (for example "2") is reported as 330, so the view can tell the two counts
        // apart.
        if (type.equals("1")){
            mTask.countMessage(access_token,type,new Callback.CacheCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    mView.Success(result, 328);

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    mView.Faild();

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    mView.hiddenLoadding();
                    mView.finishLoad();


                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }
        else {
            mTask.countMessage(access_token,type,new Callback.CacheCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    mView.Success(result, 330);

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    mView.Faild();

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    mView.hiddenLoadding();
                    mView.finishLoad();


                }

                @Override
                public boolean onCache(String result) {
                    return false;
                }
            });
        }


    }
}
