/*
 * Wraps a list of ClassificationBean items in one data object.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean

import java.util.ArrayList

data class ClassificationItemData (var data :ArrayList<ClassificationBean>)
