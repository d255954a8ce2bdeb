/*
 * Sends each cart, address, order and freight request through ShoppingCarTask and reports the raw
 * reply to the view with a fixed type code per request. Most actions show the loading indicator
 * before the call. Every onFinished, which xUtils runs after success, error or cancellation, calls
 * finishLoad and hiddenLoadding. On error, the cart, goods-list, submit and custom actions call
 * Faild. The address, confirm, order-detail, transport, refund, cancel, delete and freight actions
 * only call finishLoad. Only getGoodsList does anything on cancellation, and it just logs it.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Holds no state besides its view and task. Each call builds a new anonymous callback, so several
 * requests can be in flight at once, and their replies arrive in the order they complete.
 */
public class ShoppingCarPresenter implements ShoppingCarContract.Presenter {
    /**
     * Set once in the constructor and read from every callback after its request ends, so the view
     * must still be usable at that point.
     */
    ShoppingCarContract.View mView;
    ShoppingCarContract.Task mTask;

    /**
     * The presenter registers itself with the view before the task exists. The view must therefore
     * not start a request from inside setPresenter, because mTask would still be null.
     */
    public ShoppingCarPresenter(ShoppingCarContract.View view) {
        mView = view;
        view.setPresenter(this);
        mTask = new ShoppingCarTask();
    }

    @Override
    public void getUserCar(Context context, String access_token, String page,String limit) {
        // Shown before the call and hidden again in onFinished, whatever the outcome.
        mView.showLoadding();
        mTask.getUserCar(context, access_token, page,limit,new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000ee);
            }

            @Override
            public boolean onCache(String result) {
                // false declines any cached copy, leaving onSuccess to carry the server reply;
                // every CacheCallback in this class does the same.
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failure is reported without the exception; onFinished still follows and ends the
                // load.
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void alterCarNum(Context context, String goods_num, String car_id) {
        // There is no showLoadding here, so quantity changes run without the indicator, though
        // onFinished still hides it.
        mTask.alterCarNum(context, goods_num, car_id,new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000ef);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void delCar(Context context, String car_id) {
        // Deleting a cart entry shows the indicator, unlike alterCarNum, and reports failure
        // through Faild.
        mView.showLoadding();
        mTask.delCar(context, car_id,new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000f0);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getAddress(Context context, String access_token) {
        mView.showLoadding();
        // The token is supplied by the caller; this presenter reads no stored value itself.
        mTask.getAddress(context, access_token,new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x00000069);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error, finishLoad runs here and again in onFinished, so the view must
                // tolerate it being called twice in a row.
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void affirmOrder(RequestParams params) {
        // params are forwarded exactly as the caller built them; this presenter adds nothing to
        // them.
        mTask.affirmOrder(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000f3);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed confirmation only ends the load; Faild is not called.
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void submitGoodsOrder(RequestParams params) {
        // Shown before submitting; onFinished hides it whether or not the order went through.
        mView.showLoadding();
        mTask.submitGoodsOrder(params, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000f1);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Submitting an order reports failure through Faild, unlike confirming it, which
                // only ends the load.
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void goodsOrderInfo(Context context, String order_sn) {
        mView.showLoadding();
        // Unlike the goodsOrderInfo in EvaluateShoppingOrderPresenter, this one shows and hides
        // the loading indicator around the request.
        mTask.goodsOrderInfo(context,order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                // Uses the same type code as EvaluateShoppingOrderPresenter uses for order
                // details.
                mView.Success(result, 0x000000f4);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getTransportInfo(Context context, String order_sn) {
        mView.showLoadding();
        // Transport, refund, cancel and delete share one shape: the indicator goes on, an error
        // only ends the load, and onFinished ends it again and hides the indicator.
        mTask.getTransportInfo(context,order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x000000f6);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void refundGoods(Context context, String order_sn,String reason) {
        mView.showLoadding();
        mTask.refundGoods(context,order_sn,reason, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                // Refund, cancel and delete each answer under their own code, so one view can host
                // all three order actions.
                mView.Success(result, 0x000000f7);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void userCancelOrder(Context context, String order_sn) {
        mView.showLoadding();
        mTask.userCancelOrder(context,order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x0000010e);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void delOrder(Context context, String order_sn) {
        mView.showLoadding();
        mTask.delOrder(context,order_sn, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x0000010f);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void custom() {
        // custom takes a plain CommonCallback, so it has no onCache step; its errors go to Faild,
        // and onFinished ends the load.
        mTask.custom(new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.Faild();
            }

            @Override
            public void onSuccess(String result) {
                // custom's reply is sent under its own code; this presenter passes no parameters
                // for it.
                mView.Success(result, 0x000007da);
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void gettingFreight(Context context, String goods_id, String goods_num) {
        // No loading indicator is shown before the freight request, and errors only end the load.
        mTask.gettingFreight(context, goods_id, goods_num, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                mView.Success(result, 0x00000128);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void gettingFreight(Context context, String goods_id, String goods_num, String address_id, String goods_child_id) {
        // The longer overload adds the address and goods variant; its callback matches the short
        // overload's line for line.
        mTask.gettingFreight(context, goods_id, goods_num,address_id,goods_child_id, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                // Both freight overloads report under 0x00000128, so the type code alone cannot
                // tell the view which overload produced the reply.
                mView.Success(result, 0x00000128);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mView.finishLoad();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void getGoodsList(String merchant_id, String type_id, String goods_name,String page,boolean isShow) {
        // When isShow is false the request still runs; only the indicator step is skipped.
        if(isShow){
            mView.showLoadding();
        }
        mTask.getGoodsList(merchant_id, type_id, goods_name,page,new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {
                // Only this callback logs a cancellation; xUtils still calls onFinished
                // afterwards.
                KLog.e("onCancelled");
            }

            @Override
            public void onSuccess(String result) {
                // The whole reply body is logged before it is passed on.
                KLog.e("onSuccess "+result);
                mView.Success(result, 0x000000e3);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception text is logged before the failure is reported.
                KLog.e("onError ex "+ex.toString());
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                // hiddenLoadding runs even when isShow was false, so the view must accept hiding
                // an indicator it never showed.
                mView.hiddenLoadding();
            }
        });
    }

    @Override
    public void addGoodsCar(Context context, String merchant_id, String goods_id, String child_id, String goods_num, String user_id) {
        mView.showLoadding();
        mTask.addGoodsCar(context, merchant_id, goods_id, child_id, goods_num,user_id, new Callback.CacheCallback<String>() {
            @Override
            public void onCancelled(CancelledException cex) {

            }
            @Override
            public void onSuccess(String result) {
                // Logs only the type code, not the reply.
                KLog.e("onSuccess "+0x000000ed);
                mView.Success(result, 0x000000ed);
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }


            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Adding to the cart reports failure through Faild, and onFinished hides the
                // indicator that was shown above.
                mView.Faild();
            }

            @Override
            public void onFinished() {
                mView.finishLoad();
                mView.hiddenLoadding();
            }
        });
    }
}
