package com.zalrolin.oldpeopleshome.ui.shopping.view

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A TabLayout whose tabs are added by title. setupWithViewPager only links tab selection and
 * page changes both ways; the tabs added keep their titles whatever the pager's adapter says.
 * With more than four tabs the strip scrolls.
 */
class EnhanceTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    val tabLayout: TabLayout = TabLayout(context)

    init {
        addView(tabLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun addTab(title: String?) {
        tabLayout.addTab(tabLayout.newTab().setText(title))
        tabLayout.tabMode = if (tabLayout.tabCount > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
    }

    fun removeAllTabs() {
        tabLayout.removeAllTabs()
    }

    fun addOnTabSelectedListener(listener: TabLayout.OnTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Moves the indicator and the selected look to the tab at position without telling the
     * listeners, e.g. to show a preselected category whose list the screen loads itself.
     */
    fun setScrollPosition(position: Int) {
        tabLayout.setScrollPosition(position, 0f, true)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }
}
