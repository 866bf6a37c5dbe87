/*
 * Holds a cancellation discount offer, filled from JSON through Gson keys and passed between
 * Android components as a Parcel. writeToParcel and the CREATOR must stay in step. Strings are
 * written directly, while the nullable amount and the CTA list each get an int flag first, 0 for
 * null and 1 for present, so the reader takes back exactly what was written.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class DiscountData(

	@SerializedName("cancel_discount_id")
	val cancelDiscountId: String?,

	@SerializedName("cancel_discount_amount")
	val cancelDiscountAmount: Double?,

	@SerializedName("title")
	val title: String?,

	@SerializedName("currency_symbol")
	val currencySymbol: String?,

	@SerializedName("subtitle")
	val subtitle: String?,

	@SerializedName("image_url")
	val imageUrl: String?,

	@SerializedName("ctas")
	val ctas: List<CTA>?,

	) : BaseModel(), Parcelable {

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(cancelDiscountId)
			// Parcel has no null double, so the flag keeps a missing amount as null rather than
			// 0.0 after the round trip.
			if (cancelDiscountAmount == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeDouble(cancelDiscountAmount)
			}
			writeString(title)
			writeString(currencySymbol)
			writeString(subtitle)
			writeString(imageUrl)
			if (ctas == null) {
				writeInt(0)
			} else {
				writeInt(1)
				// The count goes before the elements, so an empty list writes flag 1 and size 0
				// and is read back as an empty list, not null.
				writeInt(ctas.size)
				for (cta in ctas) {
					cta.writeToParcel(this, flags)
				}
			}
		}
	}

	override fun describeContents() = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscountData> = object : Parcelable.Creator<DiscountData> {

			override fun createFromParcel(parcel: Parcel): DiscountData {
				return parcel.run {
					DiscountData(
							cancelDiscountId = readString(),

							cancelDiscountAmount = if (readInt() == 0) null else readDouble(),

							title = readString(),

							currencySymbol = readString(),

							subtitle = readString(),

							imageUrl = readString(),

							ctas = if (readInt() == 0) null else ArrayList<CTA>().apply {
								val size = readInt()
								for (i in 0 until size) {
									add(CTA.CREATOR.createFromParcel(this@run))
								}
							},
					)
				}
			}

			override fun newArray(size: Int): Array<DiscountData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
