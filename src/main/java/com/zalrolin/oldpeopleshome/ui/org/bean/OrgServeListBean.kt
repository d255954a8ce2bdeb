/*
 * Wraps a list of SeverType that starts as an empty ArrayList.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.SeverType

class OrgServeListBean ( var list:List<SeverType> = ArrayList())
