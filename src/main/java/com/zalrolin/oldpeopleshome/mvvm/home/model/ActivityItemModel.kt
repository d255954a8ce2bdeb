/*
 * Holds one activity record and implements Parcelable by hand so it can travel in Intents and
 * Bundles. writeToParcel writes the fields in declaration order, the parcel constructor reads them
 * back in that same order, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityItemModel(
        var activity_id: Int,
        var activity_name: String,
        var activity_img: String,
        var activity_img_pc: String,
        var activity_money: String,
        var type_name: String,
        var start_time: Int,
        var end_time: Int,
        var count: Int,
        var activity_introduce: String,
        var created_time: Long,
        var activity_status: Int,
        var intro: String,
        var is_join: Int
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one. The first value is an int, then five strings,
     * three ints, a string, a long, an int, a string and an int. A string written as null makes
     * the !! throw here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()) {
    }

    /**
     * A new property has to be written at the same position here and read at the same position in
     * the parcel constructor. Otherwise every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activity_id)
        parcel.writeString(activity_name)
        parcel.writeString(activity_img)
        parcel.writeString(activity_img_pc)
        parcel.writeString(activity_money)
        parcel.writeString(type_name)
        parcel.writeInt(start_time)
        parcel.writeInt(end_time)
        parcel.writeInt(count)
        parcel.writeString(activity_introduce)
        parcel.writeLong(created_time)
        parcel.writeInt(activity_status)
        parcel.writeString(intro)
        parcel.writeInt(is_join)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static field of that name, which is the
     * field the Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ActivityItemModel> {
        override fun createFromParcel(parcel: Parcel): ActivityItemModel {
            return ActivityItemModel(parcel)
        }

        override fun newArray(size: Int): Array<ActivityItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
