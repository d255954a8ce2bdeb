/*
 * PopupWindow dismiss listener whose callback does nothing on dismiss.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org

import android.widget.PopupWindow

internal object OrderHouseDetailActivityShowPopuwindowSelectRelation2 : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }

}
