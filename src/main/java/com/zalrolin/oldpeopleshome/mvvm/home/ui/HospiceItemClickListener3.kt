/*
 * Opens OrgDetailActivity for the one hospice item captured at construction when the bound view is
 * clicked.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.content.Intent
import android.view.View

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity

/**
 * Opens the detail page of the clicked hospice.
 */
internal class HospiceItemClickListener3(private val oldHospiceItem: OldHospiceItem,
                                         private val fragment: OrganizationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment?.context, OrgDetailActivity::class.java)
        // Intent extras accept the item only because it is Parcelable or Serializable.
        intent.putExtra("OldHospiceItem", oldHospiceItem)
        // The fragment, not its activity, receives the result with request code 4.
        fragment?.startActivityForResult(intent, 4)
    }
}
