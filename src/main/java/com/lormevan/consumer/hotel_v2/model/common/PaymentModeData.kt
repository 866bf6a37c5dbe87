/*
 * Holds the selected payment option together with up to three call-to-action objects and parcels
 * them in a fixed order. writeToParcel writes the payment option with writeParcelable and puts
 * each CTA behind a 0 or 1 presence flag. createFromParcel reads the same four slots in the same
 * order, so both methods must change together.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

data class PaymentModeData(
    @SerializedName("payment_data")
    var paymentMode: PaymentOptionItemConfig?,
    @SerializedName("get_preferred_mode_cta")
    val getDataCta: CTA? = null,
    @SerializedName("change_mode_cta")
    val changeModeCta: CTA? = null,
    @SerializedName("lazy_data_cta")
    val lazyDataCta: CTA? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PaymentModeData> {
        override fun createFromParcel(parcel: Parcel): PaymentModeData {
            return PaymentModeData(
                parcel.readParcelable(PaymentModeData::class.java.classLoader),
                parcel.let {
                    // A 0 flag means the CTA was absent. The three CTA slots share one type and
                    // are told apart only by position.
                    if (it.readInt() == 0) null else
                        CTA.CREATOR.createFromParcel(it)
                },
                parcel.let {
                    if (it.readInt() == 0) null else
                        CTA.CREATOR.createFromParcel(it)
                },
                parcel.let {
                    if (it.readInt() == 0) null else
                        CTA.CREATOR.createFromParcel(it)
                }
            )
        }

        override fun newArray(size: Int): Array<PaymentModeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(paymentMode, flags)
        getDataCta.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        changeModeCta.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        // lazyDataCta is written last and must stay last to match the read order in
        // createFromParcel.
        lazyDataCta.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
