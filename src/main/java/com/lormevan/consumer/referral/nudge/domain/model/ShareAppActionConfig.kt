/*
 * Wraps optional share-app data as a parcelable config that reports a fixed type string and a
 * fixed type number. Parceling writes an int presence marker, then the data only when it is
 * present.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShareAppActionConfig(val data: ShareAppActionData? = null)
    : PhoneBookBaseConfig() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag followed by the data itself
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getTypeInt(): Int {
        return 258
    }

    override fun getType(): String {
        return "share_app_action_v2"
    }

    companion object CREATOR : Parcelable.Creator<ShareAppActionConfig> {
        override fun createFromParcel(parcel: Parcel): ShareAppActionConfig {
            // Any nonzero marker means the data follows; a zero marker gives null without reading
            // further, so the parcel position stays aligned with what was written.
            return ShareAppActionConfig(
                if (parcel.readInt() == 0) null else ShareAppActionData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ShareAppActionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
