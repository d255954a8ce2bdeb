package com.zalrolin.oldpeopleshome.mvp.ui.shenquan;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

/**
 * Contract for posting reviews. As in the other contracts, one View gets every result through
 * Success and tells calls apart by requestcode.
 */
public interface ZalroLinCommentContract {
    interface View extends BaseView<Presenter> {
        void Faild();

        void finishLoad();

        void Success(String result, int requestcode);
    }

    interface Presenter extends BasePresenter {
        /**
         * Merchant reviews take no images argument; the other three calls take images as a single
         * String.
         */
        void evaluateMerchant(Context context, String accessToken, String merchantId, String content, String score);

        void reviewHospice(Context context, String accessToken, String hospiceId, String content, String score, String images);

        /**
         * Needs both hospiceId and houseUserId, while each of the other calls identifies only one
         * target.
         */
        void reviewHouseUser(Context context, String accessToken, String hospiceId, String houseUserId, String content, String score, String images);

        void reviewSever(Context context, String accessToken, String serverId, String content, String score, String images);
    }

    interface Task {
        void evaluateMerchant(Context context, String accessToken, String merchantId, String content, String score, Callback.CommonCallback<String> commonCallback);

        void reviewHospice(Context context, String accessToken, String hospiceId, String content, String score, String images, Callback.CommonCallback<String> commonCallback);

        void reviewHouseUser(Context context, String accessToken, String hospiceId, String houseUserId, String content, String score, String images, Callback.CommonCallback<String> commonCallback);

        void reviewSever(Context context, String accessToken, String serverId, String content, String score, String images, Callback.CommonCallback<String> commonCallback);
    }
}
