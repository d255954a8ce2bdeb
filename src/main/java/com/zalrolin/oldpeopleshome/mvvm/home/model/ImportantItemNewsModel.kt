package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every constructor property in declared order; sender and receiver need the same
 * class definition.
 */
@Parcelize
data class ImportantItemNewsModel(
    var banner_id :Int,
    var type :Int,
    var ad_img :String,
    var ad_img_pc :String,
    var title :String,
    var banner_type :Int,
    var url_path :String,
    var goods_id :String,
    var description :String,
    var sort :Int,
    var created_time :Long,
    var pc :Int,
    var description_img :String,
    var description_text :String,
    var count :Int

) : Parcelable
