/*
 * Declares the three roles of an account screen built on an MVP split. A View is told when loading
 * ends and whether a request failed or succeeded. A Presenter exposes one request method per
 * account action. A Task performs the matching request and reports its raw String reply through an
 * xUtils CommonCallback. Presenter methods take only request arguments, while each Task
 * counterpart adds the callback as its last parameter, so results arrive asynchronously rather
 * than as return values.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback.CommonCallback;

/**
 * Groups View, Presenter and Task as nested interfaces, so implementing classes name them
 * together, as in AccountManagerContract.Presenter.
 */
public interface AccountManagerContract {
    /**
     * BaseView is parameterised with this contract's Presenter, tying each view to the matching
     * presenter type.
     */
    interface View extends BaseView<Presenter>{
        void finishLoad();
        void Faild();
        /**
         * The response arrives as one String, the same payload type the Task callbacks carry, with
         * an int passed alongside it.
         */
        void Success(String reponse,int finish);
    }
    /**
     * Every method here returns void, so outcomes have to reach the screen another way, such as
     * the View's finishLoad, Faild and Success methods.
     */
    interface Presenter extends BasePresenter {
        void getUserBalance(Context context,String userId);
        void transfer_record(Context context,String userId,String pageIndex);
        void core_list( Context mContext,String userId, String type,String pageIndex, String pageSize,String value);
        void consumeRecord(Context mContext,String userId, String type,String pageIndex, String pageSize,String value);
        void card_list(Context mContext, String userId,String token,String pageIndex, String pageSize, String value);
        void cardStatus(Context context);
        void getConsumeDetail(Context mContext, String order_id);
        void get_bill(Context context,String type,String user_id,String card_id);
        void transfer_configure();
        /**
         * The isShow flag exists only on this side; Task.get_my_card takes no such argument.
         */
        void get_my_card(Context context , String userid, String type, boolean isShow);
        void payment_password();
        void custom();
        void handling_fee(String money,String account_type);
        void score_to_money( String user_id, String amount,String admin,String payment,String remark);
        void large_amount_transfer(String account_type, String message_id,String order_id,String status,String remark) ;
        /**
         * Takes score before token, while Task.score_to_balance declares token before score.
         */
        void score_to_balance(Context mContext, String score, String token);

        void myCircle(String path);

        void transfer_accounts( String username, String mobile, String amount, String payment, String message);
        void transfer_verifier( String order_id, String remark );
        void transfer_details( String id);
        void cancelTransfer( String ids);

        void userComplain(Context context,String token,String info,String value);

        void bindCard(Context context, String card_id, String certificateno, String realname);

        void unbindCard(Context context);

        void getFootPrintCount(Context context,String token);

        void merchantCodePay(Context context, String token,String code);

        void cancelPay(Context context, String code);

        void getQrContent(Context context);
    }

    /**
     * Each method mirrors a Presenter method of the same name and appends a
     * CommonCallback<String>, whose xUtils success, error, cancel and finish hooks deliver the raw
     * reply.
     */
    interface Task{
        void getUserBalance(Context context, String user_id,CommonCallback<String> back  );
        void transfer_record(Context context, String user_id,String page,CommonCallback<String> back  );
        void core_list(Context context, String user_id,String account_type,String page,String limit,String month,CommonCallback<String> back  );
        void consumeRecord(Context context, String user_id,String account_type,String page,String limit,String month,CommonCallback<String> back  );
        void card_list(Context context, String user_id,String status,String page,String limit,String month,CommonCallback<String> back  );
        void cardStatus(Context context, CommonCallback<String> back );
        void getConsumeDetail(Context mContext, String order_id,CommonCallback<String> back);
        void get_bill(Context context, String type,String user_id,String card_id,CommonCallback<String> back);
        void transfer_configure(CommonCallback<String> back);
        void get_my_card(Context context, String userId,String type ,CommonCallback<String> callback);
        void payment_password(CommonCallback<String> back);
        void custom(CommonCallback<String> back);
        void handling_fee(String user, String customer_no, CommonCallback<String> back);
        void score_to_money( String user_id, String amount,String admin,String payment,String remark,CommonCallback<String> back);
        /**
         * Both this method and Presenter.large_amount_transfer take five Strings, but their
         * parameter names differ.
         */
        void large_amount_transfer( String payment, String number,String score,String money,String remark,CommonCallback<String> back);
        void score_to_balance(Context mContext, String token, String score,CommonCallback<String> callback);
        /**
         * Takes a token, whereas the Presenter's myCircle takes a path.
         */
        void myCircle(String token, CommonCallback<String> callback);
        void transfer_accounts( String username, String mobile, String amount, String payment, String message, CommonCallback<String> back);
        void transfer_verifier( String order_id, String remark ,CommonCallback<String> back);
        void transfer_details(String id, CommonCallback<String> back);
        void cancelTransfer( String ids, CommonCallback<String> back);

        void userComplain(Context context,String token,String info,String value,CommonCallback<String> back   );

        void bindCard(Context context, String card_id, String pid, String realname, CommonCallback<String> callback);

        void unbindCard(Context context,CommonCallback<String> callback);
        void getFootPrintCount(Context context, String token, CommonCallback<String> back  );

        void merchantCodePay(Context context, String token, String code, CommonCallback<String> back);

        void cancelPay(Context context, String code, CommonCallback<String> back);

        void getQrContent(Context context, CommonCallback<String> back);
    }
}
