/*
 * Turns each call from the pension-service screen into one asynchronous request on the Task layer
 * and sends the reply back to the View. Every method has the same shape. It optionally shows a
 * loading indicator, then hands its arguments plus an xUtils callback to mTask. On success it
 * passes the raw response string to View.Success with a fixed integer code; on error it calls
 * Faild; in onFinished it calls finishLoad and sometimes hiddenLoadding. That integer code is the
 * only thing that tells the view which request a reply belongs to, and the presenter keeps no
 * state besides its two fields.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;

import org.xutils.common.Callback;

/**
 * Each method overrides one Presenter method and forwards to the Task method of the same name,
 * adding a callback. For example, a successful getHospiceCity ends with Success(result, 116)
 * followed by finishLoad, and a failed one ends with Faild followed by finishLoad.
 */
public class PensionSercisePresenter implements PensionServiseContract.Presenter {

    /**
     * Receives every reply. It is set once in the constructor and read from the callbacks, so it
     * stays referenced for as long as any request is in flight.
     */
    PensionServiseContract.View mView;
    /**
     * Performs the requests. It is created inside the constructor rather than passed in, so each
     * presenter uses its own PensionServiseTask instance.
     */
    PensionServiseContract.Task mTask;

    /**
     * The view must be non-null, because setPresenter is called on it at once. The presenter
     * registers itself with the view before the task exists, and request methods are only usable
     * after this constructor returns.
     */
    public PensionSercisePresenter(PensionServiseContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mTask = new PensionServiseTask();
    }


