/*
 * Wraps one optional BcpReferral under the Gson key data and parcels it as a 0/1 flag, followed by
 * the referral's own fields when the flag is 1.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BcpReferralData(
  @SerializedName("data") val data: BcpReferral?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (data == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      data.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<BcpReferralData> {
    override fun createFromParcel(parcel: Parcel): BcpReferralData {
      val data: BcpReferral? =
        if (parcel.readInt() == 0) null else BcpReferral.createFromParcel(parcel)

      return BcpReferralData(data)
    }

    override fun newArray(size: Int): Array<BcpReferralData?> = arrayOfNulls(size)
  }
}
