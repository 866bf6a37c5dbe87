/*
 * Holds widget configs and header data for a referral section, and writes them to a Parcel with a
 * 0/1 presence flag before each nullable part. The widgets go through writeParcelable, which
 * records each item's class, so readParcelable can rebuild them, including null entries.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.google.gson.annotations.SerializedName

data class BcpReferral(
    @SerializedName("widgets_list") val widgetsList: List<OyoWidgetConfig?>? = null,
    @SerializedName("header_data") val headerData: TitleIconCtaInfo? = null) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (widgetsList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)

      parcel.writeInt(widgetsList.size)

      // An element may be null, and writeParcelable records that itself, so no per-item flag is
      // written.
      widgetsList.forEach { widget ->
        parcel.writeParcelable(widget, flags)
      }

    }

    if (headerData == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)

      headerData.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<BcpReferral> {
    override fun createFromParcel(parcel: Parcel): BcpReferral {
      val widgetsList: ArrayList<OyoWidgetConfig?>? =
          if (parcel.readInt() == 0) {
            null
          } else {
            // The size follows the list flag directly, so a null list (flag 0) reads no size.
            val size = parcel.readInt()
            val list = ArrayList<OyoWidgetConfig?>(size)
            repeat(size) {
              // BcpReferral's class loader resolves the widget class name that writeParcelable
              // stored.
              list.add(parcel.readParcelable(BcpReferral::class.java.classLoader))
            }
            list
          }

      val headerData: TitleIconCtaInfo? =
          if (parcel.readInt() == 0) null else TitleIconCtaInfo.CREATOR.createFromParcel(parcel)

      return BcpReferral(widgetsList = widgetsList, headerData = headerData)
    }

    override fun newArray(size: Int): Array<BcpReferral?> = arrayOfNulls(size)
  }
}
