/*
 * A click listener bound to one hospice item that opens OrgDetailActivity for it from the given
 * fragment.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.content.Intent
import android.view.View

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity

/**
 * Opens the detail page of the clicked hospice.
 */
internal class HospiceItemClickListener1(
        private val oldHospiceItem: OldHospiceItem,
        private val fragment: OrganizationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment's context is used, so the fragment must still be attached when the click
        // arrives.
        val intent = Intent(fragment?.context, OrgDetailActivity::class.java)
        intent.putExtra("OldHospiceItem", oldHospiceItem)
        // Starting through the fragment sends the result back to its onActivityResult with request
        // code 4.
        fragment?.startActivityForResult(intent, 4)
    }
}
