/*
 * Pairs a page fragment with the tab title shown for it.
 */
package com.zalrolin.oldpeopleshome.ui.university.bean

import android.support.v4.app.Fragment

data class SubCategory (var fragment: Fragment, var title: String)
