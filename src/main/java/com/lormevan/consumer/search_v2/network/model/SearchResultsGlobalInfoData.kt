/*
 * Holds the four optional parts of the global info widget, mapped from Gson keys and made
 * Parcelable. writeToParcel writes each field as an int presence flag, followed by that field's
 * own parcel data. The fields always go in the order left_cta, right_cta, gradient, text_data, and
 * CREATOR reads them back in exactly that sequence.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class SearchResultsGlobalInfoData(
        @SerializedName("left_cta")
        val leftIcon: SearchCta?,

        @SerializedName("right_cta")
        val rightIcon: SearchCta?,

        @SerializedName("gradient")
        val bgGradient: SearchBgGradientData?,

        @SerializedName("text_data")
        val textData: SearchTextData?,

): BaseModel(), Parcelable {

    /**
     * The parcel carries no field tags, so reordering these blocks without reordering the matching
     * reads would hand one type's bytes to another type's CREATOR. For example, if only textData
     * is set, this writes 0, 0, 0, 1 and then the text data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        leftIcon.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
        rightIcon.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
        bgGradient.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
        textData.let{
            if (it!=null){
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            } else {
                dest.writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR=object : Parcelable.Creator<SearchResultsGlobalInfoData> {
            override fun createFromParcel(parcel: Parcel): SearchResultsGlobalInfoData {
                // Each argument reads its flag and reads the nested object only when the flag is
                // nonzero. Kotlin evaluates arguments left to right, which keeps these reads
                // aligned with the write order above.
                return SearchResultsGlobalInfoData(
                    parcel.readInt().takeIf { it!=0 }?.let {SearchCta.CREATOR.createFromParcel(parcel)},
                    parcel.readInt().takeIf { it!=0 }?.let {SearchCta.CREATOR.createFromParcel(parcel)},
                    parcel.readInt().takeIf { it!=0 }?.let {SearchBgGradientData.CREATOR.createFromParcel(parcel)},
                    parcel.readInt().takeIf { it!=0 }?.let{ SearchTextData.CREATOR.createFromParcel(parcel)}
                )
            }

            // Returns a null-filled array of the requested size for typed array reads.
            override fun newArray(size: Int): Array<SearchResultsGlobalInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
