/*
 * Holds one wallet payment option as read from JSON and lets it cross Android component boundaries
 * as a Parcelable. writeToParcel writes every constructor field in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, passing the values by position to
 * the constructor. Nullable Long and Boolean fields get a leading int flag, while non-null
 * Booleans become a bare 0 or 1 int, so both methods must change together whenever a field is
 * added, removed or reordered.
 */
package com.lormevan.consumer.payament.v2.models

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

/**
 * Model of a wallet payment option item
 */
data class WalletItemConfig(
    @SerializedName("id") var id: Long? = 0,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("is_editable_number") var isPhoneEditable: Boolean = false,
    @SerializedName("is_verified") var isVerified: Boolean = false,
    @SerializedName("is_connected") var isConnected: Boolean = false,
    @SerializedName("is_rechargeable") var isRechargeable: Boolean = true,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("mode_name") val modeName: String? = null,
    @SerializedName("offer_desc") val offerDesc: String? = null,
    @SerializedName("is_disabled") var isDisabled: Boolean = false,
    @SerializedName("mode_warning") val modeWarning: String? = null,
    @SerializedName("img_url") val imageUrl: String? = null,
    @SerializedName("paylater") val paylater: Boolean = false,
    @SerializedName("check_balance") var checkBalance: Long? = null,
    @SerializedName("check_balance_text") var checkBalanceText: String? = null,
    @SerializedName("display_balance") var displayBalance: Boolean? = true,
    @SerializedName("low_balance_warning") var lowBalanceWarning: String? = null,
    @SerializedName("pay_button_disable") var payButtonDisabled: Boolean = false,
    @SerializedName("wallet_connect_text") var walletConnectText: String? = null,
    @SerializedName("is_recharge_and_pay") var isRechargeAndPay: Boolean? = false
) : BaseModel(), Parcelable {

    /** The wallet's app, whose presence on the device makes the option available; not parcelled. */
    @SerializedName("app_ids") var appIds: List<AppIdData>? = null

    /** The currency of the user's wallet method, set when the page marks the wallet connected; not parcelled. */
    var currencySymbol: String? = null

    /**
     * The write order must match the argument order in createFromParcel exactly, because one
     * mismatch shifts every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeInt(if (isPhoneEditable) 1 else 0)
        parcel.writeInt(if (isVerified) 1 else 0)
        parcel.writeInt(if (isConnected) 1 else 0)
        parcel.writeInt(if (isRechargeable) 1 else 0)
        parcel.writeString(mode)
        parcel.writeString(modeName)
        parcel.writeString(offerDesc)
        parcel.writeInt(if (isDisabled) 1 else 0)
        parcel.writeString(modeWarning)
        parcel.writeString(imageUrl)
        parcel.writeInt(if (paylater) 1 else 0)
        // Example: checkBalance = 500 writes 1 and then 500, while null writes only 0, so the
        // reader takes one or two slots.
        val checkBalance = this.checkBalance
        if (checkBalance != null) {
            parcel.writeInt(1)
            parcel.writeLong(checkBalance)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(checkBalanceText)
        // A present nullable Boolean takes two ints (1, then 0 or 1) and a null one takes a single
        // 0, so null stays distinct from false after a round trip.
        val displayBalance = this.displayBalance
        if (displayBalance != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (displayBalance) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lowBalanceWarning)
        parcel.writeInt(if (payButtonDisabled) 1 else 0)
        parcel.writeString(walletConnectText)
        val isRechargeAndPay = this.isRechargeAndPay
        if (isRechargeAndPay != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isRechargeAndPay) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<WalletItemConfig> {
        /**
         * In each conditional the flag is read before the value, so for a null id the readLong is
         * skipped and the next read lands on email.
         */
        override fun createFromParcel(parcel: Parcel): WalletItemConfig {
            return WalletItemConfig(
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        /**
         * Allocates the typed array used when parcelled arrays of this class are read back, with
         * every entry starting as null.
         */
        override fun newArray(size: Int): Array<WalletItemConfig?> {
            return arrayOfNulls(size)
        }
    }
}
