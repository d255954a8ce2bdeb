/*
 * Wraps a list of ActivityItemModel as one Parcelable. writeToParcel stores the count and then
 * each item, and the parcel constructor reads the count and rebuilds that many items through
 * ActivityItemModel.CREATOR.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityModel(var data: List<ActivityItemModel>) : Parcelable {
    // The list is stored as its size followed by each item, without per-item null markers
    constructor(parcel: Parcel) : this(parcel.readInt().let { size ->
        ArrayList<ActivityItemModel>(size).apply {
            // A parcel holding 2 followed by two item records gives a two-element list. A count of
            // 0 gives an empty list without reading further.
            repeat(size) { add(ActivityItemModel.CREATOR.createFromParcel(parcel)) }
        }
    }) {
    }

    /**
     * Passes flags 0 to each item; ActivityItemModel.writeToParcel ignores its flags argument.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityModel> {
        override fun createFromParcel(parcel: Parcel): ActivityModel {
            return ActivityModel(parcel)
        }

        override fun newArray(size: Int): Array<ActivityModel?> {
            return arrayOfNulls(size)
        }
    }
}
