/*
 * Carries share-app settings read from JSON via Gson: a visibility string, an optional invite
 * message, an optional list of app entries that may itself contain nulls, and optional default and
 * centre entries. writeToParcel flattens them in a fixed order and guards every nullable object
 * with an int marker, 0 for absent and 1 for present. CREATOR walks the same sequence to rebuild
 * the object, so the two must change together.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class ShareAppActionData(
    @SerializedName("boundary_visibility")
    val boundaryVis: String? = null,
    @SerializedName("invite_message")
    val inviteMsg: InviteMessage? = null,
    @SerializedName("apps")
    val appList: List<AppConfig?>? = null,
    @SerializedName("default")
    val defaultApp: AppConfig? = null,
    @SerializedName("center_cta")
    val centreCta: AppConfig? = null
) : BaseModel(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(boundaryVis)
        if (inviteMsg == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            inviteMsg.writeToParcel(parcel, flags)
        }
        // The list takes a marker for the list itself, then its size, then one marker per element,
        // so null entries survive the round trip.
        if (appList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appList.size)
            for (app in appList) {
                if (app == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    app.writeToParcel(parcel, flags)
                }
            }
        }
        if (defaultApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultApp.writeToParcel(parcel, flags)
        }
        if (centreCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            centreCta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareAppActionData> {
        override fun createFromParcel(parcel: Parcel): ShareAppActionData {
            val boundaryVis = parcel.readString()
            val inviteMsg = if (parcel.readInt() == 0) null else InviteMessage.CREATOR.createFromParcel(parcel)
            val appList: ArrayList<AppConfig?>?
            if (parcel.readInt() == 0) {
                appList = null
            } else {
                // Example: the list [app, null] is read as size 2, then marker 1 followed by the
                // app's data, then marker 0.
                val size = parcel.readInt()
                appList = ArrayList(size)
                var i = 0
                // The loop runs size times; a size of 0 yields an empty list, which stays distinct
                // from a null list.
                while (i != size) {
                    appList.add(if (parcel.readInt() == 0) null else AppConfig.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // The default and centre entries come last, in the same order writeToParcel wrote
            // them.
            val defaultApp = if (parcel.readInt() == 0) null else AppConfig.CREATOR.createFromParcel(parcel)
            val centreCta = if (parcel.readInt() == 0) null else AppConfig.CREATOR.createFromParcel(parcel)
            return ShareAppActionData(boundaryVis, inviteMsg, appList, defaultApp, centreCta)
        }

        override fun newArray(size: Int): Array<ShareAppActionData?> {
            return arrayOfNulls(size)
        }
    }
}
