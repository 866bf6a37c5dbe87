/*
 * Describes one UPI app choice within a payment mode, which Gson fills from snake_case keys and
 * the secondary constructor narrows from a UpiRazorPayOptionItemConfig to a single UpiAppModel.
 * writeToParcel and CREATOR must stay in lockstep: nullable non-string fields go out as a 0/1
 * presence int followed by the value, lists add a size before their items, and the metadata and
 * the UpiAppModel come last.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.payament.upi.model.UpiAppModel

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import com.google.gson.Gson

data class UpiRazorPayItemConfig(
        @SerializedName("mode") val mode: String? = null,
        @SerializedName("mode_name") val modeName: String? = null,
        @SerializedName("offer_desc") val offerDesc: String? = null,
        @SerializedName("is_disabled") val isDisabled: Boolean? = false,
        @SerializedName("mode_warning") val modeWarning: String? = null,
        @SerializedName("img_url") val imageUrl: String? = null,
        @SerializedName("app_ids") val appIds: List<AppIdData>? = null,
        @SerializedName("disabled_ids") val disabledIds: List<AppIdData>? = null,
        @SerializedName("mode_app_version_code") var modeAppVersionCode: Long? = null,
        @SerializedName("metadata") val metaData: JsonObject? = null,
        @SerializedName("upi_app_model") var upiAppModel: UpiAppModel? = null) : BaseModel(), Parcelable {

    /**
     * Copies every field from config.data (all null if data is absent) and keeps only the app
     * entry whose packageName equals upiAppModel.appId; for example, with appIds [x, y] and appId
     * y the list becomes [y]. When nothing matches or appIds is null, a new AppIdData built from
     * "0" and the appId is used instead, so appIds is never null on this path.
     */
    constructor(config: UpiRazorPayOptionItemConfig,
                upiAppModel: UpiAppModel) : this(config.data?.mode, config.data?.modeName,
            config.data?.offerDesc,
            config.data?.isDisabled,
            config.data?.modeWarning,
            config.data?.imageUrl,
            config.data?.appIds?.firstOrNull { it.packageName == upiAppModel.appId }?.let { listOf(it) } ?: listOf(AppIdData("0", upiAppModel.appId)),
            config.data?.disabledIds,
            config.data?.modeAppVersionCode,
            config.data?.metaData,
            upiAppModel)

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode)
        out.writeString(modeName)
        out.writeString(offerDesc)
        // Encodes the nullable Boolean as up to two ints: null writes 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDisabled) 1 else 0)
        }
        out.writeString(modeWarning)
        out.writeString(imageUrl)
        if (appIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size goes before the items so the reader knows how many AppIdData entries to
            // parse with repeat.
            out.writeInt(appIds.size)
            appIds.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (disabledIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(disabledIds.size)
            disabledIds.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (modeAppVersionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // modeAppVersionCode is a var, so Kotlin cannot smart-cast it after the null check;
            // the elvis only satisfies the type checker.
            out.writeLong(modeAppVersionCode ?: 0)
        }
        // The metadata is written as its JSON text, and the reader parses it back into a JsonObject.
        out.writeString(metaData?.toString())
        // writeParcelable records the object's class along with its data, and the reader resolves
        // that class with this class's class loader.
        out.writeParcelable(upiAppModel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpiRazorPayItemConfig> = object : Parcelable.Creator<UpiRazorPayItemConfig> {
            // Named arguments are evaluated left to right in the order written, so this order must
            // match writeToParcel exactly or later fields read the wrong values.
            override fun createFromParcel(parcel:Parcel) = UpiRazorPayItemConfig(
                    mode = parcel.readString(),
                    modeName = parcel.readString(),
                    offerDesc = parcel.readString(),
                    isDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    modeWarning = parcel.readString(),
                    imageUrl = parcel.readString(),
                    appIds = if (parcel.readInt() == 0) null else mutableListOf<AppIdData>().apply {
                        repeat(parcel.readInt()) {
                            add(AppIdData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    disabledIds = if (parcel.readInt() == 0) null else mutableListOf<AppIdData>().apply {
                        repeat(parcel.readInt()) {
                            add(AppIdData.CREATOR.createFromParcel(parcel))
                        }
                    },
                    modeAppVersionCode = if (parcel.readInt() == 0) null else parcel.readLong(),
                    metaData = parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                    upiAppModel = parcel.readParcelable(UpiRazorPayItemConfig::class.java.classLoader))

            override fun newArray(size:Int) = arrayOfNulls<UpiRazorPayItemConfig>(size)
        }
    }
}
