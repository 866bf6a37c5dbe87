/*
 * Wraps an optional SearchResultsCouponInfo as a SearchResultWidgetConfig with fixed type
 * identifiers and makes it parcelable. A 1/0 flag precedes the nested data. createFromParcel
 * checks that flag before calling SearchResultsCouponInfo.createFromParcel, so a null data field
 * round-trips as null.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchResultsCouponInfoConfig(
    @SerializedName("data") val data: SearchResultsCouponInfo?
): SearchResultWidgetConfig(), Parcelable {

    override fun getType(): String = "coupon_info"

    override fun getTypeInt(): Int = 238

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The coupon writes its own fields here, so the flag must come first for the reader to
            // know whether they follow.
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchResultsCouponInfoConfig> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCouponInfoConfig {
            return SearchResultsCouponInfoConfig(
                if (parcel.readInt() == 0) null else SearchResultsCouponInfo.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SearchResultsCouponInfoConfig?> {
            return arrayOfNulls(size)
        }
    }
}
