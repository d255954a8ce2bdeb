/*
 * Declares the view, presenter and task roles for fetching the detail of one banner by its id,
 * with the result returned as raw text.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.community;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface MoneGoodContract {
    interface View extends BaseView<Presenter> {
        void Success(String result);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes only the banner id; no token is involved.
         */
        void bannerDetail(String banner_id);
    }

    interface Task{
        void bannerDetail(String banner_id,Callback.CommonCallback<String> commonCallback);
    }
}
