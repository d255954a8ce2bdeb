/*
 * Drives the hospice and room detail screen by turning each View request into a RoomDetailTask
 * call and each network callback into View calls. Every method builds an anonymous callback. It
 * reports onError as Faild, a reply as Success with a request code fixed for that method, and the
 * end of the call as finishLoad; cancellation reports nothing. Methods differ in whether they show
 * or hide the loading indicator, and in whether they use a CacheCallback that declines cached
 * data. mView and mTask are set once in the constructor and shared by all the callbacks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The fourteen request codes passed to Success are all distinct within this class, so the View can
 * switch on them. reserveVisit uses 275, the same code BookVisitPresenter uses for its booking.
 */
public class RoomsDetailPresenter implements RoomsDetailContract.Presenter
{
    RoomsDetailContract.Task mTask;
    RoomsDetailContract.View mView;

    /**
     * mTask is assigned only after setPresenter returns, so a View must not start a request from
     * inside setPresenter.
     */
    public RoomsDetailPresenter(RoomsDetailContract.View v) {
        this.mView = v;
        v.setPresenter(this);
        this.mTask = new RoomDetailTask();
    }

    @Override
    public void aroundMerchant(Context context, String hospice_id, String page, String limit)
    {
        // Shows loading before sending. The matching hiddenLoadding runs in onFinished, after
        // finishLoad.
        this.mView.showLoadding();
        this.mTask.aroundMerchant( context,  hospice_id,  page,  limit, new Callback.CommonCallback<String>()
        {
            // Cancellation is ignored, so neither Faild nor Success reaches the View.
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                // 1107 marks the aroundMerchant reply.
                RoomsDetailPresenter.this.mView.Success(result, 1107);
            }
        });
    }

    @Override
    public void chooseRoom(String start_time, String end_time, String hospice_id)
    {
        this.mView.showLoadding();
        // A CacheCallback can be passed where the task expects a CommonCallback because
        // CacheCallback extends CommonCallback.
        this.mTask.chooseRoom(start_time, end_time, hospice_id, new Callback.CacheCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            // Returning false declines any cached body, so the View hears only through onSuccess
            // or onError.
            public boolean onCache(String result)
            {
                return false;
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                // 7001 marks the chooseRoom reply.
                RoomsDetailPresenter.this.mView.Success(result, 7001);
            }
        });
    }

    @Override
    public void collectHospice(Context context, String user_id, String hospice_id)
    {
        // The Context is passed through so the task can read the stored token for the header.
        this.mView.showLoadding();
        this.mTask.collectHospice( context,  user_id,  hospice_id, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                // 115 marks the collectHospice reply.
                RoomsDetailPresenter.this.mView.Success(result, 115);
            }
        });
    }

    @Override
    public void custom()
    {
        // This method calls no showLoadding, yet its onFinished still calls hiddenLoadding.
        this.mTask.custom(new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {
                // 2010 marks the custom reply.
                RoomsDetailPresenter.this.mView.Success(result, 2010);
            }
        });
    }

    @Override
    public void friend_get_forum(RequestParams requestParams)
    {
        // Shows no loading indicator, and onFinished calls only finishLoad.
        this.mTask.friend_get_forum(requestParams, new Callback.CacheCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public boolean onCache(String result)
            {
                return false;
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
            }

            public void onSuccess(String result)
            {
                // 3001 marks the friend_get_forum reply.
                RoomsDetailPresenter.this.mView.Success(result, 3001);
            }
        });
    }

    @Override
    public void getHospiceLifeList(RequestParams requestParams)
    {
        // KLog.e records the start of the call, the error message and the full reply body.
        KLog.e("getHospiceLifeList");
        this.mTask.getHospiceLifeList(requestParams, new Callback.CacheCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public boolean onCache(String result)
            {
                return false;
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                // ex.getMessage() may return null; string concatenation then logs the text "null".
                KLog.e("getHospiceLifeList onError " + ex.getMessage());
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
            }

            public void onSuccess(String result)
            {
                KLog.e("getHospiceLifeList onSuccess " + result);
                // 7002 marks the getHospiceLifeList reply.
                RoomsDetailPresenter.this.mView.Success(result, 7002);
            }
        });
    }

    @Override
    public void getOneHospice(Context context, String hospice_id, String user_id)
    {
        // The same path serves calls with and without a user: with user_id empty or null, the task
        // sends no token header.
        this.mView.showLoadding();
        this.mTask.getOneHospice( context,  hospice_id,  user_id, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {
                // 112 marks the getOneHospice reply.
                RoomsDetailPresenter.this.mView.Success(result, 112);
            }
        });
    }

    @Override
    public void getSeverEvaluate(String sever_id, String page, String limit)
    {
        this.mView.showLoadding();
        // Shows loading around the request. The paging strings pass straight through to the task.
        this.mTask.getSeverEvaluate(sever_id, page, limit, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                // 225 marks the getSeverEvaluate reply.
                RoomsDetailPresenter.this.mView.Success(result, 225);
            }
        });
    }

    @Override
    public void hospiceIntro(String hospice_id)
    {
        this.mView.showLoadding();
        // Shows loading, which onFinished hides after finishLoad.
        this.mTask.hospiceIntro(hospice_id, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                // 214 marks the hospiceIntro reply.
                RoomsDetailPresenter.this.mView.Success(result, 214);
            }
        });
    }

    @Override
    public void reserveVisit(Context context, String access_token, String hospice_id)
    {
        this.mView.showLoadding();
        // The access token goes to the task twice over: as this argument for the body, and through
        // the Context for the header.
        this.mTask.reserveVisit( context,  access_token,  hospice_id, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();
            }

            public void onSuccess(String result)
            {

                RoomsDetailPresenter.this.mView.Success(result, 275);
            }
        });
    }

    @Override
    public void roomDetails(String type_id)
    {
        // No loading indicator is shown or hidden; only finishLoad runs at the end.
        this.mTask.roomDetails(type_id, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
            }

            public void onSuccess(String result)
            {

                // 113 marks the roomDetails reply.
                RoomsDetailPresenter.this.mView.Success(result, 113);
            }
        });
    }



    @Override
    public void roomEvaluate(String hospice_id, String page, String limit)
    {
        // Like roomDetails, this shows no loading indicator, and onFinished calls only finishLoad.
        this.mTask.roomEvaluate(hospice_id, page, limit, new Callback.CommonCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
            }

            public void onSuccess(String result)
            {

                // 114 marks the roomEvaluate reply.
                RoomsDetailPresenter.this.mView.Success(result, 114);
            }
        });
    }

    @Override
    public void saveFootPrint(String token, String fType, String title, String url, String score, String hospice_name, String hospice_addr, String hospice_distance)
    {
        // Calls no showLoadding, but its onFinished calls hiddenLoadding after finishLoad.
        this.mTask.saveFootPrint( token,  fType,  title,  url,  score,  hospice_name,  hospice_addr,  hospice_distance, new Callback.CacheCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public boolean onCache(String result)
            {
                return false;
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();
                RoomsDetailPresenter.this.mView.hiddenLoadding();

            }

            public void onSuccess(String result)
            {

                // 1202 marks the saveFootPrint reply.
                RoomsDetailPresenter.this.mView.Success(result, 1202);



            }
        });
    }

    @Override
    public void severType()
    {
        // Neither shows nor hides loading, and it declines cached data like the other
        // CacheCallback users.
        this.mTask.severType(new Callback.CacheCallback<String>()
        {
            public void onCancelled(Callback.CancelledException cex)
            {
            }

            public boolean onCache(String result)
            {
                return false;
            }

            public void onError(Throwable ex, boolean isOnCallback)
            {
                RoomsDetailPresenter.this.mView.Faild();
            }

            public void onFinished()
            {
                RoomsDetailPresenter.this.mView.finishLoad();

            }

            public void onSuccess(String result)
            {

                // 215 marks the severType reply.
                RoomsDetailPresenter.this.mView.Success(result, 215);



            }
        });
    }
}
