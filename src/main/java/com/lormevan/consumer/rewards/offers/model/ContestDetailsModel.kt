/*
 * Describes a contest card with a title, images, an aspect ratio, validity info, a deeplink and a
 * call to action, parsed by Gson and passed around as a Parcelable. Each nullable field that is
 * not a String is written behind a 0/1 presence int. The Parcel constructor checks that int before
 * it decodes the value, so both sides must keep the same field order.
 */
package com.lormevan.consumer.rewards.offers.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel

data class ContestDetailsModel(@SerializedName("title") val title: String? = null,
                               @SerializedName("bg_img") val bgImageUrl: String? = null,
                               @SerializedName("icon_url") val iconUrl: String? = null,
                               @SerializedName("sub_title") val subtitle: String? = null,
                               @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
                               @SerializedName("validity_info") val validityInfo: ValidityInfo? = null,
                               @SerializedName("deeplink") val deeLink: String? = null,
                               @SerializedName("cta") val cta: ReferralCtaModel? = null)
    : BaseModel(), Parcelable {

    /**
     * Each if reads the presence int first and skips the value on 0, since writeToParcel wrote
     * nothing after that 0. The nested objects are decoded inline through their creators rather
     * than through readParcelable, to match the inline writeToParcel calls.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else ValidityInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<ReferralCtaModel>().createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(bgImageUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(subtitle)
        // A Double cannot be written as null, so an int flag comes first: null writes only 0,
        // while 1.5 writes 1 followed by 1.5.
        if (aspectRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(aspectRatio)
        }
        if (validityInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested fields directly with no class name, which is why the reader must
            // call ValidityInfo.CREATOR itself.
            validityInfo.writeToParcel(parcel, flags)
        }
        parcel.writeString(deeLink)
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContestDetailsModel> {
        override fun createFromParcel(parcel: Parcel): ContestDetailsModel {
            return ContestDetailsModel(parcel)
        }

        override fun newArray(size: Int): Array<ContestDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
