/*
 * Describes one detail row: an icon given by code or URL, an optional border, and title and
 * subtitle TextItem values, read from JSON and carried through a Parcel. Each nullable field that
 * is not a String is written as an int marker, 0 for null and 1 for present, followed by its
 * value. The reader in CREATOR checks each marker in the same order.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DetailItem(@SerializedName("icon_code") val iconCode: Int? = null,
                      @SerializedName("icon") val iconUrl: String? = null,
                      @SerializedName("border_width") val borderWidth: Int? = null,
                      @SerializedName("border_color") val borderColor: String? = null,
                      @SerializedName("title") val title: TextItem? = null,
                      @SerializedName("subtitle") val subTitle: TextItem? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (iconCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconCode)
        }
        out.writeString(iconUrl)
        if (borderWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(borderWidth)
        }
        out.writeString(borderColor)
        // Nested TextItem values are written inline, so TextItem's own writeToParcel and CREATOR
        // must consume exactly the same data, or every later field is misread.
        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (subTitle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subTitle.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailItem> = object : Parcelable.Creator<DetailItem> {
            // For example, iconCode null and borderWidth 2 are written as the int 0, then iconUrl,
            // then the ints 1 and 2. They read back as null and 2.
            override fun createFromParcel(parcel: Parcel) = DetailItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TextItem.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TextItem.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<DetailItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
