/*
 * Wraps one optional share action taken from the "share_action" JSON key. It goes into a Parcel
 * through writeParcelable and comes back through readParcelable, which record the nested object's
 * class and a null value themselves, so no presence marker is needed.
 */
package com.lormevan.consumer.wizardplus.model.pageConfig

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel

data class WizardInviteNowModel(
    @SerializedName("share_action") val wizardReferralShareModel: WizardReferralShareModel? = null
) : BaseModel(), Parcelable {

    /**
     * This class's loader is passed so the nested object's class can be found when it is read
     * back.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<WizardReferralShareModel>(WizardInviteNowModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(wizardReferralShareModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WizardInviteNowModel> {
            override fun createFromParcel(parcel: Parcel): WizardInviteNowModel {
                return WizardInviteNowModel(parcel)
            }

            override fun newArray(size: Int): Array<WizardInviteNowModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
