/*
 * Describes one nearby place suggestion that Gson decodes from snake_case keys. Callers see it
 * through INearbyPlaceSuggestion and can turn its coordinates into a Google Maps LatLng. It is
 * passed between Android components as a Parcelable whose layout is positional: writeToParcel and
 * createFromParcel list fields in the same order. A 0/1 flag comes before each nullable number and
 * before the nested rating.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.bookingconfirmation.model.common.INearbyPlaceSuggestion
import unnamed.orZero

/**
 * latitude and longitude are var, so they can change after construction. latLng reads them again
 * on each access, and equals and hashCode follow the new values.
 */
data class NearbyPlace(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle_distance") val subtitleDistance: String? = null,
    @SerializedName("subtitle_meta") val subtitleMeta: String? = null,
    @SerializedName("icon_code") val iconCode: Int? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("lat") var latitude: Double? = null,
    @SerializedName("lng") var longitude: Double? = null,
    @SerializedName("rating") val rating: NearbyPlaceRating? = null
) : Parcelable, INearbyPlaceSuggestion {
    /**
     * A missing coordinate is turned into 0.0 through orZero, so this always yields a
     * LatLng even when latitude or longitude is null.
     */
    val latLng: LatLng
        get() = LatLng(latitude.orZero(), longitude.orZero())

    /**
     * These two methods return id and title unchanged, so each is null when its JSON field was
     * absent.
     */
    override fun getPlaceId(): String? = id
    override fun getDisplayName(): String? = title

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NearbyPlace> = object : Parcelable.Creator<NearbyPlace> {

            // The rating flag decides whether NearbyPlaceRating.CREATOR reads the bytes that
            // follow. That depends on NearbyPlaceRating reading back exactly what its own
            // writeToParcel wrote.
            override fun createFromParcel(source: Parcel): NearbyPlace {
                return NearbyPlace(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) source.readDouble() else null,
                    if (source.readInt() != 0) NearbyPlaceRating.CREATOR.createFromParcel(source) else null
                )
            }

            override fun newArray(size: Int): Array<NearbyPlace?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeString(subtitleDistance)
        out.writeString(subtitleMeta)
        if (iconCode == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(iconCode)
        }
        out.writeString(imageUrl)
        // Null is guarded just above, so orZero only sees a present latitude; the 1 flag
        // tells the reader a double follows.
        if (latitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(latitude.orZero())
        }
        if (longitude == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(longitude.orZero())
        }
        // rating is written last, so a new field has to go in the same position in both this
        // method and createFromParcel.
        if (rating == null) out.writeInt(0) else {
            out.writeInt(1)
            rating.writeToParcel(out, flags)
        }
    }
}
