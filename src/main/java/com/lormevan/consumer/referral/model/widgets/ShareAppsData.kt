/*
 * Describes how shareable apps are shown: a view type, an optional list of app configs and a
 * default one. The list uses explicit flags and a count, while each config goes through
 * writeParcelable, which stores the class name needed to rebuild it.
 */
package com.lormevan.consumer.referral.model.widgets

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig

import com.google.gson.annotations.SerializedName

data class ShareAppsData(
    @SerializedName("view_type") val viewType: String? = null,
    @SerializedName("apps_list") var appsList: List<ShareAppsWidgetsConfig>? = null,
    @SerializedName("default_share") var defaultShare: ShareAppsWidgetsConfig? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(viewType)

            // A present list writes 1, its size, then each config. For example, three apps give 1,
            // 3, and three parcelables. A null list writes only 0.
            appsList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { config -> writeParcelable(config, flags) }
            } ?: writeInt(0)

            // Written without a flag of its own, because writeParcelable records a null value
            // itself.
            writeParcelable(defaultShare, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ShareAppsData> {

            override fun createFromParcel(source: Parcel) = ShareAppsData(
                source.readString(),
                if (source.readInt() != 0) {
                    val list = mutableListOf<ShareAppsWidgetsConfig>()
                    val size = source.readInt()
                    for (index in 0 until size) {
                        list.add(
                            source.readParcelable(ShareAppsData::class.java.classLoader)
                        )
                    }
                    list
                } else null,
                source.readParcelable(ShareAppsData::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ShareAppsData>(size)
        }
    }
}
