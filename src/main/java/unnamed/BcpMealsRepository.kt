package unnamed

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpMealServices

/**
 * The booking confirmation page's meals: the booking, its meal services and changes to the meals
 * on it, for the booking set by its invoice number. The view model's names hand on to the
 * repository's own.
 */
interface BcpMealsRepository {

    fun setInvoiceNumber(invoiceNumber: String)

    suspend fun getBookingData(): Resource2<Booking>

    suspend fun getMealsData(): Resource2<BcpMealServices>

    suspend fun modifyMealsOnBooking(mealsPayload: String): Resource2<BcpMealServices>

    fun saveInvoiceNumber(invoiceNumber: String) = setInvoiceNumber(invoiceNumber)

    suspend fun fetchBooking(): Resource2<Booking> = getBookingData()

    suspend fun fetchServices(): Resource2<BcpMealServices> = getMealsData()

    suspend fun updateMeals(mealsPayload: String): Resource2<BcpMealServices> = modifyMealsOnBooking(mealsPayload)
}
