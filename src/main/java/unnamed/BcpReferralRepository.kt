package unnamed

import com.lormevan.consumer.bookingconfirmation.model.api.BcpReferral

/**
 * The booking confirmation page's referral data, for the booking set by its invoice number. The
 * view model's names hand on to the repository's own.
 */
interface BcpReferralRepository {

    fun setInvoiceNumber(invoiceNumber: String)

    suspend fun getReferralData(): Resource<BcpReferral>

    suspend fun fetchReferral(): Resource<BcpReferral> = getReferralData()
}
