/*
 * Caches a row's child views in a SparseArray stored as the row view's tag, so each id is searched
 * once per row view and reused when the row is recycled.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的控件缓存: 行视图的 tag 里存 id -> 控件, 复用的行不再 findViewById
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag must be left free for this cache; any other tag object fails this cast.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View child = views.get(id);
        // An id not found in the row caches null and is searched again on the next call.
        if (child == null) {
            child = convertView.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
