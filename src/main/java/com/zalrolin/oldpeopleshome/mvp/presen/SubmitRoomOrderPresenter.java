/*
 * Drives the room-order and service-list screen. Each method shows the loading indicator,
 * delegates to SubmitRoomOrderTask, and relays the outcome to the view through an anonymous xUtils
 * callback. A success goes to the view unchanged and an error goes to Faild. onFinished calls both
 * finishLoad and hiddenLoadding once a request has ended, so the indicator is cleared after a
 * failure too. The constructor registers the presenter with its view and creates the task, so both
 * references are set before any request method can run.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SubmitRoomOrderPresenter implements SubmitRoomOrderContract.Presenter {

    SubmitRoomOrderContract.View mView;
    SubmitRoomOrderContract.Task mTask;

    public SubmitRoomOrderPresenter(SubmitRoomOrderContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
        mTask = new SubmitRoomOrderTask();
    }

    @Override
    public void submitRoomOrder(RequestParams params) {
        mView.showLoadding();
        mTask.submitRoomOrder(params, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Order submission uses the single-argument Success, so the view tells it apart
                // from list results by overload rather than by number.
                mView.Success(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            // Cancelling skips both Success and Faild; the view then sees only finishLoad and
            // hiddenLoadding.
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }

            // Returning false declines cached data, so the request goes on to the network.
            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    public void getAllSever(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean) {
        mView.showLoadding();
        mTask.getAllSever(cate_id, sever_type, hospice_id, province_id, city_id, county_id, page, limit,hotTagBean, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Both list methods pass 217, so this number alone cannot tell the view whether a
                // getAllSever or a getAllSevernew call answered.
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
    public void getAllSevernew(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type) {
        mView.showLoadding();
        // Forwards pension_type in addition to the getAllSever arguments; the task decides which
        // empty filters are dropped.
        mTask.getAllSevernew(cate_id, sever_type, hospice_id, province_id, city_id, county_id, page, limit, hotTagBean,pension_type, new Callback.CacheCallback<String>() {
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


}
