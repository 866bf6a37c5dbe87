/*
 * Gathers device details into a model that Gson serialises under the SerializedName keys and that
 * can be passed between components as a Parcelable. When an instance is built without arguments,
 * each default is read from a device or preference helper. A parceled copy instead carries the
 * values captured by the sender. writeToParcel and createFromParcel must keep the same six-field
 * order.
 */
package com.lormevan.consumer.social_login.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.AppPreferences
import unnamed.AppUtils2
import unnamed.AppVersionHelper
import unnamed.DeviceIdentifier

/**
 * Defaults are evaluated on each construction, so instances built at different times can differ if
 * the underlying helpers return new values.
 */
data class DefaultDeviceInfo(
        @SerializedName("device_id") val deviceId: String? = DeviceIdentifier.getDeviceId(),
        @SerializedName("device_type") val deviceType: String = "android",
        @SerializedName("app_version") val appVersion: String? = AppVersionHelper().getVersionCode().toString(),
        @SerializedName("handset") val handset: String? = AppUtils2.getDeviceModelName(),
        @SerializedName("idfa") val idfa: String? = AppPreferences.getGoogleAdvertisementId(),
        @SerializedName("push_type") val pushType: String = "gcm"
) : BaseModel(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceId)
        out.writeString(deviceType)
        out.writeString(appVersion)
        out.writeString(handset)
        out.writeString(idfa)
        out.writeString(pushType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultDeviceInfo> = object : Parcelable.Creator<DefaultDeviceInfo> {
            override fun newArray(size: Int): Array<DefaultDeviceInfo?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): DefaultDeviceInfo {
                // Values are passed by position, so no defaults run; deviceType and pushType are
                // non-null, hence the !! on the second and sixth reads.
                return DefaultDeviceInfo(
                        source.readString(),
                        source.readString()!!,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()!!)
            }

        }
    }

}
