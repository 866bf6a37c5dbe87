/*
 * Holds per-hotel search metadata, read from the JSON keys named in the annotations, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. Nullable Ints, nested Parcelables and the Boolean each get a 1/0
 * presence flag first. Strings are written directly.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("id") val id: Int?,
    @SerializedName("city") val city: LocationData?,
    @SerializedName("currency") val currency: Currency?,
    @SerializedName("country") val country: CountryData?,
    @SerializedName("geo_location") val geoLocation: String?,
    @SerializedName("hotel_type") val hotelType: String?,
    @SerializedName("oyo_id") val oyoId: String?,
    @SerializedName("selected_room_category_id") val selectedRoomCategoryId: Int?,
    @SerializedName("best_image") val bestImage: String?,
    @SerializedName("distance") val distance: String?,
    @SerializedName("rating_count") val ratingCount: Int?,
    @SerializedName("pre_applied_coupon_code") val preAppliedCouponCode: String?,
    @SerializedName("social_rating_type") val socialRatingType: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("wizard_type") val wizardType: String?,
    @SerializedName("pricing_info") val pricingInfo: PricingData?,
    @SerializedName("includes_breakfast") val includesBreakfast: Boolean?
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Each readInt in a condition
     * takes the presence flag before the value, so moving or dropping one read shifts every later
     * field. For example, a null id gives 0, so the next readInt is city's flag.
     */
    constructor(source: Parcel) : this(
        if(source.readInt()!= 0) source.readInt() else null,
        if(source.readInt()!= 0) LocationData.CREATOR.createFromParcel(source) else null,
        if(source.readInt()!= 0) Currency.CREATOR.createFromParcel(source) else null,
        if(source.readInt()!= 0) CountryData.CREATOR.createFromParcel(source) else null,
        source.readString(),
        source.readString(),
        source.readString(),
        if(source.readInt()!= 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        if(source.readInt()!= 0) source.readInt() else null,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if(source.readInt()!= 0) PricingData.CREATOR.createFromParcel(source) else null,
        if(source.readInt()!= 0) source.readInt()!= 0 else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // id 42 writes 1 then 42, while a null id writes only 0, which the constructor reads
            // as null.
            if(id != null) { writeInt(1); writeInt(id) } else writeInt(0)
            // Nested objects write themselves into this same parcel after their flag, so their
            // fields sit between this object's fields in the stream.
            if(city != null) { writeInt(1); city.writeToParcel(this, 0)} else writeInt(0)
            if(currency != null) { writeInt(1); currency.writeToParcel(this, 0)} else writeInt(0)
            if(country != null) { writeInt(1); country.writeToParcel(this, 0)} else writeInt(0)
            // Strings need no flag because writeString and readString already carry null.
            writeString(geoLocation)
            writeString(hotelType)
            writeString(oyoId)
            if(selectedRoomCategoryId != null) { writeInt(1); writeInt(selectedRoomCategoryId)}else writeInt(0)
            writeString(bestImage)
            writeString(distance)
            if(ratingCount != null) { writeInt(1); writeInt(ratingCount)}else writeInt(0)
            writeString(preAppliedCouponCode)
            writeString(socialRatingType)
            writeString(street)
            writeString(state)
            writeString(wizardType)
            if(pricingInfo != null) { writeInt(1); pricingInfo.writeToParcel(this, 0)} else { writeInt(0)}
            // The Boolean takes two ints: the presence flag, then 1 for true or 0 for false. The
            // constructor turns the second int back into a Boolean with != 0, and a null value
            // writes just 0.
            if(includesBreakfast != null) { writeInt(1); writeInt(if(includesBreakfast!!) 1 else 0) } else { writeInt(0)}
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android looks up when it rebuilds the object
         * from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MetaData> = object : Parcelable.Creator<MetaData> {
            override fun createFromParcel(source: Parcel): MetaData = MetaData(source)
            override fun newArray(size: Int): Array<MetaData?> = arrayOfNulls(size)

        }
    }
}
