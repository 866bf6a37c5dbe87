/*
 * Holds the sign-up request body. Gson maps each property to the snake_case key in its annotation,
 * and the Parcelable code lets the same object be passed between Android components. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores values by position, with no keys. The nested device info is written last by its own
 * writeToParcel and read back by its own CREATOR.
 */
package com.lormevan.consumer.social_login.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class SignUpRequestData(
    @SerializedName("mode") val mode: String?,
    @SerializedName("devise_role") val deviseRole: String?,
    @SerializedName("phone_verification_token") val otpVerificationToken: String?,
    @SerializedName("email_verification_token") val oauthVerificationToken: String?,
    @SerializedName("wechat_verification_token") val weChatVerificationToken: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("country_iso_code") val countryIsoCode: String?,
    @SerializedName("phone_country_iso_code") val phoneCountryIsoCode: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("gdpr_consent") val gdprConsent: Boolean?,
    @SerializedName("referral_code") val referralCode: String?,
    @SerializedName("device_web_token")
    private var deviceWebToken: String?,
    @SerializedName("device_info")
    private var deviceInfo: DefaultDeviceInfo = DefaultDeviceInfo()
) : BaseModel(), Parcelable {

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mode)
        out.writeString(deviseRole)
        out.writeString(otpVerificationToken)
        out.writeString(oauthVerificationToken)
        out.writeString(weChatVerificationToken)
        out.writeString(phone)
        out.writeString(countryCode)
        out.writeString(countryIsoCode)
        out.writeString(phoneCountryIsoCode)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        // nullable Boolean: presence flag first, then the value
        val gdprConsent = this.gdprConsent
        // As traced, null writes only 0, true writes 1 then 1, and false writes 1 then 0, so the
        // reader takes one int or two depending on the first.
        if (gdprConsent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (gdprConsent) 1 else 0)
        }
        out.writeString(referralCode)
        out.writeString(deviceWebToken)
        // The device info goes after the token string, so it must stay the last write to match the
        // reader's final constructor argument.
        deviceInfo.writeToParcel(out, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SignUpRequestData> = object :
                Parcelable.Creator<SignUpRequestData> {
            // Values are read in constructor parameter order, which must match the write order, so
            // adding or moving a field means changing both places.
            override fun createFromParcel(parcel: Parcel) = SignUpRequestData(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(), parcel.readString(), DefaultDeviceInfo.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<SignUpRequestData>(size)
        }
    }
}
