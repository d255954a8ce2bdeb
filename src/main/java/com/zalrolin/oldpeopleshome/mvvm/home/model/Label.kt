/*
 * Wraps a mutable ArrayList of LabelItem entries as one value.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.LabelItem

data class Label(var data: ArrayList<LabelItem>)
