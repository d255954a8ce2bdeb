/*
 * Wraps a list of ClassificationBean that starts as an empty ArrayList.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ClassificationBean

class OrgServeTwoListBean ( var list:List<ClassificationBean> = ArrayList())
