package com.zalrolin.oldpeopleshome.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sets a view's margins from code.
 */
public class ViewUtil {

    /**
     * The four margins are in dp when isDp is true, else in px. A view without margin layout
     * params (or none yet) gets new MarginLayoutParams keeping its width and height.
     */
    public static void setViewMargin(View view, boolean isDp, int left, int right, int top, int bottom) {
        if (view == null) {
            return;
        }
        float scale = isDp ? view.getResources().getDisplayMetrics().density : 1f;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) params;
        } else if (params != null) {
            marginParams = new ViewGroup.MarginLayoutParams(params);
        } else {
            marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        marginParams.setMargins((int) (left * scale + 0.5f), (int) (top * scale + 0.5f),
                (int) (right * scale + 0.5f), (int) (bottom * scale + 0.5f));
        view.setLayoutParams(marginParams);
    }
}
