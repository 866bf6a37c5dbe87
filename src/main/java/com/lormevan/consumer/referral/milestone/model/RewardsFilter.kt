/*
 * Holds one rewards filter option read from JSON through Gson, and passes it between Android
 * components as a Parcelable. Identity rests on type alone, so equals and hashCode ignore the icon
 * link, title, subtitle and selection flag. The order of fields that writeToParcel writes must
 * match the order CREATOR reads them in.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.BooleanUtils
import com.google.gson.annotations.SerializedName
import unnamed.TextHelper

data class RewardsFilter(
  @SerializedName("type")
  val type: String? = null,

  @SerializedName("ic_link")
  val icLink: String? = null,

  @SerializedName("title")
  val title: String? = null,

  @SerializedName("subtitle")
  val subtitle: String? = null,

  @SerializedName("is_selected")
  val isSelected: Boolean? = false
) : BaseModel(), Parcelable {

  /**
   * Turns the nullable selection flag into a plain Boolean through BooleanUtils.isTrue.
   */
  fun isFilterSelected() = BooleanUtils.isTrue(isSelected)

  override fun equals(other: Any?): Boolean {
    // There is no identity check, so a filter whose type the helper reports as empty is not equal
    // to anything, not even itself.
    if (other == null || TextHelper.isEmpty(type)) return false
    return type.equals((other as RewardsFilter).type)
  }

  override fun describeContents() = 0

  override fun hashCode() = if (type == null) super.hashCode()
  else type!!.hashCode() * 31

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(type)
      writeString(icLink)
      writeString(title)
      writeString(subtitle)
      // The argument is evaluated before the outer writeInt runs. A non-null flag therefore writes
      // a 1 marker and then its value, giving null as [0], true as [1, 1] and false as [1, 0].
      writeInt(if (isSelected == null) 0 else let {
        writeInt(1)
        if (isSelected) 1 else 0
      })
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RewardsFilter> {
      // The four strings are read in the order they were written. The marker comes next, and only
      // a non-zero marker is followed by a value int.
      override fun createFromParcel(parcel: Parcel) = RewardsFilter(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0)

      override fun newArray(size: Int) = arrayOfNulls<RewardsFilter>(size)
    }
  }
}
