/*
 * Holds the fields of a social-login verification request, with Gson names for the JSON keys and
 * Parcelable support for passing it between Android components. writeToParcel writes the fourteen
 * nullable strings in declaration order and then the nested device info, and CREATOR reads them
 * back in that same order. All three places (constructor parameters, writes, reads) must stay
 * aligned, because every string field has the same type, so a mismatch would quietly put values in
 * the wrong fields.
 */
package com.lormevan.consumer.social_login.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class VerificationRequestData(
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("devise_role")
    val deviseRole: String?,
    @SerializedName("phone_verification_token")
    val phoneVerificationToken: String?,
    @SerializedName("oauth_token")
    val oauthToken: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("country_iso_code")
    val countryIsoCode: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("oauth_mode")
    val authMode: String?,
    @SerializedName("redirect_uri")
    val redirectUri: String?,
    @SerializedName("email_verification_token")
    val emailVerificationToken: String?,
    @SerializedName("otp")
    val otp: String?,
    @SerializedName("access_token")
    private var fbAccessToken: String?,
    @SerializedName("device_info")
    private var deviceInfo: DefaultDeviceInfo = DefaultDeviceInfo()
) : BaseModel(), Parcelable {
    /**
     * Zero means the parcel holds no file descriptors, only strings and the nested device info.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.userId)
        dest.writeString(this.mode)
        dest.writeString(this.deviseRole)
        dest.writeString(this.phoneVerificationToken)
        dest.writeString(this.oauthToken)
        dest.writeString(this.phone)
        dest.writeString(this.countryCode)
        dest.writeString(this.countryIsoCode)
        dest.writeString(this.email)
        dest.writeString(this.authMode)
        dest.writeString(this.redirectUri)
        dest.writeString(this.emailVerificationToken)
        dest.writeString(this.otp)
        dest.writeString(this.fbAccessToken)
        // Device info writes itself into the same parcel after the strings, so on reading it has
        // to be taken last, after the fourteenth string.
        this.deviceInfo.writeToParcel(dest,flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationRequestData> = object : Parcelable.Creator<VerificationRequestData> {
            // The arguments bind by position, so the Nth readString fills the Nth constructor
            // parameter. Null strings come back as null. DefaultDeviceInfo.CREATOR reads from the
            // same cursor where the strings stopped.
            override fun createFromParcel(source: Parcel): VerificationRequestData = VerificationRequestData(
                    source.readString(),source.readString(),source.readString(),
                    source.readString(),source.readString(),source.readString(),
                    source.readString(),source.readString(),source.readString(),
                    source.readString(),source.readString(),source.readString(),
                    source.readString(),source.readString(),DefaultDeviceInfo.CREATOR.createFromParcel(source))

            // Used when the platform unparcels arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<VerificationRequestData?> = arrayOfNulls(size)
        }
    }
}
