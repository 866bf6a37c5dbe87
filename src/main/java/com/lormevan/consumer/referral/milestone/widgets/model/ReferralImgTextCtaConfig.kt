/*
 * Wraps a ReferralImgTextCtaModel, read from the JSON "data" key, as the "img_text_cta" referral
 * widget config. Parceling writes 0 for a missing model, or 1 followed by the model's fields.
 * CREATOR reads the marker and rebuilds the model through ReferralImgTextCtaModel.CREATOR. Two
 * configs are equal exactly when their models are equal.
 */
package com.lormevan.consumer.referral.milestone.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.referral.milestone.model.ReferralImgTextCtaModel
import com.google.gson.annotations.SerializedName

data class ReferralImgTextCtaConfig(
  @SerializedName("data")
  val data: ReferralImgTextCtaModel? = null
) : BaseReferralWidgetConfig() {

  override fun getType(): String {
    return "img_text_cta"
  }

  override fun getTypeInt() = 182

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (data == null) parcel.writeInt(0) else let {
      parcel.writeInt(1)
      // The model writes itself straight after the marker. Its CREATOR must therefore consume
      // exactly what its writeToParcel produces, or the reads that follow fall out of step.
      data.writeToParcel(parcel, flags)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReferralImgTextCtaConfig) return false
    if (data != other.data) return false
    return true
  }

  override fun hashCode(): Int {
    return data?.hashCode() ?: 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReferralImgTextCtaConfig> {
      override fun createFromParcel(parcel: Parcel) = ReferralImgTextCtaConfig(
        if (parcel.readInt() == 0) null else
          ReferralImgTextCtaModel.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<ReferralImgTextCtaConfig>(size)
    }
  }
}
