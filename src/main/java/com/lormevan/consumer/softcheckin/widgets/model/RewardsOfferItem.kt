/*
 * Describes one rewards offer card: status badge, colours, logo URL, texts, an optional OfferData
 * and an optional list of OffersTerm entries, all taken from the annotated keys. writeToParcel
 * writes eleven strings and then two flagged nested sections, and CREATOR reads them back in that
 * same order. The nested types write and read themselves through their own writeToParcel and
 * CREATOR, so any change to their layout shifts every value read after them.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class RewardsOfferItem(
    @SerializedName("terms_text") val termText: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("status_icon_code") val statusIcon: String?,
    @SerializedName("status_icon_text_color") val statusIconColor: String?,
    @SerializedName("status_bg_color") val statusBgColor: String?,
    @SerializedName("logo_url") val iconUrl: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("offer_data") val offerData: OfferData?,
    @SerializedName("terms") val termsList: List<OffersTerm?>?,
) : BaseModel(), Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the strings in constructor order, termText through textColor, to match the eleven
     * readString calls in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.termText)
        dest.writeString(this.status)
        dest.writeString(this.statusIcon)
        dest.writeString(this.statusIconColor)
        dest.writeString(this.statusBgColor)
        dest.writeString(this.iconUrl)
        dest.writeString(this.bgColor)
        dest.writeString(this.category)
        dest.writeString(this.title)
        dest.writeString(this.desc)
        dest.writeString(this.textColor)

        // A 1 means an OfferData follows inline and a 0 means nothing follows.
        if (this.offerData != null) {
            dest.writeInt(1)
            offerData.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // Layout for terms is a flag of 1, then the count, then for each item a flag plus the
        // term's own fields when the flag is 1. For example, [termA, null] writes 1, 2, 1, termA's
        // title and list, then 0.
        if (this.termsList != null) {
            dest.writeInt(1)
            dest.writeInt(this.termsList.size)
            for (item in this.termsList) {
                if (item != null) {
                    dest.writeInt(1)
                    item.writeToParcel(dest, 0)
                } else {
                    dest.writeInt(0)
                }
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsOfferItem> = object : Parcelable.Creator<RewardsOfferItem> {
            // Kotlin evaluates arguments left to right, so the eleven readString calls run before
            // the offerData flag is read and the read order matches the write order.
            override fun createFromParcel(source: Parcel): RewardsOfferItem {
                return RewardsOfferItem(
                    source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    if (source.readInt() != 0) OfferData.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) {
                        // The count is read only when the list flag was nonzero. The ArrayList is
                        // presized to that count, and null entries keep their positions, so the
                        // list comes back with its nulls in place.
                        val numTerms = source.readInt()
                        val terms = ArrayList<OffersTerm?>(numTerms)
                        for (i in 0 until numTerms) {
                            terms += if (source.readInt() != 0) OffersTerm.CREATOR.createFromParcel(source) else null
                        }
                        terms
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RewardsOfferItem>(size)
        }
    }
}
