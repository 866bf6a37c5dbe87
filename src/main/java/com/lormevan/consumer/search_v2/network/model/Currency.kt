package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The currency block of a listed hotel's metadata; nothing reads its values, so none are kept.
 */
class Currency : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency = Currency()

        override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR = Creator()
    }
}
