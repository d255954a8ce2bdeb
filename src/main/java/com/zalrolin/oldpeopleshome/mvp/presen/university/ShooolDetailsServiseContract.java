/*
 * Contract for the college details requests, declaring Presenter before View. universityInfo needs
 * a college id and a token, custom needs neither, and each reply reaches the View as a raw string
 * with a code.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

import org.xutils.common.Callback;

public interface ShooolDetailsServiseContract {
      interface Presenter extends BasePresenter{
          void universityInfo(String college_id,String access_token);
          void custom();
      }
      interface  View extends BaseView<Presenter>{
          void Success(String bean,int code);
          void Faild();
          void finishLoad();
      }
      interface Task{
          void universityInfo(String college_id,String access_token, Callback.CommonCallback<String> callback);
          void custom( Callback.CommonCallback<String> callback);
      }
}
