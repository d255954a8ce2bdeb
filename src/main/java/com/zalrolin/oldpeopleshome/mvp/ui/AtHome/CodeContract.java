/*
 * Declares empty View, Presenter and CodeTask interfaces that pair a view with a presenter through
 * BaseView and BasePresenter.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;

public interface CodeContract {
    interface View extends BaseView<CodeContract.Presenter> {



    }

    interface Presenter extends BasePresenter {

    }

    interface CodeTask {
    }
}
