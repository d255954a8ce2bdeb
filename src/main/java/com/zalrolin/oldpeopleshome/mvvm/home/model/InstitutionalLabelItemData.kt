/*
 * Wraps a list of NursingTagsBean entries as one data value.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.ui.service.bean.NursingTagsBean

data class InstitutionalLabelItemData(var data: List<NursingTagsBean>)
