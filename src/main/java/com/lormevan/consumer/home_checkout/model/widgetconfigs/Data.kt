/*
 * Carries display fields for a widget, namely title, subtitle, aspect ratio, image URL, a CTA and
 * directions data, deserialized by Gson and parcelled for Android. The nullable Double and each
 * nullable nested object are preceded by a presence int, 0 for absent and 1 for present. The
 * Parcel constructor must consume the fields in the same order writeToParcel emits them.
 */
package com.lormevan.consumer.home_checkout.model.widgetconfigs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingInfoDirectionsData
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class Data(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subTitle: String? = null,
    @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("cta") val cta: CTA? = null,
    @SerializedName("directions_data") val directionsData: BookingInfoDirectionsData? = null
) : Parcelable {
    // region helpers
    // Parcelling part
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else CTA.CREATOR.createFromParcel(parcel) },
        parcel.readInt()
            .let { if (it != 0) BookingInfoDirectionsData.CREATOR.createFromParcel(parcel) else null }
    )
    // endregion helpers

    // region parcelable methods
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is fixed: title, subtitle, ratio marker and value, image URL, CTA marker
        // and fields, then directions marker and fields. The Parcel constructor reads that same
        // sequence, so reordering either side misaligns every later field.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        aspectRatio.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // An absent ratio writes only the 0 marker and no double, which is why the reader
                // skips readDouble when it sees 0.
                parcel.writeDouble(it)
            }
        }
        parcel.writeString(imageUrl)

        cta.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }

        // The reader tests this marker as nonzero rather than zero, which means the same thing, so
        // 1 leads to BookingInfoDirectionsData's creator.
        directionsData.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data =
                Data(source)

            override fun newArray(size: Int): Array<Data?> =
                arrayOfNulls(size)
        }
    }
    // endregion parcelable methods
}
