/*
 * Declares the membership card contract: a Task that posts requests for usage instructions, card
 * details, the user's card list and a card's usage records, a Presenter the screen calls with just
 * the arguments, and a View that gets the response text tagged with an int code, or a failure.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MemberContract {
    interface Task {
        void instructions(Callback.CommonCallback<String> cb);//使用说明

        void membershipDetails(String id, Callback.CommonCallback<String> cb);//会员卡详情

        void mymembershipcard(String page, String limit, Callback.CommonCallback<String> cb);//我的会员列表

        void usageRecord(String membership_id, String page, String limit, Callback.CommonCallback<String> cb);//使用记录
    }

    interface Presenter extends BasePresenter {
        void instructions();//使用说明

        void membershipDetails(String id);//会员卡详情

        void mymembershipcard(String page, String limit);//我的会员列表

        void usageRecord(String membership_id, String page, String limit);//记录
    }

    interface View extends BaseView<MemberContract.Presenter> {
        void Faild();

        void Success(String data, int code);

        void finishLoad();
    }
}
