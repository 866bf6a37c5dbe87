/*
 * Describes one UPI payment option that carries a Paytm SDK payload, parsed by Gson and made
 * Parcelable by hand. writeToParcel and CREATOR must handle fields in the same order, with an int
 * presence flag before each nullable field that is not a String.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PaytmSdkUpiPaymentOptionData(
		@SerializedName("mode") val mode: String? = null,
		@SerializedName("mode_name") val modeName: String? = null,
		@SerializedName("offer_desc") val offerDesc: String? = null,
		@SerializedName("img_url") val imageUrl: String? = null,
		@SerializedName("subtitle") val subtitle: String? = null,
		@SerializedName("is_disabled") val isDisabled: Boolean? = false,
		@SerializedName("mode_warning") val modeWarning: String? = null,
		@SerializedName("content") val paytmSdkData: PaytmSdkUpiData? = null
) : BaseModel(), Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(mode)
			writeString(modeName)
			writeString(offerDesc)
			writeString(imageUrl)
			writeString(subtitle)
			// A nullable Boolean is written as a presence int, then 0 or 1: null writes 0, true
			// writes 1,1 and false writes 1,0.
			if (isDisabled != null) {
				writeInt(1)
				writeInt(if (isDisabled) 1 else 0)
			} else writeInt(0)
			writeString(modeWarning)
			// The nested payload is written inline after its flag, and createFromParcel reads that
			// flag before delegating to PaytmSdkUpiData.CREATOR.
			if (paytmSdkData != null) {
				writeInt(1)
				paytmSdkData.writeToParcel(dest, flags)
			} else writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<PaytmSdkUpiPaymentOptionData> {
			// Reads fields in exactly the writeToParcel order, because one mismatch shifts every
			// later field.
			override fun createFromParcel(source: Parcel) = PaytmSdkUpiPaymentOptionData(
					mode = source.readString(),
					modeName = source.readString(),
					offerDesc = source.readString(),
					imageUrl = source.readString(),
					subtitle = source.readString(),
					isDisabled = with(source) { if (readInt() != 0) readInt() != 0 else null },
					modeWarning = source.readString(),
					paytmSdkData = with(source) { if (readInt() != 0) PaytmSdkUpiData.CREATOR.createFromParcel(source) else null }
			)

			override fun newArray(size: Int) = arrayOfNulls<PaytmSdkUpiPaymentOptionData?>(size)
		}
	}
}
