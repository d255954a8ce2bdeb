/*
 * Makes a list of ImportantItemNewsModel entries Parcelable by writing the list size and then each
 * item, and rebuilding it in that same order through the companion CREATOR.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class ImportantNewsModel(var data: List<ImportantItemNewsModel>) : Parcelable {
    // Reads the item count, then each item in turn
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<ImportantItemNewsModel>(size)
            repeat(size) {
                list.add(ImportantItemNewsModel.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first and match the items written after it, because the parcel
        // constructor reads exactly that many. An empty list round-trips as a lone zero.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImportantNewsModel> {
        override fun createFromParcel(parcel: Parcel): ImportantNewsModel {
            return ImportantNewsModel(parcel)
        }

        override fun newArray(size: Int): Array<ImportantNewsModel?> {
            return arrayOfNulls(size)
        }
    }

}
