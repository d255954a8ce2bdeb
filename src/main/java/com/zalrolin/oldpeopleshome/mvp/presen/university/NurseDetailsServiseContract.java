/*
 * Contract for the three train requests. Each Presenter method has a Task counterpart with an
 * added callback, and the View receives the raw reply with a code naming the request.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface NurseDetailsServiseContract {
     interface View extends BaseView<Presenter>{
         void Success(String bean,int code);
         void Faild();
         void finishLoad();
     }
     interface Presenter extends BasePresenter{
         void trainInfo(String train_id,String access_token);
         void trainEnroll(String train_id, String access_token);
         void trainCollect(String train_id, String type, String access_token);
     }
     interface  Task{
         /**
          * Every Task call here carries the access token.
          */
         void trainInfo(String train_id,String access_token, Callback.CommonCallback<String> callback);
         void trainEnroll(String train_id,String access_token, Callback.CommonCallback<String> callback);
         void trainCollect(String train_id, String type, String access_token, Callback.CommonCallback<String> callback);
     }
}
