/*
 * Wraps a list of RoomItem that starts as an empty ArrayList.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem

class OrgReserveListBean ( var list:List<RoomItem> = ArrayList())
