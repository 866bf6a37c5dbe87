/*
 * Holds eight WeChat Pay request fields parsed from JSON keys such as "prepayid", "noncestr" and
 * "sign", and carries them across a Parcel. The reader takes strings by position, so writeToParcel
 * and createFromParcel must keep one order: package, appid, sign, partnerid, prepayid, noncestr,
 * timestamp, payment_txn_id. isWeChatPayMetaInvalid reports whether any of the eight fields is
 * missing.
 */
package com.lormevan.consumer.payament.cn_pay.model

import android.os.Parcel
import android.os.Parcelable

import com.lormevan.consumer.core.api.model.BaseModel

import com.google.gson.annotations.SerializedName
import unnamed.StringCheckUtils

data class WeChatPayMeta(
        @SerializedName("package")
        val mPackage: String?,
        @SerializedName("appid")
        val mWeChatAppId: String?,
        @SerializedName("sign")
        val mSignature: String?,
        @SerializedName("partnerid")
        val mPartnerId: String?,
        @SerializedName("prepayid")
        val mPrepayid: String?,
        @SerializedName("noncestr")
        val mNonceStr: String?,
        @SerializedName("timestamp")
        val mTimestamp: String?,
        @SerializedName("payment_txn_id")
        val mPaymentTransaction: String?) : Parcelable, BaseModel() {

    /**
     * Returns true as soon as any one field fails StringCheckUtils.isEmpty, so only an object with
     * all eight fields filled yields false.
     */
    fun isWeChatPayMetaInvalid(): Boolean {
        return StringCheckUtils.isEmpty(mPackage) || StringCheckUtils.isEmpty(mNonceStr) || StringCheckUtils.isEmpty(mPrepayid)
                || StringCheckUtils.isEmpty(mWeChatAppId) || StringCheckUtils.isEmpty(mPartnerId) || StringCheckUtils.isEmpty(mSignature)
                || StringCheckUtils.isEmpty(mTimestamp) || StringCheckUtils.isEmpty(mPaymentTransaction)
    }

    companion object CREATOR : Parcelable.Creator<WeChatPayMeta> {
        override fun createFromParcel(parcel: Parcel): WeChatPayMeta {
            // Each readString maps onto the next constructor parameter, in the order writeToParcel
            // used. Reordering either side silently swaps values without raising any error.
            return WeChatPayMeta(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<WeChatPayMeta?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes all eight nullable strings in constructor order. A null is written as null and comes
     * back as null from readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mPackage)
        parcel.writeString(mWeChatAppId)
        parcel.writeString(mSignature)
        parcel.writeString(mPartnerId)
        parcel.writeString(mPrepayid)
        parcel.writeString(mNonceStr)
        parcel.writeString(mTimestamp)
        parcel.writeString(mPaymentTransaction)
    }

    override fun describeContents(): Int {
        return 0
    }
}
