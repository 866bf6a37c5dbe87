/*
 * Reports a failed payment through the inherited sendEvent and as a "payment_failed" event
 * carrying the message. Each call creates a new scope on the default dispatcher, not tied to any
 * caller's cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PaymentErrorLogger : AnalyticsTracker() {

    fun logPaymentError(errorMessage: String) {
        CoroutineScope(CoroutineDispatchers.getDefaultDispatcher()).launch {
            sendEvent("Payment", "Payment Failed", errorMessage)

            Analytics.getInstance().track(
                "payment_failed",
                buildErrorParams(errorMessage)
            )
        }
    }

    private fun buildErrorParams(errorMessage: String): AnalyticsParams {
        return AnalyticsParams().apply { put("error_message", errorMessage) }
    }
}
