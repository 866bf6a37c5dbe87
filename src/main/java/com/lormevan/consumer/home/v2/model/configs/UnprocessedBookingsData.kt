/*
 * Models one unprocessed booking, filled by Gson from the snake_case JSON keys and passed between
 * Android components as a Parcelable. writeToParcel writes each string field in declaration order
 * and each nested object as a 0/1 presence flag followed by that object's own parcel data.
 * CREATOR's createFromParcel reads the values back in exactly the same order. Any field added,
 * removed or reordered must therefore be changed in both methods together, or every later read
 * will be shifted.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class UnprocessedBookingsData(
    @SerializedName("booking_id")
    val bookingId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("img_url")
    val imageUrl: String? = null,
    @SerializedName("price_label")
    val labelPrice: String? = null,
    @SerializedName("booking_status")
    val bookingStatus: BookingStatus? = null,
    @SerializedName("total_amount")
    val totalAmount: String? = null,
    @SerializedName("slasher_amount")
    val slasherAmount: String? = null,
    @SerializedName("booking_banner")
    val bookingBanner: BookingBanner? = null,
    @SerializedName("expiry_time")
    val expiryTime: ExpiryTime? = null,
    @SerializedName("partial_payment_cta")
    val partialPaymentCta: CTA? = null,
    @SerializedName("fallback_positive_cta")
    val fallbackPositiveCta: FallBackCTA? = null,
    @SerializedName("fallback_negative_cta")
    val fallbackNegativeCta: FallBackCTA? = null
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nested objects are written as a presence flag (0/1) followed by their own parcel data
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.bookingId)
        parcel.writeString(this.name)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.imageUrl)
        parcel.writeString(this.labelPrice)
        if (this.bookingStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object gets the same flags that this call received and appends its data
            // straight after the flag.
            this.bookingStatus.writeToParcel(parcel, flags)
        }
        // The two amount strings sit between the status and the banner, and createFromParcel reads
        // them at that same point.
        parcel.writeString(this.totalAmount)
        parcel.writeString(this.slasherAmount)
        if (this.bookingBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.bookingBanner.writeToParcel(parcel, flags)
        }
        if (this.expiryTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.expiryTime.writeToParcel(parcel, flags)
        }
        if (this.partialPaymentCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.partialPaymentCta.writeToParcel(parcel, flags)
        }
        // Both fallback CTAs share one type, so only their position (positive before negative)
        // tells them apart when read back.
        if (this.fallbackPositiveCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fallbackPositiveCta.writeToParcel(parcel, flags)
        }
        if (this.fallbackNegativeCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.fallbackNegativeCta.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnprocessedBookingsData> = object : Parcelable.Creator<UnprocessedBookingsData> {
            // Each readInt consumes a presence flag; on 0 the nested creator is skipped, so the
            // next read starts at the next field. For example, a null bookingStatus writes only
            // the int 0, so the next readString returns totalAmount.
            override fun createFromParcel(source: Parcel): UnprocessedBookingsData {
                return UnprocessedBookingsData(
                    bookingId = source.readString(),
                    name = source.readString(),
                    subtitle = source.readString(),
                    imageUrl = source.readString(),
                    labelPrice = source.readString(),
                    bookingStatus = if (source.readInt() == 0) null else BookingStatus.CREATOR.createFromParcel(source),
                    totalAmount = source.readString(),
                    slasherAmount = source.readString(),
                    bookingBanner = if (source.readInt() == 0) null else BookingBanner.CREATOR.createFromParcel(source),
                    expiryTime = if (source.readInt() == 0) null else ExpiryTime.CREATOR.createFromParcel(source),
                    partialPaymentCta = if (source.readInt() == 0) null else CTA.CREATOR.createFromParcel(source),
                    fallbackPositiveCta = if (source.readInt() == 0) null else FallBackCTA.CREATOR.createFromParcel(source),
                    fallbackNegativeCta = if (source.readInt() == 0) null else FallBackCTA.CREATOR.createFromParcel(source)
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<out UnprocessedBookingsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
