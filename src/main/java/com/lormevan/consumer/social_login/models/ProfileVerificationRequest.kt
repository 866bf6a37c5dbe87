/*
 * Holds a profile verification request: a user id, an optional email and mode, and a set of
 * verification tokens, serialised by Gson and passed as a Parcelable. Only userId, email and mode
 * are constructor values. The tokens and redirect uri are mutable properties set after
 * construction, and authMode starts as a copy of mode. The parcel holds ten strings whose write
 * and read order must match exactly.
 */
package com.lormevan.consumer.social_login.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.AuthModeHolder
import unnamed.VerificationTokens

data class ProfileVerificationRequest(
        @SerializedName("user_id") val userId: String?,
        @SerializedName("email") val email: String? = null,
        @SerializedName("mode") val mode: String? = null
) : BaseModel(), VerificationTokens, AuthModeHolder, Parcelable {

    /**
     * Not written to the parcel, but as a fixed value it comes back the same on every rebuilt
     * instance.
     */
    @SerializedName("devise_role")
    val deviseRole: String = "Consumer_Guest";

    @SerializedName("redirect_uri")
    override var redirectionUri: String? = null

    @SerializedName("phone_verification_token")
    override var phoneVerificationToken: String? = null

    @SerializedName("email_verification_token")
    override var emailVerificationToken: String? = null

    @SerializedName("access_token")
    override var fbAccessToken: String? = null

    /**
     * Sent as verification_mode while mode is also sent under its own key; the two start equal but
     * differ once authMode is reassigned.
     */
    @SerializedName("verification_mode")
    override var authMode: String? = mode

    @SerializedName("otp")
    override var otp: String? = null

    @SerializedName("oauth_token")
    override var oauthToken: String? = null
    /**
     * The three constructor values are written first, followed by the redirect uri, the token
     * fields and authMode.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(email)
        out.writeString(mode)
        out.writeString(redirectionUri)
        out.writeString(phoneVerificationToken)
        out.writeString(emailVerificationToken)
        out.writeString(fbAccessToken)
        out.writeString(authMode)
        out.writeString(otp)
        out.writeString(oauthToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileVerificationRequest> = object : Parcelable.Creator<ProfileVerificationRequest> {
            override fun newArray(size: Int): Array<ProfileVerificationRequest?> {
                return arrayOfNulls(size)
            }

            // Read in the same order as writeToParcel: userId, email, mode, then the remaining fields.
            override fun createFromParcel(source: Parcel): ProfileVerificationRequest {
                // The constructor first sets authMode from mode, then the apply block overwrites
                // it with the parceled authMode, so a value changed after construction survives;
                // for example, mode "a" with authMode "b" comes back as "a" and "b".
                return ProfileVerificationRequest(
                        source.readString(),
                        source.readString(),
                        source.readString()).apply {
                    redirectionUri = source.readString()
                    phoneVerificationToken = source.readString()
                    emailVerificationToken = source.readString()
                    fbAccessToken = source.readString()
                    authMode = source.readString()
                    otp = source.readString()
                    oauthToken = source.readString()
                }
            }

        }
    }
}
