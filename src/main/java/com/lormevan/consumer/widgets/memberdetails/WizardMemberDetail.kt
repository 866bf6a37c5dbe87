/*
 * Holds title and subtitle text with their colours and sizes, filled by Gson from snake_case keys
 * and copied through parcels. writeToParcel writes the six properties in declaration order, with
 * strings and ints interleaved. The creator reads them back by position straight into the
 * constructor, so the write and read sequences have to stay in the same order and with the same
 * types.
 */
package com.lormevan.consumer.widgets.memberdetails

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

/**
 * When the constructor is called without them, titleSize defaults to 18, subtitleSize to 14, and
 * every string field to null.
 */
data class WizardMemberDetail(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName(value = "title_color")
    val titleColor: String? = null,
    @SerializedName(value = "title_size")
    val titleSize: Int = 18,
    @SerializedName(value = "subtitle")
    val subtitle: String? = null,
    @SerializedName(value = "subtitle_size")
    val subtitleSize: Int = 14,
    @SerializedName(value = "subtitle_color")
    val subtitleColor: String? = null
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<WizardMemberDetail> = WizardMemberDetailCreator()
    }
    override fun describeContents(): Int {
        return 0
    }

    
    /**
     * writeString accepts null, so null strings come back as null; the two ints are written
     * unconditionally, so every parcel carries both sizes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(titleColor)
        out.writeInt(titleSize)
        out.writeString(subtitle)
        out.writeInt(subtitleSize)
        out.writeString(subtitleColor)
    }

    private class WizardMemberDetailCreator : Parcelable.Creator<WizardMemberDetail> {
        override fun createFromParcel(parcel: Parcel): WizardMemberDetail {
            // Arguments are read in exactly the written order: title, titleColor, titleSize,
            // subtitle, subtitleSize, subtitleColor.
            return WizardMemberDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WizardMemberDetail?> {
            return arrayOfNulls(size)
        }
    }
}
