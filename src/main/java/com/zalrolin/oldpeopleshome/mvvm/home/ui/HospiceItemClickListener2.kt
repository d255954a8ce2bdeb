/*
 * A click listener tied to one hospice item that opens OrgDetailActivity from the owning fragment.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.ui

import android.content.Intent
import android.view.View

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity

/**
 * Opens the detail page of the clicked hospice.
 */
internal class HospiceItemClickListener2(
        private val oldHospiceItem: OldHospiceItem,
        private val fragment: OrganizationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The fragment's context is used, so a click after the fragment detaches has no context to
        // start from.
        val intent = Intent(fragment?.context, OrgDetailActivity::class.java)
        intent.putExtra("OldHospiceItem", oldHospiceItem)
        // The result returns to the fragment's onActivityResult under request code 4.
        fragment?.startActivityForResult(intent, 4)
    }
}
