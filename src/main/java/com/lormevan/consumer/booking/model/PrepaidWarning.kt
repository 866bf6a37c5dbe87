/*
 * Holds a prepaid warning's title, subtitle and their color strings, plus an optional nested
 * ExpandBtnData, read from the JSON keys named in the Gson annotations and passed between Android
 * components as a Parcelable. The private Parcel constructor reads the fields back in the same
 * order that writeToParcel writes them: first four strings, then an int flag, then the nested
 * object only when that flag is 1.
 */
package com.lormevan.consumer.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class PrepaidWarning(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title_color")
    val titleColor: String?,
    @SerializedName("subtitle_color")
    val subtitleColor: String?,
    @SerializedName("data")
    val expandBtnData: ExpandBtnData?): BaseModel(), Parcelable {
    /**
     * The nested object is rebuilt only when the flag is nonzero, because a 0 means it was null
     * when written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ExpandBtnData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(titleColor)
        out.writeString(subtitleColor)
        // Writes 0 for a null expandBtnData, or else 1 followed by its own fields, so that the
        // reader knows whether to call its creator.
        if (expandBtnData == null) out.writeInt(0) else { out.writeInt(1); expandBtnData.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PrepaidWarning> = object : Parcelable.Creator<PrepaidWarning> {
            override fun createFromParcel(source: Parcel): PrepaidWarning {
                return PrepaidWarning(source)
            }

            override fun newArray(size: Int): Array<PrepaidWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

}
