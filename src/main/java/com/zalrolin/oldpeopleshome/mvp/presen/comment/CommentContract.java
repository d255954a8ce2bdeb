/*
 * Declares the three roles behind the config, government intro, money card and instructions
 * requests: a Task that posts a request and passes the raw response text to an xUtils callback, a
 * Presenter the screen calls with only the request arguments, and a View that gets that text or a
 * failure.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.comment;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface CommentContract {
    interface Task {
        void get_config(String config_id, Callback.CommonCallback<String> cb);//获取配置信息
        void get_gov_intro(String gov_id, String access_token, Callback.CommonCallback<String> cb);
        void get_money_card_info(String money_card_id, String type, Callback.CommonCallback<String> cb);//获取福卡详情
        void instructions(Callback.CommonCallback<String> cb);//使用说明
    }

    interface Presenter extends BasePresenter {
        void get_config(String config_id);//查询配置信息
        void get_gov_intro(String gov_id, String access_token);
        void get_money_card_info(String money_card_id, String type);
        void instructions();//使用说明
    }

    interface View extends BaseView<CommentContract.Presenter> {
        void Faild();

        /**
         * One method serves all four requests, so code tells which request data answers;
         * CommentPresenter sets a fixed value per request.
         */
        void Success(String data, int code);

        void finishLoad();
    }
}
