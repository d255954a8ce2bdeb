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
    private val listeners = ArrayList<TabLayout.OnTabSelectedListener>()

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
        listeners.add(listener)
        tabLayout.addOnTabSelectedListener(listener)
    }

    /**
     * Selects the tab at position without telling the listeners, e.g. to show a preselected
     * category whose list the screen loads itself; a tap on any other tab then selects that one.
     */
    fun setScrollPosition(position: Int) {
        listeners.forEach { tabLayout.removeOnTabSelectedListener(it) }
        tabLayout.getTabAt(position)?.select()
        listeners.forEach { tabLayout.addOnTabSelectedListener(it) }
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        tabLayout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
    }
}
