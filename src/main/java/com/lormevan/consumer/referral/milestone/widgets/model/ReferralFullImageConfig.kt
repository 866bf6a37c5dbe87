/*
 * Wraps a FullImageDataModel as a referral widget config and reports its kind through the getType
 * and getTypeInt overrides. Only the wrapped model goes into the parcel, behind a 0/1 presence
 * marker. Equality and hashing depend on that model alone.
 */
package com.lormevan.consumer.referral.milestone.widgets.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel
import com.google.gson.annotations.SerializedName

data class ReferralFullImageConfig(
  @SerializedName("data")
  val fullImageDataModel: FullImageDataModel? = null
) : BaseReferralWidgetConfig() {

  override fun getType() = "ref_full_image"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // No super call is made, so the parcel holds only the marker and the model's own fields.
    if (fullImageDataModel == null) parcel.writeInt(0) else let {
      parcel.writeInt(1)
      fullImageDataModel.writeToParcel(parcel, flags)
    }

  }

  override fun getTypeInt() = 159

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReferralFullImageConfig) return false
    if (fullImageDataModel != other.fullImageDataModel) return false
    return true
  }

  override fun hashCode(): Int {
    return fullImageDataModel?.hashCode() ?: 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReferralFullImageConfig> {
      // Unlike its sibling configs, this one finds the model's creator through kotlinx.parcelize's
      // parcelableCreator instead of a CREATOR field.
      override fun createFromParcel(parcel: Parcel) = ReferralFullImageConfig(
        if (parcel.readInt() == 0) null else
          parcelableCreator<FullImageDataModel>().createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<ReferralFullImageConfig>(size)
    }
  }
}
