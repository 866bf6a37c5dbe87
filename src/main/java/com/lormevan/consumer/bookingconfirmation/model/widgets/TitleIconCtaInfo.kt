/*
 * Models a widget entry with a title, subtitle, their colors, icon, image, message, CTA and type,
 * filled from JSON. It exposes the title and subtitle through ITitleSubtitleViewer and acts as its
 * own ComparableItem, with the title as its key. It moves across Parcels through a fixed field
 * order, and DIFF gives RecyclerView list diffing a comparison for these entries.
 */
package com.lormevan.consumer.bookingconfirmation.model.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.ComparableItem
import com.lormevan.consumer.bookingconfirmation.model.common.ITitleSubtitleViewer
import com.lormevan.consumer.hotel_v2.model.common.CTA
import unnamed.AppUtils

data class TitleIconCtaInfo(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("title_color")
        val titleColor: String? = null,
        @SerializedName("subtitle")
        val subTitle: String? = null,
        @SerializedName("subtitle_color")
        val subTitleColor: String? = null,
        @SerializedName("icon_code")
        val iconCode: Int? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("cta")
        val cta: CTA? = null,
        @SerializedName("type")
        val type: String? = null
) : Parcelable, ITitleSubtitleViewer, ComparableItem<TitleIconCtaInfo> {
    override fun getTitleText(): String? = title

    override fun getSubtitleText(): String? = subTitle

    /**
     * This widget has no info line, so viewers always get null here.
     */
    override fun getInfoText(): String? = null

    /**
     * Entries that share a title share a key, and a null title yields a null key.
     */
    override fun getKey(): String? {
        return title
    }

    override fun getData(): TitleIconCtaInfo {
        return this
    }

    /**
     * Arguments follow the declaration order that writeToParcel mirrors, and iconCode and cta are
     * each preceded by a presence int, where 0 means null.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else CTA.CREATOR.createFromParcel(source) },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(titleColor)
        writeString(subTitle)
        writeString(subTitleColor)
        if (iconCode == null)
            writeInt(0)
        else {
            writeInt(1)
            writeInt(iconCode)
        }
        writeString(imageUrl)
        writeString(message)
        // The nested CTA writes its own fields straight into this Parcel after the flag 1, so the
        // reader passes the same Parcel to CTA.CREATOR before it reads type.
        if (cta == null)
            writeInt(0)
        else {
            writeInt(1)
            cta.writeToParcel(this, flags)
        }
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleIconCtaInfo> = object : Parcelable.Creator<TitleIconCtaInfo> {
            override fun createFromParcel(source: Parcel): TitleIconCtaInfo = TitleIconCtaInfo(source)
            override fun newArray(size: Int): Array<TitleIconCtaInfo?> = arrayOfNulls(size)
        }

        /**
         * Both callbacks run the same AppUtils.objectsEqual check on the whole objects, so an item
         * counts as the same entry only when it also counts as unchanged.
         */
        val DIFF = object : DiffUtil.ItemCallback<TitleIconCtaInfo>() {
            override fun areItemsTheSame(oldItem: TitleIconCtaInfo, newItem: TitleIconCtaInfo): Boolean {
                return AppUtils.objectsEqual(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: TitleIconCtaInfo, newItem: TitleIconCtaInfo): Boolean {
                return AppUtils.objectsEqual(oldItem, newItem)
            }
        }
    }
}
