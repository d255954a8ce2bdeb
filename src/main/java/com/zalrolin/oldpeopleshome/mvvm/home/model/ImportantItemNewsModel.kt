/*
 * Carries one banner or news item and makes it Parcelable by hand. writeToParcel writes the
 * fifteen fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order to rebuild the object. The two sequences must stay aligned field by field and type by
 * type. Any added, removed or reordered property needs the matching change in both, or later reads
 * pick up the wrong values.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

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

) : Parcelable {
    // What the parcelize compiler plugin would generate (this build runs no such plugin); ImportantNewsModel reads CREATOR
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order sets the parcel layout, and createFromParcel must read in exactly the same
        // order; flags is not used.
        parcel.writeInt(banner_id); parcel.writeInt(type); parcel.writeString(ad_img); parcel.writeString(ad_img_pc)
        parcel.writeString(title); parcel.writeInt(banner_type); parcel.writeString(url_path); parcel.writeString(goods_id)
        parcel.writeString(description); parcel.writeInt(sort); parcel.writeLong(created_time); parcel.writeInt(pc)
        parcel.writeString(description_img); parcel.writeString(description_text); parcel.writeInt(count)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Parcelable looks up a static field with that name to rebuild objects.
     */
    companion object CREATOR : Parcelable.Creator<ImportantItemNewsModel> {
        override fun createFromParcel(parcel: Parcel): ImportantItemNewsModel = ImportantItemNewsModel(parcel.readInt(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(),
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt())

        override fun newArray(size: Int): Array<ImportantItemNewsModel?> = arrayOfNulls(size)
    }
}
