/*
 * Describes a bottom sheet's image, header, title, detail items and optional terms, filled by Gson
 * from JSON and flattened into a Parcel. createFromParcel reads each value into a local in the
 * exact order writeToParcel emits them, and builds the object at the end. The nested DetailItem
 * and TermsNCondition objects are written inline through their own writeToParcel and rebuilt
 * through their CREATORs, so their formats must stay in step with this one.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomSheetDetails(
        @SerializedName("image") val image: String? = null,
        @SerializedName("header") val header: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("detail_items") val detailItemList: List<DetailItem>? = null,
        @SerializedName("terms_and_conditions") var termsCondition: TermsNCondition? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BottomSheetDetails> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDetails {
            val image = parcel.readString()
            val header = parcel.readString()
            val title = parcel.readString()
            // The list is stored as a presence flag, then a count, then each item's fields. An
            // empty list is written as 1, 0 and reads back as an empty list, not null.
            val detailItemList = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DetailItem>(size).also { list ->
                    for (index in 0 until size) {
                        list.add(DetailItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val termsCondition = if (parcel.readInt() == 0) null else TermsNCondition.CREATOR.createFromParcel(parcel)
            return BottomSheetDetails(image, header, title, detailItemList, termsCondition)
        }

        override fun newArray(size: Int): Array<BottomSheetDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(header)
        parcel.writeString(title)
        if (detailItemList == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(detailItemList.size)
            detailItemList.forEach { it.writeToParcel(parcel, flags) }
        }
        // termsCondition is a var, so it is copied into a local so that the null check can
        // smart-cast it.
        val termsCondition = this.termsCondition
        if (termsCondition == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            termsCondition.writeToParcel(parcel, flags)
        }
    }
}
