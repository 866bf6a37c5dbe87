/*
 * Holds the partial-payment widget payload, filled from JSON through the serialized names and
 * carried between Android components as a Parcelable. The parcel layout is fixed: the title string
 * comes first, and each later nullable field is preceded by a 0/1 presence flag. Lists add a size
 * int and a flag for each element. The private Parcel constructor reads values in exactly the
 * order writeToParcel writes them, and CREATOR is the entry point that rebuilds an instance
 * through that constructor.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData

data class BookingPartialPaymentData(
    val title: String? = null,

    @SerializedName("user_payment_options_tabs")
    val paymentOptionTabs: List<PaymentOptionTabs?>? = null,

    @SerializedName("user_payment_options")
    val paymentOptionData: List<PaymentOptionData?>? = null,

    @SerializedName("price_breakup")
    val pricingDetails: PricingDetail? = null,

    @SerializedName("payment_mode_data")
    val paymentModeData: PaymentModeData? = null,

    @SerializedName("corporate_info")
    val corporateInfo: CorporateInfo? = null
) : Parcelable {

    /**
     * Reads must mirror writeToParcel step for step, because one extra or missing read shifts
     * every value after it. Example: tabs [null, tab] arrive as 1, 2, 0, 1 and then the tab's own
     * fields.
     */
    private constructor(_in: Parcel) : this(
        _in.readString(),
        if (_in.readInt() == 0) null else {
            // The size is read only after a presence flag of 1 and serves as both list capacity
            // and loop count, so an empty list comes back empty, not null.
            _in.readInt().let {
                ArrayList<PaymentOptionTabs?>(it).apply {
                    repeat(it) {
                        this.add(
                            if (_in.readInt() == 0) null
                            else PaymentOptionTabs.CREATOR.createFromParcel(_in)
                        )
                    }
                }
            }
        },
        if (_in.readInt() == 0) null else {
            _in.readInt().let {
                ArrayList<PaymentOptionData?>(it).apply {
                    repeat(it) {
                        this.add(
                            if (_in.readInt() == 0) null
                            else PaymentOptionData.CREATOR.createFromParcel(_in)
                        )
                    }
                }
            }
        },
        if (_in.readInt() == 0) null else PricingDetail.CREATOR.createFromParcel(_in),
        if (_in.readInt() == 0) null else PaymentModeData.CREATOR.createFromParcel(_in),
        if (_in.readInt() == 0) null else CorporateInfo.CREATOR.createFromParcel(_in)
    )

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.also {
            it.writeString(title)

            // A null list is written as a single 0; a non-null list is written as 1, then its
            // size, then a flag for each element plus that element's fields when present.
            if (paymentOptionTabs == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(paymentOptionTabs.size)
                // Here the inner lambda parameter shadows the outer `it`, so element writes go
                // through `out` directly.
                paymentOptionTabs.forEach {
                    if (it == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        it.writeToParcel(out, flags)
                    }
                }
            }

            if (paymentOptionData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(paymentOptionData.size)
                paymentOptionData.forEach {
                    if (it == null) {
                        out.writeInt(0)
                    } else {
                        out.writeInt(1)
                        it.writeToParcel(out, flags)
                    }
                }
            }

            // Each nested object writes its own fields right after flag 1, so its CREATOR must
            // read back the same layout.
            if (pricingDetails == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                pricingDetails.writeToParcel(out, flags)
            }

            if (paymentModeData == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                paymentModeData.writeToParcel(out, flags)
            }

            if (corporateInfo == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                corporateInfo.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookingPartialPaymentData> {
            override fun createFromParcel(parcel: Parcel): BookingPartialPaymentData {
                return BookingPartialPaymentData(parcel)
            }

            override fun newArray(size: Int): Array<BookingPartialPaymentData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
