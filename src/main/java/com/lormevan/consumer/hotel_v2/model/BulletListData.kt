/*
 * Holds a titled text block with an optional list of title CTAs, filled by Gson from JSON and
 * passed between Android components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: title, text, then the list.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BulletListData(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("title_ctas")
    val guestPolicy: List<TitleCTA>?
) : Parcelable {

    /**
     * A leading flag of 0 restores the list as null, so a null list and an empty list stay
     * distinct after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            arrayListOf<TitleCTA>().also {
                (0 until parcel.readInt()).forEach {
                    _ -> it. add(TitleCTA.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)

        // Layout is a 0/1 presence flag, then the size, then each CTA written inline; two CTAs
        // produce 1, 2, CTA, CTA.
        if (guestPolicy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(guestPolicy.size)
            guestPolicy.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BulletListData> {
        override fun createFromParcel(parcel: Parcel): BulletListData = BulletListData(parcel)

        override fun newArray(size: Int): Array<BulletListData?> = arrayOfNulls(size)
    }
}
