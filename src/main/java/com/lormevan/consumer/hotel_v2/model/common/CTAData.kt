/*
 * Holds a call-to-action parsed by Gson from JSON keys such as action_url, request and extra_data,
 * and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle the six fields in one fixed order, with a 0/1 int before the
 * optional CTARequest so the reader knows whether one follows. Equality and hashing are
 * hand-written over five of the fields.
 */
package com.lormevan.consumer.hotel_v2.model.common


import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement as JsonElement
import unnamed.JsonNodeParcelHelper
import com.google.gson.annotations.SerializedName

data class CTAData(
    @SerializedName(value = "action_url")
    val actionUrl: String? = null,

    @SerializedName(value = "request")
    val request: CTARequest? = null,

    @SerializedName(value = "expanded_title")
    val expandedText: String? = null,

    @SerializedName(value = "collapsed_title")
    val collapsedText: String? = null,

    @SerializedName(value = "cta_loading_text")
    val loadingTexts: List<String>? = null,

    @SerializedName(value = "extra_data")
    val extraData: JsonElement? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CTAData> {
        override fun createFromParcel(parcel: Parcel): CTAData {
            // Reads back in the exact order writeToParcel wrote: action URL, request marker and
            // request, expanded text, collapsed text, loading-text list, then the extra JSON. A
            // marker of 0 yields a null request and reads no request bytes.
            return CTAData(
                parcel.readString(),
                if (parcel.readInt() == 0) null else CTARequest.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                JsonNodeParcelHelper.read(parcel)
            )
        }

        override fun newArray(size: Int): Array<CTAData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionUrl)
        // The int flag is needed because a nested Parcelable cannot signal null by itself, and it
        // must come before the request bytes.
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, flags)
        }
        parcel.writeString(expandedText)
        parcel.writeString(collapsedText)
        parcel.writeStringList(loadingTexts)
        JsonNodeParcelHelper.write(extraData, parcel, flags)
    }

    // extraData is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CTAData

        if (actionUrl != other.actionUrl) return false
        if (request != other.request) return false
        if (expandedText != other.expandedText) return false
        if (collapsedText != other.collapsedText) return false
        if (loadingTexts != other.loadingTexts) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionUrl?.hashCode() ?: 0
        result = 31 * result + (request?.hashCode() ?: 0)
        result = 31 * result + (expandedText?.hashCode() ?: 0)
        result = 31 * result + (collapsedText?.hashCode() ?: 0)
        // Combines the same five fields that equals compares, each null counting as 0, so objects
        // that are equal by equals share a hash.
        result = 31 * result + (loadingTexts?.hashCode() ?: 0)
        return result
    }


}
