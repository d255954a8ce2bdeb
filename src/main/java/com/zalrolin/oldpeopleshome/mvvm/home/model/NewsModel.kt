/*
 * Holds one news entry and packs it into a Parcel field by field. The parcel constructor reads the
 * same fields back in the same order, so both lists must change together.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class NewsModel(var picUrl: String,
                     var title: String,
                     var subTitle: String,
                     var read: Int,
                     var activityTime: Long,
                     var isCollect: Boolean) : Parcelable {
    /**
     * All three strings are required to be non-null; reading a null string throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(picUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(read)
        parcel.writeLong(activityTime)
        // The Boolean travels as an Int, 1 for true and 0 for false. Reading treats any non-zero
        // value as true.
        parcel.writeInt(if (isCollect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsModel> {
        override fun createFromParcel(parcel: Parcel): NewsModel {
            return NewsModel(parcel)
        }

        override fun newArray(size: Int): Array<NewsModel?> {
            return arrayOfNulls(size)
        }
    }

}
