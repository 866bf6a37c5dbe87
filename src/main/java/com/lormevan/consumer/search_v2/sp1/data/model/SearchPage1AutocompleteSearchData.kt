/*
 * Groups the optional left and right calls-to-action and the container of an autocomplete search
 * entry. It parcels them by calling each child type's own parcel code. Each child is preceded by a
 * 0/1 presence flag, and the reader must consume flags and children in the same left, right,
 * container order.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

public data class SearchPage1AutocompleteSearchData(
    @SerializedName("left_cta") val leftCta: SearchPage1AutocompleteSearchCta?,
    @SerializedName("right_cta") val rightCta: SearchPage1AutocompleteSearchCta?,
    @SerializedName("container") val container: SearchPage1AutocompleteSearchContainer?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A child's fields go inline into this same parcel, not as a separate Parcelable. That is
        // why the reader calls the child CREATOR directly on this parcel, right after reading the
        // flag.
        if (leftCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leftCta.writeToParcel(parcel, flags)
        }
        if (rightCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightCta.writeToParcel(parcel, flags)
        }
        if (container == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            container.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchPage1AutocompleteSearchData> {
            // If leftCta was null, only a single 0 is consumed before the rightCta flag is read. A
            // mismatch in any flag count shifts every later read.
            override fun createFromParcel(parcel: Parcel): SearchPage1AutocompleteSearchData =
                SearchPage1AutocompleteSearchData(
                    if (parcel.readInt() == 0) null else SearchPage1AutocompleteSearchCta.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SearchPage1AutocompleteSearchCta.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SearchPage1AutocompleteSearchContainer.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<SearchPage1AutocompleteSearchData?> =
                arrayOfNulls(size)
        }
    }
}
