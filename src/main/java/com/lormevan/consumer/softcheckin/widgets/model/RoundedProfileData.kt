/*
 * Holds a titled list of user profiles with an optional call-to-action, filled from JSON through
 * the Gson names and moved between Android components as a Parcel. writeToParcel and CREATOR must
 * stay in step: each nullable object is preceded by an int flag, 0 for null and 1 for present, and
 * the list also writes its size, so reading consumes values in exactly the order they were
 * written.
 */
package com.lormevan.consumer.softcheckin.widgets.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.hotel_v2.model.common.CTA

data class RoundedProfileData(
    @SerializedName("winners")
    var profileList: List<UserProfile?>?,
    @SerializedName("cta")
    val cta: CTA?,
    @SerializedName("title")
    val title: String?
) : BaseModel(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (profileList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the size tells the reader how many entry flags follow; an empty list writes
            // 1 then 0 and reads back as an empty list rather than null.
            out.writeInt(profileList!!.size)
            for (value in profileList!!) {
                if (value == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    value.writeToParcel(out, flags)
                }
            }
        }
        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }
        out.writeString(title)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<RoundedProfileData> = object : Parcelable.Creator<RoundedProfileData> {
            override fun createFromParcel(parcel: Parcel): RoundedProfileData {
                return RoundedProfileData(
                        if (parcel.readInt() == 0) null else ArrayList<UserProfile?>().apply {
                            // For a stored size of 2, 0..1 runs twice, each pass reading one flag
                            // and, when it is 1, a profile body; a 0 flag keeps a null element in
                            // place.
                            for (i in 0..parcel.readInt() - 1) {
                                add(
                                        if (parcel.readInt() == 0) null else UserProfile.CREATOR.createFromParcel(
                                                parcel
                                        )
                                )
                            }
                        },
                        if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<RoundedProfileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
