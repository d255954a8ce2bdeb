/*
 * Wraps a list of OrgLifeBean that starts empty instead of null.
 */
package com.zalrolin.oldpeopleshome.ui.org.bean

class OrgLifeListBean{
    var list: List<OrgLifeBean> = ArrayList()
}
