/*
 * Holds a title plus a manager's name and meta text for corporate booking info, which Gson maps
 * from JSON. It writes the three strings to a parcel in declaration order, and createFromParcel
 * restores them in that order.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CorporateInfo(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("manager_name")
    val managerName: String? = null,

    @SerializedName("manager_meta")
    val managerMeta: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(managerName)
        out.writeString(managerMeta)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorporateInfo> =
                object : Parcelable.Creator<CorporateInfo> {
                    override fun createFromParcel(parcel: Parcel): CorporateInfo {
                        // Reads the strings back in the order writeToParcel wrote them. Reordering
                        // either side would silently put one field's text into another, for
                        // example the manager name into title.
                        return CorporateInfo(parcel.readString(),
                        parcel.readString(),
                        parcel.readString())
                    }

                    override fun newArray(size: Int): Array<CorporateInfo?> {
                        return arrayOfNulls(size)
                    }
                }
    }
}
