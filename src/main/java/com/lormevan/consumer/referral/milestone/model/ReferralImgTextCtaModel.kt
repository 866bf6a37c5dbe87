/*
 * Holds a referral milestone entry made of an icon link, a coloured label, a boundary visibility
 * value and an optional call to action, and passes it through a Parcel. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, so any new field goes into both at the
 * same position.
 */
package com.lormevan.consumer.referral.milestone.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName

data class ReferralImgTextCtaModel(
        @SerializedName("label")
        val label: String? = null,
        @SerializedName("label_color")
        val labelColor: String? = null,
        @SerializedName("ic_link")
        val iconLink: String? = null,
        @SerializedName("boundary_visibility")
        val boundaryVisibility: String? = null,
        @SerializedName("cta")
        val cta: ReferralCtaModel? = null
) : BaseModel(), Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() != 0) parcelableCreator<ReferralCtaModel>().createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(labelColor)
        parcel.writeString(iconLink)
        parcel.writeString(boundaryVisibility)
        if (cta != null) {
            parcel.writeInt(1)
            // The nested model is written inline, so ReferralCtaModel.CREATOR must read back
            // exactly what this writes or every later read misaligns.
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralImgTextCtaModel> {
        override fun createFromParcel(parcel: Parcel): ReferralImgTextCtaModel {
            return ReferralImgTextCtaModel(parcel)
        }

        override fun newArray(size: Int): Array<ReferralImgTextCtaModel?> {
            return arrayOfNulls(size)
        }
    }
}
