/*
 * Relays search and add-to-cart requests from a view to a HomeSearchTask and back. It tags both
 * the success and the failure callback with the same flag, so the view can match either one to its
 * request. Only addGoodsCar shows and hides the loading indicator; getSearchData ends with
 * finishLoad alone.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.home;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class HomeSearchPresenter implements HomeSearchContract.Presenter {
    HomeSearchContract.Task mTask;
    HomeSearchContract.View mView;

    public HomeSearchPresenter(HomeSearchContract.View view) {
        mView = view;
        mView.setPresenter(this);
        mTask = new HomeSearchTask();
    }

    @Override
    public void getSearchData(RequestParams params, final int type) {
        mTask.getSearchData(params, new Callback.CacheCallback<String>() {


            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // The flag is type plus 5020; for example, type 3 gives 5023.
                mView.Success(s,type+5020);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // An error yields Faild with the same flag that success would have carried.
                mView.Faild(type+5020);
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
    public void addGoodsCar(Context context, String merchant_id, String goods_id, String child_id, String goods_num, String user_id) {
        // The indicator shown here is hidden again in onFinished, which xUtils runs after success,
        // error or cancel.
        mView.showLoadding();
        mTask.addGoodsCar(context,merchant_id, goods_id, child_id, goods_num, user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                KLog.e("onSuccess 237");
                mView.Success(s,237);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild(237);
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
