/*
 * Feeds a view pager from a list of SubCategory entries: each page shows the entry's fragment, and
 * its tab shows the entry's title.
 */
package com.zalrolin.oldpeopleshome.ui.university

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.zalrolin.oldpeopleshome.ui.university.bean.SubCategory

/**
 * 功能描述： 通用 的tab+fragment适配
 */
class CommTabFragmentAdapter(var models: List<SubCategory>, fm: FragmentManager):
        FragmentPagerAdapter(fm){

    /**
     * Returns the stored fragment instead of making a new one; position must lie in 0 until
     * models.size.
     */
    override fun getItem(position: Int): Fragment {
        return models[position].fragment
    }
    override fun getCount(): Int {
        return models.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return models[position].title
    }

}
