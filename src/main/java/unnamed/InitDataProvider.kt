package unnamed

import com.lormevan.consumer.payament.viewmodel.PaymentVerificationMetaData

/**
 * What the payment verification screen starts from: how often and how long to retry, and what to
 * show while the payment is verified.
 */
interface InitDataProvider {
    val retryAttempts: Int
    val retryIntervalSeconds: Int
    val payableAmount: String?
    val screenTitle: String?
    val payableAmountTitle: String?
    val imageUrl: String?
    val paymentInstructions: List<String>?
    val paymentVerificationMetadata: PaymentVerificationMetaData?
}
