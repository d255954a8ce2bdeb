/*
 * Declares three setup callbacks that an implementing activity must provide.
 */
package com.zalrolin.oldpeopleshome.ui.base;

public interface IBaseActivity {
    void initParam();
    /**
     * 初始化数据
     */
    void initData();

    void initViewObservable();
}
