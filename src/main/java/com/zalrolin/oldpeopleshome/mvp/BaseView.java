/*
 * Generic view contract: receives a presenter of type T and toggles a loading indicator.
 */
package com.zalrolin.oldpeopleshome.mvp;

public interface BaseView<T> {

    void setPresenter(T presenter);

    void showLoadding();
    //    显示加载中
    void hiddenLoadding();
//    隐藏加载中


}
