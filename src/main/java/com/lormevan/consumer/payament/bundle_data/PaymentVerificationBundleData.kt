/*
 * Reads a PaymentVerificationViewWaitingVm from the wrapped Bundle once, under the key
 * "payment_verification_bundle", and serves its values through the
 * PaymentVerificationInitDataProvider getters. Every getter tolerates a missing model: title texts fall back to string resources, the
 * amount to an empty string, the retry numbers to 1, and the remaining optional values to null.
 */
package com.lormevan.consumer.payament.bundle_data

import android.os.Bundle

import com.lormevan.consumer.R
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewWaitingVm

import unnamed.PaymentVerificationInitDataProvider
import unnamed.ResourceUtils

data class PaymentVerificationBundleData(val bundle: Bundle) : BaseModel(), PaymentVerificationInitDataProvider {

    /**
     * Read once at construction, so later changes to the bundle are not seen by any getter.
     */
    private val mPaymentVerificationModel = bundle.getParcelable<PaymentVerificationViewWaitingVm>("payment_verification_bundle")

    override fun getScreenTitle(): String {
        return mPaymentVerificationModel?.screenTitle ?: ResourceUtils.getString(R.string.complete_payment)
    }

    override fun getImageUrl(): String? {
        return mPaymentVerificationModel?.imageUrl
    }

    override fun getPayableAmountTitle(): String {
        return mPaymentVerificationModel?.payableAmountTitle ?: ResourceUtils.getString(R.string.pay_now_small)
    }

    override fun getPayableAmount(): String {
        return mPaymentVerificationModel?.payableAmount ?: ""
    }

    override fun getRetryAttempts(): Int {
        // Without a model this yields 1 rather than 0, and getRetryIntervalSeconds does the same.
        return mPaymentVerificationModel?.retryAttempts ?: 1
    }

    override fun getRetryIntervalSeconds(): Int {
        return mPaymentVerificationModel?.retryIntervalSeconds ?: 1
    }

    override fun getPaymentVerificationMetadata(): PaymentVerificationMetaData? {
        return mPaymentVerificationModel?.metaData
    }

    override fun getPaymentInstructions(): String? {
        return mPaymentVerificationModel?.instructions
    }
}
