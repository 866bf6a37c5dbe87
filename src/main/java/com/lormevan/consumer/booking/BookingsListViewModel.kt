/*
 * Backs a paged bookings list split into tabs: initialize() loads tab metadata, and handleMetaData
 * creates one set of LiveData per tab that the screen then observes through the getters. Each tab
 * fetches pages of widgets through the repository. The replies go to that tab's header, widgets
 * and pagination LiveData, and failures go to that tab's error LiveData. Swipe deletion,
 * cancellation, pay-mode changes and payment results all change the repository's widget lists and
 * then republish them. A payment result can leave a pending scroll target, and the next widget
 * list that holds that booking uses it up.
 */
package com.lormevan.consumer.booking

import android.app.Activity
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.SuccessResponseModel
import com.lormevan.consumer.booking.listv2.logger.BookingListLogger
import com.lormevan.consumer.booking.model.BookingErrorModel
import com.lormevan.consumer.booking.model.BookingListMetaData
import com.lormevan.consumer.booking.model.PaginationData
import com.lormevan.consumer.booking.model.api.BookingListWidgets
import com.lormevan.consumer.booking.model.api.BookingRequestParams
import com.lormevan.consumer.booking.model.api.HeaderData
import com.lormevan.consumer.booking.model.widgets.BookingCardWidgetConfig
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import unnamed.AnalyticsTracker
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.BaseViewModel
import unnamed.BookingDataInteractor
import unnamed.BookingListRepository
import unnamed.BookingListUseCase
import unnamed.BookingUtils
import unnamed.BooleanUtils
import unnamed.CoroutineDispatchers
import unnamed.DebugLogger2
import unnamed.ErrorLogger
import unnamed.ItemDelete
import androidx.lifecycle.MutableLiveData
import unnamed.PartialPaymentPresenter
import unnamed.Resource2
import unnamed.Resource2.Status2
import unnamed.UserSession

/**
 * Per-tab state lives in SparseArrays keyed by tab position, and each getter returns null for a
 * tab until handleMetaData has created its entries.
 */
class BookingsListViewModel : BaseViewModel() {

    /**
     * Page size sent with every widget request and also the divisor when pageCount is worked out
     * from the header's booking total.
     */
    private val pageSize: Int = 10
    private var pageIndex: Int = 0
    /**
     * A single field for all tabs, overwritten by whichever tab's successful widget reply is
     * handled last.
     */
    private var pageCount: Int = 0
    /**
     * Copied from the session's corporate mode in initialize() and sent with both the metadata and
     * widget requests.
     */
    private var toggleEnabled = false
    /**
     * First is a tab index and second is a booking id. It is kept until a published widget list
     * contains a card with that id.
     */
    private var pendingScrollTarget: Pair<Int, Int>? = null

    private val bookingRepository = BookingListUseCase(BookingListRepository(BookingDataInteractor()))
    private val logger = BookingListLogger()
    val analyticsTracker: AnalyticsTracker = AnalyticsTracker()


    // Live data for different tabs
    private val headerLiveDataByTab = SparseArray<MutableLiveData<HeaderData>>()
    /**
     * One widget list per tab. onPastBookingsToggled sets every entry to null before reloading.
     */
    private val widgetsLiveDataByTab = SparseArray<MutableLiveData<List<OyoWidgetConfig>>>()
    private val paginationLiveDataByTab = SparseArray<MutableLiveData<PaginationData>>()
    private val metaDataLiveData = MutableLiveData<BookingListMetaData>()
    private val widgetDeletionLiveDataByTab = SparseArray<MutableLiveData<ItemDelete>>()

    // Live data for general error and loading
    private val errorLiveData = MutableLiveData<BookingErrorModel>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val loadingLiveDataByTab = SparseArray<MutableLiveData<Boolean>>()
    private val errorLiveDataByTab = SparseArray<MutableLiveData<BookingErrorModel>>()

    // Miscellaneous live data
    private val featureFlagLiveData = MutableLiveData<Boolean>()
    private val toggleStateLiveData = MutableLiveData<Boolean>()
    private val cancelBookingLiveData = MutableLiveData<Resource2<Boolean>>()
    private val scrollTargetLiveData = MutableLiveData<Pair<Int, Int>>()


    companion object {
        private const val tag = "BookingListLoggingTag"
    }

