/*
 * Holds one activity type (id, name, image string, sort value and creation time) and lets Android
 * pass it between components as a Parcelable by writing and reading its five fields in one fixed
 * order.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityTypeItemModel(
    var activity_type_id: Int,
    var type_name: String,
    var type_img: String,
    var sort: Int,
    var created_time: Long
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in Creator.createFromParcel, because a reordered field
     * would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(activity_type_id)
        dest.writeString(type_name)
        dest.writeString(type_img)
        dest.writeInt(sort)
        dest.writeLong(created_time)
    }

    class Creator : Parcelable.Creator<ActivityTypeItemModel> {
        /**
         * Reads the fields back in their write order. The !! calls throw if either string comes
         * back null.
         */
        override fun createFromParcel(parcel: Parcel): ActivityTypeItemModel {
            return ActivityTypeItemModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActivityTypeItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityTypeItemModel> = Creator()
    }
}
