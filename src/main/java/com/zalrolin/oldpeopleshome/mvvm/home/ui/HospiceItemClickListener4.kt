/*
 * Opens OrgDetailActivity for the captured hospice item when clicked, starting it from the owning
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
internal class HospiceItemClickListener4(private val oldHospiceItem: OldHospiceItem,
                                         private val fragment: OrganizationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent(fragment?.context, OrgDetailActivity::class.java)
        // The detail screen reads the item back under the key "OldHospiceItem".
        intent.putExtra("OldHospiceItem", oldHospiceItem)
        // Request code 4 lets the fragment's onActivityResult tell this result apart.
        fragment?.startActivityForResult(intent, 4)
    }
}
