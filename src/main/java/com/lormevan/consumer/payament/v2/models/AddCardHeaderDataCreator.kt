/*
 * Reads the two strings and the string list back in write order to rebuild AddCardHeaderData.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

class AddCardHeaderDataCreator : Parcelable.Creator<AddCardHeaderData> {
    override fun createFromParcel(source: Parcel): AddCardHeaderData = AddCardHeaderData(
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
    )

    /**
     * Returns a null-filled array of the given size.
     */
    override fun newArray(size: Int): Array<AddCardHeaderData?> = arrayOfNulls(size)
}
