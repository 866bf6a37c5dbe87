/*
 * Holds a policy entry made of an optional list of restriction strings plus an optional
 * call-to-action, filled from JSON field names by Gson and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep: the string list
 * comes first, then a 0/1 presence flag, then the CTA body only when the flag is 1.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class PolicyItemCtaList(@SerializedName("restriction_list")
                             val restrictionList: List<String>?,
                             @SerializedName("restriction_less_search_cta")
                             val restrictionLessSearchCta: CTA?)
    : PolicyItems() {
    /**
     * Returns the constant kind string for this item, so any caller that compares kinds must match
     * exactly "cta_list".
     */
    override fun getType(): String {
        return "cta_list"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(restrictionList)
        // A null CTA is written as flag 0 with no body, so the reader skips CTA.CREATOR.
        if (restrictionLessSearchCta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            restrictionLessSearchCta!!.writeToParcel(out, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PolicyItemCtaList> {
            override fun createFromParcel(`in`: Parcel): PolicyItemCtaList {
                return PolicyItemCtaList(
                        `in`.createStringArrayList(),
                        if (`in`.readInt() == 0) null else CTA.CREATOR.createFromParcel(`in`))
            }

            override fun newArray(size: Int): Array<PolicyItemCtaList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
