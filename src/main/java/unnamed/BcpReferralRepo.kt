/*
 * Stores an invoice number and fetches the referral data for it from the data source on a
 * background dispatcher. Call setInvoiceNumber first, or the lookup gets null.
 */
package unnamed

import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BcpReferralRepo(
    private val dataSource: BcpCancellationDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BcpReferralRepository {
    /**
     * Mutable, unsynchronized state read by getReferralData; it stays null until setInvoiceNumber
     * runs.
     */
    private var invoiceNumber: String? = null

    override fun setInvoiceNumber(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
    }

    override suspend fun getReferralData(): Resource<BcpReferral> {
        return withContext(ioDispatcher) {
            // The returned Resource comes straight from the data source.
            return@withContext dataSource.getReferralData(invoiceNumber)
        }
    }
}
