/*
 * Plain mutable holder for a message record: every text field starts as null and created_time
 * starts at 0 until assigned.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity

class OutSideMessageEntity{
    var msg_id: String? = null
    var msg_type: String? = null
    var relation_id: String? = null
    var url_path: String? = null
    var other_title: String? = null
    var title: String? = null
    var banner_type: String? = null
    var sketch_desc: String? = null
    var msg_content: String? = null
    var created_time: Int = 0
    var em_push_name: String? = null
    var em_push_content: String? = null
}
