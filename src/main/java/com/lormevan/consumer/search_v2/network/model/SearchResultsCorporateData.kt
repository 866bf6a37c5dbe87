/*
 * Carries the corporate parts of a search result and parcels them field by field. These are tip
 * data, on-wallet and off-wallet title/subtitle data, whether the corporate filter is applied, and
 * a CTA key value. Each nullable field is written as a presence int followed by its contents.
 * createFromParcel reads them back in the same order, so adding or moving a field means editing
 * both methods.
 */
package com.lormevan.consumer.search_v2.network.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class SearchResultsCorporateData(
    @SerializedName("tip_data") val tipData: TipData?,
    @SerializedName("on_wallet_data") val onWalletData: TitleSubtitleData?,
    @SerializedName("off_wallet_data") val offWalletData: TitleSubtitleData?,
    @SerializedName("is_corporate_filter_applied") val isFilterApplied: Boolean?,
    @SerializedName("cta_key") val ctaKeyValue: SearchCtaKeyValue?
) : BaseModel(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested models are written through their own writeToParcel with no class name. They are
        // read back through their declared type's CREATOR, so the written type must match the
        // declared one.
        if (tipData != null) {
            parcel.writeInt(1)
            tipData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (onWalletData != null) {
            parcel.writeInt(1)
            onWalletData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (offWalletData != null) {
            parcel.writeInt(1)
            offWalletData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A present Boolean takes two ints: true writes 1, 1 and false writes 1, 0. Null writes a
        // single 0, which keeps null distinct from false after a round trip.
        if (isFilterApplied != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFilterApplied) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (ctaKeyValue != null) {
            parcel.writeInt(1)
            ctaKeyValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Reads the five fields in write order; a parcel written with a different field order shifts
     * every later field.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultsCorporateData> {
        override fun createFromParcel(parcel: Parcel): SearchResultsCorporateData {
            val tipData: TipData?
            if (parcel.readInt() != 0) {
                tipData = TipData.CREATOR.createFromParcel(parcel)
            } else {
                tipData = null
            }
            val onWalletData: TitleSubtitleData?
            if (parcel.readInt() != 0) {
                onWalletData = TitleSubtitleData.CREATOR.createFromParcel(parcel)
            } else {
                onWalletData = null
            }
            val offWalletData: TitleSubtitleData?
            if (parcel.readInt() != 0) {
                offWalletData = TitleSubtitleData.CREATOR.createFromParcel(parcel)
            } else {
                offWalletData = null
            }
            val isFilterApplied: Boolean?
            if (parcel.readInt() != 0) {
                // Any nonzero stored value reads back as true.
                isFilterApplied = parcel.readInt() != 0
            } else {
                isFilterApplied = null
            }
            val ctaKeyValue: SearchCtaKeyValue?
            if (parcel.readInt() != 0) {
                ctaKeyValue = SearchCtaKeyValue.CREATOR.createFromParcel(parcel)
            } else {
                ctaKeyValue = null
            }
            return SearchResultsCorporateData(tipData, onWalletData, offWalletData, isFilterApplied, ctaKeyValue)
        }

        override fun newArray(size: Int): Array<SearchResultsCorporateData?> {
            return arrayOfNulls(size)
        }
    }
}
