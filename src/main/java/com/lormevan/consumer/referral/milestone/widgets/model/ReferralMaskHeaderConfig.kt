/*
 * Wraps a ReferralMaskHeaderModel, read from the JSON "data" key, as the "mask_header" widget
 * config. The model is parceled after a 0/1 presence marker. Equality and hashing both delegate to
 * the model, and a null model hashes to 0.
 */
package com.lormevan.consumer.referral.milestone.widgets.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.referral.milestone.model.ReferralMaskHeaderModel
import com.google.gson.annotations.SerializedName

/**
 * Turns off Android Lint's VisibleForTests check for the whole class.
 */
@SuppressLint("VisibleForTests")
data class ReferralMaskHeaderConfig(
  @SerializedName("data")
  val referralMaskHeaderModel: ReferralMaskHeaderModel? = null
) : BaseReferralWidgetConfig() {

  override fun getType() = "mask_header"

  override fun getTypeInt() = 158

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (referralMaskHeaderModel == null) parcel.writeInt(0) else let {
      parcel.writeInt(1)
      referralMaskHeaderModel.writeToParcel(parcel, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReferralMaskHeaderConfig) return false
    if (referralMaskHeaderModel != other.referralMaskHeaderModel) return false
    return true
  }

  override fun hashCode(): Int {
    return referralMaskHeaderModel?.hashCode() ?: 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReferralMaskHeaderConfig> {
      // A zero marker gives a config with a null model and reads nothing more. Any other value
      // hands the rest of the parcel to ReferralMaskHeaderModel.CREATOR.
      override fun createFromParcel(parcel: Parcel) = ReferralMaskHeaderConfig(
        if (parcel.readInt() == 0) null else
          ReferralMaskHeaderModel.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<ReferralMaskHeaderConfig>(size)
    }
  }
}
