/*
 * Holds one entry of the title-subtitle map widget: an optional title config, an optional subtitle
 * config and an optional divider flag, filled from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel and the companion CREATOR must stay mirrored. Each
 * nullable field is written as a presence int (0 absent, 1 present) followed by its value, and
 * createFromParcel reads them back in the same order.
 */
package com.lormevan.consumer.widgets.titlesubtitlemapwidget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig

data class TitleSubtitleMapContent(
        @SerializedName("title_object")
        val titleObject: TextItemConfig?,
        @SerializedName("subtitle_object")
        val subTitleObject: TextItemConfig?,
        @SerializedName("show_divider")
        val showDivider: Boolean?
) : BaseModel(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleSubtitleMapContent> = ContentParcelCreator()

        private class ContentParcelCreator : Parcelable.Creator<TitleSubtitleMapContent> {
            override fun createFromParcel(parcel: Parcel): TitleSubtitleMapContent {
                // Reads are positional, so the argument order must match the write order. A null
                // title was written as a lone 0, and reading that 0 skips the nested read and
                // leaves the title null.
                return TitleSubtitleMapContent(
                        if (parcel.readInt() == 0) null else TextItemConfig.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else TextItemConfig.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TitleSubtitleMapContent?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (titleObject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            titleObject.writeToParcel(out, flags)
        }

        if (subTitleObject == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subTitleObject.writeToParcel(out, flags)
        }

        // A present flag takes two ints, the marker 1 and then 1 or 0 for the value. So false is
        // stored as 1,0 and null as 0, which keeps null distinct from false.
        if (showDivider == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (showDivider) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
