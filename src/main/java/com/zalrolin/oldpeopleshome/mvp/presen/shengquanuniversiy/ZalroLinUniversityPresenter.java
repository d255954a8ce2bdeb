/*
 * Turns each view request into a Task call and feeds the reply back to the single View. Each of
 * the eighteen methods builds an anonymous xUtils CacheCallback that declines cached data. That
 * callback passes a successful body to Success with a fixed integer tag, signals any error with
 * Faild, and calls finishLoad when the request ends. The view can tell replies apart only by that
 * tag, and every tag used here is distinct. goodsIndex, culturalTourism and getGoodsList also hide
 * the loading indicator when they finish.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZalroLinUniversityPresenter implements ZalroLinUniversityContract.Presenter {
    /**
     * Set once in the constructor and read by every callback below when its reply arrives,
     * possibly long after the request method has returned.
     */
    ZalroLinUniversityContract.View mView;
    /**
     * A private ZalroLinUniversityTask that only this presenter uses; every request below goes
     * through it.
     */
    ZalroLinUniversityContract.Task mTask;

    /**
     * The presenter registers itself with the view before it creates the task, so the view must
     * not start a request inside setPresenter, because mTask would still be null.
     */
    public ZalroLinUniversityPresenter(ZalroLinUniversityContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new ZalroLinUniversityTask();
    }

    @Override
    public void getBanner(RequestParams params) {
        mTask.getBanner(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false means onSuccess receives the network body rather than any cached
                // copy; the same holds in every method below.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Banner replies are tagged 1006, outside the 5000-range run the course requests
                // use.
                mView.Success(result, 1006);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is dropped here, so the view learns only that some request failed,
                // not why.
                mView.Faild();
            }

            // A cancelled request reaches the view only through the finishLoad in onFinished.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Under the xUtils callback contract, onFinished runs last for every outcome, so
                // finishLoad fires once per request whether it succeeded, failed or was cancelled.
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_course_type(RequestParams params) {
        mTask.get_course_type(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Course-type replies are tagged 5001; the methods that follow count up to 5009,
                // then jump to 5014, 5015 and 5018.
                mView.Success(result, 5001);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_course_list(RequestParams params) {
        mTask.get_course_list(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Course-list replies are tagged 5002.
                mView.Success(result, 5002);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_teacher(RequestParams params) {
        mTask.get_teacher(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Teacher replies are tagged 5003.
                mView.Success(result, 5003);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_course_hour(RequestParams params) {
        mTask.get_course_hour(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Course-hour replies are tagged 5004.
                mView.Success(result, 5004);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_course_info(RequestParams params) {
        mTask.get_course_info(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Course-info replies are tagged 5005.
                mView.Success(result, 5005);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void course_comment(RequestParams params) {
        mTask.course_comment(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to course_comment are tagged 5006.
                mView.Success(result, 5006);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_type(RequestParams params) {
        mTask.get_type(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to get_type are tagged 5007.
                mView.Success(result, 5007);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void courseCollect(RequestParams params) {
        mTask.get_type(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to courseCollect are tagged 5008.
                mView.Success(result, 5008);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void add_course_watch(RequestParams params) {
        mTask.add_course_watch(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to add_course_watch are tagged 5009; the next tag used is 5014, so 5010
                // to 5013 do not appear in this class.
                mView.Success(result, 5009);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void school_get_news(RequestParams params) {
        mTask.school_get_news(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to school_get_news are tagged 5014.
                mView.Success(result, 5014);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_course_watch(RequestParams params) {
        mTask.get_course_watch(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to get_course_watch are tagged 5015.
                mView.Success(result, 5015);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_config(RequestParams params) {
        mTask.get_config(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // get_config uses 295, a tag outside the 5000 range, so the view matches it
                // separately from the course tags.
                mView.Success(result, 295);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_hour_info(RequestParams params) {
        mTask.get_hour_info(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to get_hour_info are tagged 5018.
                mView.Success(result, 5018);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_hot_search(RequestParams params) {
        mTask.get_hot_search(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to get_hot_search are tagged 257.
                mView.Success(result, 257);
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
                mView.finishLoad();
            }
        });
    }

    @Override
    public void goodsIndex(String city) {
        // Loading is shown before the request starts; onFinished hides it, so the indicator clears
        // on success, error or cancellation alike.
        mView.showLoadding();
        // city is passed on unchecked; the Task leaves it out of the body when it is null or
        // empty.
        mTask.goodsIndex(city, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to goodsIndex are tagged 226.
                mView.Success(result, 226);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void culturalTourism() {
        // There is no argument, because the Task fixes the whole request itself.
        mTask.culturalTourism(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                // Replies to culturalTourism are tagged 8003.
                mView.Success(result, 8003);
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
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getGoodsList(String merchant_id,
                             String type_id,
                             String goods_name,
                             String page, boolean isShow) {
        // isShow only controls showing the indicator; hiddenLoadding in onFinished runs either
        // way, so a call with isShow false still ends by hiding it.
        if (isShow) {
            mView.showLoadding();
        }

        // The strings go to the Task as given; null or empty filters are dropped there, but page
        // is always posted.
        mTask.getGoodsList(merchant_id,
                type_id,
                goods_name,
                page, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String result) {
                        // The raw response body is written through KLog.e before it is handed to
                        // the view with tag 227.
                        KLog.e("onSuccess " + result);
                        mView.Success(result, 227);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // ex.toString() gives the exception's class name and message, so the log
                        // line shows the failure kind.
                        KLog.e("onError ex " + ex.toString());
                        mView.Faild();
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {
                        // This is the only method in the class that logs a cancellation; the view
                        // still hears nothing beyond finishLoad.
                        KLog.e("onCancelled");
                    }

                    @Override
                    public void onFinished() {
                        mView.finishLoad();
                        mView.hiddenLoadding();
                    }
                });
    }
}