    // Fetch bookings metadata
    private fun fetchBookingsMetaData() {
        // The global loading flag covers only the metadata fetch. Per-tab fetches use
        // loadingLiveDataByTab instead.
        viewModelScope.launch {
            DebugLogger2.logWithTag(tag, "Fetching bookings meta")
            loadingLiveData.value = true
            val metaData = bookingRepository.fetchMetaData(toggleEnabled)
            loadingLiveData.value = false
            handleMetaData(metaData)
        }
    }

    // Fetch first page of widgets for a particular tab
    private fun fetchFirstPageWidgets(tabPosition: Int) = fetchWidgetsData(tabPosition, 0)

    // Fetch widget data for a specific tab and page
    private fun fetchWidgetsData(tabPosition: Int, pageIndex: Int) {
        viewModelScope.launch {
            // Runs before metaDataCopy is read, so the tab lookup below depends on the
            // repository's metadata call.
            bookingRepository.waitForMetaDataCall()
            DebugLogger2.logWithTag(tag, "Fetching widgets for tab $tabPosition page index $pageIndex")
            // Does nothing for a tab whose LiveData handleMetaData has not yet created, because of
            // the safe call.
            loadingLiveDataByTab[tabPosition]?.value = true
            val currentTabData = bookingRepository.metaDataCopy?.metaDataList?.getOrNull(tabPosition)

            // A position outside the metadata's tab list falls through to the error branch below.
            if (currentTabData != null) {
                val filter = getStatusFilter(currentTabData)
                val param = BookingRequestParams(currentTabData.status, filter, BooleanUtils.booleanOrFalse(currentTabData.isAscending), pageIndex, pageSize, toggleEnabled, currentTabData.filterKey, currentTabData.filterValue, getTag())
                val widgetResponse = bookingRepository.fetchWidgetsData(tabPosition, param)
                handleWidgetsData(tabPosition, widgetResponse, pageIndex)
            } else {
                // No requested page is passed here, so the default pageIndex applies. That does
                // not matter, because the error branch never reads it.
                handleWidgetsData(tabPosition, Resource2.error(ErrorLogger.defaultError()))
                // The repository may drop this tab from its metadata. When it reports a change,
                // the new tab set is republished so the screen can rebuild its tabs.
                if (bookingRepository.removeEmptyDate(tabPosition)) {
                    metaDataLiveData.value = bookingRepository.metaDataCopy
                }
            }
            loadingLiveDataByTab[tabPosition]?.value = false
        }
    }

    // Retrieve booking by ID
    fun getBooking(bid: Int): Booking? = bookingRepository.getBookingsById()[bid]

    // Retrieve meta data LiveData
    fun getMetaDataLiveData(): LiveData<BookingListMetaData> = metaDataLiveData

    // Retrieve feature flag LiveData
    fun getFeatureFlagLiveData(): LiveData<Boolean> = featureFlagLiveData

    // Build analytics properties for GA tracking
    fun getAnalyticsProperties(): GaDimensionMap = GaDimensionMap().apply {
        putNonNullValue(44, false)
        putNonNullValue(130, "My Bookings")
    }

    // Build a label based on booking statuses
    private fun buildStatusLabel(statuses: List<String>): String = if (AppUtils2.isNullOrEmptyCollection(statuses)) ""
    else StringBuilder().apply {
        statuses.forEach { status -> append(BookingUtils.getBookingStatusLabel(Booking.getBookingStatus(status))).append(", ") }
    }.toString().removeSuffix(", ")

    // Getters for live data
    fun getHeaderLiveData(tabPosition: Int): LiveData<HeaderData>? = headerLiveDataByTab[tabPosition]
    fun getWidgetDeletionLiveData(tabPosition: Int): LiveData<ItemDelete>? = widgetDeletionLiveDataByTab[tabPosition]
    fun getErrorLiveData(): LiveData<BookingErrorModel> = errorLiveData
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    fun getPaginationLiveData(tabPosition: Int): LiveData<PaginationData>? = paginationLiveDataByTab[tabPosition]

    // Get tag for logging purposes
    fun getTag(): String = "BookingListViewModel${hashCode()}"

    // Get status filter
    private fun getStatusFilter(bookingMetaData: BookingListMetaData.BookingMetaData?): String? = if (AppUtils2.isNullOrEmptyCollection(bookingMetaData?.statusList)) {
        bookingMetaData?.status
    } else {
        TextUtils.join(",", bookingMetaData?.statusList)
    }

