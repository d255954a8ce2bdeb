/*
 * Defines the three roles of the footprint screen: Task sends the HTTP requests, Presenter wraps
 * each request and forwards its outcome, and View reacts to the raw JSON reply tagged with a
 * request code.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface FootprintContract {

    interface Task {

        void getFootPrint( String token, String fType ,Callback.CommonCallback<String> callback);

        void delFootPrint( String token, String fType ,Callback.CommonCallback<String> callback);

         void saveFootPrint( String token, String fType,String title,
                             String url,String score,String hospice_name ,String hospice_addr,String hospice_distance,
                             Callback.CommonCallback<String> callback);


    }

    interface View extends BaseView<Presenter> {

        /**
         * Receives the raw response body; codes tells which request produced it, since
         * FootprintPresenter passes 1201 for fetch, 1202 for save and 1203 for delete.
         */
        void Success(String result, int codes);

        void Faild();

        void finishLoad();
    }

    interface Presenter extends BasePresenter {


        void getFootPrint( String token, String fType);

        void delFootPrint( String token, String fType);

        void saveFootPrint( String token,  String fType,String title,
                            String url,String score,String hospice_name ,String hospice_addr,String hospice_distance);

    }
}
