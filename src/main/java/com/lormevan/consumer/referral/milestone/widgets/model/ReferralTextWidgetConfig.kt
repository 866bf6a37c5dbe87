/*
 * Wraps a ReferralTextWidgetModel, read from the JSON "data" key, as the "ref_text" referral
 * widget config, and getTypeInt supplies its numeric counterpart. writeToParcel and CREATOR share
 * one layout: a 0/1 marker, then the model's own fields when a model is present. Equality and the
 * hash come from the model only.
 */
package com.lormevan.consumer.referral.milestone.widgets.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.referral.milestone.model.ReferralTextWidgetModel
import com.google.gson.annotations.SerializedName

@SuppressLint("VisibleForTests")
data class ReferralTextWidgetConfig(
  @SerializedName("data")
  val textWidgetModel: ReferralTextWidgetModel? = null
) : BaseReferralWidgetConfig() {

  override fun getType() = "ref_text"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (textWidgetModel == null) parcel.writeInt(0) else let {
      parcel.writeInt(1)
      // The marker is written before the model so that CREATOR can tell whether to read a model at
      // all. The marker and the model's fields must stay in the order the reader expects.
      textWidgetModel.writeToParcel(parcel, flags)
    }
  }

  override fun getTypeInt() = 160

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ReferralTextWidgetConfig) return false
    if (textWidgetModel != other.textWidgetModel) return false
    return true
  }

  override fun hashCode(): Int {
    return textWidgetModel?.hashCode() ?: 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReferralTextWidgetConfig> {
      override fun createFromParcel(parcel: Parcel) = ReferralTextWidgetConfig(
        if (parcel.readInt() == 0) null else
          ReferralTextWidgetModel.CREATOR.createFromParcel(parcel))

      override fun newArray(size: Int) = arrayOfNulls<ReferralTextWidgetConfig>(size)
    }
  }
}
