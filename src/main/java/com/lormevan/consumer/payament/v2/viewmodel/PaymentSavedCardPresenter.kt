/*
 * Holds the state of one stored-card payment option and turns user actions on it into view
 * callbacks, analytics events and a card-deletion request. The owner supplies the card through
 * setStoredCardConfig and the EMI, pay-later and save-card choices through the update methods, and
 * onPayBtnClick reads them all to build the stored-card payment. Deletion runs through a
 * confirmation dialog, sends the request on an IO coroutine and reports the result to the view on
 * the main thread through the DeleteCardListener callbacks. Every coroutine here is a child of one
 * Job that stop cancels.
 */
package com.lormevan.consumer.payament.v2.viewmodel

import com.android.volley.VolleyError
import com.lormevan.consumer.api.model.DeleteCardRequest
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo
import com.lormevan.consumer.payament.model.PayLaterOptionModelKt
import com.lormevan.consumer.payament.v2.models.ConsentData
import com.lormevan.consumer.payament.v2.models.EmiInstallment
import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo
import com.lormevan.consumer.payament.v2.models.StoredCardItemConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AnalyticsHost
import unnamed.CardAnalyticsTracker
import unnamed.CardPresenter
import unnamed.OptionSelectionListener
import unnamed.PaymentInteractor2
import unnamed.SimpleIconTextDialog
import unnamed.StringUtils2
import unnamed.isTrue
import unnamed.BooleanUtils
import unnamed.orZero
import kotlin.coroutines.CoroutineContext

class PaymentSavedCardPresenter(
    private val view: OptionSelectionListener?,
    analyticsHost: AnalyticsHost?
) : BasePresenter(), CardPresenter, CoroutineScope, PaymentInteractor2.DeleteCardListener {
    /**
     * Parent of every coroutine launched here; coroutineContext pairs it with the main dispatcher,
     * so cancelling it also drops pending analytics calls and view updates.
     */
    private val job = Job()

    private var emiInstallment: EmiInstallment? = null
    private var saveCardEnabled: Boolean? = null
    private var payLaterOptionInfo: PayLaterOptionInfo? = null

    private var cardConfig: StoredCardItemConfig? = null

    /**
     * Snapshot of cardConfig taken when deletion is confirmed, so onCardDeleted reports the card
     * the request was sent for even if setStoredCardConfig has replaced cardConfig since. It is
     * written on an IO thread and read in the delete callback, hence volatile.
     */
    @Volatile
    private var deletingCardConfig: StoredCardItemConfig? = null

    private val requestManager = PaymentInteractor2()
    private val analytics = CardAnalyticsTracker(analyticsHost)

    override fun updatePayLaterOptionInfo(payLaterOptionInfo: PayLaterOptionInfo?) {
        this.payLaterOptionInfo = payLaterOptionInfo
    }

    override fun updateEmiInstallment(emiInstallment: EmiInstallment?) {
        this.emiInstallment = emiInstallment
    }

    override fun onSaveCardCheckChanged(saveCardEnabled: Boolean) {
        this.saveCardEnabled = saveCardEnabled
    }

    override fun onDeleteCardClick() {
        view?.onDeleteCardRequested(
            object : SimpleIconTextDialog.DialogActionListener {
                override fun onPositiveClicked() {
                    launch(Dispatchers.IO) {
                        val config = cardConfig
                        val cardId = config?.data?.cardDetails?.cardToken
                        deletingCardConfig = config
                        // With an empty or null token no request is sent, so the view gets neither
                        // a success nor a failure callback for this confirmation.
                        if (!StringUtils2.isEmpty(cardId))
                            requestManager.deleteCard(
                                this@PaymentSavedCardPresenter,
                                -1,
                                DeleteCardRequest("DEFAULT", cardId!!).toJson()
                            )
                    }
                }

                override fun onNegativeClicked() {
                    launch(Dispatchers.IO) {
                        analytics.trackDeleteAborted(
                            cardConfig?.data?.cardDetails?.cardType, cardConfig?.uniqueIdentifierIndex.orZero()
                        )
                    }
                }
            }
        )

        // The click is tracked as soon as the dialog is requested, whichever button the user later
        // presses.
        launch(Dispatchers.IO) {
            analytics.trackDeleteClicked(
                cardConfig?.data?.cardDetails?.cardType, cardConfig?.uniqueIdentifierIndex.orZero()
            )
        }
    }

    override fun onPayBtnClick(cvv: String) {
        // The view is called only when the card config has data, while the pay-now event below is
        // tracked either way.
        cardConfig?.data?.let { view?.onStoredCardPay(
            it, cvv, isTrue(saveCardEnabled), getPayLaterPaymentInfo(), null,
            emiInstallment, BooleanUtils.asJsonObject(cardConfig?.additionalData)
        )
        }

        launch(Dispatchers.IO) {
            analytics.trackPayNowClicked(cardConfig?.data?.cardDetails?.cardType)
        }

    }

    override fun onConsentCtaClick(consentData: ConsentData, cta: CTA?) {
        view?.onConsentClicked(consentData, cta)
    }

    override fun onCardDeleted(position: Int) {
        val config = deletingCardConfig
        // Analytics runs on the callback's own thread; only the view update is moved to the main
        // dispatcher.
        analytics.trackCardDeleted(
            config?.data?.cardDetails?.cardType, config?.uniqueIdentifierIndex.orZero()
        )
        launch(Dispatchers.Main) {
            // Reports the token of the config the delete request was sent for.
            view?.onCardDeleted(true, config?.data?.cardDetails?.cardToken)
        }
    }

    override fun setStoredCardConfig(config: StoredCardItemConfig) {
        this.cardConfig = config
    }

    /**
     * Any failed request is reported as a failed deletion with no token, whatever the requestId.
     */
    override fun onError(requestId: Int, error: VolleyError?) {
        launch(Dispatchers.Main) {
            view?.onCardDeleted(false, null)
        }

    }

    /**
     * Pay-later info is built only when the card's paylater value passes isTrue and an option was
     * supplied through updatePayLaterOptionInfo; otherwise null is returned.
     */
    fun getPayLaterPaymentInfo(): PayLaterPaymentInfo? {
        val data = cardConfig?.data?.paylater
        if (isTrue(data) && payLaterOptionInfo != null)
            return PayLaterPaymentInfo(
                PayLaterOptionModelKt.getOptionType(payLaterOptionInfo?.type), payLaterOptionInfo?.amount
            )
        return null
    }

    override fun stop() {
        job.cancel()
        super.stop()
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
}
