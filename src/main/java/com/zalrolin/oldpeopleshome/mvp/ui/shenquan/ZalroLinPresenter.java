/*
 * Connects the hospice search View to ZalroLinTask and turns each callback into a View call. Every
 * request reports success as Success(result, code), with a fixed code per operation, so the view's
 * handler has to switch on these numbers. Every error goes to Faild(), and onFinished always calls
 * finishLoad(). Most callbacks also hide the loading indicator, but hospiceSupport and
 * hospiceLabel do not, and only getHospiceList can show one. The presenter sends requests and
 * forwards replies; it holds no result data of its own.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ZalroLinPresenter implements ZalroLinContract.Presenter {
    /**
     * The view this presenter reports to, fixed for the presenter's lifetime.
     */
    ZalroLinContract.View mView;

    public ZalroLinPresenter(ZalroLinContract.View mView) {
        this.mView = mView;
        // setPresenter runs before mTask is assigned, so the view must not start a request from
        // inside setPresenter.
        this.mView.setPresenter(this);
        mTask = new ZalroLinTask();
    }

    /**
     * Always a ZalroLinTask, created in the constructor.
     */
    ZalroLinContract.Task mTask;

    @Override
    public void getHospiceProvince() {
        mTask.getHospiceProvince(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                // In xUtils, returning false from onCache means any cached copy is not trusted, so
                // the request still goes to the network and onSuccess gets the live response.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Code 115 marks the province list; 116 and 117 below mark city and county, so the
                // view can fill each picker level from its own code.
                mView.Success(s, 115);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                // hiddenLoadding is called even though this method never showed the indicator, so
                // it also clears one left from another request.
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getHospiceCity(String province_id) {
        mTask.getHospiceCity(province_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 116);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }



    @Override
    public void getHospicesCounty(String city_id) {
        mTask.getHospicesCounty(city_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 117);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getHospiceList(Context context, RequestParams requestParams, boolean isLoadding) {
        // Only this request can show the indicator, so a pull-to-refresh caller can pass false and
        // rely on its own refresh animation.
        if (isLoadding)
            mView.showLoadding();
        mTask.getHospiceList(context, requestParams, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Code 110 marks a page of hospice results.
                mView.Success(s, 110);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void hospiceSupport() {
        // A plain CommonCallback is enough here, since no cache hook is needed.
        mTask.hospiceSupport(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Code 109 marks the support data and 111 below marks the label data.
                mView.Success(s, 109);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Only finishLoad runs here; the loading indicator is left as it is.
                mView.finishLoad();
            }
        });
    }

    @Override
    public void hospiceLabel() {
        mTask.hospiceLabel(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mView.Success(s, 111);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_num(String access_token) {
        mTask.get_num(access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Codes 329, 331 and 332 mark the count, government grade and hot-label responses.
                mView.Success(s, 329);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getGovGrade(String province_id,String access_token) {
        mTask.getGovGrade(province_id,access_token, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 331);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getHotLabel() {
        mTask.getHotLabel(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s, 332);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
