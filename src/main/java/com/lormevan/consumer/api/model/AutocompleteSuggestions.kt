/*
 * Groups sentence, location and hotel suggestions, any of which may be absent. Each group is
 * written behind an int flag: 0 when the group is null, or 1 followed by the group's own parcel
 * data. createFromParcel reads the three flags in the same sentence, location, hotel order, and
 * any change to that order on one side would make the reader treat one group's data as another's.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable

data class AutocompleteSuggestions(
    val sentences: SentenceSuggestions?,
    val locations: LocationSuggestions?,
    val hotels: HotelSuggestions?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sentences == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sentences.writeToParcel(parcel, flags)
        }
        if (locations == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            locations.writeToParcel(parcel, flags)
        }
        if (hotels == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            hotels.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutocompleteSuggestions> {
        override fun createFromParcel(parcel: Parcel): AutocompleteSuggestions {
            // If all three groups were null, the parcel holds just three zeros, and the result has
            // every group null.
            return AutocompleteSuggestions(
                if (parcel.readInt() == 0) null else SentenceSuggestions.CREATOR.createFromParcel(parcel) as SentenceSuggestions,
                if (parcel.readInt() == 0) null else LocationSuggestions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else HotelSuggestions.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AutocompleteSuggestions?> {
            return arrayOfNulls(size)
        }
    }

}