    @Override
    public void getHospiceProvince() {
        // No loading indicator is shown or hidden here; the view only hears finishLoad when the
        // request ends.
        mTask.getHospiceProvince(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 115 marks the province reply, while the city and county lookups below reply
                // with 116 and 117. This keeps the three levels of region apart in the view.
                mView.Success(result, 115);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The Throwable is dropped, so the view learns that a request failed but not why.
                mView.Faild();
            }

            // Cancellation reports nothing of its own, and the view hears only the finishLoad from
            // onFinished.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation alike, so
                // finishLoad runs once per request whatever the outcome.
                mView.finishLoad();
            }

            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to accept a cached copy, if the request has
                // one, as the answer. The reply is then still delivered through onSuccess.
                return false;
            }
        });
    }

    @Override
    public void getHospiceCity(String province_id) {
        // province_id is forwarded unchanged, and the city list comes back under code 116.
        mTask.getHospiceCity(province_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 116);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getHospicesCounty(String city_id) {
        // city_id is forwarded unchanged, and the county list comes back under code 117.
        mTask.getHospicesCounty(city_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 117);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getAllSever(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type) {
        // This is one of three list queries that bracket their request with the loading indicator.
        // showLoadding runs before the request is sent, and hiddenLoadding runs in onFinished, so
        // the indicator is removed on success, error or cancellation.
        mView.showLoadding();
        // All ten filters, including the HotTagBean object and the page and limit strings, are
        // passed through untouched, in the same order as the parameters.
        mTask.getAllSever(cate_id, sever_type, hospice_id, province_id, city_id, county_id, page, limit, hotTagBean, pension_type, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Code 217 is also used by getAllSevernew, so a view that switches on the code
                // handles replies from both methods in the same branch.
                mView.Success(result, 217);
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
                // This runs after finishLoad, so a view that reacts to finishLoad still sees the
                // indicator at that moment.
                mView.hiddenLoadding();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }


    @Override
    public void getAllSevernew(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type) {
        mView.showLoadding();
        // The arguments, the indicator handling and reply code 217 match getAllSever; only the
        // Task method called differs.
        mTask.getAllSevernew(cate_id, sever_type, hospice_id, province_id, city_id, county_id, page, limit, hotTagBean, pension_type, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 217);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getHospiceSever(String cate_id, String sever_type, String hospice_id, String page, String limit) {
        mView.showLoadding();
        // This is a narrower list query using only category, type, hospice and paging. It shows
        // the indicator first and hides it in onFinished, and it replies under code 220.
        mTask.getHospiceSever(cate_id, sever_type, hospice_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 220);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getOneSever(Context context, String user_id, String sever_id, String hospice_id) {
        // This fetches one service for a user and hospice. It shows no loading indicator, and the
        // reply arrives under code 218.
        mTask.getOneSever(context, user_id, sever_id, hospice_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 218);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void collectSever(Context context, String user_id, String sever_id) {
        // This sends user_id and sever_id and replies under code 219. The view gets only the raw
        // response string and must read the outcome from it.
        mTask.collectSever(context, user_id, sever_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 219);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void custom() {
        // This passes a plain CommonCallback, so there is no onCache hook. hiddenLoadding in
        // onFinished hides an indicator shown elsewhere, because this method does not show one
        // itself. The reply code is 2010.
        mTask.custom(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2010);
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
    public void threeLevelLink() {
        // This takes no arguments and replies under code 2013. Like custom, it hides the indicator
        // on finish without showing it first.
        mTask.threeLevelLink(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2013);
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
    public void severCategory(Context context) {
        // The reply code 2014 is the same one getSeverEssay uses, so categories and sub-category
        // content reach the view under one code.
        mTask.severCategory(context, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2014);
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

    /**
     * 根据子类别获取内容
     *
     * @param context
     * @param type_id
     */
    @Override
    public void getSeverEssay(Context context, String type_id) {
        // context and type_id are forwarded unchanged. The reply shares code 2014 with
        // severCategory and also hides the indicator on finish.
        mTask.getSeverEssay(context, type_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 2014);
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
    public void getHotTags() {
        // The hot-tag list comes back under code 333. The indicator is hidden on finish but never
        // shown here.
        mTask.getHotTags(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 333);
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

    public void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name) {
        // All six arguments are Strings, so the order must match Task.saveFootPrint exactly, since
        // a swapped pair would still compile. The reply code is 1202.
        mTask.saveFootPrint(token, fType, title, url, score, hospice_name, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 1202);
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

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void severType(String type) {
        // The type string is forwarded as given. Both severType overloads reply under code 215, so
        // the code alone does not show whether a type was passed.
        mTask.severType(type, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 215);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void severType() {
        // This calls the no-argument Task overload, and the reply also arrives under code 215.
        mTask.severType(new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 215);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getSeverHospiceType() {
        // The reply arrives under code 216, and only finishLoad is called when the request ends.
        mTask.getSeverHospiceType(new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 216);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });


    }

    //以市级查询
    @Override
    public void serviceOrganization(String sever_id, String longitude, String latitude, String city_id, String page, String limit, String activity_type_id) {
        // This uses the seven-argument Task overload, which takes city_id but no province or
        // county. The reply arrives under code 8005.
        mTask.serviceOrganization(sever_id, longitude, latitude, city_id, page, limit, activity_type_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8005);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    //以区域查询
    @Override
    public void serviceOrganization(String sever_id, String longitude, String latitude, String province_id, String city_id, String county_id, String page, String limit, String activity_type_id) {
        // This uses the nine-argument Task overload with province, city and county. It replies
        // under the same code 8005 as the city-level variant, so the view treats both result sets
        // alike.
        mTask.serviceOrganization(sever_id, longitude, latitude, province_id, city_id, county_id, page, limit, activity_type_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8005);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * Coordinates, city and paging strings are forwarded unchanged, and the reply comes back under
     * code 8008.
     */
    @Override
    public void recommendationAgency(String sever_id, String longitude, String latitude, String city_id, String page, String limit) {
        /**
         * 其它机构智能匹配
         */
        mTask.recommendationAgency(sever_id, longitude, latitude, city_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8008);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getfourMechanism(String longitude, String latitude, String city_id) {
        // Only the coordinates and the city are sent; there is no paging. The reply arrives under
        // code 8007.
        mTask.getfourMechanism(longitude, latitude, city_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8007);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void booknow(String sever_id, String hospice_id) {
        // Only sever_id and hospice_id are sent, with no loading indicator. The reply arrives
        // under code 8006.
        mTask.booknow(sever_id, hospice_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8006);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void ClassificationOrganization(String hospice_sever_id, String longitude, String latitude, String page, String limit, String activity_type_id) {
        // hospice_sever_id, coordinates, paging and activity_type_id are forwarded unchanged. The
        // reply arrives under code 8009, and only finishLoad runs on finish.
        mTask.ClassificationOrganization(hospice_sever_id, longitude, latitude, page, limit, activity_type_id, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 8009);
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
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }
}
