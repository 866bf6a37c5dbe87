/*
 * Holds an insurance banner's image URL and deep link, both nullable and defaulting to null, and
 * parcels them as two strings that createFromParcel reads back in the same order.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class BookingInsuranceBanner(
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("deep_link")
    var deepLink: String? = null
) : BaseModel(), Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(imageUrl)
    parcel.writeString(deepLink)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field Android needs to rebuild
   * instances.
   */
  companion object CREATOR : Parcelable.Creator<BookingInsuranceBanner> {
    override fun createFromParcel(parcel: Parcel): BookingInsuranceBanner {
      return BookingInsuranceBanner(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<BookingInsuranceBanner?> {
      return arrayOfNulls(size)
    }
  }
}
