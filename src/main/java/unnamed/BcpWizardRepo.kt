/*
 * Loads wizard data for a booking through the data source on the IO dispatcher. getWizardData uses
 * the invoice number stored by setInvoiceNumber, which is null if it was never set, whereas
 * fetchUpgradeWizardData takes its invoice number as an argument and ignores the stored one.
 */
package unnamed

import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizard
import com.lormevan.consumer.bookingconfirmation.model.api.BcpWizardPurchaseData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BcpWizardRepo(
    private val dataSource: BcpCancellationDataSource,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()
) : WizardDataRepository {

    private var invoiceNumber: String? = null

    override fun setInvoiceNumber(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
    }
    override suspend fun getWizardData(): Resource<BcpWizard?> {
        return withContext(ioDispatcher) {
            dataSource.getWizardData(invoiceNumber)
        }
    }

    override suspend fun fetchUpgradeWizardData(invoiceNumber: String?): Resource<BcpWizardPurchaseData?> {
        return withContext(ioDispatcher) {
            dataSource.fetchUpgradeWizardData(invoiceNumber)
        }
    }
}
