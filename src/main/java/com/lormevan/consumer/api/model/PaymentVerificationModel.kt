/*
 * Holds the payment verification payload that Gson fills from the annotated JSON keys, and passes
 * it between Android components as a Parcelable. The parcel constructor and writeToParcel handle
 * the same eight fields in the same order. Each nullable Int is preceded by a presence flag.
 * CREATOR rebuilds instances through that constructor. The redirection text stays private and is
 * exposed only as the integer that getType returns.
 */
package com.lormevan.consumer.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel

data class PaymentVerificationModel(

    @SerializedName("redirection")
    private val redirection: String?,

    @SerializedName("payment_provider_logo")
    val paymentProviderLogoUrl: String?,

    @SerializedName("instructions")
    val instructions: String?,

    @SerializedName("retry_interval_seconds")
    val retryIntervalSeconds: Int?,

    @SerializedName("retry_attempts")
    val retryAttempts: Int?,

    @SerializedName("phone_number")
    val phoneNumber: String?,

    @SerializedName("screen_title")
    val screenTitle: String?,

    @SerializedName("direct_verify")
    val directVerify: Boolean


) : BaseModel(), Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. For each nullable Int, a
     * flag of 0 means null and nothing more is read; otherwise the next int is the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.TYPE)
    annotation class VerificationScreenType {

        companion object {
            const val WAITIING = "waiting"
            const val LOADING = "loading"
        }
    }

    /**
     * The redirection is lower-cased before it is compared with WAITIING, so "Waiting" matches
     * too. A null redirection never equals the constant, so it takes the second branch.
     */
    @SuppressLint("DefaultLocale")
    fun getType(): Int {

        // 100001 is the waiting screen, any other redirection maps to 100002
        return if (redirection?.toLowerCase() == VerificationScreenType.WAITIING) {
            100001
        } else {
            100002
        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(redirection)
        out.writeString(paymentProviderLogoUrl)
        out.writeString(instructions)
        // Example: a value of 30 is written as 1 then 30, while null writes only 0, which matches
        // the flag check in the parcel constructor.
        if (retryIntervalSeconds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(retryIntervalSeconds)
        }
        if (retryAttempts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(retryAttempts)
        }
        out.writeString(phoneNumber)
        out.writeString(screenTitle)
        out.writeInt(if (directVerify) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentVerificationModel> = object : Parcelable.Creator<PaymentVerificationModel> {
            override fun createFromParcel(parcel: Parcel): PaymentVerificationModel {
                return PaymentVerificationModel(parcel)
            }

            override fun newArray(size: Int): Array<PaymentVerificationModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
