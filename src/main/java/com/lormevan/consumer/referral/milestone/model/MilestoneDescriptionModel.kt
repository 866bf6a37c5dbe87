/*
 * Holds a milestone description's label, colors, deep link and an optional nested
 * ReferralCtaModel, and reports through isDataEmpty whether any label text is left to show.
 */
package com.lormevan.consumer.referral.milestone.model

import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import kotlinx.android.parcel.Parcelize

import com.google.gson.annotations.SerializedName
import unnamed.StringUtils4

@Parcelize
data class MilestoneDescriptionModel(
    @SerializedName("text_color")
    val textColor: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("bg_start_clr")
    val bgStartColor: String?,
    @SerializedName("bg_end_clr")
    val bgEndColor: String?,
    @SerializedName("des_deep_link")
    val descriptionDeepLink: String?,
    @SerializedName("cta")
    val cta: ReferralCtaModel?,
) : BaseModel(), Parcelable {

    /**
     * True only when the label and any cta label are both null or empty, and colors and deep link
     * are ignored; for example, label "" with cta label "Go" gives false.
     */
    fun isDataEmpty(): Boolean {
        return StringUtils4.isNullOrEmpty(label) && (cta == null || StringUtils4.isNullOrEmpty(cta.label))
    }
}
