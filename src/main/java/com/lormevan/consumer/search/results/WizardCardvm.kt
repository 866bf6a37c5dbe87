/*
 * Holds three nullable strings for a card (its name, hotel-count text and message) and makes them
 * Parcelable so the card can be carried in a Bundle or Intent.
 */
package com.lormevan.consumer.search.results

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel

data class WizardCardvm @JvmOverloads constructor(
        var cardName: String? = null,
        var availHotels: String? = null,
        var message: String? = null) : BaseModel(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three strings are written in constructor order and createFromParcel reads them by
     * position, so reordering one side without the other swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardName)
        out.writeString(availHotels)
        out.writeString(message)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WizardCardvm> = object : Parcelable.Creator<WizardCardvm> {
            override fun createFromParcel(parcel: Parcel): WizardCardvm = WizardCardvm(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<WizardCardvm?> = arrayOfNulls(size)
        }
    }

}
