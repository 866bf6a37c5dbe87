/*
 * Holds optional title, subtitle and icon URL text and round-trips them through an Android Parcel.
 * The three strings are written and read back in one fixed order, with no markers between them.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeaderData(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(title)
      writeString(subtitle)
      writeString(iconUrl)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<HeaderData> = object : Parcelable.Creator<HeaderData> {
      // The strings are read by position, so this order must match writeToParcel, and a null
      // string written comes back as null.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        HeaderData(
            readString(),
            readString(),
            readString()
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<HeaderData?>(size)
    }
  }
}
