/*
 * The buttons of the booking page's bottom primary actions, and how many go in one grid row.
 * Parcels the count behind a presence flag, then the buttons as a typed list.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BcpPrimaryActionData(
    @SerializedName("primary_action_ctas") val primaryActionCtas: List<TitleIconCtaInfo>? = null,
    @SerializedName("grid_item_count") val gridItemCount: Int? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(primaryActionCtas)
        parcel.writeValue(gridItemCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BcpPrimaryActionData> {
        override fun createFromParcel(parcel: Parcel): BcpPrimaryActionData =
            BcpPrimaryActionData(
                parcel.createTypedArrayList(TitleIconCtaInfo.CREATOR),
                parcel.readValue(Int::class.java.classLoader) as Int?,
            )

        override fun newArray(size: Int): Array<BcpPrimaryActionData?> = arrayOfNulls(size)
    }
}
