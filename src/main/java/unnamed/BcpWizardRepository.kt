package unnamed

import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The wizard page's data on ioDispatcher: the wizard of the booking whose invoice the page was
 * opened with (saveInvoice must come first, or the wizard is asked for with no booking), and the
 * upgrade a wizard CTA's link buys.
 */
class BcpWizardRepository @JvmOverloads constructor(
    private val dataSource: BookingConfirmationInteractor,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getIoDispatcher()
) {

    private var invoiceNumber: String? = null

    fun saveInvoice(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
    }

    suspend fun fetchWizard(): Resource2<BcpWizard> = withContext(ioDispatcher) {
        dataSource.getWizardData(invoiceNumber).toResource2()
    }

    suspend fun upgradeWizard(actionUrl: String): Resource2<BcpWizardPurchaseData> = withContext(ioDispatcher) {
        // The interactor answers at once or resumes the continuation when the response comes.
        suspendCoroutineUninterceptedOrReturn<Resource<BcpWizardPurchaseData>> {
            dataSource.getWizardPurchaseData(actionUrl, it)
        }.toResource2()
    }
}
