/*
 * Wraps a booking-list repository for one screen. It fetches metadata and paged widget lists per
 * date index, and after a successful widget fetch it attaches presenter plugins to supported
 * configs. It hands out copies of metadata and widget configs. The listener is shared state: it
 * becomes the view delegate of every BookingCardWidgetPresenter created here, so it should be set
 * before widgets are fetched. Removing a booking removes its widget first, then drops the date's
 * metadata once that date's header count is zero or less.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.SuccessResponseModel
import com.lormevan.consumer.booking.model.BookingListMetaData
import com.lormevan.consumer.booking.model.api.BookingListWidgets
import com.lormevan.consumer.booking.model.api.BookingRequestParams
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class BookingListUseCase(
  private val repository: BookingListRepository,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  // Widget types that get a plugin attached; 273 is the booking card widget
  private val supportedTypes: ArrayList<Int> = ArrayList(listOf(273))

  private val mapper: WidgetConfigHelper = WidgetConfigHelper()

  /**
   * Plugins created while this is null get a null view delegate; cancelBooking notifies it
   * whatever the outcome.
   */
  var listener: PartialPaymentPresenter? = null

  // Polls every 500 ms while the repository reports a pending call
  suspend fun waitForMetaDataCall() {
    // This only returns once repository.hasMore is false. If it never clears, this suspends
    // until the coroutine is cancelled.
    while (repository.hasMore) {
      delay(500L)
    }

  }

  suspend fun cancelBooking(code: String): Resource2<Boolean> {
    val result = repository.verifyBookingCode(code)
    // Only a SUCCESS status triggers the unprocessed-booking notification, while the listener
    // below is called for every status.
    if (result.status == Resource2.Status2.SUCCESS) {
      repository.notifyUnprocessedBookingCreated()
    }
    listener?.onCancelBookingComplete()
    return result
  }

  fun applyPaymentItemToWidgets(itemConfig: PaymentOptionItemConfig, dateIndex: Int) {
    // A null widget list does nothing, and widgets whose plugin is not a
    // BookingCardWidgetPresenter are skipped by the safe cast.
    repository.getWidgets(dateIndex)?.forEach { widget ->
      if (widget.typeInt == 273)
        ((widget.widgetPlugin as? BookingCardWidgetPresenter))?.onPaymentOptionSelected(itemConfig)
    }
  }

  suspend fun fetchSuccessResponse(bookingId: Int): Resource2<SuccessResponseModel> {
    return repository.cancelBooking(bookingId)
  }

  @WorkerThread
  suspend fun fetchMetaData(fresh: Boolean): Resource2<BookingListMetaData> {

    val result = repository.fetchMetaData(fresh)

    // On success, a new metadata object holding a new mutable list of the same items is returned,
    // so changing that list leaves the repository's list alone; other statuses return the
    // repository result as is.
    return when (result.status) {
      Resource2.Status2.SUCCESS ->
        Resource2(
          Resource2.Status2.SUCCESS,
          BookingListMetaData().apply { metaDataList = result.data?.metaDataList?.map { it }?.toMutableList() })
      else -> result
    }
  }

  @WorkerThread
  suspend fun fetchWidgetsData(dateIndex: Int, requestParams: BookingRequestParams?): Resource2<BookingListWidgets?> {

    // Only page 0 resets the stored widgets for the date; null params or later pages keep them.
    if (requestParams?.pageIndex == 0)
      repository.resetWidgets(dateIndex)

    val bookings = repository.fetchWidgetsData(dateIndex, requestParams)

    withContext(ioDispatcher) {
      if (bookings.status == Resource2.Status2.SUCCESS) {
        bookings.data?.widgetsList?.let {
          // The filtered list is discarded; what matters is setPlugin on each supported config,
          // and these are the same objects returned in bookings.
          filterAndAttachPlugins(it)
        }
      }
    }
    return bookings
  }

  private fun filterAndAttachPlugins(list: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
    return filterSupportedConfigs(list).onEach { attachPlugin(it, listener) }
  }

  @VisibleForTesting
  fun filterSupportedConfigs(list: List<OyoWidgetConfig>): List<OyoWidgetConfig> {
    return list.filter { isSupportedConfig(it) }
  }

  @VisibleForTesting
  fun attachPlugin(config: OyoWidgetConfig, presenter: PartialPaymentPresenter?) {
    val typeInt = config.typeInt
    // The cast throws if a type-273 config is not a BookingCardWidgetConfig; any other type gets a
    // null plugin.
    val plugin = if (typeInt == 273) {
      BookingCardWidgetPresenter(config as BookingCardWidgetConfig).apply { setViewDelegate(presenter) }
    } else null

    config.setPlugin(plugin)
  }

  val metaDataCopy: BookingListMetaData?
    get() = repository.metaData?.let {
      BookingListMetaData().apply {
        metaDataList = it.metaDataList?.map { item -> item }?.toMutableList()
      }
    }

  fun getBookingsById(): Map<Int, Booking?> = repository.bookings

  suspend fun getCurrentViewWidgetConfigs(currentDateIndex: Int) =
    withContext(ioDispatcher) { copyNonNullConfigs(repository.getWidgets(currentDateIndex)) }

  fun getHeaderData(dateIndex: Int) = repository.getHeaderData(dateIndex)

  private fun copyNonNullConfigs(list: List<OyoWidgetConfig?>?): List<OyoWidgetConfig> {
    val ret = mutableListOf<OyoWidgetConfig>()
    // Null or empty input gives a new empty list; null items are skipped and each kept item goes
    // through mapper.resolve.
    if (AppUtils2.isNullOrEmptyCollection(list)) {
      return ret
    }
    list!!.forEach { item ->
      if (item == null) {
        return@forEach
      }
      ret.add(mapper.resolve(item))
    }
    return ret
  }

  fun getWidgetConfigs(dateIndex: Int) = repository.getWidgets(dateIndex)

  @VisibleForTesting
  fun isSupportedConfig(config: OyoWidgetConfig?) = config?.let { mapper.isValidWidget(it) && supportedTypes.contains(it.typeInt) } ?: false

  fun removeBookingAndCheckDate(section: Int, bookingIndex: Int): Boolean {
    repository.removeWidget(section, bookingIndex)
    // Returns true only if removing the widget left the date empty and its metadata was removed.
    return removeEmptyDate(section)
  }

  fun removeEmptyDate(index: Int): Boolean {

    val metaData = metaDataCopy

    // The index is checked against a fresh copy of the metadata list; an index outside it returns
    // false without touching the repository.
    return if (AppUtils2.isValidIndex(metaData?.metaDataList, index)) {

      val bookingsCount = getHeaderData(index)?.bookingsCount.orZero()

      if (bookingsCount <= 0) {
        repository.removeBookingMetaData(index)
        true
      } else false
    } else false
  }

  companion object
}
