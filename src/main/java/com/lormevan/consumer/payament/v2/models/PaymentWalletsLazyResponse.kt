/*
 * Gson model for lazily loaded payment data: wallet balances, option eligibility and lazy option
 * lists, each defaulting to null.
 */
package com.lormevan.consumer.payament.v2.models

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.api.model.UserPaymentMethod

data class PaymentWalletsLazyResponse(
        @SerializedName("wallet_balance")
        val walletsData: List<UserPaymentMethod>? = null,

        @SerializedName("eligibility")
        val eligibilityOptionsData: List<PaymentOptionEligibility>? = null,

        @SerializedName("lazy_data")
        val lazyPaymentOptions: List<LazyPaymentOptionsList>? = null


) : BaseModel() {

    /**
     * Recomputed on each access and true if any list is non-empty. For example, empty wallets,
     * null eligibility and one lazy option give true.
     */
    val isValid
        get() =
            walletsData.isNullOrEmpty().not() ||
                    lazyPaymentOptions.isNullOrEmpty().not() ||
                    eligibilityOptionsData.isNullOrEmpty().not()
}
