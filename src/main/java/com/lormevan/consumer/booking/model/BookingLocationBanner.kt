/*
 * Describes a location banner made of an image, a deep link and two nullable flags for removing it
 * on success or on failure. The Parcelable pair writes both strings, then writes each flag as a
 * presence int followed, when present, by 1 or 0.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName
import unnamed.StringUtils4

data class BookingLocationBanner(@SerializedName("image_url")
                                 var bannerImage: String? = null,
                                 @SerializedName("deep_link")
                                 var deepLink: String?,
                                 @SerializedName("should_remove_onsuccess")
                                 var shouldRemoveOnSuccess: Boolean?,
                                 @SerializedName("should_remove_onfailure")
                                 var shouldRemoveOnFail: Boolean?) : BaseModel(), Parcelable {

  /**
   * True when StringUtils4.isEmpty reports either the image or the deep link, so one missing value
   * is enough.
   */
  fun isInvalid(): Boolean {
    return StringUtils4.isEmpty(bannerImage) || StringUtils4.isEmpty(deepLink)
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(bannerImage)
    parcel.writeString(deepLink)
    // each flag: presence marker, then the value
    val shouldRemoveOnSuccess = this.shouldRemoveOnSuccess
    if (shouldRemoveOnSuccess == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (shouldRemoveOnSuccess) 1 else 0)
    }
    val shouldRemoveOnFail = this.shouldRemoveOnFail
    if (shouldRemoveOnFail == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (shouldRemoveOnFail) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<BookingLocationBanner> {
    override fun createFromParcel(parcel: Parcel): BookingLocationBanner {
      return BookingLocationBanner(parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt() != 0,
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null)
    }

    override fun newArray(size: Int): Array<BookingLocationBanner?> {
      return arrayOfNulls(size)
    }
  }
}