    fun getScrollToPositionLiveData(): LiveData<Pair<Int, Int>> = scrollTargetLiveData



    fun getToggleState(): LiveData<Boolean> = toggleStateLiveData

    fun getTabErrorLiveData(tabPosition: Int): LiveData<BookingErrorModel>? = errorLiveDataByTab[tabPosition]

    fun getBookingLoadingLiveData(tabPosition: Int): LiveData<Boolean>? = loadingLiveDataByTab[tabPosition]

    fun getWidgetLiveData(tabPosition: Int): LiveData<List<OyoWidgetConfig>>? = widgetsLiveDataByTab[tabPosition]

    // Handle meta data response
    fun handleMetaData(response: Resource2<BookingListMetaData>) {
        var isEmpty = false
        val isSuccess = response.status == Status2.SUCCESS
        if (isSuccess) {
            DebugLogger2.logWithTag(tag, "Tabs data posted success")
            val metaData = response.data
            metaDataLiveData.value = metaData
            // A null metadata or null tab list counts as zero tabs.
            val tabCount = BooleanUtils.unboxIntOrZero(metaData?.metaDataList?.size)

            // Initialize live data for each tab
            repeat(tabCount) { tabPosition -> createLiveDataLists(tabPosition) }
            // isEmpty can be true only on a successful reply with no tabs. A failed reply is
            // logged as not empty.
            isEmpty = tabCount <= 0
        } else {
            DebugLogger2.logWithTag(tag, "Tabs data posted failure")
            errorLiveData.value = BookingErrorModel(response.error?.message, true)
        }
        // The page-open log runs in a separate coroutine, so it does not hold up the caller that
        // posted the metadata.
        getDefaultScope().launch { logger.onMyBookingsPageOpened(isSuccess, isEmpty) }
    }

    // Safely ensure live data lists are initialized for each tab
    fun createLiveDataLists(tabPosition: Int) {
        // All six per-tab entries are created together, so checking the header entry alone shows
        // whether the others exist.
        if (headerLiveDataByTab[tabPosition] != null) return  // Avoid reinitializing if already set
        headerLiveDataByTab.put(tabPosition, MutableLiveData())
        errorLiveDataByTab.put(tabPosition, MutableLiveData())
        widgetsLiveDataByTab.put(tabPosition, MutableLiveData())
        loadingLiveDataByTab.put(tabPosition, MutableLiveData())
        widgetDeletionLiveDataByTab.put(tabPosition, MutableLiveData())
        paginationLiveDataByTab.put(tabPosition, MutableLiveData())
    }


    // Handle widget data response
    suspend fun handleWidgetsData(tabPosition: Int, response: Resource2<BookingListWidgets?>, requestedPage: Int = pageIndex) {
        if (response.status == Status2.SUCCESS) {
            DebugLogger2.logWithTag(tag, "widget data fetched success for Tab $tabPosition")
            response.data?.let { widgets ->
                // Update page count based on the number of bookings
                pageCount = ceil(BooleanUtils.unboxIntOrZero(widgets.headerData?.bookingsCount).toFloat() / pageSize).toInt()

                // Update the widgets and header data for the selected tab
                handleWidgetsList(tabPosition)
                headerLiveDataByTab[tabPosition]?.value = widgets.headerData
                // requestedPage is the page this response was fetched for.
                paginationLiveDataByTab[tabPosition]?.value = PaginationData(requestedPage, pageCount)
            }
        } else {
            DebugLogger2.logWithTag(tag, "widget data fetched failed for Tab $tabPosition")
            errorLiveDataByTab[tabPosition]?.value = BookingErrorModel(response.error?.message, true)
        }
    }

    // Handle the current view widget list for the given tab
    suspend fun handleWidgetsList(tabPosition: Int) {
        // A null list from the repository is treated as empty, so observers receive an empty list
        // rather than null.
        val widgetsList = bookingRepository.getCurrentViewWidgetConfigs(tabPosition).orEmpty()

        widgetsLiveDataByTab[tabPosition]?.value = widgetsList

        // An empty list has no booking to scroll to.
        if (AppUtils2.isNullOrEmptyCollection(widgetsList)) {
            return
        }

        val scrollTarget = pendingScrollTarget ?: return
        val targetBookingId = scrollTarget.second
        // Only BookingCardWidgetConfig items can match, and any other widget type is skipped by
        // the safe cast.
        val index = widgetsList.indexOfFirst {
            (it as? BookingCardWidgetConfig)?.data?.bookingData?.id == targetBookingId
        }

        // When no card matches, the target stays pending, and a later call with a list that holds
        // the booking can still use it.
        if (index >= 0) {
            // Posts the stored tab together with the index found in the list for tabPosition.
            scrollTargetLiveData.value = Pair(scrollTarget.first, index)
            pendingScrollTarget = null // clear after scrolling
        }
    }


