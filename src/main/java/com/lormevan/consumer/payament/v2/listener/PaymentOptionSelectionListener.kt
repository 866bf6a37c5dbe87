/*
 * Callback for reporting a selected payment option config, with an optional view lifecycle that
 * defaults to null.
 */
package com.lormevan.consumer.payament.v2.listener

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import unnamed.ViewLifecycle

interface PaymentOptionSelectionListener {
    fun onPaymentOptionSelected(config: PaymentOptionItemConfig, viewLifecycle: ViewLifecycle? = null)
}
