/*
 * Holds one payment option decoded by Gson from snake_case JSON keys, and moves it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel are a pair that must
 * visit the fields in the same order. Strings go straight through, while nullable Booleans, the
 * Long and the lists first write a presence int of 0 or 1. Nested AppIdData entries are handed to
 * their own writer and CREATOR, and the metadata object travels as JSON text.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * equals and hashCode are generated from all fourteen constructor properties, including the var
 * ones, so changing isDisabled or modeWarning also changes the hash of an instance already held in
 * a hash-based collection.
 */
data class GenericPaymentOptionData(
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("mode_name") val modeName: String? = null,
    @SerializedName("offer_desc") val offerDesc: String? = null,
    @SerializedName("is_disabled") var isDisabled: Boolean? = false,
    @SerializedName("mode_warning") var modeWarning: String? = null,
    @SerializedName("img_url") val imageUrl: String? = null,
    @SerializedName("app_ids") val appIds: List<AppIdData>? = null,
    @SerializedName("disabled_ids") val disabledIds: List<AppIdData>? = null,
    @SerializedName("mode_app_version_code") var modeAppVersionCode: Long? = null,
    @SerializedName("user_data_title") var userDataTitle: String? = null,
    @SerializedName("metadata") val metaData: JsonObject? = null,
    @SerializedName("is_offline") val isOfflineMethod: Boolean? = false,
    var userPaymentNumber: String? = null,
    var userPaymentCountryCode: String? = null
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode)
        out.writeString(modeName)
        out.writeString(offerDesc)
        // A nullable Boolean takes a presence flag and then the value as 1 or 0: false writes 1,
        // 0, true writes 1, 1, and null writes only 0.
        if (isDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDisabled!!) 1 else 0)
        }
        out.writeString(modeWarning)
        out.writeString(imageUrl)
        // A list writes its flag, its size and then each element in order; an empty list writes 1,
        // 0 and reads back as an empty list, not null.
        if (appIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(appIds.size)
            for (i in appIds) {
                i.writeToParcel(out, flags)
            }
        }
        if (disabledIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(disabledIds.size)
            for (i in disabledIds) {
                i.writeToParcel(out, flags)
            }
        }
        // The Long follows its flag only when present, so the reader calls readLong only after it
        // has read a non-zero flag.
        if (modeAppVersionCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(modeAppVersionCode!!)
        }
        out.writeString(userDataTitle)
        // JsonObject is written as its JSON text; null writes a null string and the reader parses
        // the text back into a JsonObject.
        out.writeString(metaData?.toString())
        if (isOfflineMethod == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isOfflineMethod) 1 else 0)
        }
        out.writeString(userPaymentNumber)
        out.writeString(userPaymentCountryCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenericPaymentOptionData> = object : Parcelable.Creator<GenericPaymentOptionData> {
            // Named arguments are evaluated in the order written here, which matches the write
            // order, so moving an argument in this call changes which Parcel value it reads even
            // though the constructor accepts any order; each inner readInt runs only when its flag
            // was non-zero.
            override fun createFromParcel(parcel: Parcel): GenericPaymentOptionData = GenericPaymentOptionData(
                mode = parcel.readString(),
                modeName = parcel.readString(),
                offerDesc = parcel.readString(),
                isDisabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                modeWarning = parcel.readString(),
                imageUrl = parcel.readString(),
                appIds = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { AppIdData.CREATOR.createFromParcel(parcel) },
                disabledIds = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { AppIdData.CREATOR.createFromParcel(parcel) },
                modeAppVersionCode = if (parcel.readInt() == 0) null else parcel.readLong(),
                userDataTitle = parcel.readString(),
                metaData = parcel.readString()?.let { JsonParser().parse(it).asJsonObject },
                isOfflineMethod = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                userPaymentNumber = parcel.readString(),
                userPaymentCountryCode = parcel.readString()
            )

            // Gives the framework an array of nulls to fill when it unparcels an array of this
            // type.
            override fun newArray(size: Int): Array<GenericPaymentOptionData?> = arrayOfNulls(size)
        }
    }
}
