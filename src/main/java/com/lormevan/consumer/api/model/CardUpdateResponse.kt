/*
 * Carries the result of a card update request: the raw status string, how the flow completes, and
 * the redirect, OTP or SDK data for that flow. getPaymentStatus turns the status string into the
 * integer codes kept in the companion object. The class is Parcelable, and writeToParcel and
 * CREATOR share one field order.
 */
package com.lormevan.consumer.api.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class CardUpdateResponse(
        @SerializedName("status") private val status : String?,
        @SerializedName("completion_method") val completionMethod : String?,
        @SerializedName("redirect") val redirectData : CardUpdateRedirectParams?,
        @SerializedName("otp_data") val otpData : Otp?,
        @SerializedName("gateway_txn_id") val gatewayTxnId : String?,
        @SerializedName("gateway") val gateway : String?,
        @SerializedName("sdk_data") val sdkData: PaymentSDKData?) : BaseModel(), Parcelable {
    /**
     * Maps the raw status to a code. For example, "OTP_AWAITED" gives 3, while null or any
     * unlisted string, including a different case such as "success", falls through to INVALID (0).
     */
    fun getPaymentStatus(): Int{
        return when(status) {
            CAPTURED_RESPONSE -> SUCCESS
            PENDING_RESPONSE -> PENDING
            OTP_AWAITED_RESPONSE -> OTP_AWAITED
            REFUSED_RESPONSE -> REFUSED
            else -> INVALID
        }
    }
    @Target(AnnotationTarget.TYPE)
    annotation class PaymentStatus

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardUpdateResponse?> = object : Parcelable.Creator<CardUpdateResponse?> {
            override fun createFromParcel(parcel: Parcel): CardUpdateResponse? {
                // Reads fields in write order. redirectData goes through readParcelable with this
                // class's loader, which pairs with the writeParcelable call. otpData and sdkData
                // are each preceded by an explicit 0/1 presence marker.
                return CardUpdateResponse(parcel.readString(), parcel.readString(), parcel.readParcelable(CardUpdateResponse::class.java.classLoader),
                        if (parcel.readInt() == 0) null else Otp.CREATOR.createFromParcel(parcel),
                        parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) PaymentSDKData.CREATOR.createFromParcel(parcel) else null)
            }

            override fun newArray(size: Int): Array<CardUpdateResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Integer codes returned by getPaymentStatus. INVALID is the fallback for any unrecognised
         * or null status.
         */
        const val INVALID = 0
        const val SUCCESS  = 1
        const val REFUSED = 2
        const val OTP_AWAITED = 3
        const val PENDING = 4

        // Payment Status
        const val CAPTURED_RESPONSE = "SUCCESS"
        const val PENDING_RESPONSE = "PENDING"
        const val OTP_AWAITED_RESPONSE = "OTP_AWAITED"
        const val REFUSED_RESPONSE = "REFUSED"

        const val OTP_BASED = "ONPAGE_OTP_BASED"
        const val REDIRECTION_BASED = "REDIRECTION_BASED"
        const val SDK_BASED = "SDK_BASED"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(completionMethod)
        // writeParcelable records null on its own, so no presence marker is written here, unlike
        // otpData and sdkData.
        out.writeParcelable(redirectData, flags)
        if (otpData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            otpData.writeToParcel(out, flags)
        }
        out.writeString(gatewayTxnId)
        out.writeString(gateway)
        // Uses the same presence scheme as otpData. The creator tests readInt() != 0, which
        // matches the 1 written here.
        if (sdkData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sdkData.writeToParcel(out, flags)
        }
    }
}
