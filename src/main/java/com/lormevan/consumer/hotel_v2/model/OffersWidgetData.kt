/*
 * Holds the offers widget payload: CTAs, the applied coupon code and text, an offer count and a
 * payment-offer switch. Gson maps these fields from JSON keys, and the class writes its own
 * Parcelable code. writeToParcel and CREATOR share one fixed order. Each nullable object or list
 * is preceded by a 0/1 flag, which the reader checks before it reads anything more.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class OffersWidgetData(
    @SerializedName("right_cta") val rightCta: CTA? = null,
    @SerializedName("cta") val ctaList: List<CTA?>? = null,
    @SerializedName("coupon_code") var appliedCoupon: String? = null,
    @SerializedName("coupon_text") var couponText: String? = null,
    @SerializedName("offer_count") var offerCount: Int = 5,
    @SerializedName("show_payment_offer") val showPaymentOffer: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rightCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rightCta.writeToParcel(parcel, flags)
        }

        // A non-null list writes 1 and its size, then for each element a flag and, for non-null
        // items, the CTA's own fields; for example, [a, null] becomes 1, 2, 1, a's fields, 0.
        if (ctaList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ctaList.size)
            ctaList.forEach { cta ->
                if (cta == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    cta.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(appliedCoupon)
        parcel.writeString(couponText)
        // The parcelled offerCount is restored as written, so the default of 5 applies only when
        // the constructor is not given a value.
        parcel.writeInt(offerCount)
        // The boolean is stored as the int 1 or 0, and the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (showPaymentOffer) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersWidgetData> {
            override fun createFromParcel(parcel: Parcel): OffersWidgetData {
                return OffersWidgetData(
                    if (parcel.readInt() == 0)
                        null
                    else
                        CTA.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0)
                        null
                    else
                        MutableList(parcel.readInt()) {
                            // The list is rebuilt at the written size, reading one flag per slot;
                            // if the size or flags differ from what the writer produced, every
                            // later field is read from the wrong position.
                            if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel)
                        },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<OffersWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
