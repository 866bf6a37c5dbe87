/*
 * Wraps a hotel image string as a Parcelable: writeToParcel writes one string and the Parcel
 * constructor, reached through CREATOR, reads it back.
 */
package com.symerel.consumer.api.model.hotel

import android.os.Parcel
import android.os.Parcelable

data class Image(
  val hotelImage: String? = null
) : Parcelable {

  constructor(p: Parcel) : this(
    p.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(hotelImage)
  }

  /**
   * Two Images are equal when hotelImage matches, including when both are null.
   */
  override fun equals(obj: Any?): Boolean {
    if (obj !is Image) return false

    return hotelImage == (obj as? Image)?.hotelImage
  }

  companion object CREATOR : Parcelable.Creator<Image> {
    override fun createFromParcel(p: Parcel) = Image(p)

    override fun newArray(size: Int) = arrayOfNulls<Image?>(size)
  }
}
