/*
 * Dialog dismiss listener whose callback does nothing when the dialog closes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.org

import android.content.DialogInterface

internal object OrderHouseDetailActivityShowOrderdetailMoneyState4 : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }

}
