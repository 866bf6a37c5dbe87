/*
 * Carries a single optional coupon string for the "offers_widget" type and also extends BaseModel.
 */
package com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo

data class OffersWidgetAnalyticsInfo(
    var firstCoupon: String? = null
) : BaseModel(), HotelWidgetAnalyticsInfo, Parcelable {

    /**
     * Widget-type key reported to HotelWidgetAnalyticsInfo consumers for this payload.
     */
    override fun getWidgetType(): String = "offers_widget"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // firstCoupon is a var, so the value written is whatever it holds when the Parcel is
        // written.
        out.writeString(firstCoupon)
    }

    companion object CREATOR : Parcelable.Creator<OffersWidgetAnalyticsInfo> {
        override fun createFromParcel(inp: Parcel): OffersWidgetAnalyticsInfo {
            // Only one string is read, which mirrors writeToParcel.
            return OffersWidgetAnalyticsInfo(inp.readString())
        }

        override fun newArray(size: Int): Array<OffersWidgetAnalyticsInfo?> {
            return arrayOfNulls(size)
        }
    }

}
