/*
 * Holds the payment section of a booking confirmation, read from JSON through the SerializedName
 * keys and passed between Android components as a Parcelable. Every field is optional.
 * writeToParcel writes each field as an int presence flag (1 or 0), followed by the nested
 * object's own parcel data when the field is present. CREATOR reads the same flags back in the
 * same field order. Together the two methods define one wire format, so adding, removing or
 * reordering a field must be mirrored in both, or every later read lands on the wrong bytes.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.hotel_v2.model.PriceDetail
import com.lormevan.consumer.hotel_v2.model.common.CTA

import com.google.gson.annotations.SerializedName

/**
 * Two fields share TitleIconCtaInfo and two share CTA, so only their position in the parcel tells
 * them apart on read; swapping prepaidAmountDetails and savingInfo in just one of the two methods
 * would silently swap their contents.
 */
data class BookingPaymentData(@SerializedName("payment_status") val status: PaymentStatusInfo? = null,
                              @SerializedName("payble_price_breakup") val futurePaymentInfo: FuturePaymentInfo? = null,
                              @SerializedName("already_paid_info") val paidInfo: AlreadyPaidInfo? = null,
                              @SerializedName("corporate_info") val corporateInfo: CorporateInfo? = null,
                              @SerializedName("pricing_detail") val pricingDetails: PriceDetail? = null,
                              @SerializedName("prepaid_discount_detail") val prepaidAmountDetails: TitleIconCtaInfo? = null,
                              @SerializedName("pay_in_advance_info") val advancePayInfo: AdvancePayInfo? = null,
                              @SerializedName("saved_card") val savedCard: SavedCardInfo? = null,
                              @SerializedName("hotel_saving") val savingInfo: TitleIconCtaInfo? = null,
                              @SerializedName("cta") val primaryCta: CTA? = null,
                              @SerializedName("other_payment_cta") val otherPaymentMethodBtnCta: CTA? = null) : Parcelable {

    /**
     * Example with only status and primaryCta set: the parcel holds 1, the status data, eight 0
     * flags, 1, the CTA data, then a final 0. The incoming flags argument is not passed on, and
     * nested objects always receive 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            status?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            futurePaymentInfo?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            paidInfo?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            corporateInfo?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            pricingDetails?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            prepaidAmountDetails?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            advancePayInfo?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            savedCard?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            savingInfo?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            primaryCta?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            otherPaymentMethodBtnCta?.let {
                writeInt(1)
                it.writeToParcel(this, 0)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingPaymentData> {
        /**
         * Each readInt consumes the presence flag written for the matching field. A nonzero flag
         * hands the parcel to that type's CREATOR, which must consume exactly what its
         * writeToParcel wrote so that the next flag lines up.
         */
        override fun createFromParcel(parcel: Parcel): BookingPaymentData {
            return BookingPaymentData(
                    if (parcel.readInt() != 0) PaymentStatusInfo.CREATOR.createFromParcel(parcel) as PaymentStatusInfo else null,
                    if (parcel.readInt() != 0) FuturePaymentInfo.CREATOR.createFromParcel(parcel) as FuturePaymentInfo else null,
                    if (parcel.readInt() != 0) AlreadyPaidInfo.CREATOR.createFromParcel(parcel) as AlreadyPaidInfo else null,
                    if (parcel.readInt() != 0) CorporateInfo.CREATOR.createFromParcel(parcel) as CorporateInfo else null,
                    if (parcel.readInt() != 0) PriceDetail.CREATOR.createFromParcel(parcel) as PriceDetail else null,
                    if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo else null,
                    if (parcel.readInt() != 0) AdvancePayInfo.CREATOR.createFromParcel(parcel) as AdvancePayInfo else null,
                    if (parcel.readInt() != 0) SavedCardInfo.CREATOR.createFromParcel(parcel) as SavedCardInfo else null,
                    if (parcel.readInt() != 0) TitleIconCtaInfo.CREATOR.createFromParcel(parcel) as TitleIconCtaInfo else null,
                    if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null,
                    if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) as CTA else null)
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract uses when unmarshalling arrays.
         */
        override fun newArray(size: Int): Array<BookingPaymentData?> {
            return arrayOfNulls(size)
        }
    }
}
