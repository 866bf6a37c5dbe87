/*
 * Configures the home referral nudge widget with a data source string, the nudge data and an
 * optional phone-book response, and fixes its widget type as both a string and an integer.
 * Parceling writes the data source, then, for each nested object, a 1/0 presence flag followed by
 * that object's own fields. CREATOR reads them back in the same sequence.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse
import com.google.gson.annotations.SerializedName

data class HomeReferralNudgeConfig @JvmOverloads constructor(
    @field:SerializedName("data_source")
    val dataSource: String? = null,
    @field:SerializedName("data")
    val data: HomeReferralNudgeData? = null,
    val phoneBookResponse: ReferralNudgeResponse? = null,
    /** How the nudge sheet shows it (a ReferralNudgeDisplayMode), set by the home presenter. */
    var displayMode: String? = null
) : OyoWidgetConfig(), Parcelable {
        override fun getType(): String = "home_referral_nudge"
        override fun getTypeInt(): Int = 259
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(dataSource)
                // Each nested object is preceded by a presence flag
                if (data != null) {
                        parcel.writeInt(1)
                        // Writes the nested fields inline rather than through writeParcelable. No
                        // class name is stored, so the reader must call
                        // HomeReferralNudgeData.CREATOR directly.
                        data.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (phoneBookResponse != null) {
                        parcel.writeInt(1)
                        phoneBookResponse.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                parcel.writeString(displayMode)
        }

        companion object CREATOR : Parcelable.Creator<HomeReferralNudgeConfig> {
                override fun createFromParcel(parcel: Parcel): HomeReferralNudgeConfig {

                        // Named arguments are evaluated in the order they appear here, which
                        // matches the write order. Each read advances the parcel position, so
                        // reordering them would pair values with the wrong fields.
                        return HomeReferralNudgeConfig(
                                dataSource = parcel.readString(),
                                data =  if (parcel.readInt()!=0)
                                        HomeReferralNudgeData.CREATOR.createFromParcel(parcel) as HomeReferralNudgeData else null,
                                phoneBookResponse = if (parcel.readInt()!=0)
                                        ReferralNudgeResponse.CREATOR.createFromParcel(parcel) as ReferralNudgeResponse else null,
                                displayMode = parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<HomeReferralNudgeConfig?> {
                        return arrayOfNulls(size)
                }
        }

}
