/*
 * Wraps a mutable ArrayList of OldHospiceItem entries as one value.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem

data class OldHospice(var data:ArrayList<OldHospiceItem>)