    // Initialize the view model
    fun initialize() {
        // Read before fetchBookingsMetaData so the metadata request uses the current mode.
        toggleEnabled = UserSession.getInstance().isCorporateMode
        // Defaults are set on the main dispatcher, where this runs ahead of the metadata reply; the
        // error is reset to a non-showing state before a failed reply (which may come at once) sets it.
        viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
            errorLiveData.value = BookingErrorModel(null, false)
            toggleStateLiveData.postValue(toggleEnabled)
            // postValue hands these two values to the main thread asynchronously, while the error
            // reset above sets its value immediately.
            featureFlagLiveData.postValue(UserSession.getInstance().isCorporateUser)
        }
        DebugLogger2.logWithTag(tag, "ViewModel launched.")
        // Every call starts a fresh metadata fetch. refresh, retry and onPastBookingsToggled all
        // come back through here.
        fetchBookingsMetaData()
    }

    // Check if a card at a specific index is a booking detail card
    fun isBookingDetailCard(tabPosition: Int, cardPosition: Int): Boolean {
        val widgetsList = bookingRepository.getWidgetConfigs(tabPosition)
        val metaData = bookingRepository.metaDataCopy

        // Both the tab and the card index must be in range, so out-of-range swipes report false
        // instead of throwing.
        if (AppUtils2.isValidIndex(metaData?.metaDataList, tabPosition) && AppUtils2.isValidIndex(widgetsList, cardPosition)) {
            return widgetsList?.get(cardPosition)?.type == "booking_detail_card"
        }
        return false
    }



    fun trackBookNowClicked() {
        analyticsTracker.sendEvent("My Bookings Page", "Book Now Clicked", null, getAnalyticsProperties())
    }

    fun trackCategorySelected(position: Int) {
        // A null metadata or a null status list results in an empty label.
        val statusList = bookingRepository.metaDataCopy?.metaDataList?.get(position)?.statusList
        val label = buildStatusLabel(statusList.orEmpty())
        analyticsTracker.sendEvent("My Bookings Page", "Category selected", label, getAnalyticsProperties())
    }

    fun refresh() {
        initialize()
    }

    fun getCancelBookingLiveData(): LiveData<Resource2<Boolean>> = cancelBookingLiveData

    fun onChangePayModeClicked(stage: String?) {
        viewModelScope.launch(CoroutineDispatchers.getDefaultDispatcher()) {
            logger.onPaymentSheetOpened(stage)
        }
    }

    fun onPastBookingsToggled(isChecked: Boolean) {
        // Does nothing when the requested mode equals the current one, so repeated toggles to the
        // same state trigger no reload.
        if (toggleEnabled != isChecked) {
            toggleStateLiveData.value = isChecked
            // The tabs drop the other mode's bookings, so a tab without bookings in the new mode shows none.
            repeat(widgetsLiveDataByTab.size()) { widgetsLiveDataByTab.valueAt(it).value = null }
            // The session is updated before initialize(), because initialize reads toggleEnabled
            // back from the session.
            UserSession.getInstance().setCorporateMode(isChecked)
            initialize()
        }
    }

    fun onFragmentCreated(tab_index: Int) {
        DebugLogger2.logWithTag(tag, "Fragment Created $tab_index")

        // Post default error value for the specific tab
        viewModelScope.launch(CoroutineDispatchers.mainDispatcher) {
            errorLiveDataByTab[tab_index]?.value = BookingErrorModel(null, false)
        }

        // Fetch widgets data for the provided tab
        fetchFirstPageWidgets(tab_index)
    }

    fun onItemSwipeDeletion(selectedTab: Int, deletedItemIndex: Int) {
        viewModelScope.launch {
            // Cards that are not booking detail cards are reported as deleted at once, with a null
            // error message and no server call.
            if (!isBookingDetailCard(selectedTab, deletedItemIndex)) {
                widgetDeletionLiveDataByTab[selectedTab]?.value = ItemDelete(selectedTab, deletedItemIndex, null)
                return@launch
            }

            val widgetsList = bookingRepository.getWidgetConfigs(selectedTab)
            val widget = widgetsList?.get(deletedItemIndex) as BookingCardWidgetConfig
            val bookingData = widget.data?.bookingData ?: return@launch

            val response = bookingRepository.fetchSuccessResponse(bookingData.id)

            // Check if the deletion was successful
            if (response.status == Status2.SUCCESS && BooleanUtils.booleanOrFalse((response.data as SuccessResponseModel?)?.isSuccess)) {
                // deleteItemFromBookingList launches its own coroutine and checks the card type
                // again before removing it.
                deleteItemFromBookingList(selectedTab, deletedItemIndex)
            } else {
                widgetDeletionLiveDataByTab[selectedTab]?.value = ItemDelete(selectedTab, deletedItemIndex, response.error?.message)
            }
        }
    }

    fun onPageChanged(pos: Int, tab_position: Int) {
        DebugLogger2.logWithTag(tag, "pageIndex = $pos and tabPosition = $tab_position for Tab $tab_position")
        // The fetch receives pos directly; pageIndex is updated after the launch.
        fetchWidgetsData(tab_position, pos)
        pageIndex = pos
    }

    fun trackOyoAssistClicked() {
        analyticsTracker.sendEvent("My Bookings Page", "Oyo Assist clicked", null, getAnalyticsProperties())
    }

    fun onPayModeUpdated(tabPosition: Int, paymentItemConfig: PaymentOptionItemConfig?) {
        // A null config is ignored, so nothing is changed or logged.
        paymentItemConfig?.let { configItem ->
            viewModelScope.launch {
                bookingRepository.applyPaymentItemToWidgets(configItem, tabPosition)
                // Republishing after applying the payment item lets observers see the updated
                // cards. It can also consume a pending scroll target.
                handleWidgetsList(tabPosition)

                withContext(CoroutineDispatchers.getDefaultDispatcher()) {
                    logger.onPaymentMethodSelected(configItem.paymentMode)
                }
            }
        }
    }

    fun retry() {
        initialize()
    }

    fun onFilterSelected(cacheClearListener: PartialPaymentPresenter?) {
        // Replaces the repository's listener. Passing null clears it.
        bookingRepository.listener = cacheClearListener
    }

    fun onPaymentResult(tabIndex: Int, result: Pair<Int, Booking?>) {
        // The booking update is broadcast only for RESULT_OK, but the scroll target below is
        // recorded for any result code.
        if (result.first == Activity.RESULT_OK) {
            AppUtils.broadcastBookingUpdate(result.second)
        }

        val bookingId = result.second?.id
        // Ids of zero or below, or a missing booking, leave any existing pending target unchanged.
        if (bookingId != null && bookingId > 0) {
            pendingScrollTarget = Pair(tabIndex, bookingId)
        }
    }

    fun cancelBooking(bookingId: String) {
        viewModelScope.launch {
            val response = bookingRepository.cancelBooking(bookingId)

            if (response.status == Status2.SUCCESS) {
                // Any success is reduced to success(true), whatever data came back. Failures are
                // forwarded as the original response.
                cancelBookingLiveData.postValue(Resource2.success(true))
            } else {
                cancelBookingLiveData.postValue(response)
            }
        }
    }

    fun deleteItemFromBookingList(tabIndex: Int, itemIndex: Int) {
        viewModelScope.launch {
            if (!isBookingDetailCard(tabIndex, itemIndex)) return@launch

            // The repository removes the booking and reports whether its metadata changed as a
            // result, for example when a tab lost its last date. Only then is the metadata
            // republished.
            val isMetaUpdated = bookingRepository.removeBookingAndCheckDate(tabIndex, itemIndex)
            if (isMetaUpdated) {
                metaDataLiveData.value = bookingRepository.metaDataCopy
            }

            // The widget list is republished before the header, so observers get the shortened
            // list and then the header data the repository recomputes for that tab.
            handleWidgetsList(tabIndex)
            headerLiveDataByTab[tabIndex]?.value = bookingRepository.getHeaderData(tabIndex)
        }
    }
}
