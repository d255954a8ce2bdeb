/*
 * Turns each shopping action from the screen into one request through ShoppingTask and routes the
 * outcome back to the view. The constructor links the two in both directions: the presenter keeps
 * the view and registers itself with it. Every method follows the same pattern. It may show a
 * loading indicator, then starts the task call with an anonymous callback. A successful response
 * string goes to Success with a fixed integer tag naming the request, errors become Faild with no
 * detail, and on finish it calls finishLoad and hiddenLoadding. Cancellation is ignored apart from
 * a log line in getGoodsList.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.shop;

import android.content.Context;

import com.zalrolin.oldpeopleshome.utils.KLog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class ShoppingPresenter implements ShoppingContract.Presenter {

    /**
     * Set once in the constructor and never cleared, so callbacks that arrive late still call into
     * this view.
     */
    ShoppingContract.View mView;
    /**
     * Created here rather than passed in, so each presenter has its own ShoppingTask instance.
     */
    ShoppingContract.Task mTask;

    /**
     * The view must be non-null, because setPresenter is called on it immediately.
     */
    public  ShoppingPresenter(ShoppingContract.View view) {
        mView=view;
        mView.setPresenter(this);//将此对象传给view，view调用此对象的操作方法
        mTask=new ShoppingTask();
    }

    /**
     * Tag 7000. The indicator shown here is hidden in onFinished, which xUtils runs after success,
     * error or cancellation, so it clears on every outcome.
     */
    @Override
    public void getGoodsHotType() {
        mView.showLoadding();
        mTask.getGoodsHotType(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,7000);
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

            // A cancelled request tells the view nothing; only the cleanup in onFinished reaches
            // it.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 226; city is passed through unchanged.
     */
    @Override
    public void goodsIndex(String city) {
        mView.showLoadding();
        mTask.goodsIndex(city, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,226);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * When isShow is false, the request runs without an indicator, yet onFinished still calls
     * hiddenLoadding, so the view gets a hide with no matching show. Results use tag 227.
     */
    @Override
    public void getGoodsList(String merchant_id, String type_id, String goods_name,String page, boolean isShow) {
        if (isShow){
            mView.showLoadding();
        }
        mTask.getGoodsList(merchant_id, type_id, goods_name,page, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The full response body is logged at error level before it is handed to the view.
                KLog.e("onSuccess " + result);
                mView.Success(result,227);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The exception is only logged; the view receives Faild without it.
                KLog.e("onError ex " + ex.toString());
                mView.Faild();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                KLog.e("onCancelled" );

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

    /**
     * Shows no indicator but still hides one in onFinished; results use tag 228.
     */
    @Override
    public void goodsDetails(Context mContext,String goods_id,String user_id) {
        mTask.goodsDetails(mContext,goods_id,user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,228);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 229 for merchant details.
     */
    @Override
    public void merchantDetails(Context mContext,String user_id, String merchant_id) {
        mView.showLoadding();
        mTask.merchantDetails(mContext,user_id, merchant_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,229);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 230.
     */
    @Override
    public void collectGoods(Context mContext,String goods_id, String user_id) {
        mView.showLoadding();
        mTask.collectGoods(mContext,goods_id, user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,230);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * The caller's params are forwarded untouched; results use tag 231.
     */
    @Override
    public void getMerchantList(RequestParams params) {
        mView.showLoadding();
        mTask.getMerchantList(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,231);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 233.
     */
    @Override
    public void goodsEvaluate(String goods_id) {
        mView.showLoadding();
        mTask.goodsEvaluate(goods_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,233);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 234; note that user_id comes before merchant_id here, unlike addGoodsCar.
     */
    @Override
    public void collectMerchant(Context mContext,String user_id, String merchant_id) {
        mView.showLoadding();
        mTask.collectMerchant(mContext,user_id, merchant_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,234);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 236.
     */
    @Override
    public void goodsAttribute(String goods_id) {
        mView.showLoadding();
        mTask.goodsAttribute(goods_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,236);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 237; this success is also written to the log before the view is told.
     */
    @Override
    public void addGoodsCar(Context mContext, String merchant_id, String goods_id, String child_id, String goods_num, String user_id) {
        mView.showLoadding();
        mTask.addGoodsCar(mContext, merchant_id, goods_id, child_id, goods_num, user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                KLog.e("onSuccess 237");
                mView.Success(result,237);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Runs without an indicator and reports tag 245. A failure still calls Faild, so it reaches
     * the same handler as failures of visible requests.
     */
    @Override
    public void getCarNum(Context mContext, String user_id) {
        mTask.getCarNum(mContext,user_id, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,245);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 252; page and limit are forwarded as strings without checks.
     */
    @Override
    public void merchantEvaluate(String merchant_id, String page, String limit) {
        mView.showLoadding();
        mTask.merchantEvaluate(merchant_id, page, limit, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,252);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Tag 257; no indicator is shown before the call.
     */
    @Override
    public void hotSearch() {

        mTask.hotSearch(new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,257);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Uses a plain CommonCallback, so there is no onCache step; results use tag 2010.
     */
    @Override
    public void custom() {
        mTask.custom( new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mView.Success(result,2010);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * Takes the token as an argument instead of a Context and shows no indicator; results use tag
     * 1202.
     */
    @Override
    public void saveFootPrint(String token, String fType, String title, String url, String img, String price) {
        mTask.saveFootPrint( token,fType,title,url,img,price,new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                return false;
            }

            @Override
            public void onSuccess(String result) {
                mView.Success(result,1202);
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

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }
}
