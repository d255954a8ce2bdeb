/*
 * Declares create and destroy callbacks plus RxBus registration and removal hooks for view models.
 */
package com.zalrolin.oldpeopleshome.ui.base;

public interface IBaseViewModel {

    /**
     * 创建
     */
    void onCreate();

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 注册RxBus
     */
    void registerRxBus();

    /**
     * 移除RxBus
     */
    void removeRxBus();
}
