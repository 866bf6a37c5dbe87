/*
 * Describes one app entry in the referral nudge: a label, ids, an icon link, colors and display
 * text read from JSON fields. It moves those nine strings through a Parcel. The two mutable
 * properties in the class body are set after construction and are not parceled.
 */
package com.lormevan.consumer.referral.nudge.domain.model

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class AppConfig(
    @field:SerializedName("label")
    val label: String? = null,
    @field:SerializedName("app_id")
    val appId: String? = null,
    @field:SerializedName("ic_link")
    val iconLink: String? = null,
    @field:SerializedName("icon_id")
    val iconId: String? = null,
    @field:SerializedName("app_name")
    val appName: String? = null,
    @field:SerializedName("bg_color")
    val backgroundColor: String? = null,
    @field:SerializedName("label_color")
    val labelColor: String? = null,
    @field:SerializedName("disp_text_gravity")
    val dispTextGravity: String? = null,
    @field:SerializedName("disp_text")
    val dispText: String? = null
) : BaseModel(), Parcelable {

    /**
     * These are declared in the class body, so they are left out of the data-class equals,
     * hashCode, toString and copy. writeToParcel skips them, so they come back null after a Parcel
     * round trip. The icon is set at runtime and is no JSON (transient).
     */
    @Transient
    var appIcon: Drawable? = null
    var inviteMessage: InviteMessage? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the constructor strings in declaration order. createFromParcel reads them back in
     * exactly this order, so adding or moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(appId)
        parcel.writeString(iconLink)
        parcel.writeString(iconId)
        parcel.writeString(appName)
        parcel.writeString(backgroundColor)
        parcel.writeString(labelColor)
        parcel.writeString(dispTextGravity)
        parcel.writeString(dispText)
    }

    companion object CREATOR : Parcelable.Creator<AppConfig> {
        override fun createFromParcel(parcel: Parcel): AppConfig {
            return AppConfig(
                label = parcel.readString(),
                appId = parcel.readString(),
                iconLink = parcel.readString(),
                iconId = parcel.readString(),
                appName = parcel.readString(),
                backgroundColor = parcel.readString(),
                labelColor = parcel.readString(),
                dispTextGravity = parcel.readString(),
                dispText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AppConfig?> {
            return arrayOfNulls(size)
        }
    }
}
