/*
 * Describes one selectable price or saving option, with text, colours, an icon code, a selection
 * state and optional CTAs, filled by Gson from the serialized names. It travels between components
 * as a Parcelable. createFromParcel reads values in exactly the order writeToParcel writes them:
 * strings go in directly, while each nullable Int, Boolean and list is preceded by a 0/1 presence
 * flag. Any field change must be mirrored in both methods at the same position.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class PriceSaveDetailItem(
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "title_color") val titleColor: String? = null,
    @SerializedName(value = "subtitle") val subTitle: String? = null,
    @SerializedName(value = "subtitle_color") val subtitleColor: String? = null,
    @SerializedName(value = "price") val price: String? = null,
    @SerializedName(value = "slasher_price") val slasherPrice: String? = null,
    @SerializedName(value = "icon_code") val iconCode: Int? = null,
    @SerializedName(value = "icon_color") val iconColor: String? = null,
    @SerializedName(value = "bg_color") val bgColor: String? = null,
    @SerializedName(value = "is_selected") var isSelected: Boolean? = null,
    @SerializedName(value="cta")
    val ctas: List< CTA? >? = null,
    @SerializedName(value="state")
    val state: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleColor)
        dest.writeString(subTitle)
        dest.writeString(subtitleColor)
        dest.writeString(price)
        dest.writeString(slasherPrice)
        // A nullable Int uses a presence flag, so 7 writes 1 and then 7, while null writes 0
        // alone.
        if (iconCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconCode)
        }
        dest.writeString(iconColor)
        dest.writeString(bgColor)
        // The nullable Boolean becomes two ints: a presence flag, then 1 for true or 0 for false.
        // createFromParcel turns any nonzero second value back into true.
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelected!!) 1 else 0)
        }
        // The list gets a presence flag and a count, and then each slot gets its own flag because
        // entries may be null. For example, [null, cta] writes 1, 2, 0, 1 and then the CTA's own
        // fields.
        if (ctas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ctas.size)
            for (item in ctas) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        // state is written last and must be read last, after the whole CTA list.
        dest.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceSaveDetailItem> =
            object : Parcelable.Creator<PriceSaveDetailItem> {
                override fun createFromParcel(source: Parcel): PriceSaveDetailItem {
                    val title = source.readString()
                    val titleColor = source.readString()
                    val subTitle = source.readString()
                    val subtitleColor = source.readString()
                    val price = source.readString()
                    val slasherPrice = source.readString()
                    val iconCode = if (source.readInt() == 0) null else source.readInt()
                    val iconColor = source.readString()
                    val bgColor = source.readString()
                    val isSelected = if (source.readInt() == 0) null else source.readInt() != 0
                    // Both a null list and null entries inside the list survive the round trip,
                    // mirroring the per-slot flags written above.
                    val activeCta = if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        ArrayList<CTA?>(size).also {
                            for (i in 0 until size) it.add(
                                if (source.readInt() == 0) null else
                                    CTA.CREATOR.createFromParcel(source)
                            )
                        }
                    }

                    val state= source.readString()

                    // Arguments follow the constructor order, and the local activeCta fills the
                    // ctas parameter.
                    return PriceSaveDetailItem(
                        title, titleColor, subTitle, subtitleColor, price,
                        slasherPrice, iconCode, iconColor, bgColor, isSelected,activeCta,state
                    )
                }

                override fun newArray(size: Int): Array<PriceSaveDetailItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
