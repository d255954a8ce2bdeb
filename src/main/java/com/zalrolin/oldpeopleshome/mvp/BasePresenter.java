package com.zalrolin.oldpeopleshome.mvp;

/**
 * Marker for the presenters of the Contract interfaces. A presenter hands itself to its view
 * through BaseView.setPresenter in its constructor.
 */
public interface BasePresenter {

}
