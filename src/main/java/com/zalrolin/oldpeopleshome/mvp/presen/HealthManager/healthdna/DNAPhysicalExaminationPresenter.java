/*
 * Forwards each examination action to a DNAPhysicalExaminationTask and maps the reply onto the
 * View. Every callback routes a response body to View.Success with a fixed type code and an error
 * to Faild, and its onFinished calls both finishLoad and hiddenLoadding. Most methods show the
 * loading indicator before sending, but geneExamination and custom only hide it. get_promotion and
 * custom use a plain CommonCallback, while the rest use CacheCallback and decline cached answers.
 * The type code is the view's only way to tell replies apart, and examRecord and examRecord_list
 * both report 304.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna;

import android.content.Context;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class DNAPhysicalExaminationPresenter implements DNAPhysicalExaminationContract.Presenter {
    /**
     * Single view for all replies; every callback reads it when the response arrives.
     */
    DNAPhysicalExaminationContract.View mView;
    /**
     * Always a DNAPhysicalExaminationTask, built in the constructor.
     */
    DNAPhysicalExaminationContract.Task mTask;
    public DNAPhysicalExaminationPresenter(DNAPhysicalExaminationContract.View view) {
        mView=view;
        // setPresenter runs before mTask is assigned, so the view must not start a request from
        // inside that call.
        mView.setPresenter(this);
        mTask=new DNAPhysicalExaminationTask();
    }

    /**
     * 基因检测体检列表接口
     * @param access_token
     * @param page
     * @param limit
     */
    @Override
    public void geneExamination(String access_token, String page, String limit) {
        // Sends without showing the loading indicator, though onFinished still calls
        // hiddenLoadding; the list reply arrives as type 300.
        mTask.geneExamination(access_token, page, limit,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                // Returning false makes xUtils ignore any cached copy, so only a fresh network
                // reply reaches onSuccess; the same applies to every onCache below.
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,300);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                mView.Faild();
            }

            // Cancellation calls nothing here; xUtils still runs onFinished afterwards, which
            // clears the loading state.
            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * 体检详情
     * @param exam_id
     */
    @Override
    public void examinationDetail(String exam_id) {
        mView.showLoadding();
        mTask.examinationDetail(exam_id,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // Type 301 carries the detail body for the exam_id just requested.
                mView.Success(s,301);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * 提交体检订单
     * @param params
     */
    @Override
    public void submitExamOrder(RequestParams params) {
        mView.showLoadding();
        // The caller builds the order params, and the reply comes back as type 302.
        mTask.submitExamOrder(params,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,302);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void get_promotion(Context context,String access_token) {
        mView.showLoadding();
        // CommonCallback has no onCache, so this request has no cache hook at all; its reply is
        // type 282.
        mTask.get_promotion(context,access_token,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                mView.Success(s,282);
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

    /**
     * 获取个人信息
     * @param context
     */
    @Override
    public void getUserInfo(Context context,String acceToken) {
        mView.showLoadding();
        // Reports as type 100, apart from the 300-series codes used by the exam requests.
        mTask.getUserInfo(context, acceToken, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,100);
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
    /**
     * 基因体检订单支付
     */
    @Override
    public void payExamOrder(String order_num,String pay_type,String pay_pwd,String access_token) {
        mView.showLoadding();
        // Arguments are forwarded in the order the Task declares them (order number, pay type,
        // password, token), and the outcome arrives as type 303.
        mTask.payExamOrder(order_num,pay_type,pay_pwd,access_token, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,303);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    /**
     * 体检记录
     * @param access_token
     * @param page
     * @param limit
     */
    @Override
    public void examRecord(String access_token, String page, String limit) {
        mView.showLoadding();
        // Record page results use type 304, the same code examRecord_list reports.
        mTask.examRecord(access_token, page, limit, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,304);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void examReport(String access_token, String page, String limit) {
        mView.showLoadding();
        // Report pages arrive as type 305.
        mTask.examReport(access_token, page, limit, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,305);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void reportDetail(String order_id) {
        mView.showLoadding();
        // order_id is passed as the Task's id parameter, and the report detail comes back as type
        // 306.
        mTask.reportDetail(order_id,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,306);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void examOrderInfo(String access_token, String order_num) {
        mView.showLoadding();
        // order_num is forwarded as the Task's exam_order_id; the type is 309, skipping 307 and
        // 308.
        mTask.examOrderInfo(access_token,order_num,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,309);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }

    @Override
    public void examRecord_list(String user_id, String exam_status,String page, String limit) {
        mView.showLoadding();
        // Uses type 304 like examRecord, so Success receives the same code for both and cannot
        // tell by type alone which request answered; exam_status is forwarded as given.
        mTask.examRecord_list(user_id,exam_status,page,limit,new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                mView.Success(s,304);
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
                mView.hiddenLoadding();
                mView.finishLoad();
            }
        });
    }


    @Override
    public void custom() {
        // Neither shows the indicator nor has a cache hook, since it uses a plain CommonCallback;
        // its only input is the callback, and the reply is type 2010.
        mTask.custom(new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                mView.Success(s,2010);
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
