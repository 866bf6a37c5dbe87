/*
 * Holds the content of a reward popup (texts, image URLs, close, main and secondary CTAs, and a
 * share-app config) and flattens it into a Parcel in a fixed field order that CREATOR reads back.
 * Seven strings come first, then ctaClose, mainCta, secondaryCta and shareApp. Nested Parcelables
 * go through writeParcelable, except mainCta, which is written inline behind an int presence flag.
 */
package com.lormevan.consumer.shakeandwin.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel
import com.google.gson.annotations.SerializedName

data class RewardDetailsInfo(
        @SerializedName("popup_title")
        var popupTitle: String? = null,
        @SerializedName("popup_date")
        var popupDate: String? = null,
        @SerializedName("img_url")
        var imgUrl: String? = null,
        @SerializedName("bg_img_url")
        var bgImgUrl: String? = null,
        @SerializedName("label")
        var label: String? = null,
        @SerializedName("reward_value")
        var rewardValue: String? = null,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("cta_close")
        var ctaClose: IconLabelCta? = null,
        @SerializedName("main_cta")
        var mainCta: ReferralCtaModel? = null,
        @SerializedName("sec_cta")
        var secondaryCta: IconLabelCta? = null,
        @SerializedName("share_app")
        var shareApp: ShareAppsWidgetsConfig? = null) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(popupTitle)
        parcel.writeString(popupDate)
        parcel.writeString(imgUrl)
        parcel.writeString(bgImgUrl)
        parcel.writeString(label)
        parcel.writeString(rewardValue)
        parcel.writeString(description)
        // writeParcelable records the concrete class name ahead of the object, or a null marker,
        // so readParcelable can rebuild it or return null.
        parcel.writeParcelable(ctaClose, flags)
        // Presence flag first, then the model written directly (read back via its CREATOR)
        val mainCta = mainCta
        if (mainCta != null) {
            parcel.writeInt(1)
            // The fields go straight into this parcel with no class name ahead of them, which is
            // why the reader calls ReferralCtaModel.CREATOR directly instead of readParcelable.
            mainCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeParcelable(secondaryCta, flags)
        parcel.writeParcelable(shareApp, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): RewardDetailsInfo {
            // Arguments follow the write order by position, and nested objects load with this
            // class's class loader. A zero flag skips reading mainCta, which leaves it null.
            return RewardDetailsInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(RewardDetailsInfo::class.java.classLoader),
                    parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<ReferralCtaModel>().createFromParcel(parcel) as ReferralCtaModel },
                    parcel.readParcelable(RewardDetailsInfo::class.java.classLoader),
                    parcel.readParcelable(RewardDetailsInfo::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<RewardDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
