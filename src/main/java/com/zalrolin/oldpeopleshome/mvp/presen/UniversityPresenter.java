/*
 * Implements the university-service presenter contract; it keeps no view or task reference.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import org.xutils.http.RequestParams;

public class UniversityPresenter implements UniversityServiseContract.Presenter {
    @Override
    public void UniversityServise(RequestParams params) {

    }
}
