/*
 * Keeps the booking list's state in memory and merges each remote result into it. Each suspend
 * fetch goes through the data source and is converted with toResource2. On success, the metadata,
 * per-page widget lists and per-page header data are cached. Callers then read the cache with
 * getWidgets and getHeaderData, and edit it with removeWidget, resetWidgets and
 * removeBookingMetaData. The hasMore flag and pageLoadCounts are shared between fetchMetaData and
 * fetchWidgetsData, so the flag reflects whichever of the two ran last.
 */
package unnamed

import android.content.Intent
import android.util.SparseArray
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lormevan.consumer.AppController
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.SuccessResponseModel
import com.lormevan.consumer.booking.model.BookingListMetaData
import com.lormevan.consumer.booking.model.api.BookingListWidgets
import com.lormevan.consumer.booking.model.api.BookingRequestParams
import com.lormevan.consumer.booking.model.api.HeaderData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

class BookingListRepository(private val dataSource: BookingListDataSource) {

    val bookings: Map<Int, Booking?> = HashMap()

    var metaData: BookingListMetaData? = null
        private set

    private val widgetsByPage = SparseArray<List<OyoWidgetConfig>?>()

    private var headerDataByPage= SparseArray<HeaderData?>()

    var hasMore = true
    val pageLoadCounts = HashMap<Int, Int>()

    suspend fun verifyBookingCode(statusCode: String): Resource2<Boolean> =
        dataSource.requestJsonFlag(statusCode).toResource2()

    suspend fun cancelBooking(bookingId: Int): Resource2<SuccessResponseModel> =
        dataSource.fetchSuccessById(bookingId).toResource2()

    /**
     * Caches the metadata only on success, but clears hasMore after every call, whether it
     * succeeded or failed.
     */
    suspend fun fetchMetaData(onlyFromCache: Boolean): Resource2<BookingListMetaData> =
        dataSource.fetchBookingMetaData(onlyFromCache).toResource2().let {
            val result = if (it.status == Resource2.Status2.SUCCESS) {
                metaData = it.data
                Resource2(Resource2.Status2.SUCCESS, it.data)
            } else {
                it
            }
            hasMore = false
            result
        }

    suspend fun fetchWidgetsData(
        pageIndex: Int,
        requestParams: BookingRequestParams?
    ): Resource2<BookingListWidgets?> =
        dataSource.fetchBookingWidgets(requestParams).toResource2<BookingListWidgets?>().let {
            if (it.status == Resource2.Status2.SUCCESS) {
                // The retry check looks at the pageIndex inside requestParams, but the counter is
                // keyed by the pageIndex argument. For example, three empty first-page results
                // give counts 1 and 2 with hasMore true, then hasMore false on the third.
                if (requestParams?.pageIndex == 0) {
                    // An empty first page is flagged for loading again, at most twice per page index
                    hasMore = it.data?.widgetsList.isNullOrEmpty()
                    if (hasMore) {
                        val loadCount = (pageLoadCounts[pageIndex] ?: 0)
                        if (loadCount < 2) {
                            pageLoadCounts[pageIndex] = loadCount + 1
                        } else {
                            hasMore = false
                        }
                    }
                }

                headerDataByPage.put(pageIndex, it.data?.headerData)

                // Results accumulate per page. With 3 cached widgets and 2 returned, the page
                // holds a new list of 5. If nothing is cached yet, the response list is stored as
                // is, and that may be null.
                val oldList = widgetsByPage[pageIndex]
                val newList = oldList?.run {
                    ArrayList<OyoWidgetConfig>(this).also { newWidgets ->
                        it.data?.widgetsList?.let { widgets -> newWidgets.addAll(widgets) }
                    }
                }
                widgetsByPage.put(pageIndex, newList ?: it.data?.widgetsList)
                Resource2(Resource2.Status2.SUCCESS, it.data)
            } else {
                it
            }
        }

    fun getWidgets(pageIndex: Int): List<OyoWidgetConfig>? = widgetsByPage.get(pageIndex)
    fun getHeaderData(pageIndex: Int):HeaderData? = headerDataByPage.get(pageIndex)

    fun removeBookingMetaData(pageIndex: Int) {
        metaData?.metaDataList?.removeAt(pageIndex)
    }

    /**
     * Rebuilds the page's list without the widget at bookingWidgetIndex and lowers the booking
     * count once for it. For example, with a count of 5 and index 1 of 4 widgets, the list shrinks
     * to 3 and the count becomes 4. An index that is out of range leaves the list and the count as
     * they were.
     */
    fun removeWidget(pageIndex: Int, bookingWidgetIndex: Int) {
        val newWidgetList = ArrayList<OyoWidgetConfig>()
        val headerData = headerDataByPage.get(pageIndex)
        // With no header cached for the page, counting starts at 0, so removing a widget stores
        // -1.
        var newBookingCount = (headerData?.bookingsCount ?: 0)

        val previousList = widgetsByPage.get(pageIndex)
        previousList?.forEachIndexed { index, widget ->
            if (index != bookingWidgetIndex) {
                newWidgetList.add(widget)
            } else {
                newBookingCount--
            }
        }

        // Replaces the cached header with a fresh HeaderData instead of changing the old one.
        headerDataByPage.put(pageIndex, HeaderData(newBookingCount, true))
        widgetsByPage.put(pageIndex, newWidgetList)
    }

    /**
     * Stores an empty list rather than removing the entry, so the next fetchWidgetsData for this
     * page appends to an empty list and in effect replaces the page.
     */
    fun resetWidgets(pageIndex: Int) {
        widgetsByPage.put(pageIndex, emptyList())
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered in this app for this action
     * string get it.
     */
    fun notifyUnprocessedBookingCreated() {
        LocalBroadcastManager.getInstance(AppController.getInstance())
            .sendBroadcast(Intent("unprocessed_booking_created"))
    }
}
