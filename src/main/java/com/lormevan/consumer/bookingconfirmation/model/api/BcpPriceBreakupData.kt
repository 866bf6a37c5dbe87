/*
 * Holds a heading, a list of price breakup rows and a final amount entry parsed by Gson from the
 * heading, pricing_list and final_amount keys, and flattens them into a Parcel. Each nullable part
 * after the heading gets a 0/1 presence int, and createFromParcel reads back the same sequence, so
 * the two methods must keep one order.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.google.gson.annotations.SerializedName

data class BcpPriceBreakupData(
  @SerializedName("heading")
  val heading: String? = null,

  @SerializedName("pricing_list")
  val priceBreakupList: List<PriceBreakUp>?,

  @SerializedName("final_amount")
  val amountData: TitleIconCtaInfo?
  ) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(heading)

    // The list is written as flag, size, then each row inline. Two rows give 1, 2, row, row. An
    // empty list gives 1, 0 and reads back as empty, not null.
    if (priceBreakupList == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(priceBreakupList.size)
      priceBreakupList.forEach { priceBreakUp -> priceBreakUp.writeToParcel(dest, flags) }
    }

    if (amountData == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      amountData.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<BcpPriceBreakupData> {
    override fun createFromParcel(parcel: Parcel): BcpPriceBreakupData {
      val heading = parcel.readString()

      val priceBreakupList: ArrayList<PriceBreakUp>? =
        if (parcel.readInt() == 0) null else {
          // The size is read only after a nonzero flag. repeat then calls PriceBreakUp's creator
          // once per row, and each call must consume exactly what PriceBreakUp.writeToParcel
          // wrote.
          val size = parcel.readInt()
          val list = ArrayList<PriceBreakUp>(size)
          repeat(size) {
            list.add(PriceBreakUp.CREATOR.createFromParcel(parcel))
          }
          list
        }

      val amountData: TitleIconCtaInfo? =
        if (parcel.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(parcel)

      // The named arguments take values already read in the fixed order above.
      return BcpPriceBreakupData(
        heading = heading,
        priceBreakupList = priceBreakupList,
        amountData = amountData)
    }

    override fun newArray(size: Int): Array<BcpPriceBreakupData?> = arrayOfNulls(size)
  }
}
