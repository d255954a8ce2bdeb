/*
 * Supplies a view pager with one NewsFragment per entry in models. Each fragment is created from
 * that entry's activity type id as a string, the tab title is its type_name, and the page count
 * follows the list size.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityTypeItemModel
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewsFragment

class TabFragmentAdapter(var models: List<ActivityTypeItemModel>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    /**
     * Every branch of the when builds the same fragment, so position only picks which model's id
     * is passed. A position at or beyond models.size throws before the when is reached.
     */
    override fun getItem(position: Int): Fragment = models[position].activity_type_id.toString().run {
        when (position) {
            0 -> NewsFragment.instance(this)
            1 -> NewsFragment.instance(this)
            2 -> NewsFragment.instance(this)
            4 -> NewsFragment.instance(this)
            else -> NewsFragment.instance(this)
        }
    }

    override fun getCount(): Int = models.size


    override fun getPageTitle(position: Int): CharSequence? = models[position].type_name
}
