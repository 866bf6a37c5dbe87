/*
 * Carries a titled list of recommended hotels and a slasher percentage as a listing item with view
 * type 1004. It is parcelled through a secondary constructor that reads the title, the typed hotel
 * list and the double in the order writeToParcel writes them.
 */
package com.lormevan.consumer.search.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.HotelListItem

data class ListingRecommendationWidgetConfig(
        val title: String?,
        val hotelList: List<Hotel>,
        val slasherPercent: Double
) : HotelListItem(), Parcelable {

    /**
     * createTypedArrayList rebuilds each Hotel through Hotel.CREATOR, and the non-null assertion
     * throws if the list was written as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createTypedArrayList(Hotel.CREATOR)!!,
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Must stay between the title and the percentage so that the parcel constructor reads the
        // fields in matching order.
        parcel.writeTypedList(hotelList)
        parcel.writeDouble(slasherPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun viewType(): Int {
        return 1004
    }

    companion object CREATOR : Parcelable.Creator<ListingRecommendationWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): ListingRecommendationWidgetConfig {
            return ListingRecommendationWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<ListingRecommendationWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
