/*
 * Describes one guided filter read by Gson from the JSON keys in the @SerializedName annotations,
 * with its options held as a nullable list of FilterOption, and makes it a Parcelable. Nullable
 * non-String fields get a presence flag before the value, Strings rely on writeString's own null
 * handling, and CREATOR reads everything back in the same order.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GuidedFilterConfig(@SerializedName("multiselect")
                              val isMultiSelect: Boolean?,

                              @SerializedName("server_key_name")
                              val serverKeyName: String?,

                              @SerializedName("title")
                              val title: String?,

                              @SerializedName("icon_code")
                              val iconCode: Int?,

                              @SerializedName("icon_link")
                              val iconLink: String?,

                              @SerializedName("guided_type")
                              val guidedType: String?,

                              @SerializedName("options")
                              val filterOptions: List<FilterOption?>?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A Parcel has no nullable Boolean, so isMultiSelect becomes ints: null writes 0, false
        // writes 1 then 0, true writes 1 then 1.
        if (isMultiSelect == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isMultiSelect == true) 1 else 0)
        }
        writeString(serverKeyName)
        writeString(title)
        if (iconCode == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iconCode)
        }
        writeString(iconLink)
        writeString(guidedType)
        if (filterOptions == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size precedes the elements and each element gets its own flag, so a list [a,
            // null, b] is written as 1, 3, 1, a, 0, 1, b.
            writeInt(filterOptions.size)
            filterOptions.forEach { filteroption ->
                if (filteroption == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    filteroption.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GuidedFilterConfig> = object : Parcelable.Creator<GuidedFilterConfig> {
            override fun createFromParcel(source: Parcel): GuidedFilterConfig = GuidedFilterConfig(
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() != 0 },
                    source.readString(),
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let { source.readInt() },
                    source.readString(),
                    source.readString(),
                    source.readInt().takeIf { it != 0 }?.let {
                        // init runs once per index in order, reading a flag and then a
                        // FilterOption only when the flag is nonzero.
                        List(size = source.readInt(), init = { source.readInt().takeIf { it != 0 }?.let { FilterOption.CREATOR.createFromParcel(source) } })
                    }
            )
            override fun newArray(size: Int): Array<GuidedFilterConfig?> = arrayOfNulls(size)
        }
    }
}
