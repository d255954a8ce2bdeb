/*
 * Holds one recommend-list response: status code, optional message, return time and
 * StudentMienItem list.
 */
package com.zalrolin.oldpeopleshome.ui.university.bean

import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.StudentMienItem

data class UniversityRecommendBean(var errcode: Int, var msg: String?,
                              var return_time: Long, var data: List<StudentMienItem>) {
}
