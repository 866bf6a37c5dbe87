/*
 * Fetches a booking and its meal services and sends meal changes. Each call switches to the
 * injected dispatcher and converts the data source response to Resource2. All three requests are
 * built from the invoice number stored through setInvoiceNumber, so that setter must run before
 * the suspend calls.
 */
package unnamed

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BcpMealsRepo(
    private val dataSource: BcpCancellationDataSource,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.defaultDispatcher,
) : BcpMealsRepository {

    /**
     * Shared by all three requests and null until setInvoiceNumber runs. It is read when each call
     * runs, so a later set changes which invoice the following calls use.
     */
    private var invoiceNumber: String? = null

    override fun setInvoiceNumber(invoiceNumber: String) {
        this.invoiceNumber = invoiceNumber
    }

    override suspend fun getBookingData(): Resource2<Booking> {
        return withContext(ioDispatcher) {
            val bookingDetailsQuery = ApiQueryBuilder.bookingUrlWithOptionsQuery(invoiceNumber, false, false)
            dataSource.getBooking(bookingDetailsQuery).toResource2()
        }
    }

    override suspend fun getMealsData(): Resource2<BcpMealServices> {
        return withContext(ioDispatcher) {
            val mealDetailsQuery = ApiQueryBuilder.bookingUrlQuery(invoiceNumber)
            dataSource.getMealServices(mealDetailsQuery).toResource2()
        }
    }

    override suspend fun modifyMealsOnBooking(mealsPayload: String): Resource2<BcpMealServices> {
        return withContext(ioDispatcher) {
            val mealModificationQuery = ApiQueryBuilder.modifyBookingQuery(invoiceNumber)
            dataSource.updateMealServices(mealModificationQuery, mealsPayload).toResource2()
        }
    }
}
