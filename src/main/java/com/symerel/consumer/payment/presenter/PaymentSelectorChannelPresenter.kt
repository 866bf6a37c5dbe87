package com.symerel.consumer.payment.presenter

import com.symerel.consumer.base.Presenter

/**
 * Marker interface that adds no members beyond those from Presenter.
 */
interface PaymentSelectorChannelPresenter : Presenter
