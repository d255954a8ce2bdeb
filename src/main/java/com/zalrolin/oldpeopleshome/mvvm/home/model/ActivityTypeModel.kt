/*
 * Wraps a list of activity types so the whole list can be parcelled. The size is written first,
 * then each item through its own writeToParcel, and the Creator reads them back in that same
 * order.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable

data class ActivityTypeModel(
    var data:ArrayList<ActivityTypeItemModel>
):Parcelable{
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many items to read. An empty list writes only a
        // zero.
        dest.writeInt(data.size)
        data.forEach {
            it.writeToParcel(dest,0)
        }
    }

    class Creator : Parcelable.Creator<ActivityTypeModel> {
        override fun createFromParcel(parcel: Parcel): ActivityTypeModel {
            val size = parcel.readInt()
            val  data =  ArrayList<ActivityTypeItemModel>(size)
            repeat(size){
                data.add(ActivityTypeItemModel.CREATOR.createFromParcel(parcel))
            }
            return ActivityTypeModel(data)
        }

        override fun newArray(size: Int): Array<ActivityTypeModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityTypeModel> = Creator()
    }
}
