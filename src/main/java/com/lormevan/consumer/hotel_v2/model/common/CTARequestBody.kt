/*
 * Carries the payload of a call-to-action request: a map of named boolean pricing flags, a raw
 * JSON object and a text_input value, all held in mutable fields. Parceling writes the map by hand
 * as a presence flag, an entry count and key/value pairs, then the JSON through
 * JsonNodeParcelHelper, then the string. createFromParcel must consume them in that same order.
 */
package com.lormevan.consumer.hotel_v2.model.common


import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.JsonNodeParcelHelper
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap
import com.google.gson.JsonObject as JsonObject

data class CTARequestBody(
    @SerializedName(value = "pricing_state")
    var pricingState: Map<String, Boolean>?,

    @SerializedName(value = "body")
    var body: JsonObject?,

    @SerializedName(value = "text_input")
    var key: String?
) : BaseModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<CTARequestBody> {
        override fun createFromParcel(parcel: Parcel): CTARequestBody {
            // For a map of {"a" to true, "b" to false} the parcel holds 1, 2, "a", 1, "b", 0. A
            // leading 0 means null; an empty map is written as 1, 0 instead.
            val map = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // A LinkedHashMap keeps entries in the order they were written, and the size hint
                // avoids rehashing while it is filled.
                LinkedHashMap<String, Boolean>(size).apply {
                    for (i in 0 until size) {
                        this[parcel.readString()!!] = parcel.readInt() != 0
                    }
                }
            }

            // The cast relies on writeToParcel having stored only a JsonObject in this position.
            return CTARequestBody(
                map,
                JsonNodeParcelHelper.read(parcel) as JsonObject?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CTARequestBody?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pricingState?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (entry in it.entries) {
                parcel.writeString(entry.key)
                parcel.writeInt(if (entry.value) 1 else 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
        JsonNodeParcelHelper.write(body, parcel, flags)
        parcel.writeString(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CTARequestBody) return false

        if (pricingState != other.pricingState) return false
        if (body != other.body) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pricingState?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (key?.hashCode() ?: 0)
        return result
    }


}
