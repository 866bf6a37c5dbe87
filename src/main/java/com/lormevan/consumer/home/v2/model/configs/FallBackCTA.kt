/*
 * Describes a fallback call-to-action made of six display strings, optional extra data and an
 * optional CTA model, mapped from JSON by Gson and sent as a Parcelable. writeToParcel writes the
 * strings and then each nested object behind a 0/1 presence marker. CREATOR reads in exactly that
 * order, so both sides must stay in step when fields change. Nested objects use their own
 * writeToParcel and CREATOR.
 */
package com.lormevan.consumer.home.v2.model.configs

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.hotel_v2.model.common.CTAData
import com.google.gson.annotations.SerializedName

data class FallBackCTA(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null,
        @SerializedName("category") val category: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("title_color") val titleColor: String? = null,
        @SerializedName("stroke_color") val strokeColor: String? = null,
        @SerializedName("extra_data") val extraData: ExtraData? = null,
        @SerializedName("cta_model") val ctaModel: CTAData? = null) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(category)
        dest.writeString(type)
        dest.writeString(titleColor)
        dest.writeString(strokeColor)
        // Each marker tells the reader whether to call the nested CREATOR. With extraData null and
        // ctaModel set, the tail is 0, then 1, then the CTA model's fields.
        dest.writeInt(if (extraData == null) 0 else 1)
        extraData?.writeToParcel(dest, flags)
        dest.writeInt(if (ctaModel == null) 0 else 1)
        ctaModel?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FallBackCTA> = object : Parcelable.Creator<FallBackCTA> {
            override fun createFromParcel(source: Parcel): FallBackCTA = FallBackCTA(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else ExtraData.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else CTAData.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<FallBackCTA?> = arrayOfNulls(size)
        }
    }
}
